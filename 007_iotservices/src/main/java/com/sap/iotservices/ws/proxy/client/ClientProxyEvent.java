/*
 * Wraps an XMLBeans EventDocument as an IProxyEvent and exposes its fields through getters.
 * Address strings are turned into MacAddress, NwkAddress and Tsap objects through an injected
 * IJMSFrameParser. An instance is filled from a JSON string, an XML string or an existing
 * document; the string constructor tries JSON first and falls back to XML. fromJSONString and
 * setXmlStr both replace xmlObjDoc and xmlObj together and refresh xmlStr, which getXmlStr prefers
 * over regenerating text. Address getters yield null or an empty string until a parser is set, so
 * supply it before reading addresses.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyEvent;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.ws.proxy.EventDocument;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyEvent", namespace = "http://com.sap.iotservices.ws.core.proxy/")
public class ClientProxyEvent extends ClientGenericProxy implements IProxyEvent {

	private static final long serialVersionUID = -4949766334983225702L;

	/**
	 * Leaves xmlObj and xmlObjDoc null; the getters that dereference xmlObj need a document loaded
	 * through setXmlStr or fromJSONString first.
	 */
	public ClientProxyEvent() {
		super();
	}

	/**
	 * Starts from an empty Event inside a new document, ready for field setters.
	 */
	public ClientProxyEvent(IJMSFrameParser frameFactory) {
		xmlObjDoc = EventDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewEvent();
		this.frameFactory = frameFactory;
	}

	public ClientProxyEvent(IJMSFrameParser frameFactory, String xmlString) {
		super();
		this.frameFactory = frameFactory;
		// Any exception from the JSON attempt, including input that is not JSON at all, sends the
		// same string to the XML parser instead.
		try {
			fromJSONString(xmlString);
		} catch (Exception ex) {
			LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", ex);
			setXmlStr(xmlString);
		}
	}

	public ClientProxyEvent(IJMSFrameParser frameFactory, EventDocument xmlDoc) {
		this.frameFactory = frameFactory;
		// A null document leaves both XML fields null, as with the no-argument constructor.
		if (xmlDoc == null) {
			return;
		}
		xmlObjDoc = xmlDoc;
		xmlObj = xmlDoc.getEvent();
	}

	@XmlTransient
	public IJMSFrameParser getFrameFactory() {
		return frameFactory;
	}

	@Override
	public void setFrameFactory(IJMSFrameParser frameFactory) {
		this.frameFactory = frameFactory;
	}

	/**
	 * xmlObj is the Event element held inside xmlObjDoc; every method that replaces one of them
	 * replaces the other as well.
	 */
	protected EventDocument.Event xmlObj = null;
	protected EventDocument xmlObjDoc = null;
	private IJMSFrameParser frameFactory = null;

	public String getXmlStr() {
		// A null or empty cached string falls back to serializing the current document, or null
		// when there is none.
		if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
			return xmlObjDoc != null ? xmlObjDoc.xmlText() : null;
		}
		return xmlStr;
	}
	
	@Override
	public void setXmlStr(String xmlString) {
		// On a parse failure the error is logged and the previous document, Event and xmlStr all
		// stay unchanged.
		try {
			xmlObjDoc = EventDocument.Factory.parse(xmlString);
		} catch (XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		xmlObj = xmlObjDoc.getEvent();
		xmlStr = xmlString;
	}

	@Override
	public int getId() {
		// The stored id is narrowed to int by a cast.
		return (int) xmlObj.getId();
	}

	@Override
	public Object getXMLSerialization(boolean withAttachment) {
		// withAttachment is ignored; the result is always the current document text, not the
		// cached xmlStr.
		return xmlObjDoc.xmlText();
	}

	@Override
	@XmlTransient
	public Date getArrivalTime() {
		// Stored times are handed to Date as milliseconds since the epoch.
		return new Date(xmlObj.getArrivalTime());
	}

	@Override
	@XmlTransient
	public int getEventCode() {
		return xmlObj.getEventCode();
	}

	@Override
	@XmlTransient
	public MacAddress getMac() {
		// Without a parser or a stored mac string this returns null rather than an address object.
		if (xmlObj.getMac() != null && frameFactory!=null) {
			return frameFactory.getMac(xmlObj.getMac());
		}
		return null;
	}

	@Override
	@XmlTransient
	public int getNetworkId() {
		return xmlObj.getNetID();
	}

	@Override
	@XmlTransient
	public NwkAddress getNSAP() {
		if (xmlObj.getNsap() != null && frameFactory!=null) {
			return frameFactory.getNsap(xmlObj.getNsap());
		}
		return null;
	}

	@Override
	@XmlTransient
	public Date getStartTime() {
		return new Date(xmlObj.getStartTime());
	}

	@Override
	@XmlTransient
	public Tsap getTSAP() {
		if (xmlObj.getTsap() != null && frameFactory!=null) {
			return frameFactory.getTsap(xmlObj.getTsap());
		}
		return null;
	}

	@Override
	@XmlTransient
	public String getPrintable() {
		return xmlObj.getPrintable();
	}

	@Override
	@XmlTransient
	public int getCoreId() {
		return xmlObj.getCoreID();
	}

	@Override
	@XmlTransient
	public int getAppGardenId() {
		return xmlObj.getAppGardenID();
	}

	@Override
	@XmlTransient
	public long getGeneticCode() {
		return xmlObj.getGeneticCode();
	}

	@Override
	@XmlTransient
	public int getEventScope() {
		// The numeric code is mapped through eventCode.convert, and the scope's own code is
		// returned.
		eventCode ec = eventCode.convert(getEventCode());
		return ec.getScope().getCode();
	}
	
	@Override
    @XmlTransient
    public String getErrorLevel() {
        return xmlObj.getErrorLevel();
    }
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientProxyEvent other = (ClientProxyEvent) obj;
        // Only id, times, event code, network id, printable text and the parsed addresses take
        // part; coreId, appGardenId, geneticCode and errorLevel do not.
        return equalsObj(getId(), other.getId()) && equalsObj(getArrivalTime(), other.getArrivalTime())
                && equalsObj(getEventCode(), other.getEventCode()) && equalsObj(getMac(), other.getMac())
                && equalsObj(getNetworkId(), other.getNetworkId()) && equalsObj(getNSAP(), other.getNSAP())
                && equalsObj(getStartTime(), other.getStartTime()) && equalsObj(getTSAP(), other.getTSAP())
                && equalsObj(getPrintable(), other.getPrintable());
    }

	@Override
	public int hashCode() {
		// Builds on the superclass hash and folds in the same fields equals compares, each step
		// multiplying by 31; with no Event loaded only the superclass hash is returned.
		int result = super.hashCode();
		if (xmlObj != null) {
			result = 31 * result + getId();
			result = 31 * result + (getArrivalTime() != null ? getArrivalTime().hashCode() : 0);
			result = 31 * result + getEventCode();
			result = 31 * result + (getMac() != null ? getMac().hashCode() : 0);
			result = 31 * result + getNetworkId();
			result = 31 * result + (getNSAP() != null ? getNSAP().hashCode() : 0);
			result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
			result = 31 * result + (getTSAP() != null ? getTSAP().hashCode() : 0);
			result = 31 * result + (getPrintable() != null ? getPrintable().hashCode() : 0);
		}
		return result;
	}

	/**
	 * Lets JAXB bind IProxyEvent properties to this class; marshal casts, so any other
	 * implementation causes a ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyEvent, IProxyEvent> {

		@Override
		public IProxyEvent unmarshal(ClientProxyEvent v) {
			return v;
		}

		@Override
		public ClientProxyEvent marshal(IProxyEvent v) {
			return (ClientProxyEvent) v;
		}

	}

    @Override
    public boolean equalsPk(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientProxyEvent other = (ClientProxyEvent) obj;
        // Primary-key equality looks at the id alone.
        if (equalsObj(getId(), other.getId()))
            return true;
        return false;
    }
    
	@Override
	public String toString() {
		// Gives the JSON form, or an empty string when building it fails.
		return toJSONString();
	}

	@Override
	public String getMacAddressStr() {
		// Unlike getMac, this returns an empty string when the parser or mac is missing, which is
		// what toJSONObj writes in that case.
		if (frameFactory!=null && xmlObj.getMac()!=null)
			return frameFactory.getMac(xmlObj.getMac()).toString();
		return "";
	}

	@Override
	public String getNsapStr() {
		if (frameFactory!=null && xmlObj.getNsap()!=null)
			return frameFactory.getNsap(xmlObj.getNsap()).toString();
		return "";
	}

	@Override
	public String getTsapStr() {
		if (frameFactory!=null && xmlObj.getTsap()!=null)
			return frameFactory.getTsap(xmlObj.getTsap()).toString();
		return "";
	}

	@Override
	public String toJSONString() {
		try {
			return toJSONObj().toString();
		} catch (Exception ex) {
			LOGGER.error("Unable to create the corresponding JSON object string", ex);
		}
		return "";
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			JSONObject obj = new JSONObject();
			// These keys match the ones fromJSONString reads back.
			obj.put("id", xmlObj.getId());
			obj.put("arrivalTime", xmlObj.getArrivalTime());
			obj.put("eventCode", xmlObj.getEventCode());
			obj.put("mac", getMacAddressStr());
			obj.put("netID", xmlObj.getNetID());
			obj.put("nsap", getNsapStr());
			obj.put("startTime", xmlObj.getStartTime());
			obj.put("tsap", getTsapStr());
			obj.put("printable", xmlObj.getPrintable());
			obj.put("appGardenID", xmlObj.getAppGardenID());
			obj.put("geneticCode", xmlObj.getGeneticCode());
			obj.put("coreID", xmlObj.getCoreID());
			obj.put("errorLevel", xmlObj.getErrorLevel());
			return obj;
		} catch (Exception ex) {
			LOGGER.error("Unable to create the corresponding JSON object", ex);
		}
		// A null result makes toJSONString's toString call fail inside its own try, so it returns
		// an empty string.
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// The JSON is parsed before any state is touched, so invalid input leaves the current
		// document in place.
		JSONObject objFrom = new JSONObject(jsonStr);

		// A fresh document drops every earlier value, including those for keys absent from the
		// input.
		xmlObjDoc = EventDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewEvent();

		setJsonInt(objFrom, "id", (v) -> xmlObj.setId(v));
		setJsonLong(objFrom, "arrivalTime", (v) -> xmlObj.setArrivalTime(v));
		setJsonInt(objFrom, "eventCode", (v) -> xmlObj.setEventCode(v));
		// Empty address strings are skipped so the element stays absent and getMac keeps returning
		// null; this makes the "" written by toJSONObj round-trip.
		setJsonString(objFrom, "mac", (v) -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v))
				xmlObj.setMac(v);
		});
		setJsonInt(objFrom, "netID", (v) -> xmlObj.setNetID(v));
		setJsonString(objFrom, "nsap", (v) -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v))
				xmlObj.setNsap(v);
		});
		setJsonLong(objFrom, "startTime", (v) -> xmlObj.setStartTime(v));
		setJsonString(objFrom, "tsap", (v) -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v))
				xmlObj.setTsap(v);
		});
		setJsonString(objFrom, "printable", (v) -> xmlObj.setPrintable(v));
		setJsonInt(objFrom, "appGardenID", (v) -> xmlObj.setAppGardenID(v));
		setJsonLong(objFrom, "geneticCode", (v) -> xmlObj.setGeneticCode(v));
		setJsonInt(objFrom, "coreID", (v) -> xmlObj.setCoreID(v));
		setJsonString(objFrom, "errorLevel", (v) -> xmlObj.setErrorLevel(v));
		
		// Refreshes the cached text so getXmlStr matches the newly built document.
		xmlStr = xmlObjDoc.xmlText();
	}
	
	@Override
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;
	}

}
