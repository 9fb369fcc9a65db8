package com.sap.iotservices.system;

import java.util.BitSet;
import java.util.List;

/**
 * Contains functionality that performs conversions to/from byte arrays for all
 * primitive types, Strings and BitSets.
 */
public interface IByteConverter {

	/**
	 * Upper bound on lengths handled by the converter.
	 */
	public final short MAX_LEN = 128;

	// Mask for obtaining first half of byte.
	public final byte FIRST_HALF_MASK = (byte) 0xf0;

	// Mask for obtaining second half of byte.
	public final byte LAST_HALF_MASK = (byte) 0x0f;

	// Masks for bitwise-and of BitSets
	public final byte BITS_01 = (byte) 0xc0;
	/**
	 * Each mask selects two adjacent bits, counted from the most significant; 0x30 keeps bits 2
	 * and 3.
	 */
	public final byte BITS_23 = (byte) 0x30;
	public final byte BITS_45 = (byte) 0x0c;
	public final byte BITS_67 = (byte) 0x03;

	// Mask for getting each bit in byte.
	public final byte BIT_0 = (byte) 0x80;
	public final byte BIT_1 = (byte) 0x40;
	public final byte BIT_2 = (byte) 0x20;
	public final byte BIT_3 = (byte) 0x10;
	public final byte BIT_4 = (byte) 0x08;
	public final byte BIT_5 = (byte) 0x04;
	public final byte BIT_6 = (byte) 0x02;
	public final byte BIT_7 = (byte) 0x01;

	/**
	 * Takes a byte and inserts (if it has more than one bit) another byte's first half into it.
	 * @param destinationByte the byte in which data will be inserted.
	 * @param destinationPosition the position where data will be inserted (0 is first 4 bits and 1 is second 4 bits).
	 * @param sourceByte the byte providing the data to be inserted.
	 * @param sourcePosition the position where data is coming from (0 first 4 bits and 1 is second 4 bits)
	 * @param performOr whether the current value in destination position should be preserved or not.
	 * @return the bitwise or of destinationByte and the half of sourceByte.
	 */
	public byte setBitsInByte(byte destinationByte, int destinationPosition, byte sourceByte, int sourcePosition,
			boolean performOr);

	/**
	 * maxLen caps how many bits are produced from the byte.
	 */
	public BitSet byteToBitSet(byte b, int maxLen);

	public BitSet bytesToBitSet(byte[] arrayLen, int maxLen);

	public void bitCopy(byte[] source, int sourceStartIdx, byte[] target, int targetStartIdx, int bitLen);

	//
	// byte to primitive conversions
	//

	public int byteArrayToInt(byte[] bytes, int startIdx); // Assume little endian

	public int byteArrayToInt(byte[] bytes, int startIdx, boolean littleEndian);

	/**
	 * Unsigned variants return a wider or masked value so high bits are not sign-extended.
	 */
	public int byteArrayToUInt(byte[] bytes, int startIdx, boolean littleEndian);

	public short byteToShort(byte b);

	public short byteArrayToShort(byte[] bytes, int startIdx, boolean littleEndian);

	public short byteArrayToUShort(byte[] bytes, int startIdx, boolean littleEndian);

	public long byteArrayToLong(byte[] bytes, int startIdx); // Assume littleEndian

	public long byteArrayToLong(byte[] bytes, int startIdx, boolean littleEndian);

	/**
	 * No endian flag here; the byte order is chosen by the implementation.
	 */
	public long byteArrayToULong(byte[] bytes, int startIdx);

	public long byteArrayToULong(byte[] bytes, int startIdx, boolean littleEndian);

	/**
	 * The mask should be FIRST_HALF_MASK or LAST_HALF_MASK and chooses which nibble is read.
	 */
	public int halfByteToInt(byte b, byte halfByteMask);

	public boolean bitToBool(byte b, byte bitMask);

	//
	// primitive conversions to byte
	//

	public byte[] intToByteArray(int i, boolean littleEndian);

	public byte[] uIntToByteArray(int i, boolean littleEndian);

	public byte[] intToByteArray(int i); // Assume littleEndian

	public byte[] longToByteArray(long l, boolean littleEndian);

	public byte[] longToByteArray(long l); // Assume littleEndian

	public byte[] uLongToByteArray(long l, boolean littleEndian);

	public byte[] uLongToByteArray(long l);

	public byte shortToByte(short s);

	public byte[] uShortToByte(short us, boolean littleEndian);

	/**
	 * Sets or clears the bit chosen by bitMask in target and returns the new byte; target is not
	 * changed in place.
	 */
	public byte boolToBit(byte target, boolean bool, byte bitMask);

	/**
	 * Writes v into the nibble chosen by halfByte, keeping the other nibble of target.
	 */
	public byte intToHalfByte(byte target, int v, byte halfByte);

	//
	// String from/to byte conversions
	//

	public String byteArrayToString(byte[] bytes);

	public String byteArrayToString(byte[] bytes, boolean legacySupport);

	/**
	 * strLen limits how many bytes are decoded.
	 */
	public String byteArrayToString(byte[] bytes, int strLen, boolean legacySupport);

	public String byteArrayToString(byte[] bytes, int strLen, String charsetName);

	public String byteArrayToString(byte[] bytes, int strLen, String charsetName, boolean legacySupport);

	public byte stringToByte(String str, int idx);

	public byte stringToByte(String s);

	public byte[] stringToByteArray(String str, int len, int startIdx);

	public byte[] stringToByteArray(String str, int len);

	/**
	 * lenWithoutZero is the string length before any terminating zero byte.
	 */
	public byte[] stringToByteArray(String str, String charsetName, int lenWithoutZero);

	public byte[] stringToByteArray(String str, String charsetName, int lenWithoutZero, int len);

	//
	// BitSet conversions
	//

	public byte toByte(BitSet bs);

	public int toInt(BitSet bs);

	public List<Integer> toIntList(int i);
	
	public BitSet fromByte(byte b);

	//
	// primitive conversions to primitives
	//

	public short readUnsignedByte(byte b);

	//
	// Misc utility functions
	// 
	
	public byte[] swap(byte[] bytes);

	public byte[] floatToByteArray(float value, boolean littleEndian);

	public byte[] doubleToByteArray(double value);

	/**
	 * The full-long variants cover all 64 bits, unlike the long conversions above.
	 */
	public byte[] fullLongToByteArray(long value, boolean littleEndian);

	public float byteArrayToFloat(byte[] bytes, int index, boolean littleEndian);

	public double byteArrayToDouble(byte[] bytes, int index);

	public long byteArrayToFullLong(byte[] bytes, boolean littleEndian);

	public boolean byteArrayCompare(byte[] arr1, byte[] arr2);
	
	public byte[] getAsciiBytes(String s); 
	
	public String getStringFromAsciiBytes(byte[] b);
	
	public byte[] stringToBitSet(String s);
	
	public <T> T[] concatArrays(T[] arr1, T[] arr2);
	
	public byte[] concatArrays(byte[] arr1, byte[] arr2);
	
	public byte[] bitsetToByteArray(BitSet bs);
	
	public byte[] listToByteArray(List<Byte> bList);

	public void test();
}
