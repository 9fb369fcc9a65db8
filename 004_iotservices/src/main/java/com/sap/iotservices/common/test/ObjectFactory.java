package com.sap.iotservices.common.test;

import com.sap.iotservices.api.models.AlarmInfo;
import com.sap.iotservices.api.models.Authentication;
import com.sap.iotservices.api.models.Authorization;
import com.sap.iotservices.api.models.AuthorizationType;
import com.sap.iotservices.api.models.BasicAuthentication;
import com.sap.iotservices.api.models.Capability;
import com.sap.iotservices.api.models.CapabilityType;
import com.sap.iotservices.api.models.Command;
import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.Device;
import com.sap.iotservices.api.models.EntityInfo;
import com.sap.iotservices.api.models.Gateway;
import com.sap.iotservices.api.models.GatewayMessage;
import com.sap.iotservices.api.models.InstanceUserRole;
import com.sap.iotservices.api.models.NumberFormatter;
import com.sap.iotservices.api.models.Position;
import com.sap.iotservices.api.models.Property;
import com.sap.iotservices.api.models.PropertyDataType;
import com.sap.iotservices.api.models.Protocol;
import com.sap.iotservices.api.models.Sensor;
import com.sap.iotservices.api.models.SensorType;
import com.sap.iotservices.api.models.SensorTypeCapability;
import com.sap.iotservices.api.models.Tenant;
import com.sap.iotservices.api.models.TenantUser;
import com.sap.iotservices.api.models.TenantUserRole;
import com.sap.iotservices.api.models.User;
import com.sap.iotservices.api.models.UserRole;
import com.sap.iotservices.api.models.Vendor;
import com.sap.iotservices.api.utils.DateFormat;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.ws.info.ProxyObjType;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.RandomStringUtils;

/**
 * NOTE: this factory does not produce realistic data. You have to make sure
 * the objects behaves the way you need.
 *
 */
public class ObjectFactory {

	private static final String TEST_PREFIX = "test";
	private static final DateFormat DEFAULT_DATE_FORMAT = DateFormat.MILLIS;

	public static AlarmInfo buildDebugAlarm() {
		return buildAlarmInfo(ProxyObjType.alarm, ErrorLevels.debug);
	}

	public static AlarmInfo buildAlarmInfo(ProxyObjType objType, ErrorLevels level) {
		String randomString = buildString();
		AlarmInfo alarmInfo = new AlarmInfo();
		alarmInfo.setDescr(TEST_PREFIX.concat(randomString).concat("Description"));
		alarmInfo.setResourceType(objType);
		alarmInfo.setLevel(level);
		return alarmInfo;
	}

	public static EntityInfo buildPhysicalNode() {
		return buildEntityInfo(ClusterInfo.Level.PhysicalNodes);
	}

	public static EntityInfo buildEntityInfo(ClusterInfo.Level entityType) {
		String randomString = buildString();
		EntityInfo entityInfo = new EntityInfo();
		entityInfo.setName(TEST_PREFIX
				.concat(randomString)
				.concat("Name"));
		entityInfo.setDescr(TEST_PREFIX
				.concat(randomString)
				.concat("Description"));
		entityInfo.setEntityType(entityType);
		return entityInfo;
	}

	/**
	 * @return a predefined position at the north pole for facilitating the positional assertions.
	 */
	public static Position buildPositionAtNorthPole() {
		Position fixedPosition = new Position();
		fixedPosition.setLatitude(90.0);
		fixedPosition.setLongitude(0d);
		fixedPosition.setAltitude(0d);
		fixedPosition.setX(0d);
		fixedPosition.setY(0d);
		fixedPosition.setZ(0d);
		return fixedPosition;
	}

	/**
	 * Builds a Device belonging to the given Gateway.
	 * 
	 * @param gateway
	 * @return 
	 */
	public static Device buildDevice(Gateway gateway) {

		Device device = new Device();
		// Reads the gateway's id as it is now, so the gateway should be created first or the
		// device gets a null gatewayId.
		device.setGatewayId(gateway.getId());
		device.setName(TEST_PREFIX
				.concat(buildString())
				.concat("DeviceName"));
		return device;
	}

	/**
	 * Builds a Device belonging to the given Gateway, with the given alternateId.
	 * 
	 * @param gateway
	 * @return
	 */
	public static Device buildDevice(Gateway gateway, String alternateId) {
		Device device = buildDevice(gateway);
		device.setAlternateId(alternateId);
		return device;
	}

	/**
	 * Builds a Router belonging to the given Gateway.
	 * 
	 * @param gateway
	 * @return 
	 */
	public static Device buildRouter(Gateway gateway) {
		Device router = buildDevice(gateway);
		// Build a router authorization. A Device is a Router when it has this authorization.
		Authorization routerAuthorization = new Authorization();
		routerAuthorization.setType(AuthorizationType.ROUTER);
		// Any authorizations already on the device are replaced by this single ROUTER entry.
		router.setAuthorizations(new Authorization[]{routerAuthorization});
		return router;
	}

	/**
	 * Builds a Router belonging to the given Gateway, with given router alternateId.
	 *
	 * @param gateway
	 * @return
	 */
	public static Device buildRouter(Gateway gateway, String routerAlternateId) {
		Device router = buildRouter(gateway);
		router.setAlternateId(routerAlternateId);
		return router;
	}

	/**
	 * Builds a sensor belonging to the given device.
	 * 
	 * @param device
	 * @param sensorType
	 * @return 
	 */
	public static Sensor buildSensor(Device device, SensorType sensorType) {
		return buildSensor(device, sensorType, null);
	}

	/**
	 * Builds a User with given password..
	 * 
	 * @return 
	 */
	public static User buildUser(String password) {
		User user = new User();
		// Forty random letters and digits, lowercased, so the name is unlikely to collide with
		// other users' names.
		user.setName(buildString(40).toLowerCase());
		BasicAuthentication basicAuthentication = new BasicAuthentication();
		basicAuthentication.setPassword(password);
		user.setAuthentications(new Authentication[]{basicAuthentication});
		return user;
	}
    
    /**
	 * Builds a User.
	 * 
	 * @return 
	 */
	public static User buildUser() {
		return buildUser(buildPassword());
	}

	/**
	 * Builds a sensor belonging to the given device with the given alternateId
	 *
	 * @param device
	 * @param sensorType
	 * @return
	 */
	public static Sensor buildSensor(Device device, SensorType sensorType, String sensorAlternateId) {
		Sensor sensor = new Sensor();
		// The device and sensor type must already carry ids; these factories do not assign them.
		sensor.setDeviceId(device.getId());
		sensor.setSensorTypeId(sensorType.getId());
		sensor.setName(TEST_PREFIX
				.concat(buildString())
				.concat("SensorName"));
		sensor.setAlternateId(sensorAlternateId);
		return sensor;
	}

	/**
	 * @return a new random String.
	 */
	public static String buildString() {
		return buildString(16);
	}

	/**
	 * @return a new random String.
	 */
	public static String buildUnicodeString() {
		return buildUnicodeString(16);
	}

	/**
	 * @return a new random byte array of size numberOfBytes.
	 */
	public static byte[] buildByteArray(int numberOfBytes) {
		byte[] array = new byte[numberOfBytes];
		new Random().nextBytes(array);
		return array;
	}

	/**
	 * @return a new random int in the range 0..30.
	 */
	public static int buildInteger() {
		// nextInt(31) returns 0..30 inclusive.
		return new Random().nextInt(31);
	}

	/**
	 * @param itemCount
	 * @return a new random String of a given size.
	 */
	public static String buildString(int itemCount) {
		// Letters and digits only, drawn from code points 33..126, so the result is plain
		// printable ASCII with no space. Each call returns exactly itemCount characters; zero
		// gives an empty string and a negative count throws.
		return RandomStringUtils.random(itemCount, 33, 126, true, true);
	}

	/**
	 * @param itemCount
	 * @return a new random String of a given size using a broader range of characters.
	 */
	public static String buildUnicodeString(int itemCount) {
		// The full code point range from 0 to 0x10FFFF, restricted to letters and digits, so the
		// result can hold characters outside ASCII and outside the Basic Multilingual Plane. Its
		// char length can therefore exceed itemCount.
		return RandomStringUtils.random(itemCount, 0, 0x10FFFF, true, true);
	}

	/**
	 * @return a random MAC.
	 */
	public static String buildMac() {
		Random rd = new Random();
		// Eight octets are produced, not six. nextInt(255) returns 0..254, so the octet ff never
		// appears; each octet prints as two lowercase hex digits.
		return String.format("%02x:%02x:%02x:%02x:%02x:%02x:%02x:%02x",
				rd.nextInt(255), rd.nextInt(255), rd.nextInt(255),
				rd.nextInt(255), rd.nextInt(255), rd.nextInt(255),
				rd.nextInt(255), rd.nextInt(255));
	}

	public static GatewayMessage buildGatewayMessage(Capability capability, Sensor sensor) {
		return buildGatewayMessage(capability, sensor, DateFormat.NONE, DateFormat.MILLIS, false);
	}

	public static GatewayMessage buildGatewayMessage(Capability capability, Sensor sensor, DateFormat messageTimestampAndDateFormat) {
		return buildGatewayMessage(capability, sensor, messageTimestampAndDateFormat,DateFormat.MILLIS, false);
	}

	public static GatewayMessage buildGatewayMessage(Capability capability, Sensor sensor, DateFormat messageTimestampAndDateFormat, DateFormat dateFormat) {
		return buildGatewayMessage(capability, sensor, messageTimestampAndDateFormat, dateFormat, false);
	}

	/**
	 * Builds a Measure for a {@link Capability} belonging to a given {@link Sensor}. 
	 * 
	 * @param capability
	 * @param sensor
	 * @param messageTimestampFormat - supports DateFormat.NONE returning null for the payload timestamp
	 * @param dateFormat - if null uses DEFAULT_DATE_FORMAT
	 * @param multipleSamples
	 * @return 
	 */
	public static GatewayMessage buildGatewayMessage(Capability capability, Sensor sensor, DateFormat messageTimestampFormat, DateFormat dateFormat, boolean multipleSamples) {
		return buildGatewayMessage(capability, sensor, messageTimestampFormat, dateFormat, multipleSamples, null);
	}

	/**
	 * Builds a Measure for a {@link Capability} belonging to a given {@link Sensor}.
	 *
	 * @param capability
	 * @param sensor
	 * @param messageTimestampFormat - supports DateFormat.NONE returning null for the payload timestamp
	 * @param dateFormat - if null uses DEFAULT_DATE_FORMAT
	 * @param multipleSamples
	 * @param binaryLength of the payload
	 * @return
	 */
	public static GatewayMessage buildGatewayMessage(Capability capability, Sensor sensor, DateFormat messageTimestampFormat, DateFormat dateFormat, boolean multipleSamples, Integer binaryLength) {
		GatewayMessage measureMessage = new GatewayMessage();
		Property[] properties = capability.getProperties();
		int numberOfMessages = 1;

		if (multipleSamples) {
			// in the range 2..9
			numberOfMessages = 2 + new Random().nextInt(8);
		}
		// The timestamp format set on the message only controls the message timestamp. Any DATE
		// property values follow dateFormat instead.
		List<Map<String, Object>> rawPayloads = buildRandomArguments(numberOfMessages, properties, dateFormat, binaryLength);
		measureMessage.setTimestampAndDateFormat(messageTimestampFormat);
		measureMessage.setCapabilityAlternateId(capability.getAlternateId());
		measureMessage.setSensorAlternateId(sensor.getAlternateId());
		measureMessage.setMeasures(rawPayloads);
		return measureMessage;
	}

	/**
	 * Builds a Command for a {@link Capability} belonging to a given {@link Sensor}. 
	 * 
	 * @param capability
	 * @param sensor
	 * @param binaryLength
	 * @return 
	 */
	public static Command buildCommand(Capability capability, Sensor sensor, int binaryLength) {
		Command command = new Command();
		command.setCapabilityId(capability.getId());
		command.setSensorId(sensor.getId());
		// Passing a null dateFormat makes any DATE property use the default epoch-millis form.
		List<Map<String, Object>> rawPayloads = buildRandomArguments(1, capability.getProperties(), null, binaryLength);
		// Commands carry one argument map; only the first and only sample is used.
		command.setProperties(rawPayloads.get(0));
		return command;
	}

	/**
	 * Builds a Command for a {@link Capability} belonging to a given {@link Sensor}.
	 * 
	 * @param capability
	 * @param sensor
	 * @return 
	 */
	public static Command buildCommand(Capability capability, Sensor sensor) {
		Command command = new Command();
		command.setCapabilityId(capability.getId());
		command.setSensorId(sensor.getId());
		List<Map<String, Object>> rawPayloads = buildRandomArguments(1, capability.getProperties(), null, null);
		command.setProperties(rawPayloads.get(0));
		return command;
	}

	/**
	 * Builds multiple argument list according to a list of properties to test complex uploads.
	 *
	 * @param numberOfSamples
	 * @param properties
	 * @param dateFormat
	 * @param binaryLength
	 * @return
	 */
	protected static List<Map<String, Object>> buildRandomArguments(int numberOfSamples, Property[] properties, DateFormat dateFormat, Integer binaryLength) {
		List<Map<String, Object>> ouputSamples = new ArrayList<>();
		Instant timestamp = Instant.now();
		boolean multipleSamples = numberOfSamples > 1;

		// Runs numberOfSamples times; zero or a negative count yields an empty list, and callers
		// that read get(0) would then fail.
		while (numberOfSamples-- > 0) {
			Map<String, Object> arguments = new LinkedHashMap<>();
			// A LinkedHashMap keeps the arguments in property order, so a payload lists its keys
			// in the same order as the capability's properties. A repeated property name keeps its
			// first position and its last value.
			for (int propertyIndex = 0; propertyIndex < properties.length; propertyIndex++) {
				Property property = properties[propertyIndex];
				Object nextValue;

				// A property with a null data type makes this switch throw a NullPointerException.
				switch (property.getDataType()) {
					case BOOLEAN:
						nextValue = new Random().nextBoolean();
						break;
					case DOUBLE:
						nextValue = new Random().nextDouble();
						break;
					case FLOAT:
						nextValue = new Random().nextFloat();
						break;
					case INTEGER:
						nextValue = new Random().nextInt();
						break;
					case LONG:
						nextValue = new Random().nextLong();
						break;
					case BINARY:
						// The default is written back into the parameter, so it is fixed once, on
						// the first BINARY or default-case property, and later properties reuse
						// it. A BINARY property first fixes it at 4, so a later string property
						// also gets 4 characters instead of 16.
						if (binaryLength == null) {
							binaryLength = 4;
						}
						// Use base64 to transmit binary data
						nextValue = Base64.getEncoder().encodeToString(buildByteArray(binaryLength));
						break;
					case DATE:
						if (dateFormat == null) {
							// A null format falls back to MILLIS. Only ISO8601 gives a string
							// here; every other format gives epoch milliseconds as a Long.
							dateFormat = DEFAULT_DATE_FORMAT;
						}
						if (DateFormat.ISO8601.equals(dateFormat)) {
							nextValue = timestamp.toString();
						} else {
							nextValue = timestamp.toEpochMilli();
						}
						break;
					// STRING and any other type not listed fall through here and get a random
					// Unicode string whose length comes from binaryLength.
					default:
						if (binaryLength == null) {
							binaryLength = 16;
						}
						nextValue = buildUnicodeString(binaryLength);
						break;
				}
				arguments.put(property.getName(), nextValue);
			}
			ouputSamples.add(arguments);
			// Each sample in a batch gets a timestamp 1 ms after the previous one, so the samples
			// stay distinct and ordered. A single sample keeps the current instant.
			if (multipleSamples) {
				// add 1ms to make them different
				timestamp = timestamp.plusMillis(1);
			}
		}
		return ouputSamples;
	}

	/**
	 * Builds a sensor type with a list of {@link SensorTypeCapability}
	 * 
	 * @param capabilities
	 * @return 
	 */
	public static SensorType buildSensorType(SensorTypeCapability... capabilities) {
		SensorType sensorType = new SensorType();
		sensorType.setName(TEST_PREFIX
				.concat(buildString())
				.concat("SensortypeName"));
		sensorType.setCapabilities(capabilities);
		return sensorType;
	}

	/**
	 * Builds a SensorTypeCapability with 'MEASURE' type
	 * 
	 * @return 
	 */
	public static SensorTypeCapability buildSensorTypeCapability() {
		
		SensorTypeCapability sensorTypeCapability = new SensorTypeCapability();
		sensorTypeCapability.setId(TEST_PREFIX
				.concat(buildString())
				.concat("SensortypecapabilityId"));
		// on all the created sensor type capabilities by default have MEASURE type
		sensorTypeCapability.setType(CapabilityType.MEASURE);
		return sensorTypeCapability;
	}

	public static SensorTypeCapability buildSensorTypeCapability(Capability capability) {
		return buildSensorTypeCapability(capability, CapabilityType.MEASURE);
	}

	public static SensorTypeCapability buildSensorTypeCapability(Capability capability, CapabilityType complexType) {
		SensorTypeCapability sensorTypeCapability = new SensorTypeCapability();
		// The capability's own id is reused, so the capability needs an id before it is linked to
		// a sensor type.
		sensorTypeCapability.setId(capability.getId());
		sensorTypeCapability.setType(complexType);
		return sensorTypeCapability;
	}

	/**
	 * Builds a capability with a single float typed property.
	 * 
	 * @return 
	 */
	public static Capability buildCapability() {
		return buildCapability(buildProperty());
	}

	/**
	 * Builds a capability with properties.
	 * 
	 * @param properties
	 * @return
	 */
	public static Capability buildCapability(Property... properties) {
		return buildCapability("test".concat(buildString()).concat("CapabilityName"), properties);
	}

	/**
	 * Builds a capability with the given name and properties.
	 * 
	 * @param name
	 * @param properties
	 * @return
	 */
	public static Capability buildCapability(String name, Property... properties) {
		Capability capability = new Capability();
		capability.setName(name);
		capability.setProperties(properties);
		return capability;
	}

	/**
	 * Builds a capability with one property of each primitive type except date, in a fixed order.
	 * 
	 * @return
	 */
	public static Capability buildCompleteCapability() {
		Property[] properties = new Property[]{
				buildProperty(PropertyDataType.STRING, "stringProperty", "uom"),
				buildProperty(PropertyDataType.INTEGER, "integerProperty", "uom"),
				buildProperty(PropertyDataType.LONG, "longProperty", "uom"),
				buildProperty(PropertyDataType.FLOAT, "floatProperty", "uom"),
				buildProperty(PropertyDataType.DOUBLE, "doubleProperty", "uom"),
				buildProperty(PropertyDataType.BOOLEAN, "booleanProperty", "uom"),
				buildProperty(PropertyDataType.BINARY, "binaryProperty", "uom")
		};
		// There is no DATE property, so the built payloads never depend on a date format.
		return buildCapability("protobufTestCapability", properties);
	}

	/**
	 * Builds a float typed property.
	 * @return
	 */
	public static Property buildProperty() {
		return buildProperty(PropertyDataType.FLOAT);
	}

	/**
	 * Builds a float typed property with the default formatter.
	 * @return
	 */
	public static Property buildPropertyWithFormatter() {
		NumberFormatter propertyFormatter = new NumberFormatter();
		propertyFormatter.setScale(2);
		propertyFormatter.setShift(5.0F);
		propertyFormatter.setDataType(PropertyDataType.FLOAT);
		propertyFormatter.setSwap(false);

		Property property = buildProperty(PropertyDataType.FLOAT);
		property.setFormatter(propertyFormatter);

		return property;
	}

	/**
	 * Builds a property with the given formatter.
	 * @return
	 */
	public static Property buildPropertyWithFormatter(PropertyDataType propertyDataType, NumberFormatter numberFormatter) {

		Property property = buildProperty(propertyDataType);
		property.setFormatter(numberFormatter);

		return property;
	}

	/**
	 * Builds a string typed property.
	 * @return
	 */
	public static Property buildStringProperty() {
		return buildProperty(PropertyDataType.STRING);
	}

	/**
	 * Builds a float typed property.
	 * @return
	 */
	public static Property buildFloatProperty() {
		return buildProperty(PropertyDataType.FLOAT);
	}

	/**
	 * Builds a double typed property.
	 * @return
	 */
	public static Property buildDoubleProperty() {
		return buildProperty(PropertyDataType.DOUBLE);
	}

	/**
	 * Builds a long typed property.
	 * @return
	 */
	public static Property buildLongProperty() {
		return buildProperty(PropertyDataType.LONG);
	}

	/**
	 * Builds an integer typed property.
	 * @return
	 */
	public static Property buildIntegerProperty() {
		return buildProperty(PropertyDataType.INTEGER);
	}

	/**
	 * Builds a date typed property.
	 * @return
	 */
	public static Property buildDateProperty() {
		return buildProperty(PropertyDataType.DATE);
	}

	/**
	 * Builds a binary typed property.
	 * @return
	 */
	public static Property buildBinaryProperty() {
		return buildProperty(PropertyDataType.BINARY);
	}

	/**
	 * Builds a boolean typed property.
	 * @return
	 */
	public static Property buildBooleanProperty() {
		return buildProperty(PropertyDataType.BOOLEAN);
	}

	public static String buildPassword(){
		int minLenght = 6;
		int maxLenght = 16;
		// nextInt(11) returns 0..10, so the length is 6..16 inclusive.
		int passwordLength =  minLenght + new Random().nextInt(maxLenght - minLenght +1);
		
		StringBuilder password = new StringBuilder();
		
		for(int i = 0; i < passwordLength; i++){
			// The characters cycle digit, uppercase letter, lowercase letter. Since the length is
			// at least 6, every password holds all three kinds.
			switch (i % 3) {
				case 0:
					password.append(RandomStringUtils.randomNumeric(1));
					break;
				case 1:
					password.append(RandomStringUtils.randomAlphabetic(1).toUpperCase());
					break;
				case 2:
					password.append(RandomStringUtils.randomAlphabetic(1).toLowerCase());
					break;
			}
		}
		return password.toString();
	}
	/**
	 * Builds a property of a specific data type.
	 * @return
	 */
	public static Property buildProperty(PropertyDataType propertyDataType, String propertyName, String propertyUom) {
		Property property = new Property();
		property.setDataType(propertyDataType);
		property.setUnitOfMeasure(propertyUom);
		property.setName(propertyName);
		return property;
	}

	/**
	 * Builds a property of a specific data type with auto-generated name and uom.
	 * @return
	 */
	public static Property buildProperty(PropertyDataType propertyDataType) {
		return buildProperty(propertyDataType,
				TEST_PREFIX
				.concat(buildString())
				.concat("PropertyName"),
				TEST_PREFIX
				.concat(buildString())
				.concat("PropertyUom")
		);
	}

	/**
	 *
	 * @return a Tenant.
	 */
	public static Tenant buildTenant() {
		Tenant tenant = new Tenant();
		tenant.setName(TEST_PREFIX
				.concat(buildString())
				.concat("TenantName")
		);
		return tenant;
	}
	
	/**
	 *
	 * @return a Custom Property.
	 */
	public static CustomProperty buildCustomProperty() {
		CustomProperty customProperty = new CustomProperty();
		customProperty.setKey(buildString(10));
		customProperty.setValue(buildString(10));
		return customProperty;
	}

	/**
	 *
	 * @return a TenantUser.
	 */
	public static TenantUser buildTenantUser(User user, TenantUserRole role) {
		TenantUser tenantUser = new TenantUser();
		tenantUser.setUserId(user.getId());
		tenantUser.setRole(role);

		return tenantUser;
	}

	/**
	 *
	 * @return a TenantUser.
	 */
	public static TenantUser buildTenantUser() {
		TenantUser tenantUser = new TenantUser();
		tenantUser.setRole(TenantUserRole.USER);

		return tenantUser;
	}

	public static TenantUser buildTenantUser(String userId) {
		TenantUser tenantUser = buildTenantUser();
		tenantUser.setUserId(userId);

		return tenantUser;
	}

	/**
	 *
	 * @return a Protocol.
	 */
	public static Protocol buildProtocol(String name) {
		Protocol protocol = new Protocol();
		// The id is TEST_PREFIX followed by the given name as it is; a null name makes concat
		// throw.
		protocol.setId(TEST_PREFIX.concat(name));
		return protocol;
	}

	/**
	 *
	 * @return a Protocol.
	 */
	public static Protocol buildProtocol() {
		return  buildProtocol(buildString());
	}

	/**
	 *
	 * @return a Vendor.
	 */
	public static Vendor buildVendor(String name) {
		Vendor vendor = new Vendor();
		vendor.setId(TEST_PREFIX.concat(name));
		return vendor;
	}

	/**
	 *
	 * @return a Vendor.
	 */
	public static Vendor buildVendor() {
		return  buildVendor(buildString());
	}

	public static UserRole buildUserRoleInstanceOwner() {
		return new UserRole(InstanceUserRole.INSTANCEOWNER);
	}
}
