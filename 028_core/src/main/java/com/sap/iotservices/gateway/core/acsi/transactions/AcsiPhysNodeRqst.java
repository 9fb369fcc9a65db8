/*
 * Base request typed PHYSNODE_CONFIG. Its constructor takes no device, so the device field must be
 * set before checkInput. The check fails when the device or its alternate id is null.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Announces a device to the gateway, or asks a device to announce itself.
 */
public abstract class AcsiPhysNodeRqst extends WSNRequest {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiPhysNodeRqst() {
		super(WSNRequestType.PHYSNODE_CONFIG);
	}

	@Override
	public boolean checkInput() {
		if (device == null || device.getAlternateId() == null) {
			LOGGER.error("{} without device", getClass().getSimpleName());
			return false;
		}
		return true;
	}
}
