/*
 * Holds one Authorization value, read from a JSON object and exposed to XML binding under the
 * element name Authorization. Both JSON-writing methods return null, so the value only ever comes
 * in through JSON or the setter.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "Headers")
public class Headers implements IProxyJSONSerializable {

	private String Authorization;
	protected static final Logger LOGGER = LoggerFactory.getLogger(Headers.class);

	public Headers() {
		super();
	}

	public Headers(String authorization) {
		super();
		Authorization = authorization;
	}

	@XmlElement(name = "Authorization")
	public String getAuthorization() {
		return Authorization;
	}

	public void setAuthorization(String authorization) {
		Authorization = authorization;
	}

	public String toJSONString() {
		return null;
	}

	public JSONObject toJSONObj() {
		return null;
	}

	/**
	 * A missing Authorization key leaves the current value untouched, which is null on a fresh
	 * instance.
	 */
	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);
		String field = "Authorization";
		if (objFrom.has(field)) {
			setAuthorization(objFrom.getString(field));
		}

	}

}
