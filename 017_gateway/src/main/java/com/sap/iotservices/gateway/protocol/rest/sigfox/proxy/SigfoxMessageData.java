/*
 * Parses a JSON object into a list of SigfoxMessage entries from its "data" array and a Paging
 * object from its "paging" member, handing each element as a JSON string to its own type's
 * fromJSONString.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SigfoxMessageData implements IProxyJSONSerializable {
	
	public List<SigfoxMessage> data;
	public Paging paging;
	
	public List<SigfoxMessage> getData() {
		return data;
	}
	
	public void setData(List<SigfoxMessage> data) {
		this.data = data;
	}
	
	public Paging getPaging() {
		return paging;
	}
	
	public void setPaging(Paging paging) {
		this.paging = paging;
	}

	
	@Override
	public String toJSONString() {
		return null;
	}

	@Override
	public JSONObject toJSONObj() {
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);

		String field = "data";
		// A missing key leaves the field as it was, so a fresh instance keeps null rather than an
		// empty list; a present key replaces any list from an earlier call.
		if (objFrom.has(field)) {
			data = new ArrayList<SigfoxMessage>();
			JSONArray typesList = objFrom.getJSONArray(field);
			for (int i = 0; i < typesList.length(); i++) {
				JSONObject type = typesList.getJSONObject(i);
				SigfoxMessage dType = new SigfoxMessage();
				dType.fromJSONString(type.toString());
				data.add(dType);
			}
		}
		
		field = "paging";
		if (objFrom.has(field)) {
			JSONObject pag = objFrom.getJSONObject(field);
			Paging paging = new Paging();
			paging.fromJSONString(pag.toString());
			this.setPaging(paging);
		}
	}
}
