package com.sap.iotservices.network.node.data;

import com.sap.iotservices.data.WSNdataType;

import java.io.Serializable;

/**
 * One value of a measure: the value itself with its unit, data type, name and precision (number of
 * decimals used when it is printed; a negative precision means none is set).
 *
 * @param <T> the Java type of the value
 */
public class Value<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T innerMeasure;
	private String measureUnit;
	private WSNdataType dataType;
	private String measureName;
	/**
	 * Stays -1 until setPrecision is called. None of the constructors changes it.
	 */
	private int precision = -1;

	public Value() {
	}

	public Value(T innerMeasure, String measureUnit, WSNdataType dataType) {
		// Leaves the measure name null.
		this(innerMeasure, measureUnit, dataType, null);
	}

	public Value(T innerMeasure, String measureUnit, WSNdataType dataType, String measureName) {
		this.innerMeasure = innerMeasure;
		this.measureUnit = measureUnit;
		this.dataType = dataType;
		this.measureName = measureName;
	}

	public T getInnerMeasure() {
		return innerMeasure;
	}

	public void setInnerMeasure(T innerMeasure) {
		this.innerMeasure = innerMeasure;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}

	public WSNdataType getDataType() {
		return dataType;
	}

	public String getMeasureName() {
		return measureName;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	@Override
	public String toString() {
		// Example: 3 with unit "mV" prints "3 mV". A null or empty unit prints just "3".
		return String.valueOf(innerMeasure) + (measureUnit == null || measureUnit.isEmpty() ? "" : " " + measureUnit);
	}
}
