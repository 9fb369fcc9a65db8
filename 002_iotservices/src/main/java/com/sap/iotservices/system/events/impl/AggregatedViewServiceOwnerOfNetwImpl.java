/*
 * Carries a machine instance id, a network id and a flag as an event. The flag says whether the
 * network is given to the service or taken from it. The building constructor stores the three
 * fields under fixed names and derives the binary arguments and the payload from them. The
 * deserialization constructor reads the same names back.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.AggregatedViewServiceOwnerOfNetw;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Event giving (or taking) a network to an aggregated view service. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class AggregatedViewServiceOwnerOfNetwImpl extends AggregatedViewServiceOwnerOfNetw {

    public AggregatedViewServiceOwnerOfNetwImpl(String machineInstanceID, int netId, boolean networkToAdd) {
        super(machineInstanceID, netId, networkToAdd);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public AggregatedViewServiceOwnerOfNetwImpl(byte[] args, eventCode code) {
        super(args, code);
        // The fields come from eventArgs, so super must already have decoded args into it.
        machineInstanceID = IotEventImpl.strArg(eventArgs, "machineInstanceID");
        // A missing netId reads as 0, and the long is narrowed to int.
        netId = (int) IotEventImpl.longArg(eventArgs, "netId", 0);
        // The flag comes back through boolArg under the same name it was stored with in
        // storeFields.
        networkToAdd = IotEventImpl.boolArg(eventArgs, "networkToAdd");
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "machineInstanceID", machineInstanceID);
        IotEventImpl.addArg(args, "netId", netId);
        IotEventImpl.addArg(args, "networkToAdd", networkToAdd);
        // Keep this order: serializeArgs reads eventArgs, and serialize reads the binArgs it
        // produces.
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
        // Built again from eventArgs, not from binArgs, and decoded as UTF-8.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The frame parameter is not used; the caller gets a separate document built from evtType
        // and eventArgs.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
