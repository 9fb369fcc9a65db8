/*
 * Console commands that forward to the DoryStateManager passed in and print its results on the
 * interpreter; getHelp describes the three commands with their arguments.
 */
package com.sap.iotservices.gateway.core;

import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.osgiutils.BaseCommandProvider;
import com.sap.iotservices.osgiutils.CommandHelp;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.utils.StringKeyValuePair;

import org.eclipse.osgi.framework.console.CommandInterpreter;

/**
 * Equinox console commands of the gateway core; each public method named with a leading
 * underscore is a console command of the same name without it.
 */
public class AcsiCommandProvider extends BaseCommandProvider {

	/**
	 * Every command reads from or acts through this manager.
	 */
	private final DoryStateManager stateManager;

	public AcsiCommandProvider(DoryStateManager stateManager) {
		this.stateManager = stateManager;
	}

	@Override
	public String getHelp() {
		return getOSGiHelp("Gateway core commands",
				new CommandHelp("acsiInfo", "Prints stub id, coordinator, protocol, vendor and PID of the gateway"),
				new CommandHelp("acsiProperties", "Lists the gateway properties"),
				new CommandHelp("acsiContentSent <on|off|clear>", "Starts, stops or clears the log of the content received from the media",
						new String[] { "on - start logging", "off - stop logging", "clear - delete the logged files" }));
	}

	public void _acsiInfo(CommandInterpreter ci) {
		ci.println(stateManager.printNetworkInfo());
	}

	public void _acsiProperties(CommandInterpreter ci) {
		try {
			for (StringKeyValuePair pair : stateManager.getDoryProperties()) {
				ci.println(pair.getKey() + "=" + pair.getValue());
			}
		} catch (AcsiException e) {
			ci.println("Cannot read the gateway properties: " + e.getMessage());
		}
	}

	public void _acsiContentSent(CommandInterpreter ci) {
		// A missing argument gives null; it matches no branch and prints the usage.
		String action = ci.nextArgument();
		ACSIticket ticket;
		// Matching ignores case, so "ON" or "Off" are accepted.
		if ("on".equalsIgnoreCase(action)) {
			ticket = stateManager.enableDoryContentSent(true);
		} else if ("off".equalsIgnoreCase(action)) {
			ticket = stateManager.enableDoryContentSent(false);
		} else if ("clear".equalsIgnoreCase(action)) {
			ticket = stateManager.clearDoryContentSent();
		} else {
			ci.println("Usage: acsiContentSent <on|off|clear>");
			return;
		}
		// Prints the return code, followed by the error message only when the ticket carries one.
		ci.println(ticket.getRequestReturnCode() + (ticket.getErrorMsg() == null ? "" : " " + ticket.getErrorMsg()));
	}
}
