/*
 * Wraps a listing of device types. fromJSONString turns each element of the "data" array into a
 * SigfoxDeviceType by passing the element's JSON text to that type's fromJSONString.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SigfoxDeviceTypeData implements IProxyJSONSerializable {

	public List<SigfoxDeviceType> data;

	public SigfoxDeviceTypeData() {

	}

	public List<SigfoxDeviceType> getData() {
		return data;
	}

	public void setData(List<SigfoxDeviceType> data) {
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
		String field = null;
		field = "data";
		if (objFrom.has(field)) {
			// The list is replaced only when "data" is present; without it, data stays null on a
			// new instance. An element that is not a JSON object makes getJSONObject throw and
			// leaves the list partly filled.
			data = new ArrayList<SigfoxDeviceType>();
			JSONArray typesList = objFrom.getJSONArray(field);
			for (int i = 0; i < typesList.length(); i++) {
				JSONObject type = typesList.getJSONObject(i);
				SigfoxDeviceType dType = new SigfoxDeviceType();
				dType.fromJSONString(type.toString());
				data.add(dType);
			}
		}
	}

}
