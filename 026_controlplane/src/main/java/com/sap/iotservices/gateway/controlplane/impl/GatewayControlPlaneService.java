/*
 * Connects the gateway to the central core: it resolves a REST proxy for the gateway sync
 * endpoints, relays device, sensor, link, configuration and download calls through it, and keeps
 * the local data model in step with updates pushed over the broker. initService must run first. It
 * obtains or loads the client certificate and sync endpoint, starts a daemon timer that polls the
 * core's readiness, and then opens the broker pipe and subscribes to the core-to-gateway
 * destinations. Most relayed calls throw CoreNotReadyException until the timer has seen the core
 * ready, and the timer only checks once registerNetwork has stored a network id. Readiness,
 * network id, the proxy and every injected service sit in static fields shared by the timer
 * thread, broker callbacks and callers.
 */
package com.sap.iotservices.gateway.controlplane.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.json.JsonSanitizer;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceFullConfig;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.common.api.IApiConnector;
import com.sap.iotservices.common.security.certificates.CaClientService;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.controlplane.utils.GatewayCertificateUtils;
import com.sap.iotservices.gateway.controlplane.utils.PlatformTenantUtils;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.exceptions.CoreNotReadyException;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.BootupUtils;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.Vendor;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.proto.DataModelProto;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.endpoints.IGatewaySync;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.config.GatewayDocument;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.client.ClientException;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;

import org.apache.cxf.jaxrs.client.Client;
import org.apache.cxf.jaxrs.client.WebClient;
import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Gateway control plane has been developed upon the REST client framework of
 * CXF <br>
 * This service provides the REST client mechanism to connect with the gateway
 * sync endpoints of the core and listens for DataModel updates on the broker.
 */
@Component(immediate = true, service = IControlPlane.class)
public class GatewayControlPlaneService implements IControlPlane, IDirectAMQConsumer, IPlat1Service, CommandProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(GatewayControlPlaneService.class);

	
	/**
	 * Readiness flag. The timer task sets it, and transportInterupted clears it. Every core-bound
	 * relay except registerNetwork checks it before calling the proxy. It is static, so all
	 * instances of the component share it.
	 */
	private static AtomicBoolean coreIsReady = new AtomicBoolean(false);
	/**
	 * Broker transport state: set false when the transport is interrupted and true when it
	 * resumes.
	 */
	private static AtomicBoolean connected = new AtomicBoolean(false);
	/**
	 * Network id returned by the core at registration. 0 means not yet registered, and the timer
	 * task skips its readiness check while the value is 0.
	 */
	private static AtomicInteger networkId = new AtomicInteger(0);
	/**
	 * Readiness-polling task. startCorePeriodicalCheck creates it once, and
	 * releasePeriodicalCheckForCore also runs it synchronously right after registration.
	 */
	private TimerTask tt = null;
	/**
	 * Daemon timer that runs tt, so it does not keep the JVM alive; stopService cancels it.
	 */
	private Timer checkTimer;
	/**
	 * Milliseconds between readiness checks, read from a system property.
	 * Timer.scheduleAtFixedRate rejects a period of zero or less with IllegalArgumentException, so
	 * the property must be positive.
	 */
	private static int timerTaskPeriod = FilePathUtils
			.parseIntSysProperty(VMArgName.com_sap_iotservices_gateway_checkCoreReadyPeriod);

	private static final String GATEWAY_INFO_FILE = "gatewayInfo.json";
	private static final String GATEWAY_INFO_FOLDER = "data";
	/**
	 * Relative path of the persisted registration response, for example data/gatewayInfo.json on a
	 * system whose separator is '/'. It is written after a successful registerNetwork and read
	 * back when the core cannot be reached in disconnected mode.
	 */
	private static final String GATEWAY_INFO_RELATIVE_PATH = GATEWAY_INFO_FOLDER + File.separator + GATEWAY_INFO_FILE;
	private static final int EXECUTORS_SIZE = 1;
	/**
	 * One worker thread, so asynchronous tasks run one at a time in submission order. stopService
	 * shuts it down and startService replaces it with a new pool.
	 */
	public static ExecutorService executors = Executors.newFixedThreadPool(EXECUTORS_SIZE);
	/**
	 * Numeric code of the protocol the core reported at registration. While it is null, incoming
	 * data model frames and the online data model check are ignored.
	 */
	protected Short protocolCode = null;
	/**
	 * Set when a readiness check or data model check fails. The next successful readiness check
	 * sees it and runs checkDataModelOnceOnline, which clears it again.
	 */
	private static AtomicBoolean wasOffLine = new AtomicBoolean(false);
	/**
	 * REST proxy for the sync endpoints. loadGatewaySyncEndpoint replaces it, so after a
	 * certificate or CA file changes it must be reloaded for the new TLS material to apply.
	 */
	private static IGatewaySync gatewaySyncEndpoint = null;
	/**
	 * Shared Jackson mapper used both to parse data model JSON and to serialize GatewayInfo;
	 * Jackson's ObjectMapper can be shared between threads once configured.
	 */
	private static ObjectMapper jsonMapper = new ObjectMapper();

	/**
	 * When true, connectToBroker runs asynchronously and registerNetwork may fall back to the
	 * persisted GatewayInfo on connectivity errors; when false, both fail hard.
	 */
	private static boolean disconnectedModeEnabled = FilePathUtils
			.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableDisconnectedStartup);

	/**
	 * Pause after each CA certificate request in the polling loop of checkGatewayRegistration, 1
	 * second.
	 */
	private static final Long CA_CERTIFICATE_API_SLEEP_MS = 1000L;
	/**
	 * Pause after each signed-certificate request in the same registration flow, 1 second.
	 */
	private static final Long GATEWAY_CERTIFICATE_API_SLEEP_MS = 1000L;
	
	/**
	 * Opens the broker pipe and registers for DataModel frames; when disconnected
	 * startup is enabled this is done asynchronously.
	 */
	private void connectToBroker() throws StartException {
		// In disconnected mode the pipe is opened on the executor so initService does not block on
		// the broker. whenComplete runs whether or not ipcTryOpenPipe threw, so subscription is
		// attempted in both cases. Any failure there is only logged and never reaches initService.
		if (disconnectedModeEnabled) {
			CompletableFuture.supplyAsync(() -> {
				getSIPC().ipcTryOpenPipe();
				return new Date();
			}, executors).whenComplete((r, t) -> {
				LOGGER.info("GatewayControlPlaneService connected to broker at {}", new Date());
				try {
					// Subscription needs the pipe opened first; it runs after the supplier
					// finishes.
					registerToJMSForDataModelFrame();
				} catch (InstantiationException e1) {
					LOGGER.error("Not able to register to JMS topic for DataModel's update, due to {}", e1.getMessage(),
							e1);
				}
			});
		} else {
			// Synchronous path: the pipe is opened on the calling thread, and a subscription
			// failure becomes a StartException so initService fails.
			getSIPC().ipcTryOpenPipe();
			try {
				registerToJMSForDataModelFrame();
			} catch (InstantiationException e) {
				LOGGER.error("Not able to register to JMS topic for DataModel's update, due to {}", e.getMessage(), e);
				throw new StartException(e.getMessage());
			}
		}
	}

	/**
	 * Checks if this gateway have an active gateway certificate if not tries to obtain such cert from the central.
	 */
	private void checkGatewayRegistration() throws StartException {
            
            // Builds the helper from the keystore, CA client and configuration services. These
            // must all be bound, or the getters cannot supply them.
            GatewayCertificateUtils gatewayCertificateUtils= GatewayCertificateUtils.getInstance(getKeyStoreUtils(), getCaClientService(), getConfig());
            // Tenant id as a decimal string for the CA request, for example 42 becomes "42".
            String applicationTenantId = Integer.toString(getCredentialUtils().getTenantId());
            String gatewaySyncPath = gatewayCertificateUtils.getGatewaySyncPath();
		
            GatewayCertificateInfo gatewayCertificate = getCredentialUtils().getGatewayCertificate();

            // Registration runs only when a certificate object is present but empty. A null or
            // non-empty certificate takes the else branch, which just loads the sync endpoint.
            if(gatewayCertificate!=null && gatewayCertificate.isEmpty()){
                GatewayCertificateInfo gatewayRegistrationCertificate = getCredentialUtils().getGatewayRegistrationCertificate();
                
                // The registration certificate is needed to authenticate the CA and signing
                // requests. Without it startup stops with a StartException.
                if(gatewayRegistrationCertificate != null && !gatewayRegistrationCertificate.isEmpty()){
                    
                    // register the network with the registration certificate, then obtain the signed client certificate and store it
                    GatewayInfo gatewayInfoRequest = createGatewayInfoRequest();
                    GatewayInfo gatewayInfoResponse = null;
                    
                    
                    try {

                        // The platform tenant is derived from the configured core connection
                        // address. A malformed address fails here and is reported through the
                        // catch below.
                        String platformTenantId = PlatformTenantUtils.getPlatformTenantId(getConfig().getCoreConnection().getAddress());

                        
                        String caCertificates = null;
                        // Polls until the CA answers with a non-blank string. The loop sleeps 1 s
                        // after every attempt, including the successful one, and has no attempt
                        // limit. It ends only on a non-blank answer or an exception.
                        do {
                            caCertificates = gatewayCertificateUtils.getCaCertificates(platformTenantId, applicationTenantId, getCredentialUtils().getGatewayRegistrationCertificate());
                            Thread.sleep(CA_CERTIFICATE_API_SLEEP_MS);
                        }while(caCertificates==null || caCertificates.trim().isEmpty());
                        
                        // Writes the CA bundle to config/certificates/ca-certificates.json. The
                        // connector then reloads its endpoints and the sync proxy is rebuilt, so
                        // the registerNetwork call below uses the new CA material.
                        String caFilePath = getUtils().pathBuilder(new String[]{"config", "certificates", "ca-certificates.json"});
                        getResourceHandler().writeTextFile(caCertificates, caFilePath);
                        getRestApiConnector().reloadEndpoints();
                        
                        loadGatewaySyncEndpoint();
                        
                        LOGGER.info("RegisterNetwork - Calling -> {}", gatewaySyncPath);
                        // Calls the proxy directly rather than this class's registerNetwork. Here
                        // only the returned id is used, to name the certificate. No protocol code,
                        // data model or network id is stored at this point.
                        gatewayInfoResponse = gatewaySyncEndpoint.registerNetwork(gatewayInfoRequest);

                        // The certificate common name combines the network id assigned by the core
                        // with the tenant id. The CSR for that name is created by the CA client
                        // service.
                        String name = gatewayCertificateUtils.generateGatewayCertificateCommonName(gatewayInfoResponse.getId(), Integer.toString(getCredentialUtils().getTenantId()));
                        String csr = getCaClientService().createCertificateSigningRequest(name);
                            
                        String gatewayClientCertificate = null;
                        // Same polling pattern as the CA loop: retry every second until a
                        // non-blank signed certificate arrives, with no attempt limit.
                        do {
                            gatewayClientCertificate = gatewayCertificateUtils.getSignedCertificate(csr, gatewayInfoResponse.getId(), getCredentialUtils().getGatewayRegistrationCertificate());
                            Thread.sleep(GATEWAY_CERTIFICATE_API_SLEEP_MS);
                        }while(gatewayClientCertificate==null || gatewayClientCertificate.trim().isEmpty());
                        
                        String certFilePath = getUtils().pathBuilder(new String[]{"config", "certificates", "gateway-certificate.json"});
                        String regCertFilePath = getUtils().pathBuilder(new String[]{"config", "certificates", "gateway-registration-certificate.json"});

                        // The signed certificate is stored as JSON and the endpoints and proxy are
                        // reloaded, so later calls authenticate with it. The registration
                        // certificate file is deleted only after that. If anything earlier throws,
                        // the registration certificate stays on disk and the next start can retry.
                        getResourceHandler().writeTextFile(gatewayCertificateUtils.getJsonFromCertificate(gatewayClientCertificate), certFilePath);
                        getRestApiConnector().reloadEndpoints();
                        
                        loadGatewaySyncEndpoint();
                        
                        getResourceHandler().deleteFile(regCertFilePath);
                        
                        

                    } catch (Exception e) {
                        String message = "Cannot retrieve CA Certificates: invalid core connection URL or unable to get CA and gateway certificates from core. "
                        + " The gateway is not able to start, check xml configuration file. ";
                        LOGGER.error(message + " error due to {}", e.getMessage());
                        throw new StartException(message);
                    }
                    
                    
                    
                    
                } else {
                    String message = "GatewayRegistrationCertificate not found, the gateway is not able to start";
                    throw new StartException(message);
                }
            } else {
                // here we have the gateway sync endpoint loaded thru certificate
                loadGatewaySyncEndpoint();
            }
	}
	
	/**
	 * Load gateway sync endpoint from the API manager
	 * @throws StartException exception when certificate passed is invalid
	 */

private void loadGatewaySyncEndpoint() throws StartException {
	// Asks the API manager for a proxy of IGatewaySync and replaces the shared static field, so
	// every relay and the timer task use the newest proxy.
	gatewaySyncEndpoint = getApiMan().loadEndPoints(IGatewaySync.class);
	}
	
	// ---------------------------------------------------------------------------------------------------------------------
	// Interface Implementation
	// ---------------------------------------------------------------------------------------------------------------------
	/**
	 * Public bootstrap
	 */
	@Override
	public void initService() throws StartException {
		
                
                // With certificate authentication the registration flow above may run first.
                // Otherwise the endpoint is loaded straight away. Either way the proxy exists
                // before the timer and broker start, because both the timer task and incoming
                // broker callbacks dereference it.
                if (getCredentialUtils().isCertificateAuthenticationEnabledForGateway()) {
                    // we should check if there is a certificate
                    checkGatewayRegistration();
                } else {
                    loadGatewaySyncEndpoint();
                }
                
		
		// The timer is started before the broker, so readiness polling is scheduled even if the
		// broker connection then fails with a StartException.
		startCorePeriodicalCheck();
                connectToBroker();
		
		
	}

	@Activate
	public void startService() {
		LOGGER.info("Starting {}", getClass());
		// stopService shuts the static executor down, so a re-activation needs a new pool before
		// connectToBroker submits to it.
		if (executors.isShutdown()) {
			executors = Executors.newFixedThreadPool(EXECUTORS_SIZE);
		}
		try {
			// Exceptions from the start check are logged and swallowed. Activation continues, and
			// the console command provider is still registered.
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Exception: {}", e.getMessage(), e);
		}

		// Register the console command provider by hand, with an explicit service ranking
		Dictionary<String, Integer> props = new Hashtable<>();
		// Ranking is Integer.MAX_VALUE - 100 = 2147483547. OSGi prefers higher rankings, so this
		// provider sorts ahead of nearly all others registered under CommandProvider.
		props.put("service.ranking", Integer.valueOf(Integer.MAX_VALUE - 100));
		FrameworkUtil.getBundle(getClass()).getBundleContext().registerService(CommandProvider.class.getName(), this,
				props);
	}

	@Deactivate
	public void stopService() {
		LOGGER.info("Stopping {}", getClass());
		// Timer.cancel discards scheduled tasks and lets the timer thread end. The task is also
		// cancelled, so no further readiness checks run.
		if (checkTimer != null) {
			checkTimer.cancel();
		}
		if (tt != null) {
			tt.cancel();
		}
		// shutdownNow interrupts a still-running asynchronous broker connection; a later
		// activation of this class creates a new executor.
		executors.shutdownNow();
		// Removes the broker stub registered under this class's canonical name, the same key
		// getSIPC uses to obtain it.
		IAMQStubFactory sipcFactory = getSIPCFactory();
		if (sipcFactory != null) {
			sipcFactory.remove(getClass().getCanonicalName());
		}

		getUtils().checkStopService(this);
	}

	@Override
	public boolean isConnected() {
		// Reports core readiness as seen by the timer, not the broker transport state.
		return coreIsReady.get();
	}

	@Override
	public List<IProxyPubEndPoint> publishEndpoint() {
		// There is no JMS publication for this Service!
		return null;
	}

	@Override
	public List<IProxyPubEndPoint> unpublishEndpoint() {
		// There is no JMS publication for this Service!
		return null;
	}

	@Override
	public boolean probe() {
		// Always reports the service as usable.
		return true;
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// End Point delegation to Respective Server
	// ---------------------------------------------------------------------------------------------------------------------

	@Override
	public GatewayInfo getNetwork(int networkId) {
		// Like every relay below except registerNetwork, this fails fast with
		// CoreNotReadyException while the timer has not confirmed readiness. The parameter shadows
		// the static networkId field.
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.getNetwork(networkId);
	}

	@Override
	public long getLastResponseNumberSent(int networkId) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.getLastResponseNumberSent(networkId);
	}

	@Override
	public boolean isReady(int networkId) {
		// The argument is ignored; the cached flag for this gateway's own network is returned.
		return coreIsReady.get();
	}

	@Override
	public String checkDataModel(int tenantId, short protocolCode, int hashCode) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		// The caller passes the hash of its current model JSON. checkDataModelOnceOnline treats a
		// null or empty answer as "unchanged", and anything else as the replacement model.
		return gatewaySyncEndpoint.checkDataModel(tenantId, protocolCode, hashCode);

	}

	@Override
	public List<Device> getDevices(int networkId, int offset, int count, Boolean attachProperties) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.getDevices(networkId, offset, count, attachProperties);
	}

	@Override
	public List<Sensor> getSensors(int networkId, int offset, int count, Boolean attachProperties) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.getSensors(networkId, offset, count, attachProperties);
	}

	@Override
	public List<Configuration> getConfigs(int networkId, int offset, int count) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.getConfigs(networkId, offset, count);
	}

	@Override
	public List<Link> getLinks(int networkId, int offset, int count) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.getLinks(networkId, offset, count);
	}

	// --------------------------------------------------------------------------------------------------------
	// POST endpoints
	// --------------------------------------------------------------------------------------------------------
	@Override
	public GatewayInfo registerNetwork(GatewayInfo info) {
		// No readiness check here: registration is what supplies the network id the readiness
		// timer needs.
		GatewayInfo gatewayInfo = null;

		try {
			gatewayInfo = gatewaySyncEndpoint.registerNetwork(info);
		} catch (Exception e) {
			// The fallback applies only in disconnected mode and only to connectivity failures
			// recognised by enterDisconnectedMode. The last persisted GatewayInfo is used instead.
			// Any other exception propagates unchanged.
			if (disconnectedModeEnabled) {
				if (enterDisconnectedMode(e)) {
					gatewayInfo = readGatewayInfo();
				} else {
					throw e;
				}
			} else {
				throw e;
			}
		}

		// Null comes either from the core or from readGatewayInfo when the persisted file is
		// missing or unreadable. In both cases nothing is stored.
		if (gatewayInfo == null) {
			LOGGER.error("NULL response received from Core");
			return gatewayInfo;
		}
		// Maps the reported protocol name to its code. An unknown name leaves protocolCode as it
		// was, possibly null, so later data model frames are still discarded.
		IprotocolType protType = IprotocolType.ProtocolTypeRepository.getByName(gatewayInfo.getProtocol());

		if (protType != null) {
			protocolCode = protType.getProtocolCode();
		} else {
			LOGGER.error("Invalid protocol");
		}

		// Replaces the whole local data model with the one in the response. A parse or refresh
		// failure is only logged, and registration continues.
		updateWholeDataModel(gatewayInfo.getLocalDataModel());

		// Stores the network id and runs a readiness check at once, so coreIsReady can already be
		// true when this method returns.
		releasePeriodicalCheckForCore(gatewayInfo.getId());

		if (disconnectedModeEnabled) {
			// On a failed write the method returns null even though the core accepted the
			// registration. When the info came from the file, the same content is written back.
			if (!writeGatewayInfo(gatewayInfo)) {
				LOGGER.error("Cannot persist GatewayInfo");
				return null;
			}
		}

		return gatewayInfo;
	}

	@Override
	public DeviceFullConfig registerFullDevice(int networkId, DeviceFullConfig info) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.registerFullDevice(networkId, info);
	}

	@Override
	public Device registerDevice(int networkId, Device info) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.registerDevice(networkId, info);
	}

	@Override
	public Device updateDevice(int networkId, String deviceId, Device info) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.updateDevice(networkId, deviceId, info);
	}

	@Override
	public void deleteDevice(String deviceId) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		gatewaySyncEndpoint.deleteDevice(deviceId);
	}

	@Override
	public Sensor registerSensor(int networkId, Sensor info) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.registerSensor(networkId, info);
	}

	@Override
	public Sensor updateSensor(String sensorId, Sensor info) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.updateSensor(sensorId, info);
	}

	@Override
	public void deleteSensor(String sensorId) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		gatewaySyncEndpoint.deleteSensor(sensorId);
	}

	@Override
	public Link registerLink(int networkId, Link info) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		return gatewaySyncEndpoint.registerLink(networkId, info);
	}

	@Override
	public void deleteLink(int networkId, Link info) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}
		gatewaySyncEndpoint.deleteLink(networkId, info);
	}

	@Override
	public StreamingOutput download(int networkId, String fileId, Map<String, Object> requestHeaders, Map<String, Object> responseHeaders) {
		if (!coreIsReady.get()) {
			throw new CoreNotReadyException();
		}

		// The proxy call must come first: the header is read from the response the proxy's client
		// holds after this call.
		StreamingOutput bundleStream = gatewaySyncEndpoint.download(networkId, fileId);

		// extract bundleFileName from response header that is added by core
		Optional<Object> contentDisposition = extractValueFromResponseHeader(
				WebClient.client(gatewaySyncEndpoint), "Content-Disposition");
		// For a header value of attachment; filename="bundle.jar" this yields bundle.jar, which is
		// then exposed to the caller as IotBundleFilename.
		Optional<String> fileName = contentDisposition
				.flatMap(value -> extractBundleFileNameFromHeaderContent(value));
		fileName.ifPresent(obj -> {
			responseHeaders.put("IotBundleFilename", obj);
			LOGGER.debug("JAX-RS header Key=[{}] contains fileName=[{}]", "Content-Disposition", obj);
		});

		return bundleStream;
	}

	@Override
	public StreamingOutput download(int networkId, String filename) {
		// The same empty map serves as both request and response headers, so the extracted file
		// name is put into a map the caller never sees.
		Map<String, Object> emptyMap = new HashMap<>(0);
		return download(networkId, filename, emptyMap, emptyMap);
	}

	/**
	 * Takes everything after the first "filename=" up to the end and removes all double quotes.
	 * For example, attachment; filename="a.jar"; size=3 gives a.jar; size=3, and a value without
	 * "filename=" gives an empty Optional.
	 */
	private Optional<String> extractBundleFileNameFromHeaderContent(Object headerContent) {
		String toSearch = "filename=";
		String jarFileName = null;
		String contentDisposition = headerContent.toString();
		int index = contentDisposition.indexOf(toSearch);
		if (index != -1) {
			jarFileName = contentDisposition.substring(index + toSearch.length(), contentDisposition.length())
					.replace("\"", "");
		}
		return Optional.ofNullable(jarFileName);
	}

	/**
	 * Reads the first value of the header from the response the CXF client last received; a
	 * missing header gives an empty Optional.
	 */
	private Optional<Object> extractValueFromResponseHeader(Client client, String header) {
		Response resp = client.getResponse();
		MultivaluedMap<String, Object> headers = resp.getHeaders();
		return Optional.ofNullable(headers.getFirst(header));
	}
	// ---------------------------------------------------------------------------------------------------------------------


	@Override
	public void consume(GatewayFrameProto.GatewayFrame f) {
		// A null frame is ignored. A frame whose payload the parser cannot return as a data model
		// message is dropped after a debug log.
		if (f != null) {
			DataModelProto.DataModelMessage mess = getProtobufFrameParser().getDataModelMessage(f);
			if (mess == null) {
				LOGGER.debug("GatewayFrame not managed: its inner message is not a DataModelMessage");
				return;
			}
			manageDataModelUpdateFrame(mess);
		}
	}

	@Override
	public boolean isAbleToConsumeGatewayFrames() {
		// Always accepts gateway frames, so the broker delivers frames from every destination this
		// class subscribed to.
		return true;
	}

	@Override
	public void transportInterupted() {
		// Both flags are cleared, so relays throw CoreNotReadyException until the next successful
		// readiness check. wasOffLine is not set here.
		LOGGER.warn("JMS Transport has been interrupted");
		connected.set(false);
		coreIsReady.set(false);
	}

	@Override
	public void transportResumed() {
		LOGGER.info("JMS Transport has been resumed");
		// Only the transport flag is set; readiness is left to the timer. The data model check
		// runs immediately. If the core is not ready yet, the check's CoreNotReadyException is
		// caught, and wasOffLine hands the retry to the timer.
		connected.set(true);
		checkDataModelOnceOnline();
	}

	// -----------------------------------------------------------------------------------------------
	private void startCorePeriodicalCheck() {
		// The timer and task are created only once, so a second call reuses them rather than
		// creating a new timer thread.
		if (checkTimer == null) {
			checkTimer = new Timer("Gateway_ControlPlaneService", true);
		}

		if (tt == null) {
			tt = new TimerTask() {

				@Override
				public void run() {
					// Until registerNetwork stores an id there is nothing to ask the core about,
					// and the readiness flag is left unchanged.
					if (networkId.get() == 0) {
						LOGGER.debug("Network not yet registered on Core, we can not check if Core is ready to manage it");
						return;
					}
					boolean ready = false;
					// Any exception leaves ready false and sets wasOffLine. For example, one tick
					// fails, so the flag becomes false and wasOffLine true. The next tick gets
					// true, sets the flag and runs checkDataModelOnceOnline, which clears
					// wasOffLine.
					try {
						ready = gatewaySyncEndpoint.isReady(networkId.get());
					} catch (Exception e) {
						LOGGER.debug("Exception checking if Core is ready to manage network's requests: {}",
								e.getMessage(), e);
						wasOffLine.set(true);
					}
					coreIsReady.set(ready);
					if (ready && wasOffLine.get()) {
						checkDataModelOnceOnline();
					}
				}

			};
		}
		// Delay 0: the first check runs immediately, then every timerTaskPeriod milliseconds
		// measured from the scheduled start times.
		checkTimer.scheduleAtFixedRate(tt, 0, timerTaskPeriod);
	}

	/**
	 *
	 * @param gwid
	 *            gateway ID
	 */
	private void releasePeriodicalCheckForCore(String gwid) {
		// A numeric id such as "1234" becomes 1234. A non-numeric id such as "gw-1" is only
		// logged, and the stored id and readiness stay as they were.
		if (!Plat1CommonUtils.isNullOrEmpty(gwid)) {
			Integer netId = null;
			try {
				netId = Integer.parseInt(gwid);
			} catch (NumberFormatException e) {
				LOGGER.error("Invalid Gateway Id {}", gwid);
			}
			if (netId != null) {
				networkId.set(netId);
				// Run the timer task immediately
				if (tt != null) {
					// Runs the check on the caller's thread rather than waiting for the next timer
					// tick, so readiness is known before registration returns.
					tt.run();
				}
			}
		} else {
			LOGGER.error("Invalid Gateway Id (NULL or EMPTY)");
		}
	}

	/**
	 * The string is sanitised into well-formed JSON before Jackson parses it into a DMFile. Parse
	 * failures return false without calling refresh, so the current model stays in place. Empty
	 * input is rejected up front.
	 */
	private boolean updateWholeDataModel(String dataModelStr) {
		if (!Plat1CommonUtils.isNullOrEmpty(dataModelStr)) {
			DMFile dmFile = null;
			try {
				dmFile = jsonMapper.readValue(JsonSanitizer.sanitize(dataModelStr), DMFile.class);
			} catch (IOException e1) {
				LOGGER.error("Not valid DataModel, due to {}", e1.getMessage(), e1);
				return false;
			}
			if (dmFile == null) {
				return false;
			}
			try {
				// Exceptions from the data model's refresh are caught and reported as false, so
				// callers only see the boolean.
				getDataModel().refresh(dmFile);
			} catch (Exception e) {
				LOGGER.error("Not able to refresh DataModel, due to {}", e.getMessage(), e);
				return false;
			}
		} else {
			LOGGER.error("NULL or EMPTY DataModel");
			return false;
		}
		return true;
	}

	protected boolean manageDataModelUpdateFrame(DataModelProto.DataModelMessage dataModelFrame) {
		if (dataModelFrame != null) {
			LOGGER.debug(
					"Received dataModelFrame ProtocolCode: {}, TenantId: {}, Operation: {}, SensorTypeId: {}, DataModelStr: {}",
					dataModelFrame.getProtocolCode(),
					dataModelFrame.getTenantId(), dataModelFrame.getOperation(), dataModelFrame.getSensorTypeId(), dataModelFrame.getDataModelStr());
			// Frames that arrive before registration has stored the protocol code are discarded,
			// because they cannot be matched to this gateway.
			if (protocolCode == null) {
				LOGGER.info(
						"DataModelMessage discarded, since protocolCode not yet stored (Gateway registration may not have been executed yet)");
				return false;
			}
			int protocolCode = dataModelFrame.getProtocolCode();
			// The local variable shadows the field; this.protocolCode is unboxed for the
			// comparison. A frame tagged with the all-protocols code is accepted too. Such a frame
			// is then applied with that code, not the gateway's own.
			if (protocolCode != this.protocolCode && protocolCode != protocolType.ALL_PROTOCOLS.getProtocolCode()) {
				return false;
			}
			int frameTenantId = dataModelFrame.getTenantId();
			int gwTenantId = getCredentialUtils().getTenantId();
			// A tenant id of 0 on either side acts as a wildcard. With gateway tenant 5: frame
			// tenant 0 is accepted and 7 is rejected. With gateway tenant 0, frame tenant 7 is
			// accepted.
			if (gwTenantId != 0 && frameTenantId != 0 && frameTenantId != gwTenantId) {
				LOGGER.error(
						"Not interesting tenant: tenantId received in the message is {} but Gateway's tenantId is {}",
						frameTenantId, gwTenantId);
				return false;
			}
			DataModelProto.DataModelMessage.Operation operation = dataModelFrame.getOperation();
			if (operation == null) {
				LOGGER.error("DataModelMessage without any Operation specified");
				return false;
			}
			int sensorTypeId;
			String dataModelStr;
			String identifier;
			// Dispatches on the operation. Each branch reads only the frame fields that operation
			// uses and returns the handler's success flag.
			if (operation == DataModelProto.DataModelMessage.Operation.DELETE_SENSORTYPE) {
				sensorTypeId = dataModelFrame.getSensorTypeId();
				return deleteSensorType((short) protocolCode, sensorTypeId, frameTenantId);
			} else if (operation == DataModelProto.DataModelMessage.Operation.ADD_UPDATE_SENSORTYPES) {
				dataModelStr = dataModelFrame.getDataModelStr();
				return addUpdateSensorTypes(dataModelStr, (short) protocolCode, frameTenantId);
			} else if (operation == DataModelProto.DataModelMessage.Operation.OVERWRITE_DATAMODEL) {
				dataModelStr = dataModelFrame.getDataModelStr();
				return overwriteDataModel(dataModelStr, (short) protocolCode, frameTenantId);
			} else if (operation == DataModelProto.DataModelMessage.Operation.DELETE_CAPABILITY) {
				identifier = dataModelFrame.getIdentifier();
				sensorTypeId = dataModelFrame.getSensorTypeId();
				return deleteCapability(identifier, (short) protocolCode, sensorTypeId, frameTenantId);
			} else if (operation == DataModelProto.DataModelMessage.Operation.ADD_UPDATE_CAPABILITY) {
				identifier = dataModelFrame.getIdentifier();
				sensorTypeId = dataModelFrame.getSensorTypeId();
				dataModelStr = dataModelFrame.getDataModelStr();
				return addUpdateCapability(dataModelStr, identifier, (short) protocolCode, sensorTypeId, frameTenantId);
			} else {
				// Unsupported operations are only logged at debug level and reported as false.
				LOGGER.debug("Operation {} NOT supported", operation);
			}
			return false;
		} else {
			LOGGER.error("Invalid DataModel ProtocolBuffer frame received");
		}
		return false;
	}

	private boolean deleteSensorType(short protocolCode, int sensorTypeId, int tenantId) {
		// The data model decides whether the profile existed; a false result is logged and passed
		// through.
		boolean deleted = getDataModel().deleteProfile(protocolCode, sensorTypeId, tenantId);
		if (!deleted) {
			LOGGER.error("Not able to delete sensorType with id {}, for protocol {} and tenant {}", sensorTypeId,
					protocolCode, tenantId);
		} else {
			LOGGER.info("Deleted sensorType with id {}, for protocol {} and tenant {}", sensorTypeId, protocolCode,
					tenantId);
		}

		return deleted;
	}

	private boolean deleteCapability(String identifier, short protocolCode, int sensorTypeId, int tenantId) {
		// A capability is addressed by protocol, sensor type, identifier and tenant, so an empty
		// identifier cannot form a key and the frame is rejected.
		if (Plat1CommonUtils.isNullOrEmpty(identifier)) {
			LOGGER.error(
					"Empty capability identifier received for sensorType {} of tenant {} and protocol {}: it is not possible to delete the capability",
					sensorTypeId, tenantId, protocolCode);
			return false;
		}
		
		DMKey capabilityKey = new DMKey(protocolCode, sensorTypeId, identifier, tenantId);
		
		boolean deleted = getDataModel().deleteCapability(capabilityKey);
		if (!deleted) {
			LOGGER.error("Not able to delete capability with id {} of sensorType {}, for protocol {} and tenant {}",
					identifier, sensorTypeId, protocolCode, tenantId);
		} else {
			LOGGER.info("Deleted capability with id {} of sensorType {}, for protocol {} and tenant {}",
					identifier, sensorTypeId, protocolCode, tenantId);
		}

		return deleted;
	}

	private boolean addUpdateCapability(String dataModelStr, String identifier, short protocolCode, int sensorTypeId,
			int tenantId) {
		if (Plat1CommonUtils.isNullOrEmpty(dataModelStr)) {
			LOGGER.error(
					"Empty DataModelStr received for capability {} of sensorType {}, for protocol {} and tenant {}",
					identifier, sensorTypeId, protocolCode, tenantId);
			return false;
		}
		DMCapability capability = null;
		try {
			// The capability JSON is sanitised before parsing; invalid content returns false
			// without touching the model.
			capability = jsonMapper.readValue(JsonSanitizer.sanitize(dataModelStr), DMCapability.class);
		} catch (IOException e1) {
			LOGGER.error("Not valid Capability content, due to {}", e1.getMessage(), e1);
			return false;
		}

		// The capability is added or replaced under the given protocol, sensor type and tenant;
		// the log lines report its id and configuration address.
		boolean addUpdate = getDataModel().addUpdateCapability(protocolCode, sensorTypeId, tenantId, capability);
		if (!addUpdate) {
			LOGGER.error("Non able to add/update capability with id {}", capability.getCapabilityId());
		} else {
			LOGGER.info("Added/updated capability [{}], of sensorType {}, for protocol {} and tenant {} on gateway {}",
					String.format("id=%s,alternateId=%s", capability.getCapabilityId(), capability.getConfigAddr()),
					sensorTypeId, protocolCode, tenantId, networkId.get());
		}
		return addUpdate;
	}

	private boolean addUpdateSensorTypes(String dataModelStr, short protocolCode, int tenantId) {
		if (Plat1CommonUtils.isNullOrEmpty(dataModelStr)) {
			LOGGER.error("Empty DataModelStr received for tenant {} and protocol {}", tenantId, protocolCode);
			return false;
		}
		DMFile dmFile = null;
		try {
			dmFile = jsonMapper.readValue(JsonSanitizer.sanitize(dataModelStr), DMFile.class);
		} catch (IOException e1) {
			LOGGER.error("Not valid DataModel content, due to {}", e1.getMessage(), e1);
			return false;
		}
		if (dmFile == null) {
			return false;
		}

		IwsnDataModel wsnDataModel = getDataModel();
		boolean success = true;
		// Every profile is attempted even after a failure, and success is the AND of all results.
		// For example, with three profiles where the second fails, the first and third are
		// applied, the method returns false, and no summary is logged.
		for (DMProfile profile : dmFile.getProfiles()) {
			boolean addUpdate = wsnDataModel.addUpdateProfile(profile);
			if (!addUpdate) {
				LOGGER.error("Non able to add/update sensorType with id {}", profile.getProfileId());
			}
			success &= addUpdate;
		}
		if (success) {
			LOGGER.info("DataModel for Gateway {} with protocol {}, owned by tenant {}, updated with sensorTypes: {}",
					networkId.get(), protocolCode, tenantId, dmFileToString(dmFile));
		}
		return success;
	}

	private String dmFileToString(DMFile dmFile) {
		// Produces text such as "[id=1, alternateId=temp], [id=2, alternateId=hum]" for the
		// summary log.
		return Arrays.stream(dmFile.getProfiles()).map(this::profileToString).collect(Collectors.joining(", "));
	}

	private String profileToString(DMProfile profile) {
		return String.format("[id=%s, alternateId=%s]", profile.getId(), profile.getProfileId());
	}

	private boolean overwriteDataModel(String dataModelStr, short protocolCode, int tenantId) {
		if (Plat1CommonUtils.isNullOrEmpty(dataModelStr)) {
			LOGGER.error("Empty DataModelStr received for tenant {} and protocol {}", tenantId, protocolCode);
			return false;
		}
		LOGGER.debug("DataModel for Gateway {} with protocol {}, owned by tenant {}, will be updated with data: {}",
				networkId.get(), protocolCode, tenantId, dataModelStr);
		// The protocol and tenant only appear in the log. The whole model is replaced by
		// updateWholeDataModel, whatever protocol or tenant the frame named.
		return updateWholeDataModel(dataModelStr);
	}

	/**
	 * Registers this service as consumer of the core-to-gateway destination: the
	 * global one and, when a tenant is set, also the tenant's one.
	 */
	private void registerToJMSForDataModelFrame() throws InstantiationException {
		SIPCInterface sipcItf = getSIPC();
		int tenantId = getCredentialUtils().getTenantId();
		// Tenant 0 subscribes only to the destination named with a null tenant. Any other tenant,
		// for example 42, subscribes twice, to the tenant-0 destination and to the one for 42.
		// This instance is the consumer of both.
		if (tenantId == 0) {
			String topic = BrokerDestinations.CORE_TO_GATEWAY.fullName(null);
			sipcItf.ipcAddConsumer(topic, BrokerDestinations.CORE_TO_GATEWAY.isTopic(), MsgFormat.BYTES, this);
		} else {
			String topic = BrokerDestinations.CORE_TO_GATEWAY.fullName(0);
			sipcItf.ipcAddConsumer(topic, BrokerDestinations.CORE_TO_GATEWAY.isTopic(), MsgFormat.BYTES, this);
			topic = BrokerDestinations.CORE_TO_GATEWAY.fullName(tenantId);
			sipcItf.ipcAddConsumer(topic, BrokerDestinations.CORE_TO_GATEWAY.isTopic(), MsgFormat.BYTES, this);
		}

	}

	private void checkDataModelOnceOnline() {
		// Without a protocol code the local model cannot be selected, so the check waits until
		// registration has run.
		if (protocolCode == null) {
			LOGGER.warn("protocolCode not yet stored: Gateway registration may not have been executed");
			return;
		}
		LOGGER.info("Check if the DataModel has changed");
		// Cleared before the remote call so a failure below can set it again and hand the retry to
		// the timer.
		wasOffLine.set(false);
		// -1 is sent when the local JSON is empty or null. Otherwise the hash of the current JSON
		// is sent so the core can tell whether the gateway's copy differs.
		int hashCode = -1;
		int tenantId = getCredentialUtils().getTenantId();
		String currDataModelStr = getDataModel().getJSONString(protocolCode, tenantId, null);
		if (!Plat1CommonUtils.isNullOrEmpty(currDataModelStr)) {
			hashCode = currDataModelStr.hashCode();
		} else {
			LOGGER.error(
					"Anomalous condition: current DataModel invalid, we will override it with that one returned from Core");
		}

		String dataModelToUpdateStr = null;
		try {
			// This goes through this class's checkDataModel, which throws CoreNotReadyException
			// while the core is not ready. That failure is handled like any other: logged,
			// wasOffLine set, and the method returns.
			dataModelToUpdateStr = checkDataModel(tenantId, protocolCode, hashCode);
		} catch (Exception e) {
			LOGGER.error("Not able to check if the DataModel has changed, due to: {}", e.getMessage(), e);
			wasOffLine.set(true);
			return;
		}
		if (!Plat1CommonUtils.isNullOrEmpty(dataModelToUpdateStr)) {
			LOGGER.info("DataModel has changed: we update it");
			LOGGER.debug("DataModel for tenant {} and protocol {} to update with new data: {}", tenantId, protocolCode,
					dataModelToUpdateStr);
			// The returned model replaces the whole local model, and the refresh result is not
			// checked here.
			updateWholeDataModel(dataModelToUpdateStr);
		} else {
			LOGGER.info("DataModel didn't change: nothing to update");
		}
	}

	private boolean writeGatewayInfo(GatewayInfo info) {
		String serializedInfo;
		try {
			// Serialises the whole GatewayInfo, so readGatewayInfo can restore every field the
			// core returned.
			serializedInfo = jsonMapper.writeValueAsString(info);
		} catch (JsonProcessingException e) {
			LOGGER.error("Cannot serialized GatewayInfo: {}", e.getMessage(), e);
			return false;
		}
		// The path is sanitised before the write. The method reports success once serialisation
		// works, because the write result is not checked.
		getResourceHandler().writeTextFile(serializedInfo, FilePathUtils.sanitizePath(GATEWAY_INFO_RELATIVE_PATH));
		return true;
	}

	private GatewayInfo readGatewayInfo() {
		try {
			// Jackson's parse errors extend IOException, so a missing file and corrupt JSON both
			// end in the catch and return null.
			String fileContent = getResourceHandler().readFile(new String[]{FilePathUtils.sanitizePath(GATEWAY_INFO_RELATIVE_PATH)});
			return jsonMapper.readValue(fileContent, GatewayInfo.class);
		} catch (IOException e) {
			LOGGER.error("Cannot read GatewayInfo from file {}: {}", GATEWAY_INFO_RELATIVE_PATH, e.getMessage(), e);
			return null;
		}
	}

	private boolean enterDisconnectedMode(Exception e) {
		Throwable toCheck = null;
		// Client exceptions are judged by their cause, and other exceptions by themselves. For
		// example, a ClientException wrapping ConnectException gives true. A ClientException with
		// no cause gives false, and a plain NotFoundException gives true.
		if (e instanceof ClientException) {
			if (e.getCause() != null) {
				toCheck = e.getCause();
			}
		} else {
			toCheck = e;
		}
		if (toCheck == null) {
			return false;
		}
		// Only timeouts, not-found responses, refused connections and unresolvable hosts count as
		// the core being unreachable; everything else makes registerNetwork rethrow.
		if (toCheck instanceof TimeoutException || toCheck instanceof NotFoundException
				|| toCheck instanceof ConnectException || toCheck instanceof SocketTimeoutException
				|| toCheck instanceof UnknownHostException) {
			return true;
		} else {
			return false;
		}
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// Facility methods
	// ---------------------------------------------------------------------------------------------------------------------
        private GatewayInfo createGatewayInfoRequest() {
        	GatewayInfo gatewayInfoRequest = new GatewayInfo();
        	GatewayDocument.Gateway gateway = getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getGateway();
        	IJMSFrameParser frameFactory = getFrameParser();
        	IprotocolType type = IprotocolType.ProtocolTypeRepository.getByName(gateway.getTechnology());
        	// An unknown technology name is registered as a new protocol type and looked up again,
        	// so the request always carries a named protocol.
        	if (type.areNamesEqual(protocolType.UNKNOWN)) {
        		IprotocolType.ProtocolTypeRepository.
        		add(new IprotocolType.ProtocolTypeRepository(gateway.getTechnology()));
        		type = IprotocolType.ProtocolTypeRepository.getByName(gateway.getTechnology());
        	}
        	String doryv = FilePathUtils.DORY_VER.toLowerCase();
        	String address = getConfig().getGatewayBundle(doryv).getGateway().getGatewayAlternateId();
        	// The configured alternate id is turned into the gateway address for that protocol
        	// type, and that address becomes the request's alternate id.
        	String gatewayAddress = BootupUtils.getInstance(frameFactory)
        			.generateGatewayAddress(address, type);
        			gatewayInfoRequest.setAlternateId(gatewayAddress);
        			gatewayInfoRequest.setProtocol(type.getProtocolName());
        	
        			Map<String, String> properties = new HashMap<>();
        			// The vendor is sent only when it is not the generic vendor, compared
        			// case-insensitively.
        			if(!Vendor.GENERIC.toString().equalsIgnoreCase(gateway.getVendor())) {
        				properties.put("vendor", gateway.getVendor());
        			}
        	
        			IGatewayResourcesMonitoring gatewayResourcesMonitoring = getResourcesMonitoring();
        			// Version, OS, total memory and total space of the gateway are reported as
        			// string properties with the registration request.
        			properties.put("gwVersion", gatewayResourcesMonitoring.getGatewayVersion());
        			properties.put("osVersion", gatewayResourcesMonitoring.getOsVersion());
        			properties.put("totalMemory", String.valueOf(gatewayResourcesMonitoring.getTotalMemory()));
        			properties.put("totalSpace", String.valueOf(gatewayResourcesMonitoring.getTotalSpace()));
        	
        			if(!properties.isEmpty()) {
        				gatewayInfoRequest.setProperties(properties);
        			}

        			if(getConfig().getGatewayDataModel()!=null) {
        				// The local data model is attached only when the configuration asks to use
        				// it. registerNetwork later applies whatever model the core sends back in
        				// the response.
        				if(getConfig().getGatewayDataModel().getUseLocal()) {
        					gatewayInfoRequest.setLocalDataModel(getDataModel().getJSONString());
        				}
        			}
			return gatewayInfoRequest;
		}
		// ---------------------------------------------------------------------------------------------------------------------
		// Equinox console commands
		// ---------------------------------------------------------------------------------------------------------------------

		@Override
		public String getHelp() {
			// Equinox prints this text when listing console help.
			StringBuilder sb = new StringBuilder("---GatewayControlPlaneService---\r\n");
			sb.append("\tforceDataModelUpdate - force an update of the DataModel from the central one\r\n");
			return sb.toString();
		}

		/**
		 * Equinox exposes methods that start with an underscore as console commands, so this one
		 * runs as forceDataModelUpdate.
		 */
		public void _forceDataModelUpdate(CommandInterpreter ci) {
			ci.println("Going to force an update of the DataModel from the central one...");

			String dataModelToUpdateStr = null;
			// Hash -1 is sent instead of the local model's hash, so the core's answer is always
			// applied. An empty answer is reported as invalid rather than as "unchanged".
			int hashCode = -1;
			int tenantId = getCredentialUtils().getTenantId();
			try {
				// Before registration, protocolCode is null and unboxing it throws inside the try.
				// An unready core throws CoreNotReadyException. Both are printed to the console.
				dataModelToUpdateStr = checkDataModel(tenantId, protocolCode, hashCode);
			} catch (Exception e) {
				ci.println("Not able to read the DataModel from the central one, due to: " + e.getMessage());
				return;
			}
			if (Plat1CommonUtils.isNullOrEmpty(dataModelToUpdateStr)) {
				ci.println(
						"DataModel received from Core is not valid (empty or null), so DataModel on Gateway can not be updated");
				return;
			}
			boolean result = updateWholeDataModel(dataModelToUpdateStr);
			ci.println("DataModel update " + (result ? "successful" : "failed"));
		}

		// ---------------------------------------------------------------------------------------------------------------------
		// API manager injection
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<IPlatoneAPI> apiMan = new AtomicReference<>();

		/**
		 * Dynamic policy: the service can be rebound or unbound while the component stays active,
		 * through setAPI and the named removeAPI.
		 */
		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeAPI")
		void setAPI(IPlatoneAPI arg) {
			DSUtils.setRef(LOGGER, apiMan, arg, IPlatoneAPI.class, getClass());
		}

		void removeAPI(IPlatoneAPI arg) {
			DSUtils.removeRef(LOGGER, apiMan, arg, IPlatoneAPI.class, getClass());
		}

		public static IPlatoneAPI getApiMan() {
			// Source of the sync endpoint proxy loaded by loadGatewaySyncEndpoint.
			return DSUtils.get(LOGGER, apiMan, true);
		}
		// ---------------------------------------------------------------------------------------------------------------------
		// Utilities injection
		// ---------------------------------------------------------------------------------------------------------------------

		private static AtomicReference<IUtils> utils = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
		void setUtils(IUtils arg) {
			DSUtils.setRef(LOGGER, utils, arg, IUtils.class, getClass());
		}

		void removeUtils(IUtils arg) {
			DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, getClass());
		}

		/**
		 * Used for the start and stop checks and to build the certificate file paths.
		 */
		static IUtils getUtils() {
			return DSUtils.get(LOGGER, utils, true);
		}
		// ---------------------------------------------------------------------------------------------------------------------
		// DataModel injection
		// ---------------------------------------------------------------------------------------------------------------------

		private static AtomicReference<IwsnDataModel> dataModel = new AtomicReference<>();

		/**
		 * No unbind is named here. The DS annotation rules derive it from the bind name by turning
		 * "set" into "unset", so unsetDataModel is the unbind method.
		 */
		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setDataModel(IwsnDataModel arg) {
			DSUtils.setRef(LOGGER, dataModel, arg, IwsnDataModel.class, getClass());
		}

		void unsetDataModel(IwsnDataModel arg) {
			DSUtils.removeRef(LOGGER, dataModel, arg, IwsnDataModel.class, getClass());
		}

		/**
		 * The data model every update path refreshes or edits.
		 */
		public static IwsnDataModel getDataModel() {
			return DSUtils.get(LOGGER, dataModel, true);
		}

		// ---------------------------------------------------------------------------------------------------------------------
		// SIPC Support
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<IAMQStubFactory> sipc = new AtomicReference<>();

		/**
		 * The unbind method is again derived by the set/unset naming rule.
		 */
		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setSIPC(IAMQStubFactory arg) {
			DSUtils.setRef(LOGGER, sipc, arg, IAMQStubFactory.class, getClass());
		}

		void unsetSIPC(IAMQStubFactory arg) {
			DSUtils.removeRef(LOGGER, sipc, arg, IAMQStubFactory.class, getClass());
		}

		public SIPCInterface getSIPC() {
			// Returns the broker stub for this class, keyed by its canonical name; stopService
			// removes the stub under the same key.
			return DSUtils.get(LOGGER, sipc, getClass().getCanonicalName(), true);
		}

		/**
		 * The factory itself, needed only to remove this class's stub on stop.
		 */
		private IAMQStubFactory getSIPCFactory() {
			return DSUtils.get(LOGGER, sipc, true);
		}

		// ---------------------------------------------------------------------------------------------------------------------
		// Credentials service injection
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
		void setCredentialUtils(ICredentialUtils arg) {
			DSUtils.setRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, getClass());
		}

		void removeCredentialUtils(ICredentialUtils arg) {
			DSUtils.removeRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, getClass());
		}

		/**
		 * Supplies tenant id, certificates and the certificate-authentication switch.
		 */
		public static ICredentialUtils getCredentialUtils() {
			return DSUtils.get(LOGGER, credentialUtils, true);
		}

		// ---------------------------------------------------------------------------------------------------------------------
		// ProtobufParser service injection
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<IProtobufFrameParser> protobufFrameParser = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		public void setProtobufFrameParser(IProtobufFrameParser arg) {
			DSUtils.setRef(LOGGER, protobufFrameParser, arg, IProtobufFrameParser.class, getClass());
		}

		void unsetProtobufFrameParser(IProtobufFrameParser arg) {
			DSUtils.removeRef(LOGGER, protobufFrameParser, arg, IProtobufFrameParser.class, getClass());
		}

		/**
		 * Extracts data model messages from incoming gateway frames in consume.
		 */
		public static IProtobufFrameParser getProtobufFrameParser() {
			return DSUtils.get(LOGGER, protobufFrameParser, true);
		}

		// ---------------------------------------------------------------------------------------------------------------------
		// Filesystem service injection
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		public void setResourceHandler(IResourceHandler arg) {
			DSUtils.setRef(LOGGER, resHandler, arg, IResourceHandler.class, getClass());
		}

		void unsetResourceHandler(IResourceHandler arg) {
			DSUtils.removeRef(LOGGER, resHandler, arg, IResourceHandler.class, getClass());
		}

		/**
		 * Writes and deletes certificate files and reads or writes the persisted GatewayInfo.
		 */
		public static IResourceHandler getResourceHandler() {
			return DSUtils.get(LOGGER, resHandler, true);
		}

		// ---------------------------------------------------------------------------------------------------------------------
		// Config service injection
		// ---------------------------------------------------------------------------------------------------------------------

		private static AtomicReference<IConfigReader> config = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setConfig(IConfigReader arg) {
			DSUtils.setRef(LOGGER, config, arg, IConfigReader.class, getClass());
		}

		void unsetConfig(IConfigReader arg) {
			DSUtils.removeRef(LOGGER, config, arg, IConfigReader.class, getClass());
		}

		/**
		 * Supplies the core connection address, gateway bundle settings and data model options.
		 */
		public static IConfigReader getConfig() {
			return DSUtils.get(LOGGER, config, true);
		}

		// ---------------------------------------------------------------------------------------------------------------------
		// ResourcesMonitoring service injection
		// ---------------------------------------------------------------------------------------------------------------------
		public static final AtomicReference<IGatewayResourcesMonitoring> resourcesMonitoring = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		void setResourcesMonitoring(IGatewayResourcesMonitoring arg) {
			DSUtils.setRef(LOGGER, resourcesMonitoring, arg, IGatewayResourcesMonitoring.class, getClass());
		}

		void unsetResourcesMonitoring(IGatewayResourcesMonitoring arg) {
			DSUtils.removeRef(LOGGER, resourcesMonitoring, arg, IGatewayResourcesMonitoring.class, getClass());
		}

		/**
		 * Passes false to DSUtils where the other getters pass true.
		 */
		public static IGatewayResourcesMonitoring getResourcesMonitoring() {
			return DSUtils.get(LOGGER, resourcesMonitoring, false);
		}
		
                // ---------------------------------------------------------------------------------------------------------------------
		// Gateway certificates services injection
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<CaClientService> caClientService = new AtomicReference<>();

		/**
		 * Creates the certificate signing request during registration and is handed to
		 * GatewayCertificateUtils.
		 */
		static CaClientService getCaClientService() {
			return DSUtils.get(LOGGER, caClientService, true);
		}

		/**
		 * Bind name starts with "add", so the DS naming rule makes removeCaClientService the
		 * unbind method.
		 */
		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
		public void addCaClientService(CaClientService arg) {
			DSUtils.setRef(LOGGER, caClientService, arg, CaClientService.class, getClass());
		}

		public void removeCaClientService(CaClientService arg) {
			DSUtils.removeRef(LOGGER, caClientService, arg, CaClientService.class, getClass());
		}
                
                
                /**
                 * Keystore helper passed to GatewayCertificateUtils at the start of the
                 * registration check.
                 */
                private static AtomicReference<KeyStoreUtils> keyStoreUtils = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeKeyStoreUtils")
		public void setKeyStoreUtils(KeyStoreUtils arg) {
			DSUtils.setRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, getClass());
		}

		void removeKeyStoreUtils(KeyStoreUtils arg) {
			DSUtils.removeRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, getClass());
		}

		static KeyStoreUtils getKeyStoreUtils() {
			return DSUtils.get(LOGGER, keyStoreUtils, true);
		}
                
                
                // ---------------------------------------------------------------------------------------------------------------------
		// IApiConnector injection
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<IApiConnector> restApiConnector = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeRestApiConnector")
		public void setRestApiConnector(IApiConnector arg) {
			DSUtils.setRef(LOGGER, restApiConnector, arg, IApiConnector.class, getClass());
		}

		void removeRestApiConnector(IApiConnector arg) {
			DSUtils.removeRef(LOGGER, restApiConnector, arg, IApiConnector.class, getClass());
		}

		public static IApiConnector getRestApiConnector() {
			// Its reloadEndpoints is called after each certificate file is written so the REST
			// clients pick up the new material.
			return DSUtils.get(LOGGER, restApiConnector, true);
		}
                
            // ---------------------------------------------------------------------------------------------------------------------
		// JMS Frame parser injection
		// ---------------------------------------------------------------------------------------------------------------------
		private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();

		@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeFrameParser")
		void setFrameParser(IJMSFrameParser arg) {
			DSUtils.setRef(LOGGER, frameParser, arg, IJMSFrameParser.class, getClass());
		}

		void removeFrameParser(IJMSFrameParser arg) {
			DSUtils.removeRef(LOGGER, frameParser, arg, IJMSFrameParser.class, getClass());
		}

		/**
		 * Passed to BootupUtils to build the gateway address for the registration request.
		 */
		public static IJMSFrameParser getFrameParser() {
			return DSUtils.get(LOGGER, frameParser, true);
		}

	}
