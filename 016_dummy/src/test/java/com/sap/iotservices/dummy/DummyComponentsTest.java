/*
 * Boots an embedded Equinox framework whose system bundle provides the packages the compiled
 * classes import, starts SCR in it, and installs the compiled classes directory as a bundle. It
 * then checks that the persistence, entity API and edge services are registered, and that SCR
 * activates each one when it is first got. The framework is stopped in a finally block even when
 * an assertion fails.
 */
package com.sap.iotservices.dummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.osgiutils.impl.EmbeddedEquinox;
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.endpoints.IPersistence;

import java.io.File;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class DummyComponentsTest {

	/**
	 * The compiled classes directory serves twice: as the source of the imports the framework must
	 * provide, and as the location of the installed bundle.
	 */
	private static final File CLASSES = new File("target/classes").getAbsoluteFile();

	@Test
	public void dummiesAreComponentsThatScrActivates() throws Exception {
		Framework framework = EmbeddedEquinox.start(new File("target/equinox"), EmbeddedEquinox.importsOf(CLASSES));
		try {
			BundleContext context = framework.getBundleContext();
			// SCR must be running in the framework to handle the components of the bundle
			// installed next.
			EmbeddedEquinox.startScr(context);
			// The "reference:" prefix makes Equinox use the directory in place rather than copying
			// it.
			Bundle dummies = context.installBundle("reference:" + CLASSES.toURI());
			dummies.start();
			assertEquals(Bundle.ACTIVE, dummies.getState());

			IPersistence persistence = activated(context, IPersistence.class);
			assertTrue(persistence.isDummy());
			assertTrue(activated(context, IEntityAPI.class).isDummy());
			// The edge dummy answers false for the device id it is given here.
			assertFalse(activated(context, IEdge.class).isAlive(1));
		} finally {
			framework.stop();
			// The wait is bounded to 10000 ms so a stuck shutdown cannot hang the test.
			framework.waitForStop(10000);
		}
	}

	/**
	 * @return the service, which SCR creates and activates when it is first got
	 */
	private static <S> S activated(BundleContext context, Class<S> service) {
		// Null when no service of this type is registered.
		ServiceReference<S> ref = context.getServiceReference(service);
		assertNotNull(service + " not registered", ref);
		// Getting the service is what makes SCR create and activate the component; it yields null
		// when activation fails.
		S component = context.getService(ref);
		assertNotNull(service + " not activated", component);
		return component;
	}
}
