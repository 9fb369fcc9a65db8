/*
 * Maps each proxy object type to the client proxy class that represents it, so callers can pick a
 * proxy class from an enum value. A single static method switches over the type and returns a
 * class literal. Any type without a mapping makes it throw IllegalArgumentException instead of
 * returning null.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.client.ClientProxyAlarm;
import com.sap.iotservices.ws.proxy.client.ClientProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.client.ClientProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.client.ClientProxyAppGarden;
import com.sap.iotservices.ws.proxy.client.ClientProxyAppService;
import com.sap.iotservices.ws.proxy.client.ClientProxyCluster;
import com.sap.iotservices.ws.proxy.client.ClientProxyClusterMembership;
import com.sap.iotservices.ws.proxy.client.ClientProxyCmdHistory;
import com.sap.iotservices.ws.proxy.client.ClientProxyConfiguration;
import com.sap.iotservices.ws.proxy.client.ClientProxyCustomProperty;
import com.sap.iotservices.ws.proxy.client.ClientProxyCustomPropertyValue;
import com.sap.iotservices.ws.proxy.client.ClientProxyLink;
import com.sap.iotservices.ws.proxy.client.ClientProxyLogAlarmMembership;
import com.sap.iotservices.ws.proxy.client.ClientProxyLogicalNode;
import com.sap.iotservices.ws.proxy.client.ClientProxyNetwork;
import com.sap.iotservices.ws.proxy.client.ClientProxyPacket;
import com.sap.iotservices.ws.proxy.client.ClientProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.client.ClientProxyPlatUser;
import com.sap.iotservices.ws.proxy.client.ClientProxyPreProcessingRule;
import com.sap.iotservices.ws.proxy.client.ClientProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.client.ClientProxyResourceTemplate;
import com.sap.iotservices.ws.proxy.client.ClientProxyRule;
import com.sap.iotservices.ws.proxy.client.ClientProxySticky;

/**
 * Utility class to manage the Proxy Object Types
 * 
 * @see ProxyObjType
 */
public class ProxyObjectTypeUtils {

	/**
	 * Gets the proxy class.
	 *
	 * @param objectType the object type
	 * @return the proxy class
	 */
	public static Class getProxyClass(ProxyObjType objectType) {

		// Every case either assigns this or throws, so the compiler accepts the return below
		// without an initial value.
		Class result;

		// A null objectType makes the enum switch throw NullPointerException before any case is
		// tried, so callers must pass a non-null type.
		switch (objectType) {
		case platUser:
			result = ClientProxyPlatUser.class;
			break;

		case alarm:
			result = ClientProxyAlarm.class;
			break;

		case alarmMembership:
			result = ClientProxyAlarmMembership.class;
			break;

		case sticky:
			result = ClientProxySticky.class;
			break;

		case allowedRoles:
			result = ClientProxyAllowedAPI4Role.class;
			break;

		case platRule:
			result = ClientProxyRule.class;
			break;

		case physNode:
			result = ClientProxyPhysicalNode.class;
			break;

		case logNode:
			result = ClientProxyLogicalNode.class;
			break;

		case appService:
			result = ClientProxyAppService.class;
			break;

		case appGarden:
			result = ClientProxyAppGarden.class;
			break;

		case cluster:
			result = ClientProxyCluster.class;
			break;

		case logAlarmMemb:
			result = ClientProxyLogAlarmMembership.class;
			break;

		// These four membership kinds fall through to one shared class. For example, both
		// clusterLogMemb and clusterPhysMemb return ClientProxyClusterMembership, so the type
		// alone cannot be recovered from the returned class.
		case clusterClusterMemb:
		case clusterConfMemb:
		case clusterPhysMemb:
		case clusterLogMemb:
			result = ClientProxyClusterMembership.class;
			break;

		case network:
			result = ClientProxyNetwork.class;
			break;

		case link:
			result = ClientProxyLink.class;
			break;

		case resourceTemplate:
			result = ClientProxyResourceTemplate.class;
			break;

		case customProperty:
			result = ClientProxyCustomProperty.class;
			break;

		case customPropertyValue:
			result = ClientProxyCustomPropertyValue.class;
			break;

		case packet:
			result = ClientProxyPacket.class;
			break;

		case pubEndPoint:
			result = ClientProxyPubEndPoint.class;
			break;

		case configuration:
			result = ClientProxyConfiguration.class;
			break;

		case cmdHistory:
			result = ClientProxyCmdHistory.class;
			break;
		case preProcessingRule:
			result = ClientProxyPreProcessingRule.class;
			break;
		// Enum constants with no case above end here. A constant added to ProxyObjType needs its
		// own case, or every lookup of it throws with the constant's name in the message.
		default:
			throw new IllegalArgumentException("Proxy class for: " + objectType.name() + " is unknown.");

		}
		// At this point result holds one of the class literals above, never null.
		return result;
	}

}
