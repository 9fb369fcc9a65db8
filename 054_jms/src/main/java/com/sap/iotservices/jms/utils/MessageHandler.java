package com.sap.iotservices.jms.utils;

import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.queues.frames.Frame;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.TextMessage;

/**
 * Reads the content of the JMS messages received by the consumers.
 */
public class MessageHandler {

	private MessageHandler() {
	}

	/**
	 * @return the whole body of the binary message
	 */
	public static byte[] parse(BytesMessage message) throws JMSException {
		// The long body length is cast to int. reset moves the read position back to the start, so
		// the whole body is read even if part of it was read before.
		byte[] body = new byte[(int) message.getBodyLength()];
		message.reset();
		message.readBytes(body);
		return body;
	}

	/**
	 * @return the frame carried as XML by the text message, null when the message is empty
	 * @throws IllegalArgumentException when the text cannot be read or is not a valid frame
	 */
	public static Frame parse(TextMessage message) {
		try {
			// Both checked exceptions become IllegalArgumentException, so callers handle a single
			// unchecked type.
			return StubIPCJFactory.getFrameParser().getFrame(message.getText());
		} catch (JMSException | JMSFrameValidationException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
