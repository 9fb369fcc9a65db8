package com.sap.iotservices.wsutils.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;

import com.sap.iotservices.common.api.utils.RestApiConnector;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.client.ClientProxyPubEndPoint;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Wires WSUtils as SCR does in the gateway: the 002 services it references (config.xml, the credentials of
 * config/certificates/pswd.properties, utilities, key stores, frame parser) and the 011 REST connector; in place of
 * the core's persistence, a user table that also keeps the endpoints registered in it. The working files go to the
 * working directory of the tests (target/work).
 */
public final class GatewayFixture {

    /**
     * Tests log in with these values. They are written into pswd.properties and accepted by the
     * persistence double below.
     */
    public static final String USER = "gateway";
    public static final String PASSWORD = "gatewaySecret";
    public static final int TENANT = 1;

    /** published endpoints registered in the persistence: service name -> port */
    public static final Map<String, Integer> REGISTERED = new ConcurrentHashMap<>();

    /**
     * This is the only user the persistence double knows: name to password. The map is immutable.
     */
    private static final Map<String, String> PASSWORDS = Collections.singletonMap(USER, PASSWORD);
    /**
     * WSUtils is built once per JVM and shared by every test class that calls wsUtils().
     */
    private static WSUtils wsUtils;

    private GatewayFixture() {
    }

    /**
     * Synchronized so that concurrent first calls wire the services only once. Later calls return
     * the cached instance.
     */
    public static synchronized WSUtils wsUtils() throws Exception {
        if (wsUtils != null) {
            return wsUtils;
        }
        // This must run before the activations below, because the services reference config.xml
        // and pswd.properties in the working directory.
        writeWorkingFiles();

        UtilsImpl utils = activate(new UtilsImpl());
        ConfigReader config = activate(new ConfigReader());
        ResourceHandlerImpl resources = activate(new ResourceHandlerImpl());
        KeyStoreUtilsImpl keyStores = activate(new KeyStoreUtilsImpl());
        // The resource handler is set on KeyStoreUtils before CredentialUtils is bound to that
        // KeyStoreUtils.
        keyStores.setResourceHandler(resources);
        CredentialUtilsImpl credentials = activate(new CredentialUtilsImpl());
        bind(credentials, "setConfig", config);
        bind(credentials, "setKeyStoreUtils", keyStores);
        JMSFrameParser frameParser = activate(new JMSFrameParser());

        RestApiConnector apiConnector = new RestApiConnector();
        apiConnector.setConfig(config);
        apiConnector.setResourceHandler(resources);
        apiConnector.setKeyStoreUtils(keyStores);
        apiConnector.setCredentialUtils(credentials);
        apiConnector.setFrameParser(frameParser);

        WSUtils ws = new WSUtils();
        ws.setConfig(config);
        ws.setUtils(utils);
        ws.setCredentialUtils(credentials);
        ws.setResourceHandler(resources);
        ws.setKeyStoreUtils(keyStores);
        ws.setFrameParser(frameParser);
        ws.setRestApiConnector(apiConnector);
        // The dynamic proxy from persistence() stands in for the core's persistence.
        ws.setDBProxy(persistence());
        // the first step of WSUtils' @Activate; the rest of it registers the console commands in the framework
        utils.checkStartService(ws);
        // The instance is cached only after checkStartService returns. If any step throws, the
        // next call wires everything again.
        wsUtils = ws;
        return ws;
    }

    private static void writeWorkingFiles() throws IOException {
        // These paths are relative, so they resolve against the working directory of the test run.
        Path config = Paths.get("config");
        Path cxf = config.resolve("certificates").resolve("cxf");
        Files.createDirectories(cxf);
        // The system property shipped.config.xml must be set, because Paths.get(null) throws
        // NullPointerException. REPLACE_EXISTING lets a rerun overwrite the copy.
        Files.copy(Paths.get(System.getProperty("shipped.config.xml")), config.resolve("config.xml"),
                StandardCopyOption.REPLACE_EXISTING);
        // keyStorePassword has the same value as the merlin keystore password written below.
        Files.write(config.resolve("certificates").resolve("pswd.properties"),
                ("user=" + USER + "\npassword=" + PASSWORD + "\ntenantId=" + TENANT + "\nkeyStorePassword=storeSecret\n").getBytes());
        // WS-Security crypto settings the secure endpoints read (the stores are used by WAN endpoints only)
        for (String name : new String[] { "Server_Decrypt.properties", "Server_SignVerf.properties" }) {
            Files.write(cxf.resolve(name), ("org.apache.ws.security.crypto.merlin.keystore.password=storeSecret\n"
                    + "org.apache.ws.security.crypto.merlin.file=config/certificates/cxf/server.jks\n").getBytes());
        }
    }

    /**
     * The core's persistence as far as the web services use it: users checked by name and password, and the
     * registration of published endpoints.
     */
    private static IPersistence persistence() {
        // Dispatch is on the method name only, so overloads share a branch. The argument indices
        // follow the IPersistence signatures.
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "isDummy":
                case "IsSuperAdminByUserName":
                    return false;
                case "GetPlatUserByUsernameAndPsw":
                    // args[0] is the name and args[1] the password. A null password, an unknown
                    // name or a wrong password gives a null user.
                    return args[1] != null && args[1].equals(PASSWORDS.get(args[0])) ? user(1) : null;
                case "GetPlatUserByUsername":
                    // the name may come in the legacy form user#tenant
                    return PASSWORDS.containsKey(((String) args[0]).split("#")[0]) ? user(1) : null;
                case "AddPubEndPoint":
                    // args[2] is the service name and args[7] the port. Registering the same name
                    // again overwrites the port.
                    REGISTERED.put((String) args[2], (Integer) args[7]);
                    ClientProxyPubEndPoint registered = new ClientProxyPubEndPoint();
                    registered.setServName((String) args[2]);
                    return registered;
                case "DeletePubEndPointsByServName":
                    // args[1] is the service name. The result is true only if that name was
                    // registered.
                    return REGISTERED.remove(args[1]) != null;
                default:
                    // Any other persistence call throws UnsupportedOperationException, so a new
                    // use of the persistence shows up as a test failure.
                    return objectMethod(proxy, method, args);
            }
        };
        return (IPersistence) Proxy.newProxyInstance(GatewayFixture.class.getClassLoader(), new Class<?>[] { IPersistence.class }, handler);
    }

    private static IProxyPlatUser user(int id) {
        // The user double answers getId and the Object methods. Anything else throws.
        return (IProxyPlatUser) Proxy.newProxyInstance(GatewayFixture.class.getClassLoader(), new Class<?>[] { IProxyPlatUser.class },
                (proxy, method, args) -> "getId".equals(method.getName()) ? id : objectMethod(proxy, method, args));
    }

    /** a key store holding, under the alias "key", a key pair and its self-signed certificate for the given name */
    public static KeyStore selfSigned(String dn, char[] password) throws Exception {
        // This is a 256-bit EC key, signed below with SHA256withECDSA.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair keys = generator.generateKeyPair();
        long now = System.currentTimeMillis();
        X500Name name = new X500Name(dn);
        // The serial comes from nanoTime, so certificates made in one run differ. The validity
        // runs from 60000 ms (one minute) before now to 3600000 ms (one hour) after, which
        // tolerates small clock skew.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(System.nanoTime()), new Date(now - 60000), new Date(now + 3600000), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(keys.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with a null stream creates an empty store.
        store.load(null, null);
        store.setKeyEntry("key", keys.getPrivate(), password, new Certificate[] { cert });
        return store;
    }

    /** hashCode, equals and toString of a test double */
    public static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "hashCode":
                // Identity hash and reference equality, kept consistent with each other.
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "test double";
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
