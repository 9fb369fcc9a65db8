package com.sap.iotservices.osgiutils.impl;

import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Test support (also used by other parts' tests through this part's test jar): free ports for the
 * servers a test starts, and waiting for what the program does in its own threads.
 */
public final class TestSupport {

	/** How long a test waits for the program. */
	public static final long WAIT_MS = 30000;

	private TestSupport() {
	}

	public static int freePort() throws Exception {
		// Port 0 lets the system pick a free port. The socket is closed before returning, so
		// another process could take the port before the test's server binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Waits until the condition holds; fails after WAIT_MS. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		// The condition is checked before the deadline, so one that already holds returns without
		// sleeping.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Polling every 50 ms means the wait can end up to one poll and one check after
			// WAIT_MS.
			Thread.sleep(50);
		}
	}
}
