/*
 * Wraps an XMLBeans AppGarden document behind the IProxyAppGarden interface, so the same record
 * can be built from JSON, from XML text or from an existing document, read through typed getters,
 * and written back out as XML or JSON. Two fields, the document root and its AppGarden element,
 * must point into the same tree, and every constructor, setXmlStr and fromJSONString replace both
 * together. The field setters change the element and then re-render the whole document into the
 * cached xmlStr. Getters supply defaults where an optional element is absent, and equals and
 * hashCode compare these decoded values rather than the XML text.
 */
package com.sap.iotservices.ws.proxy.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.AppGardenPort;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.SLALevel;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.xsd.ws.proxy.AppGardenDocument;
import com.sap.iotservices.xsdext.XSDAppGarden;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(namespace = "http://com.sap.iotservices.ws.velocity.proxy/", name = "ClientProxyAppGarden")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientProxyAppGarden extends ClientGenericProxy implements IProxyAppGarden {
	private static final long serialVersionUID = -185294829673059734L;

	/**
	 * Lets JAXB map the IProxyAppGarden interface onto this concrete class: unmarshal hands the
	 * instance back unchanged, and marshal casts, so marshalling any other implementation throws
	 * ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyAppGarden, IProxyAppGarden> {
		@Override
		public IProxyAppGarden unmarshal(ClientProxyAppGarden v) { return v; }

		@Override
		public ClientProxyAppGarden marshal(IProxyAppGarden v) { return (ClientProxyAppGarden)v; }
	}

	/**
	 * Document root that getXMLSerialization, getXmlStr and the setters render from.
	 */
	protected AppGardenDocument xmlObjDoc = null;
	/**
	 * AppGarden element inside xmlObjDoc; getters and setters go through it, so it must belong to
	 * xmlObjDoc or changes would never reach the rendered XML.
	 */
	protected AppGardenDocument.AppGarden xmlObj = null;
	private static final String PORTS = "ports";

	/**
	 * Starts with one empty AppGarden element; every optional element is unset, so the
	 * default-flag getters return their fallback values.
	 */
	public ClientProxyAppGarden() {
		this.xmlObjDoc = AppGardenDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewAppGarden();
	}

	// Accepts either a JSON string or, failing that, an XML string
	public ClientProxyAppGarden(String xmlString) {
		super();
		// The input is tried as JSON first; any exception, including one thrown partway through a
		// well-formed JSON object (for example a "ports" value that is not an array), sends it
		// down the XML path instead.
		try {
			fromJSONString(xmlString);
		} catch (Exception e) {
			LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e); 
			// The raw text is passed through the inherited converter with the root element name
			// before XML parsing.
			final String cleanedString = fromSwaggerJSONtoXMLString(xmlString,"prox:AppGarden");
			try {
				xmlObjDoc = AppGardenDocument.Factory.parse(cleanedString);
			} catch (XmlException e1) {
				// Rethrown as an unchecked exception, so the constructor either yields a usable
				// object or fails; no half-built instance escapes.
				throw new REBadArgumentsException(e1);
			}
			// xmlStr is not assigned on this path, so getXmlStr renders xmlObjDoc instead.
			this.xmlObj = xmlObjDoc.getAppGarden();
		}
	}
	
	public ClientProxyAppGarden(AppGardenDocument appGarden) {
		super();
		// A null document gives the same empty state as the no-argument constructor.
		if (appGarden == null) {
			this.xmlObjDoc = AppGardenDocument.Factory.newInstance();
			this.xmlObj = this.xmlObjDoc.addNewAppGarden();
		} else {
			// Adopts the caller's document by reference, so later setters change that same
			// document.
			this.xmlObjDoc = appGarden;
			this.xmlObj = appGarden.getAppGarden();
		}
	}

	public String getXmlStr() {
		// Cached text wins when present; otherwise the document is rendered on each call.
		if (Plat1CommonUtils.isNullOrEmpty(xmlStr))
			return xmlObjDoc.xmlText();
		else
			return xmlStr;
	}

	@Override
	public void setXmlStr(String xmlString) {
		try {
			// Parsing happens before any field is touched, so on failure the error is logged and
			// the object keeps its previous document, element and text.
			this.xmlObjDoc = AppGardenDocument.Factory.parse(xmlString);
		} catch (XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		this.xmlObj = xmlObjDoc.getAppGarden();
		// Stored only after a successful parse, so getXmlStr later returns the caller's exact text
		// rather than a re-rendering.
		this.xmlStr = xmlString;
	}

	@Override
	@XmlTransient
	public int getId() {
		return xmlObj.getId();
	}

	@Override
	@XmlTransient
	public int getAdminID() {
		return xmlObj.getAdminID();
	}

	@XmlTransient
	public Date getCreation() {
		// Creation is stored as a long read by Date(long) as milliseconds since the epoch; an
		// absent element yields null rather than the epoch.
		if (xmlObj.isSetCreation()) return new Date(xmlObj.getCreation());
		return null;
	}

	@Override
	@XmlTransient
	public boolean isDefaultAllClusterEnabled() {
		// The three all-enabled flags fall back to true when the element is absent, while the two
		// can-delete and can-modify flags fall back to false.
		if (xmlObj.isSetDefaultAllClusterEnabled())
				return xmlObj.getDefaultAllClusterEnabled();
		return true;
	}

	@Override
	@XmlTransient
	public boolean isDefaultAllNodesEnabled() {
		if (xmlObj.isSetDefaultAllNodesEnabled())
			return xmlObj.getDefaultAllNodesEnabled();
		return true;
	}

	@Override
	@XmlTransient
	public boolean isDefaultAllRulesEnabled() {
		if (xmlObj.isSetDefaultAllRulesEnabled())
			return xmlObj.getDefaultAllRulesEnabled();
		return true;
	}

	@Override
	@XmlTransient
	public boolean isDefaultCanDeleteCluster() {
		if (xmlObj.isSetDefaultCanDeleteCluster())
			return xmlObj.getDefaultCanDeleteCluster();
		return false;
	}

	@Override
	@XmlTransient
	public boolean isDefaultCanModifyCluster() {
		if (xmlObj.isSetDefaultCanModifyCluster())
			return xmlObj.getDefaultCanModifyCluster();
		return false;
	}
	
	@XmlTransient
	public Date getExpiration() {
		if (xmlObj.isSetExpiration()) return new Date(xmlObj.getExpiration());
		return null;
	}

	@Override
	@XmlTransient
	public String getName() {
		return xmlObj.getName();
	}

	@Override
	@XmlTransient
	public String getPrivateLANIP() {
		return xmlObj.getPrivateLANIP();
	}

	@Override
	@XmlTransient
	public String getVisibleIP() {
		return xmlObj.getVisibleIP();
	}

	@XmlTransient
	public List<Integer> getUserIDs() {
		return xmlObj.getUserList();
	}

	@XmlTransient
	public List<com.sap.iotservices.ws.info.AppGardenPort> getPorts() {
		// Builds a new list on every call, so changing the result never changes the document.
		final ArrayList<com.sap.iotservices.ws.info.AppGardenPort> res = new ArrayList<com.sap.iotservices.ws.info.AppGardenPort>();
		final List<AppGardenDocument.AppGarden.Port> ports = xmlObj.getPortList();
		if (ports != null)
			for (final AppGardenDocument.AppGarden.Port p:ports)
				res.add(new com.sap.iotservices.ws.info.AppGardenPort(p.getIntValue(),AppGardenPortDirection.convert((byte)p.getDir())));
		return res;
	}

	@Override
	public List<Integer> getInPorts() {
		// Keeps the port numbers whose direction reports isIn, in document order; getOutPorts does
		// the same for isOut.
		final List<Integer> res = new ArrayList<Integer>();
		final List<com.sap.iotservices.ws.info.AppGardenPort> ports = getPorts();
		for (final com.sap.iotservices.ws.info.AppGardenPort p:ports)
			if (p.getDir().isIn())
				res.add(p.getPort());
		return res;
	}
	@Override
	public Integer getPort(AppGardenPortDirection dir) {
		List<com.sap.iotservices.ws.info.AppGardenPort> ports = getPorts();
		for (com.sap.iotservices.ws.info.AppGardenPort appPort: ports) {
			// Returns the first port whose direction type code matches, or null when none matches;
			// dir must be non-null.
			if (appPort.getDir().getType() == dir.getType()) {
				return appPort.getPort();
			}
		}
		return null;
	}

	@Override
	public List<Integer> getOutPorts() {
		final List<Integer> res = new ArrayList<Integer>();
		final List<com.sap.iotservices.ws.info.AppGardenPort> ports = getPorts();
		for (final com.sap.iotservices.ws.info.AppGardenPort p:ports)
			if (p.getDir().isOut())
				res.add(p.getPort());
		return res;
	}
	
	@Override
	@XmlTransient
	public SLALevel getSlaLevel() {
		// The raw numeric level from the document is mapped to an SLALevel by SLALevel.get.
		return SLALevel.get(xmlObj.getSlaLevel());
	}
	
	@Override
	@XmlTransient
	public boolean isApiSlaThrottled() {
		// Unlike the default flags, there is no isSet check here; the element's value is returned
		// as the XMLBeans getter gives it.
		return xmlObj.getApiSlaThrottled();
	}
	
	@Override
	@XmlTransient
	public boolean isDataSlaThrottled() {
		return xmlObj.getDataSlaThrottled();
	}
	
	@Override
	@XmlTransient
	public String getSnappPrivateURI() {
		return xmlObj.getSnappPrivateURI();
	}
	
	@Override
	@XmlTransient
	public String getSnappPublicURI() {
		return xmlObj.getSnappPublicURI();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClientProxyAppGarden other = (ClientProxyAppGarden) obj;
		// Compares the values seen through the getters, so a garden with defaultAllNodesEnabled
		// unset equals one with it explicitly true. Admin ID, creation and the two URIs take no
		// part in equality.
		return (equalsObj(getId(),other.getId())
				&& equalsObj(isDefaultAllClusterEnabled(),other.isDefaultAllClusterEnabled())
				&& equalsObj(isDefaultAllNodesEnabled(),other.isDefaultAllNodesEnabled())
				&& equalsObj(isDefaultAllRulesEnabled(),other.isDefaultAllRulesEnabled())
				&& equalsObj(isDefaultCanDeleteCluster(),other.isDefaultCanDeleteCluster())
				&& equalsObj(isDefaultCanModifyCluster(),other.isDefaultCanModifyCluster())
				&& equalsObj(getName(),other.getName())
				&& equalsObj(getPrivateLANIP(),other.getPrivateLANIP())
				&& equalsObj(getVisibleIP(),other.getVisibleIP())
				&& equalsObj(getExpiration(),other.getExpiration())
				&& equalsList(getUserIDs(),other.getUserIDs())
				&& equalsList(getPorts(),other.getPorts())
				&& equalsObj(getSlaLevel(), other.getSlaLevel())  
				&& equalsObj(isApiSlaThrottled(), other.isApiSlaThrottled()) 
				&& equalsObj(isDataSlaThrottled(), other.isDataSlaThrottled()));
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Fields are mixed in only when xmlObj exists, since every getter reads through it; the
		// fields match those in equals, and booleans map true to 0 and false to 1.
		if (this.xmlObj != null) {
			result = 31 * result + getId();
			result = 31 * result + (isDefaultAllClusterEnabled() ? 0 : 1);
			result = 31 * result + (isDefaultAllNodesEnabled() ? 0 : 1);
			result = 31 * result + (isDefaultAllRulesEnabled() ? 0 : 1);
			result = 31 * result + (isDefaultCanDeleteCluster() ? 0 : 1);
			result = 31 * result + (isDefaultCanModifyCluster() ? 0 : 1);
			result = 31 * result + (getName() != null ? getName().hashCode() : 0);
			result = 31 * result + (getPrivateLANIP() != null ? getPrivateLANIP().hashCode() : 0);
			result = 31 * result + (getVisibleIP() != null ? getVisibleIP().hashCode() : 0);
			result = 31 * result + (getExpiration() != null ? getExpiration().hashCode() : 0);
			result = 31 * result + (getUserIDs() != null ? getUserIDs().hashCode() : 0);
			result = 31 * result + (getPorts() != null ? getPorts().hashCode() : 0);
			result = 31 * result + (getSlaLevel() != null ? getSlaLevel().hashCode() : 0);
			result = 31 * result + (isApiSlaThrottled() ? 0 : 1);
			result = 31 * result + (isDataSlaThrottled() ? 0 : 1);
		}
		return result;
	}

	@Override
	public boolean equalsPk(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClientProxyAppGarden other = (ClientProxyAppGarden) obj;
		// Primary-key identity: two gardens match here when their ids are equal, whatever their
		// other fields hold.
		return (equalsObj(getId(),other.getId()));		
	}

	@Override
	public Object getXMLSerialization(boolean withAttachment) {
		// Always renders the live document; withAttachment and the cached xmlStr are ignored.
		return this.xmlObjDoc.xmlText();
	}

	public void setCreation(Date arg) {
		XSDAppGarden.setCreation(xmlObjDoc, arg);
    	// Each setter refreshes xmlStr right after changing the element; without this getXmlStr
    	// would keep returning the text cached before the change.
    	xmlStr = xmlObjDoc.xmlText();					
	}
	public void setExpiration(Date arg) {
		XSDAppGarden.setExpiration(xmlObjDoc, arg);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setName(String name) {
		xmlObj.setName(name);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	public void setAdminID(int adminID) {
		xmlObj.setAdminID(adminID);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setDefaultAllClusterEnabled(boolean defaultAllClusterEnabled) {
		xmlObj.setDefaultAllClusterEnabled(defaultAllClusterEnabled);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setDefaultAllNodesEnabled(boolean defaultAllNodesEnabled) {
		xmlObj.setDefaultAllNodesEnabled(defaultAllNodesEnabled);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setDefaultAllRulesEnabled(boolean defaultAllRulesEnabled) {
		xmlObj.setDefaultAllRulesEnabled(defaultAllRulesEnabled);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setDefaultCanDeleteCluster(boolean defaultCanDeleteCluster) {
		xmlObj.setDefaultCanDeleteCluster(defaultCanDeleteCluster);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setDefaultCanModifyCluster(boolean defaultCanModifyCluster) {
		xmlObj.setDefaultCanModifyCluster(defaultCanModifyCluster);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setPrivateLANIP(String privateLANIP) {
		xmlObj.setPrivateLANIP(privateLANIP);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public void setVisibleIP(String visibleIP) {
		xmlObj.setVisibleIP(visibleIP);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	
	@Override
	public void setSnappPrivateURI(String snappPrivateURI) {
		xmlObj.setSnappPrivateURI(snappPrivateURI);
    	xmlStr = xmlObjDoc.xmlText();					
	}

	@Override
	public void setSnappPublicURI(String snappPublicURI) {
		xmlObj.setSnappPublicURI(snappPublicURI);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	
	public void setUserIDs(List<Integer> userIDs) {
		// A null list leaves the stored users unchanged, while an empty list writes an empty
		// array. A null entry fails when it is unboxed.
		if (userIDs == null) return;
		final int[] usersInt=new int[userIDs.size()];
		for (int i=0;i<usersInt.length;i++) 
			usersInt[i] = userIDs.get(i);
		xmlObj.setUserArray(usersInt);
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public int getNetworkId() {
		// The document holds no network or address data, so these four methods return constants.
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
		// Returns the cached text when set, so it may be the caller's original XML rather than a
		// fresh rendering.
		return getXmlStr();
	}
	
	@Override
	public String toJSONString() {
		try {
			// toJSONObj returns null on failure, which makes toString throw; that is caught here,
			// so callers get an empty string instead.
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
			return "";
		}
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			JSONObject obj = new JSONObject();
			obj.put("id",xmlObj.getId());
			obj.put("adminID",xmlObj.getAdminID());
			if (xmlObj.isSetCreation())
				obj.put("creation",xmlObj.getCreation());
			obj.put("defaultAllClusterEnabled",isDefaultAllClusterEnabled());
			obj.put("defaultAllNodesEnabled",isDefaultAllNodesEnabled());
			obj.put("defaultAllRulesEnabled",isDefaultAllRulesEnabled());
			obj.put("defaultCanDeleteCluster",xmlObj.getDefaultCanDeleteCluster());
			obj.put("defaultCanModifyCluster",xmlObj.getDefaultCanModifyCluster());
			obj.put("expiration",xmlObj.getExpiration());
			obj.put("name",xmlObj.getName());
			obj.put("privateLANIP",xmlObj.getPrivateLANIP());
			obj.put("visibleIP",xmlObj.getVisibleIP());
			final List<Integer> users = xmlObj.getUserList();
			// "users" and "ports" are left out entirely when empty, so fromJSONString later leaves
			// them unset.
			if (!Plat1CommonUtils.isNullOrEmpty(users))
				obj.put("users",users);
			List<AppGardenPort> ports = getPorts();
			JSONArray jsonArray =  new JSONArray();
			if(!Plat1CommonUtils.isNullOrEmpty(ports)){
				for(final AppGardenPort port:ports){
					JSONObject element =  new JSONObject();
					// Each port becomes an object with its number and direction type code, for
					// example {"port":8080,"dir":1}.
					element.put("port", port.getPort());
					element.put("dir", port.getDir().getType());
					jsonArray.put(element);
				}
				obj.put(PORTS,jsonArray);
			}
			obj.put("slaLevel",xmlObj.getSlaLevel());
			obj.put("apiSlaThrottled",xmlObj.getApiSlaThrottled());
			obj.put("dataSlaThrottled",xmlObj.getDataSlaThrottled());
			obj.put("snappPrivateURI",xmlObj.getSnappPrivateURI());
			obj.put("snappPublicURI",xmlObj.getSnappPublicURI());
			return obj;
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
			return null;
		}
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		// The JSONObject constructor throws JSONException on non-JSON text before the document is
		// replaced, so bad input leaves the current state intact.
		final JSONObject objFrom = new JSONObject(jsonStr);
		// A fresh document ensures no value from the previous state survives; each known key is
		// copied through a helper into the matching setter.
		this.xmlObjDoc = AppGardenDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewAppGarden();
		setJsonInt(objFrom,"id",xmlObj::setId);
		setJsonInt(objFrom,"adminID",xmlObj::setAdminID);
		setJsonLong(objFrom,"creation",xmlObj::setCreation);
		setJsonBoolean(objFrom,"defaultAllClusterEnabled",xmlObj::setDefaultAllClusterEnabled);
		setJsonBoolean(objFrom,"defaultAllNodesEnabled",xmlObj::setDefaultAllNodesEnabled);
		setJsonBoolean(objFrom,"defaultAllRulesEnabled",xmlObj::setDefaultAllRulesEnabled);
		setJsonBoolean(objFrom,"defaultCanDeleteCluster",xmlObj::setDefaultCanDeleteCluster);
		setJsonBoolean(objFrom,"defaultCanModifyCluster",xmlObj::setDefaultCanModifyCluster);			
		setJsonLong(objFrom,"expiration",xmlObj::setExpiration);
		setJsonString(objFrom,"name",xmlObj::setName);
		setJsonString(objFrom,"privateLANIP",xmlObj::setPrivateLANIP);
		setJsonString(objFrom,"visibleIP",xmlObj::setVisibleIP);
		setJsonString(objFrom,"snappPrivateURI",xmlObj::setSnappPrivateURI);
		setJsonString(objFrom,"snappPublicURI",xmlObj::setSnappPublicURI);
		setJsonIntArray(objFrom,"users",xmlObj::setUserArray);
		setJsonLong(objFrom,"slaLevel",xmlObj::setSlaLevel);
		setJsonBoolean(objFrom,"apiSlaThrottled",xmlObj::setApiSlaThrottled);
		setJsonBoolean(objFrom,"dataSlaThrottled",xmlObj::setDataSlaThrottled);
		if(objFrom.has(PORTS)){
			final JSONArray ports = objFrom.getJSONArray(PORTS);
			if(ports != null && ports.length()>0 ){
				// Port elements are created on a separate scratch AppGarden so that addNewPort
				// does not append them to xmlObj before setPortArray runs.
				AppGardenDocument.AppGarden appFactory = AppGardenDocument.AppGarden.Factory.newInstance();
				AppGardenDocument.AppGarden.Port[] portArray = new AppGardenDocument.AppGarden.Port[ports.length()];
				for(int i=0;i < ports.length();i++){
					AppGardenDocument.AppGarden.Port port = appFactory.addNewPort();
					// With both keys, the direction is narrowed to a byte before storing. With
					// only "port", for example {"port":80}, the direction becomes 0. With neither
					// key, an empty Port element is still placed in the array.
					if (ports.getJSONObject(i).has("port") && ports.getJSONObject(i).has("dir")){
						port.setIntValue(ports.getJSONObject(i).getInt("port"));
						port.setDir((byte)ports.getJSONObject(i).getInt("dir"));
					} else if (ports.getJSONObject(i).has("port")) {
						port.setIntValue(ports.getJSONObject(i).getInt("port"));
						port.setDir(0L);
					}
					portArray[i] = port;
				}
				xmlObj.setPortArray(portArray);
			}
		}
    	// Re-rendered so that getXmlStr reflects the JSON just loaded rather than older cached
    	// text.
    	xmlStr = xmlObjDoc.xmlText();					
	}
	@Override
	public XmlObject getXmlObjDoc() {
		// Hands out the live document, so changes made through it also show up in this proxy's
		// getters.
		return this.xmlObjDoc;
	}

}
