package com.sap.iotservices.gateway.core;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataRqst;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.ObjectId;

import java.util.Collections;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Measures the round trip of a data request: the time from queueing the request to the data
 * report of the device, logged when the report arrives.
 */
public class LatencyCalculator implements Observer {

	private static final Logger LOGGER = LoggerFactory.getLogger(LatencyCalculator.class);

	private static final LatencyCalculator INSTANCE = new LatencyCalculator();

	/**
	 * Start time in ms of the pending measurement of each device.
	 */
	private final Map<String, Long> pending = new ConcurrentHashMap<>();

	private LatencyCalculator() {
	}

	public static LatencyCalculator get() {
		return INSTANCE;
	}

	/**
	 * Requests the value of one configuration of a node and starts the clock.
	 *
	 * @param nodeID the node, with the sensor as TSAP
	 * @param objId the configuration to read (its low id)
	 * @param parallelPort the trigger line of the measurement, only logged
	 * @return the ticket of the request, -1 when it cannot be sent
	 */
	public long issueCommand(NodeIdentifier nodeID, ObjectId objId, String parallelPort) {
		String deviceAddress = nodeID.getMACaddress().toString();
		GatewayDevice device = DoryStateManager.getTopologyService().getDevice(deviceAddress);
		if (device == null) {
			LOGGER.error("Latency test: device {} not found", deviceAddress);
			return -1;
		}
		WSNRequest req = WSNRequest.getWSNRequest(WSNRequestType.DATA_REPORT, device);
		if (!(req instanceof AcsiDataRqst)) {
			LOGGER.error("Latency test: no data request for device {}", deviceAddress);
			return -1;
		}
		AcsiDataRqst dataReq = (AcsiDataRqst) req;
		// Only the low part of the object id is requested, as the single object of the data
		// request.
		dataReq.setObjIds(Collections.singletonList(String.valueOf(objId.getLow())));
		if (nodeID.isTsapDefined()) {
			dataReq.setTsap(nodeID.getTSAP());
		}
		// Requests that fail their own input check are never queued and leave no pending
		// measurement.
		if (!dataReq.checkInput()) {
			return -1;
		}
		ACSIResponseManager responseManager = ACSIResponseManager.get();
		if (responseManager == null) {
			return -1;
		}
		// The calculator observes the response manager only once a measurement is actually
		// started.
		responseManager.addObserver(this);
		// The start time is taken before queueing, so the latency includes the wait in the request
		// queue. The key is the MAC string, so a second command to the same device before its
		// report replaces the first start time.
		pending.put(deviceAddress, System.currentTimeMillis());
		ACSIRequestManager.addRequest(dataReq);
		LOGGER.info("Latency test on {} (trigger {}) started with request {}", deviceAddress, parallelPort, dataReq.getSequenceNum());
		return dataReq.getSequenceNum();
	}

	@Override
	public void update(Observable o, Object arg) {
		// Other notifications, and reports without a device, are ignored.
		if (!(arg instanceof AcsiDataReport) || ((AcsiDataReport) arg).getDevice() == null) {
			return;
		}
		// The report is matched by the device's alternate id, which must equal the MAC string used
		// as the key in issueCommand.
		String deviceAddress = ((AcsiDataReport) arg).getDevice().getAlternateId();
		// remove times only the first report after a command; later reports from the device find
		// no entry and are not logged.
		Long start = pending.remove(deviceAddress);
		if (start != null) {
			LOGGER.info("Latency of device {}: {} ms", deviceAddress, System.currentTimeMillis() - start);
		}
	}
}
