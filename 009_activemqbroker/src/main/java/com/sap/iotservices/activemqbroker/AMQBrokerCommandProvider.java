/*
 * Gives console commands over an ActiveMQBrokerActivator. The info command reads from the instance
 * passed to the constructor, while listing connections and adding a connector call static methods
 * of ActiveMQBrokerActivator. getHelp describes the three commands, and each command writes its
 * output to the CommandInterpreter it is given.
 */
package com.sap.iotservices.activemqbroker;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.osgiutils.BaseCommandProvider;
import com.sap.iotservices.osgiutils.CommandHelp;

import org.eclipse.osgi.framework.console.CommandInterpreter;

/**
 * Equinox console commands of the embedded ActiveMQ broker; each public method named with a
 * leading underscore is a console command of the same name without it.
 */
public class AMQBrokerCommandProvider extends BaseCommandProvider {

	/**
	 * Set by the constructor and used only by _amqBrokerInfo.
	 */
	private ActiveMQBrokerActivator broker;

	public AMQBrokerCommandProvider(ActiveMQBrokerActivator broker) {
		this.broker = broker;
	}

	@Override
	public String getHelp() {
		// The last command takes an argument, so its help entry carries an extra array that
		// describes it.
		return getOSGiHelp("ActiveMQ broker commands",
				new CommandHelp("amqBrokerInfo", "Prints name, id, default URI, JMX address and memory limit of the broker"),
				new CommandHelp("listAMQConnections", "Lists the connections open on the transport connectors of the broker"),
				new CommandHelp("addAMQConnector <bind URI>", "Adds a transport connector to the running broker",
						new String[] { "bind URI - e.g. mqtt://127.0.0.1:1883 or tcp://127.0.0.1:61617" }));
	}

	public void _amqBrokerInfo(CommandInterpreter ci) {
		ci.println("Broker name: " + broker.getBrokerName());
		ci.println("Broker id: " + broker.getBrokerId());
		ci.println("Default URI: " + broker.getDefaultLocalBrokerURI());
		ci.println("JMX: " + broker.getBrokerJmxDomainName() + " on port " + broker.getBrokerJmxPort());
		ci.println("Memory limit (bytes): " + broker.getCurrentMemoryLimit());
	}

	public void _listAMQConnections(CommandInterpreter ci) {
		String[] connections = ActiveMQBrokerActivator.listConnections();
		// An empty list prints one line instead of nothing.
		if (connections.length == 0) {
			ci.println("No connections");
			return;
		}
		for (String connection : connections) {
			// print, not println: each connection string is written as it is, so line breaks must
			// come from the strings themselves.
			ci.print(connection);
		}
	}

	public void _addAMQConnector(CommandInterpreter ci) {
		// Only the first argument is read; any further ones are ignored.
		String bindAddress = ci.nextArgument();
		// Without an argument the command reports the problem and returns without touching the
		// broker.
		if (bindAddress == null) {
			ci.println("Missing bind URI");
			return;
		}
		try {
			ActiveMQBrokerActivator.addConnector(bindAddress);
			ci.println("Connector " + bindAddress + " added");
		} catch (StartException e) {
			ci.println("Cannot add connector " + bindAddress + " due to " + e.getMessage());
		}
	}
}
