/*
 * Fills a descending array from unsorted input and checks its order, lookups and removal: index 0
 * holds the largest value, and removing a value shifts the later ones up.
 */
package com.sap.iotservices.utils.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.utils.containers.LightIntSortedArray.SortedArraySortOrder;

import org.junit.Test;

/**
 * A descending array finds and removes its stored values as an ascending one does.
 */
public class LightIntSortedArrayTest {

	@Test
	public void descendingArrayFindsAndRemovesItsValues() {
		LightIntSortedArray a = new LightIntSortedArray(SortedArraySortOrder.DESCENDING);
		// The input is unsorted; kept descending it reads 9, 7, 5, 3, 1.
		a.addValues(new int[] { 3, 9, 1, 7, 5 });
		assertEquals(9, a.getValueAtIndex(0));
		assertTrue(a.containsValue(9));
		assertTrue(a.containsValue(3));
		assertFalse(a.containsValue(4));

		a.removeValue(7);
		assertEquals(4, a.count());
		assertFalse(a.containsValue(7));
		// With 7 gone the order is 9, 5, 3, 1, so index 1 now holds 5.
		assertEquals(5, a.getValueAtIndex(1));
	}
}
