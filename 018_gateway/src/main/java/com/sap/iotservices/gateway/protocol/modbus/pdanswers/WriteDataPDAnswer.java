/*
 * Carries the boolean outcome of a Modbus register write for a device, optionally linked to the
 * call that caused it; the two-argument constructor records the outcome as false.
 */
package com.sap.iotservices.gateway.protocol.modbus.pdanswers;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;

public class WriteDataPDAnswer extends PDAnswer {

    boolean result;

    public WriteDataPDAnswer(Device device, PDCall relatedCall) {
        this(device, relatedCall, false);
    }

    public WriteDataPDAnswer(Device device, PDCall relatedCall, boolean result) {
        super(device, relatedCall);
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
