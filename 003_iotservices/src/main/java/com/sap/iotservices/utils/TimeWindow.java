/*
 * Seven window choices that JAXB binds as the XML enum timeWindow, each serialised by its constant
 * name.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "timeWindow", namespace = "http://com.sap.iotservices.utils/")
@XmlEnum
public enum TimeWindow {
	FIFTEEN_MINUTES, THIRTY_MINUTES, ONE_HOUR, SIX_HOURS, ONE_DAY, TWO_DAYS, EIGHT_DAYS
}
