/*
 * Provides an IWSUtils service that publishes, loads and secures no web service endpoints. Each
 * publish method returns null in place of a publish result, and each load method returns a null
 * client. Each interceptor, broker plugin and trust manager getter also returns null, with no port
 * bound, no URL read and no keystore opened. Close, configure and refresh methods return without
 * acting, and the logging flag stays false whatever is set. Nothing is shared between methods, so
 * calls can come in any order.
 */
package com.sap.iotservices.common.test.osgi.mock;

import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.PlatoneInstance;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.UriInfo;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.EPPublishResult;
import com.sap.iotservices.wsutils.IWSUtils;
import com.sap.iotservices.wsutils.ReloadableX509TrustManager;
import com.sap.iotservices.wsutils.VelocityEPPublishResult;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.util.List;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.security.MessageAuthorizationPolicy;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.interceptor.Interceptor;
import org.apache.cxf.jaxrs.ext.RequestHandler;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class WSUtilsDSMock implements IWSUtils {
    private static final Logger log = LoggerFactory.getLogger(WSUtilsDSMock.class);

    /**
     * The component runtime runs this once on activation, and logging is its only effect.
     */
    @Activate
    public void start(){
        log.info("WSUtils service mock started!");
    }

    /**
     * No cache is built, so nothing later depends on this call having run.
     */
    @Override
    public void initUserCache() {

    }

    /**
     * Declared to throw but returns normally. A caller reading the pair's fields must first handle
     * null, or it gets a NullPointerException.
     */
    @Override
    public SecurityChecker.UNameAppGardPair getInvocationUsername() throws Exception {
        return null;
    }

    /**
     * The CXF message is not inspected, whatever headers or address it carries.
     */
    @Override
    public UriInfo getUriInfo(Message m) {
        return null;
    }

    /**
     * Both service names are ignored, and no Velocity endpoints are started.
     */
    @Override
    public VelocityEPPublishResult publishVelocityEndPoints(Object implementor, Class<?> interfaceClazz, JettyServiceNames serviceName, JettyServiceNames serviceName2) {
        return null;
    }

    /**
     * The implementor is not exposed: the port stays unbound, and the mutual auth, LAN and
     * WS-Addressing flags have no effect.
     */
    @Override
    public EPPublishResult publishEndPoint(Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useLANEndpoints, boolean useWS_addressing, boolean registerPolicyInterceptor) {
        return null;
    }

    /**
     * Same as the overload above with an extra checkTimestamp flag, which is also ignored.
     */
    @Override
    public EPPublishResult publishEndPoint(Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useLANEndpoints, boolean checkTimestamp, boolean useWS_addressing, boolean registerPolicyInterceptor) {
        return null;
    }

    /**
     * The in and out interceptor lists are neither read nor attached to anything, so an empty or
     * null list behaves the same.
     */
    @Override
    public EPPublishResult publishEndPoint(Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useLANEndpoints, boolean useWS_addressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {
        return null;
    }

    @Override
    public EPPublishResult publishEndPoint(Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useLANEndpoints, boolean checkTimestamp, boolean useWS_addressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {
        return null;
    }

    /**
     * Passing the service interface explicitly changes nothing here; the interface class is not
     * inspected.
     */
    @Override
    public EPPublishResult publishEndPoint(Class<?> interf, Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useLANEndpoints, boolean useWS_addressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {
        return null;
    }

    @Override
    public EPPublishResult publishEndPoint(Class<?> interf, Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useLANEndpoints, boolean checkTimestamp, boolean useWS_addressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {
        return null;
    }

    /**
     * No HTTPS listener is opened on the port, and no TLS configuration is applied.
     */
    @Override
    public EPPublishResult publishEndPointHttps(Class<?> interf, Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useWS_addressing, boolean registerPolicyInterceptor) {
        return null;
    }

    @Override
    public EPPublishResult publishEndPointHttps(Class<?> interf, Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useWS_addressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {
        return null;
    }

    @Override
    public EPPublishResult publishEndPointHttps(Object implementor, String serviceName, int port, String baseUrl, boolean mutual_auth, boolean useWS_addressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors) {
        return null;
    }

    /**
     * The dispatcher interceptor is not registered, so it never sees a request, and useHttps may
     * be null without error.
     */
    @Override
    public EPPublishResult publishRestServer(Object implementor, String serviceName, int port, String baseUrl, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        return null;
    }

    @Override
    public EPPublishResult publishRestServer(Object implementor, String serviceName, int port, String baseUrl, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        return null;
    }

    /**
     * The security schema, REST port and TLS flag are ignored, and a null rest_port is accepted.
     */
    @Override
    public EPPublishResult publishRestServer(String uri_local_serviceName, Object implementor, String restSerName, boolean useLANEndpoints, RestSecSchema security, Integer rest_port, Boolean uish_mutateTLS, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        return null;
    }

    @Override
    public EPPublishResult publishRestServer(String uri_local_serviceName, Object implementor, String restSerName, boolean useLANEndpoints, RestSecSchema security, Integer rest_port, Boolean mutual_auth, Integer technologyNetwork, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        return null;
    }

    /**
     * technologyNetwork and both interceptor lists are unused, as with the shorter overloads.
     */
    @Override
    public EPPublishResult publishRestServer(String uri_local_serviceName, Object implementor, String restSerName, boolean useLANEndpoints, RestSecSchema security, Integer rest_port, Boolean uish_mutateTLS, Integer technologyNetwork, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps) {
        return null;
    }

    /**
     * The providers list is not read, so JAX-RS providers in it are never registered.
     */
    @Override
    public EPPublishResult publishRestServer(String uri_local_serviceName, Object implementor, String restSerName, boolean useLANEndpoints, RestSecSchema security, Integer rest_port, Boolean uish_mutateTLS, Integer technologyNetwork, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps, List<Object> providers) {
        return null;
    }

    /**
     * No publish method here starts anything, so there is nothing to close; a null endpoint or
     * service name is accepted.
     */
    @Override
    public void closeEndPoint(EndpointImpl eimpl, String serviceName) {

    }

    /**
     * The CXF Server is neither stopped nor destroyed.
     */
    @Override
    public void closeEndPoint(Server endpoint, String serviceName) {

    }

    /**
     * REST servers are handled the same way: nothing is closed.
     */
    @Override
    public void closeRestServer(Server eimpl, String serviceName) {

    }

    /**
     * The lists are not iterated, so an empty, null or duplicate-filled list gives the same
     * result.
     */
    @Override
    public void closeEndpointList(List<EndpointImpl> eimpl, String serviceName) {

    }

    @Override
    public void closeServerList(List<Server> eimpl, String serviceName) {

    }

    /**
     * No static content is mapped under urlMapping, and no exception is thrown despite the
     * declaration.
     */
    @Override
    public void publicStaticContent(String serviceName, String urlMapping) throws Exception {

    }

    /**
     * No Swagger documentation is published.
     */
    @Override
    public void pubSwaggerDoc() {

    }

    /**
     * The conduit is left as it came in, with no key or trust material set, and neither declared
     * exception occurs.
     */
    @Override
    public void configureTLSClient(HTTPConduit httpConduit, Boolean mutualAuth) throws GeneralSecurityException, IOException {

    }

    /**
     * No truststore file is reloaded for the given instance.
     */
    @Override
    public void refreshHttpsTruststore(PlatoneInstance srv) {

    }

    /**
     * This is the client lookup over JMS queues. No proxy is created for DS_Interface, so callers
     * get null and must not call methods on the result.
     */
    @Override
    public <E> E loadEndPoint(JettyServiceNames serviceName, IUtils.ws_over_jms_queues queueString, String usernameToAppend, Class<E> DS_Interface, long receiveTimeout, long timeToLive, boolean ws_security, boolean use_json_serialization, boolean useTenantID) {
        return null;
    }

    /**
     * The endpoint URL and interceptors are not used, and because the result is null, no request
     * is ever sent to endpointURL.
     */
    @Override
    public <E> E loadEndPoint(Class<E> serviceName, boolean mutual_auth, String endpointURL, Interceptor<? extends Message> inInterceptor, Interceptor<? extends Message> outInterceptor) {
        return null;
    }

    /**
     * receiveTimeout and timeToLive are not applied, so 0 or negative values cause no error.
     */
    @Override
    public <E> E loadEndPoint(Class<E> serviceName, boolean mutual_auth, String endpointURL, Interceptor<? extends Message> inInterceptor, Interceptor<? extends Message> outInterceptor, long receiveTimeout, long timeToLive) {
        return null;
    }

    /**
     * useLANEndpoints is accepted as a Boolean and may be null, since it is never unboxed.
     */
    @Override
    public <E> E loadEndPoint(Class<E> serviceName, boolean mutual_auth, Boolean useLANEndpoints, String endpointURL, Interceptor<? extends Message> inInterceptor, Interceptor<? extends Message> outInterceptor, long receiveTimeout, long timeToLive) {
        return null;
    }

    /**
     * The credentials and tenant id are not checked or sent anywhere.
     */
    @Override
    public <E> E loadRestEndPoint(String code, String password, int tenantID, String endpointURL, Class<E> DS_Interface, boolean mutual_auth, boolean isJson, Boolean useLANendpoints) {
        return null;
    }

    @Override
    public <E> E loadRestEndPoint(String code, String password, int tenantID, String endpointURL, Class<E> DS_Interface, boolean mutual_auth, boolean isJson, Boolean useLANendpoints, long receiveTimeout, long timeToLive) {
        return null;
    }

    /**
     * The isXML flag, like isJson, has no effect on the null result.
     */
    @Override
    public <E> E loadRestEndPoint(String code, String password, int tenantID, String endpointURL, Class<E> DS_Interface, boolean mutual_auth, boolean isJson, Boolean useLANendpoints, long receiveTimeout, long timeToLive, boolean isXML) {
        return null;
    }

    /**
     * No routing interceptor is built, whether securityEnabled is true or false.
     */
    @Override
    public AbstractPhaseInterceptor<SoapMessage> getRoutingInterceptor(boolean securityEnabled) {
        return null;
    }

    @Override
    public AbstractPhaseInterceptor<Message> getRestRoutingInterceptor(boolean securityEnabled) {
        return null;
    }

    /**
     * No ActiveMQ message authorization policy is built.
     */
    @Override
    public MessageAuthorizationPolicy getAuthenticationBroker() {
        return null;
    }

    /**
     * Both broker plugin getters give null rather than an ActiveMQ BrokerPlugin.
     */
    @Override
    public BrokerPlugin getAuthenticationBrokerPlugin() {
        return null;
    }

    @Override
    public BrokerPlugin getDeviceAuthorizationBrokerPlugin() {
        return null;
    }

    /**
     * No keystore is opened for the suffix or CA manager, so KeyStoreException is never thrown.
     */
    @Override
    public ReloadableX509TrustManager getX509TrustManager(String trustStoreSuffix, String caManager) throws KeyStoreException {
        return null;
    }

    /**
     * Reports false whether the flag is read from the config file or from the runtime.
     */
    @Override
    public boolean isCXFLoggingEnabled(boolean fromConfigFile) {
        return false;
    }

    /**
     * The flag is not stored: after setCXFLoggingEnabled(true, true), isCXFLoggingEnabled still
     * answers false.
     */
    @Override
    public void setCXFLoggingEnabled(boolean isLoggingEnabled, boolean forceUpdate) {

    }

    /**
     * None of the WSS4J interceptor getters below builds an interceptor; each returns null
     * whatever username, imsi or routing flags it gets.
     */
    @Override
    public WSS4JInInterceptor getHttpsWSSecurityInInterceptorClient() {
        return null;
    }

    @Override
    public WSS4JOutInterceptor getHttpsWSSecurityOutInterceptorClient() {
        return null;
    }

    /**
     * tenantId and imsi are not used to pick credentials.
     */
    @Override
    public WSS4JOutInterceptor getHttpsWSSecurityOutInterceptorClient(String tenantId, int imsi) {
        return null;
    }

    @Override
    public WSS4JInInterceptor getWSSecurityInInterceptorClient(boolean useLANEndpoints) {
        return null;
    }

    @Override
    public WSS4JInInterceptor getWSSecurityInInterceptorClient(boolean useLANEndpoints, boolean disable_WS_Addressing) {
        return null;
    }

    /**
     * No generic client in-interceptor is built.
     */
    @Override
    public AbstractSoapInterceptor getWSGenericClientInInterceptor() {
        return null;
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, boolean disable_WS_Addressing, String username, int imsi, String routeThroughUsername) {
        return null;
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, boolean disable_WS_Addressing, String username, int imsi) {
        return null;
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, String username, int imsi, String routeThroughUsername) {
        return null;
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, String username, int imsi) {
        return null;
    }

    @Override
    public WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints) {
        return null;
    }

    /**
     * This publishes one endpoint for several implementors. The implementors list is not iterated,
     * and no endpoint is started for any entry.
     */
    @Override
    public EPPublishResult publishEndpoint(String restSerName, Object epInterface, List<Object> implementors, String baseUrl, boolean useLANEndpoints, RestSecSchema security, Integer rest_port, Boolean mutual_auth, Integer technologyNetwork, List<Interceptor<? extends Message>> jaxbInInterceptors, List<Interceptor<? extends Message>> jaxbOutInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps, List<Object> providers) {
        return null;
    }
}
