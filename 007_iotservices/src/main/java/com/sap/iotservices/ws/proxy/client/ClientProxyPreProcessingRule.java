/*
 * A client-side pre-processing rule whose state lives in an XMLBeans PreProcessingRuleDocument,
 * with xmlObj as the working view of its root element. An instance is built with defaults, from
 * JSON or XML text, or around an existing document. Each setter writes into xmlObj and then
 * re-renders the whole document into the inherited xmlStr, so the cached string tracks the
 * element. getXmlStr, getXMLSerialization and toJSONObj all read back from that same document.
 * JAXB uses the nested Adapter to map the interface type to this class.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyPreProcessingRule;
import com.sap.iotservices.xsd.ws.proxy.PreProcessingRuleDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyPreProcessingRule", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyPreProcessingRule extends ClientGenericProxy implements IProxyPreProcessingRule {

	private static final long serialVersionUID = -5054712544184667252L;
	/**
	 * Both directions are plain casts, so marshalling any other implementation of the interface
	 * throws ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyPreProcessingRule, IProxyPreProcessingRule> {
        
        public IProxyPreProcessingRule unmarshal(ClientProxyPreProcessingRule v){
			return (IProxyPreProcessingRule) v;
        }
        
        public ClientProxyPreProcessingRule marshal(IProxyPreProcessingRule v){
          return (ClientProxyPreProcessingRule) v; 
        }                
    }
	
	/**
	 * The constructors, setXmlStr and fromJSONString replace xmlObj and xmlObjDoc together, so
	 * setters always write into the document that xmlText serializes.
	 */
	protected PreProcessingRuleDocument.PreProcessingRule xmlObj = null;
	protected PreProcessingRuleDocument xmlObjDoc = null;

	/**
	 * Every element gets zero, false or empty, so getters return values rather than nulls; xmlStr
	 * is left untouched, so getXmlStr falls back to serializing the document.
	 */
	public ClientProxyPreProcessingRule() {
		xmlObjDoc = PreProcessingRuleDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewPreProcessingRule();
		xmlObj.setAppGardenID(0);
		xmlObj.setConfigId(0);
		xmlObj.setEnabled(false);
		xmlObj.setId(0);
		xmlObj.setConfigAddr("");
		xmlObj.setPreProcessingOrder(0);
		xmlObj.setPreProcessingType("");
		xmlObj.setProfileId(0);
		xmlObj.setProtocolType((short)0);
		xmlObj.setSettings("");
	}
	
	/**
	 * JSON is tried first, and any exception, including a JSONException for non-JSON text,
	 * switches to the XML path.
	 */
	public ClientProxyPreProcessingRule(final String preProcessingRuleXmlPara) {
		try {
			fromJSONString(preProcessingRuleXmlPara);
		} catch (final Exception e) {
			LOGGER.debug(
					"The object was NOT in json format...try to de-serialize it as a xml string.",
					e);

			final String cleanedString = ClientGenericProxy
					.fromSwaggerJSONtoXMLString(preProcessingRuleXmlPara,
							"p:preProcessingRule");
			// If this parse also fails, the fields keep what they held, which is null when the
			// JSON parser rejected the text before replacing anything.
			setXmlStr(cleanedString);
		}
	}

	public ClientProxyPreProcessingRule(
			final PreProcessingRuleDocument preProcessingRuleDocObjPara) {
		// A null document leaves both fields null, and getters and setters on such an object then
		// throw NullPointerException.
		if (preProcessingRuleDocObjPara == null) {
			return;
		}
		xmlObjDoc = preProcessingRuleDocObjPara;
		xmlObj = xmlObjDoc.getPreProcessingRule();
	}

	public String getXmlStr() {
		// A cached, non-empty xmlStr wins; otherwise the document is serialized on demand.
		if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
			return xmlObjDoc.xmlText();
		} else {
			return xmlStr;
		}
	}
	
	@Override
	public void setXmlStr(final String preProcessingRuleXmlPara) {
		try {
			xmlObjDoc = PreProcessingRuleDocument.Factory
					.parse(preProcessingRuleXmlPara);
		} catch (final XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		xmlObj = xmlObjDoc.getPreProcessingRule();
		xmlStr = preProcessingRuleXmlPara;
	}
	
	@Override
	public Object getXMLSerialization(boolean bWithAttachment) {
		return xmlObjDoc.xmlText();
	}
	
	@Override
	public int getId() {
		return xmlObj.getId();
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
		final ClientProxyPreProcessingRule other = (ClientProxyPreProcessingRule) obj;
		// Compares all ten rule fields, whereas equalsPk compares only the id.
		return      equalsObj(getId(), other.getId()) &&
				    equalsObj(getAppGardenID(), other.getAppGardenID()) &&
				    equalsObj(getConfigId(), other.getConfigId()) &&
				    equalsObj(getConfigAddr(), other.getConfigAddr()) &&
				    equalsObj(getPreProcessingOrder(), other.getPreProcessingOrder()) &&
				    equalsObj(isEnabled(), other.isEnabled()) &&
				    equalsObj(getPreProcessingType(), other.getPreProcessingType()) &&
				    equalsObj(getProfileId(), other.getProfileId()) &&
				    equalsObj(getProtocolType(), other.getProtocolType()) &&
				    equalsObj(getSettings(), other.getSettings());
	}
	
	@Override
	public boolean equalsPk(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ClientProxyPreProcessingRule other = (ClientProxyPreProcessingRule) obj;
		return      equalsObj(getId(), other.getId());
	}
	
	@Override
	public void setAppGardenID(final Integer appGardenIDPara) {
		xmlObj.setAppGardenID(appGardenIDPara);
		// Re-rendering after every change keeps getXmlStr consistent with the element; the other
		// setters repeat the same pattern.
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public Integer getAppGardenID() {
		return xmlObj.getAppGardenID();
	}

	@Override
	public void setConfigId(Integer configId) {
		xmlObj.setConfigId(configId);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public Integer getConfigId() {
		return xmlObj.getConfigId();
	}

	@Override
	public void setEnabled(boolean enabled) {
		xmlObj.setEnabled(enabled);
		xmlStr = xmlObjDoc.xmlText();
		
	}
	
	@Override
	public boolean isEnabled() {
		return xmlObj.getEnabled();
	}

	@Override
	public void setConfigAddr(String configAddr) {
		xmlObj.setConfigAddr(configAddr);
		xmlStr = xmlObjDoc.xmlText();
		
	}

	@Override
	public String getConfigAddr() {
		return xmlObj.getConfigAddr();
	}

	@Override
	public void setPreProcessingOrder(Integer preProcessingOrder) {
		xmlObj.setPreProcessingOrder(preProcessingOrder);
		xmlStr = xmlObjDoc.xmlText();
		
	}

	@Override
	public Integer getPreProcessingOrder() {
		return xmlObj.getPreProcessingOrder();
	}

	@Override
	public void setPreProcessingType(String preProcessingType) {
		xmlObj.setPreProcessingType(preProcessingType);
		xmlStr = xmlObjDoc.xmlText();
		
	}

	@Override
	public String getPreProcessingType() {
		return xmlObj.getPreProcessingType();
	}

	@Override
	public void setProfileId(Integer profileId) {
		xmlObj.setProfileId(profileId);
		xmlStr = xmlObjDoc.xmlText();
		
	}

	@Override
	public Integer getProfileId() {
		return xmlObj.getProfileId();
	}

	@Override
	public void setProtocolType(Short protocolType) {
		xmlObj.setProtocolType(protocolType);
		xmlStr = xmlObjDoc.xmlText();
		
	}

	@Override
	public short getProtocolType() {
		return xmlObj.getProtocolType();
	}

	@Override
	public void setSettings(String settings) {
		xmlObj.setSettings(settings);
		xmlStr = xmlObjDoc.xmlText();
		
	}

	@Override
	public String getSettings() {
		return xmlObj.getSettings();
	}
	
	/* non-supported operations */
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
	public int getNetworkId() {
		return 0;
	}

	/* JSON specific functions */
	@Override
	public String toJSONString() {
		// Returns "" instead of throwing; when toJSONObj fails it returns null, and the resulting
		// NullPointerException is caught here.
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error(
					"Unable to create the corresponding JSON object string", e);
			return "";
		}
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			final JSONObject obj = new JSONObject();
			// The keys match those read by fromJSONString, so a JSON round trip carries all ten
			// fields.
			obj.put("id", xmlObj.getId());
			obj.put("appGardenID", xmlObj.getAppGardenID());
			obj.put("configId", xmlObj.getConfigId());
			obj.put("enabled", xmlObj.getEnabled());
			obj.put("configAddr", xmlObj.getConfigAddr());
			obj.put("preProcessingType", xmlObj.getPreProcessingType());
			obj.put("preProcessingOrder", xmlObj.getPreProcessingOrder());
			obj.put("profileId", xmlObj.getProfileId());
			obj.put("protocolType", xmlObj.getProtocolType());
			obj.put("settings", xmlObj.getSettings());
			
			return obj;
		} catch (Exception e) {
			LOGGER.error(
					"Unable to create the corresponding JSON object", e);
			return null;
		}
	}
	@Override
	public void fromJSONString(final String jsonStrPara) throws JSONException {
		// Malformed text throws here, before any field is replaced.
		JSONObject objFrom = new JSONObject(jsonStrPara);

		// Builds a new document instead of merging into the old one.
		xmlObjDoc = PreProcessingRuleDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewPreProcessingRule();
		
		setJsonInt(objFrom, "id", xmlObj::setId);
		setJsonInt(objFrom, "appGardenID", xmlObj::setAppGardenID);
		setJsonInt(objFrom, "configId", xmlObj::setConfigId);
		setJsonBoolean(objFrom, "enabled", xmlObj::setEnabled);
		setJsonString(objFrom, "configAddr", xmlObj::setConfigAddr);
		setJsonString(objFrom, "preProcessingType", xmlObj::setPreProcessingType);
		setJsonInt(objFrom, "preProcessingOrder", xmlObj::setPreProcessingOrder);
		setJsonInt(objFrom, "profileId", xmlObj::setProfileId);
		// The JSON int is narrowed to short, so out-of-range values wrap; for example, 40000
		// becomes -25536.
		setJsonInt(objFrom, "protocolType", x -> xmlObj.setProtocolType((short) x));
		setJsonString(objFrom, "settings", xmlObj::setSettings);
		
		// Refreshes the cache so getXmlStr reflects the newly built document.
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;
	}
}
