/*
 * Starts as successful, but visit fails when no reporting times were added, which happens when the
 * request had no sensors.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRsp;

public class ModbusSetReportingRsp extends AcsiSetReportingRsp {

	public ModbusSetReportingRsp() {
		super();
		respStatus = true;
	}

	@Override
	public boolean visit() {
		LOGGER.error("ModbusSetReportingRsp.visit()");
		
		if (reportingTimes == null || reportingTimes.isEmpty()) {
			respStatus = false;
			return false;
		}
		
		respStatus = true;
		return true;
	}

}
