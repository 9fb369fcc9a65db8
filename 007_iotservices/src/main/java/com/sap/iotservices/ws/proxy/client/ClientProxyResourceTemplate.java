/*
 * Wraps an XMLBeans ResourceTemplate document with five fields (id, name, content, app-garden ID
 * and type) behind the IProxyResourceTemplate interface. Construction works the same way as for
 * the published endpoint: a default instance, a JSON-or-XML string, or an existing document.
 * Getters read xmlObj. Setters write into it and then re-render the inherited xmlStr from
 * xmlObjDoc. toJSONObj and fromJSONString convert the same five keys in both directions.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyResourceTemplate;
import com.sap.iotservices.xsd.ws.proxy.ResourceTemplateDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(
    name = "ClientProxyResourceTemplate",
    namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyResourceTemplate extends ClientGenericProxy
    implements
    IProxyResourceTemplate {

    private static final long serialVersionUID = 4377603301249284661L;

    /**
     * JAXB adapter for the interface type; marshal casts, so any other IProxyResourceTemplate
     * implementation fails with ClassCastException.
     */
    public static class Adapter
        extends XmlAdapter<ClientProxyResourceTemplate, IProxyResourceTemplate> {

        @Override
        public IProxyResourceTemplate unmarshal(ClientProxyResourceTemplate v) {
            return v;
        }

        @Override
        public ClientProxyResourceTemplate marshal(IProxyResourceTemplate v) {
            return ((ClientProxyResourceTemplate) v);
        }
    }

    /**
     * Element inside xmlObjDoc; both are reassigned together in every constructor, in setXmlStr
     * and in fromJSONString.
     */
    protected ResourceTemplateDocument.ResourceTemplate xmlObj = null;

    protected ResourceTemplateDocument xmlObjDoc = null;

    public ClientProxyResourceTemplate() {
        super();
        xmlObjDoc = ResourceTemplateDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewResourceTemplate();
    }

    /**
     * If the text is neither JSON nor parsable XML, setXmlStr only logs. The document and element
     * are then left null, and later getter calls dereference null.
     */
    public ClientProxyResourceTemplate(String xmlString) {
        super();

        // check if the object is a JSON one
        try {
            this.fromJSONString(xmlString);
        } catch (Exception e) {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            // The non-JSON text goes through the shared helper with the element name
            // "prox:ResourceTemplate", and the result is then parsed and cached by setXmlStr.
            String cleanedString = ClientGenericProxy.fromSwaggerJSONtoXMLString(xmlString, "prox:ResourceTemplate");
            setXmlStr(cleanedString);
        }
    }

    /**
     * A null document leaves both fields null; only hashCode guards against that.
     */
    public ClientProxyResourceTemplate(ResourceTemplateDocument xmlDoc) {
        super();
        if (xmlDoc == null) {
            return;
        }
        xmlObjDoc = xmlDoc;
        xmlObj = xmlDoc.getResourceTemplate();
    }

    /**
     * Returns the cached string when it is non-empty; otherwise it renders the document.
     */
    public String getXmlStr() {
        if (Plat1CommonUtils.isNullOrEmpty(super.xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }
        return super.xmlStr;
    }

    /**
     * A parse failure is logged and leaves the prior state untouched. On success, the given text
     * is cached exactly as passed.
     */
    @Override
    public void setXmlStr(String xmlString) {
        try {
            xmlObjDoc = ResourceTemplateDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }
        xmlObj = xmlObjDoc.getResourceTemplate();
        super.xmlStr = xmlString;
    }

    /**
     * withAttachment is ignored, and the document is rendered fresh on every call.
     */
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        return this.xmlObjDoc.xmlText();
    }

    @Override
    public int getId() {
        // The stored id is narrowed to int by the cast.
        return (int) this.xmlObj.getId();
    }

    /**
     * Resource templates carry no network ID, so the result is constantly 0.
     */
    @Override
    public int getNetworkId() {
        return 0;
    }

    /**
     * All five fields take part, compared through their getters.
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
        ClientProxyResourceTemplate other = (ClientProxyResourceTemplate) obj;
        return equalsObj(getId(), other.getId()) && equalsObj(getAppGardenID(), other.getAppGardenID())
                && equalsObj(getType(), other.getType()) && equalsObj(getName(), other.getName())
                && equalsObj(getContent(), other.getContent());
    }

    /**
     * Combines the same five fields as equals on top of super.hashCode(), with null name or
     * content contributing 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        if (this.xmlObj != null) {
            result = prime * result + getId();
            result = prime * result + getAppGardenID();
            result = prime * result + getType();
            result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
            result = prime * result + ((getContent() == null) ? 0 : getContent().hashCode());
        }
        return result;
    }

    /**
     * Primary-key match uses only the id.
     */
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
        ClientProxyResourceTemplate other = (ClientProxyResourceTemplate) obj;

        return equalsObj(this.getId(), other.getId());
    }

    /**
     * As in every setter here, the cached xmlStr is rebuilt after the change so that getXmlStr and
     * toString reflect it.
     */
    @Override
    public void setContent(String content) {
        this.xmlObj.setContent(content);
        // Update the xml String
        super.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getContent() {
        return this.xmlObj.getContent();
    }

    @Override
    public void setName(String name) {
        this.xmlObj.setName(name);
        // Update the xml String
        super.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getName() {
        return this.xmlObj.getName();
    }

    @Override
    public void setAppGardenID(int appGardenID) {
        this.xmlObj.setAppGardenID(appGardenID);
        // Update the xml String
        super.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public int getAppGardenID() {
        return this.xmlObj.getAppGardenID();
    }

    @Override
    public void setType(int objType) {
        this.xmlObj.setType(objType);
        // Update the xml String
        super.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public int getType() {
        // The stored type value is narrowed to int by the cast.
        return (int) this.xmlObj.getType();
    }

    @Override
    public String toString() {
        return this.getXmlStr();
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

    /**
     * A null from toJSONObj makes toString throw; that exception is caught, logged, and turned
     * into "".
     */
    @Override
    public String toJSONString() {
        try {
            JSONObject jsonObj = this.toJSONObj();
            return jsonObj.toString();
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object string", e);
        }
        return "";
    }

    /**
     * Values are taken straight from xmlObj, and the keys are the ones fromJSONString reads back.
     */
    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", this.xmlObj.getId());
            obj.put("name", this.xmlObj.getName());
            obj.put("content", this.xmlObj.getContent());
            obj.put("appGardenID", this.xmlObj.getAppGardenID());
            obj.put("type", this.xmlObj.getType());

            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object", e);
        }
        return null;
    }

    /**
     * Parsing happens before any reassignment, so invalid JSON throws with the previous document
     * intact; the string constructor uses this to fall back to XML.
     */
    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        JSONObject objFrom = new JSONObject(jsonStr);

        // reinitialize the xmlObject
        xmlObjDoc = ResourceTemplateDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewResourceTemplate();

        setJsonInt(objFrom, "id", xmlObj::setId);
        setJsonString(objFrom, "name", xmlObj::setName);
        setJsonString(objFrom, "content", xmlObj::setContent);
        setJsonInt(objFrom, "appGardenID", xmlObj::setAppGardenID);
        // Type is passed through the long-valued helper, while id and appGardenID use the
        // int-valued one.
        setJsonLong(objFrom, "type", xmlObj::setType);

        // Update the xml String
        super.xmlStr = this.xmlObjDoc.xmlText();
    }

    /**
     * Returns the live document; edits made through it do not refresh xmlStr.
     */
    @Override
    public XmlObject getXmlObjDoc() {
        return xmlObjDoc;
    }
}
