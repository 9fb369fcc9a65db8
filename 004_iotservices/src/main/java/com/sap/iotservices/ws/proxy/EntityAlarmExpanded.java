/*
 * Holds one alarm together with the integer ID and proxy type of the member it belongs to, exposed
 * only through getters.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.api.models.AlarmInfoExpanded;
import com.sap.iotservices.ws.info.ProxyObjType;

public class EntityAlarmExpanded {
	
	private int memberUId;
	private ProxyObjType memberType;
	private AlarmInfoExpanded alarm;

	public int getMemberUId() {
		return memberUId;
	}
	
	public ProxyObjType getMemberType() {
		return memberType;
	}
		
	public AlarmInfoExpanded getAlarm() {
		return alarm;
	}
}
