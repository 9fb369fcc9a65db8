package com.sap.iotservices.queues.frames.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.xsd.DataType;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

/**
 * Binary and XML building blocks shared by the frame, header and payload implementations.
 * Numbers are fixed-width big-endian; strings (UTF-8) and byte arrays are prefixed by their length
 * as a 4-byte int, -1 standing for null; a date is its milliseconds as 8 bytes, Long.MIN_VALUE
 * standing for null.
 */
public final class FrameCodec {

    /**
     * Long.MIN_VALUE marks null, so every real date, including 0 and earlier times, round-trips.
     */
    private static final long NULL_DATE = Long.MIN_VALUE;

    private FrameCodec() {
    }

    /**
     * @return the encoded size of the string, length prefix included
     */
    public static int sizeOf(String s) {
        // Counted in UTF-8 bytes, not chars: "héllo" takes 6 bytes plus the 4-byte prefix, 10 in
        // all.
        return sizeOf(s == null ? null : s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * @return the encoded size of the array, length prefix included
     */
    public static int sizeOf(byte[] b) {
        // The 4-byte prefix is counted even for null.
        return 4 + (b == null ? 0 : b.length);
    }

    public static void putString(ByteBuffer buf, String s) {
        putBytes(buf, s == null ? null : s.getBytes(StandardCharsets.UTF_8));
    }

    public static String getString(ByteBuffer buf) {
        byte[] b = getBytes(buf);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    public static void putBytes(ByteBuffer buf, byte[] b) {
        if (b == null) {
            // -1 marks null, as distinct from 0 for an empty array.
            buf.putInt(-1);
        } else {
            buf.putInt(b.length);
            buf.put(b);
        }
    }

    /**
     * Reads a length-prefixed array; a declared length beyond the remaining bytes is refused.
     */
    public static byte[] getBytes(ByteBuffer buf) {
        int len = buf.getInt();
        // Any negative length is read as null, not only -1.
        if (len < 0)
            return null;
        // The length is checked before allocating, so a corrupt length cannot allocate more than
        // the buffer holds.
        if (len > buf.remaining())
            throw new IllegalArgumentException("Declared length " + len + " exceeds the " + buf.remaining()
                    + " remaining bytes");
        byte[] b = new byte[len];
        buf.get(b);
        return b;
    }

    public static void putDate(ByteBuffer buf, Date d) {
        buf.putLong(d == null ? NULL_DATE : d.getTime());
    }

    public static Date getDate(ByteBuffer buf) {
        long t = buf.getLong();
        return t == NULL_DATE ? null : new Date(t);
    }

    /**
     * A value travels as its bytes when it is a byte array, else as the UTF-8 bytes of its text.
     */
    public static byte[] valueToBytes(Object value) {
        if (value == null)
            return null;
        if (value instanceof byte[])
            return (byte[]) value;
        // Other values travel as their toString text, e.g. a Float 21.5 as "21.5".
        return value.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Inverse of {@link #valueToBytes(Object)}: binary data types keep the bytes, the others are
     * read back from their text with {@link #toValue(String, WSNdataType)}.
     */
    public static Object bytesToValue(byte[] bytes, WSNdataType type) {
        if (bytes == null)
            return null;
        // Binary types skip the text conversion, so their bytes come back unchanged.
        if (type != null && type.isBinary())
            return bytes;
        return toValue(new String(bytes, StandardCharsets.UTF_8), type);
    }

    /**
     * Turns the text of a value into the Java class of its data type (e.g. "21.5" of Single_prec
     * into a Float, "1" or "true" of BOOLEAN into true). Text that does not fit the class, and data
     * types of other classes, stay as the text.
     */
    public static Object toValue(String text, WSNdataType type) {
        if (text == null || type == null || type.getTypeClass() == null)
            return text;
        Class<?> clazz = type.getTypeClass();
        // Numbers and booleans are read trimmed. A Character takes the untrimmed text, so a
        // leading space is kept.
        String s = text.trim();
        try {
            if (clazz == Boolean.class)
                return "1".equals(s) || Boolean.parseBoolean(s);
            if (clazz == Character.class)
                return text.isEmpty() ? text : text.charAt(0);
            if (Number.class.isAssignableFrom(clazz)) {
                // BigDecimal also accepts forms like "1e3". Narrowing drops the fraction and high
                // bits: "21.7" as an Integer gives 21, and "300" as a Byte gives 44.
                BigDecimal d = new BigDecimal(s);
                if (clazz == Byte.class)
                    return d.byteValue();
                if (clazz == Short.class)
                    return d.shortValue();
                if (clazz == Integer.class)
                    return d.intValue();
                if (clazz == Long.class)
                    return d.longValue();
                if (clazz == Float.class)
                    return d.floatValue();
                if (clazz == Double.class)
                    return d.doubleValue();
            }
        } catch (NumberFormatException e) {
            // Text that is not a number, e.g. "abc", stays a String.
            return text;
        }
        // Number classes other than the six above, and any other class, keep the text.
        return text;
    }

    /**
     * @return the schema data type of the same name, UNKNOWN for none
     */
    public static DataType.Enum toXmlType(WSNdataType type) {
        // Types are matched by constant name. A type with no schema constant of that name becomes
        // UNKNOWN.
        DataType.Enum t = type == null ? null : DataType.Enum.forString(type.name());
        return t == null ? DataType.UNKNOWN : t;
    }

    public static WSNdataType fromXmlType(DataType.Enum type) {
        return type == null ? WSNdataType.UNKNOWN : WSNdataType.getWSNdataType(type.toString());
    }

    /**
     * Adds a payloadElem element of the given concrete payload type (written with its xsi:type),
     * for the payload types that have no element of their own among the frame's payload elements.
     *
     * @return the added element, of the given type
     */
    public static XmlObject addTypedPayloadElem(PayloadElemDocument doc, SchemaType type) {
        // Further content must go through the returned object, which carries the substituted type.
        return doc.addNewPayloadElem().substitute(PayloadElemDocument.type.getDocumentElementName(), type);
    }
}
