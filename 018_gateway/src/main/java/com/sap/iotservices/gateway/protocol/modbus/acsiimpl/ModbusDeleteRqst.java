/*
 * Handles device deletion without any device traffic: it sends no calls and answers directly with
 * a delete response.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst;

import java.util.LinkedList;

public class ModbusDeleteRqst extends AcsiDeleteRqst {

	public ModbusDeleteRqst(Device device) {
		super(device);
		// Set so the request is handled as a direct response; splitIntoPDCalls accordingly returns
		// null and sends nothing.
		directResponse = true;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst#splitIntoPDCalls()
	 */
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		//We don't send PDCalls
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst#getDirectResponse()
	 */
	public WSNResponse getDirectResponse() {
		// The response carries the device and force-delete flag held by this request.
		WSNResponse resp = new ModbusDeleteRsp();
		((ModbusDeleteRsp) resp).setDevice(device);
		((ModbusDeleteRsp) resp).setForceDelete(forceDelete);
		return resp;
	}
}
