/*
 * Fills a data-report response with the measures carried by its first PD answer.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.protocol.snmp.requests.DataReportPDAnswer;

public class SNMPDataReport extends AcsiDataReport {

	protected boolean visit() {
		// peek leaves the answer queued. The cast relies on the list holding a DataReportPDAnswer,
		// which is how its getResponse fills it.
		DataReportPDAnswer temp = (DataReportPDAnswer) pdAnswers.peek();
		if (temp == null)
			return false;
		measures.addAll(temp.getMeasures());
		return true;
	}
}
