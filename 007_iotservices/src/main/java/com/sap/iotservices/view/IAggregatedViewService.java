/*
 * Declares a service interface that has no methods.
 */
package com.sap.iotservices.view;

public interface IAggregatedViewService {

}
