/*
 * Rebuilds a config from the text its toString writes and checks that the copy matches. Also
 * checks that a document declaring an external entity makes the static builder return null rather
 * than a config.
 */
package com.sap.iotservices.db.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The aggregated view configurations travel as XML; reading them goes through the parser that
 * refuses DTDs and external entities.
 */
public class DbAggregatedViewConfigTest {

	@Test
	public void xmlFormGivesBackTheConfig() {
		DbAggregatedViewConfig c = new DbAggregatedViewConfig(4, 12, (short) 3, "cap1", "tube", "{\"dev\":[0.5]}");
		// The copy is compared through its own toString, so every field the text form carries must
		// come back, not only the two checked after it.
		DbAggregatedViewConfig back = DbAggregatedViewConfig.buildAggregatedViewConfigByString(c.toString());
		assertEquals(c.toString(), back.toString());
		assertEquals("cap1", back.getCfgAddr());
		assertEquals(12, back.getProfileId());
	}

	@Test
	public void xmlWithExternalEntityIsRefused() {
		String xml = "<?xml version=\"1.0\"?><!DOCTYPE r [<!ENTITY x SYSTEM \"file:///etc/hostname\">]>"
				+ "<ns2:DbAggregatedViewConfig xmlns:ns2=\"http://com.sap.iotservices.db.classes/\"><cfgAddr>&x;</cfgAddr>"
				+ "</ns2:DbAggregatedViewConfig>";
		// The builder signals refusal by returning null rather than throwing, so callers must
		// check the result.
		assertNull(DbAggregatedViewConfig.buildAggregatedViewConfigByString(xml));
	}
}
