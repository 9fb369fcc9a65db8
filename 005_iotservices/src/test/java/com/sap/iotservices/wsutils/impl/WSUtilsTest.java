/*
 * Publishes one Greeter implementation twice for the whole class, with the WSUtils that
 * GatewayFixture wires: once as a SOAP endpoint guarded by WS-Security and once as a REST endpoint
 * with Basic authentication, each on a port from freePort. Both are closed after all the tests.
 * The tests call the endpoints through WSUtils' client proxies, check that callers without valid
 * credentials are refused, run console commands by reflection through run, and add static content
 * beside a REST server. Every test shares the same static endpoints, so a restart or logging
 * switch in one test is seen by the others.
 */
package com.sap.iotservices.wsutils.impl;

import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.wsutils.EPPublishResult;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.jws.WebService;
import javax.ws.rs.WebApplicationException;
import javax.xml.ws.WebServiceException;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * WSUtils publishes a secured SOAP endpoint and a REST endpoint with Basic authentication on Jetty at 127.0.0.1,
 * registers them in the persistence, and its client proxies call them.
 */
public class WSUtilsTest {

    @WebService(endpointInterface = "com.sap.iotservices.wsutils.impl.Greeter", serviceName = "Greeter",
            targetNamespace = "http://test.wsutils.iotservices.sap.com/")
    public static class GreeterImpl implements Greeter {
        @Override
        public String hello(String name) {
            // The tests compare against this text, e.g. hello("soap") gives "Hello soap".
            return "Hello " + name;
        }
    }

    private static WSUtils ws;
    private static int soapPort;
    private static int restPort;
    private static String soapAddress;
    private static String restAddress;
    private static EPPublishResult soap;
    private static EPPublishResult rest;

    @BeforeClass
    public static void publish() throws Exception {
        // The fixture builds WSUtils only once per JVM, so other test classes share this instance
        // and the REGISTERED map.
        ws = GatewayFixture.wsUtils();
        soapPort = freePort();
        restPort = freePort();
        soapAddress = "http://127.0.0.1:" + soapPort + "/Greeter";
        restAddress = "http://127.0.0.1:" + restPort + "/GreeterRest";

        // LAN security: WS-Security UsernameToken checked against the persistence, then the method access check
        soap = ws.publishEndPoint(new GreeterImpl(), "127.0.0.1", soapPort, "Greeter", true, true, false, false);
        // The REST server is published as GreeterRest on its own port, which is the name and port
        // that restAddress points at.
        rest = ws.publishRestServer("GreeterRest", new GreeterImpl(), "127.0.0.1", true, RestSecSchema.basic, restPort, false, null, false);
    }

    @AfterClass
    public static void close() {
        ws.closeEndPoint(soap.getEndpoint(), "Greeter");
        ws.closeRestServer(rest.getEndPointRest(), "GreeterRest");
    }

    @Test
    public void clientProxiesCallThePublishedEndpoints() {
        assertTrue(soap.getEndpoint().isPublished());
        assertTrue(rest.getEndPointRest().isStarted());
        // The fixture's AddPubEndPoint stores the service name with its port, so the SOAP port is
        // found under "Greeter".
        assertEquals(Integer.valueOf(soapPort), GatewayFixture.REGISTERED.get("Greeter"));
        // a gateway registers its SOAP endpoints only
        assertNull(GatewayFixture.REGISTERED.get("GreeterRest"));

        // The client interceptors send user gateway for tenant 1, which the persistence double
        // accepts by name and password.
        Greeter soapClient = ws.loadEndPoint(Greeter.class, true, soapAddress, ws.getWSSecurityInInterceptorClient(true),
                ws.getWSSecurityOutInterceptorClient(true, GatewayFixture.USER, GatewayFixture.TENANT));
        assertEquals("Hello soap", soapClient.hello("soap"));

        // The user goes in the form gateway#1; the fixture's GetPlatUserByUsername drops
        // everything from the # on before the lookup.
        Greeter restClient = ws.loadRestEndPoint(GatewayFixture.USER + "#" + GatewayFixture.TENANT, GatewayFixture.PASSWORD,
                GatewayFixture.TENANT, restAddress, Greeter.class, false, true, false);
        assertEquals("Hello rest", restClient.hello("rest"));
    }

    @Test
    public void unauthenticatedCallsAreRefused() {
        // Without interceptors the request carries no UsernameToken.
        Greeter soapClient = ws.loadEndPoint(Greeter.class, false, soapAddress, null, null);
        try {
            soapClient.hello("anonymous");
            fail("a SOAP call without UsernameToken was served");
        } catch (WebServiceException expected) {
            // the WS-Security interceptor refuses it
        }

        // The user is right but the password is not, so the server must answer 401.
        Greeter restClient = ws.loadRestEndPoint(GatewayFixture.USER + "#" + GatewayFixture.TENANT, "wrong",
                GatewayFixture.TENANT, restAddress, Greeter.class, false, true, false);
        try {
            restClient.hello("intruder");
            fail("a REST call with a wrong password was served");
        } catch (WebApplicationException expected) {
            assertEquals(401, expected.getResponse().getStatus());
        }
    }

    @Test
    public void consoleCommandsAnswer() throws Exception {
        // run returns what the command printed; the flag is then set back to false so that later
        // tests run without CXF logging.
        assertTrue(run("cxfLogging", "true").contains("cxfLogging set to true"));
        assertTrue(ws.isCXFLoggingEnabled(true));
        assertTrue(run("cxfLogging", "false").contains("cxfLogging set to false"));

        String servers = run("listServers");
        assertTrue(servers, servers.contains(soapAddress) && servers.contains(restAddress));

        // After the restart the SOAP endpoint's server must be running again, because the other
        // tests call the same endpoint.
        assertTrue(run("restartServer", soapAddress).contains("Done!"));
        assertTrue(soap.getEndpoint().getServer().isStarted());

        assertTrue(run("jettyServer", "-c", "version").contains("Jetty version is: 8."));
        // status takes the address of the published server whose Jetty is asked about.
        assertTrue(run("jettyServer", restAddress, "-c", "status").contains("Jetty status is: STARTED"));
    }

    @Test
    public void staticContentLeavesThePortServing() throws Exception {
        // A separate free port, so this server does not clash with the ones from @BeforeClass.
        int port = freePort();
        EPPublishResult greeter = ws.publishRestServer(new GreeterImpl(), "127.0.0.1", port, "GreeterPages", null, false);
        Path pages = Files.createTempDirectory("pages");
        Files.write(pages.resolve("index.txt"), "a page".getBytes(StandardCharsets.UTF_8));
        try {
            // The assertions check that a file from the temporary directory is served at the root
            // of the port and that the REST path under /GreeterPages still answers beside it.
            ws.publicStaticContent("http://127.0.0.1:" + port + "/pages", pages.toString());
            assertEquals("a page", get("http://127.0.0.1:" + port + "/index.txt"));
            assertTrue(get("http://127.0.0.1:" + port + "/GreeterPages/hello/again").contains("Hello again"));
        } finally {
            // The extra server is closed even when an assertion fails, so it does not stay
            // published for later tests.
            ws.closeRestServer(greeter.getEndPointRest(), "GreeterPages");
        }
    }

    /** the body of a GET answered with 200 */
    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // The address is the failure message, which shows which URL did not answer 200.
        assertEquals(address, 200, connection.getResponseCode());
        try (InputStream body = connection.getInputStream()) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** runs a console command: _command of the CommandProvider with the arguments */
    private static String run(String command, String... args) throws Exception {
        TestConsole console = new TestConsole(args);
        // A command is the public method named with a leading underscore that takes a
        // CommandInterpreter, e.g. run("listServers") calls _listServers(console). The command
        // reads the arguments that were given to TestConsole.
        WSUtils.class.getMethod("_" + command, CommandInterpreter.class).invoke(ws, console);
        return console.out();
    }
}
