package com.sap.iotservices.network.node;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.exceptions.REUnimplementedMethod;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.xmlbeans.XmlObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Base representation of a node metric object. Provides methods to manage the metric associated with an objectId, 
 * like minimum and maximum values, minimum delta, the size in bytes when representing the metric on an ASN frame, etc.
 *
 */
@XmlRootElement(name = "ObjectId", namespace = "http://com.sap.iotservices.network.node/")
public class ObjectId implements Externalizable {
    
    /**
     * 
     * Defines the meaning of value: not defined, defined (set), or reset.
     *
     */
    public static enum ValueMeaning {
        NOT_DEF((byte)0),
        DEF((byte)1),
        RESET((byte)2);
        
        final byte code;
        private ValueMeaning(byte code) { this.code = code; }
        public byte getCode() { return code; }
        
        /**
         * 
         * Converts the provided byte representing a value meaning, to an enum declared in this class.
         * 
         * @param code - the byte representing a value meaning to be converted.
         * 
         * @return the enum representing the given code byte
         */
        public static ValueMeaning convert (byte code) {
            // Unknown codes fall back to NOT_DEF, so readExternal then skips the value bytes for
            // that field.
            for (ValueMeaning p : ValueMeaning.values()) {
                if (p.getCode() == code) { return p; }
            }
            return NOT_DEF;
        }
    }
    
    /* Logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(ObjectId.class);

    /* Json mapper */
    private static final ObjectMapper jsonMapper = new ObjectMapper();
    
    private static final long serialVersionUID = -4450790074988462233L;
    
    /* Minimum value */
    protected Integer low;
    /* Maximum value */
    protected Integer high;
    /* Minimum value itself */
    protected byte[] lowthreshold;
    /* Maximum value itself */
    protected byte[] highthreshold;
    /* Minimum delta before each new report */
    protected byte[] minDelta;
    
    @XmlAttribute
    protected ValueMeaning lowThresholdDefined = ValueMeaning.NOT_DEF;
    @XmlAttribute
    protected ValueMeaning  highThresholdDefined = ValueMeaning.NOT_DEF;
    @XmlAttribute
    protected ValueMeaning  minDeltaDefined = ValueMeaning.NOT_DEF;
    
    /* Whether the objectID is active or not */
    protected boolean active;
    /* The size in bytes when representing the metric on an ASN frame */
    protected int measureSize;
    /* Whether the measure is configured to enable or disable the upload of the measure to the IoT backend */
    protected boolean enabled;

    /**
     * 
     * Instantiates a new object id and sets some defaults.
     */
    public ObjectId(){
        this.low = 0;
        this.high = 0;
        this.lowthreshold = null;
        this.highthreshold = null;
        this.minDelta = null;
        this.active = true;
        this.measureSize = 0;
        this.enabled = true;
    }
    
    
    /**
     * 
     * Instantiates a new object id by using the provided input values, for the corresponding properties.
     * 
     * @param low - the minimum value high - the maximum value
     */
    protected ObjectId(Integer low, Integer high){
        // Runs the default constructor first so the other defaults (active, enabled, null arrays)
        // still apply.
        this();
        this.low = low;
        this.high = high;
    }
    
    
    public Integer getLow() { return low; }
    public void setLow(Integer low) { this.low = low; }

    public Integer getHigh() { return high; }
    public void setHigh(Integer high) { this.high = high; }

    public byte[] getLowthreshold() { 
    	if (lowthreshold!= null)
    		return lowthreshold.clone(); 
    	else return null;
    }
    
    public void setLowthreshold(byte[] lowthreshold) { 
    	setLowthreshold(lowthreshold, false); 
    }
    /**
     * The stored copy keeps later changes by the caller from reaching this object. Setting a value
     * also overwrites measureSize with its length, so the last of the three setters called decides
     * the size used when reading the stream back. With reset true the meaning becomes RESET even
     * when the array is null.
     */
    public void setLowthreshold(byte[] lowthreshold, boolean reset) { 
    	this.lowthreshold = lowthreshold != null ? lowthreshold.clone() : null;
    	if (lowthreshold != null) {
    		this.lowThresholdDefined = ValueMeaning.DEF;
    		this.measureSize = lowthreshold.length;
    	}else{
    		this.lowThresholdDefined = ValueMeaning.NOT_DEF;
    	}
    	if (reset) { this.lowThresholdDefined = ValueMeaning.RESET; }
    }
    
    public byte[] getHighthreshold() { 
    	if (highthreshold!= null)
    		return highthreshold.clone();
    	else return null;
    }
    
    public void setHighthreshold(byte[] highthreshold) { 
    	setHighthreshold(highthreshold, false);
    }
    public void setHighthreshold(byte[] highthreshold, boolean reset) { 
        this.highthreshold = highthreshold != null ? highthreshold.clone() : null;
        if (highthreshold != null) {
            this.highThresholdDefined = ValueMeaning.DEF;
            this.measureSize = highthreshold.length;
        } else {
            this.highThresholdDefined = ValueMeaning.NOT_DEF;
        }
        if (reset) { this.highThresholdDefined = ValueMeaning.RESET; }
    }
    
    public byte[] getMinDelta() { 
    	if (minDelta!= null)
    		return minDelta.clone();
    	else return null;
    }
    
    public void setMinDelta(byte[] mindelta) { 
    	setMinDelta(mindelta, false);
    }
    public void setMinDelta(byte[] mindelta, boolean reset) { 
        this.minDelta = mindelta != null ? mindelta.clone() : null;
        if (mindelta != null) {
            this.measureSize = mindelta.length;
            this.minDeltaDefined = ValueMeaning.DEF;
        } else {
            this.minDeltaDefined = ValueMeaning.NOT_DEF;
        }
        if (reset) { this.minDeltaDefined = ValueMeaning.RESET; }
    }
    
    public int getMeasureSize() { return measureSize; }
    public void setMeasureSize(int measureSize) { this.measureSize = measureSize; }

    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    
    public ValueMeaning getLowThresholdDefined() {
        return lowThresholdDefined;
    }

    public ValueMeaning getHighThresholdDefined() {
        return highThresholdDefined;
    }

    public ValueMeaning getMinDeltaDefined() {
        return minDeltaDefined;
    }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    
    /**
     * Threshold and delta arrays are shared with the other object, not cloned, and a null array in
     * the other object leaves this one's array as it was. Each defined flag is copied together with
     * its array.
     */
    public void copy(ObjectId another) {
        this.low = another.low;
        this.high = another.high;
        if (another.lowthreshold != null) { this.lowthreshold = another.lowthreshold; this.lowThresholdDefined = another.lowThresholdDefined; }
        if (another.highthreshold != null) { this.highthreshold = another.highthreshold; this.highThresholdDefined = another.highThresholdDefined; }
        if (another.minDelta != null) { this.minDelta = another.minDelta; this.minDeltaDefined = another.minDeltaDefined; }
        this.active = another.active;
        this.measureSize = another.measureSize;
        this.enabled = another.enabled;
    }

    /**
     * 
     * To be overridden by child objects. Base class returns the sum of low and high bytes in size.
     * 
     * @return the size in bytes required to represent a single object Id metric.
     */
    @JsonIgnore
    public static int getMinByteLen(){ return 8; }
    
    
    @Override
    public String toString() {
        // Any serialization failure is logged at debug level only and yields an empty string, so
        // callers never see an exception.
        try {
            return jsonMapper.writeValueAsString(this);
        } catch (Exception e) {
            LOGGER.debug("Exception building the json string for REST ws invocation.", e);
            return "";
        }
    }
    
    /**
     * Note that measureSize, active etc. are not checked (which is intended)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (obj instanceof ObjectId) {
            ObjectId other = (ObjectId) obj;
            if (!other.canEqual(this))
                return false;
            if (high == null) {
                if (other.high != null)
                    return false;
            } else if (!high.equals(other.high))
                return false;
            if (low == null) {
                if (other.low != null)
                    return false;
            } else if (!low.equals(other.low))
                return false;
            return true;
        }
        return false;
    }

    /**
     * Note that measureSize, active etc. are not used (which is intended)
     */
    @Override
    public int hashCode() {
        int result = (low != null ? low.hashCode() : 0);
        result = 31 * result + (high != null ? high.hashCode() : 0);
        return result;
    }

    public boolean canEqual(Object obj) {
        return obj instanceof ObjectId; 
    }

    /**
     * To be overridden by child objects. Provides a byte representation of this object Id.
     * 
     * @return the byte representation of this object id
     * 
     * @throws REUnimplementedMethod if this method is not overridden on child classes
     */
    @JsonIgnore
    public byte[] getBytes() {
        throw new REUnimplementedMethod("Please override getBytes() method in child class");
    }
    

    /**
     * To be overridden by child objects. Provides the XML representation of current objectId.
     * 
     * @return the XML representing current object id.
     * 
     * @throws REUnimplementedMethod if this method is not overridden on child classes
     */
    @JsonIgnore
    public XmlObject getXML() {
        throw new REUnimplementedMethod("Please override getXML() method in child class");
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        
        low = new Integer(in.readInt());
        high = new Integer(in.readInt());
        active = in.readBoolean();
        measureSize = in.readInt();
        enabled = in.readBoolean();
        
        // Each threshold and the delta are read back with measureSize bytes, so the stream
        // restores them correctly only when all present arrays have that length; writeExternal
        // writes each array at its own length.
        this.lowThresholdDefined = ValueMeaning.convert(in.readByte());
        if (this.lowThresholdDefined != ValueMeaning.NOT_DEF && in.readBoolean()) {
            lowthreshold = new byte[measureSize];
            in.read(lowthreshold);
        }
 
        this.highThresholdDefined = ValueMeaning.convert(in.readByte());
        if (this.highThresholdDefined != ValueMeaning.NOT_DEF && in.readBoolean()) {
            highthreshold = new byte[measureSize];
            in.read(highthreshold);
        }
 
        this.minDeltaDefined = ValueMeaning.convert(in.readByte());
        if (this.minDeltaDefined != ValueMeaning.NOT_DEF && in.readBoolean()) {
            minDelta = new byte[measureSize];
            in.read(minDelta);
        }
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        
        // Field order here must match readExternal exactly: low, high, active, measureSize,
        // enabled, then per value a meaning byte followed, when the meaning is not NOT_DEF, by
        // whether the array is there and its bytes. Unboxing throws NullPointerException if low
        // or high is null.
        out.writeInt(low);
        out.writeInt(high);
        out.writeBoolean(active);
        out.writeInt(measureSize);
        out.writeBoolean(enabled);
        
        out.writeByte(lowThresholdDefined.getCode());
        // A value set with reset may have no array.
        if (lowThresholdDefined != ValueMeaning.NOT_DEF) { out.writeBoolean(lowthreshold != null); if (lowthreshold != null) { out.write(lowthreshold); } }
        
        out.writeByte(highThresholdDefined.getCode());
        if (highThresholdDefined != ValueMeaning.NOT_DEF) { out.writeBoolean(highthreshold != null); if (highthreshold != null) { out.write(highthreshold); } }
        
        out.writeByte(minDeltaDefined.getCode());
        if (minDeltaDefined != ValueMeaning.NOT_DEF) { out.writeBoolean(minDelta != null); if (minDelta != null) { out.write(minDelta); } }
    }
}
