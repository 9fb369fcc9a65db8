/*
 * Plugs Modbus into the gateway's vendor interface as a network that needs no start-up or
 * coordinator setup and offers no vendor-specific call or answer translation. Network start
 * reports success without any request, coordinator configuration reports failure, and the request,
 * response and translation hooks return null.
 */
package com.sap.iotservices.gateway.protocol.modbus;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSNModbus extends WSNVendor {
	
	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(WSNModbus.class);
	
	/**
	 * Instantiates a new WSNModbus.
	 */
	public WSNModbus() { }
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#startNetwork()
	 */
	public boolean startNetwork() {
		// Reports success without contacting anything, since getStartNwkRqst and getStartNwkRsp
		// supply no transaction.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#getStartNwkRqst()
	 */
	public WSNRequest getStartNwkRqst() {
		//No startNwk() 
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#getStartNwkRsp()
	 */
	public WSNResponse getStartNwkRsp() {
		//No startNwk() 
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#getVendorSpecificPDCall(com.sap.iotservices.gateway.core.acsi.WSNRequestType, com.sap.iotservices.gateway.core.acsi.PDCall)
	 */
	public PDCall getVendorSpecificPDCall(WSNRequestType reqType, PDCall baseCall) {
		
		// Checked first so a null base call is logged as such rather than as an unsupported type.
		if (baseCall == null) {
			LOGGER.error("Null base call");
			return null;
		}
		
		// Only a default branch exists, so every non-null request type is logged as unsupported
		// and yields null; a null reqType makes the enum switch throw NullPointerException.
		switch(reqType) {
		default:
			LOGGER.error("WSNRequest type not supported");
			return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#getVendorSpecificPDAnswer(com.sap.iotservices.gateway.core.acsi.PDAnswer)
	 */
	public PDAnswer getVendorSpecificPDAnswer(PDAnswer pdAnswer) {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#configCoordinator()
	 */
	public boolean configCoordinator() {
		// Returns false while the getters below supply no request or response for coordinator
		// configuration.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#getConfigCoordWSNRqst()
	 */
	public WSNRequest getConfigCoordWSNRqst() {
		//No configCoord() 
		return null;
	}

	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.WSNVendor#getConfigCoordWSNRsp()
	 */
	public WSNResponse getConfigCoordWSNRsp() {
		//No configCoord() 
		return null;
	}
}
