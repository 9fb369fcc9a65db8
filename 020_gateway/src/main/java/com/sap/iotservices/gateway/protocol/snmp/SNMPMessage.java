package com.sap.iotservices.gateway.protocol.snmp;

import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;

import java.util.List;

public class SNMPMessage extends VendorMessage {
	/**
	 * No length limit: SNMP payloads are not split into frames, which is also why both framers
	 * return null.
	 */
	private static final int MTU = Integer.MAX_VALUE;

	public SNMPMessage() {
	}
	
	@Override
	public byte[] framer(byte frame) {
		return null;
	}

	@Override
	public List<byte[]> framer(String msg) {
		return null;
	}
	
	@Override
	public byte[] send(PDCall pdCall) {
		// Passes the call content through unchanged; with no call it returns a single zero byte
		// rather than null.
		if (pdCall != null){
			return pdCall.getContent();
		} else {
			return new byte[1];
		}
	}

	@Override
	public byte[] getAliveMsg() {
		return null;
	}

	@Override
	public int getMaxLenOfMessage() {
		return MTU;
	}

	/**
	 * This is necessary for protocols like ZigBee, Synapce, Coronis, ...
	 * that need to build messages using the byte framer.
	 * @return	true if the rebuild must be performed, false otherwise (default)
	 */
	public boolean rebuildWithByteFramer() {
		return false;
	}

}
