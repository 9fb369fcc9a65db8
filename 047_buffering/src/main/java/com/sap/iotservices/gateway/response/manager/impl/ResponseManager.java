/*
 * Takes each complete response, pre-processes it, wraps it in a sequenced queue element and
 * registers a future under that sequence before putting it in the buffer and waking the sender
 * thread. The single sender thread peeks the head of the buffer while the channel is active,
 * removes it, sends it and completes the matching future, or waits up to a second when there is
 * nothing to do. The channel flag is shared between callers, the sender and the strategy tasks,
 * which run on one scheduler thread and open and close the channel on a timetable. The buffer, the
 * scheduler and the sender exist only after initService; stopService ends the sender and the
 * scheduler.
 */
package com.sap.iotservices.gateway.response.manager.impl;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.core.acsi.WSNRespResultChannel;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.gateway.response.manager.IResponseManager;
import com.sap.iotservices.gateway.response.manager.beans.ResponseInfo;
import com.sap.iotservices.gateway.response.manager.buffering.IResponseBuffer;
import com.sap.iotservices.gateway.response.manager.buffering.def.DefaultBuffer;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.endpoints.wrappers.e_remotingStrategy;
import com.sap.iotservices.xsd.config.RemotingStrategyDocument;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Default {@link IResponseManager}: complete responses are queued in an {@link IResponseBuffer}
 * ({@link DefaultBuffer}, which flushes them to disk when its queue is full) and sent by this
 * manager's thread while the channel to the core is active: the control plane call when the
 * response syncs with the core, the update of the gateway state, the frames to the core. The
 * remoting strategy decides when the channel is active.</p>
 *
 */
@Component(immediate = true, service = IResponseManager.class)
public class ResponseManager implements IResponseManager, IPlat1Service, Runnable {

	private static final Logger LOGGER = LoggerFactory.getLogger(ResponseManager.class);

	/**
	 * Name of the buffer: its files are kept under Buffering/responses.
	 */
	static final String BUFFER_NAME = "responses";

	/**
	 * The sender looks at the buffer again after this time even when nobody wakes it, since items
	 * read back from disk arrive without notice.
	 */
	private static final long WAIT_TIME_MS = 1000;

	/**
	 * Created in initService; null until then.
	 */
	private IResponseBuffer buffer;

	/**
	 * Futures of the responses queued by this run, by element sequence; an element read back from
	 * disk completes the future of the one written.
	 */
	private final Map<Long, CompletableFuture<ResponseInfo>> pending = new ConcurrentHashMap<>();

	/**
	 * This lock and condition only let the sender sleep and be woken; the buffer is not guarded by
	 * them.
	 */
	private final ReentrantLock senderLock = new ReentrantLock();
	private final Condition wakeUp = senderLock.newCondition();

	/**
	 * Volatile because the sender reads it on every loop while callers and scheduler tasks write
	 * it.
	 */
	private volatile boolean channelActive = true;
	private volatile RemotingStrategy strategy = new RemotingStrategy();
	private ScheduledExecutorService scheduler;
	private ScheduledFuture<?> strategyTask;
	/**
	 * The sender loops only while this field still holds its own thread, so clearing it is the
	 * stop signal.
	 */
	private volatile Thread thread;

	@Activate
	void start(final Map<?, ?> properties) {
		LOGGER.info("Starting ResponseManager service");
		try {
			// A start failure is logged and not rethrown, so activation completes even when the
			// service did not start.
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
		}
	}

	@Deactivate
	void stop() {
		LOGGER.info("Stopping ResponseManager service");
		getUtils().checkStopService(this);
		stopService();
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	@Override
	public void initService() throws StartException {
		buffer = new DefaultBuffer(BUFFER_NAME);
		scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("ResponseManagerStrategy"));
		// With no strategy in the configuration the default strategy stays and the channel stays
		// active.
		RemotingStrategyDocument.RemotingStrategy configured = getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getRemotingStrategy();
		// An invalid strategy aborts start before the sender thread exists, so no thread is left
		// running.
		if (configured != null && !setRemotingStrategy(toRemotingStrategy(configured))) {
			throw new StartException("Invalid remoting strategy in configuration: " + configured);
		}
		// The sender is started last, once the buffer and scheduler it uses are in place.
		thread = new Thread(this, "ResponseManager");
		thread.start();
	}

	@Override
	public void stopService() {
		Thread sender = thread;
		// The field is cleared before the interrupt, so the interrupted wait returns into a loop
		// check that fails and the thread ends.
		thread = null;
		if (sender != null) {
			sender.interrupt();
		}
		if (scheduler != null) {
			// Cancels the polling task and any pending close of the channel.
			scheduler.shutdownNow();
		}
	}

	@Override
	public void process(WSNResponse response) throws InterruptedException, ExecutionException {
		// Blocks until the sender has handled this response, which can take as long as the channel
		// stays inactive.
		processAsync(response).get();
	}

	@Override
	public CompletableFuture<ResponseInfo> processAsync(WSNResponse response) {
		CompletableFuture<ResponseInfo> future = new CompletableFuture<>();
		try {
			// A RuntimeException from preProcess or from the buffer does not escape: it completes
			// the returned future exceptionally.
			response.preProcess();
			QueueElement element = new QueueElement(response);
			// The future is registered before the element enters the buffer, so the sender always
			// finds it even if it takes the element at once.
			pending.put(element.getSequence(), future);
			buffer.add(element);
			wakeUpSender();
		} catch (RuntimeException e) {
			LOGGER.error("Cannot queue response {}: {}", response, e.getMessage(), e);
			future.completeExceptionally(e);
		}
		return future;
	}

	@Override
	public void run() {
		Thread myThread = Thread.currentThread();
		while (thread == myThread) {
			// While the channel is inactive the buffer is not even looked at, so responses
			// accumulate there.
			QueueElement element = channelActive ? buffer.peek() : null;
			if (element == null) {
				waitForResponses();
				continue;
			}
			// Removed before sending, so a send that throws is logged and the response is not
			// tried again.
			buffer.remove(element);
			// No future is found for elements buffered on disk by an earlier run, since their
			// sequences were never registered here.
			CompletableFuture<ResponseInfo> future = pending.remove(element.getSequence());
			try {
				WSNResponse response = element.getResponse();
				send(response);
				if (future != null) {
					// The error flag is read after send, so a failed core API call completes the
					// future normally with an erroneous ResponseInfo.
					future.complete(new ResponseInfo(response, response.isError()));
				}
			} catch (RuntimeException e) {
				LOGGER.error("Cannot send response: {}", e.getMessage(), e);
				if (future != null) {
					future.completeExceptionally(e);
				}
			}
		}
	}

	/**
	 * Carries out the results of the response: the control plane call when it syncs with the core
	 * (a failed call marks it erroneous), the gateway state, then its frames to the core.
	 */
	private void send(WSNResponse response) {
		WSNRespResultChannel channel = response.getResultsChannel();
		// Short-circuit order matters: callCoreAPI runs only for a response not yet in error whose
		// channel sends through the API and which syncs with the core.
		if (!response.isError() && channel.isSendAPI() && response.isSyncCore() && !response.callCoreAPI()) {
			LOGGER.error("Core API call failed for response {}", response.getType());
			response.setError(true);
		}
		// The gateway state is updated whether or not the response is in error.
		response.updateWSNState();
		if (channel.isSendJMS()) {
			List<Frame> frames = response.getFrames();
			if (frames != null) {
				SIPCInterface sipc = getSIPC();
				// Frames are sent after the open attempt whether or not the pipe reports connected
				// by then.
				if (!sipc.isConnected()) {
					sipc.ipcTryOpenPipe();
				}
				for (Frame frame : frames) {
					// Sending is asynchronous: a failed frame is only logged and never affects the
					// response's future, which may already be complete.
					sipc.ipcSendFrame(frame).whenComplete((sent, e) -> {
						if (e != null) {
							LOGGER.error("Frame of response {} not sent: {}", response.getType(), e.getMessage());
						}
					});
				}
			}
		}
	}

	private void waitForResponses() {
		senderLock.lock();
		try {
			// Returns on a signal, after WAIT_TIME_MS or spuriously; the caller loops and checks
			// the buffer again in each case.
			wakeUp.await(WAIT_TIME_MS, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			LOGGER.info("ResponseManager thread interrupted");
		} finally {
			senderLock.unlock();
		}
	}

	private void wakeUpSender() {
		senderLock.lock();
		try {
			// Condition signalling requires holding its lock; all waiters are woken, though only
			// the sender waits here.
			wakeUp.signalAll();
		} finally {
			senderLock.unlock();
		}
	}

	@Override
	public boolean getChannelActive() {
		return channelActive;
	}

	@Override
	public void setChannelActive(boolean active) {
		LOGGER.info("Channel to the core {}", active ? "active" : "inactive: responses are kept in the buffer");
		// Written before the wake-up so the sender sees the new value when it rechecks.
		channelActive = active;
		wakeUpSender();
	}

	@Override
	public RemotingStrategy getRemotingStrategy() {
		return strategy;
	}

	/**
	 * SERVER_PUSH keeps the channel active; TRIGGER leaves it inactive until setChannelActive;
	 * PERIODIC_POLLING opens it every timespan ms (first after initialDelay ms) and
	 * SCHEDULED_POLLING at exactTime, each time for channelActiveTime ms.
	 */
	@Override
	public synchronized boolean setRemotingStrategy(RemotingStrategy newStrategy) {
		// A null strategy or type is rejected and leaves the current strategy and its task
		// untouched.
		if (newStrategy == null || newStrategy.getStrategy() == null) {
			return false;
		}
		e_remotingStrategy type = newStrategy.getStrategy();
		boolean polling = type == e_remotingStrategy.PERIODIC_POLLING || type == e_remotingStrategy.SCHEDULED_POLLING;
		// For example PERIODIC_POLLING with timespan 0, or any polling with channelActiveTime 0,
		// returns false before anything is cancelled.
		if ((polling && newStrategy.getChannelActiveTime() <= 0)
				|| (type == e_remotingStrategy.PERIODIC_POLLING && newStrategy.getTimespan() <= 0)
				|| (type == e_remotingStrategy.SCHEDULED_POLLING && newStrategy.getExactTime() == null)) {
			return false;
		}
		if (strategyTask != null) {
			// cancel(false) lets an opening that is already running finish.
			strategyTask.cancel(false);
			strategyTask = null;
		}
		strategy = newStrategy;
		// Only SERVER_PUSH starts with the channel active; TRIGGER and both polling types start
		// inactive.
		setChannelActive(type == e_remotingStrategy.SERVER_PUSH);
		Runnable openChannel = () -> {
			setChannelActive(true);
			scheduler.schedule(() -> {
				// Locks the same monitor as this method, so a strategy replaced meanwhile cannot
				// be closed by a task of the old one.
				synchronized (this) {
					if (strategy == newStrategy) {
						setChannelActive(false);
					}
				}
			}, newStrategy.getChannelActiveTime(), TimeUnit.MILLISECONDS);
		};
		if (type == e_remotingStrategy.PERIODIC_POLLING) {
			// With initialDelay 0, timespan 60000 and channelActiveTime 10000 the channel opens at
			// 0 s, closes at 10 s, opens at 60 s, closes at 70 s and so on.
			strategyTask = scheduler.scheduleAtFixedRate(openChannel, newStrategy.getInitialDelay(), newStrategy.getTimespan(), TimeUnit.MILLISECONDS);
		} else if (type == e_remotingStrategy.SCHEDULED_POLLING) {
			// Runs once; an exactTime already past gives a negative delay, which the executor
			// treats as zero, so the channel opens at once.
			strategyTask = scheduler.schedule(openChannel, newStrategy.getExactTime().getTime() - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
		}
		LOGGER.info("Remoting strategy set to {}", newStrategy);
		return true;
	}

	private static RemotingStrategy toRemotingStrategy(RemotingStrategyDocument.RemotingStrategy configured) {
		// valueOf throws IllegalArgumentException for a configured name with no matching constant;
		// an unset exactTime becomes null, which is rejected for SCHEDULED_POLLING.
		return new RemotingStrategy(e_remotingStrategy.valueOf(configured.getStrategy().toString()), configured.getTimespan(),
				configured.getInitialDelay(), configured.isSetExactTime() ? new Date(configured.getExactTime()) : null,
				configured.getChannelActiveTime(), configured.getMaxVolatility(), configured.getRandomize());
	}

	// ----------------------------------------------------------------------------
	// Services
	// ----------------------------------------------------------------------------

	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	/**
	 * The references are static, so every instance of this component shares the services bound
	 * last.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setUtils(IUtils service) {
		DSUtils.setRef(LOGGER, utils, service, IUtils.class, this.getClass());
	}

	void unsetUtils(IUtils service) {
		DSUtils.removeRef(LOGGER, utils, service, IUtils.class, this.getClass());
	}

	public static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}

	private static AtomicReference<IConfigReader> config = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setConfig(IConfigReader configReader) {
		DSUtils.setRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	}

	void unsetConfig(IConfigReader configReader) {
		DSUtils.removeRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	}

	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}

	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal service) {
		DSUtils.setRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
	}

	void unsetTopologyService(IGatewayTopologyInternal service) {
		DSUtils.removeRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
	}

	public static IGatewayTopologyInternal getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}

	private static AtomicReference<IGatewayResourcesMonitoring> resourcesMonitoring = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setResourcesMonitoring(IGatewayResourcesMonitoring service) {
		DSUtils.setRef(LOGGER, resourcesMonitoring, service, IGatewayResourcesMonitoring.class, this.getClass());
	}

	void unsetResourcesMonitoring(IGatewayResourcesMonitoring service) {
		DSUtils.removeRef(LOGGER, resourcesMonitoring, service, IGatewayResourcesMonitoring.class, this.getClass());
	}

	/**
	 * @return the monitoring service, null when none is bound
	 */
	public static IGatewayResourcesMonitoring getResourcesMonitoring() {
		return DSUtils.get(LOGGER, resourcesMonitoring, false);
	}

	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setByteConverter(IByteConverter service) {
		DSUtils.setRef(LOGGER, byteConverter, service, IByteConverter.class, this.getClass());
	}

	void unsetByteConverter(IByteConverter service) {
		DSUtils.removeRef(LOGGER, byteConverter, service, IByteConverter.class, this.getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}

	private static AtomicReference<IAMQStubFactory> sipc = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setSIPC(IAMQStubFactory sipcFactory) {
		DSUtils.setRef(LOGGER, sipc, sipcFactory, IAMQStubFactory.class, this.getClass());
	}

	void unsetSIPC(IAMQStubFactory sipcFactory) {
		DSUtils.removeRef(LOGGER, sipc, sipcFactory, IAMQStubFactory.class, this.getClass());
	}

	/**
	 * @return the JMS pipe of this manager
	 */
	public SIPCInterface getSIPC() {
		return DSUtils.get(LOGGER, sipc, this.getClass().getCanonicalName(), true);
	}
}
