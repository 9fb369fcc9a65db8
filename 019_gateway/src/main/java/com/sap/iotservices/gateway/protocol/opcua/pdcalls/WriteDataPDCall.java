package com.sap.iotservices.gateway.protocol.opcua.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.WriteDataPDAnswer;

import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.StatusCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes a value, given as text, to a node of the device's server; the text is converted to the
 * type of the node's current value.
 */
public class WriteDataPDCall extends PDCall {

	private static final Logger LOGGER = LoggerFactory.getLogger(WriteDataPDCall.class);

	private NodeId nodeId;
	/**
	 * The text is converted to the node's current type; e.g. "23.25" becomes a Double when the
	 * node holds a Double.
	 */
	private String value;

	public WriteDataPDCall(Device device, NodeId nodeId, String value) {
		super(device);
		this.nodeId = nodeId;
		this.value = value;
	}

	/**
	 * The answer's result tells whether the server accepted the value; an unknown node or a value
	 * that does not convert is a failed write.
	 */
	@Override
	public PDAnswer getDirectAnswer() {
		boolean result = false;
		// Without a node id the server is not contacted, and the write fails.
		if (nodeId == null) {
			LOGGER.error("Cannot write {}: no valid node id", value);
		} else {
			try {
				StatusCode status = OpcuaUtils.writeSingleValueSync(OpcuaUtils.getActiveClient(device.getAlternateId()),
						nodeId, value);
				// A null status throws here and is caught below, so it also ends as a failed
				// write.
				result = status.isGood();
			} catch (RuntimeException e) {
				LOGGER.error("Cannot write {} to nodeId={}, due to {}", value, nodeId, e.getMessage(), e);
			}
		}
		return new WriteDataPDAnswer(device, this, result);
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
