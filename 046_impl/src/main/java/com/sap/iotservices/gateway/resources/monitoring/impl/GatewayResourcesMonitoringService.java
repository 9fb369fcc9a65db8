/*
 * Exposes JVM memory, disk space, OS and gateway version figures as an OSGi service and can push a
 * host-info frame over IPC. Declarative Services injects the utils, IPC factory and frame parser
 * into static AtomicReferences, and start hands this component to the utils service. initService
 * caches the heap ceiling and total disk space in static fields, which the two matching getters
 * read, while the other figures are queried live on each call. sendHostInfo combines live free
 * memory and free space with the parser and the IPC pipe to build and send one frame.
 */
package com.sap.iotservices.gateway.resources.monitoring.impl;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.models.Version;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.frames.protobuf.GatewayFrameType;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;

import java.io.File;
import java.io.IOException;
import java.lang.management.GarbageCollectorMXBean;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.management.NotificationEmitter;
import javax.management.NotificationListener;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Being immediate, the component is activated as soon as its mandatory references are satisfied
 * rather than on first use; each reference below is AT_LEAST_ONE, so all three services must be
 * present.
 */
@Component(immediate = true, service = IGatewayResourcesMonitoring.class)
public class GatewayResourcesMonitoringService implements IGatewayResourcesMonitoring, IPlat1Service {

    /** Logger */
    final static Logger LOGGER = LoggerFactory.getLogger(GatewayResourcesMonitoringService.class);

    /** Property representing the OS's version */
    private static final String PROP_OS_VERSION = "os.version";
    /** Property representing the OS's name */
    private static final String PROP_OS_NAME = "os.name";
    /** Property representing the OS's architecture */
    private static final String PROP_OS_ARCH = "os.arch";

    /** Name of the file containing the version of the GW */
    private static final String VERSION_FILENAME = "version.json";

    /** Character used to separate os and versions */
    private static final String OS_VER_SEPARATOR = ";";
    /** Character used to separate os and architecture */
    private static final String OS_ARCH_SEPARATOR = ";";

    /** The max memory assigned to the JVM */
    private static long MAX_MEMORY;
    /** The Total space for the storage */
    private static long TOTAL_SPACE;

    @Activate
    void start(final Map<?, ?> properties) {
        LOGGER.info("Starting GatewayResourcesMonitoring service");
        // Any failure during start is only logged, so activation still completes and the component
        // stays registered even if start checks fail.
        try {
            getUtils().checkStartService(this);
        } catch (Exception e) {
            LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
        }
    }

    @Deactivate
    void stop() {
        LOGGER.info("Stopping GatewayResourcesMonitoring service");
        // Unlike start, nothing here is caught, so an exception from the stop check propagates out
        // of deactivation and the second log line is skipped.
        getUtils().checkStopService(this);
        LOGGER.info("{} correctly stopped", this.getClass());
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#getMaxMemory()
     */
    @Override
    public long getMaxMemory() {
        // Reads the static cache filled by initService; before that runs it returns 0, and being
        // static it is shared by every instance of this class.
        return GatewayResourcesMonitoringService.MAX_MEMORY;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#getTotalMemory()
     */
    @Override
    public long getTotalMemory() {
        // totalMemory is the heap currently reserved by the JVM, which can grow up to
        // getMaxMemory; free memory is measured inside this figure, so used heap is total minus
        // free.
        final Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#getFreeMemory()
     */
    @Override
    public long getFreeMemory() {
        // Free heap within the currently reserved total, not free system RAM; it is also the value
        // sent in the host-info frame.
        final Runtime runtime = Runtime.getRuntime();
        return runtime.freeMemory();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#installGCMonitoring(javax.management.NotificationListener)
     */
    @Override
    public void installGCMonitoring(final NotificationListener listener) {
        // A null listener is ignored without logging, so nothing is registered.
        if (listener != null) {
            final List<GarbageCollectorMXBean> gcbeans = java.lang.management.ManagementFactory.getGarbageCollectorMXBeans();

            for (final GarbageCollectorMXBean gcbean : gcbeans) {
                final NotificationEmitter emitter = (NotificationEmitter) gcbean;
                // Filter and handback are both null, so the listener receives every notification
                // each collector emits.
                emitter.addNotificationListener(listener, null, null);

                LOGGER.info("NotificationListener registered to " + gcbean.getName());
            }
        }

    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#getTotalSpace()
     */
    @Override
    public long getTotalSpace() {
        // Cached once by calculateTotalSpace: 0 before initService runs, -1 if no root could be
        // queried.
        return GatewayResourcesMonitoringService.TOTAL_SPACE;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#getFreeSpace()
     */
    @Override
    public long getFreeSpace() {
        // Only the first root whose FileStore can be read counts; on a system with several roots,
        // such as multiple drive letters, the rest are never looked at.
        final Iterable<java.nio.file.Path> roots = java.nio.file.FileSystems.getDefault().getRootDirectories();

        for (final java.nio.file.Path root : roots) {
            try {
                final java.nio.file.FileStore store = java.nio.file.Files.getFileStore(root);
                return store.getUsableSpace(); // Value is returned as soon as the first root informations are
                                               // found.
            } catch (final IOException e) {
                // An IOException on one root is logged and the loop moves to the next root instead
                // of failing.
                LOGGER.warn("problem querying space: {} ", e.getMessage(), e);
            }
        }
        LOGGER.debug("Root not found querying space");
        // -1 signals that no root existed or every root failed; callers such as sendHostInfo pass
        // it on unchanged.
        return -1;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#getOsVersion()
     */
    @Override
    public String getOsVersion() {
        final String osName = System.getProperty(PROP_OS_NAME);
        final String osVersion = System.getProperty(PROP_OS_VERSION);
        final String osArch = System.getProperty(PROP_OS_ARCH);

        // Both separators are ";", giving name;version;arch, e.g. "Linux;5.4.0;amd64"; a missing
        // property appears as the text "null".
        return osName + OS_ARCH_SEPARATOR + osVersion + OS_VER_SEPARATOR + osArch;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#getGatewayVersion()
     */
    @Override
    public String getGatewayVersion() {
        final String versionFilename = VERSION_FILENAME;
        // The path is relative, so "./version.json" is resolved against the process working
        // directory, not the bundle location.
        final String versionFilePath = '.' + File.separator;
        final String path = versionFilePath + versionFilename;
        final ObjectMapper mapper = new ObjectMapper();
        Version versionTemp = null;
        try {
            versionTemp = mapper.readValue(new File(path), Version.class);
        } catch (final JsonParseException jsonParseException) {
            LOGGER.error("{} could not be parsed. So this endpoint cannot work as expected: {} ", path, jsonParseException.getMessage(), jsonParseException);
        } catch (final JsonMappingException jsonMappingException) {
            LOGGER.error("{} could not be mapped to POJO Version.java. So this endpoint cannot work as expected: {}", path, jsonMappingException.getMessage(),
                    jsonMappingException);
        } catch (final IOException iOException) {
            LOGGER.error("{} does not exists. So this endpoint cannot work as expected: {}", path, iOException.getMessage(), iOException);
        }

        // Any read failure leaves versionTemp null, so callers get null rather than an exception
        // and must handle it.
        if (versionTemp == null) {
            return null;
        }
        return versionTemp.getVersion();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring#sendHostInfo(int)
     */
    @Override
    public void sendHostInfo(final int networkId) {
        final SIPCInterface sipcItf = getSIPC();
        // Opens the IPC pipe on demand when it is not yet connected, so the send below can reach
        // the other side.
        if (!sipcItf.isConnected()) {
            sipcItf.ipcTryOpenPipe();
        }
        final IProtobufFrameParser parser = getProtobufFrameParser();
        // The timestamp is milliseconds since the epoch; free space may be -1 when no root could
        // be queried.
        final GatewayFrameProto.GatewayFrame frame = parser.getHostInfoFrame(networkId, new Date().getTime(), this.getFreeMemory(), this.getFreeSpace());
        // When the parser yields no frame, nothing is sent and no error is reported.
        if (frame != null) {
            sipcItf.ipcSendGatewayFrame(frame, GatewayFrameType.HOSTINFO, null);
        }

    }

    /**
     * Same root scan as getFreeSpace but returns total capacity; it runs only from initService, so
     * later disk changes are not reflected in getTotalSpace.
     */
    private long calculateTotalSpace() {
        final Iterable<java.nio.file.Path> roots = java.nio.file.FileSystems.getDefault().getRootDirectories();

        for (final java.nio.file.Path root : roots) {
            try {
                final java.nio.file.FileStore store = java.nio.file.Files.getFileStore(root);
                return store.getTotalSpace(); // Value is returned as soon as the first root informations are
                                              // found.
            } catch (final IOException e) {
                LOGGER.warn("problem querying space: {} ", e.getMessage(), e);
            }
        }
        LOGGER.debug("Root not found querying space");
        return -1;
    }

    @Override
    public void initService() throws StartException {
        try {
            final Runtime runtime = Runtime.getRuntime();
            // maxMemory is the heap ceiling; the JVM reports Long.MAX_VALUE when no limit is set.
            MAX_MEMORY = runtime.maxMemory();
            TOTAL_SPACE = calculateTotalSpace();

        } catch (Exception e) {
            // Any exception is wrapped in StartException so the caller sees initialisation as
            // failed instead of continuing with partial caches.
            LOGGER.error("Cannot init  GatewayResourcesMonitoring due to: " + e.getMessage(), e);
            throw new StartException(e);
        }
    }

    /**
     * Static, so the bound utils service is shared across instances and reachable through the
     * static getUtils.
     */
    private static AtomicReference<IUtils> utils = new AtomicReference<IUtils>();

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setUtils(IUtils utilsService) {
        // Bind callback for a dynamic reference: Declarative Services may call it, and unsetUtils,
        // while the component stays active, so readers go through the AtomicReference instead of a
        // plain field.
        DSUtils.setRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
    }

    void unsetUtils(IUtils utilsService) {
        DSUtils.removeRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
    }

    public static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }

    // -----

    private static AtomicReference<IAMQStubFactory> sipc = new AtomicReference<IAMQStubFactory>();

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setSIPC(IAMQStubFactory sipcFactory) {
        DSUtils.setRef(LOGGER, sipc, sipcFactory, IAMQStubFactory.class, this.getClass());
    }

    void unsetSIPC(IAMQStubFactory sipcFactory) {
        DSUtils.removeRef(LOGGER, sipc, sipcFactory, IAMQStubFactory.class, this.getClass());
    }

    /**
     * Called by sendHostInfo on every send, so the factory currently bound at that moment is used;
     * unlike getUtils it is an instance method and passes this class's canonical name.
     */
    public SIPCInterface getSIPC() {
        return DSUtils.get(LOGGER, sipc, this.getClass().getCanonicalName(), true);
    }

    // -----

    private static AtomicReference<IProtobufFrameParser> protobufFrameParser = new AtomicReference<IProtobufFrameParser>();

    /**
     * Set the protocol buffer frame parser
     * @param frameParser the frame parser to set
     */
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    public void setProtobufFrameParser(IProtobufFrameParser frameParser) {
        // This bind method is public while the other bind and unbind methods are package-private;
        // the reference is still dynamic, so rebinding can happen at runtime.
        DSUtils.setRef(LOGGER, protobufFrameParser, frameParser, IProtobufFrameParser.class, this.getClass());
    }

    /**
     * Unset the protocol buffer frame parser
     * @param frameParser the frame parser to unset
     */
    void unsetProtobufFrameParser(IProtobufFrameParser frameParser) {
        DSUtils.removeRef(LOGGER, protobufFrameParser, frameParser, IProtobufFrameParser.class, this.getClass());
    }

    /**
     * Returns the protobuf frame parser.
     * @return The protobuf frame parser
     */
    public static IProtobufFrameParser getProtobufFrameParser() {
        // Static accessor used by sendHostInfo to build the host-info frame from the currently
        // bound parser.
        return DSUtils.get(LOGGER, protobufFrameParser, true);
    }

}
