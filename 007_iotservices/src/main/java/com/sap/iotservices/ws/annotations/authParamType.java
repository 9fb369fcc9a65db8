/*
 * Maps each kind of method parameter to the Java class its value is expected to have. That class
 * is fixed per constant and read back through getClazz.
 */
package com.sap.iotservices.ws.annotations;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;

import java.util.List;

/**
 * Method's parameter type (used to integer/objectclass params)
 *
 */
public enum authParamType {
    /**
     * Has no class, so getClazz returns null for this constant.
     */
    unknown(null),
    integer(Integer.class),
    macAddr(MacAddress.class),
    iproxyPhysicalNode(IProxyPhysicalNode.class),
    iproxyLogicalNode(IProxyLogicalNode.class),
    iproxyConfiguration(IProxyConfiguration.class),
    iproxyLogAlarmMembership(IProxyLogAlarmMembership.class),
    /**
     * All five list kinds share List.class, so only the constant itself tells their element types
     * apart.
     */
    intList(List.class),
    ippnList(List.class),
    iplnList(List.class),
    ipcList(List.class),
    iplogAlarmMembershipList(List.class);

    private final Class<?> clazz;

    private authParamType(Class<?> clazz)
    {
        this.clazz = clazz;
    }

    public Class<?> getClazz() {
        return clazz;
    }

}
