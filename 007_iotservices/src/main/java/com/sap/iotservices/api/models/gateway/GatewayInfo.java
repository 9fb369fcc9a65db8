/*
 * Mutable bean describing a gateway: its ids, name, protocol, an optional XML data model and a
 * free-form string property map. clone copies each field into a new instance and gives it its own
 * properties map.
 */
package com.sap.iotservices.api.models.gateway;

import com.sap.iotservices.api.models.IPropertiesEnrichable;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Gateway information containing its id, name, alternateId...
 */
@XmlRootElement(name = "GatewayInfo", namespace = "http://com.sap.iotservices.api.models.gateway/")
public class GatewayInfo implements IPropertiesEnrichable {
	private String id;
	private String name;
	private String alternateId;
	/**
	 * Null when never set; the class treats it as an opaque string and does no XML parsing.
	 */
	private String localDataModel;
	private String protocol;
	/**
	 * Null until set; the setter stores the caller's map and the getter returns it as is.
	 */
	private Map<String, String> properties;


	/**
	 * Fixed key names usable with the properties map; this class itself never reads or writes
	 * them, so the map may lack any of them.
	 */
	public static final String VENDOR_PROP = "vendor";
	public static final String CHANNELS_PROP = "channels";
	public static final String GW_VERSION = "gwVersion";
	public static final String OS_VERSION = "osVersion";
	public static final String TOTAL_MEMORY = "totalMemory";
	public static final String TOTAL_SPACE = "totalSpace";
	
	@Override
	@ApiModelProperty(required = false, value = "The unique identifier to be used to identify this gateway")	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	@ApiModelProperty(required = false, value = "The name associated to this gateway")	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@ApiModelProperty(required = true, value = "alternateId for this gateway, unique within the protocol")	
	public String getAlternateId() {
		return alternateId;
	}
	
	public void setAlternateId(String alternateId) {
		this.alternateId = alternateId;
	}
	
	@ApiModelProperty(required = true, value = "The name of the protocol managed by this gateway")	
	public String getProtocol() {
		return protocol;
	}
	
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	@Override
    @ApiModelProperty(required = false, value = "The optional properties associated to this gateway")	
	public Map<String, String> getProperties() {
		return properties;
	}

	@Override
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
	
	@ApiModelProperty(required = false, value = "Content of the local WSN DataModel, in XML. Empty if the gateway uses centralized Data Model.")
	public String getLocalDataModel() {
		return localDataModel;
	}
	public void setLocalDataModel(String localDataModel) {
		this.localDataModel = localDataModel;
	}
	
	/**
	 * Overrides Object.clone without calling super.clone, so Cloneable is not needed; a null
	 * properties map stays null in the copy.
	 */
	@Override
	public GatewayInfo clone() {
		GatewayInfo info = new GatewayInfo();
		info.setLocalDataModel(localDataModel);
		info.setAlternateId(alternateId);
		info.setId(id);
		info.setName(name);
		info.setProtocol(protocol);
		// Copies each property into a new HashMap, so entries added or removed on the copy leave
		// the original untouched.
		if(getProperties() != null) {
			Set<String> propertySet = getProperties().keySet();
			HashMap<String, String> propertiesMap = new HashMap<>();
			propertySet.forEach(entry -> {
				String s  = propertiesMap.put(entry, getProperties().get(entry));				
			});
			
			info.setProperties(propertiesMap);			
		}
		return info;
	}
	/**
	 * Labels the id field as gatewayId in the text, which differs from the property name id used
	 * by the accessors.
	 */
	@Override
	public String toString() {
		return "GatewayInfo [gatewayId=" + id + ", name=" + name + ", alternateId="
				+ alternateId + ", localDataModel=" + localDataModel
				+ ", protocol=" + protocol + ", properties=" + properties + "]";
	}

}
