/*
 * Wraps a device's parsed measures as a response-only PD answer. getResponse packs this answer as
 * the sole entry of a new CoapParsedDataReport, through which consumers reach the measures via
 * getMeasures.
 */
package com.sap.iotservices.gateway.protocol.coap.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.protocol.coap.acsiimpl.CoapParsedDataReport;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParsedDataReportPDAnswer extends PDAnswer {

  private static final Logger LOG = LoggerFactory.getLogger(ParsedDataReportPDAnswer.class);
  private ArrayList<WSNParsedMeasure> measures = new ArrayList<WSNParsedMeasure>();

  public ParsedDataReportPDAnswer(Device device, List<WSNParsedMeasure> measures) {
    super(device);
    // With a null device the constructor returns early, leaving the measure list empty and the
    // only-response flag unset.
    if (device == null) {
      LOG.error("Node is null");
      return;
    }
    // Copies the elements into this object's own list, so later changes to the caller's list do
    // not show here.
    this.measures.addAll(measures);
    setOnlyResponse(true);
  }

  @Override
  public WSNResponse getResponse() {
    // Each call builds a fresh report.
    CoapParsedDataReport resp = new CoapParsedDataReport();
    resp.setDevice(device);
    LinkedList<PDAnswer> pdAnswers = new LinkedList<>();
    pdAnswers.add(this);
    resp.setPdAnswers(pdAnswers);
    return resp;
  }

  public ArrayList<WSNParsedMeasure> getMeasures() {
    return measures;
  }

}
