package com.sap.iotservices.gateway.core;

import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;

import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the call at the head of a request to the gateway media. The request's timer runs it
 * every timeout of the call: each run sends the call again, until its answer removes it from the
 * request or its retries are used up; then the transaction ends with a timeout.
 */
public class SendCallsTask extends TimerTask {

	private static final Logger LOGGER = LoggerFactory.getLogger(SendCallsTask.class);

	private final WSNRequest request;

	private PDCall call;

	private int sent = 0;

	public SendCallsTask(WSNRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		PDCall head = request.peekPdCall();
		if (head == null || !head.isSendable()) {
			// the call has been answered or given up
			cancel();
			return;
		}
		// A new head call means the previous one was answered, so the send count starts again.
		if (head != call) {
			call = head;
			sent = 0;
		}
		// The first send is not a retry: with maxRetries 2 the call is sent 3 times, and the
		// fourth run times out.
		if (sent > call.getMaxRetries()) {
			LOGGER.error("No answer to {} after {} sends: request {} timed out", call, sent, request.getKey());
			// Marking the call unsendable makes any later run of this task cancel at the head
			// check.
			call.setSendable(false);
			cancel();
			ACSIResponseManager manager = ACSIResponseManager.get();
			if (manager != null) {
				manager.notifyError(request.getKey(), statusCode.timeout);
			}
			return;
		}
		GatewayMediaComm media = GatewayMediaComm.get();
		// Without a media nothing is sent and the count is not increased, so retries are not used
		// up while the media is missing.
		if (media == null) {
			LOGGER.error("No gateway media: cannot send {}", call);
			return;
		}
		sent++;
		LOGGER.debug("Sending {} of request {} (send {})", call, request.getKey(), sent);
		media.write(call);
	}
}
