package com.sap.iotservices.network.node.impl;

import com.sap.iotservices.network.node.BatteryStatus;
import com.sap.iotservices.nodeinfo.batteryLevel;
import com.sap.iotservices.nodeinfo.pwrSrc;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.util.ArrayList;

/**
 * Battery status of a node decoded from its report. Report layout, one byte each: wake up policy,
 * available power source, current power source, battery level, then any further available power
 * sources.
 */
public class BatteryStatusImpl extends BatteryStatus {

    private static final long serialVersionUID = 1L;

    private static final int FIXED_LEN = 4;

    /**
     * @param content the battery report
     * @throws IllegalArgumentException for a report shorter than 4 bytes
     */
    public BatteryStatusImpl(byte[] content) {
        super(content);
        // the field initialiser of the additional sources runs after the parse done by super
        decode();
    }

    @Override
    public void parsePayload() {
        decode();
    }

    private void decode() {
        if (payload.length < FIXED_LEN)
            throw new IllegalArgumentException("A battery report needs " + FIXED_LEN + " bytes");
        // The & 0xFF reads each byte unsigned (0 to 255), so codes above 127 do not turn negative.
        wuPolicy = wakeupPolicy.get((short) (payload[0] & 0xFF));
        availPwrSrc = pwrSrc.get(payload[1] & 0xFF);
        currentPwrSrc = pwrSrc.get(payload[2] & 0xFF);
        battLvl = batteryLevel.convert(payload[3] & 0xFF);
        // A fresh list on each decode, so parsing again does not append to earlier sources.
        additionalPwrSrc = new ArrayList<pwrSrc>();
        // Every byte after the fourth is one more source. A 4-byte report gives an empty list.
        for (int i = FIXED_LEN; i < payload.length; i++)
            additionalPwrSrc.add(pwrSrc.get(payload[i] & 0xFF));
    }

    /**
     * The schema has no battery element, so the report is not written to XML.
     */
    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // An empty payloadElem.
        PayloadElemDocument doc = PayloadElemDocument.Factory.newInstance();
        doc.addNewPayloadElem();
        return doc;
    }
}
