/*
 * Response that sends the gateway's host information through the resources monitoring service when
 * the core API step runs, using the gateway id as an int. It never builds frames, because
 * createFrames yields null.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.queues.frames.Frame;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Monitoring report: sends the gateway's host information (memory, disk, versions) to the core.
 */
@JsonTypeName("MONITORING_REPORT_RESPONSE")
public class AcsiMonitoringReport extends WSNResponse {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiMonitoringReport() {
		super(WSNRequestType.MONITORING_REPORT);
	}

	@Override
	public boolean callCoreAPI() {
		IGatewayResourcesMonitoring monitoring = Services.getResourcesMonitoring();
		// A missing monitoring service is only logged as a warning, and the step reports false.
		if (monitoring == null) {
			LOGGER.warn("No resources monitoring service: host information not sent");
			return false;
		}
		// Integer.parseInt throws NumberFormatException out of callCoreAPI when the gateway id is
		// not numeric.
		monitoring.sendHostInfo(Integer.parseInt(Services.getTopologyService().getGatewayId()));
		return true;
	}

	@Override
	protected List<Frame> createFrames() {
		return null;
	}

	@Override
	protected boolean visit() {
		return true;
	}
}
