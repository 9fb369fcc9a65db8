/*
 * Holds a batch of parsed measures as two lists, headers and measurePayloads, matched by index,
 * and keeps them in step with the binary payload. Building from lists encodes at once through
 * refreshPayload. parsePayload goes the other way and rebuilds both lists from payload, turning
 * truncated or malformed bytes into IllegalArgumentException. fillXMLFrame writes the same lists
 * as a parsedMeasBatch element, with one MeasureBatch per index.
 */
package com.sap.iotservices.network.node.data.impl;

import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.network.node.data.ParsedMeasurePayload;
import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.queues.frames.WSNDataHeader;
import com.sap.iotservices.queues.frames.impl.FrameCodec;
import com.sap.iotservices.queues.frames.impl.WSNDataHeaderImpl;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.MeasureBatch;
import com.sap.iotservices.xsd.frame.ParsedMeasBatch;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Batch of parsed measures, each with its own data header. Binary form: the number of measures (4
 * bytes), then per measure its data header and its parsed measure payload, each as length-prefixed
 * bytes.
 */
public class ParsedMeasurePayloadBatchImpl extends Payload {

    /**
     * Entry i describes measurePayloads entry i; the loops run to headers.size(), so
     * measurePayloads needs at least as many entries.
     */
    protected List<WSNDataHeader> headers;
    protected List<ParsedMeasurePayload> measurePayloads;

    /**
     * @param headers the data header of each measure
     * @param measurePayloads the measures, index for index with the headers
     */
    public ParsedMeasurePayloadBatchImpl(List<WSNDataHeader> headers, List<ParsedMeasurePayload> measurePayloads) {
        this.headers = headers;
        this.measurePayloads = measurePayloads;
        // Encodes at once so payload matches the lists handed in.
        refreshPayload();
    }

    /**
     * Deserialization constructor.
     *
     * @throws IllegalArgumentException for bytes that do not hold a batch
     */
    public ParsedMeasurePayloadBatchImpl(byte[] content) {
        super(content);
    }

    public List<WSNDataHeader> getHeaders() {
        return headers;
    }

    public List<ParsedMeasurePayload> getMeasurePayloads() {
        return measurePayloads;
    }

    @Override
    public payloadType getPayloadType() {
        return payloadType.parsedMeasureBatch;
    }

    @Override
    public void refreshPayload() {
        List<byte[]> parts = new ArrayList<byte[]>();
        // Four bytes for the leading count, then the length-prefixed size of each header and
        // measure. With empty lists the payload is just the count 0 in 4 bytes.
        int size = 4;
        for (int i = 0; i < headers.size(); i++) {
            byte[] h = headers.get(i).toByteArray();
            // The measure's own bytes are refreshed first, so the batch copies its current state.
            measurePayloads.get(i).refreshPayload();
            byte[] p = measurePayloads.get(i).getPayload();
            parts.add(h);
            parts.add(p);
            size += FrameCodec.sizeOf(h) + FrameCodec.sizeOf(p);
        }
        ByteBuffer buf = ByteBuffer.allocate(size);
        // The parts alternate header and measure in index order, which is the order parsePayload
        // reads them back.
        buf.putInt(headers.size());
        for (byte[] part : parts)
            FrameCodec.putBytes(buf, part);
        payload = buf.array();
    }

    @Override
    public void parsePayload() {
        ByteBuffer buf = ByteBuffer.wrap(payload);
        try {
            int count = buf.getInt();
            // A negative count, or one larger than the bytes left, is rejected before it sizes the
            // lists; for example, a count of 1000 with 12 bytes remaining fails here.
            if (count < 0 || count > buf.remaining())
                throw new IllegalArgumentException("Bad batch size " + count);
            headers = new ArrayList<WSNDataHeader>(count);
            measurePayloads = new ArrayList<ParsedMeasurePayload>(count);
            for (int i = 0; i < count; i++) {
                byte[] header = FrameCodec.getBytes(buf);
                byte[] measure = FrameCodec.getBytes(buf);
                // A null from FrameCodec.getBytes for either part rejects the entry instead of
                // building a header or measure from it.
                if (header == null || measure == null)
                    throw new IllegalArgumentException("Batch entry " + i + " lacks its header or measure");
                headers.add(new WSNDataHeaderImpl(header));
                measurePayloads.add(new ParsedMeasurePayloadImpl(measure));
            }
        } catch (BufferUnderflowException e) {
            // Running out of bytes in the middle of an entry is reported with the same exception
            // type as the other format errors.
            throw new IllegalArgumentException("Truncated batch", e);
        }
    }

    /**
     * Written as payloadElem of type parsedMeasBatch, the schema having no element of its own for it.
     */
    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The frame argument is not used; a fresh document is built and returned.
        PayloadElemDocument doc = PayloadElemDocument.Factory.newInstance();
        ParsedMeasBatch batch = (ParsedMeasBatch) FrameCodec.addTypedPayloadElem(doc, ParsedMeasBatch.type);
        // batchSize is headers.size(), the same count that is written first in the binary form.
        batch.setBatchSize(headers.size());
        for (int i = 0; i < headers.size(); i++) {
            MeasureBatch mb = batch.addNewMeasureBatch();
            WSNDataHeaderImpl.fillXML(mb.addNewDataHeader(), headers.get(i));
            ParsedMeasurePayloadImpl.fillXML(mb.addNewParsedMeasure(), measurePayloads.get(i).getMeasure());
        }
        return doc;
    }
}
