/*
 * Read-only view of a device type from the backend, filled by fromJSONString. Its serializers
 * return null.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A SigFox device type as listed by the backend: its id, name, description and group.
 */
public class SigfoxDeviceType implements IProxyJSONSerializable {

	private String id;
	private String name;
	private String description;
	private String group;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getGroup() {
		return group;
	}

	/**
	 * Never serialized, so null is returned.
	 */
	public String toJSONString() {
		return null;
	}

	public JSONObject toJSONObj() {
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);
		// Each absent key becomes null, so one instance can be reused without keeping old values.
		id = objFrom.optString("id", null);
		name = objFrom.optString("name", null);
		description = objFrom.optString("description", null);
		group = objFrom.optString("group", null);
	}

}
