/*
 * Declares no coordinator capabilities and no default capability for Modbus.
 */
package com.sap.iotservices.gateway.protocol.modbus;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;

import java.util.ArrayList;
import java.util.List;

public class ModbusWSNAspects extends WSNAspects {
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNAspects#getCoordinatorCapabilities()
	 */
	public List<String> getCoordinatorCapabilities() {
		// A fresh empty list is returned on each call, so a caller may add to it without affecting
		// later calls.
		List<String> capabilities = new ArrayList<String>();
		return capabilities;
	}

	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNAspects#getDefaultCapabilityId()
	 */
	public String getDefaultCapabilityId() {
		return null;
	}
}
