/*
 * Three span choices that JAXB binds as the XML enum timeSpan, each written by its constant name.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "timeSpan", namespace = "http://com.sap.iotservices.utils/")
@XmlEnum
public enum TimeSpan {
	THIRTY_SEC, ONE_MIN, FIVE_MIN
}
