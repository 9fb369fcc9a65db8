/*
 * Wraps an XMLBeans LogAlarmMembDocument pairing a log node id with an alarm id, and exposes it
 * through IProxyLogAlarmMembership, with a nested Adapter for JAXB binding. The document, its
 * LogAlarmMemb element and the cached xmlStr text form the shared state; getters read the element,
 * the only setter changes the alarm id and refreshes the cache. The string constructor accepts
 * either JSON or a form that fromSwaggerJSONtoXMLString turns into XML.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
import com.sap.iotservices.xsd.ws.proxy.LogAlarmMembDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
@XmlRootElement(name = "ClientProxyLogAlarmMembership", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyLogAlarmMembership extends ClientGenericProxy implements IProxyLogAlarmMembership {
	private static final long serialVersionUID = 7776609819718636548L;

	/**
	 * marshal casts, so any other IProxyLogAlarmMembership implementation causes
	 * ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyLogAlarmMembership, IProxyLogAlarmMembership> {
		@Override
		public IProxyLogAlarmMembership unmarshal(ClientProxyLogAlarmMembership v) {
			return v;
		}
		@Override
		public ClientProxyLogAlarmMembership marshal(IProxyLogAlarmMembership v) {
			return (ClientProxyLogAlarmMembership)v;
		}		
	}
	
	protected LogAlarmMembDocument.LogAlarmMemb xmlObj = null;
	protected LogAlarmMembDocument xmlObjDoc = null;
	public ClientProxyLogAlarmMembership() {
		xmlObjDoc = LogAlarmMembDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewLogAlarmMemb();
	}
	/**
	 * JSON is tried first; on any exception the input is converted and parsed as XML. If the JSON
	 * text itself was malformed the fields are still null here, so a failing XML parse leaves them
	 * null; if a value merely was not an int, the partly filled document from fromJSONString
	 * remains.
	 */
	public ClientProxyLogAlarmMembership(String jsonString) {
		try 
		{
			fromJSONString(jsonString);
		}
		catch (Exception e)
		{
			LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
			String cleanedString = fromSwaggerJSONtoXMLString(jsonString, "prox:LogAlarmMemb");
			setXmlStr(cleanedString);
		}
	}
	/**
	 * A null document leaves the fields null, so later accessors throw NullPointerException.
	 */
	public ClientProxyLogAlarmMembership(LogAlarmMembDocument xmlDoc) {
		if (null == xmlDoc)
			return;
		this.xmlObjDoc = xmlDoc;
		this.xmlObj = xmlDoc.getLogAlarmMemb();
	}
	public String getXmlStr() {
		if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr))
			return this.xmlObjDoc.xmlText();
		return xmlStr;
	}
	@Override
	public void setXmlStr(String xmlString) {
		// On a parse error the previous document, element and cache are kept.
		try {
			this.xmlObjDoc = LogAlarmMembDocument.Factory.parse(xmlString);
		} catch (XmlException e) {
			this.LOGGER.error("Error parsing the xml string", e);
			return;
		}
		this.xmlObj = this.xmlObjDoc.getLogAlarmMemb();
		this.xmlStr = xmlString;
	}
	@Override
	@Deprecated
	public int getId() {
		throw new REUnimplementedMethod("This object hasn't a single PK field");
	}
	@Override
	public Object getXMLSerialization(boolean withAttachment) {
		return this.xmlObjDoc.xmlText();
	}
	/**
	 * No setter exists for the log node id; it changes only through fromJSONString or setXmlStr.
	 */
	@Override
	public int getLogNodeId() {
		return this.xmlObj.getLognodeid();
	}
	@Override
	@XmlTransient
	public int getAlarmId() {
		return this.xmlObj.getAlarmid();
	}
	@Override
	public void setAlarmId(int alarmId) {
		// The cache is refreshed because getXmlStr and toString return it in preference to the
		// document.
		this.xmlObj.setAlarmid(alarmId);
		this.xmlStr = this.xmlObjDoc.xmlText();		
	}
	@Override 
	public boolean equals(Object obj) {
		if (this == obj)  
			return true; 
		if (obj == null) 
			return false;		
		if (this.getClass() != obj.getClass()) 
			return false; 
        ClientProxyLogAlarmMembership other = (ClientProxyLogAlarmMembership) obj;
		// equalsPk delegates here, so the pair of ids is the whole key.
		return equalsObj(this.getLogNodeId(), other.getLogNodeId()) && equalsObj(this.getAlarmId(), other.getAlarmId());
	}	
	@Override
	public int hashCode() {
		// Mixes both ids into the parent hash, e.g. super hash 1, logNodeId 2, alarmId 3 gives
		// 31*1+2=33, then 31*33+3=1026; with a null element only the parent hash is returned.
		int result = super.hashCode();
		if (this.xmlObj != null) {
			result = 31 * result + this.getLogNodeId();
			result = 31 * result + this.getAlarmId();
		}
		return result;
	}
    @Override 
    public boolean equalsPk(Object obj) {
    	return this.equals(obj);
    }
	/**
	 * No network id is stored, so a constant 0 is reported.
	 */
	@Override
	public int getNetworkId() {
		return 0;
	}
	@Override
	public String toString() {
		return this.getXmlStr();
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
	public String toJSONString() {
		try {
			// A null from toJSONObj makes toString throw here, which turns into an empty result.
			return this.toJSONObj().toString();
		} catch (Exception e) {
			this.LOGGER.error("Unable to create the corresponding JSON object string");
		}
		return "";
	}
	@Override
	public JSONObject toJSONObj() {
		try {
			JSONObject obj = new JSONObject();
			// Lower-case keys match what fromJSONString reads back.
			obj.put("alarmid", this.xmlObj.getAlarmid());
			obj.put("lognodeid", this.xmlObj.getLognodeid());
			return obj;
		} catch (Exception e) {
			this.LOGGER.error("Unable to create the corresponding JSON object", e);
		}
		return null;
	}
	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);
		this.xmlObjDoc = LogAlarmMembDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewLogAlarmMemb();
		
		// Each key is optional: a missing one leaves that field unset on the fresh element, while
		// a present non-int value makes getInt throw JSONException after the old document is
		// already gone.
		if (objFrom.has("alarmid"))
			this.xmlObj.setAlarmid(objFrom.getInt("alarmid"));
		if (objFrom.has("lognodeid"))
			this.xmlObj.setLognodeid(objFrom.getInt("lognodeid"));
		
		this.xmlStr = this.xmlObjDoc.xmlText();
	}
	@Override
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;
	}
}
