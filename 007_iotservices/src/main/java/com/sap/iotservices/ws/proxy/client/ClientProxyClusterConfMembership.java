/*
 * Holds one configuration cluster membership record (a cluster id, a configuration id, a head flag
 * and optional additional arguments) in an XMLBeans document, reachable through the proxy
 * interface and convertible to and from JSON and XML. The document and its root element are
 * replaced together, and every accessor reads or writes through the element. The xmlStr cache is
 * refreshed by the setters and fromJSONString; when it is null or empty, getXmlStr serializes the
 * document instead. The string constructor tries JSON first and falls back to XML. The key for
 * equalsPk is the cluster and configuration id pair; equals and hashCode also include the head
 * flag and the arguments.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyClusterConfMembership;
import com.sap.iotservices.xsd.ws.proxy.CnfClusterMembDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name="ClientProxyClusterConfMembership", namespace="http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyClusterConfMembership extends ClientGenericProxy implements
        IProxyClusterConfMembership {

    /**
     * unmarshal returns the instance unchanged and marshal casts it, so marshalling a different
     * implementation of the interface throws ClassCastException.
     */
    public static class Adapter extends
    XmlAdapter<ClientProxyClusterConfMembership, IProxyClusterConfMembership> {

        @Override
        public IProxyClusterConfMembership unmarshal(
                ClientProxyClusterConfMembership v) {
            return v;
        }

        @Override
        public ClientProxyClusterConfMembership marshal(IProxyClusterConfMembership v) {
            return (ClientProxyClusterConfMembership) v;
        }

    }

    /**
     * The root element of xmlObjDoc; it has to be re-fetched whenever xmlObjDoc is replaced, as
     * setXmlStr and fromJSONString do.
     */
    protected CnfClusterMembDocument.CnfClusterMemb xmlObj = null;
    protected CnfClusterMembDocument xmlObjDoc = null; 

    public String getXmlStr() {
        if(Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
            return this.xmlObjDoc.xmlText();
        } else
            return xmlStr;
    }
    @Override
    public void setXmlStr(String xmlString) {
        // The parse comes first, so a failed parse returns with the old document, element and
        // cache untouched.
        try {
            this.xmlObjDoc = CnfClusterMembDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }

        this.xmlObj = xmlObjDoc.getCnfClusterMemb();
        xmlStr = xmlString;
    }

    /**
     * Starts with an empty root element, so the getters have an element to read before any data is
     * loaded.
     */
    public ClientProxyClusterConfMembership() {
        this.xmlObjDoc = CnfClusterMembDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewCnfClusterMemb();
    }
    
    public ClientProxyClusterConfMembership(String xmlString) throws Exception {
        try { // try to de-serialize it from JSON
            this.fromJSONString(xmlString);
        } catch (Exception e) {
            // fromJSONString may have replaced the document and set some fields before a key of
            // the wrong type made it throw; the next two lines start over from an empty record, so
            // that partial data is dropped.
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.");
            // XML parse errors are logged and swallowed, leaving an empty document.
            this.xmlObjDoc = CnfClusterMembDocument.Factory.newInstance();
            this.xmlObj = xmlObjDoc.addNewCnfClusterMemb();
            String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:CnfClusterMemb");
            this.setXmlStr(cleanedString);
        }
    }

    /**
     * Shares the caller's document instead of copying it and leaves xmlStr unset, so getXmlStr
     * serializes on demand; a null document leaves both fields null, which hashCode guards
     * against.
     */
    public ClientProxyClusterConfMembership(CnfClusterMembDocument xmlDoc) throws Exception {
        if (xmlDoc == null) {
            return;
        }

        xmlObjDoc = xmlDoc;
        xmlObj = xmlDoc.getCnfClusterMemb();
    }

    @Override
    @Deprecated
    public int getId() {
        // Identity is the cluster and configuration id pair, not a single number, so this always
        // throws.
        throw new REUnimplementedMethod("This object hasn't a single PK field");
    }
    
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        // withAttachment is ignored, and the document is serialized afresh rather than read from
        // xmlStr.
        return this.xmlObjDoc.xmlText();
    }

    @Override
    public int getClusterId() {
        return this.xmlObj.getCluster();
    }

    @Override
    public int getConfigurationId() {
        return this.xmlObj.getConfid();
    }

    /**
     * For this membership kind the member is the configuration.
     */
    @Override
    @XmlTransient
    public int getMemberId() {
        return this.getConfigurationId();
    }          

    /**
     * Gives the same value as isIsClusterHead.
     */
    public boolean getIsClusterHead() {
        return this.xmlObj.getHead();
    }

    @Override
    @XmlTransient    
    public String getAdditionalArgs() {        
        // Unset arguments read as an empty string, so equals cannot tell unset arguments from
        // empty ones.
        if (!this.xmlObj.isSetAdditionalArgs())
            return "";
        
        return this.xmlObj.getAdditionalArgs();
    }
    
    @Override
    @XmlTransient    
    public boolean isIsClusterHead() {
        return this.xmlObj.getHead();
    }
    
    @Override
    public void setIsClusterHead(boolean isclusterHead) {
        this.xmlObj.setHead(isclusterHead);

        // Regenerating xmlStr here keeps getXmlStr and toString in step with the document after
        // the change.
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
     *         cluster, configuration, head flag and additional arguments, otherwise false
     */
    @Override
    public boolean equals(Object obj) {        
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // An exact class match, so a subclass instance with identical fields still compares
        // unequal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        ClientProxyClusterConfMembership other = (ClientProxyClusterConfMembership) obj;

        return equalsObj(getClusterId(), other.getClusterId())             &&
               equalsObj(getConfigurationId(), other.getConfigurationId()) &&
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
            // Example: with parent hash h, cluster 4, configuration 7, head false and no
            // arguments, the head step adds 1 and the empty arguments add 0, giving
            // 31*(31*(31*(31*h+4)+7)+1)+0.
            result = 31 * result + getClusterId();
            result = 31 * result + getConfigurationId();            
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

        ClientProxyClusterConfMembership other = (ClientProxyClusterConfMembership) obj;

        // Only the key fields are compared; the head flag and the arguments play no part.
        return equalsObj(getClusterId(), other.getClusterId()) && 
               equalsObj(getConfigurationId(), other.getConfigurationId());                                             
    }

    /**
     * This and the three address getters below return constants without reading the document.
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
        // Produces XML text through getXmlStr, not JSON.
        return this.getXmlStr();
    }

    @Override
    public String toJSONString() {
        try {
            // A null result from a failed toJSONObj makes toString throw here, so the caller gets
            // an empty string either way.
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
            // Uses the raw element: an unset value comes back as null, and put with null omits the
            // key, so fromJSONString later leaves it unset.
            obj.put("additionalArgs", xmlObj.getAdditionalArgs());
            // The JSON key confid is filled from getConfid, the element used by
            // getConfigurationId.
            obj.put("confid", xmlObj.getConfid());
            
            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object");
            return null;
        }
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // Invalid JSON throws at this point with the object unchanged.
        JSONObject objFrom = new JSONObject(jsonStr);

        this.xmlObjDoc = CnfClusterMembDocument.Factory.newInstance();
        this.xmlObj = xmlObjDoc.addNewCnfClusterMemb();

        // Keys are copied only when present; missing ones leave their elements unset.
        if (objFrom.has("cluster")) this.xmlObj.setCluster ( objFrom.getInt("cluster") );
        if (objFrom.has("head")) this.xmlObj.setHead ( objFrom.getBoolean("head") );
        if (objFrom.has("additionalArgs")) this.xmlObj.setAdditionalArgs( objFrom.getString("additionalArgs") );
        if (objFrom.has("confid")) this.xmlObj.setConfid ( objFrom.getInt("confid") );

        this.xmlStr = this.xmlObjDoc.xmlText();        
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Hands out the live document; edits through it bypass the xmlStr refresh that the setters
        // perform.
        return this.xmlObjDoc;
    }
}
