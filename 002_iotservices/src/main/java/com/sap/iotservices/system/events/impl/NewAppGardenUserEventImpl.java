/*
 * Carries an app garden, its tenant and a newly added user as a system event, converting between
 * the three proxy objects and a list of named arguments. The building constructor stores each
 * proxy as XML text under the keys appGarden, tenant and newUser. It then encodes that list into
 * binArgs and payload. The deserialization constructor turns the same keys back into proxies, so
 * the key strings in both places must stay equal. The binary, XML-text and XML-document forms are
 * all produced from eventArgs by the IotEventImpl helpers.
 */
package com.sap.iotservices.system.events.impl;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.system.events.NewAppGardenUserEvent;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A user added to an app garden; the app garden and the users travel as their XML text. Its fields travel as the event arguments (see {@link IotEventImpl}).
 */
public class NewAppGardenUserEventImpl extends NewAppGardenUserEvent {

    public NewAppGardenUserEventImpl(IProxyAppGarden appGarden, IProxyPlatUser tenant, IProxyPlatUser newUser) {
        super(appGarden, tenant, newUser);
        storeFields();
    }

    /**
     * Deserialization constructor.
     *
     * @param args the binary form of the arguments
     */
    public NewAppGardenUserEventImpl(byte[] args, eventCode code, IJMSFrameParser parser) {
        super(args, code);
        // Reads eventArgs right after super(args, code), so it relies on the superclass
        // constructor having filled eventArgs from the bytes; each cast assumes toProxy returns
        // the interface matching the ProxyObjType passed to it.
        appGarden = (IProxyAppGarden) IotEventImpl.toProxy(IotEventImpl.arg(eventArgs, "appGarden"),
                ProxyObjType.appGarden, parser);
        tenant = (IProxyPlatUser) IotEventImpl.toProxy(IotEventImpl.arg(eventArgs, "tenant"),
                ProxyObjType.platUser, parser);
        newUser = (IProxyPlatUser) IotEventImpl.toProxy(IotEventImpl.arg(eventArgs, "newUser"),
                ProxyObjType.platUser, parser);
    }

    private void storeFields() {
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        IotEventImpl.addArg(args, "appGarden", IotEventImpl.proxyXml(appGarden));
        IotEventImpl.addArg(args, "tenant", IotEventImpl.proxyXml(tenant));
        IotEventImpl.addArg(args, "newUser", IotEventImpl.proxyXml(newUser));
        eventArgs = args;
        // binArgs must be set before serialize(), which builds payload from it.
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
