/*
 * Decodes an eight-channel reading into one value per channel, paired by index with the eight
 * units from getUnitsOfMeasure. It offers no inverse conversion, precision or content type.
 */
package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AMDataParser extends AbstractComponentParser {
	private static final Logger LOGGER = LoggerFactory.getLogger(AMDataParser.class);

	/**
	 * Reads value i with byteArrayToInt at offset i * 2 (0, 2, ..., 14), whatever the array
	 * length, and widens the integer to float.
	 */
	@Override
	public float[] getObjectValue(byte[] byteArray) {
		LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));
		float objValue[] = new float[8];
		for (int i = 0; i < 8; i++) {
			objValue[i] = DMImpl.getByteConverter().byteArrayToInt(byteArray, i * 2);
		}
		return objValue;
	}
	
	/**
	 * Uses the same offsets as getObjectValue, widened to double.
	 */
	@Override
	public double[] getObjectValueDouble(byte[] byteArray) {
		LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));
		double objValue[] = new double[8];
		for (int i = 0; i < 8; i++) {
			objValue[i] = DMImpl.getByteConverter().byteArrayToInt(byteArray, i * 2);
		}
		return objValue;
	}
	
	@Override
	public boolean isInvertible() {
		return false;
	}

	@Override
	public String[] getUnitsOfMeasure() {
		// Order matches the channel order of the decoders: index 0 is Celsius and index 7 is Volt.
		return new String[] {"Celsius", "Watt/m2", "dB", "gx", "gy", "GaussX" ,"GaussY", "Volt"};
	}

	@Override
	public boolean isUnitsOfMeasureAvailable() {
		return true;
	}

	@Override
	public int[] getPrecisionInfo() {
		return null;
	}

	@Override
	public boolean isPrecisionAvailable() {
		return false;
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
