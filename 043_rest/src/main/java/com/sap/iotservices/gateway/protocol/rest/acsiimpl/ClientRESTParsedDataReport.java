/*
 * Builds a parsed data report for a device and its measures and passes it directly to the response
 * manager. Each constructor marks it as not to be visited, and visit returns false. The device is
 * stored through setDevice rather than by direct field assignment.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.network.node.data.WSNMeasure;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ClientRESTParsedDataReport extends AcsiDataReport {

	@Override
	protected boolean visit() {
		return false;
	}

	
	/**
	 * Chains through the device constructor, so the visit flag is cleared before the measures are
	 * assigned.
	 */
	public ClientRESTParsedDataReport(Device device, List<WSNMeasure> measures) {
		this(device);
		this.measures= measures;
	}
	
	public ClientRESTParsedDataReport(Device device) {
		this();
		this.setDevice(device);
	}	
	
	public ClientRESTParsedDataReport() {
		setToBeVisited(false);
	}
	
	/**
	 * Interruption or execution failures from the response manager are only logged.
	 */
	public void send(){
		try {
			DoryStateManager.getResponseManager().process(this);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Unable to process response , due to: " + e.getMessage(), e);
		}
	}

	
}
