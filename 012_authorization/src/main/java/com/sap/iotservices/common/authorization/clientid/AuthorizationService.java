package com.sap.iotservices.common.authorization.clientid;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.common.authorization.clientid.interfaces.IConnectData;
import com.sap.iotservices.common.authorization.clientid.interfaces.IEndpointData;
import com.sap.iotservices.common.authorization.topology.ITopologyAuthorizer;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for authorization services. Performs authorization checks common
 * to all authorization types
 */
public abstract class AuthorizationService {
    /**
     * Placeholder is filled with the device alternateId; shared by both authorization paths so the
     * message stays identical.
     */
    private static final String TOPOLOGY_AUTHORIZER_SERVICE_NOT_AVAILABLE = "TopologyAuthorizer service not available, cannot perform client authorization for device with alternateId {}";
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthorizationService.class);
    protected String instanceId;
    /**
     * Boxed so null can mean "not yet read"; getOnBoardingEnabled fills it from the system
     * property on first call.
     */
    protected Boolean isAutoOnBoardingEnabled;

    public Boolean getOnBoardingEnabled() {
        // Lazy read: the property is parsed once, and later changes to it are not seen by this
        // instance.
        if (isAutoOnBoardingEnabled == null)
            isAutoOnBoardingEnabled = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableAutoOnBoarding);
        return isAutoOnBoardingEnabled;
    }

    public String getInstanceId() {
        // Subclasses may set instanceId in their constructor, in which case the system property is
        // never consulted.
        if (instanceId == null)
            instanceId = FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_instanceId);
        return instanceId;
    }

    /**
     * Validates the authentication data for MQTT connection
     */
    protected boolean doAuthorizeConnect(IConnectData data, ITopologyAuthorizer topologyAuthorizer) {
        String instanceIdFromData = data.getInstanceId();
        String deviceAlternateId = data.getDeviceAlternateId();
        String clientId = data.getClientId();
        // Instance check comes first, so a device bound to another instance is rejected even when
        // no topology authorizer is bound. A null instanceId in the data throws
        // NullPointerException here.
        if (!instanceIdFromData.contentEquals(getInstanceId())) {
            LOGGER.warn("Unauthorized. Device authenticated for wrong instance: {}, expected {}.", instanceIdFromData, getInstanceId());
            return false;
        }
        if (topologyAuthorizer == null) {
            LOGGER.error(TOPOLOGY_AUTHORIZER_SERVICE_NOT_AVAILABLE, deviceAlternateId);
            return false;
        }

        // Router devices skip the clientId match, so a router may connect with any clientId.
        if (topologyAuthorizer.isRouterDevice(deviceAlternateId)) {    //router device can always connect
            LOGGER.debug("Device with alternateId {} is of type ROUTER: connection authorized", deviceAlternateId);
            return true;
        }

        // For non-router devices the clientId from the certificate or JWT must equal the
        // alternateId exactly, case included.
        if (!clientId.contentEquals(deviceAlternateId)) {
            LOGGER.warn("Unauthorized. Device alternateId '{}' does not match the clientId '{}' in certificate/JWT, " +
                    "and the client is not a router device.", deviceAlternateId, clientId);
            return false;
        }

        return true;
    }

    /**
     * Validates the authentication data for endpoints access.
     * Specifically the following checks are performed:
     * 1) the current instance_id must match the instance_id in the authData provided
     * 2) if the authenticated device is of type ROUTER, then the following applies:
     * 2.1) if the autoOnBoarding is enabled then data ingestion of any device in the topology or not is possible.
     * 2.2) if the autoOnBoarding is disabled then only data of device in the same topology is possible
     * 3) if the authenticated device is not of type ROUTER, then the following applies:
     * 3.1) check of matching between the clientID/certificate CN and alternateId provided
     * 3.2) if the gatewayId is defined, then it must match the gatewayId from the topology
     * 3.3) if the tenantId is defined, then it must match the tenantId of the target device (if any)
     */
    protected boolean doAuthorizeEndpointAccess(IEndpointData data, ITopologyAuthorizer topologyAuthorizer) {
        String instanceIdFromData = data.getInstanceId();
        String deviceAlternateId = data.getDeviceAlternateId();
        String deviceAlternateIdFromEndpoint = data.getDeviceAlternateIdFromEndpoint();
        String gatewayId = data.getGatewayId();
        String tenantId = data.getTenantId();
        // Unlike doAuthorizeConnect, the authorizer null check runs before the instance check,
        // because the gatewayId from the topology is read right after it.
        if (topologyAuthorizer == null) {
            LOGGER.error(TOPOLOGY_AUTHORIZER_SERVICE_NOT_AVAILABLE, deviceAlternateId);
            return false;
        }
        String gatewayIdFromTopology = topologyAuthorizer.getGatewayId();
        if (!instanceIdFromData.contentEquals(getInstanceId())) { //see 1)
            LOGGER.warn("Unauthorized. Device authenticated for wrong instance: {}, expected {}.", instanceIdFromData, getInstanceId());
            return false;
        }
        if (topologyAuthorizer.isRouterDevice(deviceAlternateId)) { //see 2)
            // Unboxing: this throws NullPointerException if the system property parser returned
            // null.
            if (!getOnBoardingEnabled()) {
                //2.2: if auto-on-boarding is disabled, then it is necessary to check the current topology to discover if the targeted device exists or not
                if (topologyAuthorizer.existDevice(deviceAlternateIdFromEndpoint)) {
                    LOGGER.debug("Device with alternateId {} is of type ROUTER: data ingestion authorized", deviceAlternateId);
                    return true;
                }
                LOGGER.warn("Unauthorized: device with alternateId {} does not exist. " +
                        "Data ingestion is not authorized, device auto on-boarding is disabled for this instance.", deviceAlternateIdFromEndpoint);
                return false;
            } else {
                return true; //2.1: if auto-on-boarding is enabled, then any device can be targeted
            }
        }

        // A non-router device may only reach its own endpoint; a null alternateId from the
        // endpoint makes contentEquals throw.
        if (!deviceAlternateId.contentEquals(deviceAlternateIdFromEndpoint)) { // 3.1
            LOGGER.warn("Unauthorized: the authenticated client ID {} does not match the alternateId of the device provided to the API: {}, and the client is not a router device.", deviceAlternateId, deviceAlternateIdFromEndpoint);
            return false;
        }
        // 3.2
        if ((gatewayId != null) && (!gatewayId.equals(gatewayIdFromTopology))) {
            String msg = String.format("GatewayId in common name %1$s is not equal to gatewayId from topology %2$s.", gatewayId, gatewayIdFromTopology);
            LOGGER.warn(msg);
            return false;
        }
        // 3.3
        if (tenantId != null) {
            // The device is looked up by the authenticated alternateId, which equals the endpoint
            // alternateId after 3.1.
            Device device = topologyAuthorizer.getDeviceFromTopology(deviceAlternateId);
            // A device missing from the topology passes the tenant check.
            if (device != null && !tenantId.equals(device.getTenantId())) {
                String msg = String.format("TenantId in common name %1$s is not equal to tenant id %2$s from device.", tenantId, device.getTenantId());
                LOGGER.warn(msg);
                return false;
            }
        }
        return true;
    }
}
