/*
 * Write-only JSON pair of a device id and its PAC, produced by toJSONObj as {"id","pac"} for
 * registration bodies. fromJSONString does nothing.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A device to register: its SigFox id and its PAC (porting authorization code).
 */
public class IdPacBean implements IProxyJSONSerializable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(IdPacBean.class);

	private String id;
	private String pac;

	public IdPacBean(String id, String pac) {
		this.id = id;
		this.pac = pac;
	}

	public String toJSONString() {
		JSONObject obj = toJSONObj();
		return obj != null ? obj.toString() : null;
	}

	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", id);
			obj.put("pac", pac);
		} catch (JSONException e) {
			// Serialization failures are logged and give null.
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
