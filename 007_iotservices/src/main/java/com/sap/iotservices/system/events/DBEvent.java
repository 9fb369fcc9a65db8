package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;

/**
 * Event telling that a database object was created, modified or deleted. It carries the object and
 * its type; the event code tells the operation.
 */
public abstract class DBEvent extends SystemEvent {

	protected IProxyXMLSerializable dbObj;
	protected ProxyObjType objType;

	/**
	 * Unlike the other events, the code comes from the caller, and it is what tells created,
	 * modified or deleted apart.
	 */
	public DBEvent(IProxyXMLSerializable dbObj, ProxyObjType objType, eventCode evtCode) {
		super(evtCode);
		this.dbObj = dbObj;
		this.objType = objType;
	}

	/**
	 * Built from serialized content: both getters return null unless a subclass fills the fields.
	 */
	public DBEvent(byte[] content, eventCode code) {
		super(code, content);
	}

	public IProxyXMLSerializable getDbObj() {
		return dbObj;
	}

	public ProxyObjType getObjType() {
		return objType;
	}
}
