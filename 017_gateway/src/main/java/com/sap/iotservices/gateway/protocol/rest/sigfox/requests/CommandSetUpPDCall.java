/*
 * Builds a command payload for a device while the object is constructed and stores it in
 * CommandMap under the device's alternate ID. The device type from DeviceTypeMap and the command
 * capability ID select a CommandParsingData from ConfigManager. buildPayload translates each of
 * its chunks to bytes and writes them bit-wise into a byte array of the configured size. Missing
 * configuration, a missing argument or a failed write logs an error and leaves valid false without
 * touching CommandMap, so callers must check isValid after construction.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.CommandParsingData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.CommandMap;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.DeviceTypeMap;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.Utils;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * this class implements an object holding the command to be sent for the configuration
 */
public class CommandSetUpPDCall extends PDCall {
	
	private static final String CANNOT_BUILD_COMMAND_PAYLOAD_FOR_NODE = "Cannot build command payload for node ";

	private static final Logger LOGGER = LoggerFactory.getLogger(CommandSetUpPDCall.class);

	/**
	 * Set to true only as the last step, after the payload string has been added to CommandMap.
	 */
	private boolean valid = false;
	
	/**
	 * Value type marking a chunk whose value is the name of a generic command argument rather than
	 * a literal.
	 */
	private static String parsingDataTypeCmd = "genCmdParam"; 
	
	public CommandSetUpPDCall(Device device, String commandCapabilityId, GenCmdManager genCmdManager) {	
		super(device);
		String deviceType = DeviceTypeMap.get().getDeviceType(device.getAlternateId());

		CommandParsingData parsingData = ConfigManager.get().getCommandParsingData(deviceType, commandCapabilityId);
		if (parsingData != null) {
			int size = parsingData.getArraySize();
			if (size <= 0) {
				LOGGER.error(CANNOT_BUILD_COMMAND_PAYLOAD_FOR_NODE + device.getAlternateId() + ": array size in command parsing data is <=0");
				valid = false;
			}
			else {
				byte[] command = new byte[size];
				// The chunk count comes from the bit-size array; the byte-start, bit-start, type
				// and value arrays are read at the same index and must be at least as long.
				int numberOfChunks = parsingData.getArrayChunkBitSize().length;
				if (numberOfChunks <= 0) {
					LOGGER.error(CANNOT_BUILD_COMMAND_PAYLOAD_FOR_NODE + device.getAlternateId() + ": no array chunks specified in the command parsing data");
					valid = false;
				}
				else {					
					// Byte order is looked up once per device type and applied to every chunk.
					boolean isMSBFirst = ConfigManager.get().getIsMSBFirst(deviceType);  
					for (int i=0; i<numberOfChunks; i++) {
						int byteStart = parsingData.getArrayChunkByteStart()[i];
						int bitStart = parsingData.getArrayChunkBitStart()[i];
						int bitSize = parsingData.getArrayChunkBitSize()[i];
						WSNdataType dataType = null;
						String type = parsingData.getValueTypes()[i];
						String value = parsingData.getValues()[i];
						if (type.equals(parsingDataTypeCmd)) {
							// the value names a generic command argument; take type and value from that argument
							ArgDocument.Arg arg = genCmdManager.getArgByName(value);
							if (arg == null) {
								LOGGER.error(CANNOT_BUILD_COMMAND_PAYLOAD_FOR_NODE + device.getAlternateId() + ": cannot find parameter " + value + " in generic command arguments");
								valid = false;
								// Returning here skips the remaining chunks, so a partly filled
								// array is never stored.
								return;		
							}
							dataType = UtilsServices.getGenCmd().getDataType(arg);
							value = arg.getStringValue();
						}
						else {
							dataType = WSNdataType.getWSNdataType(type);
						}
						boolean success = buildPayload (command, value, dataType, byteStart, bitStart, bitSize, isMSBFirst);  
						if (!success) {
							LOGGER.error(CANNOT_BUILD_COMMAND_PAYLOAD_FOR_NODE + device.getAlternateId() + ": cannot write " + value + " into command byte array");
							valid = false;
							return;		
						}
					}
					
					IByteConverter byteConv = UtilsServices.getByteConverter();
					// The string form from the byte converter, not the byte array, is what gets
					// stored.
					String commandStr = byteConv.byteArrayToString(command, 16, "");

					CommandMap.get().addCommand(device.getAlternateId(), commandStr);
					
					valid = true;
				}
			}
		}
		else  {
			LOGGER.error(CANNOT_BUILD_COMMAND_PAYLOAD_FOR_NODE + device.getAlternateId() + ": no command parsing data in configuration");
			valid = false;
		}
	}
	
	/**
	 * Converts one value to bytes and writes bitSize bits of it into array, starting at byteStart
	 * and bitStart. For types whose name starts with UINT only the second half of the translated
	 * bytes is kept: a 4-byte result keeps the bytes at indices 2 and 3. When the device is not
	 * MSB-first, the bytes are swapped before writing. Returns false for an UNKNOWN type or when
	 * Utils.setArrayPart throws.
	 */
	private boolean buildPayload (byte[]array, String value, WSNdataType dataType, int byteStart, int bitStart, int bitSize, boolean isMSBFirst) {
		IUtils utils = UtilsServices.getUtils();
		IByteConverter byteConv = UtilsServices.getByteConverter();
		
		// translate the input parameter from String to binary
		if (dataType == WSNdataType.UNKNOWN)
			return false;
		
		byte [] src = null;	

		byte [] translated = utils.translate(dataType, value);
		if (dataType.name().startsWith("UINT")) {
			// only take the second half of the translated bytes
			int size = translated.length/2;
			src = new byte[size];
			System.arraycopy(translated, size, src, 0, size);
		}
		else
			src = translated;
		
		// check if the byte order changes
		if (!isMSBFirst)
			src = byteConv.swap(src);

		try {
			Utils.setArrayPart(array, src, byteStart, bitStart, bitSize);
		}
		catch (Exception e) {
			LOGGER.error("Exception thrown while building array payload from " + value + ": " + e.getMessage(), e);
			return false;
		}
			
		return true;
	}
	
	@Override
	public byte[] getContent() {
		// the command is stored in the CommandMap, so there is no content to transmit here
		return null;
	}
	
	public boolean isValid() {
		return valid;
	}
}
