/*
 * Position report holding a device's coordinates, coordinate mode and start time, either set by
 * the five-argument constructor or left empty by the no-argument one; visit adds nothing.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPositionReport;

import java.util.Date;

public class CoapPositionReport extends AcsiPositionReport
{

    /**
     * Positioning profile from the constructor; the no-argument constructor leaves it 0.
     */
    private int positioningProfileId;

    public CoapPositionReport(Device device, int positioningProfileId, double[] coordinates, boolean absCoords, Date startTime)
    {
	this.positioningProfileId = positioningProfileId;
	this.device = device;
	this.coordinates = coordinates;
	this.isAbsoluteCoords = absCoords;
	this.startTime = startTime;
    }

    public CoapPositionReport()
    {

    }

    @Override
    protected boolean visit()
    {
	return true;
    }

}
