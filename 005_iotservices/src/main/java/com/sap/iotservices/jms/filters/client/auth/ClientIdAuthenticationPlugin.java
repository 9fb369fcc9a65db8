package com.sap.iotservices.jms.filters.client.auth;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerPlugin;

/**
 * This plugin installs the filter used to authenticate and authorize the devices
 * 
 */
public class ClientIdAuthenticationPlugin implements BrokerPlugin {

	/**
	 * Wraps the given broker so that the filter sees each connection, publish and subscription
	 * before passing it on.
	 */
	public Broker installPlugin(Broker broker) throws Exception {
		return new ClientIdAuthenticationFilter(broker);
	}
}
