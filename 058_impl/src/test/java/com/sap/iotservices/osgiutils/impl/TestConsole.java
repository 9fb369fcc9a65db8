package com.sap.iotservices.osgiutils.impl;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Dictionary;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.osgi.framework.Bundle;

/**
 * Test support (also used by other parts' tests through this part's test jar): the Equinox console
 * as a command of a CommandProvider sees it: the arguments typed after the command, and what the
 * command prints, its lines ended with \n unless told otherwise.
 */
public class TestConsole implements CommandInterpreter {

	/**
	 * Arguments are handed out in the order they were given, each once.
	 */
	private final Deque<String> args;
	private final StringBuilder out = new StringBuilder();
	private String lineEnd = "\n";

	public TestConsole(String... args) {
		this.args = new ArrayDeque<>(Arrays.asList(args));
	}

	/** Ends the printed lines with the given characters (e.g. \r\n). */
	public TestConsole endLinesWith(String characters) {
		lineEnd = characters;
		return this;
	}

	/** What the command printed. */
	public String out() {
		return out.toString();
	}

	/**
	 * Once the arguments run out this returns null, which a command reads as no further argument.
	 */
	@Override public String nextArgument() { return args.poll(); }
	/**
	 * A command that tries to run another command fails the test.
	 */
	@Override public Object execute(String cmd) { throw new UnsupportedOperationException(cmd); }
	@Override public void print(Object o) { out.append(o); }
	@Override public void println() { out.append(lineEnd); }
	@Override public void println(Object o) { out.append(o).append(lineEnd); }
	/**
	 * Only the throwable's toString is printed, not its stack.
	 */
	@Override public void printStackTrace(Throwable t) { out.append(t).append(lineEnd); }
	@SuppressWarnings("rawtypes")
	@Override public void printDictionary(Dictionary dic, String title) { out.append(title).append(dic).append(lineEnd); }
	/**
	 * Only the resource name is printed, not its content.
	 */
	@Override public void printBundleResource(Bundle bundle, String resource) { out.append(resource).append(lineEnd); }
}
