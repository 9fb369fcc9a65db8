package com.sap.iotservices.ws.proxy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extending ScatteredDeviceData Class to ignore unknown Fields
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScatteredDeviceDataExtended extends ScatteredDeviceData {

}
