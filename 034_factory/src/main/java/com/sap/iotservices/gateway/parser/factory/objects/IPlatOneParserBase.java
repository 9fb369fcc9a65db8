package com.sap.iotservices.gateway.parser.factory.objects;

/**
 * Common view of a parser, whatever type it encodes to.
 */
public interface IPlatOneParserBase {

	ParserFormat getFormat();

	String getLabel();

	/**
	 * Whether the data parsed for the group can be used.
	 */
	boolean isValid(String group);
}
