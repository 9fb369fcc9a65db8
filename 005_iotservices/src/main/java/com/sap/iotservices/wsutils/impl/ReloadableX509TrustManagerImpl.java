/*
 * Wraps a default-algorithm X509 trust manager built from a keystore file and swaps that delegate
 * whenever the file is loaded again. The constructor loads once, failing with KeyStoreException,
 * and then starts a watcher task on the shared executor. The watcher reloads on create or modify
 * events for the file's name in its parent directory. The three checks go to whichever delegate
 * the volatile field holds at call time, so a reload applies to later handshakes without any
 * locking.
 */
package com.sap.iotservices.wsutils.impl;

import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.wsutils.ReloadableX509TrustManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trust manager backed by a trust store file: it is read again on {@link #reloadTrustManager()} and whenever the file
 * changes on disk.
 */
public class ReloadableX509TrustManagerImpl implements ReloadableX509TrustManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReloadableX509TrustManagerImpl.class);

    /**
     * Runs the watchers of the trust store files; shut down when WSUtils stops.
     */
    static final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("TrustStoreWatcher"));

    private final String trustStorePath;
    private final String trustStorePassword;
    /**
     * Replaced whole by each successful reload and volatile so checking threads see the new
     * delegate; a failed reload leaves the previous one in place.
     */
    private volatile X509TrustManager trustManager;

    public ReloadableX509TrustManagerImpl(String trustStorePath, String trustStorePassword) throws KeyStoreException {
        this.trustStorePath = trustStorePath;
        this.trustStorePassword = trustStorePassword;
        try {
            // Loading before the watcher starts means the delegate is set before any check can
            // run; any failure, including a factory that gives no X509 trust manager, aborts
            // construction and keeps the original cause.
            reloadTrustManager();
        } catch (Exception e) {
            throw new KeyStoreException("Cannot load trust store " + trustStorePath + " due to " + e, e);
        }
        // The constructor does not wait for the watcher to register, so a change made right after
        // construction may go unseen.
        executor.execute(this::watchTrustStore);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }

    @Override
    public void reloadTrustManager() throws Exception {
        // the JKS type reads PKCS12 files too
        KeyStore trustStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(trustStorePath)) {
            // A null password loads the store without checking its integrity.
            trustStore.load(in, trustStorePassword == null ? null : trustStorePassword.toCharArray());
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trustStore);

        // The first X509TrustManager the factory returns becomes the delegate.
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                return;
            }
        }
        throw new KeyStoreException("No X509TrustManager for " + trustStorePath);
    }

    private void watchTrustStore() {
        // Made absolute so getParent is not null for a bare file name such as "trust.jks".
        Path file = Paths.get(trustStorePath).toAbsolutePath();
        try (WatchService watcher = file.getFileSystem().newWatchService()) {
            // A WatchService watches directories, so the parent is registered and events for other
            // files in it are filtered out below.
            file.getParent().register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
            while (!Thread.currentThread().isInterrupted()) {
                // Blocks until events arrive; an interrupt ends the loop through
                // InterruptedException, and the interrupt flag is set again.
                WatchKey key = watcher.take();
                boolean changed = false;
                for (WatchEvent<?> event : key.pollEvents()) {
                    // Compares each event's relative name with the file name, so a batch holding
                    // several events for the file yields only one reload.
                    changed |= file.getFileName().equals(event.context());
                }
                // Without reset the key is never queued again and every later change would go
                // unseen.
                key.reset();
                if (changed) {
                    reloadChanged(file);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            LOGGER.warn("Cannot watch trust store {} due to {}", file, e.toString(), e);
        }
    }

    /**
     * Errors are logged rather than thrown, so a broken or half-written file keeps the old trust
     * manager and the watcher goes on.
     */
    private void reloadChanged(Path file) {
        try {
            reloadTrustManager();
            LOGGER.info("Trust store {} reloaded", file);
        } catch (Exception e) {
            LOGGER.error("Cannot reload trust store {} due to {}", file, e.toString(), e);
        }
    }
}
