/*
 * Holds a latitude/longitude pair and an integer radius. They are filled through the constructor
 * and setters, or by fromJSONString from JSON text, and the XmlElement getters name the same three
 * values for XML binding. SigfoxDevice and SigfoxMessage build one whenever their input carries a
 * nested computedLocation object.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "Location")
public class Location implements IProxyJSONSerializable {

	/**
	 * Pieces of the error message joined around the field name and its raw value when a single
	 * field fails to parse.
	 */
	private static final String OF_RETURNED_DEVICE_OBJECT_VALUE_IS = " of returned Device object, value is ";
	private static final String EXCEPTION_WHILE_PARSING = "Exception while parsing ";
	private double lat;
	private double lng;
	private int radius;

	protected final static Logger LOGGER = LoggerFactory
			.getLogger(Location.class);

	public Location() {
		super();
	}
	
	public Location(double lat, double lng, int radius) {
		super();
		this.lat = lat;
		this.lng = lng;
		this.radius = radius;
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

	@XmlElement(name = "radius")
	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public String toJSONString() {
		return null;
	}

	public JSONObject toJSONObj() {
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Malformed JSON text throws here before any field changes. After that each key is read
		// only if present, so an absent key keeps its current value (0 on a new instance).
		JSONObject objFrom = new JSONObject(jsonStr);
		String field = null;
		field = "lat";
		if (objFrom.has(field)) {
			try {
				setLat(objFrom.getDouble(field));
			} catch (Exception e) {
				// The failed read is logged and skipped, so the remaining keys are still parsed
				// and the field keeps its earlier value.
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
		field = "radius";
		if (objFrom.has(field)) {
			try {
				setRadius(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
	}
}
