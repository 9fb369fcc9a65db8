/*
 * Replays a recorded content file, one line per call of listeningThreadAction, parsing each line
 * into a time and a byte text. Each call sends the bytes held from the previous line and holds the
 * current ones. It returns the scaled time gap, so a message goes out only after the wait that
 * precedes it. At end of file the held bytes are flushed; at the end and on a read error, the
 * longest wait is returned.
 */
package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Media that replays a recorded gateway content file (gatewayComm/serialPort names it), in the
 * format the content logger writes: "time@epoch ms@bytes". Messages are replayed with their
 * recorded spacing divided by the fast forward factor; nothing is written to the network.
 */
public class GatewayTextFileComm extends GatewayMediaComm {

    private static GatewayTextFileComm gwTextFileComm;

    private static final Object synchSingleton = new Object();

    /**
     * The largest int wait, used once the file is exhausted or unreadable, when nothing is left to
     * replay.
     */
    private static final int END_OF_FILE_SLEEP = Integer.MAX_VALUE;

    private final String fileName;

    private BufferedReader reader;

    /**
     * Recorded epoch ms of the last accepted line; -1 until the first one.
     */
    private long lastTime = -1;

    /**
     * Byte text of the last accepted line, sent on the next call so that it follows the computed
     * wait.
     */
    private String pendingBytes;

    protected GatewayTextFileComm() throws IOException {
        fileName = cfg.getSerialPort();
        // Checked here because Paths.get would throw a NullPointerException, not the IOException
        // that getGWTextFileComm catches.
        if (fileName == null) {
            throw new IOException("No content file in gatewayComm configuration");
        }
        reader = Files.newBufferedReader(Paths.get(fileName), StandardCharsets.UTF_8);
    }

    public static GatewayTextFileComm getGWTextFileComm() {
        if (gwTextFileComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwTextFileComm == null) {
                LOGGER.info("Creating Gateway TextFile Comm...");
                try {
                    gwTextFileComm = new GatewayTextFileComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot open content file: " + e.getMessage(), e);
                }
            }
        }
        return gwTextFileComm;
    }

    /**
     * Replays the next recorded message.
     *
     * @return the ms to wait before the message after it
     */
    @Override
    protected int listeningThreadAction() {
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            LOGGER.error("Cannot read {}: {}", fileName, e.getMessage(), e);
            return END_OF_FILE_SLEEP;
        }
        if (line == null) {
            LOGGER.info("End of content file {}", fileName);
            // Flushes the last line, which has no following line to release it.
            if (pendingBytes != null) {
                notifyRead(DoryStateManager.getByteConverter().stringToByteArray(pendingBytes, ":", 0, 16));
                pendingBytes = null;
            }
            return END_OF_FILE_SLEEP;
        }
        // The limit of 3 keeps any further separators inside the byte field.
        String[] fields = line.split(logFileSeparator, 3);
        if (fields.length < 3) {
            LOGGER.warn("Skipping malformed line: {}", line);
            // Returning 1 moves to the next line almost at once; the held bytes and lastTime stay
            // unchanged.
            return 1;
        }
        long time;
        try {
            time = Long.parseLong(fields[1]);
        } catch (NumberFormatException e) {
            LOGGER.warn("Skipping line with bad time: {}", line);
            return 1;
        }
        if (pendingBytes != null) {
            notifyRead(DoryStateManager.getByteConverter().stringToByteArray(pendingBytes, ":", 0, 16));
        }
        pendingBytes = fields[2].trim();
        // Example: times 5000 then 7000 with factor 4 give (7000 - 5000) / 4 = 500 ms. Equal or
        // falling times give the floor of 1 ms, and the first line waits 1 ms.
        long wait = lastTime < 0 ? 1 : Math.max(1, (time - lastTime) / DoryStateManager.get().getFastForwardFactor());
        lastTime = time;
        // Clamps gaps larger than an int can hold.
        return (int) Math.min(wait, Integer.MAX_VALUE);
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        // Replay is input only; calls are discarded.
        LOGGER.debug("Text file media: call {} not sent", call);
    }

    @Override
    public void shutdown() {
        try {
            reader.close();
        } catch (IOException e) {
            LOGGER.warn("Cannot close {}: {}", fileName, e.getMessage());
        }
        synchronized (synchSingleton) {
            gwTextFileComm = null;
        }
        super.shutdown();
    }
}
