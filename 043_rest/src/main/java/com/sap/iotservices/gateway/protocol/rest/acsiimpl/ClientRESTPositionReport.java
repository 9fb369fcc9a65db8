/*
 * Reports a device position as 3D coordinates with an absolute or relative flag and a start time,
 * and sends itself to the response manager for processing. Unlike the data reports, neither
 * constructor clears the visit flag, and visit returns true.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPositionReport;

import java.util.Date;
import java.util.concurrent.ExecutionException;

public class ClientRESTPositionReport extends AcsiPositionReport {

    /**
     * Stores the coordinate array by reference, so later changes to the caller's array show
     * through.
     */
    public ClientRESTPositionReport(Device destinationDevice, double[] coordinates3d, boolean isAbsoluteCoords, Date when) {
    	this.device=destinationDevice;
    	this.coordinates= coordinates3d;
    	this.isAbsoluteCoords=isAbsoluteCoords;
    	this.startTime=when;
    }
    
	@Override
	protected boolean visit() {
		return true;
	}
	
	public ClientRESTPositionReport(){}
	
	/**
	 * Interruption or execution failures during processing are logged, not rethrown.
	 */
	public void send(){
		try {
			DoryStateManager.getResponseManager().process(this);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Unable to process response, due to: " + e.getMessage(), e);
		}
	}

}
