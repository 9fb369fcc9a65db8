/*
 * Sort direction, ascending or descending, bound to JAXB as an XML enum element.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "orderBy", namespace = "http://com.sap.iotservices.utils/")
@XmlEnum
public enum OrderBy {
	ASC,
	DESC
}
