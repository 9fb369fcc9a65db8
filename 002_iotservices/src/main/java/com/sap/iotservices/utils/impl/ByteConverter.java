/*
 * Converts between Java primitives, byte arrays, bit sets and text, and is published as an OSGi
 * component behind IByteConverter. Multi-byte readers copy the input bytes into a temporary array
 * in reverse order, reverse them back with swap when firstIsMVB is false, and then accumulate from
 * the least significant end. Writers shift and mask into new arrays, and firstIsMVB decides
 * whether the most significant byte comes first. Bit helpers built on BYTE_MASKS treat index 0 as
 * the most significant bit, while toByte, toInt, fromByte and bitsetToByteArray treat index 0 as
 * the least significant bit. The one mutable shared value is the static bundleVersion, which
 * activation sets and byteArrayToString logs.
 */
package com.sap.iotservices.utils.impl;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.system.IByteConverter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declarative services register the instance under its directly implemented interface,
 * IByteConverter.
 */
@Component
public class ByteConverter implements IByteConverter {

	/**
	 * Position i selects bit i counted from the most significant bit, so BYTE_MASKS[0] is 0x80 and
	 * BYTE_MASKS[7] is 0x01; bitCopy, byteToBitSet and setBitsInByte with dst_is_lsb false address
	 * bits this way.
	 */
	private static final byte[] BYTE_MASKS = 
	{ (byte) 0x80, // Most significant bit
			(byte) 0x40, //
			(byte) 0x20, //
			(byte) 0x10, //
			(byte) 0x08, //
			(byte) 0x04, //
			(byte) 0x02, //
			(byte) 0x01 // Less significant bit
	};

	/**
	 * Mirror of BYTE_MASKS in which position 0 selects the least significant bit; setBitsInByte
	 * uses it when dst_is_lsb is true.
	 */
	private static final byte[] REV_BYTE_MASKS = 
	{ (byte) 0x01, // Less significant bit
			(byte) 0x02, //
			(byte) 0x04, //
			(byte) 0x08, //
			(byte) 0x10, //
			(byte) 0x20, //
			(byte) 0x40, //
			(byte) 0x80 // Most significant bit
	};

	/**
	 * Static, so every instance shares it; start overwrites it with the component.name property.
	 */
	private static String bundleVersion = "unknown";

	// Define Log
	private static final Logger LOGGER = LoggerFactory.getLogger(ByteConverter.class);

	/**
	 * Bit i of src is written to position dst_start + i of dst, and the same mask table is used
	 * for both bytes. With dst_start 2, src_start 0 and MSB-first masks, src bits 0..5 land on dst
	 * bits 2..7 and src bits 6 and 7 are dropped. Each covered dst bit is set or cleared, so the
	 * copied range fully overwrites dst, and bits outside it keep their value.
	 */
	@Override
	public byte setBitsInByte(byte dst, int dst_start, byte src, int src_start, boolean dst_is_lsb) {
		byte[] MASK = null;
		if (dst_is_lsb) {
			MASK = REV_BYTE_MASKS;
		} else {
			MASK = BYTE_MASKS;
		}
		// Both bounds keep every MASK index within 0..7 for non-negative arguments, so copying
		// stops as soon as either byte runs out.
		for (int i = src_start; (i < 8 && ((dst_start + i) < 8)); i++) {
			if ((src & MASK[i]) != 0) {
				// turn on bit
				dst |= MASK[dst_start + i];
			} else {
				// turn off bit
				dst &= (~MASK[dst_start + i]);
			}
		}
		return dst;
	}

	/**
	 * Inefficient but simple to understand
	 */
	@Override
	public BitSet byteToBitSet(byte arg, int bitset_size) {
		// Index i mirrors BYTE_MASKS[i], so index 0 holds the most significant bit; 0xA0 sets
		// indices 0 and 2. bitset_size only sizes the initial storage and does not cap the indices
		// that can be set.
		BitSet bs = new BitSet(bitset_size);
		byte[] MASK = BYTE_MASKS;
		for (int i = 0; i < 8 && i < 8; i++) {
			if ((arg & MASK[i]) != 0) {
				try {
					bs.set(i, (arg & MASK[i]) != 0);
				} catch (IndexOutOfBoundsException e) {
					return bs;
				}
			}
		}
		return bs;
	}

	/**
	 * Inefficient but simple to understand
	 */
	public BitSet bytesToBitSet(byte[] args, int bitset_size) {
		// Byte k fills indices 8k..8k+7, each byte most significant bit first, so {0x80, 0x01}
		// sets indices 0 and 15. A null array fails in the for-each.
		BitSet bs = new BitSet(bitset_size);
		int byteOffset = 0;
		for (byte b : args) {
			BitSet x = byteToBitSet(b, 8);
			for (int i = 0; i < 8; i++) {
				try {
					bs.set(byteOffset + i, x.get(i));
				} catch (IndexOutOfBoundsException e) {
					return bs;
				}
			}
			byteOffset += 8;
		}
		return bs;
	}

	/**
	 * Bit offsets run across the array, with offset 0 as the most significant bit of byte 0;
	 * src_offset 6 with length 4 reads bits 6 and 7 of src[0] and bits 0 and 1 of src[1]. All
	 * source bits are captured in the BitSet before anything is written, so src and dst may be the
	 * same array with overlapping ranges.
	 */
	@Override
	public void bitCopy(byte[] dst, int dst_offset, byte[] src, int src_offset, int length) {
		// Simple, inefficient
		BitSet bs = new BitSet(length);
		int byteIndex = 0;
		int b = 0;
		int offset = 0;
		boolean set = false;

		for (int i = 0; i < length; i++) {
			offset = src_offset + i;
			byteIndex = (offset / 8);
			b = (offset % 8);
			// Bits past the end of src stay false in bs, so the write pass clears the matching dst
			// bits.
			if (byteIndex >= src.length)
				break;
			set = (src[byteIndex] & BYTE_MASKS[b]) != 0;
			bs.set(i, set);
		}
		// Write the bit-word to the destination
		for (int i = 0; i < length; i++) {
			offset = dst_offset + i;
			byteIndex = (offset / 8);
			b = (offset % 8);
			// Bits that fall past the end of dst are dropped.
			if (byteIndex >= dst.length)
				break;
			if (bs.get(i)) {
				// Turn bit on
				dst[byteIndex] |= BYTE_MASKS[b];
			} else {
				// Turn bit off
				dst[byteIndex] &= ~BYTE_MASKS[b];
			}
		}
	}

	/**
	 * Returns a long with the lowest bitlength bits set; bitlength 3 gives 7 and 0 gives 0. The i
	 * < 64 bound caps larger lengths at all 64 bits, and a negative length makes the BitSet
	 * constructor throw.
	 */
	static long createMask(int bitlength) {
		long mask = 0;
		BitSet bs = new BitSet(bitlength);
		bs.set(0, bitlength);
		for (int i = bs.nextSetBit(0); (i >= 0) && (i < 64); i = bs.nextSetBit(i + 1)) {
			mask |= (1L << i);
		}
		return mask;
	}

	/**
	 * Defaults to most significant byte first.
	 */
	@Override
	public int byteArrayToInt(byte[] arr, int start) {
		return byteArrayToInt(arr, start, true);
	}

	/**
	 * Reads only two bytes, arr[start] and arr[start + 1], each masked to 0..255, so the result is
	 * 0..65535. With firstIsMVB true, {0x12, 0x34} gives 0x1234; with false it gives 0x3412.
	 */
	@Override
	public int byteArrayToInt(byte[] arr, int start, boolean firstIsMVB) {
		final int low = (arr[start] & 0x000000FF);
		final int high = (arr[start + 1] & 0x000000FF);
		if (firstIsMVB)
			return (high | (low << 8));
		else
			return ((high << 8) | (low));
	}

	/**
	 * Needs four bytes from start. After the reverse copy tmp[0] holds the last byte, which the
	 * loop places lowest, so with firstIsMVB true {0x01, 0x02, 0x03, 0x04} gives 0x01020304, and
	 * with false swap restores order and gives 0x04030201. The int result is negative when the top
	 * byte is 0x80 or above.
	 */
	@Override
	public int byteArrayToUInt(byte[] arr, int start, boolean firstIsMVB) {
		int i = 0;
		int accum = 0;
		byte[] tmp = new byte[4];

		for (i = 3; i >= 0; i--)
			tmp[i] = arr[start++];

		if (firstIsMVB == false) {
			tmp = swap(tmp);
		}

		// replace with java.nio library!
		i = 0;
		int shiftBy = 0;
		// The compound |= narrows each long term back to int, keeping 32 bits.
		for (shiftBy = 0; shiftBy < 32; shiftBy += 8) {
			// noinspection PointlessArithmeticExpression
			accum |= ((long) (tmp[i] & 0xff)) << shiftBy;
			i++;
		}

		return accum;
	}

	/**
	 * Yields 0..255, so 0xFF becomes 255 rather than -1.
	 */
	@Override
	public short byteToShort(byte byteVal) {
		short low = (short) (byteVal & 0x000000FF);
		return low;
	}

	/**
	 * Signed result, decoded by ByteBuffer; {0xFF, 0xFE} big-endian gives -2.
	 */
	@Override
	public short byteArrayToShort(byte[] arr, int start, boolean firstIsMVB) {
		byte[] tmp = new byte[2];
		System.arraycopy(arr, start, tmp, 0, tmp.length);

		ByteOrder order = ByteOrder.LITTLE_ENDIAN;
		if (firstIsMVB) {
			order = ByteOrder.BIG_ENDIAN;
		}

		return ByteBuffer.wrap(tmp).order(order).getShort();
	}

	/**
	 * Same byte placement as byteArrayToInt, but narrowed to short, so {0x80, 0x00} most
	 * significant first gives -32768; mask with 0xFFFF to read it as unsigned.
	 */
	@Override
	public short byteArrayToUShort(byte[] arr, int start, boolean firstIsMVB) {
		short low = (short) (arr[start] & 0x000000FF);
		short high = (short) (arr[start + 1] & 0x000000FF);
		if (firstIsMVB)
			return (short) (high | (low << 8));
		else
			return (short) ((high << 8) | (low));
	}

	@Override
	public long byteArrayToLong(byte[] arr, int start) {
		return byteArrayToLong(arr, start, true);
	}

	/**
	 * Same four-byte reverse-copy path as byteArrayToUInt, but accumulated into a long, so the
	 * result is 0..4294967295; {0xFF, 0xFF, 0xFF, 0xFF} gives 4294967295. byteArrayToFloat relies
	 * on this.
	 */
	@Override
	public long byteArrayToLong(byte[] arr, int start, boolean firstIsMVB) {
		int i = 0;
		long accum = 0;
		byte[] tmp = new byte[4];

		for (i = 3; i >= 0; i--)
			tmp[i] = arr[start++];

		if (firstIsMVB == false) {
			tmp = swap(tmp);
		}

		// replace with java.nio library!
		i = 0;
		int shiftBy = 0;
		for (shiftBy = 0; shiftBy < 32; shiftBy += 8) {
			// noinspection PointlessArithmeticExpression
			accum |= ((long) (tmp[i] & 0xff)) << shiftBy;
			i++;
		}

		return accum;
	}

	@Override
	public long byteArrayToULong(byte[] arr, int start) {
		return byteArrayToULong(arr, start, true);
	}

	/**
	 * Reads eight bytes from start through the same reverse-copy path, filling all 64 bits; most
	 * significant first, {0,0,0,0,0,0,0,5} gives 5, and a top byte of 0x80 or more gives a
	 * negative long.
	 */
	@Override
	public long byteArrayToULong(byte[] arr, int start, boolean firstIsMVB) {
		int i = 0;
		long accum = 0;
		byte[] tmp = new byte[8];

		for (i = 7; i >= 0; i--)
			tmp[i] = arr[start++];

		if (firstIsMVB == false) {
			tmp = swap(tmp);
		}

		// replace with java.nio library!
		i = 0;
		int shiftBy = 0;
		for (shiftBy = 0; shiftBy < 64; shiftBy += 8) {
			// noinspection PointlessArithmeticExpression
			accum |= ((long) (tmp[i] & 0xff)) << shiftBy;
			i++;
		}

		return accum;
	}

	/**
	 * Only 0xF0 or 0x0F is accepted. For 0xF0 the byte is sign-extended, so b 0xA5 becomes
	 * 0xFFFFFFA0 after the AND, 0xFFFFFFFA after the shift, and 0xA once the final & 0x0f drops
	 * the extension.
	 */
	@Override
	public int halfByteToInt(byte b, byte mask) {

		int value = 0;
		if (mask == (byte) 0xF0) {
			value = ((b & mask) >> 4) & 0x0f;
		} else if (mask == (byte) 0x0F) {
			value = b & mask;
		} else {
			throw new IllegalArgumentException("Illegal mask");
		}
		return value;

	}

	/**
	 * The mask must have exactly one bit set; any other value throws before the byte is tested.
	 */
	@Override
	public boolean bitToBool(byte b, byte mask) {

		boolean value = false;
		if (mask != (byte) 0x80 && mask != (byte) 0x40 && mask != (byte) 0x20 && mask != (byte) 0x10
				&& mask != (byte) 0x08 && mask != (byte) 0x04 && mask != (byte) 0x02 && mask != (byte) 0x01) {
			throw new IllegalArgumentException("Illegal mask");
		}
		if ((b & mask) == mask) {
			value = true;
		}
		return value;

	}

	/**
	 * Only the low 16 bits are encoded into two bytes; 0x1234 gives {0x12, 0x34} or {0x34, 0x12},
	 * and higher bits are dropped.
	 */
	@Override
	public byte[] intToByteArray(int value, boolean firstIsMVB) {
		if (firstIsMVB) {
			return new byte[] { (byte) ((value >> 8) & 0xff), // MBV
					(byte) ((value) & 0xff) // LSB
			};
		} else {
			return new byte[] { (byte) ((value) & 0xff), // LSB
					(byte) ((value >> 8) & 0xff) // MVB
			};
		}
	}

	/**
	 * Encodes all 32 bits into four bytes; >>> keeps the sign bit out of the top byte.
	 */
	@Override
	public byte[] uIntToByteArray(int value, boolean firstIsMVB) {
		if (firstIsMVB) {
			return new byte[] { (byte) (value >>> 24), // MBV
					(byte) ((value >> 16) & 0xff), (byte) ((value >> 8) & 0xff), (byte) ((value) & 0xff) // LSB
			};
		} else {
			return new byte[] { (byte) ((value) & 0xff), // LSB
					(byte) ((value >> 8) & 0xff), (byte) ((value >> 16) & 0xff), (byte) (value >>> 24), // MVB
			};
		}
	}

	/**
	 * Two-byte form, most significant byte first.
	 */
	@Override
	public byte[] intToByteArray(int value) {
		return intToByteArray(value, true);
	}

	/**
	 * Despite the long parameter, only the low 32 bits are encoded into four bytes, matching the
	 * four bytes byteArrayToLong reads back; floatToByteArray relies on this.
	 */
	@Override
	public byte[] longToByteArray(long value, boolean firstIsMVB) {
		if (firstIsMVB) {
			return new byte[] { (byte) (value >>> 24), // MVB
					(byte) ((value >> 16) & 0xFF), (byte) ((value >> 8) & 0xFF),
					(byte) ((value) & 0xFF) // LSB
			};
		} else {
			return new byte[] { (byte) ((value) & 0xFF), // LSB
					(byte) ((value >> 8) & 0xFF), (byte) ((value >> 16) & 0xFF), (byte) (value >>> 24) // MVB
			};
		}
	}

	@Override
	public byte[] longToByteArray(long value) {
		return longToByteArray(value, true);
	}

	/**
	 * Encodes all 64 bits into eight bytes; most significant first it matches ByteBuffer.putLong.
	 */
	@Override
	public byte[] uLongToByteArray(final long value, boolean firstIsMVB) {
		if (firstIsMVB) {
			return new byte[] { (byte) (value >>> 56), // MVB
					(byte) ((value >> 48) & 0xFF), (byte) ((value >> 40) & 0xFF), (byte) ((value >> 32) & 0xFF),
					(byte) ((value >> 24) & 0xFF), (byte) ((value >> 16) & 0xFF), (byte) ((value >> 8) & 0xFF),
					(byte) ((value) & 0xFF) // LSB
			};
		} else {
			return new byte[] { (byte) ((value) & 0xFF), // LSB
					(byte) ((value >> 8) & 0xFF), (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF),
					(byte) ((value >> 32) & 0xFF), (byte) ((value >> 40) & 0xFF), (byte) ((value >> 48) & 0xFF),
					(byte) (value >>> 56) // MVB
			};
		}

	}

	@Override
	public byte[] uLongToByteArray(final long value) {
		return uLongToByteArray(value, true);
	}

	/**
	 * Keeps the low 8 bits; 0x1234 gives 0x34.
	 */
	@Override
	public byte shortToByte(short value) {
		return ((byte) ((value) & 0x000000FF));
	}

	@Override
	public byte[] uShortToByte(short value, boolean firstIsMVB) {
		if (firstIsMVB) {
			return new byte[] { (byte) ((value >> 8) & 0xff), // MBV
					(byte) ((value) & 0xff) // LSB
			};
		} else {
			return new byte[] { (byte) ((value) & 0xff), // LSB
					(byte) ((value >> 8) & 0xff) // MVB
			};
		}
	}

	/**
	 * The mask must be a single bit. Sets or clears it in initialValue; initialValue 0x0F, value
	 * false and mask 0x01 give 0x0E.
	 */
	@Override
	public byte boolToBit(byte initialValue, boolean value, byte mask) {

		byte retVal = initialValue;

		if (mask != (byte) 0x80 && mask != (byte) 0x40 && mask != (byte) 0x20 && mask != (byte) 0x10
				&& mask != (byte) 0x08 && mask != (byte) 0x04 && mask != (byte) 0x02 && mask != (byte) 0x01) {
			throw new IllegalArgumentException("Illegal mask");
		}
		if (value) {
			retVal = (byte) ((initialValue | mask) & 0xff);
		} else {
			retVal = (byte) ((initialValue & ~mask) & 0xff);
		}
		return retVal;

	}

	/**
	 * Clears the chosen nibble and then ORs in value, so value should be 0..15; initialValue 0x5A,
	 * value 3 and mask 0xF0 give 0x3A. With mask 0x0F, a value above 15 also sets bits in the
	 * upper nibble.
	 */
	@Override
	public byte intToHalfByte(byte initialValue, int value, byte mask) {

		byte retVal = initialValue;
		if (mask == (byte) 0xF0) {
			retVal = (byte) ((initialValue & ~mask) & 0xff);
			retVal = (byte) ((retVal | (value << 4)) & 0xff);
		} else if (mask == (byte) 0x0F) {
			retVal = (byte) ((initialValue & ~mask) & 0xff);
			retVal = (byte) ((retVal | value) & 0xff);
		} else {
			throw new IllegalArgumentException("Illegal mask");
		}
		return retVal;
	}

	/**
	 * Defaults to hexadecimal, colon-separated and not truncated.
	 */
	@Override
	public String byteArrayToString(byte[] byteStream) {
		return byteArrayToString(byteStream, 16, ":", false);
	}

	@Override
	public String byteArrayToString(byte[] byteStream, boolean truncateIfTooLong) {
		return byteArrayToString(byteStream, 16, ":", truncateIfTooLong);
	}

	@Override
	public String byteArrayToString(byte[] byteStream, int radix, boolean truncateIfTooLong) {
		return byteArrayToString(byteStream, radix, ":", truncateIfTooLong);
	}

	@Override
	public String byteArrayToString(byte[] byteStream, int radix, String separator) {
		return byteArrayToString(byteStream, radix, separator, false);
	}

	/**
	 * Null input returns an empty string, and so does an empty array. Each byte is printed
	 * unsigned, 0..255, in the given radix; only hexadecimal is zero-padded to two digits, so
	 * {0x0A, 0xFF} gives "0a:ff" in lower case. With truncation on, arrays over 128 bytes print
	 * their first 128 bytes after a header line.
	 */
	@Override
	public String byteArrayToString(byte[] byteStream, int radix, String separator, boolean truncateIfTooLong) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("byteArrayToString; version is " + bundleVersion);
		}
		int byteStreamLen = 0;
		boolean isTruncated = false;
		if (byteStream == null) {
			return "";
		}
		StringBuilder res = new StringBuilder(byteStream.length * 3);

		if (truncateIfTooLong && byteStream.length > 128) {
			byteStreamLen = 128;
			isTruncated = true;
		} else {
			byteStreamLen = byteStream.length;
		}

		for (int i = 0; i < byteStreamLen; i++) {
			// Adding 256 and taking % 256 leaves the masked value unchanged, 0..255.
			String repr = Integer.toString(((byteStream[i] & 0xff) + 256) % 256, radix);

			if (radix == 16 && repr.length() == 1) {
				res.append("0");
			}
			res.append(repr);
			if (i + 1 < byteStreamLen) {
				res.append(separator);
			}
		}
		if (isTruncated) {
			return "Bytearray is too long, printing first 128 bytes:\n" + res.toString();
		}
		return res.toString();
	}

	/**
	 * Null or empty input gives 0. byteValue keeps the low 8 bits, so "ff" gives -1, and "1ff"
	 * (511) also gives -1; text that is not a number in the radix throws NumberFormatException.
	 */
	@Override
	public byte stringToByte(String str, int radix) {
		byte res = 0;
		if (str == null || str.length() == 0) {
			return res;
		}
		Integer tmp = Integer.parseInt(str, radix);
		return tmp.byteValue();
	}

	@Override
	public byte stringToByte(String str) {
		return stringToByte(str, 16);
	}

	@Override
	public byte[] stringToByteArray(String byteStr, int wantedSize, int radix) {
		return stringToByteArray(byteStr, ":", wantedSize, radix);
	}

	@Override
	public byte[] stringToByteArray(String byteStr, int wantedSize) {
		return stringToByteArray(byteStr, ":", wantedSize, 16);
	}

	@Override
	public byte[] stringToByteArray(String byteStr, String tokenizer, int wantedSize) {
		return stringToByteArray(byteStr, tokenizer, wantedSize, 16);
	}

	/**
	 * Null or blank input returns null.
	 */
	@Override
	public byte[] stringToByteArray(String byteStr, String tokenizer, int wantedSize, int radix) {
		byte[] res = null;
		if (byteStr == null || byteStr.length() == 0) {
			return res;
		}

		byteStr = byteStr.trim();
		if (byteStr.length() == 0) {
			return res;
		}

		// A null tokenizer treats the input as unseparated pairs and inserts ':' after each pair,
		// so "aabbcc" becomes "aa:bb:cc"; the step of 3 skips over the colon just inserted.
		if (tokenizer == null) {
			tokenizer = ":";
			// add colons for mac purpose
			StringBuilder macStr = new StringBuilder(byteStr);
			for (int appenderIdx = 2; appenderIdx < macStr.length(); appenderIdx += 3)
				macStr.insert(appenderIdx, tokenizer);
			byteStr = macStr.toString();
		}

		// An empty tokenizer reads hexadecimal two characters at a time; an odd length fails on
		// the last substring, and any failure is rethrown as REBadArgumentsException.
		if (tokenizer.equalsIgnoreCase("")) {
			if (radix != 16) {
				throw new REBadArgumentsException("Tokenizer empty accepts HEX string only!");
			}
			int len = byteStr.length();
			res = new byte[len / 2];
			int i = 0;
			int j = 0;
			while (i < len) {
				try {
					res[j] = stringToByte(byteStr.substring(i, i + 2), radix);
					i += 2;
					j++;
				} catch (Exception ew) {
					throw new REBadArgumentsException(ew);
				}
			}
		} else {
			// split takes a regular expression, so "." is escaped here; any other tokenizer is
			// passed as is.
			if (tokenizer.equals(".")) {
				tokenizer = "\\.";
			}

			String[] bytes = byteStr.split(tokenizer);
			if (bytes == null || bytes.length == 0) {
				return res;
			}

			int numOfInitZeros = 0;
			// A positive wantedSize left-pads with zeros, so "02:03" with wantedSize 4 gives {0,
			// 0, 2, 3}. More tokens than wantedSize returns a zero-filled array of wantedSize.
			if (wantedSize > 0) {
				res = new byte[wantedSize];
				numOfInitZeros = wantedSize - bytes.length;
				if (numOfInitZeros < 0) {
					return res;
				}
			} else {
				res = new byte[bytes.length];
			}

			int bytesPos = 0;
			for (int i = 0; i < res.length; i++) {
				if (i < numOfInitZeros) {
					res[i] = 0;
				} else {
					res[i] = stringToByte(bytes[bytesPos++], radix);
				}
			}
		}

		return res;
	}

	/**
	 * Returns the byte value corresponding to the bitSet values
	 * 
	 * @param bits
	 * @return
	 */
	public byte toByte(BitSet bits) {
		// Index i sets bit i % 8, so index 0 is the least significant bit and indices 8 and above
		// fold onto the same bits; {0, 9} gives 0x03.
		byte res = 0;
		for (int i = 0; i < bits.length(); i++) {
			if (bits.get(i)) {
				res |= (1 << (i % 8));
			}
		}
		return res;
	}

	/**
	 * Returns the int value corresponding to the bitSet values
	 * 
	 * @param bits
	 * @return
	 */
	public int toInt(BitSet bits) {
		// Index i sets bit i, so {0, 2} gives 5; the final mask clears bit 31, so the result is
		// never negative.
		int result = 0;
		for (int i = 0; i < bits.length(); i++) {
			if (bits.get(i)) {
				result |= 1 << i;
			}
		}
		return result & 0x7FFF_FFFF;
	}

	/**
	 * Returns the list representing the bits set in an input mask value
	 * 
	 * @param mask
	 * @return
	 */
	public List<Integer> toIntList(int mask) {
		// Lists set bit positions in ascending order; 0x05 gives [0, 2]. Bit 31 is not listed,
		// because its AND is negative and fails the > 0 test.
		List<Integer> result = new ArrayList<>();
		for (int i = 0; i < 32; i++) {
			if ((mask & (1 << (i % 32))) > 0) {
				result.add(i);
			}
		}
		return result;
	}

	/**
	 * Bit i becomes index i, least significant first; 0x81 gives {0, 7}. The int promotion keeps
	 * bit 7 positive, since 0x80 is tested as an int.
	 */
	public BitSet fromByte(byte theByte) {
		BitSet bits = new BitSet();
		for (int i = 0; i < (8); i++) {
			if ((theByte & (1 << (i % 8))) > 0) {
				bits.set(i);
			}
		}
		return bits;
	}

	/**
	 * Yields 0..255.
	 */
	@Override
	public short readUnsignedByte(byte b) {
		return (short) (0xff & b);
	}

	/**
	 * Returns a new reversed array and leaves the input untouched; the multi-byte readers use it
	 * to flip byte order.
	 */
	@Override
	public byte[] swap(byte[] byteArr) {
		byte[] swapped = new byte[byteArr.length];
		int srcPos = byteArr.length - 1;
		for (int i = 0; i < byteArr.length; i++) {
			swapped[i] = byteArr[srcPos--];
		}
		return swapped;
	}

	/**
	 * The IEEE bit pattern fits in 32 bits, which longToByteArray writes as four bytes.
	 */
	@Override
	public byte[] floatToByteArray(float value, boolean firstIsMVB) {
		long n = Float.floatToIntBits(value);
		return longToByteArray(n, firstIsMVB);
	}

	/**
	 * Always eight bytes, most significant first.
	 */
	@Override
	public byte[] doubleToByteArray(double value) {
		long n = Double.doubleToLongBits(value);
		return fullLongToByteArray(n, true);
	}

	/**
	 * Builds the array least significant byte first, then reverses it when firstIsMVB is true.
	 */
	@Override
	public byte[] fullLongToByteArray(long l, boolean firstIsMVB) {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			b[i] = (byte) (l >>> (8 * i));
		}
		if (firstIsMVB) {
			b = swap(b);
		}
		return b;
	}

	/**
	 * The four-byte value from byteArrayToLong is cast back to int with its bit pattern intact.
	 */
	@Override
	public float byteArrayToFloat(byte[] arr, int start, boolean firstIsMVB) {
		int n = (int) byteArrayToLong(arr, start, firstIsMVB);
		return Float.intBitsToFloat(n);
	}

	/**
	 * Takes up to eight bytes from start, fewer if the array ends sooner, and decodes them most
	 * significant first; two bytes {0x40, 0x14} give the long 0x4014.
	 */
	@Override
	public double byteArrayToDouble(byte[] arr, int start) {
		long n = byteArrayToFullLong(Arrays.copyOfRange(arr, start, Math.min(arr.length, start + 8)), true);
		return Double.longBitsToDouble(n);
	}

	/**
	 * Accepts 0 to 8 bytes, and an empty array gives 0. Most significant first shifts the running
	 * value left for each byte; otherwise byte i is placed at bit 8*i.
	 */
	@Override
	public long byteArrayToFullLong(byte[] arr, boolean firstIsMVB) {
		long value = 0;
		if (arr.length > 8) {
			throw new REBadArgumentsException("byteArrayToFullLong input array must be max 8 bytes long!");
		}

		if (firstIsMVB == false) {
			for (int i = 0; i < arr.length; i++) {
				value += ((long) (arr[i] & 0xFF)) << (8 * i);
			}
		} else {
			for (int i = 0; i < arr.length; i++) {
				value = (value << 8) + (arr[i] & 0xFF);
			}
		}
		return value;
	}

	/**
	 * Two nulls are equal, one null is not, and otherwise lengths and every element must match.
	 */
	@Override
	public boolean byteArrayCompare(byte[] array1, byte[] array2) {
		if (array1 == null && array2 == null) {
			return true;
		} else if (array1 != null && array2 != null) {
			if (array1.length != array2.length) {
				return false;
			}

			for (int i = 0; i < array1.length; i++) {
				if (array1[i] != array2[i]) {
					return false;
				}
			}

		} else {
			return false;
		}

		return true;
	}

	/**
	 * Characters outside ASCII are replaced by the charset's '?' replacement.
	 */
	@Override
	public byte[] getAsciiBytes(String input) {
		return input.getBytes(StandardCharsets.US_ASCII);
	}

	/**
	 * Carriage returns are removed, so "\r\n" line ends become "\n"; bytes above 0x7F decode as
	 * the replacement character.
	 */
	@Override
	public String getStringFromAsciiBytes(byte[] input) {
		String res = new String(input, StandardCharsets.US_ASCII);
		if (res != null) {
			res = res.replace("\r", "");
		}
		return res;
	}

	/**
	 * Produces one byte per character, 0 or 1, so "101" gives {1, 0, 1}. The first pass sizes the
	 * array from the leading run of 0 and 1 characters; the second pass returns null at the first
	 * other character, so any such character yields null. An empty string gives an empty array.
	 */
	@Override
	public byte[] stringToBitSet(String str) {
		byte[] bs = null;
		int nbits = 0;
		char ch = '0';
		for (int i = 0; i < str.length(); i++) {
			ch = str.charAt(i);
			if (ch == '0' || ch == '1') {
				nbits++;
			} else {
				break;
			}
		}
		bs = new byte[nbits];

		for (int i = 0; i < str.length(); i++) {
			ch = str.charAt(i);
			if (ch == '0') {
				bs[i] = 0;
			} else if (ch == '1') {
				bs[i] = 1;
			} else {
				bs = null;
				return bs;
			}
		}
		return bs;
	}

	/**
	 * When one argument is null the other is returned as is, not copied. Arrays.copyOf keeps the
	 * runtime component type of first.
	 */
	@Override
	public <T> T[] concatArrays(T[] first, T[] second) {
		if (first == null && second == null) {
			return null;
		} else if (first == null && second != null) {
			return second;
		} else if (first != null && second == null) {
			return first;
		}
		T[] result = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * Same null handling as the generic version.
	 */
	@Override
	public byte[] concatArrays(byte[] first, byte[] second) {
		if (first == null && second == null) {
			return null;
		} else if (first == null && second != null) {
			return second;
		} else if (first != null && second == null) {
			return first;
		}
		byte[] result = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * Index 0 is the least significant bit of the last byte; {0, 9} gives {0x02, 0x01}. The length
	 * is length / 8 + 1, so a set whose length is a multiple of 8 gets a leading zero byte: {7}
	 * gives {0x00, 0x80}, and an empty set gives {0}.
	 */
	@Override
	public byte[] bitsetToByteArray(BitSet bits) {
		byte[] bytes = new byte[bits.length() / 8 + 1];
		for (int i = 0; i < bits.length(); i++) {
			if (bits.get(i)) {
				bytes[bytes.length - i / 8 - 1] |= 1 << (i % 8);
			}
		}
		return bytes;
	}

	/**
	 * A null list gives an empty array; a null element fails when unboxed.
	 */
	@Override
	public byte[] listToByteArray(List<Byte> list) {
		if (list == null) {
			return new byte[0];
		}
		byte[] bytes = new byte[list.size()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = list.get(i);
		}
		return bytes;
	}

	/**
	 * Round-trips several conversions and compares results with ByteBuffer's big-endian output;
	 * the checks use assert, so they run only when the JVM has assertions enabled.
	 */
	public void test() {
		long testlong = 5;

		ByteBuffer bbl = ByteBuffer.allocate(Long.BYTES);
		bbl.putLong(testlong);
		byte[] arrayLong = bbl.array();

		byte[] array_from_l2 = fullLongToByteArray(testlong, true);
		byte[] array_from_l1 = uLongToByteArray(testlong, true);
		assert (Arrays.equals(array_from_l2, array_from_l1));
		assert (Arrays.equals(arrayLong, array_from_l1));
		long inv_long2 = byteArrayToFullLong(array_from_l2, true);
		long inv_long1 = byteArrayToULong(array_from_l1, 0, true);
		assert (inv_long2 == inv_long1);

		array_from_l2 = fullLongToByteArray(testlong, false);
		array_from_l1 = uLongToByteArray(testlong, false);
		assert (Arrays.equals(array_from_l2, array_from_l1));

		int testint = 5;
		ByteBuffer bbi = ByteBuffer.allocate(Integer.BYTES);
		bbi.putInt(testint);
		byte[] arrayInt = bbi.array();

		byte[] array_from_int = longToByteArray(testint, true);
		assert (Arrays.equals(array_from_int, arrayInt));

		long inv_int = byteArrayToLong(array_from_int, 0, true);
		assert (inv_int == testint);

		array_from_int = longToByteArray(testint, false);
		inv_int = byteArrayToLong(array_from_int, 0, false);
		assert (testint == inv_int);

		short temp = 5;
		ByteBuffer bbs = ByteBuffer.allocate(Short.BYTES);
		bbs.putShort(temp);
		byte[] fromShort = bbs.array();

		int testint2 = 5;
		byte[] array_from_int2 = intToByteArray(testint2, true);
		int inv_int2 = byteArrayToInt(array_from_int2, 0, true);
		assert (testint2 == inv_int2);
		assert (Arrays.equals(fromShort, array_from_int2));

		float testfloat = (float) 5.0;
		ByteBuffer bbf = ByteBuffer.allocate(Float.BYTES);
		bbf.putFloat(testfloat);
		byte[] fromFloat = bbf.array();

		byte[] array_from_float = floatToByteArray(testfloat, true);
		float inv_float = byteArrayToFloat(array_from_float, 0, true);

		assert (Arrays.equals(fromFloat, array_from_float));
		assert (inv_float == testfloat);

		array_from_float = floatToByteArray(testfloat, false);
		inv_float = byteArrayToFloat(array_from_float, 0, false);
		assert (inv_float == testfloat);

		double testdouble = 5.0;
		ByteBuffer bbd = ByteBuffer.allocate(Double.BYTES);
		bbd.putDouble(testfloat);
		byte[] fromDouble = bbd.array();

		byte[] array_from_double = doubleToByteArray(testdouble);
		double inv_double = byteArrayToDouble(array_from_double, 0);

		assert (Arrays.equals(fromDouble, array_from_double));
		assert (inv_double == testdouble);

		String testStr = "02:03:04:05";
		byte[] array_from_string = stringToByteArray(testStr, 0);
		String testInverse = byteArrayToString(array_from_string);
		assert (testStr.equalsIgnoreCase(testInverse));

		String testStr2 = "02:03:04:05";
		byte[] array_from_string2 = stringToByteArray(testStr, 8);
		String testInverse2 = byteArrayToString(array_from_string2);
		assert (testStr2.equalsIgnoreCase("00:00:00:00:" + testInverse2));
	}

	/**
	 * When component.name is missing, the warning is logged and bundleVersion keeps its previous
	 * value.
	 */
	@Activate
	void start(Map<?, ?> properties) {
		if (properties != null && properties.containsKey("component.name")) {
			bundleVersion = properties.get("component.name").toString();
		} else {
			LOGGER.warn("properties are null or don't contain component.name");
		}
	}

	@Deactivate
	void stop() {
	}
}
