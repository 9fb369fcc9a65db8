package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.protocol.rest.sigfox.callback.Batch;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.FrameParsingData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.MeasureData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility methods used by protocol rest sigfox
 */
public class Utils {
	
	protected static final Logger LOGGER = LoggerFactory.getLogger(Utils.class);
	
	private static String asciiFrameParsing = "ASCII"; 
	private static String integerFrameParsing = "Integer";
	
	/**
	 * Extracts bitLength bits starting at byte byteStart, bit bitStart, into a new array of
	 * bitLength/8 bytes rounded up, and at least one byte. The bounds check uses the
	 * rounded-down byte count, so a field that ends in a trailing partial byte is not checked
	 * against source.length.
	 */
	private static byte[] getArrayPart(byte[] source, int byteStart, int bitStart, int bitLength) throws Exception {
		int numOfBytes = bitLength / 8;
		int byteEnd = byteStart + numOfBytes;
		// Raised only after byteEnd is computed, so a sub-byte field is checked as ending at
		// byteStart rather than byteStart + 1.
		if(numOfBytes == 0 || bitLength % 8 != 0) numOfBytes++;
		byte[] destination = new byte[numOfBytes];
		if(byteEnd > source.length) {
			throw new Exception("Cannot copy with given byteStart and bitStart: exceeding destination array size");
		}
		// Fast path: the field is byte-aligned (starts at bit 7, the MSB) and spans whole bytes,
		// so a plain copy is enough.
		if(bitLength%8 == 0 && bitStart == 7) {
			System.arraycopy(source, byteStart, destination, 0, numOfBytes);
		}
		else {
			// The whole source is shifted, not just the field, so the copy below reads from
			// byteStart of the shifted array.
			byte[] shifted = shiftRight(source, bitStart);
			System.arraycopy(shifted, byteStart , destination, 0, numOfBytes);
			int numOfBits = bitLength%8;
			if(numOfBits != 0) {
				// Keeps the low numOfBits bits. For example, numOfBits = 3 gives 2^3 - 1 = 7
				// (0b111).
				byte mask = (byte) (Math.pow(2, numOfBits) - 1);
				destination[0] = (byte) (shifted[byteStart] & mask);
			}
		}
		return destination;
	}
	
	/**
	 * Writes the bits of source into destination at byteStart/bitStart, in the reverse direction
	 * of getArrayPart. Bits of destination outside the mask are kept.
	 */
	public static void setArrayPart(byte[] destination, byte[] source, int byteStart, int bitStart, int bitLength) throws Exception {
		int numOfBytes = bitLength / 8;
		int byteEnd = byteStart + numOfBytes;
		if(byteEnd > destination.length) {
			throw new Exception("Cannot copy with given byteStart and bitStart: exceeding destination array size");
		}
		if(bitLength%8 == 0 && bitStart == 7) {
			System.arraycopy(source, 0, destination, byteStart, numOfBytes);
		}
		else {
			// Aligns source so that its top bit lands on bit bitStart of the first destination
			// byte.
			byte[] shifted = shiftRight(source, (7 - bitStart));
			// Selects bits bitStart..0 of the first byte. For example, bitStart = 4 gives 2^5 - 1
			// = 0x1F. The last byte uses the complement, so only its high bits are written.
			byte mask = (byte) (Math.pow(2, bitStart + 1) -1);
			byte b0 = setBytePart(destination[byteStart], shifted[0], mask);
			destination[byteStart] = b0;
			// Middle bytes are copied whole. This assumes shifted has at least two bytes; with
			// fewer, the length goes negative and arraycopy throws.
			System.arraycopy(shifted, 1 , destination, byteStart+1, shifted.length-2);
			byte bLast = setBytePart(destination[byteStart + shifted.length -1], shifted[shifted.length -1], (byte)(~mask) );
			destination[byteStart + shifted.length -1 ] = bLast;
		}
	}

	/**
	 * Merges value into originalByte: bits set in mask come from value, and the rest come from
	 * originalByte. The two parts never overlap, so the + acts as a bitwise OR.
	 */
	private static byte setBytePart(byte originalByte, byte value, byte mask) {
		byte b1 = (byte) (value & 	mask);
		byte b2 = (byte) (originalByte & ~mask);
		return (byte) (b1 + b2);
	}
		
	/**
	 * Shifts a multi-byte array right by numOfBits, moving each byte's spilled bits into the next
	 * byte. The result grows by one byte only when the final carry is non-zero.
	 */
	private static byte[] shiftRight(byte[] source, int numOfBits) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(source.length + 1);
		byte carry = 0;
		for(int i=0; i<source.length; i++) {
			byte[] result = shiftRight(source[i], numOfBits);
			// The carry from the previous byte fills the top bits vacated by the shift. The two
			// never overlap, so the addition cannot overflow into set bits.
			byte toCopy =  (byte) (result[1] + carry);
			buffer.put(toCopy);
			carry = result[0];
		}
		int bytesToCopy = source.length;
		if(carry !=0 ) {
			buffer.put(carry);
			bytesToCopy++;
		}
		byte[] output = new byte[bytesToCopy];
		buffer.rewind();
		buffer.get(output);
		return output;
	}
	
	/**
	 * It shifts left a byte taking into account the possible overflow. It 
	 * returns a byte array of length 2, the first byte of which represents 
	 * the value and the second byte the overflow (if any)
	 * @param original  the byte to shift
	 * @param positions the number of positions to shift
	 * @return the array containing the result of shifting
	 */
	private static byte[] shiftLeft(byte original, int positions) throws Exception {
		// A shift of exactly 8 is kept, so every bit moves into the overflow byte. Only values
		// above 8 are reduced modulo 8.
		if(positions > 8) {
			positions = positions % 8;
		}
		byte[] result = new byte[2];
		// original is sign-extended to int first, so a negative byte also sets bits above bit 15.
		// The carry mask below discards them.
		int shifted = (int) original << positions;
		result[0] = (byte) (shifted & 0xFF);
		// Selects the bits pushed past bit 7. For example, positions = 3 gives 0b111 << 8 = 0x700.
		int maskForCarry = ((int) (Math.pow(2, positions) - 1)) << 8;
		result[1] = (byte) ((shifted & maskForCarry) >> 8); 
		return result;
	}

	/**
	 * It shifts right a byte taking into account the possible overflow. It 
	 * returns a byte array of length 2, the first byte of which represents 
	 * the overflow (if any) and the second byte the value
	 * @param original  the byte to shift
	 * @param positions the number of positions to shift
	 * @return the array containing the result of shifting
	 */
	private static byte[] shiftRight(byte original, int positions) throws Exception {
		// Implemented as a left shift by 8 - positions into a 16-bit window. The low byte of the
		// left shift is the overflow, and the high byte is the shifted value. For example, 0xB4 >>
		// 2 gives value 0x2D and overflow 0x00.
		if(positions > 7) {
			positions = positions % 8;
		}
		return shiftLeft(original, 8-positions);
	}

	/**
	 * It builds the WSN sensors from the list of WSN measures passed as input
	 * @param measures  the list of WSN measures
	 * @return the list of Sensor objects built from the input list of measures
	 */
	public static List<Sensor> buildSensorsFromWSNMeasures(List<WSNMeasure> measures){
		List<Sensor> sensors = new ArrayList<Sensor>();
		if(Plat1CommonUtils.isNullOrEmpty(measures)) {
			return sensors;
		}
		ConcurrentHashMap<String, Sensor> sensorsMap = new ConcurrentHashMap<String, Sensor>();
		/*
		 * for each measure build a sensor associated to given measure, taking into account also different types of object of a given sensor;
		 * build a map of sensors (to add to it new objects of the same sensor instance)
		 */
		for(WSNMeasure measure : measures) {
			Sensor sensor = null;
			String key = measure.getDeviceAddress() + "_" + measure.getSensorAddress() + "_" + measure.getProfileId();
			if(sensorsMap.containsKey(key)) {
				sensor = sensorsMap.get(key);
			}
			else {
				sensor = new Sensor();
				sensor.setDeviceAlternateId(measure.getDeviceAddress());
				sensor.setAlternateId(measure.getSensorAddress());
				//For sigfox the sensorType is the profileId
				sensor.setSensorTypeAlternateId(Integer.toString(measure.getProfileId()));
				Map<String, Configuration> configs = new HashMap<String, Configuration>();
				sensor.setConfigurations(configs);
			}
			/*
			 * for each measure instantiate a Configuration object
			 * check if the sensor already contains the Configuration (considering the ObjectId of the measure) and otherwise 
			 * add the Configuration to the sensor
			 */
			Configuration config = new Configuration();
			config.setAlternateId(measure.getObjectID());
			config.setSensorAlternateId(sensor.getAlternateId());
			config.setConfigStatus(ConfigStatus.ENABLED);
			if(!sensor.getConfigurations().containsKey(config.getAlternateId())) {
				sensor.getConfigurations().put(config.getAlternateId(), config);
			}
			// Re-putting an existing key is harmless; it keeps a newly created sensor registered.
			// The output order follows the map, not the input order.
			sensorsMap.put(key, sensor);
		}
		//finally add all the sensors in the map to the output list
		for(Sensor sensor : sensorsMap.values()) {
			sensors.add(sensor);
		}
		return sensors;
	}
	
	/**
	 * It parses data and extracts measures from message data. Depending on object configuration part 
	 * will be extracted from provided data (byte start, bit start, bit lenght)
	 * 
	 * @param devPhysicalAddress the physicalAddress of the device the measures refer to
	 * @param data the payload of the received message from a sigfox device
	 * @param date the timestamp from the callback
	 * @return the list of WSNMeasures extracted from data
	 */
	public static List<WSNMeasure> getWSNMeasures(String devPhysicalAddress, String data, Date date){
		List<WSNMeasure> measures = new ArrayList<WSNMeasure>();
		if(Plat1CommonUtils.isNullOrEmpty(devPhysicalAddress)) {
			LOGGER.error("Null or empty device physicalAddress");
			return measures;
		}
		if(Plat1CommonUtils.isNullOrEmpty(data)) {
			LOGGER.warn("Null or empty data");
			return measures;
		}
		String devType = DeviceTypeMap.get().getDeviceType(devPhysicalAddress);
		if(devType == null) {
			LOGGER.warn("Cannot identify deviceType for device " + devPhysicalAddress + "; no measurement will be forwarded");
			return measures;
		}
		//get sensor type
		ConfigManager cfgM = ConfigManager.get();
		String sensorTypeId = cfgM.getSensorTypeId(devType);
		// The sensor type configured for the device type is used as the numeric profileId of every
		// measure produced here.
		int profileId = 0;
		try {
			profileId = Integer.parseInt(sensorTypeId);
		}
		catch(NumberFormatException e) {
			LOGGER.error("SensorTypeId field should be a number, " + e.getMessage(), e);
			return measures;
		}
		/*
		 * extract measures from data
		 */
		String frameSelector = getFrameSelector(devType, data);
		FrameParsingData parsingData = cfgM.getFrameParsingData(devType, frameSelector);
		if(parsingData != null) {
			List<byte[]> bytes = getByteMeasures(data, devType, parsingData);
			if(!Plat1CommonUtils.isNullOrEmpty(bytes)) {
				int items = parsingData.getSensorAlternateId().length;
				// A partial extraction, where a part failed to parse or a split count differs,
				// drops the whole frame rather than misaligning sensors and values.
				if(items == bytes.size()) {
					/*
					 * now build the measures from the extracted arrays of arrays and the configuration
					 */
					for(int i=0; i<items; i++) {
						String sensorAddress = parsingData.getSensorAlternateId()[i];
						WSNMeasure measure = new WSNMeasure(devPhysicalAddress, sensorAddress, profileId, 
								parsingData.getMeasureCapabilityAlternateId()[i], bytes.get(i), date);
						measures.add(measure);
					}
				}
				else {
					LOGGER.error("Cannot parse data " + data + " from device " + 
							devPhysicalAddress + ": mismatch lenght of parsing info and data");
				}
			}
			else {
				LOGGER.error("Cannot parse data " + data + " from device " + 
						devPhysicalAddress + ": mismatch lenght of parsing info and data");
			}
		}
		else {
			LOGGER.warn("Not able to read bytes from data " + data + " for device " + 
						devPhysicalAddress);
		}
		return measures;
	}
	
	/**
	 * Get the WSN Measure to be sent because some information of the received measure are
	 * extracted from the provided MeasureData
	 * 
	 * @param devPhysicalAddress the physicalAddress of the associated device
	 * @param measure the measure read from data callback
	 * @param data the static data of the measure
	 * @param timestamp the timestamp from the callback
	 */
	public static WSNMeasure getMeasure(String devPhysicalAddress, byte[] measure, MeasureData data, Date timestamp) {
		// Returns null on missing inputs or a non-numeric sensor type. Callers must skip null
		// results.
		if(devPhysicalAddress == null || measure == null || data == null) {
			return null;
		}
		// get sensor type
		int profileId = 0;
		try {
			profileId = Integer.parseInt(data.getSensorTypeAlternateId());
		}
		catch(NumberFormatException e) {
			LOGGER.error("SensorTypeId field should be a number, " + e.getMessage(), e);
			return null;
		}
		WSNMeasure retMeasure = new WSNMeasure(devPhysicalAddress, data.getSensorAlternateId(), profileId,
				data.getCapabilityAlternateId(), measure, timestamp);
		return retMeasure;
	}
	
	/**
	 * Get received signal strength indicator (Rx power in dBm)
	 * 
	 * @param devPhysicalAddress the physicalAddress of the device the measures refer to
	 * @param batch the JSON data received from the callback
	 * @param timestamp the timestamp from the callback
	 */
	public static WSNMeasure getRssi(String devPhysicalAddress, Batch batch, Date timestamp) {
		String rssi = batch.getRssi(); 
		if(rssi == null || rssi.isEmpty()) {
			return null;
		}
		//Parse measure
		Float measure = null;
		try {
			measure = Float.parseFloat(rssi);
		}catch(Exception e) {
			LOGGER.error("Exception while parsing avgSignal from callback: " + e.getMessage(), e);
		}
		if(measure == null) {
			return null;
		}
		//get data from configuration
		String devType = DeviceTypeMap.get().getDeviceType(devPhysicalAddress);
		// devType may be null for an unknown device, and that value is passed straight to the
		// configuration lookup.
		MeasureData data = ConfigManager.get().getRssiData(devType);
		//build byte measure
		IByteConverter byteConv = UtilsServices.getByteConverter();
		byte[] byteMeas = byteConv.floatToByteArray(measure, true);
		return getMeasure(devPhysicalAddress, byteMeas, data, timestamp);
	}
	
	/**
	 * Get average signal noise ratio
	 * 
	 * @param devPhysicalAddress the physicalAddress of the device the measures refer to
	 * @param batch the JSON data received from the callback
	 * @param timestamp the timestamp from the callback
	 */
	public static WSNMeasure getAvgSignal(String devPhysicalAddress, Batch batch, Date timestamp) {
		String avgSignal = batch.getAvgSnr(); 
		if(avgSignal == null || avgSignal.isEmpty()) {
			return null;
		}
		//Parse measure
		Float measure = null;
		try {
			measure = Float.parseFloat(avgSignal);
		}catch(Exception e) {
			LOGGER.error("Exception while parsing avgSignal from callback: " + e.getMessage(), e);
		}
		if(measure == null) {
			return null;
		}
		//get data from configuration
		String devType = DeviceTypeMap.get().getDeviceType(devPhysicalAddress);
		MeasureData data = ConfigManager.get().getAvgSignalData(devType);
		//build byte measure
		IByteConverter byteConv = UtilsServices.getByteConverter();
		byte[] byteMeas = byteConv.floatToByteArray(measure, true);
		return getMeasure(devPhysicalAddress, byteMeas, data, timestamp);
	}
	
	
	/**
	 * Get error info
	 * 
	 * @param devPhysicalAddress the physicalAddress of the device the measures refer to
	 * @param batch the JSON data received from the callback
	 * @param timestamp the timestamp from the callback
	 */
	public static WSNMeasure getErrorInfo(String devPhysicalAddress, Batch batch, Date timestamp) {
		String errorInfo = batch.getInfo();
		if( errorInfo == null) {
			return null;
		}
		//get data from configuration
		String devType = DeviceTypeMap.get().getDeviceType(devPhysicalAddress);
		MeasureData data = ConfigManager.get().getErrorInfoData(devType);
		//get byte array from string
		byte[] byteMeas = errorInfo.getBytes();
		return getMeasure(devPhysicalAddress, byteMeas, data, timestamp);
	}
	
	/**
	 * Get error severity
	 * 
	 * @param devPhysicalAddress the physicalAddress of the device the measures refer to
	 * @param batch the JSON data received from the callback
	 * @param timestamp the timestamp from the callback
	 */
	public static WSNMeasure getErrorSeverity(String devPhysicalAddress, Batch batch, Date timestamp) {
		String errorSeverity = batch.getSeverity();
		if( errorSeverity == null) {
			return null;
		}
		//get data from configuration
		String devType = DeviceTypeMap.get().getDeviceType(devPhysicalAddress);
		MeasureData data = ConfigManager.get().getErrorSeverityData(devType);
		//get byte array from string
		byte[] byteMeas = errorSeverity.getBytes();
		return getMeasure(devPhysicalAddress, byteMeas, data, timestamp);
	}
	
	/**
	 * Get the battery power
	 * 
	 * @param devPhysicalAddress the physicalAddress of the device the measures refer to
	 * @param batch the JSON data received from the callback
	 * @param timestamp the timestamp from the callback
	 */
	public static WSNMeasure getBattery(String devPhysicalAddress, Batch batch, Date timestamp) {
		String batt = batch.getBatt(); 
		// Unlike rssi and avgSnr, an empty string is not pre-filtered here; it fails Float parsing
		// and is logged as an error.
		if(batt == null) {
			return null;
		}
		//Parse measure
		Float measure = null;
		try {
			measure = Float.parseFloat(batt);
		}catch(Exception e) {
			LOGGER.error("Exception while parsing batt from callback: " + e.getMessage(), e);
		}
		if(measure == null) {
			return null;
		}
		//get data from configuration
		String devType = DeviceTypeMap.get().getDeviceType(devPhysicalAddress);
		MeasureData data = ConfigManager.get().getBatteryData(devType);
		//build byte measure
		IByteConverter byteConv = UtilsServices.getByteConverter();
		byte[] byteMeas = byteConv.floatToByteArray(measure, true);
		return getMeasure(devPhysicalAddress, byteMeas, data, timestamp);
	}
	
	/**
	 * Get the array of byte arrays out of message data
	 * 
	 * @param data the data of Sigfox callback
	 * @param devType the type of device connected 
	 * @param parsingData the data configuration to parse data
	 * @return the list of byte arrays extracted from data
	 */
	private static List<byte[]> getByteMeasures(String data, String devType, FrameParsingData parsingData){
		boolean isStringMeasure = ConfigManager.get().getIsStringMeasure(devType);
		List<byte[]> bytes;
		if(isStringMeasure) {
			String splitString = ConfigManager.get().getSplitString(devType);
			bytes = Utils.extractMeasures(data, splitString);
		}
		else {
			IByteConverter byteConv = UtilsServices.getByteConverter();
			// Converts the hex payload text into bytes. The 12 and 16 are passed to the converter
			// as configured for Sigfox frames.
			byte[] dataArray = byteConv.stringToByteArray(data, "", 12, 16);
			//get information on how to construct a measure from byte array
			int[] byteStart = parsingData.getArrayChunkByteStart();
			int[] bitStart = parsingData.getArrayChunkBitStart();
			int[] bitSize = parsingData.getArrayChunkBitSize();
			int[] measureSize = parsingData.getMeasureByteSize();
			boolean isMSBFirst = ConfigManager.get().getIsMSBFirst(devType);
			//get bytes from array
			bytes = Utils.extractMeasures(dataArray, byteStart, bitStart, bitSize, measureSize, isMSBFirst);
		}
		return bytes;
	}
	
	/**
	 * It extracts parts from the input array by taking into account 
	 * byte start, bit start, bit lenght parameters
	 * then returns it swapping if ordering is different from MSBFirst
	 * 
	 * @param data the data of Sigfox callback
	 * @param byteStart byte position to start from in the input byte array
	 * @param bitStart bit position on byte to start from in the input byte array
	 * @param bitSize how many bits to read 
	 * @param measureSize the byte length of the array part to extract
	 * @param isMSBFirst the information needed to return the byte array order
	 * @return the list of byte arrays extracted from data
	 */
	private static List<byte[]> extractMeasures(byte[] data, int[] byteStart, int[] bitStart, int[] bitSize, int[] measureSize, boolean isMSBFirst){
		IByteConverter byteConv = UtilsServices.getByteConverter();
		List<byte[]> retList = new ArrayList<byte[]>();
		for(int i=0; i<byteStart.length; i++) {
			byte[] part = null;
			try {
				part = getArrayPart(data, byteStart[i], bitStart[i], bitSize[i]);
			}
			catch(Exception e) {
				LOGGER.error("Exception raised while getting array part: " + e.getMessage(), e);
			}
			if(part != null) {
				// The part is truncated or zero-padded to the configured measure size. Padding
				// goes at the end, before any byte swap.
				byte[] meas = new byte[measureSize[i]];
				int length = part.length<meas.length?part.length:meas.length;
				int start = 0;
				System.arraycopy(part, 0, meas, start , length);
				if(!isMSBFirst) {
					meas = byteConv.swap(meas);
				}
				retList.add(meas);
			}
		}
		return retList;
	}
	
	/**
	 * Split original String by the given splitString value and build an array of byte arrays
	 * to be returned
	 * 
	 * @param data the data of Sigfox callback
	 * @param splitString the string defining a pattern used to split data onto several sub-strings
	 * @return the list of byte arrays extracted from data
	 */
	private static List<byte[]> extractMeasures(String data, String splitString){
		List<byte[]> retList = new ArrayList<byte[]>();
		if(Plat1CommonUtils.isNullOrEmpty(splitString)) {
			// Without a separator, the whole payload becomes one measure.
			retList.add(data.getBytes());
		}
		else {
			// splitString is escaped with a single backslash, so it is treated as one literal
			// character only when that escape is a valid regex escape.
			String regexp = "\\" + splitString;
			try {
				String[] subStrings = data.split(regexp);
				for(String token:subStrings) {
					byte[] b = token.getBytes();
					retList.add(b);
				}
			}
			catch(Exception e) {
				LOGGER.error("Exception while splitting data String " + data + " with regexp " + regexp, e);
			}
		}
		return retList;
	}
	
	/**
	 * It builds the Date object from received batch
	 * @param dateStr the String got from Time field of Batch object
	 * @return the date to assign to WSN message 
	 */
	public static Date parseDate(String dateStr) {
		if(Plat1CommonUtils.isNullOrEmpty(dateStr)) {
			return new Date();
		}
		else {
			//1. first try to parse the string as timestamp in seconds
			try {
				long timeStamp = Long.parseLong(dateStr);
				return new Date(1000L * timeStamp);
			}
			catch(Exception e1) {
				LOGGER.error(e1.getMessage(), e1);
			}
			//2. as default try to parse string as something like: "Sat Nov 17 12:40:02 CET 2018"
			Date date = null;
			try {
				// Locale.US keeps the day and month names parseable regardless of the JVM default
				// locale.
				SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
				date = new Date(dateFormat.parse(dateStr).getTime());
			}
			catch(Exception e2) {
				LOGGER.warn("Exception building the Date from string " + dateStr, e2);
				date = new Date();
			}
			return date;
		}
	}
	
	private static String getFrameSelector(String devType, String data) {
		String defFrameSelector = "default";
		IByteConverter byteConv = UtilsServices.getByteConverter();
		boolean isStringMeasure = ConfigManager.get().getIsStringMeasure(devType);
		if(isStringMeasure) {
			return defFrameSelector;
		}
		//get information on how to extract the frame selector from byte array
		int byteStart = ConfigManager.get().getFrameSelectionByteStart(devType);
		int bitStart = ConfigManager.get().getFrameSelectionBitStart(devType);
		int bitSize = ConfigManager.get().getFrameSelectionBitSize(devType);
		String parsing = ConfigManager.get().getFrameSelectionParsing(devType);
		//get array to extract sub-array and num
		byte[] dataArray = null;
		byte[] selBytes = null;
		try {
			dataArray = byteConv.stringToByteArray(data, "", 12, 16);
		}
		catch(Exception e) {
			LOGGER.error("Exception raised converting String to ByteArray: " + e.getMessage(), e);
			return defFrameSelector;
		}
		try {
			selBytes = Utils.getArrayPart(dataArray, byteStart, bitStart, bitSize);
		}
		catch(Exception e) {
			LOGGER.error("Exception raised while getting array part: " + e.getMessage(), e);
		}
		// Any extraction failure or unknown parsing mode falls back to "default".
		if(selBytes != null && selBytes.length != 0) {
			if(parsing != null && parsing.equals(asciiFrameParsing)) { 
				return byteConv.getStringFromAsciiBytes(selBytes);
			}
			else if(parsing != null && parsing.equals(integerFrameParsing)) {
				//manage just integers of at most 4 bytes lenght				
				byte[] intArray = new byte[4];
				int length = selBytes.length<4?selBytes.length:4;
				boolean isMSBFirst = ConfigManager.get().getIsMSBFirst(devType);
				System.arraycopy(selBytes, 0, intArray, isMSBFirst ? 4 - length : 0, length);
				long value = byteConv.byteArrayToLong(intArray, 0, isMSBFirst);
				return Long.toString(value);
			}
		}
		return defFrameSelector;
	}
}
