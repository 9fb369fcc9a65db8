/*
 * Turns files into incoming gateway messages: each read loads a whole file and passes it to
 * notifyRead with its path as FILE_NAME. Two paths lead to readFile. registerWatcher adds
 * directories or single files to one WatchService, and listeningThreadAction drains that service.
 * startPeriodicFileRead schedules reads on a one-thread executor. Registration writes the watched
 * map and the watchedDirs set while the listening thread reads them, so both are concurrent
 * collections. getGWFileComm creates the shared instance lazily; shutdown stops the executor,
 * closes the watch service and clears the instance so the next get builds a new one.
 */
package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.ProtocolMessage;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Media on files: the content of a file is queued whole, with its path as FILE_NAME, each time it
 * is created or modified (watched files) or at a fixed interval (periodic files).
 */
public class GatewayFileComm extends GatewayMediaComm {

    /**
     * Shared instance, created lazily. It is written only under synchSingleton and cleared by
     * shutdown.
     */
    private static GatewayFileComm gwFileComm;

    private static final Object synchSingleton = new Object();

    private final WatchService watcher;

    /**
     * Watched files by directory.
     */
    private final Map<Path, Set<Path>> watched = new ConcurrentHashMap<>();

    /**
     * Directories registered as a whole: every regular file created or modified in them is queued.
     * In watched, only the listed files count.
     */
    private final Set<Path> watchedDirs = ConcurrentHashMap.newKeySet();

    /**
     * One thread, so periodic reads of different files never run at the same time, and a slow read
     * delays the others.
     */
    private final ScheduledExecutorService periodicReads = Executors.newScheduledThreadPool(1,
            new NamedThreadFactory(GatewayFileComm.class.getSimpleName()));

    protected GatewayFileComm() throws IOException {
        watcher = FileSystems.getDefault().newWatchService();
    }

    public static GatewayFileComm getGWFileComm() {
        // No instance is created while the gateway aborts, but one that already exists is still
        // returned. If the constructor fails, null is returned and the next call tries again.
        if (gwFileComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwFileComm == null) {
                LOGGER.info("Creating Gateway File Comm...");
                try {
                    gwFileComm = new GatewayFileComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot watch files: " + e.getMessage(), e);
                }
            }
        }
        return gwFileComm;
    }

    /**
     * Queues the file each time it is created or modified.
     */
    public void registerWatcher(Path file) throws IOException {
        Path absolute = file.toAbsolutePath();
        if (Files.isDirectory(absolute)) {
            // Registering a directory that is already registered reuses its key, so a folder and
            // single files in it share one key.
            absolute.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
            watchedDirs.add(absolute);
            LOGGER.info("Watching folder {}", absolute);
            return;
        }
        Path dir = absolute.getParent();
        // The parent directory is watched because a WatchService only watches directories; the
        // file itself is filtered later through watched. For /data/a.txt the key is /data, and the
        // set under /data gains /data/a.txt.
        dir.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
        watched.computeIfAbsent(dir, d -> ConcurrentHashMap.newKeySet()).add(absolute);
        LOGGER.info("Watching file {}", absolute);
    }

    /**
     * Queues the file now and then every interval ms.
     */
    public void startPeriodicFileRead(Path file, long interval) {
        // An initial delay of 0 reads at once. With a fixed delay, the interval counts from the
        // end of one read, so reads of a slow file never overlap. A non-positive interval makes
        // the executor throw IllegalArgumentException.
        periodicReads.scheduleWithFixedDelay(() -> readFile(file), 0, interval, TimeUnit.MILLISECONDS);
        LOGGER.info("Reading file {} every {} ms", file, interval);
    }

    /**
     * Waits for the next change of a watched directory and queues the watched files it touched.
     */
    @Override
    protected int listeningThreadAction() {
        WatchKey key;
        try {
            // Blocks until some registered directory has events. shutdown closes the service,
            // which ends the wait with ClosedWatchServiceException and the 1000 return.
            key = watcher.take();
        } catch (InterruptedException | ClosedWatchServiceException e) {
            LOGGER.info("File watcher stopped");
            return 1000;
        }
        Path dir = (Path) key.watchable();
        for (WatchEvent<?> event : key.pollEvents()) {
            // OVERFLOW means events were lost and carries no file name, so there is nothing to
            // read.
            if (event.kind() == StandardWatchEventKinds.OVERFLOW) {
                continue;
            }
            // Event contexts are names relative to the directory, so they are resolved here to
            // compare with the absolute paths stored in watched.
            Path file = dir.resolve((Path) event.context());
            Set<Path> files = watched.get(dir);
            // isRegularFile drops subdirectories and files that were deleted again.
            if ((watchedDirs.contains(dir) || (files != null && files.contains(file))) && Files.isRegularFile(file)) {
                readFile(file);
            }
        }
        // Without reset the key is never signalled again, and the directory produces no further
        // events.
        key.reset();
        return 1;
    }

    private void readFile(Path file) {
        try {
            // Read errors are only logged; the file is skipped until its next event or period.
            byte[] content = Files.readAllBytes(file);
            ProtocolMessage<byte[]> message = new ProtocolMessage<>(content);
            message.addProperty(MessageProperty.FILE_NAME, file.toString());
            notifyRead(message);
        } catch (IOException e) {
            LOGGER.error("Cannot read file {}: {}", file, e.getMessage(), e);
        }
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        // Files are input only; calls are dropped with a debug log.
        LOGGER.debug("File media: call {} not sent", call);
    }

    @Override
    public void shutdown() {
        // Interrupts a running periodic read and cancels all later ones.
        periodicReads.shutdownNow();
        try {
            watcher.close();
        } catch (IOException e) {
            LOGGER.warn("Cannot close file watcher: {}", e.getMessage());
        }
        synchronized (synchSingleton) {
            gwFileComm = null;
        }
        super.shutdown();
    }
}
