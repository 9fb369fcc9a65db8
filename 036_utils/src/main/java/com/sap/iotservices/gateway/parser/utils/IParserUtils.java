package com.sap.iotservices.gateway.parser.utils;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.List;
import java.util.Map;

/**
 * Contract for turning a gateway data map, keyed by PlatOneMap with a list of values per key, into
 * devices, measures and position vectors. The getParsedMeasures overloads add inputs step by step:
 * first none, then a position array, then a dataTypeCode as well. Every overload takes the same
 * framesId and msdLength. getVectorList and getList are generic, so the element type comes from
 * the caller's assignment and is not checked against the stored values. Positions are returned as
 * double arrays, one array per entry.
 */
public interface IParserUtils {
	/**
	Get the utility for parsing and handling the measures received from the gateway. 
	*/
	public List<WSNParsedMeasure> getParsedMeasures(Device device, Map<PlatOneMap, List<Object>> dataMap, int framesId,
			short msdLength);
	
	/**
	Get the util for parsing the measures received from the gateway. 
	According with the position array for retrieving the data.
	@return A list of measures to parse
	*/
	public List<WSNParsedMeasure> getParsedMeasures(Device device, Map<PlatOneMap, List<Object>> dataMap, int framesId,
			short msdLength, List<String> positionArray);

	/**
	Get the util for parsing the measures received from the gateway. 
	According with the type of data requested for preparsing the measure.
	@param dataType Type of parsing
	@return A list of measures to parse
	*/
	public List<WSNParsedMeasure> getParsedMeasures(Device device, Map<PlatOneMap, List<Object>> dataMap, int framesId,
			short msdLength, List<String> positionArray, dataTypeCode dataType);
	
	/**
	Get the util for capturing the measures received from the gateway. 
	*/
	public List<WSNMeasure> getMeasures(Device device, Map<PlatOneMap, List<Object>> dataMap, int framesId,
			short msdLength);
	
	/**
	Get a device from a list created with a datamap
	*/
	public Device getDevice(List<Map<PlatOneMap, List<Object>>> dataList);
	
	/**
	Get the absolute positions as double arrays.
	*/
	public List<double[]> getAbsolutePositions(Map<PlatOneMap, List<Object>> dataMap);
	
	/**
	Get the relative positions as double arrays.
	*/
	public List<double[]> getRelativePositions(Map<PlatOneMap, List<Object>> dataMap);
	
	/**
	Parse the PlatOneMap to be returned with its value. 
	@param key The dataMap key to parse
	@return List of arrays of types of data to parse
	*/
	public <T>List<T[]> getVectorList(PlatOneMap key, Map<PlatOneMap, List<Object>> dataMap);
	
	/**
	Parse the PlatOneMap to be returned with its value. 
	@param key The dataMap key to parse
	@return List of types of data to parse
	*/
	public <T>List<T> getList(PlatOneMap key, Map<PlatOneMap, List<Object>> dataMap);

	/**
	Enable or disable the auto on-boarding of sensors not yet known to the gateway.
	@param isEnabled The new setting
	@return The previous setting
	*/
	public boolean setSensorAutoOnboarding(boolean isEnabled);

}
