/*
 * Carries a machine instance id and an aggregated view type code as an event. The building
 * constructor stores both fields under fixed names in an argument list and derives the binary
 * arguments and the payload from it. The deserialization constructor reads them back by the same
 * names, so a name changed on one side must be changed on the other.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.AggregatedViewServiceFullEvent;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Event of an aggregated view service that can take no more networks. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class AggregatedViewServiceFullEventImpl extends AggregatedViewServiceFullEvent {

    public AggregatedViewServiceFullEventImpl(String machineInstanceID, int aggregatedViewTypeCode) {
        super(machineInstanceID, aggregatedViewTypeCode);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public AggregatedViewServiceFullEventImpl(byte[] args, eventCode code) {
        super(args, code);
        // This reads eventArgs right after super, so it depends on super having decoded args into
        // eventArgs.
        machineInstanceID = IotEventImpl.strArg(eventArgs, "machineInstanceID");
        // A missing type code reads as 0, and the long is narrowed to int.
        aggregatedViewTypeCode = (int) IotEventImpl.longArg(eventArgs, "aggregatedViewTypeCode", 0);
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "machineInstanceID", machineInstanceID);
        IotEventImpl.addArg(args, "aggregatedViewTypeCode", aggregatedViewTypeCode);
        // eventArgs must be set before serializeArgs reads it, and binArgs before serialize reads
        // it.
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
        // Built again from eventArgs and decoded as UTF-8, so it matches whatever binary form
        // serializeArgs gives now.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The frame parameter is not used, and the returned document is not attached to it.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
