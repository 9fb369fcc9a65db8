/*
 * Reads the backend's contract list: fromJSONString turns each element of the "data" array into a
 * Contract. The object is read only, so both serializers return null.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contracts of the SigFox account: a "data" array of contracts.
 */
public class ContractData implements IProxyJSONSerializable {

	/**
	 * Stays null when the JSON has no "data" key; set to a list, possibly empty, when it has one.
	 */
	private List<Contract> data;

	public List<Contract> getData() {
		return data;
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
		String field = "data";
		if (objFrom.has(field)) {
			data = new ArrayList<Contract>();
			JSONArray contracts = objFrom.getJSONArray(field);
			for (int i = 0; i < contracts.length(); i++) {
				Contract contract = new Contract();
				// Each element is handed to Contract in string form.
				contract.fromJSONString(contracts.getJSONObject(i).toString());
				data.add(contract);
			}
		}
	}

}
