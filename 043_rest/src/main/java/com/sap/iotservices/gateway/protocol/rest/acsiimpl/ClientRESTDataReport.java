/*
 * Builds a data report for a device and its measures and hands it straight to the response
 * manager. Every constructor marks it as not to be visited, and visit returns false.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.network.node.data.WSNMeasure;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ClientRESTDataReport extends AcsiDataReport {

	@Override
	protected boolean visit() {
		return false;
	}

	
	/**
	 * Chains through the device constructor, so the report is marked not to be visited before the
	 * measures are stored.
	 */
	public ClientRESTDataReport(Device device, List<WSNMeasure> measures) {
		this(device);
		this.measures= measures;
	}
	
	public ClientRESTDataReport(Device device) {
		this();
		this.device = device;
	}	
	
	public ClientRESTDataReport() {
		setToBeVisited(false);
	}
	
	/**
	 * Interruption or execution failures during processing are logged here and not rethrown to the
	 * caller.
	 */
	public void send(){
		try {
			DoryStateManager.getResponseManager().process(this);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Unable to process response , due to: " + e.getMessage(), e);
		}
	}

}
