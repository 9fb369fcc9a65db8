/*
 * Carries a protocol's code, name and description as a system event, tagged newProtocol unless
 * another event code is given. Equality and hashing use only these three fields and ignore the
 * event code.
 */
package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.utils.Pair;

import java.util.List;

public abstract class NewProtocolEvent extends SystemEvent{

	/**
	 * Held as an int but filled only from short parameters by these constructors, so
	 * getProtocolCode casts it back without loss.
	 */
	protected int protocolCode;
	protected String protocolName;
	protected String protocolDescr;

	public NewProtocolEvent( short protocolCode, String protocolName, String protocolDescr )
	{
		super(eventCode.newProtocol);
		this.protocolCode = protocolCode;
		this.protocolName = protocolName;
		this.protocolDescr = protocolDescr;
	}

	public NewProtocolEvent( short protocolCode, String protocolName, String protocolDescr, eventCode evtCode )
	{
		super(evtCode);
		this.protocolCode = protocolCode;
		this.protocolName = protocolName;
		this.protocolDescr = protocolDescr;
	}


	/**
	 * Forwards the arguments to the superclass and does not assign the three protocol fields
	 * itself.
	 */
	public NewProtocolEvent(List<Pair<?>> args, eventCode code)
	{
		super(code,args);
	}

	public NewProtocolEvent(byte[] content, eventCode code)
	{
		super(code,content);
	}

	public short getProtocolCode()
	{
		return (short)protocolCode;
	}

	public String getProtocolName()
	{
		return protocolName;
	}

	public String getProtocolDescr()
	{
		return protocolDescr;
	}

	@Override
	public boolean equals(Object o)
	{
		// The other event must have a non-null name and description: if either is null the result
		// is false, even when this event's matching field is null too.
		if( o != null && o instanceof NewProtocolEvent )
		{
			NewProtocolEvent p = (NewProtocolEvent) o;

			if ( protocolDescr == null && p.protocolDescr != null )
				return false;

			if ( protocolName == null && p.protocolName != null)
				return false;

			if ( p.protocolDescr != null && p.protocolName != null)
				return protocolCode == p.protocolCode && p.protocolName.equals( protocolName ) && p.protocolDescr.equals(protocolDescr);
			else
				return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = protocolCode;
		result = 31 * result + (protocolName != null ? protocolName.hashCode() : 0);
		// Example: code 5 with a null name and a null description gives 5, then 155, then 4805.
		result = 31 * result + (protocolDescr != null ? protocolDescr.hashCode() : 0);
		return result;
	}
}
