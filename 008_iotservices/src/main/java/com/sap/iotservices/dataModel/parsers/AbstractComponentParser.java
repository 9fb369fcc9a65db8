package com.sap.iotservices.dataModel.parsers;

import com.sap.iotservices.dataModel.IwsnComponentInfo;

import java.util.List;

/**
 * Default IwsnComponentInfo whose decoding and range getters return null and whose min/max flags
 * are false. A subclass overrides them to produce values. The precision, content-type and
 * invertibility methods are left abstract. Exponent, string value and units live in protected
 * fields that subclasses fill, and the availability checks test those fields for null.
 */
public abstract class AbstractComponentParser extends AbstractInfoParser
		implements IwsnComponentInfo {

	protected Short exponent = null;
	protected String stringValue = null;
	protected String[] unitsOfMeasure = null;

	@Override
	public Short getExponentForObjValue() {
		return exponent;
	}

	public float[] getObjectValue(byte[] objectBytes) {
		return null;
	}

	@Override
	public double[] getObjectValueDouble(byte[] obj) {
		return null;
	}

	@Override
	public List<Object> getObjectDifferentValues(byte[] obj) {
		return null;
	}

	@Override
	public String getStringValue() {
		return stringValue;
	}

	@Override
	public String[] getUnitsOfMeasure() {
		if (unitsOfMeasure != null) {
			// Hands back a clone so callers cannot change the stored array; returns null when no
			// units were set.
			return unitsOfMeasure.clone();
		}
		return null;
	}

	@Override
	public boolean isExponentAvailable() {
		return exponent != null;
	}

	@Override
	public boolean isUnitsOfMeasureAvailable() {
		return unitsOfMeasure != null;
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

	@Override
	public byte[] getByteArrayValue(float[] objValue) {
		return null;
	}

}
