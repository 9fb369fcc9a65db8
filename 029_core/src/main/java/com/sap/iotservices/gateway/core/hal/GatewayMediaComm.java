package com.sap.iotservices.gateway.core.hal;

import com.google.common.util.concurrent.Uninterruptibles;
import com.sap.iotservices.gateway.core.AcsiServer;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.logging.DoryContentSentLogger;
import com.sap.iotservices.inet.tcp.server.IOnAcceptNioServerConnection;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.ProtocolMessage;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.xsd.config.GatewayCommType;

import java.io.File;
import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.NotImplementedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Template that can work with synchronous and asynchronous media
 *
 * Some of the methods should be implemented by the concrete classes.
 */
public abstract class GatewayMediaComm implements Runnable, IRestartable, IDiagnosticable {

    /**
     * Process-wide media instance chosen by get(). shutdown() clears it.
     */
    private static GatewayMediaComm gwMediaComm;

    protected static final Logger LOGGER = LoggerFactory.getLogger(
            new WSNRequest.CurrentClassGetter().getCl());

    protected LinkedBlockingQueue<IProtocolMessage<byte[]>> readBuffer;
    protected LinkedBlockingQueue<byte[]> readBufferIntercepted = null;
    private AtomicBoolean intercept;
    protected LinkedBlockingQueue<Byte> receivedBytes;

    protected boolean stop = true;
    protected Thread thread;

    protected VendorMessage vendorMessage;

    protected Integer waitBeforeNextWrite = 0;
    private GregorianCalendar lastWrite = new GregorianCalendar();

    protected static GatewayCommType cfg = AcsiServer.getGatewayCfg().getGatewayComm();

    protected static final String logFileSeparator = "@";
    protected static final Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Read once at class load, so changes to the configuration afterwards have no effect.
     */
    private static final boolean logToFileEnabled = !cfg.getDisableGatewayContentSent();

    /**
     * When set, notifyRead discards every framed buffer before it is queued or logged.
     */
    private static final boolean dropReadBuffer = FilePathUtils.readSysProperty(VMArgName.com_sap_iotservices_dropReadBuffer);

    protected static String[] diagTypes = {"GwRead", "Visit"};
    /**
     * One row per entry in diagTypes, five counters each.
     */
    protected static long[][] diagnostics = new long[diagTypes.length][5];
    protected static AtomicInteger logCurrent = new AtomicInteger(0);
    protected static final String DIAG_FILE_NAME = "log" + File.separator + "diagnostics" + GatewayMediaComm.class.getSimpleName() + ".txt";

    protected boolean logIntoTextFile() {
        return DoryContentSentLogger.get().isEnabled() || logToFileEnabled;
    }

    protected GatewayMediaComm() throws IOException {

        readBuffer = new LinkedBlockingQueue<>();
        receivedBytes = new LinkedBlockingQueue<>();
        ProtocolAbstractFactory paf = ProtocolAbstractFactory.get();
        vendorMessage = paf.getVendorMessage();

        //Minimum delay between two writes, taken from the gateway configuration
        waitBeforeNextWrite = AcsiServer.getGatewayCfg().getWaitBeforeNextWrite();

        intercept = new AtomicBoolean(false);
        readBufferIntercepted = new LinkedBlockingQueue<>();

    }//GatewayMediaComm

    public Thread getThread() {
        return thread;
    }//getThread

    public void restart() {
        Thread old = thread;
        closeThread();
        if (old != null && old != Thread.currentThread()) {
            Uninterruptibles.joinUninterruptibly(old);
        }
        startThread();
    }//restart

    public IRestartable getIRestartable() {
        return get();
    }//getIRestartable

    public void closeThread() {
        // Clearing the reference before interrupting means a later startThread creates a fresh
        // thread. The old one leaves its loop once it sees stop set.
        stop = true;
        DoryStateManager.getKeepAlive().unregisterThread(this);
        DoryStateManager.getKeepAlive().unregisterDiagnosticable(this.getClass().getName());
        Thread moribond = thread;
        thread = null;
        if (moribond != null) {
            moribond.interrupt();
        }
    }//closeThread

    /**
     * Get the GatewayMediaComm singleton depending on the type of media the
     * gateway is connected to
     *
     * @return GatewayMediaComm
     */
    public static GatewayMediaComm get() {
        // No lock is taken, so concurrent first calls can each run the factory for the configured
        // media.
        if (gwMediaComm == null) {

            if (DoryStateManager.isDoryAborting()) {
                return null;
            }

            String error = "";

            if (gwMediaComm == null) {
                LOGGER.info("Creating Gateway Media Comm...");
                String media = DoryStateManager.getConfig().getGatewayMedia(FilePathUtils.DORY_VER).toUpperCase(Locale.ROOT);

                // Media names are compared upper-cased with the ROOT locale, so matching does not
                // depend on the default locale.
                if (media.equals("USB")) {
                    gwMediaComm = GatewayUSBComm.getGWUSBComm();
                } else if (media.equals("TEXTFILE")) {
                    gwMediaComm = GatewayTextFileComm.getGWTextFileComm();
                } else if (media.equals("SOCKET")) {
                    gwMediaComm = GatewaySocketComm.getGWSocketComm();
                } else if (media.equals("API")) {
                    gwMediaComm = GatewayAPIComm.getGWAPIComm();
                } else if (media.equals("JMS")) {
                    gwMediaComm = GatewayJMSComm.getGWJMSComm();
                } else if (media.equals("CUSTOM")) {
                    gwMediaComm = GatewayCustomComm.getGWCustomComm();
                } else if (media.equals("UDPSOCKET")) {
                    gwMediaComm = GatewayUDPSocketComm.getGWUDPSocketComm();
                } else if (media.equals("TCPSOCKET")) {
                    gwMediaComm = GatewayTCPSocketComm.getGWTCPSocketComm();
                } else if (media.equals("FILE")) {
                    gwMediaComm = GatewayFileComm.getGWFileComm();
                } else if (media.equals("COAP")) {
                    gwMediaComm = GatewayCoapComm.getGWCoapComm();
                } else {
                    error = "Unknown media for gateway communication.";
                }

                if (gwMediaComm == null) {
                    error = "Cannot create gwComm";
                }
            }// check if singleton not yet created

            // Both an unknown media name and a factory that returns null leave the singleton null,
            // so a later call retries.
            if (error.length() > 0) {
                LOGGER.error(error);
                gwMediaComm = null;
                return null;
            }
        }

        return gwMediaComm;
    }//get

    /**
     *
     * @return the size of the pending reply queue
     */
    public int pendingAnswersNumber() {
        return readBuffer.size();
    }//pendingAnswersNumber

    /**
     * Poll an entire Acsi Message
     *
     * @return An IProtocolMessage<byte[]> message
     *
     */
    public IProtocolMessage read() {
        IProtocolMessage readBytes = readBytes();

        if (readBytes == null) {
            return null;
        }
        return readBytes;
    }//read

    /**
     *
     * Take the call answer from an IProtocolMessage ("transform" from an
     * IProtocolMessage to a PDAnswer)
     *
     * @param message the message holding a protocol byte array
     * @return a PDAnswer
     */
    public PDAnswer visit(IProtocolMessage message) {

        PDAnswer res = null;

        try {
            res = vendorMessage.visit(message);
        } catch (Exception ex) {
            LOGGER.warn(String.format("Exception caught: %s, skipping this pdanswer...", ex.getMessage()), ex);
        }

        return res;
    }//visit

    /**
     * Takes the next message from the read buffer, blocking until one is
     * available
     *
     * @return the next message, or null if interrupted
     */
    protected IProtocolMessage<byte[]> readBytes() {
        try {
            return readBuffer.take();  //waits until there is something to read
        } catch (InterruptedException e) {
            LOGGER.error("Interrupted take:" + e, e);
        }
        return null;
    }//readBytes

    /**
     * Runs the listening thread action repeatedly until stopped, sleeping the
     * returned number of milliseconds between invocations
     */
    @Override
    public void run() {
        initializeListeningThread();
        stop = false;
        // Overwritten by listeningThreadAction before the first sleep, so it never takes effect.
        int sleepTime = 20000;
        // stop is not volatile, so a change made by another thread is only guaranteed to be seen
        // after the interrupt that closeThread sends.
        while (!stop) {
            sleepTime = listeningThreadAction();
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                LOGGER.error("Interrupted run:" + e, e);
            }
        }
    }//run

    /**
     * Initialize anything that needs to be done at the beginning of the
     * listeningThread. The first instruction will be to enable logging content
     * sent.
     */
    protected void initializeListeningThread() {
        try {
            if (logIntoTextFile()) {
                DoryContentSentLogger.get().enable(true);
            }
        } catch (Exception e) {
            LOGGER.error("Cannot open logging files!!!", e);
            // Failing to open the content log stops the whole gateway, not just this media.
            DoryStateManager.stopGateway();
        }
    }//initializeListeningThread

    /**
     * Implements the action of the listening thread. It looks for suitable
     * bytes from the received bytes and gives the number of milliseconds to
     * wait until next invocation.
     *
     * @return milliseconds to sleep until next invocation
     */
    protected int listeningThreadAction() {
        byte received = -1;
        byte[] readBuf = null;
        try {
            // Feeds bytes to the vendor framer one at a time until it reports a complete frame. A
            // null result means the frame is still incomplete.
            do {
                received = receivedBytes.take();
                LOGGER.debug("received:" + Integer.toHexString(received));
                readBuf = vendorMessage.framer(received);
            } while (readBuf == null);

            LOGGER.info("Received byte array:" + DoryStateManager.getByteConverter().byteArrayToString(readBuf));

            notifyRead(readBuf);
        } catch (InterruptedException e) {
            LOGGER.error("Interrupted take:" + e, e);
        }

        // A 1 ms pause between frames, so the loop mostly blocks in take().
        return 1;
    }//listeningThreadAction

    /**
     * Notify any entity waiting on the queue readBuffer
     *
     * @param readBuf - The buffer to notify with
     */
    protected void notifyRead(byte[] readBuf) {
        notifyRead(readBuf == null ? null : new ProtocolMessage<>(readBuf));
    }

    /**
     * Notify any entity waiting on the queue readBuffer with a message that carries its properties
     * (sender, CoAP code, file name ...)
     *
     * @param message - The message to notify with
     */
    protected void notifyRead(IProtocolMessage<byte[]> message) {
        byte[] readBuf = message == null ? null : message.getMessage();

        if (readBuf == null) {
            LOGGER.error("Bogus buffer has been dropped by notifyRead(byte[]), nobody was notified for this message");
            return;
        }

        if (dropReadBuffer) {
            return;
        }

        // Enqueueing and the intercept check share one lock, so an intercepted copy is added in
        // the same step as its readBuffer entry.
        synchronized (readBuffer) {
            try {
                readBuffer.add(message);
            } catch (IllegalStateException ew) {
                LOGGER.error(ew.getMessage(), ew);
                // On a capacity failure the oldest entry is dropped to make room. With the
                // unbounded queues built in the constructor, this path is not reached.
                readBuffer.poll();
                readBuffer.add(message);
            }

            if (intercept.get()) {
                LOGGER.info("intercepted buffer: " + DoryStateManager.getByteConverter().byteArrayToString(readBuf));
                if (vendorMessage.isNeededInGwyTransaction(readBuf)) {
                    try {
                        readBufferIntercepted.add(readBuf);
                    } catch (IllegalStateException ew) {
                        LOGGER.error(ew.getMessage(), ew);
                        readBufferIntercepted.poll();
                        readBufferIntercepted.add(readBuf);
                    }
                }
            }
        }

        logData(readBuf);
    }//notifyRead

    /**
     * Method that writes the incoming read buffer into the log file. It can be
     * overridden to provide a more accurate way of logging.
     *
     * @param readBuf - The buffer that needs to be logged
     */
    protected void logData(byte[] readBuf) {
        try {
            if (logIntoTextFile()) {
                StringBuilder logLine = new StringBuilder();
                // Line layout: formatted time, then '@', epoch milliseconds, '@' and the byte
                // string.
                logLine.append(formatter.format(new Date()));
                logLine.append(logFileSeparator);
                logLine.append(Long.toString(System.currentTimeMillis()));
                logLine.append(logFileSeparator);
                logLine.append(DoryStateManager.getByteConverter().byteArrayToString(readBuf));
                DoryContentSentLogger.get().write(logLine.toString());
            }

        } catch (Exception e) {
            LOGGER.error("Cannot LOG:" + e, e);
        }
    }//logData

    /**
     * Start the reading thread
     */
    public void startThread() {

        // Only starts when stopped. stop begins as true and becomes false once run() is executing.
        if (!stop) {
            return;
        }

        LOGGER.info("Starting Gateway Media Communication");
        // Runs the singleton, not necessarily this instance. The two differ if startThread is
        // called on an object that is not the one held by get().
        thread = new Thread(gwMediaComm, "GatewayMediaCommThread");
        thread.start();
        DoryStateManager.getKeepAlive().registerThread(this);
        DoryStateManager.getKeepAlive().registerDiagnosticable(this.getClass().getName(), this);
    }//startThread

    /**
     * Writes the PDCall to the gateway
     *
     * @param call the PDCall to write
     */
    public synchronized void write(PDCall call) {
        if (call == null) {
            return;
        }

        call = vendorMessage.pdCallonWriteInterceptor(call);

        if (waitBeforeNextWrite > 0) {
            // Example: with waitBeforeNextWrite at 100 and the last write 30 ms ago, this sleeps
            // 70 ms. Interrupts are deferred until the sleep ends.
            long waitTime = waitBeforeNextWrite - (System.currentTimeMillis() - lastWrite.getTimeInMillis());
            if (waitTime > 0) {
                LOGGER.info("Waiting for " + waitTime + " milliseconds....");
                Uninterruptibles.sleepUninterruptibly(waitTime, TimeUnit.MILLISECONDS);
            }
        }
        // Taken before sending, so the next delay is measured from the start of this write, not
        // its completion.
        lastWrite = new GregorianCalendar();

        // Calls that cannot be written directly are not sent here.
        if (!call.isSimplyWritable()) {
            readBufferIntercepted.clear();
            intercept.set(true);
            intercept.set(false);
        } else {
            byte[] sending = vendorMessage.send(call);
            if (sending == null) {
                LOGGER.info("Cannot send a null message for call:" + call.toString());
            } else {
                LOGGER.info("sending call:" + call);
                write(sending, call);
            }
        }
    }//write

    /**
     * Writes to the port - should be implemented by the concrete classes
     *
     * @param buffer the bytes to write
     * @param call the call the bytes were built from
     */
    protected abstract void write(byte[] buffer, PDCall call);

    public void registerCallback(IOnAcceptNioServerConnection callback) {
        // Only media that accept inbound connections override this.
        throw new NotImplementedException("Callback not supported for this GatewayMediaComm");
    }//registerCallback

    public MessageProperty getMessagePropertyForConcurrentVisit() {
        return null;
    }

    public void shutdown() {
        gwMediaComm = null;
        LOGGER.warn("Base shutdown method invoked.");
    }

    public QueueSnapshot[] getQueueStats() {
        if (readBuffer != null && receivedBytes != null) {
            QueueSnapshot[] qsa = {new QueueSnapshot("readBuffer", readBuffer.remainingCapacity() + readBuffer.size(), readBuffer.size()),
                new QueueSnapshot("receivedBytes", receivedBytes.remainingCapacity() + receivedBytes.size(), receivedBytes.size())};
            return qsa;
        }
        return null;
    }

    public String getAdditionalStats() {
        return null;
    }
}//GatewayMediaComm
