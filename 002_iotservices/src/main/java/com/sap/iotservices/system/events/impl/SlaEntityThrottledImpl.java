/*
 * Carries an SLA throttling notice about an identified object, with flags for API or data SLA and
 * for throttled or released, plus a description. storeFields flattens the object identifier into
 * objType, objId and one repeated otherId argument per extra id, then encodes the list into
 * binArgs and payload. The deserialization constructor rebuilds the identifier from those keys. It
 * parses the bytes itself and hands the parsed argument list, not the raw bytes, to the superclass
 * constructor.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.SlaEntityThrottled;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An entity throttled (or released) by its API or data SLA. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class SlaEntityThrottledImpl extends SlaEntityThrottled {

    public SlaEntityThrottledImpl(ProxyObjIdentifier objIdentifier, boolean aboutApiOrDataSLA, boolean isThrottled,
            String description) {
        super(objIdentifier, aboutApiOrDataSLA, isThrottled, description);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public SlaEntityThrottledImpl(byte[] args, eventCode code) {
        super(IotEventImpl.bytesToArgs(args), code);
        ProxyObjType objType = IotEventImpl.enumArg(eventArgs, "objType", ProxyObjType.class);
        // Without an objType argument, objIdentifier is not assigned here; with one, a missing
        // objId defaults to -1.
        if (objType != null) {
            objIdentifier = new ProxyObjIdentifier(objType, IotEventImpl.longArg(eventArgs, "objId", -1));
            // All otherId values come back in the order they were added; when there are none,
            // setOtherIds is not called, so null and empty other ids read back the same way.
            List<Object> otherIds = IotEventImpl.args(eventArgs, "otherId");
            if (!otherIds.isEmpty())
                objIdentifier.setOtherIds(otherIds.toArray(new String[otherIds.size()]));
        }
        aboutApiOrDataSLA = IotEventImpl.boolArg(eventArgs, "aboutApiOrDataSLA");
        isThrottled = IotEventImpl.boolArg(eventArgs, "isThrottled");
        description = IotEventImpl.strArg(eventArgs, "description");
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        // A null identifier writes none of its keys, which the reader sees as a missing objType.
        if (objIdentifier != null) {
            IotEventImpl.addArg(args, "objType", objIdentifier.getObjType());
            IotEventImpl.addArg(args, "objId", objIdentifier.getObjId());
            if (objIdentifier.getOtherIds() != null) {
                for (String id : objIdentifier.getOtherIds())
                    IotEventImpl.addArg(args, "otherId", id);
            }
        }
        IotEventImpl.addArg(args, "aboutApiOrDataSLA", aboutApiOrDataSLA);
        IotEventImpl.addArg(args, "isThrottled", isThrottled);
        IotEventImpl.addArg(args, "description", description);
        eventArgs = args;
        binArgs = serializeArgs();
        // serialize reads binArgs, hence this order.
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
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
