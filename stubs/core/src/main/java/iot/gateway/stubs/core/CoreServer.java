/*
 * Stand-in for the cloud core server that the gateway's API clients call (010_client's PlatoneAPIReqManager and
 * 011_api's RestApiConnector, whose proxies the former uses). It serves, with CXF 2.7 JAX-RS on Jetty, on the address it is given
 * (http or https on 127.0.0.1, the coreConnection address of config.xml):
 *   <address>/PersistenceRest/...   the REST persistence service (IPersistence), as IPlatoneAPI's DB_ calls use it;
 *   <address>/iot/core/api/v1/...   the REST API (IDevices), as IApiConnector's proxies use it, with the client
 *                                   certificates of gateways (Certificates);
 *   <address>/iot/core/GatewaySync/...   the gateway sync service (IGatewaySync), as 026_controlplane uses it;
 *   /<instance>/iot/core/api/v1/tenants/{tenantId}/trustedCACertificates   the CA certificates (Certificates), the
 *                                   instance being the core's name: its host's first label, or the host if an IP.
 * Every request must carry the Basic credentials of one of its users, or a client certificate issued by the core's
 * own CA (CoreCa; the caller is then the gateway of its common name), 401 otherwise; over https it presents the key
 * it is given and, when given a trust store, asks for a client certificate that store trusts; or, started by
 * startHttps(address), a key issued by its own CA, asking for a client certificate issued by it. SOAP is not served:
 * with the gateway's default settings (loadingRestEndPoints) the clients use REST, and a SOAP call gets 404. The
 * requests it received are listed by requests().
 */
package iot.gateway.stubs.core;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.sap.iotservices.ws.endpoints.IGatewaySync;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.configuration.jsse.TLSServerParameters;
import org.apache.cxf.configuration.security.ClientAuthentication;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxrs.ext.RequestHandler;
import org.apache.cxf.jaxrs.model.ClassResourceInfo;
import org.apache.cxf.message.Message;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngine;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.eclipse.jetty.io.EndPoint;
import org.eclipse.jetty.io.nio.SslConnection;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;

public class CoreServer implements Closeable {

	static final String PERSISTENCE_PATH = "/PersistenceRest";
	static final String API_PATH = "/iot/core/api/v1";
	private static final String CLIENT_CERTIFICATES = "javax.servlet.request.X509Certificate";

	private static final char[] TLS_PASSWORD = "core-stand-in".toCharArray();

	private final CoreStore store = new CoreStore();
	private final CoreCa ca;
	private final List<String> requests = new CopyOnWriteArrayList<>();
	private final Bus bus = BusFactory.newInstance().createBus();
	private final List<Server> servers = new ArrayList<>();
	private final int port;

	private CoreServer(String address, TLSServerParameters tls, CoreCa ca) throws GeneralSecurityException, IOException {
		this.ca = ca;
		URI uri = URI.create(address);
		port = uri.getPort();
		JettyHTTPServerEngineFactory engines = bus.getExtension(JettyHTTPServerEngineFactory.class);
		if (tls != null) {
			engines.setTLSServerParametersForPort(uri.getHost(), port, tls);
		}
		JettyHTTPServerEngine engine = engines.createJettyHTTPServerEngine(uri.getHost(), port, uri.getScheme());
		engine.setHandlers(Collections.<Handler>singletonList(new AbstractHandler() {
			@Override
			public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) {
				requests.add(request.getMethod() + " " + request.getRequestURI());
				// Jetty 8 reads the client certificates with an SSLSession method that JDK 17 refuses: they are read here
				EndPoint endPoint = baseRequest.getConnection().getEndPoint();
				if (endPoint instanceof SslConnection.SslEndPoint && request.getAttribute(CLIENT_CERTIFICATES) == null) {
					try {
						Certificate[] chain = ((SslConnection.SslEndPoint) endPoint).getSslEngine().getSession().getPeerCertificates();
						request.setAttribute(CLIENT_CERTIFICATES, Arrays.copyOf(chain, chain.length, X509Certificate[].class));
					} catch (SSLPeerUnverifiedException e) {
						// no client certificate
					}
				}
			}
		}));
		String base = address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
		servers.add(serve(base + PERSISTENCE_PATH, Services.persistence(store)));
		servers.add(serve(base + API_PATH, Services.devices(store), new Certificates.ClientCertificates(ca, store)));
		servers.add(serve(base + IGatewaySync.PATH, Services.gatewaySync(store)));
		String host = uri.getHost();
		String instance = host.matches("[0-9.]+") || host.indexOf('.') < 0 ? host : host.substring(0, host.indexOf('.'));
		servers.add(serve(uri.getScheme() + "://" + host + ":" + port + "/" + instance + API_PATH, new Certificates.TrustedCa(ca)));
	}

	/**
	 * Starts the stand-in over http.
	 *
	 * @param address http://127.0.0.1:port
	 */
	public static CoreServer start(String address) throws GeneralSecurityException, IOException {
		return new CoreServer(address, null, new CoreCa());
	}

	/**
	 * Starts the stand-in over https.
	 *
	 * @param address https://127.0.0.1:port
	 * @param keyStore the server's key and certificate
	 * @param keyPassword the password of keyStore and of its key
	 * @param trustStore the certificates client certificates must be issued by; null to ask for none
	 */
	public static CoreServer startHttps(String address, KeyStore keyStore, char[] keyPassword, KeyStore trustStore)
			throws GeneralSecurityException, IOException {
		return new CoreServer(address, tls(keyStore, keyPassword, trustStore), new CoreCa());
	}

	/**
	 * Starts the stand-in over https with a key issued by its own CA, asking for client certificates issued by it.
	 *
	 * @param address https://127.0.0.1:port
	 */
	public static CoreServer startHttps(String address) throws GeneralSecurityException, IOException {
		CoreCa ca = new CoreCa();
		return new CoreServer(address, tls(ca.serverKeyStore(URI.create(address).getHost(), TLS_PASSWORD), TLS_PASSWORD,
				ca.trustStore()), ca);
	}

	/**
	 * Serves until stopped, with the gateway's user provisioned in its tenant: arguments address
	 * (http://127.0.0.1:port), the gateway's user name, its password and its tenant id.
	 */
	public static void main(String[] args) throws GeneralSecurityException, IOException {
		CoreStore store = start(args[0]).store;
		store.user(store.addUser(args[1], args[2], false)).tenants.add(Integer.valueOf(args[3]));
	}

	private static TLSServerParameters tls(KeyStore keyStore, char[] keyPassword, KeyStore trustStore)
			throws GeneralSecurityException {
		TLSServerParameters tls = new TLSServerParameters();
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, keyPassword);
		tls.setKeyManagers(keys.getKeyManagers());
		if (trustStore != null) {
			TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trust.init(trustStore);
			tls.setTrustManagers(trust.getTrustManagers());
			ClientAuthentication clientAuth = new ClientAuthentication();
			clientAuth.setWant(true);
			clientAuth.setRequired(true);
			tls.setClientAuthentication(clientAuth);
		}
		return tls;
	}

	/**
	 * Issues a certificate of the core's CA, as the core's administration hands out a gateway's registration
	 * certificate.
	 *
	 * @param commonName e.g. gatewayId:0|tenantId:1|instanceId:127.0.0.1
	 * @return PEM of the new private key ("PRIVATE KEY") and of its certificate
	 */
	public String issueCertificate(String commonName) throws GeneralSecurityException, IOException {
		return ca.issue(commonName);
	}

	/**
	 * The core's data, to provision users as the core's administration does.
	 */
	public CoreStore store() {
		return store;
	}

	/**
	 * @return "METHOD /path" of each request received, in order
	 */
	public List<String> requests() {
		return new ArrayList<>(requests);
	}

	private Server serve(String address, Object... implementations) {
		JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
		factory.setBus(bus);
		factory.setAddress(address);
		factory.setServiceBeans(Arrays.asList(implementations));
		factory.setProviders(Arrays.asList(new JacksonJsonProvider(), new BasicAuthentication()));
		return factory.create();
	}

	/**
	 * Lets through the requests that carry the Basic credentials of a user, or a client certificate issued by the
	 * core's CA; the user, or the gateway of the certificate, becomes the caller.
	 */
	private final class BasicAuthentication implements RequestHandler {
		@Override
		public Response handleRequest(Message message, ClassResourceInfo resourceClass) {
			HttpServletRequest request = (HttpServletRequest) message.get("HTTP.REQUEST");
			CoreStore.User user = store.authenticate(request.getHeader(HttpHeaders.AUTHORIZATION));
			X509Certificate[] chain = (X509Certificate[]) request.getAttribute(CLIENT_CERTIFICATES);
			if (user == null && chain != null && chain.length > 0 && ca.issued(chain[0])) {
				user = store.certificateUser(CoreCa.commonName(chain[0]));
			}
			Services.CALLER.set(user);
			return user == null ? Response.status(Response.Status.UNAUTHORIZED)
					.header(HttpHeaders.WWW_AUTHENTICATE, "Basic realm=\"core\"").build() : null;
		}
	}

	@Override
	public void close() {
		for (Server server : servers) {
			server.destroy();
		}
		bus.shutdown(true);
		JettyHTTPServerEngineFactory.destroyForPort(port);
	}
}
