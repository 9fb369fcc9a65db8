/*
 * Opens a plain JMS connection to an ActiveMQ broker with the shared credentials and attaches a
 * message listener to a topic. connect must succeed before subscribe, because subscribe uses the
 * session that connect creates. disconnect releases the consumer, session and connection, and
 * connect also calls it on failure. The fields are protected so the SSL subclass can fill them in
 * its own connect.
 */
package com.sap.iotservices.amq;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AMQClient extends AbstractAMQIntegrationTest implements IAMQClient {

  private static final Logger LOGGER = LoggerFactory.getLogger(AMQClient.class);

  protected Connection connection = null;
  protected Session session = null;
  protected MessageConsumer consumer = null;

  /**
   * Connects either with the default ActiveMQConnectionFactory.
   * 
   * @return true if connection was created and connected
   */
  @Override
  public boolean connect() throws JMSException {
    try {
      // The user name is the combined user-tenant value, and the host string serves as the broker
      // URL.
      ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(this.getUserTenant(), this.getPwd(),
          this.getAMQHost());
      connection = connectionFactory.createConnection();
      session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      // Listeners receive messages only after the connection is started.
      connection.start();
      return true;
    } catch (JMSException e) {
      LOGGER.error("Exception: {}", e.getMessage(), e);

      // Closes whatever was created before the failure.
      disconnect();
      return false;
    }
  }

  /**
   * Disconnects and removes all AMQ objects.
   */
  @Override
  public void disconnect() {
    try {
      if (this.consumer != null) {
        this.consumer.close();
      }
      if (this.session != null) {
        session.close();
      }
      if (this.connection != null) {
        connection.close();
      }
    } catch (JMSException e) {
      LOGGER.error("Exception: {}", e.getMessage(), e);
    }
  }

  /**
   * Subscribes to a topic without filtering.
   */
  @Override
  public void subscribe(String topic, MessageListener listener) throws JMSException {
    subscribe(topic, listener, null);
  }

  /**
   * Subscribes to a topic with filtering.
   */
  @Override
  public void subscribe(String topic, MessageListener listener, String messageSelector) throws JMSException {
    Destination destination = session.createTopic(topic);

    // A null selector delivers every message; the new consumer replaces the one held in the field.
    this.consumer = session.createConsumer(destination, messageSelector);
    this.consumer.setMessageListener(listener);
  }
}
