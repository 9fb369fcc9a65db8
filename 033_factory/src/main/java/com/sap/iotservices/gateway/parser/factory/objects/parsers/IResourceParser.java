package com.sap.iotservices.gateway.parser.factory.objects.parsers;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Parses the values of a resource into the type of the PlatOneMap they go to.
 *
 * @param <I> the type of a value read from the payload
 * @param <O> the parsed type
 */
public interface IResourceParser<I, O> {

	/**
	 * Parses a value read from the payload, as its schema node says.
	 *
	 * @throws IllegalArgumentException if the value cannot be parsed
	 */
	O parse(I value, SchemaBean bean);

	/**
	 * Parses a value written in the schema, e.g. the value of an action.
	 *
	 * @throws IllegalArgumentException if the value cannot be parsed
	 */
	O parse(String value);

	/**
	 * Parses the samples of an array read from the payload, one parsed item per sample.
	 *
	 * @throws IllegalArgumentException if a sample cannot be parsed
	 */
	O[] parseArray(String[] values, SchemaBean bean);
}
