package com.sap.iotservices.api.models;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.utils.APIFilter;

import java.io.IOException;

/**
 * The filter of the API list operations, sent as a query parameter in its JSON notation, e.g.
 * <code>{ "filterName": "name", "filterValues": [ "1*3" ], "booleanOrNumericField": false }</code>.
 */
public class ApiFilter extends APIFilter {

    /**
     * One mapper is shared by all calls, and it is not reconfigured after construction.
     */
    private static final ObjectMapper JSON_MAPPER = new ObjectMapper();

    public ApiFilter() {
        super();
    }

    /**
     * Reads a filter from its JSON notation (JAX-RS uses it for query parameters).
     *
     * @param json the filter in JSON notation
     * @return the filter
     * @throws IllegalArgumentException if the string is not a filter in JSON notation
     */
    public static ApiFilter valueOf(String json) {
        try {
            // JAX-RS finds this factory through its name and its single String parameter.
            // Malformed JSON becomes an IllegalArgumentException.
            return JSON_MAPPER.readValue(json, ApiFilter.class);
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a filter: " + json, e);
        }
    }
}
