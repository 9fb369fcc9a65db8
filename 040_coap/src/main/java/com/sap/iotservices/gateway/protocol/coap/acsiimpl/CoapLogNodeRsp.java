/*
 * Builds a logical-node configuration reply by copying each sensor of the response's device into
 * it; a device without a sensor map adds nothing and still succeeds.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;

import java.util.Map;

public class CoapLogNodeRsp extends AcsiLogNodeRsp
{

    @Override
    public boolean visit()
    {
	Map<String, Sensor> sensors = this.device.getSensors();
	if (sensors != null)
	{
	    for (Sensor sensor : sensors.values())
	    {
		this.addSensor(sensor);
	    }
	}
	return true;
    }

}
