/*
 * Models the result of a device registration job: the job id, the total, created and transferred
 * counts, and the failed entries. It converts both ways between JSON and these fields.
 * fromJSONString keeps the raw input text, and toJSONString hands that text back unchanged
 * whenever it is set. Only for an instance that was never parsed does toJSONString build a
 * JSONObject from the current fields.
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

@XmlRootElement(name = "RegisterSigfoxDevicesResponse")
public class RegisterSigfoxDevicesResponse implements IProxyJSONSerializable {

	private static final String TRANSFER_FAILED_FIELD = "transferFailed";
	private static final String TRANSFERED_COUNT_FIELD = "transferedCount";
	private static final String CREATED_COUNT_FIELD = "createdCount";
	private static final String TOTAL_FIELD = "total";
	private static final String JOB_ID_FIELD = "jobId";
	protected final static Logger LOGGER = LoggerFactory
			.getLogger(RegisterSigfoxDevicesResponse.class);

	private int total;
	private int createdCount;
	private int transferedCount;
	private String jobId;
	private List<String> transferFailed;
	/**
	 * Raw text from the last fromJSONString call, null until then. Once set, it takes priority
	 * over the field values in toJSONString, so later setter calls do not change that output.
	 */
	private String jsonStr;

	public RegisterSigfoxDevicesResponse() {
		super();
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getCreatedCount() {
		return createdCount;
	}

	public void setCreatedCount(int createdCount) {
		this.createdCount = createdCount;
	}

	public int getTransferedCount() {
		return transferedCount;
	}

	public void setTransferedCount(int transferedCount) {
		this.transferedCount = transferedCount;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public List<String> getTransferFailed() {
		return transferFailed;
	}

	public void setTransferFailed(List<String> transferFailed) {
		this.transferFailed = transferFailed;
	}

	public String toJSONString() {
		if (jsonStr != null) {
			return jsonStr;
		}
		// If toJSONObj returns null after a JSONException, calling toString on it throws. This
		// catch turns that into a logged null result.
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
			return null;
		}
	}

	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(JOB_ID_FIELD, getJobId());
			obj.put(TOTAL_FIELD, getTotal());
			obj.put(CREATED_COUNT_FIELD, getCreatedCount());
			obj.put(TRANSFERED_COUNT_FIELD, getTransferedCount());
			// The array is written before the list is checked, so a null transferFailed list
			// yields an empty "transferFailed" array rather than a missing key.
			obj.put(TRANSFER_FAILED_FIELD, new JSONArray());
			JSONArray array = obj.getJSONArray(TRANSFER_FAILED_FIELD);
			List<String> list = getTransferFailed();
			if (list != null) {
				for (String item : list) {
					array.put(item);
				}
			}
			return obj;
		} catch (JSONException e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Stored before parsing starts, so even if a read below throws, later toJSONString calls
		// return this text.
		this.jsonStr = jsonStr;
		JSONObject objFrom = new JSONObject(jsonStr);
		if (objFrom.has(JOB_ID_FIELD)) {
			setJobId(objFrom.getString(JOB_ID_FIELD));
		}
		if (objFrom.has(TOTAL_FIELD)) {
			setTotal(objFrom.getInt(TOTAL_FIELD));
		}
		if (objFrom.has(CREATED_COUNT_FIELD)) {
			setCreatedCount(objFrom.getInt(CREATED_COUNT_FIELD));
		}
		if (objFrom.has(TRANSFERED_COUNT_FIELD)) {
			setTransferedCount(objFrom.getInt(TRANSFERED_COUNT_FIELD));
		}
		if (objFrom.has(TRANSFER_FAILED_FIELD)) {
			JSONArray array = objFrom.getJSONArray(TRANSFER_FAILED_FIELD);
			// A fresh list replaces any earlier one. Each element must be a JSON object, since
			// getJSONObject throws otherwise, and it is kept as its JSON text: the element
			// {"id":"A1"} is stored as that string.
			transferFailed = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				transferFailed.add(item.toString());
			}
		}
	}
}
