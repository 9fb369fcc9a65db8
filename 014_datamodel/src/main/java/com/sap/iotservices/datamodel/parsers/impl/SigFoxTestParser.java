package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

/**
 * This parser transform the generic byte array in a human readable value. 
 * 
 * Test parser: derives a simulated temperature from the received value.
 * 
 * Assumes that the data arrives in the same format of an int (4bytes)
 * 
 * 
 */
public class SigFoxTestParser extends AbstractComponentParser {	
	public static final int MAX_RANK = 0x4;
    private static final int CENTER_TEMP = 25;
    private static final int SHIFT = 2;
	@Override
	public float[] getObjectValue(byte[] byteArray) {
		if (byteArray != null && byteArray.length != 0) {
			// Reads a 4-byte int from offset 0; the true flag is passed through unchanged to the
			// byte converter.
			int shiftAbs = DMImpl.getByteConverter().byteArrayToInt(byteArray, 0, true);
			// Scales the int to roughly -2..+2; for example 1073741823 gives about 0.5 * 2 = 1.0,
			// so the result sits near 26 before noise.
			float shiftNorm = ((float)shiftAbs / Integer.MAX_VALUE) * SHIFT;
			//Simulate a real temperature sensor by adding a random around a center
			//temperature
			Double rand = (Math.random() - 0.5) * 2;
			float output = CENTER_TEMP + shiftNorm + rand.floatValue();
			return new float[]{output};
		}
		return new float[0];
	}
	
	@Override
	public double[] getObjectValueDouble(byte[] byteArray) {
		if (byteArray != null && byteArray.length != 0) {
			int shiftAbs = DMImpl.getByteConverter().byteArrayToInt(byteArray, 0, true);
			double shiftNorm = ((double)shiftAbs / Integer.MAX_VALUE) * SHIFT;
			//Simulate a real temperature sensor by adding a random around a center
			//temperature
			Double rand = (Math.random() - 0.5) * 2;
			// The noise is narrowed to float before being added, so this double result carries
			// only float precision in its random part.
			double output = CENTER_TEMP + shiftNorm + rand.floatValue();
			return new double[]{output};
		}
		return new double[0];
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
		res[0] = "\u00b0C"; //unit of measure
		return res;
	}

	@Override
	public boolean isPrecisionAvailable() {
		return false;
	}

	@Override
	public int[] getPrecisionInfo() {
		// Returned even though isPrecisionAvailable reports false, so callers should check that
		// flag first.
		int[] ret = new int[1];
		ret[0] = 2; //two digits after point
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
