package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.ObjectIdentifier;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.e_vitalityPolicy;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.config.PolicyTypeDocument.PolicyType;
import com.sap.iotservices.xsd.config.WsnLifecycleDocument.WsnLifecycle;
import com.sap.iotservices.xsd.config.WsnLifecycleDocument.WsnLifecycle.Policy;
import com.sap.iotservices.xsd.config.WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VitalityPolicyMap {

	private static Object synchSingleton = new Object();

	private static VitalityPolicyMap policyMap;

	private HashMap<String, ACSIVitalityPolicy> deviceAddressPolicies = new HashMap<String, ACSIVitalityPolicy>();

	private HashMap<String, ACSIVitalityPolicy> protocolAddressPolicies = new HashMap<String, ACSIVitalityPolicy>();

	private static final Logger LOGGER = LoggerFactory.getLogger(VitalityPolicyMap.class);

	private ACSIVitalityPolicy defaultRFDPolicy;
	private ACSIVitalityPolicy defaultFFDPolicy;

	private static int DEFAULT_MISSING_AFTER_MISS = 5;
	private static float DEFAULT_FFD_TOLERANCE = 0.5f;
	private static float DEFAULT_RFD_TOLERANCE = 0.5f;
	private static int DEFAULT_BURST_DELTA = 2000;
	private static int DEFAULT_REPORTING_TIME = 5000;
	private static int DEFAULT_STROKING_TIME = 20000;

	/**
	 * Returns null only when no instance exists yet and the state manager reports an abort; once
	 * created, the instance is always returned.
	 */
	public static VitalityPolicyMap get() {
		if (policyMap == null && DoryStateManager.isDoryAborting())
			return null;
		// The null check is repeated under the lock so two threads racing past the first check
		// cannot both create an instance.
		synchronized (synchSingleton) {
			if (policyMap == null) {
				LOGGER.info("Creating Nodes Vitality Policy map...");
				policyMap = new VitalityPolicyMap();
			}
		}
		return policyMap;
	}

	private VitalityPolicyMap() {

	}

	/**
	 * Builds the two default policies first, then loads every configured policy into the lookup
	 * maps. It is also called again after a delete and on a lookup that finds the defaults still
	 * unset.
	 */
	public void initialize() {
		defaultRFDPolicy = buildDefaultRFDPolicy();
		defaultFFDPolicy = buildDefaultFFDPolicy();

		for (Policy p : AcsiServer.getGatewayLifecycleCfg().getPolicyArray()) {
			// This returns null for a nil or typeless config entry; setVitalityPolicy then logs it
			// as a wrong policy and skips it.
			ACSIVitalityPolicy acsiPolicy = getAcsiVitalityPolicy(p);
			// Passes false so policies read from the config are not written back to it as new
			// entries.
			setVitalityPolicy(acsiPolicy, false);
		}
	}

	private ACSIVitalityPolicy buildDefaultRFDPolicy() {
		WsnLifecycle lifeCycle = AcsiServer.getGatewayLifecycleCfg();
		// build from default policy
		ACSIVitalityPolicy acsiPolicy = buildDefaultPolicy();
		// override if necessary
		if (!lifeCycle.getRfdVitalityOn()
				|| (lifeCycle.getPolicyType() != null && lifeCycle.getPolicyType().toString()
						.equals(e_vitalityPolicy.OFF.name()))) {
			acsiPolicy.setPolicyType(e_vitalityPolicy.OFF);
		}
		// specific tolerance for RFD
		if (lifeCycle.getDefaultRfdTolerance() > 0) {
			acsiPolicy.setTolerance(lifeCycle.getDefaultRfdTolerance());
		} else {
			acsiPolicy.setTolerance(VitalityPolicyMap.DEFAULT_RFD_TOLERANCE);
			LOGGER.warn("No value for wsnLifeCycle/defaultRfdTolerance found in config file: "
					+ "setting the default ("
					+ VitalityPolicyMap.DEFAULT_RFD_TOLERANCE + ")");
		}
		return acsiPolicy;
	}

	private ACSIVitalityPolicy buildDefaultFFDPolicy() {
		WsnLifecycle lifeCycle = AcsiServer.getGatewayLifecycleCfg();
		// build from default policy
		ACSIVitalityPolicy acsiPolicy = buildDefaultPolicy();
		// override if necessary
		if (!lifeCycle.getFfdVitalityOn()
				|| (lifeCycle.getPolicyType() != null && lifeCycle.getPolicyType().toString()
						.equals(e_vitalityPolicy.OFF.name()))) {
			acsiPolicy.setPolicyType(e_vitalityPolicy.OFF);
		}
		// specific tolerance for FFD
		if (lifeCycle.getDefaultFfdTolerance() > 0) {
			acsiPolicy.setTolerance(lifeCycle.getDefaultFfdTolerance());
		} else {
			acsiPolicy.setTolerance(VitalityPolicyMap.DEFAULT_FFD_TOLERANCE);
			LOGGER.warn("No value for wsnLifeCycle/defaultFfdTolerance found in config file: "
					+ "setting the default ("
					+ VitalityPolicyMap.DEFAULT_FFD_TOLERANCE + ")");
		}
		return acsiPolicy;
	}

	private ACSIVitalityPolicy buildDefaultPolicy() {
		ACSIVitalityPolicy acsiPolicy = new ACSIVitalityPolicy();
		WsnLifecycle lifeCycle = AcsiServer.getGatewayLifecycleCfg();
		// assign default parameters if something missing in config file
		if (lifeCycle != null) {
			if (lifeCycle.getPolicyType() == null) {
				acsiPolicy
						.setPolicyType(e_vitalityPolicy.DATA_TRAINING);
				LOGGER.warn("No value for wsnLifeCycle/policyType found in config file: "
						+ "setting the default ("
						+ e_vitalityPolicy.DATA_TRAINING.name() + ")");
			} else {
				// The config value must match an e_vitalityPolicy constant name, otherwise valueOf
				// throws.
				acsiPolicy.setPolicyType(e_vitalityPolicy.valueOf(lifeCycle
						.getPolicyType().toString()));
			}
			acsiPolicy.setGeneratePingReq(lifeCycle.getGeneratePingReq());
			// Zero or negative config values count as missing. For example, a reportingTime of 0
			// becomes 5000 and a missingAfterMiss of 0 becomes 5.
			if (lifeCycle.getMissingAfterMiss() > 0) {
				acsiPolicy.setMissingAfterMiss(lifeCycle.getMissingAfterMiss());
			} else {
				acsiPolicy
						.setMissingAfterMiss(VitalityPolicyMap.DEFAULT_MISSING_AFTER_MISS);
				LOGGER.warn("No value for wsnLifeCycle/missingAfterMiss found in config file: "
						+ "setting the default ("
						+ VitalityPolicyMap.DEFAULT_MISSING_AFTER_MISS + ")");
			}
			if (lifeCycle.getReportingTime() > 0) {
				acsiPolicy.setReportingTime(lifeCycle.getReportingTime());
			} else {
				acsiPolicy
						.setReportingTime(VitalityPolicyMap.DEFAULT_REPORTING_TIME);
				LOGGER.warn("No value for wsnLifeCycle/reportingTime found in config file: "
						+ "setting the default ("
						+ VitalityPolicyMap.DEFAULT_REPORTING_TIME + ")");
			}
			if (lifeCycle.getBurstDelta() > 0) {
				acsiPolicy.setBurstDelta(lifeCycle.getBurstDelta());
			} else {
				acsiPolicy
						.setBurstDelta(VitalityPolicyMap.DEFAULT_BURST_DELTA);
				LOGGER.warn("No value for wsnLifeCycle/burstDelta found in config file: "
						+ "setting the default ("
						+ VitalityPolicyMap.DEFAULT_BURST_DELTA + ")");
			}
			if (lifeCycle.getStrokingTime() > 0) {
				acsiPolicy
						.setStrokingTime(lifeCycle.getStrokingTime());
			} else {
				acsiPolicy
						.setStrokingTime(VitalityPolicyMap.DEFAULT_STROKING_TIME);
				LOGGER.warn("No value for wsnLifeCycle/strokingTime found in config file: "
						+ "setting the default ("
						+ VitalityPolicyMap.DEFAULT_STROKING_TIME + ")");
			}
			acsiPolicy.setUseStdDeviation(lifeCycle.getUseRfdStdDeviation());
		}
		return acsiPolicy;
	}

	/**
	 * Builds a fresh list from the config on every call; a nil or typeless entry shows up in it as
	 * null.
	 */
	public synchronized List<ACSIVitalityPolicy> getVitalityPolicyList() {
		List<ACSIVitalityPolicy> policyList = new ArrayList<ACSIVitalityPolicy>();
		for (Policy p : AcsiServer.getGatewayLifecycleCfg().getPolicyArray()) {
			policyList.add(getAcsiVitalityPolicy(p));
		}
		return policyList;
	}

	/**
	 * Method for getting the policy assigned to the device with the given
	 * address
	 * 
	 * @param deviceAddress
	 *            The address of the device
	 * @return The policy, or null if the topology service is not available
	 */
	public ACSIVitalityPolicy getVitalityPolicy(String deviceAddress) {
		IGatewayTopologyInternal topology = DoryStateManager
				.getTopologyService();
		if (topology != null) {
			return getVitalityPolicy(topology.getDevice(deviceAddress));
		} else {
			return null;
		}
	}

	/**
	 * Method for getting the policy assigned to the given device
	 * 
	 * @param device
	 *            The device
	 * @return The policy
	 */
	public synchronized ACSIVitalityPolicy getVitalityPolicy(
			GatewayDevice device) {

		if (device == null) {
			LOGGER.error("Null device address specified in call to getVitalityPolicy");
			return null;
		}

		// A device-address match wins over a protocol-address match; the maps are only consulted
		// when at least one is non-empty.
		if (!deviceAddressPolicies.isEmpty()
				|| !protocolAddressPolicies.isEmpty()) {
			// Device policies are keyed by the device's alternate id and protocol policies by its
			// protocol address string, exactly as given, with no parsing or normalisation.
			if (deviceAddressPolicies.containsKey(device.getAlternateId())) {
				return deviceAddressPolicies.get(device.getAlternateId());
			} else if (protocolAddressPolicies.containsKey(device
					.getProtocolAddress())) {
				return protocolAddressPolicies.get(device.getProtocolAddress());
			}
		}

		// Builds the defaults on first use if initialize has not run yet.
		if (defaultFFDPolicy == null || defaultRFDPolicy == null) {
			initialize();
		}

		// return default ffd or rfd policy
		if (DeviceType.ROUTER.equals(device.getDeviceType()))
			return defaultFFDPolicy;
		else
			return defaultRFDPolicy;
	}

	/**
	 * Configures a policy for a device or protocol address and adds it to the
	 * configuration. Missing parameters are filled with the defaults.
	 * 
	 * @param acsiPolicy
	 *            the policy to set
	 * @return true if the policy was valid and has been set
	 */
	public boolean setVitalityPolicy(ACSIVitalityPolicy acsiPolicy) {
		return setVitalityPolicy(acsiPolicy, true);
	}

	/**
	 * Validates the policy, fills unset numeric fields with defaults, then stores it under its
	 * device address or its protocol address. Only when addToConfig is true is it also written to
	 * the config and saved.
	 */
	public synchronized boolean setVitalityPolicy(
			ACSIVitalityPolicy acsiPolicy, boolean addToConfig) {
		if (checkPolicy(acsiPolicy)) {
			fillWithDefault(acsiPolicy);
			if (acsiPolicy.getDeviceAddress() != null) {
				setDeviceAddressPolicy(acsiPolicy.getDeviceAddress(),
						acsiPolicy);
			} else if (acsiPolicy.getProtocolAddress() != null) {
				setProtocolAddressPolicy(acsiPolicy.getProtocolAddress(),
						acsiPolicy.getRange(), acsiPolicy);
			} else {
				return false; // Should never get here
			}
			if (addToConfig) {
				if (acsiPolicy.getDeviceAddress() != null)
					removePolicy(DoryStateManager.getFrameParser().getMac(acsiPolicy.getDeviceAddress(), ":"), 0);
				else
					removePolicy(DoryStateManager.getFrameParser().getNsap(acsiPolicy.getProtocolAddress(), ".", 10), acsiPolicy.getRange());
				addToConfig(acsiPolicy);
			}
			return true;
		} else {
			LOGGER.error("Wrong policy specified: "
					+ ((acsiPolicy == null) ? "<null>" : acsiPolicy.toString()));
			return false;
		}
	}

	private void setDeviceAddressPolicy(String deviceAddress,
			ACSIVitalityPolicy acsiPolicy) {
		// An earlier policy for the same address is first removed from the config, so replacing it
		// does not leave the old entry stored.
		ACSIVitalityPolicy existingPolicy = deviceAddressPolicies.get(deviceAddress);
		if(existingPolicy != null)
			removePolicy(existingPolicy, 0);
		deviceAddressPolicies.put(deviceAddress, acsiPolicy);
	}

	private void setProtocolAddressPolicy(String protocolAddress, int range,
			ACSIVitalityPolicy acsiPolicy) {
		ACSIVitalityPolicy existingPolicy = protocolAddressPolicies.get(protocolAddress);
		if(existingPolicy != null)
			removePolicy(existingPolicy, 0);

		protocolAddressPolicies.put(protocolAddress, acsiPolicy);
	}

	public synchronized void deleteVitalityPolicy(String deviceAddress) {
		// The policy is dropped from the map, then the defaults are rebuilt and every policy still
		// in the config is reloaded.
		deviceAddressPolicies.remove(deviceAddress);
		removePolicy(DoryStateManager.getFrameParser().getMac(deviceAddress, ":"), 0);
		initialize();
	}


	public synchronized void deleteVitalityPolicy(String protocolAddress, int range) {
		protocolAddressPolicies.remove(protocolAddress);
		removePolicy(DoryStateManager.getFrameParser().getNsap(protocolAddress, ".", 10), range);
		initialize();
	}

	/**
	 * 
	 * Method to get the policy from the XSD policy
	 * 
	 * @param p
	 *            The XSD configured policy
	 * @return The policy to apply to the node, or null if p holds no policy
	 */
	private ACSIVitalityPolicy getAcsiVitalityPolicy(
			com.sap.iotservices.xsd.config.WsnLifecycleDocument.WsnLifecycle.Policy p) {
		// Only entries with a policy type are converted. Params are copied as stored, so unset
		// values stay 0 until fillWithDefault runs.
		if (p != null && !p.isNil() && p.getPolicyType() != null) {
			DoryStateManager.getFrameParser();

			ACSIVitalityPolicy acsiP = new ACSIVitalityPolicy();
			acsiP.setPolicyType(e_vitalityPolicy.getVitalityPolicy(p
					.getPolicyType().toString()));
			if (p.getParams() != null && !p.getParams().isNil()) {
				acsiP.setReportingTime(p.getParams().getReportingTime());
				acsiP.setGeneratePingReq(p.getParams().getGeneratePingReq());
				acsiP.setTolerance(p.getParams().getTolerance());
				acsiP.setUseStdDeviation(p.getParams().getUseStdDeviation());
				acsiP.setStrokingTime(p.getParams().getStrokingTime());
				acsiP.setMissingAfterMiss(p.getParams().getMissingAfterMiss());
				acsiP.setBurstDelta(p.getParams().getBurstDelta());
			}

			if (p.getAlternateId() != null) {
				MacAddress mac = DoryStateManager.getFrameParser().getMac(p.getAlternateId());
				acsiP.setMac(mac);
			}
			// The range is taken only together with a start address.
			if (p.getProtocolAddress() != null && p.getProtocolAddress().getStartAddress()!= null) {
				NwkAddress nsap = DoryStateManager.getFrameParser().getNsap(p.getProtocolAddress().getStartAddress());
				acsiP.setNsap(nsap);
				acsiP.setRange(p.getProtocolAddress().getRange());
			}
			return acsiP;
		}
		return null;
	}

	private Policy addToConfig(ACSIVitalityPolicy p) {
		if (p == null)
			return null;
		Policy policy = AcsiServer.getGatewayLifecycleCfg().addNewPolicy();

		/*** PARAMETERS ***/
		com.sap.iotservices.xsd.config.WsnLifecycleDocument.WsnLifecycle.Policy.Params parameters = policy
				.addNewParams();
		// Any type other than the three listed, including OFF, is stored as OFF.
		switch (p.getPolicyType()) {
		case DATA_REP_TIME:
			policy.setPolicyType(PolicyType.DATA_REP_TIME);
			break;
		case DATA_TRAINING:
			policy.setPolicyType(PolicyType.DATA_TRAINING);
			break;
		case POLLING:
			policy.setPolicyType(PolicyType.POLLING);
			break;
		default:
			policy.setPolicyType(PolicyType.OFF);
			break;
		}

		parameters.setUseStdDeviation(p.isUseStdDeviation());
		// These values are narrowed to int for the config schema.
		parameters.setReportingTime((int) p.getReportingTime());
		parameters.setGeneratePingReq(p.isGeneratePingReq());
		parameters.setMissingAfterMiss(p.getMissingAfterMiss());
		parameters.setTolerance(p.getTolerance());
		parameters.setStrokingTime((int) p.getStrokingTime());
		parameters.setBurstDelta((int) p.getBurstDelta());

		if (p.getProtocolAddress() != null) {
			ProtocolAddress nsap = policy.addNewProtocolAddress();
			nsap.setStartAddress(p.getProtocolAddress());
			nsap.setRange(p.getRange());
		}

		if (p.getDeviceAddress() != null) {
			policy.setAlternateId(p.getDeviceAddress());
		}
		// Every add is saved to the config at once.
		saveConfig();
		return policy;
	}

	/**
	 * Fill the policy with the default configuration if the option has not been
	 * provided
	 * 
	 * @param acsiPolicy
	 *            the policy to be modified
	 */
	private void fillWithDefault(ACSIVitalityPolicy acsiPolicy) {
		// As in buildDefaultPolicy, zero or negative means unset. The RFD tolerance default is
		// used for every policy, whatever its device type.
		if (acsiPolicy.getReportingTime() <= 0)
			acsiPolicy.setReportingTime(DEFAULT_REPORTING_TIME);

		if (acsiPolicy.getTolerance() <= 0)
			acsiPolicy.setTolerance(DEFAULT_RFD_TOLERANCE);

		if (acsiPolicy.getStrokingTime() <= 0)
			acsiPolicy.setStrokingTime(DEFAULT_STROKING_TIME);

		if (acsiPolicy.getMissingAfterMiss() <= 0)
			acsiPolicy.setMissingAfterMiss(DEFAULT_MISSING_AFTER_MISS);

		if (acsiPolicy.getBurstDelta() <= 0)
			acsiPolicy.setBurstDelta(DEFAULT_BURST_DELTA);
	}

	/**
	 * Check if the policy structure is valid: it needs a policy type and
	 * exactly one of device address and protocol address
	 * 
	 * @param acsiPolicy
	 *            the policy to check
	 * @return true if the policy is valid
	 */
	private boolean checkPolicy(ACSIVitalityPolicy acsiPolicy) {
		// check policy type
		if (acsiPolicy == null)
			return false;
		else if (acsiPolicy.getPolicyType() == null)
			return false;
		// check device id
		else if (acsiPolicy.getDeviceAddress() == null) 
			return acsiPolicy.getProtocolAddress() != null;
		else if (acsiPolicy.getProtocolAddress() == null) 
			return acsiPolicy.getDeviceAddress() != null;
		else
			return false;
	}

	/**
	 * Scans the config policies for entries matching index and range, then saves the config once
	 * after the scan.
	 */
	private void removePolicy(Object index, int range) {
		int i = 0;
		for (Policy p : AcsiServer.getGatewayLifecycleCfg().getPolicyArray()) {
			if (checkIndexEquality(index, p, range))
				AcsiServer.getGatewayLifecycleCfg().removePolicy(i);
			else
				i++;
		}
		saveConfig();
	}

	private boolean checkIndexEquality(Object index, Policy p, int range) {
		IJMSFrameParser frameFactory = DoryStateManager.getFrameParser();
		// A MAC is matched against the alternate id after parsing it with ':' as the separator.
		if (index instanceof MacAddress) {
			if (p.getAlternateId() != null && !p.getAlternateId().isEmpty()) {
				MacAddress address = (MacAddress) index;
				return address.equals(frameFactory.getMac(
						p.getAlternateId(), ":"));
			}
		} else if (index instanceof NwkAddress) {
			if (p.getProtocolAddress() != null
					&& p.getProtocolAddress().getStartAddress() != null) {
				if(! p.getProtocolAddress().getStartAddress().isEmpty()){
					NwkAddress address = (NwkAddress) index;
					// A network address matches only if the start address parses to the same
					// value, using '.' as the separator and 10 as the last argument, and the
					// ranges are equal.
					return address.equals(frameFactory.getNsap(p
							.getProtocolAddress().getStartAddress(), ".", 10))
							&& range == p.getProtocolAddress().getRange();
				}
			}
		} else if (index instanceof ObjectIdentifier) {
			if (p.getConfig() != null) {
				ObjectIdentifier obj = (ObjectIdentifier) index;
				// Configured identifiers match on their address, ignoring case, and on their
				// profile number.
				return obj.getConfigAddr().equalsIgnoreCase(
						p.getConfig().getDeviceAlternateId())
						&& obj.getProfile().intValue() == p.getConfig()
								.getSensorTypeAlternateId();
			}
		}
		return false;
	}

	public ACSIVitalityPolicy getDefaultRFDPolicy() {
		return defaultRFDPolicy;
	}

	public ACSIVitalityPolicy getDefaultFFDPolicy() {
		return defaultFFDPolicy;
	}

	private void saveConfig() {
		IConfigReader cfgr = DoryStateManager.getConfig();
		cfgr.save();
	}

}
