/*
 * Counterpart of the raw data-report answer for already parsed measures: the constructor copies
 * the measures, getResponse wraps this answer alone in a new GenericParsedDataReport, and that
 * report's visit reads them back through getMeasures. Unlike the raw variant, it carries no data
 * type.
 */
package com.sap.iotservices.gateway.protocol.rest.generic.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParsedDataReportPDAnswer extends PDAnswer{
	
	private static final Logger LOG =  LoggerFactory
	.getLogger(ParsedDataReportPDAnswer.class);
	private ArrayList<WSNParsedMeasure> measures = new ArrayList<WSNParsedMeasure>();


	public ParsedDataReportPDAnswer(Device device, List<WSNParsedMeasure> measures) {
		super(device);
		// A null device leaves the measure list empty and the only-response flag unset; a real
		// device with a null measure list makes addAll throw.
		if(device == null){
			LOG.error("Node is null");
			return;
		}
		this.measures.addAll(measures);
		setOnlyResponse(true);
	}

	@Override
	public WSNResponse getResponse() {
		GenericParsedDataReport resp = new GenericParsedDataReport();
		resp.setDevice(device);
		LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();
		pdAnswers.add(this);
		resp.setPdAnswers(pdAnswers);
		return resp;
	}

	public ArrayList<WSNParsedMeasure> getMeasures() {
		return measures;
	}

}
