package com.sap.iotservices.api.models;

import com.sap.iotservices.api.utils.DateFormat;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A measure message a device sends through the gateway: the measures of one capability of a sensor, with the
 * message timestamp and the format it is written in.
 */
public class GatewayMessage {

    private String capabilityAlternateId;
    private String sensorAlternateId;
    /**
     * No setter here, so it is never set by code in this class.
     */
    private String sensorTypeAlternateId;
    private Date timestamp;
    private DateFormat dateFormat;
    private List<Map<String, Object>> measures;

    public String getCapabilityAlternateId() {
        return capabilityAlternateId;
    }

    public void setCapabilityAlternateId(String capabilityAlternateId) {
        this.capabilityAlternateId = capabilityAlternateId;
    }

    public String getSensorAlternateId() {
        return sensorAlternateId;
    }

    public void setSensorAlternateId(String sensorAlternateId) {
        this.sensorAlternateId = sensorAlternateId;
    }

    public String getSensorTypeAlternateId() {
        return sensorTypeAlternateId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Stamps the message with the current time, written in the given format; NONE leaves the message without a
     * timestamp.
     */
    public void setTimestampAndDateFormat(DateFormat dateFormat) {
        // Format and timestamp are always set together.
        this.dateFormat = dateFormat;
        // NONE.equals also accepts a null format. That stamps the current time and leaves the
        // format null.
        this.timestamp = DateFormat.NONE.equals(dateFormat) ? null : new Date();
    }

    public List<Map<String, Object>> getMeasures() {
        return measures;
    }

    public void setMeasures(List<Map<String, Object>> measures) {
        this.measures = measures;
    }
}
