/*
 * Turns a device read into data report measures. visit copies the measures of the first queued
 * answer, which must be a ReadDataPDAnswer, into the inherited measures list, and createFrames
 * builds frames only when there are measures.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.ReadDataPDAnswer;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.queues.frames.Frame;

import java.util.List;

public class OpcuaDataReportRsp extends AcsiDataReport {

    @Override
    protected boolean visit() {
        List<WSNMeasure> ansMeasures = null;
        // peek leaves the answer in the queue and returns null when the queue is empty, which
        // makes the report fail.
        PDAnswer ans = pdAnswers.peek();
        if (ans == null) {
            LOGGER.error("PDAnswer peeked is null");
            return false;
        }
        if (ans instanceof ReadDataPDAnswer) {
            ReadDataPDAnswer answer = (ReadDataPDAnswer) ans;
            ansMeasures = answer.getMeasures();
            // A read that returned no measures still succeeds and leaves measures unchanged.
            if (ansMeasures != null && !ansMeasures.isEmpty()) {
                measures.addAll(ansMeasures);
                return true;
            }
            else {
                return true;
            }
        } else {
            LOGGER.error("PDAnswer is not instaceof ReadDataPDAnswer");
            return false;
        }
    }

    @Override
    protected List<Frame> createFrames() {
        // When there are no measures, the existing frames list is returned as it is instead of
        // building new frames.
        if (measures == null || measures.isEmpty()) {
            return frames;
        }
        return super.createFrames();
    }

}
