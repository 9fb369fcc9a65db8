package com.sap.iotservices.jms;

/**
 * Format of the JMS messages exchanged on a destination: binary (BytesMessage) or text
 * (TextMessage carrying an XML frame or plain text).
 */
public enum MsgFormat {
	/**
	 * Only BYTES travels as BytesMessage. XML and TEXT both travel as text and share the "xml"
	 * destination prefix.
	 */
	BYTES(true),
	XML(false),
	TEXT(false);

	private final boolean isByteMessage;

	MsgFormat(boolean isByteMessage) {
		this.isByteMessage = isByteMessage;
	}

	/**
	 * @return true when the messages of this format travel as JMS BytesMessage
	 */
	public boolean isByteMessage() {
		return isByteMessage;
	}
}
