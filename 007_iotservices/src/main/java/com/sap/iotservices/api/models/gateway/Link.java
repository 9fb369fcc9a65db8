/*
 * Records one parent-child edge between two devices, each named by its alternateId, together with
 * a quality string that the class does not interpret. It is a mutable bean with no checks, so a
 * link may have null ends or the same device as parent and child.
 */
package com.sap.iotservices.api.models.gateway;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Provides the link with the parent device.
 * 
 *
 */

@XmlRootElement(name = "Link", namespace = "http://com.sap.iotservices.api.models.gateway/")
public class Link {
	private String parentDeviceAlternateId;
	private String childDeviceAlternateId;
	/**
	 * Kept as free text; no numeric range or format is enforced here.
	 */
	private String quality;
	
	@ApiModelProperty(required = true, value = "The alternateId of the parent device")	
	public String getParentDeviceAlternateId() {
		return parentDeviceAlternateId;
	}

	public void setParentDeviceAlternateId(String parentDeviceAlternateId) {
		this.parentDeviceAlternateId = parentDeviceAlternateId;
	}

	@ApiModelProperty(required = true, value = "The alternateId of the child device")	
	public String getChildDeviceAlternateId() {
		return childDeviceAlternateId;
	}

	public void setChildDeviceAlternateId(String childDeviceAlternateId) {
		this.childDeviceAlternateId = childDeviceAlternateId;
	}
	
	@ApiModelProperty(required = true, value = "The quality of this link")	
	public String getQuality() {
		return quality;
	}
	
	public void setQuality(String quality) {
		this.quality = quality;
	}

	/**
	 * Builds a new Link from the three fields; because they are Strings, changes made through the
	 * copy's setters never reach the original.
	 */
	@Override
	public Link clone() {
		Link link = new Link();
		link.setChildDeviceAlternateId(childDeviceAlternateId);
		link.setParentDeviceAlternateId(parentDeviceAlternateId);
		link.setQuality(quality);
		return link;
	}

	@Override
	public String toString() {
		return "Link [parentDeviceAlternateId=" + parentDeviceAlternateId + ", childDeviceAlternateId="
				+ childDeviceAlternateId + ", quality=" + quality + "]";
	}
	
}
