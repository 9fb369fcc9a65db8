package com.sap.iotservices.network.node.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * A measure whose values are already parsed (by the plug-in or through the data model).
 */
public class WSNParsedMeasure extends WSNMeasure {

	private final List<Value<?>> values;

	@JsonCreator
	public WSNParsedMeasure(@JsonProperty("deviceAlternateId") String deviceAlternateId, @JsonProperty("sensorAlternateId") String sensorAlternateId,
			@JsonProperty("sensorTypeAlternateId") int sensorTypeAlternateId, @JsonProperty("capabilityAlternateId") String capabilityAlternateId,
			@JsonProperty("values") List<Value<?>> values, @JsonProperty("startTime") Date startTime) {
		// Passes null data, since a parsed measure carries values instead of bytes. getData
		// therefore returns null.
		super(deviceAlternateId, sensorAlternateId, sensorTypeAlternateId, capabilityAlternateId, null, startTime);
		// May be null. Measure treats a null list as having no values.
		this.values = values;
	}

	public List<Value<?>> getValues() {
		return values;
	}

	/**
	 * @return a Measure with the values and the times of this one
	 */
	public Measure toMeasure() {
		Measure m = new Measure();
		// Shares the same list rather than a copy. clusterNum of the new Measure stays 0.
		m.setValues(values);
		m.setStartTime(startTime);
		m.setArrivalTime(arrivalTime);
		return m;
	}

	@Override
	public String toString() {
		return "device " + deviceAlternateId + ", sensor " + sensorAlternateId + ", sensor type " + sensorTypeAlternateId
				+ ", capability " + capabilityAlternateId + ", values " + values;
	}
}
