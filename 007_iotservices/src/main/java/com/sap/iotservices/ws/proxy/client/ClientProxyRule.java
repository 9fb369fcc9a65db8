/*
 * Client-side rule record that keeps all its data inside an XMLBeans RuleDocument and exposes it
 * through the IProxyRule getters and setters. It can be built empty, from an existing document, or
 * from a string that is read first as JSON and, if that fails, as XML. Every setter writes into
 * the Rule element and then re-serializes the whole document into the inherited xmlStr cache, so
 * getXmlStr and toString follow each edit. JSON output and input use the same eleven keys, named
 * after the XML elements, so toJSONString and fromJSONString round-trip the fields.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.xsd.ws.proxy.RuleDocument;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the details of a rule used by the proxy.
 */
@XmlRootElement(name = "ClientProxyRule", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyRule extends ClientGenericProxy implements IProxyRule {

    /**
     * JAXB adapter that lets IProxyRule-typed properties bind to this class; marshal casts, so
     * passing any other IProxyRule implementation throws ClassCastException.
     */
    public static class Adapter extends XmlAdapter<ClientProxyRule,IProxyRule> {
        @Override
        public IProxyRule unmarshal(ClientProxyRule v) { return v; }

        @Override
        public ClientProxyRule marshal(IProxyRule v) { return (ClientProxyRule) v; }
    }
    private static final long serialVersionUID = 3513838985280312919L;

    /**
     * the xml serial version of the object.
     */
    protected RuleDocument.Rule xmlObj = null;

    /**
     * xml document associated to this object
     */
    protected RuleDocument xmlObjDoc = null;

    /**
     * Starts with an empty document holding one new Rule element, so the getters work at once;
     * xmlStr stays unset, so getXmlStr serializes the document.
     */
    public ClientProxyRule() {
        xmlObjDoc = RuleDocument.Factory.newInstance();
        xmlObj = xmlObjDoc.addNewRule();
    }

    /**
     * Constructor based on a JSON string, falling back to an xml string
     *
     * @param xmlString
     */
    public ClientProxyRule(String xmlString) {

        // JSON is tried first, and any exception, not only JSONException, sends the input down the
        // XML path with prox:Rule as the root name. If the XML parse also fails, setXmlStr only
        // logs, and the fields keep whatever state they had, which is null when the JSON text
        // itself was unreadable.
        try {
            fromJSONString(xmlString);
        } catch (Exception e) {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:Rule");
            setXmlStr(cleanedString);
        }
    }

    /**
     * Constructor based on the xml document.
     */
    public ClientProxyRule(RuleDocument xmlDoc) {

        // A null document leaves xmlObj and xmlObjDoc null; hashCode tolerates that, but the
        // getters and setters need a non-null document.
        if (xmlDoc == null) return;
        this.xmlObjDoc = xmlDoc;
        this.xmlObj = xmlDoc.getRule();
    }

    /**
     * Prefers the cached text, which setXmlStr, fromJSONString and every setter keep up to date;
     * when it is null or empty the current document is serialized instead.
     */
    public String getXmlStr() {
        if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr))
            return this.xmlObjDoc.xmlText();
        else
            return this.xmlStr;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setXmlStr(String xmlString) {
        // The document is replaced only after a successful parse; on XmlException the old
        // document, element and cached text are all kept. On success the cache holds the caller's
        // exact string rather than a re-serialization.
        try {
            xmlObjDoc = RuleDocument.Factory.parse(xmlString);
        } catch (XmlException e) {
            LOGGER.error("Error parsing the xml string", e);
            return;
        }

        this.xmlObj = xmlObjDoc.getRule();
        this.xmlStr = xmlString;
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getId() {
        return this.xmlObj.getId();
    }

    @Override
	@SuppressWarnings("deprecation")
	public Object getXMLSerialization(boolean withAttachment) {
		// withAttachment is ignored; the result is always fresh text from the live document, not
		// the cached xmlStr.
		return xmlObjDoc.xmlText();
	}

    @Override
    @SuppressWarnings("deprecation")
    @XmlTransient
    public String getName () {
        return this.xmlObj.getName();
    }

    @Override
    @SuppressWarnings("deprecation")
    public AlarmProperties.Action[] getActions () {
        // The stored action is a single short, which getActionArray expands into the Action array.
        return AlarmProperties.Action.getActionArray(this.xmlObj.getAction());
    }

    @Override
    /** If the alarm level is not set the default value is <code>ErrorLevels.info</code> */
    @SuppressWarnings("deprecation")
    @XmlTransient
    public ErrorLevels getAlarmLevel () {
        // The defaulting happens only here; toJSONObj writes whatever getLvl returns for the
        // element.
        if (this.xmlObj.isSetLvl())
            return ErrorLevels.get(this.xmlObj.getLvl());
        else
            return ErrorLevels.info;
    }

    @Override
    @SuppressWarnings("deprecation")
    @XmlTransient
    public String getErrMsgHeader () {
        return this.xmlObj.getHead();
    }

    @Override
    @SuppressWarnings("deprecation")
    @XmlTransient
    public String getErrMsgTemplate () {
        return this.xmlObj.getMsg();
    }

    @Override
    @SuppressWarnings("deprecation")
    @XmlTransient
    public boolean getIsActive () {
        return this.xmlObj.getActive();
    }

    @Override
    @SuppressWarnings("deprecation")
    @XmlTransient
    public String getScriptFile () {
        return this.xmlObj.getScript();
    }

    @Override
    @SuppressWarnings("deprecation")
    public PlatUserLevel getUserlevel() {
        // usrlvl is stored as a short and mapped to the enum through PlatUserLevel.convert.
        return PlatUserLevel.convert(this.xmlObj.getUsrlvl());
    }

    @Override
    @SuppressWarnings("deprecation")
    @XmlTransient
    public String getUserRole() {
        return this.xmlObj.getUsrrole();
    }

    @Override
    @SuppressWarnings("deprecation")
    @XmlTransient
    public int getAppGardenID() {
        return this.xmlObj.getAppGardenID();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ClientProxyRule other = (ClientProxyRule) obj;
        // Compares every field that toJSONObj writes except appGardenID, reading each through its
        // getter, so two rules differing only in appGardenID are equal; actions are compared
        // element by element with Arrays.equals.
        return
            equalsObj(getId(), other.getId()) &&
            equalsObj(getName(), other.getName()) &&
            equalsObj(getErrMsgHeader(), other.getErrMsgHeader()) &&
            equalsObj(getErrMsgTemplate(), other.getErrMsgTemplate()) &&
            equalsObj(getIsActive(), other.getIsActive()) &&
            equalsObj(getScriptFile(), other.getScriptFile()) &&
            equalsObj(getUserRole(), other.getUserRole()) &&
            equalsObj(getUserlevel(), other.getUserlevel()) &&
            equalsObj(getAlarmLevel(), other.getAlarmLevel()) &&
            Arrays.equals(getActions(), other.getActions());
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in the same fields as equals, with multiplier
        // 31. Null values add 0, and active adds 0 for true and 1 for false. With a null xmlObj,
        // as left by the null-document constructor, only the inherited hash is returned.
        int result = super.hashCode();
        if (this.xmlObj != null) {
            result = 31 * result + getId();
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + (getErrMsgHeader() != null ? getErrMsgHeader().hashCode() : 0);
            result = 31 * result + (getErrMsgTemplate() != null ? getErrMsgTemplate().hashCode() : 0);
            result = 31 * result + (getIsActive() ? 0 : 1);
            result = 31 * result + (getScriptFile() != null ? getScriptFile().hashCode() : 0);
            result = 31 * result + (getUserRole() != null ? getUserRole().hashCode() : 0);
            result = 31 * result + (getUserlevel() != null ? getUserlevel().hashCode() : 0);
            result = 31 * result + (getAlarmLevel() != null ? getAlarmLevel().hashCode() : 0);
            result = 31 * result + (getActions() != null ? Arrays.hashCode(getActions()) : 0);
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
        ClientProxyRule other = (ClientProxyRule) obj;
        // Key equality uses the id alone, so two rules with the same id but different content are
        // equal here while equals says they differ.
        return equalsObj(getId(), other.getId());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setName(String name) {
        this.xmlObj.setName(name);
        // Each setter re-serializes the whole document into xmlStr after the change, so getXmlStr
        // and toString never return text from before the edit.
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAlarmLevel(ErrorLevels level) {
        // level must not be null. getCode is narrowed to short, keeping only its low 16 bits; a
        // code of 70000 would be stored as 4464.
        this.xmlObj.setLvl((short) level.getCode());
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setErrMsgHeader(String errMsgHeader) {
        this.xmlObj.setHead(errMsgHeader);
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setErrMsgTemplate(String errMsgTemplate) {
        this.xmlObj.setMsg(errMsgTemplate);
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setIsActive(boolean isActive) {
        this.xmlObj.setActive(isActive);
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setScriptFile(String scriptFile) {
        this.xmlObj.setScript(scriptFile);
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserRole(String userRole) {
        this.xmlObj.setUsrrole(userRole);
        this.xmlStr = xmlObjDoc.xmlText();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAppGardenID(int appGardenID) {
        this.xmlObj.setAppGardenID(appGardenID);
        this.xmlStr = xmlObjDoc.xmlText();
    }

    /**
     * Rules hold no network fields, so these network-related getters return fixed 0 or empty
     * values.
     */
    @Override
    public int getNetworkId() { return 0; }

    @Override
    public String toString() {
        return getXmlStr();
    }

    @Override
    public String getMacAddressStr() { return ""; }

    @Override
    public String getNsapStr() { return ""; }

    @Override
    public String getTsapStr() { return ""; }

    @Override
    public String toJSONString() {
        try {
            // If toJSONObj fails it returns null, and the NullPointerException raised here is
            // caught as well, so callers get an empty string in either case.
            return toJSONObj().toString();
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object string", e);
            return "";
        }
    }

    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();

            // Keys match the XML element names and the keys fromJSONString reads, so output from
            // here can be fed back through the string constructor.
            obj.put("id", this.xmlObj.getId());
            obj.put("action", this.xmlObj.getAction());
            obj.put("lvl", this.xmlObj.getLvl());
            obj.put("head", this.xmlObj.getHead());
            obj.put("msg", this.xmlObj.getMsg());
            obj.put("active", this.xmlObj.getActive());
            obj.put("script", this.xmlObj.getScript());
            obj.put("usrlvl", this.xmlObj.getUsrlvl());
            obj.put("usrrole", this.xmlObj.getUsrrole());
            obj.put("name", this.xmlObj.getName());
            obj.put("appGardenID", this.xmlObj.getAppGardenID());

            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object", e);
            return null;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void fromJSONString(String jsonStr) throws JSONException {

        // Parsing comes first, so malformed text throws before the current document is touched;
        // the string constructor relies on that to fall back to XML.
        JSONObject objFrom = new JSONObject(jsonStr);

        // A fresh document replaces the old one, so fields missing from the JSON are not carried
        // over from earlier content.
        this.xmlObjDoc = RuleDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewRule();

        setJsonInt(objFrom,"id", this.xmlObj::setId);
        // action, lvl and usrlvl are stored as shorts; the int read from JSON is narrowed, keeping
        // its low 16 bits.
        setJsonInt(objFrom,"action", (v)->this.xmlObj.setAction((short)v));
        setJsonInt(objFrom,"lvl", (v)->this.xmlObj.setLvl((short)v));
        setJsonString(objFrom,"head", this.xmlObj::setHead);
        setJsonString(objFrom,"msg", this.xmlObj::setMsg);
        setJsonBoolean(objFrom,"active", this.xmlObj::setActive);
        setJsonString(objFrom,"script", this.xmlObj::setScript);
        setJsonInt(objFrom,"usrlvl", (v)->this.xmlObj.setUsrlvl((short)v));
        setJsonString(objFrom,"usrrole", this.xmlObj::setUsrrole);
        setJsonString(objFrom,"name", this.xmlObj::setName);
        setJsonInt(objFrom,"appGardenID", this.xmlObj::setAppGardenID);

        // Refreshes the cache so getXmlStr matches the document just built.
        this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document; changes made through it directly do not refresh xmlStr, so
        // getXmlStr may still return the older cached text.
        return this.xmlObjDoc;
    }
}
