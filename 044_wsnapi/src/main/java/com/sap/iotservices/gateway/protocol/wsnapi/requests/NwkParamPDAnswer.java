/*
 * Carries a device's network parameters: a channel mask, a PAN identifier and a low and a high
 * frequency, each read back unchanged through its getter.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.network.addressing.PANidentifier;

public class NwkParamPDAnswer extends PDAnswer {

	/**
	 * These defaults of zero and null are what the getters return for an answer built from its
	 * related call alone.
	 */
	private int channelMask = 0;
	private PANidentifier panID = null;
	private int lowFreq = 0;
	private int highFreq = 0;
	
	public NwkParamPDAnswer(Device device, int channelMask, PANidentifier panID, int lowFreq, int highFreq) {
		super(device);
		this.channelMask = channelMask;
		this.panID = panID;
		this.lowFreq = lowFreq;
		this.highFreq = highFreq;
	}

	public NwkParamPDAnswer(Device device, PDCall relatedCall) {
		super(device, relatedCall);
	}
	
	public int getChannelMask() {
		return this.channelMask;
	}

	public PANidentifier getPanID() {
		return this.panID;
	}

	public int getLowFreq() {
		return this.lowFreq;
	}

	public int getHighFreq() {
		return this.highFreq;
	}
}
