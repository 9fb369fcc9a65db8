/*
 * Handles SNMP generic commands, choosing the action from the number after the colon in the
 * configuration address. Object ID 2 parses a configuration document from the single argument and
 * later becomes one discovery PD call. Object ID 3 is answered at once by reloading the discovery
 * manager's configurations. checkInput must run before getDirectResponse because it sets the ID
 * that both switches read.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.gateway.protocol.snmp.SNMPDiscoveryManager;
import com.sap.iotservices.gateway.protocol.snmp.requests.DirectActionPDAnswer;
import com.sap.iotservices.gateway.protocol.snmp.requests.DiscoveryNodePDCall;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;
import com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument;

import java.util.LinkedList;

public class SNMPGenCommandRqst extends AcsiGenCommandRqst {
	
	public static final int genCommnadObjIDHigh = 0;
	public static final int discoverNodeObjID = 2;
	public static final int reloadDevicesObjID = 3;
	
	private ConfigurationDocument snmpConfig = null;
	/**
	 * Set by checkInput. Its initial 0 matches no case, so before validation both switches take
	 * their default path.
	 */
	private int objLowFromAddr = 0;
	
	public SNMPGenCommandRqst(Device device) {
		super(device);
	}
	
	@Override
	public boolean checkInput() {
		if (!super.checkInput())
			return false;
		// Exactly one argument is required.
		if (!args.checkSize(1)) {
			LOGGER.error("Arguments are null or empty!");
			return false;
		}
		// For an address such as "0:2" the second token selects discovery. An address without a
		// colon, or a non-numeric second token, makes this step throw.
		String[] tokens = this.configAddr.split(":");
		objLowFromAddr = Integer.parseInt(tokens[1]);
		switch(objLowFromAddr){
			case discoverNodeObjID: { 
				ArgDocument.Arg tempArg = args.get(0);
				if (!checkArg(tempArg, "cfgFile", WSNdataType.UNICODEStr))
					return false;
				try {
					snmpConfig = ConfigurationDocument.Factory.parse(tempArg.getStringValue());
				} catch (Exception e) {
					LOGGER.error("Cannot parse the value due to " + e);
					return false;
				}
				if (snmpConfig == null) {
					LOGGER.error("Cannot parse the configuration file");
					return false;
				}
			} break;
			case reloadDevicesObjID: {
				if (args.getArgs().length ==1) {
					// Marks the request to be answered through getDirectResponse instead of PD
					// calls.
					directResponse = true;
				}
				else
					return false;
			} break;
			default: {
				LOGGER.error("Unknown ObjectIDLow, skipping request...");
				return false;
			}
		}
		return true;
	}

	public LinkedList<PDAnswer> splitIntoPDCalls() {
		LinkedList<PDAnswer> ret = new LinkedList<PDAnswer>();
		// Re-validates so that objLowFromAddr and snmpConfig are set before the switch.
		checkInput();
		PDCall call = null;
		switch(objLowFromAddr){
			case discoverNodeObjID: { 
				call = new DiscoveryNodePDCall(snmpConfig);
				this.pdCalls.add(call);
				ret.add(new DirectActionPDAnswer(this.device, call));
				return ret;
			}
			default: {
				LOGGER.error("Unknown ObjectIDLow, skipping request...");
				// Reload requests also end here, since they are answered directly.
				return null;
			}
		}
	}
	
	public WSNResponse getDirectResponse() {
		WSNResponse resp = null;
		switch(objLowFromAddr){
			case reloadDevicesObjID: {
				// The response is marked not to be visited, so its status stays the true set here
				// instead of being read from PD answers.
				SNMPDiscoveryManager mng = (SNMPDiscoveryManager) SNMPDiscoveryManager.get();
				mng.loadConfigurations();
				resp = WSNResponse.getWSNResponse(WSNRequestType.GENERIC_COMMAND);
				resp.setDevice(device);
				resp.setToBeVisited(false);
				((SNMPGenCommandRsp)resp).setStatus(true);
				return resp;
			}
		}
		return null;
	}
}
