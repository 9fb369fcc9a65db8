/*
 * Confirms a set-reporting request; it succeeds only when at least one reporting time was
 * recorded.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRsp;

public class SetReportingRsp extends AcsiSetReportingRsp {
    
    /**
     * Starts out successful, and visit then recomputes respStatus from the recorded reporting
     * times.
     */
    public SetReportingRsp() {
        super();
        respStatus = true;
    }
    
    @Override
    public boolean visit() {
        LOGGER.error("SetReportingRsp.visit()");
        // If reportingTimes is null or empty, the status is set to false and visit fails.
        if (reportingTimes == null || reportingTimes.isEmpty()) {
            respStatus = false;
            return false;
        }
        respStatus = true;
        return true;
    }
}
