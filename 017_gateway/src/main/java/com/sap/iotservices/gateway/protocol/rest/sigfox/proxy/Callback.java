/*
 * JSON model of a callback of a SigFox device type. When callbacks are created, the constructor
 * builds one and toJSONObj or toJSONString writes it out. fromJSONString fills one from the
 * backend's listing. Output always carries the fixed channel, HTTP method and content type. The
 * batch flag decides whether linePattern or bodyTemplate is written; on read, the flag is inferred
 * from whether linePattern is present.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A callback of a SigFox device type: the backend POSTs each message (or, in batch mode, each batch
 * of messages) to its URL, formatted with its body template (linePattern in batch mode), carrying
 * its headers. Read from the callback list and written when callbacks are created.
 */
public class Callback implements IProxyJSONSerializable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(Callback.class);

	/**
	 * Written with every callback: the URL channel, POST, and a form-encoded body.
	 */
	private static final String CHANNEL = "URL";
	private static final String HTTP_METHOD = "POST";
	private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

	private String id;
	private boolean batch;
	private int callbackType;
	private int callbackSubtype;
	private String url;
	private String bodyTemplate;
	private String linePattern;
	private boolean enabled;
	private boolean sendDuplicate;
	private boolean sendSni;
	private Headers headers;

	/**
	 * Used before fromJSONString fills the fields.
	 */
	public Callback() {
	}

	/**
	 * The format is the line pattern of a batch callback, else its body template.
	 */
	public Callback(boolean batch, int callbackType, int callbackSubtype, String url, String format, boolean enabled,
			boolean sendDuplicate, boolean sendSni, Headers headers) {
		this.batch = batch;
		this.callbackType = callbackType;
		this.callbackSubtype = callbackSubtype;
		this.url = url;
		if (batch) {
			this.linePattern = format;
		} else {
			this.bodyTemplate = format;
		}
		this.enabled = enabled;
		this.sendDuplicate = sendDuplicate;
		this.sendSni = sendSni;
		this.headers = headers;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getBodyTemplate() {
		return bodyTemplate;
	}

	public String getLinePattern() {
		return linePattern;
	}

	@Override
	public String toString() {
		// Can be null when serialization fails.
		return toJSONString();
	}

	public String toJSONString() {
		JSONObject obj = toJSONObj();
		return obj != null ? obj.toString() : null;
	}

	/**
	 * Keys of null fields are left out.
	 */
	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", id);
			obj.put("channel", CHANNEL);
			obj.put("callbackType", callbackType);
			obj.put("callbackSubtype", callbackSubtype);
			obj.put("url", url);
			obj.put("httpMethod", HTTP_METHOD);
			obj.put("contentType", CONTENT_TYPE);
			obj.put("enabled", enabled);
			obj.put("sendDuplicate", sendDuplicate);
			obj.put("sendSni", sendSni);
			// Only one of the two formats is written, chosen by batch.
			if (batch) {
				obj.put("linePattern", linePattern);
			} else {
				obj.put("bodyTemplate", bodyTemplate);
			}
			if (headers != null) {
				// Only the Authorization header is carried over.
				obj.put("headers", new JSONObject().put("Authorization", headers.getAuthorization()));
			}
		} catch (JSONException e) {
			// Any failure turns into null, which toJSONString and toString pass on.
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}
		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);
		// Absent string keys become null, while absent int and boolean keys keep the current
		// values (0 or false on a new instance).
		id = objFrom.optString("id", null);
		callbackType = objFrom.optInt("callbackType", callbackType);
		callbackSubtype = objFrom.optInt("callbackSubtype", callbackSubtype);
		url = objFrom.optString("url", null);
		bodyTemplate = objFrom.optString("bodyTemplate", null);
		linePattern = objFrom.optString("linePattern", null);
		// No batch key is read; a present linePattern marks a batch callback.
		batch = linePattern != null;
		enabled = objFrom.optBoolean("enabled", enabled);
		sendDuplicate = objFrom.optBoolean("sendDuplicate", sendDuplicate);
		sendSni = objFrom.optBoolean("sendSni", sendSni);
		if (objFrom.has("headers")) {
			headers = new Headers();
			headers.fromJSONString(objFrom.getJSONObject("headers").toString());
		}
	}

}
