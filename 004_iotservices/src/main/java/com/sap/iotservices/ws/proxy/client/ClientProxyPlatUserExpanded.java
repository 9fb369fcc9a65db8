/*
 * Carries a user's numeric ID and username, and tells Jackson to skip unknown JSON properties.
 */
package com.sap.iotservices.ws.proxy.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientProxyPlatUserExpanded {

	private int id;
	private String username;

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}
}
