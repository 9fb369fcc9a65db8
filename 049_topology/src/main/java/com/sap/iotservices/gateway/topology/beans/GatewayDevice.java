/*
 * Carries a device's platform fields plus two gateway-only fields, the busy flag and the internal
 * status, and lets the device act as a graph vertex and be sent through Hazelcast. writeData and
 * readData share one fixed binary layout: id, name, alternate id, protocol address, type, online
 * flag, sensors, priority, status, tenant id, gateway id, busy, internal status, properties, then
 * an optional policy. Each read must match the type and position of its write, so a change to one
 * method has to be made to the other as well. Sensors are written inline using GatewaySensor's own
 * layout.
 */
package com.sap.iotservices.gateway.topology.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.DataSerializable;
import com.sap.iotservices.api.models.TransactionPolicy;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.containers.graph.Vertex;
import com.sap.iotservices.ws.info.OperationStatus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This entity contains the connectivity information of a device (protocol address, device type,
 * online state, sensors, properties) together with gateway-internal state (busy flag, internal
 * status).
 * 
 */
public class GatewayDevice extends Device implements Vertex<String>, DataSerializable {

    /**
     * The JSON ignore annotation keeps this flag out of JSON, so it travels only through the
     * binary form written by writeData.
     */
    @JsonIgnore
    protected boolean busy;
    /**
     * Also left out of JSON; neither constructor sets it, so it starts null, and writeData puts a
     * null on the wire as UNKNOWN.
     */
    @JsonIgnore
    protected InternalStatus internalStatus;

    public GatewayDevice() {
    }

    /**
     * Copies the Device fields from a platform device. The sensor values keep whatever type the
     * source map holds, which matters because writeData casts each one to GatewaySensor.
     */
    public GatewayDevice(Device device) {
        this.setAlternateId(device.getAlternateId());
        this.setProtocolAddress(device.getProtocolAddress());
        this.setId(device.getId());
        this.setName(device.getName());
        this.setStatus(device.getStatus());
        this.setDeviceType(device.getDeviceType());
        this.setOnline(device.isOnline());
        this.setPolicy(device.getPolicy());
        this.setPriority(device.getPriority());
        this.setProperties(device.getProperties());
        this.setSensors(device.getSensors());
        this.setTenantId(device.getTenantId());

        this.busy = false;
    }

    @JsonIgnore
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    @JsonIgnore
    public InternalStatus getInternalStatus() {
        return internalStatus;
    }

    public void setInternalStatus(InternalStatus internalStatus) {
        this.internalStatus = internalStatus;
    }

    // //////////////////////////////////////////////////////////
    // Serialization
    // //////////////////////////////////////////////////////////
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void writeData(ObjectDataOutput out) throws IOException {

        out.writeUTF(this.getId());
        out.writeUTF(this.getName());
        out.writeUTF(this.getAlternateId());

        out.writeUTF(this.getProtocolAddress());

        // A missing type is written as the NULL_TYPE code so the reader still finds an int at this
        // position; DeviceType.convert maps the code back on read.
        DeviceType type = this.getDeviceType();
        if (type != null)
            out.writeInt(type.getType());
        else
            out.writeInt(DeviceType.NULL_TYPE.getType());

        out.writeBoolean(this.isOnline());

        // Sensors
        Map<String, Sensor> sensors = getSensors();
        // A null or empty map writes a count of 0, so readData restores an empty map rather than
        // null.
        if (!Plat1CommonUtils.isNullOrEmpty(sensors)) {
            // Entries with a null key or a null value are dropped before counting, so the count
            // matches the pairs that follow. For example, a map of three entries with one null
            // value writes 2 and then two key/sensor pairs.
            Map<String, GatewaySensor> validSensors = new HashMap<>();
            for (Map.Entry<String, Sensor> entry : sensors.entrySet()) {
                String key = entry.getKey();
                Sensor gwSensor = entry.getValue();
                if (key != null && gwSensor != null) {
                    // Every non-null value must be a GatewaySensor; otherwise this cast throws
                    // ClassCastException and the write fails.
                    validSensors.put(key, (GatewaySensor) gwSensor);
                }
            }

            out.writeInt(validSensors.size());

            for (Map.Entry<String, GatewaySensor> entry : validSensors.entrySet()) {

                out.writeUTF(entry.getKey());

                GatewaySensor gwSensor = entry.getValue();
                // The sensor's fields follow its key directly with no length prefix, so readData
                // has to rebuild each one through GatewaySensor.readData at exactly this point.
                gwSensor.writeData(out);
            }

        } else {
            out.writeInt(0);
        }

        // Priority
        priorityCode priority = this.getPriority();
        // Null priority, status and internal status are written as defaults: normal priority, the
        // unknown status code and UNKNOWN. The stream therefore never holds a gap for them.
        if (priority != null)
            out.writeInt(priority.getPriorityCodeAsInt());
        else
            out.writeInt(priorityCode.ipcMsgPrio_Normal.getPriorityCodeAsInt());

        // status
        OperationStatus status = this.getStatus();
        if (status != null)
            out.writeLong(status.getCode());
        else
            out.writeLong(OperationStatus.unknown.getCode());

        out.writeUTF(this.getTenantId());
        out.writeUTF(this.getGatewayId());

        out.writeBoolean(this.isBusy());

        InternalStatus internalStatus = this.getInternalStatus();
        // UNKNOWN is written as 255 (0xff). InternalStatus.fromInteger(255) maps it back, and any
        // code it does not recognise also becomes UNKNOWN.
        if (internalStatus != null)
            out.writeInt(internalStatus.getStatus());
        else
            out.writeInt(InternalStatus.UNKNOWN.getStatus());

        // properties
        Map<String, String> properties = this.getProperties();
        if (!Plat1CommonUtils.isNullOrEmpty(properties)) {
            // Only null keys are filtered here. Null values stay and are passed to writeUTF like
            // any other value.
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

        // policy
        TransactionPolicy policy = this.getPolicy();
        // A flag tells whether a policy follows, so a null policy comes back as null.
        out.writeBoolean(policy != null);
        if (policy != null) {
            out.writeLong(policy.getTimeout());
            out.writeInt(policy.getRetries());
            out.writeBoolean(policy.isNeverExpires());
        }
    }

    @Override
    public void readData(ObjectDataInput in) throws IOException {

        this.setId(in.readUTF());
        this.setName(in.readUTF());
        this.setAlternateId(in.readUTF());
        this.setProtocolAddress(in.readUTF());
        this.setDeviceType(DeviceType.convert(in.readInt()));
        this.setOnline(in.readBoolean());

        // Sensors
        int size = in.readInt();
        // A fresh map replaces any existing sensors, and the loop runs exactly the filtered count
        // that writeData stored.
        this.setSensors(new HashMap<String, Sensor>());

        for (int i = 0; i < size; i++) {

            String key = in.readUTF();

            GatewaySensor sensor = new GatewaySensor();
            sensor.readData(in);

            this.getSensors().put(key, sensor);
        }

        this.setPriority(priorityCode.getPriorityCode(in.readInt()));
        this.setStatus(OperationStatus.get(in.readLong()));
        this.setTenantId(in.readUTF());
        this.setGatewayId(in.readUTF());

        this.setBusy(in.readBoolean());
        this.setInternalStatus(InternalStatus.fromInteger(in.readInt()));

        // properties
        size = in.readInt();
        this.setProperties(new HashMap<String, String>());

        for (int i = 0; i < size; i++) {

            String key = in.readUTF();
            String value = in.readUTF();
            this.getProperties().put(key, value);
        }

        // policy
        if (in.readBoolean()) {
            // This is built only when the flag from writeData is true; otherwise the policy field
            // is left as it was.
            TransactionPolicy policy = new TransactionPolicy();
            policy.setTimeout(in.readLong());
            policy.setRetries(in.readInt());
            policy.setNeverExpires(in.readBoolean());
            this.setPolicy(policy);
        }
    }

    /**
     * The graph identifies this vertex by alternate id, not by platform id, matching the endpoint
     * keys a GatewayLink returns.
     */
    @Override
    @JsonIgnore
    public String getUniqueId() {
        return this.getAlternateId();
    }

    @Override
    @JsonIgnore
    public String toString() {

        return "GatewayDevice [deviceId = " + this.getId() + ", label = " + this.getName() + ", deviceAlternateId = " + this.getAlternateId()
                + ", protocolAddress = " + this.getProtocolAddress() + ", deviceType = " + this.getDeviceType() + ", online = " + this.isOnline()
                + ", priority = " + this.getPriority() + ", status = " + this.getStatus() + ", internalStatus = " + this.getInternalStatus()
                + ", policy = " + this.getPolicy() + ", properties = " + this.getProperties() + ", tenantId = " + this.getTenantId() + ", busy = " + this.busy
                + ", sensors = " + this.getSensors() + "]";
    }

}
