/*
 * Subscribes to value changes for a device's sensor configurations over the device's active OPC UA
 * client, and forwards each received value to the gateway media layer. All setup happens in the
 * constructor. It collects one NodeId per eligible configuration, subscribes to all of them in one
 * bulk call, and attaches a consumer to each returned monitored item by position. run only keeps
 * the thread alive with a sleep loop.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.SubscribedDataPDCall;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaMonitoredItem;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpcuaDataSubscriptionThread implements Runnable {

	protected final static Logger LOGGER = LoggerFactory.getLogger(OpcuaDataSubscriptionThread.class);
	
	public OpcuaDataSubscriptionThread(String deviceAddress, double publishingInterval, double samplingInterval) {
		// With no topology, or no device at that address, the constructor returns without
		// subscribing anything.
		IGatewayTopologyInternal topology = DoryStateManager.getTopologyService();
		if(topology == null) {
			//No topology created. 
			return;
		}
		Device device = topology.getDevice(deviceAddress);
		if(device == null) {
			LOGGER.warn("Device {} not found.", deviceAddress);
			return;
		}

		Set<String> sensorsAddresses = device.getSensors().keySet();
		//Server associated to device
		OpcUaClient client = OpcuaUtils.getActiveClient(deviceAddress);
		
		//Create objects to contain the lists of values to obtain
		//and try to use on bulk call to subscribeForValues
		List<NodeId> nodeIdList = new ArrayList<>();
		List<Configuration> configurationList = new ArrayList<>();
		for(String address : sensorsAddresses) {
			Sensor sensor = device.getSensors().get(address);
			Map<String, Configuration> configurations = sensor.getConfigurations();
			
			if(sensor.getAlternateId().equals("Commands")) {
				LOGGER.debug("Commands sensor. Skip");
				continue;
			}
			
			if(configurations == null) {
				continue;
			}
			
			String sensorAddress = sensor.getAlternateId();
			for(Configuration config : configurations.values()) {
				// Disabled configurations and those whose alternate id starts with Write or equals
				// Subscribe or Polling are left out; every other configuration is subscribed.
				if(config.getConfigStatus().equals(ConfigStatus.DISABLED) ||
						config.getAlternateId().startsWith("Write") ||
						config.getAlternateId().equals("Subscribe")||
						config.getAlternateId().equals("Polling")) {
					continue;
				}
	
				// The node id is parsed from the sensor's alternate id, not from the
				// configuration. Several configurations on one sensor therefore subscribe the same
				// node, each getting its own monitored item.
				NodeId nodeId = OpcuaUtils.getNodeIdFromString(sensorAddress);
				nodeIdList.add(nodeId);
				configurationList.add(config);
			}
		}
		List<UaMonitoredItem> items;
		try {
			items = OpcuaUtils.subscribeForValues(client, nodeIdList, publishingInterval, samplingInterval);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Error calling subscribeForValue: {}. ", e.getMessage(), e);
			return;
		}
		
		// Items are paired with configurations by index, so both lists must have the same length.
		// On a null result or a mismatch, no consumer is attached.
		if(items==null || items.size()!=configurationList.size()) {
			LOGGER.error("Error calling subscribeForValue. Lists are different");
			return;
		}
		for(int index = 0 ; index < items.size() ; index++) {
			UaMonitoredItem item = items.get(index);
			Configuration config = configurationList.get(index);
			// The consumer runs on every value notification, using the device and configuration
			// captured when the subscription was set up.
			item.setValueConsumer( v -> {
				LOGGER.info("Value received: {}", v.getValue().getValue());
				
				// Each notification becomes a SubscribedDataPDCall tagged with the configuration's
				// sensor alternate id and its own alternate id, and is written out through
				// GatewayMediaComm.
				PDCall pdCall = new SubscribedDataPDCall(device, config.getSensorAlternateId(), 
						config.getAlternateId(), v);
				
				GatewayMediaComm.get().write(pdCall);
			});	
		}
		
	}

	@Override
	public void run() {
		// The loop never exits. Each sleep lasts 100 seconds, and an interrupt is only logged
		// before sleeping resumes.
		while(true) {
			try {
				Thread.sleep(100*1000);
			} catch (InterruptedException e) {
				LOGGER.warn("Interrupted");
			}
		}
	}
}
