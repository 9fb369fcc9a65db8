/*
 * Write-only JSON body built from a name prefix, a list of IdPacBean entries and an optional
 * certificate key. toJSONObj writes the prefix, an "ids" array of each entry's JSON and a nested
 * certificate object; fromJSONString does nothing.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Body of an asynchronous device registration: the name prefix of the new devices, their ids and
 * PACs, and the product certificate key when given.
 */
public class RegisterSigfoxDevices implements IProxyJSONSerializable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(RegisterSigfoxDevices.class);

	private String prefix;
	private List<IdPacBean> ids;
	private String productCertificate;

	public RegisterSigfoxDevices(String prefix, List<IdPacBean> ids, String productCertificate) {
		this.prefix = prefix;
		this.ids = ids;
		this.productCertificate = productCertificate;
	}

	public String toJSONString() {
		JSONObject obj = toJSONObj();
		return obj != null ? obj.toString() : null;
	}

	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("prefix", prefix);
			// The "ids" array is always written, empty when the list is null.
			JSONArray array = new JSONArray();
			if (ids != null) {
				for (IdPacBean id : ids) {
					// Each entry is serialized by its own toJSONObj.
					array.put(id.toJSONObj());
				}
			}
			obj.put("ids", array);
			if (productCertificate != null) {
				// The certificate is nested as {"key": value} and left out entirely when null.
				obj.put("productCertificate", new JSONObject().put("key", productCertificate));
			}
		} catch (JSONException e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			// Any failure gives null for the whole body.
			return null;
		}
		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
	}

}
