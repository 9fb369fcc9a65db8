/*
 * Declares per-entity SLA operations: whether an entity is managed, its SLA level, its API and
 * data throttling state, forced throttling toggles, and updates from threshold and per-proxy SLA
 * records.
 */
package com.sap.iotservices.sla.interfaces;

import com.sap.iotservices.db.classes.DbSLAForProxy;
import com.sap.iotservices.db.classes.DbSLAThreshold;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.ws.info.SLALevel;

public interface ISlaService {
	
	public boolean isEntityManaged(ProxyObjIdentifier entityId);
	
	public SLALevel getSLALevelForEntity(ProxyObjIdentifier entityId);

	public boolean isEntityApiThrottled(ProxyObjIdentifier entityId);
	
	public boolean isEntityDataThrottled(ProxyObjIdentifier entityId);
	
	/**
	 * The boolean turns forced throttling on or off for the entity.
	 */
	public void forcedlyApiThrottled(ProxyObjIdentifier entityId, boolean throttled);
	
	public void forcedlyDataThrottled(ProxyObjIdentifier entityId, boolean throttled);
	
	public void updateSlaThresholds(DbSLAThreshold threshold);

	public void updateSlaForProxy(DbSLAForProxy entityId);
	
	public void removeSlaForProxy(ProxyObjIdentifier entityId);

}
