/*
 * Holds two lists of Callback values, keyed data and service. fromJSONString fills them from a
 * JSON object, and getCallbackIds reads their ids back. Both JSON-writing methods return null, so
 * the type only reads JSON.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallbackList implements IProxyJSONSerializable {

	private List<Callback> data;
	private List<Callback> service;

	public CallbackList(List<Callback> data, List<Callback> service) {
		this.data = data;
		this.service = service;
	}

	public CallbackList() {
	}

	public List<Callback> getData() {
		return data;
	}

	public void setData(List<Callback> data) {
		this.data = data;
	}

	public List<Callback> getService() {
		return service;
	}

	public void setService(List<Callback> service) {
		this.service = service;
	}

	/**
	 * Collects ids from data first, then from service, skipping null ids and null lists.
	 * Duplicates are kept, so an id in both lists appears twice. With no lists the result is an
	 * empty list, not null.
	 */
	public List<String> getCallbackIds() {
		List<String> ids = new ArrayList<String>();
		if (data != null) {
			for (Callback dataCallback : data) {
				if (dataCallback.getId() != null) {
					ids.add(dataCallback.getId());
				}
			}
		}
		if (service != null) {
			for (Callback servCallback : service) {
				if (servCallback.getId() != null) {
					ids.add(servCallback.getId());
				}
			}
		}
		return ids;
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

		// A present key replaces the list with a fresh one, while an absent key leaves the old
		// list, possibly null. Each element must be a JSON object and is handed to Callback as
		// text.
		if (objFrom.has("data")) {
			data = new ArrayList<Callback>();
			JSONArray typesList = objFrom.getJSONArray("data");
			for (int i = 0; i < typesList.length(); i++) {
				JSONObject type = typesList.getJSONObject(i);
				Callback callback = new Callback();
				callback.fromJSONString(type.toString());
				data.add(callback);
			}
		}
		if (objFrom.has("service")) {
			service = new ArrayList<Callback>();
			JSONArray typesList = objFrom.getJSONArray("service");
			for (int i = 0; i < typesList.length(); i++) {
				JSONObject type = typesList.getJSONObject(i);
				Callback callback = new Callback();
				callback.fromJSONString(type.toString());
				service.add(callback);
			}
		}

	}

}
