/*
 * Checks that ClientAuthorizationService, given UtilsImpl and the fixed GatewayTopology and then
 * started, authorizes connect, data ingest and command delivery for a certificate only when the
 * device in its common name matches the client id or topic device, and its instance, tenant and
 * gateway agree with the run and the topology. Each assertion builds fresh credentials through
 * certificate(), and each test builds its service through service(). The router test sets the
 * on-boarding property before building the service it checks, and clearOnBoarding removes the
 * property after every test so the next test sees the default again.
 */
package com.sap.iotservices.common.authorization.clientid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.common.authorization.topology.GatewayTopology;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.utils.impl.UtilsImpl;

import org.junit.After;
import org.junit.Test;

/**
 * Devices authenticated by their client certificate (instance i-1, the -Dcom.sap.iotservices.instanceId of the
 * tests), checked against the topology of GatewayTopology; the credentials are those 005's MQTT filter (certificate
 * DN, client id, topic device) and REST handler (certificate CN, path device) hand over.
 */
public class ClientAuthorizationServiceTest {

	/**
	 * The property key is taken from VMArgName, so the tests set and clear the same key the
	 * service reads.
	 */
	private static final String AUTO_ON_BOARDING = VMArgName.com_sap_iotservices_gateway_enableAutoOnBoarding.getProperty();

	@After
	public void clearOnBoarding() {
		// Without this, a "false" set by one test would leak into tests that expect on-boarding
		// on, which is the default.
		System.clearProperty(AUTO_ON_BOARDING);
	}

	/** The component as SCR makes it: references bound, then activated. */
	private static ClientAuthorizationService service() {
		// References are set before start(null), the same order as binding then activation; null
		// is passed where component properties would go.
		ClientAuthorizationService service = new ClientAuthorizationService();
		service.setUtils(new UtilsImpl());
		service.setTopologyAuthorizer(new GatewayTopology());
		service.start(null);
		return service;
	}

	/**
	 * The DN is "CN=<common name>,OU=IoT Services,C=DE". The common name holds pipe-separated
	 * key:value pairs, for example deviceId:dev-1|tenantId:t-1|instanceId:i-1.
	 */
	private static AuthCredentials certificate(String commonName, AuthElement element, String value) {
		AuthCredentials credentials = new AuthCredentials();
		credentials.addAuthElement(AuthElement.CLIENT_DISTINGUISHED_NAME, "CN=" + commonName + ",OU=IoT Services,C=DE");
		credentials.addAuthElement(element, value);
		return credentials;
	}

	@Test
	public void connectIngestAndCommandsAreAuthorizedAgainstTheTopology() {
		ClientAuthorizationService service = service();
		// Instance i-1 is the instance id the test JVM runs with; tenant t-1 is the tenant of
		// every topology device.
		String dev1 = "deviceId:dev-1|tenantId:t-1|instanceId:i-1";

		assertTrue(service.authorizeConnect(certificate(dev1, AuthElement.CLIENT_ID, "dev-1")));
		// The certificate names dev-1, which is not a router, so a client id for dev-2 is refused.
		assertFalse("client id of another device", service.authorizeConnect(certificate(dev1, AuthElement.CLIENT_ID, "dev-2")));
		// Same device and tenant, but instance i-2 does not match this run's instance.
		assertFalse("other instance", service.authorizeConnect(
				certificate("deviceId:dev-1|tenantId:t-1|instanceId:i-2", AuthElement.CLIENT_ID, "dev-1")));

		assertTrue(service.authorizeDataIngest(certificate(dev1, AuthElement.DATA_INGEST_TOPIC, "dev-1")));
		assertFalse("measures of another device", service.authorizeDataIngest(certificate(dev1, AuthElement.DATA_INGEST_TOPIC, "dev-2")));

		// REST credentials carry only the common name and no DN, and the service still resolves
		// the device from it.
		AuthCredentials rest = new AuthCredentials();
		rest.addAuthElement(AuthElement.CLIENT_COMMON_NAME, dev1);
		rest.addAuthElement(AuthElement.COMMAND_TOPIC, "dev-1");
		assertTrue(service.authorizeCommandDelivery(rest));
		assertFalse("commands of another device", service.authorizeCommandDelivery(certificate(dev1, AuthElement.COMMAND_TOPIC, "dev-2")));
	}

	@Test
	public void routerActsForTheDevicesOfTheTopologyUnlessOnBoardingIsOn() {
		String router = "deviceId:rt-1|tenantId:t-1|instanceId:i-1";
		// rt-1 is a ROUTER in GatewayTopology, so its certificate may connect under a client id
		// that names no device.
		assertTrue("a router connects with any client id", service().authorizeConnect(certificate(router, AuthElement.CLIENT_ID, "any")));
		// With the property unset, the router may send measures for new-dev even though new-dev is
		// not in the topology.
		assertTrue("on-boarding on: any device", service().authorizeDataIngest(certificate(router, AuthElement.DATA_INGEST_TOPIC, "new-dev")));

		// With on-boarding off, the router is limited to existing devices: dev-2 is accepted and
		// new-dev is refused.
		System.setProperty(AUTO_ON_BOARDING, "false");
		ClientAuthorizationService service = service();
		assertTrue(service.authorizeDataIngest(certificate(router, AuthElement.DATA_INGEST_TOPIC, "dev-2")));
		assertFalse("not in the topology", service.authorizeDataIngest(certificate(router, AuthElement.DATA_INGEST_TOPIC, "new-dev")));
	}

	@Test
	public void gatewayAndTenantOfTheCertificateMustBeThoseOfTheTopology() {
		ClientAuthorizationService service = service();
		// gw-1 matches GatewayTopology.getGatewayId(); gw-2 does not, and tenant t-2 differs from
		// the topology's t-1.
		assertTrue(service.authorizeDataIngest(
				certificate("deviceId:dev-1|gatewayId:gw-1|tenantId:t-1|instanceId:i-1", AuthElement.DATA_INGEST_TOPIC, "dev-1")));
		assertFalse(service.authorizeDataIngest(
				certificate("deviceId:dev-1|gatewayId:gw-2|tenantId:t-1|instanceId:i-1", AuthElement.DATA_INGEST_TOPIC, "dev-1")));
		assertFalse(service.authorizeDataIngest(
				certificate("deviceId:dev-1|tenantId:t-2|instanceId:i-1", AuthElement.DATA_INGEST_TOPIC, "dev-1")));
	}
}
