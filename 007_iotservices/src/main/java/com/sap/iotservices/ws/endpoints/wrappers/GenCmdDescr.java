/*
 * Describes a command by name, profile id, configuration address and protocol type. JAXB writes
 * the bean as XML attributes read straight from the fields, while toString renders JSON through
 * the getters. equals and hashCode both use all four fields and handle null in the two strings, so
 * equal descriptors hash alike.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * General purpose command description bean.
 * 
 */
@XmlRootElement(name = "GenCmdDescr", namespace = "http://com.sap.iotservices.ws.endpoints.wrappers/")
@XmlAccessorType(XmlAccessType.FIELD)
public class GenCmdDescr {
	/**
	 * A Logger object.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(GenCmdDescr.class);
	/**
	 * ObjectMapper from JSON to POJO and viceversa
	 */
	private static final ObjectMapper jsonMapper = new ObjectMapper();
		
	@XmlAttribute
	private String name;
	
	@XmlAttribute
	private int profileId; 
	
	@XmlAttribute
	private String configAddr; 
	
	/** the reference protocol:0 is generic 1 is 15.4...
	    the pairs profileId/protType identifies a specific command  
	**/
	@XmlAttribute
	private short protType;

	/**
	 * Lets JAXB and Jackson create an empty instance that is filled field by field or through the
	 * setters.
	 */
	public GenCmdDescr() {
		
	}
	
	/**
	 * The argument order (name, protType, profileId, configAddr) differs from the field order, so
	 * callers must follow the parameter list.
	 */
	public GenCmdDescr(String name, short protType, int profileId, String configAddr) {
		this.name = name;
		this.profileId = profileId;
		this.configAddr = configAddr;
		this.protType = protType;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getProfileId() {
		return profileId;
	}
	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}
	public String getConfigAddr() {
		return configAddr;
	}
	public void setConfigAddr(String configAddr) {
		this.configAddr = configAddr;
	}
	public short getProtType() {
		return protType;
	}
	public void setProtType(short protType) {
		this.protType = protType;
	}
	
	@Override
	public String toString(){
		try {
			// On any Jackson mapping error, logs at debug and returns an empty string instead of
			// throwing.
			String json = jsonMapper.writeValueAsString(this);
			return json;
		}
		catch(Exception e){
			LOGGER.debug("Exception building the json string for REST ws invocation.", e);
			return "";
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GenCmdDescr)) return false;

		GenCmdDescr that = (GenCmdDescr) o;

		if (profileId != that.profileId) return false;
		if (protType != that.protType) return false;
		// A null name matches only a null name; configAddr is compared the same way on the next
		// line.
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		return configAddr != null ? configAddr.equals(that.configAddr) : that.configAddr == null;

	}

	@Override
	public int hashCode() {
		// For example, name null, profileId 1, configAddr null and protType 2 give 0, then 1, then
		// 31, then 963.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + profileId;
		result = 31 * result + (configAddr != null ? configAddr.hashCode() : 0);
		result = 31 * result + (int) protType;
		return result;
	}
	
}
