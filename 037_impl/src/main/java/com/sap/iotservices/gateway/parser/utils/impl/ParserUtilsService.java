/*
 * Turns payload maps produced by protocol translators, keyed by PlatOneMap, into measurement
 * objects for the gateway. getParsedMeasures reads the sensor, sensor type, capability and
 * timestamp lists, decides whether the value list is an array of scalars, a vector or a time
 * series, resolves sensor type and tenant through the topology and credential services, and types
 * each value through the data model. getMeasures is a simpler binary path that wraps each
 * bin_value entry as bytes, getDevice finds the device a batch belongs to, and the position
 * methods build coordinate triples. Collaborating OSGi services are held in AtomicReferences bound
 * and unbound by Declarative Services; all but the credential reference, and the auto on-boarding
 * flag, are static and so shared by every instance.
 */
package com.sap.iotservices.gateway.parser.utils.impl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.utils.IParserUtils;
import com.sap.iotservices.gateway.topology.IGatewayTopology;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.GenericPair;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides utilities for Parser and Traslators
 * 
 */
@Component(immediate=true, service = {IParserUtils.class})
public class ParserUtilsService implements IParserUtils, IPlat1Service {

	/**
	* The Logger :-D
	*/
	private static final Logger LOGGER = LoggerFactory.getLogger(ParserUtilsService.class);
	// Number of coordinates a single position array must hold; checkPositions rejects any other
	// size.
	private static final int POSITION_SIZE = 3;
	
	// Read once at class load from a JVM system property; setSensorAutoOnboarding can change it
	// later. Being static, the value is shared by every instance. It gates the default-sensor
	// fallback in getSensorAlternateIds and the default sensor type in getDefaultProfileId.
	private static boolean isAutoOnBoardingEnabled = 
			FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableAutoOnBoarding);
	// When set, getTenantId keeps tenant 0 instead of returning null if the device's stored tenant
	// string cannot be parsed.
	private static boolean disconnectedModeEnabled = 
			FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableDisconnectedStartup);
	// When set, an unknown property name in cleanAndReorderValuesWithDM rejects the whole
	// measurement; otherwise the name is only logged and its value dropped.
	private static boolean isMeasureValidationEnabled = 
			FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_enableMeasureValidation);
	
	public ParserUtilsService() {		
		LOGGER.info("Sensor auto onboarding enabled: {}", isAutoOnBoardingEnabled);
	}

	// Collects error messages in a local list that is discarded on return, so callers only see the
	// returned measures.
	@Override
	public List<WSNParsedMeasure> getParsedMeasures(Device device, Map<PlatOneMap, List<Object>> payload, int networkId,
			short protocolType) {
		List<String> errorMessages = new LinkedList<>();
		return getParsedMeasures(device, payload, networkId, protocolType, errorMessages);
	}

	// Defaults the data type to parsedDataReport, so values are typed through IUtils rather than
	// the protocol buffers parser.
	@Override
	public List<WSNParsedMeasure> getParsedMeasures(Device device, Map<PlatOneMap, List<Object>> payload, int networkId,
			short protocolType, List<String> errorMessages) {
		return getParsedMeasures(device, payload, networkId, protocolType, errorMessages, dataTypeCode.parsedDataReport);
	}
		
	// Returns an empty list plus two error messages as soon as sensor ids, capability ids or the
	// tenant cannot be found. Otherwise it classifies the values, checks their counts against
	// capabilities and timestamps, then builds one WSNParsedMeasure per value element; any
	// value-typing error clears everything built so far.
	@Override
	public List<WSNParsedMeasure> getParsedMeasures(Device device, Map<PlatOneMap, List<Object>> payload, int networkId,
			short protocolType, List<String> errorMessages, dataTypeCode dataType) {
		
		// True only if payload represents a vector, 
		boolean isVector = false; 
		
		// True if payload represents a time-series (the same measure with the same capability_id recorded at different instants of time)
		boolean isTimeSeries = false; 
		// May end up only partly filled, since elements whose sensor type or shape is rejected are
		// skipped with continue while the rest are kept.
		List<WSNParsedMeasure> contents = new ArrayList<>();
		// fetch sensor alternate id
		List<String> sensorAddressList = getSensorAlternateIds(payload);
		
		// getSensorAlternateIds returns null when auto on-boarding is off and the payload names no
		// sensor, and an empty list when none of the given sensor ids resolve in the topology.
		if (Plat1CommonUtils.isNullOrEmpty(sensorAddressList)) {
			LOGGER.warn("Cannot get sensor alternateId from payload");
			errorMessages.add("Invalid sensor alternate ID.");
			errorMessages.add("No valid measurement data found.");
			return contents;
		}
			
		// get profile Id
		Integer profileID = getSensorTypeAlternateId(payload);
		
		// get capability alternate ids
		List<String> capabilities = getCapabilityAlternateIds(payload);
		
		if (Plat1CommonUtils.isNullOrEmpty(capabilities)) {
			LOGGER.warn("Cannot get capability alternateIds from payload");			
			errorMessages.add("Invalid capability alternate ID.");
			errorMessages.add("No valid measurement data found.");
			return contents;	
		}	

		// get tenantId
		Integer tenantId = getTenantId(device);
		// Null means the device is not in the topology or its tenant could not be parsed outside
		// disconnected mode.
		if (tenantId == null) {
			LOGGER.warn("Cannot get tenantId for device {}", device.getAlternateId());
			errorMessages.add("Gateway configuration error. No tenantId defined in the data model for the device.");
			errorMessages.add("No valid measurement data found.");
			return contents;
		}
		
		// get timestamps for multiple measures
		List<Date> timestampList = getTimestamps(payload);
		// getTimestamps falls back to a one-element list holding the current time, so only a
		// start_time list with two or more entries marks a time series.
		if (timestampList != null && timestampList.size() > 1) {
			isTimeSeries = true;
		}	
		
		// find out the payload type (scalar, vector or time-series)

		List<?> rawContents = new ArrayList<>();
		
		// Textual values under the value key take precedence over binary content.
		Object entry = payload.get(PlatOneMap.value);
		if (entry != null && (entry instanceof List)) {
			rawContents = (List<?>) entry;
		}
	
		// If no measure values are found, look for binary measure content:
		
		if (Plat1CommonUtils.isNullOrEmpty(rawContents)) {
			// bin_value is consulted only when value is absent, not a List, or empty.
			entry = payload.get(PlatOneMap.bin_value);
			if (entry != null && (entry instanceof List)) {
				rawContents = (List<?>) entry;
			}
		}

		if (!Plat1CommonUtils.isNullOrEmpty(rawContents)) {
			
			// More than one capability forces the scalar-array reading, even if the payload is
			// also a time series.
			if (capabilities.size() > 1) {				
				// Time series or one value of multiple measures
				isVector = false;
			} else if (isTimeSeries) {
				// Vector or 1 value of a multi-value time series
				Object capVal = rawContents.get(0);
				// In a single-capability series the type of the first element decides vector or
				// scalar for every element; later elements of the other type are rejected one by
				// one in the loop below.
				if (capVal instanceof String[]) {
					isVector = true;
				} else if (capVal instanceof String) {
					isVector = false;
				} 
			} else if (payload.size() > 1) {
				// Non time series vector or value from a single value multi-measures 
				isVector = true;
				// Normalises the values into a list of String arrays. String[] elements are kept,
				// List elements are converted, and plain strings are packed into one array, so
				// ["1","2","3"] becomes a single vector ["1","2","3"] and yields one measure.
				if (!rawContents.isEmpty()) {
					List<String[]> parsedContents = new ArrayList<>();
					if (rawContents.get(0) instanceof String[]) {
						for (int i = 0; i < rawContents.size(); i++) {
							String[] strArray = (String[]) rawContents.get(i);
							parsedContents.add(strArray);
						}
					} else if (rawContents.get(0) instanceof List<?>) {
						for (int i = 0; i < rawContents.size(); i++) {
							@SuppressWarnings("unchecked")
							ArrayList<String> strList = (ArrayList<String>)rawContents.get(i);
							// Elements are cast to ArrayList, so list-shaped values are expected
							// to arrive as ArrayList instances of strings.
							parsedContents.add(strList.toArray(new String[0]));
						}
					} else {
						String[] strArray = new String[rawContents.size()];
						for (int i = 0; i < rawContents.size(); i++) {
							strArray[i] = (String)rawContents.get(i);
						}
						parsedContents.add(strArray);
					}
					// rawContents is the list stored in the payload, so clearing and refilling it
					// rewrites the payload's value or bin_value entry in place.
					rawContents.clear();
					@SuppressWarnings("unchecked")
					List<Object> rawContentObjects = (List<Object>) rawContents;
					for (String[] parsedContent : parsedContents) {
						rawContentObjects.add(parsedContent);
					}
				}
			} else {
				isVector = false;
			}
		}
		
		// Set by any shape check below; on error no measures are built, but the messages added
		// here stay in errorMessages.
		boolean error = false;
		// A time series needs exactly one timestamp per value and exactly one capability; for
		// example three values, three start times and one capability give three measures.
		if (isTimeSeries) {
			// Time series
			if (timestampList == null || rawContents.size() != timestampList.size()) {
				LOGGER.error("Payload represents a time-series but measures array and timestamp array have different rank");
				errorMessages.add("Illegal time stamp value. Wrong number of time stamps.");
				error = true;
			}
			
			if (capabilities.size() != 1) {
				LOGGER.warn("Payload represents a time-series but has more than 1 capability value");
				errorMessages.add("Invalid capability alternate ID. A single capability alternate ID is expected, but several received.");
				error = true;
			}
		} 
		else if (isVector) {
			// Vector measure
			if (capabilities.size() != 1) {
				LOGGER.warn("Payload represents a vector measure but has more than 1 capability value");
				errorMessages.add("Invalid capability alternate ID. A single capability alternate ID is expected, but several received.");				
				error = true;
			}
		}
		else {
			// Array of scalar measures
			if (capabilities.size() != rawContents.size()) {
				// An array of scalars pairs values and capabilities by index, so values
				// ["21","40"] need two capabilities such as ["temp","hum"].
				LOGGER.warn("Payload represents an array of scalar measures but measures array and measure_id arrays have different rank");
				errorMessages.add("Invalid capability alternate ID.Wrong number of capability alternate IDs received.");
				error = true;
			}
		}
		
		// Iterate over the raw measure values and create parsed measures with typed values
		if (!error) {
			// Each element of rawContents becomes at most one WSNParsedMeasure.
			for (int i = 0; i < rawContents.size(); i++) {
				Date timestamp = null;
				String configAddr;
				
				if (isTimeSeries) {
					timestamp = timestampList.get(i);
					configAddr = capabilities.get(0);
					
				} else {					
					// Outside a time series every element shares the first timestamp, which is the
					// current time when the payload has no start_time.
					if (timestampList != null && !timestampList.isEmpty()) {
						timestamp = timestampList.get(0);
					}
					// Capabilities pair by index when the counts match; a vector uses its single
					// capability.
					if (capabilities.size() == rawContents.size()) {
						configAddr = capabilities.get(i);
					} else {
						configAddr = capabilities.get(0);
					}
				}
				
				String sensorAddress;
				// Sensors pair by index only when there is one per value; otherwise the first
				// sensor is used for every element, so with two values and three sensors only the
				// first sensor receives data.
				if (sensorAddressList.size() == rawContents.size()) {
					sensorAddress = sensorAddressList.get(i);
				} else {
					sensorAddress = sensorAddressList.get(0);
				}
				
				// Resolved per element because each element may belong to a different sensor; null
				// means the sensor is unknown and no sensor type could be chosen.
				Integer actualProfileId = getActualProfileId(device.getAlternateId(), sensorAddress, profileID);
				if (actualProfileId == null) {
					LOGGER.warn("Sensor with alternateId '{}' does not exist in the data model and cannot be created. The sensor type alternateId provided is '{}'.", 
							sensorAddress, profileID);
					errorMessages.add("Invalid sensor alternate ID." + 
							"The sensor could not be created automatically.");
					continue;
				}
				
				Object rawContent = rawContents.get(i);
				String[] vector = null;
				// A vector element must already be a String[] and a scalar must be a String, which
				// is wrapped into a one-element array so getValues handles both alike.
				if (isVector) {					
					if (rawContent instanceof String[]) {
						vector = (String[]) rawContent;
					} else {
						LOGGER.warn("Expected a vector Measure, got something else.");
						errorMessages.add("Illegal property value. A list of measurement values expected.");
						continue;
					}		
				} else {
					if (rawContent instanceof String) {
						vector = new String[] {(String)rawContent};
					} else {
						LOGGER.warn("Expected a scalar Measure as a string, got something else.");
						errorMessages.add("Illegal property value. A scalar value expected.");
						continue;
					}
				}
				
			
				
				// The same property names apply to every element; they stay null when the key is
				// missing or its list is empty, and values are then matched to the data model by
				// position.
				String[] propertiesName = null;
				entry = payload.get(PlatOneMap.property_name);
				if (entry != null && (entry instanceof List)) {
					@SuppressWarnings("unchecked")
					List<String> propNameList = (List<String>) entry;
					if(!propNameList.isEmpty()) {
						propertiesName = propNameList.toArray(new String[0]);	
					}					
				}

			// Value errors are gathered separately so that one failing element clears every
			// measure built so far and stops the loop; one bad element discards the whole payload.
			List<String> valueErrors = new LinkedList<>();
			List<Value<?>> values = getValues(vector, propertiesName, configAddr, protocolType, actualProfileId, tenantId, valueErrors, dataType);
			
			if(!valueErrors.isEmpty()) {
				errorMessages.addAll(valueErrors);
				contents.clear();
				break;
			}
				// getValues returns null when the protocol buffers parser gives no pairs, and an
				// empty list on data model rejections; either way no measure is added for this
				// element.
				if (!Plat1CommonUtils.isNullOrEmpty(values)) {
					WSNParsedMeasure measure = new WSNParsedMeasure(device.getAlternateId(), sensorAddress,
							actualProfileId, configAddr, values, timestamp);
					contents.add(measure);
				}
			}
		}
		// Also reached after an error or after every element was skipped, so this message is
		// always the last one on failure.
		if(contents.isEmpty()) {
			LOGGER.warn("No valid measurement data found.");
			errorMessages.add("No valid measurement data found.");
		}

		return contents;
	}

	// Binary path: uses only the first sensor and first capability, and turns each non-null
	// bin_value entry into a WSNMeasure holding the bytes from the byte converter. No error
	// messages are reported; failures only produce an empty or shorter list.
	@Override
	public List<WSNMeasure> getMeasures(Device device, Map<PlatOneMap, List<Object>> payload, int networkId,
			short protocolType) {
		List<WSNMeasure> contents = new ArrayList<>();
		
		// fetch sensor alternate id
		List<String> sensorAddressList = getSensorAlternateIds(payload);
		if (Plat1CommonUtils.isNullOrEmpty(sensorAddressList)) {
			LOGGER.warn("Cannot get sensor alternateId from payload");
			return contents;	
		}
		String sensorAddress = sensorAddressList.get(0);
			
		// get profile Id
		Integer profileID = getSensorTypeAlternateId(payload);
		
		// get capability alternate ids
		List<String> capabilities = getCapabilityAlternateIds(payload);
		if (Plat1CommonUtils.isNullOrEmpty(capabilities)) {
			LOGGER.warn("Cannot get capability alternateIds from payload");
			return contents;		
		}	
		String capabiltyAltId = capabilities.get(0);
		
		// get tenantId
		Integer tenantId = getTenantId(device);
		if (tenantId == null) {
			LOGGER.error("Cannot get tenantId for device {}", device.getAlternateId());
			return contents;
		}

		// Only bin_value is read here; entries under value are ignored.
		if (!payload.containsKey(PlatOneMap.bin_value) ) {
			return contents;
		}
		List<Object> rawValueArrays = payload.get(PlatOneMap.bin_value);
		for (Object rawValueObject : rawValueArrays) {
			if (rawValueObject != null) {
				// Any exception for one entry, such as a non-String entry failing the cast, is
				// logged and only that entry is skipped.
				try {				
					String rawValue = (String) rawValueObject;
					byte[] data = getByteConverter().stringToByteArray(rawValue, 0);
					// A null sensor type means the sensor is unknown and auto on-boarding is off,
					// so the entry is skipped.
					Integer actualProfileId = getActualProfileId(device.getAlternateId(), sensorAddress, profileID);
					if (actualProfileId == null) {
						continue;
					}
					WSNMeasure measure = new WSNMeasure(device.getAlternateId(), sensorAddress,
							actualProfileId, capabiltyAltId, data);
					contents.add(measure);
				} catch (Exception e) {        
					LOGGER.error("Exception raised while managing raw values for device {}, sensor {}, capability{}: {}.",  
							device.getAlternateId(), sensorAddress, capabiltyAltId, e.getMessage());
        		}
			}
		}
		
		return contents;
	}

	// Uses the first device alternate id of the last map that has one. An id unknown to the
	// topology yields a new Device carrying only that alternate id; without any device id the
	// device is looked up by sensor id instead, and null is returned when neither key is present.
	@Override
	public Device getDevice(List<Map<PlatOneMap, List<Object>>> data) {
		Device device = null;
		String deviceAddress = null;
		for (Map<PlatOneMap, List<Object>> map : data) {
			if (map.containsKey(PlatOneMap.device_alternate_id)) {
				deviceAddress = (String) map.get(PlatOneMap.device_alternate_id).get(0);
			}
		}
		if (deviceAddress != null) {
			if (!getTopologyService().exists(deviceAddress)) {
				device = new Device();
				device.setAlternateId(deviceAddress);
			} else {
				device = getTopologyService().getDevice(deviceAddress);
			}
		} else {
			String sensorId = null;
			// Each map's first sensor id replaces the one found in earlier maps.
			for (Map<PlatOneMap, List<Object>> map : data) {
				if (map.containsKey(PlatOneMap.sensor_id)) {
					// get only the first sensor
					sensorId = (String) map.get(PlatOneMap.sensor_id).get(0);
				}
			}
			if (sensorId != null) {
				device = getTopologyService().getDeviceBySensorId(sensorId);
			}
		}
		return device;
	}

	// Absolute positions come from the position_absolute triple or from latitude, longitude and
	// altitude lists.
	@Override
	public List<double[]> getAbsolutePositions(Map<PlatOneMap, List<Object>> payload) {
		return getPositions(PlatOneMap.position_absolute, PlatOneMap.position_latitude,
				PlatOneMap.position_longitude, PlatOneMap.position_altitude, payload);
	}

	// Relative positions come from the position_relative triple or from X, Y and Z lists.
	@Override
	public List<double[]> getRelativePositions(Map<PlatOneMap, List<Object>> payload) {
		return getPositions(PlatOneMap.position_relative, PlatOneMap.position_X,
				PlatOneMap.position_Y, PlatOneMap.position_Z, payload);
	}
	
	// Because of erasure the cast only checks that the entry is a List; element types are checked
	// where the caller reads them. A null key or payload, a missing entry or a non-List entry all
	// give a new empty list.
	@SuppressWarnings("unchecked")
	@Override
	public <T> List<T[]> getVectorList(PlatOneMap key, Map<PlatOneMap,List<Object>> payload) {
		if (key == null || payload == null) {
			return new ArrayList<>();
		}
		try {
			Object entry = payload.get(key);
			if (entry != null && (entry instanceof List)) {
				return (List<T[]>) entry;
			}
		} catch (ClassCastException e) {
			LOGGER.error("Cannot typecast the payload entries for key {} to a list of arrays: {}.",
					key, e.getMessage());
		}			
		return (new ArrayList<>());
	}
	
	// Same lookup as getVectorList for flat lists; the result is the payload's own list when
	// present, so changes to it are seen by the payload.
	@SuppressWarnings("unchecked")
	@Override
	public <T> List<T> getList(PlatOneMap key, Map<PlatOneMap,List<Object>> payload) {
		if (key == null || payload == null) {
			return new ArrayList<>();
		}
		try {
			Object entry = payload.get(key);
			if (entry != null && (entry instanceof List)) {
				return (List<T>) entry;
			}
		} catch (ClassCastException e) {
			LOGGER.error("Cannot typecast the payload entries for key {} to a list: {}.",
					key, e.getMessage());
		}			
		return (new ArrayList<>());
	}
	
	// Returns the previous setting; the static flag changes behaviour for every instance at once.
	@Override
	public boolean setSensorAutoOnboarding(boolean isEnabled) {
		boolean oldValue = isAutoOnBoardingEnabled;
		isAutoOnBoardingEnabled = isEnabled;
		return oldValue;
	}

	public void initService() throws StartException {}
	
	/**
	 * Get capability alternate id from the payload
	 *  
	 * @param payload: payload parsed by the protocol translator
	 * @return capability alternate id or an empty list if not found
	 */
	@SuppressWarnings("unchecked")
	private List<String> getCapabilityAlternateIds(Map<PlatOneMap, List<Object>> payload) {
		// Returns the payload's own list, so callers share it with the payload.
		Object entry = payload.get(PlatOneMap.capability_alternate_id);
		if (entry != null && (entry instanceof List)) {
			return (List<String>) entry;
		}
		return new ArrayList<>();
	}
	
	/**
	 * Get sensor alternate id from the payload
	 *  
	 * @param payload: payload parsed by the protocol translator
	 * @return sensor alternate id or the defines default sensor if no alternate id and 
	 * 		   no sensor id are found in the payload
	 */
	@SuppressWarnings("unchecked")
	private List<String> getSensorAlternateIds(Map<PlatOneMap, List<Object>> payload) {
		// Lookup order: the sensor_alternate_id list as given, then sensor_id entries resolved
		// through the topology, then the default data sensor when auto on-boarding is on.
		Object entry = payload.get(PlatOneMap.sensor_alternate_id);
		if (entry != null && (entry instanceof List)) {
			return (List<String>) entry;
		}
		// no sensor alternate id, check if a sensor id exists in the payload 
		List<String> sensorAlternateIds = new ArrayList<>();
		// Ids the topology does not know are dropped, so the result can be shorter than the
		// payload list, which changes the per-index sensor pairing in getParsedMeasures.
		entry = payload.get(PlatOneMap.sensor_id);
		if (entry != null && (entry instanceof List)) {
			List<String> ids = (List<String>) entry;
			for (String id : ids) {
				Sensor sensor = getTopologyInternalService().getSensorById(id);
				if (sensor != null) {
					sensorAlternateIds.add(sensor.getAlternateId());
				}
			}
		} else {
			// The only null return, which getParsedMeasures treats the same as an empty list.
			if (!isAutoOnBoardingEnabled) {
				LOGGER.warn("Data ingestion is not authorized, sensor alternateId not specified in the payload, auto on-boarding is disabled for this instance");
				return null;
			}
			// set the defined default sensor alternate id if it exists
			String defaultAlternateId = ProtocolAbstractFactory.get().getWSNaspects().getDefaultDataSensorAddress();
			if (defaultAlternateId != null) {
				sensorAlternateIds.add(defaultAlternateId);
			}
		}
		return sensorAlternateIds;
	}

	@SuppressWarnings("unchecked")
	private List<Date> getTimestamps(Map<PlatOneMap, List<Object>> payload) {
		// Any non-null start_time entry is used as is, without a List check; its elements are
		// expected to be Date objects.
		Object entry = payload.get(PlatOneMap.start_time);
		if (entry != null) {
			return (List<Date>) entry;
		}
		ArrayList<Date> timestampList = new ArrayList<>();
		// no start_time in the payload, fall back to the current time
		timestampList.add(new Date());
		return timestampList;
	}
	
	/**
	 * Get profile id from payload
	 * 
	 * @param payload: the payload parsed by the protocol translator
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Integer getSensorTypeAlternateId(Map<PlatOneMap, List<Object>> payload) {
		// Only the first element is used and it is expected to be an Integer; an empty list would
		// throw IndexOutOfBoundsException.
		Object entry = payload.get(PlatOneMap.sensor_type_alternate_id);
		if (entry != null && (entry instanceof List)) {
			return ((List<Integer>)entry).get(0);
		}
		return null; 
	}
	
	/**
	 * Get the tenantId to send the measure associated with the provided device
	 * 
	 * @param device: the gateway device (see Device class)
	 * @return
	 */
	private Integer getTenantId(Device device) {
		// A non-zero tenant from the credentials applies to every device; 0 means the tenant is
		// read from the device's topology entry.
		int tenantId = getCredentialUtils().getTenantId();
		if (tenantId == 0) {
			String devAltId = device.getAlternateId();
			if (!getTopologyInternalService().exists(devAltId)) {
				LOGGER.error("Device {} is not present in the topology." ,devAltId);
			 	return null;
			}
			GatewayDevice gwDev = getTopologyInternalService().getDevice(devAltId);
			try {
				// The tenant is stored as a string; for example "42" gives 42. On a parse failure
				// in disconnected mode the method returns 0.
				tenantId = Integer.parseInt(gwDev.getTenantId());
			} catch (Exception e) {
				if(!disconnectedModeEnabled) {
					LOGGER.error("Not able to parse tenantId for device {}, due to: {}.", devAltId, e.getMessage());
					return null;
				}
				LOGGER.debug("Disconnected mode enabled, fall-back to tenantId {}", tenantId);
			}
		}		
		return tenantId;
	}
	
	private Integer getActualProfileId(String deviceAddress, String sensorAddress, Integer messageProfileId) {
		// A sensor known to the topology always uses its stored sensor type, and a differing type
		// in the message is only logged. For an unknown sensor the message's type is used, or else
		// the default type when auto on-boarding is on.
		if (getTopologyInternalService().exists(deviceAddress, sensorAddress)) {
			// The stored type is a string; a non-numeric value throws NumberFormatException out of
			// this method.
			int actualProfileId = Integer.parseInt(getTopologyInternalService()
					.getSensor(deviceAddress, sensorAddress).getSensorTypeAlternateId());
			
			if (messageProfileId == null) {
				LOGGER.debug("SensorTypeAlternateId in payload is null");
			} else if (actualProfileId != messageProfileId) {
				LOGGER.warn("SensorTypeAlternateId '{}' specified in message does not match the actual SensorTypeAlternateId '{}' for sensor '{}' in device {}",
					 messageProfileId, actualProfileId, sensorAddress, deviceAddress);
			}
			return actualProfileId;
		} 
		return messageProfileId != null ? messageProfileId : getDefaultProfileId(sensorAddress);				
	}
	
	/**
	 * If data model does not have a profile for the given sensor id, the default profile is used
	 * 
	 * @param sensorAddress: the sensor address 
	 * @return the default profile id
	 */
	private Integer getDefaultProfileId(String sensorAddress) {
		// Null tells getParsedMeasures and getMeasures to skip the value for this sensor.
		if (!isAutoOnBoardingEnabled) {
			LOGGER.warn("Data ingestion is not authorized for the sensor with alternateId '{}', auto on-boarding is disabled for this instance", sensorAddress);
			return null;
		}
		WSNAspects aspects = ProtocolAbstractFactory.get().getWSNaspects();
		// The default sensor type id is configured as a string and parsed here; a non-numeric
		// value throws NumberFormatException.
		Integer sensorTypeAlternateId = Integer.parseInt(aspects.getDefaultSensorTypeId());
		LOGGER.debug("Default sensorTypeAlternateId will be used: {}", sensorTypeAlternateId);
		return sensorTypeAlternateId;		
	}
	
	
	private List<Value<?>> getValues(String[] vector, String[] propertiesName, String configAddr, short protocolType,
			Integer profileID, int tenantId, List<String> valueErrors, dataTypeCode dataType) {
		// Without a data model document values are kept as raw strings of unknown type, skipping
		// all capability and property checks.
		if (getDataModel().getDocument() == null) {
			LOGGER.error("DataModel not present, we go on with the raw measure");
			return getValuesNoDM(vector);
		}
		// For protocol buffers only vector[0] is used: it is Base64-decoded, the parser returns
		// name and value pairs, and these replace vector and propertiesName before the data model
		// checks.
		if(dataType == dataTypeCode.protobufDataReport) {
			byte[] data = Base64.getDecoder().decode(vector[0]);
			List<GenericPair<String, String>> rawMeasurePairs = getProtobufDeviceMessageParser().getRawProperties(data);
			if (rawMeasurePairs == null) {
				LOGGER.error("Protocol buffers parser returned null instead of key-value Measures.");
				return null;
			}
			List<String> names = new ArrayList<>();
			List<String> measureValues = new ArrayList<>();
			rawMeasurePairs.forEach(pair -> {names.add(pair.getKey());
							  				 measureValues.add(pair.getValue());});
			vector = new String[rawMeasurePairs.size()];
			measureValues.toArray(vector);
			propertiesName = new String[rawMeasurePairs.size()];
			names.toArray(propertiesName);		
		}
		return getValuesWithDM(vector, propertiesName, configAddr, protocolType, profileID, tenantId, valueErrors, dataType);
	}
	
	// Every string becomes one Value with an empty unit and UNKNOWN type, in the same order.
	private List<Value<?>> getValuesNoDM(String[] vector) {
		List<Value<?>> values = new ArrayList<>();
		for (int i = 0; i < vector.length; i++) {
			// without the DataModel the data type is unknown
			Value<?> val = new Value<>(vector[i], "", WSNdataType.UNKNOWN);
			values.add(val);
		}	
		return values;
	}

	private List<Value<?>> getValuesWithDM(String[] vector, String[] propertiesName, String configAddr, short protocolType,
			Integer profileID, int tenantId, List<String> valueErrors, dataTypeCode dataType) {
		List<Value<?>> values = new ArrayList<>();
		// The capability is looked up by protocol, sensor type, capability alternate id and tenant
		// together; a miss rejects the measure with a value error.
		DMCapability dmCapability = getDataModel().getCapability
				(new DMKey(protocolType, profileID, configAddr, tenantId));
		if (dmCapability == null) {
			LOGGER.warn("Capability with alternate id {} and sensorType alternate id {} : no info in the DataModel. "
					+ "We discard the measure.", configAddr, profileID);
			valueErrors.add("Invalid capability alternate ID.");
			return values;
		}
		DMMeasure[] dmMeasures = dmCapability.getMeasures();
		if (Plat1CommonUtils.isNullOrEmpty(dmMeasures)) {
			LOGGER.warn("Capability with alternate id {} and sensorType alternate id {} : no measurement properties in the DataModel. "
					+ "We discard the measure.", configAddr, profileID);
			valueErrors.add("Invalid capability alternate ID. Capability has no measurement properties defined in the data model.");
			return values;
		}
		// Maps protocol buffers type names onto data model names; matchTypeUrls returns null when
		// every name is a standard type URL, which sends the values down the positional path
		// below.
		if(dataType == dataTypeCode.protobufDataReport) {
			propertiesName = matchTypeUrls(propertiesName, dmCapability);
		}
		int dmMeasuresLength = dmMeasures.length;
		int vectorLength = vector.length;
		// With names the values are reordered to data model order; without names the value count
		// must equal the data model count. For example, data model [temp, hum] with names [hum,
		// temp] and values ["40","21"] becomes ["21","40"].
		if (!Plat1CommonUtils.isNullOrEmpty(propertiesName)) {			
			int propertiesNameLength = propertiesName.length;
			if (propertiesNameLength != vectorLength) {
				LOGGER.error("Capability with alternate id {} and sensorType alternate id {} : mismatch between the number "
						+ "of properties ({}) and the number of provided values ({}). "
						+ "We discard the measure.", configAddr, profileID, propertiesNameLength, vectorLength);
				valueErrors.add("Gateway internal error. Number of keys does not match the number of values in the measurement data.");
				return values;
			}
			// A count difference is only logged; data model properties with no value stay null
			// after reordering and are typed as EMPTY below.
			if (propertiesNameLength != dmMeasuresLength) {
				LOGGER.warn("Capability with alternate id {} and sensorType alternate id {} : mismatch between the number "
						+ "of properties ({}) in the message and the number of properties in the DataModel ({}). ",
						configAddr, profileID, propertiesNameLength, dmMeasuresLength);
			}
			vector = cleanAndReorderValuesWithDM(vector, propertiesName, dmCapability, configAddr, 
					valueErrors, dataType);
			if (vector == null) {
				LOGGER.warn("Key-value pairs in the measurements object violate the data model. Dropping the measurements.");
				return values;
			}
		} else if (dmMeasuresLength != vectorLength) {
			LOGGER.error("Capability with alternate id {} and sensorType alternate id {} : mismatch between the number "
					+ "of properties in the DataModel ({}) and the number of values in the message ({}). "
					+ "We discard the measure.", configAddr, profileID, dmMeasuresLength, vectorLength);
			valueErrors.add("Illegal property value." + String.format
					(" %d values provided for the measurement, %d expected.", vectorLength, dmMeasuresLength));
			return values;
		} 
			
		IUtils utilsService = getUtils();
		try {
		// Iterates the data model measures; the vector has exactly that many slots on both paths.
		for (int i = 0; i < dmMeasuresLength ; i++) {
			String value = vector[i];
			DMMeasure cInfo = dmMeasures[i];
			WSNdataType type = cInfo.getValueType();
			// A missing value is typed EMPTY rather than parsed.
			if (value == null) {
				type = WSNdataType.EMPTY;
			}
			String measName = cInfo.getMeasureName();
			// A single unnamed data model measure takes the capability label as its name, the same
			// rule cleanAndReorderValuesWithDM uses for matching.
			if(Plat1CommonUtils.isNullOrEmpty(measName) && dmMeasuresLength == 1 &&
			   !Plat1CommonUtils.isNullOrEmpty(dmCapability.getLabel())) {
				measName = dmCapability.getLabel();
			}
			String uom = cInfo.getUom();
			try {
				Object rawVal;
				// Protocol buffers values are Base64-decoded and converted by the parser using the
				// data model measure; other values are converted from their string by IUtils using
				// the data model type.
				if(dataType.equals(dataTypeCode.protobufDataReport)) {
					byte[] valueBytes = Base64.getDecoder().decode(value);
					rawVal = getProtobufDeviceMessageParser().getValuesFromMeasure(valueBytes, cInfo, dmCapability);
				} else {
					rawVal = utilsService.getValue(type, value);
				}
				Value<?> val = new Value<>(rawVal, uom, type, measName);
				values.add(val);
			} catch (Exception e) {
				LOGGER.warn("Error parsing the measurement value. Name: '{}', value: '{}', type: '{}': {}", 
						measName, value, type.name(), e.getMessage());
				valueErrors.add("Illegal property value." + String.format
						("Name: '%s', value: '%s', type: '%s'", measName, value, type.name()));
				values.clear();
				return values;
			}	
		}
		} catch (Exception parsingException) {
			LOGGER.error("Capability with alternate id {} and sensorType alternate id {} . Not able to parse measure, due to: {}.",
					configAddr, profileID, parsingException.getMessage());
			valueErrors.add("Gateway internal error. Unknown error parsing the measurement values.");
			values.clear();
		}
		return values;
	}		

	
	/**
	 * Reorder the vector (array of string values of the measures) according to the DataModel order of 
	 * properties of the capability.
	 * Eliminate properties that are not defined in the DataModel.
	 * 
	 * @param vector: array of values received from the sensor
	 * @param propertiesName: array of corresponding properties names received from the sensor
	 * @param dmCapability: capability in the DataModel corresponding to the received values
	 * @param capabilityAlternateId: alternateID of the received capability
	 * @param reportedErrors: list of errors in the reported measurement values
	 * 
	 * @return: ordered vector, where the each value is at the position in the array corresponding
	 *          to the position of its property name in the DataModel dmCapability
	 */
	protected String[] 	cleanAndReorderValuesWithDM(
			String[] vector,
			String[] propertiesName,
			DMCapability dmCapability,
			String capabilityAlternateId, 
			List<String> reportedErrors,
			dataTypeCode dataType) {
		
		// Null is the rejection signal to getValuesWithDM, which then returns no values.
		if (Plat1CommonUtils.isNullOrEmpty(vector)) {
			LOGGER.warn("Empty list of property values received.");
			reportedErrors.add("Empty list of property values");
			return null;
		}
		
		DMMeasure[] dmMeasures = dmCapability.getMeasures();
		String[] orderedVector = new String[dmMeasures.length];
		
		Map<String,Integer> propertyNameToIndex = new HashMap<>();
		
		// Maps each data model property name to its position; unnamed properties are left out
		// unless there is exactly one and the capability has a label. With duplicate names the
		// later position wins.
		for (int dmMeasIndex = 0; dmMeasIndex < dmMeasures.length; dmMeasIndex++) {			
			DMMeasure cInfo = dmMeasures[dmMeasIndex];
			String propertyName = cInfo.getMeasureName();
			if (Plat1CommonUtils.isNullOrEmpty(propertyName)) {
				if (dmMeasures.length == 1 && !Plat1CommonUtils.isNullOrEmpty(dmCapability.getLabel())) {
					propertyName = dmCapability.getLabel();
				} else {
					LOGGER.error("Property at position {} for the capability with alternate id {} "
							+ "has no measure name defined in the DataModel!", dmMeasIndex, capabilityAlternateId);
					continue; // measure name is null or empty, no point to keep it in the dictionary
				}				
			}			
			propertyNameToIndex.put(propertyName, dmMeasIndex);
		}
		
		// propertiesName is indexed in step with vector; getValuesWithDM has already checked that
		// both arrays have the same length.
		for (int index = 0; index < vector.length; index++) {
			// A null name finds no entry and is treated like an unknown name.
			Integer dmMeasIndex = propertyNameToIndex.get(propertiesName[index]);
			if (dmMeasIndex == null) {
				if (isMeasureValidationEnabled) {
					LOGGER.warn("Unknown property name '{}' in the parsed data. "
							+ "Discarding the whole measurements object.", propertiesName[index]);
					reportedErrors.add("Invalid property name." + String.format
							(" Unknown property name '%s'.", propertiesName[index]));
					return null;
				} else {
					LOGGER.warn("Unknown property name '{}' in the parsed data ignored.",
							propertiesName[index]);
				}
			} else {
				// When the payload repeats a name the later value overwrites the earlier one; data
				// model slots with no matching name stay null.
				orderedVector[dmMeasIndex] = vector[index];
			}
		}
		return orderedVector;		
	}
	
	
	 /*
	  *  Positions are read either from a single three element array or,
	  *  if that is missing or invalid, from three coordinate lists of equal size.
	 */

	private List<double[]> getPositions(PlatOneMap vectorPosition, PlatOneMap firstCoordinate, 
			PlatOneMap secondCoordinate, PlatOneMap thirdCoordinate, Map<PlatOneMap, List<Object>> payload) {

		List<double[]> toReturn = new ArrayList<>();
		List<Double> positions = getList(vectorPosition, payload);
		// A three-element array wins; otherwise the coordinate lists are zipped, so lists [1.0,
		// 2.0], [3.0, 4.0] and [5.0, 6.0] give [1,3,5] and [2,4,6].
		if(checkPositions(positions)) {
			toReturn.add(new double[] {positions.get(0), positions.get(1), positions.get(2)});
		} else {
			List<Double> first = getList(firstCoordinate, payload);
			List<Double> second = getList(secondCoordinate, payload);
			List<Double> third = getList(thirdCoordinate, payload);
			if(checkPositionLists(first, second, third)) {
				for (int i = 0; i < first.size(); i++) {
					toReturn.add(new double[] {first.get(i), second.get(i), third.get(i)});
				}
			}
		}
		return toReturn;
	}
	
	// A non-empty list of the wrong size is logged and then treated like a missing one, so the
	// coordinate lists are tried next.
	private boolean checkPositions(List<Double> positions) {
		if(!Plat1CommonUtils.isNullOrEmpty(positions)) {
			if(positions.size() != POSITION_SIZE) {
				LOGGER.error("Found invalid position array");
				return false;
			}
			return true;
		}
		return false;
	}
	
	// All three lists must be non-empty and of equal size; otherwise no positions are returned.
	private boolean checkPositionLists(List<Double> list1, List<Double> list2, List<Double> list3) {
		if (Plat1CommonUtils.isNullOrEmpty(list1)) {
			return false;
		}
		if (Plat1CommonUtils.isNullOrEmpty(list2)) {
			return false;
		}
		if (Plat1CommonUtils.isNullOrEmpty(list3)) {
			return false;
		}
		if(list1.size() == list2.size() && list1.size() == list3.size()) {
			return true;
		}
		return false;
	}
	
	/*
	 * The data model properties names indicates which parsed measures can fill with their values
	 */
	public String[] matchTypeUrls(String[] typeUrls, DMCapability dmCapability) {
		// Names carrying this prefix are treated as generic type URLs rather than explicit
		// property names.
		String PROTOBUF_STANDARD_PREFIX = "type.googleapis.com/";
		// Copied so that names with no data model match keep their original value.
		String[] matchingNames = Arrays.copyOf(typeUrls, typeUrls.length);
		Boolean hasExplicitName = false;
		for(int count = 0; count < typeUrls.length; count++) {
			String typeUrl = typeUrls[count];
			// The first data model measure the parser reports as matching supplies the name.
			for(DMMeasure measure : dmCapability.getMeasures()) {
				if(getProtobufDeviceMessageParser().matchesPropertyName(typeUrl, measure.getMeasureName())) {
					matchingNames[count] = measure.getMeasureName();
					break;
				}
			}
			if(!typeUrl.startsWith(PROTOBUF_STANDARD_PREFIX)) {
				hasExplicitName = true;
			}
		}
		// Returning null makes getValuesWithDM match values by position instead of by name.
		if(!hasExplicitName) {
			return null;
		}
		return matchingNames;
	}
		
	// A failed start check is only logged; the component stays active.
	@Activate
	void start(Map<?, ?> properties) {	
		
		LOGGER.info("Starting the Parser Utilities Service.");

		try {
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start the Parser Utilities Service due to: {}", e.getMessage());
		}
		return;
	}
	
	@Deactivate
	void stop() {
		LOGGER.info("Stopping the Parser Utilities Service...");
		getUtils().checkStopService(this);
		LOGGER.info("The Parser Utilities Service correctly stopped.");
	}
	
	// Static, so every instance shares the bound IUtils; the dynamic policy lets Declarative
	// Services replace it while the component runs.
	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	  @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	  public void setUtils(IUtils utilsService) {
		  DSUtils.setRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
	  }
	  
	  void unsetUtils(IUtils utilsService) {
		  DSUtils.removeRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
	  }
	  
	  public static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	  }
	  
	  // Provides the document and capabilities that getValues and getValuesWithDM check values
	  // against.
	  private static AtomicReference<IwsnDataModel> dataModel = new AtomicReference<>();
	  
	  @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	  public void setDataModel(IwsnDataModel dataModelService) {
		  DSUtils.setRef(LOGGER, dataModel, dataModelService, IwsnDataModel.class, this.getClass());
	  }
	  
	  void unsetDataModel(IwsnDataModel dataModelService) {
		  DSUtils.removeRef(LOGGER, dataModel, dataModelService, IwsnDataModel.class, this.getClass());
	 }
	  
	  public static IwsnDataModel getDataModel() {
		return DSUtils.get(LOGGER, dataModel, true);
	  }

	  private static AtomicReference<IConfigReader> config = new AtomicReference<>();
	  
	  // The unbind method is named explicitly because removeConfig does not follow the unset
	  // naming used by the other references.
	  @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, 
			  		policy = ReferencePolicy.DYNAMIC, 
			  		unbind = "removeConfig" )
	  public void setConfig(IConfigReader configReader) {
		  DSUtils.setRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	  }
	  
	  void removeConfig(IConfigReader configReader) {
		  DSUtils.removeRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	  }
	  
	  public static IConfigReader getConfig() {
		  return DSUtils.get(LOGGER, config, true);
	  }
	   
	  // Used by getDevice to check for and fetch devices.
	  private static AtomicReference<IGatewayTopology> topology = new AtomicReference<>();
	  
	  @Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	  public void setTopologyService(IGatewayTopology topologyService) {
		  DSUtils.setRef(LOGGER, topology, topologyService, IGatewayTopology.class, this.getClass());
	  }
	  
	  void unsetTopologyService(IGatewayTopology topologyService) {
		  DSUtils.removeRef(LOGGER, topology, topologyService, IGatewayTopology.class, this.getClass());
	  }
	  
	  public static IGatewayTopology getTopologyService() {
		  return DSUtils.get(LOGGER, topology, true);
	  }
	  
	  // Used for sensor, device and tenant lookups while parsing.
	  private static AtomicReference<IGatewayTopologyInternal> topologyInternal = new AtomicReference<>();

	  @Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	  public void setTopologyInternalService(IGatewayTopologyInternal topologyInternalService) {
		  DSUtils.setRef(LOGGER, topologyInternal, topologyInternalService, IGatewayTopologyInternal.class, this.getClass());
	  }
	  
	  void unsetTopologyInternalService(IGatewayTopologyInternal topologyInternalService) {
		  DSUtils.removeRef(LOGGER, topologyInternal, topologyInternalService, IGatewayTopologyInternal.class, this.getClass());
	  }
	  
	  public static IGatewayTopologyInternal getTopologyInternalService() {
		  return DSUtils.get(LOGGER, topologyInternal, true);
	  }
	  
	  // Unlike the other references this one is per instance, so the tenant comes from whichever
	  // credential service is bound to this instance.
	  private AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();

	  @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	  public void setCredentialUtils (ICredentialUtils credentialUtilsService) {
		  DSUtils.setRef(LOGGER, credentialUtils, credentialUtilsService, ICredentialUtils.class, this.getClass());
	  }
	 
	  public void unsetCredentialUtils (ICredentialUtils credentialUtilsService) {
		  DSUtils.removeRef(LOGGER, credentialUtils, credentialUtilsService, ICredentialUtils.class, this.getClass());
	  }
	 
	  protected ICredentialUtils getCredentialUtils() {
		  return DSUtils.get(LOGGER, credentialUtils, true);
	  }
	  
	  // Used only by getMeasures to turn binary strings into byte arrays.
	  private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();

	  @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	  public void setByteConverter(IByteConverter byteConverterService) {
		  DSUtils.setRef(LOGGER, byteConverter, byteConverterService, IByteConverter.class, this.getClass());
	  }
	  
	  void unsetByteConverter(IByteConverter byteConverterService) {
		  DSUtils.removeRef(LOGGER, byteConverter, byteConverterService, IByteConverter.class, this.getClass());
	  }
	  
	  public IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}

	  // Used for protocol buffers payloads in getValues, getValuesWithDM and matchTypeUrls.
	  private static AtomicReference<IProtobufDeviceMessageParser> deviceMessageParser = new AtomicReference<>();
	  
	  @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	  public void setProtobufDeviceMessageParser(IProtobufDeviceMessageParser deviceMessageParserService) {
		  DSUtils.setRef(LOGGER, deviceMessageParser, deviceMessageParserService, IProtobufDeviceMessageParser.class, this.getClass());
	  }
	  
	  void unsetProtobufDeviceMessageParser(IProtobufDeviceMessageParser deviceMessageParserService) {
		  DSUtils.removeRef(LOGGER, deviceMessageParser, deviceMessageParserService, IProtobufDeviceMessageParser.class, this.getClass());
	  }
	  
	  public static IProtobufDeviceMessageParser getProtobufDeviceMessageParser() {
		return DSUtils.get(LOGGER, deviceMessageParser, true);
	}
	  

}
