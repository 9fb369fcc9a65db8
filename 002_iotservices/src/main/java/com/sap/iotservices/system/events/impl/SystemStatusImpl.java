/*
 * Carries a service's diagnostic status as a system event: an id, a genetic code, the service
 * type, a message and a date. storeFields writes the service type as its numeric code and the date
 * as epoch milliseconds, and omits either one when it is null. The deserialization constructor
 * maps them back and sets null for a missing key. Both sides use the same key names, which must
 * stay in step.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.SystemStatus;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Diagnostic status of a service. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class SystemStatusImpl extends SystemStatus {

    public SystemStatusImpl(eventCode evtCode, String id, String geneticCode, IserviceTypeCode serviceType,
            String message, Date date) {
        super(evtCode, id, geneticCode, serviceType, message, date);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public SystemStatusImpl(byte[] args, eventCode code) {
        super(args, code);
        id = IotEventImpl.strArg(eventArgs, "id");
        geneticCode = IotEventImpl.strArg(eventArgs, "geneticCode");
        Object service = IotEventImpl.arg(eventArgs, "serviceType");
        // The stored code may come back as any Number type, so it is widened with longValue before
        // the repository lookup.
        serviceType = service == null ? null
                : IserviceTypeCode.ServiceTypeCodeRepository.get(((Number) service).longValue());
        message = IotEventImpl.strArg(eventArgs, "message");
        Object time = IotEventImpl.arg(eventArgs, "date");
        // The date travels as milliseconds since the epoch, as Date.getTime gives them, so it
        // returns with millisecond precision.
        date = time == null ? null : new Date(((Number) time).longValue());
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "id", id);
        IotEventImpl.addArg(args, "geneticCode", geneticCode);
        // When serviceType is null no key is written, and the reader then finds no key and sets
        // null.
        if (serviceType != null)
            IotEventImpl.addArg(args, "serviceType", serviceType.getCode());
        IotEventImpl.addArg(args, "message", message);
        if (date != null)
            IotEventImpl.addArg(args, "date", date.getTime());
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
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
