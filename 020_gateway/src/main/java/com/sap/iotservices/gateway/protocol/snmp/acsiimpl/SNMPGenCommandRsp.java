/*
 * Reports a generic command's success flag, taken from the first PD answer or set directly by the
 * reload path.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRsp;
import com.sap.iotservices.gateway.protocol.snmp.requests.DirectActionPDAnswer;

public class SNMPGenCommandRsp extends AcsiGenCommandRsp {
	public boolean visit() {
		DirectActionPDAnswer temp = (DirectActionPDAnswer) pdAnswers.peek();
		if (temp == null)
			return false;
		respStatus = temp.isResp();
		return true;
	}
	
	public void setStatus(boolean status) {
		this.respStatus = status;
	}
}
