package com.sap.iotservices.api.client.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.api.client.su.impl.PlatoneSUAPIReqManager;
import com.sap.iotservices.common.api.utils.RestApiConnector;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;
import com.sap.iotservices.ws.endpoints.IPublic;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import iot.gateway.stubs.core.CoreServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.ws.rs.WebApplicationException;
import javax.xml.ws.WebServiceException;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * IPlatoneAPI and IPlatoneSUAPI calls against the core stand-in on 127.0.0.1, reached as the program reaches it:
 * through the IApiConnector (011's RestApiConnector) with the core address of config.xml (the shipped one, on a free
 * port) and the login of config/certificates/pswd.properties.
 */
public class PlatoneAPIReqManagerTest {

	/**
	 * Written into pswd.properties and passed to setCredentials, so every wired component logs in
	 * for tenant 7; TENANT + 1 (8) serves as a tenant the user does not belong to.
	 */
	private static final int TENANT = 7;

	private static CoreServer core;
	private static String coreAddress;
	/**
	 * Store id of the user that pswd.properties logs in as.
	 */
	private static int gatewayUser;

	@BeforeClass
	public static void startCore() throws Exception {
		coreAddress = "http://127.0.0.1:" + freePort();
		core = CoreServer.start(coreAddress);
		// gateway-user is added with false and su-admin with true; the superuser test relies on
		// su-admin being allowed to delete users while users added with false are refused.
		gatewayUser = core.store().addUser("gateway-user", "gw-secret", false);
		core.store().addUser("su-admin", "su-secret", true);

		// The build must set shipped.config.xml; without it Paths.get receives null and startCore
		// fails with a NullPointerException.
		String shipped = new String(Files.readAllBytes(Paths.get(System.getProperty("shipped.config.xml"))), StandardCharsets.UTF_8);
		// createDirectories makes config/certificates relative to the working directory, and
		// getParent gives back config, the folder both files go to.
		Path config = Files.createDirectories(Paths.get("config", "certificates")).getParent();
		Files.write(config.resolve("config.xml"),
				shipped.replaceFirst("<address>[^<]*</address>", "<address>" + coreAddress + "</address>").getBytes(StandardCharsets.UTF_8));
		Files.write(config.resolve("certificates").resolve("pswd.properties"),
				("user=gateway-user\npassword=gw-secret\ntenantId=" + TENANT + "\n").getBytes(StandardCharsets.UTF_8));
	}

	@AfterClass
	public static void stopCore() {
		// core stays null when startCore failed before CoreServer.start returned.
		if (core != null) {
			core.close();
		}
	}

	@Test
	public void apiCallsReachTheCoreAndReturnItsAnswers() throws Exception {
		// No user given, so the login is gateway-user from pswd.properties.
		PlatoneAPIReqManager api = wire(new PlatoneAPIReqManager(), null, null);

		assertTrue(api.DB_AddAppGardenUser(TENANT, gatewayUser));
		// Adding the same member twice yields false from the core, not an exception.
		assertFalse("already a member", api.DB_AddAppGardenUser(TENANT, gatewayUser));
		assertTrue(api.DB_AddAvailNetworks4User(TENANT, gatewayUser, Arrays.asList(3, 5)));
		assertFalse("not a member of that tenant", api.DB_AddAvailNetworks4User(TENANT + 1, gatewayUser, Arrays.asList(9)));
		// Shows that the refused call added nothing: only 3 and 5 come back, not 9.
		assertEquals(new HashSet<>(Arrays.asList(3, 5)), api.DB_GetVisibleNetworksIds());
	}

	@Test
	public void superuserCallsReachTheCoreAndReturnItsAnswers() throws Exception {
		int carol = core.store().addUser("carol", "carol-pw", false);
		int dave = core.store().addUser("dave", "dave-pw", false);

		try {
			// carol was added without the superuser flag, so the core answers 403.
			wire(new PlatoneSUAPIReqManager(), "carol", "carol-pw").DB_DeletePlatUser(dave);
			fail("carol is no superadmin");
		} catch (WebApplicationException e) {
			// the core refuses it: no retry, the caller gets the failure
			assertEquals(403, e.getResponse().getStatus());
		}

		PlatoneSUAPIReqManager su = wire(new PlatoneSUAPIReqManager(), "su-admin", "su-secret");
		// The second delete of the same user getting 404 shows the first one reached the core and
		// took effect.
		su.DB_DeletePlatUser(carol);
		try {
			su.DB_DeletePlatUser(carol);
			fail("carol was deleted");
		} catch (WebApplicationException e) {
			assertEquals("the core no longer has her", 404, e.getResponse().getStatus());
		}
	}

	/**
	 * A SOAP call answered 404 (the stand-in serves no SOAP) is run once more; any other failure is not.
	 */
	@Test
	public void notFoundIsRetriedOnceOtherFailuresAreNot() throws Exception {
		PlatoneAPIReqManager api = wire(new PlatoneAPIReqManager(), null, null);

		IPublic notServed = soapPort(coreAddress + "/PubDocs");
		int before = core.requests().size();
		try {
			api.retryMethod(notServed::isReady);
			fail("no SOAP endpoint on the core");
		} catch (WebServiceException e) {
			// Two identical POSTs: the call and its one retry after the 404.
			assertEquals(Arrays.asList("POST /PubDocs", "POST /PubDocs"), core.requests().subList(before, core.requests().size()));
		}

		IPublic unauthorized = soapPort(coreAddress + "/PersistenceRest");
		before = core.requests().size();
		try {
			api.retryMethod(unauthorized::isReady);
			fail("no credentials sent");
		} catch (WebServiceException e) {
			// Exactly one request: the unauthorized answer is not retried.
			assertEquals(1, core.requests().size() - before);
		}
	}

	private static IPublic soapPort(String address) {
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(IPublic.class);
		factory.setAddress(address);
		return (IPublic) factory.create();
	}

	/**
	 * The component and the services on its path as SCR joins them: references bound, then activated. The login is
	 * that of pswd.properties unless user is given. WSUtils is not on the path of the persistence calls (they go
	 * through the IApiConnector) and is left unbound.
	 */
	private static <T extends PlatoneAPIReqManager> T wire(T component, String user, String password) throws Exception {
		ConfigReader config = activate(new ConfigReader());
		CredentialUtilsImpl credentials = new CredentialUtilsImpl();
		bind(credentials, "setConfig", config);
		if (user != null) {
			// Replaces the pswd.properties login; the tenant is always TENANT.
			credentials.setCredentials(user, password, TENANT);
		}
		UtilsImpl utils = activate(new UtilsImpl());

		RestApiConnector connector = new RestApiConnector();
		connector.setByteConverter(new ByteConverter());
		connector.setFrameParser(new JMSFrameParser());
		connector.setResourceHandler(new ResourceHandlerImpl());
		connector.setKeyStoreUtils(new KeyStoreUtilsImpl());
		connector.setCredentialUtils(credentials);
		connector.setConfig(config);
		// Activated only after all its setters ran, because the component below gets it ready for
		// use.
		activate(connector);

		component.setConfig(config);
		component.setUtils(utils);
		component.setCredentialUtils(credentials);
		component.setRestApiConnector(connector);
		component.setByteConverter(new ByteConverter());
		component.setFrameParser(new JMSFrameParser());
		component.setResourceHandler(new ResourceHandlerImpl());
		// Started last, with an empty property map, once every reference is set.
		component.start(Collections.emptyMap());
		return component;
	}
}
