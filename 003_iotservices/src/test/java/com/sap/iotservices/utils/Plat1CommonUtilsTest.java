/*
 * Tests code-to-constant lookups on two enums, tokenizing and trimming in Plat1CommonUtils, and
 * the paging and retry loop of getPagedInfo.
 */
package com.sap.iotservices.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.slf4j.LoggerFactory;

import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.networkinfo.Vendor;

public class Plat1CommonUtilsTest {

	@Test
	public void enumLookupByCodeWithDefault() {
		assertEquals(dataTypeCode.commandResponse, dataTypeCode.get(0x0CL));
		// A code with no matching constant is expected to give the fallback constant unknown.
		assertEquals(dataTypeCode.unknown, dataTypeCode.get(0x99L));
		assertEquals(Vendor.SIGFOX, Vendor.convert((int) Vendor.SIGFOX.getCode()));
	}

	@Test
	public void tokenizeAndTrim() {
		assertArrayEquals(new String[] {"IPersistence", "GetX"}, Plat1CommonUtils.tokenize("/IPersistence//GetX/", "/"));
		// The characters are the inside of a regex class, so [ and ] must be escaped. In "a, b, "
		// the set ", " trims the whole trailing run of commas and spaces.
		assertEquals("abc", Plat1CommonUtils.trimEnd(Plat1CommonUtils.trimStart("\"'abc'\"", "\"'"), "\"'"));
		assertEquals("1,2", Plat1CommonUtils.trimStart(Plat1CommonUtils.trimEnd("[1,2]", "\\]"), "\\["));
		assertEquals("a, b", Plat1CommonUtils.trimEnd("a, b, ", ", "));
	}

	@Test
	public void pagesAreFetchedUntilAShortPage() {
		List<Integer> offsets = new ArrayList<>();
		// With 250 items and pages of 100, calls come at offsets 0, 100 and 200. The third page
		// holds 50 items, fewer than 100, which ends the loop.
		List<Integer> all = Plat1CommonUtils.getPagedInfo(offset -> {
			offsets.add(offset);
			return range(offset, Math.min(offset + 100, 250));
		});
		assertEquals(range(0, 250), all);
		assertEquals(List.of(0, 100, 200), offsets);
	}

	@Test
	public void aFailingPageIsRetriedThenTheErrorIsThrown() {
		AtomicInteger calls = new AtomicInteger();
		// Page size 2, one retry. Call 1 returns [0, 1]. Call 2, at offset 2, throws and is
		// retried once. Call 3 returns [2], a short page, which ends paging.
		List<Integer> all = Plat1CommonUtils.getPagedInfo(2, offset -> {
			if (calls.incrementAndGet() == 2) {
				throw new IllegalStateException("core not ready");
			}
			return offset == 0 ? range(0, 2) : range(2, 3);
		}, 1, 1, LoggerFactory.getLogger(getClass()));
		assertEquals(range(0, 3), all);

		try {
			// Every call throws: the first try and both retries fail, so the third exception
			// reaches the caller unchanged.
			Plat1CommonUtils.getPagedInfo(2, offset -> {
				throw new IllegalStateException("core not ready");
			}, 2, 1, LoggerFactory.getLogger(getClass()));
			fail();
		} catch (IllegalStateException e) {
			assertEquals("core not ready", e.getMessage());
		}
	}

	private static List<Integer> range(int from, int to) {
		return IntStream.range(from, to).boxed().collect(Collectors.toList());
	}
}
