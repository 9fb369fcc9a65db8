package com.sap.iotservices.common.test;

import com.sap.iotservices.utils.DefaultConstants;

import io.restassured.RestAssured;
import io.restassured.authentication.PreemptiveAuthProvider;
import io.restassured.config.EncoderConfig;

import org.junit.Assert;

/**
 * Base class for REST integration tests. It uses {@link RestAssured} for setup.<br>
 * <br>
 * When Cloud Foundry hosts the service the following system variables are supposed to be set:<br>
 * <br>
 * <pre>
 * -Dtest.integration.host=YOUR_HOST_NAME
 * -Dtest.integration.port=443
 * -Dtest.integration.protocol=https
 * -Dtest.integration.tenantId=CURRENT_TENANT_ID
 * -Dtest.integration.username=YOUR_USERNAME
 * -Dtest.integration.pwd=YOUR_PASSWORD
 * -Dtest.integration.version=LATEST_SERVICE_VERSION
 * -Dtest.proxy.host=HOST (optional)
 * -Dtest.proxy.port=PORT (optional)
 * -Dtest.integration.rest.gateway.protocol=https
 * -Dtest.integration.rest.gateway.host=YOUR_REST_GATEWAY_HOST
 * -Dtest.integration.rest.gateway.port=443
 * -Dtest.integration.mqtt.gateway.protocol=mqtts
 * -Dtest.integration.mqtt.gateway.host=YOUR_MQTT_GATEWAY_HOST
 * -Dtest.integration.mqtt.gateway.port=8883
 * </pre>
 *
 * When running the service locally this host should point to <code>localhost</code> with the tenantId being your local
 * tenantId:
 * <br><br>
 * <pre>
 * -Dtest.integration.host=localhost
 * -Dtest.integration.tenantId=LOCAL
 * </pre>
 */
public abstract class AbstractRestIntegrationTest {

    private static final String TARGET_HOST = "test.integration.host";
    private static final String TARGET_PORT = "test.integration.port";
    private static final String TARGET_PROTOCOL = "test.integration.protocol";
    private static final String TARGET_TENANT_ID = "test.integration.tenantId";
    private static final String TARGET_REST_GATEWAY_HOST = "test.integration.rest.gateway.host";
    private static final String TARGET_REST_GATEWAY_PORT = "test.integration.rest.gateway.port";
    private static final String TARGET_REST_GATEWAY_PROTOCOL = "test.integration.rest.gateway.protocol";
    private static final String TARGET_MQTT_GATEWAY_HOST = "test.integration.mqtt.gateway.host";
    private static final String TARGET_MQTT_GATEWAY_PORT = "test.integration.mqtt.gateway.port";
    private static final String TARGET_MQTT_GATEWAY_PROTOCOL = "test.integration.mqtt.gateway.protocol";
    private static final String USERNAME = "test.integration.username";
    private static final String PWD = "test.integration.pwd";
    private static final String VERSION = "test.integration.version";
    private static final String PROXY_PORT = "test.proxy.port";
    private static final String PROXY_HOST = "test.proxy.host";

    private static String protocol;
    private static String host;
    private static String username;
    private static String pwd;
    private static String tenantId;
    private static Integer port;
    private static String restGatewayProtocol;
    private static String restGatewayHost;
    private static Integer restGatewayPort;
    private static String mqttGatewayProtocol;
    private static String mqttGatewayHost;
    private static Integer mqttGatewayPort;
    private static String proxyHost;
    private static String version;

    /**
     * Returns the current tenantId being test.
     *
     * @return tenantId
     */
    protected static String getTenantId() {
        return tenantId;
    }

    /**
     * Returns the current username being used.
     *
     * @return username
     */
    protected static String getUsername() {
        return username;
    }

    /**
     * Returns the current tested version.
     *
     * @return version
     */
    protected static String getVersion() {
        return version;
    }

    /**
     * Returns the current password being used.
     *
     * @return password
     */
    protected static String getPassword() {
        return pwd;
    }

    /**
     * Returns the current protocol being used.
     *
     * @return protocol
     */
    protected static String getProtocol() {
        return protocol;
    }

    /**
     * Returns the current host being set.
     *
     * @return host
     */
    protected static String getHost() {
        return host;
    }

    /**
     * Returns the current port being set.
     *
     * @return port
     */
    protected static Integer getPort() {
        return port;
    }

    /**
     * Returns the current tenants password being set.
     *
     * @return password
     */
    protected static String getPwd() {
        return pwd;
    }

    /**
     * Returns the protocol of the REST gateway.
     *
     * @return protocol
     */
    protected static String getRestGatewayProtocol() {
        return restGatewayProtocol;
    }

    /**
     * Returns the host of the REST gateway.
     *
     * @return host
     */
    protected static String getRestGatewayHost() {
        return restGatewayHost;
    }

    /**
     * Returns the port of the REST gateway.
     *
     * @return port
     */
    protected static Integer getRestGatewayPort() {
        return restGatewayPort;
    }

    /**
     * Returns the protocol of the MQTT gateway.
     *
     * @return protocol
     */
    protected static String getMqttGatewayProtocol() {
        return mqttGatewayProtocol;
    }

    /**
     * Returns the host of the MQTT gateway.
     *
     * @return host
     */
    protected static String getMqttGatewayHost() {
        return mqttGatewayHost;
    }

    /**
     * Returns the port of the MQTT gateway.
     *
     * @return port
     */
    protected static Integer getMqttGatewayPort() {
        return mqttGatewayPort;
    }

    /**
     * Returns the the host of the set proxy.
     *
     * @return proxy host
     */
    protected static String getProxyHost() {
        return proxyHost;
    }

    static {
        // Runs once, when the class is first loaded, so a missing required property fails every
        // subclass before any test method starts.
        setDefaultRestAssuredConfiguration();
    }

    /**
     * Initializes the REST-client for test.
     */
    protected static void initializeRestClient() {
        // Preemptive basic auth sends the credentials with the first request instead of waiting
        // for a 401 challenge.
        RestAssured.authentication = new PreemptiveAuthProvider().basic(username, pwd);
        // The base URI carries no port; RestAssured.port below supplies it separately.
        RestAssured.baseURI = protocol + "://" + host;
        // Auto-unboxing; port is set by initializeVariables before this method is first called
        // from there.
        RestAssured.port = port;
        // Replaces the whole global config with one whose encoder uses
        // DefaultConstants.DEFAULT_CHARSET for bodies without an explicit charset.
        RestAssured.config = RestAssured.config().encoderConfig(EncoderConfig.encoderConfig().defaultContentCharset(DefaultConstants.DEFAULT_CHARSET));
    }

    /**
     * Order matters: setProxyConfiguration reads host, which only initializeVariables assigns.
     */
    private static void setDefaultRestAssuredConfiguration() {
        initializeVariables();
        setProxyConfiguration();

        // Log request and response when validation fails
        RestAssured.enableLoggingOfRequestAndResponseIfValidationFails();
    }

    /**
     * Every property here is required; the first one missing fails the class with its name. Ports
     * must parse as integers or Integer.valueOf throws NumberFormatException.
     */
    private static void initializeVariables() {
        protocol = getAssertedSystemVariable(TARGET_PROTOCOL);
        host = getAssertedSystemVariable(TARGET_HOST);
        port = Integer.valueOf(getAssertedSystemVariable(TARGET_PORT));
        tenantId = getAssertedSystemVariable(TARGET_TENANT_ID);
        restGatewayProtocol = getAssertedSystemVariable(TARGET_REST_GATEWAY_PROTOCOL);
        restGatewayHost = getAssertedSystemVariable(TARGET_REST_GATEWAY_HOST);
        restGatewayPort = Integer.valueOf(getAssertedSystemVariable(TARGET_REST_GATEWAY_PORT));
        mqttGatewayProtocol = getAssertedSystemVariable(TARGET_MQTT_GATEWAY_PROTOCOL);
        mqttGatewayHost = getAssertedSystemVariable(TARGET_MQTT_GATEWAY_HOST);
        mqttGatewayPort = Integer.valueOf(getAssertedSystemVariable(TARGET_MQTT_GATEWAY_PORT));

        username = getAssertedSystemVariable(USERNAME);
        pwd = getAssertedSystemVariable(PWD);
        version = getAssertedSystemVariable(VERSION);

        // Needs all of protocol, host, port, username and pwd assigned above, so it must stay
        // last.
        initializeRestClient();
    }

    private static void setProxyConfiguration() {
        if (host.contains("localhost") || host.contains("127.0.0.1")) {
            return;
        }

        proxyHost = System.getProperty(PROXY_HOST);
        String proxyPort = System.getProperty(PROXY_PORT);
        // The proxy is applied only when both properties are present and non-blank; otherwise
        // nothing is changed.
        if (proxyPort != null && proxyHost != null && !proxyPort.trim().isEmpty() && !proxyHost.trim().isEmpty()) {
            // Throws NumberFormatException if the port is not an integer; the value is not trimmed
            // before parsing.
            RestAssured.proxy(proxyHost, Integer.parseInt(proxyPort));
            // Also sets the JVM-wide HTTPS proxy so clients other than RestAssured in the same JVM
            // use it too.
            System.setProperty("https.proxyHost", proxyHost);
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    /**
     * Verifies all system parameters can be found.
     *
     * @param variableName
     *            variable name to obtain value from
     * @return a system property value
     */
    protected static String getAssertedSystemVariable(String variableName) {
        final String value = System.getProperty(variableName);

        // Only null fails; an empty string set with -Dname= is returned as is.
        if (value == null) {
            Assert.fail("System variable with name '" + variableName + "' was not set but is nessecary for the REST-API test.");
        }
        // Reached only for non-null values, since Assert.fail throws.
        return value;
    }

}
