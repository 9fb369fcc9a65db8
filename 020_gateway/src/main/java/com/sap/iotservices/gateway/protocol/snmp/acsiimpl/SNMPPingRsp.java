/*
 * Sets the ping status from the first PD answer's result flag. An empty answer list gives false.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.protocol.snmp.requests.DirectActionPDAnswer;

public class SNMPPingRsp extends AcsiPingRsp {

	public boolean visit() {
		DirectActionPDAnswer temp = (DirectActionPDAnswer) pdAnswers.peek();
		if (temp == null)
			return false;
		this.respStatus = temp.isResp();
		return true;
	}
}
