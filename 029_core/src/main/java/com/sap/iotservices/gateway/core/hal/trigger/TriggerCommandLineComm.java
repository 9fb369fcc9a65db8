/*
 * Offers console commands that start ACSI requests by hand and print the returned ticket. The
 * Equinox console calls each method whose name starts with an underscore. check guards these
 * methods, nodeId turns the device and sensor arguments into a node identifier, and the request
 * goes to DoryStateManager. One eager instance is shared, and startThread and closeThread only
 * flip the active flag the commands read.
 */
package com.sap.iotservices.gateway.core.hal.trigger;

import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;

/**
 * Trigger media on the Equinox console: each command queues an ACSI request and prints its
 * ticket. Commands are refused while the media is closed.
 */
public class TriggerCommandLineComm extends TriggerMediaComm implements CommandProvider {

	private static final TriggerCommandLineComm INSTANCE = new TriggerCommandLineComm();

	/**
	 * Volatile because startThread and closeThread change it while console threads read it in
	 * check.
	 */
	private volatile boolean active = false;

	private TriggerCommandLineComm() {
	}

	public static TriggerCommandLineComm get() {
		return INSTANCE;
	}

	@Override
	public void startThread() {
		active = true;
		LOGGER.info("Console trigger media started");
	}

	@Override
	public void closeThread() {
		active = false;
		LOGGER.info("Console trigger media closed");
	}

	@Override
	public String getHelp() {
		// The command names listed here must match the method names without their leading
		// underscore.
		return "---Gateway trigger commands---\r\n"
				+ "\ttriggerPing <device> - pings the device\r\n"
				+ "\ttriggerDataRequest <device> <sensor> [<capability> ...] - requests the values of the sensor\r\n"
				+ "\ttriggerDiscovery - asks the network for new devices\r\n";
	}

	public void _triggerPing(CommandInterpreter ci) {
		String device = ci.nextArgument();
		if (!check(ci, device != null, "Usage: triggerPing <device>")) {
			return;
		}
		try {
			print(ci, DoryStateManager.get().ping(nodeId(device, null)));
		} catch (AcsiException e) {
			ci.println("Cannot ping " + device + ": " + e.getMessage());
		}
	}

	public void _triggerDataRequest(CommandInterpreter ci) {
		String device = ci.nextArgument();
		String sensor = ci.nextArgument();
		if (!check(ci, device != null && sensor != null, "Usage: triggerDataRequest <device> <sensor> [<capability> ...]")) {
			return;
		}
		List<String> capabilities = new ArrayList<>();
		// Every remaining argument is a capability; none gives an empty list.
		for (String arg = ci.nextArgument(); arg != null; arg = ci.nextArgument()) {
			capabilities.add(arg);
		}
		try {
			print(ci, DoryStateManager.get().dataRequest(nodeId(device, sensor), capabilities));
		} catch (AcsiException e) {
			ci.println("Cannot request data of " + device + ": " + e.getMessage());
		}
	}

	public void _triggerDiscovery(CommandInterpreter ci) {
		// Discovery takes no arguments, so only the active test applies and the null usage is
		// never printed.
		if (check(ci, true, null)) {
			print(ci, DoryStateManager.get().wsnDiscovery());
		}
	}

	private boolean check(CommandInterpreter ci, boolean argsOk, String usage) {
		// The inactive message takes precedence over usage errors, and in either case the command
		// stops.
		if (!active) {
			ci.println("Trigger media is not active");
			return false;
		}
		if (!argsOk) {
			ci.println(usage);
		}
		return argsOk;
	}

	private static NodeIdentifier nodeId(String device, String sensor) {
		IJMSFrameParser parser = DoryStateManager.getFrameParser();
		// The device goes through getMac, and the sensor through getTsap only when it is given.
		// The stub id from DoryStateManager completes the identifier.
		return parser.getNodeID(parser.getMac(device), null, sensor == null ? null : parser.getTsap(sensor), DoryStateManager.getStubID());
	}

	private static void print(CommandInterpreter ci, ACSIticket ticket) {
		// Prints the return code and ticket, and appends the error message only when one is set.
		ci.println(ticket.getRequestReturnCode() + " ticket " + ticket.getTicket()
				+ (ticket.getErrorMsg() == null ? "" : " " + ticket.getErrorMsg()));
	}
}
