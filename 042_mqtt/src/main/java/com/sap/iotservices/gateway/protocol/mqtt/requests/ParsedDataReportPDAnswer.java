package com.sap.iotservices.gateway.protocol.mqtt.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.ArrayList;
import java.util.List;

/**
 * The measures parsed from one MQTT message; its response is a data report that already holds
 * them, so it is not visited.
 */
public class ParsedDataReportPDAnswer extends PDAnswer {

	private final List<WSNMeasure> measures = new ArrayList<>();

	public ParsedDataReportPDAnswer(Device device, List<WSNParsedMeasure> measures) {
		super(device);
		// The measures are copied, so later changes to the caller's list do not reach this answer;
		// a null list throws here.
		this.measures.addAll(measures);
		setOnlyResponse(true);
	}

	@Override
	public WSNResponse getResponse() {
		AcsiDataReport resp = new AcsiDataReport();
		resp.setDevice(device);
		// Each call builds a new report with its own copy of the list, so two calls give two
		// independent reports.
		resp.setMeasures(new ArrayList<>(measures));
		resp.setToBeVisited(false);
		return resp;
	}

}
