/*
 * Carries the result of a device-registration check: a done flag, operator id, total, name,
 * description and a nested CheckSigfoxDeviceRegistrationStatus. fromJSONString fills the fields
 * from JSON and keeps the raw input text. From then on toJSONString returns that text as is
 * instead of rebuilding it. toJSONObj always rebuilds from the current fields and hands the status
 * part to the status object's toJSONObj.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "CheckSigfoxDeviceRegistrationResponse")
public class CheckSigfoxDeviceRegistrationResponse implements IProxyJSONSerializable {

	private final static String STATUS_FIELD = "status";

	private final static String DESCRIPTION_FIELD = "description";

	private final static String NAME_FIELD = "name";

	private final static String TOTAL_FIELD = "total";

	private final static String OPERATOR_ID_FIELD = "operatorId";

	private final static String JOB_DONE_FIELD = "jobDone";

	protected static final Logger LOGGER = LoggerFactory.getLogger(CheckSigfoxDeviceRegistrationStatus.class);

	private boolean jobDone;
	private String operatorId;
	private int total;
	private String name;
	private String description;

	private CheckSigfoxDeviceRegistrationStatus status;

	/**
	 * Raw text of the last fromJSONString input; once set, toJSONString returns it and ignores
	 * later setter calls.
	 */
	private String jsonStr;

	public CheckSigfoxDeviceRegistrationResponse(boolean jobDone, String operatorId, int total, String name,
			String description, CheckSigfoxDeviceRegistrationStatus status) {
		super();
		this.jobDone = jobDone;
		this.operatorId = operatorId;
		this.total = total;
		this.name = name;
		this.description = description;
		this.status = status;
	}

	public CheckSigfoxDeviceRegistrationResponse() {
		super();
	}

	public boolean isJobDone() {
		return jobDone;
	}

	public void setJobDone(boolean jobDone) {
		this.jobDone = jobDone;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public CheckSigfoxDeviceRegistrationStatus getStatus() {
		return status;
	}

	public void setStatus(CheckSigfoxDeviceRegistrationStatus status) {
		this.status = status;
	}

	/**
	 * With no cached text, any failure in toJSONObj, including a NullPointerException from a null
	 * status, is logged and becomes null.
	 */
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
	 * org.json's put with a null value drops the key, so a null operatorId, name or description is
	 * left out. jobDone and total are always written, false and 0 by default.
	 */
	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(JOB_DONE_FIELD, isJobDone());
			obj.put(OPERATOR_ID_FIELD, getOperatorId());
			obj.put(TOTAL_FIELD, getTotal());
			obj.put(NAME_FIELD, getName());
			obj.put(DESCRIPTION_FIELD, getDescription());
			obj.put(STATUS_FIELD, getStatus().toJSONObj());
		} catch (JSONException e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}

		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Cached before parsing, so even if a later getter throws JSONException the raw text stays
		// stored and toJSONString returns it.
		this.jsonStr = jsonStr;
		JSONObject objFrom = new JSONObject(jsonStr);
		String field = JOB_DONE_FIELD;
		// An absent key leaves its field unchanged, so a fresh object keeps false, null or 0.
		if (objFrom.has(field)) {
			setJobDone(objFrom.getBoolean(field));
		}
		field = OPERATOR_ID_FIELD;
		if (objFrom.has(field)) {
			setOperatorId(objFrom.getString(field));
		}
		field = TOTAL_FIELD;
		if (objFrom.has(field)) {
			setTotal(objFrom.getInt(field));
		}
		field = NAME_FIELD;
		if (objFrom.has(field)) {
			setName(objFrom.getString(field));
		}
		field = DESCRIPTION_FIELD;
		if (objFrom.has(field)) {
			setDescription(objFrom.getString(field));
		}
		field = STATUS_FIELD;
		// The nested status is parsed by its own fromJSONString, which also caches that
		// sub-object's text; a missing key leaves status as it was.
		if (objFrom.has(field)) {
			JSONObject st = objFrom.getJSONObject(field);
			status = new CheckSigfoxDeviceRegistrationStatus();
			status.fromJSONString(st.toString());
		}

	}

}
