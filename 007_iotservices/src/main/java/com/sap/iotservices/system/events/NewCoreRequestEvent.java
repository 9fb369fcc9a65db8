package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.utils.Pair;

import java.util.List;

public abstract class NewCoreRequestEvent extends SystemEvent{

	public NewCoreRequestEvent(){
		super(eventCode.newCoreRequest);
	}

	public NewCoreRequestEvent(List<Pair<?>> args, eventCode code)
	{
		super(code,args);
	}

	public NewCoreRequestEvent(byte[] content, eventCode code)
	{
		super(code,content);
	}

	@Override
	public boolean equals(Object o)
	{
		// Any two instances of this type compare equal, whatever their event code or arguments.
		// hashCode is therefore the same for every instance.
		if( o != null && o instanceof NewCoreRequestEvent ) 
			return true;
		else 
			return false;
	}

	@Override
	public int hashCode()
	{
		return NewCoreRequestEvent.class.hashCode();
	}

}
