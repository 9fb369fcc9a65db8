/*
 * Data report that takes its measures from the first queued PDAnswer and accepts either a raw or a
 * parsed measure answer.
 */
package com.sap.iotservices.gateway.protocol.rest.generic.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;

public class GenericParsedDataReport extends AcsiDataReport {
	
	@Override
	protected boolean visit() {

		// peek leaves the answer queued and ignores any answers after it; an empty queue gives
		// false, as does any other answer type.
		PDAnswer answer = pdAnswers.peek();
		if (answer == null)
		return false;

		if (answer instanceof DataReportPDAnswer) {
		DataReportPDAnswer dataReportPdAnswer = (DataReportPDAnswer) answer;
		measures.addAll(dataReportPdAnswer.getMeasures());
	  } else if (answer instanceof ParsedDataReportPDAnswer) {
		ParsedDataReportPDAnswer parsedDataReportPdAnswer = (ParsedDataReportPDAnswer) answer;
		measures.addAll(parsedDataReportPdAnswer.getMeasures());
	  } else {
		return false;
	  }
		
		return true;
	}
}
