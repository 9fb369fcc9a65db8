/*
 * Holds the protocol-independent header fields of a frame: frame id, network, protocol and service
 * type, timestamps, priority, compression and encryption flags, the kind of next header, data type
 * and payload length. The field-setting constructors run the no-argument constructor for defaults
 * and then init, which draws a frame id from a shared static counter when none is given. The copy
 * constructor instead builds new dates and looks up each code again from its name or numeric
 * value. Subclasses supply the serialized form through toByteArray, and equals and hashCode use
 * the same fields, leaving out frameId and nextHeader.
 */
package com.sap.iotservices.queues.frames;

import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.networkinfo.IprotocolType;

import java.util.Calendar;
import java.util.Date;

/**
 * In principle a frame consists of two header and the payload. The basic header specifies 
 * general characteristics for the sake of their own part of the frame (aka payload) and are independent 
 * from the underlying protocols and services (except the protocolType code!). 
 * These characteristics may be evaluated from different protocol layers and services.
 *
 */
public abstract class BaseHeader 
{
	static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shared by all headers; each header built without an explicit id takes the current value and
     * advances it, so the first two such headers get ids 0 and 1.
     */
    protected static long frameIdSeq = 0;
    
    /**
     * the identifier of the broadcast network/interface, where the message received/transmitted from/to remotely connected  nodes
     */
    public static final int BROADCAST_NETWORKID = 0x00000000;
    
    /**
     * All bits set, which is -1 as an int.
     */
    public static final int WILDCARD_NETWORK = 0xFFFFFFFF;
	
    public static final short BASE_HEADER_SIZE = 36;
   
    /**
     * Comes from the counter unless given to a constructor, copied from another header or replaced
     * through setFrameId.
     */
    protected long frameId;
    protected int networkID;
	protected IprotocolType protType;
    protected IserviceTypeCode serviceType;
    protected Date startTime;
    protected Date arrivalTime;
	protected priorityCode priority;
	protected boolean compression;
    protected boolean encryption;
    protected nextHeaderCode nextHeader;
    protected dataTypeCode dataType;
    /**
     * Payload length; init narrows its long argument to int.
     */
    protected int dataLength;

    /**
     * Shared setup for the constructors that set identity fields; a null frameId means take the
     * next counter value.
     */
    protected void init(int networkID, IprotocolType protType, IserviceTypeCode serviceType, nextHeaderCode nextHeader,
                        dataTypeCode dataType, long dataLength, Long frameId)
	{
        if(frameId == null)
        	this.frameId = frameIdSeq++; 
        else 
        	this.frameId = frameId;
        this.networkID = networkID;
        this.protType = protType;
        this.serviceType = serviceType;
        this.nextHeader = nextHeader;
        this.dataType = dataType;
        // Example: 120L is stored as 120; for larger values only the low 32 bits survive the cast.
        this.dataLength = (int) dataLength;
	}

    /**
     * Both timestamps are the current system time, priority is normal, compression and encryption
     * are off and there is no next header; init may later replace the next header.
     */
    public BaseHeader()
	{
    	this.startTime = Calendar.getInstance().getTime();  //take system time into accout
    	this.arrivalTime = Calendar.getInstance().getTime();
        this.priority = priorityCode.ipcMsgPrio_Normal;
        this.compression = false;
        this.encryption = false;
        this.nextHeader = nextHeaderCode.noHeader;  //no next Header
	}
    
    /**
     * Basic constructor which expects an instance of basic header to make a deepCopy!
     * @param baseH
     */
    public BaseHeader(BaseHeader baseH)
    {
    	// New Date objects, so calling setTime on one header's dates does not change the other's.
    	this.startTime = new Date(baseH.startTime.getTime());
    	this.arrivalTime = new Date(baseH.arrivalTime.getTime());
        
    	this.compression = baseH.compression;
        this.encryption = baseH.encryption;
        // Each code is looked up again from its numeric or name form; a null field in the source
        // header throws NullPointerException here.
        this.priority = priorityCode.getPriorityCode(baseH.priority.getPriorityCodeAsInt());

        IprotocolType protTye = IprotocolType.ProtocolTypeRepository.getByName(baseH.protType.name());
        IserviceTypeCode serviceType = serviceTypeCode.valueOf(baseH.serviceType.name());
        nextHeaderCode nextHeader = nextHeaderCode.getNextHeaderCode(baseH.nextHeader.getNextHeaderAsShort());
        dataTypeCode dataType = dataTypeCode.get(baseH.dataType.getCode());

        // Passing the source frameId keeps the copy's id and leaves the counter untouched.
        init(baseH.networkID, protTye, serviceType, nextHeader, dataType, baseH.dataLength, baseH.frameId);
    }

    /**
     * Delegates with no next header, so the frame id comes from the counter.
     */
    public BaseHeader(int networkID, IprotocolType protType, IserviceTypeCode serviceType, dataTypeCode dataType, long dataLength)
     {
         this(networkID, protType, serviceType, nextHeaderCode.noHeader, dataType, dataLength);
     }
    
    /**
     * The primitive frameId is boxed, so init keeps it and never uses a counter value.
     */
    public BaseHeader(int networkID, IprotocolType protType, IserviceTypeCode serviceType, nextHeaderCode nextHeader, dataTypeCode dataType, long dataLength, long frameId)
    {
        this();
		init(networkID, protType, serviceType, nextHeader, dataType, dataLength, frameId);
    }

    public BaseHeader(int networkID, IprotocolType protType, IserviceTypeCode serviceType, nextHeaderCode nextHeader, dataTypeCode dataType, long dataLength)
    {
        this();
		init(networkID, protType, serviceType, nextHeader, dataType, dataLength, null);
    }

    public Long getFrameId()
	{
        return this.frameId;
    }

	/**
	 * Unboxes the argument, so null throws NullPointerException.
	 */
	public void setFrameId(Long frameId) 
	{
    	this.frameId = frameId;
    }

    public Integer getNetworkID()
	{
        return this.networkID;
    }

	/**
	 * Unboxes the argument, so null throws NullPointerException.
	 */
	public void setNetworkID(Integer networkID)
	{
        this.networkID = networkID;
    }

    public IserviceTypeCode getServiceType() 
    {
        return this.serviceType;
    }

	public void setServiceType(IserviceTypeCode serviceType) 
	{
        this.serviceType = serviceType;
    }

	public IprotocolType getProtType() 
	{
		return this.protType;
	}

	public void setProtType(IprotocolType protType) 
	{
		this.protType = protType;
	}

	public Date getStartTime()
	{
		return this.startTime;
	}

	public void setStartTime(Date startTime) 
	{
		this.startTime = startTime;
	}

	public Date getArrivalTime() 
	{
		return this.arrivalTime;
	}

	public void setArrivalTime(Date arrivalTime) 
	{
		this.arrivalTime = arrivalTime;
	}

	public priorityCode getPriority() 
	{
		return priority;
	}

	public void setPriority(priorityCode priority) 
	{
		this.priority = priority;
	}

	public Boolean getCompression() 
	{
		return compression;
	}

	/**
	 * Unboxes the argument, so null throws NullPointerException; the same holds for setEncryption.
	 */
	public void setCompression(Boolean compression) 
	{
		this.compression = compression;
	}

	public Boolean getEncryption() 
	{
		return encryption;
	}

	public void setEncryption(Boolean encryption) 
	{
		this.encryption = encryption;
	}

    public nextHeaderCode getNextHeader() 
    {
        return nextHeader;
    }

	public void setNextHeader(nextHeaderCode nextHeader) 
	{
        this.nextHeader = nextHeader;
    }

	public dataTypeCode getDataType() 
	{
		return dataType;
	}

	public void setDataType(dataTypeCode dataType) 
	{
		this.dataType = dataType;
	}
	
	public int getDataLength() 
	{
		return this.dataLength;
	}

	public void setDataLength(int dataLength) 
	{
		this.dataLength = dataLength;
	}

    /**
     * Subclasses return the serialized header bytes.
     */
    public abstract byte[] toByteArray();

    @Override
	public String toString() 
	{
    	// Calls toString on both dates, so a header with a null timestamp throws here.
    	return " frameId: " + getFrameId() +
    			" dataType: " + getDataType() +
    			" protType: " + getProtType() +
    			" serviceType: " + getServiceType() +
    			" startTime: " + getStartTime().toString() +
    			" arrivalTime: " + getArrivalTime().toString() +
    			" priority: " + getPriority() +
    			" encryption: " + getEncryption() +
    			" compression: " + getCompression() +
    			" networkID: " + getNetworkID() +
    			" objDataLength: " + getDataLength();
	}

	/**
	 * Matches headers by content: code fields by identity, timestamps by value, plus priority,
	 * flags, network id and length; frameId and nextHeader are ignored, so a copy with another id
	 * still equals its source.
	 */
	@Override
	public boolean equals(Object o) 
	{
		if(o==null || !(o instanceof BaseHeader))
			return false;
		
		BaseHeader bh = (BaseHeader) o;
		return bh.dataType == this.dataType  &&  
			   bh.protType == this.protType  &&
			   bh.serviceType == this.serviceType  &&
			   bh.startTime.equals(this.startTime)  &&
			   bh.arrivalTime.equals(this.arrivalTime)  &&
			   bh.priority == this.priority  &&
			   bh.encryption == this.encryption  &&
			   bh.compression == this.compression  &&
			   bh.networkID == this.networkID  &&
			   bh.dataLength == this.dataLength;
	}

    /**
     * Hashes exactly the fields equals compares, with null fields adding 0, so equal headers hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + networkID;
        result = 31 * result + (protType != null ? protType.hashCode() : 0);
        result = 31 * result + (serviceType != null ? serviceType.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (arrivalTime != null ? arrivalTime.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        result = 31 * result + (compression ? 1 : 0);
        result = 31 * result + (encryption ? 1 : 0);
        result = 31 * result + (dataType != null ? dataType.hashCode() : 0);
        result = 31 * result + dataLength;
        return result;
    }
}
