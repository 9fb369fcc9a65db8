/*
 * Reads an alternate id by trimming surrounding blanks, e.g. " dev1 " to "dev1". The object and
 * array forms both go through parse(String), and null samples in an array stay null.
 */
package com.sap.iotservices.gateway.parser.factory.objects.parsers;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Reads an alternate id (gateway, device, sensor, parent): the text without surrounding blanks.
 */
public class AddressParser implements IResourceParser<Object, String> {

	@Override
	public String parse(Object value, SchemaBean bean) {
		return parse(value.toString());
	}

	@Override
	public String parse(String value) {
		return value.trim();
	}

	@Override
	public String[] parseArray(String[] values, SchemaBean bean) {
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = values[i] == null ? null : parse(values[i]);
		}
		return result;
	}
}
