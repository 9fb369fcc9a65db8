/*
 * Runs the OSGi utilities against a real embedded Equinox framework that each test starts under
 * target/equinox and stops again. setUp installs a bundle named test.sensor from bytes and wraps a
 * UtilsImpl in the utilities. The first test finds the bundle by name, starts and stops it, and
 * reads its state back through listBundles; it then checks the highest start level. The second
 * test checks empty lookups and that a null context or null bundle is refused with a
 * BundleException.
 */
package com.sap.iotservices.osgiutils.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.osgiutils.IOSGIUtils;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.startlevel.BundleStartLevel;

public class OSGIUtilsTest {

	private Framework framework;
	private BundleContext context;
	private Bundle bundle;
	private IOSGIUtils osgi;

	@Before
	public void setUp() throws Exception {
		framework = EmbeddedEquinox.start(new File("target/equinox"));
		context = framework.getBundleContext();
		bundle = context.installBundle("test.sensor", new ByteArrayInputStream(EmbeddedEquinox.bundleJar("test.sensor")));
		osgi = ActivatedOSGIUtils.with(new UtilsImpl());
	}

	@After
	public void tearDown() throws Exception {
		framework.stop();
		// Waits up to ten seconds for the framework to stop, so the next test starts its own
		// framework in the same folder only after this one is down.
		framework.waitForStop(10000);
	}

	@Test
	public void listsStopsAndStartsABundle() throws Exception {
		// The lookup ignores case: the bundle was installed as test.sensor and is found as
		// TEST.Sensor.
		assertSame(bundle, osgi.getBundle(context.getBundles(), "TEST.Sensor"));

		osgi.startBundle(bundle, context);
		// listBundles labels each bundle as name_version, so the 1.0.0 bundle is found under
		// test.sensor_1.0.0.
		assertEquals(Bundle.ACTIVE, stateInList("test.sensor_1.0.0"));

		osgi.stopBundle(bundle, context);
		assertEquals(Bundle.RESOLVED, stateInList("test.sensor_1.0.0"));

		bundle.adapt(BundleStartLevel.class).setStartLevel(3);
		// getMaxStartLevel gives the highest start level among the bundles passed in; after this
		// bundle is set to 3 the result is 3.
		assertEquals(3, osgi.getMaxStartLevel(context.getBundles()));
	}

	@Test
	public void missingBundleOrContextIsRefused() throws Exception {
		assertNull(osgi.getBundle(context.getBundles(), "no.such.bundle"));
		// With no bundles the maximum is 0.
		assertEquals(0, osgi.getMaxStartLevel(new Bundle[0]));
		try {
			osgi.startBundle(bundle, null);
			fail("started without a context");
		} catch (BundleException e) {
			// A refused start leaves the bundle only installed, not resolved.
			assertEquals(Bundle.INSTALLED, bundle.getState());
		}
		try {
			osgi.stopBundle(null, context);
			fail("stopped a null bundle");
		} catch (BundleException e) {
			// refused
		}
	}

	/**
	 * Returns the state of the listed entry with this label. Its ID must be above 0, which rules
	 * out the system bundle's ID of 0; a label that is not listed fails the test.
	 */
	private int stateInList(String label) {
		for (Plat1BundleInfo info : osgi.listBundles(context)) {
			if (info.getBundleName().equals(label)) {
				assertTrue(info.getBundleID() > 0);
				return info.getState();
			}
		}
		throw new AssertionError(label + " not listed");
	}
}
