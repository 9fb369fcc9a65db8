/*
 * Carries an alarm's fields as a list of named arguments. storeFields turns the fields into
 * name/value pairs, the pairs into binary arguments, and those into the payload, all through
 * IotEventImpl. The byte-array constructor goes the other way and reads each field back by its
 * name from eventArgs. The XML element and the text payload are both derived from the same
 * argument list.
 */
package com.sap.iotservices.network.node.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.network.node.events.AlarmEvent;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Alarm of a node; its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class AlarmEventImpl extends AlarmEvent {

    public AlarmEventImpl(eventCode ec) {
        super(ec);
        // Runs after the superclass has set the fields, so the arguments and the payload reflect
        // them.
        storeFields();
    }

    public AlarmEventImpl(eventCode eventType, ProxyObjType notifierType, long notifierID, ErrorLevels level,
            AlarmProperties.Action[] actions, String name, String descr, int alarmID, ProxyObjType sourceType,
            long sourceID, PlatUserLevel notifyUserLevel, String notifyUserRole) {
        super(eventType, notifierType, notifierID, level, actions, name, descr, alarmID, sourceType, sourceID,
                notifyUserLevel, notifyUserRole);
        storeFields();
    }

    /**
     * Deserialization constructor; arguments that cannot be read give the placeholder values of a
     * corrupted alarm.
     *
     * @param args the binary form of the arguments
     */
    public AlarmEventImpl(eventCode ec, byte[] args) {
        super(ec, args);
        // A binArg argument marks arguments that could not be read as named pairs; the alarm then
        // takes the placeholder values and skips the reads below.
        if (getArg("binArg") != null) {
            setErrorValues();
            return;
        }
        // A missing numeric argument reads as -1; ruleID and alarmID are narrowed to int.
        level = IotEventImpl.enumArg(eventArgs, "level", ErrorLevels.class);
        name = IotEventImpl.strArg(eventArgs, "name");
        descr = IotEventImpl.strArg(eventArgs, "descr");
        Object actions = IotEventImpl.arg(eventArgs, "actions");
        // The actions travel as one number and are turned back into an array from its short value;
        // a missing argument leaves action null.
        action = actions == null ? null
                : AlarmProperties.Action.getActionArray(((Number) actions).shortValue());
        ruleID = (int) IotEventImpl.longArg(eventArgs, "ruleID", -1);
        notifierType = IotEventImpl.enumArg(eventArgs, "notifierType", ProxyObjType.class);
        notifierID = IotEventImpl.longArg(eventArgs, "notifierID", -1);
        alarmID = (int) IotEventImpl.longArg(eventArgs, "alarmID", -1);
        sourceType = IotEventImpl.enumArg(eventArgs, "sourceType", ProxyObjType.class);
        sourceID = IotEventImpl.longArg(eventArgs, "sourceID", -1);
        notifyUserLevel = IotEventImpl.enumArg(eventArgs, "notifyUserLevel", PlatUserLevel.class);
        notifyUserRole = IotEventImpl.strArg(eventArgs, "notifyUserRole");
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "level", level);
        IotEventImpl.addArg(args, "name", name);
        IotEventImpl.addArg(args, "descr", descr);
        // A null action is left out rather than encoded, and it reads back as null in the
        // byte-array constructor.
        if (action != null)
            IotEventImpl.addArg(args, "actions", AlarmProperties.Action.getValue(action));
        IotEventImpl.addArg(args, "ruleID", ruleID);
        IotEventImpl.addArg(args, "notifierType", notifierType);
        IotEventImpl.addArg(args, "notifierID", notifierID);
        IotEventImpl.addArg(args, "alarmID", alarmID);
        IotEventImpl.addArg(args, "sourceType", sourceType);
        IotEventImpl.addArg(args, "sourceID", sourceID);
        IotEventImpl.addArg(args, "notifyUserLevel", notifyUserLevel);
        IotEventImpl.addArg(args, "notifyUserRole", notifyUserRole);
        // eventArgs, then binArgs, then the payload, each built from the one before, so this order
        // is required.
        eventArgs = args;
        binArgs = serializeArgs();
        serialize();
    }

    @Override
    protected void serialize() {
        // Built from binArgs, which must already be up to date.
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
        // Built from eventArgs; the frame argument is not used.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
