/*
 * Client-side record linking a master and a slave physical node, stored in an XMLBeans
 * StickDocument with one Stick element. It is built empty, from an existing document, or from a
 * string read first as JSON and then as XML. It has no setters, so its content changes only
 * through setXmlStr or fromJSONString. Its identity is the master/slave pair: getId throws, equals
 * and hashCode use both ids, and equalsPk is the same test as equals.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxySticky;
import com.sap.iotservices.xsd.ws.proxy.StickDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client side IProxySticky implementation.
 */
@XmlRootElement(name = "ClientProxySticky", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxySticky extends ClientGenericProxy implements IProxySticky {

    /**
     * JAXB adapter binding IProxySticky properties to this class; marshal casts, so passing
     * another implementation throws ClassCastException.
     */
    public static class Adapter extends XmlAdapter<ClientProxySticky, IProxySticky> {
        @Override
        public IProxySticky unmarshal(ClientProxySticky v) {
            return v;
        }

        @Override
        public ClientProxySticky marshal(IProxySticky v) {
            return (ClientProxySticky) v;
        }
    }
    private static final long serialVersionUID = 1286832946646508082L;

    /**
     * the xml serial version of the object.
     */
    protected StickDocument.Stick xmlObj = null;

    /**
     * xml document associated to this object
     */
    protected StickDocument xmlObjDoc = null;

    /**
     * Starts with one empty Stick element; xmlStr is unset, so getXmlStr serializes the document.
     */
    public ClientProxySticky() {
        xmlObjDoc = StickDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewStick();
    }

    /**
     * Constructor based on the JSON object string, falling back to an xml string
     */
    public ClientProxySticky(String xmlString) {
        // Any exception from the JSON attempt leads to the XML path with prox:Stick as the root
        // name. If that parse fails too, setXmlStr only logs and the fields keep their prior
        // state, which is null when the JSON text was unreadable.
        try {
            fromJSONString(xmlString);
        } catch (Exception e) {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:Stick");
            setXmlStr(cleanedString);
        }
    }

    /**
     * Constructor based on the xml document.
     */
    public ClientProxySticky(StickDocument xmlDoc) {

        // A null document leaves both fields null; hashCode handles that, but the node getters
        // need a document.
        if (xmlDoc == null) return;
        this.xmlObjDoc = xmlDoc;
        this.xmlObj = xmlDoc.getStick();
    }

    /**
     * Returns the cached text when present; otherwise it serializes the current document.
     */
    public String getXmlStr() {
        if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr))
            return this.xmlObjDoc.xmlText();
        else
            return this.xmlStr;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setXmlStr(String xmlString) {
        try {
            // Fields change only after a successful parse; on XmlException the previous document,
            // element and cache all remain.
            xmlObjDoc = StickDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }

        this.xmlObj = xmlObjDoc.getStick();
        this.xmlStr = xmlString;
    }

    /**
     * @deprecated this object has not a single PK field
     */
    @Override
    @Deprecated
    public int getId() {
        // Callers needing identity must use the two node ids instead, because this method always
        // throws REUnimplementedMethod.
        throw new REUnimplementedMethod("This object hasn't a single PK field");
    }

    @Override
	@SuppressWarnings("deprecation")
	public Object getXMLSerialization(boolean withAttachment) {
		// withAttachment is ignored; the result is the live document serialized, not the cached
		// text.
		return xmlObjDoc.xmlText();
	}

    @Override
    @SuppressWarnings("deprecation")
    public int getPhysNodeMasterId() {
        return this.xmlObj.getIdPhysNodeMaster();
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getPhysNodeSlaveId() {
        return this.xmlObj.getIdPhysNodeSlave();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientProxySticky other = (ClientProxySticky) obj;
        // Both node ids must match; there are no other fields to compare.
        return
            equalsObj(getPhysNodeMasterId(), other.getPhysNodeMasterId()) &&
            equalsObj(getPhysNodeSlaveId(), other.getPhysNodeSlaveId());
    }

    @Override
    public int hashCode() {
        // The inherited hash comes first, then the master and slave ids are folded in with
        // multiplier 31; for an inherited value h, master 3 and slave 5, the result is
        // 31*(31*h+3)+5.
        int result = super.hashCode();
        if (this.xmlObj != null) {
            result = 31 * result + getPhysNodeMasterId();
            result = 31 * result + getPhysNodeSlaveId();
        }
        return result;
    }

    @Override
    public boolean equalsPk(Object obj) {
        // The pair of node ids is the whole key, so key equality is the same as full equality.
        return equals(obj);
    }

    @Override
    public int getNetworkId() { return 0; }

    @Override
    public String toString() {
        return getXmlStr();
    }

    @Override
    public String getMacAddressStr() { return ""; }

    @Override
    public String getNsapStr() { return ""; }

    @Override
    public String getTsapStr() { return ""; }

    @Override
    public String toJSONString() {
        try {
            // A null from toJSONObj raises a NullPointerException here, which is caught, so any
            // failure ends as an empty string.
            return toJSONObj().toString();
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object string", e);
            return "";
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();

            // These keys are the same ones fromJSONString reads, so the output round-trips through
            // the string constructor.
            obj.put("idPhysNodeMaster", this.xmlObj.getIdPhysNodeMaster());
            obj.put("idPhysNodeSlave", this.xmlObj.getIdPhysNodeSlave());

            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object", e);
            return null;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void fromJSONString(String jsonStr) throws JSONException {

        // Parsing comes first, so malformed text throws before the document is replaced, which
        // triggers the constructor's XML fallback.
        JSONObject objFrom = new JSONObject(jsonStr);

        // A new document drops previous values, so an id missing from the JSON is not kept from
        // earlier content.
        this.xmlObjDoc = StickDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewStick();

        setJsonInt(objFrom,"idPhysNodeMaster", this.xmlObj::setIdPhysNodeMaster);
        setJsonInt(objFrom,"idPhysNodeSlave", this.xmlObj::setIdPhysNodeSlave);

        // Refreshes the cache so getXmlStr and toString match the document just built.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document; direct edits to it do not refresh xmlStr, so getXmlStr may
        // still return the older cached text.
        return this.xmlObjDoc;
    }
}
