package com.sap.iotservices.gateway.parser.factory.objects.parsers;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Keeps a value as text; an array stays a String[] (a vector measure).
 */
public class StringParser implements IResourceParser<Object, String> {

	@Override
	public String parse(Object value, SchemaBean bean) {
		// Unlike the other parsers, nothing is trimmed: blanks are part of the value.
		return value.toString();
	}

	@Override
	public String parse(String value) {
		return value;
	}

	@Override
	public String[] parseArray(String[] values, SchemaBean bean) {
		// A new array, so later changes to the input do not reach the result; null samples stay
		// null.
		return values.clone();
	}
}
