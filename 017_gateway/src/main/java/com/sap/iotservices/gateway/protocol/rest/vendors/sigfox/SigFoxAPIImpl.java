/*
 * Implements the device-management API interface, with every one of its eleven methods returning
 * null and ignoring its arguments. In JAX-RS, a null return value from a resource method produces
 * an empty 204 No Content response. So when this class is served as a resource, each endpoint
 * answers with no body.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Callback;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CallbackList;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CheckSigfoxDeviceRegistrationResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.ContractData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.RegisterSigfoxDevices;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.RegisterSigfoxDevicesResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceEdit;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeCreation;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeId;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxMessageData;

import java.util.List;

import javax.ws.rs.core.Response;

public class SigFoxAPIImpl implements ISigFoxAPI {

	/**
	 * Returns no device types whatever the request.
	 */
	@Override
	public SigfoxDeviceTypeData getDeviceTypes() {
		return null;
	}

	@Override
	public SigfoxDeviceData getDevices(String deviceType, int limit, int offset) {
		return null;
	}

	/**
	 * Returns a null Response instead of one with an explicit status, so the framework's default
	 * empty response applies.
	 */
	@Override
	public Response setDataCallback(String deviceType, List<Callback> callbacks) {
		return null;
	}

	@Override
	public Response editDevices(List<SigfoxDeviceEdit> devices) {
		return null;
	}


	@Override
	public CallbackList callbackList(String deviceType) {
		return null;
	}

	@Override
	public Response deleteCallback(String deviceType, String callbackId) {
		return null;
	}

	@Override
	public SigfoxDeviceTypeId createDeviceType(SigfoxDeviceTypeCreation deviceTypeCreation) {
		return null;
	}

	/**
	 * Does not start a registration, so there is no job for checkDeviceRegistration to look up.
	 */
	@Override
	public RegisterSigfoxDevicesResponse registerDevices(String deviceType, 
			RegisterSigfoxDevices registerDevices) {
		return null;
	}

	@Override
	public CheckSigfoxDeviceRegistrationResponse checkDeviceRegistration(
			String deviceType, String jobId) {
		return null;
	}

	@Override
	public ContractData getContractData() {
		return null;
	}

	/**
	 * The window and paging arguments are ignored, so a caller paging through results gets null on
	 * the first call.
	 */
	@Override
	public SigfoxMessageData getMessages(String deviceId, long before,
			long since, int limit, int offset) {
		return null;
	}

}
