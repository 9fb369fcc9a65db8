/*
 * Declarative Services component (created immediately, publishing no service of its own) that
 * hands the gateway core the file protocol's vendor objects and keeps the gateway services this
 * protocol needs in static AtomicReference fields. The framework calls each set/unset pair as a
 * matching service appears or goes away, and the static getters let FileMessage and
 * FileDiscoveryManager reach those services without holding a factory instance. getDiscoveryEngine
 * returns the shared discovery manager singleton, while the vendor, message and aspects getters
 * build a new object on every call.
 */
package com.sap.iotservices.gateway.protocol.file;

import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.parser.manager.IParserService;
import com.sap.iotservices.gateway.parser.utils.IParserUtils;
import com.sap.iotservices.gateway.response.manager.IResponseManager;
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
 * Class that initialize the FILE vendor.
 *
 */
@Component(immediate = true, service = {})
public class FileFactory extends ProtocolAbstractFactory {

	@Override
	public DiscoveryManager getDiscoveryEngine() {
		// Returns the process-wide singleton rather than a new object; it can be null when no
		// manager has been created yet and DoryStateManager reports that the gateway is aborting,
		// so callers must expect null here.
		return FileDiscoveryManager.getDiscoveryManager();
	}

	public WSNVendor getVendorInterface() {
		// A fresh FileVendor on each call; its methods only return constants, so separate
		// instances behave the same.
		return new FileVendor();
	}

	public VendorMessage getVendorMessage() {
		// A fresh FileMessage on each call; its only field is a static logger, so no per-instance
		// state is lost between calls.
		return new FileMessage();
	}

	@Override
	public WSNAspects getWSNaspects() {
		// New aspects object per call; FileMessage reads the default data sensor address and
		// default sensor type id from the aspects returned through ProtocolAbstractFactory.
		return new FileWSNAspects();
	}

	@Activate
	void start(Map<?,?> properties) {
		// Activation only logs and ignores the properties. Because the response manager reference
		// is mandatory (AT_LEAST_ONE), the framework activates this immediate component only once
		// at least one IResponseManager is available.
		LOGGER.info("Starting {}", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("Stopping {}", this.getClass());
	}

	/* ---------------------------------------------------------------------- */
	/*			DEVICE MANAGER SECTION										  */
	/* ---------------------------------------------------------------------- */

	private static AtomicReference<IDeviceManager> deviceManager = new AtomicReference<IDeviceManager>();
	// OPTIONAL and DYNAMIC mean the component stays active with no device manager bound and the
	// reference can be replaced at runtime without restarting it, so a getter call can happen
	// while nothing is bound.
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setDeviceManagerService(IDeviceManager service) {
		// The AtomicReference is static, so the bound service is shared by every user of the
		// static getter, not only by this component instance.
		DSUtils.setRef(LOGGER, deviceManager, service, IDeviceManager.class, this.getClass());
	}
	void unsetDeviceManagerService(IDeviceManager service) {
		DSUtils.removeRef(LOGGER, deviceManager, service, IDeviceManager.class, this.getClass());
	}
	public static IDeviceManager getDeviceManagerService() {
		// Used by FileMessage to add devices and sensors on every received file.
		return DSUtils.get(LOGGER, deviceManager, true);
	}


	/* ---------------------------------------------------------------------- */
	/*			TOPOLOGY SERVICE SECTION 									  */
	/* ---------------------------------------------------------------------- */

	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<IGatewayTopologyInternal>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal topologyManager) {
		// Same dynamic optional binding as the device manager; the topology service answers
		// whether devices and sensors already exist and supplies the gateway id.
		DSUtils.setRef(LOGGER, topology, topologyManager, IGatewayTopologyInternal.class, this.getClass());
	}
	void unsetTopologyService(IGatewayTopologyInternal topologyManager) {
		DSUtils.removeRef(LOGGER, topology, topologyManager, IGatewayTopologyInternal.class, this.getClass());
	}
	public static IGatewayTopologyInternal getTopologyService() {
		// FileDiscoveryManager reads the gateway id from this service when it initializes the
		// parser service, so it has to be bound before that step runs.
		return DSUtils.get(LOGGER, topology, true);
	}


	/* ---------------------------------------------------------------------- */
	/*			PARSER SERVICE SECTION 									      */
	/* ---------------------------------------------------------------------- */

	private static AtomicReference<IParserService> parserService = new AtomicReference<IParserService>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setParserService(IParserService parser) {
		// The parser service turns a file's schema name into a parser; FileDiscoveryManager
		// initializes it and FileMessage looks parsers up through it.
		DSUtils.setRef(LOGGER, parserService, parser, IParserService.class, this.getClass());
	}
	void unsetParserService(IParserService parser) {
		DSUtils.removeRef(LOGGER, parserService, parser, IParserService.class, this.getClass());
	}
	public static IParserService getParserService() {
		// Returned to FileMessage.visit for each file; the lookup happens per message, so a
		// service swapped at runtime is picked up on the next file.
		return DSUtils.get(LOGGER, parserService, true);
	}

	/* ---------------------------------------------------------------------- */
	/*			PARSER UTILS SECTION 										  */
	/* ---------------------------------------------------------------------- */

	private static AtomicReference<IParserUtils> parserUtils = new AtomicReference<IParserUtils>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setParserUtils(IParserUtils utils) {
		// The parser utilities convert decoded payload maps into parsed measures in
		// FileMessage.managePayload.
		DSUtils.setRef(LOGGER, parserUtils, utils, IParserUtils.class, this.getClass());
	}
	void unsetParserUtils(IParserUtils utils) {
		DSUtils.removeRef(LOGGER, parserUtils, utils, IParserUtils.class, this.getClass());
	}
	public static IParserUtils getParserUtils() {
		return DSUtils.get(LOGGER, parserUtils, true);
	}

	
	/* ---------------------------------------------------------------------- */
	/*			Frame Parser SECTION									      */
	/* ---------------------------------------------------------------------- */

	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<IJMSFrameParser>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setFrameParser(IJMSFrameParser parser) {
		// Bound and exposed like the other services; nothing in these files calls getFrameParser.
		DSUtils.setRef(LOGGER, frameParser, parser, IJMSFrameParser.class, this.getClass());
	}
	void unsetFrameParser(IJMSFrameParser parser) {
		DSUtils.removeRef(LOGGER, frameParser, parser, IJMSFrameParser.class, this.getClass());
	}
	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}
	
	
	/* ---------------------------------------------------------------------- */
	/*			BYTE CONVERTER SECTION								          */
	/* ---------------------------------------------------------------------- */

	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<IByteConverter>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setByteConverter(IByteConverter byteConv) {
		// Bound and exposed like the other services; nothing in these files calls
		// getByteConverter.
		DSUtils.setRef(LOGGER, byteConverter, byteConv, IByteConverter.class, this.getClass());
	}
	void unsetByteConverter(IByteConverter byteConv) {
		DSUtils.removeRef(LOGGER, byteConverter, byteConv, IByteConverter.class, this.getClass());
	}
	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}
	
	/* ---------------------------------------------------------------------- */
	/*			RESPONSE MANAGER SECTION									  */
	/* ---------------------------------------------------------------------- */

	private static AtomicReference<IResponseManager> responseManager = new AtomicReference<IResponseManager>();
	// The only mandatory reference: AT_LEAST_ONE lets several response managers be bound, yet they
	// all go through one AtomicReference slot, so which one the getter returns depends on
	// DSUtils.setRef and removeRef.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setResponseManager(IResponseManager responseMgr) {
		DSUtils.setRef(LOGGER, responseManager, responseMgr, IResponseManager.class, this.getClass());
	}
	void unsetResponseManager(IResponseManager responseMgr) {
		DSUtils.removeRef(LOGGER, responseManager, responseMgr, IResponseManager.class, this.getClass());
	}
	public static IResponseManager getResponseManager() {
		return DSUtils.get(LOGGER, responseManager, true);
	}

}
