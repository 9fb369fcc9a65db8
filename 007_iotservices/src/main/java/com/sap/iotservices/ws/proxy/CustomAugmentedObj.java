package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.ProxyObjType;

import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Plat-One entity seen through its custom properties: the entity's type and id with the
 * custom property values assigned to it, by property name.
 */
@XmlRootElement(name = "CustomAugmentedObj", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class CustomAugmentedObj implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 4725143329472510934L;

	private ProxyObjType objectType;

	/**
	 * The id is meaningful only together with objectType; the same id can appear for entities of
	 * different types.
	 */
	private int objectId;

	/**
	 * Null until set. The setter stores the caller's map itself, so later changes to it show here.
	 */
	private Map<String, String> customProperties;

	public ProxyObjType getObjectType() {
		return objectType;
	}

	public void setObjectType(ProxyObjType objectType) {
		this.objectType = objectType;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public Map<String, String> getCustomProperties() {
		return customProperties;
	}

	public void setCustomProperties(Map<String, String> customProperties) {
		this.customProperties = customProperties;
	}
}
