/*
 * OSGi component that hands out one SIPCInterface pipe per token. It creates a StubIPCJBox on
 * first request and keeps it in a concurrent map until remove or deactivation closes it. Tokens
 * are tenant ids as decimal strings or canonical class names. startConnection and subscribeTo open
 * the pipe if needed before adding consumers or interests. Most bound services sit in static
 * AtomicReferences, so pipes and helpers such as MessageHandler reach them through static getters
 * without holding the factory. The credential utilities are per instance.
 */
package com.sap.iotservices.jms.impl;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.IMessagingSubscriber;
import com.sap.iotservices.jms.Interest;
import com.sap.iotservices.jms.JMSConnectionManager;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.jms.utils.CustomPropComposer;
import com.sap.iotservices.network.node.data.SerializableMessage;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DS factory of the JMS pipes (StubIPCJ, handed out in a StubIPCJBox): one pipe per token, a
 * tenant id or the name of the owning class. It also holds the services the pipes, producers
 * and consumers of this bundle use.
 */
@Component(service = IAMQStubFactory.class)
public class StubIPCJFactory implements IAMQStubFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(StubIPCJFactory.class);

	private static final String BYTES_DESTINATION_PREFIX = "stream";
	private static final String TEXT_DESTINATION_PREFIX = "xml";
	private static final String ANY_NETWORK = "*";

	/**
	 * Replaced at activation by the component.name property; it stays "unknown" when that property
	 * is missing or the properties are null.
	 */
	static String bundleVersion = "unknown";

	/**
	 * Static, so every instance of the component shares these references, and classes without a
	 * reference to the factory can read them.
	 */
	private static AtomicReference<IUtils> utils = new AtomicReference<>();
	private static AtomicReference<IConfigReader> config = new AtomicReference<>();
	private static AtomicReference<JMSConnectionManager> connectionManager = new AtomicReference<>();
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();
	private static AtomicReference<IProtobufFrameParser> gatewayFrameParser = new AtomicReference<>();
	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();
	/**
	 * Per instance, unlike the services above; subscribeToVisibleTenants reads it to find the
	 * tenants.
	 */
	private AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();

	/**
	 * Maps token to pipe; computeIfAbsent in get creates at most one pipe per token even under
	 * concurrent requests.
	 */
	private Map<String, SIPCInterface> stubs = new ConcurrentHashMap<>();

	/**
	 * Name of the destination that carries the frames of a service: "stream" for binary frames or
	 * "xml" for text ones, then the network id ("*" for every network), the service type and, when
	 * given, the tenant. For example "stream.12.doryService.3" or "xml.*.persistenceService".
	 */
	public static String getDestinationName(Integer networkId, IserviceTypeCode serviceType, MsgFormat format,
			Integer tenantId) {
		// Only the byte flag of the format picks the prefix, so XML and TEXT formats share the
		// "xml" destinations.
		StringBuilder sb = new StringBuilder(format.isByteMessage() ? BYTES_DESTINATION_PREFIX : TEXT_DESTINATION_PREFIX);
		sb.append('.').append(networkId == null ? ANY_NETWORK : networkId.toString());
		// name() of the enum constant is used as is, so serviceType must not be null.
		sb.append('.').append(serviceType.name());
		if (tenantId != null) {
			sb.append('.').append(tenantId);
		}
		return sb.toString();
	}

	@Override
	public SIPCInterface get(int tenantId) {
		// Tenant 3 and the name "3" give the same pipe, because the id becomes its decimal string.
		return get(String.valueOf(tenantId));
	}

	/**
	 * The pipe is created, not opened: its owner opens it with ipcTryOpenPipe.
	 */
	@Override
	public SIPCInterface get(String name) {
		return stubs.computeIfAbsent(name, key -> {
			LOGGER.info("Creating JMS stub for {}", key);
			StubIPCJBox stub = new StubIPCJBox(this);
			stub.setOwner(key);
			return stub;
		});
	}

	@Override
	public Map<String, SIPCInterface> getAll() {
		// Returns a snapshot that callers cannot change; pipes created or removed later do not
		// show in it.
		return Collections.unmodifiableMap(new HashMap<>(stubs));
	}

	@Override
	public void remove(String tenantID) {
		// Removing before closing means a concurrent get creates a fresh pipe instead of returning
		// the one being closed.
		SIPCInterface stub = stubs.remove(tenantID);
		if (stub != null) {
			LOGGER.info("Closing JMS stub for {}", tenantID);
			stub.ipcClosePipe();
		}
	}

	@Override
	public void remove(Class<?> clazzID) {
		// Uses the canonical name, the same key startConnection(Class, ...) uses. Anonymous and
		// local classes have none, and ConcurrentHashMap rejects a null key with
		// NullPointerException.
		remove(clazzID.getCanonicalName());
	}

	@Override
	public void startConnection(Class<?> clazz, Interest[] interests) throws InstantiationException {
		startConnection(clazz.getCanonicalName(), interests);
	}

	@Override
	public void startConnection(String tenantId, Interest[] interests) throws InstantiationException {
		// The pipe is opened if it is not configured yet, then each interest is added to it as a
		// consumer, in array order.
		SIPCInterface stub = openedStub(tenantId);
		for (Interest interest : interests) {
			stub.ipcAddConsumer(interest.getDestination(), interest.isTopic(), interest.getFormat(), interest.getConsumer());
		}
	}

	@Override
	public void subscribeTo(IMessagingSubscriber service, int... tenantIDs) throws InstantiationException {
		for (int tenantId : tenantIDs) {
			// One pipe per tenant, keyed by the tenant id string: subscribing to tenants 1 and 2
			// opens or reuses two pipes, each getting the service's interest for its own tenant.
			openedStub(String.valueOf(tenantId)).ipcAddInterests(tenantId, service.getServiceType(), service.getDataType(),
					service.getFormat(), service);
		}
	}

	@Override
	public void subscribeToVisibleTenants(IMessagingSubscriber service) throws InstantiationException {
		// The tenants come from getTenantId of the credential utilities, passed on as the varargs
		// list.
		subscribeTo(service, getCredentialUtils().getTenantId());
	}

	@Override
	public void unsubscribeFrom(IMessagingSubscriber service, int... tenantIDs) throws InstantiationException {
		for (int tenantId : tenantIDs) {
			// Only existing pipes are touched: unsubscribing never creates or opens a pipe, and
			// tenants without a pipe are skipped.
			SIPCInterface stub = stubs.get(String.valueOf(tenantId));
			if (stub != null) {
				stub.ipcDeleteInterest(tenantId, service.getServiceType(), service.getDataType(), service.getFormat(), null);
			}
		}
	}

	/**
	 * Frames are described by the same properties the pipes put on the frames they send.
	 */
	@Override
	public Map<String, Object> getJMSProperties(SerializableMessage info) {
		CustomPropComposer composer = new CustomPropComposer();
		// Other message types get only what a fresh CustomPropComposer returns, with no frame
		// properties added.
		if (info instanceof Frame) {
			composer.manageFrame((Frame) info);
		}
		return composer.getCustomProperties();
	}

	private SIPCInterface openedStub(String name) {
		SIPCInterface stub = get(name);
		// Opening only when not configured lets repeated subscriptions on one token reuse the open
		// pipe instead of reopening it.
		if (!stub.isConfigured()) {
			stub.ipcTryOpenPipe();
		}
		return stub;
	}

	@Activate
	void start(Map<?, ?> properties) {
		if (properties != null && properties.containsKey("component.name")) {
			bundleVersion = properties.get("component.name").toString();
		} else {
			LOGGER.warn("properties are null or don't contain component.name");
		}
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		// remove closes each pipe as it goes. Removing while iterating is allowed here because the
		// iterators of the concurrent map are weakly consistent and never throw
		// ConcurrentModificationException.
		for (String name : stubs.keySet()) {
			remove(name);
		}
	}

	public static IUtils getUtils() {
		// Passes true for the wait parameter of DSUtils.get, as every getter here does except
		// getGatewayFrameParser.
		return DSUtils.get(LOGGER, utils, true);
	}

	/**
	 * With DYNAMIC policy, binds and unbinds arrive while the component stays active, and
	 * DSUtils.setRef and removeRef update the shared static reference without restarting it. The
	 * other bind methods below follow the same pattern.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	void setUtils(IUtils arg) {
		DSUtils.setRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}

	void removeUtils(IUtils arg) {
		DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}

	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfig")
	void setConfig(IConfigReader arg) {
		DSUtils.setRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
	}

	void removeConfig(IConfigReader arg) {
		DSUtils.removeRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
	}

	public static JMSConnectionManager getJMSConnectionManager() {
		return DSUtils.get(LOGGER, connectionManager, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeJMSConnectionManager")
	void setJMSConnectionManager(JMSConnectionManager arg) {
		DSUtils.setRef(LOGGER, connectionManager, arg, JMSConnectionManager.class, this.getClass());
	}

	void removeJMSConnectionManager(JMSConnectionManager arg) {
		DSUtils.removeRef(LOGGER, connectionManager, arg, JMSConnectionManager.class, this.getClass());
	}

	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeFrameParser")
	void setFrameParser(IJMSFrameParser arg) {
		DSUtils.setRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}

	void removeFrameParser(IJMSFrameParser arg) {
		DSUtils.removeRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}

	/**
	 * Only protobuf frames need it, so the factory starts without it and a protobuf frame that
	 * arrives while it is missing is discarded.
	 */
	public static IProtobufFrameParser getGatewayFrameParser() {
		// Passes false for the wait parameter, unlike the other getters, matching the OPTIONAL
		// cardinality of its reference.
		return DSUtils.get(LOGGER, gatewayFrameParser, false);
	}

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, unbind = "removeGatewayFrameParser")
	void setGatewayFrameParser(IProtobufFrameParser arg) {
		DSUtils.setRef(LOGGER, gatewayFrameParser, arg, IProtobufFrameParser.class, this.getClass());
	}

	void removeGatewayFrameParser(IProtobufFrameParser arg) {
		DSUtils.removeRef(LOGGER, gatewayFrameParser, arg, IProtobufFrameParser.class, this.getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
	void setByteConverter(IByteConverter arg) {
		DSUtils.setRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	void removeByteConverter(IByteConverter arg) {
		DSUtils.removeRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	/**
	 * Not static like the other getters, because credentialUtils is a per-instance field.
	 */
	public ICredentialUtils getCredentialUtils() {
		return DSUtils.get(LOGGER, credentialUtils, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
	void setCredentialUtils(ICredentialUtils arg) {
		DSUtils.setRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, this.getClass());
	}

	void removeCredentialUtils(ICredentialUtils arg) {
		DSUtils.removeRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, this.getClass());
	}
}
