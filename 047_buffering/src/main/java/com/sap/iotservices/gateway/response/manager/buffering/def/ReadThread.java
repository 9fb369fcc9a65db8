/*
 * Runs a background loop that moves stored responses from storage back into the buffer, one file
 * per pass. Each pass waits until the topology service reports a gateway id, blocks on the shared
 * condition while storage is empty and pauses while the buffer reports its buffered queue
 * overloaded. It then reads the highest-priority non-empty storage, deserializes each record and
 * adds it to the buffer. An exception in a pass is logged and the loop goes on.
 */
package com.sap.iotservices.gateway.response.manager.buffering.def;

import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.response.manager.buffering.IResponseBuffer;
import com.sap.iotservices.gateway.response.manager.buffering.IResponseStorage;
import com.sap.iotservices.gateway.response.manager.buffering.JsonSerializer;
import com.sap.iotservices.gateway.response.manager.impl.QueueElement;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Thread in charge of reading data stored in the buffering storage and adding it to the buffer.</p>
 * */
public class ReadThread implements Runnable {

	// ----------------------------------------------------------------------------
	// Attributes
	// ----------------------------------------------------------------------------
	private final static Logger LOGGER = LoggerFactory.getLogger(ReadThread.class);

	private IResponseStorage storage;
	private IResponseBuffer buffer;
	private Thread thread;
	private JsonSerializer serializer;
	
	private ReentrantLock bufferedDataLock;
	private Condition readBufferedData;

	/**
	 * Number of files taken per pass; one file can hold many records.
	 */
	private static final int CHUNK_SIZE = 1;
		
	private static final int WAIT_TIME = 5;//seconds

	private AtomicBoolean readThreadRunning = new AtomicBoolean(true);
	/**
	 * Separate from DefaultBuffer's flag; it latches to true once a gateway id is seen, after
	 * which the id is no longer looked up.
	 */
	private AtomicBoolean gatewayBootUp = new AtomicBoolean(false);
	
	public ReadThread(IResponseStorage storage, IResponseBuffer buffer, ReentrantLock bufferedDataLock, Condition readBufferedData) {
		this.storage = storage;
		this.buffer = buffer;
		this.serializer = new JsonSerializer();
		// The thread is created here but runs only after start().
		this.thread = new Thread(this, "ReadThread_" + storage.getName());
		this.bufferedDataLock = bufferedDataLock;
		this.readBufferedData = readBufferedData;
	}

	public void start() {
		this.thread.start();
	}

	@Override
	public void run() {
		
		// Always on
		readThreadRunning.set(true);
		
		while (readThreadRunning.get()) {

			try {
				
				if (!gatewayBootUp.get()) {
					String gatewayId = ResponseManager.getTopologyService().getGatewayId();
					if (gatewayId == null || gatewayId.isEmpty()) {
						LOGGER.debug("Waiting for Gateway BootUp");
						// Checks for the gateway id every WAIT_TIME seconds before touching
						// storage.
						Thread.sleep(WAIT_TIME * 1000);
						continue;
					} else {
						gatewayBootUp.set(true);
					}
				}
				
				waitForFrames();
				
				// Sleeping here holds back reads until the sender brings the buffered queue below
				// its threshold.
				if (buffer.isMemoryOverload()) {
					LOGGER.info("Waiting for size of buffered queue to decrease");
					Thread.sleep(WAIT_TIME * 1000);
					continue;
				}
				
				priorityCode priority = getPriorityToRead();
				// Unknown is the last priority scanned: it means no priority had files unless
				// Unknown itself has some (data reports are buffered with it).
				if (priority == priorityCode.ipcMsgPrio_Unknown && storage.isEmpty(priority)) {
					Thread.sleep(WAIT_TIME * 1000);
					LOGGER.error("Data should have been written in the buffering storage but it is empty");
					continue;
				}
				
				LOGGER.info("Reading items from storage for priority " + priority);
				List<byte []> bytes = storage.get(priority, CHUNK_SIZE);
				for (byte[] bs : bytes) {
					QueueElement item = serializer.getObject(bs);
					// Records that fail to deserialize are skipped; every other item goes through
					// buffer.add, which routes it by its queue-type tag.
					if (item!=null) {
						buffer.add(item);
					}
				}
				
				LOGGER.info("Added " + bytes.size() + " items to buffer");
				
			} catch (Exception e) {
				LOGGER.error("Exception in ReadThread: " + e.getMessage(), e);
			}
		}
	}

	private priorityCode getPriorityToRead(){		
		// Scans priority codes by number from 1 upward and returns the first one with stored
		// files, stopping at ipcMsgPrio_Unknown, which is returned even when it is empty too.
		int priority = 1;
		priorityCode currentPriority = priorityCode.getPriorityCode(priority);
		while (storage.isEmpty(currentPriority)) {
			priority++;
			currentPriority = priorityCode.getPriorityCode(priority);
			if (currentPriority == priorityCode.ipcMsgPrio_Unknown) {
				break;
			}
		}
		return currentPriority;
	}

	private void waitForFrames() {
		try {
			
			// await releases the lock while waiting and takes it back before returning. The loop
			// checks storage again, so a spurious wakeup or a signal for data already read leads
			// to another wait. An interrupt is logged and ends the wait early.
			bufferedDataLock.lock();
			//Go to wait if and only if no buffered data is available  
			while (storage.isEmpty()) {
				readBufferedData.await();
				LOGGER.info("ReadThread: exit from wait on readBufferedData condition as new buffered data is available");
			}
		
		} catch (InterruptedException e) {
			LOGGER.error("Exception while waiting on readBufferedData condition: " + e.getMessage(), e);
		}
		finally {
			bufferedDataLock.unlock();
		}
	}
}
