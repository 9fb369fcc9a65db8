/*
 * Topology-info response whose visit reports success without checking any data; the constructor
 * only calls the base constructor.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;

public class ModbusTopologyInfoRsp extends AcsiTopologyInfoRsp {

	public ModbusTopologyInfoRsp() {
		super();
	}

	@Override
	public boolean visit() {
		return true;
	}

}
