/*
 * Holds the settings for one device type: its ids, an optional API polling interval, callback
 * formats, how measures are read from a frame, how commands are built, and optional MeasureData
 * entries for counters, signal, battery and error values. Array getters return a shallow copy, or
 * an empty array when the field is null, so callers cannot swap the stored array; setters keep the
 * caller's reference. Object and boxed fields have no defaults and may be null, while primitive
 * flags and frame-selection ints default to false and 0.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.configuration;

public class TypeData {

	private String id;

	private String iotServiceDeviceType;

	/**
	 * Boxed, so it is null when unset; unboxing it without a check throws NullPointerException.
	 */
	private Long pollingApiInterval;

	/**
	 * ****************
	 * callbacks config
	 */
	private String callbackPrefix;

	private String dataCallbackFormat;

	private String commandAckCallbackFormat;

	private String statusCallbackFormat;

	private String errorCallbackFormat;

	/**
	 * A primitive, so it reads false when the setting is missing.
	 */
	private boolean cleanExistingCallbacks;

	private String sensorTypeAlternateId;

	/**
	 * ****************
	 * measures config
	 */
	private boolean stringMeasure;

	private String splitString;

	/**
	 * Read through getCommandCapabilityAlternateId, which copies it, while the setter stores the
	 * given array as is.
	 */
	private String[] commandCapabilityAlternateId;

	/**
	 * These three ints default to 0 when unset, so a missing size reads as 0 bits rather than as
	 * absent.
	 */
	private int frameSelectionByteStart;
	private int frameSelectionBitStart;
	private int frameSelectionBitSize;

	private String frameSelectionParsing;

	/**
	 * Each element is a FrameParsingData whose chunk arrays are checked by its own isComplete;
	 * this class does not check them.
	 */
	private FrameParsingData[] frameParsingData;

	/**
	 * ****************
	 * commands config
	 */
	private String[] commandSensorAlternateId;
	private String[] commandSensorTypeAlternateId;
	/**
	 * Both byte-order flags are primitives that default to false when not configured.
	 */
	private boolean bigEndian;
	private boolean msbFirst;
	private CommandParsingData[] commandParsingData;

	/**
	 * All seven MeasureData fields may be null, and their getters return the stored object itself,
	 * so callers must check for null and share any changes they make.
	 */
	private MeasureData downlinkCounterData;
	private MeasureData uplinkCounterData;
	private MeasureData avgSignalData;
	private MeasureData rssiData;
	private MeasureData batteryData;
	private MeasureData errorInfoData;
	private MeasureData errorSeverityData;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIotServiceDeviceType() {
		return iotServiceDeviceType;
	}

	public void setIotServiceDeviceType(String iotServiceDeviceType) {
		this.iotServiceDeviceType = iotServiceDeviceType;
	}

	public Long getPollingApiInterval() {
		return pollingApiInterval;
	}

	public void setPollingApiInterval(Long pollingApiInterval) {
		this.pollingApiInterval = pollingApiInterval;
	}

	public String getCallbackPrefix() {
		return callbackPrefix;
	}

	public void setCallbackPrefix(String callbackPrefix) {
		this.callbackPrefix = callbackPrefix;
	}

	public boolean isCleanExistingCallbacks() {
		return cleanExistingCallbacks;
	}

	public void setCleanExistingCallbacks(boolean cleanExistingCallbacks) {
		this.cleanExistingCallbacks = cleanExistingCallbacks;
	}

	public String getDataCallbackFormat() {
		return dataCallbackFormat;
	}

	public void setDataCallbackFormat(String dataCallbackFormat) {
		this.dataCallbackFormat = dataCallbackFormat;
	}

	public String getCommandAckCallbackFormat() {
		return commandAckCallbackFormat;
	}

	public void setCommandAckCallbackFormat(String commandAckCallbackFormat) {
		this.commandAckCallbackFormat = commandAckCallbackFormat;
	}

	public String getStatusCallbackFormat() {
		return statusCallbackFormat;
	}

	public void setStatusCallbackFormat(String statusCallbackFormat) {
		this.statusCallbackFormat = statusCallbackFormat;
	}

	public String getErrorCallbackFormat() {
		return errorCallbackFormat;
	}

	public void setErrorCallbackFormat(String errorCallbackFormat) {
		this.errorCallbackFormat = errorCallbackFormat;
	}

	public String getSensorTypeAlternateId() {
		return sensorTypeAlternateId;
	}

	public void setSensorTypeAlternateId(String sensorTypeAlternateId) {
		this.sensorTypeAlternateId = sensorTypeAlternateId;
	}

	public boolean isStringMeasure() {
		return stringMeasure;
	}

	/**
	 * The parameter is named isStringMeasure but is stored in stringMeasure, which
	 * isStringMeasure() returns.
	 */
	public void setStringMeasure(boolean isStringMeasure) {
		this.stringMeasure = isStringMeasure;
	}

	public String getSplitString() {
		return splitString;
	}

	public void setSplitString(String splitString) {
		this.splitString = splitString;
	}

	/**
	 * Returns a fresh copy, so writing into the result does not change this object; null and empty
	 * both yield a length-0 array.
	 */
	public String[] getCommandCapabilityAlternateId() {
		if (commandCapabilityAlternateId != null) {
			return commandCapabilityAlternateId.clone();
		}
		return new String[0];
	}

	/**
	 * Keeps the caller's array, so elements the caller changes later appear in the copies that
	 * later getter calls return.
	 */
	public void setCommandCapabilityAlternateId(String[] commandCapabilityAlternateId) {
		this.commandCapabilityAlternateId = commandCapabilityAlternateId;
	}

	public String[] getCommandSensorAlternateId() {
		if (commandSensorAlternateId != null) {
			return commandSensorAlternateId.clone();
		}
		return new String[0];
	}

	public void setCommandSensorAlternateId(String[] commandSensorAlternateId) {
		this.commandSensorAlternateId = commandSensorAlternateId;
	}

	public int getFrameSelectionByteStart() {
		return frameSelectionByteStart;
	}

	public void setFrameSelectionByteStart(int frameSelectionByteStart) {
		this.frameSelectionByteStart = frameSelectionByteStart;
	}

	public int getFrameSelectionBitStart() {
		return frameSelectionBitStart;
	}

	public void setFrameSelectionBitStart(int frameSelectionBitStart) {
		this.frameSelectionBitStart = frameSelectionBitStart;
	}

	public int getFrameSelectionBitSize() {
		return frameSelectionBitSize;
	}

	public void setFrameSelectionBitSize(int frameSelectionBitSize) {
		this.frameSelectionBitSize = frameSelectionBitSize;
	}

	public String getFrameSelectionParsing() {
		return frameSelectionParsing;
	}

	public void setFrameSelectionParsing(String frameSelectionParsing) {
		this.frameSelectionParsing = frameSelectionParsing;
	}

	/**
	 * The clone copies only the outer array; the FrameParsingData elements are shared, so calling
	 * their setters changes this configuration.
	 */
	public FrameParsingData[] getFrameParsingData() {
		if (frameParsingData != null) {
			return frameParsingData.clone();
		}
		return new FrameParsingData[0];
	}

	/**
	 * Storing null is allowed; the getter then returns an empty array instead of null.
	 */
	public void setFrameParsingData(FrameParsingData[] frameParsingData) {
		this.frameParsingData = frameParsingData;
	}

	/**
	 * Shallow in the same way as getFrameParsingData: the outer array is new, but each
	 * CommandParsingData element is shared.
	 */
	public CommandParsingData[] getCommandParsingData() {
		if (commandParsingData != null) {
			return commandParsingData.clone();
		}
		return new CommandParsingData[0];
	}

	public void setCommandParsingData(CommandParsingData[] commandParsingData) {
		this.commandParsingData = commandParsingData;
	}

	public boolean isBigEndian() {
		return bigEndian;
	}

	public void setBigEndian(boolean bigEndian) {
		this.bigEndian = bigEndian;
	}

	public boolean isMsbFirst() {
		return msbFirst;
	}

	public void setMsbFirst(boolean msbFirst) {
		this.msbFirst = msbFirst;
	}

	public String[] getCommandSensorTypeAlternateId() {
		if (commandSensorTypeAlternateId != null) {
			return commandSensorTypeAlternateId.clone();
		}
		return new String[0];
	}

	public void setCommandSensorTypeAlternateId(String[] commandSensorTypeAlternateId) {
		this.commandSensorTypeAlternateId = commandSensorTypeAlternateId;
	}

	/**
	 * Returns the stored reference with no copy and no default, so the result is null until the
	 * setter runs.
	 */
	public MeasureData getUplinkCounterData() {
		return uplinkCounterData;
	}

	public void setUplinkCounterData(MeasureData uplinkCounterData) {
		this.uplinkCounterData = uplinkCounterData;
	}

	public MeasureData getDownlinkCounterData() {
		return downlinkCounterData;
	}

	public void setDownlinkCounterData(MeasureData downlinkCounterData) {
		this.downlinkCounterData = downlinkCounterData;
	}

	public MeasureData getAvgSignalData() {
		return avgSignalData;
	}

	public void setAvgSignalData(MeasureData avgSignalData) {
		this.avgSignalData = avgSignalData;
	}

	public MeasureData getRssiData() {
		return rssiData;
	}

	public void setRssiData(MeasureData rssiData) {
		this.rssiData = rssiData;
	}

	public MeasureData getBatteryData() {
		return batteryData;
	}

	public void setBatteryData(MeasureData batteryData) {
		this.batteryData = batteryData;
	}

	public MeasureData getErrorInfoData() {
		return errorInfoData;
	}

	public void setErrorInfoData(MeasureData errorInfoData) {
		this.errorInfoData = errorInfoData;
	}

	public MeasureData getErrorSeverityData() {
		return errorSeverityData;
	}

	public void setErrorSeverityData(MeasureData errorSeverityData) {
		this.errorSeverityData = errorSeverityData;
	}

}
