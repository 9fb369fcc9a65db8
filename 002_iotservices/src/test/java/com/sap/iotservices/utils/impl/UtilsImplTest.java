package com.sap.iotservices.utils.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.systeminfo.Plat1Component;
import com.sap.iotservices.utils.IPlat1Bundle;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class UtilsImplTest {

	private UtilsImpl utils;

	@Before
	public void activate() {
		utils = new UtilsImpl();
		utils.start(Collections.emptyMap());
	}

	@Test
	public void checkStartServiceRunsInitServiceAndPassesItsFailure() throws Exception {
		List<String> calls = new ArrayList<>();
		utils.checkStartService(() -> calls.add("initService"));
		assertEquals(Collections.singletonList("initService"), calls);

		IPlat1Service failing = () -> {
			throw new StartException("init failed");
		};
		try {
			utils.checkStartService(failing);
			fail("a failed initService must fail the start");
		} catch (StartException e) {
			assertEquals("init failed", e.getMessage());
		}
	}

	/**
	 * The start steps of AcsiServer.main (029) and KeepAliveStarter.initBundle (055) that check
	 * the licence, in their order and with their messages.
	 */
	@Test
	public void licenceChecksRefuseTheGatewayStart() {
		// the licence VM argument is no licence
		System.setProperty(VMArgName.com_brivavio_plat1_license.getProperty(), "true");
		try {
			assertEquals("Component cannot be used with this licence.", acsiServerStart(utils));
			for (Plat1Component component : Plat1Component.values()) {
				assertTrue(utils.componentIsNotAvailable(component));
			}
			assertTrue(utils.timeIsExpired());

			IPlat1Bundle keepAliveStarter = () -> {
				if (utils.timeIsExpired()) {
					throw new StartException("Current licence is expired.");
				}
				fail("the bundle must not start");
			};
			utils.checkStartBundle(keepAliveStarter);
			fail("the bundle must not start");
		} catch (StartException e) {
			assertEquals("Current licence is expired.", e.getMessage());
		} finally {
			System.clearProperty(VMArgName.com_brivavio_plat1_license.getProperty());
		}
	}

	private static String acsiServerStart(IUtils utils) {
		try {
			if (utils.componentIsNotAvailable(Plat1Component.Gateway)) {
				throw new StartException("Component cannot be used with this licence.");
			}
			if (utils.timeIsExpired()) {
				throw new StartException("Current licence is expired.");
			}
			return null;
		} catch (StartException e) {
			return e.getMessage();
		}
	}

	@Test
	public void parseAndTranslateAreInverse() {
		assertEquals((short) -2, utils.parse(WSNdataType.INT16, utils.translate(WSNdataType.INT16, "-2"), Short.class));
		assertEquals(-8388608, utils.parse(WSNdataType.INT24, new byte[] { (byte) 0x80, 0, 0 }, Integer.class));
		// unsigned types are written in twice their size; the value is in the second half
		byte[] uint16 = utils.translate(WSNdataType.UINT16, "65535");
		assertArrayEquals(new byte[] { 0, 0, (byte) 0xFF, (byte) 0xFF }, uint16);
		assertEquals(65535, utils.parse(WSNdataType.UINT16, new byte[] { (byte) 0xFF, (byte) 0xFF }, Integer.class));
		assertEquals(1.5d, utils.parse(WSNdataType.Single_prec, utils.translate(WSNdataType.Single_prec, "1.5"), Double.class));
		assertEquals(4294967295L, utils.parse(WSNdataType.UINT32, new byte[] { -1, -1, -1, -1 }, Number.class));
		assertEquals("hé", utils.parse(WSNdataType.UNICODEStr, utils.translate(WSNdataType.UNICODEStr, "hé"), String.class));
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xFF }, utils.translate(WSNdataType.ByteBlob, "0aff"));
	}

	@Test
	public void bitmapIsWrittenMostSignificantByteFirst() {
		byte[] bitmap = utils.translate(WSNdataType.Bitmap16, "101");
		assertArrayEquals(new byte[] { 0, 5 }, bitmap);
		assertEquals(utils.getValue(WSNdataType.Bitmap16, "101"), utils.parse(WSNdataType.Bitmap16, bitmap, null));
	}

	@Test
	public void stringEncodingChecks() {
		byte[] latin = { 'a', (byte) 0xE9 };
		assertFalse(utils.isRightEncodedStringForDataType(utils.fromByteArrayToStringWithEncoding(latin, WSNdataType.ASCIIStr), WSNdataType.ASCIIStr));
		assertFalse(utils.isRightEncodedStringForDataType(utils.fromByteArrayToStringWithEncoding(latin, WSNdataType.UNICODEStr), WSNdataType.UNICODEStr));
		assertTrue(utils.isRightEncodedStringForDataType("abc", WSNdataType.ASCIIStr));
		assertEquals("ab", utils.cleanStringFromControlChars("a\u0000b\n"));
	}

	@Test
	public void hostChecks() {
		assertTrue(utils.validateIPv4Address("127.0.0.1"));
		assertFalse(utils.validateIPv4Address("256.1.1.1"));
		assertFalse(utils.validateIPv4Address("1.2.3"));
	}

	@Test
	public void brokerAddressAndPaths() {
		assertEquals("tcp://127.0.0.1:61616",
				utils.getBrokerAddr("failover:(tcp://127.0.0.1:61616?wireFormat.maxInactivityDuration=0,tcp://127.0.0.1:61617)?randomize=false"));
		assertEquals("tcp://127.0.0.1:61616", utils.getBrokerAddr("tcp://127.0.0.1:61616"));
		String sep = java.io.File.separator;
		assertEquals("a" + sep + "b" + sep + "c", utils.pathBuilder("a" + sep, sep + "b", null, "c"));
	}
}
