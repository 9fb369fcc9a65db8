package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxySticky;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This interface represents the objects of Stickies as exchanged with the server.
 */
@XmlJavaTypeAdapter(ClientProxySticky.Adapter.class)
public interface IProxySticky extends IProxyXMLSerializable, IProxyJSONSerializable
{
	/**
	 * Returns the current id of the master node within a certain sticky.
	 * 
	 * @return the current master node id for this sticky
	 */
	int getPhysNodeMasterId();

	/**
	 * Returns the current id of the slave node within a certain sticky.
	 * 
	 * @return the current slave node id for this sticky
	 */
	int getPhysNodeSlaveId();

}
