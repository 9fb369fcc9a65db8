package com.sap.iotservices.gateway.response.manager.buffering.def;

import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.response.manager.buffering.IResponseStorage;
import com.sap.iotservices.gateway.response.manager.buffering.JsonSerializer;
import com.sap.iotservices.gateway.response.manager.impl.QueueElement;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Thread in charge of writing to the buffering storage the elements flushed from the buffer.</p>
 * */
public class WriteThread implements Runnable {

	// ----------------------------------------------------------------------------
	// Attributes
	// ----------------------------------------------------------------------------
	private final static Logger LOGGER = LoggerFactory.getLogger(WriteThread.class);

	/**
	 * Files deleted from each priority when the storage is about to exceed its limit.
	 */
	private static final int FILES_TO_CLEAN = 1;

	private IResponseStorage storage;
	private Thread thread;
	private JsonSerializer serializer;

	/**
	 * Unbounded, so add never blocks the buffer's thread.
	 */
	private LinkedBlockingQueue<QueueElement[]> toWrite = new LinkedBlockingQueue<>();

	/**
	 * Flushes handed over and not yet written; counted from add on, so the buffer holds back live
	 * items before the thread has taken the flush.
	 */
	private AtomicInteger pendingFlushes = new AtomicInteger(0);

	public WriteThread(IResponseStorage storage) {
		this.storage = storage;
		this.serializer = new JsonSerializer();
		// The storage name in the thread name tells the writers of several storages apart.
		this.thread = new Thread(this, "WriteThread_" + storage.getName());
	}

	public void start() {
		this.thread.start();
	}

	/**
	 * <p>Hands over elements to be written to the storage.</p>
	 * @param elements elements flushed from the buffer, in priority order
	 */
	public void add(QueueElement[] elements) {
		// Raised before the element is queued, so inProgress is already true when the thread could
		// take it.
		pendingFlushes.incrementAndGet();
		toWrite.add(elements);
	}

	/**
	 * @return <code>true</code> while flushed elements are still to be written
	 */
	public boolean inProgress() {
		return pendingFlushes.get() > 0;
	}

	@Override
	public void run() {

		// Always on
		while (true) {
			try {
				QueueElement[] elements = toWrite.take();
				try {
					write(elements);
				} finally {
					// Lowered in finally, so a failed write does not leave inProgress stuck at
					// true.
					pendingFlushes.decrementAndGet();
				}
			} catch (Exception e) {
				LOGGER.error("Exception in WriteThread: " + e.getMessage(), e);
			}
		}
	}

	private void write(QueueElement[] elements) {
		// The storage is cleaned before this write, one file from each priority.
		if (storage.sizeExceeded()) {
			LOGGER.warn("Buffering storage is about to exceed its limit: deleting the oldest files");
			storage.clean(FILES_TO_CLEAN);
		}

		// Items read back from the storage go to the buffered queue
		Map<priorityCode, List<byte[]>> priorityMap = new EnumMap<>(priorityCode.class);
		for (QueueElement element : elements) {
			// The queue type is set before serializing, so it is stored with the element.
			element.setQueueType(DefaultBuffer.BUFFER_QUEUE);
			// The EnumMap groups by priority; within a priority the flush order is kept.
			priorityMap.computeIfAbsent(element.getPriority(), p -> new ArrayList<>()).add(serializer.getBytes(element));
		}
		storage.add(priorityMap);
		LOGGER.info("Written " + elements.length + " items to storage");
	}
}
