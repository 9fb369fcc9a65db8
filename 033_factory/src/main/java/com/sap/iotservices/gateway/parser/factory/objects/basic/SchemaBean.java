package com.sap.iotservices.gateway.parser.factory.objects.basic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A schema node that maps a resource of the payload: mapTo names the PlatOneMap its value goes
 * to, mapKeyTo the PlatOneMap its name goes to (for wildcard "*" nodes), group the group of the
 * data, actions the items to add, timestampFormat the Joda-Time pattern of a start_time (without
 * it a time is epoch milliseconds or ISO-8601). Other schema fields (type, properties...) are
 * ignored here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SchemaBean {

	/**
	 * Every field stays null when the schema node omits it.
	 */
	private String mapTo;
	private String mapKeyTo;
	private String group;
	/**
	 * Null, not an empty list, when the node has no "actions".
	 */
	private List<ActionBean> actions;
	/**
	 * A Joda-Time pattern. Without one, a time is read as epoch milliseconds or ISO-8601.
	 */
	private String timestampFormat;

	public String getMapTo() {
		return mapTo;
	}

	public void setMapTo(String mapTo) {
		this.mapTo = mapTo;
	}

	public String getMapKeyTo() {
		return mapKeyTo;
	}

	public void setMapKeyTo(String mapKeyTo) {
		this.mapKeyTo = mapKeyTo;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public List<ActionBean> getActions() {
		return actions;
	}

	public void setActions(List<ActionBean> actions) {
		this.actions = actions;
	}

	public String getTimestampFormat() {
		return timestampFormat;
	}

	public void setTimestampFormat(String timestampFormat) {
		this.timestampFormat = timestampFormat;
	}

	@Override
	public String toString() {
		return "SchemaBean [mapTo=" + mapTo + ", mapKeyTo=" + mapKeyTo + ", group=" + group + ", actions=" + actions
				+ ", timestampFormat=" + timestampFormat + "]";
	}
}
