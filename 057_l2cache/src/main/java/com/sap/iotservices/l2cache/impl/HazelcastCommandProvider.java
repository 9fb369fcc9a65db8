/*
 * Provides OSGi console commands that change or show the Hazelcast client server addresses held by
 * a HazelcastL2, and that set its static lock-acquire timeout. Each command first checks
 * FilePathUtils.isVelocity. The three address commands refuse to run when the flag is set, and the
 * timeout command runs only when it is set. Arguments are read in order from the
 * CommandInterpreter: group name, group password, then any number of server addresses.
 */
package com.sap.iotservices.l2cache.impl;

import com.sap.iotservices.osgiutils.BaseCommandProvider;
import com.sap.iotservices.osgiutils.CommandHelp;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.framework.console.CommandInterpreter;

/**
 * Wraps the HazelcastL2 passed to the constructor. HazelcastL2.start creates one of these and
 * registers it after the cache is up.
 */
public class HazelcastCommandProvider extends BaseCommandProvider {

	private HazelcastL2 hazelcast;
	
	public HazelcastCommandProvider(HazelcastL2 hazelcast) {
		this.hazelcast = hazelcast;
	}
	
	@Override
	public String getHelp(){
		// Each CommandHelp pairs a usage string with its description. Each usage string is a
		// method name below without its leading underscore.
		return getOSGiHelp("HazelcastL2 Console", 
				new CommandHelp[] { 
					new CommandHelp("setAddressesForHazelcastClient <group_name> <group_pswd> <server address 1> ... <server address n>", "Set server addresses for distributed cache on the client (overwrite old addresses)" ),
					new CommandHelp("addAddressesForHazelcastClient <group_name> <group_pswd> <server address 1> ... <server address n>", "Add server addresses for distributed cache on the client (add new addresses to the old list)" ),
					new CommandHelp("readAddressesForHazelcastClient", "Read configured server addresses for distributed cache on the client" ),
					new CommandHelp("setLockAcquireTimeout <timeout>", "Sets the lock acquire timout in msec"),
				}
			);
	}
	
	public void _setAddressesForHazelcastClient(CommandInterpreter ci) {
		if (FilePathUtils.isVelocity) {
			ci.println("setAddressesForHazelcastClient command can NOT be executed on Velocity");
			return;
		}
		
		// A missing name or password comes back as null. The callee applies a group config only
		// when both are non-empty, so leaving them out keeps the current group settings.
		final String groupName = ci.nextArgument();
		final String groupPswd = ci.nextArgument();
		
		List<String> uriList = new ArrayList<String>();
		String serverUri = null;
		// Every remaining argument is taken as an address until nextArgument returns null.
		while ((serverUri = ci.nextArgument()) != null) {
			uriList.add(serverUri);
		}
		
		// With no addresses the command only prints a message, and the client config is left as it
		// was.
		if (Plat1CommonUtils.isNullOrEmpty(uriList)) {
			ci.println("Unable to configure Hazelcast client without server addresses");
			return;
		}
		
		// Replaces the address list. Nothing changes if an instance is already registered under
		// groupName, because the callee returns early in that case.
		hazelcast.setAddressesForHazelcastClient(uriList, /*overwrite*/true, groupName, groupPswd);
	}
	
	public void _addAddressesForHazelcastClient(CommandInterpreter ci) {
		if (FilePathUtils.isVelocity) {
			ci.println("addAddressesForHazelcastClient command can NOT be executed on Velocity");
			return;
		}
		
		final String groupName = ci.nextArgument();
		final String groupPswd = ci.nextArgument();
		
		List<String> uriList = new ArrayList<String>();
		String serverUri = null;
		while ((serverUri = ci.nextArgument()) != null) {
			uriList.add(serverUri);
		}
		
		if (Plat1CommonUtils.isNullOrEmpty(uriList)) {
			ci.println("Unable to configure Hazelcast client without server addresses");
			return;
		}
		
		// Appends to the existing address list instead of replacing it. The same early return
		// applies when a group instance already exists.
		hazelcast.setAddressesForHazelcastClient(uriList, /*overwrite*/false, groupName, groupPswd);
	}
	
	public void _readAddressesForHazelcastClient(CommandInterpreter ci) {
		if (FilePathUtils.isVelocity) {
			ci.println("readAddressesForHazelcastClient command can NOT be executed on Velocity");
			return;
		}
		
		// clientConfig stays null until setAddressesForHazelcastClient creates it. start calls
		// that method only on the client path, so an embedded-member setup reaches the else
		// branch.
		if (hazelcast.clientConfig != null) {
			// clientNetworkConfig is created in the same call as clientConfig, so it is non-null
			// here.
			final List<String> serverUris = hazelcast.clientNetworkConfig.getAddresses();
			if (!Plat1CommonUtils.isNullOrEmpty(serverUris))
				ci.println("Server addresses configured for the ClientConfig are: " + serverUris);
			else
				ci.println("No server address configured for the ClientConfig");
		} else {
			ci.println("Anomalous condition: Hazelcast ClientConfig reference is NULL. Hazelcast probably was initiated with a wrong configuration in the config .xml file.");
		}
	}
	
	public void _setLockAcquireTimeout(CommandInterpreter ci) {
		if (!FilePathUtils.isVelocity) {
			ci.println("setLockAcquireTimeout command can NOT be executed on this component");
			return;
		}
		
		final String timeout = ci.nextArgument();
		// Writes the static field that acquireLock reads on every call. A value of 0 or below
		// makes acquireLock wait without limit. A missing or non-numeric argument makes
		// Long.parseLong throw NumberFormatException, and the field keeps its old value.
		HazelcastL2.lockAcquireTimeout = Long.parseLong(timeout);
	}

}
