/*
 * Runs one round trip through a server from NioServerFactory on a free loopback port, using a
 * plain blocking socket as the client. The test checks the accept callback, the processor
 * receiving the bytes, and the processor's send reaching the same connection. It also checks that
 * shutdown stops the server thread and closes the accepted channel. The processor reverses each
 * message, so a real answer can be told from an echo.
 */
package com.sap.iotservices.inet.tcp.server.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.sap.iotservices.inet.tcp.server.IDataProcessor;
import com.sap.iotservices.inet.tcp.server.INioServer;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class NioServerFactoryTest {

	@Test
	public void clientBytesReachTheProcessorAndSendAnswersTheConnection() throws Exception {
		NioServerFactory factory = new NioServerFactory();
		factory.start(Collections.emptyMap());
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed at once so the
		// server can bind that port.
		try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
			port = free.getLocalPort();
		}
		BlockingQueue<byte[]> received = new ArrayBlockingQueue<>(4);
		// the processor answers each message with its bytes reversed
		IDataProcessor processor = (srv, socketChannel, data) -> {
			received.add(data);
			byte[] answer = new byte[data.length];
			for (int i = 0; i < data.length; i++) {
				answer[i] = data[data.length - 1 - i];
			}
			srv.send(socketChannel, answer);
		};
		INioServer server = factory.get("test", loopback, port, processor, 0, true);
		// A second get under the same name returns the existing server, and its other arguments,
		// including the null processor, are not used.
		assertSame(server, factory.get("test", loopback, port, null, 0, false));
		BlockingQueue<SocketChannel> accepted = new ArrayBlockingQueue<>(4);
		// The callback's third argument is the processor passed to get, which the callback
		// asserts.
		server.registerOnAcceptCallback((key, socketChannel, handler) -> {
			assertSame(processor, handler);
			accepted.add(socketChannel);
		});
		server.startThread();
		try (Socket client = new Socket(loopback, port)) {
			// poll returns null after ten seconds without an accept, which fails the next
			// assertion instead of hanging.
			SocketChannel connection = accepted.poll(10, TimeUnit.SECONDS);
			assertNotNull(connection);
			OutputStream out = client.getOutputStream();
			out.write(new byte[] { 1, 2, 3 });
			out.flush();
			// The three bytes are expected to reach the processor in a single call.
			assertArrayEquals(new byte[] { 1, 2, 3 }, received.poll(10, TimeUnit.SECONDS));

			byte[] answer = new byte[3];
			client.setSoTimeout(10000);
			// readFully blocks until all three bytes arrive; the socket timeout set just before
			// bounds that wait at ten seconds.
			new DataInputStream(client.getInputStream()).readFully(answer);
			assertArrayEquals(new byte[] { 3, 2, 1 }, answer);

			server.shutdown();
			// Waiting for the server thread to end makes sure shutdown has finished before the
			// channel state is checked.
			server.getThread().join(10000);
			assertFalse(connection.isOpen());
		} finally {
			// This also runs after a successful shutdown, so the server is shut down a second time
			// on that path.
			server.shutdown();
		}
	}
}
