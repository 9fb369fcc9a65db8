package com.sap.iotservices.network.node.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Arrays;
import java.util.Date;

/**
 * A raw measure as read by a protocol plug-in: the bytes sent by a capability of a sensor of a
 * device, before the data model parses them. The arrival time is the time the measure was built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes(@JsonSubTypes.Type(WSNParsedMeasure.class))
public class WSNMeasure {

	/**
	 * Jackson writes the type name with each measure and uses it on reading, so WSNParsedMeasure
	 * needs its entry in JsonSubTypes.
	 */
	protected final String deviceAlternateId;
	protected final String sensorAlternateId;
	protected final int sensorTypeAlternateId;
	protected final String capabilityAlternateId;
	/**
	 * The array is kept as given, not copied, so a caller that changes the array also changes the
	 * measure.
	 */
	protected final byte[] data;
	protected Date startTime;
	protected final Date arrivalTime;

	public WSNMeasure(String deviceAlternateId, String sensorAlternateId, int sensorTypeAlternateId, String capabilityAlternateId,
			byte[] data) {
		this(deviceAlternateId, sensorAlternateId, sensorTypeAlternateId, capabilityAlternateId, data, null);
	}

	/**
	 * @param startTime the time the measure was taken on the device, null when unknown
	 */
	@JsonCreator
	public WSNMeasure(@JsonProperty("deviceAlternateId") String deviceAlternateId, @JsonProperty("sensorAlternateId") String sensorAlternateId,
			@JsonProperty("sensorTypeAlternateId") int sensorTypeAlternateId, @JsonProperty("capabilityAlternateId") String capabilityAlternateId,
			@JsonProperty("data") byte[] data, @JsonProperty("startTime") Date startTime) {
		this.deviceAlternateId = deviceAlternateId;
		this.sensorAlternateId = sensorAlternateId;
		this.sensorTypeAlternateId = sensorTypeAlternateId;
		this.capabilityAlternateId = capabilityAlternateId;
		this.data = data;
		this.startTime = startTime;
		// Set at construction, including when Jackson reads a measure. A deserialized measure
		// therefore carries the time it was read, not a transmitted arrival time.
		this.arrivalTime = new Date();
	}

	public String getDeviceAlternateId() {
		return deviceAlternateId;
	}

	/**
	 * Same as getDeviceAlternateId.
	 */
	public String getDeviceAddress() {
		return deviceAlternateId;
	}

	public String getSensorAlternateId() {
		return sensorAlternateId;
	}

	/**
	 * Same as getSensorAlternateId.
	 */
	public String getSensorAddress() {
		return sensorAlternateId;
	}

	public int getSensorTypeAlternateId() {
		return sensorTypeAlternateId;
	}

	/**
	 * Same as getSensorTypeAlternateId.
	 */
	public int getProfileId() {
		return sensorTypeAlternateId;
	}

	public String getCapabilityAlternateId() {
		return capabilityAlternateId;
	}

	/**
	 * Same as getCapabilityAlternateId.
	 */
	public String getObjectID() {
		return capabilityAlternateId;
	}

	public byte[] getData() {
		return data;
	}

	public Date getStartTime() {
		return startTime;
	}

	/**
	 * The start time stays settable after construction, unlike the other fields.
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getArrivalTime() {
		return arrivalTime;
	}

	/**
	 * @return the milliseconds between the start time and the arrival time, 0 without a start time
	 */
	public long getDelay() {
		if (startTime == null)
			return 0;
		// The result is negative when the start time lies after the arrival time. Example: a start
		// at 1000 ms and an arrival at 1250 ms give 250.
		return arrivalTime.getTime() - startTime.getTime();
	}

	@Override
	public String toString() {
		return "device " + deviceAlternateId + ", sensor " + sensorAlternateId + ", sensor type " + sensorTypeAlternateId
				+ ", capability " + capabilityAlternateId + ", data " + Arrays.toString(data);
	}
}
