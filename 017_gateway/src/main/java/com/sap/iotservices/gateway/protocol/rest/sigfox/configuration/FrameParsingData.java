/*
 * Describes how one kind of uplink frame is cut into measures: a selection value plus parallel
 * arrays in which index i gives one chunk's byte start, bit start, bit size, measure byte size and
 * capability id. Getters hand out copies or empty arrays, while setters and the full constructor
 * keep the caller's array references. isComplete checks that the five chunk arrays line up before
 * the entry is used, and equals and hashCode compare array contents, so two entries with the same
 * values are equal.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.configuration;

import java.util.Arrays;

public class FrameParsingData {

	private String frameSelectionValue;

	private String[] sensorAlternateId;

	private int[] arrayChunkByteStart;

	private int[] arrayChunkBitStart;

	private int[] arrayChunkBitSize;

	private int[] measureByteSize;

	private String[] measureCapabilityAlternateId;

	/**
	 * Leaves every field null, so isComplete returns false until the chunk arrays are set.
	 */
	public FrameParsingData() {
	}

	/**
	 * Stores each array reference as given, so later changes the caller makes to those arrays show
	 * up in this object.
	 */
	public FrameParsingData(String frameSelectionValue, String[] sensorAlternateId, int[] arrayChunkByteStart,
			int[] arrayChunkBitStart, int[] arrayChunkBitSize, int[] measureByteSize,
			String[] measureCapabilityAlternateId) {
		this.frameSelectionValue = frameSelectionValue;
		this.sensorAlternateId = sensorAlternateId;
		this.arrayChunkByteStart = arrayChunkByteStart;
		this.arrayChunkBitStart = arrayChunkBitStart;
		this.arrayChunkBitSize = arrayChunkBitSize;
		this.measureByteSize = measureByteSize;
		this.measureCapabilityAlternateId = measureCapabilityAlternateId;
	}

	public String getFrameSelectionValue() {
		return frameSelectionValue;
	}

	public void setFrameSelectionValue(String frameSelectionValue) {
		this.frameSelectionValue = frameSelectionValue;
	}

	public String[] getSensorAlternateId() {
		// A null field and an empty array both come back as length 0, so callers cannot tell unset
		// from empty; the clone is shallow, which for strings and ints still isolates the stored
		// array.
		if (sensorAlternateId != null) {
			return sensorAlternateId.clone();
		}
		return new String[0];
	}

	public void setSensorAlternateId(String[] sensorAlternateId) {
		this.sensorAlternateId = sensorAlternateId;
	}

	public int[] getArrayChunkByteStart() {
		if (arrayChunkByteStart != null) {
			return arrayChunkByteStart.clone();
		}
		return new int[0];
	}

	public void setArrayChunkByteStart(int[] arrayChunkByteStart) {
		this.arrayChunkByteStart = arrayChunkByteStart;
	}

	public int[] getArrayChunkBitStart() {
		if (arrayChunkBitStart != null) {
			return arrayChunkBitStart.clone();
		}
		return new int[0];
	}

	public void setArrayChunkBitStart(int[] arrayChunkBitStart) {
		this.arrayChunkBitStart = arrayChunkBitStart;
	}

	public int[] getArrayChunkBitSize() {
		if (arrayChunkBitSize != null) {
			return arrayChunkBitSize.clone();
		}
		return new int[0];
	}

	public void setArrayChunkBitSize(int[] arrayChunkBitSize) {
		this.arrayChunkBitSize = arrayChunkBitSize;
	}

	public int[] getMeasureByteSize() {
		if (measureByteSize != null) {
			return measureByteSize.clone();
		}
		return new int[0];
	}

	public void setMeasureByteSize(int[] measureByteSize) {
		this.measureByteSize = measureByteSize;
	}

	public String[] getMeasureCapabilityAlternateId() {
		if (measureCapabilityAlternateId != null) {
			return measureCapabilityAlternateId.clone();
		}
		return new String[0];
	}

	public void setMeasureCapabilityAlternateId(String[] measureCapabilityAlternateId) {
		this.measureCapabilityAlternateId = measureCapabilityAlternateId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses content hashes via Arrays.hashCode, matching the content comparison in equals; a
		// null array hashes to 0.
		result = prime * result + Arrays.hashCode(arrayChunkBitSize);
		result = prime * result + Arrays.hashCode(arrayChunkBitStart);
		result = prime * result + Arrays.hashCode(arrayChunkByteStart);
		result = prime * result + ((frameSelectionValue == null) ? 0 : frameSelectionValue.hashCode());
		result = prime * result + Arrays.hashCode(measureByteSize);
		result = prime * result + Arrays.hashCode(measureCapabilityAlternateId);
		result = prime * result + Arrays.hashCode(sensorAlternateId);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FrameParsingData other = (FrameParsingData) obj;
		// Compares the fields directly rather than through the getters, so a null array and an
		// empty array are not equal here even though their getters return the same thing.
		if (!Arrays.equals(arrayChunkBitSize, other.arrayChunkBitSize)) {
			return false;
		}
		if (!Arrays.equals(arrayChunkBitStart, other.arrayChunkBitStart)) {
			return false;
		}
		if (!Arrays.equals(arrayChunkByteStart, other.arrayChunkByteStart)) {
			return false;
		}
		if (frameSelectionValue == null) {
			if (other.frameSelectionValue != null) {
				return false;
			}
		} else if (!frameSelectionValue.equals(other.frameSelectionValue)) {
			return false;
		}
		if (!Arrays.equals(measureByteSize, other.measureByteSize)) {
			return false;
		}
		if (!Arrays.equals(measureCapabilityAlternateId, other.measureCapabilityAlternateId)) {
			return false;
		}
		if (!Arrays.equals(sensorAlternateId, other.sensorAlternateId)) {
			return false;
		}
		return true;
	}

	/**
	 * Requires all five chunk arrays to be non-null, non-empty and of equal length;
	 * sensorAlternateId and frameSelectionValue are not checked. Example: byte starts {0,2}, bit
	 * starts {0,0}, bit sizes {16,8}, byte sizes {2,1} and ids {"a","b"} all have length 2, so it
	 * returns true; with ids {"a"} the lengths differ and it returns false.
	 */
	public boolean isComplete() {
		boolean checkNoNull = arrayChunkByteStart != null && arrayChunkBitStart != null && arrayChunkBitSize != null
				&& measureByteSize != null && measureCapabilityAlternateId != null;
		// The null check must come first, since reading length on a null array would throw; &&
		// stops evaluation before that happens.
		return checkNoNull && arrayChunkByteStart.length > 0 && arrayChunkByteStart.length == arrayChunkBitStart.length
				&& arrayChunkByteStart.length == arrayChunkBitSize.length
				&& arrayChunkByteStart.length == measureByteSize.length
				&& arrayChunkByteStart.length == measureCapabilityAlternateId.length;
	}

}
