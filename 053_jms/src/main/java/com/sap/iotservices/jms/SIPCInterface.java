/*
 * Declares the contract for a pipe to a JMS broker. A caller opens the pipe, registers consumers
 * or interests that are handed incoming messages through IDirectAMQConsumer callbacks, and sends
 * frames, text or raw bytes, each send returning a CompletableFuture<Boolean>. Commands are taken
 * one at a time through ipcGetCommand. The constants name the message properties and destination
 * prefixes that implementations share, and the default methods only forward shorter overloads to
 * longer ones, filling the missing arguments with null.
 */
package com.sap.iotservices.jms;

import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.protobuf.GatewayFrameType;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.queues.api.APIRequest;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.CompletableFuture;

/**
 * Interface for receiving and sending messages from and to JMS Broker.
 */

public interface SIPCInterface extends IDiagnosticable {
	/**
	 * Read from a JVM system property when the interface is initialised, so later changes to the
	 * property have no effect.
	 */
	public static final String BROKER_HOST = VMArgName.com_brivavio_plat1_jms_host.getProperty();
	public static final String SMQ_PREFIX = "SMQ";
	public static final String MQTT_PREFIX = "MQTT";
	public static final String MQTT_JSON_PREFIX = "JSON_MQTT";
	/**
	 * Evaluates to "CMD_SMQ".
	 */
	public static final String SMQ_CMD_PREFIX = "CMD_" + SMQ_PREFIX;
	public static final int SMQ_HEADER_LEN = 16;

	public static final String CUSTOM_SMQMACADDR_PROPERTY = "RemoteMacAddr";
	public static final String CUSTOM_IPADDR_PROPERTY = "RemoteIPAddr";
	public static final String CUSTOM_TCPPORT_PROPERTY = "RemoteTCPPort";
	public static final String CUSTOM_SMQDATATYPE_PROPERTY = "RemoteDataType";
	public static final String CUSTOM_EXISTSNODEID_PROPERTY = "existsNodeID";
	public static final String CUSTOM_NETID_PROPERTY = "netID";
	public static final String CUSTOM_MACADDR_PROPERTY = "macAddr";
	public static final String CUSTOM_NSAP_PROPERTY = "nsap";
	public static final String CUSTOM_TSAP_PROPERTY = "tsap";

	public static final String CUSTOM_DATATYPE_PROPERTY = "dataType";
	public static final String CUSTOM_STARTTIME_PROPERTY = "startTime";
	public static final String CUSTOM_ARRIVALTIME_PROPERTY = "arrivalTime";

	public static final String CUSTOM_GATEWAYID_PROPERTY = "gatewayId";
	public static final String CUSTOM_DEVICEALTID_PROPERTY = "deviceAlternateId";
	public static final String CUSTOM_SENSORALTID_PROPERTY = "sensorAlternateId";
	/** msg capability alternate id property */
	public static final String CUSTOM_CAPABILITYALTID_PROPERTY = "capabilityAlternateId";
	public static final String CUSTOM_OBJECTID_PROPERTY = "objId";
	public static final String CUSTOM_OBJECTTYPE_PROPERTY = "proxyObjType";
	/**
	 * Parsed from a system property once, at interface initialisation; its unit and the value used
	 * when the property is absent are decided by FilePathUtils.
	 */
	public static final int MAX_TIMEOUT_FOR_POLL = FilePathUtils.parseIntSysProperty(
			VMArgName.com_brivavio_plat1_jmsMaxTimeoutForPoll);
	public static final String COMMAND_QUEUE_NAME = "APIReceiverQueue";

	/**
	 * @return true once the pipe to the broker has been opened
	 */
	public boolean isConfigured();

	/**
	 * By default connected means configured, so an implementation that keeps this reports
	 * connected whenever isConfigured returns true, without any further check.
	 */
	public default boolean isConnected() {
		return isConfigured();
	}

	public List<Interest> getAllInterests();

	public Map<String, Boolean> getAllP2PQueues();

	public String getServerConnectionString();

	public void setConsumer(String sThread);

	public void setOwner(String owner);

	public default void ipcTryOpenPipe() {
		// Passes a null host, leaving the choice of host to the implementation.
		ipcTryOpenPipe(null);
	}

	public void ipcTryOpenPipe(String host);

	/** Consumer without interest */
	public default void ipcAddConsumer(String queueName, boolean isTopic, MsgFormat format,
			IDirectAMQConsumer syncConsumer) throws InstantiationException {
		// Passes null for countFunctionToCheck, so how a missing count function is treated is up
		// to the implementation.
		ipcAddConsumer(queueName, isTopic, format, syncConsumer, null);
	}

	/** Consumer without interest */
	public void ipcAddConsumer(String queueName, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer,
			String countFunctionToCheck) throws InstantiationException;

	/**
	 * Extends the five-argument form with a subscription name for the consumer.
	 */
	public void ipcAddConsumer(String queueName, boolean isTopic, MsgFormat format,
			IDirectAMQConsumer syncConsumer, String countFunctionToCheck, String subscriptionName)
			throws InstantiationException;

	/**
	 * Extends the six-argument form with a prefetch size; it is an Integer, so callers can pass
	 * null.
	 */
	public void ipcAddConsumer(String queueName, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer,
			String countFunctionToCheck, String subscriptionName, Integer prefetchSize) throws InstantiationException;

	public void ipcAddInterests(Integer itemId, IserviceTypeCode code, dataTypeCode typeCode, MsgFormat format,
			IDirectAMQConsumer synchConsumer) throws InstantiationException;

	public void ipcClosePipe();

	public void ipcFlush();

	public void ipcDeleteInterest(int interestId, IserviceTypeCode serviceType, dataTypeCode dataType, MsgFormat format,
			String outMsg);

	/**
	 * Declares InterruptedException, so an implementation may wait for a command and can be
	 * interrupted while doing so.
	 */
	public APIRequest ipcGetCommand() throws InterruptedException;

	/**
	 * Unlike the overload without a tenant, the caller names the target tenant here; the outcome
	 * arrives through the returned future.
	 */
	public CompletableFuture<Boolean> ipcSendFrame(Frame f, Integer tenantId);

	/**
	 * This overload takes no tenant, so the frame goes to the tenant of the pipe's credentials.
	 */
	public CompletableFuture<Boolean> ipcSendFrame(Frame f);

	/** Send raw binary payload */
	public CompletableFuture<Boolean> ipcSendFrame(byte[] data, String queueName, boolean isTopic, Long timeout,
			Boolean asPersistent, Map<String, ?> additionalProperties);

	public CompletableFuture<Boolean> ipcSendTextMessage(String destination, String message,
			Map<String, ?> additionalProperties);

	/**
	 * Has the same signature as Observer.update, so an implementing class that also implements
	 * Observer can be notified by an Observable.
	 */
	public void update(Observable o, Object arg);

	public CompletableFuture<Boolean> ipcSendGatewayFrame(GatewayFrameProto.GatewayFrame frame, GatewayFrameType type,
			Integer tenantId);
}
