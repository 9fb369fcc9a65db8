/*
 * Carries the creation of a sensor network as an event whose four fields (networkId, velocityID,
 * netAddress, bootup) are held both as fields and as a named argument list. fillBinArgs turns the
 * fields into that list and its binary form. The byte constructor and parse go the other way: the
 * byte-level parseArgs fills eventArgs, and the list-level parseArgs reads the fields back out of
 * it. Encoding, decoding and XML all go through IotEventImpl helpers keyed by evtType.
 */
package com.sap.iotservices.network.events.impl;

import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.network.events.WSNCreation;
import com.sap.iotservices.networkinfo.BootupState;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.xsd.frame.Event;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Creation of a sensor network; its fields travel as the event arguments (see
 * {@link IotEventImpl}).
 */
public class WSNCreationImpl extends WSNCreation {

    public WSNCreationImpl(int networkId, int velocityID) {
        super(networkId, velocityID, null, null);
    }

    public WSNCreationImpl(int networkId, int velocityID, String netAddress, BootupState bootup) {
        super(networkId, velocityID, netAddress, bootup);
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public WSNCreationImpl(byte[] args) {
        super(args);
        // The fields are read from eventArgs, so this call relies on super(args) having filled
        // that list.
        parseArgs(eventArgs);
        sourceType = ProxyObjType.network;
        // Without a networkId argument the source id is -1.
        sourceID = networkId == null ? -1 : networkId;
    }

    /**
     * @param xml the event element of a frame
     * @throws JMSFrameValidationException when xml is no event
     */
    public static WSNCreationImpl parse(XmlObject xml) {
        try {
            // The element is re-parsed as an Event, and its XML text in UTF-8 becomes the binary
            // argument form; an XmlException is rethrown as JMSFrameValidationException.
            return new WSNCreationImpl(Event.Factory.parse(xml.xmlText()).xmlText().getBytes(StandardCharsets.UTF_8));
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Not an event: " + xml.xmlText(), e);
        }
    }

    @Override
    protected void fillBinArgs(int networkId, int velocityID, String netAddress, BootupState bootup) {
        this.networkId = networkId;
        this.velocityID = velocityID;
        this.netAddress = netAddress;
        this.bootup = bootup;
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "networkId", networkId);
        IotEventImpl.addArg(args, "velocityID", velocityID);
        IotEventImpl.addArg(args, "netAddress", netAddress);
        IotEventImpl.addArg(args, "bootup", bootup);
        // eventArgs must be set before serializeArgs, because serializeArgs encodes eventArgs and
        // not these parameters.
        eventArgs = args;
        binArgs = serializeArgs();
    }

    @Override
    protected void parseArgs(List<Pair<?>> args) {
        Object net = IotEventImpl.arg(args, "networkId");
        Object vel = IotEventImpl.arg(args, "velocityID");
        // Values are read through Number, so any numeric class the decoder yields is accepted; a
        // missing argument leaves the field null.
        networkId = net == null ? null : ((Number) net).intValue();
        velocityID = vel == null ? null : ((Number) vel).intValue();
        netAddress = IotEventImpl.strArg(args, "netAddress");
        bootup = IotEventImpl.enumArg(args, "bootup", BootupState.class);
    }

    @Override
    protected void serialize() {
        // Built from binArgs, so it reflects the last fillBinArgs call.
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
        // The XML payload is the argument encoding read back as UTF-8 text.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The frame argument is not used; the element is built from evtType and eventArgs alone.
        return IotEventImpl.toXML(evtType, eventArgs);
    }
}
