package com.sap.iotservices.gateway.controlplane.utils;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.net.URI;

/**
 * The platform tenant (the IoT service instance) the gateway belongs to, read from the address of
 * the core.
 */
public final class PlatformTenantUtils {

	private PlatformTenantUtils() {
	}

	/**
	 * The first label of the core's host name, e.g. "acme" for https://acme.eu10.iot.example.com;
	 * the whole host when it is an IP address or a single label, e.g. "127.0.0.1".
	 *
	 * @param coreAddress the address of the core, as in coreConnection/address
	 * @return the platform tenant id, null when the address has no host
	 */
	public static String getPlatformTenantId(String coreAddress) {
		if (Plat1CommonUtils.isNullOrEmpty(coreAddress)) {
			return null;
		}
		// URI.create throws IllegalArgumentException for text that is not a URI. An address
		// without a scheme, e.g. "acme.example.com", has a null host.
		String host = URI.create(coreAddress.trim()).getHost();
		if (host == null) {
			return null;
		}
		// Three cases return the host whole: digits and dots are IPv4, a leading bracket is an
		// IPv6 literal (getHost keeps the brackets), and a single label such as "localhost" has no
		// dot.
		if (host.matches("[0-9.]+") || host.startsWith("[") || host.indexOf('.') < 0) {
			return host;
		}
		return host.substring(0, host.indexOf('.'));
	}
}
