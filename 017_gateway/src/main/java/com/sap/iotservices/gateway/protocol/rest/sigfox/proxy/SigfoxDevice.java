/*
 * Describes one device as returned in a device listing: identity strings, numeric state and signal
 * values, a position, an optional nested Location, and token and contract details. Besides the
 * constructors and setters, fromJSONString fills it by walking the keys in a fixed order and
 * reading each one only if present. The numeric, boolean and nested reads are each wrapped, so a
 * bad value is logged and skipped. The string reads (id, name, type, pac, tokenType, contractId)
 * are not wrapped, so a failure there aborts the call, and the fields read before it stay set.
 * SigfoxDeviceData creates one instance per element of its data array.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "SigfoxDevice")
public class SigfoxDevice implements IProxyJSONSerializable {

	/**
	 * Message pieces placed around the field name and its raw value in every per-field parse error
	 * log.
	 */
	private static final String OF_RETURNED_DEVICE_OBJECT_VALUE_IS = " of returned Device object, value is ";
	private static final String EXCEPTION_WHILE_PARSING = "Exception while parsing ";
	private String id;
	private String name;
	private String type;
	/**
	 * last, activationTime and tokenEnd are read with getLong and hold the numbers exactly as
	 * given in the JSON; nothing here converts units.
	 */
	private long last;
	private int state;
	private double averageSnr;
	private double averageRssi;
	private double lat;
	private double lng;
	/**
	 * Null unless the input has a computedLocation object that parses. A failed nested parse
	 * leaves any earlier value in place.
	 */
	private Location computedLocation;
	private long activationTime;
	private String pac;
	private int freeMessages;
	private String tokenType;
	private String contractId;
	private long tokenEnd;
	private boolean preventRenewal;

	protected final static Logger LOGGER = LoggerFactory
			.getLogger(SigfoxDevice.class);

	public SigfoxDevice() {
		super();
	}

	/**
	 * Fills only the identity and status fields. Every other field keeps its default (null, 0, 0.0
	 * or false) until it is set or parsed.
	 */
	public SigfoxDevice(String id, String name, String type, long last,
			int state) {
		super();
		this.id = id;
		this.name = name;
		this.type = type;
		this.last = last;
		this.state = state;
	}

	@XmlElement(name = "id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@XmlElement(name = "name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlElement(name = "last")
	public long getLast() {
		return last;
	}

	public void setLast(long last) {
		this.last = last;
	}

	@XmlElement(name = "state")
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	@XmlElement(name = "averageSnr")
	public double getAverageSnr() {
		return averageSnr;
	}

	public void setAverageSnr(double averageSnr) {
		this.averageSnr = averageSnr;
	}

	@XmlElement(name = "averageRssi")
	public double getAverageRssi() {
		return averageRssi;
	}

	public void setAverageRssi(double averageRssi) {
		this.averageRssi = averageRssi;
	}

	@XmlElement(name = "lat")
	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	@XmlElement(name = "lng")
	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	@XmlElement(name = "computedLocation")
	public Location getComputedLocation() {
		return computedLocation;
	}

	public void setComputedLocation(Location computedLocation) {
		this.computedLocation = computedLocation;
	}

	@XmlElement(name = "activationTime")
	public long getActivationTime() {
		return activationTime;
	}

	public void setActivationTime(long activationTime) {
		this.activationTime = activationTime;
	}

	@XmlElement(name = "pac")
	public String getPac() {
		return pac;
	}

	public void setPac(String pac) {
		this.pac = pac;
	}

	@XmlElement(name = "freeMessages")
	public int getFreeMessages() {
		return freeMessages;
	}

	public void setFreeMessages(int freeMessages) {
		this.freeMessages = freeMessages;
	}

	@XmlElement(name = "tokenType")
	public String getTokenType() {
		return tokenType;
	}

	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	@XmlElement(name = "contractId")
	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	@XmlElement(name = "tokenEnd")
	public long getTokenEnd() {
		return tokenEnd;
	}

	public void setTokenEnd(long tokenEnd) {
		this.tokenEnd = tokenEnd;
	}

	@XmlElement(name = "preventRenewal")
	public boolean getPreventRenewal() {
		return preventRenewal;
	}

	public void setPreventRenewal(boolean preventRenewal) {
		this.preventRenewal = preventRenewal;
	}


	public String toJSONString() {
		return null;
	}

	public JSONObject toJSONObj() {
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Invalid JSON text throws from the constructor before anything is set. Keys that are
		// absent leave their field unchanged.
		JSONObject objFrom = new JSONObject(jsonStr);
		// One variable is reused as the current key, so each log message names the key that
		// failed.
		String field = null;
		field = "id";
		if (objFrom.has(field)) {
			// Not guarded: a JSONException here propagates to the caller, and the keys after it
			// are not read.
			setId(objFrom.getString(field));
		}
		field = "name";
		if (objFrom.has(field)) {
			setName(objFrom.getString(field));
		}
		field = "type";
		if (objFrom.has(field)) {
			setType(objFrom.getString(field));
		}
		field = "last";
		if (objFrom.has(field)) {
			try {
				setLast(objFrom.getLong(field));
			} catch (Exception e) {
				// The field keeps its previous value, and parsing moves on to the next key.
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "state";
		if (objFrom.has(field)) {
			try {
				setState(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "averageSnr";
		if (objFrom.has(field)) {
			try {
				setAverageSnr(objFrom.getDouble(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "averageRssi";
		if (objFrom.has(field)) {
			try {
				setAverageRssi(objFrom.getDouble(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "lat";
		if (objFrom.has(field)) {
			try {
				setLat(objFrom.getDouble(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "lng";
		if (objFrom.has(field)) {
			try {
				setLng(objFrom.getDouble(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "computedLocation";
		// The nested object is turned back into text and parsed by Location.fromJSONString, which
		// logs its own per-key failures. A value that is not an object makes getJSONObject throw
		// and lands in the catch below.
		if (objFrom.has(field)) {
			try {
				JSONObject loc = objFrom.getJSONObject(field);
				Location location = new Location();
				location.fromJSONString(loc.toString());
				setComputedLocation(location);
			} catch (Exception e) {
				// opt returns the raw value without throwing, so this log line works even when the
				// value is not a string.
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.opt(field), e);
			}
		}
		field = "activationTime";
		if (objFrom.has(field)) {
			try {
				setActivationTime(objFrom.getLong(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "pac";
		if (objFrom.has(field)) {
			// Like the other string keys, pac is read without a catch, so a failure here stops
			// parsing of freeMessages and every later key.
			setPac(objFrom.getString(field));
		}
		field = "freeMessages";
		if (objFrom.has(field)) {
			try {
				setFreeMessages(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "tokenType";
		if (objFrom.has(field)) {
			setTokenType(objFrom.getString(field));
		}
		field = "contractId";
		if (objFrom.has(field)) {
			setContractId(objFrom.getString(field));
		}
		field = "tokenEnd";
		if (objFrom.has(field)) {
			try {
				setTokenEnd(objFrom.getLong(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "preventRenewal";
		if (objFrom.has(field)) {
			try {
				// A value that getBoolean cannot read as a boolean goes to the catch, and
				// preventRenewal stays unchanged.
				setPreventRenewal(objFrom.getBoolean(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
	}

}
