/*
 * Holds the network addresses a device reports as its neighbours, either given at construction or
 * left as an empty list when built from the originating call.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.network.addressing.NwkAddress;

import java.util.ArrayList;

public class NeighboursListPDAnswer extends PDAnswer {
	
	private ArrayList<NwkAddress> neighbors = new ArrayList<>();

	/**
	 * CONSTRUCTOR
	 * @param device
	 * @param neighbors
	 */
	public NeighboursListPDAnswer(Device device, ArrayList<NwkAddress> neighbors) {
		super(device);
		// Replaces the default empty list with the caller's own list; passing null makes
		// getNeighbors return null.
		this.neighbors = neighbors;
	}

	/**
	 * CONSTRUCTOR
	 * @param device
	 * @param relatedCall
	 */
	public NeighboursListPDAnswer(Device device, PDCall relatedCall) {
		super(device, relatedCall);
	}

	/**
	 * Get the neighbor list
	 * @return
	 */
	public ArrayList<NwkAddress> getNeighbors() {
		return this.neighbors;
	}
}
