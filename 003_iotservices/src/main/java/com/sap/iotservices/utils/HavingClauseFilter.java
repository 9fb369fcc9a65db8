/*
 * A JAXB bean for a condition on an aggregated value: an operator and a number to compare against,
 * set through the constructor or the setters.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Condition on an aggregated value (SQL HAVING): aggregated value, operator, value.
 */
@XmlRootElement(name = "HavingClauseFilter", namespace = "http://com.sap.iotservices.utils/")
public class HavingClauseFilter {

	/**
	 * Null until set when the no-argument constructor is used.
	 */
	private BinaryOperator binaryOperator;
	/**
	 * A primitive double, so an unset value is 0.0 and cannot be told apart from a real zero.
	 */
	private double value;

	public HavingClauseFilter() {}

	public HavingClauseFilter(BinaryOperator binaryOperator, double value) {
		this.binaryOperator = binaryOperator;
		this.value = value;
	}

	public BinaryOperator getBinaryOperator() {
		return binaryOperator;
	}

	public void setBinaryOperator(BinaryOperator binaryOperator) {
		this.binaryOperator = binaryOperator;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
