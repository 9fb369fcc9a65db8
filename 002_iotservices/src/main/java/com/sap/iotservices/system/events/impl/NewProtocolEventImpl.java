/*
 * Carries a protocol's code, name and description as a system event, with either the default event
 * code or one passed in. The field constructors store the three values under protocolCode,
 * protocolName and protocolDescr and encode them into binArgs and payload. The deserialization
 * constructor reads the same keys back, so the key strings in both places must match.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.NewProtocolEvent;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A protocol added (or deleted). Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class NewProtocolEventImpl extends NewProtocolEvent {

    public NewProtocolEventImpl(short protocolCode, String protocolName, String protocolDescr) {
        super(protocolCode, protocolName, protocolDescr);
        storeFields();
    }

    public NewProtocolEventImpl(short protocolCode, String protocolName, String protocolDescr, eventCode evtCode) {
        super(protocolCode, protocolName, protocolDescr, evtCode);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public NewProtocolEventImpl(byte[] args, eventCode code) {
        super(args, code);
        // The code is read as a long, 0 when absent, and narrowed to short, so a value outside the
        // short range wraps; for example 70000 becomes 4464.
        protocolCode = (short) IotEventImpl.longArg(eventArgs, "protocolCode", 0);
        protocolName = IotEventImpl.strArg(eventArgs, "protocolName");
        protocolDescr = IotEventImpl.strArg(eventArgs, "protocolDescr");
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "protocolCode", protocolCode);
        IotEventImpl.addArg(args, "protocolName", protocolName);
        IotEventImpl.addArg(args, "protocolDescr", protocolDescr);
        eventArgs = args;
        // serialize uses binArgs, so binArgs is computed first.
        binArgs = serializeArgs();
        serialize();
    }

    @Override
    protected void serialize() {
        payload = IotEventImpl.toPayload(evtType, binArgs);
    }

    @Override
    protected byte[] serializeArgs() {
        return IotEventImpl.argsToBytes(evtType, eventArgs);
    }

    @Override
    protected void parseArgs(byte[] args) {
        eventArgs = IotEventImpl.bytesToArgs(args);
    }

    @Override
    protected void buildXMLPayload() {
        // The text form is the UTF-8 decoding of the same bytes serializeArgs produces.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
