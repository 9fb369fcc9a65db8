/*
 * Wraps a platform user held as an XMLBeans PlatUser document and exposes it through
 * IProxyPlatUser, with JAXB, XML-text and JSON forms. The document and its PlatUser element are
 * always replaced together, and each setter and fromJSONString rewrite the cached xmlStr, so the
 * text getXmlStr hands out matches the element. The user's levels live in repeated appGarden
 * entries of id and level, which getUserLevel and getUsedAppGardenIDs read. Serialized input
 * reaches the document through parseSerializedString, which calls setXmlStr or fromJSONString.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.xsd.ws.proxy.PlatUserDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a local client implementation of the <code>IProxyPlatUser</code> interface, backed by a
 * PlatUserDocument; the user's level is kept per AppGarden in its appGarden entries.
 */
@XmlRootElement(name = "ClientProxyPlatUser", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyPlatUser extends ClientGenericProxy implements IProxyPlatUser {

    private static final long          serialVersionUID = -2318860372418845133L;

    /**
     * Key of the JSON array of id and level entries, shared by toJSONObj and fromJSONString so
     * both directions agree.
     */
    private static final String        APP_GARDENS      = "appGardens";

    /** JAXB Adapter class to map the IProxyPlatUser interface to this ClientProxy object during marshal and unmarshal
     * operations. */
    public static class Adapter extends XmlAdapter<ClientProxyPlatUser, IProxyPlatUser> {

        @Override
        public IProxyPlatUser unmarshal(ClientProxyPlatUser v) {
            // The unmarshalled proxy is returned as it is; JAXB has already filled it through
            // setXmlStr.
            return v;
        }

        @Override
        public ClientProxyPlatUser marshal(IProxyPlatUser v) {
            // Only ClientProxyPlatUser instances can be marshalled; any other IProxyPlatUser
            // implementation fails this cast with a ClassCastException.
            return (ClientProxyPlatUser) v;
        }
    }

    /** The xml object for the PlatUser. */
    protected PlatUserDocument.PlatUser xmlObj           = null;
    /** A convenience parent xml object. The child xml object xmlObj is extracted from this one upon
     * construction. */
    protected PlatUserDocument          xmlObjDoc        = null;

    /** Construct an empty object. */
    public ClientProxyPlatUser() {
        super();
        // Even an empty proxy owns a document with a PlatUser element, so getters and setters have
        // an element to work on.
        this.xmlObjDoc = PlatUserDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewPlatUser();
    }

    /**
     * Construct an object from a string in either json or xml format.
     *
     * @param xmlStr
     *            String
     */
    public ClientProxyPlatUser(String xmlStr) {
        super();
        this.parseSerializedString(xmlStr, "prox:PlatUser");
        // When the text parses neither as JSON nor as XML, setXmlStr only logs its failure and
        // leaves the document unset, so an empty user is built instead.
        if (this.xmlObjDoc == null) {
            this.xmlObjDoc = PlatUserDocument.Factory.newInstance();
            this.xmlObj = this.xmlObjDoc.addNewPlatUser();
        }
    }

    /**
     * Constructs a <code>ClientProxyPlatUser</code> object from its xml object. A null document yields an empty
     * object.
     *
     * @param xmlObjDoc
     *            PlatUserDocument
     */
    public ClientProxyPlatUser(PlatUserDocument xmlObjDoc) {
        super();
        if (xmlObjDoc == null) {
            this.xmlObjDoc = PlatUserDocument.Factory.newInstance();
            this.xmlObj = this.xmlObjDoc.addNewPlatUser();
        } else {
            // The given document is kept by reference, so later changes to it show through this
            // proxy; xmlStr stays null here and getXmlStr serializes the document until a setter
            // runs.
            this.xmlObjDoc = xmlObjDoc;
            this.xmlObj = xmlObjDoc.getPlatUser();
        }
    }

    public String getXmlStr() {
        // An unset cache, as after the document constructor, falls back to serializing the current
        // document.
        if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }
        return this.xmlStr;
    }

    @Override
    public void setXmlStr(String xmlStr) {
        // On a parse failure the previous document and cached text are kept.
        try {
            this.xmlObjDoc = PlatUserDocument.Factory.parse(xmlStr);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }
        this.xmlObj = this.xmlObjDoc.getPlatUser();
        // The cache keeps the text exactly as given rather than a reserialization, so getXmlStr
        // returns it verbatim.
        this.xmlStr = xmlStr;
    }

    @Override
    public XmlObject getXmlObjDoc() {
        return this.xmlObjDoc;
    }

    @Override
    @XmlTransient
    public int getId() {
        return this.xmlObj.getId();
    }

    @Override
    @XmlTransient
    public String getCellNumber() {
        return this.xmlObj.getCellNumber();
    }

    @Override
    public void setCellNumber(String cellNumber) {
        this.xmlObj.setCellNumber(cellNumber);
        // Each setter rewrites the cached text from the whole document so that getXmlStr and JAXB
        // see the change; the setters below follow the same pattern.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getEmail() {
        return this.xmlObj.getEmail();
    }

    @Override
    public void setEmail(String email) {
        this.xmlObj.setEmail(email);
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getPassword() {
        return this.xmlObj.getPassword();
    }

    @Override
    public void setPassword(String password) {
        this.xmlObj.setPassword(password);
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @Deprecated
    @XmlTransient
    public String getRole() {
        return this.xmlObj.getRole();
    }

    @Override
    @Deprecated
    public void setRole(String role) {
        this.xmlObj.setRole(role);
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getUsername() {
        return this.xmlObj.getUsername();
    }

    @Override
    public void setUsername(String username) {
        this.xmlObj.setUsername(username);
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getPrivateKey() {
        return this.xmlObj.getPrivKey();
    }

    @Override
    public void setPrivateKey(String privateKey) {
        this.xmlObj.setPrivKey(privateKey);
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    @XmlTransient
    public String getPublicKey() {
        return this.xmlObj.getPubKey();
    }

    @Override
    public void setPublicKey(String publicKey) {
        this.xmlObj.setPubKey(publicKey);
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    /**
     * The creation time is stored as epoch milliseconds.
     */
    @Override
    @XmlTransient
    public Date getCreationDate() {
        return new Date(this.xmlObj.getCreation());
    }

    /**
     * The ids of the AppGardens the user has an entry in.
     */
    @Override
    @XmlTransient
    public Collection<Integer> getUsedAppGardenIDs() {
        // Entries without an id are left out; the order follows the document, and a fresh list is
        // built on each call, so changing it leaves the user unchanged.
        List<Integer> res = new ArrayList<>();
        for (PlatUserDocument.PlatUser.AppGarden appGarden : this.xmlObj.getAppGardenList()) {
            if (appGarden.isSetId()) {
                res.add(appGarden.getId());
            }
        }
        return res;
    }

    /**
     * A user without an entry for the given AppGarden is DISABLED there.
     */
    @Override
    public PlatUserLevel getUserLevel(int appGardenId) {
        for (PlatUserDocument.PlatUser.AppGarden appGarden : this.xmlObj.getAppGardenList()) {
            // The first entry with a matching id decides; its long level is narrowed to int before
            // the conversion.
            if (appGarden.isSetId() && appGarden.getId() == appGardenId) {
                return PlatUserLevel.convert((int) appGarden.getLevel());
            }
        }
        return PlatUserLevel.DISABLED;
    }

    @Override
    public int getNetworkId() {
        // A user carries no network address, so the network id is 0 and the address strings below
        // are empty.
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
        ClientProxyPlatUser other = (ClientProxyPlatUser) obj;
        // Levels and keys are not compared; app garden ids are compared as ordered lists, so the
        // same ids in another order make two users unequal.
        return equalsObj(this.getId(), other.getId())
                && equalsObj(this.getUsername(), other.getUsername())
                && equalsObj(this.getPassword(), other.getPassword())
                && equalsObj(this.getEmail(), other.getEmail())
                && equalsObj(this.getCellNumber(), other.getCellNumber())
                && equalsObj(this.getRole(), other.getRole())
                && equalsObj(this.getCreationDate(), other.getCreationDate())
                && equalsObj(this.getUsedAppGardenIDs(), other.getUsedAppGardenIDs());
    }

    @Override
    public int hashCode() {
        // Starts from the class-name hash of ClientGenericProxy and mixes in id, username, email
        // and app garden ids, a subset of what equals compares, so equal users hash alike.
        int result = super.hashCode();
        // Guards the field reads, which all go through xmlObj.
        if (this.xmlObj != null) {
            result = 31 * result + this.getId();
            result = 31 * result + (this.getUsername() != null ? this.getUsername().hashCode() : 0);
            result = 31 * result + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
            result = 31 * result + this.getUsedAppGardenIDs().hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        // The XML text, cached or freshly serialized.
        return this.getXmlStr();
    }

    @Override
    public String toJSONString() {
        try {
            // When toJSONObj fails it returns null, so toString throws here and the catch turns
            // that into an empty string.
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
            // Unlike equals, the JSON includes the password and both keys, so it carries every
            // field fromJSONString reads back.
            obj.put("id", this.xmlObj.getId());
            obj.put("username", this.xmlObj.getUsername());
            obj.put("password", this.xmlObj.getPassword());
            obj.put("email", this.xmlObj.getEmail());
            obj.put("cellNumber", this.xmlObj.getCellNumber());
            obj.put("role", this.xmlObj.getRole());
            obj.put("creation", this.xmlObj.getCreation());
            obj.put("privateKey", this.xmlObj.getPrivKey());
            obj.put("publicKey", this.xmlObj.getPubKey());
            JSONArray appGardens = new JSONArray();
            for (PlatUserDocument.PlatUser.AppGarden appGarden : this.xmlObj.getAppGardenList()) {
                JSONObject item = new JSONObject();
                // Each entry keeps its id and level under the same two keys fromJSONString reads.
                item.put("id", appGarden.getId());
                item.put("level", appGarden.getLevel());
                appGardens.put(item);
            }
            obj.put(APP_GARDENS, appGardens);
            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object", e);
        }
        // Callers get null rather than an exception when building the object fails.
        return null;
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // Parsed first, so an invalid string throws before the current document is replaced.
        JSONObject objFrom = new JSONObject(jsonStr);

        // A fresh document, so fields absent from the JSON end up unset instead of keeping earlier
        // values.
        this.xmlObjDoc = PlatUserDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewPlatUser();

        // Keys missing or null in the JSON are skipped by the setJson helpers, leaving those
        // elements unset.
        setJsonInt(objFrom, "id", this.xmlObj::setId);
        setJsonString(objFrom, "username", this.xmlObj::setUsername);
        setJsonString(objFrom, "password", this.xmlObj::setPassword);
        setJsonString(objFrom, "email", this.xmlObj::setEmail);
        setJsonString(objFrom, "cellNumber", this.xmlObj::setCellNumber);
        setJsonString(objFrom, "role", this.xmlObj::setRole);
        setJsonLong(objFrom, "creation", this.xmlObj::setCreation);
        setJsonString(objFrom, "privateKey", this.xmlObj::setPrivKey);
        setJsonString(objFrom, "publicKey", this.xmlObj::setPubKey);
        // optJSONArray gives null when the key is missing or not an array, and then no entries are
        // added.
        JSONArray appGardens = objFrom.optJSONArray(APP_GARDENS);
        if (appGardens != null) {
            for (int i = 0; i < appGardens.length(); i++) {
                JSONObject item = appGardens.getJSONObject(i);
                PlatUserDocument.PlatUser.AppGarden appGarden = this.xmlObj.addNewAppGarden();
                // An item without an id still adds an entry, which getUsedAppGardenIDs and
                // getUserLevel then skip.
                setJsonInt(item, "id", appGarden::setId);
                setJsonLong(item, "level", appGarden::setLevel);
            }
        }

        // The cache is rebuilt from the new document so getXmlStr reflects what was just read.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }
}
