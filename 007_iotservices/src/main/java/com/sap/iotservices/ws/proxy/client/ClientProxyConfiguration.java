/*
 * Wraps an XMLBeans Configuration element in the same way as the other client proxies. It stores
 * TSAP, NSAP and MAC as text and converts them into address objects through an IJMSFrameParser
 * held in frameFactory. Until a frame factory is set, the address getters return null and the
 * address string getters return empty text. Each setter of an element field writes into xmlObj and
 * then re-serializes xmlObjDoc into xmlStr, which keeps the cached text that getXmlStr prefers in
 * step with the element. toJSONObj and fromJSONString carry the fields to and from JSON, sending
 * the address fields through the frame factory in both directions, and toString prints that JSON.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.ws.proxy.ConfigurationDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyConfiguration", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyConfiguration extends ClientGenericProxy implements IProxyConfiguration {

	/**
	 * JAXB adapter. marshal casts, so it accepts only ClientProxyConfiguration instances and
	 * throws ClassCastException for any other IProxyConfiguration.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyConfiguration, IProxyConfiguration> {
		@Override
		public IProxyConfiguration unmarshal(ClientProxyConfiguration v) {
			return v;
		}

		@Override
		public ClientProxyConfiguration marshal(IProxyConfiguration v) {
			return (ClientProxyConfiguration) v;
		}
	}

	private static final long serialVersionUID = 6112031758708642230L;

	protected ConfigurationDocument.Configuration xmlObj = null;

	protected ConfigurationDocument xmlObjDoc = null;
	/**
	 * Converts between stored address text and Tsap, NwkAddress and MacAddress objects. While it
	 * is null, those getters return null and the string getters return empty text.
	 */
	private IJMSFrameParser frameFactory = null;

	/**
	 * Leaves the document, element and frame factory all null. State has to be loaded through
	 * setXmlStr or fromJSONString before the element getters are used.
	 */
	public ClientProxyConfiguration() {
		super();
	}

	public ClientProxyConfiguration(IJMSFrameParser frameFactory) {
		super();
		// Starts from an empty document holding one new Configuration element.
		this.xmlObjDoc = ConfigurationDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewConfiguration();
		this.frameFactory = frameFactory;
	}

	public ClientProxyConfiguration(IJMSFrameParser frameFactory, final String xmlString) {
		super();
		this.frameFactory = frameFactory;
		this.parseSerializedString(xmlString, null);
	}

	public ClientProxyConfiguration(IJMSFrameParser frameFactory, final ConfigurationDocument xmlDoc) {
		super();
		this.frameFactory = frameFactory;

		// A null document returns early, leaving the frame factory set but the document and
		// element null.
		if (null == xmlDoc) {
			return;
		}

		this.xmlObjDoc = xmlDoc;
		this.xmlObj = xmlDoc.getConfiguration();
	}

	@XmlTransient
	public IJMSFrameParser getFrameFactory() {
		return frameFactory;
	}

	@Override
	public void setFrameFactory(IJMSFrameParser frameFactory) {
		this.frameFactory = frameFactory;
	}

	public String getXmlStr() {
		// Returns the cached text when isNullOrEmpty rejects it as empty; otherwise the current
		// document is serialized.
		if (!Plat1CommonUtils.isNullOrEmpty(this.xmlStr)) {
			return this.xmlStr;
		}

		return this.xmlObjDoc.xmlText();
	}

	@Override
	public void setXmlStr(final String xmlString) {
		try {
			this.xmlObjDoc = ConfigurationDocument.Factory.parse(xmlString);
		} catch (final XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			// When parsing fails the error is logged, and the previous document, element and
			// cached string are all kept.
			return;
		}

		this.xmlObj = this.xmlObjDoc.getConfiguration();
		this.xmlStr = xmlString;
	}

	@Override
	public int getId() {
		return this.xmlObj.getId();
	}

	@Override
	public Object getXMLSerialization(final boolean withAttachment) {
		return this.xmlObjDoc.xmlText();
	}

	/**
	 * @return the configAddr
	 */
	@Override
	@XmlTransient
	public String getConfigAddr() {
		return this.xmlObj.getConfigAddr();
	}

	/**
	 * @return the label
	 */
	@Override
	@XmlTransient
	public String getAttrLabel() {
		return this.xmlObj.getAttrLabel();
	}

	/**
	 * @return the active
	 */
	@Override
	@XmlTransient
	public Boolean getActive() {
		// Returns null when isActive is not set, so callers can tell an absent flag from false.
		// getEnabled and getIsMeasure follow the same rule.
		return this.xmlObj.isSetIsActive() ? this.xmlObj.getIsActive() : null;
	}

	/**
	 * @return the enabled
	 */
	@Override
	@XmlTransient
	public Boolean getEnabled() {
		return this.xmlObj.isSetIsEnabled() ? this.xmlObj.getIsEnabled() : null;
	}

	/**
	 * @return the isMeasure
	 */
	@Override
	@XmlTransient
	public Boolean getIsMeasure() {
		return this.xmlObj.isSetIsMeasure() ? this.xmlObj.getIsMeasure() : null;
	}

	@Override
	public int getLogicalNodeId() {
		return this.xmlObj.getIdLogNode();
	}
	/**
	 * @return the tsap
	 */
	@Override
	@XmlTransient
	public Tsap getTSAP() {
		// Null when no TSAP text is stored or no frame factory is set. Otherwise the factory
		// parses the stored string on each call, and getNSAP and getMAC work the same way.
		if (null == this.xmlObj.getTsap() || null == this.frameFactory) {
			return null;
		}
		return this.frameFactory.getTsap(this.xmlObj.getTsap());
	}

	/**
	 * @return the profileId
	 */
	@Override
	@XmlTransient
	public int getProfileId() {
		return this.xmlObj.getProfileId();
	}

	/**
	 * @return the physNodeId
	 */
	@Override
	@XmlTransient
	public int getPhysNodeId() {
		return this.xmlObj.getPhysNodeId();
	}

	/**
	 * @return the nsap
	 */
	@Override
	@XmlTransient
	public NwkAddress getNSAP() {
		if (null == this.xmlObj.getNsap() || null == this.frameFactory) {
			return null;
		}
		return this.frameFactory.getNsap(this.xmlObj.getNsap());
	}

	/**
	 * @return the mac
	 */
	@Override
	@XmlTransient
	public MacAddress getMAC() {
		if (null == this.xmlObj.getMac() || null == this.frameFactory) {
			return null;
		}
		return this.frameFactory.getMac(this.xmlObj.getMac());
	}

	/**
	 * @return the networkId
	 */
	@Override
	@XmlTransient
	public int getNetworkId() {
		return this.xmlObj.getNetworkId();
	}

	/**
	 * @return the protocolType
	 */
	@Override
	@XmlTransient
	public short getProtocolType() {
		return this.xmlObj.getProtocolType();
	}

	@Override
	@XmlTransient
	public IprotocolType getProtType() {
		// Looks up the type object for the stored short code in ProtocolTypeRepository on each
		// call.
		return IprotocolType.ProtocolTypeRepository.get(this.getProtocolType());
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}

		final ClientProxyConfiguration other = (ClientProxyConfiguration) obj;
		// type becomes true when neither side has a protocol type. The method returns false when
		// exactly one side lacks it. Otherwise type is the comparison of the two protocol codes,
		// so two sides whose codes match pass and the remaining fields decide.
		boolean type = false;
		if (this.getProtType() == null && other.getProtType() == null) {
			type = true;
		} else {
			if (this.getProtType() == null || other.getProtType() == null) {
				return false;
			}
		}
		if (!type) {
			type = equalsObj(this.getProtType().getProtocolCode(), other.getProtType().getProtocolCode());
		}

		// The enabled and isMeasure flags are not compared. Address fields are compared as the
		// objects the frame factory builds, which are null for an object without a factory.
		return type
				&& equalsObj(this.getId(), other.getId())
				&& equalsObj(this.getConfigAddr(), other.getConfigAddr())
				&& equalsObj(this.getAttrLabel(), other.getAttrLabel())
				&& equalsObj(this.getActive(), other.getActive())
				&& equalsObj(this.getLogicalNodeId(), other.getLogicalNodeId())
				&& equalsObj(this.getProfileId(), other.getProfileId())
				&& equalsObj(this.getPhysNodeId(), other.getPhysNodeId())
				&& equalsObj(this.getNetworkId(), other.getNetworkId())
				&& equalsObj(this.getProtocolType(), other.getProtocolType())
				&& equalsObj(this.getTSAP(), other.getTSAP())
				&& equalsObj(this.getNSAP(), other.getNSAP())
				&& equalsObj(this.getMAC(), other.getMAC());
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		if (null != this.xmlObj) {
			result = 31 * result + this.getId();
			result = 31 * result + (null != this.getAttrLabel() ? this.getAttrLabel().hashCode() : 0);
			result = 31 * result + (null != this.getConfigAddr() ? this.getConfigAddr().hashCode() : 0);
			// true folds in 0, while false and unset both fold in 1. That keeps the hash
			// consistent with equals, which only makes null and false compare unequal.
			result = 31 * result + (Boolean.TRUE.equals(this.getActive()) ? 0 : 1);
			result = 31 * result + this.getLogicalNodeId();
			result = 31 * result + this.getProfileId();
			result = 31 * result + this.getPhysNodeId();
			result = 31 * result + this.getNetworkId();
			result = 31 * result + this.getProtocolType();
			result = 31 * result + (null != this.getTSAP() ? this.getTSAP().hashCode() : 0);
			result = 31 * result + (null != this.getNSAP() ? this.getNSAP().hashCode() : 0);
			result = 31 * result + (null != this.getMAC() ? this.getMAC().hashCode() : 0);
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
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final ClientProxyConfiguration other = (ClientProxyConfiguration) obj;
		// Primary-key equality: only the class and the getId value matter.
		return equalsObj(this.getId(), other.getId());
	}

	@Override
	public String toString() {
		// Prints JSON rather than XML, and gives an empty string when building the JSON fails.
		return this.toJSONString();
	}

	// **************************************************
	// ************* SETTERS
	// **************************************************
	public void setId(final int id) {
		this.xmlObj.setId(id);
		// The refresh is needed because getXmlStr prefers a non-empty cached string over the
		// document. Without it, the old text would still be returned after the change, and every
		// setter below repeats this step for the same reason.
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param configAddr
	 *            the configAddr to set
	 */
	@Override
	public void setConfigAddr(final String configAddr) {
		this.xmlObj.setConfigAddr(configAddr);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param label
	 *            the attrLabel to set
	 */
	@Override
	public void setAttrLabel(final String label) {
		this.xmlObj.setAttrLabel(label);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param active
	 *            the active to set
	 */
	@Override
	public void setActive(final boolean active) {
		this.xmlObj.setIsActive(active);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	@Override
	public void setEnabled(final boolean enabled) {
		this.xmlObj.setIsEnabled(enabled);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param isMeasure
	 *            the isMeasure to set
	 */
	@Override
	public void setIsMeasure(final boolean isMeasure) {
		this.xmlObj.setIsMeasure(isMeasure);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param tsap
	 *            the tsap to set
	 */
	@Override
	public void setTSAP(final Tsap tsap) {
		// tsap must be non-null. Its toString text is what gets stored, and getTSAP later parses
		// that text back through the frame factory.
		this.xmlObj.setTsap(tsap.toString());
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param profileId
	 *            the profileId to set
	 */
	@Override
	public void setProfileId(final int profileId) {
		this.xmlObj.setProfileId(profileId);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param physNodeId
	 *            the physNodeId to set
	 */
	@Override
	public void setPhysNodeId(final int physNodeId) {
		this.xmlObj.setPhysNodeId(physNodeId);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param nsap
	 *            the nsap to set
	 */
	@Override
	public void setNSAP(final NwkAddress nsap) {
		// nsap must be non-null, and its toString text is what getNSAP later parses back.
		this.xmlObj.setNsap(nsap.toString());
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param mac
	 *            the mac to set
	 */
	@Override
	public void setMAC(final MacAddress mac) {
		// mac must be non-null, and its toString text is what getMAC later parses back.
		this.xmlObj.setMac(mac.toString());
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param protocolType
	 *            the protocolType to set
	 */
	@Override
	public void setProtocolType(final short protocolType) {
		this.xmlObj.setProtocolType(protocolType);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * @param protocolType
	 *            the protocol type whose code is set
	 */
	@Override
	public void setProtType(final IprotocolType protocolType) {
		// Stores only the type's protocol code, the same short that setProtocolType writes and
		// that getProtType later resolves.
		this.xmlObj.setProtocolType(protocolType.getProtocolCode());
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public String getMacAddressStr() {
		// Returns the parsed MacAddress object's toString rather than the raw stored text, and
		// empty text when the factory or the stored value is missing.
		if (null != this.frameFactory && null != this.xmlObj.getMac()) {
			return this.frameFactory.getMac(this.xmlObj.getMac()).toString();

		}
		return "";
	}

	@Override
	public String getNsapStr() {
		if (null != this.frameFactory && null != this.xmlObj.getNsap()) {
			return this.frameFactory.getNsap(this.xmlObj.getNsap()).toString();
		}
		return "";
	}

	@Override
	public String getTsapStr() {
		if (null != this.frameFactory && null != this.xmlObj.getTsap()) {
			return this.frameFactory.getTsap(this.xmlObj.getTsap()).toString();

		}
		return "";
	}

	// ****************************************************************************************************
	// JSON SERIALIZATION
	// ****************************************************************************************************
	@Override
	public String toJSONString() {
		try {
			return this.toJSONObj().toString();
		} catch (final Exception e) {
			// Any failure is logged and yields an empty string. This includes a null from
			// toJSONObj, whose toString call then throws inside the try.
			LOGGER.error("Unable to create the corresponding JSON object string", e);
		}
		return "";
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			final JSONObject obj = new JSONObject();

			obj.put("id", this.xmlObj.getId());
			obj.put("configAddr", this.xmlObj.getConfigAddr());
			obj.put("attrLabel", this.xmlObj.getAttrLabel());
			// The flags are written as the XMLBeans getters return them, without the isSet checks
			// that the public getters apply.
			obj.put("isActive", this.xmlObj.getIsActive());
			obj.put("isEnabled", this.xmlObj.getIsEnabled());
			obj.put("isMeasure", this.xmlObj.getIsMeasure());
			obj.put("idLogNode", this.xmlObj.getIdLogNode());
			// Address fields go through the string getters. With no frame factory they are
			// therefore written as empty strings, even when the element holds text.
			obj.put("tsap", this.getTsapStr());
			obj.put("profileId", this.xmlObj.getProfileId());
			obj.put("physNodeId", this.xmlObj.getPhysNodeId());
			obj.put("nsap", this.getNsapStr());
			obj.put("mac", this.getMacAddressStr());
			obj.put("networkId", this.xmlObj.getNetworkId());
			obj.put("protocolType", this.xmlObj.getProtocolType());

			return obj;
		} catch (final Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}

		return null;
	}

	@Override
	public void fromJSONString(final String jsonStr) throws JSONException {
		// The JSON is parsed before the document is replaced, so malformed input throws and leaves
		// the current state untouched.
		final JSONObject objFrom = new JSONObject(jsonStr);

		this.xmlObjDoc = ConfigurationDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewConfiguration();

		this.setJsonInt(objFrom, "id", v -> this.xmlObj.setId(v));
		this.setJsonString(objFrom, "configAddr", v -> this.xmlObj.setConfigAddr(v));
		this.setJsonString(objFrom, "attrLabel", v -> this.xmlObj.setAttrLabel(v));
		this.setJsonBoolean(objFrom, "isActive", v -> this.xmlObj.setIsActive(v));
		this.setJsonBoolean(objFrom, "isEnabled", v -> this.xmlObj.setIsEnabled(v));
		this.setJsonBoolean(objFrom, "isMeasure", v -> this.xmlObj.setIsMeasure(v));
		this.setJsonInt(objFrom, "idLogNode", v -> this.xmlObj.setIdLogNode(v));
		this.setJsonInt(objFrom, "profileId", v -> this.xmlObj.setProfileId(v));
		this.setJsonInt(objFrom, "physNodeId", v -> this.xmlObj.setPhysNodeId(v));
		this.setJsonInt(objFrom, "networkId", v -> this.xmlObj.setNetworkId(v));
		this.setJsonShort(objFrom, "protocolType", v -> this.xmlObj.setProtocolType(v));
		// The address keys are applied last through setTSAP, setMAC and setNSAP. These re-parse
		// the text through the frame factory, so a factory must be set before importing JSON with
		// non-empty address text. An empty value leaves that address unset on the fresh element.
		this.setJsonString(objFrom, "tsap", v -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v)) {
				this.setTSAP(this.frameFactory.getTsap(v));
			}
		});
		this.setJsonString(objFrom, "mac", v -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v)) {
				this.setMAC(this.frameFactory.getMac(v));
			}
		});
		this.setJsonString(objFrom, "nsap", v -> {
			if (!Plat1CommonUtils.isNullOrEmpty(v)) {
				this.setNSAP(this.frameFactory.getNsap(v));
			}
		});

		// Caches the final document text, which includes the address fields set just above.
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public XmlObject getXmlObjDoc() {
		return this.xmlObjDoc;
	}

}
