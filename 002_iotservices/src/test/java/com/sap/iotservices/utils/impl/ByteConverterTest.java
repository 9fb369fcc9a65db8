/*
 * Unit tests for ByteConverter, each on a fresh converter started in the setup. They cover
 * integers and floating-point values in both byte orders, reading at an offset, single bits and
 * nibbles chosen by masks, and hex and ASCII text.
 */
package com.sap.iotservices.utils.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class ByteConverterTest {

	private ByteConverter converter;

	@Before
	public void activate() {
		converter = new ByteConverter();
		// The component name is passed as the only property, as an OSGi component activation would
		// receive it.
		converter.start(Collections.singletonMap("component.name", ByteConverter.class.getName()));
	}

	@Test
	public void numbersBothWaysInBothByteOrders() {
		// true gives big-endian order, most significant byte first: 0x01020304 becomes {1, 2, 3,
		// 4}, while false gives {4, 3, 2, 1}.
		byte[] big = converter.uIntToByteArray(0x01020304, true);
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, big);
		assertEquals(0x01020304, converter.byteArrayToUInt(big, 0, true));
		byte[] little = converter.uIntToByteArray(0x01020304, false);
		assertArrayEquals(new byte[] { 4, 3, 2, 1 }, little);
		assertEquals(0x01020304, converter.byteArrayToUInt(little, 0, false));

		// "int" conversions are 16 bits wide, "long" ones 32 bits, unsigned long 64 bits
		assertEquals(0x1234, converter.byteArrayToInt(converter.intToByteArray(0x1234), 0));
		// -2 keeps its low 32 bits and is read back unsigned, giving 0xFFFFFFFE, which is
		// 4294967294.
		assertEquals(0xFFFFFFFEL, converter.byteArrayToLong(converter.longToByteArray(-2L), 0));
		// The unsigned 64-bit conversion keeps all bits, so -2 returns unchanged in little-endian
		// order.
		assertEquals(-2L, converter.byteArrayToULong(converter.uLongToByteArray(-2L, false), 0, false));
		// -300 fits in 16 bits and is read back as a signed short.
		assertEquals((short) -300, converter.byteArrayToShort(converter.uShortToByte((short) -300, true), 0, true));
		// A delta of 0 demands an exact result, which holds because the float bits are copied
		// unchanged.
		assertEquals(-1.5f, converter.byteArrayToFloat(converter.floatToByteArray(-1.5f, false), 0, false), 0f);
		assertEquals(Math.PI, converter.byteArrayToDouble(converter.doubleToByteArray(Math.PI), 0), 0d);
	}

	@Test
	public void doubleIsReadAtItsOffset() {
		byte[] frame = new byte[12];
		// The double is written into bytes 2 to 9 of a 12-byte frame and read back from offset 2.
		System.arraycopy(converter.doubleToByteArray(Math.PI), 0, frame, 2, 8);
		assertEquals(Math.PI, converter.byteArrayToDouble(frame, 2), 0d);
	}

	@Test
	public void bitsAndNibbles() {
		// Sets the bit chosen by mask 0x20 in 0; the next lines read it as true, then clear it and
		// read false.
		byte b = converter.boolToBit((byte) 0, true, (byte) 0x20);
		assertTrue(converter.bitToBool(b, (byte) 0x20));
		assertFalse(converter.bitToBool(converter.boolToBit(b, false, (byte) 0x20), (byte) 0x20));

		// The inner call writes 0xA into the high nibble (mask 0xF0) of 0, giving 0xA0; the outer
		// call writes 5 into the low nibble, giving 0xA5.
		byte nibbles = converter.intToHalfByte(converter.intToHalfByte((byte) 0, 0xA, (byte) 0xF0), 5, (byte) 0x0F);
		assertEquals((byte) 0xA5, nibbles);
		// halfByteToInt moves the masked nibble down, so 0xA5 gives 0xA for mask 0xF0 and 5 for
		// mask 0x0F.
		assertEquals(0xA, converter.halfByteToInt(nibbles, (byte) 0xF0));
		assertEquals(5, converter.halfByteToInt(nibbles, (byte) 0x0F));

		// bits 5..7 of the source (bit 0 = most significant) replace those of the destination
		assertEquals((byte) 0xF5, converter.setBitsInByte((byte) 0xF2, 0, (byte) 0x05, 5, false));
		// bit 0 = least significant: the source moves up one bit
		assertEquals((byte) 0x0A, converter.setBitsInByte((byte) 0, 1, (byte) 0x05, 0, true));
	}

	@Test(expected = IllegalArgumentException.class)
	public void maskWithTwoBitsIsRefused() {
		// Mask 0x03 has two bits set, and bitToBool accepts only a single-bit mask.
		converter.bitToBool((byte) 0xFF, (byte) 0x03);
	}

	@Test
	public void textBothWays() {
		// Colon-separated hex is padded at the front with zero bytes to the requested 5 bytes: {0,
		// 0, 2, 3, 10}.
		byte[] bytes = converter.stringToByteArray("02:03:0a", 5);
		assertArrayEquals(new byte[] { 0, 0, 2, 3, 10 }, bytes);
		// Every byte is written as two lower-case hex digits joined by colons, so the padding
		// appears as "00:00".
		assertEquals("00:00:02:03:0a", converter.byteArrayToString(bytes));
		// With a null separator and size 0, each pair of hex digits gives one byte, and the result
		// is as long as the text gives.
		assertArrayEquals(new byte[] { (byte) 0xAA, (byte) 0xBB }, converter.stringToByteArray("AABB", null, 0));
		// The carriage return is lost in the ASCII round trip, while the line feed is kept.
		assertEquals("ab\n", converter.getStringFromAsciiBytes(converter.getAsciiBytes("ab\r\n")));
	}
}
