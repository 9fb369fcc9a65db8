/*
 * Drives KeepAliveFactoryImpl with a DyingWorker whose run() returns at once, so each of its
 * threads dies and the 20 ms check restarts it. Each run is counted on a semaphore, and once the
 * worker is shut down the count must stay at zero.
 */
package com.sap.iotservices.keepaliveservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.keepaliveservice.AbstractRestartableThread;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.utils.VMArgName;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

/**
 * The keep-alive as KeepAliveStarter.initBundle runs it after the licence check:
 * startKeepAlive(false) on the activated component, then a worker thread that dies.
 */
public class KeepAliveFactoryImplTest {

	private final KeepAliveFactoryImpl factory = new KeepAliveFactoryImpl();
	/**
	 * The worker reaches the factory through this reference, as
	 * AbstractRestartableThread.getKeepAlive requires.
	 */
	private final AtomicReference<KeepAliveFactory> ref = new AtomicReference<>(factory);

	/** A worker whose run() ends at once, i.e. its thread dies after each start. */
	private class DyingWorker extends AbstractRestartableThread {
		final Semaphore runs = new Semaphore(0);

		@Override
		public void run() {
			runs.release();
		}

		@Override
		protected AtomicReference<KeepAliveFactory> getKeepAlive() {
			return ref;
		}
	}

	@After
	public void stop() {
		// Stops the checker thread so it does not outlive the test and keep restarting workers.
		factory.deactivate();
		System.clearProperty(VMArgName.com_brivavio_plat1_isAlivePeriod.getProperty());
	}

	@Test
	public void aDeadThreadIsRestartedUntilShutDown() throws Exception {
		assertNull("not usable before activation", factory.get());
		factory.activate();
		assertSame(factory, KeepAliveFactory.KeepAliveDSUtils.get(ref, true));
		// Set before startKeepAlive, which reads the period only when it starts the schedule.
		System.setProperty(VMArgName.com_brivavio_plat1_isAlivePeriod.getProperty(), "20");
		factory.startKeepAlive(false);

		DyingWorker worker = new DyingWorker();
		worker.start();
		assertTrue("first run", worker.runs.tryAcquire(2, TimeUnit.SECONDS));
		// Three more runs can only come from restarts, since each run ends its thread.
		assertTrue("run again by the keep-alive", worker.runs.tryAcquire(3, 5, TimeUnit.SECONDS));

		worker.shutdown();
		// The pause lets any check already running finish before the count is reset; the 200 ms
		// that follow span about ten periods with no run.
		Thread.sleep(100);
		worker.runs.drainPermits();
		Thread.sleep(200);
		assertEquals("a thread shut down is no longer restarted", 0, worker.runs.availablePermits());
	}
}
