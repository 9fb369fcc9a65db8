package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPositionReport;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.DataReportPDAnswer;

import java.util.ArrayList;

/**
 * Implementation of the AcsiPositionReport object
 *
 */
public class WSNAPIDataReport extends  AcsiPositionReport{

	/**
	 * Extracts the position coordinates from the PDAnswers
	 */
	@Override
	protected boolean visit(){
		// Only the first answer is read, and peek leaves it in the queue.
		DataReportPDAnswer rp = (DataReportPDAnswer) pdAnswers.peek();
		if(rp == null)
			return false;
		ArrayList<Integer> measuredCoords = rp.getCoords();
		coordinates = new double[3];
		
		//fill up the coordinates
		for (int i =0; i<3; i++)
			coordinates[i] = measuredCoords.get(i);
		
		return true;
	}
}
