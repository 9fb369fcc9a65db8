/*
 * An OSGi Declarative Services component that starts the keep-alive service once its config,
 * keep-alive and utils references are bound. Activation takes the bundle context and hands the
 * component to the utils service's checkStartBundle. The initBundle sequence registers a shutdown
 * hook once and refuses to go on with an expired licence. It then listens to bundle events, counts
 * persistently started known bundles into bundle and service totals, reports them, starts
 * keep-alive and finally routes System.out and System.err into the logger. Static AtomicReferences
 * hold the bound services, so the static getters used by every step see the same instances.
 */
package com.sap.iotservices.keepalive;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.keepaliveservice.IKeepAlive;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.systeminfo.Plat1Bundles;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Bundle;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.SynchronousBundleListener;
import org.osgi.framework.startlevel.BundleStartLevel;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Immediate with an empty service list: nothing is registered, and the component is activated as
 * soon as its mandatory references are satisfied.
 */
@Component(immediate = true, service = {})
public class KeepAliveStarter implements SynchronousBundleListener, IPlat1Bundle {
    private final static Logger LOGGER = LoggerFactory.getLogger(KeepAliveStarter.class);
    private static Logger logger = LoggerFactory.getLogger(KeepAliveStarter.class);
    private BundleContext context;

    // Called synchronously on the thread that fires the event; STARTING is logged at debug, and
    // every other type at info with its numeric type code.
    @Override
    public void bundleChanged(BundleEvent event) {
        if (event.getType() == BundleEvent.STARTING) {
            LOGGER.debug("*** BUNDLE STARTING EVENT for {} - ID={}", event.getBundle(), event.getBundle().getBundleId());
        } else {
            LOGGER.info("*** BUNDLE {} EVENT for {} - ID={}", event.getType(), event.getBundle(), event.getBundle().getBundleId());
        }
    }

    public void initBundle() throws StartException {
        LOGGER.debug("Starting KeepAlive Service on {}", FilePathUtils.USER_DIR);
        // The check keeps repeated initialisation from registering a second shutdown hook.
        if (!KeepAliveFactory.KeepAliveDSUtils.isRegisteredShutDownHook()) {
            KeepAliveFactory.KeepAliveDSUtils.registerShutDownHook(getClass());
        }
        // Checked before the listener is added, so an expired licence leaves no listener attached
        // and no totals set.
        if (getUtils().timeIsExpired()) {
            throw new StartException("Current licence is expired.");
        }
        context.addBundleListener(this);
        int countBundle = 0;
        int countService = 0;
        // Keys every Plat1Bundles constant by its bundle name; uniqueIndex throws
        // IllegalArgumentException if two constants share a bundle name.
        ImmutableMap<String, Plat1Bundles> map = Maps.uniqueIndex( Arrays.asList(Plat1Bundles.values()), plat1Bundle -> plat1Bundle.getBundleName() );
        for (Bundle bundle : context.getBundles()) {
            if (bundle != null) {
                final BundleStartLevel bsl = bundle.adapt(BundleStartLevel.class);

                // Only bundles marked to be started persistently are counted; others are skipped
                // without a log line.
                if (bsl.isPersistentlyStarted()) {

                    // the symbolic name is the part of the bundle description before the version separator
                    String bbName = bundle.toString();
                    // Keeps the text before the first underscore, e.g. "abc_1.0" becomes "abc",
                    // which is then looked up in the map.
                    bbName = bbName.substring(0, bbName.indexOf('_'));
                    if (map.containsKey(bbName)) {
                        String plat1BundleName = map.get(bbName).name();
                        // The enum constant name, not the bundle name, decides the group: names
                        // beginning with "bundle" in any case count as bundles.
                        if (plat1BundleName.toLowerCase(Locale.ENGLISH).startsWith("bundle")) {
                            countBundle++;
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug("BUNDLE [{}]: {}", countBundle, plat1BundleName);
                            }
                            continue;
                        } else if ((plat1BundleName.toLowerCase(Locale.ENGLISH).endsWith("service") ||
                                plat1BundleName.equals(Plat1Bundles.DoryBootstrapper.name()) ||
                                plat1BundleName.equals(Plat1Bundles.DummyDSDataLayer.name())) &&
                                        !plat1BundleName.equals(Plat1Bundles.DummyProxyService.name())) {
                            // Constant names ending in "service", plus DoryBootstrapper and
                            // DummyDSDataLayer, count as services, and DummyProxyService is
                            // excluded even though its name ends in "service".
                            countService++;
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug("SERVICE [{}]: {}", countService, plat1BundleName);
                            }
                            continue;
                        }
                    }
                    // Reached for names missing from the map and for known names that match
                    // neither rule.
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Bundle not counted: {}", bbName);
                    }
                }
            }
        }

        // Totals are handed over before keep-alive starts, so they are set when it begins.
        getUtils().setTotal(countBundle, countService);

        getKeepAlive().startKeepAlive(false);

        // Done last, so output written earlier in this sequence still goes to the original console
        // streams.
        tieSystemOutAndErrToLog();
    }

    private static void tieSystemOutAndErrToLog() {
        // Each proxy wraps the current stream; running this again would wrap the proxies
        // themselves.
        System.setOut(createLoggingProxy(System.out));
        System.setErr(createLoggingProxy(System.err));
    }

    private static PrintStream createLoggingProxy(final PrintStream realPrintStream) {
        // Only print(String) and println(String) are overridden, and they only log without writing
        // to the wrapped stream; other overloads and raw writes still reach the real stream.
        return new PrintStream(realPrintStream) {

            private void log(String text) {
                Marker fatal = MarkerFactory.getMarker("FATAL");
                // Checks run in order on substrings, so the first match wins; e.g. "INFO: ERROR
                // here" is logged at error because ERROR is tested before INFO.
                if(text.contains("Enabling components of bundle")) {
                    StringBuilder message = new StringBuilder();
                    message.append(text).append("\n").append("ADVICE: increase the ds timeout, setting the VMArg -Dequinox.ds.block_timeout=...");

                    // The timeout advice gets the FATAL marker only when the message names the
                    // keep-alive bundle itself.
                    if(text.contains(Plat1Bundles.KeepAliveService.getBundleName())) {
                        LOGGER.error(fatal, message.toString());
                    } else {
                        LOGGER.error(message.toString());
                    }
                }  else if(text.contains("FATAL")) {
                    LOGGER.error(fatal, text);
                } else if(text.contains("ERROR")) {
                    LOGGER.error(text);
                } else if(text.contains("WARNING")) {
                    LOGGER.warn(text);
                } else if(text.contains("INFO")) {
                    LOGGER.info(text);
                } else {
                    LOGGER.debug(text);
                }
            }

            @Override
            public void print(String text) {
                log(text);
            }

            @Override
            public void println(String text) {
                log(text);
            }
        };
    }

    @Activate
    void start(Map<?, ?> properties) {
        LOGGER.debug("Starting {}", getClass());
        // The context comes from this class's own bundle, and initBundle relies on it being set
        // first.
        context = FrameworkUtil.getBundle(getClass()).getBundleContext();
        try {
            // Any failure is logged and swallowed, so activation does not fail and the "correctly
            // started" line is still written.
            getUtils().checkStartBundle(this);
        } catch (Exception e) {
            LOGGER.error("Cannot start {} due to {}", getClass(), e.getMessage(), e);
        }

        LOGGER.info("{} correctly started", getClass());

    }

    @Deactivate
    void stop() {
        LOGGER.debug("Stopping {}", getClass());
        // Keep-alive is stopped before the utils service is told that the bundle is stopping.
        getKeepAlive().stop();
        getUtils().checkStopBundle(this);
        LOGGER.info("{} correctly stopped", getClass());
    }

    // =================================================================================================================
    // CONFIG                                                                                                    CONFIG
    // =================================================================================================================
    private static AtomicReference<IConfigReader> config = new AtomicReference<>();

    // Dynamic binding means the reference can change while the component runs; DSUtils stores it
    // in the static holder, and removeConfig clears it on unbind.
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfig")
    void setConfig(IConfigReader configReader) {
        DSUtils.setRef(LOGGER, config, configReader, IConfigReader.class, getClass());
    }

    void removeConfig(IConfigReader configReader) {
        DSUtils.removeRef(LOGGER, config, configReader, IConfigReader.class, getClass());
    }

    // Public and static, so code outside the component can read the current config through the
    // shared holder.
    public static IConfigReader getConfig() {
        return DSUtils.get(LOGGER, config, true);
    }

    // =================================================================================================================
    // KEEPALIVE                                                                                              KEEPALIVE
    // =================================================================================================================

    private static AtomicReference<KeepAliveFactory> keepAlive = new AtomicReference<>();

    // Same bind and unbind scheme as config, storing the factory in its own static holder.
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeKeepAlive")
    void setKeepAlive(KeepAliveFactory keepAliveFactory) {
        DSUtils.setRef(LOGGER, keepAlive, keepAliveFactory, KeepAliveFactory.class, getClass());
    }

    void removeKeepAlive(KeepAliveFactory keepAliveFactory) {
        DSUtils.removeRef(LOGGER, keepAlive, keepAliveFactory, KeepAliveFactory.class, getClass());
    }

    // Goes through KeepAliveFactory's own helper rather than DSUtils, returning the keep-alive
    // from the bound factory; used by initBundle to start it and by stop to end it.
    static IKeepAlive getKeepAlive() {
        return KeepAliveFactory.KeepAliveDSUtils.get(keepAlive, true);
    }


    // =================================================================================================================
    // UTILS                                                                                                      UTILS
    // =================================================================================================================

    private static AtomicReference<IUtils> utils = new AtomicReference<>();

    // Same bind and unbind scheme, holding the utils service used for the licence check, the
    // totals and the start and stop checks.
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
    void setUtils(IUtils utilsService) {
        DSUtils.setRef(LOGGER, utils, utilsService, IUtils.class, getClass());
    }

    void removeUtils(IUtils utilsService) {
        DSUtils.removeRef(LOGGER, utils, utilsService, IUtils.class, getClass());
    }

    static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }
}
