/*
 * Response for the Sigfox set-reporting request. Its status starts true; visit sets it to false
 * when no reporting times are recorded and to true otherwise, and returns that value.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRsp;

public class SigfoxSetReportingRsp extends AcsiSetReportingRsp {

    
    
    public SigfoxSetReportingRsp() {
        this.respStatus = true;
    }
    
    
    
    @Override
    public boolean visit() {
        if (reportingTimes == null || reportingTimes.isEmpty()) {
            this.respStatus = false;
            return this.respStatus;
        }

        this.respStatus = true;
        return this.respStatus;
    }
    
    
}
