/*
 * Broker filter that, when device authorization is on and the connector name starts with
 * "mqtt+nio+ssl", checks every connection, publish and subscription before handing it to the next
 * broker. A client certificate takes precedence over a JWT: certificate checks use the subject DN,
 * and token checks send the password as a JWT. Publishes are matched to a "measures" topic for
 * data ingest, and subscriptions to a "commands" topic for command delivery. A denied request
 * raises REPlatOneSecurityException, and the authorization services are looked up again through
 * WSUtils on each check.
 */
package com.sap.iotservices.jms.filters.client.auth;

import com.sap.iotservices.common.authorization.IAuthorizationService;
import com.sap.iotservices.common.authorization.IJWTAuthorizationService;
import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.jms.filters.DestinationChecker;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.security.cert.X509Certificate;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerFilter;
import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.broker.ProducerBrokerExchange;
import org.apache.activemq.broker.region.Subscription;
import org.apache.activemq.command.ConnectionInfo;
import org.apache.activemq.command.ConsumerInfo;
import org.apache.activemq.command.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This filter authenticate and authorize every request (send and receive) on custom transport(MQTT) based on DN
 * certificate OR Token relative to the device
 * 
 */
public class ClientIdAuthenticationFilter extends BrokerFilter {

	private static final Logger LOGGER = LoggerFactory.getLogger(ClientIdAuthenticationFilter.class);
	private static final String TARGET_TRANSPORT_LABEL = "mqtt+nio+ssl";
	private static final String CANNOT_AUTHORIZE = "Cannot authorize %s from client %s: %s";
	private static final String CANNOT_AUTHORIZE_TOPIC = "Cannot authorize %s from client %s on topic %s: %s";
	private static final String CANNOT_AUTHORIZE_PUBLISH = "Cannot authorize publish from client %s due to: %s";
	private static final String CANNOT_GET_REFERENCE = "cannot get a reference of authorization service";
	private static final String UNAUTHORIZED = "not authorized";
	private static final String JWT_VALIDATION_URL = "Validating connections with JWT against specified URL: %s";
	private static final String MEASURES_FIELD = "measures";
	private static final String COMMANDS_FIELD = "commands";
	/**
	 * The constructor overwrites this default with the system property, so the value true is never
	 * used at runtime.
	 */
	private boolean useDeviceAuthorization = true;

	public ClientIdAuthenticationFilter(Broker next) {
		super(next);
		// The property is read once, when the filter is built, so later changes to it are not
		// picked up by this instance.
		useDeviceAuthorization = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_useDeviceAuth);
		// The URL is only logged here; AuthenticationFilterUtils reads it again whenever JWT
		// credentials are built.
		if (!Plat1CommonUtils.isNullOrEmpty(AuthenticationFilterUtils.getJWTValidationURL())) {
			String validationURL = AuthenticationFilterUtils.getJWTValidationURL();
			String message = String.format(JWT_VALIDATION_URL, validationURL);
			LOGGER.info(message);
		}
		// This flag is only logged and does not affect any check in this class.
		boolean isAutoOnBoardingEnabled = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableAutoOnBoarding);
		if (!isAutoOnBoardingEnabled) {
			LOGGER.info("Auto on-boarding of devices and sensors is disabled.");
		}
	}

	/**
	 * only authorize connections on the secure mqtt
	 */
	@Override
	public void addConnection(ConnectionContext context, ConnectionInfo info) throws Exception {
		String transport = context.getConnector().toString();
		// The match is a prefix test on the connector's string form. Any other connector, or a
		// disabled flag, skips authentication entirely.
		if (useDeviceAuthorization && transport.startsWith(TARGET_TRANSPORT_LABEL)) {
			String clientId = context.getClientId();
			LOGGER.debug("New connection request from {}", clientId);
			boolean authorized = false;
			// If a certificate is present, the token is never checked. If neither a certificate
			// nor a token is present, authorized stays false and the connection is rejected.
			if (AuthenticationFilterUtils.checkCertificate(info)) {
				authorized = authorizeCertificate(clientId, info);
			} else if (AuthenticationFilterUtils.checkToken(info)) {
				authorized = authorizeToken(clientId, info);
			}
			if (!authorized) {
				String message = String.format(CANNOT_AUTHORIZE, "connection", clientId, UNAUTHORIZED);
				LOGGER.error(message);
				// Throwing here means super.addConnection is never reached, so the rejected
				// connection is not registered with the broker.
				throw new REPlatOneSecurityException(message);
			}
			super.addConnection(context, info);
		} else {
			super.addConnection(context, info);
		}
	}

	/**
	 * only authorize request on the secure mqtt
	 */
	@Override
	public void send(ProducerBrokerExchange producerExchange, Message messageSend) throws Exception {
		// With no exchange, context or connector the message is not checked and is passed straight
		// to the next broker.
		if ((producerExchange != null) && (producerExchange.getConnectionContext() != null)
				&& (producerExchange.getConnectionContext().getConnector() != null)) {
			String transport = producerExchange.getConnectionContext().getConnector().toString();
			if (useDeviceAuthorization && transport.startsWith(TARGET_TRANSPORT_LABEL)) {
				// Credentials come from the stored connection info, so each publish is checked
				// again with the certificate or token given at connect time.
				ConnectionInfo info = producerExchange.getConnectionContext().getConnectionState().getInfo();
				String clientId = producerExchange.getConnectionContext().getClientId();
				// On the secured transport, a null message is neither checked nor forwarded, and
				// no exception is raised.
				if (messageSend != null) {
					boolean authorized = false;
					if (AuthenticationFilterUtils.checkCertificate(info)) {
						authorized = authorizeSendWithCertificate(clientId, messageSend, info);
					} else if (AuthenticationFilterUtils.checkToken(info)) {
						// On the token path, an expired JWT raises IllegalArgumentException from
						// inside the helper instead of returning false, so the security exception
						// below is not thrown in that case.
						authorized = authorizeSendWithToken(clientId, messageSend, info);
					}
					if (!authorized) {
						String message = String.format(CANNOT_AUTHORIZE_TOPIC, "publishing", clientId,
								messageSend.getDestination(), UNAUTHORIZED);
						LOGGER.error(message);
						throw new REPlatOneSecurityException(message);
					}
					super.send(producerExchange, messageSend);
				}
			} else {
				super.send(producerExchange, messageSend);
			}
		} else {
			super.send(producerExchange, messageSend);
		}

	}

	/**
	 * only authorize subscription on the secure mqtt
	 */
	@Override
	public Subscription addConsumer(ConnectionContext context, ConsumerInfo info) throws Exception {
		// If the context, consumer info or connector is null, the method returns null without
		// calling the next broker.
		if ((context != null) && (info != null) && (context.getConnector() != null)) {
			String transport = context.getConnector().toString();
			if (useDeviceAuthorization && transport.startsWith(TARGET_TRANSPORT_LABEL)) {
				ConnectionInfo connectionInfo = context.getConnectionState().getInfo();
				String clientId = context.getClientId();
				boolean authorized = false;
				if (AuthenticationFilterUtils.checkCertificate(connectionInfo)) {
					authorized = authorizeCommandWithCertificate(clientId, info, connectionInfo);
				} else if (AuthenticationFilterUtils.checkToken(connectionInfo)) {
					authorized = authorizeCommandWithToken(clientId, info, connectionInfo);
				}
				if (authorized) {
					return super.addConsumer(context, info);
				}
				String message = String.format(CANNOT_AUTHORIZE_TOPIC, "subscription", clientId, info.getDestination(), UNAUTHORIZED);
				LOGGER.error(message);
				throw new REPlatOneSecurityException(message);
			} else {
				// On unsecured transports, only durable subscriptions get an extra check through
				// DestinationChecker before being forwarded.
				if (info.isDurable()) {
					DestinationChecker.checkDurability(context, info);
				}
			}

			return super.addConsumer(context, info);
		}
		return null;
	}

	/**
	 * Return AuthorizationService reference
	 * 
	 * @param clientId
	 * @return
	 */
	private IAuthorizationService getAuthService(String clientId) {
		// get the authorization reference
		IAuthorizationService authService = WSUtils.getAuthService();
		// A missing service aborts the request with an exception rather than a denial. The error
		// text always says "connection", even during a publish or subscribe.
		if (authService == null) {
			String message = String.format(CANNOT_AUTHORIZE, "connection", clientId, CANNOT_GET_REFERENCE);
			LOGGER.error(message);
			throw new REPlatOneSecurityException(message);
		}
		return authService;
	}

	/**
	 * Return JWT AuthorizationService reference
	 * 
	 * @param clientId
	 * @return
	 */
	private IJWTAuthorizationService getJwtAuthService(String clientId) {
		// get the authorization reference
		IJWTAuthorizationService authService = WSUtils.getJwtAuthService();
		if (authService == null) {
			String message = String.format(CANNOT_AUTHORIZE, "connection", clientId, CANNOT_GET_REFERENCE);
			LOGGER.error(message);
			throw new REPlatOneSecurityException(message);
		}
		return authService;
	}

	/**
	 * Return true if the device is authorized to connect with certificate
	 * 
	 * @param clientId
	 * @param info
	 * @return
	 */
	private boolean authorizeCertificate(String clientId, ConnectionInfo info) {
		// get the authorization reference
		IAuthorizationService authService = getAuthService(clientId);
		
		// calling auth service
		X509Certificate[] certs = (X509Certificate[]) info.getTransportContext();
		// checkCertificate has already guaranteed at least one certificate, so the DN is null only
		// if the subject principal is null.
		String clientDN = AuthenticationFilterUtils.getDNFromFirstCertificate(certs);
		AuthCredentials authCredentials = new AuthCredentials();
		authCredentials.addAuthElement(AuthElement.CLIENT_DISTINGUISHED_NAME, clientDN);
		// The client id is sent only for connect requests; the certificate-based publish and
		// subscribe checks rely on the DN and the topic id.
		authCredentials.addAuthElement(AuthElement.CLIENT_ID, clientId);
		
		return authService.authorizeConnect(authCredentials);
	}

	/**
	 * Return true if the device is authorized to connect with token
	 * 
	 * @param clientId
	 * @param info
	 * @return
	 */
	private boolean authorizeToken(String clientId, ConnectionInfo info) {
		// get the authorization reference
		IJWTAuthorizationService authService = getJwtAuthService(clientId);
		
		// The credentials carry the JWT and the validation URL, and the MQTT client id is added
		// next to them.
		AuthCredentials authCredentials = AuthenticationFilterUtils.getAuthCredentialsWithJWT(info);
		authCredentials.addAuthElement(AuthElement.CLIENT_ID, clientId);
		return authService.authorizeConnect(authCredentials);
	}

	/**
	 * Return true if the device is authorized to publish with certificate
	 * 
	 * @param clientId
	 * @param messageSend
	 * @param info
	 * @return
	 */
	private boolean authorizeSendWithCertificate(String clientId, Message messageSend, ConnectionInfo info) {
		// get the authorization reference
		IAuthorizationService authService = getAuthService(clientId);
		
		// calling auth service
		String deviceAlternateId = AuthenticationFilterUtils.getDeviceAlternateIdFromTopic(messageSend.getDestination(), MEASURES_FIELD);
		X509Certificate[] certs = (X509Certificate[]) info.getTransportContext();
		String clientDN = AuthenticationFilterUtils.getDNFromFirstCertificate(certs);
		AuthCredentials authCredentials = new AuthCredentials();
		authCredentials.addAuthElement(AuthElement.CLIENT_DISTINGUISHED_NAME, clientDN);
		authCredentials.addAuthElement(AuthElement.DATA_INGEST_TOPIC, deviceAlternateId);
		return authService.authorizeDataIngest(authCredentials);
	}

	/**
	 * Return true if the device is authorized to publish with token
	 * 
	 * @param clientId
	 * @param messageSend
	 * @param info
	 * @return
	 */
	private boolean authorizeSendWithToken(String clientId, Message messageSend, ConnectionInfo info) {
		// get the authorization reference
		IJWTAuthorizationService authService = getJwtAuthService(clientId);
		String serializedToken = info.getPassword();
		String deviceAlternateId = AuthenticationFilterUtils.getDeviceAlternateIdFromTopic(messageSend.getDestination(), MEASURES_FIELD);
		// The expiry check runs before authorization. An expired token stops the publish with
		// IllegalArgumentException, carrying the topic-derived id in the message.
		boolean isValid = authService.checkExpiration(serializedToken);
		if (!isValid) {
			String message = String.format(CANNOT_AUTHORIZE_PUBLISH, deviceAlternateId, "JWT has expired");
			LOGGER.error(message);
			throw new IllegalArgumentException(message);
		} else {
			AuthCredentials authCredentials = AuthenticationFilterUtils.getAuthCredentialsWithJWT(info);
			authCredentials.addAuthElement(AuthElement.CLIENT_ID, clientId);
			authCredentials.addAuthElement(AuthElement.DATA_INGEST_TOPIC, deviceAlternateId);
			return authService.authorizeDataIngest(authCredentials);
		}
		
	}

	/**
	 * Return true if the device is authorized to subscribe with certificate
	 * 
	 * @param clientId
	 * @param consumerInfo
	 * @param connectionInfo
	 * @return
	 */
	private boolean authorizeCommandWithCertificate(String clientId, ConsumerInfo consumerInfo, ConnectionInfo connectionInfo) {
		// get the authorization reference
		IAuthorizationService authService = getAuthService(clientId);
		
		// calling auth service
		X509Certificate[] certs = (X509Certificate[]) connectionInfo.getTransportContext();
		String clientDN = AuthenticationFilterUtils.getDNFromFirstCertificate(certs);
		// Paths ["commands", "dev1"] give "dev1". A subscription to any other first element sends
		// a null command topic to the service.
		String deviceAlternateId = AuthenticationFilterUtils.getDeviceAlternateIdFromTopic(consumerInfo.getDestination(),
				COMMANDS_FIELD);
		AuthCredentials authCredentials = new AuthCredentials();
		authCredentials.addAuthElement(AuthElement.CLIENT_DISTINGUISHED_NAME, clientDN);
		authCredentials.addAuthElement(AuthElement.COMMAND_TOPIC, deviceAlternateId);
		return authService.authorizeCommandDelivery(authCredentials);
	}

	/**
	 * Return true if the device is authorized to subscribe with token
	 * 
	 * @param clientId
	 * @param consumerInfo
	 * @param connectionInfo
	 * @return
	 */
	private boolean authorizeCommandWithToken(String clientId, ConsumerInfo consumerInfo, ConnectionInfo connectionInfo) {
		// get the authorization reference
		IJWTAuthorizationService authService = getJwtAuthService(clientId);
		String deviceAlternateId = AuthenticationFilterUtils.getDeviceAlternateIdFromTopic(consumerInfo.getDestination(), COMMANDS_FIELD);
		String serializedToken = connectionInfo.getPassword();
		// As on the publish path, an expired token aborts the subscription with
		// IllegalArgumentException before authorization is attempted.
		boolean isValid = authService.checkExpiration(serializedToken);
		if (!isValid) {
			String message = String.format(CANNOT_AUTHORIZE_PUBLISH, deviceAlternateId, "JWT is expired");
			LOGGER.error(message);
			throw new IllegalArgumentException(message);
		} else {
			AuthCredentials authCredentials = AuthenticationFilterUtils.getAuthCredentialsWithJWT(connectionInfo);
			// Unlike the token publish path, no client id is added here, so the service sees only
			// the JWT, the validation URL and the command topic.
			authCredentials.addAuthElement(AuthElement.COMMAND_TOPIC, deviceAlternateId);
			return authService.authorizeCommandDelivery(authCredentials);
		}
	}
}
