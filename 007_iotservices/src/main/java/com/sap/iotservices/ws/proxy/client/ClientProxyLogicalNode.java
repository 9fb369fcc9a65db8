/*
 * Exposes a logical node held in an XMLBeans LogicalNodeDocument through the IProxyLogicalNode
 * interface. Getters read from xmlObj, the LogicalNode child of xmlObjDoc. Setters write into
 * xmlObj and then re-render the cached xmlStr from the whole document. TSAP, NSAP and MAC are
 * stored as plain strings and become typed addresses only through the JMS frame parser, so without
 * a parser those getters yield null, and their string forms yield "". JSON output and input use
 * the same keys, so toJSONObj output can be fed back to fromJSONString.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.ws.proxy.LogicalNodeDocument;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapters below only cast between the interface and this class, so marshalling an
 * IProxyLogicalNode of any other class throws ClassCastException.
 */
@XmlRootElement(name = "ClientProxyLogicalNode", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyLogicalNode extends ClientGenericProxy implements IProxyLogicalNode
{
    private static final long serialVersionUID = 1L;

    /**
     * XmlAdapter implementation for this class
     */
    public static class Adapter extends XmlAdapter<ClientProxyLogicalNode, IProxyLogicalNode> {
	
	@Override
	public IProxyLogicalNode unmarshal(ClientProxyLogicalNode v) {
	    return v;
	}

	@Override
	public ClientProxyLogicalNode marshal(IProxyLogicalNode v) {
	    return (ClientProxyLogicalNode) v;
	}
    }
    
    /**
     * Logical node object representation for internal use
     */
    protected LogicalNodeDocument.LogicalNode xmlObj = null;
    
    /**
     * Xml Document representation for this object
     */
    protected LogicalNodeDocument xmlObjDoc = null;
    
    /**
     * JMS frame parser object
     */
    private IJMSFrameParser frameFactory = null;
    
    /**
     * Leaves xmlObjDoc and xmlObj null, so setXmlStr or fromJSONString must run before any getter
     * or setter that touches them.
     */
    public ClientProxyLogicalNode() {
	super();
    }

    public ClientProxyLogicalNode(IJMSFrameParser frameFactory) {
	super();
	// Starts with an empty document that holds one LogicalNode child, so every optional field
	// begins unset.
	xmlObjDoc = LogicalNodeDocument.Factory.newInstance();
	xmlObj = xmlObjDoc.addNewLogicalNode();
	this.frameFactory = frameFactory;
    }

    public ClientProxyLogicalNode(IJMSFrameParser frameFactory, String xmlString) {
	super();
	this.frameFactory = frameFactory;
	// The parser is assigned before parsing, so it is already in place once the document is
	// loaded.
	parseSerializedString(xmlString, null);
    }

    public ClientProxyLogicalNode(IJMSFrameParser frameFactory, LogicalNodeDocument xmlDoc) {
	super();
	this.frameFactory = frameFactory;

	// A null document leaves xmlObjDoc and xmlObj null and sets only the parser.
	if (xmlDoc == null) {
	    return;
	}

	this.xmlObjDoc = xmlDoc;
	this.xmlObj = xmlDoc.getLogicalNode();
    }

    @XmlTransient
    public IJMSFrameParser getFrameFactory() {
        return frameFactory;
    }

    @Override
    public void setFrameFactory(IJMSFrameParser frameFactory) {
        this.frameFactory = frameFactory;
    }

    public String getXmlStr() {
	// Prefers the cached string. When it is null or empty, the current document is rendered
	// instead.
	if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr)) {
	    return this.xmlObjDoc.xmlText();
	}

	return this.xmlStr;
    }

    @Override
    public void setXmlStr(String xmlString) {
	try {
	    // On a parse failure the error is logged and the previous document, child and cached
	    // string are all kept unchanged.
	    this.xmlObjDoc = LogicalNodeDocument.Factory.parse(xmlString);
	} catch (XmlException e) {
	    LOGGER.error("Error parsing the xml string", e);
	    return;
	}

	this.xmlObj = xmlObjDoc.getLogicalNode();
	// The caller's text is cached exactly as given rather than re-rendered from the parsed
	// document.
	this.xmlStr = xmlString;
    }

    @Override
    public int getId() {
	return this.xmlObj.getId();
    }
    
    @Override
    public Object getXMLSerialization(boolean withAttachment) {
	return this.xmlObjDoc.xmlText();
    }

    @Override
    public @XmlTransient String getLabel() {
	return this.xmlObj.getLabel();
    }

    @Override
    public @XmlTransient Tsap getTsap() {
	// Returns null when the stored string is absent or no parser is set. Otherwise the parser
	// turns the string into a Tsap.
	if ((this.xmlObj.getTsap() == null) || (this.frameFactory == null)) {
	    return null;
	}

	return this.frameFactory.getTsap(this.xmlObj.getTsap());
    }

    @Override
    public @XmlTransient Date getLastFrameTime() {
	if (this.xmlObj.isSetLastFrameSent()) {
	    // The stored long is passed to Date(long), so it is read as milliseconds since the epoch.
	    return new Date(this.xmlObj.getLastFrameSent());
	}

	return null;
    }

    @Override
    public @XmlTransient int getPhysicalNodeId() {
	return this.xmlObj.getIdPhysNode();
    }

    @Override
    public @XmlTransient int getProfileId() {
	return this.xmlObj.getProfileId();
    }

    @Override
    public @XmlTransient Long getReportingTime() {
	// The result is boxed so that an absent reporting time reads as null rather than 0.
	if (this.xmlObj.isSetReportingTime()) {
	    return this.xmlObj.getReportingTime();
	}

	return null;
    }

    @Override
    public @XmlTransient String getAdditionalArgs() {
	return this.xmlObj.getAdditionalArgs();
    }

    @Override
    public @XmlTransient boolean isAccepted() {
	if (this.xmlObj.isSetAccepted()) {
	    return this.xmlObj.getAccepted();
	} else {
	    // By default this attribute is accepted
	    return true;
	}
    }

    @Override
    public void setAccepted(boolean accepted) {
	this.xmlObj.setAccepted(accepted);
	// Each setter ends with this re-render; without it getXmlStr would keep returning the old
	// cached text.
	this.xmlStr = this.xmlObjDoc.xmlText();
    }
    
    @Override
    public @XmlTransient NodeIdentifier getNodeID() {
	// With no parser there is nothing to build the identifier from. With one, MAC, NSAP and TSAP
	// may each still be null when unset.
	if (this.frameFactory == null) {
	    return null;
	}
	
        return frameFactory.getNodeID(this.getMAC(), this.getNSAP(), this.getTsap(), this.getNetworkId());
    }

    @Override
    public @XmlTransient NwkAddress getNSAP() {
	if ((this.xmlObj.getNsap() == null) || (this.frameFactory == null)) {
	    return null;
	}

	return this.frameFactory.getNsap(this.xmlObj.getNsap());
    }

    public @XmlTransient MacAddress getMAC() {
	if ((this.xmlObj.getMac() == null) || (this.frameFactory == null)) {
	    return null;
	}

	return this.frameFactory.getMac(this.xmlObj.getMac());
    }

    @Override
    public @XmlTransient int getNetworkId() {
	return this.xmlObj.getNetworkId();
    }

    @Override
    public @XmlTransient short getProtocolType() {
	return this.xmlObj.getProtocolType();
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
	ClientProxyLogicalNode other = (ClientProxyLogicalNode) obj;
	
	// Every exposed property is compared through its getter, so parser-derived values also take
	// part. These are TSAP, NSAP, MAC and the node identifier.
	return                                     
	equalsObj(this.getId(), other.getId()) &&
	equalsObj(this.getLabel(), other.getLabel()) &&
	equalsObj(this.getTsap(), other.getTsap()) &&
	equalsObj(this.getLastFrameTime(), other.getLastFrameTime()) &&
	equalsObj(this.getPhysicalNodeId(), other.getPhysicalNodeId()) &&
	equalsObj(this.getProfileId(), other.getProfileId()) &&
	equalsObj(this.getReportingTime(), other.getReportingTime()) &&
	equalsObj(this.getAdditionalArgs(), other.getAdditionalArgs()) && 
	equalsObj(this.isAccepted(), other.isAccepted()) && 
        equalsObj(this.getNetworkId(), other.getNetworkId()) &&
        equalsObj(this.getProtocolType(), other.getProtocolType()) &&
        equalsObj(this.getNodeID(), other.getNodeID()) &&
        equalsObj(this.getNSAP(), other.getNSAP()) &&
        equalsObj(this.getMAC(), other.getMAC());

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
	ClientProxyLogicalNode other = (ClientProxyLogicalNode) obj;

       // Only the id counts as the key here; two nodes with the same id but different labels are
       // equal by this test.
       return equalsObj(this.getId(), other.getId());
    }    

    @Override
    public String toString() {
	// Renders as JSON text, and gives "" when the JSON object cannot be built.
	return toJSONString();
    }

    public void setId(int id) {
	this.xmlObj.setId(id);
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setLabel(String label) {
	this.xmlObj.setLabel(label);
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setAdditionalArgs(String args) {
	this.xmlObj.setAdditionalArgs(args);
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setTsap(Tsap tsap) {
	// tsap must be non-null; its toString form is the string that getTsap later hands to the
	// parser.
	this.xmlObj.setTsap(tsap.toString());
	this.xmlStr = this.xmlObjDoc.xmlText();
    }    

    @Override
    public void setLastFrameTime(Date lastFrameTime) {
	// lastFrameTime must be non-null and is stored as its getTime() milliseconds.
	this.xmlObj.setLastFrameSent(lastFrameTime.getTime());
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setProfileId(int profileId) {
	this.xmlObj.setProfileId(profileId);
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setReportingTime(Long reportingTime) {
	this.xmlObj.setReportingTime(reportingTime);
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setNSAP(NwkAddress nsap) {
	this.xmlObj.setNsap(nsap.toString());
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setMAC(MacAddress mac) {
	this.xmlObj.setMac(mac.toString());
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public void setProtocolType(short protocolType) {
	this.xmlObj.setProtocolType(protocolType);
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public String getMacAddressStr() 
    {
	// Gives "" instead of null, so the JSON "mac", "nsap" and "tsap" values are always strings.
	if(this.frameFactory==null || this.xmlObj.getMac() == null)
	    return "";
	else
	    return frameFactory.getMac(this.xmlObj.getMac()).toString();
    }

    @Override
    public String getNsapStr() 
    {
	if(this.frameFactory==null || this.xmlObj.getNsap() == null)
	    return "";
	else
	    return frameFactory.getNsap(this.xmlObj.getNsap()).toString();
    }

    @Override
    public String getTsapStr() 
    {
	if(this.frameFactory==null || this.xmlObj.getTsap() == null)
	    return "";
	else
	    return frameFactory.getTsap(this.xmlObj.getTsap()).toString();
    }

    @Override
    public String toJSONString()
    {
	try 
	{
	    // If toJSONObj fails it returns null, and toString() on it throws; the catch turns both
	    // cases into "".
	    return toJSONObj().toString();
	}
	catch(Exception e)
	{
	    LOGGER.error("Unable to create the corresponding JSON object string", e);
	    return "";
	}
    }

    @Override
    public JSONObject toJSONObj()
    {
	try 
	{
            JSONObject obj = new JSONObject();
            // Keys match those fromJSONString reads. The address keys come from the string
            // getters, so they hold "" when no parser is set.
            obj.put("id", this.xmlObj.getId());
            obj.put("label", this.xmlObj.getLabel());
            obj.put("tsap", getTsapStr());
            obj.put("lastFrameSent", this.xmlObj.getLastFrameSent());
            obj.put("idPhysNode", this.xmlObj.getIdPhysNode());
            obj.put("profileId", this.xmlObj.getProfileId());
            obj.put("reportingTime", this.xmlObj.getReportingTime());
            obj.put("additionalArgs", this.xmlObj.getAdditionalArgs());
            obj.put("nsap", getNsapStr());
            obj.put("mac", getMacAddressStr());
            obj.put("networkId", this.xmlObj.getNetworkId());
            obj.put("protocolType", this.xmlObj.getProtocolType());
            // Read through isAccepted, so an unset flag is written as true.
            obj.put("accepted", isAccepted());

	    return obj;
	}
	catch(Exception e)
	{
	    LOGGER.error("Unable to create the corresponding JSON object", e);
	    return null;
	}
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException
    {
	// create JSON object from the JSON string
	JSONObject objFrom = new JSONObject(jsonStr);

	// create xml bean objects
	this.xmlObjDoc = LogicalNodeDocument.Factory.newInstance();
	this.xmlObj = this.xmlObjDoc.addNewLogicalNode();

	// fill them with values
	setJsonInt(objFrom, "id", this.xmlObj::setId);		
	setJsonString(objFrom, "label", this.xmlObj::setLabel);		
	// An empty address string is skipped; toJSONObj writes such a string when there is no parser
	// or the address is unset. A non-empty value needs frameFactory to be set.
	setJsonString(objFrom, "tsap", v-> {
	    if(!Plat1CommonUtils.isNullOrEmpty(v))
		setTsap(this.frameFactory.getTsap(v));
	});		
	setJsonLong(objFrom, "lastFrameSent", this.xmlObj::setLastFrameSent);
	setJsonInt(objFrom, "idPhysNode", this.xmlObj::setIdPhysNode);
	setJsonInt(objFrom, "profileId", this.xmlObj::setProfileId);
	setJsonLong(objFrom, "reportingTime", this.xmlObj::setReportingTime);		
	setJsonString(objFrom, "additionalArgs", this.xmlObj::setAdditionalArgs);
	setJsonString(objFrom, "mac", v-> {
	    if(!Plat1CommonUtils.isNullOrEmpty(v))
		setMAC(this.frameFactory.getMac(v));
	});
	
	setJsonString(objFrom, "nsap", v-> {
	    if(!Plat1CommonUtils.isNullOrEmpty(v))
		setNSAP(this.frameFactory.getNsap(v));
	});
	// The address setters above already re-render xmlStr; the render at the end still runs once
	// all fields are filled.
	setJsonInt(objFrom, "networkId", this.xmlObj::setNetworkId);
	setJsonShort(objFrom, "protocolType", this.xmlObj::setProtocolType);
	setJsonBoolean(objFrom, "accepted", this.xmlObj::setAccepted);		

	// set the xml string from the final bean objects
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc() {
        // Returns the live document, so changes made through it bypass the xmlStr refresh that the
        // setters perform.
        return this.xmlObjDoc;
    }

}
