package com.sap.iotservices.ws.proxy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extending AggregatedDeviceData Class to ignore unknown Fields
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AggregatedDeviceDataExtended extends AggregatedDeviceData {
}
