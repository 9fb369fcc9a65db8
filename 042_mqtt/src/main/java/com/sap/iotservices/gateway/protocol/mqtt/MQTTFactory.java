/*
 * Supplies the MQTT protocol's layer objects to the gateway core: the shared discovery manager,
 * fresh vendor, message and aspects objects, and MAC addresses built from unique ids. As an
 * immediate OSGi Declarative Services component it registers no service itself (service = {}). The
 * container passes each referenced service to a set/unset pair that stores it in a static
 * AtomicReference, so other MQTT classes, MQTTDiscoveryManager among them, read these services
 * through static getters without a factory instance. Mandatory references (AT_LEAST_ONE) hold off
 * activation until one is bound; optional ones do not.
 */
package com.sap.iotservices.gateway.protocol.mqtt;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerAsync;
import com.sap.iotservices.gateway.parser.manager.IParserService;
import com.sap.iotservices.gateway.parser.utils.IParserUtils;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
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
 * MQTT Factory will return instances for the different layers.
 */
@Component(immediate = true, service = {})
public class MQTTFactory extends ProtocolAbstractFactory {

	// Fetches the MQTT discovery singleton and calls setFakeWSNBootupResp on it every time the
	// engine is requested, before returning it.
	@Override
    public DiscoveryManager getDiscoveryEngine() {
		DefaultDiscoveryManager discoMan = (DefaultDiscoveryManager) MQTTDiscoveryManager.getDiscoveryManager();
		
		discoMan.setFakeWSNBootupResp();
		return discoMan;
	}

    // Each call builds a new MQTTVendor; getVendorMessage and getWSNaspects likewise return a new
    // object per call, so callers never share an instance.
    public WSNVendor getVendorInterface() {
		return new MQTTVendor();
	}

    public VendorMessage getVendorMessage() {
		return new MQTTMessage();
	}

	@Override
    public WSNAspects getWSNaspects() {
		return new MQTTWSNAspects();
	}

	// Strips colons, left-pads the id with zeros to a length that is a multiple of 8, then has the
	// frame parser build the MAC address; a null id yields null.
	public MacAddress getMacAddress(String uniqueId) {
		if (uniqueId != null) {
			
			// Remove any : from  the uniqueId that could be present
			String macStr = uniqueId.replace(":", ""); 
			
			// pad on the left with zeros to have a multiple of 8 characters
			int wantedSize = macStr.length() + 
							(macStr.length()%8 != 0 ? (8 - macStr.length()%8) : 0);
			
			// Example: "00:1A:2B" becomes "001A2B" (6 characters), so wantedSize is 8 and the
			// format is "%8s", which right-aligns it as "  001A2B"; a 16-character id keeps width
			// 16.
			String format = "%" + wantedSize + "s";
			
			// String.format pads only with spaces, so they are turned into zeros afterwards,
			// giving "00001A2B"; any space already inside the id also becomes a zero.
			String paddedMac = String.format(format, macStr).replace(" ","0");

			// The frame parser here comes from DoryStateManager, not from the frameParser
			// reference bound to this component.
			return DoryStateManager.getFrameParser().getMac(paddedMac, "");
		} else {
			return null;
		}
	}
	
	// Activation and deactivation only log; the referenced services are stored by the bind
	// methods, not here.
	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", getClass());
	}
	
	// DeviceManagerService
		private static AtomicReference<IDeviceManagerAsync> deviceManager = new AtomicReference<IDeviceManagerAsync>();

		// OPTIONAL with DYNAMIC policy: the component activates without an asynchronous device
		// manager, and the container may bind or unbind one at any time while it runs, so callers
		// of getDeviceManagerService must not assume the same instance across calls.
		@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
		void setDeviceManagerService(IDeviceManagerAsync service) {
			DSUtils.setRef(LOGGER, deviceManager, service, IDeviceManagerAsync.class, getClass());
		}

		void unsetDeviceManagerService(IDeviceManagerAsync service) {
			DSUtils.removeRef(LOGGER, deviceManager, service, IDeviceManagerAsync.class, getClass());
		}

		public static IDeviceManagerAsync getDeviceManagerService() {
			return DSUtils.get(LOGGER, deviceManager, true);
		}
		
	// DeviceManagerSyncService
		private static AtomicReference<IDeviceManager> deviceManagerSync = new AtomicReference<IDeviceManager>();

		// AT_LEAST_ONE: the component is not activated until a synchronous device manager is
		// available and is deactivated when none remains; the same holds for the byte converter,
		// frame parser, credential utils and config references.
		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setDeviceManagerSyncService(IDeviceManager service) {
			DSUtils.setRef(LOGGER, deviceManagerSync, service, IDeviceManager.class, getClass());
		}

		void unsetDeviceManagerSyncService(IDeviceManager service) {
			DSUtils.removeRef(LOGGER, deviceManagerSync, service, IDeviceManager.class, getClass());
		}

		public static IDeviceManager getDeviceManagerSyncService() {
			return DSUtils.get(LOGGER, deviceManagerSync, true);
		}
		// TopologyService
		private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<IGatewayTopologyInternal>();

		// The topology and parser services are optional, yet MQTTDiscoveryManager reads both while
		// it initializes; a failure there is logged as a warning rather than stopping discovery.
		@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
		void setTopologyService(IGatewayTopologyInternal service) {
			DSUtils.setRef(LOGGER, topology, service, IGatewayTopologyInternal.class, getClass());
		}

		void unsetTopologyService(IGatewayTopologyInternal service) {
			DSUtils.removeRef(LOGGER, topology, service, IGatewayTopologyInternal.class, getClass());
		}

		public static IGatewayTopologyInternal getTopologyService() {
			return DSUtils.get(LOGGER, topology, true);
		}
		// ParserService
		private static AtomicReference<IParserService> parserService = new AtomicReference<IParserService>();

		@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
		void setParserService(IParserService service) {
			DSUtils.setRef(LOGGER, parserService, service, IParserService.class, getClass());
		}

		void unsetParserService(IParserService service) {
			DSUtils.removeRef(LOGGER, parserService, service, IParserService.class, getClass());
		}

		public static IParserService getParserService() {
			return DSUtils.get(LOGGER, parserService, true);
		}
		// ParserUtils
		private static AtomicReference<IParserUtils> parserUtils = new AtomicReference<IParserUtils>();

		@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
		void setParserUtils(IParserUtils service) {
			DSUtils.setRef(LOGGER, parserUtils, service, IParserUtils.class, getClass());
		}

		void unsetParserUtils(IParserUtils service) {
			DSUtils.removeRef(LOGGER, parserUtils, service, IParserUtils.class, getClass());
		}

		public static IParserUtils getParserUtils() {
			return DSUtils.get(LOGGER, parserUtils, true);
		}
		
		// ByteConverter
		private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<IByteConverter>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setByteConverter(IByteConverter service) {
			DSUtils.setRef(LOGGER, byteConverter, service, IByteConverter.class, getClass());
		}

		void unsetByteConverter(IByteConverter service) {
			DSUtils.removeRef(LOGGER, byteConverter, service, IByteConverter.class, getClass());
		}

		public static IByteConverter getByteConverter() {
			return DSUtils.get(LOGGER, byteConverter, true);
		}
		
		// FrameParser
		private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<IJMSFrameParser>();

		// The parser bound here is the one getFrameParser exposes; getMacAddress in this class
		// does not use it.
		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setFrameParser(IJMSFrameParser service) {
			DSUtils.setRef(LOGGER, frameParser, service, IJMSFrameParser.class, getClass());
		}

		void unsetFrameParser(IJMSFrameParser service) {
			DSUtils.removeRef(LOGGER, frameParser, service, IJMSFrameParser.class, getClass());
		}

		public static IJMSFrameParser getFrameParser() {
			return DSUtils.get(LOGGER, frameParser, true);
		}
		
		// CredentialUtils
		private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<ICredentialUtils>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setCredentialUtils(ICredentialUtils service) {
			DSUtils.setRef(LOGGER, credentialUtils, service, ICredentialUtils.class, getClass());
		}

		void unsetCredentialUtils(ICredentialUtils service) {
			DSUtils.removeRef(LOGGER, credentialUtils, service, ICredentialUtils.class, getClass());
		}

		public static ICredentialUtils getCredentialUtils() {
			return DSUtils.get(LOGGER, credentialUtils, true);
		}		
		
		// Config
		private static AtomicReference<IConfigReader> config = new AtomicReference<IConfigReader>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setConfig(IConfigReader service) {
			DSUtils.setRef(LOGGER, config, service, IConfigReader.class, getClass());
		}

		void unsetConfig(IConfigReader service) {
			DSUtils.removeRef(LOGGER, config, service, IConfigReader.class, getClass());
		}

		// Passes the AtomicReference itself to DSUtils.get on each call, so the lookup always goes
		// through the shared holder that setConfig and unsetConfig update.
		public static IConfigReader getConfig() {
			return DSUtils.get(LOGGER, config, true);
		
		}
		
	
}
