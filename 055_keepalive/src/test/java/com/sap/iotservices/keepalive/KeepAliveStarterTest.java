/*
 * Starts KeepAliveStarter through IUtils.checkStartBundle with a real UtilsImpl and an activated
 * KeepAliveFactoryImpl. It expects the licence check to refuse the start with a StartException, so
 * no keep-alive checker thread appears.
 */
package com.sap.iotservices.keepalive;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.invoke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.keepaliveservice.impl.KeepAliveFactoryImpl;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.impl.UtilsImpl;

import org.junit.Test;

/**
 * KeepAliveStarter started as its activator does, through the program's IUtils.checkStartBundle.
 */
public class KeepAliveStarterTest {

	@Test
	public void noKeepAliveWithoutAValidLicence() throws Exception {
		IUtils utils = new UtilsImpl();
		KeepAliveFactoryImpl keepAlive = new KeepAliveFactoryImpl();
		// activate is package-private in another package, so it is called reflectively, as SCR
		// would.
		invoke(keepAlive, "activate");

		KeepAliveStarter starter = new KeepAliveStarter();
		starter.setUtils(utils);
		starter.setKeepAlive(keepAlive);
		try {
			utils.checkStartBundle(starter);
			fail("started without a licence");
		} catch (StartException e) {
			assertEquals("Current licence is expired.", e.getMessage());
		}
		// "KeepAlive" is the name startKeepAlive gives its checker thread, so no live thread of
		// that name means the keep-alive never started.
		assertFalse("keep-alive not started", Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getName().equals("KeepAlive")));
	}
}
