/*
 * Maps comparison operators to and from their lowercase two-letter codes.
 */
package com.sap.iotservices.utils;

public enum BinaryOperator {
	EQ("eq"),
	LT("lt"),
	LE("le"),
	GT("gt"),
	GE("ge");
	
	private String value;
	
	BinaryOperator(String value) {		
		this.value = value;
	}
	
	/**
	 * Matching is exact and case-sensitive: "lt" yields LT, while "LT" or null throws
	 * IllegalArgumentException.
	 */
	public static BinaryOperator fromValue(String value) {
		for (BinaryOperator b : BinaryOperator.values()) {
			if (b.toValue().equals(value)) {
				return b;
			}
		}
		throw new IllegalArgumentException("Unsupported value '"+value+"'");
	}
	
	public String toValue() {
		return value;
	}
}
