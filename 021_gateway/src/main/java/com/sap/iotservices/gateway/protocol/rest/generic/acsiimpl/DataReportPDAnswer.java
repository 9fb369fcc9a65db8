/*
 * Wraps the raw measures reported by one device as a PDAnswer that is itself a complete response.
 * getResponse packs this answer into a new GenericParsedDataReport whose answer queue holds only
 * this object, and that report's visit later copies the measures back out. setDataType has to be
 * called before getResponse for the report to carry a data type.
 */
package com.sap.iotservices.gateway.protocol.rest.generic.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.network.node.data.WSNMeasure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataReportPDAnswer extends PDAnswer
{
	private static final Logger LOG =  LoggerFactory
	.getLogger(DataReportPDAnswer.class);
	/**
	 * Filled once by the constructor; getMeasures returns this same list, so changes made through
	 * it show up in later reports.
	 */
	private ArrayList<WSNMeasure> measures = new ArrayList<WSNMeasure>();
	private dataTypeCode dataType;

	public DataReportPDAnswer(Device device, List<WSNMeasure> measures)
	{
		super(device);
		// With a null device the object keeps an empty measure list and the only-response flag
		// stays unset.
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
		resp.setDataType(dataType);
		resp.setDevice(device);
		LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();
		pdAnswers.add(this);
		resp.setPdAnswers(pdAnswers);
		return resp;
	}
	
	public ArrayList<WSNMeasure> getMeasures() {
		return measures;
	}

	public dataTypeCode getDataType() {
		return dataType;
	}

	public void setDataType(dataTypeCode dataType) {
		this.dataType = dataType;
	}

}
