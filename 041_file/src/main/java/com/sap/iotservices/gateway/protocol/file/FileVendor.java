/*
 * Gives the FILE protocol the vendor hooks WSNVendor requires, all as constants: the
 * coordinator-configuration and network-start hooks report false, and every request, response and
 * vendor-specific PDAnswer or PDCall conversion returns null, since file handling goes through
 * FileMessage.visit instead.
 */
package com.sap.iotservices.gateway.protocol.file;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

/**
 * Class that define the FILE vendor management
 *
 */
public class FileVendor extends WSNVendor {

	/*-----------------------------------------------------------------------*/
	/* Functional Methods												     */
	/*-----------------------------------------------------------------------*/

	public boolean configCoordinator() {
		return false;
	}

	public WSNRequest getConfigCoordWSNRqst() {
		return null;
	}

	public WSNResponse getConfigCoordWSNRsp() {
		return null;
	}

	public WSNRequest getStartNwkRqst() {
		return null;
	}

	public WSNResponse getStartNwkRsp() {
		return null;
	}

	/**
	 * Returning null here means no vendor-specific form of an answer or call is built.
	 */
	public PDAnswer getVendorSpecificPDAnswer(PDAnswer pda) {
		return null;
	}

	public PDCall getVendorSpecificPDCall(WSNRequestType reqType, PDCall pdc) {
		return null;
	}

	public boolean startNetwork() {
		return false;
	}

}
