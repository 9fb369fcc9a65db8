package com.sap.iotservices.queues.frames.impl;

import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

/**
 * Raw payload: bytes of no known structure (e.g. a data report still to be parsed).
 */
public class PayloadImpl extends Payload {

    /**
     * The bytes are only kept by the base class; fillXMLFrame never writes them to XML.
     */
    public PayloadImpl(byte[] content) {
        super(content);
    }

    public PayloadImpl(PayloadImpl other) {
        super(other);
    }

    /**
     * The schema's plain payload element has no content, so the raw bytes are not written to XML.
     */
    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // Only an empty payload element is built and frame is not changed, unlike the header
        // classes, which set their element on it.
        PayloadElemDocument doc = PayloadElemDocument.Factory.newInstance();
        doc.addNewPayloadElem();
        return doc;
    }
}
