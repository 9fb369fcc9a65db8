/*
 * Checks that a NodeIdentifier comes back unchanged from Java serialization and from a Jackson
 * read of its toString output, with MAC, network address and TSAP parts left undefined staying
 * undefined. It also checks that address objects compare by their text. Two identifiers that are
 * equal under equals must also share a hash code, even when only one of them has a network
 * address.
 */
package com.sap.iotservices.network.addressing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * A node address travels in its externalized form (cache, IPC) and in its JSON form (REST); both
 * must give back the same address, parts left undefined included.
 */
public class NodeIdentifierTest {

	@Test
	public void externalizedFormGivesBackTheAddress() throws Exception {
		// A fully filled identifier with MAC, network address, TSAP and network id 42. The second
		// one has no MAC, which the null check after the loop confirms.
		NodeIdentifier full = new NodeIdentifier(new MacAddress("00:11:22:33:44:55"), new NwkAddress("10.0.0.7"), new Tsap("3"), 42);
		NodeIdentifier noMac = new NodeIdentifier(new NwkAddress("10.0.0.8"), 5);

		for (NodeIdentifier n : new NodeIdentifier[] { full, noMac }) {
			// Equality alone could hide a lost flag, so the network id and the MAC and TSAP
			// defined flags are also compared one by one.
			NodeIdentifier back = roundTrip(n);
			assertEquals(n, back);
			assertEquals(n.getNetworkId(), back.getNetworkId());
			assertEquals(n.isMacDefined(), back.isMacDefined());
			assertEquals(n.isTsapDefined(), back.isTsapDefined());
		}
		assertNull(noMac.getMACaddress());
	}

	@Test
	public void externalizedFormKeepsPartsAfterAnAddressWithoutText() throws Exception {
		// A MAC whose text is null and no network address, placed before the TSAP "3" and network
		// id 42. Those later parts must still read back intact.
		NodeIdentifier n = new NodeIdentifier(new MacAddress((String) null), null, new Tsap("3"), 42);
		NodeIdentifier back = roundTrip(n);
		assertEquals("3", back.getTSAP().getAddr());
		assertEquals(42, back.getNetworkId());
	}

	/**
	 * Writes the identifier into memory with ObjectOutputStream and reads it back, so the class's
	 * own write and read logic is what gets exercised.
	 */
	private static NodeIdentifier roundTrip(NodeIdentifier n) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
			out.writeObject(n);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()))) {
			return (NodeIdentifier) in.readObject();
		}
	}

	@Test
	public void jsonFormGivesBackTheAddress() throws Exception {
		NodeIdentifier n = new NodeIdentifier(new MacAddress("AA-BB"), null, new Tsap("7"), 3);
		// The JSON comes from toString, so this relies on toString giving JSON that Jackson can
		// map back onto NodeIdentifier.
		NodeIdentifier back = new ObjectMapper().readValue(n.toString(), NodeIdentifier.class);
		assertEquals("AA-BB", back.getMACaddress().getAddr());
		assertEquals("7", back.getTSAP().toString());
		assertFalse(back.isNsapDefined());
		assertEquals(3, back.getNetworkId());
	}

	@Test
	public void addressesCompareByTheirText() {
		assertTrue(new MacAddress("x1").equals(new MacAddress(new MacAddress("x1"))));
		assertFalse(new MacAddress("x1").equals(new MacAddress("x2")));
		assertFalse(new MacAddress("x1").equals("x1"));
		// Identifiers that share network id 1 but have different MACs are not equal.
		assertFalse(new NodeIdentifier(new MacAddress("x1"), null, 1).equals(new NodeIdentifier(new MacAddress("x2"), null, 1)));
	}

	@Test
	public void equalIdentifiersHashAlike() {
		NodeIdentifier withNwk = new NodeIdentifier(new MacAddress("x1"), new NwkAddress("10.0.0.7"), 1);
		NodeIdentifier macOnly = new NodeIdentifier(new MacAddress("x1"), null, 1);
		// These are equal even though only one has a network address, so the network address is
		// left out of equality here. The hash code has to follow the same rule.
		assertEquals(withNwk, macOnly);
		assertEquals(withNwk.hashCode(), macOnly.hashCode());
	}
}
