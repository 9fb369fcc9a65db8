/*
 * Topology-info response whose visit succeeds without adding any topology data.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;

public class SNMPTopologyInfoRsp extends AcsiTopologyInfoRsp {

	public boolean visit() {
		return true;
	}
}
