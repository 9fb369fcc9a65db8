package com.sap.iotservices.queues.frames;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.util.Arrays;

public abstract class Payload{

    protected byte[] payload;
    protected String key="";
    protected String xmlPayload;
    
    protected Payload(){}
    
    /**
     * A null or empty content skips parsePayload and leaves the payload as given.
     */
    public Payload(byte[] content) throws RuntimeException{
        this.payload = content;
        if(payload == null || payload.length <= 0){
            return;
        }
        try {
            parsePayload();
        }
        catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Copy ctor
     * @param other object  to copy
     * @throws RuntimeException throw in case of copy error
     */
    public Payload(Payload other) throws RuntimeException{
        // copy key
        if(other.key != null) {
            // key and xmlPayload are copied only when set in other; a null key in other leaves
            // this key as "".
            this.key = new String(other.key);
        }
        // copy xml payload
        if(other.xmlPayload != null) {
            this.xmlPayload = new String(other.xmlPayload);
        }
        // With no payload bytes the copy keeps payload null and skips parsing.
        if(other.payload == null || other.payload.length <= 0){
            return;
        }
        
        // A fresh array, so later changes to either object's bytes do not affect the other.
        this.payload = new byte[other.payload.length];
        // copy payload data
        System.arraycopy(other.payload, 0, this.payload, 0, other.payload.length);
        try {
            // Parsing runs again on the copy so subclass fields match the copied bytes.
            this.parsePayload();
        }
        catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
        return;
        
    }

    
/**
 * Rebuild the payload in order for it to match the updated object
 */
public void refreshPayload(){
    
}
/**
 * 
 * @return the payload type
 */
public payloadType getPayloadType(){
    return payloadType.rawPay;
}
/**
 * 
 * @return the raw payload
 */
public byte[] getPayload() {
    return payload;
}
/**
 * sets the current payload to be a byte array
 * @param payload
 */
public void setPayload(byte[] payload) {
    this.payload = payload;
}

/**
 * 
 * @return length of the raw payload (byte array)
 */
@JsonIgnore
public long getLength() {
    if(payload!=null)
        return payload.length;
    else 
        return 0;
}
/**
 * key that is associated with the current payload
 *  
 * @return registered key
 */
public String getKey() {
    return key;
}
/**
 * Configure the payload with a key
 * @param key
 */
public void setKey(String key) {
    this.key = key;
}
/**
 * 
 * @return String representation of the payload
 */
public String getXMLPayload() {
    return xmlPayload;
}
/**
 * 
 * @param xmlPayload
 */
public void setXMLPayload(String xmlPayload) {
    this.xmlPayload = xmlPayload;
}
/**
 * parses the byte array 'payload' into element
 * @throws InstantiationException
 */
public void parsePayload() throws InstantiationException{
}

/**
 * Serilizes this object into the received frame.
 * This is called in order to get the byte mapping of this object.
 *
 * @param frame the frame to serialize into
 * @return the serialized document
 */
public abstract PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame);

    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof Payload)) {
            return false;
        }
        else {
            Payload other = (Payload)o;
            // Key comparison ignores case, but hashCode hashes the key with case, so keys
            // differing only in case give equal objects with different hash codes. Throws if this
            // key is null.
            return Arrays.equals(this.payload, other.payload) && this.key.equalsIgnoreCase(other.key);
        }
    }

    @Override
    public int hashCode() {
        // Same byte content gives the same hash.
        int result = payload != null ? Arrays.hashCode(payload) : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }
}
