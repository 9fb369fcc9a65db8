package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One entry of a bulk device edit: the device id and its new name, position, device type and
 * product certificate key; null fields are left out and stay as they are.
 */
public class SigfoxDeviceEdit implements IProxyJSONSerializable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(SigfoxDeviceEdit.class);

	private String id;
	private String name;
	private String lat;
	private String lng;
	private String deviceTypeId;
	private String productCertificate;

	public SigfoxDeviceEdit(String id, String name, String lat, String lng, String deviceTypeId, String productCertificate) {
		this.id = id;
		this.name = name;
		this.lat = lat;
		this.lng = lng;
		this.deviceTypeId = deviceTypeId;
		this.productCertificate = productCertificate;
	}

	public String toJSONString() {
		JSONObject obj = toJSONObj();
		return obj != null ? obj.toString() : null;
	}

	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			// org.json drops keys put with a null value, so the fields that are not set are left
			// out. lat and lng go out as strings.
			obj.put("id", id);
			obj.put("name", name);
			obj.put("lat", lat);
			obj.put("lng", lng);
			obj.put("deviceTypeId", deviceTypeId);
			// This check is needed because new JSONObject().put("key", null) would still send
			// "productCertificate":{}.
			if (productCertificate != null) {
				obj.put("productCertificate", new JSONObject().put("key", productCertificate));
			}
		} catch (JSONException e) {
			// On failure the caller gets null, and toJSONString also gives null.
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}
		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
	}

}
