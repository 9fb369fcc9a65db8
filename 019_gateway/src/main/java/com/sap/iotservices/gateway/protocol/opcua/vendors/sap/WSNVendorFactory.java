/*
 * Supplies the OPC UA implementations of the gateway's protocol factory: each getter builds a new
 * vendor, message, aspect or polling-task object, while the discovery engine comes from the shared
 * OPC UA discovery manager. The class is also an OSGi component that binds topology,
 * device-manager, byte-converter and resource-handler services into static atomic references, so
 * the static getters expose them to code that never holds the component instance. Callers reach
 * the factory through getFactory, whose lazily created singleton is a separate object from the one
 * the component runtime activates; both read the same static references.
 */
package com.sap.iotservices.gateway.protocol.opcua.vendors.sap;

import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.interfaces.DataPollingTask;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaDataPollingTask;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaDiscoveryManager;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaMessage;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaWSNAspect;
import com.sap.iotservices.gateway.protocol.opcua.WSNOpcua;
import com.sap.iotservices.gateway.topology.IGatewayTopology;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IResourceHandler;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

/**
 * Registers no service and is activated as soon as its references are satisfied, which requires
 * the two AT_LEAST_ONE references below to be bound.
 */
@Component(service = {}, immediate = true)
public class WSNVendorFactory extends ProtocolAbstractFactory {

	// Lock object guarding creation of the singleton in getFactory.
	private static Object synchSingleton = new Object();
	private static WSNVendorFactory singleton = null;

	public static WSNVendorFactory getFactory() {

		// Before any instance exists, an aborting Dory state yields null instead of creating one;
		// once created, the singleton is returned even while aborting.
		if (singleton == null && DoryStateManager.isDoryAborting()) {
			return null;
		}
		// The null check is repeated under the lock so that concurrent first callers create only
		// one instance.
		synchronized (synchSingleton) {
			if (singleton == null) {
				singleton = new WSNVendorFactory();
			}
		}

		return singleton;
	}

	@Override
	public WSNVendor getVendorInterface() {
		return new WSNOpcua();
	}

	@Override
	public VendorMessage getVendorMessage() {
		return new OpcuaMessage();
	}

	@SuppressWarnings("static-access")
	@Override
	public DiscoveryManager getDiscoveryEngine() {
		// The cast requires the shared discovery manager to be a DefaultDiscoveryManager,
		// otherwise a ClassCastException is thrown; setFakeWSNBootupResp is applied on every call
		// before the manager is returned.
		DefaultDiscoveryManager discoMan = ((DefaultDiscoveryManager) (OpcuaDiscoveryManager.getDiscoveryManager()));
		discoMan.setFakeWSNBootupResp();
		return discoMan;
	}

	@Override
	public DataPollingTask<?> getDataPollingTask(String deviceAddress, String sensorAddress, String configAddress) {
		// A new task on each call, with the three addresses passed through unchanged.
		return new OpcuaDataPollingTask(deviceAddress, sensorAddress, configAddress);
	}

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	@Override
	public WSNAspects getWSNaspects() {
		return new OpcuaWSNAspect();
	}

	// Static so that the static getter and every factory instance see the same bound service; the
	// atomic reference lets bind and unbind run on component-runtime threads while other threads
	// read it.
	private static AtomicReference<IGatewayTopologyInternal> topologyInternal = new AtomicReference<IGatewayTopologyInternal>();

	// OPTIONAL with DYNAMIC policy: the component stays active without this service, and the
	// runtime may bind or unbind it while the component runs.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setTopologyInternalService(IGatewayTopologyInternal arg) {
		DSUtils.setRef(LOGGER, topologyInternal, arg, IGatewayTopologyInternal.class, this.getClass());
	}

	// Unbind method located by the component runtime from the set-prefixed name of the bind
	// method.
	void unsetTopologyInternalService(IGatewayTopologyInternal arg) {
		DSUtils.removeRef(LOGGER, topologyInternal, arg, IGatewayTopologyInternal.class, this.getClass());
	}

	public static IGatewayTopologyInternal getTopologyInternalService() {
		return DSUtils.get(LOGGER, topologyInternal,true);
	}

	private static AtomicReference<IGatewayTopology> topology = new AtomicReference<IGatewayTopology>();

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopology arg) {
		DSUtils.setRef(LOGGER, topology, arg, IGatewayTopology.class, this.getClass());
	}

	void unsetTopologyService(IGatewayTopology arg) {
		DSUtils.removeRef(LOGGER, topology, arg, IGatewayTopology.class, this.getClass());
	}

	public static IGatewayTopology getTopologyService() {
		return DSUtils.get(LOGGER, topology,true);
	}

	private static AtomicReference<IDeviceManager> deviceManager = new AtomicReference<IDeviceManager>();

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setDeviceManagerService(IDeviceManager arg) {
		DSUtils.setRef(LOGGER, deviceManager, arg, IDeviceManager.class, this.getClass());
	}

	void unsetDeviceManagerService(IDeviceManager arg) {
		DSUtils.removeRef(LOGGER, deviceManager, arg, IDeviceManager.class, this.getClass());
	}

	public static IDeviceManager getDeviceManagerService() {
		return DSUtils.get(LOGGER, deviceManager,true);
	}

	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<IByteConverter>();

	// AT_LEAST_ONE: the component is not activated until a byte converter is bound.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setByteConverter(IByteConverter arg) {
		DSUtils.setRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	void unsetByteConverter(IByteConverter arg) {
		DSUtils.removeRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter,true);
	}

	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<IResourceHandler>();

	// Same AT_LEAST_ONE rule as the byte converter: activation waits for a resource handler.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	public void setResourceHandler(IResourceHandler arg) {
		DSUtils.setRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
	}

	void unsetResourceHandler(IResourceHandler arg) {
		DSUtils.removeRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
	}

	public static IResourceHandler getResourceHandler() {
		return DSUtils.get(LOGGER, resHandler,true);
	}
}
