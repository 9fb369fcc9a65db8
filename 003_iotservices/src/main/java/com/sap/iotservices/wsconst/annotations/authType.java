/*
 * Enumerates kinds of objects checked during authorization, each flagged by whether shared-node
 * visibility affects it. fromProxyObjType translates a ProxyObjType into one of these kinds,
 * returning null when no kind corresponds.
 */
package com.sap.iotservices.wsconst.annotations;

import com.sap.iotservices.ws.info.ProxyObjType;

public enum authType {

	/* visibility not affected by shared nodes */
	alarm(false),
	alarmMember(false),
	cluster(false),
	clusterMember(false),
	user(false),
	appGarden(false),
	username (false),
	net(false),
	ownedNet(false), 
	visibCoordNet(false),
	
	
	/* visibility affected by shared nodes */
	physnode(true),
	physnodeAddr(true), 
	protType (true),
	lognode(true),
	config(true),	
	logAlarmMember(true), 
	maintenanceTask(true), 

	/**
	 * These constants follow the shared-node group but are not affected by node visibility.
	 */
	rule(false),
	customPropTarget(false),
	grantable(false), 
	
	device(false), 
	entity(false),
	pageParam(false);
	;
	
	
	boolean affectedByNodeVisibility;	
	
	private authType (boolean affectedByNodeVisibility){
		this.affectedByNodeVisibility = affectedByNodeVisibility;
	}
	
	public boolean isAffectedByNodeVisibility() {
		return affectedByNodeVisibility;
	}

	
	public static authType fromProxyObjType (ProxyObjType pType){
		// A null argument returns null.
		if (pType == null) return null;
		
		switch (pType){											
		case physNode : return physnode;		
		case logNode : return lognode;
		case network : return net;	
		case configuration: return config; 
		
		case clusterPhysMemb :
		case clusterLogMemb :
		case clusterConfMemb :
		// All four cluster membership kinds map to the same clusterMember constant.
		case clusterClusterMemb : return clusterMember;		
		case cluster : return cluster;
		
		case alarm : return alarm;
		case alarmMembership : return alarmMember;
		case logAlarmMemb : return logAlarmMember;
		
		case customPropertyValue : return customPropTarget;		
		case appGarden : return appGarden;		
		case platUser : return user;
		
		case platRule : return rule;
		// customProperty, like any ProxyObjType without a case here, falls through to the null
		// return below.
		case customProperty : break;		
		}
		return null;
	}
}
