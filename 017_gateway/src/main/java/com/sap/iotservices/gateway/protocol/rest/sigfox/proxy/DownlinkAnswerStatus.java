/*
 * Carries the downlink payload, which is filled through its accessors by Jackson or JAXB or parsed
 * by fromJSONString; unknown JSON properties are ignored. Its own serializers return null.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status of the downlink answered to a message: the payload sent back to the device.
 */
@XmlRootElement(name = "DownlinkAnswerStatus")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DownlinkAnswerStatus implements IProxyJSONSerializable {

	private String data;

	/**
	 * The JAXB element and the JSON key are both "data".
	 */
	@XmlElement(name = "data")
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String toJSONString() {
		return null;
	}

	public JSONObject toJSONObj() {
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);
		// A missing "data" key leaves the current value unchanged.
		if (objFrom.has("data")) {
			setData(objFrom.getString("data"));
		}
	}

}
