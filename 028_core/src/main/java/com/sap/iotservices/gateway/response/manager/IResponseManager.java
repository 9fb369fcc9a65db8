package com.sap.iotservices.gateway.response.manager;

import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.response.manager.beans.ResponseInfo;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Takes complete WSNResponses and carries out their results: the control plane calls, the
 * topology update and the frames to the core.
 */
public interface IResponseManager {

	/**
	 * Processes the response and returns when it is done.
	 */
	void process(WSNResponse response) throws InterruptedException, ExecutionException;

	/**
	 * Processes the response on another thread.
	 */
	CompletableFuture<ResponseInfo> processAsync(WSNResponse response);

	/**
	 * @return whether frames are sent to the core (true) or kept in the buffer
	 */
	boolean getChannelActive();

	/**
	 * false keeps frames in the buffer until this is set true again.
	 */
	void setChannelActive(boolean active);

	/**
	 * The strategy in use. A strategy that setRemotingStrategy rejects leaves this one in place.
	 */
	RemotingStrategy getRemotingStrategy();

	/**
	 * @return false when the strategy is not valid and was not applied
	 */
	boolean setRemotingStrategy(RemotingStrategy strategy);
}
