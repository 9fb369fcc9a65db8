/*
 * Mutable bean describing one configuration owned by a sensor, identified by a numeric id and a
 * string alternateId and pointing back to its sensor by id and alternateId. The deprecated
 * accessor pairs are aliases: getSensorPhysicalAddress, getConfigId and getConfigAddress read and
 * write the same fields as sensorAlternateId, id and alternateId. A value set under either name is
 * therefore seen under the other. clone builds a new instance field by field.
 */
package com.sap.iotservices.api.models.gateway;

import com.sap.iotservices.api.models.ConfigStatus;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * The configuration is an effect of the hardware/firmware, so it is defined at level of hardware
 * (aka device) and enclosed in the sensor. A sensor can have zero or more configurations
 *
 */
@XmlRootElement(name = "Configuration", namespace = "http://com.sap.iotservices.api.models.gateway/")
public class Configuration {
	private String sensorAlternateId;
	private String sensorId;
	/**
	 * Backs both getId and the deprecated getConfigId; it is 0 until set.
	 */
	private int id;
	private String alternateId;
	private ConfigStatus configStatus;
	
	@ApiModelProperty(required = true, value = "The alternateId of the sensor (valid for the owner device) that owns this configuration")	
	public String getSensorAlternateId() {
		return sensorAlternateId;
	}
	
	public void setSensorAlternateId(String sensorAlternateId) {
		this.sensorAlternateId = sensorAlternateId;
	}
	
	@Deprecated
	public String getSensorPhysicalAddress() {
		return sensorAlternateId;
	}
	
	@Deprecated
	public void setSensorPhysicalAddress(String sensorAlternateId) {
		this.sensorAlternateId = sensorAlternateId;
	}
	
	@ApiModelProperty(required = true, value = "The id of the sensor that owns this configuration")	
	public String getSensorId() {
		return sensorId;
	}
	
	public void setSensorId(String sensorId) {
		this.sensorId = sensorId;
	}
	
	@Deprecated
	public int getConfigId() {
		return id;
	}
	
	@Deprecated
	public void setConfigId(int configId) {
		this.id = configId;
	}

	@ApiModelProperty(required = true, value = "The unique identifier of this configuration (valid overall the platform instance)")	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	@ApiModelProperty(required = true, value = "The alternateId of this configuration, to correlate this config to the Data Model")	
	public String getAlternateId() {
		return alternateId;
	}
	
	public void setAlternateId(String alternateId) {
		this.alternateId = alternateId;
	}
	
	@Deprecated
	public String getConfigAddress() {
		return alternateId;
	}
	
	@Deprecated
	public void setConfigAddress(String configAddress) {
		this.alternateId = configAddress;
	}

	@ApiModelProperty(required = false, value = "The current status of enablement of this configuration, i.e. if it can send data, or receive commands, etc")	
	public ConfigStatus getConfigStatus() {
		return configStatus;
	}
	
	public void setConfigStatus(ConfigStatus configStatus) {
		this.configStatus = configStatus;
	}
	
	/**
	 * Overrides Object.clone without calling super.clone, so the class need not implement
	 * Cloneable and no CloneNotSupportedException can arise. The copy receives the same
	 * ConfigStatus reference, so that object is shared with the original rather than duplicated.
	 */
	@Override
	public Configuration clone() {
		Configuration output = new Configuration();
		output.setAlternateId(alternateId);
		output.setId(id);
		output.setConfigStatus(configStatus);
		output.setSensorAlternateId(sensorAlternateId);
		output.setSensorId(sensorId);
		return output;
	}
	/**
	 * Prints only the primary field names, not the deprecated aliases, and renders null fields as
	 * the text null.
	 */
	@Override
	public String toString() {
		return "Configuration [sensorAlternateId=" + sensorAlternateId
				+ ", sensorId=" + sensorId + ", id=" + id + ", alternateId="
				+ alternateId + ", configStatus=" + configStatus + "]";
	}
	
}
