/*
 * Models a node address as a network id plus three optional parts: MAC, network address and TSAP.
 * Each part has a flag marking it as set. The public and protected constructors funnel through
 * init, which derives the flags from which parts are non-null, while the copy constructor and
 * readExternal set the flags directly. Equality compares only what both sides define, which is why
 * hashCode is constant. The flags also drive Java externalization here and the JSON form written
 * by NodeIdentifierJsonSerializer and read by NodeIdentifierJsonDeserializer, which share the
 * attribute-name constants declared below.
 */
package com.sap.iotservices.network.addressing;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sap.iotservices.addressing.IGenericAddress;
import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.xmlbeans.XmlObject;

/**
 * Node address made of a network id and optional MAC, network (NSAP) and transport (TSAP) addresses.
 **/
@JsonSerialize(using = NodeIdentifierJsonSerializer.class)
@JsonDeserialize(using = NodeIdentifierJsonDeserializer.class)
@XmlRootElement(name = "nodeIdentifier", namespace = "http://wsnNodeId.data.dataType/")
public class NodeIdentifier extends GenericAddress implements IGenericAddress, Externalizable {

    private static final long serialVersionUID = 906379189045753060L;

    protected final static short NETID_SIZE = 4;
    protected final static short MINIMUM_NODE_ID_SIZE = 8;

    protected final static short NETID_START_POS = 4;
    protected final static short MAC_START_POS = 8;

    // attribute names shared by the XML binding and the JSON (de)serializers
    static final transient String NETID_ATTRIBUTE_NAME = "netID";
    static final transient String MAC_ATTRIBUTE_NAME = "macAddr";
    static final transient String NSAP_ATTRIBUTE_NAME = "nwkAddr";
    static final transient String TSAP_ATTRIBUTE_NAME = "tsap";

    static final transient String MACDEF_ATTRIBUTE_NAME = "macDefined";
    static final transient String NSAPDEF_ATTRIBUTE_NAME = "nsapDefined";
    static final transient String TSAPDEF_ATTRIBUTE_NAME = "tsapDefined";

    @XmlElement(name = TSAP_ATTRIBUTE_NAME, namespace = "")
    protected Tsap tsap = null;
    @XmlElement(name = NSAP_ATTRIBUTE_NAME, namespace = "")
    protected NwkAddress nwkAddr = null;
    @XmlElement(name = MAC_ATTRIBUTE_NAME, namespace = "")
    protected MacAddress macAddr = null;
    @XmlElement(name = NETID_ATTRIBUTE_NAME, namespace = "")
    protected int networkId = -2;

    @XmlElement(name = TSAPDEF_ATTRIBUTE_NAME, namespace = "")
    protected boolean tsapDefined = false;
    @XmlElement(name = NSAPDEF_ATTRIBUTE_NAME, namespace = "")
    protected boolean nsapDefined = false;
    @XmlElement(name = MACDEF_ATTRIBUTE_NAME, namespace = "")
    protected boolean macDefined = false;

    public NodeIdentifier() {

    }
    /**
     * Gives the total length of an encoded identifier starting at startPos:
     * 8 fixed bytes plus the lengths stored in the three bytes following startPos.
     * Returns -1 whenever the byte array is too short.
     */
    public static int getLen( byte[] byteStream, int startPos ) {
    	if ( byteStream == null || byteStream.length < 8 + startPos )
    		return -1;
    	
    	// For example, if the bytes at startPos+1 to startPos+3 are 2, 6 and 1, the length is
    	// 8+2+6+1 = 17. The guard above needs at least startPos+8 bytes, so startPos 4 requires a
    	// 12-byte array.
    	return 8 + byteStream[ startPos + 1 ] + byteStream[ startPos + 2 ] + byteStream[ startPos + 3 ]; 
    }
    
    public NodeIdentifier(NodeIdentifier n) {
        this.networkId = n.networkId;
        this.tsapDefined = n.tsapDefined;
        // A part is rebuilt only when its flag is set, so a part left unset stays null in the
        // copy.
        if (tsapDefined)
            this.tsap = new Tsap(n.getTSAP());
        this.nsapDefined = n.nsapDefined;
        if (nsapDefined)
            this.nwkAddr = new NwkAddress(n.getNWKaddress());
        this.macDefined = n.macDefined;
        if (macDefined)
            this.macAddr = new MacAddress(n.getMACaddress());
    }

    protected NodeIdentifier( MacAddress macAddress, NwkAddress nwkAddress, Tsap tsap, int networkId) {
        this();
        // Going through init means the three flags always match which of the given parts are
        // non-null.
        this.init (macAddress, nwkAddress, tsap, networkId);
    }
    
    public NodeIdentifier( MacAddress macAddress, NwkAddress nwkAddress, int netID){
    	this( macAddress, nwkAddress, null, netID );
    }
    
    public NodeIdentifier( NwkAddress nwkAddress, int netID){
    	this( null, nwkAddress, null, netID );
    }
    
    /**
     * All three flags are cleared before the parts are assigned, so calling init on an already
     * filled instance keeps no flag from before. A flag then becomes true only for a non-null
     * part.
     */
    protected void init( MacAddress macAddress, NwkAddress nwkAddress, Tsap tsap, int networkId ){
    	this.networkId = networkId;

        this.macDefined = false;
        this.nsapDefined = false;
        this.tsapDefined = false;
        
        this.macAddr = macAddress;
        if (macAddress != null)
            this.macDefined = true;

        this.nwkAddr = nwkAddress;
        if (nwkAddress != null)
            this.nsapDefined = true;

        this.tsap = tsap;
        if (tsap != null)
            this.tsapDefined = true;
    }
    
    public boolean isAddressEmpty() {
        boolean addressingIsDefined = this.isMacDefined() || this.isNsapDefined() || this.isTsapDefined();
        // The address is empty when no part is set or the network id is -2 or lower. For example,
        // id -1 with only a MAC is not empty, while id -2 with all three parts set still is.
        boolean netIsDefined = this.networkId > -2 ;
        return !addressingIsDefined || !netIsDefined;
    }

    public MacAddress getMACaddress() {
        return macAddr;
    }

    public NwkAddress getNWKaddress() {
        return nwkAddr;
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setNetId(int stubID) {
        this.networkId = stubID;
    }

    public Tsap getTSAP() {
        return tsap;
    }

    @Override
    public boolean equals(Object o) {

        if (o != null && o instanceof NodeIdentifier) {
            NodeIdentifier ni = (NodeIdentifier) o;
            //a. compare Net IDs
            if ( this.getNetworkId() >0 && ni.getNetworkId() > 0 && this.getNetworkId() != ni.getNetworkId()) {
                return false;
            }
            //b. compare MAC addr
            if ( this.isMacDefined() && ni.isMacDefined() ) {
                if (!this.getMACaddress().equals(ni.getMACaddress())) {
                    return false;
                }
            }
            //c. compare NSAP addr
            if ( this.isNsapDefined() && ni.isNsapDefined() ) {
                if (!this.getNWKaddress().equals(ni.getNWKaddress())) {
                    return false;
                }
            }
            //d. compare Tsap addr
            if ( this.isTsapDefined() && ni.isTsapDefined() ) {
                if (!this.getTSAP().equals(ni.getTSAP())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // equals compares a part only when both sides define it, so an identifier with just a MAC
        // equals one with just a network address; no part can enter the hash without splitting
        // such equal identifiers.
        return 0;
    }

    public boolean isMacDefined() {
        return macDefined;
    }

    public boolean isNsapDefined() {
        return nsapDefined;
    }

    public boolean isTsapDefined() {
        return tsapDefined;
    }

    public String toFriendlyString() {
        StringBuilder sb = new StringBuilder("Network Id: "+ networkId+", ");
        // Both the flag and the reference are tested, so a part is printed only when it is marked
        // set and actually present.
        if (this.isMacDefined() && macAddr != null) {
            sb.append("Node Unique Id: "+macAddr.toString()+", ");
        }
        if (this.isNsapDefined() && nwkAddr != null) {
            sb.append("Physical Node: "+nwkAddr.toString()+", ");
        }
        if (this.isTsapDefined() && tsap != null) {
            sb.append("Logical Node: "+tsap.toString()+", ");
        }
        
        String tmp = sb.toString();
        // Every appended piece ends with ", ", so trimming removes the separator after the last
        // one. For example, "Network Id: 5, " becomes "Network Id: 5".
        return Plat1CommonUtils.trimEnd( tmp, ", " );
    }

    /**
     * Uses jackson
     */
    @Override
    public String toString() {
        try {
            // The JsonSerialize annotation routes this call to NodeIdentifierJsonSerializer. Any
            // failure is logged at debug level and yields an empty string rather than an
            // exception.
            return jsonMapper.writeValueAsString(this);
        } catch (Exception e) {
            LOGGER.debug("Exception building the json string for REST ws invocation.", e);
            return "";
        }
    }

    public XmlObject getXML() {
        // On this class the call always throws REUnimplementedMethod. Only a subclass that
        // overrides it returns XML.
        throw new REUnimplementedMethod("Please override getXML() method in child class");
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads in exactly the order writeExternal writes: the int id, then for MAC, network
        // address and TSAP in turn, a boolean followed by the object only when that boolean is
        // true.
        networkId = in.readInt();

        macDefined = in.readBoolean();
        if (macDefined) {
            macAddr = (MacAddress) in.readObject();
        }
        nsapDefined = in.readBoolean();
        if (nsapDefined) {
            nwkAddr = (NwkAddress) in.readObject();
        }
        tsapDefined = in.readBoolean();
        if (tsapDefined) {
            tsap = (Tsap) in.readObject();
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Any change to this sequence must be mirrored in readExternal, which relies on it field
        // by field.
        out.writeInt(networkId);

        out.writeBoolean(macDefined);
        if (macDefined) {
            out.writeObject(macAddr);
        }
        out.writeBoolean(nsapDefined);
        if (nsapDefined) {
            out.writeObject(nwkAddr);
        }
        out.writeBoolean(tsapDefined);
        if (tsapDefined) {
            out.writeObject(tsap);
        }
    }

}
