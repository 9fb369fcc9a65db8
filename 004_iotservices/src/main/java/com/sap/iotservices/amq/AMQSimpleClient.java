package com.sap.iotservices.amq;

import javax.jms.MessageListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses the TLS or plain client from the broker URL and keeps it so disconnect() can close it.
 */
public class AMQSimpleClient extends AbstractAMQIntegrationTest {

  private static final Logger LOGGER = LoggerFactory.getLogger(AMQSimpleClient.class);
  private IAMQClient client = null;

  /**
   * @see {@link #connectWithListener(String, MessageListener, String)}
   */
  public boolean connectWithListener(String topic, MessageListener listener) {
    return connectWithListener(topic, listener, null);
  }

  /**
   * Connects depending on the configuration either with a default or a SSL secured connection.
   * 
   * @param topic The topic on which to receive messages.
   * @param listener A listener reacting on incoming messages.
   * @param messageSelector An optional message selection filter expression an incoming message has to match.
   * @return True if connection could be established and the listener is subscribed to the given topic.
   */
  public boolean connectWithListener(String topic, MessageListener listener, String messageSelector) {
    try {
      if (getAMQHost().contains("ssl://")) {
        client = new AMQSslClient();
      } else {
        client = new AMQClient();
      }
      client.connect();
      client.subscribe(topic, listener, messageSelector);

      return true;
    } catch (Exception e) {
      LOGGER.error("Exception: {}", e.getMessage(), e);

      // If the client constructor threw, client still holds its earlier value, which may be null.
      disconnect();

      return false;
    }
  }

  /**
   * Disconnects and removes all AMQ objects.
   */
  public void disconnect() {
    if (client != null) {
      client.disconnect();
    }
  }

}
