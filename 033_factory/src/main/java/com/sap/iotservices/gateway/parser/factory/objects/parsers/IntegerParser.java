/*
 * Parses a decimal integer after trimming, e.g. " 42 " to 42. Text such as "4.2", or a value
 * outside the int range, throws NumberFormatException, and null samples in an array stay null.
 */
package com.sap.iotservices.gateway.parser.factory.objects.parsers;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Reads a decimal integer, e.g. a sensor type alternate id.
 */
public class IntegerParser implements IResourceParser<Object, Integer> {

	@Override
	public Integer parse(Object value, SchemaBean bean) {
		return parse(value.toString());
	}

	@Override
	public Integer parse(String value) {
		return Integer.valueOf(value.trim());
	}

	@Override
	public Integer[] parseArray(String[] values, SchemaBean bean) {
		Integer[] result = new Integer[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = values[i] == null ? null : parse(values[i]);
		}
		return result;
	}
}
