/*
 * Extends the platform sensor with a gateway internal status and a Hazelcast binary form.
 * writeData and readData share one fixed layout: device alternate id, device id, id, name,
 * alternate id, sensor type alternate id, report cycle, internal status, then a counted list of
 * properties. GatewayDevice embeds this layout in its own stream without a length prefix, so a
 * change here also shifts every field that follows the sensors there.
 */
package com.sap.iotservices.gateway.topology.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.DataSerializable;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the wrapping object for a platform API sensor
 * 
 */
public class GatewaySensor extends Sensor implements DataSerializable {

    /**
     * Both constructors set this to UNKNOWN, unlike GatewayDevice, where the status starts null.
     */
    @JsonIgnore
    protected InternalStatus internalStatus;

    public GatewaySensor() {
        this.internalStatus = InternalStatus.UNKNOWN;
    }

    /**
     * Turns a platform sensor into the type that GatewayDevice.writeData casts to. The status is
     * not taken from the source and stays UNKNOWN.
     */
    public GatewaySensor(Sensor sensor) {

        this.internalStatus = InternalStatus.UNKNOWN;

        this.setConfigurations(sensor.getConfigurations());
        this.setDataReportCycle(sensor.getDataReportCycle());
        this.setDeviceAlternateId(sensor.getDeviceAlternateId());
        this.setSensorTypeAlternateId(sensor.getSensorTypeAlternateId());
        this.setProperties(sensor.getProperties());

        this.setAlternateId(sensor.getAlternateId());
        this.setDeviceId(sensor.getDeviceId());
        this.setId(sensor.getId());
        this.setName(sensor.getName());
    }

    // //////////////////////////////////////////////////////////
    // Getters
    // //////////////////////////////////////////////////////////
    @JsonIgnore
    public InternalStatus getInternalStatus() {
        return internalStatus;
    }

    // //////////////////////////////////////////////////////////
    // Setters
    // //////////////////////////////////////////////////////////
    public void setInternalStatus(InternalStatus internalStatus) {
        this.internalStatus = internalStatus;
    }

    // //////////////////////////////////////////////////////////
    // Serialization
    // //////////////////////////////////////////////////////////
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void writeData(ObjectDataOutput out) throws IOException {

        out.writeUTF(this.getDeviceAlternateId());
        out.writeUTF(this.getDeviceId());
        out.writeUTF(this.getId());

        out.writeUTF(this.getName());
        out.writeUTF(this.getAlternateId());

        out.writeUTF(this.getSensorTypeAlternateId());

        // A null report cycle is written as 0, and readData sets 0 back, so null and 0 cannot be
        // told apart after a round trip.
        Long dataReportCycle = this.getDataReportCycle();
        if (dataReportCycle != null)
            out.writeLong(dataReportCycle);
        else
            out.writeLong(0L);

        InternalStatus internalStatus = this.getInternalStatus();
        if (internalStatus != null)
            out.writeInt(internalStatus.getStatus());
        else
            out.writeInt(InternalStatus.UNKNOWN.getStatus());

        // properties

        Map<String, String> properties = this.getProperties();
        // Null keys are dropped before the count is written, so the reader's loop matches the
        // pairs that follow; null values are kept.
        if (!Plat1CommonUtils.isNullOrEmpty(properties)) {
            Map<String, String> validProperties = new HashMap<>();
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                String key = entry.getKey();
                if (key != null) {
                    validProperties.put(key, entry.getValue());
                }
            }

            out.writeInt(validProperties.size());

            for (Map.Entry<String, String> entry : validProperties.entrySet()) {

                out.writeUTF(entry.getKey());

                out.writeUTF(entry.getValue());
            }

        } else {
            out.writeInt(0);
        }
    }

    @Override
    public void readData(ObjectDataInput in) throws IOException {

        this.setDeviceAlternateId(in.readUTF());
        this.setDeviceId(in.readUTF());
        this.setId(in.readUTF());

        this.setName(in.readUTF());
        this.setAlternateId(in.readUTF());

        this.setSensorTypeAlternateId(in.readUTF());

        // Reads follow exactly the order that writeData used; the long read here is boxed into the
        // Long report cycle.
        this.setDataReportCycle(in.readLong());
        this.setInternalStatus(InternalStatus.fromInteger(in.readInt()));

        // properties
        int size = in.readInt();
        // A new map replaces the existing properties, so a null or empty map on the writing side
        // arrives as an empty map.
        this.setProperties(new HashMap<String, String>());

        for (int j = 0; j < size; j++) {

            String key = in.readUTF();
            String value = in.readUTF();
            this.getProperties().put(key, value);
        }
    }
}
