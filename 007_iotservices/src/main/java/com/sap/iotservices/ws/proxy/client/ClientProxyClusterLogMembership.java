/*
 * Holds one logical node cluster membership record (a cluster id, a logical node id, a head flag
 * and optional additional arguments) in an XMLBeans document, reachable through the proxy
 * interface and convertible to and from JSON and XML. Every accessor reads or writes through the
 * root element, which is replaced together with its document. xmlStr caches the XML text; the
 * setters and fromJSONString rebuild it after each change, and getXmlStr falls back to serializing
 * the document when it is null or empty. The string constructor tries JSON first and falls back to
 * XML. equalsPk compares the cluster and logical node ids, while equals and hashCode also compare
 * the head flag and the arguments.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyClusterLogMembership;
import com.sap.iotservices.xsd.ws.proxy.LogClusterMembDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name="ClientProxyClusterLogMembership", namespace="http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyClusterLogMembership extends ClientGenericProxy implements
        IProxyClusterLogMembership {

    /**
     * marshal casts its argument, so it works only for instances of this class; unmarshal returns
     * its argument unchanged.
     */
    public static class Adapter extends
    XmlAdapter<ClientProxyClusterLogMembership, IProxyClusterLogMembership> {

        @Override
        public IProxyClusterLogMembership unmarshal(
                ClientProxyClusterLogMembership v) {
            return v;
        }

        @Override
        public ClientProxyClusterLogMembership marshal(IProxyClusterLogMembership v) {
            return (ClientProxyClusterLogMembership) v;
        }

    }

    protected LogClusterMembDocument.LogClusterMemb xmlObj = null;
    protected LogClusterMembDocument xmlObjDoc = null; 

    /**
     * With an empty or null cache, the current document is serialized instead of returning stale
     * or missing text.
     */
    public String getXmlStr() {
        if(Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
            return this.xmlObjDoc.xmlText();
        } else
            return xmlStr;
    }
    @Override
    public void setXmlStr(String xmlString) {
        // Nothing is assigned until the parse succeeds, so a parse error logs and leaves the whole
        // object as it was.
        try {
            this.xmlObjDoc = LogClusterMembDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }

        this.xmlObj = xmlObjDoc.getLogClusterMemb();
        xmlStr = xmlString;
    }

    /**
     * An empty document with a root element, so the getters have an element to read before any
     * data is loaded.
     */
    public ClientProxyClusterLogMembership() {
        this.xmlObjDoc = LogClusterMembDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewLogClusterMemb();
    }
    
    public ClientProxyClusterLogMembership(String xmlString) throws Exception {
        try { // try to de-serialize it from JSON
            this.fromJSONString(xmlString);
        } catch (Exception e) {
            // A failed fromJSONString can leave a partly filled document behind; the next two
            // lines reset to an empty record, which is what remains if the XML parse below also
            // fails.
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.");
            // XML parse errors are logged and swallowed, leaving an empty document.
            this.xmlObjDoc = LogClusterMembDocument.Factory.newInstance();
            this.xmlObj = xmlObjDoc.addNewLogClusterMemb();
            String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:LogClusterMemb");
            this.setXmlStr(cleanedString);
        }
    }

    /**
     * Adopts the caller's document by reference without filling xmlStr; on null it returns with
     * both fields null, which hashCode tolerates.
     */
    public ClientProxyClusterLogMembership(LogClusterMembDocument xmlDoc) throws Exception {
        if (xmlDoc == null) {
            return;
        }

        xmlObjDoc = xmlDoc;
        xmlObj = xmlDoc.getLogClusterMemb();
    }

    @Override
    @Deprecated
    public int getId() {
        // The record is keyed by the cluster and logical node pair, so a single id is never
        // available.
        throw new REUnimplementedMethod("This object hasn't a single PK field");
    }
    
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        // Serializes the current document each time, ignoring withAttachment and the cache.
        return this.xmlObjDoc.xmlText();
    }

    @Override
    public int getClusterId() {
        return this.xmlObj.getCluster();
    }

    @Override
    public int getLogicalNodeId() {
        return this.xmlObj.getLogid();
    }
    
    @Override
    @XmlTransient    
    public int getMemberId() {
        // For this membership kind the member is the logical node.
        return this.getLogicalNodeId();
    }    

    /**
     * Same value as isIsClusterHead.
     */
    public boolean getIsClusterHead() {
        return this.xmlObj.getHead();
    }

    @Override
    @XmlTransient    
    public String getAdditionalArgs() {        
        // Returning an empty string for unset arguments keeps equals and hashCode from seeing
        // null, and makes unset and empty arguments compare equal.
        if (!this.xmlObj.isSetAdditionalArgs())
            return "";
        
        return this.xmlObj.getAdditionalArgs();
    }
    
    /**
     * Check for Object equality - over PK and in depth on the other attributes
     * @param obj the reference object with which to compare
     * @return Returns true if the argument is of the same class and has the same
     *         cluster, logical node, head flag and additional arguments, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // getClass rather than instanceof, so instances of subclasses never compare equal to
        // instances of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }

        ClientProxyClusterLogMembership other = (ClientProxyClusterLogMembership) obj;

        return equalsObj(getClusterId(), other.getClusterId()) &&
               equalsObj(getLogicalNodeId(), other.getLogicalNodeId()) &&
               equalsObj(isIsClusterHead(), other.isIsClusterHead())     &&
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
            result = 31 * result + getClusterId();
            result = 31 * result + getLogicalNodeId();        
            // true adds 0 and false adds 1. Example: parent hash h, cluster 1, logical node 3,
            // head true and arguments "" give 31*(31*(31*(31*h+1)+3)+0)+0.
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

        ClientProxyClusterLogMembership other = (ClientProxyClusterLogMembership) obj;

        // Matches on the key pair alone, even when equals would return false because of the head
        // flag or arguments.
        return equalsObj(getClusterId(), other.getClusterId()) && 
               equalsObj(getLogicalNodeId(), other.getLogicalNodeId());                                             
    }

    @Override
    
    @XmlTransient    
    public boolean isIsClusterHead() {
        return this.xmlObj.getHead();
    }
    
    @Override
    public void setIsClusterHead(boolean isclusterHead) {
        this.xmlObj.setHead(isclusterHead);        

        // The cache is rebuilt so the XML text stays in step with the element; setAdditionalArgs
        // does the same.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }
    
    @Override
    public void setAdditionalArgs(String additionalArgs) {
        this.xmlObj.setAdditionalArgs(additionalArgs);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    /**
     * This and the three getters below return constants without reading the document.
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
            // When toJSONObj has failed and returned null, the resulting NullPointerException is
            // caught here as well, so the caller gets an empty string.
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
            // Unset arguments give null, and put with a null value omits the key from the JSON.
            obj.put("additionalArgs", xmlObj.getAdditionalArgs());
            // The JSON key logid is filled from getLogid, the element used by getLogicalNodeId.
            obj.put("logid", xmlObj.getLogid());
            
            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object");
            return null;
        }
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // Invalid JSON throws before anything changes; a key of the wrong type throws after the
        // document has been replaced.
        JSONObject objFrom = new JSONObject(jsonStr);

        this.xmlObjDoc = LogClusterMembDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewLogClusterMemb();  
        
        // Absent keys leave their elements unset.
        if (objFrom.has("cluster")) xmlObj.setCluster ( objFrom.getInt("cluster") );
        if (objFrom.has("head")) this.xmlObj.setHead ( objFrom.getBoolean("head") );
        if (objFrom.has("additionalArgs")) this.xmlObj.setAdditionalArgs ( objFrom.getString("additionalArgs") );
        if (objFrom.has("logid")) this.xmlObj.setLogid ( objFrom.getInt("logid") );
        
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document; changes made through it are not reflected in xmlStr until a
        // setter or fromJSONString rebuilds it.
        return this.xmlObjDoc;
    }

}
