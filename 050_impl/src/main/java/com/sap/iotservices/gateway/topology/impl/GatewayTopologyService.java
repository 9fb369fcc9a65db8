/*
 * Wraps the internal gateway topology so other components get read-only answers from it. Each
 * query reads the internal service bound through OSGi Declarative Services from a static
 * reference. Single objects come back as null when the internal service returns null, otherwise as
 * their clone(). Lists are rebuilt as new ArrayLists of clones, while booleans, the gateway ID and
 * the list of device addresses pass through as received. The lifecycle methods only log.
 */
package com.sap.iotservices.gateway.topology.impl;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.topology.IGatewayTopology;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.topology.beans.GatewayLink;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the IGatewayTopology interface and returns copies of the internal topology data.
 */
@Component(immediate = true, service = IGatewayTopology.class)
public class GatewayTopologyService implements IGatewayTopology, IPlat1Service {
    private static final Logger LOGGER = LoggerFactory.getLogger(GatewayTopologyService.class);
    /**
     * Static, so every instance shares one binding; the DS bind and unbind methods write it and
     * every query reads it through getInternalTopology, so each call uses whichever internal
     * service is bound at that moment.
     */
    private static AtomicReference<IGatewayTopologyInternal> internalTopology = new AtomicReference<>();

    public GatewayTopologyService() {
    }

    /**
     * The component keeps no state besides the shared reference, so initialization, start and stop
     * have nothing to do but log.
     */
    @Override
    public void initService() {
        LOGGER.info("Initializing Gateway Topology service");
        // Nothing to do here
    }

    @Override
    public void startService() {
        LOGGER.info("Starting Gateway Topology service");
        // Nothing to start here
    }

    @Override
    public void stopService() {
        LOGGER.info("Stopping Gateway Topology service");
        // Nothing to do
    }

    @Override
    public GatewayInfo getGatewayInfo() {
        // The null check comes before clone() because the internal service may return null, and
        // calling clone() on null would throw; the same guard is repeated in every single-object
        // query below.
        GatewayInfo info = getInternalTopology().getGatewayInfo();
        if (info == null) {
            return null;
        } else {
            return info.clone();
        }
    }

    @Override
    public String getGatewayId() {
        // A String needs no copy, so the ID is returned as the internal service gives it.
        return getInternalTopology().getGatewayId();
    }

    @Override
    public Device getCoordinator() {
        GatewayDevice coordinator = getInternalTopology().getCoordinator();
        if (coordinator == null) {
            return null;
        } else {
            return coordinator.clone();
        }
    }

    @Override
    public boolean exists(String deviceAddress) {
        // Existence checks return a primitive, so they delegate without any copying.
        return getInternalTopology().exists(deviceAddress);
    }

    @Override
    public boolean exists(String deviceAddress, String sensorAddress) {
        return getInternalTopology().exists(deviceAddress, sensorAddress);
    }

    @Override
    @Deprecated
    public boolean exists(String deviceAddress, String sensorAddress, String configAddress) {
        return getInternalTopology().exists(deviceAddress, sensorAddress, configAddress);
    }

    @Override
    public List<Device> getDevices() {
        // The internal list holds GatewayDevice beans; copyDevices turns it into a new list of
        // Device clones.
        return copyDevices(getInternalTopology().getDevices());
    }

    @Override
    public Device getDevice(String deviceAddress) {
        GatewayDevice device = getInternalTopology().getDevice(deviceAddress);
        if (device == null) {
            return null;
        } else {
            return device.clone();
        }
    }

    @Override
    public Device getDeviceById(String deviceId) {
        GatewayDevice deviceById = getInternalTopology().getDeviceById(deviceId);
        if (deviceById == null) {
            return null;
        } else {
            return deviceById.clone();
        }
    }

    @Override
    public Device getDeviceBySensorId(String sensorId) {
        GatewayDevice deviceBySensorId = getInternalTopology().getDeviceBySensorId(sensorId);
        if (deviceBySensorId == null) {
            return null;
        } else {
            return deviceBySensorId.clone();
        }
    }

    @Override
    public List<String> getDeviceAddresses() {
        // Unlike getDevices, this list is returned as received from the internal service, not
        // rebuilt.
        return getInternalTopology().getDeviceAddresses();
    }

    @Override
    public Device getParent(String deviceAddress) {
        GatewayDevice parent = getInternalTopology().getParent(deviceAddress);
        if (parent == null) {
            return null;
        } else {
            return parent.clone();
        }
    }

    @Override
    public List<Device> getChildren(String deviceAddress) {
        return copyDevices(getInternalTopology().getChildren(deviceAddress));
    }

    @Override
    public Link getLink(String childAddress, String parentAddress) {
        GatewayLink link = getInternalTopology().getLink(childAddress, parentAddress);
        if (link == null) {
            return null;
        } else {
            return link.clone();
        }
    }

    @Override
    public List<Sensor> getSensors(String deviceAddress) {
        // A null list stays null, while an empty list yields a new empty list, so callers can tell
        // the two cases apart.
        List<Sensor> sensors = getInternalTopology().getSensors(deviceAddress);
        if (sensors == null) {
            return null;
        } else {
            List<Sensor> output = new ArrayList<>();
            // The output keeps the input order: sensors [s1, s2] become [s1.clone(), s2.clone()].
            sensors.forEach(sensor -> output.add(sensor.clone()));
            return output;
        }
    }

    @Override
    public Sensor getSensor(String deviceAddress, String sensorAddress) {
        Sensor sensor = getInternalTopology().getSensor(deviceAddress, sensorAddress);
        if (sensor == null) {
            return null;
        } else {
            return sensor.clone();
        }
    }

    @Override
    public Sensor getSensorById(String sensorId) {
        Sensor sensor = getInternalTopology().getSensorById(sensorId);
        if (sensor == null) {
            return null;
        } else {
            return sensor.clone();
        }
    }

    @Override
    @Deprecated
    public List<Configuration> getConfigurations(String deviceAddress, String sensorAddress) {
        List<Configuration> configs = getInternalTopology().getConfigurations(deviceAddress, sensorAddress);
        if (configs == null) {
            return null;
        } else {
            List<Configuration> output = new ArrayList<>();
            configs.forEach(config -> output.add(config.clone()));
            return output;
        }
    }

    /**
     * Null input gives null, an empty list gives a new empty list, and [d1, d2] gives [d1.clone(),
     * d2.clone()] in the same order; it also widens the element type from GatewayDevice to Device.
     */
    private List<Device> copyDevices(List<GatewayDevice> inputList) {
        if (inputList == null) {
            return null;
        } else {
            List<Device> devices = new ArrayList<>();
            inputList.forEach(gatewayDevice -> devices.add(gatewayDevice.clone()));
            return devices;
        }
    }

    /**
     * MANDATORY keeps the component from activating without an internal topology, and DYNAMIC lets
     * DS swap that service while the component stays active; DS finds the unbind method by
     * replacing the "set" prefix with "unset".
     */
    @Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
    void setInternalTopology(IGatewayTopologyInternal topology) {
        DSUtils.setRef(LOGGER, internalTopology, topology, IGatewayTopologyInternal.class, this.getClass());
    }

    void unsetInternalTopology(IGatewayTopologyInternal topology) {
        DSUtils.removeRef(LOGGER, internalTopology, topology, IGatewayTopologyInternal.class, this.getClass());
    }

    /**
     * Package-private and static, so other classes in this package can reach the bound internal
     * topology without holding an instance.
     */
    static IGatewayTopologyInternal getInternalTopology() {
        return DSUtils.get(LOGGER, internalTopology, true);
    }
}
