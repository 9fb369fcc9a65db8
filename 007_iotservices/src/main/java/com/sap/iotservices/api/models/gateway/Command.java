/*
 * Builds a fixed device, sensor and capability address plus a map of command parameters taken from
 * parsed XML argument elements and keyed by parameter name. The constructor filters the raw
 * arguments, and the whole map can later be replaced through the setter.
 */
package com.sap.iotservices.api.models.gateway;

import com.sap.iotservices.xsd.DataType;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * Provide information about the commands
 *
 */
public class Command {
	private final String deviceAlternateId;
	private final String sensorAlternateId;
	private final String capabilityAlternateId;
    private Map<String, CommandParameters> commandParameters = new HashMap<>();

    public Command(String deviceAlternateId, String sensorAlternateId, String capabilityAlternateId, ArgDocument.Arg[] commandParameters) {
		this.deviceAlternateId = deviceAlternateId;
		this.sensorAlternateId = sensorAlternateId;
		this.capabilityAlternateId = capabilityAlternateId;
    	// A null array leaves the map empty rather than null.
    	if(commandParameters != null) {
    		for (ArgDocument.Arg commandParameter : commandParameters) {
    			String name = commandParameter.getName();
    			DataType.Enum type = commandParameter.getType();
    			String value = commandParameter.getStringValue();
    			// Keeps an argument only when name and value both contain non-whitespace text and
    			// the type is set, e.g. a value of " " drops it; a repeated name replaces the
    			// earlier entry because put overwrites.
    			if(StringUtils.hasText(name) && StringUtils.hasText(value) && type != null) {
    				this.commandParameters.put(name, new CommandParameters(name, value, type.toString()));
    			}
    		}
    	}
	}

	public String getDeviceAlternateId() {
		return deviceAlternateId;
	}

	public String getSensorAlternateId() {
		return sensorAlternateId;
	}

	public String getCapabilityAlternateId() {
		return capabilityAlternateId;
	}

	public Map<String, CommandParameters> getCommandParameters() {
		return commandParameters;
	}

	public void setCommandParameters(Map<String, CommandParameters> commandParameters) {
		this.commandParameters = commandParameters;
	}
	
}
