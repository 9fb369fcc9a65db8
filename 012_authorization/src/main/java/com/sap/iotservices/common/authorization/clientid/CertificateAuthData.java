package com.sap.iotservices.common.authorization.clientid;

import com.sap.iotservices.common.authorization.clientid.interfaces.IAuthorizationData;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;
import com.sap.iotservices.ws.certs.GatewayCertPatternUtils;

import java.util.regex.Pattern;

/**
 * Identity of a device authenticated by its client certificate. The common name of the
 * certificate holds it as "|"-separated fields, the layout of the device requests the RA signs and
 * of the gateway certificate: deviceId:&lt;device alternateId&gt;, tenantId:&lt;tenant id&gt;,
 * instanceId:&lt;instance id&gt; and, for a device bound to a gateway, gatewayId:&lt;gateway id&gt;.
 * The name comes either as the distinguished name of the certificate (MQTT) or as its common name
 * alone (REST, from the TLS terminating proxy).
 */
public abstract class CertificateAuthData implements IAuthorizationData {

	/**
	 * The value runs up to the next "|". In deviceId:th-1|tenantId:7, group 2 is th-1.
	 */
	static final Pattern DEVICE_PATTERN_SINGLE = Pattern.compile("(deviceId\\:)([^|]+)");
	private static final String COMMON_NAME_ATTRIBUTE = "CN";

	protected String instanceId;
	protected String deviceAlternateId;
	protected String gatewayId;
	protected String tenantId;
	protected String deviceAlternateIdFromEndpoint;

	/**
	 * Fails with IllegalArgumentException when the certificate name, its device or instance id, or
	 * the endpoint's device (when endpointElement is given) is missing.
	 * 
	 * @param endpointElement the credential holding the alternateId of the targeted device, or null
	 */
	protected CertificateAuthData(AuthCredentials credentials, AuthElement endpointElement) {
		if (credentials == null) {
			throw new IllegalArgumentException("Null authentication credentials");
		}
		// A distinguished name takes precedence over a bare common name when both are present.
		String[] commonName = getCommonName(credentials);
		if (commonName == null) {
			throw new IllegalArgumentException("Invalid credentials: missing certificate name");
		}
		deviceAlternateId = GatewayCertPatternUtils.extractMatchingValue(commonName, DEVICE_PATTERN_SINGLE);
		instanceId = GatewayCertPatternUtils.extractMatchingValue(commonName, GatewayCertPatternUtils.INSTANCE_PATTERN_SINGLE);
		// gatewayId and tenantId may stay null, because only the device and instance ids are
		// required.
		gatewayId = GatewayCertPatternUtils.extractMatchingValue(commonName, GatewayCertPatternUtils.GATEWAY_PATTERN_SINGLE);
		tenantId = GatewayCertPatternUtils.extractMatchingValue(commonName, GatewayCertPatternUtils.TENANT_PATTERN_SINGLE);
		if (deviceAlternateId == null) {
			throw new IllegalArgumentException("Invalid credentials: missing device id in certificate name");
		}
		if (instanceId == null) {
			throw new IllegalArgumentException("Invalid credentials: missing instance id in certificate name");
		}
		// Missing certificate ids are reported before a missing endpoint device.
		if (endpointElement != null) {
			// The property must be a String, otherwise the cast throws ClassCastException.
			deviceAlternateIdFromEndpoint = (String) credentials.getProperty(endpointElement);
			if (deviceAlternateIdFromEndpoint == null) {
				throw new IllegalArgumentException("Invalid credentials: missing " + endpointElement);
			}
		}
	}

	/**
	 * This returns null only when neither property is set.
	 */
	private static String[] getCommonName(AuthCredentials credentials) {
		String dn = (String) credentials.getProperty(AuthElement.CLIENT_DISTINGUISHED_NAME);
		if (dn != null) {
			return GatewayCertPatternUtils.getPrincipleNameAttribute(dn, COMMON_NAME_ATTRIBUTE);
		}
		String cn = (String) credentials.getProperty(AuthElement.CLIENT_COMMON_NAME);
		// A bare common name is wrapped so both sources yield the same array shape.
		return cn == null ? null : new String[] { cn };
	}

	@Override
	public String getInstanceId() {
		return instanceId;
	}

	@Override
	public String getDeviceAlternateId() {
		return deviceAlternateId;
	}

	@Override
	public String getGatewayId() {
		return gatewayId;
	}

	@Override
	public String getTenantId() {
		return tenantId;
	}

	public String getDeviceAlternateIdFromEndpoint() {
		return deviceAlternateIdFromEndpoint;
	}
}
