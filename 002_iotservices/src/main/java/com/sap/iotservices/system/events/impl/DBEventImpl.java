/*
 * Carries a database object and its proxy type as an event. The object is stored as its XML text.
 * The event code goes to super and is not one of the arguments, so the deserialization constructor
 * receives it separately. On decoding, the stored type tells the parser which kind of object to
 * rebuild from the text.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.DBEvent;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Creation, change or deletion of a database object; the object travels as its XML text. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class DBEventImpl extends DBEvent {

    public DBEventImpl(IProxyXMLSerializable dbObj, ProxyObjType objType, eventCode evtCode) {
        super(dbObj, objType, evtCode);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public DBEventImpl(byte[] args, eventCode code, IJMSFrameParser parser) {
        super(args, code);
        // objType is read first because toProxy needs it to rebuild dbObj as the right kind of
        // object.
        objType = IotEventImpl.enumArg(eventArgs, "objType", ProxyObjType.class);
        // The fields come from eventArgs, so super must already have decoded args into it.
        dbObj = IotEventImpl.toProxy(IotEventImpl.arg(eventArgs, "dbObj"), objType, parser);
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        // The type is stored next to the object text so a decoder can rebuild the object without
        // knowing it in advance.
        IotEventImpl.addArg(args, "objType", objType);
        IotEventImpl.addArg(args, "dbObj", IotEventImpl.proxyXml(dbObj));
        // Keep this order: serializeArgs reads eventArgs, and serialize reads binArgs.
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
        // frame is not used; the document comes from evtType and eventArgs only.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
