/*
 * Mutable bean for one device managed by a gateway, holding its identifiers, type, connectivity
 * flags, sensors in a map, free-form string properties, and tenant and gateway ids. Several fields
 * start with defaults, so a freshly built Device is an online ENDPOINT with normal priority and
 * unknown status, while the remaining references start null. getPhysicalAddress and
 * setPhysicalAddress are deprecated aliases for alternateId. clone copies every field into a new
 * Device and builds new maps for sensors and properties, cloning each sensor. Adding or removing
 * entries on the copy therefore leaves the original's maps unchanged.
 */
package com.sap.iotservices.api.models.gateway;

import com.sap.iotservices.api.models.IPropertiesEnrichable;
import com.sap.iotservices.api.models.TransactionPolicy;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.ws.info.OperationStatus;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Provide information regarding the device
 *
 */
@XmlRootElement(name = "Device", namespace = "http://com.sap.iotservices.api.models.gateway/")
public class Device implements IPropertiesEnrichable {
	private String id;
	private String name;
	private String alternateId;
	private String protocolAddress;
	/**
	 * These initializers run on construction, but every setter accepts any value, including null,
	 * so a later call can still clear them.
	 */
	private DeviceType deviceType = DeviceType.ENDPOINT;
	private boolean online = true;
	/**
	 * Null until set; the map reference is stored and returned as is, so the caller and this
	 * object share it.
	 */
	private Map<String, Sensor> sensors;
	private priorityCode priority = priorityCode.ipcMsgPrio_Normal;
	private OperationStatus status = OperationStatus.unknown;
	private TransactionPolicy policy;
	/**
	 * Null until set; like sensors, it is stored and returned by reference.
	 */
	private Map<String, String> properties;
	private String tenantId;
	private String gatewayId;

	@Override
	@ApiModelProperty(required = true, value = "The unique identifier of this device (valid overall the platform instance)")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

    @ApiModelProperty(required = false, value = "The name associated to this device")	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@ApiModelProperty(required = true, value = "The alternateId of the device (unique for the protocol used by the device)")	
	public String getAlternateId() {
		return alternateId;
	}

	public void setAlternateId(String alternateId) {
		this.alternateId = alternateId;
	}

	@Deprecated
	public String getPhysicalAddress() {
		return alternateId;
	}

	@Deprecated
	public void setPhysicalAddress(String physicalAddress) {
		this.alternateId = physicalAddress;
	}

	@ApiModelProperty(required = true, value = "The address of the device used in the communication between Device and Gateway")	
	public String getProtocolAddress() {
		return protocolAddress;
	}

	public void setProtocolAddress(String protocolAddress) {
		this.protocolAddress = protocolAddress;
	}

	@ApiModelProperty(required = true, value = "The kind of the device")	
	public DeviceType getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	@ApiModelProperty(required = true, value = "The online status of the device")	
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

    @ApiModelProperty(required = false, value = "The sensors of this device")	
	public Map<String, Sensor> getSensors() {
		return sensors;
	}

	public void setSensors(Map<String, Sensor> sensors) {
		this.sensors = sensors;
	}

	@ApiModelProperty(required = false, value = "The priority of the device with respect to the other devices in the same network. "
			+ "It is used in semi-connected environments to define which data should be flushed to the Core first. ")	
	public priorityCode getPriority() {
		return priority;
	}

	public void setPriority(priorityCode priority) {
		this.priority = priority;
	}

	@ApiModelProperty(required = false, value = "The operation status of the device: whether it can send data and receive commands, etc.")	
	public OperationStatus getStatus() {
		return status;
	}

	public void setStatus(OperationStatus status) {
		this.status = status;
	}

	@ApiModelProperty(required = false, value = "The policy used to determine the dispatch of commands towards the device")	
	public TransactionPolicy getPolicy() {
		return policy;
	}

	public void setPolicy(TransactionPolicy policy) {
		this.policy = policy;
	}

	@Override
    @ApiModelProperty(required = false, value = "The optional properties associated to this device")	
	public Map<String, String> getProperties() {
		return properties;
	}

	@Override
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
	
	@ApiModelProperty(required = true, value = "The tenant id that created the device")	
	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	@ApiModelProperty(required = true, value = "The gateway id that manages the device")	
	public String getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(String gatewayId) {
		this.gatewayId = gatewayId;
	}

	@Override
	public Device clone() {
		Device output = new Device();
		output.setAlternateId(alternateId);
		output.setId(id);
		output.setName(name);
		output.setStatus(status);
		output.setDeviceType(deviceType);
		output.setOnline(online);
		// Policy, priority, status and device type are copied as references, so the copy shares
		// those objects with the original.
		output.setPolicy(policy);
		output.setPriority(priority);
		output.setProtocolAddress(protocolAddress);
		output.setGatewayId(gatewayId);
		output.setTenantId(tenantId);
		
		// A null sensors map stays null in the copy; otherwise every key must map to a non-null
		// Sensor, because clone is called on each value.
		if(getSensors() != null) {
			Set<String> set = getSensors().keySet();
			HashMap<String, Sensor> sensorMap = new HashMap<>();
			// Each key is looked up again in the source map, and the clone of its sensor is stored
			// under the same key in the new map.
			set.forEach(entry -> {
				Sensor sensor = sensorMap.put(entry, getSensors().get(entry).clone());				
			});
			
			output.setSensors(sensorMap);
		}
		
		// Properties go into a new HashMap, so the copy's map can change without touching the
		// original; the keys and values themselves are shared Strings, which cannot be modified.
		if(getProperties() != null) {
			Set<String> propertySet = getProperties().keySet();
			HashMap<String, String> propertiesMap = new HashMap<>();
			propertySet.forEach(entry -> {
				String s  = propertiesMap.put(entry, getProperties().get(entry));				
			});
			
			output.setProperties(propertiesMap);
		}
		
		return output;
	}
	/**
	 * Includes the sensors and properties maps through their own toString, so the output grows
	 * with every sensor.
	 */
	@Override
	public String toString() {
		return "Device [id=" + id + ", name=" + name + ", alternateId="
				+ alternateId + ", protocolAddress=" + protocolAddress
				+ ", deviceType=" + deviceType + ", online=" + online
				+ ", sensors=" + sensors + ", priority=" + priority
				+ ", status=" + status + ", policy=" + policy + ", properties="
				+ properties + ", tenantId=" + tenantId + ", gatewayId="
				+ gatewayId + "]";
	}
	
}
