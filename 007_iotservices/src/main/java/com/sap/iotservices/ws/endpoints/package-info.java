/**
 * JAXB schema settings: package attributes are namespace-qualified, and elements stay unqualified.
 */
@XmlSchema(attributeFormDefault = XmlNsForm.QUALIFIED, elementFormDefault = XmlNsForm.UNQUALIFIED)
package com.sap.iotservices.ws.endpoints;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
