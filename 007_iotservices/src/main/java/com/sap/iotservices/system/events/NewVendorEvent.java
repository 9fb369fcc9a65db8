/*
 * Carries a vendor's code and name as a system event, tagged newVendor unless another event code
 * is given; equality and hashing use only those two fields.
 */
package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.utils.Pair;

import java.util.List;

public abstract class NewVendorEvent extends SystemEvent {

	protected int vendorCode;
	protected String vendorName;

	public NewVendorEvent( short vendorCode, String vendorName )
	{
		super(eventCode.newVendor);
		this.vendorCode = vendorCode;
		this.vendorName = vendorName;
	}

	public NewVendorEvent( short vendorCode, String vendorName, eventCode evtcode )
	{
		super(evtcode);
		this.vendorCode = vendorCode;
		this.vendorName = vendorName;
	}


	public NewVendorEvent(List<Pair<?>> args, eventCode code)
	{
		super(code,args);
	}

	public NewVendorEvent(byte[] content, eventCode code)
	{
		super(code,content);
	}

	public short getVendorCode()
	{
		return (short)vendorCode;
	}

	public String getVendorName()
	{
		return vendorName;
	}

	@Override
	public boolean equals(Object o)
	{
		// Returns false whenever the other event's name is null, even if this one's is null too;
		// otherwise both code and name must match.
		if( o != null && o instanceof NewVendorEvent ) 
		{
			NewVendorEvent p = (NewVendorEvent) o;

			if ( vendorName == null && p.vendorName != null)
				return false;

			if ( p.vendorName != null)
				return vendorCode == p.vendorCode && p.vendorName.equals( vendorName );
			else
				return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Example: code 7 with a null name hashes to 31*7 = 217.
		int result = vendorCode;
		result = 31 * result + (vendorName != null ? vendorName.hashCode() : 0);
		return result;
	}
}
