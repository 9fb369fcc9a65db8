/*
 * Wraps an XMLBeans LinkDocument holding two physical node ids, a quality string and a network id,
 * and exposes it through IProxyLink, with the nested Adapter letting JAXB bind the interface to
 * this class. State lives in three inherited or local fields that must stay in step: the document,
 * its Link element and the cached xmlStr text. Getters read the element, setters change it and
 * then refresh the cache, and JSON conversion rebuilds the document from scratch.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.xsd.ws.proxy.LinkDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyLink", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyLink extends ClientGenericProxy implements IProxyLink {
	private static final long serialVersionUID = -3213632987140049158L;
	
	/**
	 * unmarshal passes the object through unchanged, but marshal casts, so it throws
	 * ClassCastException for any other IProxyLink implementation.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyLink, IProxyLink> {
		@Override
		public IProxyLink unmarshal(ClientProxyLink v) {
			return v;
		}
		@Override
		public ClientProxyLink marshal(IProxyLink v) {
			return (ClientProxyLink)v;
		}		
	}
	
	/**
	 * xmlObj is the Link element inside xmlObjDoc; both are always replaced together, because
	 * getters read xmlObj while serialisation reads xmlObjDoc.
	 */
	protected LinkDocument.Link xmlObj = null;
	protected LinkDocument xmlObjDoc = null;
	public ClientProxyLink() {
		xmlObjDoc = LinkDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewLink();
	}
	public ClientProxyLink(String xmlString) {
		parseSerializedString(xmlString, "prox:Link");
	}
	/**
	 * With a null document both fields stay null, so any later getter, setter or serialisation
	 * call dereferences null and throws NullPointerException.
	 */
	public ClientProxyLink(LinkDocument xmlDoc) {
		if (null == xmlDoc)
			return;
		this.xmlObjDoc = xmlDoc;
		this.xmlObj = xmlDoc.getLink();
	}
	
	/**
	 * A non-empty cached xmlStr wins; otherwise the text is rebuilt from the document. The setters
	 * refresh the cache so it does not lag behind the element.
	 */
	public String getXmlStr() {
		if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr))
			return this.xmlObjDoc.xmlText();
		return xmlStr;
	}
	@Override
	public void setXmlStr(String xmlString) {
		// xmlObj and xmlStr change only after a successful parse, so malformed input is logged and
		// the previous document, element and cached text stay as they were.
		try {
			this.xmlObjDoc = LinkDocument.Factory.parse(xmlString);
		} catch (XmlException e) {
			this.LOGGER.error("Error parsing the xml string", e);
			return;
		}
		this.xmlObj = this.xmlObjDoc.getLink();
		this.xmlStr = xmlString;
	}
	@Override
	@Deprecated
	public int getId() {
		throw new REUnimplementedMethod("This object hasn't a single PK field");
	}
	/**
	 * Always re-serialises the document, ignoring both the flag and the cached xmlStr.
	 */
	@Override
	public Object getXMLSerialization(boolean withAttachment) {
		return this.xmlObjDoc.xmlText();
	}
	

	@Override
	@XmlTransient
	public String getQuality() {
		return this.xmlObj.getQuality();
	}

	@Override
	public int getIdPhysicalNodeA() {
		return this.xmlObj.getIdPhysicalNodeA();
	}

	@Override
	public int getIdPhysicalNodeB() {
		return this.xmlObj.getIdPhysicalNodeB();
	}

	@Override
	public int getNetworkId() {
		return this.xmlObj.getNetworkId();
	}

	@Override
	public void setIdPhysicalNodeA(int id) {
		// Each setter rewrites xmlStr right after changing the element, because getXmlStr and
		// toString prefer the cached text.
		this.xmlObj.setIdPhysicalNodeA(id);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setIdPhysicalNodeB(int id) {
		this.xmlObj.setIdPhysicalNodeB(id);
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public void setQuality(String quality) {
		this.xmlObj.setQuality(quality);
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
        ClientProxyLink other = (ClientProxyLink) obj;		
		// Full equality also compares quality and network id, while equalsPk below keys only on
		// the two node ids; links with A=1, B=2 but different quality are equalsPk yet not equals.
		return equalsObj(this.getIdPhysicalNodeA(), other.getIdPhysicalNodeA()) &&
			   equalsObj(this.getIdPhysicalNodeB(), other.getIdPhysicalNodeB()) &&
			   equalsObj(this.getQuality(),         other.getQuality())          &&
			   equalsObj(this.getNetworkId(),       other.getNetworkId());     
	}
    @Override 
    public boolean equalsPk(Object obj) {
		if (this == obj)  
			return true; 
		if (obj == null) 
			return false;		
		if (this.getClass() != obj.getClass()) 
			return false; 
        ClientProxyLink other = (ClientProxyLink) obj;
		return equalsObj(this.getIdPhysicalNodeA(), other.getIdPhysicalNodeA()) &&
			   equalsObj(this.getIdPhysicalNodeB(), other.getIdPhysicalNodeB());
	}
	@Override
	public String toString() {
		return this.getXmlStr();
	}
	/**
	 * No address data is stored for a link, so these accessors return constant empty strings.
	 */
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
			// If toJSONObj failed and returned null, the toString call throws inside this try, so
			// the caller gets "" rather than an exception.
			return toJSONObj().toString();
		} catch (Exception e) {
			this.LOGGER.error("Unable to create the corresponding JSON object string", e);
		}
		return "";
	}
	@Override
	public JSONObject toJSONObj() {
		try {
			JSONObject obj = new JSONObject();
			// These keys, including the capitalised "Quality", are the ones fromJSONString reads
			// back, so a round trip keeps all four values.
			obj.put("idPhysicalNodeA", this.xmlObj.getIdPhysicalNodeA());
			obj.put("idPhysicalNodeB", this.xmlObj.getIdPhysicalNodeB());
			obj.put("Quality", this.xmlObj.getQuality());
			obj.put("networkId", this.xmlObj.getNetworkId());
			return obj;
		} catch (Exception e) {
			this.LOGGER.error("Unable to create the corresponding JSON object", e);
		}
		return null;
	}
	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// Parsing runs first, so malformed text throws JSONException before the current document
		// is discarded; after that a fresh document replaces the old one and the cache is rebuilt
		// from it at the end.
		JSONObject objFrom = new JSONObject(jsonStr);
		this.xmlObjDoc = LinkDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewLink();
		
		setJsonInt   (objFrom, "idPhysicalNodeA",      this.xmlObj::setIdPhysicalNodeA);
		setJsonInt   (objFrom, "idPhysicalNodeB",      this.xmlObj::setIdPhysicalNodeB);
		setJsonString(objFrom, "Quality",              this.xmlObj::setQuality); 
		setJsonInt   (objFrom, "networkId",            this.xmlObj::setNetworkId);
		
		this.xmlStr = this.xmlObjDoc.xmlText();
	}
	@Override
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;
	}
}
