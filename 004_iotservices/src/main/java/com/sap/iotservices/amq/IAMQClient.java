/*
 * Contract for a broker client: connect first, then subscribe topic listeners, optionally filtered
 * by a message selector, and disconnect to release resources.
 */
package com.sap.iotservices.amq;

import javax.jms.JMSException;
import javax.jms.MessageListener;

public interface IAMQClient {

  public abstract boolean connect() throws JMSException;

  public abstract void disconnect();

  public abstract void subscribe(String topic, MessageListener listener) throws JMSException;

  public abstract void subscribe(String topic, MessageListener listener, String messageSelector) throws JMSException;
}
