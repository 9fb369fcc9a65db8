package com.sap.iotservices.gateway.protocol.mqtt.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

/**
 * Nothing to extract for MQTT; visit always succeeds.
 */
public class MQTTPhysNodeRsp extends AcsiPhysNodeRsp {

	/**
	 * Overriding the base check means the physical node step never fails for MQTT.
	 */
	@Override
	protected boolean visit() {
		return true;
	}

}
