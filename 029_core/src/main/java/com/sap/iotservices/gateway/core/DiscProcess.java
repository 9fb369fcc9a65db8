package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Discovery of one announced device: its sensors are asked for (LOGNODE_CONFIG), then its links
 * (TOPOLOGY_INFO). A step the protocol does not support is skipped. The process is complete once
 * both steps are answered, or as soon as an answer is erroneous.
 */
public class DiscProcess {

	private static final Logger LOGGER = LoggerFactory.getLogger(DiscProcess.class);

	private final Device device;

	private boolean logNodesDone = false;

	private boolean topologyDone = false;

	private boolean error = false;

	public DiscProcess(Device device) {
		this.device = device;
	}

	/**
	 * Sends the first step of the discovery.
	 */
	public void start() {
		LOGGER.info("Starting discovery of device {}", device.getAlternateId());
		// send gives false when the protocol has no such request. The step then counts as done.
		logNodesDone = !send(WSNRequestType.LOGNODE_CONFIG);
		// Topology is sent at once only when there is no sensor answer to wait for. Otherwise
		// manage sends it after that answer.
		if (logNodesDone) {
			topologyDone = !send(WSNRequestType.TOPOLOGY_INFO);
		}
	}

	/**
	 * Takes the answer to one of the steps.
	 *
	 * @param response the response of the device
	 * @param sendNextStep whether the next step is to be sent once the sensors are known
	 */
	public void manage(WSNResponse response, boolean sendNextStep) {
		if (response == null) {
			return;
		}
		// Any erroneous answer ends the discovery, and isComplete is true from then on.
		if (response.isError()) {
			LOGGER.error("Discovery of device {} failed on {}", device.getAlternateId(), response.getType());
			error = true;
			return;
		}
		if (response.getType() == WSNRequestType.LOGNODE_CONFIG) {
			logNodesDone = true;
			// With sendNextStep false, the topology step stays pending and isComplete stays false
			// until topology is answered.
			if (sendNextStep && !topologyDone) {
				topologyDone = !send(WSNRequestType.TOPOLOGY_INFO);
			}
		} else if (response.getType() == WSNRequestType.TOPOLOGY_INFO) {
			topologyDone = true;
		} else {
			// Responses of other types change no state.
			LOGGER.warn("Response {} is not part of the discovery of device {}", response.getType(), device.getAlternateId());
		}
	}

	public boolean isComplete() {
		// Also true on error, so check isError to tell a failure from a success.
		return error || (logNodesDone && topologyDone);
	}

	public boolean isError() {
		return error;
	}

	/**
	 * @return false when the protocol has no request of the type
	 */
	private boolean send(WSNRequestType type) {
		WSNRequest request = WSNRequest.getWSNRequest(type, device);
		if (request == null) {
			LOGGER.debug("No {} request for device {}: step skipped", type, device.getAlternateId());
			return false;
		}
		ACSIRequestManager.addRequest(request);
		return true;
	}
}
