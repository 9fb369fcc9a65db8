/*
 * Write-only JSON body for creating a device type. The constructor takes all nine values as given,
 * and toJSONObj writes them under keys of the same names. fromJSONString does nothing.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Body of a device type creation; null fields are left out.
 */
public class SigfoxDeviceTypeCreation implements IProxyJSONSerializable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(SigfoxDeviceTypeCreation.class);

	private String name;
	private String description;
	private int keepAlive;
	private String alertEmail;
	private String payloadType;
	private String group;
	private int downlinkMode;
	private String downlinkDataString;
	private String contractId;

	public SigfoxDeviceTypeCreation(String name, String description, int keepAlive, String alertEmail, String payloadType,
			String group, int downlinkMode, String downlinkDataString, String contractId) {
		this.name = name;
		this.description = description;
		this.keepAlive = keepAlive;
		this.alertEmail = alertEmail;
		this.payloadType = payloadType;
		this.group = group;
		this.downlinkMode = downlinkMode;
		this.downlinkDataString = downlinkDataString;
		this.contractId = contractId;
	}

	public String toJSONString() {
		JSONObject obj = toJSONObj();
		return obj != null ? obj.toString() : null;
	}

	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("name", name);
			obj.put("description", description);
			// keepAlive and downlinkMode are ints, so they are always written, 0 included; only
			// the string fields can be left out.
			obj.put("keepAlive", keepAlive);
			obj.put("alertEmail", alertEmail);
			obj.put("payloadType", payloadType);
			obj.put("group", group);
			obj.put("downlinkMode", downlinkMode);
			obj.put("downlinkDataString", downlinkDataString);
			obj.put("contractId", contractId);
		} catch (JSONException e) {
			// Any failure is logged and the whole body becomes null, which toJSONString passes on.
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}
		return obj;
	}

	/**
	 * Reading is a no-op; the object is only ever written.
	 */
	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
	}

}
