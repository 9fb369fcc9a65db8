/*
 * Represents a contract record of sixteen values mapped to and from JSON under keys equal to the
 * field names: ids, name, times, timezone, token counters, state, type, a bidirectional flag and a
 * downlink-frame limit. toJSONString renders toJSONObj, and fromJSONString sets only the keys that
 * are present. Numeric and boolean keys are each read inside their own try block, so one bad value
 * is logged and skipped while the rest still load. String keys are read without such a guard.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Contract implements IProxyJSONSerializable {

	/**
	 * Message fragments joined as prefix, key, suffix and raw value in each parse-failure log of
	 * fromJSONString.
	 */
	private final static String OF_RETURNED_DEVICE_OBJECT_VALUE_IS = " of returned Device object, value is ";
	private final static String EXCEPTION_WHILE_PARSING = "Exception while parsing ";

	protected static final Logger LOGGER = LoggerFactory.getLogger(Contract.class);

	private String id;
	private String groupId;
	private String name;
	/**
	 * Three time values held as long and copied to and from JSON with no unit conversion.
	 */
	private long startTime;
	private long endTime;
	private long communicationEndTime;
	private String timezone;
	private int tokenDuration;
	private int activationPeriodDuration;
	private int maxTokens;
	private int maxTokensInUse;
	private int tokensInUse;
	private int state;
	private int type;
	private boolean bidir;
	private int maximumNumberOfDownlinkFrames;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getCommunicationEndTime() {
		return communicationEndTime;
	}

	public void setCommunicationEndTime(long communicationEndTime) {
		this.communicationEndTime = communicationEndTime;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public int getTokenDuration() {
		return tokenDuration;
	}

	public void setTokenDuration(int tokenDuration) {
		this.tokenDuration = tokenDuration;
	}

	public int getActivationPeriodDuration() {
		return activationPeriodDuration;
	}

	public void setActivationPeriodDuration(int activationPeriodDuration) {
		this.activationPeriodDuration = activationPeriodDuration;
	}

	public int getMaxTokens() {
		return maxTokens;
	}

	public void setMaxTokens(int maxTokens) {
		this.maxTokens = maxTokens;
	}

	public int getMaxTokensInUse() {
		return maxTokensInUse;
	}

	public void setMaxTokensInUse(int maxTokensInUse) {
		this.maxTokensInUse = maxTokensInUse;
	}

	public int getTokensInUse() {
		return tokensInUse;
	}

	public void setTokensInUse(int tokensInUse) {
		this.tokensInUse = tokensInUse;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isBidir() {
		return bidir;
	}

	public void setBidir(boolean bidir) {
		this.bidir = bidir;
	}

	public int getMaximumNumberOfDownlinkFrames() {
		return maximumNumberOfDownlinkFrames;
	}

	public void setMaximumNumberOfDownlinkFrames(int maximumNumberOfDownlinkFrames) {
		this.maximumNumberOfDownlinkFrames = maximumNumberOfDownlinkFrames;
	}

	/**
	 * If toJSONObj returns null, the NullPointerException from calling toString on it is also
	 * caught here, so either failure ends in a logged null.
	 */
	public String toJSONString() {
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
			return null;
		}
	}

	/**
	 * Primitives are always written, as 0 or false when never set. org.json drops a key whose
	 * value is null, so an unset id, groupId, name or timezone does not appear. Only JSONException
	 * is caught here; it is logged and null is returned.
	 */
	public JSONObject toJSONObj() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", getId());
			obj.put("groupId", getGroupId());
			obj.put("name", getName());
			obj.put("startTime", getStartTime());
			obj.put("endTime", getEndTime());
			obj.put("communicationEndTime", getCommunicationEndTime());
			obj.put("timezone", getTimezone());
			obj.put("tokenDuration", getTokenDuration());
			obj.put("activationPeriodDuration", getActivationPeriodDuration());
			obj.put("maxTokens", getMaxTokens());
			obj.put("maxTokensInUse", getMaxTokensInUse());
			obj.put("tokensInUse", getTokensInUse());
			obj.put("state", getState());
			obj.put("type", getType());
			obj.put("bidir", isBidir());
			obj.put("maximumNumberOfDownlinkFrames", getMaximumNumberOfDownlinkFrames());

		} catch (JSONException e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}

		return obj;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Throws JSONException if the text is not a JSON object, and no field is set in that case.
		JSONObject objFrom = new JSONObject(jsonStr);
		// String keys use getString with no catch. A JSONException here stops parsing: earlier
		// fields keep their new values and later ones stay untouched.
		String field = "id";
		if (objFrom.has(field)) {
			setId(objFrom.getString(field));
		}
		field = "groupId";

		if (objFrom.has(field)) {
			setGroupId(objFrom.getString(field));
		}
		field = "name";
		if (objFrom.has(field)) {
			setName(objFrom.getString(field));
		}

		// Each numeric key is parsed in its own try. On failure the field keeps its previous
		// value, the error is logged with the raw value, and parsing goes on to the next key. For
		// example, {"startTime":"abc","endTime":5} leaves startTime unchanged and sets endTime to
		// 5.
		field = "startTime";
		if (objFrom.has(field)) {
			try {
				setStartTime(objFrom.getLong(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "endTime";
		if (objFrom.has(field)) {
			try {
				setEndTime(objFrom.getLong(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "communicationEndTime";
		if (objFrom.has(field)) {
			try {
				setCommunicationEndTime(objFrom.getLong(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "timezone";
		if (objFrom.has(field)) {
			setTimezone(objFrom.getString(field));
		}

		// Int keys go through getInt, which narrows any JSON number to int, so a fractional value
		// such as 2.7 becomes 2.
		field = "tokenDuration";
		if (objFrom.has(field)) {
			try {
				setTokenDuration(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "activationPeriodDuration";
		if (objFrom.has(field)) {
			try {
				setActivationPeriodDuration(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "maxTokens";
		if (objFrom.has(field)) {
			try {
				setMaxTokens(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "maxTokensInUse";
		if (objFrom.has(field)) {
			try {
				setMaxTokensInUse(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "tokensInUse";
		if (objFrom.has(field)) {
			try {
				setTokensInUse(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "state";
		if (objFrom.has(field)) {
			try {
				setState(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

		field = "type";
		if (objFrom.has(field)) {
			try {
				setType(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}
		// getBoolean also accepts the strings "true" and "false" in any letter case; any other
		// value is logged and skipped.
		field = "bidir";
		if (objFrom.has(field)) {
			try {
				setBidir(objFrom.getBoolean(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}
		// Last key read; a new key added here also needs a matching put in toJSONObj, or it will
		// load but never be written out.
		field = "maximumNumberOfDownlinkFrames";
		if (objFrom.has(field)) {
			try {
				setMaximumNumberOfDownlinkFrames(objFrom.getInt(field));
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_DEVICE_OBJECT_VALUE_IS + objFrom.getString(field), e);
			}
		}

	}

}
