/*
 * Uses a serial device as gateway media by opening it as a read-write file. A daemon reader thread
 * reads single bytes into receivedBytes for the framer, and write sends a whole buffer on the same
 * file. Line settings are never changed, and the baud rate is only logged. The instance is created
 * lazily and cleared on shutdown, which closes the file.
 */
package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Media on a USB serial port (gatewayComm/serialPort, e.g. /dev/ttyUSB0), opened as a device
 * file: the port must already run at gatewayComm/baudRate. A reader thread feeds the received
 * bytes to the vendor framer.
 */
public class GatewayUSBComm extends GatewayMediaComm {

    private static GatewayUSBComm gwUsbComm;

    private static final Object synchSingleton = new Object();

    private final String portName;

    private final RandomAccessFile port;

    /**
     * Reader thread started by initializeListeningThread; kept so a live one is not started twice.
     */
    private Thread reader;

    protected GatewayUSBComm() throws IOException {
        portName = cfg.getSerialPort();
        if (portName == null) {
            // Thrown as an IOException so that getGWUSBComm logs it and returns null.
            throw new IOException("No serial port in gatewayComm configuration");
        }
        port = new RandomAccessFile(portName, "rw");
        LOGGER.info("Serial port {} opened (baud rate {} is the port's own setting)", portName, cfg.getBaudRate());
    }

    public static GatewayUSBComm getGWUSBComm() {
        if (gwUsbComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwUsbComm == null) {
                LOGGER.info("Creating Gateway USB Comm...");
                try {
                    gwUsbComm = new GatewayUSBComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot open serial port: " + e.getMessage(), e);
                }
            }
        }
        return gwUsbComm;
    }

    @Override
    protected void initializeListeningThread() {
        super.initializeListeningThread();
        // A thread still alive from an earlier call keeps reading, and a second one would compete
        // with it for the same bytes.
        if (reader != null && reader.isAlive()) {
            return;
        }
        reader = new Thread(() -> {
            try {
                int b;
                // Each read blocks for one byte; -1 ends the loop.
                while ((b = port.read()) >= 0) {
                    receivedBytes.add((byte) b);
                }
                LOGGER.warn("Serial port {} closed", portName);
            } catch (IOException e) {
                LOGGER.error("Cannot read serial port {}: {}", portName, e.getMessage());
            }
        }, "GatewayUSBCommReader");
        // Daemon so that a blocked read does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        try {
            port.write(buffer);
        } catch (IOException e) {
            // Write errors are only logged; the caller is not told that the call failed.
            LOGGER.error("Cannot write serial port {}: {}", portName, e.getMessage(), e);
        }
    }

    @Override
    public void shutdown() {
        try {
            // The reader thread is not stopped directly; it ends only when its read returns -1 or
            // throws.
            port.close();
        } catch (IOException e) {
            LOGGER.warn("Cannot close serial port {}: {}", portName, e.getMessage());
        }
        synchronized (synchSingleton) {
            gwUsbComm = null;
        }
        super.shutdown();
    }
}
