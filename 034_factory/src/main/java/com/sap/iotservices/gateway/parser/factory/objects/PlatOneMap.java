/*
 * Names the target fields a parser mapping can fill, each flagged with whether it may receive
 * several values, and resolves a name to a constant while accepting four legacy aliases.
 */
package com.sap.iotservices.gateway.parser.factory.objects;

public enum PlatOneMap {
	value(true),
	bin_value(true),
	measure_type(true),
	gateway_alternate_id(false),
	capability_alternate_id(true),
	device_alternate_id(false),
	start_time(true),
	start_time_base(true),
	position_absolute(true),
	position_latitude(true),
	position_longitude(true),
	position_altitude(true),
	position_relative(true),
	position_X(true),
	position_Y(true),
	position_Z(true),
	no_match(false),
	sensor_type_alternate_id(false),
	parent_address(true),
	link_quality(true),
	sensor_alternate_id(false),
	sensor_id(false),
	topic_fixed_field(false),
	command_parameters(true),
	property_name(true),
	measure_message_id(false);
	
	/**
	 * Set once per constant, e.g. value and start_time allow several values, while
	 * gateway_alternate_id and measure_message_id do not.
	 */
	private boolean allowMultipleValues;
	
	PlatOneMap(boolean allowMultipleValues){
		this.allowMultipleValues = allowMultipleValues;
	}

	public boolean isAllowMultipleValues() {
		return allowMultipleValues;
	}
	
	private static final String LEGACY_CAPABILITY_ALTERNATE_ID = "capability_id";
	private static final String LEGACY_DEVICE_ALTERNATE_ID = "device_address";
	private static final String LEGACY_SENSOR_ALTERNATE_ID = "sensor_address";
	private static final String LEGACY_SENSOR_TYPE_ALTERNATE_ID = "profile_id";
	
	
	
	/**
	 * Legacy aliases are checked first, so "device_address" yields device_alternate_id; any other
	 * name goes to valueOf, which is case-sensitive and throws IllegalArgumentException for an
	 * unknown name and NullPointerException for null.
	 */
	public static PlatOneMap get(String name){
		if (LEGACY_CAPABILITY_ALTERNATE_ID.equals(name)) {
			return capability_alternate_id;
		} else if (LEGACY_DEVICE_ALTERNATE_ID.equals(name)) {
			return device_alternate_id;
		} else if (LEGACY_SENSOR_ALTERNATE_ID.equals(name)) { 
			return sensor_alternate_id;
		} else if (LEGACY_SENSOR_TYPE_ALTERNATE_ID.equals(name)) {
			return sensor_type_alternate_id;
		} else {
			return PlatOneMap.valueOf(name);
		}
	}
}
