package com.sap.iotservices.gateway.parser.factory.objects.basic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An item of the "actions" node of a schema node, e.g. {"type":"ADD","mapTo":"sensor_type_alternate_id","value":"1"}:
 * an ADD action adds the value, parsed as its mapTo, to the data of the group.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActionBean {

	/**
	 * Null when the schema item omits it. Fields the class does not declare are ignored on
	 * reading.
	 */
	private String type;
	private String mapTo;
	/**
	 * Kept as the schema text. Per the class description, it is parsed as the PlatOneMap named by
	 * mapTo.
	 */
	private String value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMapTo() {
		return mapTo;
	}

	public void setMapTo(String mapTo) {
		this.mapTo = mapTo;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "ActionBean [type=" + type + ", mapTo=" + mapTo + ", value=" + value + "]";
	}
}
