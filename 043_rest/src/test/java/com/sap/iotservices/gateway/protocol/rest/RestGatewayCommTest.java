package com.sap.iotservices.gateway.protocol.rest;

import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The REST base as a REST vendor's media uses it (technology rest, vendor test, API media): the
 * media is the vendor's GatewayComm the core loads by name; it calls the vendor's API (a JAX-RS
 * server on 127.0.0.1 that keeps the Authorization headers it gets) and publishes and closes the
 * vendor's callback server through the core's web service utilities.
 */
public class RestGatewayCommTest {

	/** The vendor's API, as the vendor client sees it. */
	@Path("/api")
	public interface VendorApi {
		/**
		 * The path and media type match VendorApiServer, so the client proxy built from this
		 * interface reaches its getDevices.
		 */
		@GET
		@Path("devices")
		@Produces(MediaType.TEXT_PLAIN)
		String getDevices();
	}

	/** The vendor's API server: lists one device and keeps the Authorization header of each call. */
	@Path("/api")
	public static class VendorApiServer {
		/**
		 * Calls are served on the server's threads while the test reads the list, hence a
		 * thread-safe list.
		 */
		final List<String> authorizations = new CopyOnWriteArrayList<>();

		@GET
		@Path("devices")
		@Produces(MediaType.TEXT_PLAIN)
		public String getDevices(@HeaderParam("Authorization") String authorization) {
			// String.valueOf records a missing header as the text "null", which the unsecured call
			// is checked against.
			authorizations.add(String.valueOf(authorization));
			return "dev1";
		}
	}

	/** The callback server the vendor's cloud calls. */
	@Path("/")
	public static class Callback {
		@GET
		@Produces(MediaType.TEXT_PLAIN)
		public String ping() {
			return "pong";
		}
	}

	private static GatewayFixture gateway;
	/**
	 * One shared instance, so the test reads the headers the running server kept.
	 */
	private static VendorApiServer vendor = new VendorApiServer();
	private static Server vendorServer;
	private static String vendorAddress;

	@BeforeClass
	public static void setUp() throws Exception {
		// the core with its web service utilities
		gateway = new GatewayFixture("rest", "test");
		gateway.wire();

		vendorAddress = "http://127.0.0.1:" + freePort();
		JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
		factory.setServiceBean(vendor);
		factory.setAddress(vendorAddress);
		vendorServer = factory.create();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		// The vendor server is destroyed before the gateway stops.
		vendorServer.destroy();
		gateway.stop();
	}

	@Test
	public void callsVendorApiWithBasicAuthAndPublishesThenClosesItsCallbackServer() throws Exception {
		RestGatewayComm comm = (RestGatewayComm) GatewayMediaComm.get();

		// The true enables security, so the credentials are sent as Basic auth: Base64 of user,
		// colon and password in UTF-8.
		VendorApi api = comm.loadRestEndPoint("vendorUser", "vendorSecret", vendorAddress, VendorApi.class, true, 5000, 5000, false,
				Collections.emptyList(), null, null);
		assertEquals("dev1", api.getDevices());
		assertEquals("Basic " + Base64.getEncoder().encodeToString("vendorUser:vendorSecret".getBytes(StandardCharsets.UTF_8)),
				vendor.authorizations.get(0));
		// without security no credentials are sent
		comm.loadRestEndPoint("vendorUser", "vendorSecret", vendorAddress, VendorApi.class, false, 5000, 5000, false,
				Collections.emptyList(), null, null).getDevices();
		// The second call made without security is the second entry.
		assertEquals("null", vendor.authorizations.get(1));

		int port = freePort();
		// Published under the path callback on the given host and port; its address is then
		// checked directly.
		Server callback = comm.publishRestServer(new Callback(), "127.0.0.1", port, "callback", false, false);
		assertTrue(callback.isStarted());
		assertEquals("pong", get("http://127.0.0.1:" + port + "/callback"));
		comm.closeRestServer(callback);
		// Once closed, the port refuses the connection, which surfaces as an IOException.
		try {
			get("http://127.0.0.1:" + port + "/callback");
			fail("callback server still answers");
		} catch (IOException e) {
			// closed
		}
	}

	/**
	 * Reads the whole body as UTF-8; an error status makes getInputStream throw IOException.
	 */
	private static String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8.name());
		}
	}
}
