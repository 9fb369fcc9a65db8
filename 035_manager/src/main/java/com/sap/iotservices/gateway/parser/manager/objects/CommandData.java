/*
 * Holds the parsed content of a "commandData" schema node and checks it. Format and resource
 * arrive as text and are converted to enum values on set, while profile and capability ids are
 * stored as given. An optional finder describes where the message type sits in a message. validate
 * checks the format and the profile id, then hands over to the finder when one is present.
 */
package com.sap.iotservices.gateway.parser.manager.objects;

import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;

/**
 * Data structure that contains a "commandData" node content
 */
public class CommandData {

	private ParserFormat format;
	private ResourceType resource;
	private int profile_id;
	private String capability_id;
	private FinderData messageTypeFinder;

	public ParserFormat getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = ParserFormat.getFromString(format);
	}

	public int getProfileId() {
		return profile_id;
	}

	public void setProfileId(int profile_id) {
		this.profile_id = profile_id;
	}

	public String getCapabilityId() {
		return capability_id;
	}

	public void setCapabilityId(String capability_id) {
		this.capability_id = capability_id;
	}

	public ResourceType getResourceType() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = ResourceType.getFromString(resource);
	}
	
	public FinderData getMessageTypeFinder() {
		return messageTypeFinder;
	}
	
	public void setMessageTypeFinder(FinderData messageTypeFinder) {
		this.messageTypeFinder = messageTypeFinder;
	}
	

	/**
	 * Returns true or throws; a profile_id never set stays 0 and passes the >= 0 check, while
	 * resource and capability id are not checked here.
	 */
	public boolean validate() throws IllegalArgumentException {
		
		if (this.format == ParserFormat.UNKNOWN) throw new IllegalArgumentException("Schema is not valid: unknwon value for \"commandData\\format\" node (" + this.format + ")");
		if(this.profile_id < 0) throw new IllegalArgumentException("Schema is not valid: \"commandData\\profile_id\" value must be >= 0");
		
		if(this.messageTypeFinder != null) {
			return this.messageTypeFinder.validate(); 
		}
		
		return true;
	}

}
