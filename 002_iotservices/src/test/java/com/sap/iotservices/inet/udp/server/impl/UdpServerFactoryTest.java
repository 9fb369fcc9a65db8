/*
 * Sends one datagram from a loopback client to a UdpServerFactory server. The processor must see
 * the sender's address, port and bytes. Its reversed answer, sent back to that address and port,
 * must reach the client. After shutdown and the end of the server thread, the factory must hand
 * out a new server for the same name and port.
 */
package com.sap.iotservices.inet.udp.server.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.sap.iotservices.inet.udp.server.IUdpServer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UdpServerFactoryTest {

	@Test
	public void datagramReachesTheProcessorAndSendAnswersTheSender() throws Exception {
		UdpServerFactory factory = new UdpServerFactory();
		factory.start(Collections.emptyMap());
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		int port;
		// A datagram socket on port 0 takes a free UDP port, which is released at once for the
		// server.
		try (DatagramSocket free = new DatagramSocket(0, loopback)) {
			port = free.getLocalPort();
		}
		BlockingQueue<Object[]> received = new ArrayBlockingQueue<>(4);
		IUdpServer[] server = new IUdpServer[1];
		// the processor answers each datagram with its bytes reversed
		server[0] = factory.get("test", loopback, port, (remoteAddress, remotePort, data) -> {
			received.add(new Object[] { remoteAddress, remotePort, data });
			byte[] answer = new byte[data.length];
			for (int i = 0; i < data.length; i++) {
				answer[i] = data[data.length - 1 - i];
			}
			// remotePort is the client's local port, as the assertion on the second received value
			// checks.
			server[0].send(remoteAddress, remotePort, answer);
		});
		// While the first server exists, the same name returns it, and the null processor is not
		// used.
		assertSame(server[0], factory.get("test", loopback, port, null));
		server[0].startThread();
		try (DatagramSocket client = new DatagramSocket(0, loopback)) {
			// Without a timeout, receive would block forever if no answer came; with one, it
			// throws after ten seconds.
			client.setSoTimeout(10000);
			client.send(new DatagramPacket(new byte[] { 1, 2, 3 }, 3, loopback, port));

			Object[] call = received.poll(10, TimeUnit.SECONDS);
			assertEquals(loopback, call[0]);
			assertEquals(client.getLocalPort(), call[1]);
			assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) call[2]);

			DatagramPacket answer = new DatagramPacket(new byte[16], 16);
			client.receive(answer);
			// The 16-byte buffer is larger than the answer; getLength gives the 3 bytes actually
			// received, and copyOf cuts the buffer to them.
			assertArrayEquals(new byte[] { 3, 2, 1 }, Arrays.copyOf(answer.getData(), answer.getLength()));
		} finally {
			server[0].shutdown();
			// Joining the thread makes sure the socket is no longer in use before the same port is
			// requested again.
			server[0].getThread().join(10000);
		}
		// a server shut down has freed its port and is replaced by a new one
		IUdpServer next = factory.get("test", loopback, port, (remoteAddress, remotePort, data) -> { });
		assertNotSame(server[0], next);
		next.shutdown();
	}
}
