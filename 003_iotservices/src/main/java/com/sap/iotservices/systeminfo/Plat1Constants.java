/*
 * Holds shared constants: certificate aliases and types, element caps for API results, request
 * property keys, a header name, and the default tenant's name and id. Every field is static, and
 * all but MAX_NUM_ELEMENTS_FOR_COMPRESSED_API are final.
 */
package com.sap.iotservices.systeminfo;

import java.util.regex.Pattern;

public class Plat1Constants {

    public static final String ROOT_ALIAS = "root";
    public static final String CA_ALIAS = "client_auth_ca";

    public static final String SAP_CERT_TYPE = "sapca";
    public static final String SELF_SIGNED_CERT_TYPE = "selfsigned";
    public static final String EXTERNAL_CA_CERT_TYPE = "externalca";

    public static final int MIN_GENETIC_CODE = 1024;

    /**
     * Caps on element counts for different API styles; the entity API allows thirty times the
     * paginated limit.
     */
    public static final int MAX_NUM_ELEMENTS_FOR_PAGINATED_API = 100;
    public static final int MAX_NUM_ELEMENTS_FOR_ENTITY_API = 3000;
    public static final int MAX_NUM_ELEMENTS_FOR_ACCETTABLE_RESPONSE_TIME = 100;

    public static final int MAX_NUM_RETURNED_FAST_PACKETS = 1000;
    public static final int MAX_SIZE_INPUT_LIST_REST_API = 100;

    public static final String DEFAULT_SENSOR_TYPE_ID = "0";

    /**
     * Not final, so any code may reassign it at runtime, and later readers then see the new value.
     */
    public static int MAX_NUM_ELEMENTS_FOR_COMPRESSED_API = 3000;

    // Bootstrap record: two numeric fields, two non-empty fields and a trailing remainder, comma separated
    public static final Pattern bootstrap_record_pattern = Pattern.compile("(\\d+)(\\s*,\\s*)(\\d+)(\\s*,\\s*)([^,]+)(\\s*,\\s*)([^,]+)(\\s*,\\s*)(.*)");

    public static final int prime = 31;

    /**
     * These keys share the plat1. prefix and are matched as exact strings.
     */
    public static final String CXF_USERNAME = "plat1.username";
    public static final String CXF_PASSWORD = "plat1.password";
    public static final String CXF_TENANT_ID = "plat1.tenantid";
    public static final String CXF_GENETIC_CODE = "plat1.geneticcode";
    public static final String CXF_USER_ID = "plat1.userid";
    public static final String CXF_USER_IS_INSTANCEOWNER = "plat1.isinstanceowner";
    public static final String GENETIC_CODE_HEADER = "IoT-Genetic-Code";
    
    /**
     * Keeps the default tenant's name and numeric id together in one nested class.
     */
    public static final class Tenant{
    	public static final String TENANT_0_NAME = "Tenant0";
    	public static final int TENANT_0_ID = 0;
    }
}
