package com.sap.iotservices.gateway.core;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.queues.frames.BaseHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.NextHeader;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.collections.buffer.CircularFifoBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FramePriorityDispatcher implements Runnable, IRestartable, IDiagnosticable, Observer {

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FramePriorityDispatcher.class);

    /**
     * Maximum number of frames allowed on queue
     */
    private static int MAX_FRAMES_IN_QUEUE = DoryStateManager.getConfig().getGatewayBuffering().getQueueMaxElement();

    /**
     * Number of priority levels
     */
    private static int NUM_PRIORITY = priorityCode.values().length - 1;

    /**
     * Percentage of memory occupancy to start buffering
     */
    private static int BUFF_TRIGGER = DoryStateManager.getConfig().getGatewayBuffering().getBufferTrigger();

    /**
     * Maximum heap memory
     */
    private static long heapMemory;

    /**
     * Current minimum priority that can be actually sent on channel.
     * Initially is set to NUM_PRIORITY.
     * It is suppressed when queue is flushed to HD (in addFrame())
     * and reactivated when ReadThread has emptied all files
     */
    private static Integer MIN_PRIO_SEND = NUM_PRIORITY;

    /**
     * Lock guarding updates of MIN_PRIO_SEND
     */
    private static final Object minPrioLock = new Object();

    /**
     * Maximum number of bytes per file
     */
    private static int MAX_FILE_DIM = 1024 * DoryStateManager.getConfig().getGatewayBuffering().getMaxFileDimension();

    /**
     * Buffer size in bytes
     */
    private static int BUFFER_SIZE = 512 * 1024;

    /**
     * Absolute path where directories and files will be created
     */
    private static String path = FilePathUtils.USER_DIR + File.separator + "Buffering" + File.separator;

    /**
     * Maximum bytes occupied on HD: it is the maximum capacity of the
     * location defined by path. It is used together with SATURATION
     * to check the hard disk occupancy
     */
    private static long MAX_DISK = DoryStateManager.getConfig().getGatewayBuffering().getMaxDisk();

    /**
     * Percentage of maximum allowed hard disk occupancy. When writeThread
     * starts flushing new frames to hard disk, it checks if occupancy is greater
     * than this threshold and in that case it calls cleanHDD
     */
    private static int SATURATION = DoryStateManager.getConfig().getGatewayBuffering().getSaturation();

    /**
     * Allocated memory threshold that triggers buffering to hard disk
     */
    private static long thresFree;

    /**
     * If set to true, writeThread is flushing queued frames to hard disk.
     */
    private static volatile AtomicBoolean writing = new AtomicBoolean(false);

    /**
     * Path of file being written
     */
    private static AtomicReference<String> writingFile = new AtomicReference<>("");

    /**
     * Path of file being read
     */
    private static AtomicReference<String> readFile = new AtomicReference<>("");

    /**
     * If set to true, print useful info for debugging
     */
    private static boolean debug = FilePathUtils.readSysProperty(VMArgName.com_brivavio_plat1_debugBuffering);

    /**
     * These variables contain relevant info (read/write number of frames for each file)
     * useful for debugging.
     */
    private static HashMap<String, FileInfo> infos = new HashMap<String, FileInfo>();

    /**
     * This buffer holds at most 10 entries; adding an eleventh evicts the oldest.
     */
    private static CircularFifoBuffer eventList = new CircularFifoBuffer(10);

    private static ReadThread readThread;
    private static WriteThread writeThread;

    /**
     * Main priority queue
     */
    private static PriorityBlockingQueue<Frame> frameToSend = new PriorityBlockingQueue<>(
            MAX_FRAMES_IN_QUEUE, new PriorityQueueComparator());
    private static FramePriorityDispatcher frameDispatcher = null;
    /**
     * Synchronization object for singleton creation
     */
    private static Object synchSingleton = new Object();

    /**
     * Closing mechanism internal thread
     */
    private Thread thread;
    private AtomicBoolean threadRunning = new AtomicBoolean(false);

    /**
     * ReentrantLock for synchronizing readThread and writeThread for
     * getting the same file
     */
    private static ReentrantLock RWLock = new ReentrantLock();
    /**
     * Condition for synchronizing readThread and writeThread for
     * getting the same file
     */
    private static Condition sameFile = RWLock.newCondition();
    /**
     * ReentrantLock which synchronizes FramePriorityDispatcher's thread
     * with channelActive condition
     */
    private static ReentrantLock commLock = new ReentrantLock();
    /**
     * Condition on which FramePriorityDispatcher's thread waits
     * while channel to Velocity is not active: acts on commLock
     */
    private static Condition channelActive = commLock.newCondition();
    /**
     * ReentrantLock which synchronizes FramePriorityDispatcher's thread
     * with framesPresent condition
     */
    private static ReentrantLock framesLock = new ReentrantLock();
    /**
     * Condition on which FramePriorityDispatcher's thread waits
     * while no frames are present in queue: acts on framesLock
     */
    private static Condition framesPresent = framesLock.newCondition();

    /**
     * Private constructor, called by get()
     */
    private FramePriorityDispatcher() {
        Runtime runtime = Runtime.getRuntime();
        heapMemory = runtime.maxMemory();
        // The threshold is a share of the maximum heap. For example, 1024 MB with BUFF_TRIGGER 80
        // gives (1024 * 80) / 100 = 819 MB.
        thresFree = (heapMemory * BUFF_TRIGGER) / 100;
        File dirPath = new File(path);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
    }

    public Thread getThread() {
        return thread;
    }

    @Override
    public void restart() {
        closeThread();
        startThread();
    }

    @Override
    public IRestartable getIRestartable() {
        return FramePriorityDispatcher.get();
    }

    /**
     * Adds a frame on the priority queue. If the queue is full or the
     * memory threshold is exceeded, queued frames are handed over to
     * writeThread to be flushed to hard disk
     *
     * @param frame: frame to be added to queue
     */
    public static synchronized void addFrame(Frame frame) {
        if (frame == null) {
            return;
        }

        // Duplicates are detected with Frame.equals, so a frame already waiting is not queued
        // twice.
        if (frameToSend.contains(frame)) {
            return;
        }

        priorityCode framePriority = frame.getBHeader().getPriority();

        LOGGER.debug("Managing frame " + frame);

        // For a Normal-priority frame, the priority stored on the topology device with the same
        // MAC address replaces the frame's own. The frame keeps Normal when the device is unknown
        // or there is no next header.
        if(framePriority == priorityCode.ipcMsgPrio_Normal){
            NextHeader nh = frame.getNextHeader();
            if (nh != null) {
                IGatewayTopologyInternal topology = DoryStateManager.getTopologyService();
                String deviceAddress = nh.getNodeId().getMACaddress().toString();
                GatewayDevice node = topology.getDevice(deviceAddress);
                if(node != null){
                    frame.getBHeader().setPriority(node.getPriority());
                }
            }
        }

        // The add must happen before size() is checked below, so the frame that fills the queue is
        // also part of the flush.
        synchronized (frameToSend) {
            frameToSend.add(frame);
        }

        if (debug) {
            LOGGER.debug("Added frame of priority " + frame.getBHeader().getPriority().getPriorityCodeAsInt());
        }

        int prioritySet = getPrioritySet(frame);
        /**
         * When a new frame arrives, checks if frame priority is allowed
         * by MIN_PRIO_SEND and FramePriorityDispatcher's thread can be now waken up
         */
        if (prioritySet <= MIN_PRIO_SEND) {
            /*
             * Sending signal on framesPresent condition so that FramePriorityDispatcher's thread
             * can now take frames from queue and send them to channel
             */
            try {
                framesLock.lock();
                framesPresent.signalAll();
            } finally {
                framesLock.unlock();
            }
        }

        /**
         * If queue is full or allocated memory exceeds the threshold, all queued
         * frames are moved to writeThread to be flushed to hard disk
         */
        if (frameToSend.size() >= MAX_FRAMES_IN_QUEUE || testMemory()) {
            LOGGER.warn("Queue is full: flushing frames to hard disk (" + frameToSend.size() + " items in queue,"
                    + " maximum is " + MAX_FRAMES_IN_QUEUE + ")");
            // Lowering MIN_PRIO_SEND to ipcMsgPrio_Max happens before draining. That stops run()
            // from sending frames while they are moved toward the disk.
            synchronized (minPrioLock) {
                /* Freeze MIN_PRIO_SEND to maximum priority until file flushing is completed */
                MIN_PRIO_SEND = priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt();
                LOGGER.info("Minimum allowed priority set to " + MIN_PRIO_SEND);
            }
            PriorityBlockingQueue<Frame> tmp = new PriorityBlockingQueue<>();
            synchronized (frameToSend) {
                // drainTo empties the main queue in one step. The drained frames are then owned
                // only by writeThread.
                frameToSend.drainTo(tmp);
            }
            writeThread.addFrames(tmp);
        }
    }

    /**
     * Checks if allocated memory is inside threshold
     *
     * @return true if allocated memory is greater than threshold
     */
    private static boolean testMemory() {
        boolean ret = false;
        Runtime runtime = Runtime.getRuntime();
        // Used heap is the heap currently reserved by the JVM minus its free part.
        long allocatedMemory = runtime.totalMemory() - runtime.freeMemory();
        if (allocatedMemory > thresFree) {

            LOGGER.warn("Memory test fail: allocated memory is " + allocatedMemory + ", threshold " + thresFree);
            ret = true;
        }
        return ret;
    }

    /**
     * Checks if occupancy on HD satisfy threshold
     *
     * @return true if some space is available
     */
    private static boolean testDisk() {
        // The division happens first, so MAX_DISK is rounded down to a whole hundredth before
        // scaling. For example, 1,000,050 / 100 * 90 = 900,000.
        long max = MAX_DISK / 100 * SATURATION;
        File home = new File(path);
        long total = 0;
        // Only files one level below each subfolder of path are counted, which matches the path +
        // priority + file layout.
        for (File child : home.listFiles()) {
            for (File nephew : child.listFiles()) {
                total += nephew.length();
            }
        }
        return ((max > total) ? true : false);
    }

    /**
     * Creates a file name with current timestamp
     *
     * @return name of new file
     */
    private static String getStringFile() {
        String name = Long.toString(new Date().getTime());
        return name;
    }

    /**
     * Initialize and start internal thread, readThread
     * and writeThread. It also sets MIN_PRIO_SEND at startup:
     * if there are files in hard disk written in a previous session
     * this member is set to max priority, so queued frames are held
     * back; otherwise it is set past min priority so all frames can be sent.
     */
    @Override
    public void startThread() {
        if (threadRunning.get()) { // Do nothing if already running
            return;
        }

        // Create and start internal thread
        LOGGER.warn("Starting " + FramePriorityDispatcher.class.getName());
        thread = new Thread(this, FramePriorityDispatcher.class.getName());
        thread.start();
        DoryStateManager.getKeepAlive().registerThread(this);
        DoryStateManager.getKeepAlive().registerDiagnosticable(getClass().getName(), this);
        LOGGER.warn(FramePriorityDispatcher.class.getName() + " started");

        // Checks if there are files and set MIN_PRIO_SEND accordingly
        int startPriority;
        // Files left by an earlier session must be replayed before new frames, so queued frames
        // are held until ReadThread releases them.
        if (existFile()) {
            // Hold queued frames while stored files are read
            startPriority = priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt();
        } else {
            // Allow every priority to be sent
            startPriority = priorityCode.ipcMsgPrio_Min.getPriorityCodeAsInt() + 1;
        }
        // ipcMsgPrio_Min + 1 is one past the lowest code, so the strict < test in run() lets every
        // frame through.
        synchronized (minPrioLock) {
            MIN_PRIO_SEND = startPriority;
        }
        if(FramePriorityDispatcher.debug){
        	LOGGER.info("FramePriorityDispatcher thread start: minPrioSend set to " + MIN_PRIO_SEND);
        }
        
        // Create and start readThread
        readThread = new ReadThread();
        readThread.startThread();
        LOGGER.info("ReadThread started");

        // Create and start writeThread
        writeThread = new WriteThread();
        writeThread.startThread();
        LOGGER.info("WriteThread started");

        if (debug) {
            // This timer runs every 60 s. It drops entries whose read count equals their write
            // count and logs the rest, so only files not yet fully replayed remain in infos.
            Timer time = new Timer();
            time.schedule(new TimerTask() {

                @Override
                public void run() {
                    Iterator<FileInfo> it = infos.values().iterator();
                    while (it.hasNext()) {
                        FileInfo ff = it.next();
                        if (ff.read != ff.write) {
                            LOGGER.info("Buffering file " + ff.name + ": flushNumber=" + ff.flushNumber + ", written=" + ff.write + ", read=" + ff.read);
                        } else {
                            it.remove();
                        }
                    }
                }
            }, 0, 60000);
        }
    }

    /**
     * When execution is aborted, kills the internal thread
     * and both readThread and writeThread
     */
    @Override
    public void closeThread() {
        LOGGER.warn("Closing " + FramePriorityDispatcher.class.getName());

        /*
         * Killing some possibly non-terminating thread and waking it up if suspended
         * (e.g. on sleep() or on wait())
         */
        try {
            // ReadThread
            LOGGER.warn("Closing ReadThread");
            // Both worker threads are stopped before threadRunning is cleared and the main thread
            // is interrupted. Any await in run() is then broken, and the loop sees the stop flag.
            readThread.closeThread();
            // WriteThread
            LOGGER.warn("Closing WriteThread");
            writeThread.closeThread();

            threadRunning.set(false);
            DoryStateManager.getKeepAlive().unregisterThread(this);
            DoryStateManager.getKeepAlive().unregisterDiagnosticable(getClass().getName());
            // Killing main thread
            Thread moribond = thread;
            thread = null;
            moribond.interrupt();
        } catch (SecurityException e) {
            LOGGER.error("Error while closing thread:", e);
        }
        LOGGER.warn(FramePriorityDispatcher.class.getName() + " Closed");
    }

    /**
     * Gets the instance of FramePriorityDispatcher
     *
     * @return instance of FramePriorityDispatcher
     */
    public static FramePriorityDispatcher get() {

        // During an abort no new instance is created, and callers get null.
        if (frameDispatcher == null && DoryStateManager.isDoryAborting()) {
            return null;
        }

        synchronized (synchSingleton) {
            if (frameDispatcher == null) {
                LOGGER.info("Creating " + FramePriorityDispatcher.class.getName() + "...");
                frameDispatcher = new FramePriorityDispatcher();
            }
        }
        return frameDispatcher;
    }

    /**
     * Main thread. This method takes the head frame of the queue and
     * dispatches it if its priority is allowed by MIN_PRIO_SEND, waiting
     * while the channel is not active or the queue is empty.
     */
    @Override
    public void run() {
        Thread t = Thread.currentThread();
        LOGGER.info(t.getName() + " is running");
        threadRunning.set(true);
        while (threadRunning.get() && thread == t) {
            /*
             * Before starting to process another frame, check when communication from Dory to Velocity is active
             */
            try {
                commLock.lock();
                // The loop re-checks the flag after each wake-up. This covers spurious wake-ups
                // and a channel that drops again before this thread runs.
                while (!DoryStateManager.get().getCommunicationMode().get()) {
                    LOGGER.info("[READ_THREAD] Starting to wait on channelActive condition: channel to Velocity not active");
                    channelActive.await();
                    LOGGER.info("[READ_THREAD] Exit from wait on channelActive condition: channel to Velocity is now active");
                }
            } catch (InterruptedException e) {
                LOGGER.error("Exception while waiting for Dory-Velocity channel activation (channelActive condition): " + e.getMessage());
            } finally {
                commLock.unlock();
            }

            Frame toSend = null;
            Frame frame = frameToSend.peek();
            if (frame != null) {
                int prioritySet = getPrioritySet(frame);
                // A queued frame leaves only when its priority set is strictly below
                // MIN_PRIO_SEND. With MIN_PRIO_SEND at ipcMsgPrio_Max nothing is taken from the
                // queue; at ipcMsgPrio_Min + 1 everything is.
                if (prioritySet < MIN_PRIO_SEND) {
                    LOGGER.debug("Frame to send: " + frame);
                    toSend = frameToSend.poll();
                }
            } else {
                LOGGER.debug("peek frame is null");
                // When the queue is empty, every entry of eventList is removed. Only the last
                // Frame found is kept to be sent.
                if (MIN_PRIO_SEND > priorityCode.ipcMsgPrio_Min.getPriorityCodeAsInt()) {
                    if (eventList.size() > 0) {
                        int size = eventList.size();
                        for (int i = 0; i < size; i++) {
                            Object obj = eventList.remove();
                            if (obj instanceof Frame) {
                                toSend = (Frame) obj;
                            }
                        }
                    }
                }

                if (MIN_PRIO_SEND > priorityCode.ipcMsgPrio_Min.getPriorityCodeAsInt()) {
                }
            }

            if (toSend != null) {
                ACSIResponseSender.dispatchFrame(toSend);
                LOGGER.debug("Sent frame: " + frame);
            }

            int queueSize = 0;
            try {
                framesLock.lock();
                synchronized (frameToSend) {
                    queueSize = frameToSend.size();
                }
                /*
                 * Wait for new frames only when the queue is empty
                 */
                if (queueSize <= 0) {
                    LOGGER.debug("Starting to wait: no frames to send");
                    framesPresent.await();
                    LOGGER.debug("Exit from await: new frames to send are present");
                }
            } catch (InterruptedException e) {
                LOGGER.error("Exception while waiting for new frames (framesPresent condition): " + e.getMessage());
            } finally {
                framesLock.unlock();
            }
        }
        LOGGER.warn("Exit from the thread...");
    }

    /**
     * The purpose of this method is to release awaited conditions in this service
     * when some of them change value. In this service this occurs for variable change of
     * channel for data from Dory to Velocity
     */
    @Override
    public void update(Observable arg0, Object arg1) {
        // Only an AtomicBoolean argument is handled, and only its true value. Channel loss needs
        // no signal because waiters re-check the flag themselves.
        if (arg1 instanceof AtomicBoolean) {
            if (((AtomicBoolean) arg1).get()) {
                /*
                 * Communication from Dory to Velocity is active again: signal all
                 * awaiters on channelActive condition
                 */
                try {
                    commLock.lock();
                    channelActive.signalAll();
                } catch (IllegalMonitorStateException e) {
                    LOGGER.error("Exception while invoking signalAll on channelActive condition: " + e.getMessage());
                } finally {
                    commLock.unlock();
                }
            }
        }
    }

    public void shutdown() {
        LOGGER.warn("Give me some time: only DoryStateManager can stop me!");
    }

    /**
     * The ReadThread reads frames from files flushed to hard disk and dispatches them
     * from the oldest to the newest (both inside and between files)
     *
     * Some stats are logged only in debugging mode: if debug value is true infos HashMap
     * is filled with FileInfo.
     */
    private static class ReadThread implements Runnable {

        private volatile Thread readThread;
        private AtomicBoolean readThreadRunning = new AtomicBoolean(false);
        private static final int FRAME_SIZE_LENGTH = 4;  // 4 bytes = 1 integer

        InputStream in = null;
        BufferedInputStream buff = null;

        /**
         * HashMap of priority subfolders to their files list
         */
        HashMap<Integer, File[]> filesMap = new HashMap<>();

        public ReadThread() {
        }

        /**
         * Starts internal thread
         */
        public void startThread() {
            readThread = new Thread(this, "ReadThread");
            // As a daemon thread it does not keep the JVM alive during shutdown.
            readThread.setDaemon(true);
            readThread.start();
        }

        /**
         * Closes internal thread by cleaning input buffers
         */
        public void closeThread() {
            readThreadRunning.set(false);
            if (readThread != null) {
                readThread.interrupt();
            }
            try {
                if (buff != null) {
                    buff.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LOGGER.error("Error reading file:", e);
            }
            in = null;
            buff = null;
            readThread = null;
        }

        @Override
        public void run() {
            if (debug) {
                LOGGER.info("ReadThread: starting run");
            }
            readThreadRunning.set(true);
            while (readThreadRunning.get()) {

                // Replay waits until the coordinator is ready as well as until files exist.
                if (!existFile() || !DiscoveryManager.get().isCoordReady()) {
                    // Sleep while there are no files to read or the coordinator is not ready
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        LOGGER.error("Exception raised while calling sleep(): " + e.getMessage());
                    }
                } else {
                    boolean freezeMinPrioSend = false;
                    // While replaying, queued frames are held so that stored frames, which are
                    // older, go out first.
                    synchronized (minPrioLock) {
                        // Return to maximum priority while files are read
                        MIN_PRIO_SEND = priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt();
                    }
                    // The listing is taken once per pass. Files created afterwards are picked up
                    // on the next loop.
                    for (int priority = priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt(); priority <= priorityCode.ipcMsgPrio_Min.getPriorityCodeAsInt(); priority++) {
                        // Snapshot of the files in each priority folder
                        File dir = new File(path + priority);
                        filesMap.put(priority, dir.listFiles());
                    }
                    for (int priority = priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt(); priority <= priorityCode.ipcMsgPrio_Min.getPriorityCodeAsInt(); priority++) {
                        File dir = new File(path + priority);
                        if (dir.exists()) {
                            File[] files = filesMap.get(priority);
                            if (files != null && files.length > 0) {
                                int framesCount = 0;
                                // order files in dir
                                Arrays.sort(files);
                                // for each file
                                for (File current : files) {
                                    try {
                                        RWLock.lock();
                                        // A file the writer still holds is not read until the
                                        // writer signals sameFile. Only a file that is finished,
                                        // or no longer current, is replayed.
                                        while (writingFile.get().equals(current.getAbsolutePath())) {
                                            LOGGER.info("[READ_THREAD] Starting to wait on sameFile condition: file to read is locked for writing");
                                            sameFile.await();
                                            LOGGER.info("[READ_THREAD] End of wait on sameFile condition: file to read is available");
                                            readFile.set(current.getAbsolutePath());
                                        }
                                    } catch (InterruptedException e) {
                                        LOGGER.error("Exception while waiting on sameFile condition: " + e.getMessage());
                                    } finally {
                                        RWLock.unlock();
                                    }
                                    // Once closed, the file is left to the next ReadThread
                                    if (!readThreadRunning.get()) {
                                        return;
                                    }
                                    LOGGER.info("[READ_THREAD] Start reading frames from file " + current.getAbsolutePath());
                                    List<Frame> frames = getFrames(current);
                                    LOGGER.info("[READ_THREAD] " + frames.size() + " frames retrieved from file " + current.getAbsolutePath());
                                    for (Frame frame : frames) {
                                        /*
                                         * Before starting to process another frame, check when communication from Dory to Velocity is active
                                         */
                                        try {
                                            commLock.lock();
                                            while (!DoryStateManager.get().getCommunicationMode().get()) {
                                                LOGGER.info("[READ_THREAD] Starting to wait on channelActive condition: channel to Velocity not active");
                                                channelActive.await();
                                                LOGGER.info("[READ_THREAD] Exit from wait on channelActive condition: channel to Velocity is now active");
                                            }
                                        } catch (InterruptedException e) {
                                            LOGGER.error("Exception while waiting for Dory-Velocity channel activation (channelActive condition): " + e.getMessage());
                                        } finally {
                                            commLock.unlock();
                                        }
                                        ACSIResponseSender.dispatchFrame(frame);
                                        framesCount++;
                                        LOGGER.debug("[READ_THREAD] Sent frame: " + frame);
                                    }
                                    if (debug) {
                                        FileInfo ff = new FileInfo();
                                        ff.name = current.getAbsolutePath();
                                        ff.read = framesCount;
                                        ff.flushNumber = -1;
                                        addFileInfo(ff);
                                        framesCount = 0;
                                    }
                                    // The file is deleted only after all its frames were
                                    // dispatched. If dispatch is interrupted earlier, it is
                                    // replayed in full on the next pass.
                                    current.delete();
                                }
                            }
                            // Before raising MIN_PRIO_SEND check if folder is empty: if it's not empty freeze MIN_PRIO_SEND
                            if (dir.listFiles().length != 0) {
                                freezeMinPrioSend = true;
                                if (debug) {
                                    LOGGER.info("[READ_THREAD] MinPrioSend freezed: files still present in " + dir.getAbsolutePath());
                                }
                            }
                        }
                        if (!freezeMinPrioSend) { // Keep MIN_PRIO_SEND while frozen
                            synchronized (minPrioLock) {
                                // Allow the next lower priority to be sent
                                if (MIN_PRIO_SEND < priorityCode.ipcMsgPrio_Min.getPriorityCodeAsInt()) {
                                    MIN_PRIO_SEND++;
                                }
                                LOGGER.info("[READ_THREAD] MinPrioSend set to " + MIN_PRIO_SEND);
                            }
                        }
                    }

                    if (MIN_PRIO_SEND > priorityCode.ipcMsgPrio_Min.getPriorityCodeAsInt()) {
                    }

                }
            }
        }

        /**
         * The run method calls this method passing to it a file to read:
         * its content consists of frames, each preceded by its size,
         * which are retrieved and returned as output.
         *
         * @param file to read
         * @return list of frames contained in file
         */
        private List<Frame> getFrames(File file) {
            IByteConverter byteConv = DoryStateManager.getByteConverter();
            IJMSFrameParser frameFactory = DoryStateManager.getFrameParser();
            List<Frame> frames = new ArrayList<>();
            try {
                in = new FileInputStream(file);
                // The whole file is read into one array. Its length must fit in an int and in the
                // heap.
                int fileSize = (int) file.length();
                buff = (fileSize > 0) ? new BufferedInputStream(in, fileSize) : new BufferedInputStream(in);
                byte[] bb = new byte[fileSize];
                int start = 0;

                // The file layout is repeated records: a 4-byte size, then that many frame bytes.
                buff.read(bb, start, fileSize);
                /*
                 * Scan bytes contained in buffer for reading frame sizes
                 * and frames itself
                 */
                while (start < fileSize) {

                    ByteBuffer frameSizeBuffer = ByteBuffer.allocateDirect(FRAME_SIZE_LENGTH);
                    byte[] sizeBuff = new byte[FRAME_SIZE_LENGTH];
                    frameSizeBuffer = ByteBuffer.wrap(bb, start, FRAME_SIZE_LENGTH);
                    frameSizeBuffer.get(sizeBuff);
                    start += FRAME_SIZE_LENGTH; // Increment offset index by frame size bytes
                    Long size = byteConv.byteArrayToLong(sizeBuff, 0);
                    // Read frame from buffer using its correct length
                    if (size.intValue() > 0) {
                        ByteBuffer frameBuffer = ByteBuffer.allocateDirect(size.intValue());
                        byte[] frame = new byte[size.intValue()];
                        frameBuffer = ByteBuffer.wrap(bb, start, size.intValue());
                        frameBuffer.get(frame);
                        frames.add(frameFactory.getFrameFrom(frame));
                    }
                    // The offset advances past the frame bytes whether or not a frame was built,
                    // so the next size field is found at the right place.
                    start += size.intValue(); // Increment offset index by frame bytes
                }

            } catch (IOException e) {
                LOGGER.error("Error reading file " + file.getAbsolutePath() + ": ", e);
            } finally {
                try {
                    if (buff != null) {
                        buff.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                    in = null;
                    buff = null;
                } catch (IOException e) {
                    LOGGER.error("Error closing file " + file.getAbsolutePath() + ": ", e);
                }
            }
            return frames;
        }
    }

    /**
     * The WriteThread takes the frames handed over by addFrame and writes them
     * to hard disk inside the folder of their priority
     */
    private static class WriteThread implements Runnable {

        private Thread thread;
        public int flushNumber = 0;
        private AtomicBoolean writeThreadRunning = new AtomicBoolean(false);
        private static File currentFile;
        private static int currentFilePrio;
        private IJMSFrameParser frameFactory;
        private IByteConverter byteConv;
        private OutputStream out;
        private BufferedOutputStream buff;
        boolean bufferClosed = true;
        PriorityBlockingQueue<Frame> framesToWrite = new PriorityBlockingQueue<>();

        public WriteThread() {
            currentFile = null;
            currentFilePrio = 0;
        }

        /**
         * Starts internal thread
         */
        public void startThread() {
            thread = new Thread(this, "WriteThread");
            thread.start();
        }

        /**
         * Flushes and closes the output buffer and releases the references
         */
        public void closeThread() {
            writeThreadRunning.set(false);
            if (thread != null) {
                thread.interrupt();
            }
            flushBuffer();

            out = null;
            buff = null;
            thread = null;
        }

        /**
         * Adds frames to framesToWrite associated to buffer
         *
         * @param toAdd
         */
        public void addFrames(PriorityBlockingQueue<Frame> toAdd) {
            synchronized (framesToWrite) {
                framesToWrite.addAll(toAdd);
            }
        }

        /**
         * The run method is the main thread and is responsible for putting
         * frames on hard disk. It flushes the output buffer when there are
         * no frames left to write
         */
        @Override
        public void run() {
            frameFactory = DoryStateManager.getFrameParser();
            byteConv = DoryStateManager.getByteConverter();
            writeThreadRunning.set(true);
            // The writer starts with no file claimed, so ReadThread is not blocked by a stale path
            // from an earlier run.
            FramePriorityDispatcher.writing.set(false);
            FramePriorityDispatcher.writingFile.set("");
            currentFile = null;
            int framesCount = 0;
            while (writeThreadRunning.get()) {
                try {
                    // Write files on disk
                    Frame frame = framesToWrite.take();

                    // Each frame written forces MIN_PRIO_SEND back to ipcMsgPrio_Max. Queued
                    // frames then stay held until ReadThread has replayed the disk.
                    synchronized (minPrioLock) {
                        /* Freeze MIN_PRIO_SEND while writing on hard disk */
                        MIN_PRIO_SEND = priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt();
                    }

                    // The disk check runs once per flush batch, not per frame. writing is cleared
                    // when the batch ends.
                    if (!writing.get()) {
                        LOGGER.info("[WRITE_THREAD] Start flushing to hard disk: flushNumber=" + flushNumber);
                        // Calls cleanHDD if maximum has been reached
                        if (!testDisk()) {
                            cleanHDD();
                        }
                        writing.set(true);
                    }

                    int prioritySet = getPrioritySet(frame);
                    // Always acquiring the lock
                    RWLock.lock();
                    File oldFile = currentFile;
                    currentFile = getRoundFile(prioritySet);
                    writingFile.set(currentFile.getAbsolutePath());
                    if (oldFile != currentFile) {
                        LOGGER.info("[WRITE_THREAD] Writing to file " + currentFile.getAbsolutePath());
                        if (oldFile != null) {
                            // If a file has been completely filled and written it will be read by ReadThread
                            LOGGER.info("[WRITE_THREAD] New writing file: send wake up signal to ReadThread");
                            // The old file is complete, so a reader waiting on it can go ahead.
                            sameFile.signalAll();
                            if (debug) {
                                FileInfo ff = new FileInfo();
                                ff.flushNumber = flushNumber;
                                ff.name = oldFile.getAbsolutePath();
                                ff.write = framesCount;
                                addFileInfo(ff);
                                framesCount = 0;
                            }
                        }
                    }

                    RWLock.unlock();
                    currentFilePrio = prioritySet;
                    // Write frame, reopening the output buffer if the file changed
                    writeFrame(frame, oldFile);
                    framesCount++;
                    // An empty queue ends the batch. The buffer is closed so the file is fully on
                    // disk before the reader is signalled and writingFile is cleared.
                    if (framesToWrite.size() == 0) {
                        LOGGER.info("[WRITE_THREAD] No frames left to write: flush BufferedOutputStream");
                        flushBuffer();
                        if (debug) {
                            FileInfo ff = new FileInfo();
                            ff.flushNumber = flushNumber;
                            ff.name = currentFile.getAbsolutePath();
                            ff.write = framesCount;
                            addFileInfo(ff);
                            framesCount = 0;
                        }
                        flushNumber++;
                        writing.set(false);
                        writingFile.set("");
                        // Clearing currentFile makes the next batch choose its file again through
                        // getRoundFile.
                        currentFile = null;
                        LOGGER.info("[WRITE_THREAD] End of file write: send wake up signal to ReadThread");
                        RWLock.lock();
                        sameFile.signalAll();
                        RWLock.unlock();
                        LOGGER.info("[WRITE_THREAD] Start waiting for new frames to flush");
                    }

                } catch (InterruptedException e) {
                    LOGGER.error("Exception in WriteThread: " + e.getMessage());
                }
            }
        }

        /**
         * Flushes the content of the output buffer to hard disk and closes it
         */
        private void flushBuffer() {
            if (buff != null && out != null) {
                try {
                    buff.flush();
                    buff.close();
                    out.close();
                    bufferClosed = true;
                } catch (IOException ee) {
                    LOGGER.error("[WRITE_THREAD] Error while closing output buffer for file " + currentFile + ": ", ee);
                }
            }
        }

        /**
         * Writes first the binary representation of the frame size,
         * then the frame, to the current file. If the file has changed
         * or the buffer was closed, a new output buffer is opened,
         * flushing the old one first.
         *
         * @param frame: frame to be written
         * @param oldFile: file written before the current one
         */
        private void writeFrame(Frame frame, File oldFile) {
            try {
                // A new stream is opened in append mode. Reusing a file that is not full adds to
                // its existing records.
                if (oldFile != currentFile || bufferClosed) {
                    if (oldFile != null) {
                        //Flush old buffer
                        flushBuffer();
                    }
                    LOGGER.info("[WRITE_THREAD] Creating new BufferedOutputStream for file " + currentFile.getAbsolutePath());
                    out = new FileOutputStream(currentFile, true);
                    buff = new BufferedOutputStream(out, BUFFER_SIZE);
                    bufferClosed = false;
                }
                // Gets array of byte representation of frame using serializer factory
                byte[] bytes = frameFactory.toByteArray(frame);
                // Writes the size of the following frame
                byte[] size = byteConv.longToByteArray(frameFactory.getSize(frame));
                // Only the first 4 bytes of the converted size are written. This matches
                // FRAME_SIZE_LENGTH in ReadThread.getFrames, and sizes must fit in those bytes.
                buff.write(size, 0, ReadThread.FRAME_SIZE_LENGTH);
                // Writes the frame (previously serialized) to file
                buff.write(bytes, 0, bytes.length);
            } catch (IOException e) {
                // If writing fails need to make sure to close output stream
                LOGGER.error("[WRITE_THREAD] Error during frame write to file " + currentFile + ": ", e);
                // The stream is closed after a failed write, so the next frame opens a new one
                // because bufferClosed is true.
                flushBuffer();
            }
        }

        /**
         * Called when the hard disk threshold is reached: it logs a warning
         * and prepares the parameters of a delete request; no file is deleted.
         */
        private static void cleanHDD() {
            LOGGER.warn("Maximum threshold for hard disk space reached: starting to delete flushed data");
            // The parameter list holds a single delFileNum entry with value 0.
            ArrayList<Pair<?>> del = new ArrayList<>();

            int numFile = 0;
            del.add(0, new Pair("delFileNum", String.valueOf(numFile), WSNdataType.INT16));

        }

        /**
         * Returns the file where data has to be written: if priority is unchanged
         * it keeps the current file until it exceeds the maximum size, otherwise
         * it reuses the last file of the priority folder if not full.
         * If there are no files in hard disk, it create a new one.
         * It also ensures that the directory in which it writes has been
         * created.
         *
         * @param prioritySet priority folder to write in
         * @return File where data can be written
         */
        private static File getRoundFile(int prioritySet) {

            File f = null;
            String dirPath = path + prioritySet;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdir();
            }
            // With the same priority keep writing the current file while it is not full;
            // otherwise use the last file in the folder (files are named by timestamp,
            // so the last one in lexicographic order is the newest)
            if (prioritySet == currentFilePrio) {
                // File length counts only bytes already on disk; data still in the
                // BufferedOutputStream is not included. The limit is checked with <=, so a file
                // can go past MAX_FILE_DIM.
                if (currentFile != null && currentFile.length() <= MAX_FILE_DIM) {
                    return currentFile;
                    //Otherwise create new file with current timestamp as name
                } else {
                    return new File(dirPath + File.separator + getStringFile());
                }

            } else {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    Arrays.sort(files);
                    // After sorting, the last name is the newest file. It is reused unless it is
                    // already over MAX_FILE_DIM.
                    File last = files[files.length - 1];
                    if (last.length() > MAX_FILE_DIM) {
                        f = new File(dirPath + File.separator + getStringFile());
                    } else {
                        f = last;
                    }
                } else {
                    //No files with that priority: create a new one
                    f = new File(dirPath + File.separator + getStringFile());
                }
            }

            return f;
        }

    }

    /**
     * Returns if there are any files in the buffering directory
     *
     * @return true if there is at least one file
     */
    private static boolean existFile() {
        boolean find = false;
        // The folders from the ipcMsgPrio_Max code up to NUM_PRIORITY (the number of priority
        // codes minus one) are scanned. The scan stops at the first folder that has a file.
        for (int i = priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt(); i <= NUM_PRIORITY; i++) {
            File dir = new File(path + i);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    find = true;
                    break;
                }
            }
        }
        return find;
    }

    /**
     * Returns the priority to be set (which defines the directory in which to flush).
     * @param f frame to be managed
     * @return always the maximum priority
     */
    private static int getPrioritySet(Frame f) {
        // Every frame maps to the ipcMsgPrio_Max code, whatever its own priority. So all flushed
        // frames share one folder, and every check against MIN_PRIO_SEND uses this single value.
        return priorityCode.ipcMsgPrio_Max.getPriorityCodeAsInt();
    }

    public static class FileInfo {

        String name;
        int read;
        int write;
        int flushNumber;
    }

    private static void addFileInfo(FileInfo info) {
        // Reader and writer both report for the same file name, so counts are added together. A
        // flushNumber of -1, as sent by the reader, keeps the writer's value.
        if (infos.containsKey(info.name)) {
            FileInfo ff = infos.get(info.name);
            ff.read = ff.read + info.read;
            ff.write = ff.write + info.write;
            if (info.flushNumber >= 0) {
                ff.flushNumber = info.flushNumber;
            }
        } else {
            infos.put(info.name, info);
        }
    }

    static class PriorityTailRetrieverComparator implements Comparator<Frame> {

        @Override
        public int compare(Frame o1, Frame o2) {
            return getPrior(o1, o2);
        }

    }

    static class PriorityQueueComparator implements Comparator<Frame> {

        @Override
        public int compare(Frame o1, Frame o2) {
            return getPrior(o1, o2);
        }

    }

    /**
     * Negative means f1 comes first. The queue head is the smallest element, so a lower priority
     * code is served first. Within one code the earlier arrival time wins, then the lower frame
     * id. A missing header or arrival time sorts ahead of a present one.
     */
    protected static int getPrior(Frame f1, Frame f2) {
        int ret = 0;
        BaseHeader bh1 = f1.getBHeader();
        BaseHeader bh2 = f2.getBHeader();
        if (bh1 == null) {
            if (bh2 == null) {
                ret = 0;
            } else {
                ret = -1;
            }

        } else if (bh2 == null) {
            ret = 1;
        } else {
            //higher priority get higher precedence on queue
            int p1 = bh1.getPriority().getPriorityCodeAsInt();
            int p2 = bh2.getPriority().getPriorityCodeAsInt();
            if (p1 > p2) {
                ret = 1;
            } else if (p1 < p2) {
                ret = -1;
            } else {
                //Then compare time
                Date at1 = bh1.getArrivalTime();
                Date at2 = bh2.getArrivalTime();
                if (at1 == null) {
                    if (at2 == null) {
                        ret = 0;
                    } else {
                        ret = -1;
                    }

                } else if (at2 == null) {
                    ret = 1;
                } else {
                    int comparisonArrivTime = at1.compareTo(at2);
                    // Date.compareTo returns exactly -1, 0 or 1, so these two tests cover every
                    // unequal case.
                    if (comparisonArrivTime == 1) {
                        ret = 1;
                    } else if (comparisonArrivTime == -1) {
                        ret = -1;
                    } else {
                        if (bh1.getFrameId() > bh2.getFrameId()) {
                            ret = 1;
                        } else if (bh1.getFrameId() < bh2.getFrameId()) {
                            ret = -1;
                        }

                    }
                }
            }
        }
        return ret;
    }

    @Override
    public QueueSnapshot[] getQueueStats() {
        if (frameToSend != null) {
            synchronized (frameToSend) {
                QueueSnapshot qs[] = new QueueSnapshot[1];
                // The capacity is reported as remaining capacity plus current size, read under the
                // same monitor as the size.
                qs[0] = new QueueSnapshot("frameToSend", frameToSend.remainingCapacity() + frameToSend.size(),
                        frameToSend.size());
                return qs;
            }
        }
        return null;
    }

    @Override
    public String getAdditionalStats() {
        return null;
    }

}
