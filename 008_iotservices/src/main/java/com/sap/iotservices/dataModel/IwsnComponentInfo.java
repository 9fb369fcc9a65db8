/*
 * Contract for a component of a data model that turns raw object bytes into numeric values and
 * back again. It also exposes optional exponent, min/max, precision, content-type and unit
 * metadata, each paired with an availability flag.
 */
package com.sap.iotservices.dataModel;

import com.sap.iotservices.data.WSNdataType;

import java.util.List;

public interface IwsnComponentInfo extends IwsnInfoParser {

	/**
	 * @return the exponent based on which the appropriate data should be
	 *         adjusted
	 */
	Short getExponentForObjValue();

	/**
	 * The exponent getter returns a boxed Short, so callers use this flag rather than treating a
	 * null as zero.
	 */
	boolean isExponentAvailable();

	Float[] getMaxValues();

	Float[] getMinValues();

	boolean isMaxValuesAvailable();

	boolean isMinValuesAvailable();

	double[] getObjectValueDouble(byte[] objectBytes);

	List<Object> getObjectDifferentValues(byte[] objectBytes);

	String getStringValue();

	boolean isInvertible();

	boolean isPrecisionAvailable();

	int[] getPrecisionInfo();

	boolean isContentTypeAvailable();

	WSNdataType[] getContentTypeInfo();

	boolean isUnitsOfMeasureAvailable();

	String[] getUnitsOfMeasure();

	byte[] getByteArrayValue(float[] objValue);
}
