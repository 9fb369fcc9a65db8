/*
 * Answers authorization questions about devices by looking them up through the public gateway
 * topology service. That service is bound by Declarative Services into a static reference.
 * isRouterDevice and existDevice both rest on getDeviceFromTopology, so they see the same Device
 * objects the public service hands out.
 */
package com.sap.iotservices.gateway.topology.impl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.common.authorization.topology.ITopologyAuthorizer;
import com.sap.iotservices.gateway.topology.IGatewayTopology;
import com.sap.iotservices.utils.DSUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the ITopologyAuthorizer interface.
 *
 */
@Component(immediate = true, service = ITopologyAuthorizer.class)
public class TopologyAuthorizerService implements ITopologyAuthorizer {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyAuthorizerService.class);

    @Override
    public boolean isRouterDevice(String deviceAddress) {
        // Each lookup goes through the public service, so the Device checked here is that
        // service's clone.
        Device device = getDeviceFromTopology(deviceAddress);
        // An unknown address and an untyped device both give false, so a caller can't tell "not a
        // router" apart from "no data".
        if (device == null) {
            LOGGER.error("Device not found. Returning false");
            return false;
        }
        LOGGER.debug("Device found. Checking DeviceType...");
        if (device.getDeviceType() == null) {
            LOGGER.error("DeviceType is not defined. Returning false");
            return false;
        }
        // DeviceType is an enum, so identity comparison with ROUTER is enough.
        return device.getDeviceType() == DeviceType.ROUTER;
    }

    @Override
    public boolean existDevice(String deviceAddress) {
        Device device = getDeviceFromTopology(deviceAddress);
        if (device == null) {
            LOGGER.warn("Device not found. Returning false");
            return false;
        }
        return true;
    }

    @Override
    public Device getDeviceFromTopology(String deviceAddress) {
        return getInternalTopology().getDevice(deviceAddress);
    }

    @Override
    public String getGatewayId() {
        return getInternalTopology().getGatewayId();
    }

    /**
     * Despite the "internal" method names, this holds the public IGatewayTopology; it is static
     * and shared by all instances.
     */
    private static AtomicReference<IGatewayTopology> topology = new AtomicReference<>();

    /**
     * MANDATORY plus DYNAMIC lets DS rebind the topology while the component runs, with
     * unsetInternalTopology as the matching unbind method.
     */
    @Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
    void setInternalTopology(IGatewayTopology internalTopology) {
        DSUtils.setRef(LOGGER, topology, internalTopology, IGatewayTopology.class, this.getClass());
    }

    void unsetInternalTopology(IGatewayTopology internalTopology) {
        DSUtils.removeRef(LOGGER, topology, internalTopology, IGatewayTopology.class, this.getClass());
    }

    static IGatewayTopology getInternalTopology() {
        return DSUtils.get(LOGGER, topology, true);
    }
}
