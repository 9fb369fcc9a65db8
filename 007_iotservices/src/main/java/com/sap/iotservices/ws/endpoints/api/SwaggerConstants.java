package com.sap.iotservices.ws.endpoints.api;

/**
 * Collection of swagger constants used in descriptions of operations
 */
public interface SwaggerConstants {
    /**
     * This value must equal the name of the security definition registered with Swagger. Both
     * IUsers and IVendors refer to it, so renaming it changes the authorization shown for every
     * operation on both endpoints.
     */
    String BASIC_AUTHENTICATION = "basicAuth";
}
