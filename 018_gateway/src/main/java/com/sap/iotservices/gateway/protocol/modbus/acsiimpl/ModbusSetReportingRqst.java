/*
 * Applies new reporting cycles to a device's sensors directly, without device calls: the
 * constructor sets directResponse, and splitIntoPDCalls returns null. getDirectResponse records
 * each sensor's cycle on the response. It also updates one polling task per sensor configuration,
 * keyed by the device alternate ID, the sensor alternate ID and the configuration alternate ID.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRqst;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ModbusSetReportingRqst extends AcsiSetReportingRqst {
	
	public ModbusSetReportingRqst(Device device) {
		super(new GatewayDevice(device));
		directResponse = true;
	}

	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		return null;
	}

	@Override
	public WSNResponse getDirectResponse() {
		ModbusSetReportingRsp rsp = new ModbusSetReportingRsp();
		rsp.setDevice(device);
		
		String physAddress = device.getAlternateId();
		
		List<Sensor> sensors = this.getSensors();
		if (!Plat1CommonUtils.isNullOrEmpty(sensors)) {
			for (Sensor sensor : sensors) {
				rsp.addReportingTime(sensor.getAlternateId(), sensor.getDataReportCycle());
				Map<String, Configuration> configurations = sensor.getConfigurations();
				// A sensor with two configurations updates two polling tasks, both with that
				// sensor's data report cycle.
				for (Configuration config : configurations.values()) {
					PeriodicTaskManager.get().updateDataPollingTask(physAddress, sensor.getAlternateId(), config.getAlternateId(), sensor.getDataReportCycle());
				}
			}
		}
		return rsp;
	}
}
