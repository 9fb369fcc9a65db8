/*
 * Carries a request to create a core instance as an event. The only field is the instance id,
 * stored as one named argument. The building constructor turns that argument into binary arguments
 * and a payload. The deserialization constructor reads the id back.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.CoreCreationEvent;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Request to create a core instance. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class CoreCreationEventImpl extends CoreCreationEvent {

    public CoreCreationEventImpl(int coreInstID) {
        super(coreInstID);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public CoreCreationEventImpl(byte[] args, eventCode code) {
        super(args, code);
        // This depends on super having decoded args into eventArgs. A missing coreInstID reads as
        // 0, and the long is narrowed to int.
        coreInstID = (int) IotEventImpl.longArg(eventArgs, "coreInstID", 0);
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "coreInstID", coreInstID);
        // serializeArgs reads eventArgs, and serialize reads binArgs, so these three steps must
        // stay in this order.
        eventArgs = args;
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
        // Built again from eventArgs and decoded as UTF-8.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The frame parameter is not used or changed.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
