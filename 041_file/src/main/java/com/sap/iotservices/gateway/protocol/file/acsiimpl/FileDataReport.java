/*
 * Copies the measures carried by the current protocol answer into the report's inherited measures
 * list when the report is visited.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.protocol.file.requests.DataReportPDAnswer;
import com.sap.iotservices.network.node.data.WSNMeasure;

import java.util.List;

public class FileDataReport extends AcsiDataReport {
    
    @Override
    protected boolean visit() {
        List<WSNMeasure> ansMeasures = null;
        // A null result from peek() means there is no answer yet, so nothing is reported.
        PDAnswer ans = pdAnswers.peek();
        if (ans == null) {
            return false;
        }
        if (ans instanceof DataReportPDAnswer) {
            DataReportPDAnswer answer = (DataReportPDAnswer) ans;
            ansMeasures = answer.getMeasures();
        }
        // An answer of another type leaves ansMeasures null and returns false just like an empty
        // list; true means at least one measure was added.
        if (ansMeasures == null || ansMeasures.isEmpty()) {
            return false;
        }
        measures.addAll(ansMeasures);
        return true;
    }    

}
