package com.sap.iotservices.gateway.parser.factory.objects.basic;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sap.iotservices.utils.GenericPair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rewrites an incoming JSON payload with per-field actions read from the payloadPreFormatter
 * schema node; a TreeMap keeps field names sorted.
 */
public class PayloadFormatter {

	private static final Logger LOGGER = LoggerFactory.getLogger(PayloadFormatter.class);
	
	private static String ADD = "add";
	private static String ADD_IF = "add_if"; // VALUE FORMAT:  valueToMatchAddIfPresent|"propertyToAdd":"valueToAdd"
	// EXAMPLE PAYLOAD: 

	/* { "data": { "throttling": "2920" }, "id": "mydevice" } 
	
	MQTT SCHEMA: "add_if":[
						"0|\"pwrState\":\"OFF\"",
						"1|\"pwrState\":\"ON\""
					]
					
	REPLACE 0 AND 1 WITH THE VALUE OF THE PROPERTY THAT WHEN MATCHED WILL PRODUCE THE ADDITION OF "pwrState". LE PWRSTATE VALUE IS ADDED ONLY IF 
	THE "throttling" PROPERTY HAS AS VALUE THE FIRST PREFIX STRING (0 OR 1)
	
	*/	
	private static String ADD_WITHIN = "add_within";
	// "add_within":
	// [ 
	//		"batteryRemain:50",
	//		"signal:0"
	// ]
	// ADD EACH KEY/VALUE INSIDE THE OBJECT NODE OF THE FIELD THE ACTION IS DEFINED FOR
	private static String ADD_GET_VALUE = "add_get_value"; // VALUE FORMAT:  valueToMatch|keyToSearchValue|keyToAddIfPresent"
	// EXAMPLE PAYLOAD: 
	/*
	 *	{
				 "export2": [
					  	"hb",
                      	"live",
					  "E695", 
				 	],
				"export2ts": [
					"2023-05-31T14:48:16.757Z",
					"2023-05-31T14:48:17.274Z",
					"2023-05-31T14:48:18.171Z",
					 
				],
				"lparam1": [
					"34.05H", 
                    "34.05H", 
                    "1",
				],
				"id": "53909134"
			}"
	    
	    MQTT SCHEMA: "add_get_value":[
						"hb|lparam1|GRANULARITY",
						"live|lparam2|REF_DATA_TIME"
					
					]
					
		PARAMETERS ARE: <value-to-searching-within-first-nested-fields>|<corresponding-value-to-search-for-second-key>|<key-to-search-for>, so:
		hb|lparam1|GRANULARITY is:
		- search for hb within export2 (hb is present)
		- get lparam1 corresponding value (34.05H)
		- create new field: ( "GRANULARITY": 34.05H )
		new json object is:
		{
				 "export2": [
					  	"hb",
                      	"live",
					  "E695", 
				 	],
				"export2ts": [
					"2023-05-31T14:48:16.757Z",
					"2023-05-31T14:48:17.274Z",
					"2023-05-31T14:48:18.171Z",
					 
				],
				"lparam1": [
					"34.05H", 
                    "34.05H", 
                    "1"
				],
				"id": "53909134",
			    "GRANULARITY": "34.05H"
			}"
	 */
	
	private static String REMOVE_KEY = "remove_key";
	/* 
	 * 
	 * PAYLOAD: 
	 * 
	 * { "data": "---RELAY_DEBUG---", "id": "mydevice-sconn-gw" }
	 * 
	 * SCHEMA:
	 * "remove_key": "data"
	 * 
	 * {"id": "mydevice-sconn-gw"}
	 * 
	 */
	
	private static String NEW_KEY = "new_key";
	/* 
	 *
	 * PAYLOAD: 
	 * 
	 * { "data": "value", "id": "mydevice-sconn-gw" }
	 * 
	 * SCHEMA:
	 * "new_key": "mynewdata"
	 * 
	 * { "mynewdata": "value", "id": "mydevice-sconn-gw" }
	 * 
	 */
	
	private static String NEW_VALUE = "new_value";
	
	/* 
	 *
	 * PAYLOAD: 
	 * 
	 * { "data": "value", "id": "mydevice-sconn-gw" }
	 * 
	 * SCHEMA:
	 * "new_value": "newValue"
	 * 
	 * { "data": "newValue", "id": "mydevice-sconn-gw" }
	 * 
	 */

	private static String NEW_VALUE_IF = "new_value_if"; // VALUE FORMAT:  valueToMatchNewIfPresent:"newValue"
	/*
	 * PAYLOAD 1: 
	 * 
	 * { "className": "timeInterval", "data": "60", "id": "mydevice" }
	 * 
	 * PAYLOAD 2:
	 * 
	 * { "className": "timeInterval", "data": "90", "id": "mydevice" }
	 * 
	 * SCHEMA:
	 * "new_value_if":
	 * 	[
	 * 	"60:C"
	 * 	"90:P" 
	 * 	]
	 * PAYLOAD 1: { "className": "timeInterval", "data": "C", "id": "mydevice" }
	 * PAYLOAD 2: { "className": "timeInterval", "data": "P", "id": "mydevice" }
	 * 
	 */
	
	private Map<String, List<GenericPair<String, String>>> keyActions;

	/**
	 * Output objects leave out null fields when serialized.
	 */
	private ObjectMapper jsonMapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

	public PayloadFormatter(JsonNode nodeFromSchema) {
		keyActions=new TreeMap<>();
		try {
			// A failure partway through is only logged, so actions read before it stay in effect.
			Iterator<Map.Entry<String, JsonNode>> iter=nodeFromSchema.fields();
			while(iter.hasNext()) {
				Map.Entry<String, JsonNode> node = iter.next();
				String key = node.getKey();
				if (key != null) {
					List<GenericPair<String, String>> actions = getActions(node.getValue());
					if (actions != null) {
						keyActions.put(key, actions);
					}
				} 
			}
		} catch (Exception e) {
			LOGGER.warn(
					"Error while creating PayloadPreFormatter, check payloadPreFormatter node in the MQTT schema", e);
		}
	}

	private List<GenericPair<String, String>> getActions(JsonNode node) {
		List<GenericPair<String, String>> actionList = new ArrayList<>();
		try {
			Iterator<Map.Entry<String, JsonNode>> iter=node.fields();
			while(iter.hasNext()) {
				Map.Entry<String, JsonNode> action = iter.next();
				String key = action.getKey();
				// Array values give one action per element, in schema order; non-text scalars give
				// a null textValue and are dropped.
				if(action.getValue().isArray()) {
					JsonNode arrayNode =  action.getValue();
					Iterator<JsonNode> it = arrayNode.iterator();
					while(it.hasNext()) {
						JsonNode objNode = it.next();
						GenericPair<String,String> p = new GenericPair<String, String>(key, objNode.asText());
						actionList.add(p);
					}
				} else {
					String value = action.getValue().textValue();
					if (key != null && value != null) {
						GenericPair<String,String> p = new GenericPair<String, String>(key, value);
						actionList.add(p);
					}
				}
				
			}
		} catch (Exception e) {
			LOGGER.warn(
					"Error while creating PayloadPreFormatter, check payloadPreFormatter node in the MQTT schema");
		}
		return actionList;
	}

	public JsonNode formatPayload(JsonNode original) {
		try {
			ObjectNode newNode = jsonMapper.createObjectNode();
					
			// Copy first, so actions on one field can read and change fields that come later.
			Iterator<Map.Entry<String, JsonNode>> iter = original.fields();
			// putting every key/value of original to new node // THIS IS MANDATORY IN CASE OF MULTIPLE CHANGES IN THE SAME NODE
			while (iter.hasNext()) {
				Map.Entry<String, JsonNode> action = iter.next();
				newNode.put(action.getKey(), action.getValue());
			}
			
			Iterator<Map.Entry<String, JsonNode>> iter2 = original.fields();
			// iterate on original key/value nodes (ALWAYS!)
			while (iter2.hasNext()) {
				Map.Entry<String, JsonNode> entry = iter2.next();
				JsonNode currentNode = entry.getValue();
				String fieldName = entry.getKey();
				// if payloadPreFormatter node contains the key 
				if (keyActions.containsKey(fieldName)) {
					// actions could be multiple, applying every action in the right order , defined in schema
					for (GenericPair<String, String> action : keyActions.get(fieldName)) {
						String actionType = action.getKey();
						String actionValue = action.getValue();
						doAction(newNode, fieldName, actionType, actionValue);
					}
				}
				
				// arrays are kept as they are, only nested objects are formatted
				if (currentNode.isObject() && newNode.has(fieldName)) {
					JsonNode added = formatPayload(currentNode);
					newNode.put(fieldName, added);
				}

			}
			return newNode;
		} catch (Exception e) {
			LOGGER.warn(
					"Error while creating PayloadPreFormatter, check payloadPreFormatter node in the MQTT schema");
			return null;
		}

	}

	private void doAction(ObjectNode newNode, String fieldName, String actionType, String actionValue) {
		// IF THE PAYLOAD CONTAIN THE VALUE TO MATCH, ADD THE JSON OBJECT
		if (actionType.equals(ADD_IF)) {
			// Splits on '|'. With fewer than two parts, tokens[1] throws and the payload is
			// dropped.
			String[] tokens = actionValue.split("\\x7C");
			String valueToMatch = tokens[0];
			String nodeToAdd = tokens[1];
			GenericPair<String, String> toAdd = parseActionValue(nodeToAdd);
			if (toAdd != null) {
				toAdd = new GenericPair<String, String>(unquote(toAdd.getKey()), unquote(toAdd.getValue()));
			}
			JsonNode field = newNode.get(fieldName);
			if (field != null && nodeToAdd != null && toAdd != null) {
				// Matches text or any array element; for "0|\"pwrState\":\"OFF\"" and throttling
				// "0", the pair is added.
				int index = checkValuePresence(field, valueToMatch);
				if (index >= 0) { 
					addToNode(newNode, toAdd);
				}
			}
		} else
			// MATCHING A PROPERTY WITHIN AN OBJECT AND GET THE CORRESPONDING PROPERTY VALUE AND CREATING A NEW PROPERTY
			if	(actionType.equals(ADD_GET_VALUE)) 
		{
			// Needs three '|' parts, e.g. "hb|lparam1|GRANULARITY".
			String[] tokens = actionValue.split("\\x7C");
			
			String valueToMatch = tokens[0];
			String keyToSearch = tokens[1];
			String keyToAdd = tokens[2];

			JsonNode field = newNode.get(fieldName);
			
			if (field != null && valueToMatch != null && keyToAdd != null) {
				int index = checkValuePresence(field, valueToMatch);
				if (index >= 0) {
					// The found index picks the matching element of the searched array: "hb" at
					// index 0 picks lparam1[0] = "34.05H". A missing key or a short array gives
					// null and drops the payload.
					JsonNode valueField = newNode.get(keyToSearch);
					String value = null;
					if(valueField.isArray()) {
						ArrayNode array = (ArrayNode) valueField;
						JsonNode valNode= array.get(index);
						value = valNode.asText();
					} else {
						value = valueField.textValue();
					}
					if(value != null) {
						GenericPair<String,String> toAdd = new GenericPair<String, String>(keyToAdd, value);
						addToNode(newNode, toAdd);
					}
				}
			}

			
		} else
		if (actionType.equals(ADD)) {
			GenericPair<String, String> toAdd = parseActionValue(actionValue);
			addToNode(newNode, toAdd);
		} else
		if (actionType.equals(ADD_WITHIN)) {
			GenericPair<String, String> toAdd = parseActionValue(actionValue);
			// The field must be an object; any other value throws and drops the payload.
			ObjectNode target = (ObjectNode) newNode.get(fieldName);
			addToNode(target, toAdd);
		} else
			if (actionType.equals(REMOVE_KEY)) {
				newNode.remove(actionValue);
			} else
				if (actionType.equals(NEW_KEY)) {
					JsonNode field = newNode.get(fieldName);
					// A renamed field goes to the end of the object.
					newNode.remove(fieldName);
					newNode.put(actionValue, field);
				} else
					if (actionType.equals(NEW_VALUE)) {
						newNode.put(fieldName, actionValue);
					} else
						if (actionType.equals(NEW_VALUE_IF)) {
							// Split on ':' needs exactly two parts, e.g. "60:C"; values containing
							// ':' are rejected.
							String[] tokens = actionValue.split(":");
							if (tokens == null || tokens.length != 2) {
								LOGGER.warn("Cannot handle correctly action String " + actionValue
										+ ": check your MQTT schema");
								return;
							}
							String valueToMatch = tokens[0];
							String newValue = tokens[1];
							JsonNode field = newNode.get(fieldName);
							if (field != null && newValue != null && valueToMatch != null) {
								int index = checkValuePresence(field, valueToMatch);
								if (index >= 0) { // something must be matched
									newNode.put(fieldName, newValue);
								}
							}
						}
	}

	/**
	 * Returns the index of the first array element that matches, or -1; a match on a scalar
	 * returns 0. Nested arrays report only the outer index.
	 */
	private int checkValuePresence(JsonNode field, String newValue) {
		int retVal = -1;
		if (field != null && newValue != null) {
			if (field.isArray()) {
				ArrayNode array = (ArrayNode) field;
				Iterator<JsonNode> it = array.elements();
				int index = 0;
				while (it.hasNext() && retVal < 0) {
					int test = checkValuePresence(it.next(), newValue);
					if  (test >= 0) {
						return index;
					}
					index++;
				}
			} else {
				String textValue = field.asText();
				if (textValue != null && textValue.equals(newValue)) {
					return 0;
				}
			}
		}
		return retVal;
	}

	/*
	 * "add": [ "a:v1", "b:v2", "uno:due", "myData:123" ],
	 * 
	 */
	private void addToNode(ObjectNode node, GenericPair<String, String> toAdd) {
		// A key that already exists becomes an array: "a":"v1" plus "a":"v2" gives
		// "a":["v1","v2"].
		if (node.get(toAdd.getKey()) == null) {
			node.put(toAdd.getKey(), toAdd.getValue());
		} else { // key is existing
			JsonNode existing = node.get(toAdd.getKey());
			ArrayNode arrayNode = null;
			if (existing instanceof ArrayNode) {
				arrayNode = (ArrayNode) existing;

			} else {
				arrayNode = jsonMapper.createArrayNode();
				arrayNode.add(existing);

			}
			arrayNode.add(toAdd.getValue());
			node.put(toAdd.getKey(), arrayNode);
		}
	}

	private String unquote(String s) {
		if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
			return s.substring(1, s.length() - 1);
		}
		return s;
	}

	private GenericPair<String, String> parseActionValue(String actionValue) {

		if (actionValue != null) {
			// Needs exactly one ':'; anything else gives null, and addToNode then throws on it.
			String[] tokens = actionValue.split(":");
			if (tokens != null && tokens.length == 2) {
				return new GenericPair<String, String>(tokens[0], tokens[1]);
			}
		}
		return null;
	}
}
