/*
 * Declares a deprecated link between a logical node and an alarm; only the alarm side can be
 * changed.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyLogAlarmMembership;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(ClientProxyLogAlarmMembership.Adapter.class)
@Deprecated
public interface IProxyLogAlarmMembership extends IProxyXMLSerializable, IProxyJSONSerializable{
	
	public int getLogNodeId();
	
	public int getAlarmId();
	
	public void setAlarmId(int alarmId);



}
