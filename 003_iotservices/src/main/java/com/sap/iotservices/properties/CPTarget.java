/*
 * A JAXB bean naming the entity a custom property refers to, by type and numeric ID, together with
 * the property's value as text. The no-argument constructor serves JAXB and the three-argument one
 * serves code.
 */
package com.sap.iotservices.properties;

import javax.xml.bind.annotation.XmlRootElement;

import com.sap.iotservices.ws.info.ProxyObjType;

/**
 * An entity a custom property refers to: its type, its ID and the property value.
 */
@XmlRootElement(name = "CPTarget", namespace = "http://com.sap.iotservices.properties/")
public class CPTarget {

	/**
	 * Null until set when the no-argument constructor is used.
	 */
	private ProxyObjType targetType;
	/**
	 * A primitive, so a bean made by the no-argument constructor has ID 0 rather than null.
	 */
	private long targetId;
	private String value;

	public CPTarget() {}

	public CPTarget(ProxyObjType targetType, long targetId, String value) {
		this.targetType = targetType;
		this.targetId = targetId;
		this.value = value;
	}

	public ProxyObjType getTargetType() {
		return targetType;
	}

	public void setTargetType(ProxyObjType targetType) {
		this.targetType = targetType;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
