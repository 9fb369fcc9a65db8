package com.sap.iotservices.gateway.protocol.newprot;

import java.util.List;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequestType;

// NewProt messages: framing, sending and visit (template of the Dory SDK test)
public class CustomMessage {

	/**
	 * The two framer overloads get separate regions because the marker text carries the full
	 * signature, parameter type included.
	 */
	public byte[] framer(byte b) {
		// $$$ START byte[] framer(byte b) $$$
		// $$$ END byte[] framer(byte b) $$$
	}

	public List<byte[]> framer(String input) {
		// $$$ START List<byte[]> framer(String input) $$$
		// $$$ END List<byte[]> framer(String input) $$$
	}

	public byte[] send(PDCall call) {
		// $$$ START byte[] send(PDCall call) $$$
		// $$$ END byte[] send(PDCall call) $$$
	}

	public PDAnswer visit(byte[] content) {
		// $$$ START PDAnswer visit(byte[] content) $$$
		// $$$ END PDAnswer visit(byte[] content) $$$
	}

	/**
	 * Like framer, the visit overloads are told apart only by the parameter list in their marker
	 * text.
	 */
	public PDAnswer visit(WSNRequestType type, Object[] content) {
		// $$$ START PDAnswer visit(WSNRequestType type, Object[] content) $$$
		// $$$ END PDAnswer visit(WSNRequestType type, Object[] content) $$$
	}
}
