/*
 * Position report whose data is fixed at construction; visit adds nothing and always succeeds.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPositionReport;

import java.util.Date;

public class FilePositionReportRsp extends AcsiPositionReport {
    
    /**
     * Stores device, coordinates, the absolute-coordinates flag and start time in inherited
     * fields; the no-arg form leaves them at their defaults.
     */
    public FilePositionReportRsp(Device device, double[] coordinates, boolean absCoords, Date startTime) {
    	super.device = device;
    	super.coordinates = coordinates;
    	super.isAbsoluteCoords = absCoords;
    	super.startTime = startTime;
    }
    
    public FilePositionReportRsp() {}

	@Override
	protected boolean visit() {
		return true;
	}
}
