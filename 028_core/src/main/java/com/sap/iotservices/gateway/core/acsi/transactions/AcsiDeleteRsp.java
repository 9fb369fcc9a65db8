/*
 * Handles a device delete response in two steps. callCoreAPI asks the control plane to delete the
 * device when the response succeeded or a forced delete was requested, and then marks the response
 * successful. updateWSNState removes the device from the local topology and from vitality
 * tracking. Interceptors get an ENTITY_DELETED event in both steps, under different pointcuts.
 * createForceDeleteRsp builds an already-approved response for a device looked up by its address,
 * and no frames are produced.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRespResultChannel;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.events.EventType;
import com.sap.iotservices.gateway.topology.events.GatewayTopologyEvent;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.queues.frames.Frame;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@JsonTypeName("DELETE_RESPONSE")
public class AcsiDeleteRsp extends WSNResponse {
    /**
     * Must be true, either from the device's reply or from callCoreAPI, for updateWSNState to
     * remove the device locally.
     */
    protected boolean respStatus = false;
    protected boolean forceDelete = false;

    protected final static Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

    public AcsiDeleteRsp() {
        super(WSNRequestType.DELETE_RQST);
    }

    @Override
    public WSNRespResultChannel getResultsChannel() {
        return WSNRespResultChannel.API_JMS;
    }

    @Override
    protected List<Frame> createFrames() {
        //nothing to do here, the device is removed in updateWSNState
        return null;
    }

    @Override
    public boolean callCoreAPI() {
        // Neither a successful reply nor a forced delete means no control-plane call.
        if (!this.respStatus && !this.forceDelete) return false;

        IControlPlane api = Services.getControlPlaneService();
        // Without a control plane the call is skipped and respStatus is left unchanged.
        if (api == null) return false;

        if (Services.getInterceptorsFeed() != null) {
            GatewayTopologyEvent<Device> event = new GatewayTopologyEvent<>(this.device, EventType.ENTITY_DELETED);
            Services.getInterceptorsFeed().feedInterceptor(IoTServicesPointcut.GATEWAY_TOPOLOGY_EVENT.name(), event);
        }

        // The control plane is addressed by device id, while the topology and vitality updates use
        // the alternate id.
        api.deleteDevice(this.device.getId());

        // Marks forced deletes successful too, so updateWSNState goes on to remove the device.
        this.respStatus = true;
        return true;
    }

    @Override
    protected boolean visit() {
        return true;
    }


    public boolean isRespStatus() {
        return this.respStatus;
    }

    public boolean isForceDelete() {
        return forceDelete;
    }

    public void setForceDelete(boolean forceDelete) {
        this.forceDelete = forceDelete;
    }

    public static AcsiDeleteRsp createForceDeleteRsp(String deviceAddress) {
        AcsiDeleteRsp delRsp = new AcsiDeleteRsp();
        IGatewayTopologyInternal topology = Services.getTopologyService();
        // The device comes from the local topology, so a forced delete needs no reply from the
        // device.
        delRsp.device = topology.getDevice(deviceAddress);

        delRsp.respStatus = true;
        delRsp.forceDelete = true;
        return delRsp;
    }

    @Override
    public void updateWSNState() {
        // The removal needs both a non-error response and respStatus set.
        if (!isError() && isRespStatus()) {
			IGatewayTopologyInternal topology = Services.getTopologyService();

			// The event carries the device object returned by the topology removal, not this
			// response's device.
			Device removed = topology.removeDevice(this.device.getAlternateId());

            if (Services.getInterceptorsFeed() != null) {
                GatewayTopologyEvent<Device> event = new GatewayTopologyEvent<>(removed, EventType.ENTITY_DELETED);
                Services.getInterceptorsFeed().feedInterceptor(IoTServicesPointcut.GATEWAY_TOPOLOGY_MODIFIED.name(), event);
            }

            if (Services.getDeviceVitality() != null)
                Services.getDeviceVitality().removeContext(this.device.getAlternateId());
        } else {
            LOGGER.error("Cannot remove node: response is erroneous.");
        }
    }

}
