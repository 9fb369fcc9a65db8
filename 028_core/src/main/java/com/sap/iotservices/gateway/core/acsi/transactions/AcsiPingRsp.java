package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNRespResultChannel;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.queues.frames.Frame;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Outcome of a ping: one command response frame to the core telling whether the device answered.
 */
@JsonTypeName("PING_RESPONSE")
public class AcsiPingRsp extends WSNResponse {

	/**
	 * Whether the device answered.
	 */
	protected boolean respStatus = false;

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiPingRsp() {
		super(WSNRequestType.PING_RQST);
	}

	public boolean isRespStatus() {
		return respStatus;
	}

	@Override
	public WSNRespResultChannel getResultsChannel() {
		return WSNRespResultChannel.JMS;
	}

	@Override
	public boolean callCoreAPI() {
		// The control plane is never called; the frame carries the whole result.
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
		if (device == null || !getResultsChannel().isSendJMS()) {
			return null;
		}
		return createFrames();
	}

	@Override
	protected List<Frame> createFrames() {
		// Status ok when the device answered, unless an explicit status code is set; the payload
		// is always empty.
		return AcsiGenCommandRsp.commandResponseFrames(this, respStatus, "");
	}
}
