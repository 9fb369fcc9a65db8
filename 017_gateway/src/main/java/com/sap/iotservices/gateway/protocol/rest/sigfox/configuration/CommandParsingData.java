package com.sap.iotservices.gateway.protocol.rest.sigfox.configuration;

/**
 * Layout of the downlink payload of one command: a byte array of arraySize bytes, written chunk by
 * chunk. The chunk arrays are parallel: chunk i starts at byte arrayChunkByteStart[i], bit
 * arrayChunkBitStart[i], is arrayChunkBitSize[i] bits wide and holds values[i] of type
 * valueTypes[i] (a WSNdataType name, or "genCmdParam" when values[i] names a generic command
 * argument). Array getters return copies, or empty arrays when unset.
 */
public class CommandParsingData {

	/**
	 * This is the total length of the payload in bytes.
	 */
	private int arraySize;

	private int[] arrayChunkByteStart;

	private int[] arrayChunkBitStart;

	private int[] arrayChunkBitSize;

	/**
	 * The five arrays are indexed together. Their lengths are not checked against each other.
	 */
	private String[] valueTypes;

	private String[] values;

	public int getArraySize() {
		return arraySize;
	}

	public void setArraySize(int arraySize) {
		this.arraySize = arraySize;
	}

	/**
	 * The array is copied on every call, so changing the result leaves the stored layout
	 * unchanged.
	 */
	public int[] getArrayChunkByteStart() {
		if (arrayChunkByteStart != null) {
			return arrayChunkByteStart.clone();
		}
		return new int[0];
	}

	/**
	 * The given array is stored without copying, so the caller keeps sharing it.
	 */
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

	public String[] getValueTypes() {
		if (valueTypes != null) {
			return valueTypes.clone();
		}
		return new String[0];
	}

	public void setValueTypes(String[] valueTypes) {
		this.valueTypes = valueTypes;
	}

	public String[] getValues() {
		if (values != null) {
			return values.clone();
		}
		return new String[0];
	}

	public void setValues(String[] values) {
		this.values = values;
	}

}
