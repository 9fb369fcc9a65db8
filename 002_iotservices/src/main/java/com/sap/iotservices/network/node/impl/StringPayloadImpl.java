package com.sap.iotservices.network.node.impl;

import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.network.node.StringPayload;
import com.sap.iotservices.queues.frames.impl.FrameCodec;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.charset.StandardCharsets;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Payload of one string; its binary form is the UTF-8 text.
 */
public class StringPayloadImpl extends StringPayload {

    public StringPayloadImpl(String arg) {
        super(arg);
    }

    public StringPayloadImpl(byte[] content) {
        super(content);
    }

    /**
     * @param xml the payload element of a frame
     * @throws JMSFrameValidationException when xml is no string payload
     */
    public static StringPayloadImpl parse(XmlObject xml) {
        try {
            // Reparses the element's text as the schema's StringPayload. Text that does not fit
            // gives an XmlException, which is rethrown as a JMSFrameValidationException.
            return new StringPayloadImpl(
                    com.sap.iotservices.xsd.frame.StringPayload.Factory.parse(xml.xmlText()).getString());
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Not a string payload: " + xml.xmlText(), e);
        }
    }

    @Override
    public void refreshPayload() {
        // A null string gives a null payload, not an empty one.
        payload = stringArg == null ? null : stringArg.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void parsePayload() {
        // Decodes with UTF-8, the charset refreshPayload writes.
        stringArg = new String(payload, StandardCharsets.UTF_8);
    }

    /**
     * Written as payloadElem of type stringPayload, the payload element the frame parser reads back.
     */
    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        PayloadElemDocument doc = PayloadElemDocument.Factory.newInstance();
        com.sap.iotservices.xsd.frame.StringPayload xml = (com.sap.iotservices.xsd.frame.StringPayload) FrameCodec
                .addTypedPayloadElem(doc, com.sap.iotservices.xsd.frame.StringPayload.type);
        // A null string is written as "" and so parses back as "", not null.
        xml.setString(stringArg == null ? "" : stringArg);
        return doc;
    }
}
