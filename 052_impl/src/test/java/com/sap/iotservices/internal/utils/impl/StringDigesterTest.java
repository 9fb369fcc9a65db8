/*
 * Starts StringDigester the way its container would, with a utilities service set and empty
 * properties, and checks that digests are salted. Two digests of one string differ, yet both match
 * it, while a string that differs only in case and text that is not a digest do not match.
 */
package com.sap.iotservices.internal.utils.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.internal.utils.IStringDigester;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.util.HashMap;

import org.junit.Test;

public class StringDigesterTest {

	@Test
	public void saltedSha512DigestMatchesOnlyItsString() {
		StringDigester component = new StringDigester();
		component.setUtils(new UtilsImpl());
		component.start(new HashMap<>());
		IStringDigester digester = component;

		String digest = digester.digest("s3cret");
		String again = digester.digest("s3cret");
		assertNotEquals(digest, again);
		assertTrue(digester.matches("s3cret", digest));
		assertTrue(digester.matches("s3cret", again));
		assertFalse(digester.matches("S3cret", digest));
		assertFalse(digester.matches("s3cret", "not a digest"));
	}
}
