/*
 * Starts two non-persistent ActiveMQ brokers without JMX: one runs WSUtils's authentication plugin
 * on a TCP connector, the other its device authorization plugin on an MQTT-over-TLS connector. A
 * local HTTP endpoint stands in for the JWT issuer's validation URL. Setup stubs the messaging
 * data layer and the topology through dynamic proxies, so bob with bobSecret is the only extra
 * user and dev1 the only device. Each test connects as a client and reads success from whether
 * connecting throws. Both brokers share one self-signed key pair and trust only the device's
 * certificate.
 */
package com.sap.iotservices.jms.filters;

import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sap.iotservices.common.authorization.clientid.ClientAuthorizationService;
import com.sap.iotservices.common.authorization.jwt.JWTAuthorizationService;
import com.sap.iotservices.common.authorization.topology.ITopologyAuthorizer;
import com.sap.iotservices.messaging.IMessagingAuthUtilsDataLayer;
import com.sap.iotservices.sla.interfaces.IDataSlaMonitor;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.wsutils.impl.GatewayFixture;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.SslContext;
import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The broker plugins WSUtils hands to the embedded broker, installed as 009 does, in ActiveMQ brokers at 127.0.0.1:
 * with security on, the authentication plugin checks JMS logins as user#tenant; on a gateway, the device plugin
 * authenticates MQTT devices by their certificate's DN or by a JWT.
 */
public class BrokerAuthenticationTest {

    /**
     * One password for every test keystore and for their key entries.
     */
    private static final char[] STORE_PASSWORD = "store".toCharArray();
    /**
     * HMAC key used both to sign tokens and by the validation endpoint to verify them; its 36
     * ASCII bytes give 288 bits, above the 256 that HS256 signing needs.
     */
    private static final byte[] JWT_SECRET = "a secret of the JWT issuer, 256 bits".getBytes();
    /** the instance id the device credentials must carry (VMArgName's default) */
    private static final String INSTANCE = VMArgName.com_sap_iotservices_instanceId.getValueToMatch();

    private static BrokerService jmsBroker;
    private static BrokerService deviceBroker;
    private static HttpServer jwtValidation;
    private static String jmsUrl;
    private static int mqttPort;
    /**
     * device holds the device's self-signed key and brokerKeys the brokers' own; brokers trust
     * only device's certificate and MQTT clients only brokerKeys'.
     */
    private static KeyStore device;
    private static KeyStore brokerKeys;

    @BeforeClass
    public static void startBroker() throws Exception {
        // Both broker plugins are taken from this instance only after all the setters below have
        // run.
        WSUtils ws = GatewayFixture.wsUtils();
        // other users than the gateway's own are checked by the messaging data layer
        ws.setMessagingAuthUtilsDataLayer((IMessagingAuthUtilsDataLayer) Proxy.newProxyInstance(
                BrokerAuthenticationTest.class.getClassLoader(), new Class<?>[] { IMessagingAuthUtilsDataLayer.class },
                (proxy, method, args) -> "checkSignature".equals(method.getName()) ? "bob".equals(args[0]) && "bobSecret".equals(args[1])
                        : GatewayFixture.objectMethod(proxy, method, args)));

        // device authorization: the 012 services on a topology holding device dev1
        ITopologyAuthorizer topology = (ITopologyAuthorizer) Proxy.newProxyInstance(BrokerAuthenticationTest.class.getClassLoader(),
                new Class<?>[] { ITopologyAuthorizer.class }, (proxy, method, args) -> {
                    // Only dev1 exists and no device is a router; getDeviceFromTopology gives null
                    // and every other call goes to GatewayFixture.objectMethod.
                    switch (method.getName()) {
                        case "isRouterDevice":
                            return false;
                        case "existDevice":
                            return "dev1".equals(args[0]);
                        case "getGatewayId":
                            return "gw";
                        case "getDeviceFromTopology":
                            return null;
                        default:
                            return GatewayFixture.objectMethod(proxy, method, args);
                    }
                });
        // The certificate and the JWT services share one topology stub, so both know only dev1.
        ClientAuthorizationService certAuth = new ClientAuthorizationService();
        certAuth.setTopologyAuthorizer(topology);
        JWTAuthorizationService jwtAuth = new JWTAuthorizationService();
        jwtAuth.setTopologyAuthorizer(topology);
        ws.setAuthService(certAuth);
        ws.setJwtAuthService(jwtAuth);
        // Sets the validation URL system property, which stopBroker clears again.
        startJwtValidation();

        // The brokers' own key pair; MQTT clients trust only this certificate.
        brokerKeys = GatewayFixture.selfSigned("CN=127.0.0.1", STORE_PASSWORD);
        // The subject DN carries deviceId dev1, tenant 1 and the expected instance id, which the
        // certificate test relies on.
        device = GatewayFixture.selfSigned("CN=deviceId:dev1|tenantId:1|instanceId:" + INSTANCE, STORE_PASSWORD);

        jmsUrl = "tcp://127.0.0.1:" + freePort();
        jmsBroker = start("jmsAuth", ws.getAuthenticationBrokerPlugin(), jmsUrl);
        mqttPort = freePort();
        // wantClientAuth asks for a client certificate without requiring one, so the JWT test can
        // still connect without any.
        deviceBroker = start("deviceAuth", ws.getDeviceAuthorizationBrokerPlugin(),
                "mqtt+nio+ssl://127.0.0.1:" + mqttPort + "?transport.wantClientAuth=true");
    }

    private static BrokerService start(String name, BrokerPlugin plugin, String connector) throws Exception {
        BrokerService broker = new BrokerService();
        broker.setBrokerName(name);
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setPlugins(new BrokerPlugin[] { plugin });
        // Both brokers present brokerKeys and trust only the device certificate; the null random
        // lets the JDK choose its own source.
        broker.setSslContext(new SslContext(keyManagers(brokerKeys).getKeyManagers(), trustManagers(device).getTrustManagers(), null));
        broker.addConnector(connector);
        broker.start();
        broker.waitUntilStarted();
        return broker;
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        for (BrokerService broker : new BrokerService[] { jmsBroker, deviceBroker }) {
            broker.stop();
            broker.waitUntilStopped();
        }
        jwtValidation.stop(0);
        // Removes the property set by startJwtValidation so it does not leak into later tests in
        // the same JVM.
        System.clearProperty(VMArgName.com_sap_iotservices_jwt_validation_url.getProperty());
    }

    @Test
    public void jmsLoginAsUserAtTenant() {
        assertTrue(jmsLogin(GatewayFixture.USER + "#" + GatewayFixture.TENANT, GatewayFixture.PASSWORD));
        assertFalse(jmsLogin(GatewayFixture.USER + "#" + GatewayFixture.TENANT, "wrong"));
        assertTrue(jmsLogin("bob#1", "bobSecret"));
        assertFalse(jmsLogin("bob#1", "guess"));
        // without a tenant
        assertFalse(jmsLogin(GatewayFixture.USER, GatewayFixture.PASSWORD));
    }

    @Test
    public void mqttDeviceByCertificateDistinguishedName() throws Exception {
        // Presents the device certificate and no token, so only the certificate's DN can
        // authenticate it.
        BlockingConnection dev1 = mqtt("dev1", device, null);
        assertTrue(dev1 != null);
        // the device publishes its measures on its own topic
        dev1.publish("measures/dev1", "{}".getBytes(), QoS.AT_LEAST_ONCE, false);
        dev1.disconnect();
        // the certificate names dev1, not the client id
        assertTrue(mqtt("dev2", device, null) == null);
    }

    @Test
    public void mqttDeviceByJwt() throws Exception {
        long now = System.currentTimeMillis();
        // Expires in ten minutes and is signed with JWT_SECRET, so the validation endpoint answers
        // 200.
        BlockingConnection dev1 = mqtt("dev1", null, jwt("dev1", new Date(now + 600000), JWT_SECRET));
        assertTrue(dev1 != null);
        dev1.disconnect();
        // Same claims under a different 33-byte key: MACVerifier fails, the endpoint answers 401
        // and the connect is refused.
        assertTrue(mqtt("dev1", null, jwt("dev1", new Date(now + 600000), "another issuer's secret, 256 bits".getBytes())) == null);
        // Right key but expired a minute ago; the endpoint checks only the signature, so this
        // refusal has to come from the broker's side of the check.
        assertTrue(mqtt("dev1", null, jwt("dev1", new Date(now - 60000), JWT_SECRET)) == null);
    }

    @Test
    public void inVmConnectionsLeaveTheDataSlaCountAlone() throws Exception {
        // Counts decrement calls; every other monitor method answers null.
        AtomicInteger decrements = new AtomicInteger();
        WSUtils ws = GatewayFixture.wsUtils();
        ws.setDataSlaMonitor((IDataSlaMonitor) Proxy.newProxyInstance(BrokerAuthenticationTest.class.getClassLoader(),
                new Class<?>[] { IDataSlaMonitor.class }, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return GatewayFixture.objectMethod(proxy, method, args);
                    }
                    if ("decrementDataSlaConnectionsCounter".equals(method.getName())) {
                        decrements.incrementAndGet();
                    }
                    return null;
                }));
        try {
            // an in-VM connection is not counted when it opens, so its close must not be either
            ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://jmsAuth?create=false");
            factory.setWatchTopicAdvisories(false);
            Connection connection = factory.createConnection("bob#1", "bobSecret");
            connection.start();
            connection.close();
            assertEquals(0, decrements.get());
        } finally {
            // Removes the counting stub so it does not outlive this test.
            ws.setDataSlaMonitor(null);
        }
    }

    private static boolean jmsLogin(String user, String password) {
        try {
            ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(jmsUrl);
            // the login only: no advisory consumer
            factory.setWatchTopicAdvisories(false);
            Connection connection = factory.createConnection(user, password);
            // A refused login surfaces as JMSException from createConnection or start; close runs
            // once a connection exists, whatever start does.
            try {
                connection.start();
                return true;
            } finally {
                connection.close();
            }
        } catch (JMSException refused) {
            return false;
        }
    }

    /** @return the connection, or null when the broker refuses it */
    private static BlockingConnection mqtt(String clientId, KeyStore clientKeys, String token) throws Exception {
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(clientKeys == null ? null : keyManagers(clientKeys).getKeyManagers(), trustManagers(brokerKeys).getTrustManagers(), null);
        MQTT mqtt = new MQTT();
        mqtt.setHost("ssl://127.0.0.1:" + mqttPort);
        mqtt.setSslContext(ssl);
        mqtt.setClientId(clientId);
        // Zero connect and reconnect attempts, so a refused connect fails at once instead of
        // retrying.
        mqtt.setConnectAttemptsMax(0);
        mqtt.setReconnectAttemptsMax(0);
        if (token != null) {
            // With a token the client id doubles as the MQTT user name and the token goes as
            // password.
            mqtt.setUserName(clientId);
            mqtt.setPassword(token);
        }
        BlockingConnection connection = mqtt.blockingConnection();
        try {
            connection.connect();
            return connection;
        } catch (Exception refused) {
            return null;
        }
    }

    private static String jwt(String device, Date expiration, byte[] secret) throws Exception {
        // client_origin_id names the device and the scope carries the instance id after
        // "IoT.tenant_id."; no issuer or subject is set.
        JWTClaimsSet claims = new JWTClaimsSet.Builder().claim("oracle.oauth.client_origin_id", device)
                .claim("oracle.oauth.scope", "IoT.tenant_id." + INSTANCE).expirationTime(expiration).build();
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
        jwt.sign(new MACSigner(secret));
        return jwt.serialize();
    }

    /** the JWT validation URL of the issuer: 200 when the access_token carries its signature */
    private static void startJwtValidation() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back for the property.
        jwtValidation = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        jwtValidation.createContext("/validate", exchange -> {
            // Everything after the first '=' is the token, so "access_token=T" gives "T"; without
            // any '=' the whole query is used, and a missing query throws inside the try and
            // answers 401.
            String query = exchange.getRequestURI().getQuery();
            boolean valid;
            try {
                valid = SignedJWT.parse(query.substring(query.indexOf('=') + 1)).verify(new MACVerifier(JWT_SECRET));
            } catch (Exception e) {
                valid = false;
            }
            // Length -1 sends no body; the client only reads the status.
            exchange.sendResponseHeaders(valid ? 200 : 401, -1);
            exchange.close();
        });
        jwtValidation.start();
        System.setProperty(VMArgName.com_sap_iotservices_jwt_validation_url.getProperty(),
                "http://127.0.0.1:" + jwtValidation.getAddress().getPort() + "/validate");
    }

    private static KeyManagerFactory keyManagers(KeyStore store) throws Exception {
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password unlocks the key entries.
        factory.init(store, STORE_PASSWORD);
        return factory;
    }

    private static TrustManagerFactory trustManagers(KeyStore store) throws Exception {
        // A fresh in-memory store holding only the certificate stored under alias "key" in the
        // given store, so the factory trusts that one certificate.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("trusted", store.getCertificate("key"));
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        return factory;
    }
}
