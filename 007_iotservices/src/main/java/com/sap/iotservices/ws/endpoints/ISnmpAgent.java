/*
 * Deprecated SOAP contract for listing, adding and removing event-notification destinations, each
 * given as an address with a v3 flag.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Service interface that defines methods about Event Notification destinations
 *
 */
@WebService(targetNamespace = "http://com.sap.iotservices.snmpagent/")
@Deprecated
public interface ISnmpAgent {
	
	List<String> getDestinations();

	/**
	 * Requires the ADMIN group. The isV3 flag is passed alongside the address.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	void addNotifDestination(@WebParam(name = "address") String address, @WebParam(name = "isV3") boolean isV3);
	
	/**
	 * Takes the same address and isV3 pair that addNotifDestination takes.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	void removeNotifDestination(@WebParam(name = "address") String address, @WebParam(name = "isV3") boolean isV3);
	
}
