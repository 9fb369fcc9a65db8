package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.DataAttDiscoverPDAnswer;

/**
 * Implementation of the AcsiLogNodeRsp object
 *
 */
public class WSNAPILogNodeRsp extends AcsiLogNodeRsp {

	/**
	 * Checks that the response carries the data attributes discovered on the device
	 */
	@Override
	protected boolean visit() {
		// With no answers at all the visit fails before any cast.
		if (pdAnswers == null)
			return false;
		// Only the next answer is checked; any other answer type makes this cast throw
		// ClassCastException.
		DataAttDiscoverPDAnswer answer = (DataAttDiscoverPDAnswer) getNextPdAnswer();
		if (answer == null || answer.getAttrib() == null) {
			LOGGER.error("LOGNODE_CONFIG response contains no data attributes");
			return false;
		}
		return true;
	}
}
