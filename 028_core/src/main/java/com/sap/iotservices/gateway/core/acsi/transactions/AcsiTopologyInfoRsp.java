/*
 * Carries the links a topology answer reported and feeds them to the core and to the local
 * topology. callCoreAPI drops links that fail the topology's isValid check and registers the rest
 * with the control plane under the gateway id, keeping the saved copies in linksFromAPI.
 * updateWSNState then adds either those copies or the raw links, depending on syncCore. When
 * syncCore is set and callCoreAPI has not run, linksFromAPI is empty and nothing is added.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayLink;
import com.sap.iotservices.queues.frames.Frame;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Topology response: the links between devices. callCoreAPI registers the valid links with the
 * control plane, updateWSNState adds them to the local topology.
 */
@JsonTypeName("TOPOLOGY_RESPONSE")
public class AcsiTopologyInfoRsp extends WSNResponse {

	protected List<Link> links = new ArrayList<>();

	/**
	 * The links as the control plane saved them.
	 */
	protected List<Link> linksFromAPI = new ArrayList<>();

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiTopologyInfoRsp() {
		super(WSNRequestType.TOPOLOGY_INFO);
	}

	public void setLinks(List<Link> links) {
		// Null becomes an empty list, so both steps can iterate without a null check. A non-null
		// list is stored as given.
		this.links = links == null ? new ArrayList<>() : links;
	}

	@Override
	public boolean callCoreAPI() {
		IControlPlane api = Services.getControlPlaneService();
		if (api == null) {
			return false;
		}
		IGatewayTopologyInternal topology = Services.getTopologyService();
		// A non-numeric gateway id makes parseInt throw before any link is handled.
		int networkId = Integer.parseInt(topology.getGatewayId());
		for (Link link : links) {
			if (!topology.isValid(new GatewayLink(link))) {
				LOGGER.error("Invalid link between {} and {}", link.getParentDeviceAlternateId(), link.getChildDeviceAlternateId());
				continue;
			}
			// A null result counts as a failed registration: the link is logged and left out of
			// linksFromAPI.
			Link registered = api.registerLink(networkId, link);
			if (registered != null) {
				linksFromAPI.add(registered);
			} else {
				LOGGER.error("Cannot register link between {} and {}", link.getParentDeviceAlternateId(), link.getChildDeviceAlternateId());
			}
		}
		// Returns true even if no link was valid or registered.
		return true;
	}

	@Override
	protected List<Frame> createFrames() {
		return null;
	}

	@Override
	protected boolean visit() {
		return true;
	}

	@Override
	public void updateWSNState() {
		if (isError()) {
			LOGGER.error("Cannot add links: response is erroneous.");
			return;
		}
		IGatewayTopologyInternal topology = Services.getTopologyService();
		// With syncCore set, only links the control plane returned are added, and the validity
		// check runs again on whichever list is used.
		for (Link link : syncCore ? linksFromAPI : links) {
			GatewayLink gatewayLink = new GatewayLink(link);
			if (topology.isValid(gatewayLink)) {
				topology.addLink(gatewayLink);
			}
		}
	}
}
