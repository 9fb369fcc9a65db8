package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.network.addressing.MacAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NodeCreatorThread handles the node creation in the IoT Gateway
 */
public class NodeCreatorThread extends Thread {

	protected static final Logger LOGGER = LoggerFactory.getLogger(NodeCreatorThread.class);

	/**
	 * Resolved once when the class is loaded and shared by every creator thread.
	 */
	protected static WSNAspects wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();

	protected Device device;

	private boolean stop = false;

	private LinkedBlockingQueue<List<Sensor>> logNodeConfigQueue;

	private LinkedBlockingQueue<MacAddress> parentAddrQueue;

	/**
	 * Constructor
	 * 
	 * @param device
	 *            The device to be created
	 */
	public NodeCreatorThread(Device device) {
		this.device = device;
		parentAddrQueue = new LinkedBlockingQueue<MacAddress>();
		logNodeConfigQueue = new LinkedBlockingQueue<List<Sensor>>();
	}

	/**
	 * Returns whether a logical sensor node is required for the protocol
	 * features. By default, returns false but overridden derivatives.
	 * 
	 * @return Whether a logical sensor node info is required as input
	 */
	protected boolean needsLogNodeResp() {
		// Subclasses return true to make run wait for staged sensor configurations.
		return false;
	}

	/**
	 * Adds a response related to the staging data of a device
	 * 
	 * @param resp
	 *            The response with the staging data gathered form the device
	 * @return Whether the response has been added
	 */
	public boolean addLogNodeResp(AcsiLogNodeRsp resp) {
		if (resp == null)
			return false;

		// a matching response is currently not queued
		if (this.device.getAlternateId().equals(resp.getDevice().getAlternateId())) {
		}

		return false;
	}

	/**
	 * Returns whether it needs the parent node info. By default, returns false
	 * but it is overridden derivatives.
	 * 
	 * @return Whether a parent node info is required as input
	 */
	protected boolean needsTopologyResp() {
		// Subclasses return true to make run wait up to 10 seconds for a parent address.
		return false;
	}

	/**
	 * Whether a response with the device topology is valid and is added for the
	 * gateway node
	 * 
	 * @param resp
	 *            the response with the topology gathered from a device
	 * @return Whether the response is added or not
	 */
	public boolean addTopoResp(AcsiTopologyInfoRsp resp) {
		if (resp == null)
			return false;

		if (this.device.getAlternateId().equals(resp.getDevice().getAlternateId()))
			return addToParentQueue(wsnAsp.getCoordNodeId().getMACaddress());

		return false;
	}

	/**
	 * Whether the creation of the node has finished
	 * 
	 * @return whether it was finished or not
	 */
	public boolean isFinished() {
		return this.stop;
	}

	/**
	 * Thread run where gather all responses and creates a device in the IoT GW
	 */
	@Override
	public void run() {

		if (this.device == null) {
			LOGGER.error("PHYSNODE_CONFIG response returned a null node");
			// Marks the thread finished so callers polling isFinished do not wait on a node that
			// will never be created.
			stop = true;
			return;
		}

		LOGGER.info("--- device announce received ---");
		LOGGER.info("new device address: " + this.device.getAlternateId());
		LOGGER.info("new device protocol address.: " + this.device.getProtocolAddress());
		LOGGER.info("It's a " + this.device.getDeviceType());

		// Default when no staging data is expected; replaced by the queued list when it is.
		List<Sensor> logNodeCfgs = new ArrayList<Sensor>();

		// By default, if no staging info is expected, a default data node of
		// a default sensor type with a default capability is created.
		if (this.needsLogNodeResp()) {
			try {
				// Blocks until addToLogNodeQueue supplies a list. If interrupted, the empty list
				// is kept and creation goes on without staged sensors.
				logNodeCfgs = this.logNodeConfigQueue.take();
			} catch (InterruptedException e) {
				LOGGER.error(e.getMessage(), e);
			}
		} else {

			// With no default sensor address, no default sensor is created. The list stays empty
			// unless a positioning sensor is configured.
			String defaultSensorAddress = wsnAsp.getDefaultDataSensorAddress();
			Sensor defaultSensor = null;
			if (defaultSensorAddress != null) {
				defaultSensor = new Sensor();
				defaultSensor.setAlternateId(defaultSensorAddress);
				defaultSensor.setDeviceAlternateId(device.getAlternateId());
				defaultSensor.setSensorTypeAlternateId(wsnAsp.getDefaultSensorTypeId());
				Map<String, Configuration> configs = new HashMap<>();
				defaultSensor.setConfigurations(configs);

				// The capability id is both the configuration's alternate id and its key in the
				// sensor's configuration map.
				if (wsnAsp.getDefaultCapabilityId() != null) {
					Configuration cfg = new Configuration();
					cfg.setAlternateId(wsnAsp.getDefaultCapabilityId());
					cfg.setSensorAlternateId(defaultSensorAddress);
					cfg.setConfigStatus(ConfigStatus.ENABLED);
					configs.put(cfg.getAlternateId(), cfg);
				}
				logNodeCfgs.add(defaultSensor);
			}
			// A positioning sensor is only configured when both its capability id and its sensor
			// address are set.
			if (wsnAsp.getPositioningCapabilityId() != null && wsnAsp.getPositioningSensorAddress() != null) {

				Sensor positioningSensor;
				// When both addresses match, the positioning capability is added to the default
				// sensor's configuration map instead of creating a second sensor. That sensor is
				// already in the list, so it is not added again.
				if (wsnAsp.getPositioningSensorAddress().equals(defaultSensorAddress)) {
					positioningSensor = defaultSensor;
				} else {
					positioningSensor = new Sensor();
					positioningSensor.setAlternateId(wsnAsp.getPositioningSensorAddress());
					positioningSensor.setDeviceAlternateId(device.getAlternateId());
					positioningSensor.setSensorTypeAlternateId(wsnAsp.getDefaultSensorTypeId());
					Map<String, Configuration> configs = new HashMap<>();
					positioningSensor.setConfigurations(configs);
				}
				if (positioningSensor != null) {
					Configuration cfg = new Configuration();
					cfg.setAlternateId(wsnAsp.getPositioningCapabilityId());
					cfg.setSensorAlternateId(wsnAsp.getPositioningSensorAddress());
					cfg.setConfigStatus(ConfigStatus.ENABLED);
					positioningSensor.getConfigurations().put(cfg.getAlternateId(), cfg);
					if (!wsnAsp.getPositioningSensorAddress().equals(defaultSensorAddress))
						logNodeCfgs.add(positioningSensor);
				}
			}

		}

		if (logNodeCfgs != null)
			LOGGER.info("Log Node Configs to be added:" + logNodeCfgs.size());

		// Creation of the device
		DeviceCreator creator = new DeviceCreator(this.device, logNodeCfgs, null);

		if (this.needsTopologyResp()) {
			MacAddress parentMac = null;
			try {
				// Waits at most 10 seconds for a parent address; on timeout or interruption the
				// node is created without a parent.
				parentMac = this.parentAddrQueue.poll(10000, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				LOGGER.error(e.getMessage(), e);
			}
			if (parentMac != null) {
				// This local shadows the device field. The parent is looked up in the topology by
				// its MAC string, and its alternate id becomes the parent address.
				GatewayDevice device = DoryStateManager.getTopologyService().getDevice(parentMac.toString());
				if (device != null) {
					creator.setParentAddress(device.getAlternateId());
				}
			}
		}

		creator.setCreateDevice(false);

		if (!creator.createNode())
			LOGGER.error("Failed in the creation of node " + this.device.getAlternateId());

		// Set whether or not createNode succeeded, so isFinished reports completion, not success.
		stop = true;
	}

	/**
	 * Adds the parent MAC address into the queue of parent addresses
	 * 
	 * @param mac
	 *            The parent MAC Address
	 * @return if it has been added
	 */
	protected boolean addToParentQueue(MacAddress mac) {
		if (mac == null)
			return false;

		try {
			this.parentAddrQueue.add(mac);
		} catch (IllegalStateException ex) {
			LOGGER.error(ex.getMessage(), ex);
			// try to clean 10 times
			for (int i = 0; i < 10; i++) {
				if (this.parentAddrQueue.poll() == null)
					break;
			}
			this.parentAddrQueue.add(mac);
		}
		return true;
	}

	/**
	 * Add the sensor configurations discovered by the device and received from
	 * the staging data.
	 * 
	 * @param logNodeCfg
	 *            The configurations in a list of Sensor nodes
	 * @return The configurations has been added.
	 */
	protected boolean addToLogNodeQueue(List<Sensor> logNodeCfg) {
		if (logNodeCfg == null)
			return false;

		try {
			this.logNodeConfigQueue.add(logNodeCfg);
		} catch (IllegalStateException ex) {
			LOGGER.error(ex.getMessage(), ex);
			// try to clean 10 times
			for (int i = 0; i < 10; i++) {
				// Same drain-then-retry rule as for the parent queue: up to 10 entries are dropped
				// before the single retry.
				if (this.logNodeConfigQueue.poll() == null)
					break;
			}
			this.logNodeConfigQueue.add(logNodeCfg);
		}
		return true;
	}
}
