/*
 * Holds one measurement of a device and serializes it to JSON under keys prefixed "p1:", with JAXB
 * annotations on the getters for XML. The constructors set two flags, reducedRS and
 * printActionLinks, and toJSONObj uses them to decide which optional keys it writes.
 * fromJSONString reads the flags back from which keys are present. toString and toJSONString both
 * build their text through toJSONObj and return an empty string when it fails.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.datamodels.dataTypeCategory;
import com.sap.iotservices.utils.Plat1CommonUtils;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "AggregatedDeviceData", namespace = "http://com.sap.iotservices.ws.velocity/")
public class AggregatedDeviceData implements IProxyJSONSerializable 
{
	// Fields
	// ------
	private String 	 	deviceUid;
	private String 	 	measureUid;
	private long   	 	deviceMeasTimestamp;
	private String 	 	deviceMeasName;
	private String 	 	deviceMeasValue;
	private String 	 	deviceMeasUnit;
	/**
	 * The three link fields stay null unless the full constructor builds them or a setter or
	 * fromJSONString fills them, and toJSONObj leaves out any link that is null.
	 */
	private String	 	deviceHistoryMeas 	  = null;
	private String	 	deviceSourceMeas  	  = null;
	private String   	deviceCommandMeas  	  = null;
	private dataTypeCategory deviceDataTypeCategory = null;
	private String groupByValue;
	// ----------------------------
	public static final String HISTORY_MEAS_PREFIX    = "/PersistenceRest/GetCompressedMeasures/"; // SerieId/Range/Timestamp
	public static final String SOURCE_MEAS_PREFIX     = "/PersistenceRest/GetConfigByPK/"; // SerieId
	/**
	 * Source and command links share one prefix, so only the appended config id tells them apart.
	 */
	public static final String COMMAND_MEAS_PREFIX    = "/PersistenceRest/GetConfigByPK/"; // SerieId
	// ----------------------------
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceData.class);
	// ----------------------------
	private boolean printActionLinks = false;
	private boolean reducedRS = false;

	public AggregatedDeviceData()
	{}
	
	/**
	 * Full form: action links are printed, and each link is built only when its config id is
	 * positive. For example, measureConfigID 7 with commandConfigID 0 sets the history and source
	 * links and leaves the command link null, so toJSONObj emits two links.
	 */
	public AggregatedDeviceData(
		String deviceUid, 
		long deviceMeasTimestamp, 
		String deviceMeasName, 
		String deviceMeasValue,
		String deviceMeasUnit,
		dataTypeCategory deviceDataTypeCat, 
		int measureConfigID, 
		int commandConfigID,
		String measureUid)
	{
		this.reducedRS = false;
		this.printActionLinks = true;
		this.deviceUid = deviceUid;
		this.measureUid = measureUid;
		this.deviceMeasTimestamp = deviceMeasTimestamp;
		this.deviceMeasName = deviceMeasName;
		this.deviceMeasValue = deviceMeasValue;
		this.deviceMeasUnit = deviceMeasUnit;
		this.deviceDataTypeCategory = deviceDataTypeCat;
		
		// Links are only built for a valid measure configuration
		if(measureConfigID > 0)
		{
			// The time appended here is taken when the object is constructed, not from
			// deviceMeasTimestamp.
			this.deviceHistoryMeas = HISTORY_MEAS_PREFIX + measureConfigID + "/0/"+ System.currentTimeMillis();
			this.deviceSourceMeas  = SOURCE_MEAS_PREFIX  + measureConfigID;
		}
		
		// Link is only built for a valid command configuration
		if(commandConfigID > 0)
			this.deviceCommandMeas = COMMAND_MEAS_PREFIX + commandConfigID;

	}

	/**
	 * Keeps the device uid and category in the JSON output but prints no links.
	 */
	public AggregatedDeviceData(
		String deviceUid, 
		long deviceMeasTimestamp, 
		String deviceMeasName, 
		String deviceMeasValue,
		String deviceMeasUnit,
		dataTypeCategory deviceDataTypeCat,
		String measureUid)
	{
		this.reducedRS = false;
		this.printActionLinks = false;
		this.deviceUid = deviceUid;
		this.measureUid = measureUid;
		this.deviceMeasTimestamp = deviceMeasTimestamp;
		this.deviceMeasName = deviceMeasName;
		this.deviceMeasValue = deviceMeasValue;
		this.deviceMeasUnit = deviceMeasUnit;
		this.deviceDataTypeCategory = deviceDataTypeCat;
	}
	
	/**
	 * Reduced form: reducedRS is true, so toJSONObj writes only the always-present keys, and the
	 * category stays null.
	 */
	public AggregatedDeviceData(
		String deviceUid, 
		long deviceMeasTimestamp, 
		String deviceMeasName, 
		String deviceMeasValue,
		String deviceMeasUnit,
		String measureUid)
	{
		this.reducedRS = true;
		this.printActionLinks = false;
		this.deviceUid = deviceUid;
		this.measureUid = measureUid;
		this.deviceMeasTimestamp = deviceMeasTimestamp;
		this.deviceMeasName = deviceMeasName;
		this.deviceMeasValue = deviceMeasValue;
		this.deviceMeasUnit = deviceMeasUnit;
	}
	
	public AggregatedDeviceData(
		String deviceUid, 
		long deviceMeasTimestamp, 
		String deviceMeasName, 
		String deviceMeasValue,
		String deviceMeasUnit,
		String measureUid,
		String groupByValue)
	{
		// Chains to the reduced constructor, so the result is reduced too and only gains
		// groupByValue.
		this(deviceUid, deviceMeasTimestamp, deviceMeasName, deviceMeasValue, deviceMeasUnit,measureUid);
		this.groupByValue = groupByValue;
	}

	@XmlElement(name ="deviceUid", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=true, value="The unique identifier of the source device of the measure")
	public String getDeviceUid() {
		return deviceUid;
	}
	public void setDeviceUid(String deviceUid) {
		this.deviceUid = deviceUid;
	}

	@XmlElement(name ="measureUid", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=true, value="The unique identifier of the source of the measure")
	public String getMeasureUid() {
		return measureUid;
	}
	public void setMeasureUid(String measureUid) {
		this.measureUid = measureUid;
	}
	
	@XmlElement(name ="deviceMeasTimestamp", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The timestamp of the measure")
	public long getDeviceMeasTimestamp() {
		return deviceMeasTimestamp;
	}
	public void setDeviceMeasTimestamp(long deviceMeasTimestamp) {
		this.deviceMeasTimestamp = deviceMeasTimestamp;
	}

	@XmlElement(name ="deviceMeasName", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The name of the measure")
	public String getDeviceMeasName() {
		return deviceMeasName;
	}
	public void setDeviceMeasName(String deviceMeasName) {
		this.deviceMeasName = deviceMeasName;
	}

	@XmlElement(name ="deviceMeasValue", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The value of the measure")
	public String getDeviceMeasValue() {
		return deviceMeasValue;
	}
	public void setDeviceMeasValue(String deviceMeasValue) {
		this.deviceMeasValue = deviceMeasValue;
	}

	@XmlElement(name ="deviceMeasUnit", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The unit of the measure")
	public String getDeviceMeasUnit() {
		return deviceMeasUnit;
	}
	public void setDeviceMeasUnit(String deviceMeasUnit) {
		this.deviceMeasUnit = deviceMeasUnit;
	}

	@XmlElement(name ="deviceHistoryMeas", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The link to the API that shows the history of the values for the measure")
	public String getDeviceHistoryMeas() {
		return deviceHistoryMeas;
	}
	public void setDeviceHistoryMeas(String deviceHistoryMeas) {
		this.deviceHistoryMeas = deviceHistoryMeas;
	}

	@XmlElement(name ="deviceSourceMeas", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The link to the API that shows the information regarding the source of the measure")
	public String getDeviceSourceMeas() {
		return deviceSourceMeas;
	}
	public void setDeviceSourceMeas(String deviceSourceMeas) {
		this.deviceSourceMeas = deviceSourceMeas;
	}

	@XmlElement(name ="deviceCommandMeas", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The link to the API that shows the information regarding the commands available to set the measure")
	public String getDeviceCommandMeas() {
		return deviceCommandMeas;
	}
	public void setDeviceCommandMeas(String deviceCommandMeas) {
		this.deviceCommandMeas = deviceCommandMeas;
	}

	@XmlElement(name ="deviceDataTypeCategory", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The category of data representing the current measure")
	public dataTypeCategory getDeviceDataTypeCategory() {
		return deviceDataTypeCategory;
	}
	public void setDeviceDataTypeCategory(dataTypeCategory deviceDataTypeCategory) {
		this.deviceDataTypeCategory = deviceDataTypeCategory;
	}

	/**
	 * The two flags are excluded from XML binding but still decide the JSON layout.
	 */
	@XmlTransient
	@ApiModelProperty(required=false, value="Tells whether the action links should be printed in the toString() method or not")
	public boolean isPrintActionLinks() {
		return printActionLinks;
	}

	public void setPrintActionLinks(boolean printActionLinks) {
		this.printActionLinks = printActionLinks;
	}

	@XmlTransient
	@ApiModelProperty(required=false, value="Tells whether the smallest data set should be printed in the toString() method or enlarged one")
	public boolean isReducedRS() {
		return reducedRS;
	}

	public void setReducedRS(boolean reducedRS) {
		this.reducedRS = reducedRS;
	}

	@XmlElement(name ="groupByValue", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required=false, value="The group by value used to aggregate data")
	public String getGroupByValue() {
		return groupByValue;
	}

	public void setGroupByValue(String groupByValue) {
		this.groupByValue = groupByValue;
	}

	@Override
	public String toString() {
		// An object that fails to serialize turns into an empty string rather than null.
		JSONObject objTo = toJSONObj();
		if(objTo != null)
			return objTo.toString();
		return "";		
	}
	
	@Override
	public String toJSONString()
	{
		return toString();
	}
	
	@Override
	public JSONObject toJSONObj() 
	{
		// With org.json, putting a null value leaves that key out, so a null name, value, unit,
		// measureUid or groupByValue does not appear in the output.
		JSONObject objTo = new JSONObject();
		try
		{
			// Always present properties
			objTo.put("p1:deviceMeasName", 		this.deviceMeasName);
			objTo.put("p1:deviceMeasValue", 	this.deviceMeasValue);
			objTo.put("p1:deviceMeasUnit", 		this.deviceMeasUnit);
			objTo.put("p1:deviceMeasTimestamp",	this.deviceMeasTimestamp);
			objTo.put("p1:measureUid", 	this.measureUid);
			objTo.put("p1:groupByValue", this.groupByValue);
			// Optional properties
			if(!this.reducedRS)
			{
				objTo.put("p1:deviceUid", 		this.deviceUid);
				// A missing category is written as unknown, so the category key is always present
				// in non-reduced output.
				objTo.put("p1:deviceDataTypeCategory", this.deviceDataTypeCategory == null ? 
														dataTypeCategory.unknown : 
														this.deviceDataTypeCategory);
				// Links need both the flag and a non-null field, so a full-form object built with
				// non-positive config ids prints none.
				if(this.printActionLinks)
				{
					if(this.deviceHistoryMeas != null)
						objTo.put("p1:deviceHistoryMeas", this.deviceHistoryMeas);
					
					if(this.deviceSourceMeas != null)
						objTo.put("p1:deviceSourceMeas", this.deviceSourceMeas);
					
					if(this.deviceCommandMeas != null)
						objTo.put("p1:deviceCommandMeas", this.deviceCommandMeas);
				}
			}
		}
		catch(JSONException e)
		{
			// After the error is logged the method returns null, which toString turns into an
			// empty string.
			AggregatedDeviceData.LOGGER.error("Cannot serialize the current object with deviceUID:" + this.deviceUid);
			objTo = null;
		}
		return objTo;
	}
	
	@Override
	public void fromJSONString(String jsonStr) throws JSONException 
	{
		JSONObject objFrom = new JSONObject(jsonStr);
		// Parsing starts by assuming reduced output with no links and drops each assumption when
		// it meets a key that only the larger forms write. Fields whose keys are absent keep their
		// current values, because their setters are never called.
		boolean reducedRSdetected = true;
		boolean printActionsDetected = false;
		
		if(objFrom.has("p1:deviceUid"))
		{
			setDeviceUid(objFrom.getString("p1:deviceUid"));
			// The device uid, the category and any link key each mark the input as non-reduced.
			reducedRSdetected = false;
		}
		if(objFrom.has("p1:measureUid"))
		{
			setMeasureUid(objFrom.getString("p1:measureUid"));
		}
		if(objFrom.has("p1:deviceMeasTimestamp"))
			setDeviceMeasTimestamp(objFrom.getLong("p1:deviceMeasTimestamp"));
		if(objFrom.has("p1:deviceMeasName"))
			setDeviceMeasName(objFrom.getString("p1:deviceMeasName"));
		if(objFrom.has("p1:deviceMeasValue"))
			setDeviceMeasValue(objFrom.getString("p1:deviceMeasValue"));
		if(objFrom.has("p1:deviceMeasUnit"))
			setDeviceMeasUnit(objFrom.getString("p1:deviceMeasUnit"));
		if(objFrom.has("p1:deviceDataTypeCategory"))
		{
			String cat = objFrom.getString("p1:deviceDataTypeCategory");
			// A null or empty category string maps to unknown; any other string goes to
			// dataTypeCategory.getDataType.
			if(!Plat1CommonUtils.isNullOrEmpty(cat))
				setDeviceDataTypeCategory(dataTypeCategory.getDataType(cat));
			else
				setDeviceDataTypeCategory(dataTypeCategory.unknown);
			reducedRSdetected = false;
		}
		if(objFrom.has("p1:deviceHistoryMeas"))
		{
			setDeviceHistoryMeas(objFrom.getString("p1:deviceHistoryMeas"));
			reducedRSdetected = false;
			// Any one of the three link keys is enough to turn link printing on.
			printActionsDetected = true;
		}
		if(objFrom.has("p1:deviceSourceMeas"))
		{
			setDeviceSourceMeas(objFrom.getString("p1:deviceSourceMeas"));
			reducedRSdetected = false;
			printActionsDetected = true;
		}
		if(objFrom.has("p1:deviceCommandMeas"))
		{
			setDeviceCommandMeas(objFrom.getString("p1:deviceCommandMeas"));
			reducedRSdetected = false;
			printActionsDetected = true;
		}
		
		if(objFrom.has("p1:groupByValue"))
		{
			setGroupByValue(objFrom.getString("p1:groupByValue"));
		}
		
		// Restores the flags so that a later toJSONObj writes the same key set as the input. For
		// example, JSON from the full constructor with measureConfigID 5 has the uid, category,
		// history and source keys, so parsing gives reducedRS false and printActionLinks true.
		this.reducedRS = reducedRSdetected ? true : false;
		this.printActionLinks = printActionsDetected ? true : false;
	}
	
	/**
	 * Joins the five parts with underscores in argument order; for example, (12, "ab", 3, 0, 5)
	 * gives "12_ab_3_0_5". The device uid is an int here, while the field of the same name is a
	 * String.
	 */
	public static String getMeasureUID(int deviceUid, String tsap, int profileID, int objIDHigh, int objIDLow)
	{
		return new StringBuilder().append(deviceUid)
				.append('_').append(tsap)
				.append('_').append(profileID)
				.append('_').append(objIDHigh)
				.append('_').append(objIDLow)
				.toString();
	}
}
