package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNRespResultChannel;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.queues.frames.Frame;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Outcome of a generic command: one command response frame to the core, carrying the request's
 * sequence number, the status and the payload the device answered.
 */
@JsonTypeName("GENERIC_COMMAND_RESPONSE")
public class AcsiGenCommandRsp extends WSNResponse {

	/**
	 * Whether the device carried the command out.
	 */
	protected boolean respStatus = false;

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiGenCommandRsp() {
		super(WSNRequestType.GENERIC_COMMAND);
	}

	/**
	 * @return the answer of the device sent with the status, empty when there is none
	 */
	protected String getPayload() {
		// The base returns an empty string rather than null, so the frame always gets a payload.
		return "";
	}

	@Override
	public WSNRespResultChannel getResultsChannel() {
		return WSNRespResultChannel.JMS;
	}

	@Override
	public boolean callCoreAPI() {
		// the result reaches the core as a frame
		return false;
	}

	@Override
	protected boolean visit() {
		return true;
	}

	/**
	 * The command response frame is the whole result, so no status frame is added to it.
	 */
	@Override
	public List<Frame> getFrames() {
		// Without a device there is no alternate id or protocol address to put in the frame, so no
		// frame at all.
		if (device == null || !getResultsChannel().isSendJMS()) {
			return null;
		}
		return createFrames();
	}

	@Override
	protected List<Frame> createFrames() {
		return commandResponseFrames(this, respStatus, getPayload());
	}

	/**
	 * One command response frame for the response: its explicit status code if set, else ok or
	 * not ok as given.
	 */
	static List<Frame> commandResponseFrames(WSNResponse rsp, boolean ok, String payload) {
		// An explicit status code wins: a response with a status code set keeps it even when ok is
		// true.
		statusCode status = rsp.getStatusCode() != null ? rsp.getStatusCode() : (ok ? statusCode.statusOk : statusCode.statusNotOk);
		// The protocol is looked up by the technology name in the gateway configuration.
		IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
		List<Frame> frames = new ArrayList<>();
		// The gateway id must parse as an int, or Integer.parseInt throws NumberFormatException
		// and no frame is built.
		frames.add(Services.getFrameParser().getCommandResponseFrame(rsp.getDevice().getAlternateId(),
				rsp.getDevice().getProtocolAddress(), rsp.getType().getResponseCode(), status, rsp.getSequenceReqNum(),
				Integer.parseInt(Services.getTopologyService().getGatewayId()), protocol, serviceTypeCode.doryService, payload));
		return frames;
	}
}
