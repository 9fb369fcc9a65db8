/*
 * Represents one message reported for a device: the device id, the time, the payload text, the
 * link quality, and an optional nested computed location and downlink answer status.
 * fromJSONString reads the keys in order, each only when present. The time and the two nested
 * objects are read inside catches that log and skip. The device, data and linkQuality keys are
 * read without a catch, so a failure there ends the call with the earlier fields already set.
 * Jackson binding ignores unknown properties, and the XmlElement getters name the XML elements.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.proxy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "SigfoxMessage")
@JsonIgnoreProperties(ignoreUnknown = true)
public class SigfoxMessage implements IProxyJSONSerializable {
	
	/**
	 * Prefix and middle text of the log message for a key that fails to parse. For example, a time
	 * of "abc" logs "Exception while parsing time of returned SigfoxMessage object, value is abc".
	 */
	private static final String OF_RETURNED_SIGFOX_MESSAGE_OBJECT_VALUE_IS = " of returned SigfoxMessage object, value is ";
	private static final String EXCEPTION_WHILE_PARSING = "Exception while parsing ";

	private String device;
	private long time;
	private String data;
	private Location computedLocation;
	private String linkQuality;
	private DownlinkAnswerStatus downlinkAnswerStatus;

	protected final static Logger LOGGER = LoggerFactory
			.getLogger(SigfoxMessage.class);

	public SigfoxMessage() {
		super();
	}

	@XmlElement(name = "device")
	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	@XmlElement(name = "time")
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@XmlElement(name = "data")
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@XmlElement(name = "computedLocation")
	public Location getComputedLocation() {
		return computedLocation;
	}

	public void setComputedLocation(Location computedLocation) {
		this.computedLocation = computedLocation;
	}

	@XmlElement(name = "linkQuality")
	public String getLinkQuality() {
		return linkQuality;
	}

	public void setLinkQuality(String linkQuality) {
		this.linkQuality = linkQuality;
	}

	@XmlElement(name = "downlinkAnswerStatus")
	public DownlinkAnswerStatus getDownlinkAnswerStatus() {
		return downlinkAnswerStatus;
	}

	public void setDownlinkAnswerStatus(
			DownlinkAnswerStatus downlinkAnswerStatus) {
		this.downlinkAnswerStatus = downlinkAnswerStatus;
	}

	public String toJSONString() {
		return null;
	}

	public JSONObject toJSONObj() {
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Invalid JSON text throws here before any field changes. Absent keys leave their fields
		// as they were.
		JSONObject objFrom = new JSONObject(jsonStr);
		String field = null;
		
		field = "device";
		if (objFrom.has(field)) {
			setDevice(objFrom.getString(field));
		}
		field = "time";
		if (objFrom.has(field)) {
			try {
				setTime(objFrom.getLong(field));
			} catch (Exception e) {
				// time keeps its previous value, and the remaining keys are still read.
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_SIGFOX_MESSAGE_OBJECT_VALUE_IS
						+ objFrom.getString(field), e);
			}
		}
		field = "data";
		if (objFrom.has(field)) {
			setData(objFrom.getString(field));
		}
		field = "computedLocation";
		// The nested object is reparsed from its text by Location. A value that is not an object
		// makes getJSONObject throw, so computedLocation is not replaced.
		if (objFrom.has(field)) {
			try {
				JSONObject loc = objFrom.getJSONObject(field);
				Location location = new Location();
				location.fromJSONString(loc.toString());
				setComputedLocation(location);
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_SIGFOX_MESSAGE_OBJECT_VALUE_IS
						+ objFrom.opt(field), e);
			}
		}
		field = "linkQuality";
		if (objFrom.has(field)) {
			setLinkQuality(objFrom.getString(field));
		}
		field = "downlinkAnswerStatus";
		if (objFrom.has(field)) {
			try {
				// The downlink status follows the same pattern: it is set only after its own
				// fromJSONString returns without throwing. Using opt in the log avoids a second
				// failure when the value is not an object.
				JSONObject obj = objFrom.getJSONObject(field);
				DownlinkAnswerStatus downlinkAnswerStatus = new DownlinkAnswerStatus();
				downlinkAnswerStatus.fromJSONString(obj.toString());
				setDownlinkAnswerStatus(downlinkAnswerStatus);
			} catch (Exception e) {
				LOGGER.error(EXCEPTION_WHILE_PARSING + field + OF_RETURNED_SIGFOX_MESSAGE_OBJECT_VALUE_IS
						+ objFrom.opt(field), e);
			}
		}
	}

}
