/*
 * Holds one named configuration parameter and its string value, converting it to and from JSON
 * under the keys paramName and paramValue. toJSONObj builds the object, toJSONString serializes
 * it, and fromJSONString fills the fields from a string; the first two log and return a fallback
 * on failure, while the parser throws.
 */
package com.sap.iotservices.configuration.objects;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "ConfigurationEntry", namespace = "http://com.sap.iotservices.configuration.objects/")
public class ConfigurationEntry implements IProxyJSONSerializable {
	protected final static Logger LOGGER = LoggerFactory
			.getLogger(ConfigurationEntry.class);

	private configurationEntryName paramName;
	private String paramValue;

	public configurationEntryName getParamName() {
		return paramName;
	}

	public void setParamName(configurationEntryName paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public ConfigurationEntry() {
	}

	public ConfigurationEntry(configurationEntryName paramName,
			String paramValue) {
		this.paramName = paramName;
		this.paramValue = paramValue;
	}

	@Override
	public String toString() {
		return "ConfigurationParameter ["
				+ (paramName != null ? "paramName=" + paramName + ", " : "")
				+ (paramValue != null ? "paramValue=" + paramValue : "") + "]";
	}

	@Override
	public String toJSONString() {
		try {
			// If toJSONObj returned null, calling toString on it throws a NullPointerException
			// that is caught here, so the result is an empty string.
			return toJSONObj().toString();
		} catch (Exception e) {
			ConfigurationEntry.LOGGER
					.error("Unable to create the corresponding JSON object string");
		}
		return "";
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			JSONObject obj = new JSONObject();
			// A null paramName throws here; the exception is caught below and the method returns
			// null.
			obj.put("paramName", this.paramName.toString());
			obj.put("paramValue", this.paramValue);
			return obj;
		} catch (Exception e) {
			ConfigurationEntry.LOGGER
					.error("Unable to create the corresponding JSON object");
		}
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);
		// Absent keys leave the current fields unchanged; an unknown paramName makes valueOf throw
		// IllegalArgumentException, which is not a JSONException and propagates.
		if (objFrom.has("paramName"))
			this.setParamName(
					configurationEntryName.valueOf(objFrom
							.getString("paramName")));
		if (objFrom.has("paramValue"))
			this.setParamValue(objFrom.getString("paramValue"));
	}

}
