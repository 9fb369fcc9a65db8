/*
 * Acts as the Modbus provider for the protocol abstract factory. The factory methods build a new
 * vendor, message, aspects or polling-task object on each call and return the shared discovery
 * manager after preparing it. As an OSGi Declarative Services component, it receives the topology,
 * internal topology, byte converter, frame parser and device manager services through bind/unbind
 * methods. These services are stored in static AtomicReferences and exposed through static
 * getters, so code such as the read and write calls can reach them without holding a factory
 * instance.
 */
package com.sap.iotservices.gateway.protocol.modbus.vendors.sap;

import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.DataPollingTask;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.protocol.modbus.ModbusDataPollingTask;
import com.sap.iotservices.gateway.protocol.modbus.ModbusDiscoveryManager;
import com.sap.iotservices.gateway.protocol.modbus.ModbusMessage;
import com.sap.iotservices.gateway.protocol.modbus.ModbusWSNAspects;
import com.sap.iotservices.gateway.protocol.modbus.WSNModbus;
import com.sap.iotservices.gateway.topology.IGatewayTopology;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.system.IByteConverter;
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
 * immediate = true activates the component as soon as its mandatory references are met; the empty
 * service list means it registers no service itself.
 */
@Component(immediate = true, service = {})
public class WSNVendorFactory extends ProtocolAbstractFactory
{

	// getFactory creates an instance on first use, separate from the one the DS runtime builds;
	// both see the same services because the references are static.
	private static WSNVendorFactory singleton = null;

	public static WSNVendorFactory getFactory()
	{
		if (singleton == null)
			singleton = new WSNVendorFactory();

		return singleton;
	}

	// Each call returns a new vendor object; no instance is cached.
	@Override
	public WSNVendor getVendorInterface()
	{
		return new WSNModbus();
	}

	@Override
	public VendorMessage getVendorMessage()
	{
		return new ModbusMessage();
	}

	@Override
    public DiscoveryManager getDiscoveryEngine()
    {
        // The cast requires the Modbus discovery manager to be a DefaultDiscoveryManager;
        // setFakeWSNBootupResp is invoked on every call before it is returned.
        DefaultDiscoveryManager discoMan = (DefaultDiscoveryManager) ModbusDiscoveryManager.getDiscoveryManager(); 
		discoMan.setFakeWSNBootupResp();
        return discoMan;
    }

	@Override
	public DataPollingTask<?> getDataPollingTask(String deviceAddress,
			String sensorAddress, String configAddress) {
		// The three addresses are passed through unchanged, and a new task is created for each
		// request.
		return new ModbusDataPollingTask(deviceAddress, sensorAddress,
				configAddress);
	}

	@Override
	public WSNAspects getWSNaspects() {
		// A new aspects object is created on each call.
		return new ModbusWSNAspects();
	}

    @Activate
	void start(Map<?, ?> properties) {
		// Activation and deactivation only log; all state is held in the static references.
		LOGGER.info("{} correctly started", getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", getClass());
	}

	/*
	 * Topology Internal Service
	 */
	private static AtomicReference<IGatewayTopologyInternal> topologyInternal = new AtomicReference<>();

	// OPTIONAL with DYNAMIC lets the component run while this service is absent or replaced, so
	// callers must cope with its getter yielding nothing, as the write call does.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setTopologyInternalService(IGatewayTopologyInternal topologyInternalService) {
		DSUtils.setRef(LOGGER, topologyInternal, topologyInternalService, IGatewayTopologyInternal.class, getClass());
	}

	// Used as the unbind method because its name is the bind name with set replaced by unset.
	void unsetTopologyInternalService(IGatewayTopologyInternal topologyInternalService) {
		DSUtils.removeRef(LOGGER, topologyInternal, topologyInternalService, IGatewayTopologyInternal.class, getClass());
	}

	public static IGatewayTopologyInternal getTopologyInternalService() {
		return DSUtils.get(LOGGER, topologyInternal, true);
	}

	/*
	 * Topology Service
	 */
	private static AtomicReference<IGatewayTopology> topology = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopology topologyService) {
		DSUtils.setRef(LOGGER, topology, topologyService, IGatewayTopology.class, getClass());
	}

	void unsetTopologyService(IGatewayTopology topologyService) {
		DSUtils.removeRef(LOGGER, topology, topologyService, IGatewayTopology.class, getClass());
	}

	// Holds the topology service; it is bound and unbound under the same optional, dynamic rules
	// as the internal topology.
	public static IGatewayTopology getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}

	/*
	 * Byte Converter
	 */
	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();

	// AT_LEAST_ONE keeps the component from activating until some converter is bound. The unbind
	// method is named explicitly because removeByteConverter does not match the unset naming.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
	void setByteConverter(IByteConverter converter) {
		DSUtils.setRef(LOGGER, byteConverter, converter, IByteConverter.class, getClass());
	}

	void removeByteConverter(IByteConverter converter) {
		DSUtils.removeRef(LOGGER, byteConverter, converter, IByteConverter.class, getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}

	/*
	 * Frame Parser
	 */
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();

	// Also mandatory; here the unbind method is found by the unset naming convention.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setFrameParser(IJMSFrameParser converter) {
		DSUtils.setRef(LOGGER, frameParser, converter, IJMSFrameParser.class, getClass());
	}

	void unsetFrameParser(IJMSFrameParser converter) {
		DSUtils.removeRef(LOGGER, frameParser, converter, IJMSFrameParser.class, getClass());
	}

	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}

	/*
	 * Device Manager
	 */
	private static AtomicReference<IDeviceManager> deviceManager = new AtomicReference<>();

	// The device manager is optional, so the component activates without it.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setDeviceManagerService(IDeviceManager manager) {
		DSUtils.setRef(LOGGER, deviceManager, manager, IDeviceManager.class, getClass());
	}

	void unsetDeviceManagerService(IDeviceManager manager) {
		DSUtils.removeRef(LOGGER, deviceManager, manager, IDeviceManager.class, getClass());
	}

	// Like every getter here, it reads the shared static reference, so the result can change
	// whenever the service is rebound.
	public static IDeviceManager getDeviceManagerService() {
		return DSUtils.get(LOGGER, deviceManager, true);
	}

}
