/*
 * The constant names are exactly the strings ConfigurationEntry writes and parses for paramName.
 */
package com.sap.iotservices.configuration.objects;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "configurationEntryName", namespace = "http://com.sap.iotservices.configuration.objects/")
public enum configurationEntryName {
	maxNumberOfElementsForCompressedApi;
}
