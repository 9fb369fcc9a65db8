/*
 * Provides a SIPCInterface service that reports itself as configured but opens no pipe and moves
 * no messages. Every send method returns a future that is already completed with false, so a
 * caller that waits on it returns at once and sees the send as not done. Interest and consumer
 * registrations are dropped, so getAllInterests and getAllP2PQueues have nothing to list and
 * return null. getQueueStats returns an empty array instead.
 */
package com.sap.iotservices.common.test.osgi.mock;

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

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.CompletableFuture;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class SipcDSMock implements SIPCInterface {
	private static final Logger LOGGER = LoggerFactory.getLogger(AMQStubDSMock.class);

	@Activate
	public void start() {
		LOGGER.info("SIPC Mock activated!");
	}

	/**
	 * An empty array lets callers loop over the stats without a null check; the loop body simply
	 * runs zero times.
	 */
	@Override
	public IDiagnosticable.QueueSnapshot[] getQueueStats() {
		return new IDiagnosticable.QueueSnapshot[0];
	}

	@Override
	public void setConsumer(String consumer) {
	}

	/**
	 * Answers true even though no pipe was opened, so code that checks configuration before
	 * sending goes on to the send methods.
	 */
	@Override
	public boolean isConfigured() {
		return true;
	}

	@Override
	public String getServerConnectionString() {
		return null;
	}

	@Override
	public void ipcTryOpenPipe() {
	}

	@Override
	public void ipcTryOpenPipe(String username) {
		
	}

	/**
	 * The consumer is never stored or called back, so no message ever reaches it.
	 */
	@Override
	public void ipcAddInterests(Integer tenant, IserviceTypeCode serviceCode, dataTypeCode dataType, MsgFormat format,
			IDirectAMQConsumer consumer) throws InstantiationException {
		
	}

	@Override
	public void ipcAddConsumer(String topicOrQueue, boolean isTopic, MsgFormat format, IDirectAMQConsumer c)
			throws InstantiationException {
		
	}

	@Override
	public void ipcAddConsumer(String topicOrQueue, boolean isTopic, MsgFormat format, IDirectAMQConsumer c,
			String jmsProperty) throws InstantiationException {
		
	}

	@Override
	public void ipcAddConsumer(String topicOrQueue, boolean isTopic, MsgFormat format, IDirectAMQConsumer c,
			String jmsProperty, String messageSelector) throws InstantiationException {
		
	}

	@Override
	public void ipcAddConsumer(String topicOrQueue, boolean isTopic, MsgFormat format, IDirectAMQConsumer c,
			String jmsProperty, String messageSelector, Integer maxConcurrentConsumers) throws InstantiationException {
		
	}

	@Override
	public List<Interest> getAllInterests() {
		return null;
	}

	@Override
	public void ipcClosePipe() {
		
	}

	@Override
	public void ipcFlush() {
		
	}

	/**
	 * The frame is not read, and get() or join() on the result returns false at once without
	 * blocking.
	 */
	@Override
	public CompletableFuture<Boolean> ipcSendFrame(Frame msg) {
		return CompletableFuture.<Boolean>completedFuture(Boolean.FALSE);
	}

	@Override
	public CompletableFuture<Boolean> ipcSendFrame(byte[] message, String destName, boolean useTopic, Long ttl,
			Boolean persistent, Map<String, ?> jmsProperties) {
		return CompletableFuture.<Boolean>completedFuture(Boolean.FALSE);
	}

	/**
	 * This is the observer callback from java.util.Observable; notifications are ignored and
	 * change nothing.
	 */
	@Override
	public void update(Observable o, Object arg) {
		
	}

	@Override
	public Map<String, Boolean> getAllP2PQueues() {
		return null;
	}

	/**
	 * No command is ever queued, so a poller always gets null here.
	 */
	@Override
	public APIRequest ipcGetCommand() {
		return null;
	}

	@Override
	public CompletableFuture<Boolean> ipcSendFrame(Frame msg, Integer imsiOfSender) {
		return CompletableFuture.<Boolean>completedFuture(Boolean.FALSE);
	}

	@Override
	public void setOwner(String owner) {
		
	}

	@Override
	public void ipcDeleteInterest(int tenant, IserviceTypeCode serviceCode, dataTypeCode dataType, MsgFormat format,
			String topicOrQueue) {
		
	}

	/**
	 * Neither the queue name nor the text is sent, and the result reads false, as with the frame
	 * sends.
	 */
	@Override
	public CompletableFuture<Boolean> ipcSendTextMessage(String queueName, String text,
			Map<String, ?> customProperties) {
		return CompletableFuture.<Boolean>completedFuture(Boolean.FALSE);
	}

	@Override
	public CompletableFuture<Boolean> ipcSendGatewayFrame(GatewayFrameProto.GatewayFrame frame, GatewayFrameType frameType,
			Integer tenantId) {
		return CompletableFuture.<Boolean>completedFuture(Boolean.FALSE);
	}

}
