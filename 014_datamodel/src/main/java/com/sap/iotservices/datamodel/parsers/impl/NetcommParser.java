package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

/**
 * This parser transform the generic byte array in a human readable value. 
 * 
 * This parser does not process at all the measure, only transforms bytes in values.
 * 
 * Assumes that the data arrives as an ASCII string, optionally followed by "dBm"
 * 
 * 
 */
public class NetcommParser extends AbstractComponentParser {	
	/**
	 * Declared but not read in this class.
	 */
	public static final int MAX_RANK = 0x4;

	@Override
	public float[] getObjectValue(byte[] byteArray) {
		// Null and empty input both give an empty array rather than a single value.
		if (byteArray != null && byteArray.length != 0) {
			String original = DMImpl.getByteConverter().getStringFromAsciiBytes(byteArray);
			String valStr = original.replace("dBm", "");
			// Throws NumberFormatException for text that is not a float once "dBm" is removed;
			// surrounding spaces are accepted by Float.parseFloat.
			float output = Float.parseFloat(valStr);
			return new float[]{output};
		}
		return new float[0];
	}

	@Override
	public boolean isInvertible() {
		return true;
	}

	@Override
	public byte[] getByteArrayValue(float[] values) {
		//The communication between cloud and device are not implemented yet.
		return null;
	}

	@Override
	public boolean isUnitsOfMeasureAvailable() {
		return true;
	}

	@Override
	public String[] getUnitsOfMeasure() {
		String[] res = new String[1];
		// Decoding only strips this suffix and never checks for it, so a bare number is read as
		// dBm as well.
		res[0] = "dBm"; //unit of measure (Power in Decibel unit)
		return res;
	}

	@Override
	public boolean isPrecisionAvailable() {
		return true;
	}

	@Override
	public int[] getPrecisionInfo() {
		int[] ret = new int[1];
		ret[0] = 1; //one digit after point
		return ret;
	}

	@Override
	public boolean isContentTypeAvailable() {
		return false;
	}

	@Override
	public WSNdataType[] getContentTypeInfo() {
		return null;
	}
}
