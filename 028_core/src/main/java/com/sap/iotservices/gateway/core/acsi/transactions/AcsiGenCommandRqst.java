/*
 * Base for generic command requests sent to a device. It holds the target config address, the
 * parsed arguments with their XML, the sensor address, the ack flag and the data type. checkInput
 * requires setArgs and setConfigAddr to have been called first. checkArg and checkAnyStringArg
 * validate one argument's name and type and the device's status. The typed getters read arguments
 * by name and fall back to the given default when an argument is missing or cannot be parsed.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AcsiGenCommandRqst extends WSNRequest {
	protected String configAddr;
	protected GenCmdManager args;
	protected String xml;
	protected String sensorAddress;
	/**
	 * Acknowledgement is requested unless a caller turns it off.
	 */
	protected boolean needAck = true;
	protected WSNdataType dataType = WSNdataType.UNKNOWN;
	protected final static Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());
	
	public AcsiGenCommandRqst(Device device) {
		super(device, WSNRequestType.GENERIC_COMMAND);
	}
	
	public String getConfigAddr() {
		return configAddr;
	}
	
	public void setConfigAddr(String configAddr) {
		this.configAddr = configAddr;
	}
	
	public GenCmdManager getArgs() {
		return args;
	}
	
	/**
	 * The parsed arguments and their XML source are set together.
	 */
	public void setArgs(GenCmdManager args, String xml) {
		this.args = args;
		this.xml = xml;		
	}
	
	public String getSensorAddress() {
		return sensorAddress;
	}

	public void setSensorAddress(String sensorAddress) {
		this.sensorAddress = sensorAddress;
	}	
	
	public boolean isNeedAck() {
		return needAck;
	}

	public void setNeedAck(boolean needAck) {
		this.needAck = needAck;
	}
	
	public WSNdataType getDataType() {
		return dataType;
	}
	
	public void setDataType(WSNdataType dataType) {
		this.dataType = dataType;
	}
	
	@Override
	public boolean checkInput() {
		if (this.args == null) {
			LOGGER.error("Arguments are null!");
			return false;
		}
		
		if (this.configAddr == null) {
			LOGGER.error("Config address is null!");
			return false;
		}
		
		return true;
	}	
	
	public boolean checkAnyStringArg(ArgDocument.Arg arg, String requiredName) {
		// Accepts either the ASCII or the Unicode string type.
		return doCheckArg(arg, requiredName, new WSNdataType[] {WSNdataType.ASCIIStr, WSNdataType.UNICODEStr});			
	}
	
	public boolean checkArg(ArgDocument.Arg arg, String requiredName, WSNdataType requiredType) {
		return doCheckArg(arg, requiredName, new WSNdataType[] {requiredType});			
	}	
	
	private boolean doCheckArg(ArgDocument.Arg arg, String requiredName, WSNdataType[] requiredTypes) {
		if (arg == null) {
			LOGGER.error("Argument is null!");
			return false;
		}
		
		String argName = arg.getName();
		// The name match ignores case, so "Period" satisfies a required name of "period".
		if (argName == null || (!argName.equalsIgnoreCase(requiredName))) {
			LOGGER.error("Argument is not {}, name: {}", requiredName, argName);
			return false;
		}

		WSNdataType argType = Services.getGenCmd().getDataType(arg);
		// The type is resolved by the generic-command service and must be one of the allowed
		// types.
		if (requiredTypes == null || argType == null || ! Arrays.asList(requiredTypes).contains(argType) ) {
		    LOGGER.error("Argument type is not a valid type, expected: {}, type: {}", requiredTypes, argType);
		    return false;
		}	
		
		// The device status is checked last, only after the name and type have passed.
		if (!this.device.getStatus().isAllowedToReceiveCommands()) {
			LOGGER.error("Device is in status {} and is not allowed to receive commands", this.device.getStatus());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Example: "12" gives 12, while "abc" logs an error and gives defaultValue, as does a missing
	 * argument.
	 */
	protected int getIntValue(String argName, int defaultValue) {
		ArgDocument.Arg elem = this.args.getArgByName(argName);
		
		int value = defaultValue;
		if (elem != null) {			
			try {
				value = Integer.parseInt(elem.getStringValue());
			} catch (NumberFormatException e) {
				LOGGER.error("Cannot parse node value:" + elem.getStringValue());		    				
				value = defaultValue;
			}	
		}
		
		return value;
	}
	
	protected byte[] getByteBlob(String argName, byte[] defaultValue) {
		ArgDocument.Arg elem = this.args.getArgByName(argName);
		
		byte[] value = defaultValue;
		if (elem != null) {			
			try {
				String str = elem.getStringValue();
				
				// A value containing a space is split on spaces, otherwise one containing a colon
				// is split on colons, otherwise it is converted with an empty separator; any
				// RuntimeException returns the default.
				if (str.indexOf(" ") != -1)
					value = Services.getByteConverter().stringToByteArray(str, " ", 0, 16);				
				else if (str.indexOf(":") != -1)
					value = Services.getByteConverter().stringToByteArray(str, ":", 0, 16);				
				else
					value = Services.getByteConverter().stringToByteArray(str, "", 0, 16);
									
			} catch (RuntimeException e) {
				LOGGER.error("Cannot parse node value:" + elem.getStringValue());		    				
				value = defaultValue;
			}	
		}
		
		return value;
	}	
	
	
	protected byte getByteValue(String argName, byte defaultValue) {
		ArgDocument.Arg elem = this.args.getArgByName(argName);
		
		byte value = defaultValue;
		if (elem != null) {			
			try {
				// Byte.parseByte accepts only -128 to 127, so "200" throws and yields the default.
				value = Byte.parseByte(elem.getStringValue());
									
			} catch (NumberFormatException e) {
				LOGGER.error("Cannot parse node value:" + elem.getStringValue());		    				
				value = defaultValue;
			}	
		}
		
		return value;
	}
	
	protected boolean getBoolValue(String argName, boolean defaultValue) {
		ArgDocument.Arg elem = this.args.getArgByName(argName);
		
		boolean value = defaultValue;
		if (elem != null) {			
			try {
				// Boolean.parseBoolean does not throw; any text other than "true", ignoring case,
				// gives false rather than the default.
				value = Boolean.parseBoolean(elem.getStringValue());
									
			} catch (NumberFormatException e) {
				LOGGER.error("Cannot parse node value:" + elem.getStringValue());		    				
				value = defaultValue;
			}	
		}
		
		return value;
	}	
	
	/**
	 * Returns the unparsed text, or an empty string when the argument is missing.
	 */
	protected String getRawParamString(String argName) {
		ArgDocument.Arg arg = this.args.getArgByName(argName);	
		if (arg == null) {
			LOGGER.error("Argument " + argName + " not found!");
			return "";
		}	
		
		return this.args.getArgByName(argName).getStringValue();		
	}
}
