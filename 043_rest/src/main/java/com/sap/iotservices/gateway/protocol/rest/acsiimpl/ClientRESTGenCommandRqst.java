/*
 * Builds a generic command request for one device. Its choices are delegated to the REST client
 * service interface, which it gets from the factory's WSN aspects: whether the response is direct,
 * how to split into PD calls, whether the input is valid and whether enqueueing is delayed.
 * getDirectResponse runs the command through that same service with the device, configuration
 * address and arguments.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.rest.RestClientWSNAspects;

import java.util.LinkedList;

public class ClientRESTGenCommandRqst  extends AcsiGenCommandRqst {
	
	/**
	 * Looked up once per instance at construction, and the cast requires the factory to supply
	 * RestClientWSNAspects.
	 */
	private RestClientWSNAspects wsnAsp = (RestClientWSNAspects)ProtocolAbstractFactory.get().getWSNaspects();	
	
	public ClientRESTGenCommandRqst(Device device) {
		super(device);
	}
	
    @Override
    public boolean isDirectResponse() {
        return  wsnAsp.getServiceInterface().hasDirectResponse(this);
    }

    @Override
    public LinkedList<PDAnswer> splitIntoPDCalls() {
        return wsnAsp.getServiceInterface().splitIntoPDCalls(this);
    }
    
    @Override
    public boolean checkInput() {
        // The base class checks run first, and the service check is reached only when they pass.
        if(!super.checkInput())
            return false;
        return wsnAsp.getServiceInterface().checkInput(this);
    }
    
    public boolean isDelayedEnqueueing() {
    	return wsnAsp.getServiceInterface().isDelayedEnqueueing(this);
    }
    
    public WSNResponse getDirectResponse() {
        ClientRESTGenCommandRsp response = wsnAsp.getServiceInterface().genericCommand(device, configAddr, args);    	
        return (WSNResponse)response;
    }
}
