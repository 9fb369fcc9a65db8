/*
 * Bundles one Device with an array of its Sensor configurations and an array of its Link entries
 * to parent devices, as a single resource for transfer. Setters store the array references and
 * getters return them, so changes to an array after setting it show through the getter. Nothing
 * here checks that the sensors or links belong to the device.
 */
package com.sap.iotservices.api.models.gateway;

import com.sap.iotservices.api.models.IResource;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Contains the whole configuration of a device: single Device information + Array of Sensors +
 * Array of Links to the parent device(s)
 *
 */
@XmlRootElement(name = "DeviceFullConfig", namespace = "http://com.sap.iotservices.api.models.gateway/")
public class DeviceFullConfig implements IResource {
	private Device device;
	private Sensor[] sensors;
	private Link[] links;
	
	@ApiModelProperty(required = true, value = "The information related to the physical structure of the device")	
	public Device getDevice() {
		return device;
	}
	
	public void setDevice(Device device) {
		this.device = device;
	}
	
	@ApiModelProperty(required = true, value = "The information related to the configuration of the sensors")	
	public Sensor[] getSensors() {
		return sensors;
	}
	
	public void setSensors(Sensor[] sensors) {
		this.sensors = sensors;
	}
	
	@ApiModelProperty(required = true, value = "The information related to the links with the parent device(s)")	
	public Link[] getLinks() {
		return links;
	}
	
	public void setLinks(Link[] links) {
		this.links = links;
	}
}
