package com.sap.iotservices.gateway.parser.factory.objects.encoders;

import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Writes a value of a PlatOneMap into the payload of a command.
 *
 * @param <I> the type of the value
 * @param <O> the type written in the payload
 */
public interface IResourceEncoder<I, O> {

	/**
	 * The bean is the schema node of the field, for encoders that need its settings.
	 */
	O encode(I value, SchemaBean bean);
}
