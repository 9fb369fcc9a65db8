/*
 * Represents one cluster membership record (cluster id, member id, head flag, optional extra
 * arguments) held in an XMLBeans ClusterMemberDocument whose ClusterMember element stores the
 * values. An instance is built empty, from an already parsed document, or from a string that is
 * tried as JSON first and otherwise converted to XML and parsed. The inherited xmlStr caches the
 * XML text, and the setters and the JSON reader regenerate it from the document so that getXmlStr
 * and toString match the element. Cluster id and member id together form the composite key
 * compared by equalsPk.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.xsd.ws.proxy.ClusterMemb;
import com.sap.iotservices.xsd.ws.proxy.ClusterMemberDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(namespace = "http://com.sap.iotservices.ws.velocity.proxy/", name = "ClientProxyClusterMembership")
public class ClientProxyClusterMembership extends ClientGenericProxy implements IProxyClusterMembership {

    /**
     * Lets JAXB handle the interface type by mapping it to this class; marshal casts, so it
     * accepts only instances of this class and throws ClassCastException for any other
     * implementation.
     */
    public static class Adapter extends XmlAdapter<ClientProxyClusterMembership, IProxyClusterMembership> {
        @Override
        public IProxyClusterMembership unmarshal(ClientProxyClusterMembership v) {
            return v;
        }

        @Override
        public ClientProxyClusterMembership marshal(IProxyClusterMembership v) {
            return (ClientProxyClusterMembership) v;
        }

    }

    private static final long serialVersionUID = -7284531799116894282L;

    /**
     * The xml object
     */
    protected ClusterMemb xmlObj = null;

    /**
     * The xml document
     */
    protected ClusterMemberDocument xmlObjDoc = null;


    public ClientProxyClusterMembership() {
        super();
        xmlObjDoc = ClusterMemberDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewClusterMember();
    }

    /**
     * Any exception from the JSON attempt selects the XML path, including a JSONException for text
     * that is not a JSON object. On that path the text is passed through
     * fromSwaggerJSONtoXMLString with the p:ClusterMember root and then parsed by setXmlStr.
     */
    public ClientProxyClusterMembership(String xmlString) {
        super();
        try {
            fromJSONString(xmlString);
        } catch (Exception ex) {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", ex);
            String cleanedString = ClientGenericProxy.fromSwaggerJSONtoXMLString(xmlString, "p:ClusterMember");
            setXmlStr(cleanedString);
        }
    }

    /**
     * A null document returns at once and leaves both XML fields null, so the getters throw
     * NullPointerException on such an instance, while hashCode falls back to the inherited value.
     */
    public ClientProxyClusterMembership(ClusterMemberDocument xmlDoc) {
        super();
        if (xmlDoc == null)
            return;
        // Get the document and the cluster membership
        this.xmlObjDoc = xmlDoc;
        this.xmlObj = xmlDoc.getClusterMember();

    }

    /**
     * Set the generic xml object and apply also that to the object fields.
     */
    @Override
    public void setXmlStr(String xmlString) {

        // On a parse error the method logs and returns before assigning xmlObj or xmlStr, so the
        // instance keeps the document it held before.
        try {
            this.xmlObjDoc = ClusterMemberDocument.Factory.parse(xmlString);
        } catch (XmlException ex) {
            LOGGER.error("Error parsing the xml string", ex);
            return;
        }

        this.xmlObj = xmlObjDoc.getClusterMember();
        this.xmlStr = xmlString;

    }

    public String getXmlStr() {

        // When no text is cached, for example right after the default or document constructor, the
        // text is produced from the document instead.
        if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }

        return this.xmlStr;

    }

    @Override
    @Deprecated
    public int getId() {
        // Cluster id and member id identify a record only together, so there is no single int key
        // to return.
        throw new REUnimplementedMethod("This object hasn't a single PK field");
    }

    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        return xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public int getClusterId() {
        return xmlObj.getCluster();
    }

    @Override
    @XmlTransient
    public int getMemberId() {
        return xmlObj.getMemberId();
    }

    @Override
    @XmlTransient
    public boolean isIsClusterHead() {
        return xmlObj.getHead();
    }

    @Override
    @XmlTransient
    public String getAdditionalArgs() {
        // An unset element is reported as an empty string, so equals treats a missing value and an
        // empty one as the same.
        if (this.xmlObj.isSetAdditionalArgs())
            return this.xmlObj.getAdditionalArgs();
        else
            return "";
    }

    @Override
    public void setIsClusterHead(boolean isclusterHead) {
        xmlObj.setHead(isclusterHead);
        // Refreshes the cached text so that getXmlStr reflects the change instead of returning the
        // old xmlStr.
        xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    public void setAdditionalArgs(String additionalArgs) {

        xmlObj.setAdditionalArgs(additionalArgs);

        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientProxyClusterMembership other = (ClientProxyClusterMembership) obj;

        return (equalsObj(getClusterId(), other.getClusterId()) &&
                equalsObj(getMemberId(), other.getMemberId()) &&
                equalsObj(isIsClusterHead(), other.isIsClusterHead()) &&
                equalsObj(getAdditionalArgs(), other.getAdditionalArgs()));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        if (this.xmlObj != null) {
            result = 31 * result + getClusterId();
            result = 31 * result + getMemberId();
            // A true head flag adds 0 and false adds 1. For example, with cluster 3, member 5,
            // head true and empty args, starting from the inherited value h the result is
            // 31*(31*(31*(31*h+3)+5)+0)+0.
            result = 31 * result + (isIsClusterHead() ? 0 : 1);
            result = 31 * result + (getAdditionalArgs() != null ? getAdditionalArgs().hashCode() : 0);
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
        ClientProxyClusterMembership other = (ClientProxyClusterMembership) obj;

        // Only the key pair is compared, so records for the same cluster and member match here
        // even when the head flag or the arguments differ.
        return equalsObj(getClusterId(), other.getClusterId()) &&
                equalsObj(getMemberId(), other.getMemberId());
    }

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
        return getXmlStr();
    }

    @Override
    public String toJSONString() {
        try {
            // If toJSONObj fails it returns null, and calling toString on that throws inside this
            // try, so any failure ends as an empty string.
            return toJSONObj().toString();
        } catch (Exception ex) {
            LOGGER.error("Unable to create the corresponding JSON object string", ex);
            return "";
        }
    }

    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();
            // These keys are the same ones fromJSONString reads back, so a JSON round trip keeps
            // all four values.
            obj.put("cluster", xmlObj.getCluster());
            obj.put("head", xmlObj.getHead());
            obj.put("additionalArgs", xmlObj.getAdditionalArgs());
            obj.put("memberId", xmlObj.getMemberId());

            return obj;
        } catch (Exception ex) {
            LOGGER.error("Unable to create the corresponding JSON object", ex);
            return null;
        }

    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {

        // Building the JSONObject throws JSONException for text that is not a JSON object, before
        // any field is replaced; the string constructor relies on this to fall back to XML.
        JSONObject objFrom = new JSONObject(jsonStr);

        // Instantiate a new document and a new doctype
        xmlObjDoc = ClusterMemberDocument.Factory.newInstance();
        // A fresh document is created so that keys missing from the JSON do not keep values from
        // the previous document.
        xmlObj = xmlObjDoc.addNewClusterMember();

        // Overwrite the null for the cluster id
        setJsonInt(objFrom, "cluster", xmlObj::setCluster);

        // Overwrite the null for the isClusterHead
        setJsonBoolean(objFrom, "head", xmlObj::setHead);

        // Overwrite the null for the additional params
        setJsonString(objFrom, "additionalArgs", xmlObj::setAdditionalArgs);

        // Overwrite the null for the clustermember id
        setJsonInt(objFrom, "memberId", xmlObj::setMemberId);

        // Regenerated only after every key has been copied, so the cached text matches the new
        // document.
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document itself; edits made through it do not refresh the cached
        // xmlStr, which only the setters, parsing and the JSON reader update.
        return this.xmlObjDoc;
    }

}
