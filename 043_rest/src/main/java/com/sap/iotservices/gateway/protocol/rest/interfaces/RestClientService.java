/*
 * Declares the operations a REST client service exposes to the gateway: setup steps without
 * arguments, network and node configuration, a device command that returns a
 * ClientRESTGenCommandRsp, and handling of WSNRequest and WSNResponse objects.
 */
package com.sap.iotservices.gateway.protocol.rest.interfaces;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTGenCommandRsp;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.network.addressing.NodeIdentifier;

import java.util.LinkedList;

public interface RestClientService {

	public void initialize();
	
	public void loadEndPoint();
	
	public boolean publishCallbackServer();
	
	public void getNodes();
	
	public void configureNetwork();

	public void configureNode(NodeIdentifier nodeID);

	public void configureNodes();

	public ClientRESTGenCommandRsp genericCommand(Device dev, String command, GenCmdManager service);

	public void startCallback();

	/**
	 * Gives a boolean verdict on a request before it is handled.
	 */
	public boolean checkInput(WSNRequest request);

	public boolean hasDirectResponse(WSNRequest request);

	/**
	 * Turns one WSNRequest into a LinkedList of PDAnswer values, so one request can yield several
	 * answers.
	 */
	public LinkedList<PDAnswer> splitIntoPDCalls(WSNRequest request);

	public boolean visit(WSNResponse response);

	public void initComplete();

	public boolean isDelayedEnqueueing(WSNRequest request);

}
