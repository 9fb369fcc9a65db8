package com.sap.iotservices.gateway.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of one measure message sent to a REST endpoint: its id, the sensor and capability it was for, the HTTP
 * status code and the messages explaining it. Written as JSON (or as a protobuf MeasureResponse) to the device.
 */
public class MeasureMessageStatus {

    public String id;
    public String sensorAlternateId;
    public String capabilityAlternateId;
    public int code;
    /**
     * Starts empty so the two-argument constructor can add to it. A null message is added as a
     * null entry.
     */
    public List<String> messages = new ArrayList<>();

    public MeasureMessageStatus() {

    }

    public MeasureMessageStatus(int code, String message) {
        this.code = code;
        this.messages.add(message);
    }
}
