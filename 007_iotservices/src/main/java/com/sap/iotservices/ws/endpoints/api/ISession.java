/*
 * Declares hidden session endpoints under /session, exposed over both JAX-RS and JAX-WS. GET reads
 * the caller's session or creates one, DELETE removes it, and /probe answers availability checks.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.ws.endpoints.api.base.IApi;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.ApiOperation;

import javax.jws.WebService;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@WebService(targetNamespace = "http://com.sap.iotservices.session/")
@Path("/session")
@ApiConnect("/iot/core/api/v1/")
public interface ISession
		extends IApi {

	/**
	 * Both session operations share the path "/", so only the HTTP method decides between reading
	 * and deleting. Every method here declares PlatUserLevel.GUEST, the same level as the sensors
	 * probe.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/")
	@ApiOperation(value = "Method for retrieving information on current user session. If no session exists yet a new session is created.", hidden = true)
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	Response readSession();

	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/")
	@ApiOperation(value = "Method for deleting a new user session.", hidden = true)
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	Response deleteSession();

	/**
	 * hidden = true keeps all three operations out of the generated Swagger documentation.
	 */
	@GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/probe")
	@ApiOperation(value = "Used for availability tests of web service", hidden = true)
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
    Response getProbe();

}
