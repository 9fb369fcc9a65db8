/*
 * Keeps registries of restartable workers, diagnosticables and clearable queues. Once
 * startKeepAlive runs, a single scheduled thread named KeepAlive calls checkThreads at a fixed
 * delay and restarts each registered worker whose thread is null or dead. get() hands out the
 * component only between activate and deactivate, and deactivate stops the checker before clearing
 * the flag. The collections are concurrent, so workers can register and unregister from their own
 * threads while a check iterates.
 */
package com.sap.iotservices.keepaliveservice.impl;

import com.sap.iotservices.keepaliveservice.AbstractRestartableThreadWithQueue;
import com.sap.iotservices.keepaliveservice.IKeepAlive;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The keep-alive: every com.brivavio.plat1.isAlivePeriod ms it checks the registered threads and
 * restarts each one whose thread has died.
 */
@Component(immediate = true, service = KeepAliveFactory.class)
public class KeepAliveFactoryImpl implements KeepAliveFactory, IKeepAlive {

	private static final Logger LOGGER = LoggerFactory.getLogger(KeepAliveFactoryImpl.class);

	/**
	 * Copy-on-write: checkThreads iterates a snapshot, so a worker that unregisters mid-check may
	 * still be visited; the contains test in checkThreads skips it.
	 */
	private final Set<IRestartable> threads = new CopyOnWriteArraySet<>();
	private final Map<String, IDiagnosticable> diagnosticables = new ConcurrentHashMap<>();
	private final Set<AbstractRestartableThreadWithQueue<?>> clearQueues = new CopyOnWriteArraySet<>();

	private volatile boolean active = false;
	private ScheduledExecutorService checker;
	/**
	 * Set before the first check is scheduled, so every check sees the value passed to
	 * startKeepAlive.
	 */
	private boolean withRetry;

	@Activate
	void activate() {
		LOGGER.debug("Starting {}", getClass());
		active = true;
	}

	@Deactivate
	void deactivate() {
		stop();
		active = false;
		LOGGER.info("{} correctly stopped", getClass());
	}

	/**
	 * Null until the component is activated.
	 */
	@Override
	public IKeepAlive get() {
		return active ? this : null;
	}

	/**
	 * Reads a resource of the class's bundle; null when it is missing or unreadable.
	 */
	@Override
	public String getFileContent(Class<?> clazz, String filePath) {
		// A null resource is allowed in try-with-resources and is simply not closed, so the null
		// check inside still runs.
		try (InputStream is = clazz.getResourceAsStream(filePath)) {
			if (is == null) {
				LOGGER.warn("Cannot find {} for {}", filePath, clazz.getName());
				return null;
			}
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			LOGGER.error("Cannot read {}: {}", filePath, e.getMessage(), e);
			return null;
		}
	}

	@Override
	public void registerThread(IRestartable restartableThread) {
		if (restartableThread != null) {
			threads.add(restartableThread);
		}
	}

	@Override
	public void unregisterThread(IRestartable restartableThread) {
		threads.remove(restartableThread);
	}

	/**
	 * Starts the periodic check. With retry, a thread whose restart fails is tried again at the
	 * next check; without, it is dropped from the check.
	 */
	@Override
	public synchronized void startKeepAlive(boolean withRetry) {
		// A second call while the checker runs does nothing and keeps the first call's withRetry
		// and period.
		if (checker != null) {
			return;
		}
		this.withRetry = withRetry;
		long period = FilePathUtils.parseLongSysProperty(VMArgName.com_brivavio_plat1_isAlivePeriod);
		checker = Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "KeepAlive"));
		// With a fixed delay, each check starts period ms after the previous one ends, and the
		// single thread means checks never overlap; with a period of 20, the first check runs 20
		// ms after start.
		checker.scheduleWithFixedDelay(this::checkThreads, period, period, TimeUnit.MILLISECONDS);
		LOGGER.info("KeepAlive started: {} threads checked every {} ms", threads.size(), period);
	}

	void checkThreads() {
		for (IRestartable restartable : threads) {
			Thread thread = restartable.getThread();
			// A worker is skipped when its thread is alive or when it has left the set since the
			// snapshot was taken; a null thread counts as dead and leads to a restart.
			if ((thread != null && thread.isAlive()) || !threads.contains(restartable)) {
				continue;
			}
			LOGGER.warn("Thread of {} is not alive: restarting it", restartable.getClass().getName());
			// Restart failures are caught because an exception escaping a scheduled task cancels
			// all its later runs, which would end the keep-alive.
			try {
				restartable.getIRestartable().restart();
			} catch (RuntimeException e) {
				LOGGER.error("Cannot restart {}: {}", restartable.getClass().getName(), e.getMessage(), e);
				if (!withRetry) {
					threads.remove(restartable);
				}
			}
		}
		// Queue statistics are gathered only when debug logging is on, so the getQueueStats calls
		// cost nothing otherwise.
		if (LOGGER.isDebugEnabled()) {
			diagnosticables.forEach((name, diag) -> LOGGER.debug("{} queues: {}", name, Arrays.toString(diag.getQueueStats())));
		}
	}

	@Override
	public void registerDiagnosticable(String bundleName, IDiagnosticable diagnosticable) {
		if (bundleName != null && diagnosticable != null) {
			diagnosticables.put(bundleName, diagnosticable);
		}
	}

	@Override
	public void unregisterDiagnosticable(String bundleName) {
		if (bundleName != null) {
			diagnosticables.remove(bundleName);
		}
	}

	@Override
	public void emptyClearQueues() {
		for (AbstractRestartableThreadWithQueue<?> queue : clearQueues) {
			queue.clearQueue();
		}
	}

	@Override
	public void registerClearQueue(AbstractRestartableThreadWithQueue<?> abstractRestartableThreadWithQueue) {
		if (abstractRestartableThreadWithQueue != null) {
			clearQueues.add(abstractRestartableThreadWithQueue);
		}
	}

	@Override
	public void unregisterClearQueue(AbstractRestartableThreadWithQueue<?> abstractRestartableThreadWithQueue) {
		clearQueues.remove(abstractRestartableThreadWithQueue);
	}

	@Override
	public synchronized void stop() {
		if (checker != null) {
			// shutdownNow interrupts a check in progress and cancels the schedule; nulling checker
			// lets a later startKeepAlive run again.
			checker.shutdownNow();
			checker = null;
			LOGGER.info("KeepAlive stopped");
		}
	}
}
