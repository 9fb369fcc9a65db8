/*
 * A generic worker-thread base that buffers items in a LinkedBlockingQueue, which consumers poll
 * one at a time or drain in bulk. Producers call addItem. It first waits while additions are
 * blocked, then applies the memory policy chosen at construction using the subclass's
 * memoryExhausted check, then enqueues. Subclasses open and close that gate with blockAdditions
 * and unblockAdditions. start and shutdown register and unregister the instance with the
 * keep-alive service as a diagnosticable and, for the clearQueue policy, as a clearable queue.
 */
package com.sap.iotservices.keepaliveservice;

import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRestartableThreadWithQueue<E> extends AbstractRestartableThread implements IDiagnosticable {

	/**
	 * Chooses what addItem does when memoryExhausted reports true: none only logs, wait re-checks
	 * every 50 ms until memory frees, clearQueue discards all queued items; in every case the item
	 * is then enqueued.
	 */
	public enum MemoryPolicy {
		none, wait, clearQueue
	};

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRestartableThreadWithQueue.class);

	private LinkedBlockingQueue<E> queue = new LinkedBlockingQueue<>();

	/**
	 * Producer gate; the same object is the monitor that addItem waits on and unblockAdditions
	 * notifies.
	 */
	private AtomicBoolean allowAddition = new AtomicBoolean(true);

	private MemoryPolicy memPolicy;

	protected AbstractRestartableThreadWithQueue() {
		// no Memory policy wanted
		memPolicy = MemoryPolicy.none;
	}

	protected AbstractRestartableThreadWithQueue(MemoryPolicy policy) {
		memPolicy = policy;
	}

	public MemoryPolicy getMemPolicy() {
		return memPolicy;
	}

	public void addItem(E item) {

        if (item == null) {
            return;
        }

        // The flag is re-checked in a loop after each wakeup; an interrupt is logged and sets
        // alive to false, but the loop keeps waiting until the gate opens.
        synchronized (allowAddition) {
            while (!allowAddition.get()) {
                try {
                    allowAddition.wait();
                } catch (InterruptedException e) {
                    LOGGER.warn(getClass().getCanonicalName() + ": Interrupted due to " + e + " for item " + item, e);
                    alive = false;
                }
            }
        }

        switch (memPolicy) {
		case clearQueue:
			if (memoryExhausted()) {
				LOGGER.warn("Clearing msg statistics due to exhausted memory");
				queue.clear();
			}
			break;
		case wait:
			while (memoryExhausted()) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					LOGGER.error("Cannot wait for available memory" + e, e);
				}
			}
			break;
		case none:
			if (memoryExhausted()) {
				LOGGER.warn(getClass().getCanonicalName() + ": queue full, item dropped.");
			}
			break;
		}

		// If the queue rejects the item, the head (oldest) item is removed and the add is retried
		// once.
		try {
			queue.add(item);
		} catch (IllegalStateException ew) {
			LOGGER.error(getClass().getCanonicalName() + ": Illegal state due to " + ew + " for item " + item, ew);
			queue.poll();
			queue.add(item);
		}

	}

	/**
	 * Implemented by subclasses and consulted on each addItem call by every policy.
	 */
	protected abstract boolean memoryExhausted();

	/**
	 * Sets the flag without taking the monitor, so producers already past the gate still enqueue;
	 * later callers block until unblockAdditions.
	 */
	protected void blockAdditions() {
		allowAddition.set(false);
	}

	/**
	 * All waiting adders are woken.
	 */
	protected void unblockAdditions() {
		// Setting and notifying under the same monitor that addItem waits on means a waiting adder
		// cannot miss the wakeup.
		synchronized (allowAddition) {
			allowAddition.set(true);
			allowAddition.notifyAll();
		}
	}

	/**
	 * Waits up to the millisecond timeout parsed from the system property, then returns null on
	 * timeout or interrupt.
	 */
	public E take() {
		try {

			return queue.poll(FilePathUtils.parseLongSysProperty(VMArgName.com_brivavio_plat1_takeTimeoutMs), TimeUnit.MILLISECONDS);

		} catch (InterruptedException e) {
			LOGGER.warn(getClass().getCanonicalName() + ": Interrupted - " + e, e);
		}

		return null;
	}

	/**
	 * Removes everything queued at this moment in FIFO order; returns an empty list when nothing
	 * is queued.
	 */
	public List<E> takeAll() {
		List<E> result = new ArrayList<>();
		queue.drainTo(result);
		return result;
	}

	@Override
	public void start() {
		super.start();

		// With waitValid true the lookup blocks until the keep-alive service is available.
		KeepAliveFactory.KeepAliveDSUtils.get(getKeepAlive(), true).registerDiagnosticable(getClass().getCanonicalName(), this);
		if (memPolicy.equals(MemoryPolicy.clearQueue)) {
			KeepAliveFactory.KeepAliveDSUtils.get(getKeepAlive(), true).registerClearQueue(this);
		}

	}

	@Override
	public void shutdown() {
		KeepAliveFactory.KeepAliveDSUtils.get(getKeepAlive(), true).unregisterDiagnosticable(getClass().getCanonicalName());
		if (memPolicy.equals(MemoryPolicy.clearQueue)) {
			KeepAliveFactory.KeepAliveDSUtils.get(getKeepAlive(), true).unregisterClearQueue(this);
		}
		super.shutdown();
	}

	@Override
	public QueueSnapshot[] getQueueStats() {
		// Capacity is remaining capacity plus size; for the default-constructed queue that is
		// Integer.MAX_VALUE, so 3 queued items give capacity Integer.MAX_VALUE and size 3.
		return new QueueSnapshot[] { new QueueSnapshot("queue", queue.remainingCapacity() + queue.size(), queue.size()) };
	}

	@Override
	public String getAdditionalStats() {
		return null;
	}

	public void clearQueue() {
		if (queue != null) {
			queue.clear();
		}
	}

}
