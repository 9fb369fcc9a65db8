/*
 * Makes OSGi services available through static getters to plain, non-component classes of the
 * Sigfox protocol. The component is immediate and publishes no service of its own. Declarative
 * Services calls each set method when a matching service binds and the paired unset method when it
 * goes away, and both pass the static AtomicReference to DSUtils. Because the references are
 * static, every caller shares the same stored services, and the getters rely on the component
 * having been bound before use.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.utilities;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;
import com.sap.iotservices.passwordutils.IPasswordUtils;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.xsd.config.GatewayDocument;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * this class holds the osgi service references used by the sigfox protocol
 */
@Component(immediate = true, service = {})
public class UtilsServices {

	/**
	 * CLASS LOGGER
	 */
	protected static final Logger LOGGER = LoggerFactory.getLogger(UtilsServices.class);
	
	// Resolves the gateway section of the configuration bundle for FilePathUtils.DORY_VER through
	// the bound IConfigReader, so it only works once a config reader has been set.
	public static GatewayDocument.Gateway getGatewayConfig() {
		return getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getGateway();
	}


	// -----------------------------------------------------------------
	// ----------------------- STARTUP & OTHER ----------------------- 
	// -----------------------------------------------------------------

	
	@Activate
	void start(Map<?, ?> properties) {
		// Activation only logs; the component properties are not read.
		LOGGER.info("{} correctly started", getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", getClass());
	}

	
	
	// ---------------------------------------
	// -----------OSGI INJECTIONS------------- 
	// ---------------------------------------

	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<>();
	
	// Declarative Services finds each unset method from its bind method's name, with set replaced
	// by unset, so renaming one without the other breaks unbinding. The dynamic policy lets a
	// service be replaced while the component stays active. Mandatory cardinality keeps the
	// component from activating until a topology service is present.
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal arg) {
		DSUtils.setRef(LOGGER, topology, arg, IGatewayTopologyInternal.class, getClass());
	}

	void unsetTopologyService(IGatewayTopologyInternal arg) {
		DSUtils.removeRef(LOGGER, topology, arg, IGatewayTopologyInternal.class, getClass());
	}

	public static IGatewayTopologyInternal getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}

	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setByteConverter(IByteConverter arg) {
		DSUtils.setRef(LOGGER, byteConverter, arg, IByteConverter.class, getClass());
	}

	void unsetByteConverter(IByteConverter arg) {
		DSUtils.removeRef(LOGGER, byteConverter, arg, IByteConverter.class, getClass());
	}

	// Used by CommandSetUpPDCall both to swap bytes and to turn the finished payload into the
	// string kept in CommandMap.
	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}
	
	private static AtomicReference<IConfigReader> config = new AtomicReference<>();

	// At-least-one cardinality allows several config readers. Every bind and unbind goes through
	// the same single AtomicReference, so which reader getConfig returns depends on DSUtils.setRef
	// and removeRef.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setConfig(IConfigReader arg) {
		DSUtils.setRef(LOGGER, config, arg, IConfigReader.class, getClass());
	}

	void unsetConfig(IConfigReader arg) {
		DSUtils.removeRef(LOGGER, config, arg, IConfigReader.class, getClass());
	}

	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}
	
	private static AtomicReference<IGenCmdFactory> genCmd = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setDoryGenCmd(IGenCmdFactory arg) {
		DSUtils.setRef(LOGGER, genCmd, arg, IGenCmdFactory.class, getClass());
	}

	void unsetDoryGenCmd(IGenCmdFactory arg) {
		DSUtils.removeRef(LOGGER, genCmd, arg, IGenCmdFactory.class, getClass());
	}

	// Supplies the factory that CommandSetUpPDCall uses to map a generic command argument to its
	// data type.
	public static IGenCmdFactory getGenCmd() {
		return DSUtils.get(LOGGER, genCmd, true);
	}
	
	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setUtils(IUtils arg) {
		DSUtils.setRef(LOGGER, utils, arg, IUtils.class, getClass());
	}

	void unsetUtils(IUtils arg) {
		DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, getClass());
	}

	// Used by CommandSetUpPDCall to translate a value string into bytes for a given data type.
	public static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}
	
	private static AtomicReference<IDeviceManager> deviceManager = new AtomicReference<>();
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setDeviceManagerService(IDeviceManager arg) {
		DSUtils.setRef(LOGGER, deviceManager, arg, IDeviceManager.class, getClass());
	}

	void unsetDeviceManagerService(IDeviceManager arg) {
		DSUtils.removeRef(LOGGER, deviceManager, arg, IDeviceManager.class, getClass());
	}

	public static IDeviceManager getDeviceManagerService() {
		return DSUtils.get(LOGGER, deviceManager, true);
	}
	
	private static AtomicReference<IPasswordUtils> passwordUtils = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setPasswordUtils(IPasswordUtils arg) {
		DSUtils.setRef(LOGGER, passwordUtils, arg, IPasswordUtils.class, getClass());
	}

	void unsetPasswordUtils(IPasswordUtils arg) {
		DSUtils.removeRef(LOGGER, passwordUtils, arg, IPasswordUtils.class, getClass());
	}

	public static IPasswordUtils getPasswordUtils() {
		return DSUtils.get(LOGGER, passwordUtils, true);
	}
}
