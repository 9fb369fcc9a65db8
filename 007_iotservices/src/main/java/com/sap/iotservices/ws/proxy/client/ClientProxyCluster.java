/*
 * Wraps an XMLBeans cluster document so it can be used through the IProxyCluster interface and
 * marshalled by JAXB through the nested Adapter. The cluster fields are id, level, binary address,
 * name, description, type, size in hops and three optional coordinates. Getters read the child
 * element. Setters write to it and then re-serialize the whole document into the inherited xmlStr
 * cache, which getXmlStr and toString return. Input strings are parsed as JSON first and then as
 * XML. JSON output and input share the keys id, clsAddr, clsLvl, clsName, clsDescr, clsTyp,
 * clsSize and coordX/Y/Z, and the address travels in JSON as a hex string.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.xsd.ws.proxy.ClusterDocument;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy object for the Cluster object defined as per the iot Cluster xsd.
 */
@XmlRootElement(name = "ClientProxyCluster", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyCluster extends ClientGenericProxy implements IProxyCluster {

    /** */
    private static final long         serialVersionUID = -1858179232513369929L;

    /** JAXB Adapter class to map the IProxyCluster interface to this ClientProxy object during marshal and unmarshal
     * operations. */
    public static class Adapter extends XmlAdapter<ClientProxyCluster, IProxyCluster> {

        @Override
        public IProxyCluster unmarshal(ClientProxyCluster v) {
            // Hands back the same instance, typed as the interface; nothing is copied.
            return v;
        }

        @Override
        public ClientProxyCluster marshal(IProxyCluster v) {
            // Any IProxyCluster implementation other than this class fails here with
            // ClassCastException.
            return (ClientProxyCluster) v;
        }
    }

    /** The xml object for the Cluster. Since this is an object from the xsd libraries, it should be handled carefully
     * with the JAXB operations. */
    protected ClusterDocument.Cluster xmlObj          = null;
    /** A convenience parent xml object. The child xml object xmlObj is extracted from this one upon
     * construction. */
    protected ClusterDocument         xmlObjDoc       = null;

    // -------- Constructor(s) (START) -------------------------------------
    /** Construct an empty object. */
    public ClientProxyCluster() {
        super();

        // Requires non-null value
        this.xmlObjDoc = ClusterDocument.Factory.newInstance();
        // The child is created inside the document, so later writes to xmlObj show up when
        // xmlObjDoc is serialized.
        this.xmlObj = this.xmlObjDoc.addNewCluster();
    }

    /**
     * Construct an object from an xml string. The given string could be in either xml or json format
     *
     * @param xmlStr
     *            String
     */
    public ClientProxyCluster(String xmlStr) {
        super();

        // Any exception from the JSON attempt falls through to XML parsing, which replaces
        // whatever the JSON attempt had built.
        try {
            // From JSON to xml
            this.fromJSONString(xmlStr);
        } catch (Exception e) {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            // From swagger json notation to xml schema
            String cleanedString = fromSwaggerJSONtoXMLString(xmlStr, "prox:Cluster");
            // The given String was an XML; a string that is neither valid JSON nor valid XML
            // surfaces as REBadArgumentsException.
            try {
                this.xmlObjDoc = ClusterDocument.Factory.parse(cleanedString);
            } catch (XmlException e1) {
                throw new REBadArgumentsException(e1);
            }
            this.xmlObj = this.xmlObjDoc.getCluster();
        }
    }

    /**
     * Constructs a <code>ClientProxyCluster</code> object from its xml object. A null document leaves the object
     * without xml content.
     *
     * @param xmlObjDoc
     *            ClusterDocument
     */
    public ClientProxyCluster(ClusterDocument xmlObjDoc) {
        super();

        // Here a null document leaves both xmlObjDoc and xmlObj null, whereas the AppService proxy
        // builds an empty document in this case.
        if (xmlObjDoc == null) {
            return;
        }
        this.xmlObjDoc = xmlObjDoc;
        this.xmlObj = xmlObjDoc.getCluster();
    }

    // -------- Constructor(s) (END) ---------------------------------------
    // -------- Methods of IProxyGeneric (START) ---------------------------
    public String getXmlStr() {
        // When the cache is empty, the document is serialized on demand.
        if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }
        return this.xmlStr;
    }

    @Override
    public void setXmlStr(String xmlStr) {
        // On a parse error the method logs and returns, leaving the document, child and cached
        // string unchanged.
        try {
            this.xmlObjDoc = ClusterDocument.Factory.parse(xmlStr);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }

        this.xmlObj = this.xmlObjDoc.getCluster();
        // The cache is set only after the parse succeeds, keeping it in step with the document.
        this.xmlStr = xmlStr;
    }

    @Override
    public int getId() {
        return this.xmlObj.getId();
    }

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
        ClientProxyCluster other = (ClientProxyCluster) obj;
        // Arrays.equals compares address contents, and two unset addresses (both null) count as
        // equal; the coordinates go through equalsObj as Double wrappers.
        return this.equalsObj(this.getId(), other.getId())
                && this.equalsObj(this.getClusterLevel(), other.getClusterLevel())
                && Arrays.equals(this.getClusterAddress(), other.getClusterAddress())
                && this.equalsObj(this.getClusterName(), other.getClusterName())
                && this.equalsObj(this.getClusterDescription(), other.getClusterDescription())
                && this.equalsObj(this.getClusterType(), other.getClusterType())
                && this.equalsObj(this.getClusterSizeInHops(), other.getClusterSizeInHops())
                && this.equalsObj(this.getCoordX(), other.getCoordX())
                && this.equalsObj(this.getCoordY(), other.getCoordY())
                && this.equalsObj(this.getCoordZ(), other.getCoordZ());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // xmlObj can be null after the null-document constructor; the field hashes are skipped
        // then and only the superclass hash remains.
        if (this.xmlObj != null) {
            result = 31 * result + this.getId();
            result = 31 * result + this.getClusterLevel();
            // Arrays.hashCode matches the content comparison used in equals, so equal addresses
            // hash alike.
            result = 31 * result + (this.getClusterAddress() != null ? Arrays.hashCode(this.getClusterAddress()) : 0);
            result = 31 * result + (this.getClusterName() != null ? this.getClusterName().hashCode() : 0);
            result = 31 * result
                    + (this.getClusterDescription() != null ? this.getClusterDescription().hashCode() : 0);
            result = 31 * result + this.getClusterType();
            result = 31 * result + this.getClusterSizeInHops();
            // An unset coordinate is null and adds 0; a set one is hashed from its double value.
            result = 31 * result + (this.getCoordX() != null ? Double.hashCode(this.getCoordX()) : 0);
            result = 31 * result + (this.getCoordY() != null ? Double.hashCode(this.getCoordY()) : 0);
            result = 31 * result + (this.getCoordZ() != null ? Double.hashCode(this.getCoordZ()) : 0);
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
        ClientProxyCluster other = (ClientProxyCluster) obj;

        // Only the id takes part, so clusters that differ in any other field are still equal by
        // key.
        return this.equalsObj(this.getId(), other.getId());
    }

    // -------- Methods of IProxyGeneric (END) -----------------------------
    // -------- Methods of ISerializable (START) ---------------------------
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        // The flag is ignored, and the document is serialized directly.
        return this.xmlObjDoc.xmlText();
    }

    // -------- Methods of ISerializable (END) -----------------------------
    // -------- Methods of IProxyCluster (START) ---------------------------
    @Override
    @XmlTransient
    public short getClusterLevel() {
        return this.xmlObj.getClsLvl();
    }

    @Override
    @XmlTransient
    public byte[] getClusterAddress() {
        // The isSet check tells an absent address element apart from a present one, so an unset
        // address gives null rather than a default value.
        if (this.xmlObj.isSetClsAddr()) {
            return this.xmlObj.getClsAddr();
        }

        return null;
    }

    @Override
    @XmlTransient
    public String getClusterAddr() {
        if (this.xmlObj.isSetClsAddr()) {
            byte[] tempByte;
            tempByte = this.xmlObj.getClsAddr();
            // Returns the stored bytes as hex text through toHexStr, or null when no address is
            // set.
            return toHexStr(tempByte);
        }
        return null;
    }

    @Override
    @XmlTransient
    public String getClusterName() {
        return this.xmlObj.getClsName();
    }

    @Override
    @XmlTransient
    public String getClusterDescription() {
        return this.xmlObj.getClsDescr();
    }

    @Override
    @XmlTransient
    public short getClusterType() {
        return this.xmlObj.getClsTyp();
    }

    @Override
    @XmlTransient
    public int getClusterSizeInHops() {
        return this.xmlObj.getClsSize();
    }

    @Override
    @XmlTransient
    public Double getCoordX() {
        // A Double wrapper is returned so that an unset coordinate can be reported as null; Y and
        // Z follow the same rule.
        if (this.xmlObj.isSetCoordX()) {
            return this.xmlObj.getCoordX();
        }
        return null;
    }

    @Override
    @XmlTransient
    public Double getCoordY() {
        if (this.xmlObj.isSetCoordY()) {
            return this.xmlObj.getCoordY();
        }
        return null;
    }

    @Override
    @XmlTransient
    public Double getCoordZ() {
        if (this.xmlObj.isSetCoordZ()) {
            return this.xmlObj.getCoordZ();
        }
        return null;
    }

    @Override
    public void setClusterLevel(short level) {
        // Every setter in this group changes the child and then re-serializes the whole document,
        // so getXmlStr stays current.
        this.xmlObj.setClsLvl(level);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setClusterAddress(byte[] address) {
        this.xmlObj.setClsAddr(address);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setClusterAddress(String address) {
        // The hex text is decoded through fromHexStr before it is stored; getClusterAddress
        // returns these bytes, and getClusterAddr encodes them back to hex.
        byte[] tmpByte = fromHexStr(address);
        this.xmlObj.setClsAddr(tmpByte);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setClusterName(String name) {
        this.xmlObj.setClsName(name);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setClusterDescription(String description) {
        this.xmlObj.setClsDescr(description);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setClusterType(short clusterType) {
        this.xmlObj.setClsTyp(clusterType);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setClusterSizeInHops(int hops) {
        this.xmlObj.setClsSize(hops);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setCoordX(Double coord) {
        this.xmlObj.setCoordX(coord);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setCoordY(Double coord) {
        this.xmlObj.setCoordY(coord);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setCoordZ(Double coord) {
        this.xmlObj.setCoordZ(coord);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    // -------- Methods of IProxyCluster (END) -----------------------------
    @Override
    public int getNetworkId() {
        // A cluster carries no network address data: this returns 0, and the three methods below
        // return empty strings.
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
        // Returns XML text, not JSON.
        return this.getXmlStr();
    }

    @Override
    public String toJSONString() {
        try {
            // A null from toJSONObj on failure causes a NullPointerException that is caught here,
            // so callers get an empty string in either failure case.
            return this.toJSONObj().toString();
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object string", e);
        }
        return "";
    }

    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();

            // The xml accessors are used directly, except for the coordinates: the public getters
            // give null for an unset coordinate, so its key is left out.
            obj.put("id", this.xmlObj.getId());
            // The address goes through getClusterAddr, so it is written as hex text, and an unset
            // address is null, which leaves the key out.
            obj.put("clsAddr", this.getClusterAddr());
            obj.put("clsLvl", this.xmlObj.getClsLvl());
            obj.put("clsName", this.xmlObj.getClsName());
            obj.put("clsDescr", this.xmlObj.getClsDescr());
            obj.put("clsTyp", this.xmlObj.getClsTyp());
            obj.put("clsSize", this.xmlObj.getClsSize());
            obj.put("coordX", this.getCoordX());
            obj.put("coordY", this.getCoordY());
            obj.put("coordZ", this.getCoordZ());
            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object", e);
        }
        return null;
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // Non-JSON input throws here, before the existing document is replaced; the string
        // constructor depends on this to fall back to XML.
        JSONObject objFrom = new JSONObject(jsonStr);

        // A new document replaces the old one, so fields missing from the JSON cannot keep earlier
        // values.
        this.xmlObjDoc = ClusterDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewCluster();

        // The method references capture the new xmlObj when they are evaluated, which is why these
        // lines must follow the creation of the child.
        ClientGenericProxy.setJsonInt(objFrom, "id", this.xmlObj::setId);
        // This uses the String overload of setClusterAddress, so the hex is decoded. That setter
        // also rewrites the cache, and the final cache refresh below overwrites it.
        ClientGenericProxy.setJsonString(objFrom, "clsAddr", this::setClusterAddress);
        // The JSON int is narrowed to short, so 70000 is stored as 4464 (70000 - 65536); clsTyp
        // below is narrowed the same way.
        ClientGenericProxy.setJsonInt(objFrom, "clsLvl", v -> this.xmlObj.setClsLvl((short) v));
        ClientGenericProxy.setJsonString(objFrom, "clsName", this.xmlObj::setClsName);
        ClientGenericProxy.setJsonString(objFrom, "clsDescr", this.xmlObj::setClsDescr);
        ClientGenericProxy.setJsonInt(objFrom, "clsTyp", v -> this.xmlObj.setClsTyp((short) v));
        ClientGenericProxy.setJsonInt(objFrom, "clsSize", this.xmlObj::setClsSize);
        // The coordinates are read as doubles and written to the child directly.
        ClientGenericProxy.setJsonDouble(objFrom, "coordX", this.xmlObj::setCoordX);
        ClientGenericProxy.setJsonDouble(objFrom, "coordY", this.xmlObj::setCoordY);
        ClientGenericProxy.setJsonDouble(objFrom, "coordZ", this.xmlObj::setCoordZ);

        // The cache is refreshed once, after all fields are in place.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document field, not a copy.
        return this.xmlObjDoc;
    }
}
