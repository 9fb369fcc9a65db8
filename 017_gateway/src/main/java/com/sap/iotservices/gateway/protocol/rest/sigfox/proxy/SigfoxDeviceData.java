/*
 * Wraps one page of a device listing: a list of SigfoxDevice built from the "data" array, and an
 * optional Paging built from "paging". fromJSONString passes each array element, and the paging
 * object, as text to those classes' own fromJSONString.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SigfoxDeviceData implements IProxyJSONSerializable {
	
	public List<SigfoxDevice> data;
	public Paging paging;
	
	public SigfoxDeviceData(){
		
	}
	
	public List<SigfoxDevice> getData() {
		return data;
	}

	public void setData(List<SigfoxDevice> data) {
		this.data = data;
	}

	public Paging getPaging() {
		return paging;
	}

	public void setPaging(Paging paging) {
		this.paging = paging;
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
			// The list is assigned before the loop. If an element is not an object, or its parse
			// throws, data is left holding only the devices read before it.
			data = new ArrayList<SigfoxDevice>();
			JSONArray typesList = objFrom.getJSONArray(field);
			for (int i=0; i< typesList.length(); i++){
				JSONObject type = typesList.getJSONObject(i);
				SigfoxDevice dType = new SigfoxDevice();
				dType.fromJSONString(type.toString());
				data.add(dType);
			}
		}
		field = "paging";
		if (objFrom.has(field)) {
			JSONObject pag = objFrom.getJSONObject(field);
			Paging paging = new Paging();
			paging.fromJSONString(pag.toString());
			setPaging(paging);
		}
	}

}
