/*
 * Writes one value to a sensor's registers on a Modbus device. getDirectAnswer resolves the host
 * and looks up the sensor in the topology service. It then takes port, offset and unit id from the
 * call's device and register and range from the sensor. The stored function code picks a
 * single-register or multiple-register write, and the boolean it returns is wrapped in a
 * WriteDataPDAnswer.
 */
package com.sap.iotservices.gateway.protocol.modbus.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.protocol.modbus.ModbusUtils;
import com.sap.iotservices.gateway.protocol.modbus.pdanswers.WriteDataPDAnswer;
import com.sap.iotservices.gateway.protocol.modbus.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.vendor.hal.sap.GatewayComm;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WriteDataPDCall extends PDCall {

    /**
     * Unlike the read call, the logger is held per instance.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(WriteDataPDCall.class);

    private GatewayComm gwComm = (GatewayComm) GatewayMediaComm.get();

    private String sensorAddress;

    private Object value;

    private ModbusFunctionCode code;

    /**
     * The value is passed to the comm layer as given; the code decides which write is used.
     */
    public WriteDataPDCall(Device device, String sensorAddress, Object value, ModbusFunctionCode code) {
        super(device);
        this.sensorAddress = sensorAddress;
        this.value = value;
        this.code = code;
    }

    @Override
    public PDAnswer getDirectAnswer() {
        InetAddress address = null;

        // Possibly unreachable host
        try {
            address = InetAddress.getByName(device.getProtocolAddress().toString());
        } catch (UnknownHostException e) {
            LOGGER.error("Could not resolve address " + device.getProtocolAddress().toString());
            address = null;
        }

        // Null is returned when the host is unresolved, the topology service or sensor is absent,
        // or the code is not a write code.
        if (address == null) {
            return null;
        }

        int register, range, offset, unitId;

        // Retrieving the sensor from the registry
        Sensor sensor = null;
        IGatewayTopologyInternal topology = WSNVendorFactory.getTopologyInternalService();
        // The topology service is an optional dynamic reference and may be unbound at this point.
        if (topology != null) {
            sensor = topology.getSensor(device.getAlternateId(), sensorAddress);
        }
        if (sensor == null) {
            LOGGER.error("Cannot get sensor with address " + sensorAddress + " on device " + device.getAlternateId());
            return null;
        }

        // Retrieving modbus parameters
        int port = ModbusUtils.getPort(device.getProperties());
        register = ModbusUtils.getRegister(sensor.getProperties());
        range = ModbusUtils.getRange(sensor.getProperties());
        // Offset and unit id come from the call's device object, not from a fresh topology lookup
        // as in the read path.
        offset = ModbusUtils.getOffset(device.getProperties());
        unitId = ModbusUtils.getUnitID(device.getProperties());

        boolean result = false;

        switch (code) {
        case WRITE_SINGLE_REG:
            result = gwComm.writeSingleRegister(address, port, unitId, register, offset, range, value);
            break;
        case WRITE_MULTIPLE_REG:
            result = gwComm.writeMultipleRegisters(address, port, unitId, register, offset, range, value);
            break;
        // Read codes and UNKNOWN give no answer rather than a false result.
        default:
            return null;
        }
        // No related call is linked to the answer.
        return new WriteDataPDAnswer(device, null, result);
    }

    @Override
    public byte[] getContent() {
        return null;
    }
}
