/*
 * Collects pairs of device id and downlink payload in two parallel lists. It writes them as one
 * JSON object keyed by device id, each value being {"downlinkData": payload}. addDataItem is the
 * only way to add pairs, so the lists stay the same length.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownlinkData implements IProxyJSONSerializable {

	private static final Logger LOGGER = LoggerFactory.getLogger(DownlinkData.class);

	private List<String> deviceId = new ArrayList<String>();
	private List<String> data = new ArrayList<String>();
	
	public void addDataItem(String deviceId, String data) {
		this.deviceId.add(deviceId);
		this.data.add(data);
	}
	
	/**
	 * Since the lengths always match, this in effect checks that at least one pair was added.
	 */
	public boolean isValid() {
		return data.size() == deviceId.size() && !data.isEmpty();
	}

	@Override
	public String toString() {
		return toJSONString();
	}

	public String toJSONString() {
		JSONObject obj = toJSONObj();
		if (obj == null) {
			return null;
		}

		return obj.toString();
	}

	/**
	 * A repeated device id overwrites its earlier entry, so ("A","x") then ("A","y") gives
	 * {"A":{"downlinkData":"y"}}. A pair whose put fails is logged and skipped.
	 */
	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		int size = deviceId.size();
		for (int i = 0; i < size; i++) {
			String data = this.data.get(i);
			String deviceId = this.deviceId.get(i);
			JSONObject bean = new JSONObject();
			try {
				bean.put("downlinkData", this.data.get(i));
				obj.put(deviceId, bean);
			} catch (Exception e) {
				LOGGER.error("Cannot add downlink data " + data + " for device " + deviceId + ": " + e.getMessage(), e);
			}
		}
		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
	}

}
