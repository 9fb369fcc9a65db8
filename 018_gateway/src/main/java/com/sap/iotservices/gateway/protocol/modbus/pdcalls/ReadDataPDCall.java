/*
 * Polls a list of sensors on one Modbus device and turns the bytes read into a ReadDataPDAnswer.
 * getDirectAnswer resolves the device host once, then for each sensor address fetches the sensor
 * and device from the topology service, gathers register parameters and per-sensor flags, and
 * reads through the gateway comm layer. It builds a list holding one byte array per address, in
 * the same order, with null wherever nothing was read. ReadDataPDAnswer relies on that alignment
 * and pairs list entries with addresses by index.
 */
package com.sap.iotservices.gateway.protocol.modbus.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.protocol.modbus.ModbusUtils;
import com.sap.iotservices.gateway.protocol.modbus.json.ConfigManager;
import com.sap.iotservices.gateway.protocol.modbus.pdanswers.ReadDataPDAnswer;
import com.sap.iotservices.gateway.protocol.modbus.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.vendor.hal.sap.GatewayComm;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the registers of a list of sensors of a Modbus device and wraps the
 * values read into a ReadDataPDAnswer.
 *
 * @see PDCall
 */

public class ReadDataPDCall extends PDCall {

    // Logger object
    private static final Logger LOGGER = LoggerFactory.getLogger(ReadDataPDCall.class);

    /**
     * Taken from GatewayMediaComm when the call is constructed; the cast throws ClassCastException
     * if the media comm is not a GatewayComm.
     */
    private GatewayComm gwComm = (GatewayComm) GatewayMediaComm.get();

    // Address of the WSN field element (Register) to poll
    private List<String> sensorAddressList;

    /**
     * Keeps the given list itself, so the order of its addresses fixes the order of the values
     * read.
     */
    public ReadDataPDCall(Device device, List<String> sensorAddressList) {
        super(device);
        this.sensorAddressList = sensorAddressList;
    }

    /**
     * Returns null only when the host cannot be resolved. Otherwise it returns an answer, even if
     * every read failed.
     */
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

        // With no answer at all, no measures are produced for this poll.
        if (address == null) {
            return null;
        }

        // Variables for input value
        List<byte[]> readValueList = new ArrayList<>();
        byte[] readValue = null;
        // Position of the next value; it always equals the current size of readValueList.
        int i = 0;
        int register, range, offset, unitId;
        ModbusFunctionCode functionCode;
        boolean reverseByte, reverseEndianess, waitBeforeTrans, reconnectBeforeTrans;
        // The port is read once from the call's device and used for every sensor.
        int port = ModbusUtils.getPort(device.getProperties());
        try {
            for (String sensorAddress : sensorAddressList) {

                // A null sensor or device here throws inside the outer try, which ends the loop
                // early and returns the values read so far, with nulls for the remaining addresses.
                Sensor sensor = WSNVendorFactory.getTopologyInternalService().getSensor(device.getAlternateId(), sensorAddress);
                // The device is fetched again on every pass; offset and unit id come from this
                // topology copy, while the port comes from the call's own device.
                Device dev = WSNVendorFactory.getTopologyInternalService().getDevice(device.getAlternateId());

                register = ModbusUtils.getRegister(sensor.getProperties());
                range = ModbusUtils.getRange(sensor.getProperties());
                offset = ModbusUtils.getOffset(dev.getProperties());
                unitId = ModbusUtils.getUnitID(dev.getProperties());

                // A number that maps to no constant becomes UNKNOWN and reaches the default
                // branch, so it yields null.
                functionCode = ModbusFunctionCode.getCode(ModbusUtils.getFunctionMod(sensor.getProperties()));

                // These four per-sensor settings are passed unchanged to the comm layer.
                reverseByte = ConfigManager.get().isReverseByte(device.getAlternateId(), sensorAddress);
                reverseEndianess = ConfigManager.get().isReverseEndianess(device.getAlternateId(), sensorAddress);
                waitBeforeTrans = ConfigManager.get().isWaitBeforeTrans(device.getAlternateId(), sensorAddress);
                reconnectBeforeTrans = ConfigManager.get().isReconnectBeforeTrans(device.getAlternateId(), sensorAddress);

                // Reading the register
                readValue = null;
                // A failure here affects only this sensor, which gets a null entry, and the loop
                // then moves on to the next address.
                try {
                    switch (functionCode) {
                    case READ_HOLD_REGS:
                        LOGGER.debug("READ_HOLD_REGS operation: address-" + address + ", port-" + port + ", unitID-" + unitId + ", register-" + register
                                + ", offset-" + offset + ", range-" + range);
                        readValue = this.gwComm.readMultipleRegisters(address, port, unitId, register, offset, range, reverseByte, reverseEndianess,
                                waitBeforeTrans, reconnectBeforeTrans);
                        break;
                    case READ_INPUT_REGS:
                        readValue = this.gwComm.readInputRegisters(address, port, unitId, register, offset, range, reverseByte, reverseEndianess,
                                waitBeforeTrans, reconnectBeforeTrans);
                        break;
                    // Coil, discrete-input, write and UNKNOWN codes are not read here and give
                    // null.
                    default:
                        readValue = null;
                        break;
                    }
                } catch (Exception e) {
                    LOGGER.error("Exception while reading register " + register + " on server " + address.getHostAddress() + ", port " + port);
                    readValue = null;
                }

                // Because i equals the list size, this appends at the end.
                readValueList.add(i, readValue);
                i++;
            }
        } catch (Exception e) {
            LOGGER.error("Exception while reading from server " + address.getHostAddress() + ", port " + port);
            // Padding keeps the list as long as the address list, so the index-based lookup in
            // ReadDataPDAnswer stays in range. With three addresses and a failure on the second,
            // [v1] becomes [v1, null, null].
            while (sensorAddressList != null && readValueList.size() < sensorAddressList.size()) {
                readValueList.add(null);
            }
        }

        // Returning the value as event
        return new ReadDataPDAnswer(readValueList, device, sensorAddressList);
    }

    /**
     * The call carries no payload of its own.
     */
    @Override
    public byte[] getContent() {
        return null;
    }

}
