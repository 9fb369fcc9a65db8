/*
 * Represents a physical cluster membership (cluster id, physical node id, head flag, optional
 * extra arguments) backed by an XMLBeans PhyClusterMembDocument and its PhyClusterMemb element. An
 * instance is built empty, from a parsed document, or from a string that is tried as JSON first
 * and otherwise converted to XML and parsed. The inherited xmlStr caches the XML text, and the
 * setters and the JSON reader regenerate it from the document. The physical node id doubles as the
 * member id, and together with the cluster id it forms the composite key compared by equalsPk.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyClusterPhysMembership;
import com.sap.iotservices.xsd.ws.proxy.PhyClusterMembDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(namespace = "http://com.sap.iotservices.ws.velocity.proxy/", name = "ClientProxyClusterPhysMembership")
public class ClientProxyClusterPhysMembership extends ClientGenericProxy implements IProxyClusterPhysMembership {

    /**
     * Maps the interface type to this class for JAXB; marshal casts, so any other implementation
     * of the interface throws ClassCastException.
     */
    public static class Adapter extends XmlAdapter<ClientProxyClusterPhysMembership, IProxyClusterPhysMembership> {
        @Override
        public IProxyClusterPhysMembership unmarshal(ClientProxyClusterPhysMembership v) {
            return v;
        }

        @Override
        public ClientProxyClusterPhysMembership marshal(IProxyClusterPhysMembership v) {
            return (ClientProxyClusterPhysMembership) v;
        }

    }

    /**
     * The xml object
     */
    protected PhyClusterMembDocument.PhyClusterMemb xmlObj = null;
    /**
     * Document that owns xmlObj; the constructors, parsing and the JSON reader always replace the
     * two fields together.
     */
    protected PhyClusterMembDocument xmlObjDoc = null;


    /**
     * Set the generic xml object and apply also that to the object fields.
     */
    @Override
    public void setXmlStr(String xmlString) {

        // A parse failure is logged and the method returns early, leaving both XML fields and
        // xmlStr unchanged.
        try {
            this.xmlObjDoc = PhyClusterMembDocument.Factory.parse(xmlString);
        } catch (XmlException ex) {
            LOGGER.error("Error parsing the xml string", ex);
            return;
        }

        this.xmlObj = xmlObjDoc.getPhyClusterMemb();
        this.xmlStr = xmlString;
    }

    public String getXmlStr() {

        // Falls back to rendering the document when nothing is cached, as after the default or
        // document constructor.
        if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }

        return this.xmlStr;

    }

    public ClientProxyClusterPhysMembership() {
        super();
        xmlObjDoc = PhyClusterMembDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewPhyClusterMemb();
    }

    /**
     * JSON failures are caught here. The fallback first installs an empty element, so that if
     * setXmlStr cannot parse the converted text, the instance still holds an empty document
     * instead of a null one.
     */
    public ClientProxyClusterPhysMembership(String xmlString) throws Exception {
        super();
        try {
            fromJSONString(xmlString);
        } catch (Exception ex) {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.");
            this.xmlObjDoc = PhyClusterMembDocument.Factory.newInstance();
            this.xmlObj = xmlObjDoc.addNewPhyClusterMemb();

            // The converted text is given the prox:PhyClusterMemb root before parsing.
            String cleanedString = ClientGenericProxy.fromSwaggerJSONtoXMLString(xmlString, "prox:PhyClusterMemb");
            setXmlStr(cleanedString);
        }
    }

    public ClientProxyClusterPhysMembership(PhyClusterMembDocument xmlDoc) throws Exception {
        super();

        // A null document leaves both XML fields null, so the getters throw NullPointerException,
        // while hashCode returns the inherited value.
        if (xmlDoc == null)
            return;
        // Get the document and the cluster physical membership
        this.xmlObjDoc = xmlDoc;
        this.xmlObj = xmlDoc.getPhyClusterMemb();
    }

    @Override
    @Deprecated
    public int getId() {
        // Cluster id and physical node id identify a record only together, so there is no single
        // int key.
        throw new REUnimplementedMethod("This object hasn't a single PK field");
    }

    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        return xmlObjDoc.xmlText();
    }

    //
    // Getters/Setters
    //
    @Override
    public int getClusterId() {
        return this.xmlObj.getCluster();
    }

    @Override
    @XmlTransient
    public int getMemberId() {
        // The member id is the physical node id, so getMemberId and getPhysicalNodeId always
        // agree.
        return this.getPhysicalNodeId();
    }

    @Override
    public int getPhysicalNodeId() {
        return this.xmlObj.getPhyid();
    }

    /**
     *
     * @return whether or not the member is the cluster head
     */
    public boolean getIsClusterHead() {
        // Reads the same head element as isIsClusterHead.
        return this.xmlObj.getHead();
    }

    @Override
    @XmlTransient
    public String getAdditionalArgs() {
        // An unset element is reported as an empty string, so equals and hashCode treat missing
        // and empty arguments alike.
        if (this.xmlObj.isSetAdditionalArgs())
            return this.xmlObj.getAdditionalArgs();
        else
            return "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientProxyClusterPhysMembership other = (ClientProxyClusterPhysMembership) obj;

        // The getClass check means an instance never equals a subclass instance or the logical
        // membership class, even when the values match.
        return (equalsObj(getClusterId(), other.getClusterId()) &&
                equalsObj(getPhysicalNodeId(), other.getPhysicalNodeId()) &&
                equalsObj(isIsClusterHead(), other.isIsClusterHead()) &&
                equalsObj(getAdditionalArgs(), other.getAdditionalArgs()));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        if (this.xmlObj != null) {
            result = 31 * result + getClusterId();
            result = 31 * result + getPhysicalNodeId();
            // A false head flag adds 1 and true adds 0. For example, with cluster 2, node 7, head
            // false and empty args, starting from the inherited value h the result is
            // 31*(31*(31*(31*h+2)+7)+1)+0.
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
        ClientProxyClusterPhysMembership other = (ClientProxyClusterPhysMembership) obj;

        // Only cluster id and physical node id are compared; the head flag and the arguments are
        // ignored.
        return equalsObj(getClusterId(), other.getClusterId()) &&
                equalsObj(getPhysicalNodeId(), other.getPhysicalNodeId());
    }

    @Override
    public int getNetworkId() {
        // Returns a fixed 0 whatever the document holds; the three address getters below likewise
        // return fixed empty strings.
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
    @XmlTransient
    public boolean isIsClusterHead() {
        return this.xmlObj.getHead();

    }

    @Override
    public void setIsClusterHead(boolean isclusterHead) {
        this.xmlObj.setHead(isclusterHead);
        // Regenerates the cached text so that getXmlStr and toString show the new flag.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setAdditionalArgs(String additionalArgs) {

        this.xmlObj.setAdditionalArgs(additionalArgs);

        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    public String toJSONString() {
        try {
            // A null from toJSONObj makes toString throw inside this try, so any failure ends as
            // an empty string.
            return toJSONObj().toString();
        } catch (Exception ex) {
            LOGGER.error("Unable to create the corresponding JSON object string");
            return "";
        }
    }

    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();
            // Unlike the logical membership class, the node id is written under phyid rather than
            // memberId.
            obj.put("cluster", xmlObj.getCluster());
            obj.put("head", xmlObj.getHead());
            obj.put("additionalArgs", xmlObj.getAdditionalArgs());
            // The "phyid" key is written from getPhyid, and fromJSONString reads the same key
            // back into setPhyid.
            obj.put("phyid", xmlObj.getPhyid());

            return obj;
        } catch (Exception ex) {
            LOGGER.error("Unable to create the corresponding JSON object");
            return null;
        }

    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {

        JSONObject objFrom = new JSONObject(jsonStr);
        // Instantiate a new document and a new doctype
        xmlObjDoc = PhyClusterMembDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewPhyClusterMemb();

        // Each key is copied only when present, so absent keys stay unset on the fresh element;
        // getInt and getBoolean throw JSONException for values they cannot convert.
        if (objFrom.has("cluster"))
            xmlObj.setCluster(objFrom.getInt("cluster"));
        if (objFrom.has("head"))
            xmlObj.setHead(objFrom.getBoolean("head"));
        if (objFrom.has("additionalArgs"))
            xmlObj.setAdditionalArgs(objFrom.getString("additionalArgs"));
        if (objFrom.has("phyid"))
            xmlObj.setPhyid(objFrom.getInt("phyid"));

        // Regenerated after every copy so the cached text matches the rebuilt document.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document itself; edits made through it leave the cached xmlStr as it
        // was until a setter, a parse or the JSON reader refreshes it.
        return this.xmlObjDoc;
    }

}
