/*
 * Holds the response to a generic command, carrying the device, a status flag and an optional text
 * payload. Visiting is delegated to the REST client service interface from the factory's WSN
 * aspects.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRsp;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.rest.RestClientWSNAspects;

public class ClientRESTGenCommandRsp extends AcsiGenCommandRsp {

	private RestClientWSNAspects wsnAsp = (RestClientWSNAspects)ProtocolAbstractFactory.get().getWSNaspects();
	
	private String payload;
	
	public ClientRESTGenCommandRsp(){
		
	}
	
	/**
	 * Constructors that take a device mark the response as not to be visited. The no-argument
	 * constructor leaves that flag as the base class sets it.
	 */
	public ClientRESTGenCommandRsp(Device device, boolean status) {
		this.device = device;
		this.respStatus = status;
		this.setToBeVisited(false);
	}
	
	public ClientRESTGenCommandRsp(Device device, boolean status, String payload) {
		this.device = device;
		this.respStatus = status;
		this.setToBeVisited(false);
		this.payload= payload;
	}
	
	@Override
	protected boolean visit(){
		return wsnAsp.getServiceInterface().visit(this);
	}
	
	/**
	 * A null payload is returned as an empty string, so callers never receive null.
	 */
	@Override
	protected String getPayload() {
		if (this.payload!=null) {
			return this.payload;
		}
		return "";
	}
	
	public void setPayload(String payload) {
		this.payload=payload;
	}
	
	public void setRespStatus(boolean status) {
		respStatus = status;
	}
	
	
}
