package com.sap.iotservices.gateway.parser.manager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.manager.objects.CommandKey;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.IProtocolMessage;

import java.io.IOException;
import java.util.List;

/**
 * Parser interface
 */
public interface IParserService {


	/**
	 * Parser Factory initializer
	 */
	public void initialize(String format) throws IllegalArgumentException, JsonProcessingException, IOException;
	
	/**
	 * Add an association of a schema object to a message type label.
	 */
	public void addMessageType(String messageTypeLabel, String schemaObject) throws IllegalArgumentException, JsonProcessingException, IOException;
	
	/**
	 * Remove an association of a schema object to a messsage type label.
	 */
	public void removeMessageType(String messageTypeLabel, String schemaObject);
	
	/**
	 * Get the list of schemaKeys from a message, depending on the protocol of arrival
	 */
	public List<SchemaKey> getSchemaKeys(IProtocolMessage<?> message, protocolType protocol);
	
	
	/**
	 * Get the parser implementation
	 */
	public IPlatOneParser<?> getParser(SchemaKey key);
	
	/**
	 * Get an Encoder implementation
	 */
	public IPlatOneParser<?> getEncoder(CommandKey key);
	
	
	
	
}
