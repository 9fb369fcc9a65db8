/*
 * Holds one device measurement and converts it to and from JSON with "p1:"-prefixed keys, while
 * the JAXB annotations on the getters drive its XML form. The three field-filling constructors
 * decide how much of the record gets written by setting two flags, reducedRS and printActionLinks,
 * which toJSONObj later reads to leave out device details or link paths. Each constructor ends by
 * building a MeasureAddress, whose underscore-joined text becomes measureUid. fromJSONString fills
 * fields from whichever keys are present and then sets both flags back from what it found, so
 * writing the parsed object again yields the same set of keys.
 */
package com.sap.iotservices.ws.proxy;

import com.fasterxml.jackson.annotation.JsonIgnore;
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

/**
 * Data carrier for a single device measure, serializable as XML and JSON
 */

@XmlRootElement(name = "DeviceData", namespace = "http://com.sap.iotservices.ws.velocity/")
public class DeviceData implements IProxyJSONSerializable {
    private String deviceUid;

    /**
     * Written as p1:deviceId, and every constructor also passes it as the first part of the
     * measure address.
     */
    private int deviceId;

    private String measureUid;

    private MeasureAddress measureAddress;

    private long deviceMeasTimestamp;

    private String deviceMeasName;

    private String deviceMeasValue;

    private String deviceMeasUnit;

    /**
     * The three link paths stay null unless the first constructor, a setter or fromJSONString
     * fills them; toJSONObj writes none of them while it is null.
     */
    private String deviceHistoryMeas = null;

    private String deviceSourceMeas = null;

    private String deviceCommandMeas = null;

    /**
     * Stays null when the reduced constructor is used; toJSONObj only reads it when reducedRS is
     * false.
     */
    private dataTypeCategory deviceDataTypeCategory = null;

    /**
     * Each prefix is followed by a config id; the history link also gets /0/ and the creation time
     * in milliseconds, as built in the first constructor.
     */
    public static final String HISTORY_MEAS_PREFIX = "/PersistenceRest/GetCompressedMeasures/";

    public static final String SOURCE_MEAS_PREFIX = "/PersistenceRest/GetConfigByPK/";

    public static final String COMMAND_MEAS_PREFIX = "/PersistenceRest/GetConfigByPK/";

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceData.class);

    /**
     * Read only by toJSONObj, and there only when reducedRS is false; both flags start false, so
     * an object from the no-arg constructor gives full output without links.
     */
    private boolean printActionLinks = false;

    /**
     * When true, toJSONObj writes only name, value, unit, timestamp and measureUid.
     */
    private boolean reducedRS = false;

    /**
     * Leaves measureUid and measureAddress null until setMeasureUid or fromJSONString runs, and
     * fromJSONString sets only measureUid.
     */
    public DeviceData() {
    }

    /**
     * Full record with links: printActionLinks is on, yet each link is built only for an id above
     * zero, so an id of 0 or below leaves that link null and absent from the JSON.
     */
    public DeviceData(String deviceUid, int deviceId, long deviceMeasTimestamp, String deviceMeasName,
            String deviceMeasValue, String deviceMeasUnit, dataTypeCategory deviceDataTypeCat, String tsap,
            int profileID, int measureConfigID, int commandConfigID, String cfgAddr) {

        reducedRS = false;
        printActionLinks = true;
        this.deviceUid = deviceUid;
        this.deviceId = deviceId;
        this.deviceMeasTimestamp = deviceMeasTimestamp;
        this.deviceMeasName = deviceMeasName;
        this.deviceMeasValue = deviceMeasValue;
        this.deviceMeasUnit = deviceMeasUnit;
        this.deviceDataTypeCategory = deviceDataTypeCat;
        if (measureConfigID > 0) {
            // Example: measureConfigID 42 gives /PersistenceRest/GetCompressedMeasures/42/0/
            // followed by System.currentTimeMillis() at construction, so objects built at
            // different moments get different paths. The expression stays a String because the
            // prefix comes first, so '/' and 0 are appended as text rather than added as numbers.
            this.deviceHistoryMeas = HISTORY_MEAS_PREFIX + measureConfigID + '/' + 0 + '/' + System.currentTimeMillis();
            this.deviceSourceMeas = SOURCE_MEAS_PREFIX + measureConfigID;
        }
        if (commandConfigID > 0) {
            this.deviceCommandMeas = COMMAND_MEAS_PREFIX + commandConfigID;

        }
        setMeasureUid(deviceId, tsap, profileID, cfgAddr);
    }

    /**
     * Full record without links: device fields and category are written, the link paths stay null
     * and printActionLinks is off.
     */
    public DeviceData(String deviceUid, int deviceId, long deviceMeasTimestamp, String deviceMeasName,
            String deviceMeasValue, String deviceMeasUnit, dataTypeCategory deviceDataTypeCat, String tsap,
            int profileID, String cfgAddr) {

        reducedRS = false;
        printActionLinks = false;
        this.deviceUid = deviceUid;
        this.deviceId = deviceId;
        this.deviceMeasTimestamp = deviceMeasTimestamp;
        this.deviceMeasName = deviceMeasName;
        this.deviceMeasValue = deviceMeasValue;
        this.deviceMeasUnit = deviceMeasUnit;
        this.deviceDataTypeCategory = deviceDataTypeCat;
        setMeasureUid(deviceId, tsap, profileID, cfgAddr);
    }

    /**
     * Reduced record: no category is taken and reducedRS is on, so the JSON carries only the five
     * measure keys.
     */
    public DeviceData(String deviceUid, int deviceId, long deviceMeasTimestamp, String deviceMeasName,
            String deviceMeasValue, String deviceMeasUnit, String tsap, int profileID, String cfgAddr) {

        reducedRS = true;
        printActionLinks = false;
        this.deviceUid = deviceUid;
        this.deviceId = deviceId;
        this.deviceMeasTimestamp = deviceMeasTimestamp;
        this.deviceMeasName = deviceMeasName;
        this.deviceMeasValue = deviceMeasValue;
        this.deviceMeasUnit = deviceMeasUnit;
        setMeasureUid(deviceId, tsap, profileID, cfgAddr);
    }

    /**
     * @return the deviceId
     */
    @XmlElement(name = "deviceId", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = true, value = "Retrieves the unique identifier of the device")
    public int getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the real UID of the device which has produced the current measure
     */
    @XmlElement(name = "deviceUid", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = true, value = "Retrieves the unique identifier of the source device of the measure")
    public String getDeviceUid() {
        return deviceUid;
    }

    /**
     * @param deviceUid the deviceUid to set
     */
    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    /**
     * @return the measureUid the unique identification of the measure in the
     *         client API
     */
    @XmlElement(name = "measureUid", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = true,
            value = "Retrieves the unique identifier of the source of the measure")
    public String getMeasureUid() {
        return measureUid;
    }

    /**
     * Builds the measure address from its parts and derives the measureUid from it
     */
    public void setMeasureUid(int deviceUid, String tsap, int profileID, String configAddr) {
        // Replaces any earlier address so that measureUid and measureAddress stay in step; the
        // first parameter is an int, and the constructors pass deviceId into it.
        measureAddress = new MeasureAddress(deviceUid, tsap, profileID, configAddr);
        this.measureUid = measureAddress.toString();
    }

    /**
     * @return the address of the measure the measureUid is built from
     */
    @XmlTransient
    @JsonIgnore
    public MeasureAddress getMeasureAddress() {
        // Hidden from XML and Jackson, since measureUid already carries its text; it stays null
        // after fromJSONString on a fresh object, because that method sets only measureUid.
        return measureAddress;
    }

    /**
     * @return the deviceMeasTimestamp
     */
    @XmlElement(name = "deviceMeasTimestamp", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false, value = "Retrieves the timestamp of the measure")
    public long getDeviceMeasTimestamp() {
        return deviceMeasTimestamp;
    }

    /**
     * @param deviceMeasTimestamp the deviceMeasTimestamp to set
     */
    public void setDeviceMeasTimestamp(long deviceMeasTimestamp) {
        this.deviceMeasTimestamp = deviceMeasTimestamp;
    }

    /**
     * @return the deviceMeasName
     */
    @XmlElement(name = "deviceMeasName", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false, value = "Retrieves the name of the measure")
    public String getDeviceMeasName() {
        return deviceMeasName;
    }

    /**
     * @param deviceMeasName the deviceMeasName to set
     */
    public void setDeviceMeasName(String deviceMeasName) {
        this.deviceMeasName = deviceMeasName;
    }

    /**
     * @return the deviceMeasValue
     */
    @XmlElement(name = "deviceMeasValue", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false, value = "Retrieves the value of the measure")
    public String getDeviceMeasValue() {
        return deviceMeasValue;
    }

    /**
     * @param deviceMeasValue the deviceMeasValue to set
     */
    public void setDeviceMeasValue(String deviceMeasValue) {
        this.deviceMeasValue = deviceMeasValue;
    }

    /**
     * @return the deviceMeasUnit
     */
    @XmlElement(name = "deviceMeasUnit", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false, value = "Retrieves the unit of the measure")
    public String getDeviceMeasUnit() {
        return deviceMeasUnit;
    }

    /**
     * @param deviceMeasUnit the deviceMeasUnit to set
     */
    public void setDeviceMeasUnit(String deviceMeasUnit) {
        this.deviceMeasUnit = deviceMeasUnit;
    }

    /**
     * @return the deviceHistoryMeas URL to get the history of the current
     *         device's measure
     */
    @XmlElement(name = "deviceHistoryMeas", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false,
            value = "Retrieves the link to the API that shows the history of the values for the measure")
    public String getDeviceHistoryMeas() {
        return deviceHistoryMeas;
    }

    /**
     * @param deviceHistoryMeas the deviceHistoryMeas to set
     */
    public void setDeviceHistoryMeas(String deviceHistoryMeas) {
        this.deviceHistoryMeas = deviceHistoryMeas;
    }

    /**
     * @return the deviceSourceMeas URL to get the source configuration of the
     *         current device's measure
     */
    @XmlElement(name = "deviceSourceMeas", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false,
            value = "Retrieves the link to the API that shows the information regarding the source of the measure")
    public String getDeviceSourceMeas() {
        return deviceSourceMeas;
    }

    /**
     * @param deviceSourceMeas the deviceSourceMeas to set
     */
    public void setDeviceSourceMeas(String deviceSourceMeas) {
        this.deviceSourceMeas = deviceSourceMeas;
    }

    /**
     * @return the deviceCommandMeas URL to get the source configuration of the
     *         current device's commands
     */
    @XmlElement(name = "deviceCommandMeas", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false,
            value = "Retrieves the link to the API that shows the information regarding the commands available to set the measure")
    public String getDeviceCommandMeas() {
        return deviceCommandMeas;
    }

    /**
     * @param deviceCommandMeas the deviceCommandMeas to set
     */
    public void setDeviceCommandMeas(String deviceCommandMeas) {
        this.deviceCommandMeas = deviceCommandMeas;
    }

    /**
     * @return the deviceDataTypeCategory coming from
     * @see dataTypeCategory enumeration
     */
    @XmlElement(name = "deviceDataTypeCategory", namespace = "http://com.sap.iotservices.ws.velocity/")
    @ApiModelProperty(required = false, value = "Retrieves the category of data representing the current measure")
    public dataTypeCategory getDeviceDataTypeCategory() {
        return deviceDataTypeCategory;
    }

    /**
     * @param deviceDataTypeCategory the deviceDataTypeCategory to set
     *
     */
    public void setDeviceDataTypeCategory(dataTypeCategory deviceDataTypeCategory) {
        this.deviceDataTypeCategory = deviceDataTypeCategory;
    }

    /**
     * Excluded from XML; the flag only changes what the JSON methods write.
     */
    @XmlTransient
    @ApiModelProperty(required = false,
            value = "Tells whether the action links should be printed in the toString() method or not")
    public boolean isPrintActionLinks() {
        return printActionLinks;
    }

    public void setPrintActionLinks(boolean printActionLinks) {
        this.printActionLinks = printActionLinks;
    }

    @XmlTransient
    @ApiModelProperty(required = false,
            value = "Tells whether the smallest data set should be printed in the toString() method or enlarged one")
    public boolean isReducedRS() {
        return reducedRS;
    }

    public void setReducedRS(boolean toReducedRS) {
        this.reducedRS = toReducedRS;
    }

    /**
     * toString method forced to print the data as JSON
     *
     * @see java.lang.Object#toString()
     *
     */
    @Override
    public String toString() {
        // toJSONObj returns null only after a JSONException, and that case becomes an empty string
        // here.
        JSONObject objTo = toJSONObj();
        if (objTo != null)
            return objTo.toString();
        else
            return "";
    }

    @Override
    public String toJSONString() {
        // Returns the same text as toString, so JSON is the form used both for display and for
        // this interface.
        return toString();
    }

    @Override
    public JSONObject toJSONObj() {
        JSONObject objTo = new JSONObject();
        try {
            // These five keys are written whatever the flags say; org.json's put drops a key whose
            // value is null, so a null name, value, unit or measureUid is simply absent.
            objTo.put("p1:deviceMeasName", deviceMeasName);
            objTo.put("p1:deviceMeasValue", deviceMeasValue);
            objTo.put("p1:deviceMeasUnit", deviceMeasUnit);

            objTo.put("p1:deviceMeasTimestamp", deviceMeasTimestamp);
            objTo.put("p1:measureUid", measureUid);

            // Device identity, category and links are skipped entirely in reduced mode, so
            // printActionLinks has no effect while reducedRS is true.
            if (!reducedRS) {
                objTo.put("p1:deviceUid", deviceUid);

                objTo.put("p1:deviceId", deviceId);

                // A missing category is written as unknown
                objTo.put("p1:deviceDataTypeCategory",
                        (deviceDataTypeCategory == null) ? dataTypeCategory.unknown : deviceDataTypeCategory);

                // Each link is checked on its own; for example, measureConfigID 5 with
                // commandConfigID 0 yields history and source links but no command link.
                if (printActionLinks) {
                    if (deviceHistoryMeas != null) {
                        objTo.put("p1:deviceHistoryMeas", deviceHistoryMeas);
                    }

                    if (deviceSourceMeas != null) {
                        objTo.put("p1:deviceSourceMeas", deviceSourceMeas);
                    }

                    if (deviceCommandMeas != null) {
                        objTo.put("p1:deviceCommandMeas", deviceCommandMeas);
                    }
                }
            }
            return objTo;
        } catch (JSONException e) {
            // Only the uid is logged; the exception itself is dropped and callers receive null.
            LOGGER.error("Cannot serialize the current object with deviceUID:" + deviceUid);
            return null;
        }
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        // Invalid JSON makes the JSONObject constructor throw JSONException before any field
        // changes; keys missing from valid input leave the current field values untouched.
        JSONObject objFrom = new JSONObject(jsonStr);
        // Reduced mode is assumed until a key that only full output writes is seen; any of the
        // three link keys also marks action links as present.
        boolean reducedRSdetected = true;
        boolean printActionsDetected = false;

        if (objFrom.has("p1:deviceUid")) {
            setDeviceUid(objFrom.getString("p1:deviceUid"));
            reducedRSdetected = false;
        }

        if (objFrom.has("p1:deviceId")) {
            setDeviceId(objFrom.getInt("p1:deviceId"));
            reducedRSdetected = false;
        }

        if (objFrom.has("p1:measureUid")) {
            // Assigned directly rather than through setMeasureUid, so measureAddress is not
            // rebuilt and keeps its previous value.
            measureUid = objFrom.getString("p1:measureUid");
        }

        if (objFrom.has("p1:deviceMeasTimestamp")) {
            setDeviceMeasTimestamp(objFrom.getLong("p1:deviceMeasTimestamp"));
        }

        if (objFrom.has("p1:deviceMeasName")) {
            setDeviceMeasName(objFrom.getString("p1:deviceMeasName"));
        }

        if (objFrom.has("p1:deviceMeasValue")) {
            setDeviceMeasValue(objFrom.getString("p1:deviceMeasValue"));
        }

        if (objFrom.has("p1:deviceMeasUnit")) {
            setDeviceMeasUnit(objFrom.getString("p1:deviceMeasUnit"));
        }

        // An empty category string maps to unknown; any other text is resolved through
        // dataTypeCategory.getDataType.
        if (objFrom.has("p1:deviceDataTypeCategory")) {
            String cat = objFrom.getString("p1:deviceDataTypeCategory");
            if (!Plat1CommonUtils.isNullOrEmpty(cat)) {
                setDeviceDataTypeCategory(dataTypeCategory.getDataType(cat));
            } else {
                setDeviceDataTypeCategory(dataTypeCategory.unknown);
            }
            reducedRSdetected = false;
        }

        if (objFrom.has("p1:deviceHistoryMeas")) {
            setDeviceHistoryMeas(objFrom.getString("p1:deviceHistoryMeas"));
            reducedRSdetected = false;
            printActionsDetected = true;
        }

        if (objFrom.has("p1:deviceSourceMeas")) {
            setDeviceSourceMeas(objFrom.getString("p1:deviceSourceMeas"));
            reducedRSdetected = false;
            printActionsDetected = true;
        }

        if (objFrom.has("p1:deviceCommandMeas")) {
            setDeviceCommandMeas(objFrom.getString("p1:deviceCommandMeas"));
            reducedRSdetected = false;
            printActionsDetected = true;
        }

        // Set this data according to what was detected in the parsed string
        reducedRS = reducedRSdetected;
        printActionLinks = printActionsDetected;
    }

    /**
     * Produces the same text setMeasureUid would store, without building a DeviceData; for
     * example, (7, "A", 3, "B") gives 7_A_3_B.
     */
    public static String getMeasureUID(int deviceUid, String tsap, int profileID, String cfgAddr) {
        return new MeasureAddress(deviceUid, tsap, profileID, cfgAddr).toString();
    }

    /**
     * Data carrier for the "Measure address"
     */
    public static class MeasureAddress {
        private int deviceUid;

        private String tsap;

        private int profileID;

        private String cfgAddr;

        /**
         * Stores the four parts as given, with no check on nulls or ranges.
         */
        public MeasureAddress(int deviceUid, String tsap, int profileID, String cfgAddr) {
            super();
            this.deviceUid = deviceUid;
            this.tsap = tsap;
            this.profileID = profileID;
            this.cfgAddr = cfgAddr;
        }

        /**
         * @return the deviceUid
         */
        public int getDeviceUid() {
            return deviceUid;
        }

        /**
         * @return the tsap
         */
        public String getTsap() {
            return tsap;
        }

        /**
         * @return the profileID
         */
        public int getProfileID() {
            return profileID;
        }

        /**
         * @return the cfgAddr
         */
        public String getCfgAddr() {
            return cfgAddr;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            // Joins the parts with underscores in the fixed order id, tsap, profile, cfgAddr;
            // StringBuilder appends a null tsap or cfgAddr as the text null.
            return new StringBuilder().append(deviceUid).append('_').append(tsap).append('_').append(profileID)
                    .append('_').append(cfgAddr).toString();
        }
    }

}
