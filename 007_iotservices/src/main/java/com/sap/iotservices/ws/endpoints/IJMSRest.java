package com.sap.iotservices.ws.endpoints;

/**
 * Publishable endpoint for the JMS REST front end
 * 
 *
 */
public interface IJMSRest  extends IPublishable {
}
