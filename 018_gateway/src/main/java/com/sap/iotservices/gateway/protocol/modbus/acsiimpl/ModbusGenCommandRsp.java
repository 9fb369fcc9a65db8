/*
 * Decides whether a generic command succeeded. With no answers it keeps the status given through
 * setStatus, as discovery does; otherwise only the first WriteDataPDAnswer's result sets it. A
 * null answer list fails.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRsp;
import com.sap.iotservices.gateway.protocol.modbus.pdanswers.WriteDataPDAnswer;

public class ModbusGenCommandRsp extends AcsiGenCommandRsp {

	@Override
	protected boolean visit() {
		if (pdAnswers == null)
			return false;
		
		if (pdAnswers.isEmpty()) {
			if (respStatus)
				return true;
			else
				return false;
		}
		
		WriteDataPDAnswer first = (WriteDataPDAnswer)(pdAnswers.get(0));
		if (first.getResult()) {
			respStatus = true;
			return true;
		}

		respStatus = false;
		return false;
	}
	
	public void setStatus(boolean status){
		this.respStatus = status;
	}
	
	
}
