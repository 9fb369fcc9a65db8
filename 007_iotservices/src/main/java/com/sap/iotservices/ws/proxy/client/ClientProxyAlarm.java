/*
 * Wraps an XMLBeans alarm document behind IProxyAlarm so an alarm can travel as XML or JSON.
 * xmlObjDoc holds the parsed document, xmlObj its Alarm element and xmlStr a cached rendering. The
 * constructors, fromJSONString and each field setter refresh xmlStr from xmlObjDoc.xmlText(),
 * while setXmlStr stores the string it parsed. Getters read straight from xmlObj, turning
 * epoch-millisecond longs into Date and unset optional elements into null, -1 or unknown.
 * toJSONObj writes the same keys that fromJSONString reads, and the String constructor tries JSON
 * before it falls back to XML.
 */
package com.sap.iotservices.ws.proxy.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.xsd.ws.proxy.AlarmDocument;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyAlarm", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientProxyAlarm extends ClientGenericProxy implements IProxyAlarm {
	private static final long serialVersionUID = 1L;

	/**
	 * Lets JAXB bind properties typed as IProxyAlarm through this concrete class; marshal only
	 * casts, so an IProxyAlarm of any other class raises ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyAlarm, IProxyAlarm> {

		@Override
		public IProxyAlarm unmarshal(final ClientProxyAlarm v) {
			return v;
		}

		@Override
		public ClientProxyAlarm marshal(final IProxyAlarm v) {
			return (ClientProxyAlarm) v;
		}
	}

	protected AlarmDocument.Alarm xmlObj = null;
	protected AlarmDocument xmlObjDoc = null;
	/**
	 * Cached XML text of xmlObjDoc; getXmlStr renders the document instead when this is null or
	 * empty.
	 */
	protected String xmlStr;

	public ClientProxyAlarm() {
		super();

		xmlObjDoc = AlarmDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewAlarm();
		xmlStr = xmlObjDoc.xmlText();
	}

	public ClientProxyAlarm(final String xmlString) {
		super();

		//try to de-serialize it using json format
		try {
			// fromJSONString builds its JSONObject before touching any field, so input that is not
			// JSON throws at once and lands in the fallback below.
			fromJSONString(xmlString);
		} catch (final Exception e) {
			//not in json format try with xml format
			LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
			//try to de-serialize it
			final String cleanedString = ClientGenericProxy.fromSwaggerJSONtoXMLString(xmlString, "p:Alarm"); //$NON-NLS-1$
			// setXmlStr only logs a parse failure, so the fields keep what the JSON attempt left,
			// which is null when the JSONObject constructor rejected the input.
			setXmlStr(cleanedString);
		}
	}

	public ClientProxyAlarm(final AlarmDocument xmlDoc) {
		super();
		// A null document leaves all three fields null; hashCode then skips the field terms and
		// returns the superclass value.
		if (xmlDoc == null) {
			return;
		}
		xmlObjDoc = xmlDoc;
		xmlObj = xmlDoc.getAlarm();
		xmlStr = xmlDoc.xmlText();
	}

	public String getXmlStr() {

		if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
			return xmlObjDoc.xmlText();
		} else {
			return xmlStr;
		}
	}

	@Override
	public void setXmlStr(final String xmlString) {
		try {
			// parse throws before the assignment, so on malformed XML the previous document,
			// element and cache all stay in place.
			xmlObjDoc = AlarmDocument.Factory.parse(xmlString);
		} catch (final XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		xmlObj = xmlObjDoc.getAlarm();
		xmlStr = xmlString;
	}

	@Override
	public int getId() {
		return xmlObj.getId();
	}

	@Override
	public Object getXMLSerialization(final boolean withAttachment) {
		return xmlObjDoc.xmlText();
	}

	@Override
	@XmlTransient
	public int getAppGardenID() {
		return xmlObj.getAppGardenID();
	}

	@Override
	@XmlTransient
	@Deprecated
	public int getRuleId() {
		// An unset ruleId reads as -1 here, while toJSONObj writes the raw element value with no
		// isSet check.
		if (xmlObj.isSetRuleId()) {
			return xmlObj.getRuleId();
		}
		return -1;
	}

	@Override
	@XmlTransient
	public long getNotifierId() {
		return xmlObj.getNotifierId();
	}

	@Override
	@XmlTransient
	public ProxyObjType getNotifierType() {
		return ProxyObjType.get(xmlObj.getNotifierType());
	}

	@Override
	@XmlTransient
	public String getDescription() {
		return xmlObj.getDescription();
	}

	@Override
	@XmlTransient
	public boolean getIsResolved() {
		return xmlObj.getIsResolved();
	}

	@Override
	@XmlTransient
	public Date getArrivalTime() {
		// arrivalTime is stored as epoch milliseconds; a stored 0 gives the epoch itself, never
		// null.
		return new Date(xmlObj.getArrivalTime());
	}

	@Override
	@XmlTransient
	public Integer getAckedByUserId() {
		// Optional user and time elements come back as null when unset, which is why these getters
		// return Integer or Date.
		if (xmlObj.isSetUsrid()) {
			return xmlObj.getUsrid();
		}
		return null;
	}

	@XmlTransient
	public Date getAckedTime() {
		if (xmlObj.isSetAckedTime()) {
			return new Date(xmlObj.getAckedTime());
		}
		return null;
	}

	@Override
	@XmlTransient
	public String getErrorMsg() {
		return xmlObj.getErrmsg();
	}

	@Override
	@XmlTransient
	public boolean getIsAcked() {
		return xmlObj.getIsack();
	}

	@Override
	@XmlTransient
	public Integer getResolvedByUserId() {
		if (xmlObj.isSetResolveUsrid()) {
			return xmlObj.getResolveUsrid();
		}
		return null;
	}

	@Override
	@XmlTransient
	public Date getResolveTime() {
		if (xmlObj.isSetResolveTime()) {
			return new Date(xmlObj.getResolveTime());
		}
		return null;
	}

	@Override
	@XmlTransient
	public ErrorLevels getErrorLevel() {
		if (xmlObj.isSetErrorLevel()) {
			// valueOf needs the stored text to match an ErrorLevels constant name exactly, as
			// setErrorLevel writes it; any other text throws IllegalArgumentException.
			return ErrorLevels.valueOf(xmlObj.getErrorLevel());
		}
		return ErrorLevels.unknown;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ClientProxyAlarm other = (ClientProxyAlarm) obj;

		// Compares twelve getter values; ruleId, errorLevel and ackedTime are left out, so alarms
		// that differ only in those are equal.
		return equalsObj(getId(), other.getId())
				&& equalsObj(getAppGardenID(), other.getAppGardenID())
				&& equalsObj(getNotifierId(), other.getNotifierId())
				&& equalsObj(getNotifierType(), other.getNotifierType())
				&& equalsObj(getArrivalTime(), other.getArrivalTime())
				&& equalsObj(getDescription(), other.getDescription())
				&& equalsObj(getIsResolved(), other.getIsResolved())
				&& equalsObj(getAckedByUserId(), other.getAckedByUserId())
				&& equalsObj(getErrorMsg(), other.getErrorMsg())
				&& equalsObj(getIsAcked(), other.getIsAcked())
				&& equalsObj(getResolvedByUserId(), other.getResolvedByUserId())
				&& equalsObj(getResolveTime(), other.getResolveTime());

	}

	@Override
	public int hashCode() {
		// Folds the same twelve fields as equals onto the superclass hash with the multiplier 31;
		// booleans add 0 for true and 1 for false, so a running value of 7 with isResolved true
		// becomes 217.
		int result = super.hashCode();
		if (xmlObj != null) {
			result = 31 * result + getId();
			result = 31 * result + getAppGardenID();
			result = 31 * result + Long.hashCode(getNotifierId());
			result = 31 * result + (getNotifierType() != null ? getNotifierType().hashCode() : 0);
			result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
			result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
			result = 31 * result + (getIsResolved() ? 0 : 1);
			result = 31 * result + (getAckedByUserId() != null ? getAckedByUserId().hashCode() : 0);
			result = 31 * result + (getErrorMsg() != null ? getErrorMsg().hashCode() : 0);
			result = 31 * result + (getIsAcked() ? 0 : 1);
			result = 31 * result + (getResolvedByUserId() != null ? getResolvedByUserId().hashCode() : 0);
			result = 31 * result + (getResolveTime() != null ? getResolveTime().hashCode() : 0);
		}
		return result;
	}

	@Override
	public boolean equalsPk(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ClientProxyAlarm other = (ClientProxyAlarm) obj;
		// The primary key is the id alone.
		return equalsObj(getId(), other.getId());
	}

	@Override
	public void setIsResolved(final boolean resolved) {
		xmlObj.setIsResolved(resolved);
		// Each setter re-renders xmlStr so that getXmlStr and toString show the change at once.
		xmlStr = xmlObjDoc.xmlText();

	}

	@Override
	public void setAckedByUserId(final Integer userID) {
		xmlObj.setUsrid(userID);
		xmlStr = xmlObjDoc.xmlText();

	}

	@Override
	public void setIsAcked(final boolean acked) {
		xmlObj.setIsack(acked);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setResolvedByUserId(final Integer userID) {
		xmlObj.setResolveUsrid(userID);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setResolveTime(final Date resolveTime) {
		// A null Date throws NullPointerException on getTime before anything is written.
		xmlObj.setResolveTime(resolveTime.getTime());
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setArrivalTime(final Date date) {
		xmlObj.setArrivalTime(date.getTime());
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setErrorLevel(final ErrorLevels level) {
		// Stores the constant name, which getErrorLevel turns back into the enum with valueOf; a
		// null level throws NullPointerException.
		xmlObj.setErrorLevel(level.name());
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setDescription(final String description) {
		xmlObj.setDescription(description);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setErrorMsg(final String errorMsg) {
		xmlObj.setErrmsg(errorMsg);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public int getNetworkId() {
		// These address accessors return fixed 0 or empty values; nothing in the alarm document
		// feeds them.
		return 0;
	}

	@Override
	public String getMacAddressStr() {
		return "";
	}

	@Override
	public String getNsapStr() {
		return "";
	}

	@Override
	public String getTsapStr() {
		return "";
	}

	@Override
	public String toString() {
		return getXmlStr();
	}

	@Override
	public String toJSONString() {
		// If toJSONObj has already failed and returned null, calling toString on it throws here,
		// is caught, and the result is an empty string.
		try {
			return toJSONObj().toString();
		} catch (final Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
		}
		return "";
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			final JSONObject obj = new JSONObject();

			// Keys match the ones fromJSONString reads; optional elements go through the raw
			// getters, without isSet checks.
			obj.put("id", xmlObj.getId());
			obj.put("appGardenID", xmlObj.getAppGardenID());
			obj.put("ruleId", xmlObj.getRuleId());
			obj.put("notifierType", xmlObj.getNotifierType());
			obj.put("notifierId", xmlObj.getNotifierId());
			obj.put("description", xmlObj.getDescription());
			obj.put("isResolved", xmlObj.getIsResolved());
			obj.put("arrivalTime", xmlObj.getArrivalTime());
			obj.put("usrid", xmlObj.getUsrid());
			obj.put("errmsg", xmlObj.getErrmsg());
			obj.put("errorLevel", xmlObj.getErrorLevel());
			obj.put("isack", xmlObj.getIsack());
			obj.put("ackedTime", xmlObj.getAckedTime());
			obj.put("resolveUsrid", xmlObj.getResolveUsrid());
			obj.put("resolveTime", xmlObj.getResolveTime());

			return obj;
		} catch (final Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}
		return null;
	}

	@Override
	public void fromJSONString(final String jsonStr) throws JSONException {
		// Parsing comes first, so invalid JSON throws before the current document is replaced;
		// only then is a fresh document built and filled key by key.
		final JSONObject objFrom = new JSONObject(jsonStr);
		xmlObjDoc = AlarmDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewAlarm();

		setJsonInt(objFrom, "id", xmlObj::setId);
		setJsonInt(objFrom, "appGardenID", xmlObj::setAppGardenID);
		setJsonInt(objFrom, "ruleId", xmlObj::setRuleId);
		// The cast narrows notifierType to short, so 70000 becomes 4464 (70000 - 65536).
		setJsonInt(objFrom, "notifierType", v -> xmlObj.setNotifierType((short) v));
		setJsonLong(objFrom, "notifierId", xmlObj::setNotifierId);
		setJsonString(objFrom, "description", xmlObj::setDescription);
		setJsonBoolean(objFrom, "isResolved", xmlObj::setIsResolved);
		setJsonLong(objFrom, "arrivalTime", xmlObj::setArrivalTime);
		setJsonInt(objFrom, "usrid", xmlObj::setUsrid);
		setJsonString(objFrom, "errmsg", xmlObj::setErrmsg);
		setJsonString(objFrom, "errorLevel", xmlObj::setErrorLevel);
		setJsonBoolean(objFrom, "isack", xmlObj::setIsack);
		setJsonLong(objFrom, "ackedTime", xmlObj::setAckedTime);
		setJsonInt(objFrom, "resolveUsrid", xmlObj::setResolveUsrid);
		setJsonLong(objFrom, "resolveTime", xmlObj::setResolveTime);

		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public XmlObject getXmlObjDoc() {

		return xmlObjDoc;
	}

}
