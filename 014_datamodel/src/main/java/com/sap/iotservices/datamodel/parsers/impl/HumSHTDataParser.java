/*
 * Converts a raw humidity reading to percent with the quadratic given in the comments below, and
 * inverts it by solving that quadratic for the raw value. Both decoders also set the inherited
 * unitsOfMeasure field to percent as a side effect.
 */
package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HumSHTDataParser extends AbstractComponentParser  {
	private final static Logger LOGGER = LoggerFactory.getLogger(HumSHTDataParser.class);

	@Override
	public byte[] getByteArrayValue(float[] values) {
		byte[] byteRoot = null;
		byte[] retVal = null;
		
		if (values != null){			
			if (values.length != 1){
				LOGGER.warn("Wrong values len, it must be 1 instead of " + values.length);
			} else {
				// Moves h to the left side: -0.0000028x^2 + 0.0405x - (h + 4) = 0. For example, h
				// = 33.7 gives discriminant 0.00121801 with root 0.0349, so the roots are 1000 and
				// about 13464. The first lies in 0..65535 and is chosen.
				Double[] roots = calcRoots(-0.0000028F, 0.0405F, -(values[0] + 4));
				
				int r0 = Math.round(roots[0].floatValue());
				int r1 = Math.round(roots[1].floatValue());
				if (r0 >= 0 && r0 <= 65535){
					byteRoot = DMImpl.getByteConverter().intToByteArray(r0, true);
				} else {
					LOGGER.debug("first root is not valid " + r0);
					if (r1 >= 0 && r1 <= 65535){
						byteRoot = DMImpl.getByteConverter().intToByteArray(r1, true);
					} else {
						LOGGER.debug("second root is not valid " + r1);
					}
				}
				
				// Keeps the first two bytes of the converter's output. If neither root is in
				// range, null is returned.
				if (byteRoot != null){
					retVal = new byte[2];
					System.arraycopy(byteRoot, 0, retVal, 0, 2);
				}
			}
		}
		return retVal;
	}

	@Override
	public float[] getObjectValue(byte[] byteArray) {
		LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));
		float objValue[] = new float[1];
		if (byteArray.length != 0){
			/** calculated according the following equation
			 * h =  -4 + 0.0405 * snHumidity + (-0.0000028) * snHumidity ^ 2
			 */
			int humInput = DMImpl.getByteConverter().byteArrayToInt(byteArray, 0, true);
			// Multiplication runs left to right in float, so humInput squared never overflows int.
			// For example, humInput 1000 gives -4 + 40.5 - 2.8 = 33.7.
			objValue[0] = -4 + (0.0405F * humInput) + (-0.0000028F * humInput * humInput);
		}
		super.unitsOfMeasure = new String[] {"%"};
		return objValue;
	}
	
    @Override
	public double[] getObjectValueDouble(byte[] byteArray) {
    	LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));
    	double objValue[] = new double[1];
		if (byteArray.length != 0){
			/** calculated according the following equation
			 * h =  -4 + 0.0405 * snHumidity + (-0.0000028) * snHumidity ^ 2
			 */
			int humInput = DMImpl.getByteConverter().byteArrayToInt(byteArray, 0, true);
			// The constants are float literals, so the result has float precision even though it
			// is stored as double.
			objValue[0] = -4 + (0.0405F * humInput) + (-0.0000028F * humInput * humInput);
		}
		super.unitsOfMeasure = new String[] {"%"};
		return objValue;
	}

	@Override
	public String[] getUnitsOfMeasure() {
		return new String[] {"%"};
	}

	@Override
	public boolean isUnitsOfMeasureAvailable() {
		return true;
	}

	@Override
	public boolean isInvertible() {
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
	
	/**
	 * Solves ax^2 + bx + c = 0. Both entries stay null when Math.sqrt gives NaN, and roots[1]
	 * stays null for a double root.
	 */
	private Double[] calcRoots(float a, float b, float c){
		Double[] roots = new Double[2];
		Double discr = Math.sqrt(b * b - 4 * a * c);
		LOGGER.debug("Discriminant = " + discr);
		if(Double.isNaN(discr)){
			LOGGER.warn("Equation has no roots");
			return roots;
		} 
		if(discr > 0) {
			LOGGER.debug("Equation has 2 roots");
			roots[0] = (-b + discr)/(2 * a);
			roots[1] = (-b - discr)/(2 * a);
			LOGGER.debug("First root = " + roots[0]);
			LOGGER.debug("Second roor = " + roots[1]);
		}
		if(discr == 0) {
			LOGGER.debug("Equation has 1 root");
			roots[0] = (-b + discr)/(2 * a);
			LOGGER.debug("Root = " + roots[0]);
		}
		if(discr < 0) {
			LOGGER.warn("Equation has imaginary roots");
		} 
		return roots;
	}
}
