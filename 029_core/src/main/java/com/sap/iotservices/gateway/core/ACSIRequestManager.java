package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNRequestKey;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ACSIRequestManager implements Runnable, IRestartable, IDiagnosticable {

    private static final Logger LOGGER = LoggerFactory.getLogger(ACSIRequestManager.class);
    // Time used for waiting an incoming request
    private static final int REQUEST_POLL_WAIT_TIME = 50;
    // Set-Data and Execute requests (all devices) stored into this list
    protected static ConcurrentHashMap<WSNRequestKey, WSNRequest> pendingRequests;
    protected static PriorityBlockingQueue<WSNRequest> acceptedRequests;
    // ACSIRequestManager main class instance
    protected static ACSIRequestManager reqManager;
    private static Object synchSingleton = new Object();
    // Thread running the Request Manager
    private volatile Thread thread;
    private AtomicBoolean threadRunning;
    // if TRUE split the requests load through a RoundRobin-like approach
    protected static boolean splitRequestsLoadThroughRoundRobin = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gatewayRoundRobinSplitRequests);
    private AtomicInteger lastThreadIndexForRequest = new AtomicInteger();

    // List of ExecutorServices used for a possible concurrent management of the Requests
    protected List<ExecutorService> requestsExecutorServices = null;
    // number of ExecutorServices used for a concurrent management of the Requests
    protected static int REQUESTS_CONCURRENT_EXECUTORS = FilePathUtils.parseIntSysProperty(VMArgName.com_sap_iotservices_gatewayRequestsConcurrentExecutors);

    // number of seconds to wait on a graceful ExecutorService shutdown before forcing it
    protected static final int WAITING_BEFORE_FORCED_THREADS_INTERRUPT = 5;

    protected ACSIRequestManager() {
        super();

        // The shared queue and map are created only when they do not exist yet, so a second
        // instance reuses the queued and pending requests of the first.
        threadRunning = new AtomicBoolean(false);
        if (pendingRequests == null) {
            pendingRequests = new ConcurrentHashMap<>();
        }
        if (acceptedRequests == null) {
            acceptedRequests = new PriorityBlockingQueue<WSNRequest>();
        }
    }

    public Thread getThread() {
        return this.thread;
    }

    @Override
    public void restart() {
        closeThread();
        startThread();
    }


    @Override
    public IRestartable getIRestartable() {
        return get();
    }

    /**
     * Push a new request into the queue (used when node is busy)
     *
     * @param req
     *            new request to be pushed into the queue (set-data or execute)
     */
    public static void addRequest(WSNRequest req) {
        if (req == null) {
            return;
        }

        LOGGER.debug("Adding request: {}", req);
        if (acceptedRequests != null) {
            // The lock makes the contains check and the add one step, so two threads cannot queue
            // the same request twice. poll in run does not take this lock.
            synchronized (acceptedRequests) {
                if (!acceptedRequests.contains(req)) {
                    acceptedRequests.add(req);
                } else {
                    LOGGER.warn("Request with key {} already present, skipping it...", req.getKey());
                }
            }
        }
    }

    public void closeThread() {
        LOGGER.info("Closing Request Manager");
        // Clearing the flag first lets the loop in run leave after its current pass, even when the
        // interrupt below only wakes a sleep.
        this.threadRunning.set(false);
        try {
            DoryStateManager.getKeepAlive().unregisterThread(this);
            DoryStateManager.getKeepAlive().unregisterDiagnosticable(this.getClass().getName());

        } catch (Exception e) {
            LOGGER.error("Non able to unregister {} thread from KeepAlive, due to: {}", this.getClass(), e.getMessage(), e);
        }

        if (thread != null) {
            try {
                thread.interrupt();
            } catch (Exception e) {
                LOGGER.error("Non able to interrupt {} thread, due to: {}", this.getClass(), e.getMessage(), e);
            } finally {
                thread = null;
                // Dropping the singleton makes the next get create a fresh instance with its own
                // executors and flag, while the static queue and map are kept.
                reqManager = null;
            }
        }

        if (requestsExecutorServices != null) {
            try {
                for (ExecutorService executorService : requestsExecutorServices) {
                    try {
                        executorService.shutdown(); // Disable new tasks from being submitted
                        // Wait a while for existing tasks to terminate
                        if (!executorService.awaitTermination(WAITING_BEFORE_FORCED_THREADS_INTERRUPT, TimeUnit.SECONDS)) {
                            LOGGER.warn("Forcing shutdown of the ExecutorService...");
                            executorService.shutdownNow(); // Cancel currently executing tasks

                        }
                    } catch (Exception e) {
                        LOGGER.error("Not able to shutdown the ExecutorService, due to {}", e.getMessage(), e);
                    }
                }
            } finally {
                if (requestsExecutorServices != null) {
                    requestsExecutorServices.clear();
                }
                requestsExecutorServices = null;
            }
        }
        LOGGER.info("Request Manager Closed");
    }

    /**
     * Delete the Set-Data or Execute request from the pending list
     *
     * @param reqKey
     *            Set-Data or Execute request to be dequeued
     */
    public static void dequeueRequest(WSNRequestKey reqKey) {
        if (reqKey == null) {
            return;
        }

        LOGGER.debug("Removing request with key: {}", reqKey);
        if (pendingRequests != null) {
            WSNRequest req = pendingRequests.remove(reqKey);
            if (req != null) {
                LOGGER.debug("Stop calling PDCalls for request {}", reqKey);
                req.stopRequest();
            } else {
                LOGGER.debug("Request with key {} already dequeued", reqKey);
            }
        }
    }

    /**
     * Creates a pending request
     *
     * @param key the key associated to the request
     * @param req the request to be treated
     */
    protected static void addPendingRequest(WSNRequestKey key, WSNRequest req) {
        if (pendingRequests != null) {
            pendingRequests.putIfAbsent(key, req);
        }
    }

    public static ACSIRequestManager get() {
        // Returns null during abort only when no instance exists yet; an existing instance is
        // still returned.
        if (reqManager == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (reqManager == null) {
                LOGGER.info("Creating Request Manager...");
                reqManager = new ACSIRequestManager();
            }
        }
        return reqManager;
    }

    /**
     * Check if an already running Set-Data or Execute request exists into pending list
     *
     * @param reqKey
     *            a WSNRequestKey based on the request address and its sequence number
     * @return the pending Set-Data or Execute request, NULL if non existent
     */
    public static WSNRequest getRequest(WSNRequestKey reqKey) {
        if (reqKey == null) {
            return null;
        }

        // Throws NullPointerException if the shared map was never created, since no instance has
        // been built.
        return pendingRequests.get(reqKey);
    }

    @Override
    public void run() {
        if (DoryStateManager.isDoryAborting()) {
            LOGGER.error("Gateway is going shutdown");
            return;
        }

        Thread t = Thread.currentThread();
        LOGGER.info("{} is running", t.getName());
        threadRunning.set(true);
        // When the queue is empty the loop sleeps 50 ms before polling again, so a new request
        // waits at most about that long. An interrupt during the sleep is only logged; the loop
        // ends only when the flag is cleared.
        while (threadRunning.get() && thread == t) {
            WSNRequest req = acceptedRequests.poll();
            if (req == null) {
                try {
                    Thread.sleep(REQUEST_POLL_WAIT_TIME);
                } catch (InterruptedException e) {
                    // Ignoring this exeception in the main loop
                    LOGGER.error("Interrupted sleep: {}", e.getMessage(), e);

                }
                continue;
            }

            if (requestsExecutorServices != null) {
                // take from acceptedRequests, find best ExecutorService for the request and
                // then call according to the pool of ExecutorService
                ExecutorService executorService = getExecutorForRequest(req.getKey());
                // With executors, manageRequest runs asynchronously, and the loop polls the next
                // request without waiting for it.
                executorService.execute(() -> {
                    manageRequest(req);
                });

            } else {
                manageRequest(req);
            }
        }
    }


    private void manageRequest(WSNRequest req) {
        WSNRequestKey key = req.getKey();
        LOGGER.debug("Checking request: {}", key);
        // just to avoid NPE
        Device reqDevice = req.getDevice();
        if (reqDevice == null) {
            LOGGER.error("Null device for request {}", key);
            return;
        }

        String deviceAlternateId = reqDevice.getAlternateId();
        if (deviceAlternateId == null) {
            LOGGER.error("Missing deviceAlternateId for request {}", key);
            return;
        }

        boolean nodeBusy = false;
        GatewayDevice device = DoryStateManager.getTopologyService().getDevice(deviceAlternateId);

        if (device != null) {
            nodeBusy = device.isBusy();
        }
        // in order the manage the request the device must be idle AND the request must be manageable
        if (!nodeBusy && req.isManageable()) {
            LOGGER.debug("Managing request, key: {}", key);
            req.setTimestamp(Calendar.getInstance().getTimeInMillis());

            LinkedList<PDAnswer> answers = null;
            try {
                if (req.isDirectResponse()) {
                    WSNResponse directResp = req.getDirectResponse();
                    if (directResp == null) {
                        LOGGER.error("Null direct response for request {}", key);
                        return;
                    }
                    // The direct response carries the request's sequence number so the response
                    // manager can pair it with this request; no pending entry or PD call timer is
                    // created on this path.
                    directResp.setSequenceReqNum(req.getSequenceNum());
                    LOGGER.debug("This request {} has a direct response, checking it: {}", key, directResp);
                    DoryStateManager.getResponseManager().process(directResp);
                    return;
                }
                answers = req.splitIntoPDCalls();

            } catch (RuntimeException | InterruptedException | ExecutionException ex) {
                LOGGER.warn(String.format("Exception caught: %s, skipping splitIntoPDCalls stuff for request %s", ex.getMessage(), req), ex);
                answers = null;
            }

            if (answers == null) {
                LOGGER.warn("Cannot parse request {} with null PDAnswer list!", key);

                // in case of errors in splitIntoPDCalls or no PDCalls, returns immediately.
                req.setManageable(true);
                return;

            }

            // create a response for this request and put it into the pool
            WSNRequestType reqType = req.getType();
            // The response is queued before the pending entry is added, so a reply handled in
            // between may not yet find the request through getRequest.
            WSNResponse resp = WSNResponse.getWSNResponse(reqType);
            if (resp == null) {
                LOGGER.error("Cannot create the response for type {} on request {}", reqType, key);
                return;
            }

            LOGGER.debug("Response created, setting its attributes...");
            resp.setDevice(reqDevice);
            resp.setPdAnswers(answers);
            resp.setPublishable(req.isPublishable());
            resp.setSequenceReqNum(req.getSequenceNum());
            ACSIResponseManager.addResponse(resp);

            // Add a new pending request: every Execute/SetData command must be tracked into this Entry
            ACSIRequestManager.addPendingRequest(key, req);

            // Remove the manageable status in order to prevent concurrent consuming of the same request
            req.setManageable(false);
            // Prepare a new Runnable task used for sending the first PD call
            req.scheduleTimerForPDCall(new SendCallsTask(req));
        } else {
            LOGGER.info("Cannot manage request {} for device {} at this time...", key, deviceAlternateId);
            // A busy or not manageable request is pushed back to the queue and polled again on a
            // later pass; addRequest skips it if an equal request is already queued.
            addRequest(req);
        }
    }


    /**
     * Select the  ExecutorService in charge of the management of the request.
     * This can be done either staically based on the hashcode of the device address related to the request
     * or in dinamically based on a RoundRobin approach
     * @param reqKey the key of the request
     * @return the ExecutorService selected
     */
    protected ExecutorService getExecutorForRequest(WSNRequestKey reqKey) {
        int executorIndex = 0;
        int executorServicesPoolSize = requestsExecutorServices.size();

        if (splitRequestsLoadThroughRoundRobin) {
            int lastThreadIndex = lastThreadIndexForRequest.get();
            lastThreadIndex++;

            // The index is read and written in separate steps, so two concurrent callers can pick
            // the same executor; the stored value always stays below the pool size, e.g. with 3
            // executors it cycles 1, 2, 0, 1.
            executorIndex = lastThreadIndex % executorServicesPoolSize;
            lastThreadIndexForRequest.set(executorIndex);

            LOGGER.debug("RoundRobin selector for reqKey: {} --> executor {}", reqKey, executorIndex);
        } else {
            String deviceAlternateId = reqKey != null ? reqKey.getDeviceAddress() : null;
            if (deviceAlternateId == null) {
                LOGGER.warn("NULL deviceAlternateId: use the first ExecutorService");
                return requestsExecutorServices.get(0);
            }

            int hashCode = deviceAlternateId.hashCode();
            // The remainder is taken before Math.abs, so a negative hash code still gives an index
            // inside the pool, e.g. hash -7 with 3 executors gives -1, then 1. The same device
            // always maps to the same single-thread executor, so its requests run in arrival
            // order.
            executorIndex = Math.abs(hashCode % executorServicesPoolSize);

            LOGGER.debug("deviceAlternateId: {} --> executor {}", deviceAlternateId, executorIndex);
        }

        return requestsExecutorServices.get(executorIndex);
    }

    public void startThread() {
        // Calling this twice does nothing while the loop runs. The flag is set inside run, so a
        // second call made before the new thread starts can still create a second thread and
        // executor pool.
        if (threadRunning.get()) {
            return;
        }

        // A property value of zero or less keeps all requests on the manager thread, processed one
        // at a time.
        if (REQUESTS_CONCURRENT_EXECUTORS > 0) {
            LOGGER.info("Allocate a pool of {} ExecutorService for concurrent management of the requests, adopting a {} approach",
              REQUESTS_CONCURRENT_EXECUTORS, splitRequestsLoadThroughRoundRobin ? "RoundRobin" : "device base");

            this.requestsExecutorServices = new ArrayList<>();
            for (int i = 0; i < REQUESTS_CONCURRENT_EXECUTORS; i++)
                this.requestsExecutorServices.add(Executors.newSingleThreadExecutor());

        } else {

            LOGGER.info("Adopt a sequential management of the requests");
        }

        LOGGER.info("Starting Request Manager");
        this.thread = new Thread(this, "ACSIRequestManager");
        this.thread.start();

        DoryStateManager.getKeepAlive().registerThread(this);
        DoryStateManager.getKeepAlive().registerDiagnosticable(this.getClass().getName(), this);
    }

    @Override
    public void shutdown() {
        LOGGER.warn("Give me some time: only DoryStateManager can stop me!");
    }



    @Override
    public QueueSnapshot[] getQueueStats() {
        if (acceptedRequests != null && pendingRequests != null) {
            QueueSnapshot[] qss = new QueueSnapshot[] { new QueueSnapshot("acceptedRequests", acceptedRequests.size()),
                    new QueueSnapshot("pendingRequests", 0, pendingRequests.size()) };
            return qss;
        }
        return new QueueSnapshot[0];
    }

    @Override
    public String getAdditionalStats() {
        return null;
    }
}
