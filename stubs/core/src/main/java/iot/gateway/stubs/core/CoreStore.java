/*
 * Stand-in for the cloud core server's data: its users (with their password, tenants and the networks they may
 * see), the gateways known by their client certificate, the devices created through its REST API, the networks
 * (gateways) registered through its gateway sync service and the data model of each tenant and protocol. Kept in
 * memory, one store per CoreServer.
 */
package iot.gateway.stubs.core;

import com.sap.iotservices.api.models.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.networkinfo.IprotocolType;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class CoreStore {

	/** A user of the core. */
	public static final class User {
		final int id;
		final String name;
		final boolean superAdmin;
		final String password;
		final Set<Integer> tenants = new CopyOnWriteArraySet<>();
		final Set<Integer> networks = new CopyOnWriteArraySet<>();

		User(int id, String name, String password, boolean superAdmin) {
			this.id = id;
			this.name = name;
			this.password = password;
			this.superAdmin = superAdmin;
		}
	}

	private final AtomicInteger nextId = new AtomicInteger(1);
	private final Map<String, User> usersByName = new ConcurrentHashMap<>();
	private final Map<Integer, User> usersById = new ConcurrentHashMap<>();
	private final Map<String, Device> devices = new ConcurrentHashMap<>();
	private final Map<String, User> certificateUsers = new ConcurrentHashMap<>();
	private final Map<Integer, Integer> networkTenants = new ConcurrentHashMap<>();
	private final Map<Integer, GatewayInfo> networks = new ConcurrentHashMap<>();
	private final Map<String, String> dataModels = new ConcurrentHashMap<>();

	/**
	 * Creates a user, as the core's provisioning does.
	 *
	 * @return the id the core gave the user
	 */
	public int addUser(String name, String password, boolean superAdmin) {
		User user = new User(nextId.getAndIncrement(), name, password, superAdmin);
		if (usersByName.putIfAbsent(name, user) != null) {
			throw new IllegalArgumentException("User exists: " + name);
		}
		usersById.put(user.id, user);
		return user.id;
	}

	User user(String name) {
		return name == null ? null : usersByName.get(name);
	}

	User user(int id) {
		return usersById.get(id);
	}

	/**
	 * @return false when there is no such user
	 */
	boolean deleteUser(int id) {
		User user = usersById.remove(id);
		return user != null && usersByName.remove(user.name, user);
	}

	/**
	 * @param authorization the value of an HTTP Authorization header
	 * @return the user whose Basic credentials these are, null when they are missing or wrong
	 */
	User authenticate(String authorization) {
		if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
			return null;
		}
		String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = pair.indexOf(':');
		if (colon < 0) {
			return null;
		}
		User user = user(pair.substring(0, colon));
		return user != null && user.password.equals(pair.substring(colon + 1)) ? user : null;
	}

	/**
	 * Stores a new device under a new id, stamped with its creation time.
	 *
	 * @return the stored device
	 */
	Device createDevice(Device device) {
		device.setId(Integer.toString(nextId.getAndIncrement()));
		device.setCreationTimestamp(new Date());
		devices.put(device.getId(), device);
		return device;
	}

	Device device(String id) {
		return devices.get(id);
	}

	/**
	 * @param commonName the common name of a gateway's certificate, e.g. gatewayId:7|tenantId:1|instanceId:acme
	 * @return the value of the attribute, null when the name does not hold it
	 */
	static String attribute(String commonName, String name) {
		for (String part : commonName.split("\\|")) {
			if (part.startsWith(name + ":")) {
				return part.substring(name.length() + 1);
			}
		}
		return null;
	}

	/**
	 * @param commonName the common name of a client certificate issued by the core's CA
	 * @return the gateway of that certificate, a caller of the tenant the name holds; null when it holds none
	 */
	User certificateUser(String commonName) {
		String tenant = attribute(commonName, "tenantId");
		if (tenant == null || !tenant.matches("\\d+")) {
			return null;
		}
		return certificateUsers.computeIfAbsent(commonName, name -> {
			User user = new User(0, name, null, false);
			user.tenants.add(Integer.valueOf(tenant));
			return user;
		});
	}

	/**
	 * Sets the data model (a DataModel JSON document) of a tenant for a protocol, as the core's administration does.
	 */
	public void putDataModel(int tenantId, short protocolCode, String dataModel) {
		dataModels.put(tenantId + "/" + protocolCode, dataModel);
	}

	String dataModel(int tenantId, short protocolCode) {
		return dataModels.get(tenantId + "/" + protocolCode);
	}

	/**
	 * Registers a network of the tenant: one with the same alternate id and protocol keeps its id.
	 *
	 * @return the network as stored, with its id and the tenant's data model for its protocol
	 */
	synchronized GatewayInfo registerNetwork(int tenantId, GatewayInfo info) {
		Integer id = null;
		for (Map.Entry<Integer, GatewayInfo> network : networks.entrySet()) {
			GatewayInfo known = network.getValue();
			if (networkTenants.get(network.getKey()) == tenantId && known.getAlternateId().equals(info.getAlternateId())
					&& known.getProtocol().equals(info.getProtocol())) {
				id = network.getKey();
			}
		}
		if (id == null) {
			id = nextId.getAndIncrement();
		}
		GatewayInfo stored = info.clone();
		stored.setId(id.toString());
		networks.put(id, stored);
		networkTenants.put(id, tenantId);
		GatewayInfo answer = stored.clone();
		answer.setLocalDataModel(dataModel(tenantId, IprotocolType.ProtocolTypeRepository.getByName(info.getProtocol()).getProtocolCode()));
		return answer;
	}

	private final Map<String, com.sap.iotservices.api.models.gateway.Device> gatewayDevices = new ConcurrentHashMap<>();
	private final Map<String, com.sap.iotservices.api.models.gateway.Sensor> sensors = new ConcurrentHashMap<>();

	/** A device of a network, with a new id; its sensors are those registered for it. */
	synchronized com.sap.iotservices.api.models.gateway.Device registerDevice(com.sap.iotservices.api.models.gateway.Device device) {
		device.setId(Integer.toString(nextId.getAndIncrement()));
		device.setSensors(new ConcurrentHashMap<>());
		gatewayDevices.put(device.getId(), device);
		return device;
	}

	/** The device as stored, with the name and the properties of the update. */
	synchronized com.sap.iotservices.api.models.gateway.Device updateDevice(String id, com.sap.iotservices.api.models.gateway.Device update) {
		com.sap.iotservices.api.models.gateway.Device device = gatewayDevices.get(id);
		if (device == null) {
			throw new javax.ws.rs.NotFoundException();
		}
		if (update.getName() != null) {
			device.setName(update.getName());
		}
		if (update.getProperties() != null) {
			Map<String, String> properties = new java.util.HashMap<>(device.getProperties() == null ? Map.of() : device.getProperties());
			properties.putAll(update.getProperties());
			device.setProperties(properties);
		}
		return device;
	}

	void deleteDevice(String id) {
		gatewayDevices.remove(id);
	}

	synchronized com.sap.iotservices.api.models.gateway.Sensor registerSensor(com.sap.iotservices.api.models.gateway.Sensor sensor) {
		sensor.setId(Integer.toString(nextId.getAndIncrement()));
		sensors.put(sensor.getId(), sensor);
		for (com.sap.iotservices.api.models.gateway.Device device : gatewayDevices.values()) {
			if (device.getId().equals(sensor.getDeviceId()) || device.getAlternateId().equals(sensor.getDeviceAlternateId())) {
				device.getSensors().put(sensor.getAlternateId(), sensor);
			}
		}
		return sensor;
	}

	com.sap.iotservices.api.models.gateway.Sensor updateSensor(String id, com.sap.iotservices.api.models.gateway.Sensor update) {
		com.sap.iotservices.api.models.gateway.Sensor sensor = sensors.get(id);
		if (sensor == null) {
			return update;
		}
		if (update.getDataReportCycle() != null) {
			sensor.setDataReportCycle(update.getDataReportCycle());
		}
		return sensor;
	}

	void deleteSensor(String id) {
		sensors.remove(id);
	}

	/**
	 * @return the tenant of the network, null when there is no such network
	 */
	Integer tenantOf(int networkId) {
		return networkTenants.get(networkId);
	}
}
