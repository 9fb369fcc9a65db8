package com.sap.iotservices.properties;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Who besides its creator may read or write a custom property.
 */
@XmlRootElement(name = "CPAllowable", namespace = "http://com.sap.iotservices.properties/")
@XmlEnum
public enum CPAllowable {
	/**
	 * JAXB writes the constant names, so renaming a constant changes the XML.
	 */
	CREATOR,
	APPGARDEN,
	ALL
}
