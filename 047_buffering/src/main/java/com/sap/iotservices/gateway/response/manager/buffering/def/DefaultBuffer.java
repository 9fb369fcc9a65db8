/*
 * Keeps outgoing responses in two priority queues, a live queue fed by add and a buffered queue
 * refilled from disk, and gives the sender one element at a time through peek followed by remove.
 * When buffering is configured, a full live queue, or a critical memory reading after a garbage
 * collection notification, drains the whole live queue to a WriteThread that stores it; a
 * ReadThread later feeds stored items back through add. peek signals the ReadThread through the
 * shared lock and condition whenever storage holds data. Once the gateway has an id, peek serves
 * the buffered queue first and holds back live elements while stored data or a write in progress
 * exists.
 */
package com.sap.iotservices.gateway.response.manager.buffering.def;

import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.gateway.response.manager.buffering.IResponseBuffer;
import com.sap.iotservices.gateway.response.manager.buffering.IResponseStorage;
import com.sap.iotservices.gateway.response.manager.impl.QueueElement;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.management.Notification;
import javax.management.NotificationListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Default implementation of {@link IResponseBuffer}. When buffering is active in the gateway
 * buffering configuration, elements are flushed to hard disk when the live queue gets full.
 * Otherwise elements to be sent are always kept in memory.</p>
 *
 */
public class DefaultBuffer implements IResponseBuffer, NotificationListener {

	// ----------------------------------------------------------------------------
	// Attributes
	// ----------------------------------------------------------------------------
	private final static Logger LOGGER = LoggerFactory.getLogger(DefaultBuffer.class);

	/**
	 * Storage and both worker threads are created only when buffering is active and stay null
	 * otherwise; the code that uses them either checks for null or runs only on the active path.
	 */
	private WriteThread writeThread;
	private ReadThread readThread;
	private IResponseStorage storage;

	/**
	 * Shared with the ReadThread, which waits on this condition while storage is empty; peek
	 * signals it under the same lock.
	 */
	private ReentrantLock bufferedDataLock = new ReentrantLock();
	private Condition readBufferedData = bufferedDataLock.newCondition();

	/**
	 * Read from configuration. It is the live queue size that triggers a flush and the initial
	 * capacity of both queues, so it must be at least 1; the queues are unbounded and can grow
	 * past it.
	 */
	private int maxNumberOfFrames;
	// Fraction of maxNumberOfFrames at which the buffered queue counts as overloaded
	private float bufferedQueueThreashold = 0.8f;

	/**
	 * Percentage of maximum memory above which isCriticalMemory reports a critical state; the
	 * constructor overwrites it from configuration.
	 */
	private int bufferTrigger = 80; // Default value: 80%

	private boolean bufferingActive = true;

	/**
	 * Tags that peek sets on elements so that remove knows which queue an element came from; add
	 * also routes an element tagged BUFFER_QUEUE to the buffered queue.
	 */
	static final String BUFFER_QUEUE = "buffer_queue";
	static final String LIVE_QUEUE = "live_queue";

	private boolean checkMemory = false;
	/**
	 * Latches to true the first time the topology service reports a non-empty gateway id and is
	 * never reset; until then the buffered queue is never served.
	 */
	private AtomicBoolean gatewayBootUp = new AtomicBoolean(false);
	private PriorityBlockingQueue<QueueElement> liveResponseQueue;
	private PriorityBlockingQueue<QueueElement> bufferedResponseQueue;

	
	public DefaultBuffer(String name) {
		// A null name throws NullPointerException before any configuration is read; the name
		// selects the storage directory and names the ReadThread.
		name = Objects.requireNonNull(name);
		bufferingActive = ResponseManager.getConfig().getGatewayBuffering().getActive();
		maxNumberOfFrames = ResponseManager.getConfig().getGatewayBuffering().getQueueMaxElement();
		checkMemory = ResponseManager.getConfig().getGatewayBuffering().isSetCheckMemory()
				&& ResponseManager.getConfig().getGatewayBuffering().getCheckMemory();
				bufferTrigger = ResponseManager.getConfig().getGatewayBuffering().getBufferTrigger();
				
				// No comparator is given, so both queues order elements by QueueElement's natural
				// ordering.
				liveResponseQueue = new PriorityBlockingQueue<>(maxNumberOfFrames);
				bufferedResponseQueue = new PriorityBlockingQueue<>(maxNumberOfFrames);
				// The GC listener is installed only on this path, so any flush it triggers has a
				// WriteThread to hand the elements to.
				if (bufferingActive) {
					storage = new FileStorage(name);				
					writeThread = new WriteThread(storage);
					writeThread.start();					
					readThread = new ReadThread(storage, this, bufferedDataLock, readBufferedData);					
					readThread.start();
					if (checkMemory) {
						subscribeGCListener();
					}
				}
	}

	@Override
	public QueueElement peek() {
				
		if (!gatewayBootUp.get()) {
			String gatewayId = ResponseManager.getTopologyService().getGatewayId();
			if (gatewayId != null && !gatewayId.isEmpty()) {
				gatewayBootUp.set(true);
			}
		} 
		
		boolean readOnlyFromBufferedQueue = false;
		// Stored data wakes the ReadThread on every peek; after boot-up the live queue is then
		// held back so that stored responses go out first.
		if (storage!=null && !storage.isEmpty()) {
			notifyReadThread();
			if (gatewayBootUp.get()) {
				readOnlyFromBufferedQueue = true;
			}
		} else {
			// While the WriteThread is still storing a flush, live elements are also held back
			// after boot-up, keeping them behind the data being written.
			if (writeThread != null && writeThread.inProgress() && gatewayBootUp.get()) {
				readOnlyFromBufferedQueue = true;
			}
		}
		
		//NOTE: bufferedResponseQueue is served before liveResponseQueue
		if (gatewayBootUp.get()) {
			synchronized(bufferedResponseQueue) {
				if (!bufferedResponseQueue.isEmpty()) {
					QueueElement item = bufferedResponseQueue.peek();
					// The tag is set on the element itself, so remove must get this same element
					// back to pick the right queue.
					item.setQueueType(BUFFER_QUEUE);
					return item;
				}
			}
		}
		
		if (!readOnlyFromBufferedQueue) {
			synchronized (liveResponseQueue) {
				if (!liveResponseQueue.isEmpty()) {
					QueueElement item = liveResponseQueue.peek();
					item.setQueueType(LIVE_QUEUE);
					return item;
				} 
			}
		}
		// Null when both queues are empty, or when only live elements are left and they are being
		// held back.
		return null;
	}

	@Override
	public boolean remove(QueueElement e) {
		// Any tag other than BUFFER_QUEUE, including no tag, sends the removal to the live queue.
		if (BUFFER_QUEUE.equals(e.getQueueType())) {
			synchronized(bufferedResponseQueue) {
				return bufferedResponseQueue.remove(e);
			}
		}
					
		synchronized(liveResponseQueue) {
			return liveResponseQueue.remove(e);
		}
		
	}

	private boolean addToBufferedQueue(QueueElement element) {		
		synchronized(bufferedResponseQueue) {
			return bufferedResponseQueue.add(element);
		}
	}
	
	@Override
	public boolean add(QueueElement element) {
		if (element == null) {
			return false;
		}
		
		if (BUFFER_QUEUE.equals(element.getQueueType())) {
			return addToBufferedQueue(element);
		}		
				
		// An element already in the live queue is not added again, but add still returns true.
		if (!liveResponseQueue.contains(element)) {
			int queueSize;
			synchronized (liveResponseQueue) { 
				liveResponseQueue.add(element);
				queueSize = liveResponseQueue.size();
			}
			// Example: with maxNumberOfFrames 100, the add that brings the live queue to 100
			// flushes all 100 elements to disk; with buffering inactive the queue keeps growing.
			if (bufferingActive && queueSize >= maxNumberOfFrames) {
				LOGGER.warn("Queue is full: flushing responses to hard disk" + " (" + liveResponseQueue.size() + " items in queue, maximum is " + maxNumberOfFrames + ")");
				flushSendingQueueItems();
			}
		}
		
		return true;
	}

	private void flushSendingQueueItems() {
		synchronized (liveResponseQueue) {
			// drainTo empties the live queue into a temporary queue. Sorting the array hands the
			// WriteThread the elements in natural order, because the toArray order of a
			// PriorityBlockingQueue is not sorted.
			PriorityBlockingQueue<QueueElement> tmp = new PriorityBlockingQueue<QueueElement>(maxNumberOfFrames);
			int k = liveResponseQueue.drainTo(tmp);
			LOGGER.debug("Flushed " + k + " elements from response queue");
			QueueElement[] array = tmp.toArray(new QueueElement[] {});
			Arrays.sort(array);
			writeThread.add(array);
		}
	}

	private boolean isCriticalMemory() {
		IGatewayResourcesMonitoring resMonitoring = ResponseManager.getResourcesMonitoring();
		if (resMonitoring != null) {
			long maxMemory = resMonitoring.getMaxMemory();
			// Multiplying before dividing keeps precision: maxMemory 1000 with bufferTrigger 80
			// gives a threshold of 800, so a total memory of 850 counts as critical.
			long thresFree = maxMemory * bufferTrigger / 100L;
			long allocatedMemory = resMonitoring.getTotalMemory();
			if (allocatedMemory > thresFree) {
				LOGGER.warn("Memory test fail: allocated memory is " + allocatedMemory + ", threshold " + thresFree);
				return true;
			} else if (LOGGER.isDebugEnabled()){
				LOGGER.debug("Memory test good: allocated memory is " + allocatedMemory + ", threshold " + thresFree);
			}
		} else {
			LOGGER.warn("You would check the memory consumption but GatewayResourcesMonitoring is not running");
		}

		return false;
	}

	private void subscribeGCListener() {
		IGatewayResourcesMonitoring resMonitoring = ResponseManager.getResourcesMonitoring();
		if (resMonitoring != null) {
			resMonitoring.installGCMonitoring(this);
		} else {
			LOGGER.warn("You would like to check the memory consumption but GatewayResourcesMonitoring is not running");
		}
	}

	@Override
	public void handleNotification(Notification notif, Object handback) {
		LOGGER.info("GC has been recalled...check if the memory is in a critical status");
		if (isCriticalMemory()) {
			LOGGER.warn("Memory in critical status: flushing responses to hard disk");
			flushSendingQueueItems();
		}
	}

	private void notifyReadThread() {
		try {
			// signalAll must be called while holding the lock, otherwise it throws
			// IllegalMonitorStateException; the finally block releases the lock.
			bufferedDataLock.lock();
			readBufferedData.signalAll();
		} catch (IllegalMonitorStateException e) {
			LOGGER.error("Exception while invoking signalAll on readBufferedData condition: " + e.getMessage(), e);
		}
		finally {
			bufferedDataLock.unlock();
		}
	}	

	@Override
	public boolean isMemoryOverload() {
		// Example: maxNumberOfFrames 100 counts as overload from 80 buffered elements, and the
		// ReadThread then pauses loading from disk.
		return bufferedResponseQueue.size() >= (maxNumberOfFrames * bufferedQueueThreashold);
	}
	
	@Override
	public int getLiveQueueSize() {
		return liveResponseQueue.size();
	}
	
	@Override
	public int getBufferedQueueSize() {
		return bufferedResponseQueue.size();
	}
	
	@Override
	public int getBufferedItemsNumber() {
		// Counts stored files rather than the records inside them, and returns zero when buffering
		// is inactive.
		if (storage != null && !storage.isEmpty()) {
			return storage.size();
		}
		
		return 0;
	}
}
