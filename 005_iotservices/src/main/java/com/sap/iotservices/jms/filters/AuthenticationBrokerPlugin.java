/*
 * Plugs the authentication filter into the ActiveMQ broker by wrapping the next broker in the
 * chain.
 */
package com.sap.iotservices.jms.filters;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerPlugin;

public class AuthenticationBrokerPlugin implements BrokerPlugin {

	/**
	 * Public Constructor.
	 */
	public AuthenticationBrokerPlugin() {
	}

	@Override
	public Broker installPlugin(Broker broker) throws Exception {
		// Each call builds a new filter, whose constructor reads broker config and can throw if
		// queue names fail the pattern check.
		return new AuthenticationBrokerFilter(broker);	
	}
}
