/*
 * Loads sigfox.json with Jackson into a ConfigModel and indexes its device types by id, keeping
 * file order. Callers get the single instance with get, call initialize to load or reload the
 * file, then query the global callback settings or the per type settings keyed by SigFox device
 * type id. A reload builds the new type map first and then replaces the model and the map
 * together, so a failed load leaves the last good values in place. Lookups by callback prefix,
 * frame selector and command capability scan the configured types or their arrays.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.configuration;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.utils.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Process-wide holder of the SigFox settings read from sigfox.json under the config path: the
 * callback server and, per SigFox device type id, its TypeData. Per type getters return null, false
 * or 0 for a type that is not configured.
 */
public class ConfigManager {

	/**
	 * Lock for the lazy creation of the instance.
	 */
	private static Object synchSingleton = new Object();
	/**
	 * Created on the first get call and never cleared afterwards.
	 */
	private static ConfigManager cfgManager = null;
	/**
	 * Shared Jackson mapper that initialize uses to read the file.
	 */
	private static ObjectMapper jsonMapper = new ObjectMapper();

	private static final String CONFIG_PATH = FilePathUtils.TOTAL_CONFIG_PATH
			+ "sigfoxConfig" + File.separator;
	private static final String CONFIG_FILE = CONFIG_PATH + "sigfox.json";

	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigManager.class);

	/**
	 * Both fields start empty, so getters answer before initialize has run: global values from a
	 * default model, and the per type defaults for every type id.
	 */
	private ConfigModel cfgModel = new ConfigModel();
	/**
	 * A LinkedHashMap keeps file order, which decides which type wins in getTypeIdByCallbackPrefix
	 * when two types share a prefix.
	 */
	private Map<String, TypeData> types = new LinkedHashMap<String, TypeData>();

	public static ConfigManager get() {
		// While the gateway is aborting, no instance is created; one that already exists is still
		// returned. This check runs outside the lock.
		if (cfgManager == null && DoryStateManager.isDoryAborting()) {
			return null;
		}

		synchronized (synchSingleton) {
			// Checked again inside the lock so that threads racing past the first check create
			// only one instance.
			if (cfgManager == null) {
				LOGGER.info("Creating SigFox config manager...");
				// The constructor reads no file; initialize must be called before any configured
				// value shows.
				cfgManager = new ConfigManager();
			}
		}
		return cfgManager;
	}

	/**
	 * Any read or parse failure is logged and the earlier values stay.
	 */
	public void initialize() {
		ConfigModel cfgMod = null;
		try {
			// JsonParseException and JsonMappingException are subclasses of IOException, so they
			// must be caught before it for their own messages to be logged.
			cfgMod = jsonMapper.readValue(new File(CONFIG_FILE), ConfigModel.class);
		} catch (JsonParseException e) {
			LOGGER.error("Exception while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		} catch (JsonMappingException e) {
			LOGGER.error("JsonMappingException while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		} catch (IOException e) {
			LOGGER.error("IOException while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		}

		// cfgMod stays null on any failure, so nothing is replaced.
		if (cfgMod != null) {
			Map<String, TypeData> newTypes = new LinkedHashMap<String, TypeData>();
			if (cfgMod.getDeviceTypes() != null) {
				for (TypeData type : cfgMod.getDeviceTypes()) {
					// A later type with the same id replaces the earlier one's value but keeps the
					// earlier one's position in the map.
					newTypes.put(type.getId(), type);
				}
			}
			// Both references are assigned only after the new map is complete, so readers never
			// see a half-filled map.
			cfgModel = cfgMod;
			types = newTypes;
		}
	}

	public String getCallbackIp() {
		return cfgModel.getCallbackIp();
	}

	public int getCallbackPort() {
		return cfgModel.getCallbackPort();
	}

	public boolean isCallbackSecurity() {
		return cfgModel.isCallbackSecurity();
	}

	public boolean isCallbackMutualAuth() {
		return cfgModel.isCallbackMutualAuth();
	}

	public boolean isEnableBatchCallbacks() {
		return cfgModel.isEnableBatchCallbacks();
	}

	/**
	 * The base URL the SigFox backend calls back, ending with "/": the advertised IP when set (the
	 * gateway as the backend sees it), else the callback IP, with the callback port.
	 */
	public String getCallbackURL() {
		String host = cfgModel.getCallbackAdvertisedIp() != null ? cfgModel.getCallbackAdvertisedIp() : cfgModel.getCallbackIp();
		return (cfgModel.isCallbackSecurity() ? "https" : "http") + "://" + host + ":" + cfgModel.getCallbackPort() + "/";
	}

	public String getTrustStoreFile() {
		return cfgModel.getTrustStoreFile();
	}

	public String getTrustStorePassword() {
		return cfgModel.getTrustStorePassword();
	}

	public Long getDiscoveryDevicesPollingInterval() {
		return cfgModel.getDiscoveryDevicesPollingInterval();
	}

	/**
	 * @return the id of the device type whose callback prefix is the one given, or null
	 */
	public String getTypeIdByCallbackPrefix(String prefix) {
		// Scans in file order and returns the first match; a null prefix never matches.
		for (TypeData type : types.values()) {
			if (prefix != null && prefix.equals(type.getCallbackPrefix())) {
				return type.getId();
			}
		}
		return null;
	}

	public String getSensorTypeId(String deviceType) {
		// Per type lookups for an unknown type id give null, false or 0 as shown in each getter.
		TypeData type = types.get(deviceType);
		return type != null ? type.getSensorTypeAlternateId() : null;
	}

	public String getIotServiceDeviceType(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getIotServiceDeviceType() : null;
	}

	public Long getPollingApiInterval(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getPollingApiInterval() : null;
	}

	public String getCallbackPrefix(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getCallbackPrefix() : null;
	}

	public String getDataCallbackFormat(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getDataCallbackFormat() : null;
	}

	public String getCommandAckCallbackFormat(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getCommandAckCallbackFormat() : null;
	}

	public String getStatusCallbackFormat(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getStatusCallbackFormat() : null;
	}

	public String getErrorCallbackFormat(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getErrorCallbackFormat() : null;
	}

	public boolean isCleanExistingCallbacks(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null && type.isCleanExistingCallbacks();
	}

	public List<String> getCommandCapabilityIdList(String deviceType) {
		TypeData type = types.get(deviceType);
		// The list is a fixed-size view backed by the type's array.
		return type != null ? Arrays.asList(type.getCommandCapabilityAlternateId()) : null;
	}

	public List<String> getCommandSensorAddressList(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? Arrays.asList(type.getCommandSensorAlternateId()) : null;
	}

	public List<String> getCommandSensorTypeIdList(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? Arrays.asList(type.getCommandSensorTypeAlternateId()) : null;
	}

	/**
	 * @return the frame layout of the device type chosen by the frame selector, or null when there
	 *         is none or it is incomplete
	 */
	public FrameParsingData getFrameParsingData(String deviceType, String frameSelector) {
		TypeData type = types.get(deviceType);
		if (type == null) {
			return null;
		}
		// Only the first entry whose selector matches counts; if it is incomplete, the search ends
		// with null rather than trying later entries.
		for (FrameParsingData parsingData : type.getFrameParsingData()) {
			if (frameSelector != null && frameSelector.equals(parsingData.getFrameSelectionValue())) {
				if (parsingData.isComplete()) {
					return parsingData;
				}
				LOGGER.error("Incomplete frame parsing data " + frameSelector + " for device type " + deviceType);
				return null;
			}
		}
		return null;
	}

	/**
	 * @return the payload layout of the command capability (its index in
	 *         commandCapabilityAlternateId picks the entry of commandParsingData), or null
	 */
	public CommandParsingData getCommandParsingData(String deviceType, String commandCapabilityId) {
		TypeData type = types.get(deviceType);
		if (type == null) {
			return null;
		}
		// Example: capabilities ["on","off"] with a single parsing entry: "off" gives index 1,
		// which is out of range, so null; an unknown capability gives -1, so null.
		int index = Arrays.asList(type.getCommandCapabilityAlternateId()).indexOf(commandCapabilityId);
		CommandParsingData[] parsingData = type.getCommandParsingData();
		return index >= 0 && index < parsingData.length ? parsingData[index] : null;
	}

	public boolean getIsStringMeasure(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null && type.isStringMeasure();
	}

	public String getSplitString(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getSplitString() : null;
	}

	public boolean getIsMSBFirst(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null && type.isMsbFirst();
	}

	public int getFrameSelectionByteStart(String deviceType) {
		TypeData type = types.get(deviceType);
		// For an unknown type 0 is returned, which cannot be told apart from a configured 0.
		return type != null ? type.getFrameSelectionByteStart() : 0;
	}

	public int getFrameSelectionBitStart(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getFrameSelectionBitStart() : 0;
	}

	public int getFrameSelectionBitSize(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getFrameSelectionBitSize() : 0;
	}

	public String getFrameSelectionParsing(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getFrameSelectionParsing() : null;
	}

	/**
	 * Null when the type is unknown or has no such measure configured; the same holds for the
	 * counter, signal, battery and error getters below.
	 */
	public MeasureData getDownlinkCounterData(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getDownlinkCounterData() : null;
	}

	public MeasureData getUplinkCounterData(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getUplinkCounterData() : null;
	}

	public MeasureData getAvgSignalData(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getAvgSignalData() : null;
	}

	public MeasureData getRssiData(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getRssiData() : null;
	}

	public MeasureData getBatteryData(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getBatteryData() : null;
	}

	public MeasureData getErrorInfoData(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getErrorInfoData() : null;
	}

	public MeasureData getErrorSeverityData(String deviceType) {
		TypeData type = types.get(deviceType);
		return type != null ? type.getErrorSeverityData() : null;
	}
}
