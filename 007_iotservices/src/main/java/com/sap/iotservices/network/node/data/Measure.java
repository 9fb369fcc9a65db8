package com.sap.iotservices.network.node.data;

import com.sap.iotservices.data.WSNdataType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A measure: the list of values read together from one capability of a sensor, with the time it
 * was taken on the device (start time) and the time it reached the gateway (arrival time).
 */
public class Measure implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list, but setValues accepts null. Every accessor below treats a null list
	 * as having no values.
	 */
	protected List<Value<?>> values = new ArrayList<>();
	protected Date startTime;
	protected Date arrivalTime;
	protected long clusterNum;

	public List<Value<?>> getValues() {
		return values;
	}

	public void setValues(List<Value<?>> values) {
		this.values = values;
	}

	/**
	 * @return the value at the index, or null when there is none
	 */
	public Value<?> getValueAtIndex(int index) {
		// Negative and out-of-range indexes return null instead of throwing.
		if (values == null || index < 0 || index >= values.size())
			return null;
		return values.get(index);
	}

	/**
	 * @return the number of values of the measure
	 */
	public int getRank() {
		return values == null ? 0 : values.size();
	}

	public List<String> getMeasureNames() {
		List<String> names = new ArrayList<>();
		if (values != null) {
			// A null entry keeps its place as a null name, so the names line up by index with the
			// values.
			for (Value<?> v : values)
				names.add(v == null ? null : v.getMeasureName());
		}
		return names;
	}

	public String getMeasureUnitAtIndex(int index) {
		Value<?> v = getValueAtIndex(index);
		return v == null ? null : v.getMeasureUnit();
	}

	public int getPrecisionAtIndex(int index) {
		Value<?> v = getValueAtIndex(index);
		// -1 matches the Value default, which means no precision is set.
		return v == null ? -1 : v.getPrecision();
	}

	public WSNdataType getDataTypeAtIndex(int index) {
		Value<?> v = getValueAtIndex(index);
		return v == null || v.getDataType() == null ? WSNdataType.UNKNOWN : v.getDataType();
	}

	/**
	 * @return the values as numbers, index for index with getValues(); an entry is null where the
	 *         value is not numeric
	 */
	public BigDecimal[] getNumericValueArray() {
		// Sized by getRank, so when values is null the loop never touches the list. Example:
		// Integer 3, Boolean true and String " 2.5 " give 3, 1 and 2.5, while "abc" gives null.
		BigDecimal[] res = new BigDecimal[getRank()];
		for (int i = 0; i < res.length; i++) {
			Value<?> v = values.get(i);
			Object o = v == null ? null : v.getInnerMeasure();
			if (o instanceof BigDecimal)
				res[i] = (BigDecimal) o;
			else if (o instanceof Number) {
				// Double NaN and infinities print as text that BigDecimal rejects, so they become
				// null.
				try {
					res[i] = new BigDecimal(o.toString());
				} catch (NumberFormatException e) {
					res[i] = null;
				}
			}
			else if (o instanceof Boolean)
				res[i] = ((Boolean) o) ? BigDecimal.ONE : BigDecimal.ZERO;
			else if (o != null) {
				try {
					res[i] = new BigDecimal(o.toString().trim());
				} catch (NumberFormatException e) {
					res[i] = null;
				}
			}
		}
		return res;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setClusterNum(long clusterNum) {
		this.clusterNum = clusterNum;
	}

	@Override
	public String toString() {
		return String.valueOf(values);
	}
}
