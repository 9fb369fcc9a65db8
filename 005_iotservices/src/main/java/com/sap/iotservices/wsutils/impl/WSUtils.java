/*
 * Publishes and closes Apache CXF endpoints (SOAP over HTTP, SOAP over HTTPS, JAX-RS REST), builds
 * client proxies for SOAP over HTTP or JMS and for REST, prepares server and client TLS material,
 * and maps incoming REST URIs to annotated interface methods. Collaborating services arrive
 * through OSGi declarative-services bind and unbind methods into static AtomicReferences read by
 * static getters, so other classes reach them through this class. Each publish call configures a
 * factory or endpoint, sets TLS for its port on the shared default bus, starts it, then records it
 * through persistence under userIDToPublish, except REST under isDory. initService must run first,
 * since TLS setup and REST client loading read the connector it stores.
 */
package com.sap.iotservices.wsutils.impl;

import com.google.common.collect.Iterables;
import com.sap.iotservices.common.api.IApiConnector;
import com.sap.iotservices.common.api.utils.RestApiConnector;
import com.sap.iotservices.common.api.utils.pojo.Credentials;
import com.sap.iotservices.common.api.utils.pojo.CxfCertificates;
import com.sap.iotservices.common.authorization.IAuthorizationService;
import com.sap.iotservices.common.authorization.IJWTAuthorizationService;
import com.sap.iotservices.common.authorization.topology.ITopologyAuthorizer;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.ephooks.CustomAuthenticationInterceptor;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.filters.AuthenticationBroker;
import com.sap.iotservices.jms.filters.AuthenticationBrokerPlugin;
import com.sap.iotservices.jms.filters.client.auth.ClientIdAuthenticationPlugin;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.messaging.IMessagingAuthUtilsDataLayer;
import com.sap.iotservices.seccheck.SecurityCheckHandler;
import com.sap.iotservices.sla.interfaces.IApiSlaMonitor;
import com.sap.iotservices.sla.interfaces.IDataSlaMonitor;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.PlatoneInstance;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.HttpMethodInfo;
import com.sap.iotservices.ws.IDSDataLayer;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.UriInfo;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.common.swagger.provider.JacksonJsonProvider;
import com.sap.iotservices.ws.converters.RestParamConverter;
import com.sap.iotservices.ws.endpoints.IAcsiDory;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IPublishable;
import com.sap.iotservices.ws.handlers.LegacyRestExceptionHandler;
import com.sap.iotservices.ws.handlers.RestAuthenticationHandler;
import com.sap.iotservices.ws.handlers.RestDeviceAuthenticationHandler;
import com.sap.iotservices.ws.handlers.RestrictedUploadSizeMultipartProvider;
import com.sap.iotservices.ws.handlers.exceptions.ClientErrorExceptionHandler;
import com.sap.iotservices.ws.handlers.exceptions.JsonProcessingExceptionHandler;
import com.sap.iotservices.ws.handlers.exceptions.UncaughtExceptionHandler;
import com.sap.iotservices.ws.handlers.exceptions.WebApplicationExceptionHandler;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.ws.interceptors.FaultInterceptor;
import com.sap.iotservices.ws.interceptors.GenericAuthorizationHandler;
import com.sap.iotservices.ws.interceptors.MethodAccessAuthorization;
import com.sap.iotservices.ws.interceptors.PrettyLoggingInInterceptor;
import com.sap.iotservices.ws.interceptors.PrittyLoggingOutInterceptor;
import com.sap.iotservices.ws.interceptors.RestFaultInterceptor;
import com.sap.iotservices.ws.interceptors.client.WSGenericClientInInterceptor;
import com.sap.iotservices.ws.interceptors.server.HttpsWSSecurityInInterceptor;
import com.sap.iotservices.ws.interceptors.server.HttpsWSSecurityOutInterceptor;
import com.sap.iotservices.ws.interceptors.server.NamespaceInterceptor;
import com.sap.iotservices.ws.interceptors.server.RestRoutingInterceptor;
import com.sap.iotservices.ws.interceptors.server.RestUnmarshallInterceptor;
import com.sap.iotservices.ws.interceptors.server.WSRoutingInterceptor;
import com.sap.iotservices.ws.interceptors.server.WSSecurityInInterceptor;
import com.sap.iotservices.ws.interceptors.server.WSSecurityOutInterceptor;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.EPPublishResult;
import com.sap.iotservices.wsutils.IWSUtils;
import com.sap.iotservices.wsutils.ReloadableX509TrustManager;
import com.sap.iotservices.wsutils.VelocityEPPublishResult;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.config.CxfDocument;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.jms.ConnectionFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.security.MessageAuthorizationPolicy;
import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.binding.soap.Soap12;
import org.apache.cxf.binding.soap.SoapBindingConfiguration;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.configuration.jsse.TLSServerParameters;
import org.apache.cxf.configuration.security.ClientAuthentication;
import org.apache.cxf.configuration.security.FiltersType;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.endpoint.ServerRegistry;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.interceptor.Interceptor;
import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxrs.ext.RequestHandler;
import org.apache.cxf.jaxrs.provider.JAXBElementProvider;
import org.apache.cxf.jaxrs.provider.jsonp.JsonpInInterceptor;
import org.apache.cxf.jaxrs.provider.jsonp.JsonpPostStreamInterceptor;
import org.apache.cxf.jaxrs.provider.jsonp.JsonpPreStreamInterceptor;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.apache.cxf.rs.security.cors.CrossOriginResourceSharingFilter;
import org.apache.cxf.service.invoker.BeanInvoker;
import org.apache.cxf.service.model.EndpointInfo;
import org.apache.cxf.transport.Destination;
import org.apache.cxf.transport.DestinationFactory;
import org.apache.cxf.transport.DestinationFactoryManager;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transport.http_jetty.JettyHTTPDestination;
import org.apache.cxf.transport.http_jetty.JettyHTTPHandler;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngine;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.apache.cxf.transport.http_jetty.ServerEngine;
import org.apache.cxf.ws.addressing.AttributedURIType;
import org.apache.cxf.ws.addressing.EndpointReferenceType;
import org.apache.cxf.ws.addressing.WSAddressingFeature;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.util.resource.FileResource;
import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.component.annotations.ReferencePolicyOption;
import org.reflections.vfs.Vfs;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MarkerFactory;

/**
 * Registered as IWSUtils and activated as soon as its mandatory references are bound. Nearly all
 * state is static, so every instance and every static caller share the same bound services,
 * publishing user ID, Jetty engine factory and reserved tokens; only the two method-info caches
 * belong to an instance. It also answers OSGi console commands through its underscore-prefixed
 * methods.
 */
@Component(service = IWSUtils.class, immediate = true)
public class WSUtils implements IWSUtils, IPlat1Service, CommandProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(WSUtils.class);
    /**
     * Read once when the class loads; when true, every endpoint and REST server published here has
     * Jetty keep-alive honoring switched off right after it is built. The jettyServer console
     * command can still change it per server afterwards.
     */
    private static boolean honorKeepAliveDisabled = FilePathUtils.isHonorKeepAliveDisabled;
    /**
     * Default CXF bus captured at class load. setTLSonDefaultCxfBus registers the shared Jetty
     * engine factory on it and returns it, so HTTPS REST factories are given this bus;
     * publicStaticContent also resolves destinations through it, while console commands and
     * pubSwaggerDoc query BusFactory.getDefaultBus() again.
     */
    private static Bus defaultBUS = BusFactory.getDefaultBus();
    /**
     * Created lazily by setTLSonDefaultCxfBus or refreshHttpsTruststore and registered on
     * defaultBUS. It holds the per-port TLS server parameters, reloadTrustManager looks engines up
     * in it, and stop() shuts down its bus; null means no HTTPS port has been configured yet.
     */
    private static JettyHTTPServerEngineFactory factory = null;
    /**
     * Cached persistence endpoint. getPersistence replaces it whenever a non-dummy local DB proxy
     * is bound and otherwise keeps the last value, trying the remote endpoint only while it is
     * still null.
     */
    private static IPersistence persistenceService = null;
    /**
     * Platform user ID under which endpoint records are added and deleted. Zero or less means not
     * logged in yet; getPersistence fills it once from a username and password lookup and never
     * resets it.
     */
    private static int userIDToPublish = 0;

    // populated only when first reading is requested
    private Map<String, HttpMethodInfo> methodVsInfoIotApi = new ConcurrentHashMap<>();
    /**
     * Legacy-API cache filled by getMethodInfo, keyed only by the second URI token, the operation
     * segment. Entries are added after a successful scan and never removed; the IoT API cache
     * declared above is keyed by class, verb and path shape instead.
     */
    private Map<String, HttpMethodInfo> methodVsInfo = new ConcurrentHashMap<>();

    /**
     * Path segments that getCachedMethodInfo keeps literally in cache keys; every other segment is
     * replaced by its position. Filled once by the constructor from IPublishable.RESERVERD_TOKENS
     * and checked against lowercased request tokens.
     */
    private static Set<String> reservedTokens = new HashSet<>();

    /**
     * Each reference below holds a service bound by the matching DS bind method; DSUtils.setRef
     * and removeRef update it and DSUtils.get reads it, with the boolean argument each getter
     * passes.
     */
    private static AtomicReference<IConfigReader> configReference = new AtomicReference<>();
    public static AtomicReference<KeepAliveFactory> keepAlive = new AtomicReference<>();
    private static AtomicReference<IUtils> utilsReference = new AtomicReference<>();
    /**
     * Credential utilities per username and tenant pair. Each bind installs a fresh
     * AtomicReference for the pair and each unbind leaves an empty fresh one behind, so a pair may
     * be present in the map yet hold nothing.
     */
    private static Map<SecurityChecker.UNameAppGardPair, AtomicReference<ICredentialUtils>> mapCredentialUtilsReference = new HashMap<>();
    /**
     * Most recently bound credential utilities; this default identity is used by initService,
     * getPersistence, TLS setup and endpoint recording.
     */
    private static AtomicReference<ICredentialUtils> credentialUtilsReference = new AtomicReference<>();
    private static AtomicReference<IJMSFrameParser> frameParserReference = new AtomicReference<>();
    private static AtomicReference<IByteConverter> byteConverterReference = new AtomicReference<>();
    public static AtomicReference<IAMQStubFactory> sipc = new AtomicReference<>();
    private static AtomicReference<IDSDataLayer> dsDataLayerReference = new AtomicReference<>();
    private static AtomicReference<IMessagingAuthUtilsDataLayer> messagingDataLayerReference = new AtomicReference<>();
    private static AtomicReference<IPersistence> dbProxyReference = new AtomicReference<>();
    private static AtomicReference<IApiSlaMonitor> apiSlaMonitorReference = new AtomicReference<>();
    private static AtomicReference<IDataSlaMonitor> dataSlaMonitorReference = new AtomicReference<>();
    private static AtomicReference<CustomAuthenticationInterceptor> customAuthInterceptorReference = new AtomicReference<>();
    private static AtomicReference<KeyStoreUtils> ksUtilsReference = new AtomicReference<>();
    private static AtomicReference<IAuthorizationService> authServiceReference = new AtomicReference<>();
    private static AtomicReference<IJWTAuthorizationService> jwtAuthServiceReference = new AtomicReference<>();
    private static AtomicReference<ITopologyAuthorizer> topologyAuthorizer = new AtomicReference<>();
    private static AtomicReference<IResourceHandler> resHandlerReference = new AtomicReference<>();
    private static AtomicReference<IApiConnector> restApiConnector = new AtomicReference<>();

    /**
     * REST connector stored by initService: the DS-bound one reinitialised, or a new
     * RestApiConnector. getPersistence falls back to it, getCxfCertificates reads it and
     * loadRestEndPoint builds endpoints with it; it stays null until initService runs.
     */
    private static IApiConnector restEndpointLoader;

    /**
     * SLF4J templates; the single placeholder receives the exception text and the trailing
     * exception argument supplies the stack trace.
     */
    private static final String ERROR_PUBLISH_ENDPOINT = "Error publishing endpoint: {}";
    private static final String PUBLISH_ENDPOINT = "Endpoint has been published on {}";
    private static final String HTTPS = "https";
    private static final String HTTP = "http";
    /**
     * Directory segment used when building keystore and truststore paths under the configuration
     * folder.
     */
    private static final String KEYSTORE = "keystore";

    /**
     * Fills the shared reserved-token set only when it is empty, so creating further instances
     * does not repeat the work.
     */
    public WSUtils() {
        if (reservedTokens.isEmpty()) {
            for (String r : IPublishable.RESERVERD_TOKENS) {
                reservedTokens.add(r);
            }
        }
    }

    /**
     * Prepares the REST connector that later code uses to reach the core. Under isVelocity the
     * address comes from getCoreConnection before the other references are read; otherwise from
     * the configured core connection. The bound connector is reinitialised with the default
     * credentials, or a new RestApiConnector is built when none is bound, and either becomes
     * restEndpointLoader. Config and credential utilities must be bound, since both are
     * dereferenced.
     */
    @Override
    public void initService() throws StartException {
        String address = null;

        if (FilePathUtils.isVelocity)
            address = getCoreConnection();

        ICredentialUtils defaultCredentialUtils = getCredentialUtils();
        IApiConnector restApiConnector = getRestApiConnector();
        IConfigReader config = getConfig();

        if (!FilePathUtils.isVelocity)
            address = config.getCoreConnection().getAddress();

        // LAN endpoints are used when security is off or the config asks for them; for example
        // security on with LAN off gives false, so the connector defaults to the non-LAN
        // infrastructure.
        boolean isLANendpoint = !config.isSecurityActive() || config.useLANendpoints();
        RestApiConnector.setDefaultInfraLan(isLANendpoint);

        // getRestApiConnector may give null when nothing is bound, hence the freshly built
        // connector using the resource handler, keystore utilities, config and default
        // credentials.
        if (restApiConnector == null) {
            restApiConnector = new RestApiConnector(defaultCredentialUtils.getUserName(), defaultCredentialUtils.getPsw(),
                    defaultCredentialUtils.getTenantId(), address, getResourceHandler(), getKeyStoreUtils(), config, defaultCredentialUtils);
        } else {
            restApiConnector.init(defaultCredentialUtils.getUserName(),
                    defaultCredentialUtils.getPsw(), defaultCredentialUtils.getTenantId(), address);
        }
        setRestEndpointLoader(restApiConnector);
    }

    /**
     * Builds the core URI from config. HTTPS, with the REST_HTTPS protocol, is chosen only when
     * security is active and LAN endpoints are off; security on with LAN on, or security off,
     * gives REST with plain http.
     */
    public static String getCoreConnection() {
        IConfigReader config = getConfig();
        String protocol =  (config.isSecurityActive() && !config.useLANendpoints()) ? HTTPS : HTTP;
        return getConfig().getCoreURI(config.isSecurityActive() && !config.useLANendpoints() ? IConfigReader.wsprotocol.REST_HTTPS :
            IConfigReader.wsprotocol.REST, protocol);
    }

    /**
     * Returns the persistence endpoint and makes sure the publishing user is known. A bound
     * non-dummy DB proxy is preferred and replaces the cache; if nothing is cached yet the remote
     * endpoint from restEndpointLoader is tried. On first success it logs in with the default
     * credentials and stores the user ID. It returns null when no endpoint exists or the login
     * fails, but a found endpoint stays cached, so a later call only retries the login.
     */
    public static IPersistence getPersistence() {
        IPersistence res = getDBProxy();

        ICredentialUtils utils = getCredentialUtils();

        if (res != null && !res.isDummy()) // it will be null if not loaded already
            persistenceService = res;

        // fall back to the remote persistence endpoint
        if (persistenceService == null && getRestEndpointLoader() != null)
            persistenceService = getRestEndpointLoader().getEndpoint(IPersistence.class);

        if (persistenceService == null) {
            LOGGER.error("Cannot load persistence endpoint");
            return null;
        }

        // Login happens once: after a positive ID is stored, later calls skip the lookup even if
        // the credentials change.
        if (userIDToPublish <= 0) {
            IProxyPlatUser user = persistenceService.GetPlatUserByUsernameAndPsw(utils.getUserName(), utils.getPsw());

            if (user == null) {
                LOGGER.error("Cannot login into the system to publish end points");
                return null;
            } else {
                userIDToPublish = user.getId();
            }
        }

        return persistenceService;
    }

    /**
     * Returns the server keystore settings as an array whose first element setTLSonDefaultCxfBus
     * uses as the store path and second as its password; it may be null.
     */
    public static String[] getServerKeyStoreCred() {
    	return SecurityCheckHandler.get().GetCXFKeystore();
	}

    /**
     * Logs a failed CXF invocation with its request URL. Three arguments for two placeholders let
     * SLF4J treat the last one as the throwable and print its stack trace.
     */
    public static void logCxfError(Message m) {
    	Object url = m.get(Message.REQUEST_URL);
    	Exception e = m.getContent(Exception.class);
    	
    	LOGGER.error("Error invoking {} caused by {}", new Object[]{ url, e.getMessage(), e });
    }

    /**
     * Truststore counterpart of getServerKeyStoreCred, read the same way, path first and password
     * second; null leaves the built-in truststore choice in setTLSonDefaultCxfBus in place.
     */
    public static String[] getServerTrustStoreCred() {
        return SecurityCheckHandler.get().GetCXFTruststore();
    }

    /**
     * Left empty; the only user state here, userIDToPublish, is filled lazily by getPersistence.
     */
    @Override
    public void initUserCache() {
    }

    /**
     * Null until initService has set restEndpointLoader; both TLS builders throw
     * IllegalStateException on null, so HTTPS publication and client TLS depend on initService
     * having run.
     */
    public static CxfCertificates getCxfCertificates() {
        return restEndpointLoader == null ? null : restEndpointLoader.getCxfCertificates();
    }

    /**
     * Publishes up to three servers per CXF config entry for the implementor's class: plain SOAP,
     * HTTPS SOAP when configured, and REST. Failures are logged, not thrown, so the returned
     * result may hold only the servers that started; every non-null publication record is
     * collected as well.
     */
    @Override
    public VelocityEPPublishResult publishVelocityEndPoints(Object inst, Class<?> interf, JettyServiceNames service,
            JettyServiceNames serviceRest) {
        VelocityEPPublishResult totRes = new VelocityEPPublishResult();
        IConfigReader cfg = getConfig();
        EPPublishResult result;
        boolean security = cfg.isSecurityActive();
		// PubDocs is published without WS-Security on SOAP and with schema none on REST, even when
		// security is active.
		boolean isPubDocs = service.equals(JettyServiceNames.PubDocs);
        List<CxfDocument.Cxf> cxfConfigs = getConfig().getCoreEndpoints(inst.getClass());

        for (CxfDocument.Cxf cxf : cxfConfigs) {
            // The lan flag counts only when it is present and true; an absent flag means a non-LAN
            // endpoint.
            boolean isLAN = (cxf.isSetLan() && cxf.getLan());
            // The configured address is resolved through cfg.getValue before it becomes the host
            // part of each URL.
            String ipAddr = cfg.getValue(cxf.getAddress());
            //endpoint standard
            result = publishEndPoint(inst, ipAddr,
                    cxf.getSoapPort().getIntValue(), service.toString(), security && !isPubDocs,
                    isLAN, true, true, true);

            // publishEndPoint returns null on any failure, and even a non-null result is accepted
            // only if the endpoint reports itself published.
            EndpointImpl ei = result != null ? result.getEndpoint() : null;
            if (ei != null && ei.isPublished())
                totRes.addEndpoint(ei);
            else
                LOGGER.error("Cannot publish endpoint for {}", service);

            IProxyPubEndPoint publEndPoint = result != null ? result.getProxyPub() : null;

            if (publEndPoint != null)
                totRes.addProxyPubs(publEndPoint);

            //endpoint HTTPS
            if (cxf.isSetSoapHttps() && !isLAN && security) {
                // HTTPS SOAP is published only for non-LAN entries with security on; interf
                // defines the service, calls go to inst, and mutual TLS follows the config's
                // mutual flag.
                result = publishEndPointHttps(interf, inst, ipAddr,
                        cxf.getSoapHttps().getIntValue(), service.toString(),
                        cxf.getSoapHttps().getMutual(), true, true);

                Server server = result != null ? result.getEndPointRest() : null;

                if (server != null && server.isStarted())
                    totRes.addHttpsEndpoint(server);
                else
                    LOGGER.error("Cannot publish https endpoint for  {}", service);

                IProxyPubEndPoint publServer = result != null ? result.getProxyPub() : null;

                if (publServer != null)
                    totRes.addProxyPubs(publServer);

            }

            //REST server
            int restPort = cxf.getRestPort().getIntValue();
            String serviceNameRest = serviceRest.toString();

            // Both branches pass !isLAN as useHttps, so the URL scheme follows the LAN flag rather
            // than the schema. Without security the schema is null, so publishRestServer adds no
            // authentication provider and does not configure TLS for the port.
            if (security) {
                Boolean ismutual = cxf.getRestPort().getMutual();
                // The secured branch takes the schema and mutual flag from the REST port config,
                // except PubDocs, which always gets none.
                RestSecSchema restSecuritySchema = !isPubDocs ? cfg.getRESTsecuritySchema(cxf) : RestSecSchema.none;

                result = publishRestServer(serviceNameRest, inst, ipAddr, isLAN, restSecuritySchema,
                        restPort, ismutual, null, !isLAN);
            } else {
                result = publishRestServer(inst, ipAddr, restPort, serviceNameRest, null, !isLAN);
            }

            // REST publication counts only if the returned server is started.
            Server server = result != null ? result.getEndPointRest() : null;

            if (server != null && server.isStarted())
                totRes.addRestEndpoint(server);
            else
                LOGGER.error("Failed to publish REST endpoint for implementor {}", service);

            IProxyPubEndPoint publServer = result != null ? result.getProxyPub() : null;
            if (publServer != null)
                totRes.addProxyPubs(publServer);
        }

        return totRes;
    }

    /**
     * Publish soap endpoint on the given address and port
     */
    @Override
    public EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLANendpoint,
                                           boolean useWSaddressing, boolean registerPolicyInterceptor) {
        // Empty lists, which the final overload treats like null: no extra interceptors. The call
        // resolves to the Object-first overload that defaults checkTimestamp to true.
        List<Interceptor<? extends Message>> inInterceptors = new LinkedList<Interceptor<? extends Message>>();
        List<Interceptor<? extends Message>> outInterceptors = new LinkedList<Interceptor<? extends Message>>();

        return publishEndPoint(inst, ipAddr, tcpPort, servName, security, isLANendpoint, useWSaddressing, registerPolicyInterceptor,
                inInterceptors, outInterceptors);
    }

    /**
     * Publish soap endpoint on the given address and port
     */
    @Override
    public EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLANendpoint,
            boolean checkTimestamp, boolean useWSaddressing, boolean registerPolicyInterceptor) {
        // Keeps the caller's checkTimestamp and resolves to the eleven-argument Object-first
        // overload.
        List<Interceptor<? extends Message>> inInterceptors = new LinkedList<Interceptor<? extends Message>>();
        List<Interceptor<? extends Message>> outInterceptors = new LinkedList<Interceptor<? extends Message>>();

        return publishEndPoint(inst, ipAddr, tcpPort, servName, security, isLANendpoint, checkTimestamp, useWSaddressing, registerPolicyInterceptor,
                inInterceptors, outInterceptors);

    }

    /**
     * Publish soap endpoint on the given address and port
     */
    @Override
    public EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLanEndpoint,
            boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors) {
        // No explicit implementor class, and timestamp checking on by default.
        return publishEndPoint(null, inst, ipAddr, tcpPort, servName, security, isLanEndpoint, true, useWSaddressing, registerPolicyInterceptor,
                inInterceptors, outInterceptors);
    }

    /**
     * Publish soap endpoint on the given address and port
     */
    @Override
    public EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLanEndpoint,
            boolean checkTimestamp, boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors) {
        // Passes a null implementor class, leaving EndpointImpl without an explicit one.
        return publishEndPoint(null, inst, ipAddr, tcpPort, servName, security, isLanEndpoint, checkTimestamp, useWSaddressing, registerPolicyInterceptor,
                inInterceptors, outInterceptors);
    }

    /**
     * Publish soap endpoint on the given address and port
     */
    public EPPublishResult publishEndPoint(Class<?> implementorClass, Object inst, String ipAddr, int tcpPort, String servName, boolean security,
            boolean isLanEndpoint, boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors) {
        // Defaults checkTimestamp to true.
        return publishEndPoint(implementorClass, inst, ipAddr, tcpPort, servName, security, isLanEndpoint, true, useWSaddressing,
                registerPolicyInterceptor, inInterceptors, outInterceptors);
    }

    /**
     * Publish soap end point on the given address and port
     */
    @SuppressWarnings("unchecked")
    public EPPublishResult publishEndPoint(Class<?> implementorClass, Object inst, String ipAddr, int tcpPort, String servName, boolean security,
            boolean isLanEndpoint, boolean checkTimestamp, boolean useWSaddressing, boolean registerPolicyInterceptor,
            List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {

        // Final SOAP-over-HTTP publisher. It configures an EndpointImpl (logging, WS-Addressing,
        // binding, optional WS-Security and method authorization, namespace handling, caller
        // interceptors, fault interceptor), publishes it, then records it through persistence. Any
        // exception while configuring or publishing is logged and yields null with nothing
        // recorded.
        EndpointImpl eimpl = null;
        LOGGER.debug("Publishing EndPoint ...");
        String addr = HTTP + "://" + ipAddr + ":" + tcpPort + "/" + servName;
        try {
            eimpl = new EndpointImpl(inst);

            // A non-null class overrides the one the service model would otherwise be derived
            // from.
            if (implementorClass != null) {
                eimpl.setImplementorClass(implementorClass);
            }
            eimpl.setAddress(addr);

            // Logging interceptors are attached only if the flag is set at publish time; the
            // console toggles only switch interceptors that are already attached.
            if (FilePathUtils.isCXFLogginEnabled) {
                LoggingInInterceptor logInInterceptor = new PrettyLoggingInInterceptor();
                eimpl.getInInterceptors().add(logInInterceptor);
                PrittyLoggingOutInterceptor logOut = new PrittyLoggingOutInterceptor();
                eimpl.getOutInterceptors().add(logOut);
            }

            if (useWSaddressing)
                eimpl.getFeatures().add(new WSAddressingFeature());

            // SOAP binding settings come from IUtils, so all EndpointImpl-based publications share
            // them.
            eimpl.setBindingConfig(getUtils().getSoapBindingConfiguration());

            // WS-Security in and out interceptors are built from properties that depend on the LAN
            // and timestamp flags; MethodAccessAuthorization adds role-based checks on incoming
            // calls.
            if (security) {
                /**
                 * Add the role-based permission control mechanism
                 */
                Map<String, Object> outProps = WSSecurityOutInterceptor.getWSS4Jprops(isLanEndpoint, checkTimestamp);
                Map<String, Object> inProps = WSSecurityInInterceptor.getWSS4Jprops(isLanEndpoint, checkTimestamp);

                WSSecurityInInterceptor securityInInterceptor = new WSSecurityInInterceptor(inProps);
                WSSecurityOutInterceptor securityOutInterceptor = new WSSecurityOutInterceptor(outProps);

                MethodAccessAuthorization mau = new MethodAccessAuthorization(isLanEndpoint);
                eimpl.getInInterceptors().add(securityInInterceptor);
                eimpl.getInInterceptors().add(mau);
                eimpl.getOutInterceptors().add(securityOutInterceptor);
            }

            // Adds the namespace interceptor only for services whose name contains EntityAPI.
            addNamespaceManager(servName, eimpl);

            // Caller interceptors are appended after the built-in ones; null lists are skipped.
            if (inInterceptors != null) {
                for (Interceptor<? extends Message> interceptor : inInterceptors)
                    eimpl.getInInterceptors().add(interceptor);
            }
            if (outInterceptors != null) {
                for (Interceptor<? extends Message> interceptor : outInterceptors)
                    eimpl.getOutInterceptors().add(interceptor);
            }
            eimpl.getOutFaultInterceptors().add(new FaultInterceptor());
        } catch (Exception e) {
            LOGGER.warn(ERROR_PUBLISH_ENDPOINT, e.toString(), e);
            return null;
        }

        // Runs before publish so the Jetty server serves this endpoint with keep-alive honoring
        // off; exceptions here are not caught and reach the caller.
        if (honorKeepAliveDisabled) {
            JettyHTTPDestination httpDestination = (JettyHTTPDestination) eimpl.getServer().getDestination();
            httpDestination.getServer().setHonorKeepAlive(false);
        }
        try {
            eimpl.publish();
            LOGGER.info(PUBLISH_ENDPOINT, addr);
        } catch (Exception e) {
            LOGGER.warn(ERROR_PUBLISH_ENDPOINT, e.toString(), e);
            return null;
        }
        // Recorded as SOAP, non-HTTPS, with the given security and LAN flags. getPersistenceSafe
        // throws IllegalStateException when no persistence is reachable, which happens after the
        // endpoint is already live.
        IProxyPubEndPoint pubEndPoint = pubEndPoint(inst, servName, security, true, isLanEndpoint, ipAddr, tcpPort, false);

        return new EPPublishResult(pubEndPoint, eimpl);
    }

    /**
     * EndpointImpl variant of the namespace hook, used by the EndpointImpl-based publishers.
     */
    private void addNamespaceManager(String servName, EndpointImpl eimpl) {
        if (!manageNamespaces(servName)) {
            return;
        }
        eimpl.getOutInterceptors().add(new NamespaceInterceptor());
    }

    /**
     * Factory-bean variant, used by the interface-based HTTPS publisher.
     */
    private void addNamespaceManager(String servName, JaxWsServerFactoryBean sf) {
        if (!manageNamespaces(servName)) {
            return;
        }
        sf.getOutInterceptors().add(new NamespaceInterceptor());
    }

    /**
     * Case-sensitive substring test; for example SomeEntityAPIService qualifies while entityapi
     * does not.
     */
    private boolean manageNamespaces(String servName) {
        return servName.contains("EntityAPI");
    }

    /**
     * Records a published endpoint. The record name is the implementor's OSGi bundle symbolic name
     * plus its version, so a.b with 1.2.0 gives a.b_1.2.0; for a class outside any bundle it is
     * servName with an empty version. Under isVelocity the instance ID is plat1ID, otherwise 0;
     * the tenant comes from the default credentials.
     */
    private IProxyPubEndPoint pubEndPoint(Object inst, String servName, boolean security, boolean isSOAPEndPoint, boolean isLANEndPoint,
                                          String ipAddress, int port, boolean isHttps) {
        String bundleName = servName;
        String bundleVersion = "";
        // FrameworkUtil.getBundle returns null for a class not loaded by an OSGi bundle, which
        // triggers the servName fallback.
        Bundle implBundle = FrameworkUtil.getBundle(inst.getClass());

        if (implBundle != null) {
            bundleVersion = implBundle.getVersion().toString();
            bundleName = implBundle.getSymbolicName() + "_" + bundleVersion;
        }

        int velocityID = 0;
        if (FilePathUtils.isVelocity)
            velocityID = FilePathUtils.plat1ID;

        return getPersistenceSafe().AddPubEndPoint(userIDToPublish, true, servName, security, isSOAPEndPoint, isLANEndPoint, ipAddress, port, isHttps, getGeneticCode(servName),
                "", bundleVersion, velocityID, getCredentialUtils().getTenantId(), bundleName);
    }

    /**
     * A non-empty explicit name wins; otherwise the last segment of the endpoint address, or an
     * empty name when nothing is known.
     */
    private String guessServiceName(EndpointImpl eimpl, String servName) {
        if (!Plat1CommonUtils.isNullOrEmpty(servName))
            return servName;

        if (eimpl != null)
            return guessServiceNameFromUrl(eimpl.getAddress());

        return "";
    }

    /**
     * Walks destination, endpoint reference and address value; any missing step yields an empty
     * name.
     */
    private String guessServiceName(Server simpl, String servName) {
        if (!Plat1CommonUtils.isNullOrEmpty(servName))
            return servName;

        if (simpl == null)
            return "";

        Destination d = simpl.getDestination();
        if (d != null) {
            EndpointReferenceType addr = d.getAddress();
            if (addr != null) {
                AttributedURIType attr = addr.getAddress();
                if (attr != null) {
                    return guessServiceNameFromUrl(attr.getValue());
                }
            }
        }

        return "";
    }

    private String guessServiceNameFromUrl(String url) {
        if (url == null)
            return "";

        int slashPos = url.lastIndexOf('/');

        if (slashPos < 0)
            return "";

        return url.substring(slashPos + 1);
    }

    /**
     * Picks the numeric code stored with endpoint records. The system property wins when non-zero,
     * else plat1ID. Under isVelocity, a non-empty name that starts with the text of a
     * JettyServiceNames constant returns that constant's code instead, the first match in enum
     * order winning.
     */
    private long getGeneticCode(String servName) {
        long geneticCode = FilePathUtils.parseIntSysProperty(VMArgName.com_sap_iotservices_genetic_code);

        if (geneticCode == 0)
            geneticCode = FilePathUtils.plat1ID;

        if (FilePathUtils.isVelocity && !Plat1CommonUtils.isNullOrEmpty(servName)) {
            for (JettyServiceNames name : JettyServiceNames.values()) {
                if (servName.startsWith(name.toString()))
                    return name.getCode();
            }
        }

        return geneticCode;
    }

    /**
     * Identifies the caller of the CXF invocation running on this thread, or null outside one. A
     * pair already stored under the username.token message key is reused; otherwise it is derived
     * from the message.
     */
    public SecurityChecker.UNameAppGardPair getInvocationUsername() throws Exception {
        Message msg = PhaseInterceptorChain.getCurrentMessage();
        if (msg == null)
            return null;

        SecurityChecker.UNameAppGardPair uname;
        Object temp = msg.get("username.token");
        if (temp == null)
            uname = SecurityChecker.UNameAppGardPair.fromCxfMessage(msg);
        else
            uname = (SecurityChecker.UNameAppGardPair) temp;

        return uname;
    }

    /**
     * Parses the current HTTP request into a UriInfo: service, tokens, caller address and the
     * matching interface method. It returns null when the message, the servlet request, the URI or
     * its tokens are missing.
     */
    public UriInfo getUriInfo(Message m) {
        if (m == null) {
            LOGGER.warn("Cannot inspect null Message");
            return null;
        }

        HttpServletRequest request = (HttpServletRequest) m.get("HTTP.REQUEST");
        if (request == null) {
            LOGGER.warn("Cannot inspect null Request");
            return null;
        }

        String uri = request.getRequestURI();
        if (Plat1CommonUtils.isNullOrEmpty(uri)) {
            LOGGER.warn("Cannot inspect null or empty URI");
            return null;
        }

        // URIs outside /iot/core/ are legacy. For the new API the prefix is stripped:
        // /iot/core/api/v1/devices/7 and /iot/core/devices/7 both become devices/7, while another
        // version such as /iot/core/api/v2/x keeps api/v2/x.
        final boolean isLegacyAPI = !uri.startsWith("/iot/core/");
        String effectiveUri = uri;

        if (!isLegacyAPI) { // skip full core base URL
            if (uri.startsWith("/iot/core/api/v1/")) {
                effectiveUri = uri.substring("/iot/core/api/v1/".length());
            } else {
                effectiveUri = uri.substring("/iot/core/".length());
            }
        }

        String[] tokens = Plat1CommonUtils.tokenize(effectiveUri, "/");

        if (Plat1CommonUtils.isNullOrEmpty(tokens)) {
            LOGGER.warn("Cannot tokenize uri {} starting from {}", effectiveUri, uri);
            return null;
        }

        UriInfo res = new UriInfo();

        // The first token names the service, whose interface class is scanned for the method. A
        // missing method still returns a UriInfo, just without an operation name.
        JettyServiceNames service = JettyServiceNames.convert(tokens[0]);
        Class<?> iclazz = service.getInterfaceClass();
        // Any occurrence of api-docs in the full URI marks a documentation request.
        res.setApiDocs(uri.contains("api-docs"));

        HttpMethodInfo methodInfo;

        // Legacy URIs are matched by the operation token alone; new ones by HTTP verb and path
        // shape.
        if (isLegacyAPI) {
            methodInfo = getMethodInfo(tokens, service.toString(), iclazz);
        } else {
            methodInfo = getCachedMethodInfo(tokens, request.getMethod(), iclazz);
        }

        if (methodInfo != null) {
            res.setOperationName(methodInfo.getMethodName());
        }

        // The caller address is the remote IP and port joined by a colon.
        res.setCallerAddr(request.getRemoteAddr() + ":" + request.getRemotePort());
        res.setEffectiveUri(effectiveUri);
        res.setFullUri(uri);
        res.setLegacy(isLegacyAPI);
        res.setMethodInfo(methodInfo);
        res.setRequest(request);
        res.setService(service);
        res.setTokens(tokens);

        return res;
    }

    /**
     * Legacy lookup: needs at least a service and an operation token, checks the cache, then scans
     * public methods for a Path whose first segment equals the operation token exactly,
     * case-sensitive. The HTTP verb is ignored and the first match in getMethods order wins. Only
     * hits are cached, so an unknown operation rescans on every call.
     */
    private HttpMethodInfo getMethodInfo(String[] tokens, String serviceName, Class<?> iclazz) {
        // assumed first token is the service name, ignore it.
        if (tokens.length < 2)
            return null;
        HttpMethodInfo wsMethodInfo = methodVsInfo.get(tokens[1]);

        if (wsMethodInfo != null)
            return wsMethodInfo;

        Method[] methods = iclazz.getMethods();
        for (Method method : methods) {
            Path path = method.getAnnotation(Path.class);
            if (path != null) {
                String[] pathTokens = Plat1CommonUtils.tokenize(path.value(), "/");
                if (pathTokens[0].compareTo(tokens[1]) == 0) {
                    wsMethodInfo = new HttpMethodInfo(method.getName(), pathTokens);
                    wsMethodInfo.setSignature(serviceName);
                    // fillMethodInfos adds the authorization details read from the method; its
                    // result is cast back.
                    wsMethodInfo = (HttpMethodInfo) GenericAuthorizationHandler.fillMethodInfos(wsMethodInfo, method, false, null);
                    break;
                }
            }
        }
        if (wsMethodInfo != null)
            methodVsInfo.put(tokens[1], wsMethodInfo);

        return wsMethodInfo;
    }

    /**
     * The cache key is class, verb and path shape. Reserved tokens stay lowercased and the rest
     * become $ plus their index; for example class p.I, verb GET and tokens devices, 42, measures,
     * with devices and measures reserved, give p.I_GET_devices_$1_measures_, so every device ID
     * shares one entry. The verb goes into the key as sent, while matching ignores its case.
     */
    private HttpMethodInfo getCachedMethodInfo(String[] tokens, String httpVerb, Class<?> iclazz) {
        StringBuilder key = new StringBuilder(iclazz.getName()).append('_').append(httpVerb).append('_');

        // assumed first token is the service name
        for (int i = 0; i < tokens.length; i++) {
            String tokLower = tokens[i].toLowerCase();

            if (reservedTokens.contains(tokLower)) {
                key.append(tokLower);
            } else {
                key.append('$').append(i);
            }
            key.append('_');
        }

        HttpMethodInfo wsMethodInfo = methodVsInfoIotApi.get(key.toString());

        if (wsMethodInfo == null) { // async miss will trigger more lookups, upon stable traffic all should be fine
            wsMethodInfo = findMatchingMethod(iclazz, tokens, httpVerb);

            // Only found methods are stored; an unmatched request scans the class again each time.
            if (wsMethodInfo != null) {
                methodVsInfoIotApi.put(key.toString(), wsMethodInfo);
            }
        }

        return wsMethodInfo;
    }

    /**
     * Returns info for the first public method whose verb annotation fits and whose Path template
     * matches the tokens; the signature is set to the service token.
     */
    private HttpMethodInfo findMatchingMethod(Class<?> iclazz, String[] tokens, String verb) {
        Method[] methods = iclazz.getMethods();

        for (Method method : methods) {
            Path path = method.getAnnotation(Path.class);

            // A method without the requested verb annotation is skipped even if its path would
            // match.
            if (!matchHttpVerb(method, verb)) // annotation is already present to identify client side invocations
                continue;

            if (path != null) {
                String[] pathTokens = methodSignatureMatch(path.value(), tokens);

                if (pathTokens != null) {
                    HttpMethodInfo wsMethodInfo = new HttpMethodInfo(method.getName(), pathTokens);
                    wsMethodInfo.setSignature(tokens[0]);
                    wsMethodInfo = (HttpMethodInfo) GenericAuthorizationHandler.fillMethodInfos(wsMethodInfo, method, false, null);

                    return wsMethodInfo;
                }
            }
        }

        return null;
    }

    /**
     * Only GET, POST, PUT and DELETE can match; any other verb, such as HEAD or PATCH, finds no
     * method. Locale.ROOT keeps the upper-casing independent of the default locale.
     */
    private boolean matchHttpVerb(Method method, String verbToMatch) {
        switch (verbToMatch.toUpperCase(Locale.ROOT)) {
            case "GET":
                return method.getAnnotation(GET.class) != null;

            case "POST":
                return method.getAnnotation(POST.class) != null;

            case "PUT":
                return method.getAnnotation(PUT.class) != null;

            case "DELETE":
                return method.getAnnotation(DELETE.class) != null;

            default:
                return false;

        }
    }

    /**
     * Matches a Path template against the request tokens minus the service token. Counts must
     * agree, literal segments compare case-insensitively, and segments starting with { accept
     * anything. For example devices/{id} matches svc, Devices, 7 and returns the template tokens,
     * while svc, devices fails on count.
     */
    private String[] methodSignatureMatch(String templatePath, String[] tokens) {
        String[] pathTokens = Plat1CommonUtils.tokenize(templatePath, "/");

        if (pathTokens.length != tokens.length - 1) { // minus service name token
            return null;
        }

        for (int i = 0; i < pathTokens.length; i++) {
            if (!pathTokens[i].startsWith("{") && !pathTokens[i].equalsIgnoreCase(tokens[1 + i])) {
                return null;
            }
        }

        return pathTokens;
    }

    @Override
    public EPPublishResult publishEndPointHttps(Class<?> interf, Object inst, String ipAddr, int tcpPort, String servName, boolean mutualAuth,
            boolean useWSaddressing, boolean registerPolicyInterceptor) {
        // Delegates with empty interceptor lists.
        return publishEndPointHttps(interf, inst, ipAddr, tcpPort, servName, mutualAuth, useWSaddressing, registerPolicyInterceptor, new LinkedList(),
                new LinkedList());

    }

    @Override
    @SuppressWarnings("unchecked")
    public EPPublishResult publishEndPointHttps(Class<?> interf, Object inst, String ipAddr, int tcpPort, String servName, boolean mutualAuth,
            boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors) {
        // Publishes SOAP 1.2 over HTTPS through a JaxWsServerFactoryBean: interf defines the
        // service model and a BeanInvoker sends calls to inst. Method authorization (non-LAN, with
        // the mutual flag) and the HTTPS WS-Security interceptors are always added. TLS for the
        // port is put on the default bus before the server is created, and any failure returns
        // null.
        SoapBindingConfiguration conf = new SoapBindingConfiguration();
        conf.setVersion(Soap12.getInstance());
        String addr;
        addr = HTTPS + "://" + ipAddr + ":" + tcpPort + "/" + servName;

        JaxWsServerFactoryBean sf = new JaxWsServerFactoryBean();

        sf.setServiceClass(interf);
        sf.setAddress(addr);

        sf.setBindingConfig(conf);
        if (useWSaddressing)
            sf.getFeatures().add(new WSAddressingFeature());

        // Calls on the interface are dispatched to the given instance.
        sf.getServiceFactory().setInvoker(new BeanInvoker(inst));

        MethodAccessAuthorization mau = new MethodAccessAuthorization(false, mutualAuth);
        sf.getInInterceptors().add(mau);

        if (FilePathUtils.isCXFLogginEnabled) {
            LoggingInInterceptor logInInterceptor = new PrettyLoggingInInterceptor();
            sf.getInInterceptors().add(logInInterceptor);
            PrittyLoggingOutInterceptor logOut = new PrittyLoggingOutInterceptor();
            sf.getOutInterceptors().add(logOut);
        }

        HttpsWSSecurityInInterceptor inboundInt = new HttpsWSSecurityInInterceptor();
        HttpsWSSecurityOutInterceptor outboundInt = new HttpsWSSecurityOutInterceptor();
        sf.getInInterceptors().add(inboundInt);
        sf.getOutInterceptors().add(outboundInt);

        addNamespaceManager(servName, sf);

        if (inInterceptors != null) {
            for (Interceptor<? extends Message> interceptor : inInterceptors) {
                sf.getInInterceptors().add(interceptor);
            }
        }
        if (outInterceptors != null) {
            for (Interceptor<? extends Message> interceptor : outInterceptors) {
                sf.getOutInterceptors().add(interceptor);
            }
        }
        sf.getOutFaultInterceptors().add(new FaultInterceptor());

        try {
            // TLS parameters are registered for the port before create, so a new engine for that
            // port picks them up; without certificates this throws and nothing is published.
            setTLSonDefaultCxfBus(tcpPort, mutualAuth);
        } catch (Exception e) {
            LOGGER.error(e.toString(), e);
            return null;
        }

        Server server = null;
        LOGGER.debug("Publishing EndPoint ...");
        try {
            // create builds and starts the server.
            server = sf.create();
            if (honorKeepAliveDisabled) {
                JettyHTTPDestination httpDestination = (JettyHTTPDestination) sf.getServer().getDestination();
                httpDestination.getServer().setHonorKeepAlive(false);
            }
            LOGGER.info(PUBLISH_ENDPOINT, addr);
        } catch (Exception e) {
            LOGGER.warn(ERROR_PUBLISH_ENDPOINT, e.getMessage(), e);
            return null;
        }

        // Recorded as secured, SOAP, non-LAN and HTTPS.
        IProxyPubEndPoint pubEndPoint = pubEndPoint(inst, servName, true, true, false, ipAddr, tcpPort, true);

        return new EPPublishResult(pubEndPoint, server);
    }

    /**
     * @param servName will be relative to the root ("/" is added automatically)
     */
    @Override
    @SuppressWarnings("unchecked")
    public EPPublishResult publishEndPointHttps(Object inst, String ipAddr, int tcpPort, String servName, boolean mutualAuth, boolean useWSaddressing,
            boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {
        // EndpointImpl-based HTTPS variant: the same interceptor set as the interface-based one,
        // but the binding comes from IUtils and the service model from the implementor. TLS is
        // configured after the endpoint is assembled and before publish; any failure returns null.
        String addr = HTTPS + "://" + ipAddr + ":" + tcpPort + "/" + servName;
        EndpointImpl eimpl = null;
        LOGGER.info("Publishing EndPointHttps ...");

        try {
            eimpl = new EndpointImpl(inst);
            eimpl.setAddress(addr);
            eimpl.setBindingConfig(getUtils().getSoapBindingConfiguration());

            if (useWSaddressing)
                eimpl.getFeatures().add(new WSAddressingFeature());

            /**
             * Add the role-based permission control mechanism
             */
            MethodAccessAuthorization mau = new MethodAccessAuthorization(false, mutualAuth);
            eimpl.getInInterceptors().add(mau);

            if (FilePathUtils.isCXFLogginEnabled) {
                LoggingInInterceptor logInInterceptor = new PrettyLoggingInInterceptor();
                eimpl.getInInterceptors().add(logInInterceptor);
                PrittyLoggingOutInterceptor logOut = new PrittyLoggingOutInterceptor();
                eimpl.getOutInterceptors().add(logOut);
            }

            HttpsWSSecurityInInterceptor inboundInt = new HttpsWSSecurityInInterceptor();
            HttpsWSSecurityOutInterceptor outboundInt = new HttpsWSSecurityOutInterceptor();
            eimpl.getInInterceptors().add(inboundInt);
            eimpl.getOutInterceptors().add(outboundInt);

            addNamespaceManager(servName, eimpl);

            if (inInterceptors != null) {
                for (Interceptor<? extends Message> interceptor : inInterceptors) {
                    eimpl.getInInterceptors().add(interceptor);
                }
            }
            if (outInterceptors != null) {
                for (Interceptor<? extends Message> interceptor : outInterceptors) {
                    eimpl.getOutInterceptors().add(interceptor);
                }
            }
            eimpl.getOutFaultInterceptors().add(new FaultInterceptor());

        } catch (Exception e) {
            LOGGER.warn("Error publishing endpoint: " + e.toString(), e);
            return null;
        }
        try {
            setTLSonDefaultCxfBus(tcpPort, mutualAuth);
        } catch (Exception e) {
            LOGGER.error(e.toString(), e);
            return null;
        }

        if (honorKeepAliveDisabled) {
            JettyHTTPDestination httpDestination = (JettyHTTPDestination) eimpl.getServer().getDestination();
            httpDestination.getServer().setHonorKeepAlive(false);
        }
        try {
            eimpl.publish();
            LOGGER.info(PUBLISH_ENDPOINT, addr);
        } catch (Exception e) {
            LOGGER.warn(ERROR_PUBLISH_ENDPOINT, e.getMessage(), e);
            return null;
        }

        IProxyPubEndPoint pubEndPoint = pubEndPoint(inst, servName, true, true, false, ipAddr, tcpPort, true);

        return new EPPublishResult(pubEndPoint, eimpl);
    }

    /**
     * Builds a new, mutable provider list on every call: parameter converter, CORS filter and
     * Jackson JSON provider, then either the single legacy exception handler or the new-API
     * exception mappers plus the upload-size-limited multipart provider. Callers add
     * authentication and other providers to it.
     */
    private List<Object> getRestProviders(boolean isLegacyService) {
        List<Object> listProviders = new ArrayList<>();
        listProviders.add(new RestParamConverter());
        listProviders.add(new CrossOriginResourceSharingFilter());
        listProviders.add(new JacksonJsonProvider(getFrameParser()));

        if (isLegacyService) {
            listProviders.add(new LegacyRestExceptionHandler());
        } else {
            listProviders.add(new UncaughtExceptionHandler());
            listProviders.add(new WebApplicationExceptionHandler());
            listProviders.add(new ClientErrorExceptionHandler());
            listProviders.add(new JsonProcessingExceptionHandler());
            listProviders.add(new RestrictedUploadSizeMultipartProvider());
        }

        return listProviders;
    }

    /**
     * Used for REST services. See also
     * {@link #publishEndpoint(String, Object, List, String, boolean, RestSecSchema, Integer, Boolean, 
     *      Integer, List, List, RequestHandler, Boolean, List)}
     * @param implementor
     * @param ipAddr
     * @param tcpPort
     * @param servName will be relative to the root ("/" is added automatically)
     * @param dispatcherInterceptor
     * @param useHttps if true uses https (without mutual auth) without consider the security flag.
     * @return
     */
    @Override
    public EPPublishResult publishRestServer(Object implementor, String ipAddr, int tcpPort, String servName, RequestHandler dispatcherInterceptor,
            Boolean useHttps) {
        // Delegates with no caller interceptors.
        return publishRestServer(implementor, ipAddr, tcpPort, servName, null, null, dispatcherInterceptor, useHttps);
    }

    /**
     * Used for REST services. See also
     * {@link #publishEndpoint(String, Object, List, String, boolean, RestSecSchema, Integer, Boolean, 
     *      Integer, List, List, RequestHandler, Boolean, List)}
     * @param implementor
     * @param ipAddr
     * @param tcpPort
     * @param servName will be relative to the root ("/" is added automatically)
     * @param inInterceptors
     * @param outInterceptors
     * @param dispatcherInterceptor
     * @param useHttps if true uses https (without mutual auth) without consider the security flag.
     * @return
     */
    @Override
    public EPPublishResult publishRestServer(Object implementor, String ipAddr, int tcpPort, String servName,
            List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors,
            RequestHandler dispatcherInterceptor, Boolean useHttps) {
        // Defaults: LAN endpoint, null security schema, mutual auth off and netId 0; with useHttps
        // null this yields plain http, since a LAN endpoint never defaults to HTTPS.
        return publishRestServer(servName, implementor, ipAddr, true, null, tcpPort, false, 0, inInterceptors, outInterceptors, dispatcherInterceptor,
                useHttps);
    }

    @Override
    public EPPublishResult publishRestServer(String uriLocalServiceName, Object inst, String ipaddr, boolean isLANendpoint, RestSecSchema security,
            Integer restPort, Boolean mutualAuth, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        // No netId and no caller interceptors.
        return publishRestServer(uriLocalServiceName, inst, ipaddr, isLANendpoint, security, restPort, mutualAuth, null, null, null,
                dispatcherInterceptor, useHttps);
    }

    @Override
    public EPPublishResult publishRestServer(String uriLocalServiceName, Object inst, String ipaddr, boolean isLANendpoint, RestSecSchema security,
            Integer restPort, Boolean mutualAuth, Integer netId, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        // No caller interceptors.
        return publishRestServer(uriLocalServiceName, inst, ipaddr, isLANendpoint, security, restPort, mutualAuth, netId, null, null, dispatcherInterceptor,
                useHttps);
    }

    @Override
    public EPPublishResult publishRestServer(String uriLocalServiceName, Object implementor, String ipaddr, boolean isLANendpoint, RestSecSchema security,
            Integer tcpPort, Boolean mutualAuth, Integer netId, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        // A null provider list selects the legacy providers.
        return publishRestServer(uriLocalServiceName, implementor, ipaddr, isLANendpoint, security, tcpPort, mutualAuth, netId, inInterceptors,
                outInterceptors, dispatcherInterceptor, useHttps, null);
    }

    /**
     * @param uriLocalServiceName will be relative to the root ("/" is added automatically)
     * @param inst
     * @param ipaddr
     * @param isLANendpoint
     * @param security
     * @param restPort
     * @param mutualAuth
     * @param netId
     * @param inInterceptors
     * @param outInterceptors
     * @return
     */
    public EPPublishResult publishRestServer(String uriLocalServiceName, Object inst, String ipaddr,
        boolean isLANendpoint, RestSecSchema security, Integer restPort, Boolean mutualAuth, Integer netId,
        List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors,
        RequestHandler dispatcherInterceptor, Boolean useHttps, List<Object> providers) {

        // When the caller leaves it null, HTTPS is used only for non-LAN endpoints whose schema
        // reports HTTPS; LAN true gives http whatever the schema.
        if (useHttps == null) {
            useHttps = !isLANendpoint && security != null && security.isHttps();
        }

        String addr, protocol;

        if (useHttps) {
            addr = HTTPS + "://";
            protocol = HTTPS;
        } else {
            addr = HTTP + "://";
            protocol = HTTP;
        }

        // Builds the JAX-RS server: address, TLS and authentication provider from the schema, a
        // Jetty engine with sessions, JSONP under isVelocity, namespace prefixes for EntityAPI
        // services, caller interceptors and the fault interceptor; it then creates the server and
        // records it unless isDory.
        JAXRSServerFactoryBean sf = new JAXRSServerFactoryBean();
        sf.setServiceBean(inst);

        Bus cxfbus = null;
        List<Object> listProviders;

        // A caller list is used as is and receives the handlers added below.
        if (providers != null) {
            listProviders = providers;
        } else {
            listProviders = getRestProviders(true);
        }

        if (!Plat1CommonUtils.isNullOrEmpty(uriLocalServiceName)) {
            if (netId != null && netId.intValue() > 0) {
                uriLocalServiceName = uriLocalServiceName + netId;
            }

            addr = addr + ipaddr + ":" + restPort + "/" + uriLocalServiceName;
        } else {
            addr = addr + ipaddr + ":" + restPort;
        }

        sf.setAddress(addr);

        // With a null schema neither TLS nor an authentication provider is set, even when useHttps
        // is true.
        if (security != null) {
            if (useHttps) {
                try {
                    // The returned default bus holds the engine factory where this port's TLS
                    // settings are kept, so the server is created on it.
                    cxfbus = setTLSonDefaultCxfBus(restPort, mutualAuth);

                } catch (Exception e) {
                    LOGGER.error(e.toString(), e);
                    return null;
                }

                sf.setBus(cxfbus);
            }

            // none adds nothing; sapDeviceAuth adds device authentication; https under isDory also
            // uses device authentication; every other schema adds RestAuthenticationHandler with
            // the LAN and mutual flags.
            switch (security) {
                case none: // No security
                    break;

                case sapDeviceAuth: // SAP device auth
                    listProviders.add(new RestDeviceAuthenticationHandler());
                    break;

                default:
                    if (security == RestSecSchema.https && FilePathUtils.isDory) {
                        listProviders.add(new RestDeviceAuthenticationHandler());
                        break;
                    }
                    listProviders.add(new RestAuthenticationHandler(isLANendpoint, mutualAuth));
                    break;
            }
        }

        // Sets up the Jetty engine for this port and protocol with HTTP session support; a failure
        // returns null before any server exists.
        JettyHTTPServerEngineFactory engineFactory = new JettyHTTPServerEngineFactory();

        try {
            JettyHTTPServerEngine jettyHTTPServerEngine = engineFactory.createJettyHTTPServerEngine(restPort, protocol);
            jettyHTTPServerEngine.setSessionSupport(true);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }

        // Under isVelocity, JSONP is supported: the callback query parameter names the function
        // (default _jsonp), responses get the JavaScript media type and are closed with ); and a
        // custom unmarshalling interceptor is added.
        if (FilePathUtils.isVelocity) {
            JsonpInInterceptor jsonpInInterceptor = new JsonpInInterceptor();
            jsonpInInterceptor.setDefaultCallback("_jsonp");
            jsonpInInterceptor.setCallbackParam("callback");
            sf.getInInterceptors().add(jsonpInInterceptor);
            JsonpPreStreamInterceptor jsonpPreStreamInterceptor = new JsonpPreStreamInterceptor();
            jsonpPreStreamInterceptor.setMediaType("text/x+javascript");
            JsonpPostStreamInterceptor jsonpPostStreamInterceptor = new JsonpPostStreamInterceptor();
            jsonpPostStreamInterceptor.setPaddingEnd(");");
            sf.getOutInterceptors().add(jsonpPreStreamInterceptor);
            sf.getOutInterceptors().add(jsonpPostStreamInterceptor);
            sf.getInInterceptors().add(new RestUnmarshallInterceptor());

        }

        // The dispatcher is registered as a JAX-RS provider.
        if (dispatcherInterceptor != null)
            listProviders.add(dispatcherInterceptor);

        // EntityAPI services get a JAXB provider that writes the velocity namespace with the
        // prefix p1.
        boolean useNamespaces = uriLocalServiceName.contains("EntityAPI");

        if (useNamespaces) {
            Map<String, String> namespaceMap = new HashMap<String, String>();
            namespaceMap.put("http://com.sap.iotservices.ws.velocity/", "p1");
            JAXBElementProvider elemProvider = new JAXBElementProvider();
            elemProvider.setNamespacePrefixes(namespaceMap);
            listProviders.add(elemProvider);
        }

        sf.setProviders(listProviders);

        if (inInterceptors != null) {
            for (Interceptor<? extends Message> interceptor : inInterceptors) {
                sf.getInInterceptors().add(interceptor);
            }
        }

        if (outInterceptors != null) {
            for (Interceptor<? extends Message> interceptor : outInterceptors) {
                sf.getOutInterceptors().add(interceptor);
            }
        }

        sf.getOutFaultInterceptors().add(new RestFaultInterceptor());

        // create sits outside any try, so an exception here reaches the caller rather than
        // returning null.
        Server simpl = sf.create();

        if (honorKeepAliveDisabled) {
            JettyHTTPDestination httpDestination = (JettyHTTPDestination) simpl.getDestination();
            httpDestination.getServer().setHonorKeepAlive(false);
        }

        LOGGER.info("Endpoint has been published on {}", addr);

        IProxyPubEndPoint pubEndPoint = null;

        // Not recorded under isDory. The secured flag is recorded as schema != none, so a null
        // schema counts as secured.
        if (!FilePathUtils.isDory) {
            pubEndPoint = pubEndPoint(inst, uriLocalServiceName, security != RestSecSchema.none, false, isLANendpoint, ipaddr, restPort, useHttps);
        }

        return new EPPublishResult(pubEndPoint, simpl);
    }

    public EPPublishResult publishEndpoint(String serviceName, Object publisher, List<Object> implementors,
        String ipaddr, boolean isLANendpoint, RestSecSchema security, Integer ipcPort, Boolean mutualAuth,
        Integer netId, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors,
        RequestHandler dispatcherInterceptor, Boolean useHttps, List<Object> providers) {

        Server simpl = null;
        String addr = null;

        if (useHttps == null) {
            useHttps = !isLANendpoint && security != null && security.isHttps();
        }

        if (useHttps) addr = HTTPS + "://"; else addr = HTTP + "://";

        try {
            JAXRSServerFactoryBean sf = new JAXRSServerFactoryBean();
            for (Object implementor : implementors) {
                sf.setServiceBean(implementor);
            }
            Bus cxfbus = null;
            List<Object> listProviders;

            if (providers != null) {
                listProviders = providers;
            } else {
                listProviders = getRestProviders(false);
            }

            addr = addr + ipaddr + ":" + ipcPort + serviceName;
            sf.setAddress(addr);

            // Each TLS failure type is logged and ends publication with null.
            if (security != null) {
                if (useHttps) {
                    try {
                        cxfbus = setTLSonDefaultCxfBus(ipcPort, mutualAuth);
                    } catch (KeyStoreException kse) {
                        LOGGER.error(kse.toString(), kse);
                        return null;
                    } catch (NoSuchAlgorithmException nsa) {
                        LOGGER.error(nsa.toString(), nsa);
                        return null;
                    } catch (FileNotFoundException fnfe) {
                        LOGGER.error(fnfe.toString(), fnfe);
                        return null;
                    } catch (UnrecoverableKeyException uke) {
                        LOGGER.error(uke.toString(), uke);
                        return null;
                    } catch (GeneralSecurityException gse) {
                        LOGGER.error(gse.toString(), gse);
                        return null;
                    } catch (IOException ioe) {
                        LOGGER.error(ioe.toString(), ioe);
                        return null;
                    }
                    sf.setBus(cxfbus);
                }

                // https without isDory falls through to the generic authentication handler.
                switch (security) {
                    case none: // No security
                        break;
                    case sapDeviceAuth:
                        listProviders.add(new RestDeviceAuthenticationHandler());
                        break;
                    case https:
                        if (FilePathUtils.isDory) {
                            listProviders.add(new RestDeviceAuthenticationHandler());
                            break;
                        }
                        // fall through
                    default:
                        listProviders.add(new RestAuthenticationHandler(isLANendpoint, mutualAuth));
                        break;
                }
            }

            // Same JSONP setup as publishRestServer.
            if (FilePathUtils.isVelocity) {
                JsonpInInterceptor jsonpInInterceptor = new JsonpInInterceptor();
                jsonpInInterceptor.setDefaultCallback("_jsonp");
                jsonpInInterceptor.setCallbackParam("callback");
                sf.getInInterceptors().add(jsonpInInterceptor);
                JsonpPreStreamInterceptor jsonpPreStreamInterceptor = new JsonpPreStreamInterceptor();
                jsonpPreStreamInterceptor.setMediaType("text/x+javascript");
                JsonpPostStreamInterceptor jsonpPostStreamInterceptor = new JsonpPostStreamInterceptor();
                jsonpPostStreamInterceptor.setPaddingEnd(");");
                sf.getOutInterceptors().add(jsonpPreStreamInterceptor);
                sf.getOutInterceptors().add(jsonpPostStreamInterceptor);
                sf.getInInterceptors().add(new RestUnmarshallInterceptor());
            }

            if (dispatcherInterceptor != null) {
                listProviders.add(dispatcherInterceptor);
            }

            sf.setProviders(listProviders);

            if (inInterceptors != null) {
                for (Interceptor<? extends Message> interceptor : inInterceptors) {
                    sf.getInInterceptors().add(interceptor);
                }
            }

            if (outInterceptors != null) {
                for (Interceptor<? extends Message> interceptor : outInterceptors) {
                    sf.getOutInterceptors().add(interceptor);
                }
            }

            sf.getOutFaultInterceptors().add(new RestFaultInterceptor());

            simpl = sf.create();

            if (honorKeepAliveDisabled) {
                JettyHTTPDestination httpDestination = (JettyHTTPDestination) simpl.getDestination();
                httpDestination.getServer().setHonorKeepAlive(false);
            }

            LOGGER.info("Endpoint has been published on " + addr);
        } catch (Exception e) {
            LOGGER.warn("Error publishing endpoint: " + e, e);
            return null;
        }

        IProxyPubEndPoint pubEndPoint = null;

        // Recorded unless isDory, under the publisher's bundle, with the same secured-flag rule as
        // publishRestServer.
        if (!FilePathUtils.isDory) {
            pubEndPoint = pubEndPoint(publisher, serviceName, security != RestSecSchema.none, false, isLANendpoint, ipaddr, ipcPort, useHttps);
        }

        return new EPPublishResult(pubEndPoint, simpl);
    }

    @Override
    public void pubSwaggerDoc() {
        // Serves static Swagger files beside every server on the default bus, restarting each
        // server's Jetty instance; errors are logged per server.
        String targetFolder = FilePathUtils.ABSOLUTE_SWAGGER_PATH;
        ServerRegistry serverRegistry = BusFactory.getDefaultBus().getExtension(ServerRegistry.class);
        List<Server> servers = serverRegistry.getServers();

        for (Server server : servers) {
            publicStaticContentForSwagger(server, server.getEndpoint().getEndpointInfo().getAddress(), targetFolder);
        }
    }

    /**
     * 
     * @param simpl
     * @param addr
     * @param targetFolder
     */
    private void publicStaticContentForSwagger(Server simpl, String addr, String targetFolder) {
        // Puts two static-content handlers, the Swagger folder then the public pages folder, in
        // front of the existing handler of the Jetty server behind this CXF server. Jetty's
        // HandlerList tries handlers in order until one handles the request, so files win over CXF
        // paths of the same name. The server is stopped first and restarted last; an error is only
        // logged, which can leave it stopped.
        try {
            Destination destination = simpl.getDestination();
            JettyHTTPDestination jettyDestination = (JettyHTTPDestination) destination;
            ServerEngine engine = jettyDestination.getEngine();
            URL url = new URL(addr);

            Handler handler = engine.getServant(url);
            org.eclipse.jetty.server.Server server = handler.getServer();
            server.stop();
            Handler serverHandler = server.getHandler();
            HandlerList handlerList = new HandlerList();
            ResourceHandler resourceHandler = new ResourceHandler();
            ResourceHandler publicResourceHandler = new ResourceHandler();

            handlerList.addHandler(resourceHandler);
            handlerList.addHandler(publicResourceHandler);
            handlerList.addHandler(serverHandler);
            server.setHandler(handlerList);
            handlerList.start();

            URL targetURL = new URL("file://" + targetFolder);
            FileResource fileResource = new FileResource(targetURL);
            resourceHandler.setBaseResource(fileResource);

            URL publicResourceTargetURL = new URL("file://" + FilePathUtils.TOTAL_PUBLIC_PAGES_PATH);
            FileResource publicFileResource = new FileResource(publicResourceTargetURL);
            publicResourceHandler.setBaseResource(publicFileResource);

            server.start();
        } catch (Exception e) {
            LOGGER.warn("Error publishing static content for swagger: {}", e.getMessage(), e);
        }
    }

    @Override
    public void closeEndPoint(EndpointImpl inst, String serviceName) {
        // Stops the endpoint if given, then deletes its records by serviceName, with the genetic
        // code computed from the guessed name. Deletion throws IllegalStateException when no
        // persistence is reachable, after the endpoint is already stopped.
        if (inst != null) {
            inst.stop();
        }

        String parsedServiceName = guessServiceName(inst, serviceName);
        
        getPersistenceSafe().DeletePubEndPointsByServName(userIDToPublish,
            serviceName, getGeneticCode(parsedServiceName)
        );
    }

    @Override
    public void closeEndPoint(Server inst, String serviceName) {
        // Same as the EndpointImpl variant, for a Server.
        if (inst != null) {
            inst.stop();
        }

        String parsedServiceName = guessServiceName(inst, serviceName);

        getPersistenceSafe().DeletePubEndPointsByServName(userIDToPublish,
                serviceName, getGeneticCode(parsedServiceName)
        );
    }

    @Override
    public void closeRestServer(Server inst, String serviceName) {
        // REST servers are closed the same way.
        if (inst != null) {
            inst.stop();
        }

        String parsedServiceName = guessServiceName(inst, serviceName);

        getPersistenceSafe().DeletePubEndPointsByServName(userIDToPublish,
                serviceName, getGeneticCode(parsedServiceName)
        );
    }

    @Override
    public void closeEndpointList(List<EndpointImpl> inst, String address) {
        // Stops every endpoint and removes it from the caller's list, leaving it empty, then
        // deletes records using address as both service name and genetic-code input.
        if (inst != null) {
            Iterator<EndpointImpl> iter = inst.iterator();
            while (iter.hasNext()) {
                EndpointImpl ei = iter.next();
                ei.stop();
                iter.remove();
            }
        }

        getPersistenceSafe().DeletePubEndPointsByServName(userIDToPublish, address,
                getGeneticCode(address));
    }

    @Override
    public void closeServerList(List<Server> inst, String address) {
        // Server-list counterpart of closeEndpointList.
        if (inst != null) {
            Iterator<Server> iter = inst.iterator();
            while (iter.hasNext()) {
                Server s = iter.next();
                s.stop();
                iter.remove();
            }
        }

        getPersistenceSafe().DeletePubEndPointsByServName(userIDToPublish, address,
                getGeneticCode(address));
    }

    @Override
    public void publicStaticContent(String address, String staticContentPath) throws Exception {
        // Serves files from staticContentPath at address. A destination is created on the default
        // bus and a JettyHTTPHandler servant registered so the Jetty server for the address
        // exists; its handler chain is then rebuilt as a ResourceHandler followed by the existing
        // context collection, and the server restarted. The existing handler must be a
        // ContextHandlerCollection, or the cast throws.
        EndpointInfo ei = new EndpointInfo();

        ei.setAddress(address);
        DestinationFactoryManager dfm = defaultBUS.getExtension(DestinationFactoryManager.class);
        DestinationFactory df = dfm.getDestinationFactoryForUri(address);
        JettyHTTPDestination destination = (JettyHTTPDestination) df.getDestination(ei);

        JettyHTTPServerEngine engine = (JettyHTTPServerEngine) destination.getEngine();
        engine.addServant(new URL(address), new JettyHTTPHandler(destination, false));

        Handler handler = engine.getServant(new URL(address));
        org.eclipse.jetty.server.Server server = handler.getServer();
        Handler serverHandler = server.getHandler();
        serverHandler.stop();
        ContextHandlerCollection contextHandlerCollection = (ContextHandlerCollection) serverHandler;

        HandlerList handlerList = new HandlerList();
        ResourceHandler resourceHandler = new ResourceHandler();

        handlerList.addHandler(resourceHandler);
        handlerList.addHandler(contextHandlerCollection);

        server.stop();
        server.setHandler(handlerList);

        // The list is started before the resource base is set and the server restarted.
        handlerList.start();

        // Specify the folder for static resources
        resourceHandler.setResourceBase(staticContentPath);

        server.start();
    }

    private static Bus setTLSonDefaultCxfBus(int httpsPort, Boolean mutualAuth) throws GeneralSecurityException, IOException, Exception
    {
        // Builds TLS server parameters for httpsPort and registers them on the shared engine
        // factory of the default bus, which it returns. Key and trust material come from gateway
        // PEM data when gateway certificate authentication is on, otherwise from keystore files
        // chosen by the mirrored-service, isVelocity and default rules below. Parameters are
        // stored only if no running connector exists on that port, so a port keeps its first TLS
        // setup while it runs.
        TLSServerParameters tlsParams = new TLSServerParameters();
        TrustManager[] tm = null;
        KeyManager[] km = null;
        CxfCertificates cxfCredentials = getCxfCertificates();

        // Null until initService has stored restEndpointLoader.
        if (cxfCredentials == null) {
            throw new IllegalStateException("Cxf certificates not found");
        }

        if (getCredentialUtils().isCertificateAuthenticationEnabledForGateway()) {
            GatewayCertificateInfo gatewayCertificate = cxfCredentials.getGatewayCertificate();
            tm = getKeyStoreUtils().getTrustManagersFromPem(gatewayCertificate.getCaCertificates());
            km = getKeyStoreUtils().getKeyManagersFromPem(gatewayCertificate.getCertificate(), gatewayCertificate.getSecret());
        } else {
            String[] kscredentials = getServerKeyStoreCred();

            String password;
            String truststore;

            // Mirrored service with an external CA: server keystore and truststore under
            // ca-certificates/cxf/keystore, both opened with the CA keystore password, and a
            // reloadable trust manager.
            boolean mirroredServiceCondition = FilePathUtils.isMirroredService && FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_externalCA);

            if (mirroredServiceCondition) {
                password = getCredentialUtils().getCaKeyStorePsw();
                truststore = getUtils().pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH, "ca-certificates", "cxf", KEYSTORE, "server-keystore.jks");

                File truststoreFile = new File(getUtils().pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH, "ca-certificates", "cxf", KEYSTORE, "server-truststore.jks"));
                tm = new TrustManager[]{ new ReloadableX509TrustManagerImpl(truststoreFile.getAbsolutePath(), getCredentialUtils().getCaKeyStorePsw()) };
            } else if (kscredentials != null && FilePathUtils.isVelocity) {
                // isVelocity with configured server keystore settings: path first, password
                // second.
                password = kscredentials[1];
                truststore = kscredentials[0];
            } else {
                // Default: the client keystore under certificates/cxf/keystore, opened with the
                // keystore password.
                password = getCredentialUtils().getKeyStorePsw();
                truststore = getUtils().pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH, "certificates", "cxf", KEYSTORE, "client-keystore.jks");
            }

            // A keystore that cannot be loaded ends with null instead of an exception.
            KeyStore keyStore = getKeyStoreUtils().loadStore(null, truststore, password);
            if (keyStore == null) {
                LOGGER.error("Cannot load keystore {}", truststore);
                return null;
            }
            // Default key manager algorithm; keys are unlocked with the same password as the
            // store.
            KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

            keyFactory.init(keyStore, password.toCharArray());

            km = keyFactory.getKeyManagers();

            String[] tscredentials = getServerTrustStoreCred();

            // Trust for the non-mirrored case: the configured server truststore under isVelocity,
            // else the client truststore opened with the default credentials' password. Each is a
            // single ReloadableX509TrustManagerImpl, which reloadTrustManager later casts from
            // position zero.
            if (!mirroredServiceCondition && tscredentials != null && FilePathUtils.isVelocity) {
                File truststoreFile = new File(tscredentials[0]);
                tm = new TrustManager[]{ new ReloadableX509TrustManagerImpl(truststoreFile.getAbsolutePath(), tscredentials[1]) };
            } else if(!mirroredServiceCondition) {
                File truststoreFile = new File(getUtils().pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH, "certificates", "cxf", KEYSTORE, "client-truststore.jks"));
                tm = new TrustManager[]{ new ReloadableX509TrustManagerImpl(truststoreFile.getAbsolutePath(), getCredentialUtils().getPsw()) };
            }
        }

        tlsParams.setKeyManagers(km);
        tlsParams.setTrustManagers(tm);

        // A null mutualAuth sets neither cipher filter nor client authentication; false sets only
        // the filter; true also requires client certificates.
        if (mutualAuth != null) {
            FiltersType filter = RestApiConnector.getFiltersType(mutualAuth);
            tlsParams.setCipherSuitesFilter(filter);

            if (mutualAuth) {
                ClientAuthentication ca = new ClientAuthentication();
                ca.setRequired(true);
                ca.setWant(true);
                tlsParams.setClientAuthentication(ca);
            }
        }

        // Created once and registered as the bus extension, so later lookups on the default bus
        // and reloadTrustManager use the same factory.
        if (factory == null) {
            factory = new JettyHTTPServerEngineFactory();
            defaultBUS.setExtension(factory, JettyHTTPServerEngineFactory.class);
        }

        JettyHTTPServerEngine ref = factory.retrieveJettyHTTPServerEngine(httpsPort);

        // A running connector keeps its current parameters; only unconfigured or stopped ports
        // receive the new ones.
        if (ref != null && ref.getConnector() != null && ref.getConnector().isRunning()) {
            LOGGER.debug("Https for port {} has been already configured", httpsPort);
        } else {
            factory.setTLSServerParametersForPort(httpsPort, tlsParams);
        }

        return defaultBUS;
    }

    @Override
    public void configureTLSClient(HTTPConduit httpConduit, Boolean mutualAuth) throws GeneralSecurityException, IOException {
        // Delegates to the static client builder.
        buildTLSClient(httpConduit, mutualAuth);
    }
    
    private static boolean isUseTrustedCerts() {
        return FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_edge_useTrustedCerts);
    }

    private static void buildTLSClient(HTTPConduit httpConduit, Boolean mutualAuth) throws GeneralSecurityException, IOException
    {
        // Client-side TLS for a conduit, with certificate CN checking kept on. Gateway PEM
        // material is used when gateway certificate authentication is on; otherwise trust comes
        // from the JVM default trust store or the configured client truststore, and keys from the
        // client keystore. The cipher filter follows mutualAuth.
        TLSClientParameters tlsParams = new TLSClientParameters();
        tlsParams.setDisableCNCheck(false);

        TrustManager[] tm = null;
        KeyManager[] km = null;
        CxfCertificates cxfCredentials = getCxfCertificates();

        if (cxfCredentials == null) {
            throw new IllegalStateException("Cxf certificates not found");
        }

        if (getCredentialUtils().isCertificateAuthenticationEnabledForGateway()) {
            GatewayCertificateInfo gatewayCertificate = cxfCredentials.getGatewayCertificate();
            tm = getKeyStoreUtils().getTrustManagersFromPem(gatewayCertificate.getCaCertificates());
            km = getKeyStoreUtils().getKeyManagersFromPem(gatewayCertificate.getCertificate(), gatewayCertificate.getSecret());
        } else {
            KeyStore keyStore = getKeyStoreUtils().loadStore(null, cxfCredentials.getCxfclientTruststoreName(), cxfCredentials.getCxfclientTruststorePswd());

            X509TrustManager trustManager;

            // With the trusted-certs property set, a null keystore makes TrustManagerFactory fall
            // back to the JVM default trust store.
            if (isUseTrustedCerts()) {
                trustManager = getTrustManager(null);
            } else {
                trustManager = getTrustManager(keyStore);
            }

            tm = new TrustManager[]{ trustManager };

             // TODO Load same keystore loaded for the bus
            keyStore = getKeyStoreUtils().loadStore(keyStore, cxfCredentials.getCxfclientKeystoreName(), cxfCredentials.getCxfclientKeystorePswd());

            KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyFactory.init(keyStore, cxfCredentials.getCxfclientKeystorePswd().toCharArray());
            km = keyFactory.getKeyManagers();

        }

        tlsParams.setTrustManagers(tm);
        tlsParams.setKeyManagers(km);
        FiltersType filter = RestApiConnector.getFiltersType(mutualAuth);
        tlsParams.setCipherSuitesFilter(filter);

        // Load tls parameters into the client conduit
        httpConduit.setTlsClientParameters(tlsParams);
    }

    private static X509TrustManager getTrustManager(KeyStore keystore) throws KeyStoreException, NoSuchAlgorithmException {
        // Returns the first X509TrustManager the factory yields, or null if there is none.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keystore);

        return Iterables.getFirst(Iterables.filter(Arrays.asList(trustManagerFactory.getTrustManagers()), X509TrustManager.class), null);
    }

    @Override
    public void refreshHttpsTruststore(PlatoneInstance platoneInstance)
    {
        // Reloads trust material on every HTTPS port of this instance type. For MS with a positive
        // tenant ID the ports come from the tenant record; if either port is missing there, or the
        // lookup fails, ports from the matching configuration section are used. For example
        // wanRestIn found but no SOAP port leaves the SOAP port at -1 and falls back to config.
        int httpsSoapPort = -1;
    	int httpsRestPort = -1;
    	List<CxfDocument.Cxf> cxfarray;
    	
    	switch(platoneInstance) {
		case MS:
			cxfarray = getConfig().getMirroredService().getEndpoints().getCxfList();
			int appGardenID = getCredentialUtils().getTenantId();
			if(appGardenID>0) { //tenant id is present
				try {
					IProxyAppGarden appGarden = getPersistenceSafe().GetAppGardenByPK(appGardenID);
					Integer wanRestIn = appGarden.getPort(AppGardenPortDirection.wanRestIn);
					if(wanRestIn!=null) {
						httpsRestPort = wanRestIn;
                    } else {
                        LOGGER.warn("No wanRestIn port associated to the appGarden {}, it will be read from the configuration .xml file!", appGardenID);
                    }

					Integer wanSoapHttpsIs = appGarden.getPort(AppGardenPortDirection.wanSoapHttpsIn);
					if(wanSoapHttpsIs!=null) {
						httpsSoapPort = wanSoapHttpsIs;
                    } else {
                        LOGGER.warn("No wanSoapHttpsIs port associated to the appGarden {}, it will be read from the configuration .xml file!", appGardenID);
                    }
				} catch (Exception e) {
					LOGGER.error("Cannot retrieve appGarden info from ID: " + appGardenID + " due to " + e,e);
				}
			}
			break;
		case DISPATCHER:
			cxfarray = getConfig().getDispatch().getEndpoints().getCxfList();
			break;
		default:
			cxfarray = getConfig().getCore().getEndpoints().getCxfList();
			break;
		}

        // reloadTrustManager reads engines from this factory, so it must exist first.
        if (factory == null) {
            factory = new JettyHTTPServerEngineFactory();
            defaultBUS.setExtension(factory, JettyHTTPServerEngineFactory.class);
        }

		if(httpsSoapPort!=-1 && httpsRestPort != -1) {
			reloadTrustManager(httpsSoapPort);
			reloadTrustManager(httpsRestPort);
		} else {
			standardCxfReload(cxfarray);
		}
	}
    
    /**
	 * @param cxfarray
	 */
	private void standardCxfReload(List<CxfDocument.Cxf> cxfarray) {
		// Reloads the HTTPS SOAP port when set and the REST port when config marks REST over
		// HTTPS; errors around the REST port are logged and the loop continues.
		int httpsSoapPort;

		for(CxfDocument.Cxf cxf : cxfarray) {
            if(cxf.isSetSoapHttps()) {
                httpsSoapPort = cxf.getSoapHttps().getIntValue();
                reloadTrustManager(httpsSoapPort);
            }

            try {
                int httpsRestPort = cxf.getRestPort().getIntValue();

                if (getConfig().isRestOverHttps(cxf.getRestPort())) {
                    reloadTrustManager(httpsRestPort);
                }
            } catch (Exception e2) {
                LOGGER.error(e2.toString(), e2);
            }
		}
	}

    /**
	 * @param httpsPort
	 */
    private void reloadTrustManager(int httpsPort)
    {
		// Reloads the trust manager of the engine on this port, taken as the first entry of its
		// TLS trust managers. A reload failure is logged with the FATAL marker and triggers
		// KeepAlive shutdown.
		JettyHTTPServerEngine ref = factory.retrieveJettyHTTPServerEngine(httpsPort);

		TLSServerParameters  tlsParams = ref.getTlsServerParameters();
		ReloadableX509TrustManagerImpl  rtm = (ReloadableX509TrustManagerImpl)tlsParams.getTrustManagers()[0];
		try {
			rtm.reloadTrustManager();
		} catch (Exception e) {
            LOGGER.error(MarkerFactory.getMarker("FATAL"), "KeepAlive SHUTDOWN called, due to {}", e.toString(), e);

            KeepAliveFactory.KeepAliveDSUtils.shutdown();
		}
	}

    @Override
    public <E> E loadEndPoint(JettyServiceNames srvName, IUtils.ws_over_jms_queues jmsQueueName, String queueNameToken, Class<E> epClass, long receiveTimeout,
            long timeToLive, boolean security, boolean useLanEndPoint, boolean mtomEnabled) {
        // Builds a client proxy for a service reached over JMS. For IAcsiDory the implementation
        // class named by srvName is tried first through its static no-argument get method; if that
        // fails, or for any other class, a JAX-WS proxy over JMS is created with WS-Addressing,
        // the MTOM setting and the broker connection.
        E result = null;
        boolean loadOK = false;

		// A missing class is logged at info, other failures at warn, and both fall back to JMS.
		if (epClass == IAcsiDory.class) {
            try {
                Class<?> c = Class.forName(srvName.getImplClass());
                Method fact = c.getMethod("get");
                result = epClass.cast(fact.invoke(null)); // no args

                loadOK = true;
            } catch (ClassNotFoundException e) {
                LOGGER.info("Cannot find {}, redirecting to remote access...", srvName, e);
            } catch (Exception e) {
                LOGGER.warn("Error searching {}, redirecting to remote access... Due to {}", new Object[]{srvName, e.getMessage(), e});
            }
		}

		if (!loadOK) {
            IUtils utils = getUtils();
            IConfigReader config = getConfig();

            String completeBrokerAddr = utils.getBrokerAddr(config.getBrokerConnectionString());
            // Transport address for the proxy, derived from the broker address, queue token and
            // queue name.
            String wsTransportProto = utils.getJMSProto(completeBrokerAddr, queueNameToken, jmsQueueName);

            String address = wsTransportProto;

            LOGGER.info("Connecting to {}", address);

            String connString = completeBrokerAddr;

            if (!connString.startsWith("failover")) {
                connString = "failover:(" + connString + ")";
            }

            LOGGER.info("endpoint over jms loaded with connection string {}", connString);

			// The connection factory depends on the security flag.
			ConnectionFactory connFactory = utils.getConnFactory(security, connString);
			JaxWsProxyFactoryBean jaxwsFactory = new JaxWsProxyFactoryBean();
			jaxwsFactory.setBindingConfig(utils.getSoapBindingConfiguration(mtomEnabled));

			jaxwsFactory.setServiceClass(epClass);
			jaxwsFactory.setAddress(address);
			jaxwsFactory.getFeatures().add(new WSAddressingFeature());

            long cnfRxTmo = getConfig().getActiveMQ().getConnectors().getClient().getSoapOverJmsTmo();

			// A non-positive timeout takes the configured SOAP-over-JMS timeout; if that is also
			// non-positive a warning is logged after creation.
			if (receiveTimeout <= 0)
                receiveTimeout = cnfRxTmo;

			jaxwsFactory.getFeatures().add(
                utils.getJMSConfigFeature(queueNameToken, jmsQueueName, connFactory, timeToLive, receiveTimeout, mtomEnabled)
            );

			Object resObj = jaxwsFactory.create();

			if (resObj != null)
                result = epClass.cast(resObj);

            if (receiveTimeout <=0) {
                LOGGER.warn("Loading endpoint {} without specific receive tmo. This may trigger a queueing system memory lekeage.", wsTransportProto);
            } else {
                LOGGER.info("Loading endpoint {} with receive tmo: {}", wsTransportProto, receiveTimeout);
            }
		}

		return result;
	}

    @Override
    public <E> E loadEndPoint(Class<E> epClass, boolean security, String address,
            Interceptor<? extends Message> securityInInterceptor, Interceptor<? extends Message> securityOutInterceptor) {
        // Defaults both timeouts to 60000 ms.
        return loadEndPoint(epClass, security, address, securityInInterceptor, securityOutInterceptor, 60000, 60000);
    }

    @Override
    public <E> E loadEndPoint(Class<E> epClass, boolean security, String address,
            Interceptor<? extends Message> securityInInterceptor, Interceptor<? extends Message> securityOutInterceptor, long rxTimeOut, long connTimeOut) {
        // No explicit mutual flag.
        return loadEndPoint(epClass, security, null, address, securityInInterceptor, securityOutInterceptor, rxTimeOut, connTimeOut);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E> E loadEndPoint(Class<E> epClass, boolean security, Boolean mutual, String address,
            Interceptor<? extends Message> securityInInterceptor, Interceptor<? extends Message> securityOutInterceptor, long rxTimeOut, long connTimeOut) {
        // Builds a SOAP-over-HTTP client proxy with WS-Addressing and the shared binding. Both
        // timeouts must be positive to be used; otherwise both fall back to 60000 ms, so 5000 and
        // 0 give 60000 and 60000. With security the given interceptors are added and TLS
        // configured when the address contains https; a TLS failure returns null.
        long receiveTimeout = 60000;
        long connectionTimeout = 60000;
        E result;

        if (rxTimeOut > 0 && connTimeOut > 0) {
            receiveTimeout = rxTimeOut;
            connectionTimeout = connTimeOut;
        }

        JaxWsProxyFactoryBean jaxWsProxyFactory = new JaxWsProxyFactoryBean();
        jaxWsProxyFactory.getFeatures().add(new WSAddressingFeature());
        jaxWsProxyFactory.setBindingConfig(getUtils().getSoapBindingConfiguration());
        jaxWsProxyFactory.setServiceClass(epClass);
        jaxWsProxyFactory.setAddress(address);
        result = jaxWsProxyFactory.create(epClass);

        if (result == null) {
            return null;
        }

        Client cxfClient = ClientProxy.getClient(result);

        if (security) {
            cxfClient.getOutInterceptors().add(securityOutInterceptor);
            cxfClient.getInInterceptors().add(securityInInterceptor);

            if (address.contains("https")) {
                HTTPConduit conduit = (HTTPConduit) cxfClient.getConduit();

                try {
                    configureTLSClient(conduit, mutual);
                } catch (GeneralSecurityException | IOException e) {
                    LOGGER.error("Cannot configure TSLclient, due to " + e, e);
                    return null;
                }
            }
        }

        // Ten retransmits and the chosen timeouts apply to every proxy, secured or not.
        HTTPConduit http = (HTTPConduit) cxfClient.getConduit();
        http.getClient().setMaxRetransmits(10);
        http.getClient().setConnectionTimeout(connectionTimeout);
        http.getClient().setReceiveTimeout(receiveTimeout);

        return result;
    }

    @Override
    public <E> E loadRestEndPoint(String username, String password, int tenantHint, String address, Class<E> epClass, boolean security, boolean useLanEndPoint, Boolean mutual) {
        // Defaults both timeouts to 60000 ms.
        return loadRestEndPoint(username, password, tenantHint, address, epClass, security, useLanEndPoint, mutual, 60000, 60000);
    }

    @Override
    public <E> E loadRestEndPoint(String username, String password, int tenantHint, String address, Class<E> epClass, boolean security, boolean useLanEndPoint, Boolean mutual,
            long rxTimeOut, long connTimeOut) {
        // JSON media type off.
        return loadRestEndPoint(username, password, tenantHint, address, epClass, security, useLanEndPoint, mutual, rxTimeOut, connTimeOut, false);
    }

    @Override
    public <E> E loadRestEndPoint(String username, String password, int tenantHint, String address, Class<E> epClass, boolean security, boolean useLanEndPoint, Boolean mutual,
            long rxTimeOut, long connTimeOut, boolean jsonMediaType) {

        // Sets the connector timeouts through RestApiConnector's static setters, then asks
        // restEndpointLoader for the endpoint with these credentials and tenant hint; initService
        // must have run.
        RestApiConnector.setConnectionTimeout(connTimeOut);
        RestApiConnector.setReceiveTimeout(rxTimeOut);

        Credentials apiCredentials = new Credentials(username, password, tenantHint);

        return restEndpointLoader.getEndpoint(epClass, address, apiCredentials, mutual, useLanEndPoint);
    }

    @Override
    public String getHelp() {
        // Help text shown by the OSGi console for the commands below.
        StringBuilder sb = new StringBuilder("---InteropService---\r\n");
        sb.append("\tcxfLogging <true | false>- enable logging of soap messages\r\n");
        sb.append("\tjettyServer [servlet address] -c <command> command={version|restart|status|enablesHonorKeepAlive|disablesHonorKeepAlive}\r\n");
        sb.append("\tlistServers - list all active endpoints on local CXF bus\r\n");
        sb.append("\trestartServer [endpoint name] - restart the specified endpoint (as returned by listServers command)\r\n");

        return sb.toString();
    }

    public void _cxfLogging(CommandInterpreter ci) {
        // Console command cxfLogging. With no argument it prints true only if both directions log;
        // otherwise Boolean.parseBoolean sets both flags, so any word other than true, ignoring
        // case, turns logging off.
        String newStatus = ci.nextArgument();

        if (newStatus == null) {
            boolean oldStatus = PrettyLoggingInInterceptor.loggingEnabled && PrittyLoggingOutInterceptor.loggingEnabled;
            ci.print("cxf logging state is " + oldStatus);
        } else {
            boolean cxfLogging = Boolean.parseBoolean(newStatus);
            PrettyLoggingInInterceptor.loggingEnabled = cxfLogging;
            PrittyLoggingOutInterceptor.loggingEnabled = cxfLogging;
            ci.print("cxfLogging set to " + cxfLogging);
        }
    }

    /**
     * Command to list all available servers on default CXF bus
     *
     * @param ci
     */
    public void _listServers(CommandInterpreter ci) {
        // Prints each server address on the default bus and whether it is started.
        ServerRegistry serverRegistry = BusFactory.getDefaultBus().getExtension(ServerRegistry.class);
        List<Server> servers = serverRegistry.getServers();
        ci.println(String.format("%1$-53s  %2$-5s", "Address", "Server is started"));

        for (Server server : servers) {
            String address = server.getEndpoint().getEndpointInfo().getAddress();
            ci.println(String.format("%1$-60s  %2$-5s", address, String.valueOf(server.isStarted())));
        }
    }

    /**
     * Command to restart specified server on default CXF bus
     *
     * @param ci
     */
    public void _restartServer(CommandInterpreter ci) {
        // Restarts the first server whose address equals the argument exactly; an empty or missing
        // argument does nothing.
        String address = ci.nextArgument();

        if ((address == null) || "".equals(address)) {
            return;
        }

        ServerRegistry serverRegistry = BusFactory.getDefaultBus().getExtension(ServerRegistry.class);
        List<Server> servers = serverRegistry.getServers();

        for (Server server : servers) {
            String curraddress = server.getEndpoint().getEndpointInfo().getAddress();

            if (!curraddress.equals(address)) {
                continue;
            }

            ci.println("Stopping server " + curraddress);
            server.stop();
            ci.println("Starting server " + curraddress);
            server.start();
            ci.println("Done!");
            break;
        }
    }

    /**
     * Command to get version, status or restart specified jetty-server
     *
     * @param ci
     */
    public void _jettyServer(CommandInterpreter ci) throws Exception {
        String address = ci.nextArgument();

        if (address == null || "".equals(address)) {
            return;
        }

        if ("-c".equals(address)) {
            String command = ci.nextArgument();

            if ("version".equals(command)) {
                ci.println("Jetty version is: " + org.eclipse.jetty.server.Server.getVersion());
            }

            return;
        }

        String command = ci.nextArgument();

        if ("-c".equals(command)) {
            command = ci.nextArgument();
        }

        ServerRegistry serverRegistry = BusFactory.getDefaultBus().getExtension(ServerRegistry.class);
        List<Server> servers = serverRegistry.getServers();

        for (Server server : servers) {
            JettyHTTPDestination jettyDestination = (JettyHTTPDestination) server.getDestination();

            if (!jettyDestination.getEndpointInfo().getAddress().contains(address)) {
                continue;
            }

            ServerEngine engine = jettyDestination.getEngine();
            Handler handler = engine.getServant(new URL(address));
            org.eclipse.jetty.server.Server jettyserver = handler.getServer();

            if ("status".equals(command)) {
                ci.println("Jetty status is: " + jettyserver.getState());
            } else if ("restart".equals(command)) {
                ci.println("Stopping jetty server...");
                jettyserver.stop();
                ci.println("Starting jetty server...");
                jettyserver.start();
                ci.println("...done!");
            } else if ("enablesHonorKeepAlive".equals(command)) {
                ci.println("Before honorKeepAlive on jetty server was set to: " + jettyDestination.getServer().isHonorKeepAlive());
                jettyDestination.getServer().setHonorKeepAlive(true);
                ci.println("Now has been set to: " + jettyDestination.getServer().isHonorKeepAlive());
            } else if ("disablesHonorKeepAlive".equals(command)) {
                ci.println("Before honorKeepAlive on jetty server was set to: " + jettyDestination.getServer().isHonorKeepAlive());
                jettyDestination.getServer().setHonorKeepAlive(false);
                ci.println("Now has been set to: " + jettyDestination.getServer().isHonorKeepAlive());
            }

            // Only the first matching server is handled.
            break;
        }
    }

    @Override
    public AbstractPhaseInterceptor<SoapMessage> getRoutingInterceptor(boolean https) {
        // A new interceptor per call.
        return new WSRoutingInterceptor(https);
    }

    @Override
    public AbstractPhaseInterceptor<Message> getRestRoutingInterceptor(boolean https) {
        return new RestRoutingInterceptor(https);
    }

    /**
     * Deliver AuthenticationBroker
     *
     * @return MessageAuthorizationPolicy
     */
    @Override
    public MessageAuthorizationPolicy getAuthenticationBroker() {
        return new AuthenticationBroker();
    }

    @Override
    public BrokerPlugin getAuthenticationBrokerPlugin() {
        return new AuthenticationBrokerPlugin();
    }

    @Override
    public BrokerPlugin getDeviceAuthorizationBrokerPlugin() {
        return new ClientIdAuthenticationPlugin();
    }

    /**
     * @return ReloadableX509TrustManager
     */
    @Override
    public ReloadableX509TrustManager getX509TrustManager(String tspath, String tspassword) throws KeyStoreException {
        // A new trust manager per call.
        return new ReloadableX509TrustManagerImpl(tspath, tspassword);
    }

    @Override
    public boolean isCXFLoggingEnabled(boolean in) {
        // in selects the inbound flag, otherwise the outbound one.
        if (in)
            return PrettyLoggingInInterceptor.loggingEnabled;
        else
            return PrittyLoggingOutInterceptor.loggingEnabled;
    }

    @Override
    public void setCXFLoggingEnabled(boolean enable, boolean in) {
        if (in) {
            PrettyLoggingInInterceptor.loggingEnabled = enable;
        } else {
            PrittyLoggingOutInterceptor.loggingEnabled = enable;
        }
    }

    @Override
    public WSS4JInInterceptor getHttpsWSSecurityInInterceptorClient() {
        return new com.sap.iotservices.ws.interceptors.client.HttpsWSSecurityInInterceptor();
    }

    @Override
    public WSS4JOutInterceptor getHttpsWSSecurityOutInterceptorClient() {
        return new com.sap.iotservices.ws.interceptors.client.HttpsWSSecurityOutInterceptor();
    }

    /**
     * Get the Https{@link WSS4JOutInterceptor} used by the client.
     *
     * @param username
     * @param appGardenID
     * @return
     */
    public WSS4JOutInterceptor getHttpsWSSecurityOutInterceptorClient(String username, int appGardenID) {
        return new com.sap.iotservices.ws.interceptors.client.HttpsWSSecurityOutInterceptor(username, appGardenID);
    }

    @Override
    public WSS4JInInterceptor getWSSecurityInInterceptorClient(boolean useLanEndpoints) {
        // Timestamp checking on by default.
        Map<String, Object> wss4jinProps = com.sap.iotservices.ws.interceptors.client.WSSecurityInInterceptor.getWSS4Jprops(useLanEndpoints, true);
        return new com.sap.iotservices.ws.interceptors.client.WSSecurityInInterceptor(wss4jinProps);
    }

    @Override
    public WSS4JInInterceptor getWSSecurityInInterceptorClient(boolean useLanEndpoints, boolean checkTimestamp) {
        Map<String, Object> wss4jinProps = com.sap.iotservices.ws.interceptors.client.WSSecurityInInterceptor.getWSS4Jprops(useLanEndpoints, checkTimestamp);
        return new com.sap.iotservices.ws.interceptors.client.WSSecurityInInterceptor(wss4jinProps);
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, boolean checkTimestamp, String username, int appGardenID, String encryptionUser) {
        return new com.sap.iotservices.ws.interceptors.client.WSSecurityOutInterceptor(useLANEndpoints, checkTimestamp, username, appGardenID, encryptionUser);
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, String username, int appGardenID, String encryptionUser) {
        return new com.sap.iotservices.ws.interceptors.client.WSSecurityOutInterceptor(useLANEndpoints, username, appGardenID, encryptionUser);
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, boolean checkTimestamp, String username, int appGardenID) {
        return new com.sap.iotservices.ws.interceptors.client.WSSecurityOutInterceptor(useLANEndpoints, checkTimestamp, username, appGardenID);
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, String username, int appGardenID) {
        return new com.sap.iotservices.ws.interceptors.client.WSSecurityOutInterceptor(useLANEndpoints, username, appGardenID);
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints) {
        return new com.sap.iotservices.ws.interceptors.client.WSSecurityOutInterceptor(useLANEndpoints);
    }

    @Override
    public AbstractSoapInterceptor getWSGenericClientInInterceptor() {
        return new WSGenericClientInInterceptor();
    }

    @Activate
    protected void start(Map<?, ?> properties) {
        // Runs checkStartService for this component, logging rather than rethrowing failures, then
        // registers it as a console CommandProvider with a high service ranking so it is
        // preferred. It finally registers each bundle whose string form starts with the given
        // prefix as a Reflections VFS URL type.
        LOGGER.info(WSUtils.class.getName() + " has started");

        try {
            getUtils().checkStartService(this);
        }  catch (Exception e) {
            LOGGER.error("Exception " + e, e);
        }

        Dictionary<String, Integer> props = new Hashtable<String, Integer>();
        // OSGi prefers services with a higher ranking.
        props.put("service.ranking", new Integer(Integer.MAX_VALUE - 100));
        FrameworkUtil.getBundle(this.getClass()).getBundleContext()
                .registerService(CommandProvider.class.getName(), this, props);

        BundleContext context = FrameworkUtil.getBundle(this.getClass()).getBundleContext();

        for (Bundle bb : context.getBundles()) {
            if (bb != null && bb.toString().startsWith("com.brivavio.interfaces.Plat1UtilsService")) {
                LOGGER.info("Counting bundle {}", bb.toString());
                createReflections(bb);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    private void createReflections(Bundle bundle) {
        // Lets Reflections resolve URLs that point into the given bundle.
        Vfs.addDefaultURLTypes(new BundleUrlType(bundle));
    }

    @Deactivate
    public void stop() {
        // Stops the trust-manager reload executor, interrupting its tasks, shuts down the bus of
        // the Jetty engine factory if one was created, and finally runs checkStopService.
        LOGGER.info("Stopping " + this.getClass());

        ReloadableX509TrustManagerImpl.executor.shutdownNow();
        if (factory != null)
            factory.getBus().shutdown(true);

        getUtils().checkStopService(this);
        LOGGER.info(this.getClass() +" correctly stopped");
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfig")
    public void setConfig(IConfigReader arg) {
        // Mandatory dynamic reference: binds and unbinds may arrive while the component runs, and
        // getters read whatever reference is current.
        DSUtils.setRef(LOGGER, configReference, arg, IConfigReader.class, this.getClass());
    }

    void removeConfig(IConfigReader arg) {
        DSUtils.removeRef(LOGGER, configReference, arg, IConfigReader.class, this.getClass());
    }

    public static IConfigReader getConfig() {
        // Static accessor used throughout publication and TLS setup.
        return DSUtils.get(LOGGER, configReference, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeKeepAlive")
    public void setKeepAlive(KeepAliveFactory arg) {
        DSUtils.setRef(LOGGER, keepAlive, arg, KeepAliveFactory.class, this.getClass());
    }

    void removeKeepAlive(KeepAliveFactory arg) {
        DSUtils.removeRef(LOGGER, keepAlive, arg, KeepAliveFactory.class, this.getClass());
    }

    static KeepAliveFactory getKeepAlive() {
        return DSUtils.get(LOGGER, keepAlive, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
    public void setUtils(IUtils arg) {
        DSUtils.setRef(LOGGER, utilsReference, arg, IUtils.class, this.getClass());
    }

    void removeUtils(IUtils arg){
        DSUtils.removeRef(LOGGER, utilsReference, arg, IUtils.class, this.getClass());
    }

    public static IUtils getUtils() {
        return DSUtils.get(LOGGER, utilsReference, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
    public void setCredentialUtils(ICredentialUtils arg) {
        // Keys the bound service by its username and tenant ID and also makes it the default; each
        // bind replaces the pair's reference with a new one.
        SecurityChecker.UNameAppGardPair key = new SecurityChecker.UNameAppGardPair(arg.getUserName(), arg.getTenantId());
        mapCredentialUtilsReference.put(key, new AtomicReference<ICredentialUtils>());
        DSUtils.setRef(LOGGER, mapCredentialUtilsReference.get(key), arg, ICredentialUtils.class, this.getClass());
        DSUtils.setRef(LOGGER, credentialUtilsReference, arg, ICredentialUtils.class, this.getClass());
    }

    public void removeCredentialUtils(ICredentialUtils arg) {
        SecurityChecker.UNameAppGardPair key = new SecurityChecker.UNameAppGardPair(arg.getUserName(), arg.getTenantId());
        DSUtils.removeRef(LOGGER, mapCredentialUtilsReference.get(key), arg, ICredentialUtils.class, this.getClass());
        DSUtils.removeRef(LOGGER, credentialUtilsReference, arg, ICredentialUtils.class, this.getClass());
        // After unbinding, the pair gets a fresh empty reference rather than being removed.
        mapCredentialUtilsReference.put(key, new AtomicReference<ICredentialUtils>());
    }

    public static ICredentialUtils getCredentialUtils() {
        return DSUtils.get(LOGGER, credentialUtilsReference, true);
    }

    public static ICredentialUtils getCredentialUtils(String userName, int appGardenId) {
        // Looks up the credential utilities bound for a username and tenant pair.
        SecurityChecker.UNameAppGardPair key = new SecurityChecker.UNameAppGardPair(userName, appGardenId);
        return DSUtils.get(LOGGER, mapCredentialUtilsReference.get(key), true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeFrameParser")
    public void setFrameParser(IJMSFrameParser arg) {
        DSUtils.setRef(LOGGER, frameParserReference, arg, IJMSFrameParser.class, this.getClass());
    }

    void removeFrameParser(IJMSFrameParser arg) {
        DSUtils.removeRef(LOGGER, frameParserReference, arg, IJMSFrameParser.class, this.getClass());
    }

    public static IJMSFrameParser getFrameParser() {
        return DSUtils.get(LOGGER, frameParserReference, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
    public void setByteConverter(IByteConverter arg) {
        DSUtils.setRef(LOGGER, byteConverterReference, arg, IByteConverter.class, this.getClass());
    }

    void removeByteConverter(IByteConverter arg) {
        DSUtils.removeRef(LOGGER, byteConverterReference, arg, IByteConverter.class, this.getClass());
    }

    public static IByteConverter getByteConverter() {
        return DSUtils.get(LOGGER, byteConverterReference, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeSIPC")
    public void setSIPC(IAMQStubFactory arg) {
        DSUtils.setRef(LOGGER, sipc, arg, IAMQStubFactory.class, this.getClass());
    }

    void removeSIPC(IAMQStubFactory arg) {
        DSUtils.removeRef(LOGGER, sipc, arg, IAMQStubFactory.class, this.getClass());
    }

    public static IAMQStubFactory getSIPCFactory() {
        return DSUtils.get(LOGGER, sipc, true);
    }

    @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDSDataLayer")
    public void setDSDataLayer(IDSDataLayer arg) {
        // Optional and multiple, but a single reference holds what DSUtils.setRef keeps.
        DSUtils.setRef(LOGGER, dsDataLayerReference, arg, IDSDataLayer.class, this.getClass());
    }

    void removeDSDataLayer(IDSDataLayer arg) {
        DSUtils.removeRef(LOGGER, dsDataLayerReference, arg, IDSDataLayer.class, this.getClass());
    }

    public static IDSDataLayer getDataLayer() {
        return DSUtils.get(LOGGER, dsDataLayerReference, false);
    }

    @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, unbind = "removeMessagingAuthUtilsDataLayer")
    public void setMessagingAuthUtilsDataLayer(IMessagingAuthUtilsDataLayer arg) {
        DSUtils.setRef(LOGGER, messagingDataLayerReference, arg, IMessagingAuthUtilsDataLayer.class, this.getClass());
    }

    void removeMessagingAuthUtilsDataLayer(IMessagingAuthUtilsDataLayer arg) {
        DSUtils.removeRef(LOGGER, messagingDataLayerReference, arg, IMessagingAuthUtilsDataLayer.class, this.getClass());
    }

    public static IMessagingAuthUtilsDataLayer getMessagingAuthUtilsDataLayer() {
        return DSUtils.get(LOGGER, messagingDataLayerReference, false);
    }

    @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDBProxy", policyOption = ReferencePolicyOption.GREEDY)
    public void setDBProxy(IPersistence arg) {
        // Greedy policy: DS rebinds when a higher-ranked persistence service appears. getDBProxy
        // passes isVelocity as the flag to DSUtils.get.
        DSUtils.setRef(LOGGER, dbProxyReference, arg, IPersistence.class, this.getClass());
    }

    public void removeDBProxy(IPersistence arg) {
        DSUtils.removeRef(LOGGER, dbProxyReference, arg, IPersistence.class, this.getClass());
    }

    public static IPersistence getDBProxy() {
        return DSUtils.get(LOGGER, dbProxyReference, FilePathUtils.isVelocity);
    }

    @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, unbind = "removeApiSlaMonitor")
    public void setApiSlaMonitor(IApiSlaMonitor arg) {
        DSUtils.setRef(LOGGER, apiSlaMonitorReference, arg, IApiSlaMonitor.class, this.getClass());
    }

    void removeApiSlaMonitor(IApiSlaMonitor arg) {
        DSUtils.removeRef(LOGGER, apiSlaMonitorReference, arg, IApiSlaMonitor.class, this.getClass());
    }

    public static IApiSlaMonitor getApiSlaMonitor() {
        return DSUtils.get(LOGGER, apiSlaMonitorReference, false);
    }

    @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDataSlaMonitor")
    public void setDataSlaMonitor(IDataSlaMonitor arg) {
        DSUtils.setRef(LOGGER, dataSlaMonitorReference, arg, IDataSlaMonitor.class, this.getClass());
    }

    void removeDataSlaMonitor(IDataSlaMonitor arg) {
        DSUtils.removeRef(LOGGER, dataSlaMonitorReference, arg, IDataSlaMonitor.class, this.getClass());
    }

    public static IDataSlaMonitor getDataSlaMonitor() {
        return DSUtils.get(LOGGER, dataSlaMonitorReference, false);
    }
    
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, unbind = "removeCustomAuthenticationInterceptor")
    public void setCustomAuthenticationInterceptor(CustomAuthenticationInterceptor arg) {
    	// Optional custom authentication interceptor.
    	DSUtils.setRef(LOGGER, customAuthInterceptorReference, arg, CustomAuthenticationInterceptor.class, this.getClass());
    }

    public void removeCustomAuthenticationInterceptor(CustomAuthenticationInterceptor arg) {
    	DSUtils.removeRef(LOGGER, customAuthInterceptorReference, arg, CustomAuthenticationInterceptor.class, this.getClass());
    }

    public static CustomAuthenticationInterceptor getCustomAuthenticationInterceptor() {
    	return DSUtils.get(LOGGER, customAuthInterceptorReference, false);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    public void setKeyStoreUtils(KeyStoreUtils arg) {
        // No unbind is named, so DS derives unsetKeyStoreUtils from the set prefix.
        DSUtils.setRef(LOGGER, ksUtilsReference, arg, KeyStoreUtils.class, this.getClass());
    }

    void unsetKeyStoreUtils(KeyStoreUtils arg) {
        DSUtils.removeRef(LOGGER, ksUtilsReference, arg, KeyStoreUtils.class, this.getClass());
    }

    public static KeyStoreUtils getKeyStoreUtils() {
        return DSUtils.get(LOGGER, ksUtilsReference, false);
    }

    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    public void setAuthService(IAuthorizationService arg) {
        // The same naming rule finds unsetAuthService.
        DSUtils.setRef(LOGGER, authServiceReference, arg, IAuthorizationService.class, this.getClass());
    }

    void unsetAuthService(IAuthorizationService arg) {
        DSUtils.removeRef(LOGGER, authServiceReference, arg, IAuthorizationService.class, this.getClass());
    }

    public static IAuthorizationService getAuthService() {
        return DSUtils.get(LOGGER, authServiceReference, false);
    }

    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, unbind = "unsetJwtAuthService")
    public void setJwtAuthService(IJWTAuthorizationService arg) {
        DSUtils.setRef(LOGGER, jwtAuthServiceReference, arg, IJWTAuthorizationService.class, this.getClass());
    }

    void unsetJwtAuthService(IJWTAuthorizationService arg) {
        DSUtils.removeRef(LOGGER, jwtAuthServiceReference, arg, IJWTAuthorizationService.class, this.getClass());
    }

    public static IJWTAuthorizationService getJwtAuthService() {
        return DSUtils.get(LOGGER, jwtAuthServiceReference, false);
    }
    
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    public void setTopologyAuthorizer(ITopologyAuthorizer arg) {
        // The same naming rule finds unsetTopologyAuthorizer.
        DSUtils.setRef(LOGGER, topologyAuthorizer, arg, ITopologyAuthorizer.class, this.getClass());
    }

    void unsetTopologyAuthorizer(ITopologyAuthorizer arg) {
        DSUtils.removeRef(LOGGER, topologyAuthorizer, arg, ITopologyAuthorizer.class, this.getClass());
    }

    public static ITopologyAuthorizer getTopologyAuthorizer() {
        return DSUtils.get(LOGGER, topologyAuthorizer, false);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
    public void setResourceHandler(IResourceHandler arg){
        DSUtils.setRef(LOGGER, resHandlerReference, arg, IResourceHandler.class, this.getClass());
    }

    void removeResourceHandler(IResourceHandler arg){
        DSUtils.removeRef(LOGGER, resHandlerReference, arg, IResourceHandler.class, this.getClass());
    }

    public static IResourceHandler getResourceHandler() {
        return DSUtils.get(LOGGER, resHandlerReference, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeRestApiConnector")
    public void setRestApiConnector(IApiConnector arg) {
        DSUtils.setRef(LOGGER, restApiConnector, arg, IApiConnector.class, this.getClass());
    }

    void removeRestApiConnector(IApiConnector arg) {
        DSUtils.removeRef(LOGGER, restApiConnector, arg, IApiConnector.class, this.getClass());
    }

    public static IApiConnector getRestApiConnector() {
        return DSUtils.get(LOGGER, restApiConnector, true);
    }

    public static IApiConnector getRestEndpointLoader() {
        // Connector stored by initService, or null before it runs.
        return restEndpointLoader;
    }

    public static void setRestEndpointLoader(IApiConnector restEndpointLoader) {
        WSUtils.restEndpointLoader = restEndpointLoader;
    }

    private IPersistence getPersistenceSafe() {
        // Like getPersistence, but throws IllegalStateException on null, so record creation and
        // deletion fail loudly instead of continuing.
        IPersistence persistence = getPersistence();

        if (persistence == null)
            throw new IllegalStateException("IPersistence instance is null");

        return persistence;
    }
}
