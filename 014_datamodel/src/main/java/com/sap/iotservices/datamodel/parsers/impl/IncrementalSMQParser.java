/*
 * Decodes one packet into three counters with unit pkt, reading fixed byte ranges: bytes 0 to 3,
 * byte 4, and bytes 5 to 7. It has no inverse: isInvertible is false and getByteArrayValue returns
 * null.
 */
package com.sap.iotservices.datamodel.parsers.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.parsers.AbstractComponentParser;
import com.sap.iotservices.datamodel.impl.DMImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncrementalSMQParser extends AbstractComponentParser {
	private static final Logger LOGGER = LoggerFactory.getLogger(IncrementalSMQParser.class);
	
	@Override
	public  boolean isPrecisionAvailable(){return true;}
    	
	/**
	 * Returns three zeros, one per decoded counter, matching the three content types below.
	 */
	@Override
	public  int[] getPrecisionInfo(){return new int[]{0,0,0};}

	@Override
	public  boolean isContentTypeAvailable(){return true;}
    	
	@Override
	public  WSNdataType[] getContentTypeInfo(){return new WSNdataType[]{WSNdataType.Single_prec, WSNdataType.Single_prec, WSNdataType.Single_prec};}
    	
	@Override
	public float[] getObjectValue(byte[] byteArray) {
		if (byteArray == null
		   || byteArray.length == 0){return new float[] {};};

    	float objValue[] = new float[3];
   	  	byte[] b = null;
   	  
   	  	LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));

   	  	// Window (0,3) takes bytes 0 to 3, (4,4) only byte 4, and (5,7) bytes 5 to 7. For example,
   	  	// bytes 0,0,1,2,5,0,1,0 decode to 258, 5 and 256.
   	  	b = to4BytesLessSignificant(byteArray, 0, 3);
   	  	objValue[0] = byteArrayToInt(b);

   	  	b = to4BytesLessSignificant(byteArray, 4, 4);
   	  	objValue[1] = byteArrayToInt(b);

   	  	b = to4BytesLessSignificant(byteArray, 5, 7);
   	  	objValue[2] = byteArrayToInt(b);

   	  	LOGGER.debug(String.format("objValue: %f - %f - %f", objValue[0], objValue[1], objValue[2]));

   	  	return objValue;
	}
    	
	@Override
	public double[] getObjectValueDouble(byte[] byteArray) {
		if (byteArray == null
		   || byteArray.length == 0){return new double[] {};};

    	double objValue[] = new double[3];
   	  	byte[] b = null;
   	  
   	  	LOGGER.debug("preparing: " + DMImpl.getByteConverter().byteArrayToString(byteArray));

   	  	b = to4BytesLessSignificant(byteArray, 0, 3);
   	  	objValue[0] = byteArrayToInt(b);

   	  	b = to4BytesLessSignificant(byteArray, 4, 4);
   	  	objValue[1] = byteArrayToInt(b);

   	  	b = to4BytesLessSignificant(byteArray, 5, 7);
   	  	objValue[2] = byteArrayToInt(b);

   	  	LOGGER.debug(String.format("objValue: %f - %f - %f", objValue[0], objValue[1], objValue[2]));

   	  	return objValue;
	}

	@Override
	public boolean isInvertible() {
		return false;
	}

	@Override
	public byte[] getByteArrayValue(float[] values) {
		return null;
	}
	
	/**
     * array of length 3, each value measured in pkt
     */
	@Override
	public String[] getUnitsOfMeasure() {
		return new String[] {"pkt", "pkt", "pkt"};
	}

	@Override
	public boolean isUnitsOfMeasureAvailable() {
		return true;
	}

	/**
	 * Big-endian: b[0] is the most significant byte. A first value with its top bit set therefore
	 * comes out negative, while the second and third, whose high bytes are zeroed, stay
	 * non-negative.
	 */
	private static int byteArrayToInt(byte []b) {
	    int v=0;
	    v |= (b[3] & 0xFF);
	    v |= (b[2] & 0xFF) << 8;
	    v |= (b[1] & 0xFF) << 16;
	    v |= (b[0] & 0xFF) << 24;
	    return v;
	}
	
	/**
	 * Returns the four bytes ending at endPos, most significant first. Slot k takes index endPos -
	 * 3 + k, or 0 when that index is before startPos or past the array, so short arrays decode
	 * with missing bytes as 0.
	 */
	private static byte[] to4BytesLessSignificant(byte[] b, int startPos, int endPos) {
		return new byte[] {
			startPos > endPos - 3 ? 0 : b.length > (endPos - 3) ? b[endPos - 3] : 0,
			startPos > endPos - 2 ? 0 : b.length > (endPos - 2) ? b[endPos - 2] : 0,
			startPos > endPos - 1 ? 0 : b.length > (endPos - 1) ? b[endPos - 1] : 0,
			startPos > endPos     ? 0 : b.length > endPos       ? b[endPos]       : 0
        };
	}	
}
