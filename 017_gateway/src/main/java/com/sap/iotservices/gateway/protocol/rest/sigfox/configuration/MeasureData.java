package com.sap.iotservices.gateway.protocol.rest.sigfox.configuration;

/**
 * Where a measure taken from the callback context (counters, signal, battery, error) goes: the
 * sensor, its sensor type and the capability of the measure.
 */
public class MeasureData {

	/**
	 * None of the three ids is checked or defaulted; each stays null until it is set.
	 */
	private String sensorAlternateId;

	/**
	 * Numeric text, used as the profile id of the measure.
	 */
	private String sensorTypeAlternateId;

	private String capabilityAlternateId;

	public String getSensorAlternateId() {
		return sensorAlternateId;
	}

	public void setSensorAlternateId(String sensorAlternateId) {
		this.sensorAlternateId = sensorAlternateId;
	}

	public String getSensorTypeAlternateId() {
		return sensorTypeAlternateId;
	}

	public void setSensorTypeAlternateId(String sensorTypeAlternateId) {
		this.sensorTypeAlternateId = sensorTypeAlternateId;
	}

	public String getCapabilityAlternateId() {
		return capabilityAlternateId;
	}

	public void setCapabilityAlternateId(String capabilityAlternateId) {
		this.capabilityAlternateId = capabilityAlternateId;
	}

}
