/*
 * Base for addresses that are just a string. Comparison, hashing, byte and text forms, and Java
 * externalization all work on the single addr field. JAXB binds addr as an XML attribute through
 * field access. Two instances of any subclasses are equal whenever their strings are equal. The
 * shared logger and Jackson mapper are there for subclasses.
 */
package com.sap.iotservices.network.addressing;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.addressing.IGenericAddress;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Just a textual identifier: All its comparison methods base upon String Compare
 *
 */
@XmlRootElement(name = "Tsap", namespace = "http://com.sap.iotservices.network.addressing/")
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class GenericAddress implements IGenericAddress, Externalizable {

    protected final static transient Logger LOGGER = LoggerFactory.getLogger(GenericAddress.class);

    /**
     * A single static mapper shared by every instance and subclass. NodeIdentifier.toString
     * serializes through it.
     */
    protected final static transient ObjectMapper jsonMapper = new ObjectMapper();

    private static final long serialVersionUID = 3822317378513047911L;
    @XmlAttribute
    protected String addr;

    public GenericAddress() {
        // The no-argument constructor starts from an empty string, not null, so getLength and
        // toString need no null handling for instances built this way.
        this.addr = "";
    }

    public GenericAddress(String addr) {
        super();
        this.addr = addr;
    }

    public GenericAddress(GenericAddress g) {
        super();
        this.addr = g.addr;
    }

    @JsonIgnore
    public int getLength() {
        // Counts String chars, not encoded bytes, so it can differ from toByteArray().length for
        // non-ASCII text.
        return addr == null ? 0 : addr.length();
    }

    public byte[] toByteArray() {
        if (addr == null)
            return null;
        // getBytes() with no argument encodes with the platform default charset, so the bytes for
        // non-ASCII text depend on the JVM's settings.
        byte[] res = addr.getBytes();
        return res == null ? null : Arrays.copyOf(res, res.length);
    }

    @Override
    public String toString() {
        return addr == null ? "" : addr;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Hashes only addr, matching equals, so equal addresses from different subclasses hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((addr == null) ? 0 : addr.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses instanceof rather than a class check, so, for example, two different GenericAddress
        // subclasses holding the same string compare equal.
        if (!(obj instanceof GenericAddress)) {
            return false;
        }
        GenericAddress other = (GenericAddress) obj;
        if (addr == null) {
            if (other.addr != null) {
                return false;
            }
        } else if (!addr.equals(other.addr)) {
            return false;
        }
        return true;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Always reads one UTF string, matching writeExternal, which always writes one.
        addr = in.readUTF();
    }

    /**
     * writeUTF fails with UTFDataFormatException when the modified UTF-8 form of addr is longer
     * than 65535 bytes.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // A null address is written as an empty string, so readExternal always finds one string.
        out.writeUTF(addr == null ? "" : addr);
    }

}
