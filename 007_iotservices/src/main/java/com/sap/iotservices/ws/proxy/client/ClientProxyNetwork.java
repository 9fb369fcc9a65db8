/*
 * Represents a network as a client-side proxy that keeps its state in an XMLBeans NetworkDocument
 * and exposes it through IProxyNetwork. Getters read straight from the Network element xmlObj.
 * Each setter writes into that element and then reserializes the whole document into the inherited
 * cached string xmlStr, so the cache follows the document. Instances are built empty, from an
 * existing document or from XML text, or refilled from JSON, and can be written back out as XML or
 * JSON. xmlObj must be the element of the current xmlObjDoc, so setXmlStr and fromJSONString
 * reassign it right after replacing the document.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.xsd.ws.proxy.NetworkDocument;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyNetwork", namespace = "http://com.sap.iotservices.ws.core.proxy/")
public class ClientProxyNetwork extends ClientGenericProxy implements IProxyNetwork {
	private static final long serialVersionUID = 5114639125452346306L;

	/**
	 * Bridges JAXB and the interface type: unmarshal hands the concrete object back unchanged, and
	 * marshal casts, so marshalling any IProxyNetwork that is not a ClientProxyNetwork throws
	 * ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyNetwork, IProxyNetwork> {
		@Override
		public IProxyNetwork unmarshal(final ClientProxyNetwork v) {
			return v;
		}

		@Override
		public ClientProxyNetwork marshal(final IProxyNetwork v) {
			return (ClientProxyNetwork) v;
		}
	}

	/**
	 * The Network element inside xmlObjDoc; every getter and setter goes through it, so it must
	 * belong to the document held in xmlObjDoc.
	 */
	protected NetworkDocument.Network xmlObj = null;
	/**
	 * The owning document; all XML output (getXmlStr fallback, getXMLSerialization, the cached
	 * xmlStr) is produced from it, not from xmlObj.
	 */
	protected NetworkDocument xmlObjDoc = null;

	public ClientProxyNetwork() {
		// Creates a document with one empty Network element, so getters work immediately on a
		// fresh instance.
		xmlObjDoc = NetworkDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewNetwork();
	}

	public ClientProxyNetwork(final String xmlString) {
		parseSerializedString(xmlString, "prox:Network");
	}

	/**
	 * A null document leaves both fields null; since every getter dereferences xmlObj, such an
	 * instance needs setXmlStr or fromJSONString before any getter is called.
	 */
	public ClientProxyNetwork(final NetworkDocument xmlDoc) {
		if (xmlDoc == null) {
			return;
		}
		xmlObjDoc = xmlDoc;
		xmlObj = xmlDoc.getNetwork();
	}

	public String getXmlStr() {
		// Falls back to serializing the document when the cache is null or empty, e.g. right after
		// the document constructor, which never fills xmlStr.
		if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
			return xmlObjDoc.xmlText();
		}
		return xmlStr;
	}

	@Override
	public void setXmlStr(final String xmlString) {
		// The parse result is assigned only on success, so on malformed XML the previous document,
		// element and cached string all stay as they were.
		try {
			this.xmlObjDoc = NetworkDocument.Factory.parse(xmlString);
		} catch (XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		this.xmlObj = this.xmlObjDoc.getNetwork();
		// Caches the caller's text verbatim rather than a reserialization, so getXmlStr returns
		// exactly what was passed in until a setter overwrites it.
		xmlStr = xmlString;
	}

	@Override
	public int getId() {
		return this.xmlObj.getId();
	}

	@Override
	public Object getXMLSerialization(final boolean withAttachment) {
		return xmlObjDoc.xmlText();
	}

	@Override
	@XmlTransient
	public String getDescr() {
		return this.xmlObj.getDescr();
	}

	@Override
	@XmlTransient
	public String getLabel() {
		return this.xmlObj.getLabel();
	}

	@Override
	public String getPanId() {
		return xmlObj.getPanId();
	}

	@Override
	public String getStubId() {
		return xmlObj.getStubId();
	}

	@Override
	@XmlTransient
	public short getType() {
		return xmlObj.getType();
	}

	@Override
	@XmlTransient
	public Integer getChannel() {
		if (this.xmlObj.isSetChannel()) {
			return this.xmlObj.getChannel();
		} else {
			return null;
		}
	}

	@Override
	@XmlTransient
	public Float getMinFrequency() {
		if (this.xmlObj.isSetMinFrequency()) {
			return this.xmlObj.getMinFrequency();
		} else {
			return null;
		}
	}

	@Override
	@XmlTransient
	public Float getMaxFrequency() {
		if (this.xmlObj.isSetMaxFrequency()) {
			return this.xmlObj.getMaxFrequency();
		} else {
			return null;
		}
	}

	@Override
	@XmlTransient
	public String getIpAddr() {
		return this.xmlObj.getIpAddr();
	}

	@Override
	@XmlTransient
	public short getTcpPort() {
		return this.xmlObj.getTcpPort();
	}

	@Override
	@XmlTransient
	public Date getCreation() {
		// Creation is stored as epoch milliseconds; a new Date is built on every call, so changing
		// the returned Date does not touch the document.
		return new Date(this.xmlObj.getCreation());
	}

	@Override
	@XmlTransient
	public int getAppGardenOwnerID() {
		// Maps onto the document's tenantOwner field; setAppGardenOwnerID and the JSON key
		// "tenantOwner" use the same field.
		return this.xmlObj.getTenantOwner();
	}

	@Override
	@XmlTransient
	public int getVelocityID() {
		// Maps onto the document's coreId field, which the JSON form names "coreId".
		return this.xmlObj.getCoreId();
	}

	@Override
	@XmlTransient
	public boolean getUseLanEndpoint() {
		return this.xmlObj.getUseLanEndpoint();
	}

	@Override
	@XmlTransient
	public byte getStatus() {
		// Narrowing cast: setStatus widens a byte, so byte values round-trip, but a stored 200
		// written by other means reads back as -56.
		return (byte) this.xmlObj.getStatus();
	}

	@Override
	@XmlTransient
	public long getTimeDelta() {
		return this.xmlObj.getTimeDelta();
	}

	@Override
	@XmlTransient
	public int getVendor() {
		// Casts the stored vendor value to int; the JSON import writes it through the long helper
		// instead.
		return (int) this.xmlObj.getVendor();
	}

	@Override
	@XmlTransient
	public boolean getUseLocalDM() {
		return this.xmlObj.getUseLocalDM();
	}

	@Override
	@XmlTransient
	public long getLocalDMLastUpdate() {
		return this.xmlObj.getLocalDMLastUpdate();
	}

	@Override
	public String getGwVersion() {
		return this.xmlObj.getGwVersion();
	}

	@Override
	public String getGwOSVersion() {
		return this.xmlObj.getGwOSVersion();
	}

	@Override
	public long getGwTotalMemory() {
		return this.xmlObj.getGwTotalMemory();
	}

	@Override
	public long getGwTotalSpace() {
		return this.xmlObj.getGwTotalSpace();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so a subclass instance never equals a ClientProxyNetwork even with
		// identical fields.
		if (this.getClass() != obj.getClass()) {
			return false;
		}

		final ClientProxyNetwork other = (ClientProxyNetwork) obj;

		if (!equalsObj(this.getId(), other.getId())) {
			return false;
		}
		if (!equalsObj(this.getType(), other.getType())) {
			return false;
		}
		if (!equalsObj(this.getLabel(), other.getLabel())) {
			return false;
		}
		if (!equalsObj(this.getDescr(), other.getDescr())) {
			return false;
		}
		if (!equalsObj(this.getChannel(), other.getChannel())) {
			return false;
		}
		if (!equalsObj(this.getMinFrequency(), other.getMinFrequency())) {
			return false;
		}
		if (!equalsObj(this.getMaxFrequency(), other.getMaxFrequency())) {
			return false;
		}
		if (!equalsObj(this.getIpAddr(), other.getIpAddr())) {
			return false;
		}
		if (!equalsObj(this.getTcpPort(), other.getTcpPort())) {
			return false;
		}
		if (!equalsObj(this.getCreation(), other.getCreation())) {
			return false;
		}
		if (!equalsObj(this.getPanId(), other.getPanId())) {
			return false;
		}
		if (!equalsObj(this.getVendor(), other.getVendor())) {
			return false;
		}
		if (!equalsObj(this.getAppGardenOwnerID(), other.getAppGardenOwnerID())) {
			return false;
		}
		if (!equalsObj(this.getUseLanEndpoint(), other.getUseLanEndpoint())) {
			return false;
		}
		if (!equalsObj(this.getUseLocalDM(), other.getUseLocalDM())) {
			return false;
		}
		if (!equalsObj(this.getGwVersion(), other.getGwVersion())) {
			return false;
		}
		if (!equalsObj(this.getGwOSVersion(), other.getGwOSVersion())) {
			return false;
		}
		if (!equalsObj(this.getGwTotalMemory(), other.getGwTotalMemory())) {
			return false;
		}
		if (!equalsObj(this.getGwTotalSpace(), other.getGwTotalSpace())) {
			return false;
		}
		return true;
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
		final ClientProxyNetwork other = (ClientProxyNetwork) obj;
		if (!equalsObj(this.getId(), other.getId())) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return getXmlStr();
	}

	public void setPanId(final String panId) {
		// Same pattern in every setter below: change the element, then rebuild xmlStr from the
		// whole document so a later getXmlStr or toString sees the change.
		this.xmlObj.setPanId(panId);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	public void setId(final int id) {
		this.xmlObj.setId(id);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setLabel(final String label) {
		this.xmlObj.setLabel(label);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setDescr(final String description) {
		this.xmlObj.setDescr(description);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setType(final short type) {
		this.xmlObj.setType(type);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setChannel(final Integer channel) {
		this.xmlObj.setChannel(channel);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setMinFrequency(final Float minFrequency) {
		this.xmlObj.setMinFrequency(minFrequency);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setMaxFrequency(final Float maxFrequency) {
		this.xmlObj.setMaxFrequency(maxFrequency);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setIpAddr(final String ipAddr) {
		this.xmlObj.setIpAddr(ipAddr);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setTcpPort(final short tcpPort) {
		this.xmlObj.setTcpPort(tcpPort);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setCreation(final Date creation) {
		// A null Date throws NullPointerException here before the document is modified.
		this.xmlObj.setCreation(creation.getTime());
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setAppGardenOwnerID(final int appGardenID) {
		this.xmlObj.setTenantOwner(appGardenID);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setVelocityID(final int velocityID) {
		this.xmlObj.setCoreId(velocityID);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setUseLanEndpoint(final boolean useLanEndpoint) {
		this.xmlObj.setUseLanEndpoint(useLanEndpoint);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setStatus(final byte status) {
		this.xmlObj.setStatus((short) status);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setTimeDelta(final long tdelta) {
		this.xmlObj.setTimeDelta(tdelta);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setVendor(final int vendor) {
		this.xmlObj.setVendor(vendor);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setUseLocalDM(final boolean useLocalDM) {
		this.xmlObj.setUseLocalDM(useLocalDM);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setLocalDMLastUpdate(final long lastUpdateTime) {
		this.xmlObj.setLocalDMLastUpdate(lastUpdateTime);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	/**
	 * Like the setters above, the four gateway setters below regenerate the cached xmlStr after
	 * updating the document.
	 */
	@Override
	public void setGwVersion(final String gwVersion) {
		this.xmlObj.setGwVersion(gwVersion);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setGwOSVersion(final String gwOSVersion) {
		this.xmlObj.setGwOSVersion(gwOSVersion);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setGwTotalMemory(final long gwTotalMemory) {
		this.xmlObj.setGwTotalMemory(gwTotalMemory);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setGwTotalSpace(final long gwTotalSpace) {
		this.xmlObj.setGwTotalSpace(gwTotalSpace);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public int getNetworkId() {
		return getId();
	}

	@Override
	public String getMacAddressStr() {
		// These address strings are always empty for a network, whatever the document holds.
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
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;
	}

	@Override
	public String toJSONString() {
		// If toJSONObj fails it returns null, the toString call then throws, and that exception is
		// caught here too, so any failure yields an empty string rather than an exception.
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
		}
		return "";
	}

	@Override
	public JSONObject toJSONObj() {
		// Reads the element directly, not the getters, so optional fields are not turned into
		// null; key names follow the document (tenantOwner, coreId), and fromJSONString reads the
		// same keys back.
		try {
			JSONObject obj = new JSONObject();
			obj.put("id", this.xmlObj.getId());
			obj.put("panId", this.xmlObj.getPanId());
			obj.put("stubId", this.xmlObj.getStubId());
			obj.put("type", this.xmlObj.getType());
			obj.put("label", this.xmlObj.getLabel());
			obj.put("descr", this.xmlObj.getDescr());
			obj.put("channel", this.xmlObj.getChannel());
			obj.put("minFrequency", this.xmlObj.getMinFrequency());
			obj.put("maxFrequency", this.xmlObj.getMaxFrequency());
			obj.put("ipAddr", this.xmlObj.getIpAddr());
			obj.put("tcpPort", this.xmlObj.getTcpPort());
			obj.put("creation", this.xmlObj.getCreation());
			obj.put("vendor", this.xmlObj.getVendor());
			obj.put("tenantOwner", this.xmlObj.getTenantOwner());
			obj.put("coreId", this.xmlObj.getCoreId());
			obj.put("useLanEndpoint", this.xmlObj.getUseLanEndpoint());
			obj.put("status", this.xmlObj.getStatus());
			obj.put("timeDelta", this.xmlObj.getTimeDelta());
			obj.put("useLocalDM", this.xmlObj.getUseLocalDM());
			obj.put("localDMLastUpdate", this.xmlObj.getLocalDMLastUpdate());
			obj.put("gwVersion", this.xmlObj.getGwVersion());
			obj.put("gwOSVersion", this.xmlObj.getGwOSVersion());
			obj.put("gwTotalMemory", this.xmlObj.getGwTotalMemory());
			obj.put("gwTotalSpace", this.xmlObj.getGwTotalSpace());

			return obj;
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}
		// Callers get null on any failure while building the object, with the cause only in the
		// log.
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Parsing happens before the document is replaced, so malformed JSON throws JSONException
		// and leaves the current state intact.
		JSONObject objFrom = new JSONObject(jsonStr);
		// A fresh document is created, so values held before the call are discarded rather than
		// merged with the JSON input.
		xmlObjDoc = NetworkDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewNetwork();
		setJsonInt(objFrom, "id", xmlObj::setId);
		setJsonString(objFrom, "panId", xmlObj::setPanId);
		setJsonString(objFrom, "stubId", xmlObj::setStubId);
		setJsonShort(objFrom, "type", xmlObj::setType);
		setJsonString(objFrom, "label", xmlObj::setLabel);
		setJsonString(objFrom, "descr", xmlObj::setDescr);
		setJsonInt(objFrom, "channel", xmlObj::setChannel);
		setJsonFloat(objFrom, "minFrequency", xmlObj::setMinFrequency);
		setJsonFloat(objFrom, "maxFrequency", xmlObj::setMaxFrequency);
		setJsonString(objFrom, "ipAddr", xmlObj::setIpAddr);
		setJsonShort(objFrom, "tcpPort", xmlObj::setTcpPort);
		setJsonLong(objFrom, "creation", xmlObj::setCreation);
		setJsonLong(objFrom, "vendor", xmlObj::setVendor);
		setJsonInt(objFrom, "tenantOwner", xmlObj::setTenantOwner);
		setJsonInt(objFrom, "coreId", xmlObj::setCoreId);
		setJsonBoolean(objFrom, "useLanEndpoint", xmlObj::setUseLanEndpoint);
		// Vendor is read as long through the long helper and status through the short helper,
		// matching how toJSONObj writes them; only the cached string is rebuilt once, after all
		// fields are copied.
		setJsonShort(objFrom, "status", xmlObj::setStatus);
		setJsonLong(objFrom, "timeDelta", xmlObj::setTimeDelta);
		setJsonBoolean(objFrom, "useLocalDM", xmlObj::setUseLocalDM);
		setJsonLong(objFrom, "localDMLastUpdate", xmlObj::setLocalDMLastUpdate);
		setJsonString(objFrom, "gwVersion", xmlObj::setGwVersion);
		setJsonString(objFrom, "gwOSVersion", xmlObj::setGwOSVersion);
		setJsonLong(objFrom, "gwTotalMemory", xmlObj::setGwTotalMemory);
		setJsonLong(objFrom, "gwTotalSpace", xmlObj::setGwTotalSpace);
		// xmlStr is refreshed only here, once all fields are copied, because the field helpers
		// write through xmlObj and do not touch the cache.
		xmlStr = xmlObjDoc.xmlText();
	}
}
