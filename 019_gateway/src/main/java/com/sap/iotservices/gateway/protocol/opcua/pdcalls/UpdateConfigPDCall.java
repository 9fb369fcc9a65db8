package com.sap.iotservices.gateway.protocol.opcua.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigModel;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.GenCommandPDAnswer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies an uploaded configuration: the servers it lists are browsed into devices and sensors,
 * and their reporting is started, as at start-up.
 */
public class UpdateConfigPDCall extends PDCall {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateConfigPDCall.class);

	/**
	 * May be null; that case is answered as a failure, not thrown.
	 */
	private ConfigModel cfgModel;

	public UpdateConfigPDCall(Device device, ConfigModel cfgModel) {
		super(device);
		this.cfgModel = cfgModel;
	}

	/**
	 * Fails for a configuration that could not be parsed or lists no server, and when a server
	 * cannot be browsed.
	 */
	@Override
	public PDAnswer getDirectAnswer() {
		boolean result = false;
		// A null model or a null server list fails without contacting any server. An empty list is
		// passed on to creteOPCUaStructure.
		if (cfgModel == null || cfgModel.getServers() == null) {
			LOGGER.error("No valid configuration uploaded");
		} else {
			// The answer carries whatever creteOPCUaStructure reports for the whole configuration.
			result = OpcuaUtils.creteOPCUaStructure(cfgModel);
		}
		return new GenCommandPDAnswer(device, this, result);
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
