package com.sap.iotservices.gateway.coap.factory;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Builds CoAP servers: the COAP media of the gateway receives device messages through one.
 */
public interface ICoapFactory {

	/**
	 * Receives every request a server gets on one of its resources.
	 */
	interface ICoapMessageHandler {

		/**
		 * @param resource the name of the resource the request was sent to
		 * @param code the CoAP method code of the request, e.g. "POST"
		 * @param payload the payload of the request
		 */
		void onMessage(String resource, String code, byte[] payload);
	}

	/**
	 * A CoAP server; it serves the resources added to it until it is stopped.
	 */
	interface ICoapServer {

		/**
		 * Requests to this name reach the handler with the name as the resource argument.
		 */
		void addResource(String name);

		/**
		 * Serving begins here, through the handler given to createServer.
		 */
		void start();

		void stop();
	}

	/**
	 * @param address the address to bind, null for all
	 * @param port the UDP port to bind
	 */
	ICoapServer createServer(InetAddress address, int port, ICoapMessageHandler handler) throws IOException;
}
