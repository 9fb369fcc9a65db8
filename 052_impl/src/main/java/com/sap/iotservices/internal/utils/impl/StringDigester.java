/*
 * Hashes strings and checks them against stored hashes with a jasypt pooled digester that uses
 * SHA-512, 10000 iterations, base64 output and a pool of four. Callers either use the lazily built
 * shared instance from get() or the instance created as an OSGi component. Activation makes sure
 * the shared instance exists, and deactivation passes the component to the bound IUtils service.
 * That IUtils reference lives in a static AtomicReference that DS binds and unbinds at runtime.
 */
package com.sap.iotservices.internal.utils.impl;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.internal.utils.IStringDigester;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.jasypt.digest.PooledStringDigester;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an implementation for {@link IStringDigester} interface thanks to library jasypt
 */
@Component
public class StringDigester implements IStringDigester, IPlat1Service {
    private static final Logger LOGGER = LoggerFactory.getLogger(StringDigester.class);

    // Constants to configure the Digester
    private final static int poolSize = 4;
    private final static String outputType = "base64";
    private final static String algorithm = "SHA-512";
    private final static int iterations = 10000;
    private static StringDigester singleton = null;
    private PooledStringDigester digester;

    /**
     * Each instance builds and configures its own digester, and all settings are applied here
     * before any digest or match call uses it.
     */
    public StringDigester() {
        digester = new PooledStringDigester();
        digester.setStringOutputType(outputType);
        digester.setPoolSize(poolSize);
        digester.setAlgorithm(algorithm);
        digester.setIterations(iterations);
    }

    /**
     * Class-level synchronization keeps two concurrent first callers from each creating an
     * instance.
     */
    public static synchronized StringDigester get() {
        if (singleton == null) {
            singleton = new StringDigester();
        }
        return singleton;
    }

    /**
     * Synchronized on this instance, so calls on one instance run one at a time even though the
     * digester is pooled.
     */
    public synchronized String digest(String password) {
        return digester.digest(password);
    }

    /**
     * Any exception raised during the check is logged and turned into false, so callers only ever
     * get a boolean.
     */
    public synchronized boolean matches(String password, String digest) {
        try {
            return digester.matches(password, digest);
        } catch (Exception e) {
            LOGGER.error("Exception matching password: {}", e.getMessage(), e);
            return false;
        }
    }

    @Override
    public void initService() throws StartException {
        // Stores get()'s result, which is the existing shared instance or a new one, not this
        // component instance.
        singleton = get();
    }

    @Activate
    void start(Map<?, ?> properties) {
        LOGGER.debug("Starting {}", this.getClass());
        try {
            initService();
        } catch (Exception e) {
            LOGGER.error("Cannot start {} due to {}", new Object[] { this.getClass(), e.getMessage(), e });
        }
        LOGGER.info("{} correctly started", this.getClass());
    }

    @Deactivate
    void stop() {
        LOGGER.debug("Stopping {}", this.getClass());
        // The stop check is handed to the currently bound IUtils service.
        getUtils().checkStopService(this);
        LOGGER.info("{} correctly stopped", this.getClass());
    }

    //
    // reference to Utils
    //

    private static AtomicReference<IUtils> utils = new AtomicReference<IUtils>();

    /**
     * At least one IUtils must be bound before activation, and the dynamic policy lets it change
     * while the component runs.
     */
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
    protected void setUtils(IUtils arg) {
        DSUtils.setRef(LOGGER, utils, arg, IUtils.class, this.getClass());
    }

    protected void removeUtils(IUtils arg) {
        DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, this.getClass());
    }

    static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }
}
