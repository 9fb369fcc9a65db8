/*
 * Extends the inherited device data with three fields whose JAXB annotations bind them to
 * p1-prefixed XML element names, and exposes each one through a getter without any setter.
 */
package com.sap.iotservices.ws.proxy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sap.iotservices.datamodels.dataTypeCategory;

import javax.xml.bind.annotation.XmlElement;

/**
 * Extending DeviceData class with p1-prefixed XML elements
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceDataExtended extends DeviceData{

	@XmlElement(name = "p1:deviceUid")
	private String p1deviceUid;
	@XmlElement(name = "p1:deviceId")
	private int p1deviceId;
	@XmlElement(name = "p1:deviceDataTypeCategory")
	private dataTypeCategory p1deviceDataTypeCategory;

	/**
	 * Reads only the p1 field, so it gives 0 when that element was never filled in.
	 */
	public int getDeviceId() {
		return p1deviceId;
	}

	public String getDeviceUid() {
		return p1deviceUid;
	}

	public dataTypeCategory getDeviceDataTypeCategory() {
		return p1deviceDataTypeCategory;
	}
}
