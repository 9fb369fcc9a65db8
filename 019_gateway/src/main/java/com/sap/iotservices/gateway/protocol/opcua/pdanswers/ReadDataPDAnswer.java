/*
 * Turns one value read from an OPC UA node into a gateway measure and wraps it as a data-report
 * response. The constructor chooses a gateway data type from the runtime class of the content. It
 * then builds a single-value WSNParsedMeasure for the device and sensor and stores it in the
 * measure list. getResponse packages this answer into a DATA_REPORT response, and getMeasures
 * gives the reader the stored measure.
 */
package com.sap.iotservices.gateway.protocol.opcua.pdanswers;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.milo.opcua.stack.core.types.builtin.DateTime;
import org.eclipse.milo.opcua.stack.core.types.builtin.LocalizedText;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UByte;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UInteger;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UShort;

public class ReadDataPDAnswer extends PDAnswer {

	/**
	 * Holds at most one measure. It stays empty when an address is missing or the content is null.
	 */
	private ArrayList<WSNMeasure> measures;
	
	public ReadDataPDAnswer(Object content, Device device, String sensorAddress, String configAddress) {
		super(device);
		measures = new ArrayList<WSNMeasure>();
		// This flag is set before the early returns, so even an answer with no measure is marked
		// response-only.
		setOnlyResponse(true);
		// In this case and for null content, no measure is added, and getMeasures returns an empty
		// list rather than null.
		if (sensorAddress == null || configAddress == null) {
			LOGGER.info("Empty input parameters");
			return;
		}
		if (content == null) {
			return;
		}
		// The default sensor type id must be a decimal string. Anything else makes parseInt throw
		// NumberFormatException out of the constructor.
		int profileID = Integer.parseInt(ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId());
		ArrayList<Value<?>> valueList = new ArrayList<Value<?>>();
		Value<?> value;
		String type;
		// Arrays are tested before any other type. Any class not matched below falls through to
		// the "other" branch, which uses its toString.
		if (content.getClass().isArray()) {
			type = "array";
			Object[] tmp = (Object[]) content; 
			String str;
			// Example: {1,2,3} becomes "[1,2,3]" and {7} becomes "[7]". An empty array gives an
			// empty string, not "[]".
			if (tmp == null || tmp.length == 0) {
				str = "";
			} else if (tmp.length == 1) {
				str = "[" + tmp[0].toString() + "]";
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("[" + tmp[0].toString());
				// The loop covers only the middle elements, because the first and last ones carry
				// the brackets and are appended outside it.
				for (int i = 1; i < tmp.length - 1; i++) {
					sb.append("," + tmp[i].toString());
				}
				sb.append("," + tmp[tmp.length - 1].toString() + "]");
				str = sb.toString();
			}
			value = new Value<String>(str, type, WSNdataType.UNICODEStr);
		} else if (content instanceof Integer) {
			type = "integer";
			int tmp = (Integer) content;
			value = new Value<Integer>(tmp, type, WSNdataType.INT32);
		} else if (content instanceof Double) {
			type = "double";
			double tmp = (Double) content;
			value = new Value<Double>(tmp, type, WSNdataType.Double_prec);
		} else if (content instanceof Float) {
			type = "float";
			float tmp = (Float) content;
			value = new Value<Float>(tmp, type, WSNdataType.Single_prec);
		} else if (content instanceof UInteger) {
			type = "uint";
			UInteger tmp = (UInteger) content;
			// The value is widened to long so that values above Integer.MAX_VALUE, such as
			// 3000000000, stay positive.
			value = new Value<Long>(tmp.longValue(), type, WSNdataType.UINT32);
		} else if (content instanceof UByte) {
			type = "ubyte";
			UByte ub = (UByte) content;
			// shortValue keeps the full unsigned range, so 200 stays 200; intValue below does the same,
			// keeping 40000 positive.
			value = new Value<Short>(ub.shortValue(), type, WSNdataType.UINT8);
		} else if (content instanceof UShort) {
			type = "ushort";
			UShort us = (UShort) content;
			value = new Value<Integer>(us.intValue(), type, WSNdataType.UINT16);
		} else if (content instanceof LocalizedText) {
			type = "locText";
			LocalizedText lt = (LocalizedText) content;
			String tmp = lt.getText();
			// A LocalizedText with no text becomes an empty string rather than null.
			if (tmp == null) {
				tmp = "";
			}
			value = new Value<String>(tmp, type, WSNdataType.UNICODEStr);
		} else if (content instanceof DateTime) {
			type = "dateTime";
			DateTime dt = (DateTime) content;
			// Stores the timestamp's Java-time value as a long.
			value = new Value<Long>(dt.getJavaTime(), type, WSNdataType.UINT32);
		} else if (content instanceof Boolean) {
			type = "boolean";
			boolean bVal = (Boolean) content;
			value = new Value<Boolean>(bVal, type, WSNdataType.BOOLEAN);
		} else if (content instanceof NodeId) {
			type = "nodeId";
			NodeId nid = (NodeId) content;
			// The node id is sent as the string from its toString.
			value = new Value<String>(nid.toString(), type, WSNdataType.UNICODEStr);
		} else if (content instanceof String) {
			type = "string";

			value = new Value<String>((String) content, type,
					WSNdataType.UNICODEStr);
		} else {
			type = "other";
			String str = content.toString();
			value = new Value<String>(str, type, WSNdataType.UNICODEStr);
		}
		valueList.add(value);

		// The measure is keyed by the device's alternate id plus the sensor and config addresses,
		// and its timestamp is the moment of construction.
		WSNMeasure measure = new WSNParsedMeasure(device.getAlternateId(), sensorAddress, profileID, configAddress, valueList, new Date());
		LOGGER.debug("measure created. Type: {}", content.getClass());
		measures.add(measure);
	}

	@Override
	public WSNResponse getResponse() {
		// Each call builds a new response that holds only this answer, so the measures travel
		// inside it.
		WSNResponse resp = WSNResponse.getWSNResponse(WSNRequestType.DATA_REPORT);
		resp.setDevice(device);
		LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();
		pdAnswers.add(this);
		resp.setPdAnswers(pdAnswers);
		return resp;
	}
	
	/**
	 * Returns the internal list itself, so a caller's changes alter this answer's measures.
	 */
	public List<WSNMeasure> getMeasures() {
		return measures;
	}

}
