package com.sap.iotservices.gateway.core.acsi;

/**
 * Where the result of a WSNResponse goes: the control plane API, JMS frames to the core, or both.
 */
public enum WSNRespResultChannel {

	API(true, false),

	JMS(false, true),

	/**
	 * Both flags set: the result goes to the control plane and as frames to the core.
	 */
	API_JMS(true, true);

	private final boolean sendAPI;

	private final boolean sendJMS;

	WSNRespResultChannel(boolean sendAPI, boolean sendJMS) {
		this.sendAPI = sendAPI;
		this.sendJMS = sendJMS;
	}

	public boolean isSendAPI() {
		return sendAPI;
	}

	public boolean isSendJMS() {
		return sendJMS;
	}
}
