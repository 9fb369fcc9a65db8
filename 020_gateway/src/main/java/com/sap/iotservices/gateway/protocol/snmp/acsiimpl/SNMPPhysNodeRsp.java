/*
 * Physical-node response whose visit always succeeds and adds no data.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

public class SNMPPhysNodeRsp extends AcsiPhysNodeRsp {

	protected boolean visit() {
		return true;
	}

}
