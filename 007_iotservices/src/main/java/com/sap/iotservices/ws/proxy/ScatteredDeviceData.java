/*
 * Holds two device measurements side by side, each with a device uid, measure uid, timestamp,
 * name, value, unit and data type category, plus a group-by value and both device names. The same
 * fields are exposed three ways: as a JAXB/Swagger-annotated bean through its getters, as a JSON
 * object built by toJSONObj, and as text through toString and toJSONString. Each JSON key has a
 * "p1:" prefix, and fromJSONString reads those same keys back through the setters, so both methods
 * must change together. A static helper also builds a measure uid string from four parts.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.datamodels.dataTypeCategory;
import com.sap.iotservices.utils.Plat1CommonUtils;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name="ScatteredDeviceData", namespace="http://com.sap.iotservices.ws.velocity/")
public class ScatteredDeviceData implements IProxyJSONSerializable{

	/**
	 * Used only when toJSONObj hits a JSONException.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ScatteredDeviceData.class);
	
	
	/**
	 * JAXB needs this no-argument constructor to create instances, and fromJSONString can then
	 * fill an empty instance.
	 */
	public ScatteredDeviceData(){}
	
	/**
	 * Parameters come in this order: seven for the first device, seven for the second, then
	 * groupByValue, then both device names. The names are not grouped with their device, and most
	 * parameters are Strings, so a swapped argument still compiles.
	 */
	public ScatteredDeviceData(
			final String deviceUid1,
			final String measureUid1,
			final Long deviceMeasTimestamp1,
			final String deviceMeasName1,
			final String deviceMeasValue1,
			final String deviceMeasUnit1,
			final dataTypeCategory deviceDataTypeCategory1,
			final String deviceUid2,
			final String measureUid2,
			final Long deviceMeasTimestamp2,
			final String deviceMeasName2,
			final String deviceMeasValue2,
			final String deviceMeasUnit2,
			final dataTypeCategory deviceDataTypeCategory2,
			final String groupByValue,
			final String deviceName1,
			final String deviceName2){
		this.deviceUid1 = deviceUid1;
		this.measureUid1 = measureUid1;
		this.deviceMeasTimestamp1 = deviceMeasTimestamp1;
		this.deviceMeasName1 = deviceMeasName1;
		this.deviceMeasValue1 = deviceMeasValue1;
		this.deviceMeasUnit1 = deviceMeasUnit1;
		this.deviceDataTypeCategory1 = deviceDataTypeCategory1;
		
		this.deviceUid2 = deviceUid2;
		this.measureUid2 = measureUid2;
		this.deviceMeasTimestamp2 = deviceMeasTimestamp2;
		this.deviceMeasName2 = deviceMeasName2;
		this.deviceMeasValue2 = deviceMeasValue2;
		this.deviceMeasUnit2 = deviceMeasUnit2;
		this.deviceDataTypeCategory2=deviceDataTypeCategory2;
		
		this.groupByValue = groupByValue;
		
		this.deviceName1 = deviceName1;
		this.deviceName2 = deviceName2;
	}
	
	/**
	 * Fields ending in 1 belong to the first device and fields ending in 2 to the second. None is
	 * checked, so any of them may be null.
	 */
	private String deviceUid1;
	private String measureUid1;
	private Long deviceMeasTimestamp1;
	private String deviceMeasName1;
	private String deviceMeasValue1;
	private String deviceMeasUnit1;
	private dataTypeCategory deviceDataTypeCategory1;

	private String deviceUid2;
	private String measureUid2;
	private Long deviceMeasTimestamp2;
	private String deviceMeasName2;
	private String deviceMeasValue2;
	private String deviceMeasUnit2;
	private dataTypeCategory deviceDataTypeCategory2;
	private String groupByValue;

	private String deviceName1;
	private String deviceName2;
	
	/**
	 * Each getter carries the XML element name and the Swagger description, and the setters carry
	 * no annotations. Every field except groupByValue is marked required, but only in the API
	 * docs; nothing here enforces it.
	 */
	@XmlElement(name="deviceUid1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The unique identifier of the first device of the pair of devices")
	public String getDeviceUid1() {
		return deviceUid1;
	}

	public void setDeviceUid1(String deviceUid1) {
		this.deviceUid1 = deviceUid1;
	}

	@XmlElement(name="measureUid1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The unique identifier of the measure of the first device")
	public String getMeasureUid1() {
		return measureUid1;
	}

	public void setMeasureUid1(String measureUid1) {
		this.measureUid1 = measureUid1;
	}

	@XmlElement(name="deviceMeasTimestamp1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The arrival time in ms from epoch of the measure of the first device")
	public Long getDeviceMeasTimestamp1() {
		return deviceMeasTimestamp1;
	}

	public void setDeviceMeasTimestamp1(Long deviceMeasTimestamp1) {
		this.deviceMeasTimestamp1 = deviceMeasTimestamp1;
	}

	@XmlElement(name="deviceMeasName1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The name of the measure of the first device")
	public String getDeviceMeasName1() {
		return deviceMeasName1;
	}

	public void setDeviceMeasName1(String deviceMeasName1) {
		this.deviceMeasName1 = deviceMeasName1;
	}

	@XmlElement(name="deviceMeasValue1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The value of the measure of the first device")
	public String getDeviceMeasValue1() {
		return deviceMeasValue1;
	}

	public void setDeviceMeasValue1(String deviceMeasValue1) {
		this.deviceMeasValue1 = deviceMeasValue1;
	}

	@XmlElement(name="deviceMeasUnit1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The unit of the measure of the first device")
	public String getDeviceMeasUnit1() {
		return deviceMeasUnit1;
	}

	public void setDeviceMeasUnit1(String deviceMeasUnit1) {
		this.deviceMeasUnit1 = deviceMeasUnit1;
	}

	@XmlElement(name="deviceDataTypeCategory1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The type of the measure of the first device (e.g. Temperature, Pressure etc.)")
	public dataTypeCategory getDeviceDataTypeCategory1() {
		return deviceDataTypeCategory1;
	}

	public void setDeviceDataTypeCategory1(dataTypeCategory deviceDataTypeCategory1) {
		this.deviceDataTypeCategory1 = deviceDataTypeCategory1;
	}

	@XmlElement(name="deviceUid2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The unique identifier of the second device of the pair of devices")
	public String getDeviceUid2() {
		return deviceUid2;
	}

	public void setDeviceUid2(String deviceUid2) {
		this.deviceUid2 = deviceUid2;
	}

	@XmlElement(name="measureUid2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The unique identifier of the measure of the second device")
	public String getMeasureUid2() {
		return measureUid2;
	}

	public void setMeasureUid2(String measureUid2) {
		this.measureUid2 = measureUid2;
	}

	@XmlElement(name="deviceMeasTimestamp2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The arrival time in ms from epoch of the measure of the second device")
	public Long getDeviceMeasTimestamp2() {
		return deviceMeasTimestamp2;
	}

	public void setDeviceMeasTimestamp2(Long deviceMeasTimestamp2) {
		this.deviceMeasTimestamp2 = deviceMeasTimestamp2;
	}

	@XmlElement(name="deviceMeasName2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The name of the measure of the second device")
	public String getDeviceMeasName2() {
		return deviceMeasName2;
	}

	public void setDeviceMeasName2(String deviceMeasName2) {
		this.deviceMeasName2 = deviceMeasName2;
	}

	@XmlElement(name="deviceMeasValue2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The value of the measure of the second device")
	public String getDeviceMeasValue2() {
		return deviceMeasValue2;
	}

	public void setDeviceMeasValue2(String deviceMeasValue2) {
		this.deviceMeasValue2 = deviceMeasValue2;
	}

	@XmlElement(name="deviceMeasUnit2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The unit of the measure of the second device")
	public String getDeviceMeasUnit2() {
		return deviceMeasUnit2;
	}

	public void setDeviceMeasUnit2(String deviceMeasUnit2) {
		this.deviceMeasUnit2 = deviceMeasUnit2;
	}

	@XmlElement(name="deviceDataTypeCategory2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The type of the measure of the second device (e.g. Temperature, Pressure etc.)")
	public dataTypeCategory getDeviceDataTypeCategory2() {
		return deviceDataTypeCategory2;
	}

	public void setDeviceDataTypeCategory2(dataTypeCategory deviceDataTypeCategory2) {
		this.deviceDataTypeCategory2 = deviceDataTypeCategory2;
	}

	/**
	 * This is the only property documented as optional.
	 */
	@XmlElement(name="groupByValue", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value = "The group by value used to aggregate data")
	public String getGroupByValue() {
		return groupByValue;
	}

	public void setGroupByValue(String groupByValue) {
		this.groupByValue = groupByValue;
	}

	@XmlElement(name="deviceName1", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The name of the first device of the pair of devices")
	public String getDeviceName1() {
		return deviceName1;
	}

	public void setDeviceName1(String deviceName1) {
		this.deviceName1 = deviceName1;
	}

	@XmlElement(name="deviceName2", namespace="http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value = "The name of the second device of the pair of devices")
	public String getDeviceName2() {
		return deviceName2;
	}

	public void setDeviceName2(String deviceName2) {
		this.deviceName2 = deviceName2;
	}
	
	/**
	 * Delegates to toString, which delegates to toJSONObj. If serialization fails, this returns an
	 * empty string, not null.
	 */
	@Override
	public String toJSONString() {
		return this.toString();
	}

	@Override
	public JSONObject toJSONObj() {
	    // With org.json, putting a null value removes the key. Any null field is therefore missing
	    // from the output instead of written as JSON null, and fromJSONString then skips it
	    // because has() is false.
	    JSONObject objTo = new JSONObject();

	    try {
            // These "p1:"-prefixed keys must match exactly the keys checked in fromJSONString, or
            // the value is written but never read back.
            objTo.put("p1:deviceUid1", this.deviceUid1);
            objTo.put("p1:measureUid1", this.measureUid1);
            objTo.put("p1:deviceMeasName1", this.deviceMeasName1);
            objTo.put("p1:deviceMeasValue1", this.deviceMeasValue1);
            objTo.put("p1:deviceMeasUnit1", this.deviceMeasUnit1);
            // The timestamp is stored as a Long, which fromJSONString reads back with getLong.
            objTo.put("p1:deviceMeasTimestamp1", this.deviceMeasTimestamp1);
            // The category is put as the enum object itself, and org.json decides its text form.
            // fromJSONString rebuilds it from a string through dataTypeCategory.getDataType.
            objTo.put("p1:deviceDataTypeCategory1", this.deviceDataTypeCategory1);

            objTo.put("p1:deviceUid2", this.deviceUid2);
            objTo.put("p1:measureUid2", this.measureUid2);
            objTo.put("p1:deviceMeasName2", this.deviceMeasName2);
            objTo.put("p1:deviceMeasValue2", this.deviceMeasValue2);
            objTo.put("p1:deviceMeasUnit2", this.deviceMeasUnit2);
            objTo.put("p1:deviceMeasTimestamp2", this.deviceMeasTimestamp2);
            objTo.put("p1:deviceDataTypeCategory2", this.deviceDataTypeCategory2);

            objTo.put("p1:groupByValue", this.groupByValue);

            objTo.put("p1:deviceName1", this.deviceName1);
            objTo.put("p1:deviceName2", this.deviceName2);

            return objTo;
        }
        catch (JSONException e) {
	        // Only the first device uid is logged to identify the object. Returning null here is
	        // handled by toString, which turns it into an empty string.
	        LOGGER.error("Cannot serialize the current object with deviceUID: " + this.deviceUid1);
	        return null;
        }
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {

	    // Throws JSONException if jsonStr is not a valid JSON object, and the caller receives it.
	    // Only keys that are present overwrite fields, so reusing an instance keeps old values for
	    // any absent key.
	    JSONObject objFrom = new JSONObject(jsonStr);

	    if (objFrom.has("p1:deviceUid1")) {
	        this.setDeviceUid1(objFrom.getString("p1:deviceUid1"));
        }

	    if (objFrom.has("p1:measureUid1")) {
	        this.setMeasureUid1(objFrom.getString("p1:measureUid1"));
        }

	    if (objFrom.has("p1:deviceMeasTimestamp1")) {
	        // getLong accepts a JSON number or a numeric string and throws JSONException
	        // otherwise, which leaves the fields set so far already changed.
	        this.setDeviceMeasTimestamp1(objFrom.getLong("p1:deviceMeasTimestamp1"));
        }

	    if (objFrom.has("p1:deviceMeasName1")) {
	        this.setDeviceMeasName1(objFrom.getString("p1:deviceMeasName1"));
        }

	    if (objFrom.has("p1:deviceMeasValue1")) {
	        this.setDeviceMeasValue1(objFrom.getString("p1:deviceMeasValue1"));
        }

	    if (objFrom.has("p1:deviceMeasUnit1")) {
	        this.setDeviceMeasUnit1(objFrom.getString("p1:deviceMeasUnit1"));
        }

	    // An empty or null category string falls back to dataTypeCategory.unknown. Any other text
	    // is passed to getDataType as it stands. For example, "" becomes unknown, while a
	    // non-empty name gets whatever getDataType returns for it.
	    if (objFrom.has("p1:deviceDataTypeCategory1")) {
	        final String cat = objFrom.getString("p1:deviceDataTypeCategory1");
	        if ((!Plat1CommonUtils.isNullOrEmpty(cat))) {
	            this.setDeviceDataTypeCategory1(dataTypeCategory.getDataType(cat));
            }
	        else {
                this.setDeviceDataTypeCategory1(dataTypeCategory.unknown);
            }
        }

	    if (objFrom.has("p1:deviceUid2")) {
	        this.setDeviceUid2(objFrom.getString("p1:deviceUid2"));
        }

	    if (objFrom.has("p1:measureUid2")) {
	        this.setMeasureUid2(objFrom.getString("p1:measureUid2"));
        }

	    if (objFrom.has("p1:deviceMeasTimestamp2")) {
	        // This is the same numeric rule as for the first timestamp, so a non-numeric value
	        // aborts the parse partway through.
	        this.setDeviceMeasTimestamp2(objFrom.getLong("p1:deviceMeasTimestamp2"));
        }

	    if (objFrom.has("p1:deviceMeasName2")) {
	        this.setDeviceMeasName2(objFrom.getString("p1:deviceMeasName2"));
        }

	    if (objFrom.has("p1:deviceMeasValue2")) {
	        this.setDeviceMeasValue2(objFrom.getString("p1:deviceMeasValue2"));
        }

	    if (objFrom.has("p1:deviceMeasUnit2")) {
	        this.setDeviceMeasUnit2(objFrom.getString("p1:deviceMeasUnit2"));
        }

	    // The second device's category uses the same empty-to-unknown fallback as the first.
	    if (objFrom.has("p1:deviceDataTypeCategory2")) {
	        final String cat = objFrom.getString("p1:deviceDataTypeCategory2");
	        if ((!Plat1CommonUtils.isNullOrEmpty(cat))) {
	            this.setDeviceDataTypeCategory2(dataTypeCategory.getDataType(cat));
            }
	        else {
                this.setDeviceDataTypeCategory2(dataTypeCategory.unknown);
            }
        }

	    // groupByValue is optional in the API docs, so an absent key leaves the current value,
	    // null on a fresh instance.
	    if (objFrom.has("p1:groupByValue")) {
	        this.setGroupByValue(objFrom.getString("p1:groupByValue"));
        }

	    if (objFrom.has("p1:deviceName1")) {
	        this.setDeviceName1(objFrom.getString("p1:deviceName1"));
        }

	    if (objFrom.has("p1:deviceName2")) {
	        this.setDeviceName2(objFrom.getString("p1:deviceName2"));
        }
    }

	@Override
	public String toString() {
        // toJSONObj builds a new JSONObject on each call, so this string always reflects the
        // current field values.
        final JSONObject objTo = toJSONObj();

        if (objTo != null) {
            return objTo.toString();
        }

        // An empty string signals that serialization failed. Callers of toString and toJSONString
        // cannot tell it apart from an object that had nothing to write.
        return "";
	}

	/**
	 * Joins the four parts with underscores and does not depend on any instance field. For
	 * example, deviceUid 12, tsap "a", profileID 3 and configAddr "b" give "12_a_3_b".
	 * StringBuilder appends a null tsap or configAddr as the text "null".
	 */
	public static String getMeasureUID(int deviceUid, String tsap, int profileID, String configAddr) {
		return new StringBuilder().append(deviceUid).append('_').append(tsap).append('_').append(profileID).append('_').append(configAddr).toString();
	}

}
