/*
 * Converts one measure between three forms: the in-memory measure, the binary payload and the XML
 * parsed-measure element. refreshPayload encodes the measure into payload and parsePayload
 * rebuilds the measure from payload, so refreshPayload has to be called after the measure changes;
 * the constructor from a measure does this once. parse and toMeasure go from XML to a measure,
 * while fillXML and fillXMLFrame go back, sending each value to val, binVal or textVal by its
 * inner type and data type. FrameCodec does the per-value byte, string and type conversion on both
 * paths.
 */
package com.sap.iotservices.network.node.data.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.ParsedMeasurePayload;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.queues.frames.impl.FrameCodec;
import com.sap.iotservices.xsd.frame.BinValType;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.ParsedMeas;
import com.sap.iotservices.xsd.frame.ParsedMeasElemDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;
import com.sap.iotservices.xsd.frame.TextValType;
import com.sap.iotservices.xsd.frame.ValType;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Payload of one parsed measure. Binary form: the start and arrival times (8 bytes each), the
 * number of values (4 bytes), then per value its data type code (4 bytes, Integer.MIN_VALUE for a
 * missing value), its precision (4 bytes), its unit and its name as length-prefixed strings and the
 * value as length-prefixed bytes (see {@link FrameCodec#valueToBytes(Object)}). An empty payload
 * stands for no measure.
 * <p>
 * In XML the numeric values are written as val, the binary ones as binVal and the others as
 * textVal; the schema orders them in this sequence, so a measure that mixes them comes back in this
 * order.
 */
public class ParsedMeasurePayloadImpl extends ParsedMeasurePayload {

    /**
     * Type code written in place of a null value; parsePayload checks for it before any data type
     * lookup and puts a null entry back, so null slots in the value list survive the round trip.
     */
    private static final int NO_VALUE = Integer.MIN_VALUE;

    public ParsedMeasurePayloadImpl(Measure measure) {
        super(measure);
        // Encodes at once so the payload matches the measure from the start.
        refreshPayload();
    }

    /**
     * Deserialization constructor.
     *
     * @throws IllegalArgumentException for bytes that do not hold a measure
     */
    public ParsedMeasurePayloadImpl(byte[] content) {
        super(content);
    }

    /**
     * @param xml the payload element of a frame
     * @throws JMSFrameValidationException when xml is no parsed measure
     */
    public static ParsedMeasurePayloadImpl parse(XmlObject xml) {
        try {
            // The element is parsed again from its text so ParsedMeas.Factory reads it as a parsed
            // measure; text that is not one raises XmlException, which is rethrown as a frame
            // validation error that carries the text.
            return new ParsedMeasurePayloadImpl(toMeasure(ParsedMeas.Factory.parse(xml.xmlText())));
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Not a parsed measure: " + xml.xmlText(), e);
        }
    }

    private static Measure toMeasure(ParsedMeas xml) {
        // The values are appended grouped by element kind (val, then textVal, then binVal), so a
        // measure that mixed kinds comes back with its values in that grouped order.
        List<Value<?>> values = new ArrayList<Value<?>>();
        for (ValType v : xml.getValList()) {
            WSNdataType type = FrameCodec.fromXmlType(v.getContentType());
            // The decimal is turned into text and converted by FrameCodec.toValue to the type
            // named by the content type, the same path text values take below.
            Value<Object> value = new Value<Object>(FrameCodec.toValue(v.getBigDecimalValue().toString(), type),
                    v.getUom(), type, v.getName());
            // Precision is set only when the element carries one; otherwise the Value keeps its
            // own default.
            if (v.isSetPrec())
                value.setPrecision(v.getPrec());
            values.add(value);
        }
        for (TextValType v : xml.getTextValList()) {
            WSNdataType type = FrameCodec.fromXmlType(v.getContentType());
            values.add(new Value<Object>(FrameCodec.toValue(v.getStringValue(), type), v.getUom(), type, v.getName()));
        }
        for (BinValType v : xml.getBinValList()) {
            // Binary values keep the raw byte array; no conversion is applied.
            values.add(new Value<Object>(v.getByteArrayValue(), v.getUom(), FrameCodec.fromXmlType(v.getContentType()),
                    v.getName()));
        }
        return new MeasureImpl(values);
    }

    /**
     * Writes the values of the measure into the XML parsed measure.
     */
    public static void fillXML(ParsedMeas xml, Measure m) {
        // A null measure leaves the XML element without values.
        if (m == null)
            return;
        // Indexed in step with getValueAtIndex, so numbers[i] belongs to the value at index i.
        BigDecimal[] numbers = m.getNumericValueArray();
        for (int i = 0; i < m.getRank(); i++) {
            Value<?> v = m.getValueAtIndex(i);
            if (v == null)
                continue;
            // A missing data type becomes UNKNOWN and a missing unit becomes the empty string, so
            // every element gets a content type and a uom.
            WSNdataType type = v.getDataType() == null ? WSNdataType.UNKNOWN : v.getDataType();
            String uom = v.getMeasureUnit() == null ? "" : v.getMeasureUnit();
            // A byte array is tested first, so raw bytes always go to binVal whatever their data
            // type.
            if (v.getInnerMeasure() instanceof byte[]) {
                BinValType bin = xml.addNewBinVal();
                bin.setByteArrayValue((byte[]) v.getInnerMeasure());
                bin.setUom(uom);
                bin.setContentType(FrameCodec.toXmlType(type));
                if (v.getMeasureName() != null)
                    bin.setName(v.getMeasureName());
            } else if (type.isNumber() && numbers[i] != null) {
                // Reached only for a numeric type whose numbers entry is not null; a numeric type
                // with a null entry falls through to textVal.
                ValType val = xml.addNewVal();
                val.setBigDecimalValue(numbers[i]);
                val.setUom(uom);
                val.setContentType(FrameCodec.toXmlType(type));
                // A negative precision writes no prec attribute; for example, precision -1 omits
                // it, and 2 writes prec 2.
                if (v.getPrecision() >= 0)
                    val.setPrec(v.getPrecision());
                if (v.getMeasureName() != null)
                    val.setName(v.getMeasureName());
            } else {
                TextValType text = xml.addNewTextVal();
                // A null inner value is written as the empty string, so each textVal element has
                // text.
                text.setStringValue(v.getInnerMeasure() == null ? "" : v.getInnerMeasure().toString());
                text.setUom(uom);
                text.setContentType(FrameCodec.toXmlType(type));
                if (v.getMeasureName() != null)
                    text.setName(v.getMeasureName());
            }
        }
    }

    @Override
    public void refreshPayload() {
        // No measure is encoded as zero bytes.
        if (measure == null) {
            payload = new byte[0];
            return;
        }
        // A null value list is encoded the same as an empty one, with count 0.
        List<Value<?>> values = measure.getValues() == null ? new ArrayList<Value<?>>() : measure.getValues();
        List<byte[]> encoded = new ArrayList<byte[]>(values.size());
        // Header size: two 8-byte dates plus the 4-byte value count, 20 bytes.
        int size = 8 + 8 + 4;
        for (Value<?> v : values) {
            // Each value is encoded once and kept in encoded, so the size computed here and the
            // bytes written below come from the same array.
            byte[] b = v == null ? null : FrameCodec.valueToBytes(v.getInnerMeasure());
            encoded.add(b);
            // Per value: 4 for the type code, 4 for the precision, the value bytes, and the unit
            // and name strings; the fixed 8 covers the two strings that are written as null for a
            // null value.
            size += 4 + 4 + FrameCodec.sizeOf(b)
                    + (v == null ? 8 : FrameCodec.sizeOf(v.getMeasureUnit()) + FrameCodec.sizeOf(v.getMeasureName()));
        }
        // The buffer is sized exactly, so any mismatch between this size and the writes below
        // throws BufferOverflowException instead of leaving trailing bytes.
        ByteBuffer buf = ByteBuffer.allocate(size);
        FrameCodec.putDate(buf, measure.getStartTime());
        FrameCodec.putDate(buf, measure.getArrivalTime());
        buf.putInt(values.size());
        for (int i = 0; i < values.size(); i++) {
            Value<?> v = values.get(i);
            // A value whose data type is null is written with UNKNOWN's code, so it reads back as
            // UNKNOWN and not as a missing value.
            buf.putInt(v == null ? NO_VALUE : (v.getDataType() == null ? WSNdataType.UNKNOWN : v.getDataType()).getType());
            // A null value gets precision -1 as a filler; the reader skips it.
            buf.putInt(v == null ? -1 : v.getPrecision());
            FrameCodec.putString(buf, v == null ? null : v.getMeasureUnit());
            FrameCodec.putString(buf, v == null ? null : v.getMeasureName());
            FrameCodec.putBytes(buf, encoded.get(i));
        }
        payload = buf.array();
    }

    @Override
    public void parsePayload() {
        ByteBuffer buf = ByteBuffer.wrap(payload);
        try {
            Date start = FrameCodec.getDate(buf);
            Date arrival = FrameCodec.getDate(buf);
            int count = buf.getInt();
            // Every value record takes more than one byte, so a count larger than the bytes left
            // cannot be valid. Rejecting it here stops a corrupt count from sizing a huge list;
            // for example, a count of 1000 with 50 bytes left fails at once.
            if (count < 0 || count > buf.remaining())
                throw new IllegalArgumentException("Bad value count " + count);
            List<Value<?>> values = new ArrayList<Value<?>>(count);
            for (int i = 0; i < count; i++) {
                // All five fields are read before the missing-value check, so the buffer also
                // moves past the record of a null value.
                int code = buf.getInt();
                int precision = buf.getInt();
                String unit = FrameCodec.getString(buf);
                String name = FrameCodec.getString(buf);
                byte[] bytes = FrameCodec.getBytes(buf);
                if (code == NO_VALUE) {
                    values.add(null);
                    continue;
                }
                WSNdataType type = WSNdataType.getWSNdataType(code);
                // The bytes are decoded for the type read from the code, and the stored precision,
                // even -1, is set as it was written.
                Value<Object> v = new Value<Object>(FrameCodec.bytesToValue(bytes, type), unit, type, name);
                v.setPrecision(precision);
                values.add(v);
            }
            measure = new MeasureImpl(values);
            // The times are set after the measure is built, because the MeasureImpl constructor
            // takes only the values.
            measure.setStartTime(start);
            measure.setArrivalTime(arrival);
        } catch (BufferUnderflowException e) {
            // A payload that ends mid-record gives the same IllegalArgumentException as a bad
            // count.
            throw new IllegalArgumentException("Truncated parsed measure", e);
        }
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The frame argument is not used; the element is built from the measure alone.
        ParsedMeasElemDocument doc = ParsedMeasElemDocument.Factory.newInstance();
        fillXML(doc.addNewParsedMeasElem(), measure);
        return doc;
    }
}
