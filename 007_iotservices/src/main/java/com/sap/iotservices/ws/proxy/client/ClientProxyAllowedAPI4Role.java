/*
 * Holds an allowed-API record (AppGarden ID, endpoint, method and a role list) in an XMLBeans
 * AllowedAPIDocument and exposes it through the proxy interface. The document and its AllowedAPI
 * element live in xmlObjDoc and xmlObj, and each setter writes through xmlObj and then refreshes
 * the cached xmlStr from the document text, so getXmlStr and toString reflect the change.
 * Instances start empty, from JSON or XML text, or from an existing document. The nested Adapter
 * lets JAXB bind the interface type to this class.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.xsd.ws.proxy.AllowedAPIDocument;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyAllowedAPI4Rule", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyAllowedAPI4Role extends ClientGenericProxy implements IProxyAllowedAPI4Role
{
    private static final long serialVersionUID = -326891259288937582L;
    
    /**
     * marshal casts its argument, so any other implementation of the interface fails with
     * ClassCastException here.
     */
    public static class Adapter extends XmlAdapter<ClientProxyAllowedAPI4Role,IProxyAllowedAPI4Role>
    {

        @Override
        public IProxyAllowedAPI4Role unmarshal(ClientProxyAllowedAPI4Role v) {
            return v;
        }

        @Override
        public ClientProxyAllowedAPI4Role marshal(IProxyAllowedAPI4Role v) {
            return (ClientProxyAllowedAPI4Role)v;
        }
    }
    
    /**
     * xmlObj is always the AllowedAPI child of xmlObjDoc; every path that replaces one replaces
     * the other.
     */
    protected AllowedAPIDocument xmlObjDoc = null;
    protected AllowedAPIDocument.AllowedAPI xmlObj = null;
    
    public ClientProxyAllowedAPI4Role(){
        xmlObjDoc = AllowedAPIDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewAllowedAPI();
    }

    /**
     * JSON is tried first; any exception, not only JSONException, switches to reading the text as
     * XML rooted at prox:AllowedAPI, and only a failed XML parse reaches the caller, as
     * REBadArgumentsException.
     */
    public ClientProxyAllowedAPI4Role(String xmlString) {
        try
        {
            fromJSONString(xmlString);
        }catch(Exception e)
        {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:AllowedAPI");
            try {
                xmlObjDoc = AllowedAPIDocument.Factory.parse(cleanedString);
            } catch (XmlException e1) {
                throw new REBadArgumentsException(e1);
            }
            xmlObj = xmlObjDoc.getAllowedAPI();
        }
    }
    
    /**
     * A null document leaves both fields null, so the field getters and setters then throw
     * NullPointerException.
     */
    public ClientProxyAllowedAPI4Role(AllowedAPIDocument allowedApi) {
        if (allowedApi == null)
        {
            return;
        }
        this.xmlObjDoc = allowedApi;
        this.xmlObj = allowedApi.getAllowedAPI();        
    }    

    /**
     * The cached string wins once set; otherwise the document is serialized on each call.
     */
    public String getXmlStr() {
        if (Plat1CommonUtils.isNullOrEmpty(xmlStr))
        {
            return xmlObjDoc.xmlText();
        }
            return xmlStr;
    }

    @Override
    public void setXmlStr(String xmlString) {
        // parse throws before the assignment, so on bad XML the error is logged and the previous
        // document and cached string stay as they were.
        try {
            this.xmlObjDoc = AllowedAPIDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }
        this.xmlObj = xmlObjDoc.getAllowedAPI();
        this.xmlStr = xmlString;
        
    }

    @XmlTransient
    @Override
    public int getAppGardenID() {
        return xmlObj.getAppGardenID();
    }

    @XmlTransient
    @Override
    public String getEndpoint() {
        return xmlObj.getEndpoint();
    }

    @XmlTransient
    @Override
    public String getMethod() {
        return xmlObj.getMethod();
    }

    @XmlTransient
    @Override
    public List<String> getAllowedRoles() {
        return xmlObj.getRoleList();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientProxyAllowedAPI4Role other = (ClientProxyAllowedAPI4Role) obj;
        // Unlike equalsPk, this also compares the role lists.
        return (equalsObj(this.getAppGardenID(), (other.getAppGardenID())) &&
                equalsObj(this.getEndpoint(), other.getEndpoint()) && 
                equalsObj(this.getMethod(), other.getMethod()) &&
                equalsObj(this.getAllowedRoles(), other.getAllowedRoles()));                
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in each field with multiplier 31; with no
        // AppGarden element only the inherited value is returned.
        int result = super.hashCode();
        if (xmlObj != null)
        {
            result = 31 * result + getAppGardenID();
            result = 31 * result + (getEndpoint() != null ? getEndpoint().hashCode() : 0);
            result = 31 * result + (getMethod() != null ? getMethod().hashCode() : 0);
            result = 31 * result + (getAllowedRoles() != null ? getAllowedRoles().hashCode() : 0);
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
        ClientProxyAllowedAPI4Role other = (ClientProxyAllowedAPI4Role) obj;
        // There is no single id: an allowed API is keyed by AppGarden, endpoint and method, as it
        // is looked up.
        return (equalsObj(this.getAppGardenID(), (other.getAppGardenID())) &&
                equalsObj(this.getEndpoint(), other.getEndpoint()) &&
                equalsObj(this.getMethod(), other.getMethod()));
    }
    
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
        // withAttachment has no effect; the document is serialized fresh rather than taken from
        // the cached xmlStr.
        return xmlObjDoc.xmlText();
    }

    /**
     * Each setter rewrites xmlStr after changing the element, keeping the cache in step with the
     * document.
     */
    @Override
    public void setAppGardenID(int appGardenID) {
        xmlObj.setAppGardenID(appGardenID);
        this.xmlStr = xmlObjDoc.xmlText();        
    }

    @Override
    public void setEndpoint(String endpoint) {
        xmlObj.setEndpoint(endpoint);
        this.xmlStr = xmlObjDoc.xmlText();    
    }

    @Override
    public void setMethod(String method) {
        xmlObj.setMethod(method);
        this.xmlStr = xmlObjDoc.xmlText();        
    }

    @Override
    public void setAllowedRoles(List<String> roles) {
        // A null list leaves the current roles untouched; an empty list clears them, since the
        // whole role array is replaced.
        if (roles == null)
        {
            return;
        }
        // The list is copied into an array because the XML element takes roles only as a whole
        // array; for example two roles become two role entries in list order.
        String[] role = new String[roles.size()];
        for (int i = 0; i < role.length; i++)
        {
            role[i] = roles.get(i);
        }
        xmlObj.setRoleArray(role);
        this.xmlStr = xmlObjDoc.xmlText();        
    }

    /**
     * These network-address members do not apply to this record and return fixed empty values.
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

    /**
     * There is no single key field; equalsPk compares AppGarden, endpoint and method instead.
     */
    @Deprecated
    @Override
    public int getId() {
        throw new REUnimplementedMethod("This object hasn't a single PK field");
    }
    
    @Override
    public String toString() {
        return getXmlStr();
    }

    @Override
    public String toJSONString() {
        // toJSONObj returns null on failure, so the resulting NullPointerException is caught here
        // and the caller gets an empty string.
        try{
            return toJSONObj().toString();
        }catch(Exception e)
        {
            LOGGER.error("Unable to create the corresponding JSON object string", e);
            return "";
        }
    }

    @Override
    public JSONObject toJSONObj() {
        try
        {
            JSONObject obj = new JSONObject();
            // These four keys are the same ones fromJSONString reads, so output of this method can
            // be fed back into it.
            obj.put("appGardenID", xmlObj.getAppGardenID());
            obj.put("endpoint", xmlObj.getEndpoint());
            obj.put("method", xmlObj.getMethod());
            obj.put("roles", xmlObj.getRoleList());
            return obj;
        }catch(Exception e)
        {
            LOGGER.error("Unable to create the corresponding JSON object", e);
            return null;
        }
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // The JSON is parsed before the document is replaced, so malformed input throws
        // JSONException with the old state intact, which the String constructor relies on before
        // trying XML.
        JSONObject objFrom = new JSONObject(jsonStr);
        // A fresh document is built so that keys absent from the JSON leave their elements unset
        // instead of keeping earlier values.
        xmlObjDoc = AllowedAPIDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewAllowedAPI();

        setJsonInt(objFrom, "appGardenID", xmlObj::setAppGardenID);
        setJsonString(objFrom, "endpoint", xmlObj::setEndpoint);
        setJsonString(objFrom, "method", xmlObj::setMethod);
        setJsonStringArray(objFrom, "roles", xmlObj::setRoleArray);
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // The live document is returned; changes made through it do not refresh the cached xmlStr.
        return xmlObjDoc;
    }
}
