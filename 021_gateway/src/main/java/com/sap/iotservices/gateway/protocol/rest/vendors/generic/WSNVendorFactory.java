/*
 * Builds the generic vendor objects for the REST protocol and holds the OSGi services that the
 * rest of the generic vendor code reaches through static getters. The DS container binds each
 * referenced service through its set method and releases it through the matching unset method,
 * storing it in a static AtomicReference. Because of that, the getters see the bound service
 * whichever instance of this class received it, including the one made by getFactory. Factory
 * methods return new message, vendor and aspects objects on each call, while discovery is
 * delegated to a shared static manager. Activation and deactivation only log.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.generic;

import com.sap.iotservices.gateway.commandcache.ICommandCache;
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
import com.sap.iotservices.gateway.protocol.rest.RestClientDiscoveryManager;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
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
 * immediate = true activates the component as soon as its references are satisfied, and the empty
 * service array keeps it from being registered as a service; it exists only to receive the
 * injected references below.
 */
@Component(immediate = true, service = {})
public class WSNVendorFactory extends ProtocolAbstractFactory {

	// Instance handed out by getFactory; getFactory creates it with new, so it is not the instance
	// the DS container activates.
	private static WSNVendorFactory singleton = null;

	@Override
	public DiscoveryManager getDiscoveryEngine() {
		// Discovery manager is static
		return RestClientDiscoveryManager.getDiscoveryManager();
	}

	// Creates the instance on the first call and returns the same object afterwards; because every
	// injected reference is a static field, this instance reaches the same services as the one
	// activated by the container.
	public static WSNVendorFactory getFactory() {
		if (singleton == null)
			singleton = new WSNVendorFactory();
		return singleton;
	}

	// Every time it will generate a different WSNVendor
	public WSNVendor getVendorInterface() {
		return new WSNGeneric();
	}

	// Like getVendorInterface and getWSNaspects, this returns a fresh object per call, so no two
	// calls hand back the same object.
	public VendorMessage getVendorMessage() {
		return new GenericMessage();
	}

	@Override
	public WSNAspects getWSNaspects() {
		return new GenericWSNAspects();
	}

	// Turns a MAC address into the device EUI string. The bytes are rendered by the converter held
	// by DoryStateManager, not the one injected below, and any ':' separators in that text are
	// removed, so a rendering such as "0a:1b:2c" becomes "0a1b2c". A null mac throws
	// NullPointerException at toByteArray.
	public static String getDevEui(MacAddress mac) {
		String tmp = DoryStateManager.getByteConverter().byteArrayToString(mac.toByteArray());
		return tmp.replace(":", "");
	}

	/********************** Dependency Injection *******************************/
	private static AtomicReference<IParserService> parserService = new AtomicReference<IParserService>();

	// AT_LEAST_ONE makes the component wait until a parser service is bound. DYNAMIC lets the
	// container call this method and unsetParserService while the component stays active, so the
	// stored reference can change at any time. The pairing with unsetParserService follows the DS
	// rule that a set-prefixed bind method is unbound by the unset-prefixed method of the same
	// name.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setParserService(final IParserService service) {
		DSUtils.setRef(LOGGER, parserService, service, IParserService.class, this.getClass());
	}

	void unsetParserService(final IParserService service) {
		DSUtils.removeRef(LOGGER, parserService, service, IParserService.class, this.getClass());
	}

	public static IParserService getParserService() {
		// Reads the current binding through DSUtils; fetch it at each use rather than keeping it,
		// since a dynamic unbind can replace or clear it.
		return DSUtils.get(LOGGER, parserService, true);
	}

	private static AtomicReference<IParserUtils> parserUtils = new AtomicReference<IParserUtils>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setParserUtils(final IParserUtils service) {
		DSUtils.setRef(LOGGER, parserUtils, service, IParserUtils.class, this.getClass());
	}

	void unsetParserUtils(final IParserUtils service) {
		DSUtils.removeRef(LOGGER, parserUtils, service, IParserUtils.class, this.getClass());
	}

	public static IParserUtils getParserUtils() {
		return DSUtils.get(LOGGER, parserUtils, true);
	}

	// optional
	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<IGatewayTopologyInternal>();

	// OPTIONAL means the component activates without a topology service, so getTopologyService can
	// be reached while nothing is bound; callers must handle that case.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(final IGatewayTopologyInternal service) {
		DSUtils.setRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
	}

	void unsetTopologyService(final IGatewayTopologyInternal service) {
		DSUtils.removeRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
	}

	public static IGatewayTopologyInternal getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}

	// device manager interface
	// optional
	private static AtomicReference<IDeviceManagerAsync> deviceManager = new AtomicReference<IDeviceManagerAsync>();

	// Also optional: the asynchronous device manager may be absent, whereas the synchronous
	// IDeviceManager below is required.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setDeviceManagerService(final IDeviceManagerAsync service) {
		DSUtils.setRef(LOGGER, deviceManager, service, IDeviceManagerAsync.class, this.getClass());
	}

	void unsetDeviceManagerService(final IDeviceManagerAsync service) {
		DSUtils.removeRef(LOGGER, deviceManager, service, IDeviceManagerAsync.class, this.getClass());
	}

	public static IDeviceManagerAsync getDeviceManagerService() {
		return DSUtils.get(LOGGER, deviceManager, true);
	}

	// device manager sync interface
	// mandatory
	private static AtomicReference<IDeviceManager> deviceManagerSync = new AtomicReference<IDeviceManager>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setDeviceManagerSyncService(final IDeviceManager service) {
		DSUtils.setRef(LOGGER, deviceManagerSync, service, IDeviceManager.class, this.getClass());
	}

	void unsetDeviceManagerSyncService(final IDeviceManager service) {
		DSUtils.removeRef(LOGGER, deviceManagerSync, service, IDeviceManager.class, this.getClass());
	}

	public static IDeviceManager getDeviceManagerSyncService() {
		return DSUtils.get(LOGGER, deviceManagerSync, true);
	}

	// XML frame parser interface
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<IJMSFrameParser>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setFrameParser(final IJMSFrameParser service) {
		DSUtils.setRef(LOGGER, frameParser, service, IJMSFrameParser.class, this.getClass());
	}

	void unsetFrameParser(final IJMSFrameParser service) {
		DSUtils.removeRef(LOGGER, frameParser, service, IJMSFrameParser.class, this.getClass());
	}

	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}

	// byte converter interface
	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<IByteConverter>();

	// getDevEui does not read this reference; it takes its converter from DoryStateManager
	// instead.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setByteConverter(final IByteConverter service) {
		DSUtils.setRef(LOGGER, byteConverter, service, IByteConverter.class, this.getClass());
	}

	void unsetByteConverter(final IByteConverter service) {
		DSUtils.removeRef(LOGGER, byteConverter, service, IByteConverter.class, this.getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}
	

	// command cache interface
	// optional
	private static AtomicReference<ICommandCache> commandCache = new AtomicReference<ICommandCache>();

	// Optional: the command cache may be unbound while the component runs.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setCommandCache(final ICommandCache service) {
		DSUtils.setRef(LOGGER, commandCache, service, ICommandCache.class, this.getClass());
	}

	void unsetCommandCache(final ICommandCache service) {
		DSUtils.removeRef(LOGGER, commandCache, service, ICommandCache.class, this.getClass());
	}

	public static ICommandCache getCommandCache() {
		return DSUtils.get(LOGGER, commandCache, true);
	}

	// protobuf message parser interface
	private static AtomicReference<IProtobufDeviceMessageParser> deviceMessageParser = new AtomicReference<IProtobufDeviceMessageParser>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setProtobufDeviceMessageParser(final IProtobufDeviceMessageParser service) {
		DSUtils.setRef(LOGGER, deviceMessageParser, service, IProtobufDeviceMessageParser.class, this.getClass());
	}

	void unsetProtobufDeviceMessageParser(final IProtobufDeviceMessageParser service) {
		DSUtils.removeRef(LOGGER, deviceMessageParser, service, IProtobufDeviceMessageParser.class, this.getClass());
	}

	public static IProtobufDeviceMessageParser getProtobufDeviceMessageParser() {
		return DSUtils.get(LOGGER, deviceMessageParser, true);
	}

	// credential utils interface
	private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<ICredentialUtils>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setCredentialUtils(final ICredentialUtils service) {
		DSUtils.setRef(LOGGER, credentialUtils, service, ICredentialUtils.class, this.getClass());
	}

	void unsetCredentialUtils(final ICredentialUtils service) {
		DSUtils.removeRef(LOGGER, credentialUtils, service, ICredentialUtils.class, this.getClass());
	}

	public static ICredentialUtils getCredentialUtils() {
		return DSUtils.get(LOGGER, credentialUtils, true);
	}

	/********************** LIFE CYCLE *******************************/

	@Activate
	void start(Map<?, ?> properties) {
		// Activation only logs; all reference handling happens in the bind methods above.
		LOGGER.info("{} correctly started", getClass());
	}

	@Deactivate
	void stop() {
		// Deactivation only logs; the static references are cleared by the unset methods, not
		// here.
		LOGGER.info("{} correctly stopped", getClass());
	}
}
