package com.sap.iotservices.osgiutils;

/**
 * Help of one console command: its syntax, what it does and, optionally, its parameters.
 */
public class CommandHelp {

	private final String command;
	private final String description;
	private final String[] parameters;

	public CommandHelp(String command, String description) {
		// An empty array rather than null, so getOSGiHelp can loop over the parameters without a
		// check.
		this(command, description, new String[0]);
	}

	public CommandHelp(String command, String description, String[] parameters) {
		this.command = command;
		this.description = description;
		// The array is stored as given, so later changes by the caller show in the help text.
		this.parameters = parameters;
	}

	public String getCommand() {
		return command;
	}

	public String getDescription() {
		return description;
	}

	public String[] getParameters() {
		return parameters;
	}
}
