/*
 * Provides a JMSConnectionManager service whose connections are in-memory Mockrunner objects, so
 * no broker address, user or password is ever used. Every open call builds a new MockConnection
 * with its own ExtendedDestinationManager, so destination names resolve on first use within that
 * connection. Close, delete and pool-clearing calls keep no state and do nothing.
 */
package com.sap.iotservices.common.test.osgi.mock;

import com.mockrunner.jms.ConfigurationManager;
import com.mockrunner.mock.jms.MockConnection;
import com.mockrunner.mock.jms.MockConnectionFactory;
import com.sap.iotservices.jms.JMSConnectionManager;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class JMSConnectionManagerMock implements JMSConnectionManager {
	private static final Logger log = LoggerFactory.getLogger(JMSConnectionManager.class);

    @Activate
    public void start() {
        log.info("JMSConnectionManager mock activated!");
    }

    @Override
    public ConnectionFactory getConnectionFactory(String brokerDescription, String username, String password,
			String consumerID) {
		// The broker description, credentials and consumer id are ignored. The factory gets its
		// own destination manager, separate from the managers given to connections opened through
		// this class.
		ConnectionFactory connectionFactory =  new MockConnectionFactory(new ExtendedDestinationManager(), new ConfigurationManager());
		return connectionFactory;
	}

    @Override
	public Connection openSafeConnection(String brokerDescription, String username, String password,  String consumerID) {
		return getMockConnection();
	}

	@Override
	public Connection openConnection(String brokerDescription, String username, String password, String consumerID)
			throws JMSException, IllegalArgumentException {
		return getMockConnection();
	}

	/**
	 * The factory argument is not used, so a factory from getConnectionFactory does not share
	 * destinations with the connection returned here.
	 */
	@Override
	public Connection openSafeConnection(ConnectionFactory connectionFactory) {
		return getMockConnection();
	}

	@Override
	public Connection openConnection(ConnectionFactory connectionFactory)
			throws JMSException, IllegalArgumentException {
		return getMockConnection();
	}

	/**
	 * Because each connection gets a fresh manager, two opened connections each see their own
	 * destinations, even for the same queue name.
	 */
	private MockConnection getMockConnection(){
		return new MockConnection(new ExtendedDestinationManager(), new ConfigurationManager());
	}

	@Override
	public void closeConnection(Connection connection) {
	}

	@Override
	public void closeSession(Session session) {
	}

	@Override
	public void closeProducer(MessageProducer producer) {
	}

	@Override
	public void closeConsumer(MessageConsumer consumer) {
	}

	@Override
	public void deleteTemporaryQueue(TemporaryQueue queue) {
	}

	@Override
	public void clearConnectionInPool(String brokerDescription, String username, String consumerID) {
	}

}
