/*
 * Holds three per-transaction policy values: a timeout, a retry count and a never-expires flag.
 * The bean is written and read by Java externalization, mapped to XML by JAXB and rendered as JSON
 * by toString. The no-argument constructor and getDefault fill in the defaults, while the
 * three-argument constructor and the setters set values directly. equals and hashCode use the same
 * six fields, so equal instances hash alike.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Represents the control data element that embeds the different policy parameters
 * applied to this specific transaction (namely, retarget timeout, max number of retries and expiration flag).
 *
 */
@XmlRootElement(name = "ACSITransactionPolicy", namespace = "http://com.sap.iotservices.ws.endpoints.wrappers/")
public class ACSITransactionPolicy implements Serializable, Externalizable {

	/**
	 * A Logger object.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ACSITransactionPolicy.class);
	/**
	 * ObjectMapper from JSON to POJO and viceversa
	 */
	private static final ObjectMapper jsonMapper = new ObjectMapper();

	/**
	 * Kept for Serializable, while writeExternal and readExternal fix the actual stream layout.
	 */
	private static final long serialVersionUID = -2848575209466540963L;

	private long timeout;
	private int retries;
	private boolean neverExpires;


    /**
     * These instance constants have no getters, so Jackson leaves them out of the JSON; every
     * instance holds the same values, so their checks in equals and hashCode never tell two
     * objects apart.
     */
    private final long def_timeout = 7500;
    private final int def_retries = 5;
    private final boolean def_neverExpires = false;

	public ACSITransactionPolicy(){
        this.timeout = def_timeout;
        this.retries = def_retries;
        this.neverExpires = def_neverExpires;
	}

	/**
	 * The third argument is stored as neverExpires exactly as given, with no inversion.
	 */
	public ACSITransactionPolicy(long time, int ret, boolean expires){
		this.timeout = time;
		this.retries = ret;
		this.neverExpires = expires;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public boolean isNeverExpires() {
		return neverExpires;
	}

	public void setNeverExpires(boolean neverExpires) {
		this.neverExpires = neverExpires;
	}

	/**
	 * Each call builds a new instance (timeout 7500, retries 5, neverExpires false), so a caller
	 * can change its copy without affecting others.
	 */
	public static ACSITransactionPolicy getDefault(){
		ACSITransactionPolicy instance = new ACSITransactionPolicy();
		return instance;
	}

	@Override
	public String toString(){
		try {
			// Jackson reads the getters and yields a JSON object with timeout, retries and
			// neverExpires; on any mapping error it logs at debug and returns an empty string.
			String json = jsonMapper.writeValueAsString(this);
			return json;
		}
		catch(Exception e){
			LOGGER.debug("Exception building the json string for REST ws invocation.", e);
			return "";
		}
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Must read the same types in the same order that writeExternal writes them (long, int,
		// boolean), or the values shift and the stream misparses; externalization builds the
		// object through the public no-argument constructor before calling this.
		this.timeout = in.readLong();
		this.retries = in.readInt();
		this.neverExpires = in.readBoolean();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeLong(timeout);
		out.writeInt(retries);
		out.writeBoolean(neverExpires);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ACSITransactionPolicy)) return false;

		ACSITransactionPolicy that = (ACSITransactionPolicy) o;

		if (timeout != that.timeout) return false;
		if (retries != that.retries) return false;
		if (neverExpires != that.neverExpires) return false;
		if (def_timeout != that.def_timeout) return false;
		if (def_retries != that.def_retries) return false;
		if (def_neverExpires != that.def_neverExpires) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit timeout into 32 bits by XORing its high and low halves, then mixes in
		// each further field with the multiplier 31.
		int result = (int) (timeout ^ (timeout >>> 32));
		result = 31 * result + retries;
		result = 31 * result + (neverExpires ? 1 : 0);
		result = 31 * result + (int) (def_timeout ^ (def_timeout >>> 32));
		result = 31 * result + def_retries;
		result = 31 * result + (def_neverExpires ? 1 : 0);
		return result;
	}
}
