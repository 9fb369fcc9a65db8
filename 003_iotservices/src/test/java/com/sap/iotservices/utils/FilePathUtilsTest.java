/*
 * Tests how FilePathUtils reads VMArgName system properties as int, long, boolean and string
 * values. When a property is unset or cannot be parsed, the argument's default is used. A further
 * test checks that dot segments are removed from paths. Tests may set properties, and the @After
 * method clears them, so the results do not depend on run order.
 */
package com.sap.iotservices.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class FilePathUtilsTest {

	/**
	 * Clears every property the tests set, so a value left by one test cannot change the defaults
	 * another test expects.
	 */
	@After
	public void clear() {
		System.clearProperty(VMArgName.com_sap_iotservices_gatewayVisitMessagesConcurrentExecutors.getProperty());
		System.clearProperty(VMArgName.com_brivavio_plat1_takeTimeoutMs.getProperty());
		System.clearProperty(VMArgName.com_sap_iotservices_useDeviceAuth.getProperty());
		System.clearProperty(VMArgName.com_brivavio_plat1_faultExcNotMasked.getProperty());
	}

	@Test
	public void numbersFallBackToTheVMArgDefault() {
		VMArgName executors = VMArgName.com_sap_iotservices_gatewayVisitMessagesConcurrentExecutors;
		// Unset, so the argument's default of 20 comes back. The next lines show that the blanks
		// around " 7 " are trimmed, and that the non-number "seven" falls back to 20 again.
		assertEquals(20, FilePathUtils.parseIntSysProperty(executors));
		System.setProperty(executors.getProperty(), " 7 ");
		assertEquals(7, FilePathUtils.parseIntSysProperty(executors));
		System.setProperty(executors.getProperty(), "seven");
		assertEquals(20, FilePathUtils.parseIntSysProperty(executors));

		// Five billion is outside the int range, so only the long parser can return it.
		System.setProperty(VMArgName.com_brivavio_plat1_takeTimeoutMs.getProperty(), "5000000000");
		assertEquals(5000000000L, FilePathUtils.parseLongSysProperty(VMArgName.com_brivavio_plat1_takeTimeoutMs));
	}

	@Test
	public void booleansAndStrings() {
		// Unset, so the argument's default of true is returned; setting "false" then overrides it.
		assertTrue(FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_useDeviceAuth));
		System.setProperty(VMArgName.com_sap_iotservices_useDeviceAuth.getProperty(), "false");
		assertFalse(FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_useDeviceAuth));

		assertEquals("config/certificates/", FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_certificates_path));
		// An argument with no default gives null when unset.
		assertNull(FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_jms_brokerStorageFolder));
	}

	@Test
	public void readSysPropertyNeedsTheValueToMatch() {
		VMArgName arg = VMArgName.com_brivavio_plat1_faultExcNotMasked;
		// Only the exact value the argument expects counts as true: unset and "yes" both read
		// false, and "true" reads true.
		assertFalse("unset is not the value to match", FilePathUtils.readSysProperty(arg));
		System.setProperty(arg.getProperty(), "yes");
		assertFalse(FilePathUtils.readSysProperty(arg));
		System.setProperty(arg.getProperty(), "true");
		assertTrue(FilePathUtils.readSysProperty(arg));
	}

	@Test
	public void sanitizePathRemovesDotSegments() {
		// a/b/.././c.txt collapses to a/c.txt: the ".." segment drops b, and the "." segment is
		// removed.
		String path = "a" + File.separator + "b" + File.separator + ".." + File.separator + "." + File.separator + "c.txt";
		assertEquals("a" + File.separator + "c.txt", FilePathUtils.sanitizePath(path));
	}
}
