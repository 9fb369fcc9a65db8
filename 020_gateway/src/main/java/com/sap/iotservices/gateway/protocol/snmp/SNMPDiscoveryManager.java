package com.sap.iotservices.gateway.protocol.snmp;

import com.sap.iotservices.api.models.TransactionPolicy;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.exceptions.REConfigurationException;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.protocol.snmp.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.vendor.hal.sap.ConfigReader;
import com.sap.iotservices.gateway.vendor.hal.sap.GatewayComm;
import com.sap.iotservices.gateway.vendor.hal.sap.SnmpUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument;

import java.io.File;
import java.util.HashMap;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SNMPDiscoveryManager extends DefaultDiscoveryManager {
	/**
	 * Passed to createAndManageBootup to simulate a bootup response from the WSN.
	 */
	private boolean fakeWSNBootupResp = true;
	/**
	 * Singleton constructor.
	 */
	private SNMPDiscoveryManager() {
    }

	/**
	 * get instance of protocol discovery manager.
	 * 
	 * @return the protocol instance of discovery manager
	 */
	public static final DiscoveryManager get() {
		// If already halted
		if ((discManager == null) && DoryStateManager.isDoryAborting())
			return null;

		// The null check above runs without the lock, so it is repeated inside to create only one
		// instance when callers race.
		synchronized (synchSingleton) {
			if (discManager == null) {
				discManager = new SNMPDiscoveryManager();
			}
		}
		return discManager;
	}

	/**
	 * This protocol cannot have bootup device because devices are defined by configuration
	 */
	@Override
	protected void initializeDiscoveryManager() {
		// this protocol cannot have bootup devices
		// however for test purpose, discomman provides this possibility.
		createAndManageBootup(fakeWSNBootupResp);
		
		// The coordinator sensor and the ready flag are set before configurations load, so devices
		// read from files find a ready coordinator.
		addCoordinatorSensor();
		
		coordReady.set(true);
		
		LOGGER.info("Initialization successfully finished, loading configurations...");
		
		// Runs last, after initialization is logged, so a failure in a config file does not undo
		// the coordinator setup.
		loadConfigurations();
	}
	
	public void loadConfigurations() {
		// find all files from config dir
		String configPath = DoryStateManager.getUtils().pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH,
				"snmpDevices");
		File configDir = new File(configPath);
		if (!configDir.exists()) {
			// expected folder does not exist, create
			if (!configDir.mkdirs()) {
				throw new REConfigurationException("Cannot create configuration directory");
			} else {
				// nothing to do, folder is just created
				return;
			}
		}
		
		// Only .xml files in the directory are read; a failure in one file is logged and the
		// remaining files are still processed.
		File[] configs = configDir.listFiles();
		for (File configFile : configs) {
			if (configFile.isFile() && configFile.getName().endsWith(".xml")) {
				// only xml files should be used as SNMP config files
				try {
					createNode(configFile.getAbsolutePath());
				} catch (Exception e) {
					LOGGER.error("Cannot create node from file {}: {}", configFile.getName(), e.getMessage(), e);
				}
			}
		}
		
	}

	/**
	 * Returns false only when no alternate id is found or the manager fails to start; a null
	 * device still returns true.
	 */
	public static boolean createNode(String configFileName) {
		LOGGER.info("parsing " + configFileName);
		// Without an alternate id the device cannot be looked up or registered, so the file is
		// skipped.
		String deviceAlternateId = getAlternateIdFromFile(configFileName);
		if(deviceAlternateId == null) {
		    LOGGER.error("Cannot retrieve protocolAddress from file name " + configFileName);
		    return false;
		}

		Device device = createDevice(deviceAlternateId);
		if(device != null) {
			try {
				GatewayComm.startManager(device, configFileName);
			} catch (Exception e) {
				LOGGER.error("Cannot start SNMP manager for node " + device.getAlternateId() + ": " + e.getMessage(), e);
				return false;
			}
		}
		
		return true;
	}


	/**
	 * retrieve the alternate id from the 'alternateId' node of the configuration xml file,
	 * either as a defined value or through an SNMP GET of the specified oid
	 * @param configFileName
	 * @return the alternate id, or null if it cannot be retrieved
	 */
	public static String getAlternateIdFromFile(String configFileName) {
		ConfigReader reader = ConfigReader.refresh(configFileName);
		ConfigurationDocument.Configuration cfg = reader.getSNMPConfig();
		if(cfg.getAlternateId()!=null) {
			String deviceAddressOid = cfg.getAlternateId().getOid(); 
			// A non-empty OID takes precedence; the defined value is used only when no OID is
			// given, and it is returned even if empty.
			if (Plat1CommonUtils.isNullOrEmpty(deviceAddressOid)){
				// deviceAddress OID is not defined, use the defined value
				String deviceAddress = cfg.getAlternateId().getDefined();
				if (Plat1CommonUtils.isNullOrEmpty(deviceAddress)){
					LOGGER.warn("deviceAddress not specified. ");
				}
				return deviceAddress; 
				
			} else {
				OID oid = new OID(deviceAddressOid);
				// Reads the alternate id live from the device through an SNMP GET, using the
				// connection settings from the same file.
				SnmpUtils utils = new SnmpUtils(null, configFileName);
				VariableBinding binding = utils.get(oid);
				if (binding != null) {
					Variable var = binding.getVariable();
					if (var != null) {
						MIBDataTypes syntax = MIBDataTypes.convert(var.getSyntaxString());
						// A value of unrecognized syntax is refused, so no node is created for it.
						if(syntax.equals(MIBDataTypes.UNKNOWN)){
							LOGGER.warn("Cannot create node for oid " + oid+ ": unknown data type");
							return null;
						}
						
						// Separators are stripped so that different spellings of one address give
						// the same id, e.g. "00:1A-2B" becomes "001A2B".
						String macString = new String(SnmpUtils.parseSNMPVariable(var));
						macString = macString.replaceAll("-", "");
						macString = macString.replaceAll(":", "");
						macString = macString.replaceAll("@", "");
						macString = macString.replaceAll("<", "");
						macString = macString.replaceAll(">", "");
						macString = macString.replaceAll(" ", "");
						// The dot is escaped because replaceAll takes a regular expression.
						macString = macString.replaceAll("\\.", "");
						return macString;
					}
				}
				
				LOGGER.warn("Cannot get deviceAddress from MIB. ");
			}
			
		}
					
		LOGGER.error("deviceAddress is mandatory!");
		return null;	
	}
	
	/**
	 * Synchronized so that two config files with the same id cannot both pass the lookup and
	 * register the device twice.
	 */
	public static synchronized Device createDevice(String deviceAlternateId) {
		//check if already exist in topo
		GatewayDevice deviceFromTopo = WSNVendorFactory.getTopologyService().getDevice(deviceAlternateId);
		if(deviceFromTopo!=null){
			// An existing device is reused and its stored settings are not overwritten.
			return deviceFromTopo;
		}
		
		GatewayDevice device = new GatewayDevice();
		device.setAlternateId(deviceAlternateId);
		device.setStatus(OperationStatus.fullyFunctional);
		device.setDeviceType(DeviceType.ENDPOINT);
		device.setOnline(true);
		device.setPolicy(TransactionPolicy.getDefault());
		device.setPriority(priorityCode.ipcMsgPrio_Normal);
		// set protocol address from topo service
		device.setProtocolAddress(WSNVendorFactory.getTopologyService().buildProtocolAddress());
		device.setSensors(new HashMap<>());

		IDeviceManager deviceManager = WSNVendorFactory.getDeviceManagerService();
		try {
			deviceManager.addDevice(device);
			return device;
		} catch (Exception e) {
			LOGGER.error("Exception raised while creating device: " + e.getMessage(), e);
		}
		// Null means the device manager refused the device; createNode then skips starting the
		// manager.
		return null;
	}
}
