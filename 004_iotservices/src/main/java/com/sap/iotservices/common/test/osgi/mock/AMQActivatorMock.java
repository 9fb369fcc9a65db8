/*
 * Provides an IBrokerAdmin service through Declarative Services that holds no state and never
 * reaches a broker. Each query answers null or zero, and each memory, destination and subscriber
 * operation returns without doing anything. Activation only writes one info log line. Callers can
 * therefore use any method in any order without a running ActiveMQ broker.
 */
package com.sap.iotservices.common.test.osgi.mock;

import com.sap.iotservices.system.IBrokerAdmin;

import java.util.Set;

import org.apache.activemq.broker.region.Destination;
import org.apache.activemq.command.ActiveMQDestination;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class AMQActivatorMock implements IBrokerAdmin {
	private static final Logger log = LoggerFactory.getLogger(IBrokerAdmin.class);

    /**
     * The component runtime calls this once on activation. It only logs, because no other method
     * depends on any setup.
     */
    @Activate
	public void start() {
		log.info("BrokerAdmin mock activated.");
	}

	@Override
	public String getBrokerId() {
		return null;
	}

	@Override
	public String getBrokerName() {
		return null;
	}

	@Override
	public String getBrokerJmxDomainName() {
		return null;
	}

	@Override
	public int getBrokerJmxPort() {
		return 0;
	}

	@Override
	public String getDefaultLocalBrokerURI() {
		return null;
	}

	/**
	 * Declared to throw but never does. Broker memory is left unchanged whatever percent is
	 * passed, so getCurrentMemoryLimit keeps reporting 0.
	 */
	@Override
	public void increaseBrokerMemory(String brokerName, long percent) throws Exception {		
	}

	@Override
	public void increaseMemoryForDestination(String brokerName, boolean isTopic, String destination, long percent)
			throws Exception {
	}

	@Override
	public long getCurrentMemoryLimit() {
		return 0;
	}

	@Override
	public long getCurrentMemoryLimit(boolean isTopic, String destination) {
		return 0;
	}

	@Override
	public void deleteDestination(String destinationName, boolean isTopic) throws Exception {	
	}

	@Override
	public void deleteDurableSubscriber(String clientId, String subscriberName) throws Exception {	
	}

	@Override
	public Set<Destination> getDestinations(ActiveMQDestination AMQdestination) {
		return null;
	}

}
