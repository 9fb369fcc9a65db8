/*
 * Handles generic Modbus gateway commands, chosen by the number before the first colon of the
 * configuration address. checkInput parses that number and the command arguments into fields. For
 * a write command, splitIntoPDCalls then turns them into one register-write call; for node
 * discovery, getDirectResponse answers at once by adding a device configuration and a polling
 * task. Those fields are the only state the two later methods read, so checkInput must run and
 * succeed first. Write results come back through WriteDataPDAnswer objects, while discovery sets
 * the status on the response itself.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.gateway.protocol.modbus.ModbusUtils;
import com.sap.iotservices.gateway.protocol.modbus.json.ConfigManager;
import com.sap.iotservices.gateway.protocol.modbus.json.Measure;
import com.sap.iotservices.gateway.protocol.modbus.pdanswers.WriteDataPDAnswer;
import com.sap.iotservices.gateway.protocol.modbus.pdcalls.ModbusFunctionCode;
import com.sap.iotservices.gateway.protocol.modbus.pdcalls.WriteDataPDCall;
import com.sap.iotservices.gateway.protocol.modbus.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ModbusGenCommandRqst extends AcsiGenCommandRqst {
	/**
	 * Command identifiers compared with the leading number of configAddr: 10 selects discovery,
	 * and the others pick the Java type of the value written, so an address starting "30:" writes
	 * an int.
	 */
	public static final int discoverNodeObjId = 10, writeShortObjId = 21, writeIntObjId = 30, writeFloatObjId = 40, writeDoubleObjId = 50;
	/**
	 * WRITE_REGISTER_PARAMS is the exact argument count every write command needs.
	 */
	private static int DISCOVER_NODE_PARAMS = 18, WRITE_REGISTER_PARAMS = 1;
	//DISCOVER_NODE
	private String IPAddress;
	private int port;
	private int unitID;
	private int regOffset;
	private long polling;
	private int register;
	private byte range;
	private byte functionCode, writeFunctionCode;
	private boolean reverseByte;
	private boolean reverseEndianess;
	private String profileID;
	private String capabilityAlternateId;
	private String commandCapabilityAlternateId;
	private boolean reconnectBeforeTrans;
	private boolean waitBeforeTrans;
	//WRITE_SHORT
	private short shortValue; 
	//WRITE_INT
	private int intValue;
	//WRITE_FLOAT
	private float floatValue;
	//WRITE_DOUBLE
	private double doubleValue;
	
	/**
	 * Set by checkInput and read by splitIntoPDCalls and getDirectResponse. It stays 0, which
	 * matches no command, until checkInput has parsed the address, so before that both methods log
	 * and return null.
	 */
	private int objHighFromAddr = 0;
	
	public ModbusGenCommandRqst(Device device) {
		super(device);
	}

	/**
	 * Returns true only when the command id is known and its arguments parse; otherwise it returns
	 * false, logging for most rejections. A failed base check ends the method before configAddr is
	 * read.
	 */
	public boolean checkInput() {
		if (!super.checkInput())
			return false;
		// Only the first token is used, so "21:..." gives 21. A first token that is not a number
		// makes Integer.parseInt throw NumberFormatException instead of returning false.
		String[] tokens = configAddr.split(":");
		
		objHighFromAddr = Integer.parseInt(tokens[0]);
		
		// Discovery needs no device traffic and is answered through getDirectResponse; every other
		// id goes through splitIntoPDCalls.
		switch (objHighFromAddr) {
		case discoverNodeObjId:
			directResponse = true;
			break;
		default:
			directResponse = false;
			break;
		}
		
		switch (objHighFromAddr) {
		case discoverNodeObjId:
			// Discovery is accepted only when addressed to the coordinator device of the topology.
			if (!getDevice().equals(WSNVendorFactory.getTopologyInternalService().getCoordinator())) {
				LOGGER.error("DiscoverNode command must be issued to the network coordinator");
				return false;
			} else if (super.args == null || super.args.getArgs().length == 0) {
				if (args != null && args.getArgs().length == 0)
					return false;
				break;
			}
			
			// Arguments are matched by exact name in any order. A name not listed below is
			// ignored, and a repeated name overwrites the earlier value.
			for (ArgDocument.Arg arg : super.args.getArgs()) {
				if (arg.getName().equals("IPAddress")) {
					if (!checkAnyStringArg(arg, "IPAddress")) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for IPAddress");
						return false;
					}
					IPAddress = arg.getStringValue();
				} else if (arg.getName().equals("port")) {
					if (!checkArg(arg, "port", WSNdataType.UINT16)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for port");
						return false;
					}
					port = new Integer(arg.getStringValue());
				} else if (arg.getName().equals("unitID")) {
					if (!checkArg(arg, "unitID", WSNdataType.UINT8)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for unitID");
						return false;
					}
					// Parsed as int, so a UINT8 text above 127 keeps its value.
					unitID = Integer.parseInt(arg.getStringValue());
				} else if (arg.getName().equals("regOffset")) {
					if (!checkArg(arg, "regOffset", WSNdataType.UINT8)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for regOffset");
						return false;
					}
					regOffset = Integer.parseInt(arg.getStringValue());
				} else if (arg.getName().equals("polling")) {
					if (!checkArg(arg, "polling", WSNdataType.UINT32)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for retries");
						return false;
					}
					// Parsed as long, so a UINT32 above the int range, such as 3000000000, keeps
					// its value.
					polling = new Long(arg.getStringValue());
				} else if (arg.getName().equals("register")) {
					if (!checkArg(arg, "register", WSNdataType.UINT16)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for register");
						return false;
					}
					register = new Integer(arg.getStringValue());
				} else if (arg.getName().equals("range")) {
					if (!checkArg(arg, "range", WSNdataType.UINT8)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for range");
						return false;
					}
					// The cast keeps only the low eight bits, so a UINT8 of 200 is stored as -56;
					// the function codes below are stored the same way.
					range = (byte) Integer.parseInt(arg.getStringValue());
				} else if (arg.getName().equals("functionCode")) {
					if (!checkArg(arg, "functionCode", WSNdataType.UINT8)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for functionCode");
						return false;
					}
					functionCode = (byte) Integer.parseInt(arg.getStringValue());
				} else if (arg.getName().equals("writeFunctionCode")) {
					if (!checkArg(arg, "writeFunctionCode", WSNdataType.UINT8)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for writeFunctionCode");
						return false;
					}
					writeFunctionCode = (byte) Integer.parseInt(arg.getStringValue());
				} else if (arg.getName().equals("reverseByte")) {
					if (!checkArg(arg, "reverseByte", WSNdataType.BOOLEAN)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for reverseByte");
						return false;
					}
					reverseByte = new Boolean(arg.getStringValue());
				} else if (arg.getName().equals("reverseEndianess")) {
					if (!checkArg(arg, "reverseEndianess", WSNdataType.BOOLEAN)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for reverseEndianess");
						return false;
					}
					reverseEndianess = new Boolean(arg.getStringValue());
				}  else if (arg.getName().equals("profileID")) {
					if (!checkArg(arg, "profileID", WSNdataType.UINT16)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for profileID");
						return false;
					}
					// Checked as UINT16 but kept as the original text.
					profileID = arg.getStringValue();
				} else if (arg.getName().equals("capabilityAlternateId")) {
					if (!checkAnyStringArg(arg, "capabilityAlternateId")) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for capabilityAlternateId");
						return false;
					}
					capabilityAlternateId = arg.getStringValue();
				} else if (arg.getName().equals("commandCapabilityAlternateId")) {
					if (!checkAnyStringArg(arg, "commandCapabilityAlternateId")) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for commandCapabilityAlternateId");
						return false;
					}
					commandCapabilityAlternateId = arg.getStringValue();
				} else if (arg.getName().equals("waitBeforeTrans")) {
					if (!checkArg(arg, "waitBeforeTrans", WSNdataType.BOOLEAN)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for waitBeforeTrans");
						return false;
					}
					waitBeforeTrans = new Boolean(arg.getStringValue());
				} else if (arg.getName().equals("reconnectBeforeTrans")) {
					if (!checkArg(arg, "reconnectBeforeTrans", WSNdataType.BOOLEAN)) {
						LOGGER.error("DiscoverNode command wrong argument: wrong data type for reconnectBeforeTrans");
						return false;
					}
					reconnectBeforeTrans = new Boolean(arg.getStringValue());
				}
			}
			break;
		case writeShortObjId:
			// A value is read only when exactly WRITE_REGISTER_PARAMS arguments are given. Otherwise
			// the method returns false.
			if (super.args != null && super.args.checkSize(WRITE_REGISTER_PARAMS)) {
				ArgDocument.Arg arg = args.get(0);
				if (!checkArg(arg, "value", WSNdataType.INT16)) {
					LOGGER.error("WriteShort command: wrong data type for value argument");
					return false;
				}
				shortValue = new Short(arg.getStringValue());
			} else {
				return false;
			}
			break;
		case writeIntObjId:
			if (super.args != null && super.args.checkSize(WRITE_REGISTER_PARAMS)) {
				ArgDocument.Arg arg = args.get(0);
				if (!checkArg(arg, "value", WSNdataType.INT32)) {
					LOGGER.error("WriteInt command: wrong data type for value argument");
					return false;
				}
				intValue = new Integer(arg.getStringValue());
			} else {
				return false;
			}
			break;
		case writeFloatObjId:
			if (super.args != null && super.args.checkSize(WRITE_REGISTER_PARAMS)) {
				ArgDocument.Arg arg = args.get(0);
				if (!checkArg(arg, "value", WSNdataType.Single_prec)) {
					LOGGER.error("WriteFloat command: wrong data type for value argument");
					return false;
				}
				floatValue = new Float(arg.getStringValue());
			} else {
				return false;
			}
			break;
		case writeDoubleObjId:
			if (super.args != null && super.args.checkSize(WRITE_REGISTER_PARAMS)) {
				ArgDocument.Arg arg = args.get(0);
				if (!checkArg(arg, "value", WSNdataType.Double_prec)) {
					LOGGER.error("WriteDouble command: wrong data type for value argument");
					return false;
				}
				doubleValue = new Double(arg.getStringValue());
			} else {
				return false;
			}
			break;
		// Any other id, including 0 from an address starting "0:", is rejected.
		default:
			LOGGER.error("Unknown ObjectIDLow, skipping request...");
			return false;			
		}
		return true;
	}

	/**
	 * Builds at most one call for the id parsed by checkInput. The call goes into pdCalls, and its
	 * paired answer is returned so the response can read the write result. Discovery returns null
	 * because it is answered directly.
	 */
	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		LinkedList<PDAnswer> ret = new LinkedList<PDAnswer>();
		PDCall call = null;
		
		switch (objHighFromAddr) {
		case discoverNodeObjId:
			return null;
		case writeShortObjId:
			// A short fits one 16-bit Modbus register and uses the single-register write; int,
			// float and double span two or four registers and use the multiple-register function.
			call = new WriteDataPDCall(device, sensorAddress, new Short(shortValue), ModbusFunctionCode.WRITE_SINGLE_REG);
			ret.add(new WriteDataPDAnswer(device, call));
			pdCalls.add(call);
			break;
		case writeIntObjId:
			call = new WriteDataPDCall(device, sensorAddress, new Integer(intValue), ModbusFunctionCode.WRITE_MULTIPLE_REG);
			ret.add(new WriteDataPDAnswer(device, call));
			pdCalls.add(call);
			break;
		case writeFloatObjId:
			call = new WriteDataPDCall(device, sensorAddress, new Float(floatValue), ModbusFunctionCode.WRITE_MULTIPLE_REG);
			ret.add(new WriteDataPDAnswer(device, call));
			pdCalls.add(call);
			break;
		case writeDoubleObjId:
			call = new WriteDataPDCall(device, sensorAddress, new Double(doubleValue), ModbusFunctionCode.WRITE_MULTIPLE_REG);
			ret.add(new WriteDataPDAnswer(device, call));
			pdCalls.add(call);
			break;
		default:
			LOGGER.error("Unknown ObjectIDLow, skipping request...");
			return null;
		}
		
		return ret;
	}

	/**
	 * Builds one Measure from the discovery fields and a Modbus device holding it. The response
	 * carries the requesting device, with a status that is true only when ConfigManager accepts
	 * the configuration.
	 */
	@Override
	public WSNResponse getDirectResponse() {
		switch (objHighFromAddr) {
		case discoverNodeObjId:
			List<Measure> measures = new ArrayList<Measure>();
			Measure m=new Measure(polling,register,range,functionCode,writeFunctionCode,reverseByte,reverseEndianess,profileID,capabilityAlternateId, commandCapabilityAlternateId, reconnectBeforeTrans,waitBeforeTrans);
			measures.add(m);
			com.sap.iotservices.gateway.protocol.modbus.json.Device dev=new com.sap.iotservices.gateway.protocol.modbus.json.Device(IPAddress,port,unitID,regOffset,measures);
			// The casts below throw ClassCastException if this factory returns a type other than
			// ModbusGenCommandRsp.
			WSNResponse resp = WSNResponse.getWSNResponse(WSNRequestType.GENERIC_COMMAND);
			resp.setDevice(device);
			// When the configuration is not added, no polling task is touched and the status is
			// false; the response is returned in both cases.
			boolean added=ConfigManager.get().addDeviceConfig(dev);
			if(added){
				// Keyed by the new device's alternate ID, the new sensor's address and the measure's
				// capability alternate ID, with the polling value from the arguments.
				PeriodicTaskManager.get().updateDataPollingTask(dev.getDeviceAlternateId(), ModbusUtils.buildSensorAddress(unitID, register, regOffset), ""+m.getCapabilityAlternateId(), polling);
				((ModbusGenCommandRsp) resp).setStatus(true);
			} else {
				((ModbusGenCommandRsp) resp).setStatus(false);
			}
			return resp;
		// Only discovery has a direct response; any other id logs and returns null.
		default:
			LOGGER.error("Unknown ObjectIDLow, no direct response exists");
			return null;
		}
	}
	
}
