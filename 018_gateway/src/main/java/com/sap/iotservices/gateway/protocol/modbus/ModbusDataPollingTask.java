/*
 * Builds one periodic read job for a single Modbus sensor and exposes it to the polling scheduler.
 * The constructor does all the work: it looks up the device in the gateway topology, settles the
 * polling interval, and collects the sensor address when the matching sensor carries the requested
 * configuration. It then wraps that list in a ReadDataPDCall. The getters only read the state
 * fixed there, so no call order is needed after construction.
 */
package com.sap.iotservices.gateway.protocol.modbus;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.DataPollingTask;
import com.sap.iotservices.gateway.protocol.modbus.json.ConfigManager;
import com.sap.iotservices.gateway.protocol.modbus.pdcalls.ReadDataPDCall;
import com.sap.iotservices.gateway.protocol.modbus.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModbusDataPollingTask
		implements DataPollingTask<PDCall> {
	
	/** The interval. */
	private long interval;
	/** The polled sensor addresses. */
	private List<String> sensorAddressList;
	/** The task call/unit. */
	private PDCall taskCall;
	
	/**
	 * Instantiates a new Modbus data polling task.
	 *
	 * @param deviceAddress the device address
	 */
	public ModbusDataPollingTask(String deviceAddress, String sensorAddress, String configAddress) {
		IGatewayTopologyInternal topology = WSNVendorFactory.getTopologyInternalService();
		Device deviceFromTopo = topology.getDevice(deviceAddress);
		
		this.interval = ConfigManager.get().getPolling(deviceAddress, sensorAddress);
		// A configured polling value of 0 counts as unset, so the topology sensor's data report
		// cycle is used instead; that cycle may itself be 0, which getInterval later replaces with
		// the default.
		if (interval == 0)
			interval = topology.getSensor(deviceAddress, sensorAddress).getDataReportCycle();
		
		this.sensorAddressList = new ArrayList<>();
		Map<String, Sensor> sensorMap = deviceFromTopo.getSensors();
		for (Sensor sensor : sensorMap.values()) {
			// One entry is added for each sensor whose alternate id equals sensorAddress and whose
			// configurations contain configAddress.
			if (!sensor.getAlternateId().equals(sensorAddress))
				continue;
			Map<String, Configuration> configurations = sensor.getConfigurations();
			if ((configurations != null) && (configurations.containsKey(configAddress)))
				sensorAddressList.add(sensorAddress);
		}
		
		// A null task unit signals that no sensor matched.
		this.taskCall = (sensorAddressList.isEmpty()) ? null : new ReadDataPDCall(deviceFromTopo, sensorAddressList);
	}

	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.DataPollingTask#getTaskUnit()
	 */
	@Override
	public PDCall getTaskUnit() {
		return this.taskCall;
	}
	
	/**
	 * Gets the interval.
	 *
	 * @return the interval
	 */
	public long getInterval() {
		// Any non-positive value falls back: a configured 0 with a report cycle of 0 yields 5000.
		if (interval > 0)
			return interval;
		return ModbusUtils.DEFAULT_POLLING_INTERVAL;
	}


	public List<String> getSensorAddresses() {
		return sensorAddressList;
	}
}
