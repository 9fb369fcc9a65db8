/*
 * Carries the boot of a core instance as an event: its id, the end points it publishes, and a list
 * of integer codes. Each end point is stored as its XML text under a repeated "endPoint" name, and
 * each code under a repeated "endPointCode" name. On decoding, the parser turns each XML text back
 * into an end point object. The building constructor then derives the binary arguments and payload
 * from the argument list.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.CoreBootUpEvent;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Boot of a core instance with the end points it publishes; each end point travels as its XML text. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class CoreBootUpEventImpl extends CoreBootUpEvent {

    public CoreBootUpEventImpl(int coreInstID, List<IProxyPubEndPoint> endPoints, List<Integer> endPointCodes) {
        super(coreInstID, endPoints, endPointCodes);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public CoreBootUpEventImpl(byte[] args, eventCode code, IJMSFrameParser parser) {
        super(args, code);
        // This depends on super having decoded args into eventArgs. A missing coreInstID reads as
        // 0.
        coreInstID = (int) IotEventImpl.longArg(eventArgs, "coreInstID", 0);
        endPoints = new ArrayList<IProxyPubEndPoint>();
        // Each text is rebuilt as a pubEndPoint proxy object through the given parser and then
        // cast, so the parser must give back an IProxyPubEndPoint.
        for (Object xml : IotEventImpl.args(eventArgs, "endPoint"))
            endPoints.add((IProxyPubEndPoint) IotEventImpl.toProxy(xml, ProxyObjType.pubEndPoint, parser));
        endPointCodes = new ArrayList<Integer>();
        for (Object c : IotEventImpl.args(eventArgs, "endPointCode"))
            endPointCodes.add(((Number) c).intValue());
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "coreInstID", coreInstID);
        // A null list adds no arguments, so it comes back empty after decoding.
        if (endPoints != null) {
            for (IProxyPubEndPoint ep : endPoints)
                IotEventImpl.addArg(args, "endPoint", IotEventImpl.proxyXml(ep));
        }
        if (endPointCodes != null) {
            // Codes and end points are kept under separate names and rebuilt into separate lists.
            // They line up only by position, and their counts are not compared.
            for (Integer c : endPointCodes)
                IotEventImpl.addArg(args, "endPointCode", c);
        }
        // eventArgs must be set before serializeArgs, and binArgs before serialize.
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
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The document is built from evtType and eventArgs; frame is not used.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
