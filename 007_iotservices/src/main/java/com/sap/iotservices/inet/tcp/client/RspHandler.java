package com.sap.iotservices.inet.tcp.client;

/**
 * Receives the reply to data sent through an INioClient.
 */
public interface RspHandler {

	/**
	 * @param rsp the bytes received in reply
	 * @return true when the reply is complete and the handler expects no more data
	 */
	public boolean handleResponse(byte[] rsp);
}
