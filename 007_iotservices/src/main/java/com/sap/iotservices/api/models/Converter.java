/*
 * Static mapping helpers that turn internal network objects (proxy records, node configs, logical
 * nodes) into the gateway API models GatewayInfo, Device, Sensor, Configuration and Link. Every
 * public converter except toConfigAddress returns null for a null input and otherwise builds a new
 * model, copying numeric ids as strings and addresses in their string forms. Sensor building
 * reuses toConfig and toConfigAddress, and device building reuses getPolicy, so those helpers set
 * the configuration key format and policy defaults for all output. Only toLink consults
 * persistence, resolving node ids into device addresses.
 */
package com.sap.iotservices.api.models;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.WSNLogicalNode;
import com.sap.iotservices.network.node.WSNNode;
import com.sap.iotservices.networkinfo.IVendor;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IPrvPersistence;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;

import java.util.HashMap;
import java.util.Map;

public class Converter {

	/**
	 * The private constructor blocks instantiation, since all members are static.
	 */
	private Converter() {
	}

	/**
	 * Maps a network to GatewayInfo: the pan id becomes the alternate id, and the numeric id
	 * becomes a string, so id 12 gives "12".
	 */
	public static GatewayInfo toGatewayInfo(IProxyNetwork input, Map<String, String> props) {
		if (input == null) {
			return null;
		}
		GatewayInfo res = new GatewayInfo();
		res.setAlternateId(input.getPanId());
		res.setId(Integer.toString(input.getId()));
		res.setName(input.getLabel());

		// Get Network protocol by protocol type + update name (convert from enum to
		// string)
		IprotocolType prot = IprotocolType.ProtocolTypeRepository.get(input.getType());
		// An unknown protocol type leaves protocol unset rather than failing.
		if (prot != null) {
			res.setProtocol(prot.getProtocolName());
		}

		// Set the vendor name as the "vendor" property
		IVendor vendor = IVendor.VendorRepository.get(input.getVendor());
		// When a vendor is found, "vendor" is written into the caller's map, overwriting any value
		// already there; a null map is replaced by a new one only in this case.
		if (vendor != null) {
			if (props == null) {
				props = new HashMap<String, String>();
			}
			props.put("vendor", vendor.name());
		}
		// Append Network properties
		if (props != null) {
			// If props is null and no vendor is found, properties stay unset on the result.
			res.setProperties(props);
		}

		return res;

	}

	/**
	 * Builds a Device from a persisted physical node: the MAC string becomes the alternate id, the
	 * network id becomes gatewayId, and the tenant id becomes a string, plus status, type, online
	 * flag, priority and a policy from getPolicy.
	 */
	public static com.sap.iotservices.api.models.gateway.Device toDevice(IProxyPhysicalNode input,
			Map<String, String> props) {
		if (input == null) {
			return null;
		}
		com.sap.iotservices.api.models.gateway.Device res = new com.sap.iotservices.api.models.gateway.Device();
		res.setAlternateId(input.getMacAddressStr());
		res.setId(Integer.toString(input.getId()));
		res.setName(input.getLabel());
		res.setStatus(OperationStatus.get(input.getStatus()));
		res.setDeviceType(DeviceType.fromNodeType(input.getNodeType()));
		res.setOnline(input.getIsOnline());
		res.setPolicy(getPolicy(input));
		res.setPriority(input.getNodePriority());

		// Append Device properties
		if (props != null) {
			res.setProperties(props);
		}

		res.setProtocolAddress(input.getNsapStr());
		res.setTenantId(Integer.toString(input.getTenantId()));
		res.setGatewayId(Integer.toString(input.getNetworkId()));
		return res;
	}

	/**
	 * Variant for a WSNNode: it fills only the address-derived fields, status, type, online flag,
	 * policy and priority, and leaves id, name, tenant and gateway unset. getMacAddress and
	 * getNwkAddress must return non-null values, because toString is called on them.
	 */
	public static com.sap.iotservices.api.models.gateway.Device toDevice(WSNNode input, Map<String, String> props) {
		if (input == null) {
			return null;
		}
		com.sap.iotservices.api.models.gateway.Device res = new com.sap.iotservices.api.models.gateway.Device();
		res.setAlternateId(input.getMacAddress().toString());
		res.setStatus(input.getNodeStatus());
		res.setDeviceType(DeviceType.fromNodeType(input.getNodeType()));
		res.setOnline(input.isOnline());
		res.setPolicy(getPolicy(input.getACSIpolicy()));
		res.setPriority(input.getPriority());

		// Append Device properties
		if (props != null) {
			res.setProperties(props);
		}

		res.setProtocolAddress(input.getNwkAddress().toString());
		return res;
	}
	
	/**
	 * A null policy yields a default TransactionPolicy, never null, so the Device always receives
	 * a policy object.
	 */
	protected static TransactionPolicy getPolicy(ACSITransactionPolicy input) {
	    TransactionPolicy res = new TransactionPolicy();
	    if (input == null) {
	        return res;
	    }
	    res.setNeverExpires(input.isNeverExpires());
        res.setRetries(input.getRetries());
        res.setTimeout(input.getTimeout());
        return res;
	}

	/**
	 * Retries and timeout are copied only when present, so a node with null retries keeps the
	 * TransactionPolicy default instead of unboxing null.
	 */
	protected static TransactionPolicy getPolicy(IProxyPhysicalNode input) {
		TransactionPolicy res = new TransactionPolicy();
		if (input == null) {
			return res;
		}
		res.setNeverExpires(input.getNeverExpires());
		if (input.getRetries() != null) {
			res.setRetries(input.getRetries());
		}
		if (input.getTimeout() != null) {
			res.setTimeout(input.getTimeout());
		}
		return res;
	}

	/**
	 * Builds a Sensor from a persisted logical node: the tsap string is its alternate id, the
	 * physical node id and MAC identify the device, and the profile id becomes the sensor type
	 * alternate id, so profile 5 gives "5".
	 */
	public static com.sap.iotservices.api.models.gateway.Sensor toSensor(IProxyLogicalNode input,
			Map<String, String> props) {
		if (input == null) {
			return null;
		}
		com.sap.iotservices.api.models.gateway.Sensor res = new com.sap.iotservices.api.models.gateway.Sensor();

		// A null reporting time leaves the report cycle at the Sensor default.
		if (input.getReportingTime() != null) {
			res.setDataReportCycle(input.getReportingTime());
		}

		res.setDeviceAlternateId(input.getMacAddressStr());

		res.setDeviceId(Integer.toString(input.getPhysicalNodeId()));

		res.setSensorTypeAlternateId(Integer.toString(input.getProfileId()));

		// Append properties
		if (props != null) {
			res.setProperties(props);
		}

		res.setAlternateId(input.getTsapStr());

		res.setId(Integer.toString(input.getId()));
		res.setName(input.getLabel());
		return res;
	}

	/**
	 * Builds a Sensor from a logical node configuration under the given device address, deriving
	 * one enabled Configuration per object id.
	 */
	public static com.sap.iotservices.api.models.gateway.Sensor toSensor(String deviceAddress, LogNodeConfig input,
			Map<String, String> props) {
		if (input == null) {
			return null;
		}

		com.sap.iotservices.api.models.gateway.Sensor res = new com.sap.iotservices.api.models.gateway.Sensor();

		// This must be set before the loop below, which reads res.getAlternateId() as the sensor
		// address of each configuration.
		res.setAlternateId(input.getTsap().toString());

		res.setDataReportCycle(input.getDataReportCycle());

		res.setDeviceAlternateId(deviceAddress);

		res.setSensorTypeAlternateId(Integer.toString(input.getProfileId()));

		// Append properties
		if (props != null) {
			res.setProperties(props);
		}

		final Map<String, Configuration> configs = new HashMap<>();
		// A null or empty object id list gives an empty, non-null configurations map.
		if (!Plat1CommonUtils.isNullOrEmpty(input.getObjectIdList())) {
			// Keys come from toConfigAddress, so two object ids with equal low and high parts
			// collapse into one entry, and the later one wins.
			input.getObjectIdList().forEach(objectId -> {
				Configuration configuration = configs.put(Converter.toConfigAddress(objectId),
						Converter.toConfig(res.getAlternateId(), objectId));
			});
		}

		res.setConfigurations(configs);

		return res;
	}

	/**
	 * Like the LogNodeConfig variant, but it takes the configurations map as given and sets no
	 * report cycle; the profile accessor here is getProfileID.
	 */
	public static com.sap.iotservices.api.models.gateway.Sensor toSensor(String deviceAddress, WSNLogicalNode input,
			Map<String, String> props, Map<String, Configuration> configs) {
		if (input == null) {
			return null;
		}

		com.sap.iotservices.api.models.gateway.Sensor res = new com.sap.iotservices.api.models.gateway.Sensor();

		res.setAlternateId(input.getTsap().toString());

		res.setDeviceAlternateId(deviceAddress);

		res.setSensorTypeAlternateId(Integer.toString(input.getProfileID()));

		// Append properties
		if (props != null) {
			res.setProperties(props);
		}

		res.setConfigurations(configs);

		return res;

	}

	/**
	 * Maps a persisted configuration: the config address becomes the alternate id, the logical
	 * node id becomes sensorId as a string, and the status comes from toConfigStatus.
	 */
	public static Configuration toConfig(IProxyConfiguration input) {
		if (input == null) {
			return null;
		}
		Configuration res = new Configuration();
		res.setAlternateId(input.getConfigAddr());
		res.setId(input.getId());
		res.setSensorId(Integer.toString(input.getLogicalNodeId()));
		res.setConfigStatus(toConfigStatus(input));
		res.setSensorAlternateId(input.getTsapStr());
		return res;
	}

	protected static ConfigStatus toConfigStatus(IProxyConfiguration input) {
		// An absent input or a null enabled flag counts as ENABLED; only an explicit false gives
		// DISABLED.
		if ((input == null) || (input.getEnabled() == null)) {
			return ConfigStatus.ENABLED;
		}
		if (input.getEnabled()) {
			return ConfigStatus.ENABLED;
		} else {
			return ConfigStatus.DISABLED;
		}
	}

	/**
	 * A configuration derived from an object id carries no id or sensorId, only its address key,
	 * ENABLED status and the owning sensor's address.
	 */
	public static Configuration toConfig(String sensorAddress, com.sap.iotservices.network.node.ObjectId input) {
		if (input == null) {
			return null;
		}
		Configuration res = new Configuration();
		res.setAlternateId(toConfigAddress(input));
		res.setConfigStatus(ConfigStatus.ENABLED);
		res.setSensorAlternateId(sensorAddress);
		return res;
	}

	/**
	 * Joins low then high with an underscore, so low 3 and high 7 give "3_7"; the input must be
	 * non-null.
	 */
	public static String toConfigAddress(com.sap.iotservices.network.node.ObjectId input) {
		// configuration id = low_high of the objectId
		return input.getLow() + "_" + input.getHigh();
	}

	/**
	 * Resolves both link endpoints through db, so db must be non-null whenever input is non-null.
	 * Node B is the child and node A the parent, and a node that is not found leaves its side
	 * unset.
	 */
	public static Link toLink(IProxyLink input, IPrvPersistence db) {
		if (input == null) {
			return null;
		}

		Link res = new Link();

		IProxyPhysicalNode child = db.GetPhysicalNodeByPK(input.getIdPhysicalNodeB());
		if (child != null) {
			res.setChildDeviceAlternateId(child.getMacAddressStr());
		}
		IProxyPhysicalNode parent = db.GetPhysicalNodeByPK(input.getIdPhysicalNodeA());
		if (parent != null) {
			res.setParentDeviceAlternateId(parent.getMacAddressStr());
		}

		res.setQuality(input.getQuality());

		return res;
	}

	/**
	 * Converts an API Sensor to the gateway Sensor by moving its ids into alternate-id fields:
	 * deviceId becomes deviceAlternateId, sensorTypeId becomes sensorTypeAlternateId, and id
	 * becomes alternateId.
	 */
	public static com.sap.iotservices.api.models.gateway.Sensor toSensor(Sensor input) {
		if (input == null) {
			return null;
		}
		com.sap.iotservices.api.models.gateway.Sensor output =  new com.sap.iotservices.api.models.gateway.Sensor();
		output.setDeviceAlternateId(input.getDeviceId());
		output.setSensorTypeAlternateId(input.getSensorTypeId());
		output.setAlternateId(input.getId());
		output.setName(input.getName());
		return output;
	}

}
