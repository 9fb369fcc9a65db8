package com.sap.iotservices.gateway.protocol.mqtt.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

/**
 * Maps request types to MQTT implementations. MQTT devices only publish, so no request is sent
 * to them; the responses are those of the bootup and of the device manager's device and sensor
 * changes. Other types return null.
 */
public class ImplAcsiFactory implements IAcsiRequestFactory {

	/**
	 * Always null, for every type and device: an MQTT device is never sent a request.
	 */
	@Override
	public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device) {
		return null;
	}

	@Override
	public WSNResponse getWSNResponse(WSNRequestType rqstType) {
		// Only PHYSNODE_CONFIG gets an MQTT class, whose visit always succeeds; the other types
		// use the core's generic transactions. A null rqstType throws NullPointerException at this
		// switch.
		switch (rqstType) {
		case WSNBOOTUP:
			return new DefaultBootupResponse();
		case PHYSNODE_CONFIG:
			return new MQTTPhysNodeRsp();
		case LOGNODE_CONFIG:
			return new AcsiLogNodeRsp();
		case TOPOLOGY_INFO:
			return new AcsiTopologyInfoRsp();
		case DATA_REPORT:
			return new AcsiDataReport();
		case DELETE_RQST:
			return new AcsiDeleteRsp();
		case DELETE_LOGNODE_RQST:
			return new AcsiDeleteLogNodeRsp();
		// Any type not listed above yields null, whatever request it answers.
		default:
			return null;
		}
	}

}
