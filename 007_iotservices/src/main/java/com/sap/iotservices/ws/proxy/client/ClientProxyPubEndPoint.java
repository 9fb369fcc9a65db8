/*
 * Wraps an XMLBeans PublishedEndPoint document that describes a published service endpoint, and
 * exposes it through the IProxyPubEndPoint interface. There are three constructors: one builds a
 * placeholder-filled document, one parses a JSON or XML string, and one adopts an existing
 * document. Getters read from the xmlObj element. Every setter writes into xmlObj and then
 * re-renders the inherited xmlStr cache from xmlObjDoc, so the cache and the document stay in
 * step. toJSONObj and fromJSONString convert between the document and a flat JSON object.
 * getNetworkId derives a number from the service name.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyPubEndPoint", namespace = "http://com.sap.iotservices.ws.core.proxy/")
public class ClientProxyPubEndPoint extends ClientGenericProxy implements IProxyPubEndPoint {

    private static final long serialVersionUID = 5055469187839160818L;

    /**
     * JAXB adapter that lets the interface type be marshalled through this class; marshal casts,
     * so any IProxyPubEndPoint that is not a ClientProxyPubEndPoint fails with ClassCastException.
     */
    public static class Adapter
        extends XmlAdapter<ClientProxyPubEndPoint, IProxyPubEndPoint> {

        @Override
        public IProxyPubEndPoint unmarshal(ClientProxyPubEndPoint v) {
            return v;
        }

        @Override
        public ClientProxyPubEndPoint marshal(IProxyPubEndPoint v) {
            return ((ClientProxyPubEndPoint) v);
        }
    }

    /**
     * Element inside xmlObjDoc; the two are always reassigned together, because setters mutate
     * this element and then serialize the enclosing document.
     */
    protected PublishedEndPointDocument.PublishedEndPoint xmlObj = null;

    protected PublishedEndPointDocument xmlObjDoc = null;

    /**
     * Service-name prefixes that getNetworkId strips before parsing the remaining characters as a
     * network ID.
     */
    private static final String[] serviceNameToCkeckNetID =
        {JettyServiceNames.Acsi.toString(), JettyServiceNames.AcsiRest.toString(),
            JettyServiceNames.DoryBootstrapper.toString(),
            JettyServiceNames.DoryBootstrapperRest.toString()};

    /**
     * Fills every element with a placeholder, -1 for port-like numbers and empty strings for text,
     * while marking the endpoint LAN and unpublished; id is left untouched.
     */
    public ClientProxyPubEndPoint() {
        super();
        xmlObjDoc = PublishedEndPointDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewPublishedEndPoint();
        xmlObj.setAppGardenID(0);
        xmlObj.setDescription("");
        xmlObj.setGeneticCode(0);
        xmlObj.setHttps(false);
        xmlObj.setIpAddress("");
        xmlObj.setIsLANEndPoint(true);
        xmlObj.setIsSOAPEndPoint(false);
        xmlObj.setPort(-1);
        xmlObj.setRestPort(-1);
        xmlObj.setSecurity(false);
        xmlObj.setServName("");
        xmlObj.setSoapHttps(-1);
        xmlObj.setSoapPort(-1);
        xmlObj.setSuccessfullyPublished(false);
        xmlObj.setVelocityId(-1);
        xmlObj.setVersion("");
    }

    /**
     * Despite the parameter name, JSON is tried first, and any exception from that attempt
     * switches to the XML path.
     */
    public ClientProxyPubEndPoint(String xmlString) {
        super();

        // check if the object is a JSON one
        try {
            this.fromJSONString(xmlString);
        } catch (Exception e) {
            LOGGER
                .debug(
                    "The object was NOT in json format...try to de-serialize it as a xml string.",
                    e);

            // The fallback text is first passed through the shared helper with the element name
            // "p:publishedEndPoint" before XML parsing.
            String cleanedString =
                ClientGenericProxy.fromSwaggerJSONtoXMLString(xmlString, "p:publishedEndPoint");

            // A string that is neither valid JSON nor valid XML surfaces as
            // REBadArgumentsException.
            try {
                // Unlike setXmlStr, this path leaves xmlStr unset, so getXmlStr renders the parsed
                // document rather than returning the input text.
                xmlObjDoc = PublishedEndPointDocument.Factory.parse(cleanedString);
            } catch (XmlException e1) {
                throw new REBadArgumentsException(e1);
            }
            xmlObj = xmlObjDoc.getPublishedEndPoint();
        }
    }

    /**
     * With a null document both fields stay null; hashCode checks xmlObj, but the getters and
     * setters dereference it directly.
     */
    public ClientProxyPubEndPoint(PublishedEndPointDocument xmlDoc) {
        super();
        if (xmlDoc == null) {
            return;
        }
        xmlObjDoc = xmlDoc;
        xmlObj = xmlDoc.getPublishedEndPoint();
    }

    /**
     * Prefers the cached string whenever it is non-empty; otherwise it renders the current
     * document.
     */
    public String getXmlStr() {
        if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }

        return xmlStr;
    }

    /**
     * On a parse error, only a log entry is written, and the previous document, element and cached
     * string remain as they were. On success, the input text is cached verbatim rather than
     * re-rendered.
     */
    @Override
    public void setXmlStr(String xmlString) {
        try {
            xmlObjDoc = PublishedEndPointDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }
        xmlObj = xmlObjDoc.getPublishedEndPoint();
        xmlStr = xmlString;
    }

    /**
     * withAttachment is ignored; the document is always rendered fresh, not taken from xmlStr.
     */
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        return this.xmlObjDoc.xmlText();
    }

    @Override
    public int getId() {
        return this.xmlObj.getId();
    }

    /**
     * Example: if the service name is one of the prefixes followed by "12", the result is 12. A
     * name equal to a prefix, or one with a non-numeric suffix, falls through to the next prefix
     * and finally to 0.
     */
    @Override
    public int getNetworkId() {

        String serviceName = this.getServName();
        if (Plat1CommonUtils.isNullOrEmpty(serviceName)) {
            return 0;
        }

        for (String srvNameDory : serviceNameToCkeckNetID) {
            if (serviceName.startsWith(srvNameDory)) {
                if (serviceName.length() > srvNameDory.length()) {
                    String netID = serviceName.substring(srvNameDory.length());

                    try {
                        // Integer.parseInt also accepts a leading sign, so a suffix of "-3" yields
                        // -3.
                        return Integer.parseInt(netID);
                    } catch (Exception e) {
                        // The loop continues after a failed parse, so a name that matches a
                        // shorter prefix can still be resolved by a later prefix in the array.
                        LOGGER.trace(
                            "Could not retrieve network ID in combination with service name prefix '"
                                + srvNameDory + "'",
                            e);
                    }

                }
            }
        }

        return 0;
    }

    /**
     * Compares ten fields through their getters: id, IP, REST port, service name, SOAP HTTPS, SOAP
     * port and four flags. App-garden ID, velocity ID, description, genetic code, https, port,
     * version and bundle name do not take part.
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
        ClientProxyPubEndPoint other = (ClientProxyPubEndPoint) obj;

        return equalsObj(this.getId(), other.getId()) &&
            equalsObj(this.getIpAddr(), other.getIpAddr()) &&
            equalsObj(this.getRestPort(), other.getRestPort()) &&
            equalsObj(this.getServName(), other.getServName()) &&
            equalsObj(this.getSoapHttps(), other.getSoapHttps()) &&
            equalsObj(this.getSoapPort(), other.getSoapPort()) &&
            equalsObj(this.isPublished(), other.isPublished()) &&
            equalsObj(this.isLanEndPoint(), other.isLanEndPoint()) &&
            equalsObj(this.isSecurity(), other.isSecurity()) &&
            equalsObj(this.isSoapEndPoint(), other.isSoapEndPoint());
    }

    /**
     * Mixes the same ten fields as equals into super.hashCode(); each boolean contributes 0 when
     * true and 1 when false.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        if (this.xmlObj != null) {
            result = prime * result + this.getId();
            result = prime * result + ((getIpAddr() == null) ? 0 : getIpAddr().hashCode());
            result = prime * result + this.getRestPort();
            result = prime * result + ((getServName() == null) ? 0 : getServName().hashCode());
            result = prime * result + this.getSoapHttps();
            result = prime * result + this.getSoapPort();
            result = prime * result + (isPublished() ? 0 : 1);
            result = prime * result + (isLanEndPoint() ? 0 : 1);
            result = prime * result + (isSecurity() ? 0 : 1);
            result = prime * result + (isSoapEndPoint() ? 0 : 1);
        }
        return result;
    }

    /**
     * Identity for primary-key purposes is the id alone, so two endpoints that differ in every
     * other field still match.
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
        ClientProxyPubEndPoint other = (ClientProxyPubEndPoint) obj;

        return equalsObj(this.getId(), other.getId());
    }

    /**
     * Like every setter below, this writes into xmlObj and then replaces the cached xmlStr.
     * Without that refresh, getXmlStr would keep returning the old non-empty text.
     */
    @Override
    public void setLanEndPoint(boolean lanEndPoint) {
        this.xmlObj.setIsLANEndPoint(lanEndPoint);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @XmlTransient
    @Override
    public boolean isLanEndPoint() {
        return this.xmlObj.getIsLANEndPoint();
    }

    @Override
    public void setPublished(boolean published) {
        this.xmlObj.setSuccessfullyPublished(published);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @XmlTransient
    @Override
    public boolean isPublished() {
        return this.xmlObj.getSuccessfullyPublished();
    }

    @Override
    public void setRestPort(int restPort) {
        this.xmlObj.setRestPort(restPort);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public int getRestPort() {
        return this.xmlObj.getRestPort();
    }

    @Override
    public void setSecurity(boolean security) {
        this.xmlObj.setSecurity(security);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @XmlTransient
    @Override
    public boolean isSecurity() {
        return this.xmlObj.getSecurity();
    }

    @Override
    public void setServName(String servName) {
        this.xmlObj.setServName(servName);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @XmlTransient
    @Override
    public String getServName() {
        return this.xmlObj.getServName();
    }

    @Override
    public void setSoapEndPoint(boolean soapEndPoint) {
        this.xmlObj.setIsSOAPEndPoint(soapEndPoint);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public boolean isSoapEndPoint() {
        return this.xmlObj.getIsSOAPEndPoint();
    }

    @Override
    public void setSoapHttps(int soapHttps) {
        this.xmlObj.setSoapHttps(soapHttps);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public int getSoapHttps() {
        return this.xmlObj.getSoapHttps();
    }

    @Override
    public void setSoapPort(int soapPort) {
        this.xmlObj.setSoapPort(soapPort);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public int getSoapPort() {
        return this.xmlObj.getSoapPort();
    }

    @Override
    public void setIpAddr(String ipAddr) {
        this.xmlObj.setIpAddress(ipAddr);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getIpAddr() {
        return this.xmlObj.getIpAddress();
    }

    @Override
    public void setAppGardenID(int appGardenID) {
        this.xmlObj.setAppGardenID(appGardenID);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public int getAppGardenID() {
        return this.xmlObj.getAppGardenID();
    }

    @Override
    @XmlTransient
    public int getVelocityID() {
        return this.xmlObj.getVelocityId();
    }

    @Override
    public void setVelocityID(int velocityID) {
        this.xmlObj.setVelocityId(velocityID);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public String toString() {
        return this.getXmlStr();
    }

    @Override
    public void setDescription(String description) {
        this.xmlObj.setDescription(description);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    @XmlTransient
    public String getDescription() {
        // Optional elements are guarded by isSet checks. Unset values fall back to "" here, 0 for
        // the genetic code, false for https, -1 for the port, and "" for the version and bundle
        // name.
        if (this.xmlObj.isSetDescription()) {
            return this.xmlObj.getDescription();
        }

        return "";
    }

    @Override
    public void setGeneticCode(long geneticCode) {
        this.xmlObj.setGeneticCode(geneticCode);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    @XmlTransient
    public long getGeneticCode() {
        if (this.xmlObj.isSetGeneticCode()) {
            return this.xmlObj.getGeneticCode();
        }

        return 0;
    }

    @Override
    public void setHttps(boolean https) {
        this.xmlObj.setHttps(https);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    @XmlTransient
    public boolean isHttps() {
        if (this.xmlObj.isSetHttps()) {
            return this.xmlObj.getHttps();
        }
        return false;
    }

    @Override
    public void setPort(int port) {
        this.xmlObj.setPort(port);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    @XmlTransient
    public int getPort() {
        if (this.xmlObj.isSetPort()) {
            return this.xmlObj.getPort();
        }

        return -1;
    }

    @Override
    public void setVersion(String version) {
        this.xmlObj.setVersion(version);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();

    }

    @Override
    @XmlTransient
    public String getVersion() {
        if (this.xmlObj.isSetVersion()) {
            return this.xmlObj.getVersion();
        }

        return "";
    }

    @Override
    public void setBundleName(String bundleName) {
        this.xmlObj.setBundleName(bundleName);
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getBundleName() {
        if (this.xmlObj.isSetBundleName()) {
            return this.xmlObj.getBundleName();
        }
        return "";
    }

    /**
     * Constant empty string; this type stores no MAC, NSAP or TSAP value, and the same holds for
     * the two methods below.
     */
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
     * If toJSONObj returns null after a failure, calling toString on it throws. That exception is
     * caught and logged here, so the caller receives "".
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
     * Reads xmlObj directly rather than through the isSet-guarded getters, so the fallback
     * defaults are not applied. REST port, SOAP port and SOAP HTTPS are not exported, and
     * fromJSONString does not read them either.
     */
    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("https", this.xmlObj.getHttps());
            obj.put("port", this.xmlObj.getPort());
            obj.put("servName", this.xmlObj.getServName());
            obj.put("velocityID", this.xmlObj.getVelocityId());
            obj.put("security", this.xmlObj.getSecurity());
            obj.put("isSOAPEndPoint", this.xmlObj.getIsSOAPEndPoint());
            obj.put("version", this.xmlObj.getVersion());
            obj.put("id", this.xmlObj.getId());
            obj.put("appGardenID", this.xmlObj.getAppGardenID());
            obj.put("geneticCode", this.xmlObj.getGeneticCode());
            obj.put("description", this.xmlObj.getDescription());
            obj.put("isLANEndPoint", this.xmlObj.getIsLANEndPoint());
            obj.put("successfullyPublished", this.xmlObj.getSuccessfullyPublished());
            obj.put("bundleName", this.xmlObj.getBundleName());
            obj.put("ipAddress", this.xmlObj.getIpAddress());
            
            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object", e);
        }
        return null;
    }

    /**
     * The JSONObject constructor runs before any state changes, so non-JSON input throws with the
     * existing document untouched; the string constructor relies on this for its XML fallback.
     */
    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        JSONObject objFrom = new JSONObject(jsonStr);

        // reinitialize the xmlObject
        xmlObjDoc = PublishedEndPointDocument.Factory.newInstance();
        // A fresh document replaces the previous one, so fields absent from the JSON keep none of
        // their earlier values.
        xmlObj = xmlObjDoc.addNewPublishedEndPoint();

        // Each JSON key is handed to the matching xmlObj setter through a shared helper; the key
        // names mirror those written by toJSONObj.
        setJsonBoolean(objFrom, "https", xmlObj::setHttps);
        setJsonInt(objFrom, "port", xmlObj::setPort);
        setJsonString(objFrom, "servName", xmlObj::setServName);
        setJsonInt(objFrom, "velocityID", xmlObj::setVelocityId);
        setJsonBoolean(objFrom, "security", xmlObj::setSecurity);
        setJsonBoolean(objFrom, "isSOAPEndPoint", xmlObj::setIsSOAPEndPoint);
        setJsonString(objFrom, "version", xmlObj::setVersion);
        setJsonInt(objFrom, "id", xmlObj::setId);
        setJsonInt(objFrom, "appGardenID", xmlObj::setAppGardenID);
        setJsonLong(objFrom, "geneticCode", xmlObj::setGeneticCode);
        setJsonString(objFrom, "description", xmlObj::setDescription);
        setJsonBoolean(objFrom, "isLANEndPoint", xmlObj::setIsLANEndPoint);
        setJsonBoolean(objFrom, "successfullyPublished", xmlObj::setSuccessfullyPublished);
        setJsonString(objFrom, "bundleName", xmlObj::setBundleName);
        setJsonString(objFrom, "ipAddress", xmlObj::setIpAddress);
        
        // Update the xml String
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    /**
     * Returns the live document; changes made through it do not refresh xmlStr, so getXmlStr may
     * then return stale text.
     */
    @Override
    public XmlObject getXmlObjDoc() {
        return xmlObjDoc;
    }
}
