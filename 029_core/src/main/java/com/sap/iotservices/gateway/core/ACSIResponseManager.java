/*
 * Runs a reader thread that takes protocol messages from the gateway media channel and turns each
 * into a PDAnswer. Each answer is matched to a pending WSNResponse that was registered through
 * addResponse. Once a response is complete or marked as an error, it is passed to the response
 * manager, observers are notified, and the response is dequeued along with its request in
 * ACSIRequestManager. Visiting runs inline, or on one of several single-thread executors picked
 * from a message property, so messages with the same property value are handled in arrival order.
 * The pending map is static and shared, the instance comes from get(), and nothing is read until
 * startThread() runs.
 */
package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNRequestKey;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.response.manager.IResponseManager;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.keepaliveservice.IKeepAlive;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ACSIResponseManager extends Observable implements Runnable, IRestartable, IDiagnosticable {
	private static final Logger LOGGER = LoggerFactory.getLogger(ACSIResponseManager.class);
	/**
	 * Keyed by request key and shared by all callers; it stays null until the first instance is
	 * built, which is why addResponse and dequeueResponse check it.
	 */
	private static ConcurrentHashMap<WSNRequestKey, WSNResponse> pendingResponses;
	private GatewayMediaComm gwComm;
	private static ACSIResponseManager respManager;
	/**
	 * Volatile because run() compares it with the current thread on every pass, and closeThread()
	 * nulls it from another thread to end the loop.
	 */
	private volatile Thread thread;
	/**
	 * Set true by run() and false by closeThread(); startThread() returns early while it is true.
	 */
	private AtomicBoolean threadRunning;
	
	//Multithreaded visit
	private static MessageProperty concurrentVisitMessageProperty = null;
	/**
	 * A null list means messages are visited inline on the reader thread; startThread() fills it
	 * only when the media channel names a property for concurrent visiting.
	 */
	protected List<ExecutorService> visitExecutorServices = null;
	/**
	 * Number of executors that startThread() allocates, read from a system property.
	 */
	protected static final int VISIT_MESSAGES_CONCURRENT_EXECUTORS = FilePathUtils.parseIntSysProperty(VMArgName.com_sap_iotservices_gatewayVisitMessagesConcurrentExecutors);
	
	/**
	 * The maximum time to wait for my visit messages executors to shut down gracefully before forcing them to terminate.
	 */
	public static final int WAITING_BEFORE_FORCED_THREADS_INTERRUPT = 5;
	
	/**
	 * When set, answers are still visited but discarded before any matching happens.
	 */
	private static final boolean dropPDAnswer = FilePathUtils.readSysProperty(VMArgName.com_brivavio_plat1_dropPDAnswer);
	
	/**
	 * Only reachable through get(), which calls it while the singleton is null, so the fields are
	 * always initialised on that path.
	 */
	private ACSIResponseManager() {
		if (respManager == null){
			threadRunning = new AtomicBoolean(false);
			pendingResponses = new ConcurrentHashMap<WSNRequestKey, WSNResponse>();
			gwComm = GatewayMediaComm.get();
			
			// If the media communication of this adapter supports multi threading for visiting the messages, enable it:
			concurrentVisitMessageProperty = gwComm.getMessagePropertyForConcurrentVisit();						
		}
	}
	
	@Override
	public Thread getThread() {
		return this.thread;
	}
	
	@Override
	public void restart() {
		// Passing false keeps the observers and the singleton, so the same instance starts a fresh
		// thread.
		closeThread(false);
		startThread();
	}
	
	@Override
	public IRestartable getIRestartable() {
		return get();
	}
	
	/**
	 * Add a new response to the global map for pending requests
	 * 
	 * @param resp
	 */
	public static void addResponse(WSNResponse resp){
		
		// Invalid input is logged and ignored rather than thrown, so callers get no signal that
		// the response was not registered.
		if (resp == null) {
			LOGGER.error("Not possible to add a null WSNResponse");
			return;
		}
		
		if (pendingResponses == null) {
			LOGGER.error("Not possible to add the WSNResponse {}: pendingResponses map not yet ready", resp);
			return;
		}
		
		WSNRequestKey key = resp.getKey();
		
		if (key == null) {
			LOGGER.error("Not possible to add the WSNResponse {} : it has a null key", resp);
			return;
		}
		
		LOGGER.info("Adding response to the pending list with key {}", key);
		// A response that already exists under an equal key is replaced.
		pendingResponses.put(key, resp);
		
	}
	
	@Override
	public void closeThread(boolean deleteObserver){
		LOGGER.info("Closing Response Manager");
		// Clearing the flag first lets run() leave its loop at its next check, even if the
		// interrupt below has no effect on a blocking read.
		threadRunning.set(false);
		try {
			DoryStateManager.getKeepAlive().unregisterThread(this);
			DoryStateManager.getKeepAlive().unregisterDiagnosticable(this.getClass().getName());
		}catch(Exception e){
			LOGGER.error("Non able to unregister {} thread from KeepAlive, due to: {}", this.getClass(), e.getMessage(), e);
		}
		if (deleteObserver) {
			try {
				this.deleteObservers();
			}catch(Exception e){
				LOGGER.error("Non able to delete observers, due to: {}", e.getMessage(), e);
			} finally {
				// With the singleton cleared, the next get() builds a new instance, and its
				// constructor creates a new, empty pending map.
				respManager = null;
			}
		}
		if (thread != null) {
			try {
				thread.interrupt();
			}catch(Exception e){
				LOGGER.error("Non able to interrupt {} thread, due to: {}", this.getClass(), e.getMessage(), e);
			} finally {
				thread = null;
			}
		}
		if (visitExecutorServices != null) {
			try {
				for (ExecutorService executorService : visitExecutorServices) {
					try {
						executorService.shutdown();
						
						// Each executor gets up to WAITING_BEFORE_FORCED_THREADS_INTERRUPT
						// seconds, one after another, so with 3 executors closing can block for
						// about 15 seconds.
						if (!executorService.awaitTermination(WAITING_BEFORE_FORCED_THREADS_INTERRUPT, TimeUnit.SECONDS)) {
							LOGGER.warn("Forcing shutdown of the ExecutorService...");
							executorService.shutdownNow();
						}
						
					} catch (Exception e) {
						LOGGER.error("Not able to shutdown the ExecutorService, due to {}", e.getMessage(), e);
					}
				}
			} finally {
				if (visitExecutorServices != null) {
					visitExecutorServices.clear();
				}
				visitExecutorServices = null;
			}
		}
		LOGGER.info("Response Manager Closed");
	}
	
	/**
	 * Looks up without removing, so the response stays pending.
	 */
	public static WSNResponse getPendingResponse(WSNRequestKey key) {
		return pendingResponses.get(key);
	}

	/**
	 * Singleton implementation
	 * 
	 * @return the ACSIResponseManager instance.
	 */
	public static synchronized ACSIResponseManager get() {
		if (respManager == null){
			// While the state manager is aborting, callers get null instead of a new instance.
			if(DoryStateManager.isDoryAborting()) return null;
			
			if (respManager == null) { // «Double-Checked Locking» idiom			
				LOGGER.info("Creating Response Manager...");
				respManager = new ACSIResponseManager();
			}
		}
		return respManager;
	}
	
	/**
	 * Manages occurred errors in a procedure call request.
	 * 
	 * @param key
	 * @param errCode
	 */
	public void notifyError(WSNRequestKey key, statusCode errCode){
		// Removing first means no later answer can match this response while observers are being
		// notified.
		WSNResponse resp = pendingResponses.remove(key);
		
		if (resp == null) {
			LOGGER.error("notifyError: cannot find request with key: {}", key);
			return;
		}
		
		LOGGER.info("Removing response from pending list with key {}", key);
		LOGGER.error("notifyError: an error occurred while managing request-response with key: {}", resp.getKey());
		// The error flag and code travel inside the response, so observers see it as errored.
		resp.setError(true, errCode);
		
		setChanged();
		notifyObservers(resp);
		
		// The request is dequeued with the same key as the response.
		ACSIRequestManager.dequeueRequest(key);
		LOGGER.error("notifyError: Notified to observers, and dequeued from list of pending requests and responses");
	}
	
	/**
	 * Retrieves the next IMessage on the protocol-specific communication
	 * channel and converts it into an IProtocolMessage.
	 * Then, parses the IProtocolMessage and translates it into an ACSI-specific PDAnswer.
	 * 
	 */
	
	@Override
	public void run() {
		
		Thread t = Thread.currentThread();
		LOGGER.info("{} is running", t.getName());
		threadRunning.set(true);
		
		PDAnswer answer = null;

		// The loop ends when the flag is cleared or when closeThread() or restart() replaces the
		// thread field.
		while (threadRunning.get() && thread == t) {
			IProtocolMessage message = gwComm.read();
			
			// A null read is skipped and the loop reads again immediately.
			if (message == null) {
				LOGGER.warn("Read IProtocolMessage is null.");
				continue;
			}
			
			if (visitExecutorServices == null) {
				visitAndParseAnswer(message);
			} 
			
			else {
				ExecutorService executorService = this.getExecutorForMessage(message);
				// Each executor has a single thread, so tasks sent to the same executor run one at
				// a time, in submission order.
				executorService.execute( () -> visitAndParseAnswer(message) );
			}
		}
	}
	
	private void visitAndParseAnswer(IProtocolMessage message) {			
			PDAnswer answer = gwComm.visit(message);	
			// Null covers both unknown answer types and parse failures; nothing is matched.
			if (answer == null){
				LOGGER.warn("Received PDAnswer is null: an unknown PDAnswer arrived, or an error occurred while parsing it.");
				return;
			}	
			if(dropPDAnswer)
				return;
			
			LOGGER.debug("Received answer {}: {}", answer.getClass().getSimpleName(), answer.toString());
			parseAnswer(answer);
	}
	
	/**
	 * @param message
	 * @return calculate an index used to get the appropriate ExecutorService from the pool.
	 * if for any reason the property is not found, return the first executorService
	 */
	protected ExecutorService getExecutorForMessage(IProtocolMessage message) {
		int executorIndex = 0;
		
		// The property to read is the one the media channel reported in the constructor.
		Object propertyValue = message.getProperty(concurrentVisitMessageProperty);
		if(propertyValue == null) { //this should not happen
			LOGGER.warn("Expected property {} not found in the message: use the first ExecutorService",concurrentVisitMessageProperty);
			return visitExecutorServices.get(0);
		}
		
		//if we arrived here, the property is correctly initialized		
		int hashCode = propertyValue.hashCode();
		int executorServicesPoolSize = visitExecutorServices.size(); 
		// The remainder of a negative hash is negative, so abs maps it into range: a hash of -7
		// with 3 executors gives -7 % 3 = -1, which becomes index 1.
		executorIndex = Math.abs(hashCode % executorServicesPoolSize);	
		
		LOGGER.debug("Property: {} , value: {} --> executor {}",concurrentVisitMessageProperty, propertyValue, executorIndex);		
		
		return visitExecutorServices.get(executorIndex);
	}
	
	/**
	 * Allocates the received PDAnswer to the corresponding pending response, 
	 * or simply drops it
	 *  
	 * @param answer
	 */
	public void parseAnswer(PDAnswer answer) {
		WSNResponse resp = null;
		WSNRequest request = null;
		PDCall relatedCall = null;
		PDCall nextCallOfRequest = null;
		
		// Only-response answers carry their own response, so no pending lookup is done and request
		// stays null.
		if (answer.isOnlyResponse()) {
			resp = answer.getResponse();
		} else {
			Device device = answer.getDevice();
			if (device != null) {
				LOGGER.debug("answer device alternateId: {}", device.getAlternateId());

				//does not matter the transport protocol: both server side and client side use the specified 
				//device's alternateId to search for pendingResponses
				resp = this.getPendingResponse(answer, device.getAlternateId());
				
			} else {
				// Without a device, any pending response that accepts the answer can match.
				resp = this.getPendingResponse(answer, null);
			}
			
			if (resp != null) {
				// The request is found with the matched response's key, so the request's call
				// queue can be advanced below.
				request = ACSIRequestManager.getRequest(resp.getKey());
			}
		}
		
		// An unmatched answer is dropped, and it is logged as a drop only when it reports carrying
		// a WSN response.
		if (resp == null) {
			if (!answer.hasWSNResponse()) {
				answer.onMessageDropped();
				return;
			}
			
			answer.logOnMessageDropped();
			answer.onMessageDropped();
			
			LOGGER.debug("pending answers: {}", gwComm.pendingAnswersNumber());
			return;
		}
		
		if (resp!=null) {
			relatedCall = resp.addPDAnswer(answer);
		}
		
		if (request != null) {
			nextCallOfRequest = request.getNextPdCall();
		}
		
		// The request's queue advances only when the answered call is the head call, which keeps
		// out-of-order answers from skipping a queued call.
		if (relatedCall != null && nextCallOfRequest !=null && relatedCall.equals(nextCallOfRequest)) {
			request.removePeekPdCall();
			
			if (request.getNextPdCall() != null) {
				LOGGER.info("Scheduling remaining PDCall for request: {} ; PDCall: {}",request,request.getNextPdCall());
				// The next queued call is sent later through a timer task, not on this thread.
				request.scheduleTimerForPDCall(new SendCallsTask(request));
			}
		}
		
		// Runs for every matched answer, so a response that needs several answers is finished only
		// by the last one.
		checkCompleteness(resp, answer.isOnlyResponse());
	}
	
	/** 
	 * @param answer
	 * @param deviceAlternateId
	 * @see this method is slow, but can be improved
	 * @return response with the same address and type
	 */
	private WSNResponse getPendingResponse(PDAnswer answer, String deviceAlternateId){
		
		// Returns the first accepting response in map iteration order; when an alternateId is
		// given, each candidate's device must be non-null.
		synchronized (pendingResponses){
			
			for (WSNResponse r : pendingResponses.values()) {
				//if the current pending response does not contain the specified device (if specified), skip it
				if((deviceAlternateId ==null || deviceAlternateId.equals(r.getDevice().getAlternateId())) && r.iNeedThis(answer))
					return r;
			}
			return null;
		}
	}
	
	/**
	 * Notifies and dequeues the response from the list of pending ones if
	 * it's complete.
	 * 
	 * @param resp
	 * @see WSNResponse#isComplete()
	 */
	public void checkCompleteness(WSNResponse resp, boolean isOnlyResponse){
		
		if (resp == null) {
			LOGGER.warn("Cannot assess completeness of a NULL response.");
			return;
		}
		
		WSNRequestKey key = null;
		
		try {
			 // If building the key fails, it stays null and the dequeue step below is skipped,
			 // with an error logged.
			 key = new WSNRequestKey(resp.getKey().getDeviceAddress(), resp.getKey().getType());
		} catch (RuntimeException e) {
			LOGGER.error("Cannot retrieve key for response {}, due to: {}", resp.getType(), e.getMessage(), e);
		}
		
		boolean complete = resp.isComplete();
		
		if (complete){
			
			IResponseManager responseManager = DoryStateManager.getResponseManager();
			// The response is handed off for asynchronous processing before observers are notified
			// on this thread.
			responseManager.processAsync(resp); //async call
			
			LOGGER.debug("Response {} complete, notifying it to {} observers", resp, countObservers());
			setChanged();
			notifyObservers(resp);
		}
		
		// Errored responses are dequeued too, but observers were notified above only when the
		// response is complete.
		if (complete || resp.isError()) {
			if (!isOnlyResponse) {
				LOGGER.debug("Dequeuing the transaction...");
				if(key != null){
					// The pending entry is removed before the request, and the response's end hook
					// runs between the two.
					dequeueResponse(key);
					releaseLocks(resp.getKey());
					resp.onTransactionEnd();
					ACSIRequestManager.dequeueRequest(key);
				}
				else
					LOGGER.error("Cannot correctly dequeue response {} of type {} since key is null!", resp, resp.getType());
			} else 
				LOGGER.debug("Only response, nothing to dequeue...");
		}
	}
	
	/**
	 * Frees a request for further handling: it becomes manageable again, its head call is dropped,
	 * and its device in the topology is no longer marked busy.
	 */
	public void releaseLocks(WSNRequestKey key) {
		LOGGER.debug("Releasing locks for response {}", key);
		WSNRequest relatedReq = ACSIRequestManager.getRequest(key);
		if (relatedReq != null) {
			relatedReq.setManageable(true);
			relatedReq.removePeekPdCall();
			// release lock in Topology if not Gateway-level request
			IGatewayTopologyInternal topology = DoryStateManager.getTopologyService();
			if (topology != null) {
				// The device is looked up by the request's alternateId; if the topology service or
				// that device is absent, the busy flag is left as it is.
				GatewayDevice device = topology.getDevice(relatedReq.getDevice().getAlternateId());
				if (device != null) {
					device.setBusy(false);
				}
			}
		}			
	}
	
	/**
	 * Removes a response from the pending list
	 * 
	 * @param reqKey
	 */
	private void dequeueResponse(WSNRequestKey reqKey){
		
		if (pendingResponses != null) {
			// The entry is removed by the given key, while locks are released with the key the
			// response itself stores.
			WSNResponse resp = pendingResponses.remove(reqKey);
			
			if (resp != null) {
				LOGGER.debug("Removed response from the pending list with key {}", reqKey);
				this.releaseLocks(resp.getKey()); 
				
			} else {
				LOGGER.warn("Cannot find response with key: {}", reqKey);
			}
		} else {
			LOGGER.error("Not possible to dequeue the WSNResponse with key {}: pendingResponses map not yet ready", reqKey);
		}
		
	}

	@Override
	public void startThread() {
		//check uniqueness
		if (threadRunning.get())
			return;
		
		//enable multithread visit if supported and allocate N single thread executors
		if (concurrentVisitMessageProperty != null){
			// Executors are created on every start; closeThread() shuts them down and clears the
			// list.
			LOGGER.info("The adapter supports multi threading for visiting the messages; we allocate a pool of {} ExecutorService", VISIT_MESSAGES_CONCURRENT_EXECUTORS);
			visitExecutorServices = new ArrayList<>();
			for(int i=0; i<VISIT_MESSAGES_CONCURRENT_EXECUTORS; ++i) visitExecutorServices.add(Executors.newSingleThreadExecutor());
		}
		
		LOGGER.info("Starting {}", this.getClass().getCanonicalName());
		thread = new Thread(this, this.getClass().getCanonicalName());
		// Runs above normal priority so incoming messages are read ahead of other work.
		thread.setPriority(Thread.NORM_PRIORITY + 3);
		thread.start();
		
		//register thread for monitoring purposes
		IKeepAlive keepAlive = DoryStateManager.getKeepAlive();
		// Monitoring registration is skipped when no keep-alive service is available;
		// closeThread() unregisters both entries.
		if (keepAlive != null) {
			keepAlive.registerThread(this);
			keepAlive.registerDiagnosticable(this.getClass().getName(), this);
		}
	}

	@Override
	public void shutdown() {
		// Does nothing: stopping is done through closeThread().
		LOGGER.warn("Give me some time: only DoryStateManager can stop me!");
	}
	
	/**
	 * @see IDiagnosticable#getQueueStats()
	 */
	@Override
	public QueueSnapshot[] getQueueStats() {
		
		// Reports a single queue, the number of pending responses; before the map exists it
		// returns null.
		if (pendingResponses != null){
			QueueSnapshot[] qsa= {new QueueSnapshot("pendingResponses",pendingResponses.size())};
			return qsa;
		}
		LOGGER.error("Not possible to read statistics about pendingResponses since it is null");
		return null; 
	}
}
