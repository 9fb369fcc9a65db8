/*
 * Polls SNMP devices on a fixed interval and turns each readable measurement into a data-report
 * message. A lazily created singleton holds a static map from device alternate id to one polling
 * thread, and startManager replaces any thread already running for that id. Each thread's
 * constructor reads the device's SNMP configuration once and flattens it into per-OID maps:
 * capability, sensor type, default value, data type, and an optional timestamp OID with its type
 * and parse format. The run loop walks those OIDs each cycle. It reads a measure only when its
 * timestamp has advanced, falls back to a configured default value when a read fails or is stale,
 * and adds each result to answers.
 */
package com.sap.iotservices.gateway.vendor.hal.sap;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.hal.GatewayAPIComm;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.snmp.MIBDataTypes;
import com.sap.iotservices.gateway.protocol.snmp.SNMPDiscoveryManager;
import com.sap.iotservices.gateway.protocol.snmp.requests.DataReportPDAnswer;
import com.sap.iotservices.gateway.protocol.snmp.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.keepaliveservice.AbstractRestartableThread;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.utils.ProtocolMessage;
import com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * The main communication class. It is responsible for starting up the polling threads
 * that query the devices about the measurements.
 * 
 */
public class GatewayComm extends GatewayAPIComm {

	/**
	 * Created on first use by get(). It stays null if the constructor threw IOException, so a
	 * later get() tries again.
	 */
	private static GatewayComm gwComm;
	/**
	 * Lock that guards creation of gwComm, so concurrent first calls build only one instance.
	 */
	private static Object synchSingleton = new Object();
	/**
	 * Holds one polling thread per device alternate id. startManager shuts down and removes the
	 * old entry before adding a new one.
	 */
	private static HashMap<String, SnmpManager> snmpManagers = new HashMap<String, SnmpManager>();

	protected GatewayComm() throws IOException {
		super();
	}
	
	/**
	 * Obtain a reference to the singleton GW Comm.
	 * 
	 * @return reference to the object, or null if the reference cannot be obtained
	 */
	public static GatewayComm get() {
		// Checked outside the lock: an existing instance is still returned while aborting, and
		// only creating a new one is refused.
		if (gwComm == null && DoryStateManager.isDoryAborting())
			return null;

		synchronized (synchSingleton) {
			// Second null check inside the lock, so two callers that both passed the outer check
			// do not each construct an instance.
			if (gwComm == null) {
				LOGGER.info("Creating Gateway SNMP Comm...");

				try {
					gwComm = new GatewayComm();
				} catch (IOException ex) {
					LOGGER.error(ex.getMessage(), ex);
				}
			}
		}

		return gwComm;
	}

	/**
	 * Blocks the caller until the discovery manager reports the coordinator ready, checking every
	 * 500 ms with no timeout. An interrupt is only logged, and waiting continues.
	 */
	protected void initializeListeningThread() {
		DiscoveryManager discMan = SNMPDiscoveryManager.get();
		while (! discMan.isCoordReady()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				LOGGER.error("Interrupted due to " + e.getMessage(), e);
			}
		}
	}

	public static void startManager(Device device, String configFileName){ 
		if (device == null)
			return;
		String alternateId = device.getAlternateId();
		// The old thread is shut down before its replacement is built, so one id never has two
		// threads polling at once.
		if (snmpManagers.containsKey(alternateId)){
			snmpManagers.get(alternateId).shutdown();
			snmpManagers.remove(alternateId);
		}
		// SnmpManager is an inner class and needs an enclosing GatewayComm. If get() returns null,
		// this line throws NullPointerException.
		SnmpManager snmpManager = get().new SnmpManager(alternateId, configFileName);
		snmpManager.start();
		snmpManagers.put(alternateId, snmpManager);
	}	

	/**
	 * Polling thread for one device. All maps are filled in the constructor and only read
	 * afterwards, except lastTimestamp, which run updates through checkTimestamp.
	 */
	public class SnmpManager extends AbstractRestartableThread {
		private int pollingTime = 60000;
		/**
		 * Maps a measure OID to its timestamp OID. timestampTypes and timestampFormats are keyed
		 * by that timestamp OID, not by the measure OID.
		 */
		private HashMap<OID,OID> timestampOids = new HashMap<OID,OID>();
		private HashMap<OID,String> timestampTypes = new HashMap<OID,String>();
		private HashMap<OID,String> timestampFormats = new HashMap<OID,String>();
		private HashMap<OID,Date> lastTimestamp = new HashMap<OID,Date>();
		/**
		 * The key set of this map is the list of OIDs walked on every cycle.
		 */
		private HashMap<OID,String> oidsCapabilityAlternateIds = new HashMap<OID, String>();
		private HashMap<OID,Integer> oidsSensorTypeAlternateId = new HashMap<OID,Integer>();
		/**
		 * Filled only for table rows, so scalar measures never get a default-value fallback.
		 */
		private HashMap<OID,String> oidDefaultVals = new HashMap<OID, String>();
		private HashMap<OID,String> oidDataTypes = new HashMap<OID, String>();
		private Device device = null;
        private SnmpUtils snmpComm = null;

		public SnmpManager (String deviceAlternateId, String configFileName){
			ConfigReader reader = ConfigReader.refresh(configFileName);
			ConfigReader.associate(deviceAlternateId, configFileName);
			ConfigurationDocument.Configuration cfg = reader.getSNMPConfig(); 
            snmpComm = new SnmpUtils(deviceAlternateId, configFileName);
			ConfigurationDocument.Configuration.MeasureTimestamp[] timestampOidsFromConfig = cfg.getMeasureTimestampArray();
			ConfigurationDocument.Configuration.Measure[] oidsFromConfig = cfg.getMeasureArray();
			if (oidsFromConfig != null){
				int i=0;
				for (ConfigurationDocument.Configuration.Measure oid : oidsFromConfig){
					LOGGER.info("Adding OID " + oid + " to SNMP manager for device " + deviceAlternateId);
					String rootOid = oid.getOid();
					ConfigurationDocument.Configuration.MeasureTimestamp timestampOID = null;
					// Timestamp entries are paired with measures by position, and only when both
					// arrays have the same length. Otherwise no measure of this device is
					// timestamp-gated.
					if (timestampOidsFromConfig != null  && (timestampOidsFromConfig.length == oidsFromConfig.length))
						timestampOID = timestampOidsFromConfig[i];
					else
						LOGGER.warn("Could not retrieve the information for timestamp evaluation for OID root " + rootOid);
					
					String rootTimestampOid = null;
					int[] timestampRows = null;
					if (timestampOID != null){
						rootTimestampOid = timestampOidsFromConfig[i].getOid();
						timestampRows = timestampOidsFromConfig[i].getRowIDArray();
					}
					ConfigurationDocument.Configuration.Measure.RowID [] tableRows = oid.getRowIDArray();
					// Each row id is appended to the root. For example, root 1.3.6.1.4.1.9 with
					// row 2 gives the measure OID 1.3.6.1.4.1.9.2.
					if (tableRows != null && tableRows.length > 0){
						int k=0;
						for (ConfigurationDocument.Configuration.Measure.RowID tableRow : tableRows){
							OID measure = new OID(rootOid + '.' + tableRow.getIntValue());
							oidsCapabilityAlternateIds.put(measure, oid.getCapabilityAlternateId());
							oidsSensorTypeAlternateId.put(measure, oid.getSensorTypeAlternateId());
							oidDefaultVals.put(measure, tableRow.getDefaultVal());
							oidDataTypes.put(measure, oid.getDataType());
							if (timestampOID != null){
								// The timestamp row uses the same index k as the measure row, so
								// the timestamp RowID array needs at least as many entries as the
								// measure rows.
								OID timestamp = new OID(rootTimestampOid + '.' + timestampRows[k]);
								timestampOids.put(measure, timestamp);
								timestampTypes.put(timestamp, timestampOidsFromConfig[i].getType().toString());
								timestampFormats.put(timestamp, timestampOidsFromConfig[i].getParseFormat());
							}
							k++;
						}
					}else{
						// Scalar measure: the root OID is polled as is, and no default value or
						// data type is recorded.
						OID measure = new OID(rootOid);
						oidsCapabilityAlternateIds.put(measure, oid.getCapabilityAlternateId());
						oidsSensorTypeAlternateId.put(measure, oid.getSensorTypeAlternateId());
						if (timestampOID != null){
							OID timestamp = new OID(rootTimestampOid);
							timestampOids.put(measure, timestamp);
							timestampTypes.put(timestamp, timestampOidsFromConfig[i].getType().toString());
							timestampFormats.put(timestamp, timestampOidsFromConfig[i].getParseFormat());
						}
					}
					i++;
				}
			}
			// Replaces the 60000 ms default with the configured interval, which run passes to
			// Thread.sleep in milliseconds.
			this.pollingTime = cfg.getPollingTime();
			// Looked up once. run dereferences it on every cycle and in log messages.
			this.device = WSNVendorFactory.getTopologyService().getDevice(deviceAlternateId);
			
		}

		public void run(){
			while (alive) {
				LOGGER.info("Start walk cycle for device:" + this.device.getAlternateId());
				// HashMap key order is unspecified, so measures are not read in configuration
				// order.
				for (OID oid : this.oidsCapabilityAlternateIds.keySet()){
					Variable snmpVar = null;

					// The timestamp is read before the measure on every cycle, so each gated
					// measure costs two SNMP gets.
					Date readTimestamp = getTimestamp(oid);
	
					// When the timestamp passes, the live value is used. A failed read falls back
					// to the default or skips the OID, and an UNKNOWN syntax is replaced by the
					// default when one exists.
					if (checkTimestamp(readTimestamp, oid)){
						// if the timestamp is OK, read the data normally
						snmpVar = getSNMPVar(oid);
						if (snmpVar == null){
							if (this.oidDefaultVals.containsKey(oid))
								snmpVar = readDefaultValue(oid);
							else
								continue;
						}
						else{
							MIBDataTypes syntax = MIBDataTypes.convert(snmpVar.getSyntaxString());
							if (syntax.equals(MIBDataTypes.UNKNOWN)){
								if (this.oidDefaultVals.containsKey(oid))
									snmpVar = readDefaultValue(oid);
							}
						}
					}
					else{
						// A stale or missing timestamp still reports the default value if one is
						// configured. Otherwise snmpVar stays null and the OID is skipped.
						if (this.oidDefaultVals.containsKey(oid))
							snmpVar = readDefaultValue(oid);
					}
					
					if (snmpVar == null){
						continue;
					}
					
					byte[] content = SnmpUtils.parseSNMPVariable(snmpVar);

					MIBDataTypes syntax = MIBDataTypes.convert(snmpVar.getSyntaxString());
					// Catches an UNKNOWN variable kept because no default existed to replace it.
					if (syntax.equals(MIBDataTypes.UNKNOWN)){
						LOGGER.warn("Unknown data type for oid " + oid );
						continue;
					}

					String capabilityAlternateId =  this.oidsCapabilityAlternateIds.get(oid);

					// Uses the configured sensor type when it is present and non-negative.
					// Otherwise it uses the platform default, and parseInt throws
					// NumberFormatException if that default is not numeric.
					int sensorTypeAlernateId = (this.oidsSensorTypeAlternateId.get(oid) != null 
								      && this.oidsSensorTypeAlternateId.get(oid) >= 0) ? 
									 this.oidsSensorTypeAlternateId.get(oid) :
									 Integer.parseInt(ProtocolAbstractFactory.get().
											getWSNaspects().
											getDefaultSensorTypeId());
					if (capabilityAlternateId == null || sensorTypeAlernateId < 0){
						LOGGER.error("Cannot process data: null alternateId for sensorType or capability");
						continue;
					}
					answers.add(
						new ProtocolMessage(
							new DataReportPDAnswer(content, this.device,
								oid.toString(), sensorTypeAlernateId,
								capabilityAlternateId)));
				}
				try {
					// Sleeps after a full pass over all OIDs. An interrupt is logged, and the loop
					// continues while alive is true.
					Thread.sleep(this.pollingTime);
				} catch (InterruptedException e) {
					LOGGER.error("Interrupted:" + e.getMessage(), e);
				}
			}
		}


		/**
		 * Returns null when there is no timestamp OID or no response, or when the syntax is
		 * unknown. It also returns null when the type and syntax do not match one of the three
		 * accepted pairs, or when string parsing fails.
		 */
		private Date getTimestamp(OID oid) {
			Date readTimestamp = null;
			OID oidMeasureTimestamp = this.timestampOids.get(oid);
			if (oidMeasureTimestamp != null){
				String type = this.timestampTypes.get(oidMeasureTimestamp);
				String parseFormat = this.timestampFormats.get(oidMeasureTimestamp);
				Variable snmpVar = getSNMPVar(oidMeasureTimestamp);
				if (snmpVar != null){
					byte[] content = SnmpUtils.parseSNMPVariable(snmpVar);
					MIBDataTypes syntax = MIBDataTypes.convert(snmpVar.getSyntaxString());
					if (syntax.equals(MIBDataTypes.UNKNOWN)){
						LOGGER.warn("Unknown data type for oid " + oidMeasureTimestamp );
						return null;
					}
					else if (type.equals("UnixTimestamp") && syntax.equals(MIBDataTypes.INTEGER32)){
						// UnixTimestamp is in seconds. For example, 1500000000 becomes
						// 1500000000000 ms for Date.
						long timestamp = DoryStateManager.getByteConverter().byteArrayToLong(content, 0);
						readTimestamp = new Date(timestamp * 1000);
					}
					else if (type.equals("JavaTimestamp") && (syntax.equals(MIBDataTypes.INTEGER32) || syntax.equals(MIBDataTypes.COUNTER64))){
						long timestamp = DoryStateManager.getByteConverter().byteArrayToLong(content, 0);
						// JavaTimestamp is already in milliseconds and is used unscaled.
						readTimestamp = new Date(timestamp);
					}
					else if (type.equals("String") && syntax.equals(MIBDataTypes.STRING)){
						// The pattern comes from the timestamp's parseFormat in the configuration.
						SimpleDateFormat fmt = new SimpleDateFormat(parseFormat);
						String timestamp = snmpVar.toString();
						try {
							readTimestamp = fmt.parse(timestamp);
						} catch (Exception e) {
							LOGGER.error("Could not parse the timestamp value " + timestamp +
							    " with the specified format " + fmt.toPattern() + ": " + e.getMessage());
							readTimestamp = null;
						}
					}
					else
						readTimestamp = null;

					return readTimestamp;
				}
			}
			return null;
		}

		/**
		 * Returns true when the measure has no timestamp OID. Otherwise it returns true only when
		 * the read timestamp is non-null and strictly later than the last one stored for this
		 * measure.
		 */
		private boolean checkTimestamp(Date readTimestamp, OID oid) {
			OID oidMeasureTimestamp = this.timestampOids.get(oid);
			Date lastMeasurementTimestamp = this.lastTimestamp.get(oid);
			boolean retVal = false;
			if (oidMeasureTimestamp == null){
				LOGGER.debug("No measurement timestamp information available; proceed anyway with measurement collection");
				return true;
			}
			if (readTimestamp == null){
				LOGGER.error("No valid timestamp information retrieved from OID " + oidMeasureTimestamp
						+ ", node " + this.device.getProtocolAddress() + ": " 
						+ "check the connection with the gateway or the device configuration file");
				// Returns without touching lastTimestamp, so the previous baseline stays.
				return false;
			}
			if (lastMeasurementTimestamp == null)
				retVal = true;
			else{
				// With last = 1000 ms, a read of 1000 or 900 returns false and a read of 2000
				// returns true. The first read for an OID always passes.
				if (readTimestamp.equals(lastMeasurementTimestamp)){
					LOGGER.warn("Dropping measurement for node " + this.device.getProtocolAddress() + ": " +
					    		"two consecutive measurements with same timestamp (" + lastMeasurementTimestamp + ")"); 
					retVal = false;
				}
				else if (readTimestamp.before(lastMeasurementTimestamp)){
					LOGGER.warn("Dropping measurement for node " + this.device.getProtocolAddress() + ": " +
								"current read timestamp (" + readTimestamp + ") precedes the last collected (" + 
								lastMeasurementTimestamp + ")"); 
					retVal = false;
				}
				else
					retVal = true;
			}
			// Stored even when the measurement is dropped. For example, last 2000 and read 900
			// gives false, but 900 becomes the new baseline, so a later 1000 passes.
			this.lastTimestamp.put(oid, readTimestamp);
			return retVal;
		}

		/**
		 * Returns null when the SNMP get yields no binding or the binding has no variable. Both
		 * cases are logged as warnings.
		 */
		private Variable getSNMPVar(OID oid) {
			VariableBinding snmpResp = this.snmpComm.get(oid);
			if (snmpResp == null) {
				LOGGER.warn("Null SNMP response for oid " + oid);
				return null; // just skip to the next measure
			}
				
			Variable snmpVar = snmpResp.getVariable();
			if (snmpVar == null) {
				LOGGER.warn("Null SNMP response variable for oid " + oid);
				return null;
			}
			
			return snmpVar;
		}

		/**
		 * Returns the shared keep-alive reference held by DoryStateManager.
		 */
		protected AtomicReference<KeepAliveFactory> getKeepAlive(){
			return DoryStateManager.keepAlive;
		}

		/**
		 * Builds an snmp4j Variable of the measure's configured data type from its default string.
		 * It returns null when there is no default, the string does not parse, or the type is not
		 * handled.
		 */
		private Variable readDefaultValue(OID oid) {
			String defaultValue = this.oidDefaultVals.get(oid);
			if (defaultValue == null)
				return null;
			// The type comes from the measure's configured dataType, not from any live SNMP
			// response.
			MIBDataTypes syntax = MIBDataTypes.convert(this.oidDataTypes.get(oid));
			switch (syntax){
				case STRING:
					return new OctetString(defaultValue);
				case INTEGER32:
					try {
						Integer tmp = Integer.parseInt(defaultValue);
						return new Integer32(tmp);
					} catch (Exception e) {
						LOGGER.error("Cannot parse default value for OID " + oid + " as Integer: " + e.getMessage(), e);
						return null;
					}
				case UINTEGER32:
					try{
						Long tmp = Long.parseLong(defaultValue);
						return new UnsignedInteger32(tmp);
					} catch (Exception e) {
						LOGGER.error("Cannot parse default value for OID " + oid + " as Long: " + e.getMessage(), e);
						return null;
					}
				case COUNTER32:
					try{
						Long tmp = Long.parseLong(defaultValue);
						return new Counter32(tmp);
					} catch (Exception e) {
						LOGGER.error("Cannot parse default value for OID " + oid + " as Long: " + e.getMessage(), e);
						return null;
					}
				case COUNTER64:
					try{
						Long tmp = Long.parseLong(defaultValue);
						return new Counter64(tmp);
					} catch (Exception e) {
						LOGGER.error("Cannot parse default value for OID " + oid + " as Long: " + e.getMessage(), e);
						return null;
					}
				case IPADDRESS:
					try{
						// getByName accepts a literal address or a host name, and a host name may
						// trigger a DNS lookup here.
						InetAddress tmp = InetAddress.getByName(defaultValue);
						return new IpAddress(tmp);
					} catch (Exception e) {
						LOGGER.error("Cannot parse default value for OID " + oid + " as InetAddress: " + e.getMessage(), e);
						return null;
					}
				case OID:
					try {
						return new OID(defaultValue);
					} catch (Exception e) {
						LOGGER.error("Cannot parse default value for OID " + oid + " as OID: " + e.getMessage(), e);
						return null;
					}
				case TIMETICKS:
					try{
						Long tmp = Long.parseLong(defaultValue);
						return new TimeTicks(tmp);
					} catch (Exception e) {
						LOGGER.error("Cannot parse default value for OID " + oid + " as TimeTicks: " + e.getMessage(), e);
						return null;
					}
				// Any other type, UNKNOWN included, yields null, and run then skips the OID.
				default:
					return null;
			}
		}
	}
}
