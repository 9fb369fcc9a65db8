package com.sap.iotservices.gateway.core;

import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.systeminfo.IRestartable;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends responses to the core over the IPC pipe: a thread turns each queued response into its
 * frames and hands them to the FramePriorityDispatcher, which buffers them by priority and sends
 * them back through dispatchFrame.
 */
public class ACSIResponseSender implements Runnable, IRestartable {

	private static final Logger LOGGER = LoggerFactory.getLogger(ACSIResponseSender.class);

	/**
	 * Static, so responses added while no sender or thread exists stay queued for the next thread.
	 */
	private static final LinkedBlockingQueue<WSNResponse> responses = new LinkedBlockingQueue<>();

	/**
	 * While set, frames are dropped instead of being sent.
	 */
	private static final AtomicBoolean stopSendFrame = new AtomicBoolean(false);

	private static ACSIResponseSender sender;

	private static final Object synchSingleton = new Object();

	private volatile Thread thread;

	private ACSIResponseSender() {
	}

	/**
	 * @return the sender, null while the gateway is stopping and no sender exists
	 */
	public static ACSIResponseSender get() {
		// Unsynchronized check: while the gateway aborts, no new sender is created, but an
		// existing one is still returned.
		if (sender == null && DoryStateManager.isDoryAborting()) {
			return null;
		}
		synchronized (synchSingleton) {
			if (sender == null) {
				sender = new ACSIResponseSender();
			}
			return sender;
		}
	}

	public static void addResponse(WSNResponse response) {
		if (response == null) {
			LOGGER.error("Not possible to send a null WSNResponse");
			return;
		}
		responses.add(response);
	}

	public static void setStopSendFrame(boolean stop) {
		stopSendFrame.set(stop);
		LOGGER.info("Sending of frames to the core {}", stop ? "stopped" : "resumed");
	}

	/**
	 * Sends one frame to the core through the gateway's IPC pipe, opening the pipe if needed.
	 */
	public static void dispatchFrame(Frame frame) {
		if (frame == null) {
			return;
		}
		// Checked per frame, so frames already buffered by the dispatcher are dropped too while
		// sending is stopped.
		if (stopSendFrame.get()) {
			LOGGER.warn("Frame not sent, sending is stopped: {}", frame);
			return;
		}
		SIPCInterface sipc = DoryStateManager.getSIPC();
		// The pipe is opened lazily, on the first frame sent while it is disconnected.
		if (!sipc.isConnected()) {
			sipc.ipcTryOpenPipe();
		}
		sipc.ipcSendFrame(frame);
	}

	@Override
	public void run() {
		Thread myThread = Thread.currentThread();
		// Comparing with the current thread ends an old thread once closeThread clears the field
		// or a restart replaces it.
		while (thread == myThread) {
			WSNResponse response;
			try {
				response = responses.take();
			} catch (InterruptedException e) {
				LOGGER.info("{} interrupted", myThread.getName());
				// An interrupt only re-checks the loop condition. closeThread clears the field
				// before interrupting, which ends the loop.
				continue;
			}
			try {
				List<Frame> frames = response.getFrames();
				if (frames == null) {
					continue;
				}
				for (Frame frame : frames) {
					FramePriorityDispatcher.addFrame(frame);
				}
			} catch (RuntimeException e) {
				LOGGER.error("Cannot send response {}: {}", response.getType(), e.getMessage(), e);
			}
		}
	}

	@Override
	public void startThread() {
		// At most one thread per sender.
		if (thread != null) {
			return;
		}
		thread = new Thread(this, "ACSIResponseSender");
		thread.start();
		DoryStateManager.getKeepAlive().registerThread(this);
	}

	@Override
	public void closeThread() {
		DoryStateManager.getKeepAlive().unregisterThread(this);
		Thread moribond = thread;
		// Cleared before the interrupt, so the woken thread sees it must stop.
		thread = null;
		if (moribond != null) {
			moribond.interrupt();
		}
		synchronized (synchSingleton) {
			sender = null;
		}
	}

	@Override
	public void restart() {
		// closeThread drops the singleton, so get() builds a fresh sender for the new thread.
		closeThread();
		get().startThread();
	}

	@Override
	public IRestartable getIRestartable() {
		return get();
	}

	@Override
	public Thread getThread() {
		return thread;
	}

	@Override
	public void shutdown() {
		LOGGER.warn("Give me some time: only DoryStateManager can stop me!");
	}
}
