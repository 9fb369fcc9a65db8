package com.sap.iotservices.jms.filters;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.ephooks.CustomAuthenticationInterceptor;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.IoTServicesValidationAuthorityUnavailable;
import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.exceptions.REInitializationException;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.seccheck.SecurityCheckHandler;
import com.sap.iotservices.sla.interfaces.IDataSlaMonitor;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.utils.impl.JMSUtils;
import com.sap.iotservices.ws.certs.GatewayCertPatternUtils;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sap.iotservices.xsd.config.BrokerInstance;

import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.JMSSecurityException;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerFilter;
import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.broker.ProducerBrokerExchange;
import org.apache.activemq.broker.region.Subscription;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ConnectionInfo;
import org.apache.activemq.command.ConsumerInfo;
import org.apache.activemq.command.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Broker filter that authenticates connections, checks destinations for consumers and producers,
 * and tracks per-tenant connections for data SLA enforcement.
 */
public class AuthenticationBrokerFilter extends BrokerFilter {
	private static final Logger LOG = LoggerFactory.getLogger(AuthenticationBrokerFilter.class);
	/**
	 * Static and mutable through setCheckAuthOnMsg, so a change affects every filter instance;
	 * when true, the per-subscription and cached producer checks are skipped and every send goes
	 * through MessageChecker.
	 */
	private static boolean checkAuthOnMsg = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_mms_checkAuthOnMessage);
	
	private static final String BAD_CREDENTIALS = "Bad credentials";
	private static final String AUTH_AUTHORITY_UNAVAILABLE = "Validation authority not reachable";
	
	private static final String NULL_SLA = "Not able to monitor DATA SLA resource consumption due to NULL IDataSlaMonitor reference";
	
	/**
	 * Holds the common name which is mentioned
	 * in the certificate of a gateway.
	 */
	private static final String COMMON_NAME_ATTRIBUTE = "CN";
	
	/**
	 * Cache that holds producers which are already authorized
	 * to send structured data over JMS 
	 */
	private static final ProducerAuthCache prodAuthCache = new ProducerAuthCache();
	
	/**
	 * Public constructor
	 * 
	 * @param next
	 */
	public AuthenticationBrokerFilter(Broker next) {
		// The seccheck is static on MessageChecker, so constructing this filter also resets it for
		// every other MessageChecker user.
		super(next);
		MessageChecker.setSeccheck(SecurityCheckHandler.get());
		final IConfigReader creader = WSUtils.getConfig();
		final BrokerInstance brokerCfg = creader.getActiveMQ().getConnectors();
		//once configured check if server has set the default TTL
		if (brokerCfg.getServer() != null && brokerCfg.getServer().isSetDefaultTTL()){
			//server used persistence in case client is not set to non persistence
			MessageChecker.setPersistent(!brokerCfg.getClient().isSetNonPersistent());
		}
		
		/*
		 * verify that dory and dorybootstrapper jms queues
		 * are compliant with the ws-over-jms gateway sub queue regex
		 */
		
		Pattern jmxtransportPattern = Pattern.compile(BrokerDestinations.GATEWAY_ACSI.getRegex());
		// Fails construction with REInitializationException if either queue name plus a trailing
		// "0" does not match the gateway regex, so the broker does not start with inconsistent
		// queue names.
		checkJMSTransportPattern(jmxtransportPattern, IUtils.ws_over_jms_queues.dory_queue);
		checkJMSTransportPattern(jmxtransportPattern, IUtils.ws_over_jms_queues.dorybootstapper_queue);
	}
	
	@Override
	public void addConnection(ConnectionContext context, ConnectionInfo info) throws Exception {
		final String remoteAddr = context.getConnection().getRemoteAddress();
		if (!remoteAddr.startsWith("vm://") && !context.isNetworkConnection()) {
			final String instanceId = FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_instanceId);

			Integer tenantId = null;

			Object transportContext = info.getTransportContext();

			if (transportContext instanceof X509Certificate[]) {

				// Only the first certificate of the chain is read; the connection is treated as a
				// gateway only when both gateway and tenant ids are found in its CN.
				String gatewayIdFromCN = retrieveIdFromCN(
						((X509Certificate[]) transportContext)[0], GatewayCertPatternUtils.GATEWAY_PATTERN_SINGLE);
				String tenantIdFromCN = retrieveIdFromCN(
						((X509Certificate[]) transportContext)[0], GatewayCertPatternUtils.TENANT_PATTERN_SINGLE);

				if (!Plat1CommonUtils.isNullOrEmpty(gatewayIdFromCN)
						&& !Plat1CommonUtils.isNullOrEmpty(tenantIdFromCN)) {

					String instance = retrieveIdFromCN(
							((X509Certificate[]) transportContext)[0],
							GatewayCertPatternUtils.INSTANCE_PATTERN_SINGLE);
					// instanceId comes from a system property and is dereferenced here, so a
					// gateway connection fails with NullPointerException if that property is
					// unset.
					if (!instanceId.equalsIgnoreCase(instance)) {
						throw new SecurityException("Instances do not match.");
					}
					checkClientId(gatewayIdFromCN, info.getClientId());
					// parseInt throws NumberFormatException on a non-numeric id, which rejects the
					// connection.
					Integer gatewayId = Integer.parseInt(gatewayIdFromCN);
					tenantId = Integer.parseInt(tenantIdFromCN);
					GatewayChecker gatewayChecker = GatewayChecker
							.getInstance(WSUtils.getCredentialUtils(),
									WSUtils.getKeyStoreUtils(),
									WSUtils.getConfig());
					if (!gatewayChecker.exists(tenantId, gatewayId)) {
						String message = String
								.format("Gateway with gatewayId:%s does not exist for the given tenantId:%s",
										gatewayId, tenantId);
						throw new SecurityException(message);
					}
				} else {

					// WE RETRIEVE CREDENTIALS IF THE SENDER IS A CLIENT AND
					// NOT A GATEWAY ...
					tenantId = getTenantIdFromCredentials(context, info);
				}
			} else {

				// WE RETRIEVE CREDENTIALS IF THE SENDER IS A CLIENT AND NOT A
				// GATEWAY ....
				tenantId = getTenantIdFromCredentials(context, info);
			}

			// check for data quota exceedance before adding connection ...
			SLAChecker.validateEntryForDataSLA(tenantId);
			// before connecting we may log infos on who the client tries
			// create a new connection to the broker
			logConnection(info);
			// Order matters: credentials, then SLA entry check, then the connection is added, and
			// only after it succeeds is it recorded for SLA counting.
			super.addConnection(context, info);
			// update connection map for consistency check and closure upon
			// quota exceedance
			checkDataSlaExceedance(context, tenantId);
		} else {
			LOG.debug("...connection granted for {} - peer id is {}", remoteAddr, context.getClientId());
			super.addConnection(context, info);
		}
	}
	
	@Override
	public void removeConnection(ConnectionContext context, ConnectionInfo info, Throwable error) throws Exception {
		// The connection is removed from the broker first, so a failure to find the tenant below
		// only skips SLA bookkeeping.
		super.removeConnection(context, info, error);
		final String remoteAddr = context.getConnection().getRemoteAddress();
		if (remoteAddr.startsWith("vm://") || context.isNetworkConnection()) {
			return;
		}
		int tenantId = -1;
		Object transportContext = info.getTransportContext();
		if (transportContext instanceof X509Certificate[]) {
			String tenantIdFromCN = retrieveIdFromCN(
					((X509Certificate[]) transportContext)[0], GatewayCertPatternUtils.TENANT_PATTERN_SINGLE);
			if (Plat1CommonUtils.isNullOrEmpty(tenantIdFromCN)) {
				tenantId = retrieveTenantId(context);
			} else {
				tenantId = Integer.parseInt(tenantIdFromCN);
			}	
		} else {
			tenantId = retrieveTenantId(context);
		}
		
		// A tenant of -1 means the username could not be parsed; the SLA counter is then left
		// unchanged.
		if (tenantId < 0){
			LOG.error("Unable to retrieve the tenant id");
			return;
		}
		
		//update connections map and consequently decrement DATA SLA 
		// exceedance counter- this method is called when the user disconnects or
		// from the DataSlaMonitor if there is a connection that should be closed
		decrementDataSlaExceedance(tenantId);
		ConnectionMap.removeConnectionForTenancy(tenantId, context);
	}
	
	@Override
	public Subscription addConsumer(ConnectionContext context, ConsumerInfo info) throws Exception {
		// Destination checks here run only when per-message authorization is off; otherwise
		// MessageChecker handles each message.
		if (!checkAuthOnMsg && info != null) {
			if (info.isDurable()) {
				DestinationChecker.checkDurability(context, info);
			} 
			
			Object transportContext = context.getConnectionState().getInfo().getTransportContext();

			if (transportContext instanceof X509Certificate[]) {

				String tenantIdFromCN = retrieveIdFromCN(
						((X509Certificate[]) transportContext)[0],
						GatewayCertPatternUtils.TENANT_PATTERN_SINGLE);

				if (Plat1CommonUtils.isNullOrEmpty(tenantIdFromCN)) {
					// client
					checkDestination(info.getDestination(),
							context.getUserName(), true);
				} else {
					// gateway
					Integer tenantId = Integer.parseInt(tenantIdFromCN);
					// Gateways are checked by tenant id from the certificate, clients by their
					// full username.
					DestinationChecker.checkDestination(info.getDestination(), tenantId, true);
				}

			} else {
				// client
				checkDestination(info.getDestination(), context.getUserName(),
						true);
			}
			
			return super.addConsumer(context, info);
		}
		return super.addConsumer(context, info);
	}
	
	@Override
	public void send(ProducerBrokerExchange producerExchange, Message messageSend) throws Exception {
		if (messageSend != null && producerExchange != null) {
			if (!checkAuthOnMsg) {
				ConnectionContext connectionContext = producerExchange.getConnectionContext();
				Object transportContext = connectionContext.getConnectionState().getInfo().getTransportContext();
				if (transportContext instanceof X509Certificate[]) {
					final String tenantIdFromCN = retrieveIdFromCN(
							((X509Certificate[]) transportContext)[0], GatewayCertPatternUtils.TENANT_PATTERN_SINGLE);
					if (!Plat1CommonUtils.isNullOrEmpty(tenantIdFromCN)){
						// gateway
						Integer tenantId = Integer.parseInt(tenantIdFromCN);
						// A cache hit for the gateway tenant sends without further checks; a miss
						// falls through to the username lookup and then the full check.
						if (prodAuthCache.isAllowed(tenantId, messageSend.getDestination())){
							super.send(producerExchange, messageSend);
							return;
						}
					} 
				} 
				final String username = connectionContext.getUserName();
				if (prodAuthCache.isAllowed(username, messageSend.getDestination())){
					super.send(producerExchange, messageSend);
					return;
				}		
			}
			// On a false result the message is dropped silently, with no exception to the
			// producer.
			if (checkAllowedAndMonitoring(producerExchange, messageSend)) {
				super.send(producerExchange, messageSend);
			}
		}
	}  
	
	private void checkJMSTransportPattern(Pattern pattern, IUtils.ws_over_jms_queues queue){
		Matcher match = pattern.matcher(queue.getQueueName() + "0");
		if (!match.find()){
			String error = "Inconsistency found between local matcher and ws_over_jms_queues enum!";
			LOG.error(error);
			throw new REInitializationException(error);
		}
	}
	
	protected void checkPswMatch(ConnectionContext context,
			boolean isSuperAdmin, String passwordToCheck, String aliasToCheck) {
		if (isSuperAdmin) {
			String password = WSUtils.getCredentialUtils().getPsw();
			// passwordToCheck must not be null here, or this throws NullPointerException.
			if (!passwordToCheck.contentEquals(password)) {
				LOG.error("Invalid credentials for user {}", aliasToCheck);
				throw new SecurityException(BAD_CREDENTIALS);
			}
		} else {
			// bool holding the result of the authentication process
			boolean found = false;
			// A validation failure only logs and leaves found false, giving Bad credentials; any
			// other exception is treated as the authority being unreachable and is reported to the
			// connection before being rethrown.
			try {
				found = WSUtils.getMessagingAuthUtilsDataLayer()
						.checkSignature(aliasToCheck, passwordToCheck);
			} catch (Plat1ValidationException | IoTServicesException
					validationException) {
				LOG.error("Authentication failed, due to: {}",
						validationException.getMessage(), validationException);
			} catch (Exception unexpectedException) { // the validation
														// authority could
														// not be reached
				LOG.error(
						"Not able to check if the user is valid or not, due to {}",
						unexpectedException.getMessage(), unexpectedException);
				if (context.getConnection() != null) {
					context.getConnection().serviceException(
							new JMSSecurityException(AUTH_AUTHORITY_UNAVAILABLE));
				}
				throw new IoTServicesValidationAuthorityUnavailable(AUTH_AUTHORITY_UNAVAILABLE);
			}
			if (!found) {
				LOG.error("Invalid credentials for user {}", aliasToCheck);
				throw new SecurityException(BAD_CREDENTIALS);
			}
		}
	}


	/**
	 * Checks if the destination, to which the message is being sent,
	 * is allowed and also monitors in case of device Monitoring.
	 * @param producerExchange The {@link ProducerBrokerExchange}.
	 * @param messageSend The {@link Message} which is to be sent.
	 * @return {@code true} if the destination is allowed, {@code false} otherwise.
	 * @throws GeneralSecurityException
	 */
	protected boolean checkAllowedAndMonitoring(ProducerBrokerExchange producerExchange, Message messageSend) throws GeneralSecurityException{
		MessageChecker checker = new MessageChecker(producerExchange.getConnectionContext(), messageSend, false);
		return checker.checkAllowedAndMonitoring();
	}

	/**
	 * Logs the client that tries to connect to the broker.
	 * 
	 * @param info
	 */
	private void logConnection(ConnectionInfo info) {
		LOG.debug("{} (id:{}) is trying to connect to broker...", info.getClientIp(), info.getClientId());
	}
	
	/**
	 * Adds the connection to the {@link ConnectionMap} and then invokes the {@link IDataSlaMonitor}
	 * enforcement process.
	 * @param context
	 * @param appGardenId
	 */
	protected void checkDataSlaExceedance(ConnectionContext context, int appGardenId){
		//add connection to list - in case need to be closed due quota exceedance 
		ConnectionMap.updateConnectionsMap(appGardenId, context);
		
		//invoke data sla monitor to increment and enforce consumptions and if needed 
		// to block or unblock - static method
		SLAChecker.checkDataSlaExceedance(appGardenId, null);
	}
	
	/**
	 * Decrement quota consumption counter using the API provided in {@link IDataSlaMonitor}
	 * @param appGardenId The id of the AppGarden whose consumption counter should be decremented.
	 */
	protected void decrementDataSlaExceedance(final int appGardenId) {
		IDataSlaMonitor dataSlaMonitor = WSUtils.getDataSlaMonitor();
		if (dataSlaMonitor != null) {
			dataSlaMonitor
					.decrementDataSlaConnectionsCounter(new ProxyObjIdentifier(
							ProxyObjType.appGarden, appGardenId));
		} else {
			LOG.warn(NULL_SLA);
		}
	}
	
	/**
	 * Returns -1 when the username cannot be parsed, so callers must check for a negative result.
	 */
	private int retrieveTenantId(ConnectionContext context) {
		String wholeUname = context.getUserName();
		SecurityChecker.UNameAppGardPair unameAppGardenId = null;
		try {
			unameAppGardenId = SecurityChecker.UNameAppGardPair.get(wholeUname);
		} catch (Exception e) {
			// explicitly log this warning. MUST be understood as a problem here
			LOG.error("Malformed username " + wholeUname + " due to " + e);
			return -1;
		}
		if (unameAppGardenId == null) {
			LOG.error("Unable to retrieve the UNameAppGardPair");
			return -1;
		}
		return unameAppGardenId.getAppGardID();
	}
	
	/**
	 * Returns the value of the first CN attribute of the subject that matches pattern, or
	 * null/empty when none does.
	 */
	private String retrieveIdFromCN(X509Certificate cert, Pattern pattern){
		Principal principal = cert.getSubjectDN();
		final String[] commonName = GatewayCertPatternUtils.getPrincipleNameAttribute(principal.getName(), COMMON_NAME_ATTRIBUTE);
		return GatewayCertPatternUtils.extractMatchingValue(commonName, pattern);
	}
	
	protected void checkDestination(ActiveMQDestination destination, 
			String wholeUname, 
			boolean isConsuming) throws GeneralSecurityException{
		DestinationChecker.checkDestination(destination, wholeUname, isConsuming);	
	}
		
	/**
	 * Sets whether in case that the broker needs to check once
	 * the user is allowed to publish or consume messages.
	 * @param checkAuth Set this to {@code true} if you want
	 * to check each time a client wants to send/consume messages.
	 */
	protected static void setCheckAuthOnMsg(boolean checkAuth){
		// Not synchronized; the new value is visible to all filter instances.
		checkAuthOnMsg = checkAuth;
	}

	private int getTenantIdFromCredentials(ConnectionContext context,
			ConnectionInfo info) throws Exception {
		String wholeUname = context.getUserName();
		String passwordToCheck = info.getPassword();
		
		// A null pair means the username lacks the expected tenant form, and the connection is
		// rejected with Bad credentials.
		SecurityChecker.UNameAppGardPair unameAppGardenId = SecurityChecker.UNameAppGardPair.get(wholeUname);
		if (unameAppGardenId != null) {
			String aliasToCheck = unameAppGardenId.getUsername();
			Integer tenantId = unameAppGardenId.getAppGardID();
			boolean isSuperAdmin = SecurityCheckHandler.get().isSuperAdmin(
					aliasToCheck);
			
			/**FIRST ENTRY POINT OF THE FILTER ...THE SEQUENCE MUST BE
			 * GOOD CREDENTIALS --> CHECKSLAENTRY --> UPDATE
			 */
			CustomAuthenticationInterceptor cai = WSUtils.getCustomAuthenticationInterceptor();
			if (cai != null) {
				// A configured interceptor fully replaces the built-in password check, super admin
				// included; a null password throws NullPointerException here.
				cai.checkConnectionRequest(aliasToCheck, passwordToCheck.toCharArray(), tenantId);
			}else {
				checkPswMatch(context, isSuperAdmin, passwordToCheck,
						aliasToCheck);
			}
			return tenantId;
		}
		throw new SecurityException(BAD_CREDENTIALS + wholeUname);
	}
	
	/**
	 * Rejects a gateway whose client id does not carry the certificate's gateway id as prefix.
	 */
	private void checkClientId(final String gatewayId, String clientId){
		boolean isValid = JMSUtils.validateGatewayClientId(gatewayId, clientId);
		if (!isValid){
			String message = String
					.format("The gatewayId:%s from the gateway certificate does not match with the gatewayId prefix which comes from the clientId:%s",
							gatewayId, clientId);
			throw new SecurityException(message);
		}
	}
	
}
