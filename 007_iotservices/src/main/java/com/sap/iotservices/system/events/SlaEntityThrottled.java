/*
 * Reports, as a slaEntityThrottled system event, whether the entity named by a proxy identifier is
 * throttled, with a flag for the SLA kind and a free-text description. Equality first requires the
 * superclass's own equals to pass and an identical runtime class, and only then compares the four
 * fields; hashing uses only the four fields.
 */
package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;

import java.util.List;

public abstract class SlaEntityThrottled extends SystemEvent{

	protected ProxyObjIdentifier objIdentifier = null;
	protected boolean aboutApiOrDataSLA;
	protected boolean isThrottled;
	protected String description;

	public SlaEntityThrottled( ProxyObjIdentifier objIdentifier, boolean aboutApiOrDataSLA, boolean isThrottled, String description)
	{
		super(eventCode.slaEntityThrottled);
		this.objIdentifier = objIdentifier;
		this.aboutApiOrDataSLA = aboutApiOrDataSLA;
		this.isThrottled = isThrottled;
		this.description = description;

	}

	/**
	 * Passes the arguments to the superclass and does not assign the four fields itself.
	 */
	public SlaEntityThrottled(List<Pair<?>> args, eventCode code)
	{
		super(code,args);
	}

	public ProxyObjIdentifier getObjIdentifier()
	{
		return this.objIdentifier;
	}

	public boolean isThrottled()
	{
		return this.isThrottled;
	}

	public String getDescription()
	{
		return this.description;
	}

	public boolean getAboutApiOrDataSLA() {
		return this.aboutApiOrDataSLA;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		// Requires an exact class match, so two different subclasses never compare equal even when
		// every field matches.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SlaEntityThrottled other = (SlaEntityThrottled) obj;
		if (aboutApiOrDataSLA != other.aboutApiOrDataSLA) {
			return false;
		}
		if (description == null) {
			if (other.description != null) {
				return false;
			}
		} else if (!description.equals(other.description)) {
			return false;
		}
		if (isThrottled != other.isThrottled) {
			return false;
		}
		if (objIdentifier == null) {
			if (other.objIdentifier != null) {
				return false;
			}
		} else if (!objIdentifier.equals(other.objIdentifier)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Example: null identifier, aboutApiOrDataSLA true, not throttled and a null description
		// give 0, then 1, then 31, then 961.
		int objIdentifierHash = objIdentifier != null ? objIdentifier.hashCode() : 0;

		int result = objIdentifierHash;
		result = 31 * result + (aboutApiOrDataSLA ? 1 : 0);
		result = 31 * result + (isThrottled ? 1 : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		return result;
	}
}
