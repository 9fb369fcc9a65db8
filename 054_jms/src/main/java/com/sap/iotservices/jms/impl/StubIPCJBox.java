/*
 * Implements SIPCInterface by passing every call straight to a held delegate, which by default is
 * a StubIPCJ built from the factory, or an instance handed to the package-private constructor. The
 * delegate can be swapped at runtime through setDelegate, and each later call goes to the new
 * instance because every method reads the field afresh. Only setConsumer adds logic of its own,
 * forwarding only when FilePathUtils.isPlatone is set; all other methods return the delegate's
 * results and let its exceptions propagate unchanged.
 */
package com.sap.iotservices.jms.impl;

import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.protobuf.GatewayFrameType;
import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.Interest;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.queues.api.APIRequest;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.utils.FilePathUtils;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation for SIPCInterface which forwards to another class
 */
public class StubIPCJBox implements SIPCInterface {
	private static final Logger LOG = LoggerFactory.getLogger(StubIPCJBox.class);
	/**
	 * Read on every interface call, so whatever instance it holds at call time does all the real
	 * work; the box keeps no other state.
	 */
	private SIPCInterface delegate = null;

	/**
	 * Constructor
	 *  
	 * @param factory - the current factory instance
	 */
	public StubIPCJBox(StubIPCJFactory factory) {
		// Builds the default implementation from the given factory.
		delegate = new StubIPCJ(factory);
	}

	/**
	 * Constructor
	 * 
	 * @param copy - the delegate to copy from which is used as actual implementation
	 *  
	 */
	StubIPCJBox(SIPCInterface copy) {
		// Uses the given instance as it stands, so the box and any other holder of that instance
		// share its state.
		delegate = copy;
	}

	/**
	 * the callee
	 * 
	 * @return ref to the instance from the implementation behind this interface.
	 */
	public SIPCInterface getDelegate() {
		return delegate;
	}

	/**
	 * Set the implementation
	 * 
	 * @param delegate
	 */
	public void setDelegate(SIPCInterface delegate) {
		// Redirects all later interface calls to the new instance; a call that has already read
		// the old value still finishes on it.
		this.delegate = delegate;
	}

	@Override
	public IDiagnosticable.QueueSnapshot[] getQueueStats() {
		return delegate.getQueueStats();
	}

	@Override
	public void setConsumer(String stubOwnerName) {
		// The stub owner name reaches the delegate only when this flag is set; otherwise the value
		// is dropped and only logged.
		if(FilePathUtils.isPlatone) {
			delegate.setConsumer(stubOwnerName);
		}else {
			LOG.info("Cannot set stubOwnerName property on this stub to value {}", stubOwnerName);
		}
		
	}

	@Override
	public boolean isConfigured() {
		return delegate.isConfigured();
	}

	@Override
	public String getServerConnectionString() {
		return delegate.getServerConnectionString();
	}

	@Override
	public void ipcTryOpenPipe(String connectionString) {
		delegate.ipcTryOpenPipe(connectionString);
	}

	@Override
	public void ipcAddInterests(Integer tenantID, IserviceTypeCode serviceID, dataTypeCode dataType, MsgFormat format,
			IDirectAMQConsumer syncConsumer) throws InstantiationException {
		// InstantiationException thrown by the delegate while registering interests passes through
		// to the caller.
		delegate.ipcAddInterests(tenantID, serviceID, dataType, format, syncConsumer);
	}

	@Override
	public void ipcAddConsumer(String queue, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer, String mqttInterest)
			throws InstantiationException {
		delegate.ipcAddConsumer(queue, isTopic, format, syncConsumer, mqttInterest);
	}

	@Override
	public void ipcAddConsumer(String destination, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer,
			String mqttInterest, String messageSelector) throws InstantiationException {
		delegate.ipcAddConsumer(destination, isTopic, format, syncConsumer, mqttInterest, messageSelector);
	}

	@Override
	public void ipcAddConsumer(String destination, boolean isTopic, MsgFormat format, IDirectAMQConsumer syncConsumer,
			String mqttInterest, String messageSelector, Integer nConsumers) throws InstantiationException {
		// All three ipcAddConsumer overloads forward their arguments unchanged, so defaults for
		// the shorter forms (selector, consumer count) are decided by the delegate.
		delegate.ipcAddConsumer(destination, isTopic, format, syncConsumer, mqttInterest, messageSelector, nConsumers);
	}

	@Override
	public List<Interest> getAllInterests() {
		return delegate.getAllInterests();
	}

	@Override
	public void ipcClosePipe() {
		delegate.ipcClosePipe();
	}

	@Override
	public void ipcFlush() {
		delegate.ipcFlush();		
	}

	@Override
	public CompletableFuture<Boolean> ipcSendFrame(Frame frame, Integer tenantId) {
		// The future comes straight from the delegate, so its completion, result and failure are
		// exactly those of the underlying send.
		return delegate.ipcSendFrame(frame, tenantId);
	}

	@Override
	public CompletableFuture<Boolean> ipcSendFrame(Frame frame) {
		return delegate.ipcSendFrame(frame);
	}

	@Override
	public CompletableFuture<Boolean> ipcSendFrame(byte[] msg, String destination, boolean isTopic, Long timeToLive, Boolean isPersistent,
			Map<String, ?> properties) {
		return delegate.ipcSendFrame(msg, destination, isTopic, timeToLive, isPersistent, properties);
	}

	@Override
	public void update(Observable observable, Object message) {
		// Forwarding the observer callback lets the box be registered with an Observable in place
		// of the delegate.
		delegate.update(observable, message);
	}

	@Override
	public Map<String, Boolean> getAllP2PQueues() {
		return delegate.getAllP2PQueues();
	}

	@Override
	public APIRequest ipcGetCommand() throws InterruptedException {
		// Blocks for as long as the delegate does; an interruption surfaces as
		// InterruptedException to the caller.
		return delegate.ipcGetCommand();
	}

	@Override
	public void setOwner(String name) {
		delegate.setOwner(name);
	}

	@Override
	public void ipcDeleteInterest(int tenantID, IserviceTypeCode serviceID, dataTypeCode dataType, MsgFormat format, String adHocPrefix) {
		delegate.ipcDeleteInterest(tenantID, serviceID, dataType, format, adHocPrefix);
	}

	@Override
	public CompletableFuture<Boolean> ipcSendTextMessage(String destination, String jsonString,
			Map<String, ?> customProperties) {
		return delegate.ipcSendTextMessage(destination, jsonString, customProperties);
	}


	@Override
	public CompletableFuture<Boolean> ipcSendGatewayFrame(GatewayFrameProto.GatewayFrame frame, GatewayFrameType type, Integer tenantID) {
		return delegate.ipcSendGatewayFrame(frame, type, tenantID);
	}
}
