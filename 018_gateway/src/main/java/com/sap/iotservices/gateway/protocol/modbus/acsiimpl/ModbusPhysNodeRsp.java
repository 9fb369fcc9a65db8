/*
 * Physical-node response whose visit accepts every result without checking anything.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

public class ModbusPhysNodeRsp extends AcsiPhysNodeRsp {

	@Override
	protected boolean visit() {
		return true;
	}
}
