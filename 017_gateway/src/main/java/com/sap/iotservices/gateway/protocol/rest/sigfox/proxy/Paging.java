/*
 * Carries the single "next" value of a paged response. SigfoxDeviceData creates one from its
 * nested paging object.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "Paging")
public class Paging implements IProxyJSONSerializable {

	private String next;

	protected final static Logger LOGGER = LoggerFactory
			.getLogger(Paging.class);

	public Paging() {
		super();
	}


	public Paging(String next) {
		super();
		this.next = next;
	}

	@XmlElement(name = "next")
	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public String toJSONString() {
		return null;
	}

	public JSONObject toJSONObj() {
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Sets next only when the key exists. Invalid JSON text, or a failure from getString, is
		// thrown to the caller, because no read here is caught.
		JSONObject objFrom = new JSONObject(jsonStr);
		String field = null;
		field = "next";
		if (objFrom.has(field)) {
			setNext(objFrom.getString(field));
		}
	}
}
