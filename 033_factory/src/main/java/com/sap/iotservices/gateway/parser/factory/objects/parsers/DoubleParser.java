/*
 * Parses decimal text after trimming, e.g. " 4.25 " to 4.25. Text that is not a number throws
 * NumberFormatException, an IllegalArgumentException as the interface says, and null samples in an
 * array stay null.
 */
package com.sap.iotservices.gateway.parser.factory.objects.parsers;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Reads a decimal number, e.g. a coordinate of a position.
 */
public class DoubleParser implements IResourceParser<Object, Double> {

	@Override
	public Double parse(Object value, SchemaBean bean) {
		return parse(value.toString());
	}

	@Override
	public Double parse(String value) {
		return Double.valueOf(value.trim());
	}

	@Override
	public Double[] parseArray(String[] values, SchemaBean bean) {
		Double[] result = new Double[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = values[i] == null ? null : parse(values[i]);
		}
		return result;
	}
}
