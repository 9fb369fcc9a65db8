/*
 * Exposes a maintenance task held in an XMLBeans MaintenanceTaskDocument through the
 * IProxyMaintenanceTask interface. The task has a date, a byte type code, and optional PlatUser
 * and PhysicalNode children. Getters read from xmlObj, and setters write into it and re-render the
 * cached xmlStr. The string constructor first tries the text as JSON and falls back to XML. JSON
 * output writes the user and node fields only when those children exist, and JSON input creates
 * them only when all their keys are present.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyMaintenanceTask;
import com.sap.iotservices.xsd.ws.proxy.MaintenanceTaskDocument;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <p>
 * This class implements the {@link IProxyMaintenanceTask} interface. It contains the data described by the
 * {@link IProxyMaintenanceTask} interface.
 * </p>
 * 
 */
@XmlRootElement(name = "ClientProxyMaintenanceTask", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyMaintenanceTask extends ClientGenericProxy implements IProxyMaintenanceTask
{
    /**
     * For serialization
     */
    private static final long serialVersionUID = -1088823118080296444L;
    
    /**
     * XmlAdapter implementation for this class
     */
    public static class Adapter
	extends XmlAdapter<ClientProxyMaintenanceTask, IProxyMaintenanceTask> {
	
	/**
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public IProxyMaintenanceTask unmarshal(ClientProxyMaintenanceTask v) {
	    return v;
	}

	/**
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public ClientProxyMaintenanceTask marshal(IProxyMaintenanceTask v) {
	    // Only casts, so marshalling an IProxyMaintenanceTask of any other class throws
	    // ClassCastException.
	    return (ClientProxyMaintenanceTask) v;
	}
    }
    
    /**
     * MaintenanceTask object representation for internal use
     */
    protected MaintenanceTaskDocument.MaintenanceTask xmlObj = null;
    
    /**
     * Xml Document representation for this object
     */
    protected MaintenanceTaskDocument xmlObjDoc = null;
    
    /**
     * Constructor for a new object
     */
    public ClientProxyMaintenanceTask() {
        super();
        // Starts with an empty task, so the setters work at once; the user and node getters still
        // need their children to be added first.
        this.xmlObjDoc = MaintenanceTaskDocument.Factory.newInstance();
        this.xmlObj = this.xmlObjDoc.addNewMaintenanceTask();
    }
    
    /**
     * Constructor for an object with data.
     * @param xmlString the data as a JSON string, or otherwise as an xml string
     */
    public ClientProxyMaintenanceTask(String xmlString) {
        super();
        
        try
        {
            // Any exception on the JSON path, not only a syntax error, sends the text down the XML
            // path. That path replaces xmlObjDoc again.
            fromJSONString(xmlString);
        }
        catch(Exception e)
        {
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            // probably the string is in xml format (and not JSON)          
            // cleaning the root object used by swagger
            String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:MaintenanceTask");
            // a string that is neither valid JSON nor valid XML surfaces as REBadArgumentsException
            try
            {
                this.xmlObjDoc = MaintenanceTaskDocument.Factory.parse(cleanedString);
            }
            catch(XmlException e1)
            {
                throw new REBadArgumentsException(e1);
            }
            // xmlStr is left unset here, so getXmlStr renders the parsed document.
            this.xmlObj = this.xmlObjDoc.getMaintenanceTask();
        }
    }
    
    /**
     * Constructor for an object with data.<br>
     * The object data is put in the xmlObj which is then formatted as xml in object serialization
     * 
     * @param xmlDoc
     *            object containing the maintenance task data
     */
    public ClientProxyMaintenanceTask(MaintenanceTaskDocument xmlDoc) {
        super();

        // A null document leaves xmlObjDoc and xmlObj null.
        if (xmlDoc == null)
        {
            return;
        }

        // Apply the set only if our object was initialized properly
        this.xmlObjDoc = xmlDoc;
        this.xmlObj = xmlDoc.getMaintenanceTask();
    }
    
    public String getXmlStr() {
        // Prefers the cached string, and falls back to rendering the document when it is null or
        // empty.
        if (Plat1CommonUtils.isNullOrEmpty(this.xmlStr)) {
            return this.xmlObjDoc.xmlText();
        }

        return this.xmlStr;
    }

    @Override
    public void setXmlStr(String xmlString) {
        try
        {
            this.xmlObjDoc = MaintenanceTaskDocument.Factory.parse(xmlString);
        }
        catch(XmlException e)
        {
            // On failure the previous document, child and cached string are kept.
            LOGGER.error("Error parsing the xml string", e);
            return;
        }

        this.xmlObj = this.xmlObjDoc.getMaintenanceTask();
        this.xmlStr = xmlString;
    }

    @Override
    public int getId()
    {
        // The id is the maintenance ID itself, so getId and getMaintenanceID always agree.
        return this.xmlObj.getMaintenanceID();
    }
    
    @Override
    public Object getXMLSerialization(boolean withAttachment)
    {
        return this.xmlObjDoc.xmlText();
    }
    
    @Override
    public @XmlTransient int getMaintenanceID() {
        return this.xmlObj.getMaintenanceID();
    }
    
    @Override
    public @XmlTransient Date getMaintenanceDate() {
        // There is no presence check; the stored long is read as epoch milliseconds.
        return new Date(this.xmlObj.getMaintenanceDate());
    }
    
    @Override
    public void setMaintenanceDate(Date date) {
        this.xmlObj.setMaintenanceDate(date.getTime());
        this.xmlStr = this.xmlObjDoc.xmlText();
    }
    
    @Override
    public @XmlTransient int getUserID() {
        // The PlatUser child must exist, whether added by setUser or by JSON holding both userID
        // and userName.
        return this.xmlObj.getPlatUser().getUserID();
    }

    @Override
    public @XmlTransient String getUsername() {
        return this.xmlObj.getPlatUser().getUsername();
    }
    
    /**
     * Adds the PlatUser child when it does not exist yet.
     */
    @Override
    public void setUser(int userID, String username) {
        if (this.xmlObj.getPlatUser() == null)
        {
            this.xmlObj.addNewPlatUser();
        }
        // Both values are overwritten on every call, even when the child already existed.
        this.xmlObj.getPlatUser().setUserID(userID);
        this.xmlObj.getPlatUser().setUsername(username);
        this.xmlStr = this.xmlObjDoc.xmlText();
    }
    
    @Override
    public @XmlTransient int getNodeID() {
        // the nodeID is optional; -1 when it is not set
        MaintenanceTaskDocument.MaintenanceTask.PhysicalNode node = this.xmlObj.getPhysicalNode();
        return  node.isSetNodeID() ? node.getNodeID() : -1;
    }

    @Override
    public void unsetNodeID() {
        // Needs the PhysicalNode child. The network ID and MAC stay as they are.
        this.xmlObj.getPhysicalNode().unsetNodeID();
        this.xmlStr = this.xmlObjDoc.xmlText();
    }
    
    @Override
    public @XmlTransient int getNodeNetworkID() {
        // Needs the PhysicalNode child, and so does getNodeMACAddress below.
        return this.xmlObj.getPhysicalNode().getNetworkID();
    }
    
    @Override
    public @XmlTransient String getNodeMACAddress() {
        return this.xmlObj.getPhysicalNode().getMacAddress();
    }
    
    /**
     * Writes into the PhysicalNode child, creating it when it does not exist yet.
     */
    @Override
    public void setPhysicalNode(Integer nodeID, int networkID, String macAddress) {
        MaintenanceTaskDocument.MaintenanceTask.PhysicalNode node = this.xmlObj.getPhysicalNode();
        if (node == null)
        {
            node = this.xmlObj.addNewPhysicalNode();
        }
        
        // The network ID and MAC are overwritten on every call.
        node.setNetworkID(networkID);
        node.setMacAddress(macAddress);
        
        // a null nodeID removes it
        if(nodeID == null)
        {
            node.unsetNodeID();
        }
        else
        {
            node.setNodeID(nodeID);
        }
        
        this.xmlStr = this.xmlObjDoc.xmlText();
    }
    
    @Override
    public @XmlTransient byte getRawMaintenanceType() {
        return this.xmlObj.getMaintenanceType();
    }
    
    @Override
    public void setRawMaintenanceType(byte newMaintenanceType) {
        
        // When fromEnumCode yields null, the stored type and xmlStr both stay unchanged.
        MaintenanceType type = MaintenanceType.fromEnumCode(newMaintenanceType);
        if(type != null){
            this.xmlObj.setMaintenanceType(type.getEnumCode());
            
            this.xmlStr = this.xmlObjDoc.xmlText();
        }
    }
    
    @Override
    public @XmlTransient MaintenanceType getMaintenanceType() {
        return MaintenanceType.fromEnumCode(this.xmlObj.getMaintenanceType());
    }

    @Override
    public void setMaintenanceType(MaintenanceType newMaintenanceType) {
        // newMaintenanceType must be non-null. Unlike the raw setter, this performs no lookup.
        this.xmlObj.setMaintenanceType(newMaintenanceType.getEnumCode());
        
        this.xmlStr = this.xmlObjDoc.xmlText();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ClientProxyMaintenanceTask other = (ClientProxyMaintenanceTask) obj;
        
        // Optional children are first compared for presence. Their contents are compared only when
        // both exist, which keeps the getters off a missing child. For example, if only one task
        // has a user, the presence test is false and comparison stops there.
        return equalsObj(this.getId(), other.getId()) &&
               equalsObj(this.getMaintenanceID(), other.getMaintenanceID()) &&
               equalsObj(this.getMaintenanceDate(), other.getMaintenanceDate()) &&
               ((this.xmlObj.getPlatUser() == null) == (other.xmlObj.getPlatUser() == null)) &&
               (this.xmlObj.getPlatUser() == null ||
                   (equalsObj(this.getUserID(), other.getUserID()) &&
                    equalsObj(this.getUsername(), other.getUsername()))) &&
               ((this.xmlObj.getPhysicalNode() == null) == (other.xmlObj.getPhysicalNode() == null)) &&
               (this.xmlObj.getPhysicalNode() == null ||
                   (equalsObj(this.getNodeID(), other.getNodeID()) &&
                    equalsObj(this.getNodeNetworkID(), other.getNodeNetworkID()) &&
                    equalsObj(this.getNodeMACAddress(), other.getNodeMACAddress()))) &&
               equalsObj(this.getMaintenanceType(), other.getMaintenanceType()) &&
               equalsObj(this.getRawMaintenanceType(), other.getRawMaintenanceType());
    }

    @Override
    public boolean equalsPk(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ClientProxyMaintenanceTask other = (ClientProxyMaintenanceTask) obj;

       // Only the maintenance ID is compared.
       return equalsObj(this.getId(), other.getId());
    }    

    @Override
    public int getNetworkId()
    {
        // Taken from the PhysicalNode child, which must exist.
        return getNodeNetworkID();
    }
    
    @Override
    public String toString()
    {
        // Renders as XML, whereas the logical node proxy renders as JSON.
        return getXmlStr();
    }

    @Override
    public String getMacAddressStr()
    {
        return getNodeMACAddress();
    }

    @Override
    public String getNsapStr()
    {
        // A maintenance task holds no NSAP or TSAP, so both string forms are empty.
        return "";
    }

    @Override
    public String getTsapStr()
    {
        return "";
    }
    
    @Override
    public String toJSONString()
    {
	try 
	{
	    // A null from toJSONObj throws on toString() and is turned into "".
	    return toJSONObj().toString();
	}
	catch(Exception e)
	{
	    LOGGER.error("Unable to create the corresponding JSON object string");
	    return "";
	}
    }

    /**
     * Node and user fields are written only when those children exist, as fromJSONString reads
     * them.
     */
    @Override
    public JSONObject toJSONObj()
    {
	try 
	{
	    JSONObject obj = new JSONObject();
            // "id" holds the maintenance ID, and "type" holds the raw byte code.
            obj.put("id", this.xmlObj.getMaintenanceID());
            obj.put("maintenanceDate", this.xmlObj.getMaintenanceDate());
            obj.put("type", this.xmlObj.getMaintenanceType());
            if (this.xmlObj.getPhysicalNode() != null)
            {
                obj.put("networkID", getNodeNetworkID());
                // An unset node ID is written as -1. Read back, -1 becomes a set node ID, yet
                // getNodeID gives -1 in both cases.
                obj.put("nodeID", getNodeID());
                obj.put("nodeMacAddress", getNodeMACAddress());
            }
            if (this.xmlObj.getPlatUser() != null)
            {
                obj.put("userID", getUserID());
                obj.put("userName", getUsername());
            }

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
	this.xmlObjDoc = MaintenanceTaskDocument.Factory.newInstance();
	// A fresh document, so the old user and node children are dropped.
	this.xmlObj = this.xmlObjDoc.addNewMaintenanceTask();

	// fill them with values
	setJsonInt(objFrom, "id", this.xmlObj::setMaintenanceID);
	setJsonLong(objFrom, "maintenanceDate", this.xmlObj::setMaintenanceDate);
	// The int is narrowed to a byte with no lookup. For example, 300 is stored as 44, because 300
	// - 256 = 44.
	setJsonInt(objFrom, "type", v-> this.xmlObj.setMaintenanceType((byte)v));
	
	if(objFrom.has("nodeMacAddress"))
	{
	    // The MAC is read as soon as the key exists. The node child is created only when nodeID
	    // and networkID are also present, so a MAC on its own is dropped.
	    String mac = objFrom.getString("nodeMacAddress");
	    if(objFrom.has("nodeID") && objFrom.has("networkID"))
	    {
		// add the physical node child
		MaintenanceTaskDocument.MaintenanceTask.PhysicalNode physNode = this.xmlObj.addNewPhysicalNode();
	
		// set the physical node data
		physNode.setNodeID(objFrom.getInt("nodeID"));
		physNode.setNetworkID(objFrom.getInt("networkID"));
		physNode.setMacAddress(mac);
	    }
	}
	// add user data
	if(objFrom.has("userID") && objFrom.has("userName"))
	{
            MaintenanceTaskDocument.MaintenanceTask.PlatUser platUser = this.xmlObj.addNewPlatUser();
            platUser.setUserID(objFrom.getInt("userID"));
            platUser.setUsername(objFrom.getString("userName"));
	}

	// set the xml string from the final bean objects
	this.xmlStr = this.xmlObjDoc.xmlText();
    }

    @Override
    public XmlObject getXmlObjDoc()
    {
        // Returns the live document; edits made through it do not refresh xmlStr.
        return this.xmlObjDoc;
    }

}
