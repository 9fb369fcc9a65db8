/*
 * Adds a parsed-data answer's measures to the report, or returns false when no answer is present.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.protocol.file.requests.ParsedDataReportPDAnswer;

public class FileParsedDataReport extends AcsiDataReport {
    
    @Override
    protected boolean visit() {
        // Another answer type throws ClassCastException here, while null passes the cast and is
        // caught below.
        ParsedDataReportPDAnswer answer = (ParsedDataReportPDAnswer) pdAnswers.peek();
        if (answer == null) {
            return false;
        }
        measures.addAll(answer.getMeasures());
        return true;
    }    

}
