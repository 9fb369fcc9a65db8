/*
 * Holds an object id: a low–high pair, three optional values (low threshold, high threshold,
 * minimum delta) each with a meaning, and active and enabled flags. getBytes and decode are
 * inverse layouts that work at the buffer position, so several ids can lie back to back in a node
 * configuration payload. getXML and parse handle the XML form, which carries no meanings. The copy
 * constructor and cloneObjIdList build copies from any ObjectId.
 */
package com.sap.iotservices.network.node.impl;

import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.queues.frames.impl.FrameCodec;
import com.sap.iotservices.xsd.network.addressing.Obj;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Object id with its binary and XML forms. Binary form: low and high (4 bytes each), flags (1
 * byte: 0x01 active, 0x02 enabled), then for the low threshold, the high threshold and the minimum
 * delta in turn the meaning code (1 byte) and the value as length-prefixed bytes.
 */
public class ObjectIdImpl extends ObjectId {

    private static final long serialVersionUID = 1L;

    /**
     * Bits of the flag byte; an id that is both active and enabled writes 0x03.
     */
    private static final int ACTIVE_FLAG = 0x01;
    private static final int ENABLED_FLAG = 0x02;

    /**
     * For deserialization.
     */
    public ObjectIdImpl() {
        super();
    }

    public ObjectIdImpl(Integer low, Integer high) {
        super(low, high);
    }

    /**
     * Copy constructor: copies the values and their meanings.
     */
    public ObjectIdImpl(ObjectId other) {
        super(other.getLow(), other.getHigh());
        // Only the RESET meaning is carried over, as the setter's boolean; any other meaning is
        // passed as false and left to the setter.
        setLowthreshold(other.getLowthreshold(), other.getLowThresholdDefined() == ValueMeaning.RESET);
        setHighthreshold(other.getHighthreshold(), other.getHighThresholdDefined() == ValueMeaning.RESET);
        setMinDelta(other.getMinDelta(), other.getMinDeltaDefined() == ValueMeaning.RESET);
        // These fields have no setters used here, so they are assigned directly.
        this.measureSize = other.getMeasureSize();
        this.active = other.isActive();
        this.enabled = other.isEnabled();
    }

    /**
     * @return a list of copies, null for null
     */
    public static List<ObjectId> cloneObjIdList(List<ObjectId> list) {
        if (list == null)
            return null;
        List<ObjectId> copy = new ArrayList<ObjectId>(list.size());
        for (ObjectId obj : list)
            copy.add(obj == null ? null : new ObjectIdImpl(obj));
        return copy;
    }

    /**
     * Decodes the binary form at the buffer position.
     */
    public static ObjectIdImpl decode(ByteBuffer buf) {
        // Java evaluates arguments left to right, so the first int read is low and the second is
        // high, matching getBytes.
        ObjectIdImpl obj = new ObjectIdImpl(buf.getInt(), buf.getInt());
        // Sign-extended, but only the two low bits are tested.
        int flags = buf.get();
        ValueMeaning lowMeaning = ValueMeaning.convert(buf.get());
        // Each meaning byte comes before its value bytes, read in the order low threshold, high
        // threshold, delta, as getBytes writes them.
        obj.setLowthreshold(FrameCodec.getBytes(buf), lowMeaning == ValueMeaning.RESET);
        ValueMeaning highMeaning = ValueMeaning.convert(buf.get());
        obj.setHighthreshold(FrameCodec.getBytes(buf), highMeaning == ValueMeaning.RESET);
        ValueMeaning deltaMeaning = ValueMeaning.convert(buf.get());
        obj.setMinDelta(FrameCodec.getBytes(buf), deltaMeaning == ValueMeaning.RESET);
        // The flags are applied after the setters, so the setters cannot override them.
        obj.active = (flags & ACTIVE_FLAG) != 0;
        obj.enabled = (flags & ENABLED_FLAG) != 0;
        return obj;
    }

    /**
     * Decodes the XML form.
     */
    public static ObjectIdImpl parse(Obj xml) {
        ObjectIdImpl obj = new ObjectIdImpl(xml.getIdLow(), xml.getIdHigh());
        // The XML has no meanings, so the one-argument setters are used.
        obj.setLowthreshold(xml.getLowthresh());
        obj.setHighthreshold(xml.getHighThresh());
        obj.setMinDelta(xml.getDelta());
        // Set only when present; otherwise the constructor's defaults stay.
        if (xml.isSetActive())
            obj.active = xml.getActive();
        if (xml.isSetEnabled())
            obj.enabled = xml.getEnabled();
        return obj;
    }

    @Override
    public byte[] getBytes() {
        // 4 each for low and high, 1 for the flags, 3 for the meaning codes, then the sizes
        // FrameCodec gives for the three values.
        ByteBuffer buf = ByteBuffer.allocate(4 + 4 + 1 + 3 + FrameCodec.sizeOf(lowthreshold)
                + FrameCodec.sizeOf(highthreshold) + FrameCodec.sizeOf(minDelta));
        buf.putInt(low).putInt(high);
        buf.put((byte) ((active ? ACTIVE_FLAG : 0) | (enabled ? ENABLED_FLAG : 0)));
        buf.put(lowThresholdDefined.getCode());
        FrameCodec.putBytes(buf, lowthreshold);
        buf.put(highThresholdDefined.getCode());
        FrameCodec.putBytes(buf, highthreshold);
        buf.put(minDeltaDefined.getCode());
        FrameCodec.putBytes(buf, minDelta);
        return buf.array();
    }

    @Override
    public Obj getXML() {
        Obj xml = Obj.Factory.newInstance();
        xml.setIdLow(low);
        xml.setIdHigh(high);
        xml.setActive(active);
        xml.setEnabled(enabled);
        // Null values are left out of the XML; parse then passes whatever the getters return for
        // the missing elements.
        if (lowthreshold != null)
            xml.setLowthresh(lowthreshold);
        if (highthreshold != null)
            xml.setHighThresh(highthreshold);
        if (minDelta != null)
            xml.setDelta(minDelta);
        return xml;
    }
}
