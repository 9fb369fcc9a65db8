/*
 * Lists the channels a payload can arrive on, with a lookup that never throws.
 */
package com.sap.iotservices.gateway.parser.factory.objects;

public enum ResourceType {
	MQTT_message,MQTT_topic, COAP_resource, XMPP_message, XMPP_topic, REST_body, REST_url, FILE_content, UNKNOWN;
	
	public static ResourceType getFromString(String rt){
		ResourceType result = UNKNOWN;
		
		ResourceType[] possibles = values();
		
		int i =0;
		// Matches case-insensitively and stops at the first hit; null or unmatched input leaves
		// UNKNOWN.
		while (i < possibles.length && result == UNKNOWN){
			if  (possibles[i].name().equalsIgnoreCase(rt))
					result = possibles[i];
			i++;
		}
		
		return result;
	}
}
