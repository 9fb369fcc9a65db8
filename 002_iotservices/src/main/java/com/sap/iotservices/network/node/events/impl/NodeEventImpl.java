/*
 * Node event that carries only its code and adds no arguments of its own. It uses the same
 * IotEventImpl conversions as the alarm event for its binary payload, its text payload and its XML
 * element.
 */
package com.sap.iotservices.network.node.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.network.node.events.NodeEvent;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;

/**
 * Event of a node that carries nothing but its code (see {@link IotEventImpl} for its forms).
 */
public class NodeEventImpl extends NodeEvent {

    public NodeEventImpl(eventCode ec) {
        super(ec);
        // binArgs must be set before serialize, which builds the payload from it.
        binArgs = serializeArgs();
        serialize();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public NodeEventImpl(eventCode ec, byte[] args) {
        super(ec, args);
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
        // The text payload is the UTF-8 decoding of the binary arguments.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
