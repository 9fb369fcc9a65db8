/*
 * Maps one generic command argument to and from XML through JAXB field access: the required name
 * and type become attributes of the arg element and the value becomes its text. Callers fill it
 * through the three-argument constructor or the setters, and JAXB needs the no-argument
 * constructor to unmarshal.
 */
package com.sap.iotservices.xsd.gatewaygencmd.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB form of a generic command argument, the element arg of
 * http://sap.com/iotservices/xsd/gatewaygencmd: name and type attributes, value as content.
 */
@XmlRootElement(name = "arg", namespace = "http://sap.com/iotservices/xsd/gatewaygencmd")
@XmlAccessorType(XmlAccessType.FIELD)
public class Arg {

    @XmlAttribute(required = true)
    private String name;

    @XmlAttribute(required = true)
    private String type;

    @XmlValue
    private String value;

    public Arg() {}

    public Arg(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
