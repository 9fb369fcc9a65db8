/*
 * Holds already-parsed measures for one device. getResponse wraps this single answer in a new
 * FileParsedDataReport bound to that device.
 */
package com.sap.iotservices.gateway.protocol.file.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.protocol.file.acsiimpl.FileParsedDataReport;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParsedDataReportPDAnswer extends PDAnswer {
	/** The log. */
	private static final Logger LOG = LoggerFactory
			.getLogger(ParsedDataReportPDAnswer.class);

	/** The measures. */
	private ArrayList<WSNParsedMeasure> measures = new ArrayList<WSNParsedMeasure>();

	public ParsedDataReportPDAnswer(Device node, List<WSNParsedMeasure> measure) {
		super(node);
		// super(node) has already run; with a null node, the measures stay empty and only-response
		// is left unset.
		if (node == null) {
			LOG.error("Node is null");
			return;
		}
		// Entries are copied into this answer's own list; a null list argument throws
		// NullPointerException.
		measures.addAll(measure);
		this.setOnlyResponse(true);
	}

	@Override
	public WSNResponse getResponse() {
		FileParsedDataReport resp = new FileParsedDataReport();
		resp.setDevice(this.device);

		LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();
		pdAnswers.add(this);
		resp.setPdAnswers(pdAnswers);

		return resp;
	}

	/**
	 * Returns the internal list itself, so callers can modify it.
	 */
	public ArrayList<WSNParsedMeasure> getMeasures() {
		return measures;
	}

}
