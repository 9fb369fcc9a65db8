package com.sap.iotservices.jms.filters;

import com.sap.iotservices.ephooks.CustomAuthenticationInterceptor;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.messaging.IMessagingAuthUtilsDataLayer;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.security.GeneralSecurityException;

import org.apache.activemq.broker.Connection;
import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChecker {

 private static final Logger LOG = LoggerFactory.getLogger(MessageChecker.class);

 private static SecurityChecker seccheck = null;

 private static boolean persistent = false;

 private ConnectionContext context;

 private Message message;

 private boolean allowed = true;

 private boolean isConsuming = true;

 private String uname = "";

 private String remoteAddr = null;

 private String destinationName = null;

 private Connection conn;

 private int tenantId = 0;

 private SecurityChecker.UNameAppGardPair unameAppGarden;

 public MessageChecker(ConnectionContext context, Message messageSend, boolean isConsuming) {
  this.context = context;
  this.message = messageSend;
  this.isConsuming = isConsuming;
 }

 public MessageChecker(ConnectionContext context, Message messageSend) {
  this(context, messageSend, true);
 }

 public static void setPersistent(boolean persistent) {
  MessageChecker.persistent = persistent;
 }

 public static void setSeccheck(SecurityChecker seccheck) {
  MessageChecker.seccheck = seccheck;
 }

 protected boolean isAllowed(){
     return this.allowed;
 }

 /**
  * Verifies if the security check of the current message received is allowed or not but even
  * tracks all KPIs on it. In case the message is sent from a client the following tests will be
  * performed on the received message: field consistency of the message, authorisation check for the
  * tenant and then establish if the message can be published or not. In case it is allowed KPI
  * tracking will be performed on the instance source.
  *
  * In case the connection is from the server (network connection) nothing is performed and can
  * continue always.
  *
  * @return true if the message is allowed to persist the message, false otherwise
  * @throws GeneralSecurityException In case no appGarden can be retrieved from the context
  */

 public boolean checkAllowedAndMonitoring() throws GeneralSecurityException {
  // Messages arriving over a broker network connection, or on system, temporary and dead letter
  // destinations, skip every credential and SLA check below.
  if (isNetConnection() || isMsgAlwaysAllowed()) {
   return true;
  }

  // checkConnectionContext may set allowed to false, and a later call may set it again. When
  // context is null, allowed stays at its initial true.
  checkConnectionContext();

  if (!allowed) {
   LOG.info(
     "Not allowed to send message. Username {} tried to access remote address {} to produce on destination {}",
     uname, getRemoteAddr(), getDestinationName());
  }

  return allowed;
 }

 public boolean isAllowedToConsume() {
  if (isNetConnection() || isMsgAlwaysAllowed()) {
   return true;
  }

  try {
   retrieveUNameAppGardPair();
  } catch (GeneralSecurityException e1) {
   LOG.error(getRemoteAddr() + " - Invalid username credentials", e1);
   return false;
  }
  // The superuser flag is passed in so checkAllowedAndTrackKpi can return true at once. Otherwise
  // the destination rules decide before the custom interceptor is tried.
  if (checkAllowedAndTrackKpi(seccheck.isSuperAdmin(uname))) {
   return true;
  }

  return checkCustomInterceptor();
 }


 private boolean isNetConnection() {
  return context != null && context.isNetworkConnection();
 }


 /**
  * Retrieves for the current topic is a message is temporary or related to the management of the
  * broker itself.
  *
  * @return true if the message is a temporary or managed by the broker
  */
 private boolean isMsgAlwaysAllowed() {
  if (message == null){
      return false;
  }

  // Order matters: the cheap flag checks come first, and getDestinationName falls back to
  // "unknown" when the message has no destination.
  return isSystemMsg() || isInformativeMsg() || isTempQueueMsg() || getDestinationName().matches(BrokerDestinations.BROKER_DLQ.getRegex());
 }

 private boolean isSystemMsg() {
  return message.isAdvisory() ||
          message.isBrokerInfo() ||
          message.isConnectionControl();
 }

 private boolean isInformativeMsg() {
  return message.isMessageAck() ||
          message.isMessageDispatchNotification() ||
          message.isShutdownInfo() ||
          message.isWireFormatInfo();
 }

 private boolean isTempQueueMsg() {
  ActiveMQDestination destination = message.getDestination();
  if (destination != null) {
   return destination.isTemporary();
  }
  return false;
 }

 private String getDestinationName() {
  // The name is cached after the first call. A message without a destination always resolves to
  // "unknown", which is then matched like any other name.
  if (destinationName != null) {
   return destinationName;
  }
  destinationName="unknown";
  if (message != null) {
   ActiveMQDestination destination = message.getDestination();
   if (destination != null) {
    destinationName = destination.getPhysicalName();
   }
  }
  return destinationName;
 }

 private void checkConnectionContext() throws GeneralSecurityException {
  if (context == null) {
   return;
  }

  retrieveUNameAppGardPair();

  // This runs before the permission checks, so a non-persistent setting is applied even when the
  // message is then rejected.
  setMsgPersistency();

  boolean isSuperAdmin = seccheck.isSuperAdmin(uname);
  // A tenantId of 0 means the credential pair carried no tenant. Only a superuser may continue
  // without one.
  if (!isSuperAdmin && tenantId == 0) {
   LOG.error(" - Invalid username credentials for user: " + uname );
   allowed = false;
  }

  if (!allowed) {
   return;
  }

  // If the SLA monitor rejects the tenant it throws SLAValidationException, so checkConnection is
  // skipped for that message.
  SLAChecker.validateEntryForDataSLA(tenantId);

  checkConnection();
 }

 /** retrieves the username connected with the appropriate appgarden ID
  * @throws GeneralSecurityException if no username/appgarden pair is found for the context
  */
 protected void retrieveUNameAppGardPair() throws GeneralSecurityException {
  unameAppGarden = IMessagingAuthUtilsDataLayer.getUNameFromContext(context);
  if (unameAppGarden == null) {
   LOG.error(getRemoteAddr() + " - Invalid username credentials ");
   throw new GeneralSecurityException();
  }
  uname = unameAppGarden.getUsername();
  tenantId = unameAppGarden.getAppGardID();
 }

 private void setMsgPersistency() {
  if (persistent){
      return;
  }

  // The flag is cleared on message.getMessage() rather than on the message field. Nothing is
  // changed when the static persistent setting is true.
  Message msg = message.getMessage();
  if (msg != null && msg.isPersistent()) {
   LOG.info("Set the persistent property to \"false\" for the message from user {} (dest. {})",
     uname, getDestinationName());
   msg.setPersistent(false);
  }
 }

 protected void checkConnection() {
  // Without a broker connection, allowed keeps its current value and no SLA size check runs.
  if (getConnection() == null){
      return;
  }

  allowed = checkAllowedAndTrackKpi(seccheck.isSuperAdmin(uname));

  CustomAuthenticationInterceptor cai = WSUtils.getCustomAuthenticationInterceptor();
  // When an interceptor is present, its outcome replaces the result of checkAllowedAndTrackKpi for
  // non-superusers, in both directions.
  if (cai != null && !seccheck.isSuperAdmin(uname)) {
   try {
    cai.checkProducer(uname, tenantId, message);
    allowed = true;
   } catch (Exception e) {
    LOG.warn("Custom authorization failed for user " + uname + " due to " + e);
    allowed = false;
   }
  }

  if (allowed){
   int msgSize = message.getSize();
   // A negative size is only logged. The message stays allowed, but nothing is charged against the
   // data SLA.
   if (msgSize >= 0){
    SLAChecker.checkDataSlaExceedance(tenantId, msgSize);
   } else {
    LOG.error("Invalid message length");
   }
  }
 }

 /**
  * @return true if current username is a super admin or if the username has access to the
  *          destination in case it should be blocked
  */
 protected boolean checkAllowedAndTrackKpi(boolean isSuperAdmin) {
  if (isSuperAdmin) {
   return true;
  }
  String msgFrom = getDestinationName();
  // Any name that BrokerDestinations does not recognise is refused, including the "unknown"
  // fallback.
  BrokerDestinations destination = BrokerDestinations.get(msgFrom);
  if (destination == null) {
   return false;
  }

  switch (destination) {
   case GATEWAY_TO_CORE:
   case CORE_MEASURES:
   case CORE_EVENTS:
   case SENSORTYPE:
   case CAPABILITY:
   case LEGACY:
    return checkResourceTopics(message, remoteAddr, unameAppGarden, msgFrom);
   case CORE_TO_GATEWAY:
    try {
     // For CORE_TO_GATEWAY, the isConsuming flag chosen at construction decides which direction
     // DestinationChecker validates.
     DestinationChecker.checkDestination(message != null ? message.getDestination() : null,
       unameAppGarden, isConsuming);
     return true;
    } catch (GeneralSecurityException e) {
     LOG.warn("Destination is not allowed for user {} due to {}", uname, e.getMessage(), e);
     return false;
    }
   case RULEMESSAGES:
   case POLICYMESSAGES:
   case CLUSTERMESSAGES:
    return checkTenantLegacyTopics(msgFrom, unameAppGarden.getAppGardID());
   case AGGREGATEDVIEWQUEUE:
    return false;
   default:
    return false;
  }
 }

 /**
  * Verifies is the provided message can be published into the destination indicated as well as if
  * all the required fields are available on the received message.
  *
  * @param message the message received from the client
  * @return true if the message is allowed, false otherwise
  */
 private boolean checkResourceTopics(Message message, String remoteAddr,
   SecurityChecker.UNameAppGardPair unameAppGarden, String msgFrom) {
  DestinationParser parser = new DestinationParser(msgFrom);

  try {
   parser.parse(message);
  } catch (REBadArgumentsException e) {
   LOG.error(remoteAddr + " - " + e);
   return false;
  }

  // new format check on the node identifier
  if (parser.checkOnNodeID) {
   // When the parser flags a node ID check, it alone decides the result and the proxy object check
   // is never reached.
   return WSUtils.getMessagingAuthUtilsDataLayer().checkCredentials(unameAppGarden,
     serviceTypeCode.persistenceService.getCode(), parser.gatewayID, parser.nodeID);
  }

  // Both the object type and the id must be present for a proxy credential check. If either is
  // missing, the message passes on a successful parse alone.
  if (!(parser.pObjType == null || parser.id == null)) {
   return WSUtils.getMessagingAuthUtilsDataLayer().checkCredentialsForProxy(unameAppGarden,
     parser.pObjType, parser.id);
  }

  return true;
 }

  /**
  * Verifies if the topic requested contains the same tenant id that has been used to open
  * the current connection. The tenant id needs to be in the 4th position in order to check on the
  * id.
  *
  * @param msgFrom the topic that needs to be checked against
  * @param tenantToCheck the id that represent the tenant
  * @return true if the current tenant is allowed to subscribe to the topic otherwise false
  */

 private boolean checkTenantLegacyTopics(String msgFrom, int tenantToCheck) {
  String[] tokens = msgFrom.split("\\.");

  if (tokens == null || tokens.length < 4) {
   LOG.error("{} - Cannot tokenize topic: {}", getRemoteAddr(), msgFrom);
   return false;
  }

  // For example, "a.b.c.42.x" with tenant 42 passes. A non-numeric fourth token makes parseInt
  // throw NumberFormatException, which propagates to the caller.
  return Integer.parseInt(tokens[3]) == tenantToCheck;
 }

 private boolean checkCustomInterceptor() {
  CustomAuthenticationInterceptor cai = WSUtils.getCustomAuthenticationInterceptor();
  if (cai != null) {
   try {
    cai.checkConsumer(uname, tenantId, message);
    return true;
   } catch (Exception e) {
    LOG.error(getRemoteAddr() + " - Custom authentication failed for user " + uname, e);
    return false;
   }
  }

  // Reached only when no interceptor is installed, so a consumer that fails the destination rules
  // is denied.
  LOG.info("{} - Generic authorization error on topic {}, whole_uname={}", getRemoteAddr(),
    getDestinationName(), context.getUserName());
  return false;
 }

 private String getRemoteAddr() {
  if (remoteAddr != null){
      return remoteAddr;
  }

  // "???" is cached, so a remote address that appears later is never picked up.
  remoteAddr = "???";
  if (getConnection() != null) {
   String tmp = conn.getRemoteAddress();
   if (tmp != null) {
    remoteAddr = tmp;
   }
  }
  return remoteAddr;
 }

 private Connection getConnection() {
  if (conn != null) {
   return conn;
  }
  if (context == null) {
   return null;
  }
  // A null result is not cached, so the lookup repeats on the next call.
  conn = context.getConnection();
  return conn;
 }


}
