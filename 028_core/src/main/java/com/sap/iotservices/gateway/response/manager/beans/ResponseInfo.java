package com.sap.iotservices.gateway.response.manager.beans;

import com.sap.iotservices.gateway.core.acsi.WSNResponse;

/**
 * Outcome of the processing of a WSNResponse by the response manager.
 */
public class ResponseInfo {

	private final WSNResponse response;

	/**
	 * true when processing failed. The response is kept either way.
	 */
	private final boolean error;

	public ResponseInfo(WSNResponse response, boolean error) {
		this.response = response;
		this.error = error;
	}

	public WSNResponse getResponse() {
		return response;
	}

	public boolean isError() {
		return error;
	}
}
