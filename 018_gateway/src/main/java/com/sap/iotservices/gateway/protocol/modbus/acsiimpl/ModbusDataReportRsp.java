/*
 * Turns the read answer at the head of the inherited answer queue into report measures.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.protocol.modbus.pdanswers.ReadDataPDAnswer;
import com.sap.iotservices.network.node.data.WSNMeasure;

import java.util.List;

public class ModbusDataReportRsp extends AcsiDataReport {

	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport#visit()
	 */
	protected boolean visit() {
		// peek leaves the answer in the queue; only the head is examined.
		PDAnswer ans = pdAnswers.peek();
		if(ans == null) {
			return false;
		}
		
		List<WSNMeasure> ansMeasures = null;
		if(ans instanceof ReadDataPDAnswer) {
			ReadDataPDAnswer answer = (ReadDataPDAnswer) ans;
			ansMeasures = answer.getMeasures();
		}
		
		// Fails when the head is not a ReadDataPDAnswer or carries no measures; otherwise the
		// measures are appended to the inherited measures list.
		if(ansMeasures != null && !ansMeasures.isEmpty()) {
			measures.addAll(ansMeasures);
		} else {
			return false;
		}
		
		return true;
	}
}
