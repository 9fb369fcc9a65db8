/*
 * Two compression kinds, SAMPLING and TUBE, bindable as an XML root element.
 */
package com.sap.iotservices.compression;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "compressionType", namespace = "http://com.sap.iotservices.compression/")
public enum compressionType {
	SAMPLING, TUBE;
}
