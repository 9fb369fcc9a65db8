/*
 * Declares a reduced, @Deprecated variant of the app garden lifecycle contract, with the same
 * paths, HTTP methods and authorization levels but no Swagger annotations. It extends only
 * IRemoteBundleManager, so probe here is a plain declaration rather than an override of
 * IPublishable. startAppGarden and test lack WebParam, so their JAX-WS parameter names fall back
 * to the defaults.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/*
 * Interface implemented by Service Instance Life Cycle Manager Server Endpoints
 */

@WebService(targetNamespace = "http://com.sap.iotservices.mirroredservicestarter/")
@Produces("application/json")
@Deprecated
public interface IAppGardenLifeCycleManagerRest extends IRemoteBundleManager { 

  // Test
	@CxfWSAuthorization( group = PlatUserLevel.GUEST, roles = authRoles.all )
	@GET
	@Path("/Test/{id}")
	public String test(@PathParam("id") int i);

  // Life Cycle Management

	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@PUT
	@Path("/startAppGarden")
	public boolean startAppGarden(@QueryParam("notifyServer") boolean notifyServer);

	/**
	 * Unlike startAppGarden above, this method names its parameter through WebParam, so the SOAP
	 * and REST bindings both use notifyServer; an omitted query value binds as false.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@PUT
	@Path("/stopAppGarden")
	public boolean stopAppGarden(@WebParam(name = "notifyServer") @QueryParam("notifyServer") boolean notifyServer);

	/**
	 * A POST whose four inputs all travel as query parameters; appGardenID carries the appGarden
	 * authorization grain and binds as 0 when absent.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@POST
	@Path("/addDelegationPolicy")
	public boolean addDelegationPolicy(
			@WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "endpointName") @QueryParam("endpointName") String endpointName,
			@WebParam(name = "webMethodName") @QueryParam("webMethodName") String webMethodName,
			@WebParam(name = "scriptBody") @QueryParam("scriptBody") String scriptBody);

	/**
	 * Takes the same appGardenID, endpointName and webMethodName parameters as
	 * addDelegationPolicy, without scriptBody, over DELETE.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@DELETE
	@Path("/removeDelegationPolicy")
	public boolean removeDelegationPolicy(
			@WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "endpointName") @QueryParam("endpointName") String endpointName,
			@WebParam(name = "webMethodName") @QueryParam("webMethodName") String webMethodName);

	// Status
	@CxfWSAuthorization( group = PlatUserLevel.GUEST, roles = authRoles.all )
	@GET
	@Path("/probe")
	public boolean probe();

	/**
	 * A parameterless GET status check open to GUEST, matching probe.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.GUEST, roles = authRoles.all )
	@GET
	@Path("/isRunning")
	public boolean isRunning();
}
