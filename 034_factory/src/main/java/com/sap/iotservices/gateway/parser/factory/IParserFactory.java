/*
 * Declares the ways to obtain a parser: from an already parsed JsonNode tree, a raw string payload
 * or a file path, each with or without an explicit ParserFormat, returning a parser whose type
 * parameter is left open.
 */
package com.sap.iotservices.gateway.parser.factory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;

import java.io.IOException;

public interface IParserFactory {

	IPlatOneParser<?> getParser(JsonNode payloadRootNode) throws JsonProcessingException, IOException;

	IPlatOneParser<?> getParser(String payload) throws JsonProcessingException, IOException;

	IPlatOneParser<?> getParserFromFile(String path) throws JsonProcessingException, IOException;


	/**
	 * These overloads repeat the three source kinds above but also take the ParserFormat to use.
	 */
	IPlatOneParser<?> getParser(JsonNode payloadRootNode, ParserFormat format) throws JsonProcessingException, IOException;

	IPlatOneParser<?> getParser(String payload, ParserFormat format) throws JsonProcessingException, IOException;

	IPlatOneParser<?> getParserFromFile(String path, ParserFormat format) throws JsonProcessingException, IOException;

	
}
