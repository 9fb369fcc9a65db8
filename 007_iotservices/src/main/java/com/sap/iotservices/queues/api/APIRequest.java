package com.sap.iotservices.queues.api;

import java.io.Serializable;

/**
 * A request received through the messaging layer and queued for the component that reads its
 * commands (SIPCInterface.ipcGetCommand).
 */
public class APIRequest implements Serializable {

	/**
	 * Kept fixed. Change it only when the serialized form of the request changes.
	 */
	private static final long serialVersionUID = 1L;
}
