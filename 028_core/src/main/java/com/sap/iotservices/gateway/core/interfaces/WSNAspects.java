/*
 * Supplies vendor-specific network defaults for the gateway: sensor addresses, the sensor type id,
 * the coordinator node id, radio channel and frequency values, and link expiry. All state is
 * static, so every instance and subclass reads and writes the same values, and the configured
 * defaults are read once when the class loads. Getters fall back to built-in addresses when the
 * configuration omits a value, and subclasses override the methods that return null or empty
 * results here.
 */
package com.sap.iotservices.gateway.core.interfaces;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.config.GatewayDocument;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interface for supported vendor specific (networking,platform,programming API)
 * aspects
 * 
 */
public abstract class WSNAspects {

	protected static final Logger LOGGER = LoggerFactory.getLogger(WSNAspects.class);

	private static final String DEFAULT_COORDINATOR_PROTOCOL_ADDRESS = "0.0.0.0";
	private static final String DEFAULT_COMMAND_SENSOR_ADDRESS = "0.0.0.0";
	private static final String DEFAULT_DATA_SENSOR_ADDRESS = "0.0.0.1";
	private static final String DEFAULT_PROFILE_ID = "0";
	private static final String DEFAULT_COORDINATOR_SENSOR_ADDRESS = "0.0.0.0";
	
	protected static String gatewayAddress = null;
	protected static int channelMask = 0, lowFrequency = 0, highFrequency = 0;
	protected static NodeIdentifier coordId;
	/**
	 * Read during class initialization, so the gateway configuration must be available before this
	 * class is first used; a null value selects the built-in constants for every default below.
	 */
	private static GatewayDocument.Gateway.DefaultValues defVal = Services.getGatewayConfig().getDefaultValues();

	protected static String defProfileID = defVal == null ? DEFAULT_PROFILE_ID : defVal
			.getDefaultSensorTypeAlternateId();
	protected static String defDataSensorAddress = defVal == null ? DEFAULT_DATA_SENSOR_ADDRESS : defVal
			.getDefaultDataSensorAlternateId();
	protected static String defCommandSensorAddress = defVal == null ? DEFAULT_COMMAND_SENSOR_ADDRESS : defVal
			.getDefaultCommandSensorAlternateId();
	protected static String defCoordinatorSensorAddress = defVal == null ? DEFAULT_COORDINATOR_SENSOR_ADDRESS : defVal
			.getDefaultCoordinatorSensorAlternateId();
	//optional
	protected static String defPositioningAddress = defVal == null? null : defVal.getPositioningSensorAlternateId();
	/**
	 * The positioning values have no built-in fallback and stay null when they are not configured.
	 */
	protected static String defPositioningCapabilityId = defVal == null? null : defVal.getPositioningCapabilityAlternateId();
	/**
	 * Starts at Long.MIN_VALUE so that getLinksExpirationTimeout returns the configured wait
	 * unless a subclass raises this value.
	 */
	protected static long linkExpirationTimeout = Long.MIN_VALUE;

	/**
	 * Derives the coordinator node id from the topology gateway id parsed as an int, where a null
	 * or empty id gives 0 and a non-numeric one throws NumberFormatException. The id is first
	 * built with a null MAC and NSAP 0, then rebuilt with its MAC and the given network address
	 * when that address differs.
	 */
	protected WSNAspects(NwkAddress coordNwkAddr) {
		this();
		int id = 0;
		final String gatewayId = Services.getTopologyService().getGatewayId();
		if(!Plat1CommonUtils.isNullOrEmpty(gatewayId)){
			id = Integer.parseInt(gatewayId);
		}
		coordId = Services
				.getFrameParser()
				.getNodeID(
						null,
						Services.getFrameParser().getNsap(
								0),
								id);
		if (!coordNwkAddr.equals(coordId.getNWKaddress())) {
			// rebuild the coordinator id with the given network address
			coordId = Services
					.getFrameParser()
					.getNodeID(
							coordId.getMACaddress(),
							coordNwkAddr,
							id);
		}
	}

	/**
	 * Overwrites the shared gatewayAddress with the alternate id from the configuration bundle for
	 * the lowercased version name, so each new instance resets it.
	 */
	protected WSNAspects() {
		final String doryv = FilePathUtils.DORY_VER.toLowerCase();
		gatewayAddress = Services.getConfig().getGatewayBundle(doryv).getGateway().getGatewayAlternateId();
	}

	public String getDefaultDataSensorAddress() {
		// A configured default that returns null still falls back to the constant.
		return defDataSensorAddress != null ? defDataSensorAddress : DEFAULT_DATA_SENSOR_ADDRESS;
	}

	public String getDefaultCommandSensorAddress() {
		return defCommandSensorAddress != null ? defCommandSensorAddress :
			DEFAULT_COMMAND_SENSOR_ADDRESS;
	}
	
	public String getPositioningSensorAddress() {
		return defPositioningAddress;
	}
	
	public String getPositioningCapabilityId() {
		return defPositioningCapabilityId;
	}
	
	public String getDefaultCapabilityId() {
		return null;
	}

	public String getDefaultCoordinatorSensorAddress() {
		return defCoordinatorSensorAddress != null ? defCoordinatorSensorAddress : DEFAULT_COORDINATOR_SENSOR_ADDRESS;
	}

	/**
	 * Returns a new empty list on each call, so a caller may modify it without affecting other
	 * callers.
	 */
	public List<String> getCoordinatorCapabilities() { //optional
		return new ArrayList<String>();
	}
	public String getDefaultSensorTypeId() {
		return defProfileID;
	}
	
	public void setDefaultSensorTypeId(final String profID){
		defProfileID = profID;
	}
	
	public NwkAddress getBroadcastAddr(){
		return null;
	}
	
	public NwkAddress getFFDbroadcastAddr(){
		return null;
	}
	
	public NodeIdentifier getCoordNodeId(){
		return coordId;
	}

	public String getDefaultCoordinatorProtocolAddress(){
		return DEFAULT_COORDINATOR_PROTOCOL_ADDRESS;
	}

	public String getGatewayAddress() {
		return gatewayAddress;
	}

	/**
	 * Writes the static field despite the this qualifier, so every instance sees the change; the
	 * channel mask setter behaves the same way.
	 */
	public void setGatewayAddress(String gatewayAddress) {
		this.gatewayAddress = gatewayAddress;
	}

	public int getChannelMask() {
		return channelMask;
	}

	public void setChannelMask(int channelMask) {
		this.channelMask = channelMask;
	}

	public int getHighFrequency() {
		return highFrequency;
	}

	public void setHighFrequency(int highFrequency) {
		WSNAspects.highFrequency = highFrequency;
	}

	public int getLowFrequency() {
		return lowFrequency;
	}

	public void setLowFrequency(int lowFrequency) {
		WSNAspects.lowFrequency = lowFrequency;
	}

	public long getLinksExpirationTimeout() {
		// Takes the larger of the configured wait times 1000 and linkExpirationTimeout; for
		// example, a wait of 30 with the default minimum gives 30000.
		return Math.max(1000L * Services.getGatewayConfig().getWaitBeforeParentRemove(), linkExpirationTimeout);
	}

	public List<Sensor> getProvisioningDefaultLogNodes() {
		return null;
	}

	public boolean needHALDelayedStartup(){
		return true;
	}
}
