/*
 * Topology info response that checks the reply rather than extracting it: visit succeeds only when
 * the next answer exists and carries a non-null neighbour list.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.NeighboursListPDAnswer;
import com.sap.iotservices.network.addressing.NwkAddress;

import java.util.ArrayList;

/**
 * Implementation of the AcsiTopologyInfoRsp object
 *
 */
public class WSNAPITopologyInfoRsp extends AcsiTopologyInfoRsp {

	/**
	 * Checks that the response carries a neighbour list
	 */

	public boolean visit(){	 
		if (pdAnswers == null)
			return false;
		// The cast assumes the answer came from the topology request, which always pairs its call
		// with a NeighboursListPDAnswer.
		NeighboursListPDAnswer answer = (NeighboursListPDAnswer) getNextPdAnswer();
		if (answer == null){
			LOGGER.error("TOPOLOGY_INFO response contains null NeighboursListPDAnswer");
			return false;
		}
		
		ArrayList<NwkAddress> neighbors = answer.getNeighbors();
		if(neighbors == null){
			LOGGER.error("TOPOLOGY_INFO response contains null neighbors");
			return false;
		}

		return true;
	}
}
