/*
 * Keeps static handles on gateway services that OSGi Declarative Services binds into this
 * component, so plain static getters can reach them from anywhere in the bundle, as
 * PDAnswer.toString does with the byte converter. Each service has one AtomicReference slot, a set
 * method that DS calls on bind, an unset method it calls on unbind and a static getter, all routed
 * through DSUtils. Mandatory and at-least-one references must be bound before the component
 * activates, and since every reference is dynamic it can change while the component runs. Getters
 * for optional references pass false to DSUtils.get, and the others pass true.
 */
package com.sap.iotservices.gateway.core.acsi;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.devicevitality.IDeviceVitality;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.datamanager.IDataManager;
import com.sap.iotservices.gateway.interceptors.feed.IGatewayInterceptorFeed;
import com.sap.iotservices.gateway.properties.IGatewayProperties;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;
import com.sap.iotservices.keepaliveservice.IKeepAlive;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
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
 * immediate=true activates the component as soon as its required references are satisfied, and
 * service={} registers no service, so the component exists only to receive references.
 */
@Component(immediate=true, service={})
public class Services {

	/**
	 * Logger.
	 */
	protected final static Logger LOGGER = LoggerFactory.getLogger(Services.class);

	// Reads the gateway section of the bundle configuration selected by FilePathUtils.DORY_VER
	// through the config reader, so it works only while an IConfigReader is bound.
	public static GatewayDocument.Gateway getGatewayConfig() {
		return Services.getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getGateway();
	}
	
	// Only logs; by the time DS calls it, every mandatory and at-least-one reference has already
	// been set.
	@Activate
	void start(Map<?,?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}
	
	// Only logs; the static slots are handled by the unset methods as DS unbinds references, not
	// here.
	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	// Services
	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<>();
	
	// The DYNAMIC policy lets DS swap the topology service without reactivating the component, and
	// the AtomicReference makes the change visible to threads that read it through the static
	// getter.
	@Reference(cardinality=ReferenceCardinality.MANDATORY, policy=ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal service) {
		DSUtils.setRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
	}
	
	// DS pairs this unbind method with its bind method by replacing the set prefix with unset, the
	// same pairing used for every reference below, so a rename must keep both names of a pair in
	// step.
	void unsetTopologyService(IGatewayTopologyInternal service) {
		DSUtils.removeRef(LOGGER, topology, service, IGatewayTopologyInternal.class, this.getClass());
	}
	
	// Passes true, matching the MANDATORY cardinality of this reference.
	public static IGatewayTopologyInternal getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}
	

	private static AtomicReference<IDeviceVitality> vitality = new AtomicReference<>();
	
	// The component activates and runs without a device vitality service, and the getter below
	// passes false to DSUtils.get for this case.
	@Reference(cardinality=ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	void setDeviceVitality(IDeviceVitality service) {
		DSUtils.setRef(LOGGER, vitality, service, IDeviceVitality.class, this.getClass());
	}
	
	void unsetDeviceVitality(IDeviceVitality service) {
		DSUtils.removeRef(LOGGER, vitality, service, IDeviceVitality.class, this.getClass());
	}
	
	public static IDeviceVitality getDeviceVitality() {
		return DSUtils.get(LOGGER, vitality, false);
	}
	
	// Read by PDAnswer.toString through getByteConverter each time an answer's content is printed.
	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.MANDATORY, policy=ReferencePolicy.DYNAMIC)
	void setByteConverter(IByteConverter service) {
		DSUtils.setRef(LOGGER, byteConverter, service, IByteConverter.class, this.getClass());
	}
	
	void unsetByteConverter(IByteConverter service) {
		DSUtils.removeRef(LOGGER, byteConverter, service, IByteConverter.class, this.getClass());
	}
	
	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}
	
	private static AtomicReference<IConfigReader> config = new AtomicReference<>();
	
	// AT_LEAST_ONE lets several config readers bind, yet the slot holds one; which one the getter
	// returns is decided by DSUtils.setRef and removeRef.
	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	void setConfig(IConfigReader service) {
		DSUtils.setRef(LOGGER, config, service, IConfigReader.class, this.getClass());
	}
	
	void unsetConfig(IConfigReader service) {
		DSUtils.removeRef(LOGGER, config, service, IConfigReader.class, this.getClass());
	}
	
	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}
	
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	void setFrameParser(IJMSFrameParser service) {
		DSUtils.setRef(LOGGER, frameParser, service, IJMSFrameParser.class, this.getClass());
	}
	
	void unsetFrameParser(IJMSFrameParser service) {
		DSUtils.removeRef(LOGGER, frameParser, service, IJMSFrameParser.class, this.getClass());
	}
	
	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}

	// Public, and read by getKeepAlive through KeepAliveFactory.KeepAliveDSUtils rather than
	// DSUtils.get, so code outside this class can also see the bound factory.
	public static final AtomicReference<KeepAliveFactory> keepAlive = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	void setKeepAlive(KeepAliveFactory service) {
		DSUtils.setRef(LOGGER, keepAlive, service, KeepAliveFactory.class, this.getClass());
	}

	void unsetKeepAlive(KeepAliveFactory service) {
		DSUtils.removeRef(LOGGER, keepAlive, service, KeepAliveFactory.class, this.getClass());
	}

	// Returns an IKeepAlive obtained from the bound factory, not the factory itself; the lookup
	// goes through KeepAliveDSUtils, which takes no logger.
	public static IKeepAlive getKeepAlive() {
		return KeepAliveFactory.KeepAliveDSUtils.get(Services.keepAlive, true);
	}

	// Public like keepAlive, so other classes can read the bound control plane without the getter.
	public static final AtomicReference<IControlPlane> controlPlane = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setControlPlaneService(IControlPlane service) {
		DSUtils.setRef(LOGGER, controlPlane, service, IControlPlane.class, this.getClass());
	}

	void unsetControlPlaneService(IControlPlane service) {
		DSUtils.removeRef(LOGGER, controlPlane, service, IControlPlane.class, this.getClass());
	}

	public static IControlPlane getControlPlaneService() {
		return DSUtils.get(LOGGER, controlPlane, true);
	}
	
	private static AtomicReference<KeyStoreUtils> keyStoreUtils = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	void setKeyStoreUtils(KeyStoreUtils service) {
		DSUtils.setRef(LOGGER, keyStoreUtils, service, KeyStoreUtils.class, this.getClass());
	}
	
	void unsetKeyStoreUtils(KeyStoreUtils service) {
		DSUtils.removeRef(LOGGER, keyStoreUtils, service, KeyStoreUtils.class, this.getClass());
	}
	
	public static KeyStoreUtils getKeyStoreUtils() {
		return DSUtils.get(LOGGER, keyStoreUtils, true);
	}
	
	private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	void setCredentialUtils(ICredentialUtils service) {
		DSUtils.setRef(LOGGER, credentialUtils, service, ICredentialUtils.class, this.getClass());
	}
	
	void unsetCredentialUtils(ICredentialUtils service) {
		DSUtils.removeRef(LOGGER, credentialUtils, service, ICredentialUtils.class, this.getClass());
	}
	
	public static ICredentialUtils getCredentialUtils() {
		return DSUtils.get(LOGGER, credentialUtils, true);
	}
	
	// Like the key store, credential and frame parser references, the data model is AT_LEAST_ONE,
	// so the component does not activate until one is bound.
	private static AtomicReference<IwsnDataModel> dataModel = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	void setDataModel(IwsnDataModel service) {
		DSUtils.setRef(LOGGER, dataModel, service, IwsnDataModel.class, this.getClass());
	}
	
	void unsetDataModel(IwsnDataModel service) {
		DSUtils.removeRef(LOGGER, dataModel, service, IwsnDataModel.class, this.getClass());
	}
	
	public static IwsnDataModel getDataModel() {
		return DSUtils.get(LOGGER, dataModel, true);
	}

	// Shared by both getGenCmd overloads: one builds a manager from XML, the other returns the
	// factory.
	private static AtomicReference<IGenCmdFactory> genCmd = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	void setDoryGenCmd(IGenCmdFactory service) {
		DSUtils.setRef(LOGGER, genCmd, service, IGenCmdFactory.class, this.getClass());
	}
	 
	void unsetDoryGenCmd(IGenCmdFactory service) {
		DSUtils.removeRef(LOGGER, genCmd, service, IGenCmdFactory.class, this.getClass());
	}
	
	// Builds a GenCmdManager for the given XML through IGenCmdFactory.GenCmdDSUtils using the
	// bound factory; a failure to create it reaches the caller as InstantiationException.
	public static GenCmdManager getGenCmd(String xml) throws InstantiationException {
		return IGenCmdFactory.GenCmdDSUtils.getManager(genCmd, xml, true);
	}
	
	// Returns the bound factory itself rather than a manager.
	public static IGenCmdFactory getGenCmd() {
		return DSUtils.get(LOGGER, genCmd, true);
	}

	private static AtomicReference<IDataManager> dataManager = new AtomicReference<>();
	
	// One of five OPTIONAL references, with device vitality, interceptors feed, properties and
	// resources monitoring, and each of their getters passes false.
	@Reference(cardinality=ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	void setDataManager(IDataManager service) {
		DSUtils.setRef(LOGGER, dataManager, service, IDataManager.class, this.getClass());
	}
	
	void unsetDataManager(IDataManager service) {
		DSUtils.removeRef(LOGGER, dataManager, service, IDataManager.class, this.getClass());
	}
	
	public static IDataManager getDataManager() {
		return DSUtils.get(LOGGER, dataManager, false);
	}

	private static AtomicReference<IGatewayInterceptorFeed> interceptorsFeed = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	void setInterceptorsFeed(IGatewayInterceptorFeed service) {
		DSUtils.setRef(LOGGER, interceptorsFeed, service, IGatewayInterceptorFeed.class, this.getClass());
	}
	
	void unsetInterceptorsFeed(IGatewayInterceptorFeed service) {
		DSUtils.removeRef(LOGGER, interceptorsFeed, service, IGatewayInterceptorFeed.class, this.getClass());
	}
	
	public static IGatewayInterceptorFeed getInterceptorsFeed() {
		return DSUtils.get(LOGGER, interceptorsFeed, false);
	}
	
	private static AtomicReference<IGatewayProperties> propertiesService = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	void setPropertiesService(IGatewayProperties service) {
		DSUtils.setRef(LOGGER, propertiesService, service, IGatewayProperties.class, this.getClass());
	}
	
	void unsetPropertiesService(IGatewayProperties service) {
		DSUtils.removeRef(LOGGER, propertiesService, service, IGatewayProperties.class, this.getClass());
	}
	
	public static IGatewayProperties getPropertiesService() {
		return DSUtils.get(LOGGER, propertiesService, false);
	}
	

	// Public like keepAlive and controlPlane; its reference is OPTIONAL, so this slot can stay
	// empty while the gateway runs.
	public static final AtomicReference<IGatewayResourcesMonitoring> resourcesMonitoring = new AtomicReference<>();
	
	@Reference(cardinality=ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	void setResourcesMonitoring(IGatewayResourcesMonitoring service) {
		DSUtils.setRef(LOGGER, resourcesMonitoring, service, IGatewayResourcesMonitoring.class, this.getClass());
	}
	
	void unsetResourcesMonitoring(IGatewayResourcesMonitoring service) {
		DSUtils.removeRef(LOGGER, resourcesMonitoring, service, IGatewayResourcesMonitoring.class, this.getClass());
	}
	
	public static IGatewayResourcesMonitoring getResourcesMonitoring() {
		return DSUtils.get(LOGGER, resourcesMonitoring, false);
	}
	
	private static AtomicReference<IProtobufFrameParser> protobufFrameParser = new AtomicReference<>();
	
	// Unlike the other bind methods this one is public, so code outside the package can call it as
	// well as DS.
	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
	public void setProtobufFrameParser(IProtobufFrameParser service) {
		DSUtils.setRef(LOGGER, protobufFrameParser, service, IProtobufFrameParser.class, this.getClass());
	}
	
	void unsetProtobufFrameParser(IProtobufFrameParser service) {
		DSUtils.removeRef(LOGGER, protobufFrameParser, service, IProtobufFrameParser.class, this.getClass());
	}
	
	// AT_LEAST_ONE, so it passes true like the getters of the other required references.
	public static IProtobufFrameParser getProtobufFrameParser() {
		return DSUtils.get(LOGGER, protobufFrameParser, true);
	}
}
