/*
 * Declares that the OPC UA coordinator has no capabilities and no default capability id.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;

import java.util.ArrayList;
import java.util.List;

public class OpcuaWSNAspect extends WSNAspects {

    @Override
    public List<String> getCoordinatorCapabilities() {
        // A new, empty list is returned on every call.
        List<String> capabilities = new ArrayList<>();
        return capabilities;
    }

    @Override
    public String getDefaultCapabilityId() {
        return null;
    }
}
