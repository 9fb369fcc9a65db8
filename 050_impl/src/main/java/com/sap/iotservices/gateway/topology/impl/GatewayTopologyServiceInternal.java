package com.sap.iotservices.gateway.topology.impl;

import static com.sap.iotservices.utils.DSUtils.get;
import static com.sap.iotservices.utils.DSUtils.removeRef;
import static com.sap.iotservices.utils.DSUtils.setRef;
import static com.sap.iotservices.utils.FilePathUtils.parseBooleanSysProperty;
import static com.sap.iotservices.utils.FilePathUtils.parseIntSysProperty;
import static com.sap.iotservices.utils.Plat1CommonUtils.getPagedInfo;
import static com.sap.iotservices.utils.Plat1CommonUtils.isNullOrEmpty;
import static com.sap.iotservices.utils.VMArgName.com_sap_iotservices_exportGatewayTopologyService;
import static com.sap.iotservices.utils.VMArgName.com_sap_iotservices_gateway_enableScalability;
import static com.sap.iotservices.utils.VMArgName.com_sap_iotservices_gateway_topologySyncGetCustomProperties;
import static com.sap.iotservices.utils.VMArgName.com_sap_iotservices_gateway_topologySyncRetrySeconds;
import static com.sap.iotservices.utils.VMArgName.com_sap_iotservices_gateway_topologySyncRetryTimes;
import static com.sap.iotservices.utils.VMArgName.com_sap_iotservices_numElementsForPaginatedApi;
import static com.sap.iotservices.utils.VMArgName.com_sap_iotservices_useReplicatedMap;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.topology.beans.GatewayLink;
import com.sap.iotservices.gateway.topology.beans.GatewaySensor;
import com.sap.iotservices.gateway.topology.beans.InternalStatus;
import com.sap.iotservices.l2cache.IL2Cache;
import com.sap.iotservices.l2cache.hz.IL2HZCache;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.containers.graph.Graph;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the IGatewayTopologyInternal interface
 * 
 */
@Component(service = IGatewayTopologyInternal.class, immediate = true)
public class GatewayTopologyServiceInternal implements IGatewayTopologyInternal, IPlat1Service, CommandProvider
{
    /**
     * These texts become IllegalArgumentException messages; the ones ending in a space get the
     * offending address or id appended, as in addLink and addSensor.
     */
    protected static final String CANNOT_ADD_CONFIGURATION_NO_DEVICE_EXISTS_WITH_ADDRESS = "Cannot add configuration: no device exists with address ";
    protected static final String CANNOT_ADD_CONFIGURATION_NO_SENSOR_EXISTS_IN_DEVICE = "Cannot add configuration: no sensor exists in device ";
    protected static final String CANNOT_ADD_CONFIGURATION_DEVICE_ADDRESS_IS_NULL = "Cannot add configuration: device address is null";
    protected static final String CANNOT_ADD_CONFIGURATION_CONFIGURATION_IS_NOT_VALID = "Cannot add configuration: configuration is not valid";
    protected static final String CANNOT_ADD_SENSOR_SENSOR_ID_IS_NOT_VALID = "Cannot add sensor: sensor Id is not valid";
    protected static final String CANNOT_ADD_SENSOR_NO_DEVICE_EXISTS_WITH_ADDRESS = "Cannot add sensor: no device exists with address ";
    protected static final String CANNOT_ADD_SENSOR_SENSOR_IS_NOT_VALID = "Cannot add sensor: sensor is not valid";
    protected static final String CANNOT_ADD_LINK_NO_PARENT_DEVICE_FOUND_WITH_DEVICE_ADDRESS = "Cannot add link: no parent device found with deviceAddress ";
    protected static final String CANNOT_ADD_LINK_NO_CHILD_DEVICE_FOUND_WITH_DEVICE_ADDRESS = "Cannot add link: no child device found with deviceAddress ";
    protected static final String CANNOT_ADD_LINK_LINK_IS_NOT_VALID = "Cannot add link: link is not valid";
    protected static final String CANNOT_ADD_DEVICE_DEVICE_IS_NOT_VALID = "Cannot add device: device is not valid";
    protected static final String CANNOT_ADD_DEVICE_DEVICE_ID_IS_NOT_VALID = "Cannot add device: deviceId is not valid";
    protected static final String CANNOT_ADD_DEVICE_DEVICE_DEVICE_ID_ALREADY_EXISTS = "Cannot add device: deviceId already present in topology";
    protected static final String CANNOT_SET_GATEWAY_INFO_NULL_OBJECT = "Cannot add gatewayInfo: gatewayInfo is null";
    protected static final String CANNOT_SET_GATEWAY_INFO_NULL_NETWORK_ADDRESS = "Cannot add gatewayInfo: network address is null";
    protected static final String CANNOT_SET_GATEWAY_INFO_NULL_PROTOCOL = "Cannot add gatewayInfo: protocol is null";
    protected static final String CANNOT_SET_GATEWAY_INFO_INVALID_NETWORK_ID = "Cannot add gatewayInfo: invalid networkId";
    protected static final String CANNOT_SET_GATEWAY_INFO_INVALID_DATAMODEL = "Cannot add gatewayInfo: invalid DataModel";

    /**
     * System property name that selects the remote-service configuration;
     * createRemoteServiceProperties falls back to DEFAULT_CONFIG and adds its own host and port
     * only when the property is absent.
     */
    private static final String SERVICE_EXPORTED_CONFIGS = "service.exported.configs";
    private static final String DEFAULT_CONFIG = "ecf.generic.server";
    /**
     * These flags are read once when the class loads, so changing the system properties afterwards
     * has no effect. EXPORT_SERVICE gates remote registration in start and stop,
     * USE_SHARED_TOPOLOGY chooses shared or local structures, and USE_REPLICATED_MAP picks
     * replicated maps from the HZ cache over maps from IL2Cache.
     */
    private static final boolean EXPORT_SERVICE = parseBooleanSysProperty(com_sap_iotservices_exportGatewayTopologyService);
    private static boolean USE_SHARED_TOPOLOGY = parseBooleanSysProperty(com_sap_iotservices_gateway_enableScalability);
    private static final boolean USE_REPLICATED_MAP = parseBooleanSysProperty(com_sap_iotservices_useReplicatedMap);
    /**
     * Only assigned when start exports the service; stop unregisters it only when it is non-null
     * and exporting is enabled.
     */
    private ServiceRegistration<GatewayTopologyServiceInternal> serviceRegistration;

    /* Shared structures keys for HZ maps */
    protected static final String DEVICES_MAP_NAME = "Gateway_Topology_Devices_";
    /**
     * createSharedResources appends the gateway id to each of these names, so every gateway gets
     * its own set of maps, list and sync-status map in the cache.
     */
    protected static final String LINKS_MAP_NAME = "Gateway_Topology_Links_";
    protected static final String ID_MAP_NAME = "Gateway_Topology_ID_";
    protected static final String STAGING_PROTOCOL_ADDRESSES_NAME = "Gateway_Topology_StagingProtocolAddresses_";
    protected static final String SENSORS_MAP_NAME = "Gateway_Topology_Sensors_";
    protected static final String TOPOLOGY_SYNCSTATUS_NAME = "Gateway_Topology_SyncStatus_";

    /*
     * Key lock for accessing the topology
     */
    protected static final String TOPOLOGY_MAP_LOCK = "Gateway_Topology_";
    private static final Logger LOGGER = LoggerFactory.getLogger(GatewayTopologyServiceInternal.class);

    /**
     * Field initializers give working local structures from construction on; start recreates them
     * in local mode, and in shared mode createSharedResources replaces them. Vertices are looked
     * up by device alternate id throughout, which is what exists, getDevice and getDeviceAddresses
     * rely on.
     */
    private Graph<String, GatewayDevice, GatewayLink> graph = new Graph<>();
    /**
     * Side indexes that let devices and sensors be found by id; addDevice, removeDevice, addSensor
     * and removeSensor update them together with the graph.
     */
    private Map<String, String> idToAddress = new HashMap<>();
    private Map<String, Sensor> sensorIdMap = new HashMap<>();
    private GatewayInfo gatewayInfo;
    /**
     * Set by addCoordinator, or filled in by getCoordinator from the shared topology; removeDevice
     * does not clear it.
     */
    private String coordinatorAddress;
    /**
     * Holds addresses handed out by buildProtocolAddress until addDevice receives a device whose
     * alternate id equals one of them.
     */
    private List<String> stagingProtocolAddresses = new ArrayList<>();

    /**
     * Static holders shared by all instances of the class; the bind and unbind methods at the end
     * of the class fill and clear them.
     */
    private static AtomicReference<IL2HZCache> hzlc = new AtomicReference<>();
    private static AtomicReference<IL2Cache> l2c = new AtomicReference<>();
    private static AtomicReference<IUtils> utils = new AtomicReference<>();
    private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();
    private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();
    // flag for making checks cheaper
    private AtomicBoolean isTopologySync = new AtomicBoolean(false);
    // Map used to keep track of the synchronization status of the topology with the Core, available for shared topology version
    private Map<String, Boolean> isTopologySyncMap;

    /**
     * Read per instance at construction. The retry interval is turned from seconds into
     * milliseconds, e.g. a property value of 5 gives 5000.
     */
    private final boolean attachProperties = parseBooleanSysProperty(com_sap_iotservices_gateway_topologySyncGetCustomProperties);
    private final int numElementsForPaginatedApi = parseIntSysProperty(com_sap_iotservices_numElementsForPaginatedApi);
    private final int gatewaySyncRetryTimes = parseIntSysProperty(com_sap_iotservices_gateway_topologySyncRetryTimes);
    private final int gatewaySyncRetryInterval = 1000 * parseIntSysProperty(com_sap_iotservices_gateway_topologySyncRetrySeconds);

    /**
     * It has to be called after all the mandatory services have been started, so that the registration of its CommandProvider capabilities is effectively.
     */
    public void initService()
    {
        LOGGER.info("Initializing Gateway Topology service");
        // Registers a separate TopologyCommandProvider that wraps this instance, in addition to
        // the CommandProvider registration that start performs for the instance itself.
        new TopologyCommandProvider(this).registerCmdProvider();
    }

    /**
     * Activation method invoked by the DS
     */
    @Activate
    public void start()
    {
        LOGGER.info("Starting Gateway Topology service");
        try
        {
            // A failure here is only logged; activation carries on with registration and structure
            // setup.
            getUtils().checkStartService(this);
        }
        catch (Exception e)
        {
            LOGGER.error("Cannot start {} due to {}", getClass(), e.getMessage(), e);
        }

        // register this bean as CommandProvider with a high service.ranking
        Dictionary<String, Integer> cmProps = new Hashtable<>();
        // A ranking close to Integer.MAX_VALUE (2147483547) puts this provider ahead of providers
        // with lower rankings.
        cmProps.put("service.ranking", Integer.MAX_VALUE - 100);
        BundleContext context = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
        // Makes getHelp and the underscore-prefixed console method _testTopology reachable from
        // the framework console.
        context.registerService(CommandProvider.class.getName(), this, cmProps);

        if (!USE_SHARED_TOPOLOGY)
        {
            LOGGER.debug("Creating local topology data structures");
            // In shared mode nothing is created here; the initial local structures stay in use
            // until setGatewayInfo supplies the gateway id for the shared ones.
            createLocalResources();
        }

        if (!EXPORT_SERVICE)
        {
            LOGGER.info("Property \"startAsService\" set to false: Gateway Topology service will not be exported");
            return;
        }

        LOGGER.info("Property \"startAsService\" set to false: starting to export Gateway Topology service");

        // Properties are built from the JVM system properties at the moment of activation.
        Dictionary<String, Object> rsProps = createRemoteServiceProperties();

        // Register service as remote service
        serviceRegistration = context.registerService(GatewayTopologyServiceInternal.class, this, rsProps);
        LOGGER.info("Gateway Topology service host registered with registration={}", serviceRegistration);
    }

    private Dictionary<String, Object> createRemoteServiceProperties()
    {
        Hashtable<String, Object> result = new Hashtable<>();
        // The value "*" exports every interface under which the service is registered.
        result.put("service.exported.interfaces", "*");
        Properties props = System.getProperties();
        String config = props.getProperty(SERVICE_EXPORTED_CONFIGS);

        // The built-in host and port are only added when no configuration is named, so a custom
        // configuration must bring its own settings through prefixed system properties.
        if (config == null)
        {
            // set the defaults
            config = DEFAULT_CONFIG;
            result.put("ecf.generic.server.port", "3288");
            result.put("ecf.generic.server.hostname", "localhost");
        }

        // set the exported.configs value
        result.put(SERVICE_EXPORTED_CONFIGS, config);

        // Now we export the various sys props starting with the 'config' name
        for (Object k : props.keySet())
        {
            if (k instanceof String)
            {
                String key = (String) k;
                // Prefix match on the configuration name; with the default, a system property such
                // as "ecf.generic.server.port" is copied here and overwrites the "3288" put above,
                // because it is written later.
                if (key.startsWith(config))
                {
                    result.put(key, props.get(key));
                }
            }
        }
        return result;
    }

    @Deactivate
    public void stop()
    {
        LOGGER.info("Stopping Gateway Topology service");
        // stop mirrors start: it reports shutdown to the utils service first, then drops the
        // remote registration if one was made.
        getUtils().checkStopService(this);
        if (EXPORT_SERVICE && serviceRegistration != null)
        {
            serviceRegistration.unregister();
            LOGGER.info("Gateway Topology service unregistered");
        }
    }

    /**
     * Points the graph, both indexes, the sync-status map and the staging list at cache
     * collections named with gatewayID. The fields are replaced, not merged, so entries held in
     * the previous local structures are not copied over. The replicated branch still takes the
     * staging list from IL2Cache, so both cache references are needed in that mode.
     */
    protected void createSharedResources(String gatewayID)
    {
        IL2Cache l2Cache = getIL2Cache();
        Map<String, GatewayDevice> nodesMap;
        Map<Graph.EdgeKey<String>, GatewayLink> linkMap;
        if (USE_REPLICATED_MAP)
        {
            IL2HZCache l2hzCache = getIL2HZCache();
            nodesMap = l2hzCache.getReplicatedMap(DEVICES_MAP_NAME + gatewayID);
            linkMap = l2hzCache.getReplicatedMap(LINKS_MAP_NAME + gatewayID);
            idToAddress = l2hzCache.getReplicatedMap(ID_MAP_NAME + gatewayID);
            sensorIdMap = l2hzCache.getReplicatedMap(SENSORS_MAP_NAME + gatewayID);
            isTopologySyncMap = l2hzCache.getReplicatedMap(TOPOLOGY_SYNCSTATUS_NAME + gatewayID);
        }
        else
        {
            nodesMap = l2Cache.getMap(DEVICES_MAP_NAME + gatewayID);
            linkMap = l2Cache.getMap(LINKS_MAP_NAME + gatewayID);
            idToAddress = l2Cache.getMap(ID_MAP_NAME + gatewayID);
            sensorIdMap = l2Cache.getMap(SENSORS_MAP_NAME + gatewayID);
            isTopologySyncMap = l2Cache.getMap(TOPOLOGY_SYNCSTATUS_NAME + gatewayID);
        }

        stagingProtocolAddresses = l2Cache.getList(STAGING_PROTOCOL_ADDRESSES_NAME + gatewayID);
        // The new graph is built over the shared vertex and edge maps, together with a lock object
        // created fresh on every call to this method.
        graph = new Graph<>(nodesMap, linkMap, new ReentrantLock());
    }

    /**
     * Resets the four local structures to empty collections; the sync-status map is left alone
     * because local mode tracks sync with the isTopologySync flag.
     */
    protected void createLocalResources()
    {
        graph = new Graph<>();
        idToAddress = new HashMap<>();
        stagingProtocolAddresses = new ArrayList<>();
        sensorIdMap = new HashMap<>();
    }

    /**
     * Sets the gatewayInfo. This has to be done before any other operation on the topology in order to connect to the right structures.
     * 
     * @param gatewayInfo
     */
    public void setGatewayInfo(GatewayInfo gatewayInfo)
    {
        // Checks run in this order: id present, alternate id, protocol, id as a positive integer,
        // local data model. An id of "0" fails the positive check, while a non-numeric id such as
        // "gw1" makes Integer.parseInt throw NumberFormatException, itself an
        // IllegalArgumentException.
        if (gatewayInfo == null || isNullOrEmpty(gatewayInfo.getId()))
        {
            throw new IllegalArgumentException(CANNOT_SET_GATEWAY_INFO_NULL_OBJECT);
        }
        else if (gatewayInfo.getAlternateId() == null) 
        {
            throw new IllegalArgumentException(CANNOT_SET_GATEWAY_INFO_NULL_NETWORK_ADDRESS);
	    }
	    else if (gatewayInfo.getProtocol() == null) 
        {
            throw new IllegalArgumentException(CANNOT_SET_GATEWAY_INFO_NULL_PROTOCOL);
	    }
        else if (Integer.parseInt(gatewayInfo.getId()) <= 0) 
        {
		      throw new IllegalArgumentException(CANNOT_SET_GATEWAY_INFO_INVALID_NETWORK_ID);
	    }
        else if (isNullOrEmpty(gatewayInfo.getLocalDataModel()))
        {
            throw new IllegalArgumentException(CANNOT_SET_GATEWAY_INFO_INVALID_DATAMODEL);
        }
        else
        {
            // The info is stored before the shared structures are attached, so getGatewayId
            // already returns the new id while createSharedResources runs.
            this.gatewayInfo = gatewayInfo;
            if (USE_SHARED_TOPOLOGY)
            {
                LOGGER.debug("Creating shared topology data structures");
                createSharedResources(gatewayInfo.getId());
            }
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public GatewayInfo getGatewayInfo()
    {
        return gatewayInfo;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public String getGatewayId()
    {
        if (gatewayInfo == null)
        {
            // The empty string stands for no gateway yet; getStubID turns it into 0, and in shared
            // mode isTopologySynced uses it as the map key.
            return "";
        }

        return gatewayInfo.getId();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public boolean exists(String deviceAddress)
    {
        if (deviceAddress == null)
        {
            return false;
        }

        // Addresses here are device alternate ids, the keys of the graph vertices.
        return graph.contains(deviceAddress);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public boolean exists(String deviceAddress, String sensorAddress)
    {
        if (deviceAddress == null || sensorAddress == null)
        {
            return false;
        }

        if (graph.contains(deviceAddress))
        {
            // A device's sensors are keyed by sensor alternate id, so sensorAddress means the
            // sensor alternate id.
            Map<String, Sensor> sensorMap = graph.getVertex(deviceAddress).getSensors();
            if (sensorMap == null)
            {
                return false;
            }
            return sensorMap.containsKey(sensorAddress);
        }

        return false;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public boolean exists(String deviceAddress, String sensorAddress, String configAddress)
    {
        // Walks device, then sensor, then configuration map, and answers false at the first
        // missing level instead of throwing.
        if (deviceAddress == null || sensorAddress == null || configAddress == null)
        {
            return false;
        }

        if (graph.contains(deviceAddress))
        {
            Map<String, Sensor> sensorMap = graph.getVertex(deviceAddress).getSensors();
            if (sensorMap == null)
            {
                return false;
            }

            Sensor sensor = sensorMap.get(sensorAddress);
            if (sensor == null)
            {
                return false;
            }

            Map<String, Configuration> configMap = sensor.getConfigurations();
            if (configMap == null)
            {
                return false;
            }
            return configMap.containsKey(configAddress);
        }

        return false;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public GatewayDevice getCoordinator()
    {
        // The cached address is filled lazily; only shared mode tries to rebuild it, because
        // another instance may have added the coordinator to the shared graph.
        if (coordinatorAddress == null)
        {
            // If the topology is shared, use it to look for the coordinator
            if (USE_SHARED_TOPOLOGY)
            {
                LOGGER.info("Coordinator not yet initialized...looking into the shared topology");
                // The first device of type COORDINATOR in vertex order wins and its address is
                // cached for later calls.
                for (GatewayDevice dev : getDevices())
                {
                    if (dev.getDeviceType() == DeviceType.COORDINATOR)
                    {
                        LOGGER.info("Coordinator initialized to {}", dev.getAlternateId());
                        coordinatorAddress = dev.getAlternateId();
                        return dev;
                    }
                }
            }

            // Reached in local mode whenever addCoordinator has not run, or in shared mode when no
            // vertex has the coordinator type.
            LOGGER.warn("Coordinator is null");
            return null;
        }

        // Resolved through the graph on every call, so this returns null if the coordinator device
        // has since been removed.
        return getDevice(coordinatorAddress);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public List<GatewayDevice> getDevices()
    {
        return graph.getVertices();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public GatewayDevice getDevice(String deviceAddress)
    {
        if (deviceAddress == null)
        {
            return null;
        }

        return graph.getVertex(deviceAddress);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public GatewayDevice getDeviceBySensorId(String sensorId)
    {
        if (sensorId == null)
        {
            return null;
        }

        // The index gives the sensor, and the sensor's device alternate id gives the device; the
        // result is null if that device is no longer in the graph.
        if (sensorIdMap.containsKey(sensorId))
        {
            String deviceAddress = sensorIdMap.get(sensorId).getDeviceAlternateId();
            return getDevice(deviceAddress);
        }

        return null;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public GatewayDevice getDeviceById(String deviceId)
    {
        if (deviceId == null)
        {
            return null;
        }

        // Two-step lookup from id to alternate id to vertex; a stale index entry yields null
        // rather than an exception.
        if (idToAddress.containsKey(deviceId))
        {
            String deviceAddress = idToAddress.get(deviceId);
            return getDevice(deviceAddress);
        }

        return null;
    }

    public String getProtocolAddress(String deviceAddress)
    {
        if (deviceAddress == null)
        {
            return null;
        }

        // Returns null for unknown addresses instead of dereferencing a missing vertex.
        if (!exists(deviceAddress))
        {
            return null;
        }

        return getDevice(deviceAddress).getProtocolAddress();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public List<String> getDeviceAddresses()
    {
        // Projects each vertex to its alternate id; the order follows whatever graph.getVertices
        // returns.
        return graph.getVertices().stream().map(dev -> dev.getAlternateId()).collect(Collectors.toList());
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public GatewayDevice getParent(String deviceAddress)
    {
        if (deviceAddress == null)
        {
            return null;
        }

        if (graph.contains(deviceAddress))
        {
            // In-edges are the links where this device is the child; only the first one is used,
            // so with several parents the first link returned decides.
            List<GatewayLink> links = graph.getInEdges(graph.getVertex(deviceAddress));
            if (!isNullOrEmpty(links))
            {
                return graph.getVertex(links.get(0).getParentDeviceAlternateId());
            }
        }

        return null;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public List<GatewayDevice> getChildren(String deviceAddress)
    {
        List<GatewayDevice> children = new ArrayList<>();
        if (deviceAddress == null || !graph.contains(deviceAddress))
        {
            return children;
        }

        // Out-edges are the links where this device is the parent, and each link's child address
        // is resolved back to its vertex.
        List<GatewayLink> links = graph.getOutEdges(graph.getVertex(deviceAddress));
        if (links != null)
        {
            links.forEach(link -> children.add(graph.getVertex(link.getChildDeviceAlternateId())));
        }

        return children;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public GatewayLink getLink(String childAddress, String parentAddress)
    {
        if ((childAddress == null) && (parentAddress == null))
        {
            return null;
        }

        // Arguments go to the graph as child first, then parent, the same order removeLink uses.
        return graph.getEdge(childAddress, parentAddress);
    }

    /**
     * Method for adding a link to the Gateway Topology. This method checks if the nodes that represent the vertices of the link exist in the graph, if not it throws an exception.
     * 
     * @param link
     */
    public void addLink(GatewayLink link)
    {
        // The link's fields are checked first, then both endpoints must already be vertices, so a
        // link can never be added before its devices.
        if (!isValid(link))
        {
            throw new IllegalArgumentException(CANNOT_ADD_LINK_LINK_IS_NOT_VALID);
        }

        if (!graph.contains(link.getChildDeviceAlternateId()))
        {
            throw new IllegalArgumentException(CANNOT_ADD_LINK_NO_CHILD_DEVICE_FOUND_WITH_DEVICE_ADDRESS + link.getChildDeviceAlternateId());
        }

        if (!graph.contains(link.getParentDeviceAlternateId()))
        {
            throw new IllegalArgumentException(CANNOT_ADD_LINK_NO_PARENT_DEVICE_FOUND_WITH_DEVICE_ADDRESS + link.getParentDeviceAlternateId());
        }

        graph.addEdge(link);
    }

    /**
     * Returns the removed link, or null when either endpoint is unknown, no link joins them, or
     * the graph refuses the removal.
     */
    public GatewayLink removeLink(String childAddress, String parentAddress)
    {
        GatewayLink link = null;
        if (graph.contains(childAddress) && graph.contains(parentAddress))
        {
            link = graph.getEdge(childAddress, parentAddress);
            if (link != null)
            {
                if (!graph.removeEdge(link))
                {
                    LOGGER.warn("Cannot remove link between {} and {} from the graph", childAddress, parentAddress);
                    return null;
                }
            }
            else
            {
                LOGGER.debug("No link to remove between {} and {}", childAddress, parentAddress);
            }
        }
        return link;
    }

    /**
     * Adds a device to the topology
     *
     * @param device
     */
    public void addDevice(GatewayDevice device)
    {
        // Validates the device, then stores it as a vertex and indexes its id and its sensors'
        // ids, and finally takes its address out of the staging list.
        if (!isValid(device))
        {
            throw new IllegalArgumentException(CANNOT_ADD_DEVICE_DEVICE_IS_NOT_VALID);
        }

        InternalStatus internalStatus = device.getInternalStatus();
        String devAltId = device.getAlternateId();
        String devId = device.getId();

        // UNCONFIRMED devices skip the id checks, which lets a device enter the topology before
        // the Core has given it an id.
        if (internalStatus == InternalStatus.UNCONFIRMED)
        {
            LOGGER.debug("Adding device {} with internal status UNCONFIRMED", devAltId);
        }
        else if (isNullOrEmpty(devId) || ! getCredentialUtils().isConnectedToSpringCore() && Integer.parseInt(devId) <=0)
        {
            // Because && binds tighter than ||, the positive-integer test only runs when
            // isConnectedToSpringCore returns false: an id "abc" is accepted when it returns true,
            // while when it returns false parseInt throws NumberFormatException, and "0" is
            // rejected.
            throw new IllegalArgumentException(CANNOT_ADD_DEVICE_DEVICE_ID_IS_NOT_VALID);
        }

        // Rejects a confirmed device at a new address whose id is already indexed; re-adding the
        // same address with the same id passes and replaces the vertex. Example: A with id 7
        // exists, so adding B with id 7 fails, while adding A again succeeds.
        if (!graph.contains(devAltId) && internalStatus != InternalStatus.UNCONFIRMED && idToAddress.containsKey(devId))
        {
            throw new IllegalArgumentException(CANNOT_ADD_DEVICE_DEVICE_DEVICE_ID_ALREADY_EXISTS + ": " + devId);
        }

        // putVertex is keyed by alternate id, so an existing device at that address is replaced by
        // the new object.
        graph.putVertex(device);
        if (devId != null)
        {
            idToAddress.put(devId, devAltId);
        }

        Map<String, Sensor> devSensors = device.getSensors();
        if (!isNullOrEmpty(devSensors))
        {
            for (Sensor sensor : devSensors.values())
            {
                if (sensor != null)
                {
                    // Sensors are indexed by id, so getSensorById and getDeviceBySensorId work for
                    // sensors that arrive embedded in a device.
                    sensorIdMap.put(sensor.getId(), sensor);
                }
            }
        }

        // A device whose alternate id was handed out by buildProtocolAddress consumes that staging
        // entry.
        if (stagingProtocolAddresses.contains(devAltId))
        {
            stagingProtocolAddresses.remove(devAltId);
        }
    }

    public void addCoordinator(GatewayDevice coordinator)
    {
        String coordAlternateId = coordinator.getAlternateId();

        // A device of any other type is only logged and ignored; nothing is added.
        if (coordinator.getDeviceType() != DeviceType.COORDINATOR)
        {
            LOGGER.warn("Trying to add as a coordinator a node of different type (address, type): ({}, {})", coordAlternateId, coordinator.getDeviceType().name());
            return;
        }

        // the coordinator has been already inserted
        if (coordinatorAddress != null)
        {
            if (coordinatorAddress.equals(coordAlternateId))
            {
                LOGGER.info("Updating coordinator: {}", coordinatorAddress);
            }
            else
            {
                LOGGER.info("Changing previously inserted coordinator, from {} to {}", coordinatorAddress, coordAlternateId);
            }
        }
        // The address is recorded before addDevice runs, and the coordinator then goes through the
        // same validation as every other device.
        coordinatorAddress = coordAlternateId;
        addDevice(coordinator);
    }

    public GatewayDevice removeDevice(String deviceAddress)
    {
        // Removes the vertex and then clears the device's id and its sensors' ids from the side
        // indexes; unknown addresses return null without changes.
        GatewayDevice toRemove = graph.getVertex(deviceAddress);
        if (toRemove != null)
        {
            graph.removeVertex(toRemove);
            if (toRemove.getId() != null)
            {
                idToAddress.remove(toRemove.getId());
            }
            Map<String, Sensor> devSensors = toRemove.getSensors();
            if (devSensors != null)
            {
                for (Sensor sensor : devSensors.values())
                {
                    if (sensor != null && sensor.getId() != null)
                    {
                        sensorIdMap.remove(sensor.getId());
                    }
                }
            }
        }
        return toRemove;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public List<Sensor> getSensors(String deviceAddress)
    {
        // A new list is returned on every call, so adding to or removing from it does not change
        // the device's sensor map.
        List<Sensor> sensors = new ArrayList<>();
        if (deviceAddress == null || !graph.contains(deviceAddress))
        {
            return sensors;
        }
        Map<String, Sensor> sensorMap = graph.getVertex(deviceAddress).getSensors();
        if (isNullOrEmpty(sensorMap))
        {
            return sensors;
        }

        sensors.addAll(sensorMap.values());
        return sensors;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public Sensor getSensor(String deviceAddress, String sensorAddress)
    {
        if (deviceAddress == null || sensorAddress == null)
        {
            return null;
        }

        if (graph.contains(deviceAddress))
        {
            Map<String, Sensor> sensorMap = graph.getVertex(deviceAddress).getSensors();
            // Empty and missing sensor maps both give null, the same as an unknown sensor address.
            if (isNullOrEmpty(sensorMap))
            {
                return null;
            }
            return sensorMap.get(sensorAddress);
        }

        return null;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public Sensor getSensorById(String sensorId)
    {
        if (sensorId == null)
        {
            return null;
        }

        // Direct index lookup, filled by addDevice, addSensor and doSync through addDevice.
        return sensorIdMap.get(sensorId);
    }

    public void addSensor(GatewaySensor sensor)
    {
        // Same id rule as addDevice: UNCONFIRMED sensors skip the id check, and confirmed ones
        // need a non-empty id that must also be a positive integer when isConnectedToSpringCore
        // returns false.
        if (!isValid(sensor))
        {
            throw new IllegalArgumentException(CANNOT_ADD_SENSOR_SENSOR_IS_NOT_VALID);
        }

        if (sensor.getInternalStatus() == InternalStatus.UNCONFIRMED)
        {
            LOGGER.debug("Adding sensor {} with internal status UNCONFIRMED to device {}", sensor.getAlternateId(), sensor.getDeviceAlternateId());
        }
        else if (isNullOrEmpty(sensor.getId()) || ! getCredentialUtils().isConnectedToSpringCore() && Integer.parseInt(sensor.getId()) <= 0)
        {
            throw new IllegalArgumentException(CANNOT_ADD_SENSOR_SENSOR_ID_IS_NOT_VALID);
        }

        // The owning device is found through the sensor's device alternate id; if it is not in the
        // graph, the exception at the end is thrown.
        GatewayDevice device = graph.getVertex(sensor.getDeviceAlternateId());
        if (device != null)
        {
            Map<String, Sensor> sensorMap = device.getSensors();
            if (sensorMap == null)
            {
                // A device without a sensor map gets a new one, which is attached through
                // setSensors below.
                sensorMap = new HashMap<>();
            }

            sensorMap.put(sensor.getAlternateId(), sensor);
            device.setSensors(sensorMap);
            // The device is written back after its sensor map changes, as the other mutators here
            // also do, so the stored vertex carries the update.
            graph.putVertex(device);
            if (sensor.getId() != null)
            {
                sensorIdMap.put(sensor.getId(), sensor);
            }

            return;
        }

        throw new IllegalArgumentException(CANNOT_ADD_SENSOR_NO_DEVICE_EXISTS_WITH_ADDRESS + sensor.getDeviceAlternateId());
    }

    /**
     * Removes the sensor from its device's map and from the id index, then writes the device back;
     * the result is null when the device or the sensor is missing.
     */
    public Sensor removeSensor(String deviceAddress, String sensorAddress)
    {
        Sensor removed = null;
        GatewayDevice dev = graph.getVertex(deviceAddress);
        if (dev != null)
        {
            Map<String, Sensor> sensorMap = dev.getSensors();
            if (sensorMap != null)
            {
                removed = sensorMap.remove(sensorAddress);
                if (removed != null)
                {
                    sensorIdMap.remove(removed.getId());
                    dev.setSensors(sensorMap);
                    graph.putVertex(dev);
                }
            }
        }

        return removed;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public List<Configuration> getConfigurations(String deviceAddress, String sensorAddress)
    {
        List<Configuration> configs = new ArrayList<>();
        // Any null argument, unknown device or unknown sensor gives an empty list rather than
        // null.
        if (deviceAddress != null && sensorAddress != null && graph.contains(deviceAddress))
        {
            Map<String, Sensor> sensorMap = graph.getVertex(deviceAddress).getSensors();
            if (sensorMap != null && sensorMap.containsKey(sensorAddress))
            {
                Map<String, Configuration> configsMap = sensorMap.get(sensorAddress).getConfigurations();
                if (!isNullOrEmpty(configsMap))
                {
                    configs.addAll(configsMap.values());
                }
            }
        }

        return configs;
    }

    @Deprecated
    public Configuration getConfiguration(String deviceAddress, String sensorAddress, String configAddress)
    {
        // Walks device, sensor and configuration map in turn, returning null at the first missing
        // level.
        if (deviceAddress == null || sensorAddress == null || configAddress == null)
        {
            return null;
        }

        if (graph.contains(deviceAddress))
        {
            Map<String, Sensor> sensorMap = graph.getVertex(deviceAddress).getSensors();
            if (sensorMap == null || !sensorMap.containsKey(sensorAddress))
            {
                return null;
            }

            Map<String, Configuration> configsMap = sensorMap.get(sensorAddress).getConfigurations();
            if (!isNullOrEmpty(configsMap))
            {
                return configsMap.get(configAddress);
            }
        }
        return null;
    }

    @Deprecated
    public void addConfiguration(Configuration configuration, String deviceAddress)
    {
        // The configuration must name its sensor alternate id and its own alternate id; the device
        // address comes from the caller, not from the configuration.
        if (!isValid(configuration))
        {
            throw new IllegalArgumentException(CANNOT_ADD_CONFIGURATION_CONFIGURATION_IS_NOT_VALID);
        }

        if (deviceAddress == null)
        {
            throw new IllegalArgumentException(CANNOT_ADD_CONFIGURATION_DEVICE_ADDRESS_IS_NULL);
        }

        GatewayDevice dev = graph.getVertex(deviceAddress);
        if (dev != null)
        {
            Map<String, Sensor> sensorMap = dev.getSensors();
            if (sensorMap != null && sensorMap.containsKey(configuration.getSensorAlternateId()))
            {
                Map<String, Configuration> configsMap = sensorMap.get(configuration.getSensorAlternateId()).getConfigurations();
                if (configsMap == null)
                {
                    configsMap = new HashMap<>();
                    // A sensor without configurations gets a fresh map attached before the put
                    // below.
                    sensorMap.get(configuration.getSensorAlternateId()).setConfigurations(configsMap);
                }
                configsMap.put(configuration.getAlternateId(), configuration);
                // Writes the device back so the graph holds the sensor's updated configuration
                // map.
                graph.putVertex(dev);
            }
            else
            {
                throw new IllegalArgumentException(CANNOT_ADD_CONFIGURATION_NO_SENSOR_EXISTS_IN_DEVICE + deviceAddress + " with address " + configuration.getSensorAlternateId());
            }
        }
        else
        {
            throw new IllegalArgumentException(CANNOT_ADD_CONFIGURATION_NO_DEVICE_EXISTS_WITH_ADDRESS + deviceAddress);
        }
    }

    @Deprecated
    public Configuration removeConfiguration(String deviceAddress, String sensorAddress, String configAddress)
    {
        // Returns the removed configuration, or null when the device, sensor or configuration map
        // is missing.
        GatewayDevice dev = graph.getVertex(deviceAddress);
        if (dev != null)
        {
            Map<String, Sensor> sensorMap = dev.getSensors();
            if (sensorMap != null && sensorMap.containsKey(sensorAddress))
            {
                Map<String, Configuration> configs = sensorMap.get(sensorAddress).getConfigurations();
                if (configs != null)
                {
                    return configs.remove(configAddress);
                }
            }
        }

        return null;
    }

    public boolean isValid(GatewayDevice device)
    {
        // Only these fields are required; the id is checked separately in addDevice depending on
        // internal status.
        return device != null && device.getAlternateId() != null && device.getProtocolAddress() != null && device.getDeviceType() != null;
    }

    public boolean isValid(GatewaySensor sensor)
    {
        // A sensor needs its own alternate id and its device's alternate id, the key addSensor
        // uses to find the owning vertex.
        return sensor != null && sensor.getAlternateId() != null && sensor.getDeviceAlternateId() != null;
    }

    @Deprecated
    public boolean isValid(Configuration config)
    {
        return config != null && config.getSensorAlternateId() != null && config.getAlternateId() != null;
    }

    public boolean isValid(GatewayLink link)
    {
        // Both endpoint addresses are required; addLink then checks that both are vertices.
        return link != null && link.getChildDeviceAlternateId() != null && link.getParentDeviceAlternateId() != null;
    }

    /**
     * Generates a random protocol address and keeps it among the staging ones until a device with it is added
     */
    public String buildProtocolAddress()
    {
        // Random UUID string; it stays in the staging list until addDevice adds a device with this
        // alternate id.
        String protocolAddress = UUID.randomUUID().toString();
        if (!stagingProtocolAddresses.contains(protocolAddress))
        {
            stagingProtocolAddresses.add(protocolAddress);
        }

        return protocolAddress;
    }

    /**
     * Aligns the topology with the Core, holding the shared lock when the topology is shared
     */
    public void syncTopology()
    {

        // Shared mode serializes sync across instances with a cache lock named after the gateway;
        // local mode relies only on doSync being synchronized on this instance.
        if (USE_SHARED_TOPOLOGY)
        {
            Lock lock = null;
            try
            {
            	lock = getIL2Cache().getLock(TOPOLOGY_MAP_LOCK + getGatewayId());
                lock.lock();
                doSync();
            }
            catch (Exception e)
            {
                // Errors, including failure to get the lock, are logged and not rethrown, so
                // callers see no exception.
                LOGGER.error("Error while writing to shared Topology L2Cache on Gateway {}, due to: ", getGatewayId(), e.getMessage(), e);
            }
            finally
            {
            	// The lock is null when getLock threw, and then there is nothing to release.
            	if (lock != null)
            	{
            		lock.unlock();
            	}
            }
        }
        else
        {
            doSync();
        }
    }
    
    /**
     * Loads the whole topology from the Core once. When the topology is already marked as
     * synchronized it returns at once; otherwise devices and sensors are fetched, sensors are
     * grouped by device alternate id, and each device is added with its sensors attached.
     */
    synchronized private void doSync()
    {
        // The gateway id as an integer, 0 while no gateway info is set; it selects the gateway in
        // the control-plane calls.
        final int stubID = getStubID();
        if (isTopologySynced())
        {
            LOGGER.info("Topology for Gateway {} already synchronized with Core: total number of devices is {}", stubID, getDevices().size());
            return;
        }
        LOGGER.info("Start topology alignment with Core for Gateway {}, retrieval of entity custom properties set to {}", stubID, attachProperties);
        IControlPlane apis = getControlPlaneService();
        try
        {
            LOGGER.debug("Starting to retrieve devices");
            // The lambda fetches one page starting at the given offset; getPagedInfo receives the
            // page size, the retry count and the retry interval in milliseconds.
            List<Device> phNodes = getPagedInfo(numElementsForPaginatedApi, (offset) -> apis.getDevices(stubID, offset, numElementsForPaginatedApi, attachProperties), gatewaySyncRetryTimes,
                    gatewaySyncRetryInterval, LOGGER);
            LOGGER.info("Device list retrieved: {} entries", phNodes.size());

            LOGGER.debug("Starting to retrieve sensors");
            List<Sensor> logNodes = getPagedInfo(numElementsForPaginatedApi, (offset) -> apis.getSensors(stubID, offset, numElementsForPaginatedApi, attachProperties), gatewaySyncRetryTimes,
                    gatewaySyncRetryInterval, LOGGER);
            LOGGER.info("Sensor list retrieved: {} entries", logNodes.size());

            // Grouping first lets each device take its sensors with one map lookup instead of a
            // scan of the full sensor list.
            Map<String, List<Sensor>> logNodesMap = buildLogNodeMap(logNodes);
            LOGGER.info("Map for device-sensor associations created: {} entries", logNodesMap.size());

            LOGGER.debug("Start to add sensors to devices and add devices to topology");
            for (Device phNode : phNodes)
            {
                GatewayDevice device = new GatewayDevice(phNode);
                // Marked CONFIRMED, so addDevice applies the id checks to every synced device.
                device.setInternalStatus(InternalStatus.CONFIRMED);
                if (device.getSensors() == null)
                {
                    device.setSensors(new HashMap<>());
                }

                List<Sensor> sensorList = logNodesMap.get(phNode.getAlternateId());
                if (!isNullOrEmpty(sensorList))
                {
                    for (Sensor sensor : sensorList)
                    {
                        GatewaySensor gSensor = new GatewaySensor(sensor);
                        gSensor.setInternalStatus(InternalStatus.CONFIRMED);
                        // Sensors are keyed by alternate id, the same key getSensor and exists
                        // use.
                        device.getSensors().put(sensor.getAlternateId(), gSensor);
                    }
                }

                try
                {
                    this.addDevice(device);
                }
                catch (IllegalArgumentException e)
                {
                    // An invalid device is logged and skipped so the others still get added.
                    LOGGER.error("Failed to add device {} due to {}. Skipping it", device.getAlternateId(), e.getMessage(), e);
                }
            }

            LOGGER.debug("Sensors added to devices");
            // The topology is marked as synchronized only when retrieval completed, so later
            // calls try again after a failure.
            setTopologySync();
        }
        catch (Exception e)
        {
            // A failure in either retrieval happens before any device is added, so the topology
            // stays as it was and the sync mark is not set; a later call retries the full
            // alignment.
            LOGGER.error("Cannot retrieve syncing info from Core due to {}", e.getMessage(), e);
        }
        finally
        {
            LOGGER.info("Topology alignment ended for Gateway {}: total number of devices is {}", stubID, getDevices().size());
        }
    }
    
    public boolean isTopologySynced()
    {
        if (USE_SHARED_TOPOLOGY)
        {
            String gwId = getGatewayId();
            // The containsKey check comes first because unboxing the null result for a missing key
            // would throw.
            return isTopologySyncMap.containsKey(gwId) && isTopologySyncMap.get(gwId);
        }
        return isTopologySync.get();
    }

    private void setTopologySync()
    {
        if (USE_SHARED_TOPOLOGY)
        {
            // Shared mode records the status per gateway id in the shared map, so other instances
            // on the same gateway see it.
            isTopologySyncMap.put(getGatewayId(), true);
        }
        else
        {
            isTopologySync.set(true);
        }
    }

    private int getStubID()
    {
        String gwId = getGatewayId();
        // After setGatewayInfo the id is a positive integer; before it, the empty id maps to 0.
        return isNullOrEmpty(gwId) ? 0 : Integer.parseInt(gwId);
    }

    /**
     * Groups sensors by device alternate id. Sensors with a null or empty device address are only
     * logged, and duplicate ids are logged but kept. Example: s1 (device A, id 1), s2 (device A,
     * id 1), s3 (device "", id 2) give {A: [s1, s2]}, with a duplicate warning for id 1 and a
     * missing-address warning for s3.
     */
    private Map<String, List<Sensor>> buildLogNodeMap(List<Sensor> logNodes)
    {
        Map<String, List<Sensor>> logNodeMap = new HashMap<>();
        Set<String> sensorIdSet = new HashSet<>();
        for (Sensor logNode : logNodes)
        {
            String key = logNode.getDeviceAlternateId();
            if (!isNullOrEmpty(key))
            {
                if(!logNodeMap.containsKey(key))
                {
                    logNodeMap.put(key, new ArrayList<>());
                }
                
                logNodeMap.get(key).add(logNode);
                
                if (!sensorIdSet.contains(logNode.getId()))
                {
                    sensorIdSet.add(logNode.getId());
                }
                else
                {
                    LOGGER.warn("Duplicated entry found: id is {}, full sensor is {}", logNode.getId(), logNode);
                }
            }
            else
            {
                LOGGER.warn("Null or empty device alternateId in sensor with alternateId {}, id {}: full sensor is {}", logNode.getAlternateId(), logNode.getId(), logNode);
            }
        }
        return logNodeMap;
    }

    public String getHelp()
    {
        // Help text for the console command below.
        return "\ttestTopology <deviceAddress> <number_of_gets> - " + "Executes number_of_gets GET operations for the specified device address," + "\t\tprinting out the overall elapsed time\r\n";
    }

    public void _testTopology(CommandInterpreter commandInterpreter)
    {
        String deviceAddress = commandInterpreter.nextArgument();
        // The second argument defaults to 1000 gets; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        int nGet = Integer.parseInt(Optional.ofNullable(commandInterpreter.nextArgument()).orElse("1000"));

        GatewayDevice device = getDevice(deviceAddress);
        if (device == null)
        {
            LOGGER.info("Device with address {} doesn not exist", deviceAddress);
            return;
        }

        // Wall-clock time around repeated lookups of the same address, reported in milliseconds.
        long start = System.currentTimeMillis();
        for (int i = 0; i < nGet; i++)
        {
            getDevice(deviceAddress);
        }

        long end = System.currentTimeMillis();

        LOGGER.info("{} GETs for deviceAddress {} took {} ms", nGet, deviceAddress, (end - start));
    }

    /*
     * ****************** SERVICE REFERENCES **********************
     */

    @Reference(service = IL2HZCache.class, cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    void setHZCache(IL2HZCache hzCache)
    {
        // The HZ cache reference is optional and dynamic; getIL2HZCache is used only when
        // replicated maps are enabled, in createSharedResources.
        setRef(LOGGER, hzlc, hzCache, IL2HZCache.class, getClass());
    }

    void unsetHZCache(IL2HZCache hzCache)
    {
        removeRef(LOGGER, hzlc, hzCache, IL2HZCache.class, getClass());
    }

    static IL2HZCache getIL2HZCache()
    {
        return get(LOGGER, hzlc, true);
    }

    /**
     * Optional and dynamic; in shared mode this cache supplies the maps, the staging list and the
     * sync lock.
     */
    @Reference(service = IL2Cache.class, cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    void setCache(IL2Cache cache)
    {
        setRef(LOGGER, l2c, cache, IL2Cache.class, getClass());
    }

    void unsetCache(IL2Cache cache)
    {
        removeRef(LOGGER, l2c, cache, IL2Cache.class, getClass());
    }

    static IL2Cache getIL2Cache()
    {
        return get(LOGGER, l2c, true);
    }

    /**
     * At least one utils service is required; start and stop call it to report service start and
     * stop.
     */
    @Reference(service = IUtils.class, cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setUtils(IUtils utilsService)
    {
        setRef(LOGGER, utils, utilsService, IUtils.class, getClass());
    }

    void unsetUtils(IUtils utilsService)
    {
        removeRef(LOGGER, utils, utilsService, IUtils.class, getClass());
    }

    public static IUtils getUtils()
    {
        return get(LOGGER, utils, true);
    }

    /**
     * Bound like the other mandatory references, but no method in this class reads it.
     */
    @Reference(service = IResourceHandler.class, cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setResourceHandler(IResourceHandler resourceHandler)
    {
        setRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, getClass());
    }

    void unsetResourceHandler(IResourceHandler resourceHandler)
    {
        removeRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, getClass());
    }

    static IResourceHandler getResourceHandler()
    {
        return get(LOGGER, resHandler, true);
    }

    /**
     * The unbind method is named explicitly because removeCredentialUtils does not follow the
     * unset naming used by the other references.
     */
    @Reference(service = ICredentialUtils.class, cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
    void setCredentialUtils(ICredentialUtils credentialUtilsService)
    {
        setRef(LOGGER, credentialUtils, credentialUtilsService, ICredentialUtils.class, getClass());
    }

    void removeCredentialUtils(ICredentialUtils credentialUtilsService)
    {
        removeRef(LOGGER, credentialUtils, credentialUtilsService, ICredentialUtils.class, getClass());
    }

    public static ICredentialUtils getCredentialUtils()
    {
        return get(LOGGER, credentialUtils, true);
    }

    /**
     * Public static holder, so other code can read or change the bound control plane directly;
     * doSync reads it through getControlPlaneService.
     */
    public final static AtomicReference<IControlPlane> controlPlane = new AtomicReference<>();
    @Reference(service = IControlPlane.class, cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setControlPlaneService(IControlPlane controlPlaneService)
    {
        setRef(LOGGER, controlPlane, controlPlaneService, IControlPlane.class, getClass());
    }

    void unsetControlPlaneService(IControlPlane controlPlaneService)
    {
        removeRef(LOGGER, controlPlane, controlPlaneService, IControlPlane.class, getClass());
    }

    public static IControlPlane getControlPlaneService()
    {
        return get(LOGGER, controlPlane, true);
    }
}
