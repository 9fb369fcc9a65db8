package com.sap.iotservices.queues.frames;

import com.sap.iotservices.ws.pub.SecurityChecker;

/**
 * Frames order by base-header frameId, as when queued.
 */
public class Frame implements Comparable<Frame>
{
	private BaseHeader bHeader;
    private NextHeader nextHeader;
    private Payload payload;
    private long delay = 0L;
    private long ttl = 0L;
    /**
     * Default version 3 unless set.
     */
    private int version = 3;

    /** Determines whether the payload of the frame is binary or not (base 64 encoded payload is not regarded as binary) */
    private boolean binaryContent = false;
    
    private boolean isStreamOriented = false;

    /**
     * transient: left out of Java serialisation, so a deserialised frame has null here.
     */
    private transient SecurityChecker.UNameAppGardPair uNameAppGardPair = null;

    private boolean toBeSkipped = false;

	public Frame(BaseHeader bHeader, NextHeader wsnHeader, Payload payload) 
	{
		this.bHeader = bHeader;
		this.nextHeader = wsnHeader;
		this.payload = payload;
		// Redundant with the field initialiser; delay starts at 0 either way.
		this.delay = 0;
	}

	public BaseHeader getBHeader() 
	{
		return bHeader;
	}

	public void setBHeader(BaseHeader header) 
	{
		this.bHeader = header;
	}

	public NextHeader getNextHeader() 
	{
		return nextHeader;
	}

	public void setNextHeader(NextHeader nextHeader) 
	{
		this.nextHeader = nextHeader;
	}

    public Payload getPayload() 
    {
        return payload;
    }

	public void setPayload(Payload payload) 
	{
		this.payload = payload;
	}

	public int getVersion() 
	{
		return version;
	}

	public void setVersion(int version) 
	{
		this.version = version;
	}
	
	public boolean isBinaryContent() {
        return binaryContent;
    }

    public void setBinaryContent(boolean binaryContent) {
        this.binaryContent = binaryContent;
    }

    public long getDelay() {
		return delay;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public long getTTL() {
		return ttl;
	}

	public void setTTL(long ttl) {
		this.ttl = ttl;
	}

	/**
	 * returns whether the payload of the frame contains stream oriented data
	 */
	public boolean isStreamOriented() {
		return isStreamOriented;
	}

	/**
	 * defines in contrast to {@link #setBinaryContent(boolean)} whether the data is processed as a stream oriented content or not (like files)
	 * the binaryContent flag has to be set separately (but typically it is used in addition to this flag)
	 * @param isStreamOriented
	 */
	public void setStreamOriented(boolean isStreamOriented) {
		this.isStreamOriented = isStreamOriented;
	}

	@Override
	public int compareTo(Frame o) 
	{
		// Compares as long values; the equality branch unboxes explicitly because == on two Long
		// objects would test reference identity.
		if (bHeader.getFrameId() > o.getBHeader().getFrameId())
			return 1;
		else if (bHeader.getFrameId().longValue() == o.getBHeader().getFrameId().longValue())
			return 0;
		else 
			return -1;
	}
	
    @Override
    public String toString() 
    {
    	StringBuilder retVal = new StringBuilder("Frame: \n");
		retVal.append("BaseHeader: " + getBHeader());
		
    	if (getNextHeader() != null)
    	{
    		retVal.append(" \nNextHeader: " + getNextHeader());
    	}
    	
    	// payload is appended even when null, shown as "null"; only a null next header is skipped.
    	retVal.append(" \npayload: " + payload);
    	return retVal.toString();
    }

    public boolean isToBeSkipped() {
        return toBeSkipped;
    }

    public void setToBeSkipped(boolean toBeSkipped) {
        this.toBeSkipped = toBeSkipped;
    }

    public SecurityChecker.UNameAppGardPair getuNameAppGardPair() {
        return uNameAppGardPair;
    }

    public void setuNameAppGardPair(SecurityChecker.UNameAppGardPair uNameAppGardPair) {
        this.uNameAppGardPair = uNameAppGardPair;
    }
}
