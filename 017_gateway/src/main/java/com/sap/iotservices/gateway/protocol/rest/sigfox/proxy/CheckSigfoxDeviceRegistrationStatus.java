/*
 * Holds a success count and a list of error strings, nested inside
 * CheckSigfoxDeviceRegistrationResponse. fromJSONString caches the raw input, and toJSONString
 * returns that cached text in preference to rebuilding from the fields.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "CheckSigfoxDeviceRegistrationStatus")
public class CheckSigfoxDeviceRegistrationStatus implements IProxyJSONSerializable {

	private final static String ERRORS_FIELD = "errors";

	private final static String SUCCESS_FIELD = "success";

	protected static final Logger LOGGER = LoggerFactory.getLogger(CheckSigfoxDeviceRegistrationStatus.class);

	private int success;
	private List<String> errors;
	private String jsonStr;

	public CheckSigfoxDeviceRegistrationStatus(int success, List<String> errors) {
		super();
		this.success = success;
		this.errors = errors;
	}

	public CheckSigfoxDeviceRegistrationStatus() {
		super();
	}

	public int getSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

	public List<String> getErrors() {
		return errors;
	}

	public void setErrors(List<String> errors) {
		this.errors = errors;
	}

	public String toJSONString() {
		if (jsonStr != null) {
			return jsonStr;
		}
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
			return null;
		}
	}

	/**
	 * Builds {"success":n,"errors":[...]} with errors in list order. A null error list raises a
	 * NullPointerException that is not caught here; toJSONString turns it into null.
	 */
	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(SUCCESS_FIELD, getSuccess());
			obj.put(ERRORS_FIELD, new JSONArray());
			// The array is fetched back after insertion so items are appended to the instance held
			// by obj.
			JSONArray array = obj.getJSONArray(ERRORS_FIELD);
			List<String> list = getErrors();
			for (String item : list) {
				array.put(item);
			}

		} catch (JSONException e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}

		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		this.jsonStr = jsonStr;
		JSONObject objFrom = new JSONObject(jsonStr);
		if (objFrom.has(SUCCESS_FIELD)) {
			setSuccess(objFrom.getInt(SUCCESS_FIELD));
		}
		if (objFrom.has(ERRORS_FIELD)) {
			JSONArray array = objFrom.getJSONArray(ERRORS_FIELD);
			// Each element is stored as its toString form, so a number 5 becomes "5". The list is
			// replaced only when the key is present.
			errors = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				Object item = array.get(i);
				errors.add(item.toString());
			}

		}

	}

}
