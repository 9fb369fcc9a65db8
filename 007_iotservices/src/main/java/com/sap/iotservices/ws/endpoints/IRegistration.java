/*
 * Exposed through JAX-WS @WebService with no JAX-RS annotations. AddDoryOnVelocity takes an int
 * velocity id and an Integer dory id that may be null.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.VelocityRegistration;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace = "http://com.sap.iotservices.registrationservice/")
public interface IRegistration extends IPublishable {
	
	boolean AddVelocity(@WebParam(name= "velocity") VelocityRegistration velocity);
	
	boolean AddDoryOnVelocity(@WebParam(name="velocityID") int velocityId, @WebParam(name="dory") Integer doryId);

}
