package com.sap.iotservices.gateway.core.interfaces;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;

/**
 * Vendor specific network management: network start, coordinator configuration and the vendor
 * flavour of the generic PD calls and answers.
 */
public abstract class WSNVendor {

	/**
	 * Reports whether the network started.
	 */
	public abstract boolean startNetwork();

	/**
	 * The request and response of the network start exchange. getConfigCoordWSNRqst and
	 * getConfigCoordWSNRsp pair the same way for configCoordinator.
	 */
	public abstract WSNRequest getStartNwkRqst();

	public abstract WSNResponse getStartNwkRsp();

	public abstract boolean configCoordinator();

	public abstract WSNRequest getConfigCoordWSNRqst();

	public abstract WSNResponse getConfigCoordWSNRsp();

	/**
	 * @return the call to send in place of baseCall for a request of the given type
	 */
	public abstract PDCall getVendorSpecificPDCall(WSNRequestType reqType, PDCall baseCall);

	/**
	 * @return the answer to expect in place of baseAnswer
	 */
	public abstract PDAnswer getVendorSpecificPDAnswer(PDAnswer baseAnswer);
}
