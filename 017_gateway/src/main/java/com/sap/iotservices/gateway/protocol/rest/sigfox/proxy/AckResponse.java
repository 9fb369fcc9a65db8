/*
 * Holds an acknowledgement reply of four optional values and turns it into JSON for the proxy
 * layer. toJSONString renders toJSONObj, and a failure in either is logged and gives null. Reading
 * JSON does nothing, so the type is only ever written out.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AckResponse implements IProxyJSONSerializable {
	
	protected static final Logger LOGGER = LoggerFactory.getLogger(AckResponse.class);
	
	private Boolean downlinkAck;
	private Integer infoCode;
	private String infoMessage;
	private Boolean downlinkOverusage;
	
	public AckResponse(Boolean downlinkAck, Integer infoCode, String infoMessage, Boolean downlinkOverusage) {
		this.downlinkAck = downlinkAck;
		this.infoCode = infoCode;
		this.infoMessage = infoMessage;
		this.downlinkOverusage = downlinkOverusage;
	}

	public String toJSONString() {
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
			return null;
		}
	}

	/**
	 * Only non-null values become keys, so new AckResponse(true, null, null, false) gives
	 * {"downlinkAck":true,"downlinkOverusage":false}; key order is whatever JSONObject produces.
	 */
	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			if (downlinkAck != null) {
				obj.put("downlinkAck", downlinkAck.booleanValue());
			}
			if (infoCode != null) {
				obj.put("infoCode", infoCode.intValue());
			}
			if (downlinkOverusage != null) {
				obj.put("downlinkOverusage", downlinkOverusage.booleanValue());
			}
			if (infoMessage != null) {
				obj.put("infoMessage", infoMessage);
			}
		} catch (JSONException e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}

		return obj;
	}

	/**
	 * Left empty: parsing JSON into this type changes no field.
	 */
	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
	}

}
