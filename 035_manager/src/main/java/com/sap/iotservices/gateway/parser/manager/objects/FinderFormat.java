/*
 * Names the ways a message type can be found, each with a priority used to order finders, and maps
 * schema text to a value.
 */
package com.sap.iotservices.gateway.parser.manager.objects;

/**
 * Describes how the message type is found in a message
 */
public enum FinderFormat {

	JSON_POINTER(0),
	TOPIC_FIELD(1),
	FILE_NAME(2),
	PROTOBUF(3),
	UNKNOWN(255);	
	
	
	int priority;
	
	FinderFormat(int priority){
		this.priority = priority;
	}
	
	/**
	 * Matching ignores case, so "topic_field" yields TOPIC_FIELD; null or unmatched text yields
	 * UNKNOWN.
	 */
	public static FinderFormat getFromString(String value){

		FinderFormat result = FinderFormat.UNKNOWN;

		FinderFormat[] values = FinderFormat.values();

		for (int i = 0; i < values.length && result == FinderFormat.UNKNOWN; i++) {

			if (values[i].name().equalsIgnoreCase(value)){

				result = values[i];

			}
		}

		return result;
	}
	

	int getPriority() {
		return this.priority;
	}
	
}
