/*
 * Wraps an XMLBeans app-service document so it can be used through the IProxyAppService interface
 * and marshalled by JAXB through the nested Adapter. State lives in the document and its child
 * element; every getter reads the child directly, and every setter writes to the child and then
 * re-serializes the document into the inherited xmlStr cache. Objects can be built empty, from an
 * existing document, or from a string that is tried as JSON first and then as XML. The JSON form
 * uses the keys id, name, ownerID and type, both when writing and when reading.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.xsd.ws.proxy.AppServiceDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a local client implementation of the <code>IProxyAppService</code> interface.
 */
@XmlRootElement(name = "ClientProxyAppService", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyAppService extends ClientGenericProxy implements IProxyAppService {

    /** */
    private static final long           serialVersionUID = -396575361085291829L;

    /** JAXB Adapter class to map the IProxyAppService interface to this ClientProxy object during marshal and unmarshal
     * operations. */
    public static class Adapter extends XmlAdapter<ClientProxyAppService, IProxyAppService> {

        /**
         * Hands back the same instance, typed as the interface; nothing is copied.
         */
        @Override
        public IProxyAppService unmarshal(ClientProxyAppService v) {
            return v;
        }

        @Override
        public ClientProxyAppService marshal(IProxyAppService v) {
            // Any IProxyAppService implementation other than this class fails here with
            // ClassCastException.
            return (ClientProxyAppService) v;
        }
    }

    // -------- Members (START) --------------------------------------------
    /** The xml object for the AppService. Since this is an object from the xsd libraries, it should be handled carefully
     * with the JAXB operations. */
    protected AppServiceDocument.AppService  xmlObj           = null;
    /** A convenience parent xml object. The child xml object xmlObj is extracted from this one upon
     * construction. */
    protected AppServiceDocument             xmlObjDoc        = null;
    // -------- Members (END) ----------------------------------------------

    // -------- Constructor(s) (START) -------------------------------------
    /** Construct an empty object. */
    public ClientProxyAppService() {
        super();

        // Requires non-null value
        xmlObjDoc = AppServiceDocument.Factory.newInstance();
        // The child element is created inside the document, so setters that change xmlObj change
        // what xmlObjDoc serializes.
        this.xmlObj = xmlObjDoc.addNewAppService();
    }

    /**
     * Construct an object from an xml string. The given string could be in either xml or json format
     *
     * @param xmlStr
     *            String
     */
    public ClientProxyAppService(String xmlStr) {
        super();

        // Any exception sends the input to the XML path, not only JSONException, so a document
        // partly filled by a failed JSON read is replaced.
        try {
            // From JSON to AppService xml
            this.fromJSONString(xmlStr);
        } catch (Exception e) {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            // From swagger json notation to xml schema
            String cleanedString = fromSwaggerJSONtoXMLString(xmlStr, "prox:AppService");
            // The given String was an XML
            try {
                // A string that is neither valid JSON nor valid XML reaches the caller as
                // REBadArgumentsException.
                this.xmlObjDoc = AppServiceDocument.Factory.parse(cleanedString);
            } catch (XmlException e1) {
                throw new REBadArgumentsException(e1);
            }
            this.xmlObj = xmlObjDoc.getAppService();
        }

    }

    /**
     * Constructs a <code>ClientProxyAppService</code> object from its xml object. A null document yields an empty
     * object.
     *
     * @param xmlObjDoc
     *            AppServiceDocument
     */
    public ClientProxyAppService(AppServiceDocument xmlObjDoc) {
        super();

        // A null document is replaced by a fresh empty one, so xmlObj is never null after this
        // constructor.
        if (xmlObjDoc == null) {
            this.xmlObjDoc = AppServiceDocument.Factory.newInstance();
            this.xmlObj = this.xmlObjDoc.addNewAppService();
        } else {
            this.xmlObjDoc = xmlObjDoc;
            this.xmlObj = xmlObjDoc.getAppService();
        }
    }

    // -------- Constructor(s) (END) ---------------------------------------
    // -------- Methods of IProxyGeneric (START) ---------------------------
    public String getXmlStr() {
        // xmlStr acts as a cache that the setters keep current; when it is empty, the document is
        // serialized on demand instead.
        if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }
        return this.xmlStr;
    }

    @Override
    public void setXmlStr(String xmlStr) {
        // On a parse error the method logs and returns, leaving the previous document, child and
        // cached string as they were; the caller gets no signal.
        try {
            this.xmlObjDoc = AppServiceDocument.Factory.parse(xmlStr);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }

        this.xmlObj = this.xmlObjDoc.getAppService();
        // The cache is stored only after a successful parse, so it always matches the document.
        this.xmlStr = xmlStr;
    }

    @Override
    @XmlTransient
    public int getId() {
        // The cast narrows the xml id to int.
        return (int) this.xmlObj.getId();
    }

    @Override
    @XmlTransient
    public int getOwnerID() {
        return this.xmlObj.getOwnerID();
    }

    @Override
    @XmlTransient
    public String getName() {
        return this.xmlObj.getName();
    }

    @Override
    @XmlTransient
    public byte getType() {
        // The cast keeps the low 8 bits, so a stored type of 300 reads back as 44 (300 - 256);
        // getAppServiceType works from the uncast value instead.
        return (byte) this.xmlObj.getType();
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
        ClientProxyAppService other = (ClientProxyAppService) obj;
        // Compares all four fields; equalsPk compares only the id.
        return this.equalsObj(this.getId(), other.getId()) && this.equalsObj(this.getName(), other.getName())
                && this.equalsObj(this.getType(), other.getType())
                && this.equalsObj(this.getOwnerID(), other.getOwnerID());
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the multiplier 31; a null
        // name adds 0.
        int result = super.hashCode();
        if (this.xmlObj != null) {
            result = 31 * result + this.getId();
            result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
            result = 31 * result + this.getType();
            result = 31 * result + this.getOwnerID();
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
        ClientProxyAppService other = (ClientProxyAppService) obj;

        // Two proxies with the same id but different names are equal by key but not by equals.
        return this.equalsObj(this.getId(), other.getId());
    }

    // -------- Methods of IProxyGeneric (END) -----------------------------
    // -------- Methods of ISerializable (START) ---------------------------
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        // The flag is ignored; the document itself is serialized rather than the cached string.
        return this.xmlObjDoc.xmlText();
    }

    // -------- Methods of ISerializable (END) -----------------------------
    // -------- Methods of IProxyAppService (START) ------------------------
    @Override
    public void setName(String name) {
        this.xmlObj.setName(name);

        // Each setter rewrites the cache after changing the child, so getXmlStr does not return
        // text older than the last change.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setType(byte type) {
        this.xmlObj.setType(type);

        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public int getNetworkId() {
        // An app service carries no network address data: this returns 0, and the three methods
        // below return empty strings.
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

    public AppServiceType getAppServiceType() {
        // The enum lookup uses the raw xml type, not the byte-narrowed value from getType.
        return AppServiceType.get(this.xmlObj.getType());
    }

    public void setAppServiceType(AppServiceType arg) {
        // A null argument leaves the type unchanged.
        if (arg != null) {
            // Going through setType narrows the code to byte and also refreshes the cached string.
            this.setType((byte) arg.getCode());
        }
    }

    // -------- Methods of IProxyAppService (END) --------------------------
    @Override
    public String toString() {
        // Returns XML text, not JSON.
        return this.getXmlStr();
    }

    @Override
    public String toJSONString() {
        try {
            // If toJSONObj fails it returns null, and the NullPointerException that follows is
            // caught here, so either failure ends in an empty string.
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

            // These keys match the ones read by fromJSONString, so the output can be read back.
            obj.put("id", this.xmlObj.getId());
            obj.put("name", this.xmlObj.getName());
            obj.put("ownerID", this.xmlObj.getOwnerID());
            obj.put("type", this.xmlObj.getType());

            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object", e);
        }
        return null;
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // Non-JSON input throws here, before any field is touched; the string constructor relies
        // on this to fall back to XML.
        JSONObject objFrom = new JSONObject(jsonStr);

        // A new document replaces the old one, so a key missing from the input cannot keep a value
        // from earlier state.
        this.xmlObjDoc = AppServiceDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewAppService();

        // Each method reference captures the new xmlObj at the moment it is evaluated, so these
        // lines must come after the child is created.
        setJsonInt(objFrom, "id", this.xmlObj::setId);
        setJsonString(objFrom, "name", this.xmlObj::setName);
        setJsonInt(objFrom, "ownerID", this.xmlObj::setOwnerID);
        setJsonLong(objFrom, "type", this.xmlObj::setType);

        // The cache is refreshed once, after all fields are set.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document field, not a copy.
        return this.xmlObjDoc;
    }
}
