/*
 * Converts temperatures between a one-byte code in half-degree steps, using two's complement for
 * negative values, and Celsius numbers. Both read methods take the lowest 8 bits of the int built
 * from the array and halve them. getByteArrayValue reverses this by doubling and rounding. Units
 * and precision are fixed, while content type and min/max limits are reported as unavailable.
 */
package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TempNTCDataParser extends AbstractComponentParser {
	private static final Logger LOGGER = LoggerFactory.getLogger(TempNTCDataParser.class);
	
	@Override
	public float[] getObjectValue(byte[] byteArray) {
		
		float[] objValue = new float[1];
		// An empty array skips decoding and returns the default 0.0.
		if (byteArray.length != 0) {
			LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));
			int tInput = DMImpl.getByteConverter().byteArrayToInt(byteArray, 0, true);
			int lowResRawdec = tInput & 0xFF;

			// Codes below 128 are positive half-degrees, for example 0x32 = 50 gives 25.0 °C.
			if (lowResRawdec < 128) {
				objValue[0] = lowResRawdec / 2.0f;
			}
			else {
				// Codes from 128 up are negative, for example 0xFE = 254 gives -(255 - 254 + 1) /
				// 2 = -1.0 °C.
				objValue[0] = -(255 - lowResRawdec + 1) / 2.0f;
			}
		}
		return objValue;
	}
	
	@Override
	public double[] getObjectValueDouble(byte[] byteArray) {		
		double[] objValue = new double[1];
		if (byteArray.length != 0) {
			LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));
			int tInput = DMImpl.getByteConverter().byteArrayToInt(byteArray, 0, true);
			int lowResRawdec = tInput & 0xFF;

			// Same decoding as the float version, only in double precision.
			if (lowResRawdec < 128) {
				objValue[0] = lowResRawdec / 2.0;
			}
			else {
				objValue[0] = -(255 - lowResRawdec + 1) / 2.0;
			}
		}
		return objValue;
	}


	@Override
	public boolean isInvertible() {
		return true;
	}

	@Override
	public byte[] getByteArrayValue(float[] values) {
		byte[] retVal = null;
		if (values != null) {
			// Only a single value is encoded, and both a wrong length and a null array yield null.
			if (values.length != 1) {
				LOGGER.warn("Wrong values len, it must be 1 instead of " + values.length);
				return retVal;
			}
			
			int v = Math.round(values[0] * 2.0f);

			// store as 8 bit two's complement (i.e. values b/w -128 and 127)
			if (v >= 128 || v < 0) {
				// Adding 256 turns a negative half-degree count into its byte code, for example
				// -1.0 °C gives -2 + 256 = 254.
				v=v+255+1;
			}
			retVal = DMImpl.getByteConverter().intToByteArray(v,true);
		}
		return retVal;
	}

	@Override
	public int[] getPrecisionInfo() {
		return new int[] {2};
	}

	@Override
	public boolean isPrecisionAvailable() {
		return true;
	}

	@Override
	public String[] getUnitsOfMeasure() {
		return new String[] {"Celsius"};
	}

	@Override
	public boolean isUnitsOfMeasureAvailable() {
		return true;
	}

	@Override
	public boolean isContentTypeAvailable() {
		return false;
	}

	@Override
	public WSNdataType[] getContentTypeInfo() {
		return null;
	}

	@Override
	public Float[] getMaxValues() {
		return null;
	}

	@Override
	public Float[] getMinValues() {
        return null;
	}

	@Override
	public boolean isMaxValuesAvailable() {
		return false;
	}

	@Override
	public boolean isMinValuesAvailable() {
		return false;
	}
}
