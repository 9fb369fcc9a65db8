package com.sap.iotservices.datamodel.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMCmdArg;
import com.sap.iotservices.datamodels.DMCommand;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DMUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(DMUtils.class);
	
	@SuppressWarnings("PMD.UnnecessaryConstructor")
	private DMUtils() {
		
	}
	
	public static String getCmdName(DMCapability mobj) {
		if (mobj == null)
			return null;
		DMCommand genCom = mobj.getCommand();
		if(genCom == null)
			return null;
		// A command without its own name falls back to the capability label.
		return (Plat1CommonUtils.isNullOrEmpty(genCom.getCmdName())) ? mobj.getLabel() : genCom.getCmdName();
	}
	

	/**
	 * getting parsing type of the measure m
	 * 
	 * @param m
	 * @param key 
	 * @return parsing type of the measure. If the value type is missing return null
	 */
	public static WSNdataType getParsingType(DMMeasure m, DMKey key) {
		WSNdataType dataType = m.getValueType();
		if(dataType == null) {
			LOGGER.error("Cannot find data type for " + printMobjectAddr(key));
			return null;
		}
		WSNdataType inputType = m.getInputType();
		if(inputType == null) {
			// When no input type is given, raw bytes are parsed as the value type; a missing value
			// type returns null even if an input type exists.
			inputType = dataType;
		}
		return inputType;
	}


	/**
	 * 
	 * @param args
	 * @param argName
	 * @return
	 */
	public static WSNdataType getArgType(DMCmdArg[] args, String argName) {
		// Empty args or a name with no match both give UNKNOWN, never null.
		if(Plat1CommonUtils.isNullOrEmpty(args)) return WSNdataType.UNKNOWN;
		for (DMCmdArg arg : args) {
			if(arg.getArgName().equalsIgnoreCase(argName)) return arg.getArgDataType();
		}
		return WSNdataType.UNKNOWN;
	}

	public static byte[] getComponent(int compSize, byte[] value, int bytePos, DMMeasure m) {
		byte[] raw = new byte[compSize];
		// Throws if value holds fewer than bytePos + compSize bytes.
		System.arraycopy(value, bytePos, raw, 0, compSize);
		// Byte order is swapped after copying, so value itself is never changed.
		if(m.isToSwap())
			return DMImpl.getByteConverter().swap(raw);
		return raw;
	}

	/**
	 * parse input byte array and return content of the parsing as Double. Values which could not 
	 * be translated to double will not be returned, or specific measures of type TEXT/OBJECT/UNKNOWN
	 * @param inputType data type of the measure
	 * @param raw byte array to parse
	 * @param key profileID + objectID + protType
	 * @return content in Double
	 */
	public static Double parseByteArr(WSNdataType inputType, byte[] raw, DMKey key) {
			try {
				Number n = (Number) DMImpl.getUtils().parse(inputType, raw, Number.class);
				if(n==null) return null;
				return n.doubleValue();
			} catch(Exception e) {
				LOGGER.warn("Cannot parse " + DMImpl.getByteConverter().byteArrayToString(raw, false) + " for config " + printMobjectAddr(key), e);
				return null;
			}
	}
	
	/**
	 * parse input byte array to the corresponding type and scale, if is numerical, the numerical
	 * payload as requested by data model. Values which could not be parsed will not be returned
	 * or specific measures of type TEXT/OBJECT/UNKNOWN
	 * @param parsingType type to parse the info into
	 * @param raw input word of bytes
	 * @param key profileId and objectId
	 * @param m measure to parse and scale to
	 * @return parsed information according to data model specification
	 */
	public static Object parseAndScaleObjectByteArr(WSNdataType parsingType, byte[] raw, DMKey key, DMMeasure m) {
		Object parsedObj;
		IUtils utils = DMImpl.getUtils();
		try {
			// Bytes are first parsed as the input type, then converted to the measure's value
			// type, and only then scaled.
			parsedObj = utils.parse(parsingType, raw, parsingType.getTypeClass());
			if (parsedObj != null) {
				boolean isNumber = parsedObj instanceof Number;
				WSNdataType outputType = m.getValueType();
				Class<?> outputClass = outputType.getTypeClass();
				//translate to the right sub-class
				if (parsingType != outputType) {
					if (isNumber)
						parsedObj = utils.translateNumberTo((Number) parsedObj, outputClass);
					else
						parsedObj = outputClass.cast(parsedObj);
				}
				//apply scaling
				if (isNumber && (m.getScale() != 0 || m.getShift() != 0)) {
					Double doubleValue = ((Number) parsedObj).doubleValue();
					Double res = applyScaling(doubleValue, m);
					// The scaled double is narrowed back to the output class, so for integer types
					// the fraction from scaling may be lost.
					if(outputClass != Double.class)
						parsedObj = utils.translateNumberTo(res, outputClass);
					else
						parsedObj = res;
				}
			}

		} catch (Exception e) {
			LOGGER.error("Cannot parse " + DMImpl.getByteConverter().byteArrayToString(raw, false) + " for config " + printMobjectAddr(key), e);
			return null;
		}
		return parsedObj;
	}

	public static double applyScaling(double input, DMMeasure m) {
		double res = input;
		if ((m.getScale() != 0)) {
			// Scale is a power-of-ten exponent and shift is added after it: input 123, scale -1,
			// shift 5 gives 12.3 + 5 = 17.3.
			res *= Math.pow(10, m.getScale());
		}
		res += m.getShift();
		return res;
	}
	
	
	public static String printMobjectAddr(DMKey key) {
		// A null key prints as a placeholder so log lines never throw.
		if(key == null) return " null ";
		StringBuilder sb = new StringBuilder();
		sb.append(" protType=").append(key.getProtocolCode()).append(" ,profileID=").append(key.getProfileID());
		sb.append(", identifier=").append(key.getIdentifier()).append(", tenantId=").append(key.getTenantId());
		return sb.toString();
	}
}
