package com.sap.iotservices.osgiutils;

import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.File;
import java.util.Iterator;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Base of the Equinox console command providers: each public method named with a leading underscore
 * is a console command; the subclass gives the help text.
 */
public abstract class BaseCommandProvider implements CommandProvider {

	/**
	 * Registers this provider as a CommandProvider service of the bundle that loaded its class.
	 */
	public void registerCmdProvider() {
		// Only a class loaded by a bundle has one here; outside OSGi getBundle gives null.
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		bundle.getBundleContext().registerService(CommandProvider.class.getName(), this, null);
	}

	/**
	 * @return the help text: the title, then each command with its description and parameters
	 */
	protected String getOSGiHelp(String title, CommandHelp... commands) {
		// Lines end in CRLF. A title "L2" with one command gives "---L2---\r\n\tcmd - desc\r\n"
		// followed by "\t\tparam\r\n" for each parameter.
		StringBuilder sb = new StringBuilder("---").append(title).append("---\r\n");
		for (CommandHelp cmd : commands) {
			sb.append('\t').append(cmd.getCommand()).append(" - ").append(cmd.getDescription()).append("\r\n");
			for (String param : cmd.getParameters()) {
				sb.append("\t\t").append(param).append("\r\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Prints the items of this instance's network (FilePathUtils.plat1ID) on the console, one a line,
	 * in the given format, under the title; when toFile is set the same text is written to fileName
	 * in the working directory too.
	 */
	protected void printCollection(CommandInterpreter ci, IResourceHandler resourceHandler, String fileName,
			boolean toFile, String title, Function<Object, String> printer, IntFunction<Iterator<?>> items,
			PrintFormat format) {
		StringBuilder sb = new StringBuilder(title).append(FilePathUtils.LINE_SEP);
		int count = 0;
		// The items are those of this instance's network id; a null iterator is printed as zero
		// items.
		Iterator<?> it = items.apply(FilePathUtils.plat1ID);
		while (it != null && it.hasNext()) {
			Object item = it.next();
			// In JSON format the printer is not used.
			sb.append(format == PrintFormat.JSON ? Plat1CommonUtils.toJSON(item) : printer.apply(item))
					.append(FilePathUtils.LINE_SEP);
			count++;
		}
		// The trailer counts what was printed, for example "3 items"; it is also "0 items" when
		// nothing was listed.
		sb.append(count).append(" items").append(FilePathUtils.LINE_SEP);
		ci.print(sb.toString());
		if (toFile) {
			// The file holds exactly the console text, trailer included, at a sanitised path under
			// the user directory.
			File file = resourceHandler.writeTextFile(sb.toString(),
					FilePathUtils.sanitizePath(FilePathUtils.USER_DIR + File.separator + fileName));
			// A null file from writeTextFile is reported on the console rather than thrown.
			ci.println(file == null ? "Cannot write " + fileName : "Written to " + file.getAbsolutePath());
		}
	}
}
