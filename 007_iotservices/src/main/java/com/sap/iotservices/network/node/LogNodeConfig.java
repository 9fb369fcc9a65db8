/*
 * Payload describing a node's logical configuration: a profile id, a list of ObjectId entries,
 * flags for high and low objects, acceptance, an optional Tsap, a report cycle, a disabled flag
 * and the currently active object. Value constructors chain into the five-argument form, which
 * sets the fields and rebuilds the payload, while copy merges another configuration into this one.
 * toString renders the object as JSON, and readExternal and writeExternal carry its fields through
 * Java serialization in one fixed order. fillXMLFrame throws unless a subclass overrides it.
 */
package com.sap.iotservices.network.node;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Node configuration payload.
 */
@XmlRootElement(name = "LogNodeConfig", namespace = "http://com.sap.iotservices.network.node/")
public class LogNodeConfig 
      extends Payload
      implements Externalizable {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(LogNodeConfig.class);
    /**
     * Shared by every instance for toString; getters marked JsonIgnore are left out of the JSON.
     */
    static final private ObjectMapper jsonMapper = new ObjectMapper();

    private static final long serialVersionUID = 4580756416232639594L;
    
    /** The profile id. */
    protected Integer profileId;
    
    /** The objectId list. */
    protected List<ObjectId> objectIdList;

    /** Whether the high objects are defined. */
    protected boolean areObjHighDefined;
    
    /** Whether the low objects are defined. */
    protected boolean areObjLowDefined;

    /** The acceptance flag of this configuration. */
    protected boolean accepted = true;
    
    /** The optional Tsap reference for this configuration. */
    protected Tsap tsap;
    
    /** indicate the report cycle configuration **/
    protected long dataReportCycle;
    
    /** indicate the disabled flag */
    protected boolean disabled = false;
    
    /** save the current active profile object associate with this node **/
    protected ObjectId currentActive = null;
    
	/**
	 * Default constructor
	 */
	public LogNodeConfig() {
		// This public no-argument constructor is what Java serialization uses to create the object
		// before calling readExternal.
		super();
		this.dataReportCycle =0;
	}
	
    protected LogNodeConfig(Integer profileId, List<ObjectId> objectIdList,
                         boolean areObjHighDefined) {
        this(profileId, objectIdList, areObjHighDefined, true, 0);
    }
                            
    protected LogNodeConfig(List<ObjectId> objectIdList,
                         boolean areObjHighDefined) {
       // Without a profile id this uses 0, treats low objects as defined and sets the report cycle
       // to 0.
       this((Integer)0, objectIdList, areObjHighDefined, true, 0);
    }
                                
    protected LogNodeConfig(List<ObjectId> objectIdList,
                         boolean areObjHighDefined,
                         boolean areObjLowDefined) {
       this((Integer)0, objectIdList, areObjHighDefined, areObjLowDefined, 0);
    }

    protected LogNodeConfig(Integer profileId, List<ObjectId> objectIdList,
                         boolean areObjHighDefined,
                         boolean areObjLowDefined) {
       this(profileId, objectIdList, areObjHighDefined, areObjLowDefined, 0);
    }

    protected LogNodeConfig(Integer profileId,
    						List<ObjectId> objectIdList,
                         boolean areObjHighDefined,
                         boolean areObjLowDefined,
                         long dataReportCycle) {
        // Runs the default constructor first, then overwrites its report cycle with the given
        // value.
        this();
        this.profileId = profileId;
        this.objectIdList = objectIdList;
        this.areObjHighDefined = areObjHighDefined;
        this.areObjLowDefined = areObjLowDefined;
        this.dataReportCycle = dataReportCycle;
        // Rebuilds the payload once the fields are assigned; every constructor except the default
        // and byte ones reaches this call.
        refreshPayload();
    }
   
    protected LogNodeConfig(Integer profileId, List<ObjectId> objectIdList, Tsap parentTsap) {
    	// sync values, there are profile objects
        this(profileId, objectIdList, (objectIdList != null && !objectIdList.isEmpty()), (objectIdList != null && !objectIdList.isEmpty()));
        // Assigned after the chained call has already run refreshPayload.
        this.tsap = parentTsap;
    }
	
    /** 
     * Deserialization construction 
     * 
     * @param content bytes of the payload to be deserialized 
     */
    protected LogNodeConfig(byte[] content, Tsap parentTsap) {
        super(content);
        this.tsap = parentTsap;
    }
    
    /**
     * Merges another configuration into this one: the report cycle is taken when zero or more,
     * disabled always, currentActive only when non-null, and each ObjectId of the other list
     * either updates the equal entry here through ObjectId.copy or is appended as the same
     * instance. Profile id, flags, acceptance and Tsap stay unchanged; both lists must be non-null
     * and this list must accept add.
     */
    public void copy(LogNodeConfig another) {
    	// A negative cycle in the source, for example -1, keeps this object's current cycle.
    	if (another.dataReportCycle>=0) {
    		this.dataReportCycle = another.dataReportCycle;
    	}
    	this.disabled = another.disabled;
    	if (another.currentActive!=null) {
    		this.currentActive = another.currentActive;
    	}
    	ObjectId current, existing;
    	for (Iterator<ObjectId> iterator = another.getObjectIdList().iterator(); iterator.hasNext();) {
    		current = iterator.next();
			existing = this.getObjectId(current);
			if (existing==null) {
				this.objectIdList.add(current);
			} else {
				existing.copy(current);
			}
			
		}
    }


    public Integer getProfileId() {
        return profileId;
    }


    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public List<ObjectId> getObjectIdList() {
    	return this.objectIdList;
    }

    /**
     * Linear search by equals; returns the stored instance rather than the key, so the caller can
     * modify the entry held in the list.
     */
    public ObjectId getObjectId(ObjectId key) {
    	if (objectIdList==null) {
    		return null;
    	}
    	ObjectId searching;
    	for (Iterator<ObjectId> iterator = objectIdList.iterator(); iterator.hasNext();) {
    		searching = iterator.next();
			if (searching.equals(key)) {
				return searching;
			}
		}
    	return null;
    }
    
    /**
     * return the Object IDs list not active managed by this node configuration
     */
    @JsonIgnore
    public List<ObjectId> getInactiveObjectIdList() {
    	// Returns a new list on each call, so changing it does not alter objectIdList; the list
    	// must be non-null.
    	List<ObjectId> res = new ArrayList<ObjectId>();
    	for (ObjectId obj : objectIdList) {
    		if (obj.isActive() ==false) {
    			res.add(obj);
    		}
    	}
    	return res;
    }
    
    /**
     * return the Object IDs list disabled managed by this node configuration
     */
    @JsonIgnore
    public List<ObjectId> getDisabledObjectIdList() {
    	List<ObjectId> res = new ArrayList<ObjectId>();
    	for (ObjectId obj : objectIdList) {
    		if (obj.isEnabled() ==false) {
    			res.add(obj);
    		}
    	}
    	return res;
    }

    /**
     * return the first ObjectId active of managed by this node configuration
     */
    @JsonIgnore
    public ObjectId getFirstActiveObjectId() {
    	// Returns the first active entry in list order, or null if none is active.
    	for (ObjectId obj : objectIdList) {
    		if (obj.isActive()) {
    			return obj;
    		}
    	}
    	return null;
    }

    
    public void setObjectIdList(List<ObjectId> objectIdList) {
    	this.objectIdList = objectIdList;
    }

    public boolean isAreObjHighDefined() {
        return areObjHighDefined;
    }


    public void setAreObjHighDefined(boolean areObjHighDefined) {
        this.areObjHighDefined = areObjHighDefined;
    }


    public boolean isAreObjLowDefined() {
        return areObjLowDefined;
    }


    public void setAreObjLowDefined(boolean areObjLowDefined) {
        this.areObjLowDefined = areObjLowDefined;
    }
    
    public Tsap getTsap() {
        return tsap;
    }
    
    public void setTsap(Tsap tsap) {
    	this.tsap = tsap;
    }

    public long getDataReportCycle() {
		return dataReportCycle;
	}

	public void setDataReportCycle(long dataReportCycle) {
		this.dataReportCycle = dataReportCycle;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
		// Disabling drops the active object; enabling again does not restore it.
		if (disabled) {
			this.currentActive = null;
		}
	}

	public ObjectId getCurrentActive() {
		return currentActive;
	}

	public void setCurrentActive(ObjectId currentActive) {
		this.currentActive = currentActive;
	}
	
	public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
    
    @Override
    public String toString() {
		try {
			// On any serialization failure the exception is logged at debug level and an empty
			// string is returned.
			return jsonMapper.writeValueAsString(this);
		} catch (Exception e) {
			LOGGER.debug("Exception building the json string for REST ws invocation.", e);
			return "";
		}
    }

    @Override
    @JsonIgnore
    public payloadType getPayloadType() {
        return payloadType.logNodeConf;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof LogNodeConfig))
            return false;
        LogNodeConfig p = (LogNodeConfig)o;
        // Compares the same fields that hashCode combines; profileId may be null on either side.
        if (Objects.equals(this.profileId, p.profileId) && this.areObjHighDefined == p.areObjHighDefined && 
        	this.areObjLowDefined == p.areObjLowDefined && this.dataReportCycle==p.dataReportCycle && this.disabled == p.disabled
        	&& this.accepted == p.accepted) {
        	// tsap and currentActive are compared on both sides; a null matches only a null.
        	if (!Objects.equals(this.tsap, p.tsap)) {
        	    return false;
        	}
        	if (!Objects.equals(this.currentActive, p.currentActive)) {
        		return false;
        	}
        	return Plat1CommonUtils.compareLists(this.objectIdList,p.objectIdList);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int result = profileId != null ? profileId.hashCode() : 0;
        result = 31 * result + (objectIdList != null ? objectIdList.hashCode() : 0);
        result = 31 * result + (areObjHighDefined ? 1 : 0);
        result = 31 * result + (areObjLowDefined ? 1 : 0);
        result = 31 * result + (accepted ? 1 : 0);
        result = 31 * result + (tsap != null ? tsap.hashCode() : 0);
        // Folds the long into an int by xoring its two halves: a cycle of 2^32 + 5 gives 5 ^ 1 =
        // 4.
        result = 31 * result + (int) (dataReportCycle ^ (dataReportCycle >>> 32));
        result = 31 * result + (disabled ? 1 : 0);
        result = 31 * result + (currentActive != null ? currentActive.hashCode() : 0);
        return result;
    }
    
    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame xmlFrame) {
        // Always throws, so any subclass written to XML frames must override this method.
        throw new REUnimplementedMethod("Please override fillXMLFrame() method in child class");
    }
    
    
    /**
     * Reports whether two entries are equal by comparing each entry's first and last index; for
     * [a, b, a] entry a has indexes 0 and 2, so it returns true. A null or empty list gives false.
     */
    public boolean checkDuplicatedObjectIDs() {
        if (this.objectIdList != null) {
            for (ObjectId objId: this.objectIdList) {
                int indexL = this.objectIdList.indexOf (objId);
                int indexH = this.objectIdList.lastIndexOf (objId);
                if (indexL != indexH) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * external deserialization of a LogNodeConfig object
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    	// Reads the fields in exactly the order writeExternal writes them; changing either method
    	// alone breaks reading of the stream.
    	this.profileId = in.readInt();
    	// The entry count comes first so the loop knows how many objects follow.
    	int numOfObjectIds = in.readInt();
    	this.objectIdList = new ArrayList<ObjectId>();
    	for (int i=0; i<numOfObjectIds; i++) {
    		ObjectId obj = (ObjectId) in.readObject();
    		objectIdList.add(obj);
    	}
    	this.areObjHighDefined = in.readBoolean();
    	this.areObjLowDefined = in.readBoolean();
    	this.accepted = in.readBoolean();
    	this.tsap = (Tsap) in.readObject();
    	this.dataReportCycle = in.readLong();
    	this.disabled = in.readBoolean();
    	this.currentActive = (ObjectId) in.readObject();
    	
    }

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// profileId is unboxed and objectIdList sized directly, so both must be non-null here;
		// tsap and currentActive go through writeObject and may be null.
		out.writeInt(profileId);
		out.writeInt(this.objectIdList.size());
		for (ObjectId obj : this.objectIdList) {
			out.writeObject(obj);
		}
		out.writeBoolean(areObjHighDefined);
		out.writeBoolean(areObjLowDefined);
		out.writeBoolean(accepted);
		out.writeObject(tsap);
		out.writeLong(dataReportCycle);
		out.writeBoolean(disabled);
		out.writeObject(currentActive);
	}

    

}
