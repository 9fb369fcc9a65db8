/*
 * Converts a byte array to one number by rendering it as a string and parsing that as a decimal,
 * then dividing by 10 to the power of precision. getByteArrayValue reverses this by multiplying,
 * rounding and converting the digits back to bytes. precision is 0 in this class, so the divisor
 * is 1.
 */
package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BCDDataParser extends AbstractComponentParser {
	private static final Logger LOGGER = LoggerFactory.getLogger(BCDDataParser.class);
	private int precision = 0;
	
	@Override
	public float[] getObjectValue(byte[] byteArray) {
		float objValue[] = new float[1];
		// An empty array returns a one-element array holding 0.
		if (byteArray.length != 0){
			String byteArrayStr = DMImpl.getByteConverter().byteArrayToString(byteArray, 16, "");		
			LOGGER.debug("preparing: "+byteArrayStr);
			try {
				// A string that does not parse is logged, and the value stays 0 instead of an
				// exception being thrown.
				objValue[0] = Float.parseFloat(byteArrayStr);
			} catch (Exception e) {
				StringBuilder sb = new StringBuilder();
				sb.append("Cannot guess object value for ").append(byteArrayStr).append(" due to ").append(e.toString());
				LOGGER.error(sb.toString(), e);
			}
			// Divides by 10^precision. For example, with precision 2, a parsed 1234 becomes 12.34.
			int divisor = 1;
			for (int i = 0; i < precision; i++){
				divisor = divisor * 10;
			}
			objValue[0] = objValue[0] / (float)divisor;
		}
		return objValue;
	}
	
	@Override
	public double[] getObjectValueDouble(byte[] byteArray) {
		double objValue[] = new double[1];
		if (byteArray.length != 0){
			String byteArrayStr = DMImpl.getByteConverter().byteArrayToString(byteArray, 16, "");		
			LOGGER.debug("preparing: "+byteArrayStr);
			try {
				objValue[0] = Double.parseDouble(byteArrayStr);
			} catch (Exception e) {
				StringBuilder sb = new StringBuilder();
				sb.append("Cannot guess object value for ").append(byteArrayStr).append(" due to ").append(e.toString());
				LOGGER.error(sb.toString(), e);
			}
			int divisor = 1;
			for (int i = 0; i < precision; i++){
				divisor = divisor * 10;
			}
			objValue[0] = objValue[0] / (double)divisor;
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
		if (values != null){			
			// Exactly one value is accepted. Any other length, or null input, returns null.
			if (values.length != 1){
				LOGGER.warn("Wrong values len, it must be 1 instead of " + values.length);
			} else {
				int divisor = 1;
				for (int i = 0; i < precision; i++){
					divisor = divisor * 10;
				}
			
				// Scales up and rounds to int, so 12.34 with precision 2 becomes 1234. The decimal
				// digits of that int are then converted to bytes.
				int v = Math.round(values[0] * divisor);
				retVal = DMImpl.getByteConverter().stringToByteArray(v + "", "", -1);
			}
		}

		return retVal;
	}

	@Override
	public int[] getPrecisionInfo() {
		return new int[] {precision};
	}

	@Override
	public boolean isPrecisionAvailable() {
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
	public boolean isUnitsOfMeasureAvailable() {
		return false;
	}
}
