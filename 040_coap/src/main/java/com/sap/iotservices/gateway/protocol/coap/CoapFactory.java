/*
 * Registers as an OSGi component that supplies the CoAP implementations of the gateway's protocol
 * pieces and holds the services they rely on. Declarative Services calls the bind and unbind
 * methods to store or clear the parser, parser-utils, frame-parser, topology and device-manager
 * references in static atomic holders. The static getters let CoapMessage and CoapDiscoveryManager
 * reach those services without a factory instance. The discovery engine is the shared
 * CoapDiscoveryManager singleton, while the vendor, message and aspects objects are new on each
 * call.
 */
package com.sap.iotservices.gateway.protocol.coap;

import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.parser.manager.IParserService;
import com.sap.iotservices.gateway.parser.utils.IParserUtils;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

/**
 * An empty service list means the component is not published as a service, and immediate
 * activation starts it as soon as its mandatory references are satisfied.
 */
@Component(immediate = true, service = {})
public class CoapFactory extends ProtocolAbstractFactory {

    @Override
    public DiscoveryManager getDiscoveryEngine() {
        // The cast holds because CoapDiscoveryManager extends DefaultDiscoveryManager, and
        // setFakeWSNBootupResp is applied to the same shared instance on every call.
        DefaultDiscoveryManager discoMan = (DefaultDiscoveryManager) CoapDiscoveryManager.getDiscoveryManager();
        discoMan.setFakeWSNBootupResp();
        return discoMan;
    }

    // Each call returns a new object, so vendor, message and aspects instances share no state
    // through this factory.
    public WSNVendor getVendorInterface() {
        return new CoapVendor();
    }

    public VendorMessage getVendorMessage() {
        return new com.sap.iotservices.gateway.protocol.coap.CoapMessage();
    }

    public WSNAspects getWSNaspects() {
        return new com.sap.iotservices.gateway.protocol.coap.CoapWSNAspects();
    }

    // Activation and deactivation only log; references are handled entirely by the bind and unbind
    // methods.
    @Activate
    void start(Map<?, ?> properties) {
        LOGGER.info("{} correctly started", this.getClass());
    }

    @Deactivate
    void stop() {
        LOGGER.info("{} correctly stopped", this.getClass());
    }

    // Static so the getters work from classes that hold no factory reference; the AtomicReference
    // lets dynamic rebinding replace the value while other threads read it.
    private static AtomicReference<IParserService> parserService = new AtomicReference<>();

    // At least one provider must exist for the component to stay active, and the dynamic policy
    // rebinds providers without restarting it; the service and its holder go to DSUtils.setRef.
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setParserService(IParserService service) {
        DSUtils.setRef(LOGGER, parserService, service, IParserService.class, this.getClass());
    }

    // Called when a bound provider leaves; the departing service and the holder are passed to
    // DSUtils.removeRef.
    void unsetParserService(IParserService service) {
        DSUtils.removeRef(LOGGER, parserService, service, IParserService.class, this.getClass());
    }

    // Read through DSUtils.get with the same arguments pattern as every other getter here.
    public static IParserService getParserService() {
        return DSUtils.get(LOGGER, parserService, true);
    }

    private static AtomicReference<IParserUtils> parserUtils = new AtomicReference<>();

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setParserUtils(IParserUtils utils) {
        DSUtils.setRef(LOGGER, parserUtils, utils, IParserUtils.class, this.getClass());
    }

    void unsetParserUtils(IParserUtils utils) {
        DSUtils.removeRef(LOGGER, parserUtils, utils, IParserUtils.class, this.getClass());
    }

    public static IParserUtils getParserUtils() {
        return DSUtils.get(LOGGER, parserUtils, true);
    }

    private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setFrameParser(IJMSFrameParser parser) {
        DSUtils.setRef(LOGGER, frameParser, parser, IJMSFrameParser.class, this.getClass());
    }

    void unsetFrameParser(IJMSFrameParser parser) {
        DSUtils.removeRef(LOGGER, frameParser, parser, IJMSFrameParser.class, this.getClass());
    }

    public static IJMSFrameParser getFrameParser() {
        return DSUtils.get(LOGGER, frameParser, true);
    }

    private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<>();

    // Exactly one topology service is required for activation; CoapMessage reads the gateway id
    // from it when building measures.
    @Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
    void setTopologyService(IGatewayTopologyInternal service) {
        DSUtils.setRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
    }

    void unsetTopologyService(IGatewayTopologyInternal service) {
        DSUtils.removeRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
    }

    public static IGatewayTopologyInternal getTopologyService() {
        return DSUtils.get(LOGGER, topology, true);
    }

    private static AtomicReference<IDeviceManager> deviceManager = new AtomicReference<>();

    // Optional, so the component can activate before any device manager is present, yet
    // CoapMessage calls addDevice and addSensors through this getter.
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    void setDeviceManagerService(IDeviceManager service) {
        DSUtils.setRef(LOGGER, deviceManager, service, IDeviceManager.class, this.getClass());
    }

    void unsetDeviceManagerService(IDeviceManager service) {
        DSUtils.removeRef(LOGGER, deviceManager, service, IDeviceManager.class, this.getClass());
    }

    public static IDeviceManager getDeviceManagerService() {
        return DSUtils.get(LOGGER, deviceManager, true);
    }

}
