package com.sap.iotservices.jms;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

/**
 * Opens and closes the JMS connections to the broker. The open* methods return started
 * connections; the openSafe* ones return null instead of throwing when the broker cannot be
 * reached. The close* methods accept null and never throw.
 */
public interface JMSConnectionManager {

	/**
	 * @return the (pooled) connection factory of the broker for the user and consumer id, null when
	 *         it cannot be built
	 */
	public ConnectionFactory getConnectionFactory(String brokerDescription, String username, String password,
			String consumerID);

	/**
	 * Same as openConnection with a broker description, but returns null instead of throwing.
	 */
	public Connection openSafeConnection(String brokerDescription, String username, String password, String consumerID);

	/**
	 * Opens a connection of its own (not pooled), with consumerID as JMS client id when it is given.
	 */
	public Connection openConnection(String brokerDescription, String username, String password, String consumerID)
			throws JMSException, IllegalArgumentException;

	/**
	 * Returns null instead of throwing when the factory is null or the connection cannot be opened
	 * or started.
	 */
	public Connection openSafeConnection(ConnectionFactory connectionFactory);

	/**
	 * Throws IllegalArgumentException on a null factory. The connection returned is started; one
	 * whose start fails is closed before the error is rethrown.
	 */
	public Connection openConnection(ConnectionFactory connectionFactory) throws JMSException, IllegalArgumentException;

	public void closeConnection(Connection connection);

	public void closeSession(Session session);

	public void closeProducer(MessageProducer producer);

	public void closeConsumer(MessageConsumer consumer);

	public void deleteTemporaryQueue(TemporaryQueue queue);

	/**
	 * Closes the pooled connections of the broker for the user and consumer id, and forgets them.
	 */
	public void clearConnectionInPool(String brokerDescription, String username, String consumerID);
}
