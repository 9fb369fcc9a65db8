package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerAsyncInternal;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayLink;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceCreator {
	
	/** Bean representing the physical device the gateway has to create */
	private Device device;
	
	/** List of sensors the gateway has to create for a specific device */
	private List<Sensor> sensors;
	
	/** Alternate id of parent; if null, the coordinator is used */
	private String parentAddress = null;
	
	/** Flags indicating what the creator has to create, i.e. if only sensors need to be created */
	private boolean createDevice = true;
	private boolean createSensors = true;
	private boolean createLink = false;
	
	/** Flag indicating if creation is supposed to take place asynchronously */ 
	private boolean createAsync = true;
	
	/** Synchronous device manager */
	private IDeviceManagerInternal syncDeviceManager;
	
	/** Asynchronous device manager */
	private IDeviceManagerAsyncInternal asyncDeviceManager;
	
	
	/** Logger instance */
	private final static Logger LOGGER = LoggerFactory.getLogger(DeviceCreator.class);
	
	/** Diagnostic strings for devices, sensors, link creation */
	private static String[] diagTypes = {"DeviceCreation", "SensorCreation", "LinkCreation",};
	
	/** Track times for device, sensors, link creation */
	private static long[][] diagnostics = new long[diagTypes.length][5];
	
	/** Remember current position on 5-cell buffer to track info for diagnostic purposes */
	private static AtomicInteger logCurrent = new AtomicInteger(0);
	
	/** Name of file where diagnostic info for device and sensor creation is to be logged */
	private static final String DIAG_FILE_NAME = "log" + File.separator + "diagnostics" + DeviceCreator.class.getSimpleName() + ".txt";
	
	/**
	 * Constructor.
	 * @param device Device to be created
	 * @param sensors Sensors to be created for the device
	 * @param parentAddress Alternate id of the parent device
	 */
	public DeviceCreator(Device device, List<Sensor> sensors, String parentAddress) {
		this.device = device;
		this.sensors = sensors;
		this.parentAddress = parentAddress;
	}
	
	/** Return instance variable for parent alternate id
	 * @return Parent alternate id (as String)
	 */
	public String getParentAddress() {
		return parentAddress;
	}
	
	/** Set new parent alternate id
	 * @param parentAddress String to be used as parent alternate id
	 */
	public void setParentAddress(String parentAddress) {
		this.parentAddress = parentAddress;
	}
	
	/** Getter for instance variable 'device'
	 * @return Return instance variable representing device to be created
	 */
	public Device getDevice() {
		return device;
	}
	
	/** Setter for instance variable 'device'
	 * @param device Device to be created
	 */
	public void setDevice(Device device) {
		this.device = device;
	}

	/** List of sensors to be created for device 'device'
	 * @return List of sensors to be created for device 'device'
	 */
	public List<Sensor> getSensors() {
		return sensors;
	}

	/** Set new list of Sensor objects to be created for device 'device'
	 * @param sensors New list of sensors for device
	 */
	public void setSensors(List<Sensor> sensors) {
		this.sensors = sensors;
	}

	/** Getter for instance variable 'createDevice'
	 * @return True if device is supposed to be created, false otherwise
	 */
	public boolean isCreateDevice() {
		return createDevice;
	}

	/** Setter for instance variable 'createDevice'
	 * @param createDevice New value for 'createDevice' instance variable
	 */
	public void setCreateDevice(boolean createDevice) {
		this.createDevice = createDevice;
	}

	/** Getter for instance variable 'createSensors'
	 * @return True if sensors are supposed to be created, false otherwise
	 */
	public boolean isCreateSensors() {
		return createSensors;
	}

	/** Setter for instance variable 'createSensors'
	 * @param createSensors New value for 'createSensors' instance variable
	 */
	public void setCreateSensors(boolean createSensors) {
		this.createSensors = createSensors;
	}

	/** Getter for instance variable 'createLink'
	 * @return True if link is supposed to be created between device and its parent, false otherwise
	 */
	public boolean isCreateLink() {
		return createLink;
	}

	/** Setter for instance variable 'createLink'
	 * @param createLink New value for 'createLink' instance variable
	 */
	public void setCreateLink(boolean createLink) {
		this.createLink = createLink;
	}

	/** Getter for instance variable 'createAsync'
	 * @return True if creation should be asynchronous, false otherwise
	 */
	public boolean isCreateAsync() {
		return createAsync;
	}

	/** Setter for instance variable 'createAsync'
	 * @param createAsync New value for 'createAsync' instance variable
	 */
	public void setCreateAsync(boolean createAsync) {
		this.createAsync = createAsync;
	}

	/**
	 * Create device, its sensors and link to parent, as configured by the flags.
	 * @return if input device was correctly created
	 */
	public final boolean createNode() {
		if (this.device == null) {
			LOGGER.error("Cannot start creation of a null device");
			return false;
		}
		// This throws IllegalStateException if the chosen service is missing, before any timing or
		// creation starts.
		this.getDeviceManagerService();
		// Time each creation phase for diagnostics
		long startTime = System.nanoTime();
		// When a phase is turned off, its measured time is close to zero and still goes into the
		// statistics.
		if (createDevice)
			try {
				if (this.createAsync) {
					// The second argument is false for both devices and sensors, in either mode.
					this.asyncDeviceManager.addDeviceAsync(this.device, false);
				}
				else {
					this.syncDeviceManager.addDevice(this.device, false);
				}
			} catch (Exception e) {
				LOGGER.warn("Exception raised during creation of device " + this.device.getAlternateId() + ": " + e.getMessage(), e);
				return false;
			}
		long afterDevice = System.nanoTime();
		if (createSensors)
			if (this.sensors != null) {
				for (Sensor sensor : sensors) {
					try {
						if (this.createAsync) {
							this.asyncDeviceManager.addSensorAsync(sensor, false);
						}
						else {
							this.syncDeviceManager.addSensor(sensor, false);
						}
					} catch (Exception e) {
						LOGGER.warn("Exception raised during creation of sensors for device " + this.device.getAlternateId() + ": " + e.getMessage(), e);
						// The first failing sensor stops the whole run, so later sensors and the
						// link are not created and the stats are not recorded.
						return false;
					}
				}
			}
		long afterSensors = System.nanoTime();
		if (createLink) {
			// A missing parent is resolved to the coordinator and stored back in the field, so
			// later calls reuse it.
			if (this.parentAddress == null)
				this.parentAddress = DoryStateManager.getTopologyService().getCoordinator().getAlternateId();
			Link link = new GatewayLink();
			link.setParentDeviceAlternateId(this.parentAddress);
			link.setChildDeviceAlternateId(this.device.getAlternateId());
			try {
				if (this.createAsync) {
					this.asyncDeviceManager.addLinkAsync(link);
				}
				else {
					this.syncDeviceManager.addLink(link);
				}
			} catch (Exception e) {
				LOGGER.warn("Exception raised during creation of link to parent for device " + this.device.getAlternateId() + ": " + e.getMessage(), e);
				return false;
			}
		}
		long afterLink = System.nanoTime();
		// Index 0 is the device phase, 1 the sensors and 2 the link, matching diagTypes; for
		// example 3 ms, 5 ms and 1 ms spans.
		long[] partialTimes = new long[diagTypes.length];
		partialTimes[0] = afterDevice - startTime;
		partialTimes[1] = afterSensors - afterDevice;
		partialTimes[2] = afterLink - afterSensors;
		Plat1CommonUtils.computeStats(diagnostics, partialTimes, diagTypes, DIAG_FILE_NAME, 0, 2, logCurrent);
		LOGGER.info("End of creation process for node " + this.device.getAlternateId());
		return true;
	}
	
	/** Invoke proper getter for synchronous/asynchronous device manager
	 */
	private void getDeviceManagerService() {
		if (createAsync) {
			this.asyncDeviceManager = DoryStateManager.getDeviceManagerAsyncService();
			if (asyncDeviceManager == null) {
				throw new IllegalStateException("Cannot create device: service for asynchronous device creation is not available");
			}
		}
		else {
			this.syncDeviceManager = DoryStateManager.getDeviceManagerService();
			if (syncDeviceManager == null) {
				throw new IllegalStateException("Cannot create device: service for synchronous device creation is not available");
			}
		}
	}
}
