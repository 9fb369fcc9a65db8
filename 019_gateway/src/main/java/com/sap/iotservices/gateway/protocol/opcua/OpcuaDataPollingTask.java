/*
 * Builds a polling task for one sensor of a device. The constructor works out the polling interval
 * and a ReadDataPDCall, which the framework then reads through getTaskUnit and getInterval. The
 * interval comes from the custom configuration through ConfigManager; when that gives 0, it falls
 * back to the sensor's data report cycle in the topology.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.DataPollingTask;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigManager;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.ReadDataPDCall;
import com.sap.iotservices.gateway.protocol.opcua.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpcuaDataPollingTask implements DataPollingTask<PDCall> {
	protected final static Logger LOGGER = LoggerFactory.getLogger(OpcuaDataPollingTask.class);
	
	private long interval;
	private PDCall taskCall;
	private List<String> sensorAddressList;
	
	public OpcuaDataPollingTask(String deviceAddress, String sensorAddress, String configAddress) {
		
		// The "Commands" sensor gets no task: taskCall stays null and interval stays 0.
		if(sensorAddress.equals("Commands")) {
			LOGGER.debug("Commands sensor. Skip");
			taskCall = null;
			return;
		}
		
		IGatewayTopologyInternal topology = 
				WSNVendorFactory.getTopologyInternalService();
		Device deviceFromTopo = topology.getDevice(deviceAddress);
		
		//Value from custom configuration file
		interval = ConfigManager.get().
				getPolling(deviceAddress, sensorAddress);
		
		// 0 means no custom polling value. For example, a configured 0 with a report cycle of 5000
		// gives an interval of 5000.
		if(interval == 0) {
			//Get value from config file provided by the generic connector
			interval = topology.getSensor(deviceAddress, sensorAddress).
					getDataReportCycle();
		}

		// The call is built with the device as returned by the topology, along with the raw sensor
		// and configuration addresses.
		taskCall = new ReadDataPDCall(deviceFromTopo, sensorAddress, configAddress);
	}
	
	@Override
	public PDCall getTaskUnit() {
		return taskCall;
	}

	@Override
	public long getInterval() {
		return interval;
	}

	@Override
	public List<String> getSensorAddresses() {
		return sensorAddressList;
	}

}
