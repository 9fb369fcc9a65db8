/*
 * Reads up to four values, one per 4-byte group, and writes values back as 4 bytes each. Units and
 * precision are reported as four empty or zero entries.
 */
package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

/**
 * Parser for SMQ not incremental capability. Up to 4 consecutive SMQ components are accepted.
 */
public class GenericSMQParser extends AbstractComponentParser {
	public static final int MAX_RANK = 4;
	
    @Override
	public float[] getObjectValue(byte[] byteArray) {
    	if (byteArray == null || byteArray.length == 0){
    		return new float[]{};
    	}

    	// Counts whole 4-byte groups, capped at MAX_RANK. Bytes past the last whole group are
    	// ignored.
    	int maxRank = byteArray.length/4;
    	maxRank = maxRank <= MAX_RANK ? maxRank : MAX_RANK;    	
    	// The float result always has MAX_RANK slots, with unused ones left 0, while the double
    	// variant sizes its result to maxRank. For example, 10 bytes give maxRank 2: float [v0,
    	// v1, 0, 0] but double [v0, v1].
    	float[] res = new float[MAX_RANK];

		int position = 0;

		for (int i = 0; i < maxRank; i++){
			res[i] = 0;
    		// Since i < length / 4, position + 4 never exceeds the length, so this test always
    		// passes.
    		if (position + 3 <= byteArray.length){ 		
				res[i] = DMImpl.getByteConverter().byteArrayToLong(byteArray, position);
			}
			position += 4;
		}

		return res;
	}
    
    @Override
	public double[] getObjectValueDouble(byte[] byteArray) {
    	if (byteArray == null || byteArray.length == 0){
    		return new double[]{};
    	}

    	int maxRank = byteArray.length/4;
    	maxRank = maxRank <= MAX_RANK ? maxRank : MAX_RANK;    	
    	double[] res = new double[maxRank];

		int position = 0;

		for (int i = 0; i < maxRank; i++){
			res[i] = 0;
    		if (position + 3 <= byteArray.length){ 		
				res[i] = DMImpl.getByteConverter().byteArrayToLong(byteArray, position);
			}
			position += 4;
		}

		return res;
	}
    
    @Override
    public boolean isInvertible() {
		return true;
	}

	@Override
	public byte[] getByteArrayValue(float[] values) {
		if (values == null || values.length == 0){
			return new byte[]{};
		}
		
		// Every input value is written, even beyond MAX_RANK. Each is rounded, and the first 4
		// bytes of the converter's output are copied into its slot.
		byte[] res = new byte[values.length * 4];
		
		int position = 0;
        
        for (int i = 0; i < values.length; i++){
        	byte[] tmp = DMImpl.getByteConverter().longToByteArray(Math.round(values[i]));
        	System.arraycopy(tmp, 0, res, position, 4);
        	position += 4;
        }
		
		return res;
	}

	@Override
	public boolean isUnitsOfMeasureAvailable() {
		return true;
	}

	@Override
	public String[] getUnitsOfMeasure() {
		// Returns four empty unit strings, one per rank.
		String[] res = new String[MAX_RANK];
		for (int i = 0; i < MAX_RANK; i++){
			res[i] = "";
		}
		return res;
	}

	@Override
	public boolean isPrecisionAvailable() {
		return false;
	}

	@Override
	public int[] getPrecisionInfo() {
		return new int[MAX_RANK];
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
