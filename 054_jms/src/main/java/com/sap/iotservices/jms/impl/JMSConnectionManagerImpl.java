/*
 * Builds ActiveMQ connection factories and opens, starts and closes JMS connections, sessions,
 * producers, consumers and temporary queues. Pooled factories live in a concurrent map keyed by
 * broker, user and consumer id; getConnectionFactory fills it, while clearConnectionInPool and the
 * deactivate method stop and drop entries. Each connection opened from a broker description gets a
 * fresh unpooled factory. Every close helper ignores null and logs a JMSException instead of
 * rethrowing it, so cleanup code can call them one after another.
 */
package com.sap.iotservices.jms.impl;

import com.sap.iotservices.jms.JMSConnectionManager;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.pool.PooledConnectionFactory;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ActiveMQ connections: one pooled connection factory per broker, user and consumer id (used by
 * the producers, which open a connection for each message), and connections of their own for the
 * consumers, which keep them open and listen to their failures.
 */
@Component(service = JMSConnectionManager.class)
public class JMSConnectionManagerImpl implements JMSConnectionManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(JMSConnectionManagerImpl.class);

	/**
	 * Keyed by poolKey; the password is not part of the key, so once an entry exists, later calls
	 * with the same broker, user and consumer id reuse its factory whatever password they pass.
	 */
	private Map<String, PooledConnectionFactory> pools = new ConcurrentHashMap<>();

	@Override
	public ConnectionFactory getConnectionFactory(String brokerDescription, String username, String password,
			String consumerID) {
		try {
			// computeIfAbsent builds at most one pool per key even under concurrent calls; if
			// newFactory throws for an empty broker string, nothing is stored and the caller gets
			// null.
			return pools.computeIfAbsent(poolKey(brokerDescription, username, consumerID),
					key -> new PooledConnectionFactory(newFactory(brokerDescription, username, password, consumerID)));
		} catch (RuntimeException e) {
			LOGGER.error("Cannot build the connection factory for {} due to {}", brokerDescription, e.getMessage(), e);
			return null;
		}
	}

	@Override
	public Connection openSafeConnection(String brokerDescription, String username, String password, String consumerID) {
		try {
			// RuntimeException is caught too, so the IllegalArgumentException that newFactory
			// throws for an empty broker description also yields null.
			return openConnection(brokerDescription, username, password, consumerID);
		} catch (JMSException | RuntimeException e) {
			LOGGER.warn("Cannot open a connection to {} due to {}", brokerDescription, e.getMessage());
			return null;
		}
	}

	@Override
	public Connection openConnection(String brokerDescription, String username, String password, String consumerID)
			throws JMSException, IllegalArgumentException {
		return openConnection(newFactory(brokerDescription, username, password, consumerID));
	}

	@Override
	public Connection openSafeConnection(ConnectionFactory connectionFactory) {
		try {
			return openConnection(connectionFactory);
		} catch (JMSException | RuntimeException e) {
			LOGGER.warn("Cannot open a connection due to {}", e.getMessage());
			return null;
		}
	}

	@Override
	public Connection openConnection(ConnectionFactory connectionFactory) throws JMSException, IllegalArgumentException {
		if (connectionFactory == null) {
			throw new IllegalArgumentException("Null connection factory");
		}
		// If createConnection throws, there is nothing to close; only a failed start leaves an
		// open connection, which is closed before the exception is rethrown.
		Connection connection = connectionFactory.createConnection();
		try {
			connection.start();
		} catch (JMSException e) {
			closeConnection(connection);
			throw e;
		}
		return connection;
	}

	@Override
	public void closeConnection(Connection connection) {
		if (connection == null) {
			return;
		}
		try {
			connection.close();
		} catch (JMSException e) {
			LOGGER.warn("Cannot close the connection due to {}", e.getMessage());
		}
	}

	@Override
	public void closeSession(Session session) {
		if (session == null) {
			return;
		}
		try {
			session.close();
		} catch (JMSException e) {
			LOGGER.warn("Cannot close the session due to {}", e.getMessage());
		}
	}

	@Override
	public void closeProducer(MessageProducer producer) {
		if (producer == null) {
			return;
		}
		try {
			producer.close();
		} catch (JMSException e) {
			LOGGER.warn("Cannot close the producer due to {}", e.getMessage());
		}
	}

	@Override
	public void closeConsumer(MessageConsumer consumer) {
		if (consumer == null) {
			return;
		}
		try {
			consumer.close();
		} catch (JMSException e) {
			LOGGER.warn("Cannot close the consumer due to {}", e.getMessage());
		}
	}

	@Override
	public void deleteTemporaryQueue(TemporaryQueue queue) {
		if (queue == null) {
			return;
		}
		try {
			queue.delete();
		} catch (JMSException e) {
			LOGGER.warn("Cannot delete the temporary queue due to {}", e.getMessage());
		}
	}

	@Override
	public void clearConnectionInPool(String brokerDescription, String username, String consumerID) {
		// Removing before stopping means a later getConnectionFactory for the same key builds a
		// new pool instead of handing out the stopped one.
		PooledConnectionFactory pool = pools.remove(poolKey(brokerDescription, username, consumerID));
		if (pool != null) {
			pool.stop();
		}
	}

	/**
	 * Runs when the component is deactivated: it stops every pool, then empties the map so no
	 * stopped pool can be handed out again.
	 */
	@Deactivate
	void stop() {
		for (PooledConnectionFactory pool : pools.values()) {
			pool.stop();
		}
		pools.clear();
	}

	/**
	 * Joins the parts with "|": ("b", "u", null) gives "b|u|null", because a null part becomes the
	 * text null.
	 */
	private static String poolKey(String brokerDescription, String username, String consumerID) {
		return brokerDescription + "|" + username + "|" + consumerID;
	}

	private static ActiveMQConnectionFactory newFactory(String brokerDescription, String username, String password,
			String consumerID) {
		if (Plat1CommonUtils.isNullOrEmpty(brokerDescription)) {
			throw new IllegalArgumentException("Empty broker connection string");
		}
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(username, password, brokerDescription);
		if (!Plat1CommonUtils.isNullOrEmpty(consumerID)) {
			factory.setClientID(consumerID);
		}
		return factory;
	}
}
