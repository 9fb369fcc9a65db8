/*
 * Holds the parsed content of a "parserData" schema node: a parser format and a resource converted
 * from text on set, the required message type label, an optional finder and an optional proto
 * schema string. validate checks the format and the presence of a message type, then hands over to
 * the finder when one is set.
 */
package com.sap.iotservices.gateway.parser.manager.objects;

import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;

/**
 * Data structure that contains a "parserData" node content
 */
public class ParserData {

	private ParserFormat format;
	private String messageType;
	private ResourceType resource;
	private FinderData messageTypeFinder;
	private String protoSchema;

	public ParserFormat getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = ParserFormat.getFromString(format);
	}

	public ResourceType getResourceType() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = ResourceType.getFromString(resource);
	}
	
	public String getMessageType() {
		return messageType;
	}
	
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public FinderData getMessageTypeFinder() {
		return messageTypeFinder;
	}
	
	public void setMessageTypeFinder(FinderData messageTypeFinder) {
		this.messageTypeFinder = messageTypeFinder;
	}
	
	public String getProtoSchema() {
		return protoSchema;
	}

	public void setProtoSchema(String protoSchema) {
		this.protoSchema = protoSchema;
	}
	
	/**
	 * Returns true or throws; resource and protoSchema are not checked here, and an empty message
	 * type string passes because only null is rejected.
	 */
	public boolean validate() throws IllegalArgumentException {
		
		if (this.format == ParserFormat.UNKNOWN) throw new IllegalArgumentException("Schema is not valid: unknwon value for \"parserData\\format\" node (" + this.format + ")");
		if(this.messageType == null) throw new IllegalArgumentException("Schema is not valid: unspecified \"parserData\\messageType\" node"); 
		if(this.messageTypeFinder != null) {
			return this.messageTypeFinder.validate(); 
		}
		
		return true;
	}
	
}
