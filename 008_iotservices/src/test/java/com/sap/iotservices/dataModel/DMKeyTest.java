/*
 * Uses DMKey as a HashMap key and checks that a lookup matches only when all four values match. It
 * also checks that an empty and a null identifier are distinct keys, and that putting an equal key
 * replaces the value instead of adding an entry. The second test changes the identifier only
 * before insertion.
 */
package com.sap.iotservices.dataModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The data model finds capabilities and profiles through maps keyed by DMKey.
 */
public class DMKeyTest {

	@Test
	public void keysWithTheSameValuesFindTheSameEntry() {
		Map<DMKey, String> capabilities = new HashMap<>();
		capabilities.put(new DMKey((short) 3, 7, "cap1", 1), "capability 1");
		// Objects.equals treats "" and null as unequal, so together with "cap1" these are three
		// different keys and the map holds three entries.
		capabilities.put(new DMKey((short) 3, 7, "", 1), "profile 7");
		capabilities.put(new DMKey((short) 3, 7, null, 1), "profile 7, no identifier");

		assertEquals("capability 1", capabilities.get(new DMKey((short) 3, 7, "cap1", 1)));
		assertEquals("profile 7", capabilities.get(new DMKey((short) 3, 7, "", 1)));
		assertEquals("profile 7, no identifier", capabilities.get(new DMKey((short) 3, 7, null, 1)));
		// each of the four values takes part in the key
		assertNull(capabilities.get(new DMKey((short) 4, 7, "cap1", 1)));
		assertNull(capabilities.get(new DMKey((short) 3, 8, "cap1", 1)));
		assertNull(capabilities.get(new DMKey((short) 3, 7, "cap2", 1)));
		assertNull(capabilities.get(new DMKey((short) 3, 7, "cap1", 0)));

		capabilities.put(new DMKey((short) 3, 7, "cap1", 1), "capability 1 updated");
		// The put with an equal key replaces the old value, so the size stays 3.
		assertEquals(3, capabilities.size());
		assertEquals("capability 1 updated", capabilities.get(new DMKey((short) 3, 7, "cap1", 1)));
	}

	@Test
	public void identifierSetBeforeInsertionIsPartOfTheKey() {
		// The key starts with an empty identifier and gets "cap1" before it is hashed into the
		// map.
		DMKey key = new DMKey((short) 3, 7, "", 1);
		key.setIdentifier("cap1");
		Map<DMKey, String> capabilities = new HashMap<>();
		capabilities.put(key, "capability 1");

		assertTrue(capabilities.containsKey(new DMKey((short) 3, 7, "cap1", 1)));
		// Only the identifier held at insertion counts; the earlier empty identifier no longer
		// finds the entry.
		assertFalse(capabilities.containsKey(new DMKey((short) 3, 7, "", 1)));
	}
}
