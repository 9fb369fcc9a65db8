/*
 * Checks and runs two generic commands that the gateway handles itself for the network
 * coordinator, chosen by configAddr. "25" decodes one byte-blob argument named schemaFile and
 * loads it as a CoAP schema; "26" stores one string argument named resourceName and adds it as a
 * CoAP resource. checkInput must run before getDirectResponse, because it fills the field the
 * reply step reads and turns on direct response. Other configAddr values get only the superclass
 * checks, and getDirectResponse returns null for them.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.gateway.core.hal.GatewayCoapComm;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.protocol.coap.CoapFactory;
import com.sap.iotservices.gateway.protocol.coap.CoapMessage;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.LinkedList;

public class CoapGenCommandRqst extends AcsiGenCommandRqst {

	/**
	 * Set by checkInput for "26" and passed to addResource; stays null if no argument is named
	 * resourceName.
	 */
	private String resourceName;

	/**
	 * Decoded schema text for "25"; null unless a schemaFile argument passed the type check, and
	 * null makes the reply statusNotOk.
	 */
	private String fileContent;

	public static final String UPLOAD_SCHEMA_ARG_NAME = "schemaFile";
	private static final String RESOURCE_NAME_ARG_NAME = "resourceName";

	private static final int UPLOAD_SCHEMA_PARAMS = 1;
	private static final int ADD_RESOURCE_PARAMS = 1;

	public CoapGenCommandRqst(Device device) {
		super(device);
		isAlwaysManageable = false;
	}

	@Override
	public boolean checkInput() {
		IGatewayTopologyInternal topologyService = CoapFactory.getTopologyService();
		// Matched case-insensitively; any other value skips both branches.
		if (configAddr.equalsIgnoreCase("25")) {
			// check that the target of the request is the coordinator
			Device coordinator = topologyService.getCoordinator();
			String deviceAddress = getDevice().getAlternateId();
			// Passes when no coordinator or coordinator id is known; only a known, different
			// alternate id rejects the request.
			if (coordinator != null && coordinator.getAlternateId() != null
					&& !coordinator.getAlternateId().equals(deviceAddress)) {
				LOGGER.error("Request action command must be issued to the network coordinator");
				return false;
			}
			// A wrong number of arguments rejects the request before any argument is read.
			if (!args.checkSize(UPLOAD_SCHEMA_PARAMS)) {
				LOGGER.error("Wrong number of parameters for command UploadSchema: must be {}",
						UPLOAD_SCHEMA_PARAMS);
				return false;
			}
			// Arguments with other names are ignored, so a wrongly named single argument leaves
			// fileContent null without failing the check.
			for (ArgDocument.Arg arg : args.getArgs()) {
				if (UPLOAD_SCHEMA_ARG_NAME.equals(arg.getName())) {
					// check argument id
					if (!checkArg(arg, UPLOAD_SCHEMA_ARG_NAME, WSNdataType.ByteBlob)) {
						LOGGER.error("UploadSchema command wrong argument: wrong data type for {}",
								UPLOAD_SCHEMA_ARG_NAME);
						return false;
					} else {
						// get schema file
						fileContent = DoryStateManager.parseEncodedString(arg.getStringValue());
					}
				}
			}
			this.directResponse = true;

		} else if (configAddr.equalsIgnoreCase("26")) {
			// check that the target of the request is the coordinator
			Device coordinator = topologyService.getCoordinator();
			String deviceAddress = getDevice().getAlternateId();
			if (coordinator != null && coordinator.getAlternateId() != null
					&& !coordinator.getAlternateId().equals(deviceAddress)) {
				LOGGER.error("AddResource command must be issued to the network coordinator");
				return false;
			}
			// Same coordinator and count checks as the schema branch, but the argument is a plain
			// string.
			if (!args.checkSize(ADD_RESOURCE_PARAMS)) {
				LOGGER.error("Wrong number of parameters for command AddResource: must be {}",
						ADD_RESOURCE_PARAMS);
				return false;
			}
			// The string value is stored as given, without the decoding applied to the schema
			// file.
			for (ArgDocument.Arg arg : args.getArgs()) {
				if (RESOURCE_NAME_ARG_NAME.equals(arg.getName())) {
					// check argument id
					if (!checkAnyStringArg(arg, RESOURCE_NAME_ARG_NAME)) {
						LOGGER.error("AddResource command wrong argument: wrong data type for resourceName");
						return false;
					} else {
						// get the resource name
						resourceName = arg.getStringValue();
					}
				}
			}
			this.directResponse = true;
		}

		// Reached by every configAddr, so the superclass checks still decide the result after a
		// branch passes.
		return super.checkInput();
	}

	@Override
	public WSNResponse getDirectResponse() {
		WSNResponse resp = null;
		if (configAddr.equalsIgnoreCase("25")) {
			resp = WSNResponse.getWSNResponse(WSNRequestType.GENERIC_COMMAND);
			resp.setDevice(CoapFactory.getTopologyService().getCoordinator());
			boolean success = false;
			// A missing schema counts as failure without calling loadSchema; otherwise
			// loadSchema's result chooses the status.
			if (fileContent != null) {
				// load schemas
				success = CoapMessage.loadSchema(fileContent);
			}
			if (success) {
				resp.setStatusCode(statusCode.statusOk);
				((CoapGenCommandRsp) resp).setRespStatus(true);
			} else {
				resp.setStatusCode(statusCode.statusNotOk);
			}
		} else if (configAddr.equalsIgnoreCase("26")) {
			resp = WSNResponse.getWSNResponse(WSNRequestType.GENERIC_COMMAND);
			resp.setDevice(CoapFactory.getTopologyService().getCoordinator());
			// Requires the active media layer to be the CoAP one; otherwise the cast throws
			// ClassCastException.
			GatewayCoapComm coapComm = (GatewayCoapComm) GatewayMediaComm.get();
			coapComm.addResource(resourceName);
			// The add-resource reply is statusOk whenever addResource returns.
			resp.setStatusCode(statusCode.statusOk);
		}
		return resp;
	}

	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		// we do not send this overTheAir
		return null;
	}

}
