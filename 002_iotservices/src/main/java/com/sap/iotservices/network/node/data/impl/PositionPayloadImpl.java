/*
 * Converts a 3D position between its x, y and z fields, a 12-byte binary payload and the XML
 * position element. refreshPayload and parsePayload keep payload and the fields in step, parse
 * builds an instance from XML and fillXMLFrame writes the coordinates back.
 */
package com.sap.iotservices.network.node.data.impl;

import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.network.node.data.PositionPayload;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;
import com.sap.iotservices.xsd.frame.PositionElemDocument;
import com.sap.iotservices.xsd.frame.PositionElement;

import java.nio.ByteBuffer;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Position payload. Binary form: x, y and z as 4-byte floats.
 */
public class PositionPayloadImpl extends PositionPayload {

    /**
     * Three floats of 4 bytes each, 12 bytes.
     */
    private static final int LEN = 3 * 4;

    public PositionPayloadImpl(float x, float y, float z) {
        super(x, y, z);
        // Encodes at once so the payload matches the coordinates from the start.
        refreshPayload();
    }

    /**
     * Deserialization constructor.
     *
     * @throws IllegalArgumentException for fewer than 12 bytes
     */
    public PositionPayloadImpl(byte[] content) {
        super(content);
    }

    /**
     * @param xml the payload element of a frame
     * @throws JMSFrameValidationException when xml is no position
     */
    public static PositionPayloadImpl parse(XmlObject xml) {
        try {
            // Parsed again from text so the factory reads it as a position; other XML raises
            // XmlException.
            PositionElement pos = PositionElement.Factory.parse(xml.xmlText());
            return new PositionPayloadImpl(pos.getCoordX(), pos.getCoordY(), pos.getCoordZ());
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Not a position: " + xml.xmlText(), e);
        }
    }

    @Override
    public void refreshPayload() {
        // ByteBuffer writes in big-endian order by default, and parsePayload reads in the same
        // order.
        payload = ByteBuffer.allocate(LEN).putFloat(x).putFloat(y).putFloat(z).array();
    }

    @Override
    public void parsePayload() {
        // A payload shorter than 12 bytes is rejected before reading; bytes past the twelfth are
        // ignored.
        if (payload.length < LEN)
            throw new IllegalArgumentException("A position needs " + LEN + " bytes");
        ByteBuffer buf = ByteBuffer.wrap(payload);
        x = buf.getFloat();
        y = buf.getFloat();
        z = buf.getFloat();
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        PositionElemDocument doc = PositionElemDocument.Factory.newInstance();
        PositionElement pos = doc.addNewPositionElem();
        pos.setCoordX(x);
        pos.setCoordY(y);
        pos.setCoordZ(z);
        return doc;
    }
}
