/*
 * Base request for a device's neighbours, typed TOPOLOGY_INFO. Its input check refuses a request
 * whose device or alternate id is null.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks a device for its neighbours (parent and links).
 */
public abstract class AcsiTopologyInfoRqst extends WSNRequest {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiTopologyInfoRqst(Device device) {
		super(device, WSNRequestType.TOPOLOGY_INFO);
	}

	@Override
	public boolean checkInput() {
		// The error log names the concrete subclass, so the failing request type is visible.
		if (device == null || device.getAlternateId() == null) {
			LOGGER.error("{} without device", getClass().getSimpleName());
			return false;
		}
		return true;
	}
}
