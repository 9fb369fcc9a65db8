/*
 * Holds one cluster membership record (a cluster id, a member id, a head flag and optional
 * additional arguments) in an XMLBeans document, reachable through the proxy interface and
 * convertible to and from JSON and XML. The document and its root element are replaced together;
 * every getter and setter goes through the element. The xmlStr text is a cache that the setters
 * and fromJSONString refresh after each change, and getXmlStr serializes the live document
 * whenever that cache is null or empty. The string constructor tries JSON first and falls back to
 * XML. equalsPk compares only the cluster and member ids, while equals and hashCode also include
 * the head flag and the arguments.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyClusterClusterMembership;
import com.sap.iotservices.xsd.ws.proxy.ClustClusterMembDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name="ClientProxyClusterClusterMembership", namespace="http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyClusterClusterMembership extends ClientGenericProxy implements
        IProxyClusterClusterMembership {

    /**
     * JAXB adapter between the interface and this class: unmarshal hands the instance back
     * unchanged, and marshal casts it, so marshalling any other implementation of the interface
     * throws ClassCastException.
     */
    public static class Adapter extends
    XmlAdapter<ClientProxyClusterClusterMembership, IProxyClusterClusterMembership> {

        @Override
        public IProxyClusterClusterMembership unmarshal(
                ClientProxyClusterClusterMembership v) {
            return v;
        }

        @Override
        public ClientProxyClusterClusterMembership marshal(IProxyClusterClusterMembership v) {
            return (ClientProxyClusterClusterMembership) v;
        }

    }

    protected ClustClusterMembDocument.ClustClusterMemb xmlObj = null;
    protected ClustClusterMembDocument xmlObjDoc = null;

    /**
     * Objects built from a document or with the default constructor never fill the cache, so for
     * them this serializes the document on each call.
     */
    public String getXmlStr() {
        if(Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
            return this.xmlObjDoc.xmlText();
        } else
            return xmlStr;
    }
    @Override
    public void setXmlStr(String xmlString) {
        try {
            // Parsing happens before any field changes, so on an XmlException the previous
            // document, element and cached text all stay as they were.
            this.xmlObjDoc = ClustClusterMembDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }
        this.xmlObj = xmlObjDoc.getClustClusterMemb();
        xmlStr = xmlString;
    }

    public ClientProxyClusterClusterMembership() {
        this.xmlObjDoc = ClustClusterMembDocument.Factory.newInstance();
        this.xmlObj = xmlObjDoc.addNewClustClusterMemb();
    }

    public ClientProxyClusterClusterMembership(String xmlString) throws Exception {
        try { // try to de-serialize it from JSON
            this.fromJSONString(xmlString);
        } catch (Exception e) {
            // fromJSONString may already have installed a partly filled document before a getInt
            // or getBoolean failed; the reset below discards it, so failed XML parsing leaves an
            // empty record rather than that partial state.
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.");
            // The XML path logs and swallows parse errors, so bad input in either format leaves an
            // empty document.
            this.xmlObjDoc = ClustClusterMembDocument.Factory.newInstance();
            this.xmlObj = xmlObjDoc.addNewClustClusterMemb();
            String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:ClustClusterMemb");
            this.setXmlStr(cleanedString);
        }
    }

    /**
     * Keeps a reference to the caller's document, so changes made through this object show up
     * there too; xmlStr stays unset. A null document returns early with both fields null, a case
     * that hashCode checks for.
     */
    public ClientProxyClusterClusterMembership(ClustClusterMembDocument xmlDoc) throws Exception {
        if (xmlDoc == null) {
            return;
        }

        xmlObjDoc = xmlDoc;
        xmlObj = xmlDoc.getClustClusterMemb();
    }

    @Override
    @Deprecated
    public int getId() {
        // A record has no single key (identity is the cluster and member pair), so this always
        // throws.
        throw new REUnimplementedMethod("This object hasn't a single PK field");
    }

    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        return this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient    
    public int getClusterId() {
        return this.xmlObj.getCluster();
    }

    @Override
    public int getClusterMemberId() {
        return this.xmlObj.getClustMemberid();
    }
    
    @Override
    @XmlTransient    
    public int getMemberId() {
        return this.getClusterMemberId();
    }

    @Override
    @XmlTransient    
    public boolean isIsClusterHead() {
        return this.xmlObj.getHead();
    }

    /**
     * An unset element reads as an empty string, so a record without arguments equals, and hashes
     * the same as, one whose arguments were set to an empty string.
     */
    @Override
    @XmlTransient
    public String getAdditionalArgs() {
        if(!this.xmlObj.isSetAdditionalArgs())
            return "";
        return this.xmlObj.getAdditionalArgs();
    }
    
    /**
     * The cached text is regenerated after the write so getXmlStr and toString keep matching the
     * document.
     */
    @Override
    public void setIsClusterHead(boolean isclusterHead) {
        this.xmlObj.setHead(isclusterHead);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setAdditionalArgs(String additionalArgs) {
        this.xmlObj.setAdditionalArgs(additionalArgs);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    /**
     * Check for Object equality - over PK and in depth on the other attributes
     * @param obj the reference object with which to compare
     * @return Returns true if the argument is of the same class and has the same
     *         cluster, member, head flag and additional arguments, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        ClientProxyClusterClusterMembership other = (ClientProxyClusterClusterMembership) obj;

        return equalsObj(getClusterId(), other.getClusterId())       &&
               equalsObj(getClusterMemberId(), other.getClusterMemberId()) &&
               equalsObj(isIsClusterHead(), other.isIsClusterHead())       &&
               equalsObj(getAdditionalArgs(), other.getAdditionalArgs());
    }

    /**
     * @return A hash code for the object, built from the parent hash code and,
     *         if the internal xmlObj is set, from the compared attributes
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        
        if (this.xmlObj != null) {
            // The head flag adds 0 when true and 1 when false. Example: with parent hash h,
            // cluster 2, member 5, head true and no arguments, the result is
            // 31*(31*(31*(31*h+2)+5)+0)+0.
            result = 31 * result + getClusterId();    
            result = 31 * result + getClusterMemberId();    
            result = 31 * result + (isIsClusterHead() ? 0:1);    
            result = 31 * result + (getAdditionalArgs()!=null ? getAdditionalArgs().hashCode() : 0);
        }

        return result;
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

        ClientProxyClusterClusterMembership other = (ClientProxyClusterClusterMembership) obj;

        // Two records for the same cluster and member match here even when their head flags or
        // arguments differ, though equals would return false.
        return equalsObj(getClusterId(), other.getClusterId()) &&
               equalsObj(getClusterMemberId(), other.getClusterMemberId());                                             
    }

    /**
     * These four methods return fixed values without reading the document.
     */
    @Override
    public int getNetworkId() {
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
        return this.getXmlStr();
    }

    @Override
    public String toJSONString() {
        try {
            // If toJSONObj has already failed and returned null, calling toString on it throws a
            // NullPointerException that this catch also takes, so the caller gets an empty string.
            return toJSONObj().toString();
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object string");
            return "";
        }
    }

    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("cluster", xmlObj.getCluster());
            obj.put("head", xmlObj.getHead());
            // Reads the element directly rather than through getAdditionalArgs; when it is unset
            // XMLBeans returns null, and JSONObject.put with a null value leaves the key out.
            obj.put("additionalArgs", xmlObj.getAdditionalArgs());
            // The JSON key clustMemberid is filled from getClustMemberid, the element used by
            // getClusterMemberId.
            obj.put("clustMemberid", xmlObj.getClustMemberid());
            
            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object");
            return null;
        }
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // Malformed JSON throws here, before any field changes; a present key of the wrong type
        // throws later, after the document has already been replaced.
        JSONObject objFrom = new JSONObject(jsonStr);

        this.xmlObjDoc = ClustClusterMembDocument.Factory.newInstance();
        this.xmlObj = xmlObjDoc.addNewClustClusterMemb();
        
        // Each key is copied only when present, so absent keys leave their elements unset; missing
        // additionalArgs later reads back as an empty string.
        if (objFrom.has("cluster")) this.xmlObj.setCluster ( objFrom.getInt("cluster") );
        if (objFrom.has("head")) this.xmlObj.setHead ( objFrom.getBoolean("head") );
        if (objFrom.has("additionalArgs")) this.xmlObj.setAdditionalArgs ( objFrom.getString("additionalArgs") );
        if (objFrom.has("clustMemberid")) this.xmlObj.setClustMemberid ( objFrom.getInt("clustMemberid") );
        
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document; edits made through it change what the getters return but do
        // not refresh xmlStr, so getXmlStr and toString can show older text until one of the
        // setters runs.
        return this.xmlObjDoc;
    }

}
