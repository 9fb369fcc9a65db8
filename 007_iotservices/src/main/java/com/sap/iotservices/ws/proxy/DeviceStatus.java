/*
 * Holds the description of one device and converts it to and from a flat JSON object whose keys
 * carry a "p1:" prefix, through toJSONObj and fromJSONString, with JAXB and Swagger annotations on
 * the getters. toJSONObj writes each field that is set, writes custom properties as extra
 * top-level keys, and adds current state, commands and measures only when the print flags ask for
 * them. fromJSONString reads the keys back into the fields through the setters, and any key it
 * does not recognise becomes a custom property, so such properties survive a round trip. The
 * static parseDeviceUID and getIDFromUri turn a device UID string into its integer id.
 */
package com.sap.iotservices.ws.proxy;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.api.models.IResource;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.utils.StringKeyValuePair;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *	This class represents a device within IoT Services.
 *	Each device is a logical aggregation of physical and logical nodes.<br><br>
 *	
 *	In order to retrieve the current state of a device, the
 *	physical nodes must be retrieved and the <code>DeviceData</code> should be collected.
 */
@XmlRootElement(name = "DeviceStatus", namespace = "http://com.sap.iotservices.ws.velocity/")
@XmlSeeAlso({ StringKeyValuePair.class })
public class DeviceStatus implements IProxyJSONSerializable, IResource {

	// System id of the device; 0 after construction until a setter or fromJSONString assigns it,
	// and also the value behind getUniqueIdentifier.
	private int deviceId;
	
	// String form of the device id; parseDeviceUID and getIDFromUri accept it as a bare integer or
	// with one of the prefixes in DEVICE_UID_ALLOWED_PREFIXES.
	private String deviceUid;
	private String deviceType;
	private int deviceAppGardenId;
	private String descr;
	private String physicalAddress;
	private String deviceName;
	private String deviceArea;
	private Double deviceCoordX;
	private Double deviceCoordY;
	private Double deviceCoordZ;
	private Double deviceLatitude;
	private Double deviceLongitude;
	private Double deviceAltitude;
	/** in the form &lt;country&gt;:&lt;PostalCode&gt;:&lt;Locality&gt;:&lt;Route&gt;:&lt;Street number&gt; (in official postal format) */
	private String deviceCityAddress; 
	private String deviceCity;
	private String deviceStateOrProvince;
	private String deviceZIP;
	private String deviceCountry;
	// Icon entries as key/value pairs; toJSONObj writes each one as a separate single-key object
	// inside the "p1:deviceIcons" array.
	private StringKeyValuePair[] deviceIcons;
	private OperationStatus deviceOpStatus;
	// Kept as a primitive long, so it is 0 rather than absent when never set, and toJSONObj writes
	// it whenever it is zero or more.
	private long deviceLastAlive;
	private int[] physNodeIDs; //the way they enter the device, does not tell if redundancy exists
	private int[] logNodeIDs; //the way they enter the device, does not tell if redundancy exists
	private int[] configIDs;  
	private int[] clusterIDs;
	private int[] netIDs;
	// Child device identifiers kept as strings, unlike the integer id arrays above.
	private String[] childrenDevices;
	// Custom key/value pairs; toJSONObj writes them as top-level JSON keys, and fromJSONString
	// rebuilds this array from keys it does not recognise.
	private StringKeyValuePair[] properties;
	// Written by toJSONObj only when printLastState is true.
	private DeviceData[] deviceCurrentState;
	// Each entry is expected to be the text of a JSON object, since toJSONObj parses every
	// non-empty entry with the JSONObject constructor.
	private String[] commandsDescr;
	// Written by toJSONObj only when printCapabilities is true.
	private MeasuresInfo[] measures;	
	// Null until addDataTypeCategory is first called; neither toJSONObj nor fromJSONString touches
	// it.
	private List<String> dataTypeCategories;
	
	/**
	 * Decides whether the last state is printed on toString() or not
	 */
	private  boolean printLastState;
	
	/**
	 * Decides whether the action links are printed on toString() or not
	 */
	private boolean printActionLinks;
	
	/**
	 * Decides whether the capabilities are printed
	 */
	private boolean printCapabilities;
	
	// online, physNodeType and creation are only reachable through their plain getters and
	// setters; toJSONObj does not write them and fromJSONString does not read them.
	private boolean online;
	
	private WSNNodeType physNodeType;
	
	private Date creation;
	
	// Starts with deviceId 0 and every print flag false, so toJSONObj leaves out current state,
	// commands and measures until a flag is set.
	public DeviceStatus() {
		super();
		this.deviceId = 0;
		this.printLastState = false;
		this.printActionLinks = false;
		this.printCapabilities = false;
		this.online = false;
		this.physNodeType = null;
		this.creation = null;
	}
	
	// Delegates to the no-argument constructor first so the flag defaults apply, then stores the
	// UID as given without parsing it.
	public DeviceStatus(final String deviceUid) {
		this();
		this.deviceUid = deviceUid;
	}

	/**
	 * This is the actual system specific ID of the device.
	 */
	@XmlElement(name = "deviceId", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value="The unique identifier of the device")
	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	@XmlElement(name = "deviceUid", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value="The unique identifier of the device with the allowed prefixes")
	public String getDeviceUid() {
		return deviceUid;
	}

	public void setDeviceUid(final String deviceUid) {
		this.deviceUid = deviceUid;
	}
	
	/**
	 * The type of the device from an application perspective, not system
	 */
	@XmlElement(name = "deviceType", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The type of the device, from an application perspective")
	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(final String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * The id of the app garden that manages this device
	 */
	@XmlElement(name = "deviceAppGardenId", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value="The app garden that manages this device")
	public int getDeviceAppGardenId() {
		return deviceAppGardenId;
	}

	public void setDeviceAppGardenId(final int deviceAppGardenId) {
		this.deviceAppGardenId = deviceAppGardenId;
	}

	/**
	 * A description of the device. It is a free text.
	 */
	@XmlElement(name = "descr", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The description of the device")
	public String getDescr() {
		return descr;
	}

	public void setDescr(final String descr) {
		this.descr = descr;
	}
	
	@XmlElement(name = "physicalAddress", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = true, value="The physical Address of the device")
	public String getPhysicalAddress() {
		return physicalAddress;
	}

	public void setPhysicalAddress(final String physicalAddress) {
		this.physicalAddress = physicalAddress;
	}
	
	/**
	 * The name of the Device
	 */
	@XmlElement(name = "deviceName", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The name of the device")
	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(final String deviceName) {
		this.deviceName = deviceName;
	}
	
	/**
	 * The area of the device
	 */
	@XmlElement(name = "deviceArea", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The area where the device is placed")
	public String getDeviceArea() {
		return this.deviceArea;
	}
	
	public void setDeviceArea(final String deviceArea) {
		this.deviceArea = deviceArea;
	}
	
	/**
	 * The cartesian (x,y,z) coordinates of the Device
	 */
	@XmlElement(name = "deviceCoordX", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The X Coordinate of the cartesian position of the device")
	public Double getDeviceCoordX() {
		return deviceCoordX;
	}

	public void setDeviceCoordX(final Double x) {
		this.deviceCoordX = x;
	}
	
	@XmlElement(name = "deviceCoordY", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The Y Coordinate of the cartesian position of the device")
	public Double getDeviceCoordY() {
		return deviceCoordY;
	}

	public void setDeviceCoordY(final Double y) {
		this.deviceCoordY = y;
	}
	
	@XmlElement(name = "deviceCoordZ", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The Z Coordinate of the cartesian position of the device")
	public Double getDeviceCoordZ() {
		return deviceCoordZ;
	}

	public void setDeviceCoordZ(final Double z) {
		this.deviceCoordZ = z;
	}
	
	/**
	 * The global (geolocation) position of the device
	 */
	@XmlElement(name = "deviceLatitude", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The latitude of the device")
	public Double getDeviceLatitude() {
		return deviceLatitude;
	}

	public void setDeviceLatitude(final Double deviceLat) {
		this.deviceLatitude = deviceLat;
	}

	@XmlElement(name = "deviceLongitude", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The longitude of the device")
	public Double getDeviceLongitude() {
		return deviceLongitude;
	}

	public void setDeviceLongitude(final Double deviceLong) {
		this.deviceLongitude = deviceLong;
	}

	@XmlElement(name = "deviceAltitude", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The altitude of the device")
	public Double getDeviceAltitude() {
		return deviceAltitude;
	}

	public void setDeviceAltitude(final Double deviceAlt) {
		this.deviceAltitude = deviceAlt;
	}
	
	/**
	 * the city address of the device
	 */
	@XmlElement(name = "deviceCityAddress", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The city address where the device is located")
	public String getDeviceCityAddress() {
		return deviceCityAddress;
	}

	public void setDeviceCityAddress(final String deviceCityAddress) {
		this.deviceCityAddress = deviceCityAddress;
	}

	/**
	 * the city of the physical address of the device
	 */
	@XmlElement(name = "deviceCity", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The city where the device is located")
	public String getDeviceCity() {
		return deviceCity;
	}

	public void setDeviceCity(final String deviceCity) {
		this.deviceCity = deviceCity;
	}
	
	/**
	 * the state or province of the physical address of the device
	 */
	@XmlElement(name = "deviceStateOrProvince", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The state or province where the device is located")
	public String getDeviceStateOrProvince() {
		return deviceStateOrProvince;
	}

	public void setDeviceStateOrProvince(final String deviceStateOrProvince) {
		this.deviceStateOrProvince = deviceStateOrProvince;
	}

	/**
	 * the ZIP (official postal code) of the physical address of the device
	 */
	@XmlElement(name = "deviceZIP", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The ZIP code of the area where the device is located")
	public String getDeviceZIP() {
		return deviceZIP;
	}
	
	
	public void setDeviceZIP(final String deviceZIP) {
		this.deviceZIP = deviceZIP;
	}

	
	/**
	 * the country of the physical address of the device
	 */
	@XmlElement(name = "deviceCountry", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The country where the device is located")
	public String getDeviceCountry() {
		return deviceCountry;
	}

	public void setDeviceCountry(final String deviceCountry) {
		this.deviceCountry = deviceCountry;
	}
	

	/**
	 * the icons of the Device
	 */
	@XmlElement(name = "deviceIcons", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The set of icons related to the device")
	public StringKeyValuePair[] getDeviceIcons() {
		// Array getters return a shallow copy, so resizing or reordering the result does not
		// affect this object, though the elements themselves are shared.
		if (this.deviceIcons != null) {
			return this.deviceIcons.clone();
		}
		return null;
	}
	
	public void setDeviceIcons(final StringKeyValuePair[] deviceIcons) {
		// Array setters store the caller's array itself, so later changes the caller makes to that
		// array show up in this object and in its JSON output.
		this.deviceIcons = deviceIcons;
	}

	
	/**
	 * It declares the operation status of the device
	 */
	@XmlElement(name = "deviceOpStatus", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The operational status of the device (e.g. fullyFunctional, notFunctional etc.)")
	public OperationStatus getDeviceOpStatus() {
		return deviceOpStatus;
	}

	public void setDeviceOpStatus(final OperationStatus deviceOpStatus) {
		this.deviceOpStatus = deviceOpStatus;
	}
	
	/**
	 * the last time the device sent any sign of life
	 */
	@XmlElement(name = "deviceLastAlive", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The last seen timestamp of the device")
	public long getDeviceLastAlive() {
		return deviceLastAlive;
	}

	public void setDeviceLastAlive(final long deviceLastAlive) {
		this.deviceLastAlive = deviceLastAlive;
	}
	
	/**
	 * The IDs of the physical nodes which compose the device
	 */
	@XmlElement(name = "physNodeIDs", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The set of physical node IDs that compose the device")
	public int[] getPhysNodeIDs() {
		if (this.physNodeIDs != null) {
			return this.physNodeIDs.clone();
		}
		return null;
	}

	public void setPhysNodeIDs(final int[] physNodeList) {
		this.physNodeIDs = physNodeList;
	}

	/**
	 * The IDs of the logical nodes which compose the device
	 */
	@XmlElement(name = "logNodeIDs", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The set of logical node IDs that compose the device")
	public int[] getLogNodeIDs() {
		if (this.logNodeIDs != null) {
			return this.logNodeIDs.clone();
		}
		return null;
	}

	public void setLogNodeIDs(final int[] logNodeList) {
		this.logNodeIDs = logNodeList;
	}
	
	/**
	 * The configuration of the device
	 */
	@XmlElement(name = "configIDs", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The set of configuration IDs that compose the device")
	public int[] getConfigIDs() {
		if (this.configIDs != null) {
			return this.configIDs.clone();
		}
		return null;
	}

	public void setConfigIDs(int[] configIDs) {
		this.configIDs = configIDs;
	}	
	
	/**
	 * The clusters which compose the device
	 */
	@XmlElement(name = "clusterIDs", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The set of cluster IDs that compose the device")
	public int[] getClusterIDs() {
		if (this.clusterIDs != null) {
			return this.clusterIDs.clone();
		}
		return null;
	}

	public void setClusterIDs(int[] clusterIDs) {
		this.clusterIDs = clusterIDs;
	}

	/**
	 * The networks which the physical nodes of the device belong to
	 */
	@XmlElement(name = "netIDs", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The set of network IDs which the physical nodes that compose the device belong to")
	public int[] getNetIDs() {
		if (this.netIDs != null) {
			return this.netIDs.clone();
		}
		return null;
	}

	public void setNetIDs(int[] netIDs) {
		this.netIDs = netIDs;
	}
	
	/**
	 * The devices that this device encapsulates
	 */
	@XmlElement(name = "childrenDevices", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The children device IDs of the device")
	public String[] getChildrenDevices() {
		if (this.childrenDevices != null) {
			return this.childrenDevices.clone();
		}
		return null;
	}

	public void setChildrenDevices(String[] childrenDevices) {
		this.childrenDevices = childrenDevices;
	}	
	
	/**
	 * the properties of the Device - key value pairs
	 */
	@XmlElement(name = "properties", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The custom properties of the device")
	public StringKeyValuePair[] getProperties() {
		if (this.properties != null) {
			return this.properties.clone();
		}
		return null;
	}

	public void setProperties(final StringKeyValuePair[] properties) {
		this.properties = properties;
	}
	
	/**
	 * The current state of the device
	 * @return the current state of the device
	 */
	@XmlElement(name = "deviceCurrentState", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The current state of the device")
	public DeviceData[] getDeviceCurrentState() {
		if (this.deviceCurrentState != null) {
			return this.deviceCurrentState.clone();
		}
		return null;
	}
	
	public void setDeviceCurrentState(final DeviceData[] devState) {
		this.deviceCurrentState = devState;
	}
	
	@XmlElement(name = "deviceCommands", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The commands available on the device")
	public String[] getCommands() {
		if (this.commandsDescr != null) {
			return this.commandsDescr.clone();
		}
		return null;
	}
	
	public void setCommands(final String[] cmds) {
		this.commandsDescr = cmds;
	}
	
	@XmlElement(name = "deviceMeasures", namespace = "http://com.sap.iotservices.ws.velocity/")
	@ApiModelProperty(required = false, value="The measures available from the device")
	public MeasuresInfo[] getMeasures() {
		if (this.measures != null) {
			return this.measures.clone();
		}
		return null;
	}
	
	public void setMeasures(final MeasuresInfo[] measures) {
		this.measures = measures;
	}
	
	@XmlTransient
	@ApiModelProperty(required = false, value="Tells whether the last state of the device should be printed in the toString() method or not")
	public boolean isPrintLastState() {
		return this.printLastState;
	}
	
	public void setPrintLastState(final boolean printLastState) {
		this.printLastState = printLastState;
	}

	@XmlTransient
	@ApiModelProperty(required = false, value="Tells whether the action links should be printed in the toString() method or not")
	public boolean isPrintActionLinks() {
		return printActionLinks;
	}

	public void setPrintActionLinks(final boolean printActionLinks) {
		this.printActionLinks = printActionLinks;
	}
	
	@XmlTransient
	@ApiModelProperty(required = false, value="Tells whether the capabilities (measures and commands available for this device) should be printed in the toString() method or not")
	public boolean isPrintCapabilities() {
		return printCapabilities;
	}

	public void setPrintCapabilities(final boolean printCapabilities) {
		this.printCapabilities = printCapabilities;
	}
	
	public List<String> retrieveDataTypeCategories() {
		return this.dataTypeCategories;
	}

	public void addDataTypeCategory(final String dataType) {
		// The list is created on the first add, so retrieveDataTypeCategories returns null until
		// then rather than an empty list.
		if (this.dataTypeCategories == null) {
			this.dataTypeCategories = new ArrayList<String>();
		}
		// Categories are stored lower-cased and duplicates are not filtered, so adding "Temp" and
		// "temp" leaves two equal entries; a null argument throws NullPointerException at
		// toLowerCase.
		this.dataTypeCategories.add(dataType.toLowerCase());
	}

	@Override
	public String toString() {
		// toJSONObj returns null when serialisation fails with a JSONException, and the text form
		// is then the empty string.
		JSONObject objTo = this.toJSONObj();
		if (objTo != null) {
			return objTo.toString();
		}
		return "";
	}

	@Override
	public String toJSONString() {
		return this.toString();
	}
	
	// Canonical UID prefix, so "/DataPlane/Device_42" names device 42.
	public final static String DEVICE_UID_PREFIX = "/DataPlane/Device_";
	// parseDeviceUID tries these in this order and stops at the first that yields a positive id;
	// the longer forms come before the shorter ones that they start with, and "_" last also
	// accepts "_42".
	public final static String[] DEVICE_UID_ALLOWED_PREFIXES = {DEVICE_UID_PREFIX, "DataPlane/Device_", "/Device_", "Device_", "_"};
	
	// Keys that map to fields of this class; when a custom property uses one of them, toJSONObj
	// overwrites that key instead of accumulating, so the property value replaces the field value
	// written earlier.
	public final static Set<String> DEFAULT_PROPERTIES = new HashSet<String>();
	
	static {
		DEFAULT_PROPERTIES.add("p1:deviceUid");
		DEFAULT_PROPERTIES.add("p1:deviceId");
		DEFAULT_PROPERTIES.add("p1:deviceType");
		DEFAULT_PROPERTIES.add("p1:deviceAppGardenId");
		DEFAULT_PROPERTIES.add("p1:descr");
		DEFAULT_PROPERTIES.add("p1:physicalAddress");
		DEFAULT_PROPERTIES.add("p1:deviceName");
		DEFAULT_PROPERTIES.add("p1:deviceArea");
		DEFAULT_PROPERTIES.add("p1:deviceCoordX");
		DEFAULT_PROPERTIES.add("p1:deviceCoordY");
		DEFAULT_PROPERTIES.add("p1:deviceCoordZ");
		DEFAULT_PROPERTIES.add("p1:deviceLatitude");
		DEFAULT_PROPERTIES.add("p1:deviceLongitude");
		DEFAULT_PROPERTIES.add("p1:deviceAltitude");
		DEFAULT_PROPERTIES.add("p1:deviceCityAddress");
		DEFAULT_PROPERTIES.add("p1:deviceCity");
		DEFAULT_PROPERTIES.add("p1:deviceStateOrProvince");
		DEFAULT_PROPERTIES.add("p1:deviceZIP");
		DEFAULT_PROPERTIES.add("p1:deviceCountry");
		DEFAULT_PROPERTIES.add("p1:deviceOpStatus");
		DEFAULT_PROPERTIES.add("p1:deviceLastAlive");
	}
	
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceStatus.class);

	@Override
	public JSONObject toJSONObj() {
		// Fields are written in a fixed order, and the properties loop comes after the field keys,
		// so a property with a default key wins over the field.
		JSONObject objTo = new JSONObject();
		try {
			// JSONObject.put with a null value removes the key, so a device with no UID has no
			// "p1:deviceUid" entry rather than a null one.
			objTo.put("p1:deviceUid", deviceUid);
			objTo.put("p1:deviceId", deviceId);

			if (deviceType != null) {
				objTo.put("p1:deviceType", deviceType);
			}
			if (this.deviceName != null) {
				objTo.put("p1:deviceName", this.deviceName);
			}
			// The app garden id defaults to 0, so this check only leaves the key out for negative
			// values.
			if (this.deviceAppGardenId >= 0) {
				objTo.put("p1:deviceAppGardenId", this.deviceAppGardenId);
			}
			if (this.descr != null) {
				objTo.put("p1:descr", this.descr);
			}
			if (this.physicalAddress != null) {
				objTo.put("p1:physicalAddress", this.physicalAddress);
			}
			
			if (this.deviceArea != null) {
				objTo.put("p1:deviceArea", this.deviceArea);
			}
			
			if (this.deviceCityAddress != null) {
				objTo.put("p1:deviceCityAddress", this.deviceCityAddress);
			}
			if (this.deviceCity != null) {
				objTo.put("p1:deviceCity", this.deviceCity);
			}
			if (this.deviceStateOrProvince != null) {
				objTo.put("p1:deviceStateOrProvince", this.deviceStateOrProvince);
			}
			if (this.deviceZIP != null) {
				objTo.put("p1:deviceZIP", this.deviceZIP);
			}
			if (this.deviceCountry != null) {
				objTo.put("p1:deviceCountry", this.deviceCountry);
			}
			
			if (this.deviceOpStatus != null) {
				objTo.put("p1:deviceOpStatus", this.deviceOpStatus);
			}
			// Zero passes this check, so a device that was never seen alive is still written with
			// "p1:deviceLastAlive": 0.
			if (this.deviceLastAlive >= 0) {
				objTo.put("p1:deviceLastAlive", this.deviceLastAlive);
			}
			
			if (this.deviceCoordX != null) {
				objTo.put("p1:deviceCoordX", this.deviceCoordX);
			}
			
			if (this.deviceCoordY != null) {
				objTo.put("p1:deviceCoordY", this.deviceCoordY);
			}
			
			if (this.deviceCoordZ != null) {
				objTo.put("p1:deviceCoordZ", this.deviceCoordZ);
			}
			
			if (this.deviceLatitude != null) {
				objTo.put("p1:deviceLatitude", this.deviceLatitude);
			}
			
			if (this.deviceLongitude != null) {
				objTo.put("p1:deviceLongitude", this.deviceLongitude);
			}
			
			if (this.deviceAltitude != null) {
				objTo.put("p1:deviceAltitude", this.deviceAltitude);
			}
			
			// append creates the "p1:deviceIcons" array on the first call and adds to it
			// afterwards; icons {small=a.png, large=b.png} become
			// [{"small":"a.png"},{"large":"b.png"}].
			if (this.deviceIcons != null) {
				for (StringKeyValuePair pair : this.deviceIcons) {
					JSONObject obj = new JSONObject();
					obj.put(pair.getKey(), pair.getValue());
					objTo.append("p1:deviceIcons", obj);
				}
			}

			
			if (physNodeIDs != null) {
				objTo.put("p1:physNodeIDs", physNodeIDs);
			}
			
			if (logNodeIDs != null) {
				objTo.put("p1:logNodeIDs", logNodeIDs);
			}
			
			if (configIDs != null) {
				objTo.put("p1:configIDs", configIDs);
			}
			
			if (clusterIDs != null) {
				objTo.put("p1:clusterIDs", clusterIDs);
			}
			
			if (netIDs != null) {
				objTo.put("p1:netIDs", netIDs);
			}
			
			if (childrenDevices != null) {
				objTo.put("p1:childrenDevices", childrenDevices);
			}

			// The print flags themselves are always written, so fromJSONString can restore them
			// from this output.
			objTo.put("p1:printLastState", this.printLastState);
			objTo.put("p1:printActionLinks", this.printActionLinks);
			objTo.put("p1:printCapabilities", this.printCapabilities);

			// Properties are written as top-level keys, not under "p1:properties", which is why
			// fromJSONString picks them up as unrecognised keys.
			if (this.properties != null) {
				for (StringKeyValuePair prop : properties) {
					String key = prop.getKey();
					if (DEFAULT_PROPERTIES.contains(key)) {
						// Because the put follows the field writes, a property keyed
						// "p1:deviceName" with value "pump" replaces the deviceName written above.
						objTo.put(key, prop.getValue());
					} else {
						//accumulate needed to ensure that for new object key there is a value
						objTo.accumulate(key, prop.getValue());
					}
				}
			}
			
			// With the flag on and no state set, an empty array is written so the key is still
			// present; null entries and entries whose toJSONObj returns null are skipped.
			if (this.printLastState) {
				if (this.deviceCurrentState != null) {
					for (int i = 0; i < this.deviceCurrentState.length; i++) {
						DeviceData data = this.deviceCurrentState[i];
						if (data != null) {
							JSONObject curStateElem = data.toJSONObj();
							if (curStateElem != null) {
								objTo.append("p1:deviceCurrentState", curStateElem);
							}
						}
					}	
				} else {
					//create empty array
					objTo.put("p1:deviceCurrentState", new JSONArray());
				}
			}
			
			// Commands and measures are both governed by printCapabilities; each gets an empty
			// array when its field is null.
			if (this.printCapabilities) {
				if (this.commandsDescr != null) {
					for (int i = 0; i < this.commandsDescr.length; i++) {
						String cmd = this.commandsDescr[i];
						if (!Plat1CommonUtils.isNullOrEmpty(cmd)) {
							// A command entry that is not valid JSON object text throws
							// JSONException here, which ends serialisation through the catch below
							// and makes this method return null.
							JSONObject cmdDescr = new JSONObject(cmd);
							if (cmdDescr != null) {
								objTo.append("p1:deviceCommands", cmdDescr);
							}
						}
					}	
				} else {
					//create empty array
					objTo.put("p1:deviceCommands", new JSONArray());
				}
				
				if (this.measures != null) {
					for (int i = 0; i < this.measures.length; i++) {
						MeasuresInfo mobj = this.measures[i];
						if (mobj != null) {
							// Each non-null measure contributes its own JSON object, appended in
							// array order.
							objTo.append("p1:deviceMeasures", mobj.toJSONObj());
						}
					}	
				} else {
					//create empty array
					objTo.put("p1:deviceMeasures", new JSONArray());
				}
			}
			
		} catch (JSONException e) {
			// Only the UID is logged, and the exception is not rethrown; callers see null and
			// toString turns that into "".
			LOGGER.error("Cannot serialize the current object with deviceUID:" + this.deviceUid);
			return null;
		}

		return objTo;
	}
	
	public String toJSon() {
		return this.toString();
	}
	
	@Override
	public void fromJSONString(final String jsonStr) throws JSONException {
		// Values are merged into this object: fields whose keys are absent keep their current
		// values, but properties are always replaced at the end.
		JSONObject objFrom = new JSONObject(jsonStr);
		
		// Collects both the unrecognised top-level keys and the entries of an explicit
		// "p1:properties" array.
		List<StringKeyValuePair> props = new ArrayList<StringKeyValuePair>();
		
		// Each top-level key is matched against the known field keys in one if/else chain; the
		// order of keys from a JSONObject is not guaranteed, which matters only for the order of
		// collected properties.
		Iterator<String> keys = objFrom.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// the deviceUid key is not kept among the properties
			if (key.equals("p1:deviceUid")) {
				// This is part of the chain below, so the UID is set and does not fall through to
				// the final else.
				this.setDeviceUid(objFrom.getString("p1:deviceUid"));
			} else if (key.equals("p1:deviceId")) {
				this.setDeviceId(objFrom.getInt("p1:deviceId"));
			} else if (key.equals("p1:deviceName")) {	
				this.setDeviceName(objFrom.getString("p1:deviceName"));
			} else if (key.equals("p1:descr")) {
				this.setDescr(objFrom.getString("p1:descr"));
			} else if (key.equals("p1:physicalAddress")) {
				this.setPhysicalAddress(objFrom.getString("p1:physicalAddress"));
			} else if (key.equals("p1:deviceLatitude")) {
				this.setDeviceLatitude(objFrom.getDouble("p1:deviceLatitude"));
			} else if (key.equals("p1:deviceLongitude")) {
				this.setDeviceLongitude(objFrom.getDouble("p1:deviceLongitude"));
			} else if (key.equals("p1:deviceAltitude")) {
				this.setDeviceAltitude(objFrom.getDouble("p1:deviceAltitude"));
			} else if (key.equals("p1:deviceCoordX")) {
				this.setDeviceCoordX(objFrom.getDouble("p1:deviceCoordX"));
			} else if (key.equals("p1:deviceCoordY")) {
				this.setDeviceCoordY(objFrom.getDouble("p1:deviceCoordY"));
			} else if (key.equals("p1:deviceCoordZ")) {
				this.setDeviceCoordZ(objFrom.getDouble("p1:deviceCoordZ"));
			} else if (key.equals("p1:deviceType")) {
				this.setDeviceType(objFrom.getString("p1:deviceType"));
			} else if (key.equals("p1:deviceArea")) {
				this.setDeviceArea(objFrom.getString("p1:deviceArea"));
			} else if (key.equals("p1:deviceCity")) {
				this.setDeviceCity(objFrom.getString("p1:deviceCity"));
			} else if (key.equals("p1:deviceCityAddress")) {
				this.setDeviceCityAddress(objFrom.getString("p1:deviceCityAddress"));
			} else if (key.equals("p1:deviceStateOrProvince")) {
				this.setDeviceStateOrProvince(objFrom.getString("p1:deviceStateOrProvince"));
			} else if (key.equals("p1:deviceZIP")) {
				this.setDeviceZIP(objFrom.getString("p1:deviceZIP"));
			} else if (key.equals("p1:deviceCountry")) {
				this.setDeviceCountry(objFrom.getString("p1:deviceCountry"));
			} else if (key.equals("p1:deviceIcons")) {
				// Icons are read as an array of one-key objects, as toJSONObj writes them, or as a
				// single object whose keys are icon names.
				JSONArray iconArray = objFrom.optJSONArray("p1:deviceIcons");
				List<StringKeyValuePair> icons = new ArrayList<StringKeyValuePair>();
				// When the value is not an array the loop runs once over the whole object, so
				// {"p1:deviceIcons":{"small":"a.png","large":"b.png"}} gives two icon pairs, the
				// same as the array form written by toJSONObj.
				for (int i = 0; i < (iconArray == null ? 1 : iconArray.length()); i++) {
				JSONObject obj = (iconArray == null) ? objFrom.getJSONObject("p1:deviceIcons") : iconArray.getJSONObject(i);
				
				Iterator<String> keysIcons = obj.keys();				
				while (keysIcons.hasNext()) {
					String k = keysIcons.next();	
					icons.add(new StringKeyValuePair(k, obj.getString(k)));
				}	
				}
				// The icons parsed here replace any earlier icons entirely, rather than being
				// merged with them.
				this.setDeviceIcons(icons.toArray(new StringKeyValuePair[]{}));
			} else if (key.equals("p1:deviceAppGardenId")) {
				this.setDeviceAppGardenId(objFrom.getInt("p1:deviceAppGardenId"));
			} else if (key.equals("p1:deviceOpStatus")) {
				try {
					// Any exception from the lookup, such as a name that matches no status, is
					// caught below and the status falls back to OperationStatus.unknown.
					OperationStatus st = OperationStatus.valueOf(objFrom.getString("p1:deviceOpStatus"));
					if (st != null) {
						this.setDeviceOpStatus(st);
					}
				} catch (Exception e) {
					// The raw value is read again only for the log text before the fallback status
					// is set.
					LOGGER.error("The given device operation status '" + objFrom.getString("p1:deviceOpStatus") + "' is not valid. Instead 'unknown' is used as default now.");
					this.setDeviceOpStatus(OperationStatus.unknown);
				}
			} else if (key.equals("p1:deviceLastAlive")) {
				// getLong also accepts numeric text, so a value written as a number by toJSONObj
				// reads back unchanged.
				this.setDeviceLastAlive(objFrom.getLong("p1:deviceLastAlive"));
			} else if (key.equals("p1:properties")) {
				// Properties given as an array of {"key","value"} objects are added to the list
				// collected from unrecognized keys, which is assigned at the end.
				for (StringKeyValuePair p : parseKVP(objFrom, "p1:properties")) {
					props.add(p);
				}
			} else if (key.equals("p1:netIDs")) {
				// parseIntArray returns an empty array for a value that is not a JSON array, so
				// "p1:netIDs": 5 results in no network ids, not one.
				this.setNetIDs(parseIntArray(objFrom, "p1:netIDs"));
			} else if (key.equals("p1:physNodeIDs")) {
				this.setPhysNodeIDs(parseIntArray(objFrom, "p1:physNodeIDs"));
			} else if (key.equals("p1:logNodeIDs")) {
				this.setLogNodeIDs(parseIntArray(objFrom, "p1:logNodeIDs"));
			} else if (key.equals("p1:configIDs")) {
				this.setConfigIDs(parseIntArray(objFrom, "p1:configIDs"));
			} else if (key.equals("p1:clusterIDs")) { 
				this.setClusterIDs(parseIntArray(objFrom, "p1:clusterIDs"));
			} else if (key.equals("p1:childrenDevices")) { 
				this.setChildrenDevices(parseStringArray(objFrom, "p1:childrenDevices"));
			} else if (key.equals("p1:deviceCurrentState")) { 
				// getArray returns null only when the element type has no accessible no-argument
				// constructor, and in that case the current state already held is kept.
				DeviceData[] lastState = this.getArray(DeviceData.class, objFrom, "p1:deviceCurrentState");
				if (lastState != null) {
					this.setDeviceCurrentState(lastState);
				}
			} else if (key.equals("p1:deviceCommands")) {
				// Commands read back as strings; object elements become their JSON text, which is
				// the form toJSONObj expects to parse again.
				String[] cmds = getStringArray(objFrom, "p1:deviceCommands");
				if (cmds != null) {
					this.setCommands(cmds);
				}
			} else if (key.equals("p1:deviceMeasures")) {
				// Measures are rebuilt the same way as the current state, through each element's
				// own fromJSONString.
				MeasuresInfo[] meas = this.getArray(MeasuresInfo.class, objFrom, "p1:deviceMeasures");
				if (meas != null) {
					this.setMeasures(meas);
				}
			}  else if (key.equals("p1:printLastState")) {
				this.setPrintLastState(objFrom.getBoolean("p1:printLastState"));
			} else if (key.equals("p1:printActionLinks")) {
				this.setPrintActionLinks(objFrom.getBoolean("p1:printActionLinks"));
			} else if (key.equals("p1:printCapabilities")) {
				this.setPrintCapabilities(objFrom.getBoolean("p1:printCapabilities"));
			}  else {
				// Keys outside the chain become custom properties with their value read as a
				// string, so a key such as "color" written from properties by toJSONObj comes back
				// as a property.
				props.add(new StringKeyValuePair(key, objFrom.getString(key)));
			}
		}
		// The collected unrecognized keys and explicit properties always become the property array.
		// It is empty, not null, when there are none.
		this.setProperties(props.toArray(new StringKeyValuePair[]{}));
	}
	
	@SuppressWarnings("unchecked")
	private <T extends IProxyJSONSerializable> T[] getArray(final Class<T> clazz, final JSONObject objFrom, final String keyName) throws JSONException {
		// Builds typed elements through reflection: each element is created with the public
		// no-argument constructor of clazz and then filled by its own fromJSONString.
		JSONArray array = objFrom.optJSONArray(keyName);
		
		T[] result = null;
		Constructor<T> c;
		try {
			// Without a public no-argument constructor no element can be built, so null is
			// returned and the caller leaves its field unchanged.
			c = clazz.getConstructor();
		} catch (NoSuchMethodException e1) {
			return null;
		} catch (SecurityException e1) {
			return null;
		}
		// A single object instead of an array is accepted and yields a one-element array.
		if (array == null) {
			result = (T[]) Array.newInstance(clazz, 1);
			try {
				result[0] = c.newInstance();
			} catch (InstantiationException e) {
				// When construction fails here the one-element array is returned with a null slot.
				return result;
			} catch (IllegalAccessException e) {
				return result;
			} catch (IllegalArgumentException e) {
				return result;
			} catch (InvocationTargetException e) {
				return result;
			}
			result[0].fromJSONString(objFrom.getJSONObject(keyName).toString());
		} else {
			// The result has one slot per JSON element, so its length always matches the input
			// array.
			result = (T[]) Array.newInstance(clazz, array.length());
			for (int i = 0; i < array.length(); i++) {
				try {
					result[i] = c.newInstance();
				} catch (InstantiationException e) {
					// A failed construction leaves that slot null and moves on to the next
					// element.
					continue;
				} catch (IllegalAccessException e) {
					continue;
				} catch (IllegalArgumentException e) {
					continue;
				} catch (InvocationTargetException e) {
					continue;
				}
				// Each element is passed as JSON text, so array items that are not JSON objects
				// fail inside the element's fromJSONString with a JSONException that propagates to
				// the caller.
				result[i].fromJSONString(array.get(i).toString());
			}
		}
		
		return result;
	}
	
	private String[] getStringArray(final JSONObject objFrom, final String keyName) throws JSONException {
		// Accepts either an array or a single value; a single value becomes a one-element array
		// read with getString.
		JSONArray array = objFrom.optJSONArray(keyName);
		
		String[] result = null;
		if (array == null) {
			result = new String[1];
			result[0] = objFrom.getString(keyName);
		} else {
			result = new String[array.length()];
			for (int i = 0; i < array.length(); i++) {
				// Elements are converted with toString, so an object element {"name":"on"} is
				// stored as its JSON text.
				result[i] = array.get(i).toString();
			}
		}
		return result;
	}
	
	private StringKeyValuePair[] parseKVP(final JSONObject objFrom, final String jsonName) throws JSONException {
		// A missing or non-array "p1:properties" value contributes no properties.
		JSONArray array = objFrom.optJSONArray(jsonName);
		if (array == null) {
			return new StringKeyValuePair[] {};
		}
		StringKeyValuePair[] props = new StringKeyValuePair[array.length()];
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			if (obj != null) {
				// Each element must be an object with "key" and "value" members; getString throws
				// JSONException when either is missing, which aborts the whole fromJSONString
				// call.
				props[i] = new StringKeyValuePair(obj.getString("key"), obj.getString("value"));
			}
		}
		return props;
	}
	
	private int[] parseIntArray(final JSONObject objFrom, final String jsonName) throws JSONException {
		// Unlike getStringArray, a single value that is not an array is not wrapped; it gives an
		// empty result.
		JSONArray array = objFrom.optJSONArray(jsonName);
		if (array == null) {
			// Returning an empty array instead of null means the setter always replaces the ids
			// once the key is present.
			return new int[] {};
		}
		int[] props = new int[array.length()];
		for (int i = 0; i < array.length(); i++) {
			props[i] = array.getInt(i);
		}
		return props;
	}
	
	private String[] parseStringArray(final JSONObject objFrom, final String jsonName) throws JSONException {
		// Same contract as parseIntArray: a non-array value gives an empty array, and elements are
		// read with getString.
		JSONArray array = objFrom.optJSONArray(jsonName);
		if (array == null) {
			return new String[] {};
		}
		String[] props = new String[array.length()];
		for (int i = 0; i < array.length(); i++) {
			props[i] = array.getString(i);
		}
		return props;
	}
	
	// Returns -1 for a null or empty UID and for any UID that yields no positive id under every
	// prefix, so device id 0 and negative ids are never returned.
	public static int parseDeviceUID(final String deviceUID) {
		if (Plat1CommonUtils.isNullOrEmpty(deviceUID)) {
			return -1;
		}
		
		// result keeps its value when getIDFromUri throws, but since any positive value returns at
		// once, only 0 or -1 can carry over between iterations.
		int result = 0;
		// Trace for "Device_42": the first three prefixes do not match and each throws, which is
		// logged at trace level; "Device_" then matches and 42 is returned.
		for (String prefix : DEVICE_UID_ALLOWED_PREFIXES) {
			try {
				result = getIDFromUri(deviceUID, prefix);
			} catch (REBadArgumentsException e1) {
				LOGGER.trace("Could not retrieve device UID in combination with allowed prefix '" + prefix + "'");
			}
			// A plain integer UID such as "17" parses on the first prefix, so prefixes only matter
			// for non-numeric UIDs; "0" or "-5" parse the same way for every prefix and end at -1.
			if (result > 0) {
				return result;
			}
		}
		
		return -1;
	}
	
	// Returns the integer itself for a numeric UID, the number after the prefix when the UID
	// starts with it, and -1 when the text after the prefix is not a number; a UID that does not
	// start with the prefix throws the unchecked REBadArgumentsException.
	public static int getIDFromUri(final String uri, final String prefix) {
		if (Plat1CommonUtils.isNullOrEmpty(uri)) {
			return -1;
		}
		try {
			// Numeric input is accepted before any prefix check, so the prefix argument has no
			// effect on "42".
			return Integer.parseInt(uri);
		} catch (NumberFormatException nfe) {
			// The UID is passed through trimStart and trimEnd with the quote characters before the
			// prefix is compared.
			String tmp = Plat1CommonUtils.trimEnd(Plat1CommonUtils.trimStart(uri, "\"'"), "\"'");
			if (tmp.startsWith(prefix)) {
				// A UID that equals the prefix exactly, such as "Device_" with prefix "Device_",
				// has nothing to parse and falls through to the exception.
				if (tmp.length() > prefix.length()) {
					try {
						return Integer.parseInt(tmp.substring(prefix.length()));
					} catch (NumberFormatException nfe2) {
						return -1;
					}
				}
			}
			// REBadArgumentsException is not declared, so it must be unchecked; parseDeviceUID
			// catches it for each prefix, while other callers see it directly.
			throw new REBadArgumentsException("Wrong format of device UID: either an integer value or '" + prefix + "XXX'");
		}
	}
	
	@Override
	@XmlTransient
	@JsonIgnore
	public Long getUniqueIdentifier() {
		// The resource identifier is the system deviceId widened to a Long, not the deviceUid
		// string.
		return Long.valueOf(this.getDeviceId());
	}
	
	public void setPhysNodeType(final WSNNodeType physNodeType) {
		this.physNodeType = physNodeType;
	}
	
	public void setOnline(final boolean online) {
		this.online = online;
	}
	
	public void setCreation(final Date creation) {
		this.creation = creation;
	}
	
	// Returns null unless setPhysNodeType has been called, since the constructor clears it.
	public WSNNodeType getPhysNodeType() {
		return this.physNodeType;
	}
	
	public boolean isOnline() {
		return this.online;
	}
	
	// Stored and returned as the same Date reference, with no copy in either direction.
	public Date getCreation() {
		return this.creation;
	}
}
