/*
 * Carries a network id and a list of aggregated view configurations as an event, both ways. The
 * building constructor puts the fields into a named argument list, turns that into binary
 * arguments and then into the payload. The deserialization constructor reads the same names back
 * from the decoded argument list. Each configuration becomes one repeated "config" argument, so
 * the list keeps its order. All encoding is done by the IotEventImpl helpers, keyed by evtType.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.db.classes.DbAggregatedViewConfig;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.AggregatedViewConfigsUpdate;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Aggregated view configurations of a network; each configuration travels as a JSON argument. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class AggregatedViewConfigsUpdateImpl extends AggregatedViewConfigsUpdate {

    public AggregatedViewConfigsUpdateImpl(int netId, List<DbAggregatedViewConfig> configs) {
        // super sets the fields first, because storeFields reads them to build the arguments and
        // payload.
        super(netId, configs);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public AggregatedViewConfigsUpdateImpl(byte[] args, eventCode code) {
        super(args, code);
        // The fields are read from eventArgs right after super, so this depends on super having
        // decoded args into it. A missing netId reads as 0, and the long is narrowed to int.
        netId = (int) IotEventImpl.longArg(eventArgs, "netId", 0);
        // If there are no config arguments the list comes back empty, not null.
        configs = new ArrayList<DbAggregatedViewConfig>();
        for (Object json : IotEventImpl.args(eventArgs, "config"))
            configs.add(Plat1CommonUtils.parseJSON(json.toString(), DbAggregatedViewConfig.class));
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "netId", netId);
        // A null list adds no config argument, so after a round trip it comes back as an empty
        // list.
        if (configs != null) {
            for (DbAggregatedViewConfig c : configs)
                IotEventImpl.addArg(args, "config", Plat1CommonUtils.toJSON(c));
        }
        // The order matters: serializeArgs reads eventArgs, and serialize reads binArgs.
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
        // Built again from eventArgs, not taken from binArgs, and the bytes are decoded as UTF-8.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The document is built from evtType and eventArgs only; frame is not used or changed.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
