package com.sap.iotservices.gateway.protocol.mqtt;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;

/**
 * Network aspects of MQTT: the defaults of {@link WSNAspects}; the coordinator has no
 * capabilities.
 */
public class MQTTWSNAspects extends WSNAspects {

}
