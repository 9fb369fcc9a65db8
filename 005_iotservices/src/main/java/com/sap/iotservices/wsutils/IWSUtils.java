/*
 * Contract for the web-service toolkit. It publishes SOAP endpoints as CXF EndpointImpl and REST
 * servers as CXF Server, each wrapped in an EPPublishResult, and closes them again. It also builds
 * client proxies for a given endpoint class, and supplies CXF WS-Security and routing interceptors
 * plus ActiveMQ broker plugins and an authorization policy. The close methods take the same
 * EndpointImpl and Server types that an EPPublishResult holds. Most members come in overload
 * families, whose longer forms add flags, interceptor lists, timeouts, network ids or providers.
 */
package com.sap.iotservices.wsutils;

import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.PlatoneInstance;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.UriInfo;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.ws.pub.SecurityChecker;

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

/**
 * Web service utilities: publishes SOAP and REST endpoints on CXF/Jetty, loads client proxies, and hands out the
 * WS-Security interceptors and the broker authentication plugins.
 */
public interface IWSUtils {

    void initUserCache();

    /**
     * Returns the caller of the current invocation as a SecurityChecker.UNameAppGardPair and is
     * declared to throw any Exception.
     */
    SecurityChecker.UNameAppGardPair getInvocationUsername() throws Exception;

    /**
     * Builds a UriInfo from a CXF message.
     */
    UriInfo getUriInfo(Message m);

    /**
     * Publishes one instance for an interface under both a SOAP and a REST service name, and
     * returns a VelocityEPPublishResult rather than a plain EPPublishResult.
     */
    VelocityEPPublishResult publishVelocityEndPoints(Object inst, Class<?> interf, JettyServiceNames service, JettyServiceNames serviceRest);

    /**
     * Publish soap endpoint on the given address and port
     */
    EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLANendpoint,
            boolean useWSaddressing, boolean registerPolicyInterceptor);

    /**
     * Adds a checkTimestamp flag just before useWSaddressing. Several booleans sit side by side
     * here, so the compiler cannot catch arguments passed in the wrong order.
     */
    EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLANendpoint,
            boolean checkTimestamp, boolean useWSaddressing, boolean registerPolicyInterceptor);

    /**
     * Adds lists of extra in- and out-interceptors to the SOAP publication.
     */
    EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLanEndpoint,
            boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors);

    /**
     * Combines the checkTimestamp flag with the interceptor lists.
     */
    EPPublishResult publishEndPoint(Object inst, String ipAddr, int tcpPort, String servName, boolean security, boolean isLanEndpoint,
            boolean checkTimestamp, boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors);

    /**
     * Takes the implementor class as its own argument, ahead of the instance.
     */
    EPPublishResult publishEndPoint(Class<?> implementorClass, Object inst, String ipAddr, int tcpPort, String servName, boolean security,
            boolean isLanEndpoint, boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors);

    /**
     * Widest SOAP form: implementor class, timestamp check and interceptor lists together.
     */
    EPPublishResult publishEndPoint(Class<?> implementorClass, Object inst, String ipAddr, int tcpPort, String servName, boolean security,
            boolean isLanEndpoint, boolean checkTimestamp, boolean useWSaddressing, boolean registerPolicyInterceptor,
            List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors);

    /**
     * HTTPS form: the class comes first, and mutualAuth stands in place of the security and LAN
     * flags of the plain forms.
     */
    EPPublishResult publishEndPointHttps(Class<?> interf, Object inst, String ipAddr, int tcpPort, String servName, boolean mutualAuth,
            boolean useWSaddressing, boolean registerPolicyInterceptor);

    /**
     * Adds extra interceptor lists to the HTTPS form.
     */
    EPPublishResult publishEndPointHttps(Class<?> interf, Object inst, String ipAddr, int tcpPort, String servName, boolean mutualAuth,
            boolean useWSaddressing, boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors);

    /**
     * @param servName will be relative to the root ("/" is added automatically)
     */
    EPPublishResult publishEndPointHttps(Object inst, String ipAddr, int tcpPort, String servName, boolean mutualAuth, boolean useWSaddressing,
            boolean registerPolicyInterceptor, List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors);

    /**
     * Used for REST services.
     * @param servName will be relative to the root ("/" is added automatically)
     * @param useHttps if true uses https (without mutual auth) without consider the security flag.
     */
    EPPublishResult publishRestServer(Object implementor, String ipAddr, int tcpPort, String servName, RequestHandler dispatcherInterceptor,
            Boolean useHttps);

    /**
     * Adds interceptor lists. useHttps is a boxed Boolean here, as in every REST form.
     */
    EPPublishResult publishRestServer(Object implementor, String ipAddr, int tcpPort, String servName,
            List<Interceptor<? extends Message>> inInterceptors, List<Interceptor<? extends Message>> outInterceptors,
            RequestHandler dispatcherInterceptor, Boolean useHttps);

    /**
     * REST form keyed by a local service name, with a RestSecSchema, a port and the mutual-auth
     * choice as boxed values.
     */
    EPPublishResult publishRestServer(String uriLocalServiceName, Object inst, String ipaddr, boolean isLANendpoint, RestSecSchema security,
            Integer restPort, Boolean mutualAuth, RequestHandler dispatcherInterceptor, Boolean useHttps);

    /**
     * Adds a netId after mutualAuth.
     */
    EPPublishResult publishRestServer(String uriLocalServiceName, Object inst, String ipaddr, boolean isLANendpoint, RestSecSchema security,
            Integer restPort, Boolean mutualAuth, Integer netId, RequestHandler dispatcherInterceptor, Boolean useHttps);

    /**
     * Adds interceptor lists. The port is called tcpPort here and restPort in the neighbouring
     * forms, but it sits in the same Integer position.
     */
    EPPublishResult publishRestServer(String uriLocalServiceName, Object implementor, String ipaddr, boolean isLANendpoint, RestSecSchema security,
            Integer tcpPort, Boolean mutualAuth, Integer netId, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps);

    /**
     * @param uriLocalServiceName will be relative to the root ("/" is added automatically)
     * @param providers the JAX-RS providers to register, or null for the default ones
     */
    EPPublishResult publishRestServer(String uriLocalServiceName, Object inst, String ipaddr, boolean isLANendpoint, RestSecSchema security,
            Integer restPort, Boolean mutualAuth, Integer netId, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps, List<Object> providers);

    /**
     * Closes a SOAP endpoint of the EndpointImpl type that publishEndPoint results hold.
     */
    void closeEndPoint(EndpointImpl inst, String serviceName);

    /**
     * Overload for a CXF Server; a call picks its form from the static type of the first argument.
     */
    void closeEndPoint(Server inst, String serviceName);

    /**
     * Same parameter types as the Server form of closeEndPoint, under a different name.
     */
    void closeRestServer(Server inst, String serviceName);

    /**
     * List forms close several endpoints or servers given together with one address.
     */
    void closeEndpointList(List<EndpointImpl> inst, String address);

    void closeServerList(List<Server> inst, String address);

    /**
     * Serves the content under a local path at an address; declared to throw any Exception.
     */
    void publicStaticContent(String address, String staticContentPath) throws Exception;

    void pubSwaggerDoc();

    /**
     * Configures TLS on a client HTTPConduit; it may throw GeneralSecurityException or
     * IOException.
     */
    void configureTLSClient(HTTPConduit httpConduit, Boolean mutualAuth) throws GeneralSecurityException, IOException;

    /**
     * Refreshes the HTTPS truststore for one kind of platform instance: CORE, MS or DISPATCHER.
     */
    void refreshHttpsTruststore(PlatoneInstance platoneInstance);

    <E> E loadEndPoint(JettyServiceNames srvName, IUtils.ws_over_jms_queues jmsQueueName, String queueNameToken, Class<E> epClass, long receiveTimeout,
            long timeToLive, boolean security, boolean useLanEndPoint, boolean mtomEnabled);

    <E> E loadEndPoint(Class<E> epClass, boolean security, String address, Interceptor<? extends Message> securityInInterceptor,
            Interceptor<? extends Message> securityOutInterceptor);

    <E> E loadEndPoint(Class<E> epClass, boolean security, String address, Interceptor<? extends Message> securityInInterceptor,
            Interceptor<? extends Message> securityOutInterceptor, long rxTimeOut, long connTimeOut);

    <E> E loadEndPoint(Class<E> epClass, boolean security, Boolean mutual, String address, Interceptor<? extends Message> securityInInterceptor,
            Interceptor<? extends Message> securityOutInterceptor, long rxTimeOut, long connTimeOut);

    <E> E loadRestEndPoint(String username, String password, int tenantHint, String address, Class<E> epClass, boolean security,
            boolean useLanEndPoint, Boolean mutual);

    <E> E loadRestEndPoint(String username, String password, int tenantHint, String address, Class<E> epClass, boolean security,
            boolean useLanEndPoint, Boolean mutual, long rxTimeOut, long connTimeOut);

    <E> E loadRestEndPoint(String username, String password, int tenantHint, String address, Class<E> epClass, boolean security,
            boolean useLanEndPoint, Boolean mutual, long rxTimeOut, long connTimeOut, boolean jsonMediaType);

    /**
     * Routing interceptor for SOAP messages; its REST twin below works on plain CXF messages.
     */
    AbstractPhaseInterceptor<SoapMessage> getRoutingInterceptor(boolean https);

    AbstractPhaseInterceptor<Message> getRestRoutingInterceptor(boolean https);

    /**
     * Deliver AuthenticationBroker
     */
    MessageAuthorizationPolicy getAuthenticationBroker();

    /**
     * ActiveMQ broker plugins, one for authentication and one for device authorization.
     */
    BrokerPlugin getAuthenticationBrokerPlugin();

    BrokerPlugin getDeviceAuthorizationBrokerPlugin();

    /**
     * Builds a trust manager from a truststore path and its password; a KeyStoreException passes
     * to the caller.
     */
    ReloadableX509TrustManager getX509TrustManager(String tspath, String tspassword) throws KeyStoreException;

    /**
     * The in flag chooses inbound or outbound traffic, both when reading and when setting the
     * logging state.
     */
    boolean isCXFLoggingEnabled(boolean in);

    void setCXFLoggingEnabled(boolean enable, boolean in);

    /**
     * Client WS-Security interceptors for HTTPS; the second out-form takes a user name and an app
     * garden id.
     */
    WSS4JInInterceptor getHttpsWSSecurityInInterceptorClient();

    WSS4JOutInterceptor getHttpsWSSecurityOutInterceptorClient();

    WSS4JOutInterceptor getHttpsWSSecurityOutInterceptorClient(String username, int appGardenID);

    /**
     * Client WS-Security in-interceptor, with the LAN choice and, in the second form, a timestamp
     * check.
     */
    WSS4JInInterceptor getWSSecurityInInterceptorClient(boolean useLanEndpoints);

    WSS4JInInterceptor getWSSecurityInInterceptorClient(boolean useLanEndpoints, boolean checkTimestamp);

    /**
     * Generic client in-interceptor, typed as an AbstractSoapInterceptor rather than a WSS4J one.
     */
    AbstractSoapInterceptor getWSGenericClientInInterceptor();

    /**
     * The out-interceptor family narrows from this widest form (LAN flag, timestamp check, user,
     * app garden id, encryption user) down to the LAN flag alone.
     */
    WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, boolean checkTimestamp, String username, int appGardenID,
            String encryptionUser);

    WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, boolean checkTimestamp, String username, int appGardenID);

    WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, String username, int appGardenID, String encryptionUser);

    WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints, String username, int appGardenID);

    WSS4JOutInterceptor getWSSecurityOutInterceptorClient(boolean useLANEndpoints);

    /**
     * Differs from the publishEndPoint family by one lowercase letter in its name. It publishes a
     * list of implementors together with a publisher object under one service name, and otherwise
     * takes the same arguments as the widest publishRestServer.
     */
    EPPublishResult publishEndpoint(String serviceName, Object publisher, List<Object> implementors, String ipaddr, boolean isLANendpoint,
            RestSecSchema security, Integer ipcPort, Boolean mutualAuth, Integer netId, List<Interceptor<? extends Message>> inInterceptors,
            List<Interceptor<? extends Message>> outInterceptors, RequestHandler dispatcherInterceptor, Boolean useHttps, List<Object> providers);
}
