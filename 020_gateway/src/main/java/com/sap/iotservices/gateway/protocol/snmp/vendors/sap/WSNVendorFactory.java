/*
 * Holds the services that SNMP vendor code needs in static atomic references, so that static
 * getters can reach them from any class. It is an OSGi declarative-services component: the
 * framework calls each bind and unbind pair as matching service instances appear and disappear,
 * and the pair stores or clears the shared reference. getFactory lazily builds its own singleton,
 * which is a separate instance from the one the framework activates. Both instances see the same
 * static references, because the fields are static.
 */
package com.sap.iotservices.gateway.protocol.snmp.vendors.sap;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.protocol.snmp.ProtocolFactory;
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
 * An empty service list means the component registers under no interface. immediate makes the
 * framework activate it as soon as its mandatory references are satisfied.
 */
@Component(immediate = true, service = {})
public class WSNVendorFactory extends ProtocolFactory {
	// This is the lock that guards the lazy creation of singleton.
	private static Object synchSingleton = new Object();
	private static WSNVendorFactory singleton = null;

	public static WSNVendorFactory getFactory() {
		// This check runs without the lock. It returns null only when no singleton exists yet and
		// an abort is in progress, so no new factory is built during an abort. An existing
		// singleton is still returned.
		if (singleton == null && DoryStateManager.isDoryAborting()) {
			return null;
		}

		// Holding the lock lets only one of several concurrent first callers create the instance.
		synchronized (synchSingleton) {
			if (singleton == null) {
				singleton = new WSNVendorFactory();
			}
		}
		return singleton;
	}

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", getClass());
	}

	/*
	 * MANDATORY SERVICES: this factory needs the following services
	 */

	/* IGatewayTopology Service */
	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<>();

	// With AT_LEAST_ONE, the component is not satisfied until a topology service exists. With
	// DYNAMIC, later binds and unbinds arrive without reactivating the component. The unbind
	// method is matched by the set/unset naming convention.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal topologyService) {
		DSUtils.setRef(LOGGER, topology, topologyService, IGatewayTopologyInternal.class, this.getClass());
	}

	void unsetTopologyService(IGatewayTopologyInternal topologyService) {
		DSUtils.removeRef(LOGGER, topology, topologyService, IGatewayTopologyInternal.class, this.getClass());
	}

	public static IGatewayTopologyInternal getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}

	/* ByteConverter Service */
	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();

	// The unbind method is named explicitly because removeByteConverter does not follow the unset
	// naming convention.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
	void setByteConverter(IByteConverter converter) {
		DSUtils.setRef(LOGGER, byteConverter, converter, IByteConverter.class, this.getClass());
	}

	void removeByteConverter(IByteConverter converter) {
		DSUtils.removeRef(LOGGER, byteConverter, converter, IByteConverter.class, this.getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}

	/* FrameParser Service */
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

	/* Device Manager Service */
	private static AtomicReference<IDeviceManager> deviceManager = new AtomicReference<>();

	// OPTIONAL lets the component activate without a device manager, so this reference may stay
	// empty while the component runs.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setDeviceManagerService(IDeviceManager manager) {
		DSUtils.setRef(LOGGER, deviceManager, manager, IDeviceManager.class, this.getClass());
	}

	void unsetDeviceManagerService(IDeviceManager manager) {
		DSUtils.removeRef(LOGGER, deviceManager, manager, IDeviceManager.class, this.getClass());
	}

	public static IDeviceManager getDeviceManagerService() {
		return DSUtils.get(LOGGER, deviceManager, true);
	}

}
