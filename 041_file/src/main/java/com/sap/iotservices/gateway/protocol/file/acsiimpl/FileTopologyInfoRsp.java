/*
 * Topology-info response whose visit does no work and always returns true.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;

public class FileTopologyInfoRsp extends AcsiTopologyInfoRsp {

    @Override
	protected boolean visit() {
		return true;
	}
}
