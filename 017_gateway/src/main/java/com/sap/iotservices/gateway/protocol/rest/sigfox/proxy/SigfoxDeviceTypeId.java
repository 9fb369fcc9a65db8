/*
 * Holds the id of a device type and turns it into and out of a JSON object whose only key is id;
 * toString and toJSONString both build that object through toJSONObj.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The id of a created device type.
 */
public class SigfoxDeviceTypeId implements IProxyJSONSerializable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(SigfoxDeviceTypeId.class);

	private String id;

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return toJSONString();
	}

	public String toJSONString() {
		JSONObject obj = toJSONObj();
		return obj != null ? obj.toString() : null;
	}

	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			// If put throws a JSONException, toJSONObj returns null, so toJSONString and toString
			// return null as well.
			obj.put("id", id);
		} catch (JSONException e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}
		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// With null as the default, a missing id key leaves id null, while text that is not a JSON
		// object throws from the JSONObject constructor.
		id = new JSONObject(jsonStr).optString("id", null);
	}

}
