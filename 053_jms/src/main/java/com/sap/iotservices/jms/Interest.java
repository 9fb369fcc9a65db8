package com.sap.iotservices.jms;

/**
 * A consumer's interest in one broker destination: where to listen, whether it is a topic, the
 * message format and the consumer that receives the messages.
 */
public class Interest {

	/**
	 * Set once by the constructor; StubIPCJFactory.startConnection passes each field, unchanged,
	 * to ipcAddConsumer.
	 */
	private final String destination;
	private final boolean isTopic;
	private final MsgFormat format;
	private final IDirectAMQConsumer consumer;

	public Interest(String destination, boolean isTopic, MsgFormat format, IDirectAMQConsumer consumer) {
		this.destination = destination;
		this.isTopic = isTopic;
		this.format = format;
		this.consumer = consumer;
	}

	public String getDestination() {
		return destination;
	}

	public boolean isTopic() {
		return isTopic;
	}

	public MsgFormat getFormat() {
		return format;
	}

	public IDirectAMQConsumer getConsumer() {
		return consumer;
	}
}
