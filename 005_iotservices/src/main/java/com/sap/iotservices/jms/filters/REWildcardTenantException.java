package com.sap.iotservices.jms.filters;

/**
 * Class to represent an exception for a wildcard used on the tenant of a topic.
 */
public class REWildcardTenantException extends RuntimeException {

}
