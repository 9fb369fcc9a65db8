package com.sap.iotservices.gateway.parser.factory.objects.encoders;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Writes an alternate id (gateway, device, parent) as text without surrounding blanks.
 */
public class AddressEncoder implements IResourceEncoder<Object, String> {

	@Override
	public String encode(Object value, SchemaBean bean) {
		// A null value throws NullPointerException. JsonParser calls encoders only with non-null
		// values.
		return value.toString().trim();
	}
}
