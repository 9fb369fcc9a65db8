/*
 * Names five aggregation functions; JAXB maps each constant to XML by its name.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="aggregationFunction", namespace="http://com.sap.iotservices.utils/")
@XmlEnum
public enum AggregationFunction {
	SUM,
	AVG,
	MIN,
	MAX,
	COUNT,
}
