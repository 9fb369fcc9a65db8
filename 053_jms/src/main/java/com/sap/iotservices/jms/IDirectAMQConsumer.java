package com.sap.iotservices.jms;

import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.IProtocolMessage;

import java.io.IOException;

import org.apache.activemq.transport.TransportListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interface that have to offer classes, which wants consume Frames from ActiveMQ.
 */
public interface IDirectAMQConsumer extends TransportListener {
	/**
	 * Shared by every default method below, so log output from all consumers appears under this
	 * interface's name rather than the implementing class.
	 */
	public static final Logger ILOGGER = LoggerFactory.getLogger(IDirectAMQConsumer.class);

	/**
	 * Method to inform consumer about received JMS message when it is Frame.
	 * 
	 * @param f
	 *            - JMS message.
	 */
	public default void consume(Frame f) {
		// Default for consumers that do not handle frames; the frame is dropped after a warning,
		// so implementations that accept frames must override this together with
		// isAbleToConsumeFrames.
		ILOGGER.warn("Not able to consume frame message.");
	}

	/**
	 * Method for check consumer ability to process received JMS message.
	 * 
	 * @return True when consumer can process JMS message.
	 */
	public default boolean isAbleToConsumeFrames() {
		// False by default, so a consumer handles frames only after overriding this check to
		// return true.
		return false;
	}

	/**
	 * Method to inform consumer about received JMS message when it is String
	 * from Text JMS messages.
	 * 
	 * @param text
	 *            - JMS message.
	 */
	public default void consume(String text) {
		// Fallback for text messages; the text is discarded after a warning unless overridden.
		ILOGGER.warn("Not able to consume text message.");
	}

	/**
	 * Method for check consumer ability to process received JMS message.
	 * 
	 * @return True when consumer can process JMS message.
	 */
	public default boolean isAbleToConsumeTextMessages() {
		return false;
	}

	/**
	 * Method to inform consumer about received JMS message when it is a byte
	 * array from binary JMS messages.
	 * 
	 * @param bin
	 *            - JMS message.
	 */
	public default void consume(byte[] bin) {
		// Fallback for binary messages; the bytes are discarded after a warning unless overridden.
		ILOGGER.warn("Not able to consume binary message.");
	}

	/**
	 * Method for check consumer ability to process received JMS message.
	 * 
	 * @return True when consumer can process JMS message.
	 */
	public default boolean isAbleToConsumeBinaryMsg() {
		return false;
	}
	
	/**
	 * Method to inform consumer about received JMS message when it is GatewayFrame.
	 * 
	 * @param f
	 *            - JMS message.
	 */
	public default void consume(GatewayFrameProto.GatewayFrame f) {
		ILOGGER.warn("Not able to consume GatewayFrame message.");
	}

	/**
	 * Method for check consumer ability to process received JMS message.
	 * 
	 * @return True when consumer can process JMS message.
	 */
	public default boolean isAbleToConsumeGatewayFrames() {
		return false;
	}
	
	/**
	 * Method to inform consumer about received JMS message when it is IProtocolMessage.
	 * 
	 * @param message
	 *            - JMS message.
	 */
	public default void consume(IProtocolMessage<?> message) {
		// No capability check pairs with this overload, so an implementation cannot signal support
		// for protocol messages the way it can for the other formats.
		ILOGGER.warn("Not able to consume IProtocolMessage message.");
	}
	
	/**
	 * The transport callbacks below only log at debug level, so implementations need not handle
	 * connection events; the level check skips the call when debug is off.
	 */
	@Override
	public default void onCommand(Object command) {
		if (ILOGGER.isDebugEnabled()) {
			ILOGGER.debug("Command received");
		}
	}

	@Override
	public default void onException(IOException error) {
		if (ILOGGER.isDebugEnabled()) {
			ILOGGER.debug("IOException received");
		}
	}

	/**
	 * The misspelled name must stay as it is, since it overrides the method declared by
	 * TransportListener.
	 */
	@Override
	public default void transportInterupted() {
		if (ILOGGER.isDebugEnabled()) {
			ILOGGER.debug("Transport interrupted");
		}
	}

	@Override
	public default void transportResumed() {
		if (ILOGGER.isDebugEnabled()) {
			ILOGGER.debug("Transport resumed");
		}
	}

	/**
	 * Called by the consumer once its subscription to the broker is in place.
	 */
	public default void consumerConnected() {
		if (ILOGGER.isDebugEnabled()) {
			ILOGGER.debug("Consumer connected");
		}
	}

	/**
	 * Called by the consumer once its subscription has been shut down.
	 */
	public default void consumerDisconnected() {
		if (ILOGGER.isDebugEnabled()) {
			ILOGGER.debug("Consumer disconnected");
		}
	}

	/**
	 * Method to return the name of consumer.
	 * 
	 * @return Name of the consumer, null by default.
	 */
	public default String getConsumerName() {
		// Null means the consumer has no name, so callers must handle a null return.
		return null;
	}
}
