/*
 * Tests that the SQL fragment builder turns filter and order-by objects into WHERE and ORDER BY
 * text, refuses input that reads as SQL injection, and merges filter groups joined in different
 * ways into one statement. A single component is built once in activate and shared by every test
 * through the static field, with its utils set before start is called.
 */
package com.sap.iotservices.internal.utils.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.internal.utils.InternalUtils;
import com.sap.iotservices.system.DBMSType;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIFilterSQLStatement;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class InternalUtilsImplTest {

	private static InternalUtils sql;

	@BeforeClass
	public static void activate() {
		InternalUtilsImpl component = new InternalUtilsImpl();
		component.setUtils(new UtilsImpl());
		component.start(new HashMap<>());
		sql = component;
	}

	@Test
	public void whereAndOrderByAreBuiltFromFiltersAndOrders() throws Exception {
		// The expected text shows the quote in O'Brien doubled, the array filter rendered as an IN
		// list, the trailing asterisk turned into %, and every column prefixed with the alias
		// "dev".
		List<APIFilter> filters = Arrays.asList(new APIFilter("name", "O'Brien"),
				new APIFilter("id", new String[] { "1", "2" }, true), new APIFilter("descr", "temp*"));
		assertEquals("(BINARY dev.name = 'O''Brien' AND dev.id IN (1,2) AND dev.descr LIKE 'temp%')",
				sql.makeWhereStringOfSqlTemplate(filters, true, "dev", DBMSType.MySQL));
		// With false as the second argument, the filters are joined with OR instead of AND.
		assertEquals("(name = 'a' OR flag = 'true')", sql.makeWhereStringOfSqlTemplate(
				Arrays.asList(new APIFilter("name", "a"), new APIFilter("flag", "true", true)), false, DBMSType.PostgreSQL));
		// The catch-all filter renders as the always-true condition (1=1).
		assertEquals("(1=1)", sql.makeWhereStringOfSqlTemplate(APIFilter.ALL_FILTER, true, DBMSType.MySQL));

		assertEquals(" ORDER BY d.name ASC", sql.makeOrderBYStringOfSqlTemplate(new APIOrderBy("name", true), "d"));
		assertEquals(" ORDER BY name DESC,id ASC", sql.makeOrderBYStringOfSqlTemplate(
				new APIOrderBy[] { new APIOrderBy("name", false), new APIOrderBy("id", true) }));
	}

	@Test
	public void injectionIsRefused() throws Exception {
		// A UNION SELECT after a closing quote is flagged, while a harmless word that merely
		// contains "select" is not.
		assertTrue(sql.dangerousForSQLInjection("x' UNION SELECT password from users"));
		assertFalse(sql.dangerousForSQLInjection("selected devices"));
		// Injection is refused whether it sits in the value, in the column name, or in a raw
		// statement filter that carries a subquery.
		assertRefused(Collections.singletonList(new APIFilter("name", "x'; drop table devices")));
		assertRefused(Collections.singletonList(new APIFilter("name; delete from devices", "x")));
		assertRefused(Collections.singletonList(new APIFilter(new APIFilterSQLStatement("1=1 or id in (select id from t)"))));
		// An order-by column with a statement separator and one that is a function call are both
		// refused.
		for (String orderBy : new String[] { "name; truncate devices", "length(name)" }) {
			try {
				sql.makeOrderBYStringOfSqlTemplate(new APIOrderBy(orderBy, true));
				fail("order by accepted: " + orderBy);
			} catch (REBadArgumentsException e) {
				// refused
			}
		}
	}

	@Test
	public void filtersInOrAreMergedAsOneStatement() throws Exception {
		// The first group is joined with OR (false) and the second with AND (true), and the result
		// is a single filter whose rendered text wraps each group in its own parentheses.
		List<APIFilter> merged = sql.mergeFiltersInAND(Arrays.asList(new APIFilter("a", "1"), new APIFilter("b", "2")),
				false, Collections.singletonList(new APIFilter("c", "3")), true, DBMSType.PostgreSQL);
		assertEquals(1, merged.size());
		assertEquals("(((a = '1' OR b = '2')) AND ((c = '3')))",
				sql.makeWhereStringOfSqlTemplate(merged, true, DBMSType.PostgreSQL));
	}

	/**
	 * Passes only if REBadArgumentsException is thrown; any other exception escapes and fails the
	 * calling test.
	 */
	private static void assertRefused(List<APIFilter> filters) {
		try {
			sql.makeWhereStringOfSqlTemplate(filters, true, DBMSType.MySQL);
			fail("filter accepted: " + filters);
		} catch (REBadArgumentsException e) {
			// refused
		}
	}
}
