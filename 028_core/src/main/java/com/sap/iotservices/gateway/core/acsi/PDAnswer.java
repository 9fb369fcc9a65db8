/*
 * Holds one answer received from a device: its raw bytes, the device, the call it answers when
 * known, two flags and the time the object was built, which every constructor stamps at creation.
 * Subclasses can override the base hooks. toString formats the bytes through the byte converter
 * bound in Services, so that service must be bound before an answer is printed.
 */
package com.sap.iotservices.gateway.core.acsi;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;

import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PDAnswer {

	protected final static Logger LOGGER = LoggerFactory.getLogger(PDAnswer.class);
	
	protected byte[] content;
	
	protected Device device;

	protected PDCall relatedCall;

	protected boolean onlyResponse=false;

	protected Date receivedTime;

	protected boolean hasWSNResponse = true;
	
	public PDAnswer(Device device) {
		this.device = device;
		this.receivedTime = new Date();
	}

	public PDAnswer(Device device, PDCall relatedCall) {
		this(device);
		this.relatedCall = relatedCall;
	}

	/**
	 * Chains to the Device constructor, so the gateway device becomes the device and receivedTime
	 * is stamped; this is the only constructor that sets content.
	 */
	public PDAnswer(byte[] content, GatewayDevice gatewayObject) {
		this(gatewayObject);
		this.content=content;
	}
	
	/**
	 * Returns a copy so callers cannot change the stored bytes; content must have been set first.
	 */
	public byte[] getContent(){
		return Arrays.copyOf(content, content.length);
	}

	public Device getDevice() {
		return device;
	}

	public PDCall getRelatedCall() {
		return relatedCall;
	}

	public void setDevice(Device topoDevice) {
		this.device = topoDevice;
	}

	public void setRelatedCall(PDCall relatedCall) {
		this.relatedCall = relatedCall;
	}

	public boolean isOnlyResponse() {
		return onlyResponse;
	}

	public void setOnlyResponse(boolean onlyResponse) {
		this.onlyResponse = onlyResponse;
	}
	

	public boolean hasWSNResponse() {
		return hasWSNResponse;
	}

	public void setHasWSNResponse(boolean hasWSNResponse) {
		this.hasWSNResponse = hasWSNResponse;
	}

	/**
	 * The base answer returns null.
	 */
	public WSNResponse getResponse() {
		return null;
	}

	public Date getReceivedTime() {
		return receivedTime;
	}

	/**
	 * Does nothing by default; logging a dropped answer is the separate logOnMessageDropped step.
	 */
	public void onMessageDropped() {
		
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("type:");
		sb.append(this.getClass().getSimpleName()).
		append(";device:").append(this.device == null ? "null" : this.device.getAlternateId()).
		append("\n receivedTime:").append(this.receivedTime).
		append("\n call:").append(this.relatedCall == null ? "null" : this.relatedCall.toString()).
		append("\n content:").append(Services.getByteConverter().byteArrayToString(content, true)); 
		return sb.toString();
	}
	
	public void logOnMessageDropped() {
		LOGGER.error("No responses related to the incoming answer: skipping it...");
		LOGGER.error(toString());
	}

}
