/*
 * Wraps a device's coordinate report as a process data answer and turns it into a WSN-API data
 * report response. The coordinate constructor accepts exactly three values and marks the answer as
 * a standalone response. getResponse packs this one answer, with its device, into a new
 * WSNAPIDataReport.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl.WSNAPIDataReport;

import java.util.ArrayList;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataReportPDAnswer extends PDAnswer {

	final static Logger LOG = LoggerFactory
			.getLogger(DataReportPDAnswer.class);
	
	private ArrayList<Integer> coordinates;
	
	/**
	 * CONSTRUCTOR
	 * @param device
	 * @param relatedCall
	 */
	public DataReportPDAnswer(Device device, PDCall relatedCall) {
		// The related call is passed to the superclass, as for the other answer types.
		super(device, relatedCall);
	}

	/**
	 * CONSTRUCTOR
	 * @param device
	 * @param coordinates
	 */
	public DataReportPDAnswer(Device device, ArrayList<Integer> coordinates) {
		super(device);
		// A null list or any size other than three leaves coordinates null and the only-response
		// flag unset; a list of size 3 is stored as passed, not copied.
		if (coordinates != null && coordinates.size() == 3) {
			this.coordinates = coordinates;
			this.setOnlyResponse(true);
		}
		else {
			LOG.error("3 Coordinates are needed");
		}
	}
	
	/**
	 * @see com.sap.iotservices.gateway.core.acsi.PDAnswer#getResponse()
	 */
	@Override
	public WSNResponse getResponse() {
		// Each call builds a fresh response whose answer list holds just this object.
		WSNAPIDataReport resp = new WSNAPIDataReport();
		resp.setDevice(this.device);		
		LinkedList<PDAnswer> pdAnswers = new LinkedList<>();
		pdAnswers.add(this);
		resp.setPdAnswers(pdAnswers);
		return resp;
	}
	
	/**
	 * Get the coordinates
	 * @return
	 */
	public ArrayList<Integer> getCoords() {
		return this.coordinates;
	}

}
