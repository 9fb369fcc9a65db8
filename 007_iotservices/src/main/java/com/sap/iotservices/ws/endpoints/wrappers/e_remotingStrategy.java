/*
 * Lists four remoting strategies as constants, annotated so JAXB can bind the enum as an XML root
 * element.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "e_remotingStrategy", namespace = "http://com.sap.iotservices.ws.endpoints.wrappers/")
public enum e_remotingStrategy {
	SERVER_PUSH,
	TRIGGER,
	PERIODIC_POLLING,
	SCHEDULED_POLLING;

}
