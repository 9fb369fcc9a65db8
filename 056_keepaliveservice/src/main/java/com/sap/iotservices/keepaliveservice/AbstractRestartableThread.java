package com.sap.iotservices.keepaliveservice;

import com.sap.iotservices.systeminfo.IRestartable;

import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Worker that runs run() on a thread of its own while alive, and is registered with the
 * keep-alive, which restarts it on a new thread when the thread dies.
 */
public abstract class AbstractRestartableThread implements Runnable, IRestartable {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRestartableThread.class);

	/**
	 * run() loops while this is true; shutdown() sets it to false.
	 */
	protected volatile boolean alive = false;

	private volatile Thread thread;

	/**
	 * The reference to the keep-alive factory the thread registers with.
	 */
	protected abstract AtomicReference<KeepAliveFactory> getKeepAlive();

	public synchronized void start() {
		alive = true;
		// The thread is named after the concrete class, so logs and thread dumps tell workers
		// apart.
		thread = new Thread(this, getClass().getSimpleName());
		thread.start();
		// Registration blocks until a keep-alive service is available.
		KeepAliveFactory.KeepAliveDSUtils.get(getKeepAlive(), true).registerThread(this);
	}

	@Override
	public synchronized void shutdown() {
		alive = false;
		KeepAliveFactory.KeepAliveDSUtils.get(getKeepAlive(), true).unregisterThread(this);
		// The field is cleared before the interrupt, so a later restart() finds null and does
		// nothing.
		Thread moribond = thread;
		thread = null;
		if (moribond != null) {
			// The interrupt wakes a run() blocked in sleep or wait; run() still has to check alive
			// to end.
			moribond.interrupt();
		}
	}

	/**
	 * Does nothing once shutdown() has run, so a restart racing a shutdown does not bring the
	 * worker back.
	 */
	@Override
	public synchronized void restart() {
		if (thread == null) {
			LOGGER.info("{} was shut down: not restarted", getClass().getName());
			return;
		}
		LOGGER.info("Restarting {}", getClass().getName());
		// The worker is unregistered and the old thread interrupted, then a new thread is started
		// and registered.
		shutdown();
		start();
	}

	@Override
	public Thread getThread() {
		return thread;
	}
}
