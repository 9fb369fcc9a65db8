package com.sap.iotservices.api.models.gateway;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sap.iotservices.api.models.IPropertiesEnrichable;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Defines a sensor to be managed into the Plat1Cloud Gateway Services
 *
 */
@XmlRootElement(name = "Sensor", namespace = "http://com.sap.iotservices.api.models.gateway/")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sensor implements IPropertiesEnrichable{

	private String deviceAlternateId;
	private String deviceId;
	private String id;
	private String name;
	private String alternateId;
	private String sensorTypeAlternateId;
	private Long dataReportCycle;
	private Map<String, Configuration> configurations;
	private Map<String, String> properties;

	/**
	 * Gets the alternateId of the device owning this sensor
	 *
	 * @return The alternateId of the device owning this sensor
	 */
	@ApiModelProperty(required = true, value = "The alternateId of the device that owns this sensor")
	public String getDeviceAlternateId() {
		return deviceAlternateId;
	}

	/**
	 * Sets the alternateId of the device owning this sensor
	 *
	 * @param deviceAlternateId
	 *            The alternateId of the device owning this sensor
	 */
	public void setDeviceAlternateId(String deviceAlternateId) {
		this.deviceAlternateId = deviceAlternateId;
	}
	
	/**
	 * Deprecated alias of the device alternateId; reads and writes the same field as
	 * getDeviceAlternateId, so both names always agree.
	 */
	@Deprecated
	public String getDevicePhysicalAddress(){
		return deviceAlternateId;
	}
	@Deprecated
	public void setDevicePhysicalAddress(String devicePhysicalAddress){
		this.deviceAlternateId = devicePhysicalAddress;
	}

	/**
	 * Gets the identifier of the device owning this sensor
	 *
	 * @return The identifier of the device owning this sensor
	 */
	@ApiModelProperty(required = true, value = "The id of the device that owns this sensor")
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Sets the identifier of the device owning this sensor
	 *
	 * @param deviceId
	 *            The identifier of the device owning this sensor
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	@ApiModelProperty(required = true, value = "The unique identifier of this sensor (valid overall the platform instance)")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@ApiModelProperty(required = false, value = "The name associated to this sensor")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the alternateId of the sensor. 
	 *
	 * @return The alternateId of the sensor. 
	 */
	@ApiModelProperty(required = true, value = "The alternateId of the sensor (unique for the owner device)")
	public String getAlternateId() {
		return alternateId;
	}

	/**
	 * Sets the alternateId of the sensor.
	 *
	 * @param alternateId
	 *            The alternateId of the sensor.
	 */
	public void setAlternateId(String alternateId) {
		this.alternateId = alternateId;
	}
	
	/**
	 * Deprecated alias of alternateId; setting either name overwrites the other.
	 */
	@Deprecated
	public String getPhysicalAddress() {
		return alternateId;
	}

	@Deprecated
	public void setPhysicalAddress(String physicalAddress) {
		this.alternateId = physicalAddress;
	}

	/**
	 * Gets the alternateId of the sensor type used by this sensor. 
	 *
	 * @return The alternateId of the sensor type used by this sensor. 
	 */
	@ApiModelProperty(required = true, value = "alternateId of the sensor type used by the sensor. It determines which data model applies when parsing data coming from this sensor.")
	public String getSensorTypeAlternateId() {
		return sensorTypeAlternateId;
	}

	/**
	 * Sets the alternateId of the sensor type used by this sensor.
	 *
	 * @param sensorTypeAlternateId
	 *            The alternateId of the sensor type used by this sensor.
	 */
	public void setSensorTypeAlternateId(String sensorTypeAlternateId) {
		this.sensorTypeAlternateId = sensorTypeAlternateId;
	}
	/**
	 * Deprecated alias of sensorTypeAlternateId; both accessors share one field.
	 */
	@Deprecated
	public String getSensorTypeId() {
		return sensorTypeAlternateId;
	}

	@Deprecated
	public void setSensorTypeId(String sensorTypeId) {
		this.sensorTypeAlternateId = sensorTypeId;
	}

	/**
	 * Gets the time span between two consecutives measures sent by this sensor
	 * (in milliseconds)
	 *
	 * @return The time span between two consecutives measures sent by this
	 *         sensor (in milliseconds)
	 */
	@ApiModelProperty(required = false, value = "The time span between two consecutive measures sent by this sensor (in milliseconds). Null if not available")
	public Long getDataReportCycle() {
		return dataReportCycle;
	}

	/**
	 * Sets the time span between two consecutives measures sent by this sensor
	 * (in milliseconds)
	 *
	 * @param dataReportCycle
	 *            The cycle time (in milliseconds)
	 */
	public void setDataReportCycle(Long dataReportCycle) {
		this.dataReportCycle = dataReportCycle;
	}

	/**
	 * Gets the configurations of this sensor
	 *
	 * @return The configurations of this sensor
	 */
	@ApiModelProperty(required = false, value = "The configurations of this sensor")
	public Map<String, Configuration> getConfigurations() {
		return configurations;
	}

	public void setConfigurations(Map<String, Configuration> configurations) {
		this.configurations = configurations;
	}

	/**
	 * Gets the optional properties of this sensor
	 *
	 * @return The optional properties of this sensor
	 */
	@Override
	@ApiModelProperty(required = false, value = "The optional properties associated to this sensor")
	public Map<String, String> getProperties() {
		return properties;
	}

	@Override
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	/**
	 * The copy gets new maps for configurations and properties, and each Configuration is cloned,
	 * so changing the copy's maps leaves this sensor unchanged. The String property values are
	 * shared, and a null map stays null in the copy.
	 */
	@Override
	public Sensor clone() {
		Sensor output = new Sensor();
		output.setAlternateId(alternateId);
		output.setDataReportCycle(dataReportCycle);
		output.setDeviceAlternateId(deviceAlternateId);
		output.setDeviceId(deviceId);
		output.setSensorTypeAlternateId(sensorTypeAlternateId);
		output.setId(id);
		output.setName(name);
		// A null key or a null configuration value would throw here, because clone is called on
		// every value.
		if(configurations!=null){
			Set<String> set = configurations.keySet();
			HashMap<String, Configuration> configs = new HashMap<String, Configuration>();
			set.forEach(entry ->{
				Configuration configuration = configs.put(entry, configurations.get(entry).clone());
			});
			output.setConfigurations(configs);
		}
		// Goes through getProperties rather than the field, so a subclass that overrides the
		// getter decides which properties are copied.
		if(getProperties() != null){
			Set<String> propertySet = getProperties().keySet();
			HashMap<String, String> propertiesMap =new HashMap<String,String>();
			propertySet.forEach(entry ->{
				String s = propertiesMap.put(entry,getProperties().get(entry));
			});
			output.setProperties(propertiesMap);
		}
		return output;
	}
	
	@Override
	public String toString(){
		return "Sensor [deviceAlternateId=" +deviceAlternateId+ ", deviceId=" + deviceId + ", id=" + id + ", name=" + name + ", alternateId=" + alternateId + ", sensorTypeAlternateId=" + sensorTypeAlternateId +
				", dataReportCycle=" + dataReportCycle + ", configurations=" + configurations +", properties=" + properties + "]";
	}

	/**
	 * Identity is the id alone, so two sensors with the same id are equal even when name, device
	 * or configurations differ. Two sensors whose ids are both null are also equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Sensor sensor = (Sensor) o;
		return Objects.equals(id, sensor.id);
	}

	/**
	 * Hashes only id, which keeps it consistent with equals. Changing the id of a sensor already
	 * stored in a HashSet or HashMap makes it impossible to find.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + Objects.hashCode(id);
		return result;
	}
}
