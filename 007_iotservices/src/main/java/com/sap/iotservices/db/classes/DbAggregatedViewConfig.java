/*
 * Holds one configuration record as a JAXB-bound bean and converts it to and from XML. Each
 * property is mapped to an XML element through the annotation on its getter, and the matching
 * public setter lets JAXB fill it in when reading. toString writes the record as an XML string.
 * buildAggregatedViewConfigByString turns such a string back into a new instance. Both conversions
 * log failures and return a fallback value instead of throwing.
 */
package com.sap.iotservices.db.classes;

import com.sap.iotservices.db.interfaces.IDbRecord;
import com.sap.iotservices.security.XmlDeserializationUtils;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "DbAggregatedViewConfig", namespace = "http://com.sap.iotservices.db.classes/")
public class DbAggregatedViewConfig implements IDbRecord {

	/**
	 * Shared by both conversion methods to report the failures they swallow.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DbAggregatedViewConfig.class);

	private int netID;
	private int profileId;
	private short protocolType;
	private String cfgAddr;
	private String compression;
	/**
	 * Stays null until a constructor or setter supplies it, and JAXB leaves a null property out of
	 * the XML it writes.
	 */
	private String config = null;

	/**
	 * JAXB needs this no-argument constructor to create instances while unmarshalling; the ints
	 * start at 0 and the strings at null.
	 */
	public DbAggregatedViewConfig() {
	}

	public DbAggregatedViewConfig(int netID, int profileId, short protocolType, String cfgAddr, String compression,
			String config) {
		super();
		this.netID = netID;
		this.profileId = profileId;
		this.protocolType = protocolType;
		this.cfgAddr = cfgAddr;
		this.compression = compression;
		this.config = config;
	}

	/**
	 * Copies every field from other, which must not be null. compression and config are copied
	 * only when non-null, so a null there stays null instead of causing a NullPointerException.
	 * cfgAddr shares the same String reference.
	 */
	public DbAggregatedViewConfig(DbAggregatedViewConfig other) {
		this.netID = other.getNetID();
		this.profileId = other.getProfileId();
		this.protocolType = other.getProtocolType();
		this.cfgAddr = other.getCfgAddr();
		if (other.getCompression() != null) {
			this.compression = new String(other.getCompression());
		}
		if (other.getConfig() != null) {
			this.config = new String(other.getConfig());
		}
	}

	@XmlElement(name = "netID")
	public int getNetID() {
		return netID;
	}

	public void setNetID(int netID) {
		this.netID = netID;
	}

	@XmlElement(name = "profileId")
	public int getProfileId() {
		return profileId;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	@XmlElement(name = "protocolType")
	public short getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(short protocolType) {
		this.protocolType = protocolType;
	}

	@XmlElement(name = "cfgAddr")
	public String getCfgAddr() {
		return cfgAddr;
	}

	public void setCfgAddr(String cfgAddr) {
		this.cfgAddr = cfgAddr;
	}

	@XmlElement(name = "compression")
	public String getCompression() {
		return compression;
	}

	public void setCompression(String compression) {
		this.compression = compression;
	}

	@XmlElement(name = "config")
	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	@Override
	public String toString() {
		// Starts empty so that a failed conversion returns "" rather than null.
		String ret = "";
		try {
			StringWriter writer = new StringWriter();
			// A new JAXB context is built on every call for the runtime class, so a subclass
			// instance is marshalled with its own mapping.
			JAXBContext jaxbContext = JAXBContext.newInstance(this.getClass());
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.marshal(this, writer);
			ret = writer.toString();
		} catch (Exception e) {
			// Any exception, including a JAXBException from marshalling, is logged with its stack
			// trace and swallowed.
			LOGGER.error("Unable to parse the object into an xml string due to " + e.toString(), e);
		}
		return ret;
	}

	public static DbAggregatedViewConfig buildAggregatedViewConfigByString(String xml) {
		// Stays null if anything below throws, so callers must check the result for null.
		DbAggregatedViewConfig ret = null;
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(DbAggregatedViewConfig.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			// The cast throws ClassCastException if the XML root maps to another type; the catch
			// below handles it and null is returned.
			ret = (DbAggregatedViewConfig) jaxbUnmarshaller
					.unmarshal(XmlDeserializationUtils.xeeSecureJaxbUnmarshal(jaxbContext, xml));
		} catch (Exception e) {
			LOGGER.error("Unable to build a DbAggregatedViewConfig from given xml string due to " + e.toString(), e);
		}
		return ret;
	}
}
