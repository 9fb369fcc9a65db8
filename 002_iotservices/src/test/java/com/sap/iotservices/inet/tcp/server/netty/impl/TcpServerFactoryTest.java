/*
 * Runs one round trip through a TcpServerFactory server on a free loopback port. The server is
 * stored under a name, started on its own thread, and joined after shutdownServer. The processor
 * is handed the sender's address, the byte count and the bytes. It answers with the bytes reversed
 * through server.send, and the test checks that the client reads that answer.
 */
package com.sap.iotservices.inet.tcp.server.netty.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sap.iotservices.inet.tcp.server.netty.ITcpServer;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TcpServerFactoryTest {

	@Test
	public void clientBytesReachTheProcessorAndSendAnswersTheClient() throws Exception {
		TcpServerFactory factory = new TcpServerFactory();
		factory.start(Collections.emptyMap());
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		int port;
		try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
			port = free.getLocalPort();
		}
		BlockingQueue<Object[]> received = new ArrayBlockingQueue<>(4);
		// A one-element array lets the processor lambda reach the server, which only exists once
		// get has returned.
		ITcpServer[] server = new ITcpServer[1];
		// the processor answers each message with its bytes reversed
		server[0] = factory.get("test", loopback, port, 2, (remoteAddr, bytesRead, data) -> {
			received.add(new Object[] { remoteAddr, bytesRead, data });
			byte[] answer = new byte[data.length];
			for (int i = 0; i < data.length; i++) {
				answer[i] = data[data.length - 1 - i];
			}
			// Only the host of remoteAddr is passed, with port 0; the test expects the answer to
			// reach the connected client all the same.
			server[0].send(new InetSocketAddress(remoteAddr, 0), answer);
		});
		// Looking up the name alone returns the instance created above.
		assertSame(server[0], factory.get("test"));
		Thread serverThread = new Thread(() -> {
			try {
				server[0].startServer();
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so a start failure is rethrown
				// unchecked on the server thread.
				throw new IllegalStateException(e);
			}
		});
		serverThread.start();
		// The server binds on its own thread, so the client may try to connect before the port is
		// open; connect retries for that case.
		try (Socket client = connect(loopback, port)) {
			OutputStream out = client.getOutputStream();
			out.write(new byte[] { 1, 2, 3 });
			out.flush();

			Object[] call = received.poll(10, TimeUnit.SECONDS);
			assertEquals(loopback, call[0]);
			// The byte count arrives boxed as an Integer, so it equals the int 3.
			assertEquals(3, call[1]);
			assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) call[2]);

			byte[] answer = new byte[3];
			client.setSoTimeout(10000);
			new DataInputStream(client.getInputStream()).readFully(answer);
			assertArrayEquals(new byte[] { 3, 2, 1 }, answer);
		} finally {
			server[0].shutdownServer();
			serverThread.join(10000);
		}
	}

	private static Socket connect(InetAddress address, int port) throws Exception {
		// Only ConnectException is retried: attempts 0 to 51, 100 ms apart, so the 52nd refusal,
		// after about 5.1 s of sleeping, is rethrown.
		for (int attempt = 0;; attempt++) {
			try {
				return new Socket(address, port);
			} catch (java.net.ConnectException e) {
				if (attempt > 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}
}
