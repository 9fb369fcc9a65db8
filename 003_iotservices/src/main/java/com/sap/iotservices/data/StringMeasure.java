/*
 * A measure value kept as text with an optional unit, bound by JAXB as the StringMeasure root
 * element; toString joins value and unit.
 */
package com.sap.iotservices.data;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A measure value kept as text, with its unit of measure when known.
 */
@XmlRootElement(name = "StringMeasure", namespace = "http://com.sap.iotservices.data/")
public class StringMeasure {

	private String value;
	private String uom;

	/**
	 * Needed by JAXB to create the bean before setting its fields.
	 */
	public StringMeasure() {}

	public StringMeasure(String value) {
		this.value = value;
	}

	public StringMeasure(String value, String uom) {
		this.value = value;
		this.uom = uom;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	@Override
	public String toString() {
		// "21.5" with "C" gives "21.5 C". A null value with a unit gives "null C".
		return uom == null ? value : value + " " + uom;
	}
}
