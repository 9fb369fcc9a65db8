/*
 * Builds the request and response objects of a test protocol whose devices answer inside the
 * process. getWSNRequest maps six request types to request classes and getWSNResponse maps ten
 * types to response classes; any other type gives null. Data and ping requests register a
 * DirectCall whose PDAnswer exists from the start, and the matching responses read the head of
 * pdAnswers in visit. Command, reporting and delete requests set directResponse and build their
 * response in getDirectResponse from the request's own fields.
 */
package com.sap.iotservices.gateway.protocol.coretest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Requests and responses of the test protocol. Its devices answer at once: the data of a sensor
 * is the value 21.5, a ping is answered, a command is carried out.
 */
public class ImplAcsiFactory implements IAcsiRequestFactory {

	/**
	 * Only six request types have a request class here; any other type, including response-only
	 * ones such as WSNBOOTUP or TOPOLOGY_INFO, yields null.
	 */
	@Override
	public WSNRequest getWSNRequest(WSNRequestType type, Device device) {
		switch (type) {
		case DATA_REPORT: return new DataRqst(device);
		case PING_RQST: return new PingRqst(device);
		case GENERIC_COMMAND: return new GenCommandRqst(device);
		case SET_REP_RQST: return new SetReportingRqst(device);
		case DELETE_RQST: return new DeleteRqst(device);
		case DELETE_LOGNODE_RQST: return new DeleteLogNodeRqst(device);
		default: return null;
		}
	}

	/**
	 * TOPOLOGY_INFO and GENERIC_COMMAND get the library response classes unchanged, and bootup
	 * gets the default response; unlisted types yield null.
	 */
	@Override
	public WSNResponse getWSNResponse(WSNRequestType type) {
		switch (type) {
		case WSNBOOTUP: return new DefaultBootupResponse();
		case PHYSNODE_CONFIG: return new PhysNodeRsp();
		case LOGNODE_CONFIG: return new LogNodeRsp();
		case TOPOLOGY_INFO: return new AcsiTopologyInfoRsp();
		case DATA_REPORT: return new DataReport();
		case PING_RQST: return new PingRsp();
		case GENERIC_COMMAND: return new AcsiGenCommandRsp();
		case SET_REP_RQST: return new SetReportingRsp();
		case DELETE_RQST: return new DeleteRsp();
		case DELETE_LOGNODE_RQST: return new DeleteLogNodeRsp();
		default: return null;
		}
	}

	/**
	 * Node configuration responses read nothing and report success for whatever they receive.
	 */
	public static class PhysNodeRsp extends AcsiPhysNodeRsp {
		@Override
		protected boolean visit() {
			return true;
		}
	}

	public static class LogNodeRsp extends AcsiLogNodeRsp {
		@Override
		protected boolean visit() {
			return true;
		}
	}

	/** A call answered by the device itself through the API media. */
	public static class DirectCall extends PDCall {
		private final PDAnswer answer;

		DirectCall(Device device, PDAnswer answer) {
			super(device);
			this.answer = answer;
			// Links the answer back to this call, so call and answer refer to each other.
			answer.setRelatedCall(this);
		}

		@Override
		public PDAnswer getDirectAnswer() {
			return answer;
		}

		/**
		 * Carries no bytes: the test vendor's send returns this content, so sending a DirectCall
		 * yields null.
		 */
		@Override
		public byte[] getContent() {
			return null;
		}
	}

	public static class DataAnswer extends PDAnswer {
		/**
		 * The measures handed to DataReport; null in the answer that splitIntoPDCalls returns.
		 */
		final List<WSNMeasure> measures;

		DataAnswer(Device device, List<WSNMeasure> measures) {
			super(device);
			this.measures = measures;
		}
	}

	public static class DataRqst extends AcsiDataRqst {
		DataRqst(Device device) {
			super(device);
		}

		@Override
		public LinkedList<PDAnswer> splitIntoPDCalls() {
			List<Value<?>> values = Collections.singletonList(new Value<>(21.5, "C", WSNdataType.Double_prec));
			// The measure is addressed to the device's alternate id and the request's tsap; with
			// no object ids it goes to object "1", with ids ["3", "4"] to "3".
			WSNMeasure measure = new WSNParsedMeasure(device.getAlternateId(), tsap.toString(), 0, objIds.isEmpty() ? "1" : objIds.get(0), values, new Date());
			DataAnswer answer = new DataAnswer(device, Collections.singletonList(measure));
			// The real measure travels in the DirectCall's answer, while the returned list holds a
			// separate DataAnswer with null measures.
			addPdCall(new DirectCall(device, answer));
			return new LinkedList<>(Collections.singletonList(new DataAnswer(device, null)));
		}
	}

	public static class DataReport extends AcsiDataReport {
		@Override
		protected boolean visit() {
			// The head of pdAnswers must be a DataAnswer with a non-null measure list: another
			// answer type fails the cast, and addAll on a null list throws NullPointerException.
			measures.addAll(((DataAnswer) pdAnswers.peek()).measures);
			return true;
		}
	}

	public static class PingAnswer extends PDAnswer {
		PingAnswer(Device device) {
			super(device);
		}
	}

	public static class PingRqst extends AcsiPingRqst {
		PingRqst(Device device) {
			super(device);
		}

		@Override
		public LinkedList<PDAnswer> splitIntoPDCalls() {
			// As with data, the answer registered with the call and the answer returned are two
			// separate objects.
			addPdCall(new DirectCall(device, new PingAnswer(device)));
			return new LinkedList<>(Collections.singletonList(new PingAnswer(device)));
		}
	}

	public static class PingRsp extends AcsiPingRsp {
		@Override
		protected boolean visit() {
			// Success depends only on whether pdAnswers has a head; a null head gives a failed
			// ping.
			respStatus = pdAnswers.peek() != null;
			return true;
		}
	}

	public static class GenCommandRqst extends AcsiGenCommandRqst {
		GenCommandRqst(Device device) {
			super(device);
			// With directResponse set, the response comes from getDirectResponse, and
			// splitIntoPDCalls returns null without creating any calls.
			directResponse = true;
		}

		@Override
		public WSNResponse getDirectResponse() {
			// The raw value parameter becomes the payload unchanged, and the response is always
			// marked successful.
			GenCommandRsp rsp = new GenCommandRsp(getRawParamString("value"));
			rsp.setDevice(device);
			return rsp;
		}

		@Override
		public LinkedList<PDAnswer> splitIntoPDCalls() {
			return null;
		}
	}

	public static class GenCommandRsp extends AcsiGenCommandRsp {
		private final String payload;

		GenCommandRsp(String payload) {
			this.payload = payload;
			respStatus = true;
		}

		@Override
		protected String getPayload() {
			return payload;
		}
	}

	public static class SetReportingRqst extends AcsiSetReportingRqst {
		SetReportingRqst(Device device) {
			super(device);
			directResponse = true;
		}

		@Override
		public WSNResponse getDirectResponse() {
			SetReportingRsp rsp = new SetReportingRsp();
			rsp.setDevice(device);
			// One reporting time per sensor, keyed by its alternate id: sensors a and b with
			// cycles 10 and 60 give two entries, a→10 and b→60.
			for (Sensor sensor : getSensors()) {
				rsp.addReportingTime(sensor.getAlternateId(), sensor.getDataReportCycle());
			}
			return rsp;
		}

		@Override
		public LinkedList<PDAnswer> splitIntoPDCalls() {
			return null;
		}
	}

	public static class SetReportingRsp extends AcsiSetReportingRsp {
		SetReportingRsp() {
			respStatus = true;
		}
	}

	public static class DeleteRqst extends AcsiDeleteRqst {
		DeleteRqst(Device device) {
			super(device);
			directResponse = true;
		}

		@Override
		public WSNResponse getDirectResponse() {
			DeleteRsp rsp = new DeleteRsp();
			rsp.setDevice(device);
			// The request's force flag is copied to the response.
			rsp.setForceDelete(forceDelete);
			return rsp;
		}

		@Override
		public LinkedList<PDAnswer> splitIntoPDCalls() {
			return null;
		}
	}

	public static class DeleteRsp extends AcsiDeleteRsp {
		@Override
		protected boolean visit() {
			// Deletion responses report success without reading any answer.
			respStatus = true;
			return true;
		}
	}

	public static class DeleteLogNodeRqst extends AcsiDeleteLogNodeRqst {
		DeleteLogNodeRqst(Device device) {
			this.device = device;
			directResponse = true;
		}

		@Override
		public WSNResponse getDirectResponse() {
			DeleteLogNodeRsp rsp = new DeleteLogNodeRsp();
			rsp.setDevice(device);
			rsp.setForceDelete(forceDelete);
			// The response names the single sensor being deleted by its alternate id.
			rsp.addSensorAddress(getSensor().getAlternateId());
			return rsp;
		}

		@Override
		public LinkedList<PDAnswer> splitIntoPDCalls() {
			return null;
		}
	}

	public static class DeleteLogNodeRsp extends AcsiDeleteLogNodeRsp {
		@Override
		protected boolean visit() {
			respStatus = true;
			return true;
		}
	}
}
