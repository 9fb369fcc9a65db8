package com.sap.iotservices.system;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory whose threads are named after the given prefix and a counter ("prefix-1",
 * "prefix-2", ...), so that the threads of a pool can be told apart in logs and dumps.
 */
public class NamedThreadFactory implements ThreadFactory {

	private final String prefix;
	private final AtomicInteger counter = new AtomicInteger(0);
	/**
	 * Delegating keeps the default factory's thread group, normal priority and non-daemon threads;
	 * only the name is replaced.
	 */
	private final ThreadFactory delegate = Executors.defaultThreadFactory();

	public NamedThreadFactory(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread t = delegate.newThread(r);
		// incrementAndGet numbers the threads from 1, and the numbers stay unique when several
		// threads create workers at once.
		t.setName(prefix + "-" + counter.incrementAndGet());
		return t;
	}
}
