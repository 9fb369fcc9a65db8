/*
 * Exposes gateway device, sensor, configuration, property, link, position and removal operations
 * as an OSGi component, each in a blocking form and a CompletableFuture form. Each operation
 * checks its input against the topology service and builds a typed WSNResponse from
 * WSNResponse.getWSNResponse. It fills that response with a device, sensors, links or coordinates
 * and hands it to the response manager through process or processAsync. Property, configuration
 * and reset operations build no response themselves: they assemble a temporary Device or Sensor
 * and route it through addDevice or createSensors. Collaborating services sit in static
 * AtomicReferences bound and unbound by Declarative Services.
 */
package com.sap.iotservices.gateway.devicemanager.impl;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPositionReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerAsync;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerAsyncInternal;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerInternal;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.properties.IGatewayProperties;
import com.sap.iotservices.gateway.response.manager.IResponseManager;
import com.sap.iotservices.gateway.response.manager.beans.ResponseInfo;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.topology.beans.GatewaySensor;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the Device Manager Public APIs
 *
 */
@Component(
        immediate = true,
        service = { IDeviceManager.class, IDeviceManagerAsync.class, IDeviceManagerInternal.class, IDeviceManagerAsyncInternal.class })

public class DeviceManagerService
        implements IDeviceManager, IDeviceManagerAsync, IDeviceManagerInternal, IDeviceManagerAsyncInternal, IPlat1Service {

    /**
     * Internal constants
     */
    private static final String EMPTY_STRING = "";  // empty string to reset properties
    // Prefix for errors logged when the response manager's blocking process call fails with
    // InterruptedException or ExecutionException; the caller then gets a DeviceOperationException
    // wrapping that cause.
    private static final String PROCESSING_RESPONSE_ERROR = "Error while processing response: ";
    // Values for the async flag of the private do* helpers: with RUN_SYNC they block in process
    // and return null, with RUN_ASYNC they return the future from processAsync.
    private static final boolean RUN_SYNC  = false;
    private static final boolean RUN_ASYNC = true;
    // Used when a required argument is null; NULL_INPUT_PARAMETER is followed by the parameter
    // name, giving for example "Null input:  sensorAddress" in the configuration checks.
    private static final String GENERIC_NULL_INPUT_MESSAGE = "Null input";
    private static final String NULL_INPUT_PARAMETER = "Null input: ";

    // Both messages end with the physical address; sensor messages then append the device, e.g.
    // sensor s1 in device d1 gives "... physical address s1 within device d1".
    private static final String DEVICE_NOT_FOUND_MESSAGE = "Device not found in topology: physical address ";
    private static final String SENSOR_NOT_FOUND_MESSAGE = "Sensor not found in topology: physical address ";

    /**
     * Logger for this class
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceManagerService.class);


    // Devices

    @Override
    public void addDevice(Device device) throws DeviceOperationException {
        // Defaults syncCore to true, so a newly created device's response is flagged for core
        // synchronization.
        this.addDevice(device, true);
    }

    // Creates the device when its alternate id is unknown to the topology; otherwise sends an
    // update only if UpdateUtils.checkUpdated reports a change, and sends nothing for an
    // up-to-date device. syncCore is set only on the creation branch; the update branch never
    // calls setSyncCore.
    @Override
    public void addDevice(Device device, boolean syncCore) throws DeviceOperationException {
        // A null device fails with IllegalArgumentException before the try block, so it is not
        // wrapped in DeviceOperationException; the async variant reports the same case as
        // DeviceOperationException.
        if (device == null){
            throw new IllegalArgumentException("Cannot add a null device");
        }
        try {
            if (!getTopologyService().exists(device.getAlternateId())){
                LOGGER.info("Starting creation of device " + device.getAlternateId());
                // New devices are converted by AddUtils into a GatewayDevice before being placed
                // in the response.
                GatewayDevice toAdd = AddUtils.getDeviceToAdd(device);
                AcsiPhysNodeRsp response = createDeviceResponse(toAdd);
                // createDeviceResponse yields null when no PHYSNODE_CONFIG response can be
                // obtained; the DeviceOperationException thrown here is caught by the handler
                // below and wrapped a second time.
                if (response == null){
                    LOGGER.error("Cannot create device response");
                    throw new DeviceOperationException("Cannot create device response");
                }
                response.setSyncCore(syncCore);
                // Blocks until the response manager has finished processing the request.
                getResponseManager().process(response);
            } else {
                if (UpdateUtils.checkUpdated(device)){
                    LOGGER.info("Starting update of device " + device.getAlternateId());
                    // Updates send the caller's Device object as given, without the AddUtils
                    // conversion used for creation.
                    AcsiPhysNodeRsp response = createDeviceResponse(device);
                    getResponseManager().process(response);
                } else {
                    LOGGER.debug("Update of device " + device.getAlternateId() + " not performed, device is up-to-date");
                }
            }
        } catch (Exception e) {
            // Any failure inside the try, including InterruptedException or ExecutionException
            // from process and errors from the topology lookup, is logged with its stack trace and
            // rethrown as DeviceOperationException.
            LOGGER.error("Exception raised during device creation/update: " + e.getMessage(), e);
            throw new DeviceOperationException(e);
        }
    }

    @Override
    public CompletableFuture<ResponseInfo> addDeviceAsync(Device device) throws DeviceOperationException{
        return this.addDeviceAsync(device, true);
    }

    // Makes the same create, update or skip decision as addDevice, but returns the future from
    // processAsync. The result is null when the device already exists and is up-to-date, because
    // no request is sent; callers must test for null before chaining on the future.
    @Override
    public CompletableFuture<ResponseInfo> addDeviceAsync(Device device, boolean syncCore) throws DeviceOperationException{
        if (device == null){
            throw new DeviceOperationException("Cannot add a null device");
        }
        try {
            if (!getTopologyService().exists(device.getAlternateId())){
                LOGGER.info("Starting creation of device " + device.getAlternateId());
                GatewayDevice toAdd = AddUtils.getDeviceToAdd(device);
                AcsiPhysNodeRsp response = createDeviceResponse(toAdd);
                if (response == null){
                    LOGGER.error("Cannot create device response");
                    throw new DeviceOperationException("Cannot create device response");
                }
                response.setSyncCore(syncCore);
                return getResponseManager().processAsync(response);
            } else {
                if (UpdateUtils.checkUpdated(device)){
                    LOGGER.debug("Starting update of device " + device.getAlternateId());
                    AcsiPhysNodeRsp response = createDeviceResponse(device);
                    return getResponseManager().processAsync(response);
                } else {
                    LOGGER.debug("Update of device " + device.getAlternateId() + " not performed, device is up-to-date");
                }
            }
        } catch (RuntimeException e) {
            // Only RuntimeException and its subclasses are caught and wrapped here, unlike the
            // catch of Exception in the blocking addDevice.
            LOGGER.error("Exception raised during device creation/update: " + e.getMessage(), e);
            throw new DeviceOperationException(e);
        }
        return null;
    }


    // Adds each device in list order. A DeviceOperationException for one device is logged and the
    // loop continues, so the method returns normally even when some devices fail. A null element
    // makes addDevice throw IllegalArgumentException, which this catch does not handle, so it
    // stops the loop and propagates; a null list fails with NullPointerException.
    @Override
    public void addDevices(List<Device> devices) throws DeviceOperationException {
        devices.forEach(dev -> {
            try {
                this.addDevice(dev);
            } catch (DeviceOperationException e) {
                LOGGER.error("Exception raised during device creation: " + e.getMessage(), e);
            }
        });
    }

    // Starts one async add per device and discards the returned futures, so completion and
    // processing failures are not observed here; only errors raised while building each request
    // are logged. A null element is reported by addDeviceAsync as DeviceOperationException and
    // therefore only logged.
    @Override
    public void addDevicesAsync(List<Device> devices) throws DeviceOperationException{
        devices.forEach(dev -> {
            try {
                this.addDeviceAsync(dev);
            } catch (DeviceOperationException e) {
                LOGGER.error("Exception raised during device creation: " + e.getMessage(), e);
            }
        });
    }

    // Builds a PHYSNODE_CONFIG response for the device with dbCommitAsap and toBeVisited both
    // false, the same flags the other response builders here set. Returns null when getWSNResponse
    // yields nothing, leaving the error to the caller.
    private AcsiPhysNodeRsp createDeviceResponse(Device device){
        AcsiPhysNodeRsp response = (AcsiPhysNodeRsp) WSNResponse.getWSNResponse(WSNRequestType.PHYSNODE_CONFIG);
        if (response == null){
            return null;
        }
        response.setDbCommitAsap(false);
        response.setToBeVisited(false);
        response.setDevice(device);
        return response;
    }


    // Sensors

    @Override
    public void addSensor(Sensor sensor) throws DeviceOperationException {
        // Single-sensor wrappers put the sensor into a one-element list so it goes through the
        // same checks in createSensors; the target device address is read from that sensor.
        this.addSensor(sensor, true);
    }

    @Override
    public void addSensor(Sensor sensor, boolean syncCore) throws DeviceOperationException {
        this.doAddSensors(Arrays.asList(sensor), RUN_SYNC, syncCore);
    }

    @Override
    public CompletableFuture<ResponseInfo> addSensorAsync(Sensor sensor) throws DeviceOperationException {
        // Without an explicit syncCore the two-argument doAddSensors supplies true.
        return this.doAddSensors(Arrays.asList(sensor), RUN_ASYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addSensorAsync(Sensor sensor, boolean syncCore)
            throws DeviceOperationException {
        return this.doAddSensors(Arrays.asList(sensor), RUN_ASYNC, syncCore);
    }

    @Override
    public void addSensors(List<Sensor> sensors) throws DeviceOperationException {
        // Every sensor in the list must name the same device as the first one, otherwise
        // createSensors rejects the whole batch and nothing is sent.
        this.doAddSensors(sensors, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addSensorsAsync(List<Sensor> sensors) throws DeviceOperationException {
        return this.doAddSensors(sensors, RUN_ASYNC);
    }


    // Configuration

    @Override
    public void addConfiguration(String deviceAddress, Configuration configuration)
            throws DeviceOperationException {
        // The sensor address is read from the configuration itself, so the later check that each
        // configuration names this sensor passes for this single item; a null configuration fails
        // here with NullPointerException.
        String sensorAddress = configuration.getSensorAlternateId();
        this.doAddConfigurations(deviceAddress, sensorAddress, Arrays.asList(configuration), RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addConfigurationAsync(String deviceAddress, Configuration configuration)
            throws DeviceOperationException {
        String sensorAddress = configuration.getSensorAlternateId();
        return this.doAddConfigurations(deviceAddress, sensorAddress, Arrays.asList(configuration), RUN_ASYNC);
    }

    @Override
    public void addConfigurations(String deviceAddress, String sensorAddress,
            List<Configuration> configurations) throws DeviceOperationException {
        // Every configuration must carry sensorAddress as its sensor alternate id, otherwise
        // doAddConfigurations rejects the batch.
        this.doAddConfigurations(deviceAddress, sensorAddress, configurations, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addConfigurationsAsync(String deviceAddress, String sensorAddress,
            List<Configuration> configurations) throws DeviceOperationException {
        return this.doAddConfigurations(deviceAddress, sensorAddress, configurations, RUN_ASYNC);
    }


    // Properties

    @Override
    public void addDeviceProperty(String deviceAddress, String key, String value)
            throws DeviceOperationException {
        // A null key or value is rejected here; a null deviceAddress is rejected later, in
        // doAddDeviceProperties.
        if (key == null || value == null){
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        // A one-entry map reuses the multi-property path, which sends the property as an update of
        // an already existing device.
        Map<String, String> properties = new HashMap<>();
        properties.put(key, value);
        this.doAddDeviceProperties(deviceAddress, properties, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addDevicePropertyAsync(String deviceAddress, String key,
            String value) throws DeviceOperationException {
        if (key == null || value == null){
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        Map<String, String> properties = new HashMap<>();
        properties.put(key, value);
        return this.doAddDeviceProperties(deviceAddress, properties, RUN_ASYNC);
    }

    @Override
    public void addDeviceProperties(String deviceAddress, Map<String, String> properties)
            throws DeviceOperationException {
        this.doAddDeviceProperties(deviceAddress, properties, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addDevicePropertiesAsync(String deviceAddress,
            Map<String, String> properties) throws DeviceOperationException {
        return this.doAddDeviceProperties(deviceAddress, properties, RUN_ASYNC);
    }

    @Override
    public void addSensorProperty(String deviceAddress, String sensorAddress, String key,
            String value) throws DeviceOperationException {
        // Same null checks as addDeviceProperty; the one-entry map is sent as an update of an
        // already existing sensor through doAddSensorProperties.
        if (key == null || value == null){
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        Map<String, String> properties = new HashMap<>();
        properties.put(key, value);
        this.doAddSensorProperties(deviceAddress, sensorAddress, properties, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addSensorPropertyAsync(String deviceAddress, String sensorAddress,
            String key, String value) throws DeviceOperationException {
        if (key == null || value == null){
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        Map<String, String> properties = new HashMap<>();
        properties.put(key, value);
        return this.doAddSensorProperties(deviceAddress, sensorAddress, properties, RUN_ASYNC);
    }

    @Override
    public void addSensorProperties(String deviceAddress, String sensorAddress, Map<String, String> properties)
            throws DeviceOperationException {
        this.doAddSensorProperties(deviceAddress, sensorAddress, properties, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addSensorPropertiesAsync(String deviceAddress, String sensorAddress,
            Map<String, String> properties) throws DeviceOperationException {
        return this.doAddSensorProperties(deviceAddress, sensorAddress, properties, RUN_ASYNC);
    }


    // Links

    @Override
    public void addLinks(List<Link> links) throws DeviceOperationException {
        // All links travel together in one TOPOLOGY_INFO response addressed to the topology
        // coordinator.
        this.doAddLinks(links, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addLinksAsync(List<Link> links) throws DeviceOperationException {
        return this.doAddLinks(links, RUN_ASYNC);
    }

    @Override
    public void addLink(Link link) throws DeviceOperationException {
        // Reads both ends of the link for the log message, so a null link fails here with
        // NullPointerException before any request is built.
        LOGGER.info("Proceeding to add the link between " + link.getParentDeviceAlternateId() + " and "
                + link.getChildDeviceAlternateId());
        this.doAddLinks(Arrays.asList(link), RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> addLinkAsync(Link link) throws DeviceOperationException {
        LOGGER.info("Proceeding to add the link between " + link.getParentDeviceAlternateId() + " and "
                + link.getChildDeviceAlternateId());
        return this.doAddLinks(Arrays.asList(link), RUN_ASYNC);
    }

    // Delete

    @Override
    public void removeDevice(String deviceAddress) throws DeviceOperationException {
        // Removes the device through a DELETE_RQST response; fails with DeviceOperationException
        // when the address is not in the topology.
        this.doRemoveDevice(deviceAddress, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> removeDeviceAsync(String deviceAddress)
            throws DeviceOperationException {
        return this.doRemoveDevice(deviceAddress, RUN_ASYNC);
    }

    @Override
    public void removeSensor(String deviceAddress, String sensorAddress)
            throws DeviceOperationException {
        // The sensor must be present in the device's sensor map, which is keyed by sensor address.
        this.doRemoveSensor(deviceAddress, sensorAddress, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> removeSensorAsync(String deviceAddress, String sensorAddress)
            throws DeviceOperationException {
        return this.doRemoveSensor(deviceAddress, sensorAddress, RUN_ASYNC);
    }

    @Override
    public void removeConfiguration(String deviceAddress, String sensorAddress, String configAddress)
            throws DeviceOperationException {
        // Removing a configuration resends the sensor taken from the topology, with that
        // configuration dropped from its map, as a sensor update.
        this.doRemoveConfiguration(deviceAddress, sensorAddress, configAddress, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> removeConfigurationAsync(String deviceAddress, String sensorAddress,
            String configAddress) throws DeviceOperationException {
        return this.doRemoveConfiguration(deviceAddress, sensorAddress, configAddress, RUN_ASYNC);
    }

    @Override
    public void resetDeviceProperty(String deviceAddress, String key) throws DeviceOperationException {
        // Resetting is an ordinary property add with EMPTY_STRING as the value, so it passes the
        // same checks: key must be non-null and the device must exist.
        this.doResetDeviceProperty(deviceAddress, key, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> resetDevicePropertyAsync(String deviceAddress, String key)
            throws DeviceOperationException {
        return this.doResetDeviceProperty(deviceAddress, key, RUN_ASYNC);
    }

    @Override
    public void resetSensorProperty(String deviceAddress, String sensorAddress, String key)
            throws DeviceOperationException {
        // Same as the device reset: EMPTY_STRING is written as the value through
        // addSensorProperty, which requires the sensor to exist.
        this.doResetSensorProperty(deviceAddress, sensorAddress, key, RUN_SYNC);
    }

    @Override
    public CompletableFuture<ResponseInfo> resetSensorPropertyAsync(String deviceAddress, String sensorAddress, String key)
            throws DeviceOperationException {
        return this.doResetSensorProperty(deviceAddress, sensorAddress, key, RUN_ASYNC);
    }

    //Positioning

    @Override
    public CompletableFuture<ResponseInfo> setDevicePositionAsync(String deviceAddress, double[] coordinates) throws DeviceOperationException {
        // Coordinates are forwarded unchanged and flagged as absolute; their length is not checked
        // on this path.
        return doSetDevicePosition(deviceAddress, coordinates, RUN_ASYNC);
    }

    @Override
    public void setDevicePosition(String deviceAddress, double[] coordinates) throws DeviceOperationException {
        doSetDevicePosition(deviceAddress, coordinates, RUN_SYNC);
    }

    // Builds a POSITION_REPORT response for an existing device. The device is read through
    // Services.getTopologyService rather than this class's bound topology reference. The response
    // implementation is checked first, so an unknown device is only reported when position reports
    // are available at all.
    private CompletableFuture<ResponseInfo> doSetDevicePosition(String deviceAddress, double[] coordinates, boolean async) throws DeviceOperationException{
        AcsiPositionReport response = (AcsiPositionReport) WSNResponse.getWSNResponse(WSNRequestType.POSITION_REPORT);
        if (response == null){
            throw new DeviceOperationException("Operation not supported: cannot find PositionReport implementation");
        }
        Device device = Services.getTopologyService().getDevice(deviceAddress);
        if (device == null){
            throw new DeviceOperationException("Cannot set position of an unexisting device");
        }
        response.setDevice(device);
        response.setCoordinates(coordinates);
        response.setAbsoluteCoords(true);
        // Async returns the response manager's future; sync blocks in process, wraps
        // InterruptedException or ExecutionException in DeviceOperationException, and returns
        // null.
        if (async){
            return getResponseManager().processAsync(response);
        } else {
            try {
                getResponseManager().process(response);
            } catch (InterruptedException | ExecutionException e) {
                LOGGER.error(PROCESSING_RESPONSE_ERROR + e.getMessage());
                throw new DeviceOperationException(e);
            }
        }
        return null;
    }

    /**
     * Create Sensors in a device
     * @param deviceAddress address of the device to which the sensors should be added
     * @param sensors  list of sensors
     * @param async true if asynchronous
     * @return Information about the response
     * @throws DeviceOperationException exception raised if Response is null or if cannot create the sensors
     */
    private final CompletableFuture<ResponseInfo> createSensors(String deviceAddress, List<Sensor> sensors,
            boolean async) throws DeviceOperationException {
        // Delegates with syncCore true; the configuration, sensor-property and
        // configuration-removal helpers call this overload because they take no syncCore argument.
        return createSensors(deviceAddress, sensors, async, true);
    }

    /**
     * Create Sensors in a device
     * @param deviceAddress address of the device to which the sensors should be added
     * @param sensors  list of sensors
     * @param async true if asynchronous
     * @param syncCore indicate if must be synchronized with core
     * @return Information about the response
     * @throws DeviceOperationException exception raised if Response is null or if cannot create the sensors
     */
    private final CompletableFuture<ResponseInfo> createSensors(String deviceAddress, List<Sensor> sensors,
            boolean async, boolean syncCore) throws DeviceOperationException {
        // basic checks
        boolean allEquals = true;
        // Every sensor is compared, even after a mismatch: device ids d1, d1, d2 against
        // deviceAddress d1 give true, true, false, so allEquals ends false and the whole list is
        // rejected. A sensor with a null device id throws NullPointerException here.
        for (Sensor sensor : sensors){
            allEquals &= sensor.getDeviceAlternateId().equals(deviceAddress);
        }
        if (!allEquals){
            LOGGER.error("Not all the sensors are related to the same device.");
            throw new DeviceOperationException("Not all the sensors are related to the same device");
        }

        // Collects only sensors that need a request: new sensors that pass topology validation and
        // existing sensors that UpdateUtils reports as changed.
        List<Sensor> sensorsToUpdate = new ArrayList<>();
        // Existence is checked by device and sensor address through Services.getTopologyService,
        // while validity is checked through this class's topology reference.
        for (Sensor sensor : sensors){
            // check if sensor does not exist -> create it
            if (!Services.getTopologyService().exists(deviceAddress, sensor.getAlternateId())){
                // The GatewaySensor wrapper exists only for the validity check; the original
                // Sensor is what gets added to the response.
                GatewaySensor gatewaySensor = new GatewaySensor(sensor);
                if (getTopologyService().isValid(gatewaySensor)){
                    sensorsToUpdate.add(sensor);
                } else {
                    LOGGER.error("Sensor " + sensor.getAlternateId() + " is not valid");
                    // One invalid new sensor aborts the batch before any request is sent, even if
                    // earlier sensors in the list were already accepted.
                    throw new DeviceOperationException("Sensor " + sensor.getAlternateId() + " is not valid");
                }
            } else {
                // check if some attribute need to be updated
                if (UpdateUtils.checkUpdated(sensor)){
                    sensorsToUpdate.add(sensor);
                } else {
                    LOGGER.debug("Sensor " + sensor.getAlternateId() + " in device " + sensor.getDeviceAlternateId() + " is already up-to-date");
                }
            }
        }

        // fill WSNResponse
        if (!sensorsToUpdate.isEmpty()){
            // At least one sensor needs a change, so a single LOGNODE_CONFIG response carries all
            // of them.
            LOGGER.info("Adding sensors to device " + deviceAddress);
            // createSensorResponse throws instead of returning null, so response is always usable
            // here.
            WSNResponse response = createSensorResponse(deviceAddress, sensorsToUpdate);
            response.setSyncCore(syncCore);
            if (async){                             // Asynchronous flow
                return getResponseManager().processAsync(response);
            } else {                                // Synchronous flow
                try {
                    getResponseManager().process(response);
                } catch (InterruptedException | ExecutionException e) {
                    LOGGER.error(PROCESSING_RESPONSE_ERROR + e.getMessage());
                    throw new DeviceOperationException(e);
                }
            }
        } else {
            // Nothing to send: both flows return null, so an async caller receives null instead of
            // a future.
            LOGGER.debug("No sensors from API, nothing to do");
        }
        return null;
    }

    // Builds a LOGNODE_CONFIG response addressed to a bare Device holding only the alternate id,
    // so no other device attributes travel with the sensor changes; sensors are added in list
    // order. Throws when no response can be obtained.
    private AcsiLogNodeRsp createSensorResponse(String deviceAddress, List<Sensor> sensorsToUpdate)
            throws DeviceOperationException {
        AcsiLogNodeRsp response = (AcsiLogNodeRsp) WSNResponse.getWSNResponse(WSNRequestType.LOGNODE_CONFIG);
        if (response == null){
            LOGGER.error("Cannot create WSNResponse to create/update sensors");
            throw new DeviceOperationException("Cannot create WSNResponse to create/update sensors");
        }
        response.setDbCommitAsap(false);
        // set device to response
        Device device = new Device();
        device.setAlternateId(deviceAddress);
        response.setToBeVisited(false);
        response.setDevice(device);
        // fill the WSNResponse object with the sensors to create/update
        sensorsToUpdate.forEach(sensor -> response.addSensor(sensor));
        return response;
    }

    /**
     * Add Sensors to a device
     *
     * @param sensors list of sensors
     * @param async true if asynchronous
     * @return Information about the response
     * @throws DeviceOperationException Information about the response raised if sensor list is empty or if the sensors
     *         cannot be created
     */
    private CompletableFuture<ResponseInfo> doAddSensors(List<Sensor> sensors, boolean async)
            throws DeviceOperationException {
        return doAddSensors(sensors, async, true);
    }
    /**
     * Add Sensors to a device
     * 
     * @param sensors list of sensors
     * @param async true if asynchronous
     * @param syncCore indicate if must be synchronized with core
     * @return Information about the response
     * @throws DeviceOperationException Information about the response raised if sensor list is empty or if the sensors
     *         cannot be created
     */
    private CompletableFuture<ResponseInfo> doAddSensors(List<Sensor> sensors, boolean async, boolean syncCore)
            throws DeviceOperationException {
        // basic check
        if (Plat1CommonUtils.isNullOrEmpty(sensors)){
            // A null or empty list is rejected before any topology lookup.
            LOGGER.error("Empty sensor list.");
            throw new DeviceOperationException("Empty sensor list.");
        }
        // The first sensor's device id becomes the target device that createSensors checks every
        // sensor against.
        String deviceAddress = sensors.get(0).getDeviceAlternateId();
        return createSensors(deviceAddress, sensors, async, syncCore);
    }


    /**
     * Add Configurations of a sensor to a device
     *
     * @param deviceAddress device address
     * @param sensorAddress sensor address
     * @param configurations list of configurations
     * @param async true if asynchronous
     * @return Info about the response
     * @throws DeviceOperationException Info about the response raised if there is an issue while adding the configurations
     */
    private CompletableFuture<ResponseInfo> doAddConfigurations(String deviceAddress, String sensorAddress,
            List<Configuration> configurations, boolean async) throws DeviceOperationException {

        // basic checks
        if (deviceAddress == null || Plat1CommonUtils.isNullOrEmpty(configurations)){
            // A null device address, or a null or empty configuration list, is rejected first; a
            // null sensor address gets its own message naming the parameter.
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        if (sensorAddress == null) {
            String message = NULL_INPUT_PARAMETER + " sensorAddress";
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        // check the sensor exist
        Sensor sensorFromTopo = getTopologyService().getSensor(deviceAddress, sensorAddress);
        // The sensor must already exist; its type alternate id is copied onto the temporary sensor
        // below, since callers supply only configurations.
        if (sensorFromTopo == null){
            String message = SENSOR_NOT_FOUND_MESSAGE + sensorAddress + " within device " + deviceAddress;
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        // check all the configurations refer to the given sensorAddress
        boolean allEquals = true;
        // As in createSensors, every configuration is compared; one with a null sensor id throws
        // NullPointerException here.
        for (Configuration configuration : configurations){
            allEquals &= configuration.getSensorAlternateId().equals(sensorAddress);
        }
        if (!allEquals){
            LOGGER.error("Not all the configurations are related to the same sensor.");
            throw new DeviceOperationException("Not all the configurations are related to the same sensor.");
        }

        // create a new temporary sensor with the given configurations
        Map<String, Configuration> configsMap = new HashMap<>();
        // Configurations are keyed by their alternate id, and with duplicates the later one
        // replaces the earlier: two entries with id c1 leave only the second in the map.
        configurations.forEach(configuration -> {Configuration cc = configsMap.put(configuration.getAlternateId(), configuration);});
        // The temporary sensor carries only id, type, device and the new configurations. Because
        // the sensor exists, createSensors treats it as an update and UpdateUtils.checkUpdated
        // decides whether a request is sent.
        Sensor sensor = new Sensor();
        sensor.setAlternateId(sensorAddress);
        sensor.setSensorTypeAlternateId(sensorFromTopo.getSensorTypeAlternateId());
        sensor.setDeviceAlternateId(deviceAddress);
        sensor.setConfigurations(configsMap);
        // create the sensor to add the configurations
        return createSensors(deviceAddress, Arrays.asList(sensor), async);
    }

    /**
     * Add Links to the topology
     *
     * @param links list links
     * @param async true if asynchronous
     * @return Information about the response
     * @throws DeviceOperationException if the response cannot be processed
     */
    private CompletableFuture<ResponseInfo> doAddLinks(List<Link> links, boolean async)
            throws DeviceOperationException {
        // When no TOPOLOGY_INFO response is available this method only logs and returns null, so
        // neither sync nor async callers receive an exception.
        AcsiTopologyInfoRsp response = (AcsiTopologyInfoRsp) WSNResponse.getWSNResponse(WSNRequestType.TOPOLOGY_INFO);
        if (response == null){
            LOGGER.error("Cannot create link response.");
            return null;
        }
        // set links
        response.setDevice(getTopologyService().getCoordinator());
        // The response is addressed to the coordinator device, not to either end of a link; the
        // link list is passed on as given, without null or empty checks.
        response.setDbCommitAsap(false);
        response.setToBeVisited(false);
        response.setLinks(links);
        if (async){
            return getResponseManager().processAsync(response);
        } else {
            try {
                getResponseManager().process(response);
            } catch (InterruptedException | ExecutionException e) {
                LOGGER.error(PROCESSING_RESPONSE_ERROR + e.getMessage());
                throw new DeviceOperationException(e);
            }
        }
        return null;
    }


    /**
     * Add Sensor Properties to a device
     *
     * @param deviceAddress device address
     * @param sensorAddress sensor address
     * @param properties map of properties
     * @param async true if asynchronous
     * @return Info about the response
     * @throws DeviceOperationException Info about the response raised if there is an issue while adding the sensor properties
     */
    private CompletableFuture<ResponseInfo> doAddSensorProperties(String deviceAddress, String sensorAddress,
            Map<String, String> properties, boolean async) throws DeviceOperationException {
        //basic checks
        if (deviceAddress == null || sensorAddress == null || properties == null){
            // A null device, sensor or properties map is rejected; an empty map passes and still
            // produces a temporary sensor.
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        // check the sensor exist
        if (!getTopologyService().exists(deviceAddress, sensorAddress)){
            String message = SENSOR_NOT_FOUND_MESSAGE + sensorAddress + " within device " + deviceAddress;
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        // create a new temporary sensor with the given properties
        Sensor sensor = new Sensor();
        // Only id, device and properties are set on the temporary sensor; createSensors sees an
        // existing sensor and leaves the send decision to UpdateUtils.checkUpdated.
        sensor.setAlternateId(sensorAddress);
        sensor.setDeviceAlternateId(deviceAddress);
        sensor.setProperties(properties);
        // create the sensor to add the properties
        return createSensors(deviceAddress, Arrays.asList(sensor), async);
    }

    /**
     * Add Device Properties to a device
     *
     * @param deviceAddress device address
     * @param properties map of properties
     * @param async true if asynchronous
     * @return Info about the response
     * @throws DeviceOperationException Info about the response raised if there is an issue while adding the device properties
     */
    private CompletableFuture<ResponseInfo> doAddDeviceProperties(String deviceAddress, Map<String, String> properties,
            boolean async) throws DeviceOperationException {
        //basic checks
        if (deviceAddress == null || properties == null){
            // A null device address or map is rejected; an empty properties map passes these
            // checks.
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        // check the device exist
        if (!getTopologyService().exists(deviceAddress)){
            String message = DEVICE_NOT_FOUND_MESSAGE + deviceAddress;
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        // create a new temporary device with the given properties
        Device device = new GatewayDevice();
        // The temporary device reuses the topology device's id so it matches the existing entry;
        // with the address already present, addDevice normally takes its update branch.
        device.setId(getTopologyService().getDevice(deviceAddress).getId());
        device.setAlternateId(deviceAddress);
        device.setProperties(properties);
        // update the device to add the properties
        if (async){
            // The async result is null when UpdateUtils finds nothing changed, because
            // addDeviceAsync then sends no request.
            return addDeviceAsync(device);
        } else {
            addDevice(device);
        }
        return null;
    }


    /**
     * Delete a device
     *
     * @param deviceAddress address of the device
     * @param async true if asynchronous
     * @return Info about the response
     * @throws DeviceOperationException Info about the response raised if cannot delete the device
     */
    private CompletableFuture<ResponseInfo> doRemoveDevice(String deviceAddress, boolean async)
            throws DeviceOperationException {
        // create the DELETE RESPONSE
        LOGGER.info("Proceeding to remove the device " + deviceAddress);
        // The device is looked up before the response is created, so an unknown address fails
        // first; the full GatewayDevice from the topology is placed in the DELETE_RQST response.
        GatewayDevice deviceToDelete = getTopologyService().getDevice(deviceAddress);
        if (deviceToDelete == null){
            String message = DEVICE_NOT_FOUND_MESSAGE + deviceAddress;
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        AcsiDeleteRsp response = (AcsiDeleteRsp) WSNResponse.getWSNResponse(WSNRequestType.DELETE_RQST);
        if (response == null){
            LOGGER.error("Cannot delete the device.");
            throw new DeviceOperationException("Cannot delete the device.");
        }
        response.setDbCommitAsap(false);
        response.setToBeVisited(false);
        response.setDevice(deviceToDelete);

        if (async){
            return getResponseManager().processAsync(response);
        } else {
            try {
                getResponseManager().process(response);
            } catch (InterruptedException | ExecutionException e) {
                LOGGER.error(PROCESSING_RESPONSE_ERROR + e.getMessage());
                throw new DeviceOperationException(e);
            }
        }
        return null;
    }

    /**
     * Delete a sensor from a device
     *
     * @param deviceAddress address of the device
     * @param sensorAddress address of the sensor
     * @param async true if asynchronous
     * @return Info about the response
     * @throws DeviceOperationException Info about the response raised if the sensor cannot be deleted
     */
    private CompletableFuture<ResponseInfo> doRemoveSensor(String deviceAddress, String sensorAddress,
            boolean async) throws DeviceOperationException {
        LOGGER.info("Proceeding to remove sensor " + sensorAddress + "for device " + deviceAddress);
        GatewayDevice device = getTopologyService().getDevice(deviceAddress);
        if (device == null){
            String message = DEVICE_NOT_FOUND_MESSAGE + deviceAddress;
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        // The device's sensor map is keyed by sensor address; only a present key lets the deletion
        // proceed.
        Map<String, Sensor> sensors = device.getSensors();
        if (!sensors.containsKey(sensorAddress)){
            String message = SENSOR_NOT_FOUND_MESSAGE + sensorAddress + " within device " + deviceAddress;
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        // The delete response targets the whole device and names the single sensor to remove
        // through addSensorAddress.
        AcsiDeleteLogNodeRsp response = (AcsiDeleteLogNodeRsp) WSNResponse.getWSNResponse(WSNRequestType.DELETE_LOGNODE_RQST);
        if (response == null){
            LOGGER.error("Cannot delete the sensor.");
            throw new DeviceOperationException("Cannot delete the sensor.");
        }
        response.setDbCommitAsap(false);
        response.setToBeVisited(false);
        response.setDevice(device);
        response.addSensorAddress(sensorAddress);
        if (async){
            return getResponseManager().processAsync(response);
        } else {
            try {
                getResponseManager().process(response);
            } catch (InterruptedException | ExecutionException e) {
                LOGGER.error(PROCESSING_RESPONSE_ERROR + e.getMessage());
                throw new DeviceOperationException(e);
            }
        }
        return null;
    }

    /**
     * Deletes a configuration of a sensor in a device
     *
     * @param deviceAddress address of the device
     * @param sensorAddress address of the sensor
     * @param configAddress address of the configuration
     * @param async true if asynchronous
     * @return Info about the response
     * @throws DeviceOperationException Info about the response raised if there are issues while removing the configuration
     */
    private CompletableFuture<ResponseInfo> doRemoveConfiguration(String deviceAddress, String sensorAddress,
            String configAddress, boolean async) throws DeviceOperationException {
        // basic checks
        if (deviceAddress == null || configAddress == null){
            // A null device or configuration address is rejected first; a null sensor address gets
            // its own message naming the parameter.
            LOGGER.error(GENERIC_NULL_INPUT_MESSAGE);
            throw new DeviceOperationException(GENERIC_NULL_INPUT_MESSAGE);
        }
        if (sensorAddress == null) {
            String message = NULL_INPUT_PARAMETER + " sensorAddress";
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }
        // check the sensor exist
        Sensor sensorFromTopo = getTopologyService().getSensor(deviceAddress, sensorAddress);
        if (sensorFromTopo == null){
            String message = SENSOR_NOT_FOUND_MESSAGE + sensorAddress + " within device " + deviceAddress;
            LOGGER.error(message);
            throw new DeviceOperationException(message);
        }

        // configAddress is removed from the configuration map obtained from the topology sensor,
        // and that sensor is then resent; removing an absent key leaves the map unchanged.
        Map<String, Configuration> configsMap = sensorFromTopo.getConfigurations() == null ? new HashMap<>()
                : sensorFromTopo.getConfigurations();
        configsMap.remove(configAddress);

        // update the sensor without the removed configuration
        return createSensors(deviceAddress, Arrays.asList(sensorFromTopo), async);
    }

    /**
     * Reset Device Property
     * @param deviceAddress address of the device
     * @param key the key of the property to remove
     * @param async true if asynchronous
     * @return Info about the response
     * @throws DeviceOperationException exception raised if there are errors while resetting the property
     */
    private CompletableFuture<ResponseInfo> doResetDeviceProperty(String deviceAddress, String key, boolean async)
            throws DeviceOperationException {
        // Both reset helpers go through the public add-property methods, so the null-key check and
        // the existence check apply, and the value written is EMPTY_STRING.
        if (async) {
            return addDevicePropertyAsync(deviceAddress, key, EMPTY_STRING);
        } else {
            this.addDeviceProperty(deviceAddress, key, EMPTY_STRING);
        }
        return null;
    }

    /**
     * Reset Sensor Property
     * @param deviceAddress address of the device
     * @param sensorAddress address of the sensor
     * @param key the key of the property to remove
     * @param async true if asynchronous
     * @return Response information
     * @throws DeviceOperationException exception raised if there are errors while resetting the property
     */
    private CompletableFuture<ResponseInfo> doResetSensorProperty(String deviceAddress, String sensorAddress,
            String key, boolean async) throws DeviceOperationException {
        // Async returns the future from addSensorPropertyAsync; sync returns null after the
        // blocking add completes.
        if (async) {
            return addSensorPropertyAsync(deviceAddress, sensorAddress, key, EMPTY_STRING);
        } else {
            this.addSensorProperty(deviceAddress, sensorAddress, key, EMPTY_STRING);
        }
        return null;        
    }

    // Service life

    @Activate
    void start(Map<?, ?> properties){
        // Failures from checkStartService are logged and not rethrown, so activation completes
        // even when the service could not be started.
        LOGGER.info("Starting " + this.getClass());
        try {
            getUtils().checkStartService(this);
        } catch (final Exception e) {
            LOGGER.error("Cannot start " + this.getClass() + " due to " + e, e);
        }
    }

    @Deactivate
    void stop() {
        LOGGER.info("Stopping " + this.getClass());
        // An exception from checkStopService propagates out of deactivation and the final log line
        // is skipped.
        getUtils().checkStopService(this);
        LOGGER.info(this.getClass() + " correctly stopped");
    }

    @Override
    public void initService() throws StartException {
        // Only logs; this method prepares no state.
        LOGGER.info("Device Manager service initialized");
    }

    // DS service setters

    private static AtomicReference<IGatewayTopologyInternal> topologyService = new AtomicReference<>();
    // The topology reference is a static AtomicReference shared by all instances; with DYNAMIC
    // policy DSUtils swaps it at runtime through the set and unset methods.
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setTopologyService(IGatewayTopologyInternal arg){
        DSUtils.setRef(LOGGER, topologyService, arg, IGatewayTopologyInternal.class, this.getClass());
    }

    void unsetTopologyService(IGatewayTopologyInternal arg){
        DSUtils.removeRef(LOGGER, topologyService, arg, IGatewayTopologyInternal.class, this.getClass());
    }

    public static IGatewayTopologyInternal getTopologyService(){
        // Used by most operations here; doSetDevicePosition and the existence check in
        // createSensors use Services.getTopologyService instead.
        return DSUtils.get(LOGGER, topologyService, true);
    }

    private static AtomicReference<IResponseManager> responseManager = new AtomicReference<>();
    // The response manager receives every request this class builds, through either process or
    // processAsync.
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setResponseManager(IResponseManager arg){
        DSUtils.setRef(LOGGER, responseManager, arg, IResponseManager.class, this.getClass());
    }

    void unsetResponseManager(IResponseManager arg){
        DSUtils.removeRef(LOGGER, responseManager, arg, IResponseManager.class, this.getClass());
    }

    public static IResponseManager getResponseManager(){
        return DSUtils.get(LOGGER, responseManager, true);
    }

    private static AtomicReference<IUtils> utils = new AtomicReference<>();
    // unbind names removeUtils explicitly because the unbind method Declarative Services derives
    // from setUtils by default would be unsetUtils.
    @Reference(
            cardinality = ReferenceCardinality.AT_LEAST_ONE,
            policy = ReferencePolicy.DYNAMIC,
            unbind = "removeUtils")
    void setUtils(IUtils arg) {
        DSUtils.setRef(LOGGER, utils, arg, IUtils.class, this.getClass());
    }

    void removeUtils(IUtils arg) {
        DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, this.getClass());
    }

    public static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }

    private static AtomicReference<IGatewayProperties> propertiesService = new AtomicReference<>();
    // Optional, unlike the other references, and read with false as the DSUtils.get flag where the
    // other getters pass true.
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    void setPropertiesService(IGatewayProperties arg){
        DSUtils.setRef(LOGGER, propertiesService, arg, IGatewayProperties.class, this.getClass());
    }

    void unsetPropertiesService(IGatewayProperties arg){
        DSUtils.removeRef(LOGGER, propertiesService, arg, IGatewayProperties.class, this.getClass());
    }

    public static IGatewayProperties getPropertiesService(){
        return DSUtils.get(LOGGER, propertiesService, false);
    }

    // Bound like the other mandatory references; no operation in this class reads it.
    private static AtomicReference<IConfigReader> config = new AtomicReference<>();

    @Reference(
            cardinality = ReferenceCardinality.AT_LEAST_ONE,
            policy = ReferencePolicy.DYNAMIC)
    void setConfig(IConfigReader arg) {
        DSUtils.setRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
    }

    void unsetConfig(IConfigReader arg) {
        DSUtils.removeRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
    }

    public static IConfigReader getConfig() {
        return DSUtils.get(LOGGER, config, true);
    }

}
