/*
 * Declares the app garden lifecycle contract, published both as a JAX-WS web service and as a
 * JAX-RS resource that produces JSON. It covers status probes, starting and stopping the bundles
 * that run the current app garden, and adding or removing delegation policies for web method
 * calls. probe, isRunning and test require the GUEST level, while start, stop and both policy
 * operations require ADMIN. Every operation except test carries a Swagger ApiOperation whose
 * summary ends with SWAGGER_LINK_TO_JAVA_DOC. probe overrides the declaration from IPublishable,
 * and the interface also extends IRemoteBundleManager.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
@ApiConnect( value = "/AppGardLifeCycleRest",
description = "Operations about AppGarden")
public interface IAppGardenLifeCycleManager extends IPublishable, IRemoteBundleManager {

	
	/**
	 * Interface fields are implicitly public static final, so this redir call expression is a
	 * compile-time constant; it is the same call that the anchor in SWAGGER_LINK_TO_JAVA_DOC
	 * returns from onclick.
	 */
	String I_JAVADOC = "redir('','IAppGardenLifeCycleManager','#method-placeholder#')";
	/**
	 * Annotation values must be constant expressions, so this HTML anchor is kept as a constant
	 * that each ApiOperation value concatenates after its summary, e.g. "Check WS status. "
	 * followed by the anchor for probe.
	 */
	String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return redir('','IAppGardenLifeCycleManager','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.";

	
  // IPublishable 
  
  @Override
	@CxfWSAuthorization( group = PlatUserLevel.GUEST, roles = authRoles.all )
	@GET
	@Path("/probe")
  @ApiOperation(value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true, if the endpoint is up-and-running.", response = Boolean.class)
	boolean probe();

  
  // Life Cycle Management
  
	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@PUT
	@Path("/startAppGarden")
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
  @ApiOperation(value = "Starts the bundles of mirrored service used to run the instance of the current app garden. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean startAppGarden(
			@ApiParam(value = "notifyServer", required = true) 
			@WebParam(name = "notifyServer") @QueryParam("notifyServer")
			boolean notifyServer);

	/**
	 * Unlike startAppGarden and stopAppGarden, which are PUT calls needing ADMIN under the
	 * management subcategory, this status check is a GET open to GUEST and filed under info.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.GUEST, roles = authRoles.all )
	@GET
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@Path("/isRunning")
  @ApiOperation(value = "Check App Garden status. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true, if the app garden is up-and-running.", response = Boolean.class)
	public boolean isRunning() ;

	/**
	 * notifyServer is a primitive boolean bound from the query string, so a REST call that omits
	 * it does not fail: JAX-RS supplies false, and required = true in ApiParam only documents the
	 * parameter. The same holds for startAppGarden, and both report success as the returned
	 * boolean.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@PUT
	@Path("/stopAppGarden")
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
  @ApiOperation(value = "Stops the bundles of mirrored service used to run the instance of the current app garden. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean stopAppGarden(
			@ApiParam(value = "notifyServer", required = true)
			@WebParam(name = "notifyServer") @QueryParam("notifyServer")
			boolean notifyServer);

	/**
	 * All four arguments, script body included, arrive as query parameters even though this is a
	 * POST, so a REST client must URL-encode scriptBody into the request URI. appGardenID is
	 * marked with the appGarden authorization grain, and when the query omits it the primitive int
	 * binds as 0.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@POST
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@Path("/addDelegationPolicy")
  @ApiOperation(value = "Adds a policy which controls the delegation of the invocation of web services to the current app garden. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean addDelegationPolicy(
			@ApiParam(value = "appGardenID", required = true)
			@WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@ApiParam(value = "endpointName", required = true) 
			@WebParam(name = "endpointName") @QueryParam("endpointName") String endpointName,
			@ApiParam(value = "webMethodName", required = true)
			@WebParam(name = "webMethodName") @QueryParam("webMethodName") String webMethodName,
			@ApiParam(value = "scriptBody", required = true)
			@WebParam(name = "scriptBody") @QueryParam("scriptBody") String scriptBody) ;

	/**
	 * Takes the same appGardenID, endpointName and webMethodName parameters as
	 * addDelegationPolicy, with the same appGarden grain on appGardenID but no script body, and is
	 * mapped to HTTP DELETE.
	 */
	@CxfWSAuthorization( group = PlatUserLevel.ADMIN, roles = authRoles.all )
	@DELETE
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@Path("/removeDelegationPolicy")
  @ApiOperation(value = "Removes a policy which controls the delegation of the invocation of web services to the current app garden. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean removeDelegationPolicy(
			@ApiParam(value = "appGardenID", required = true) 
			@WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@ApiParam(value = "endpointName", required = true) 
			@WebParam(name = "endpointName") @QueryParam("endpointName") String endpointName,
			@ApiParam(value = "webMethodName", required = true) 
 			@WebParam(name = "webMethodName") @QueryParam("webMethodName")  String webMethodName);
	
  // Test
	@CxfWSAuthorization( group = PlatUserLevel.GUEST, roles = authRoles.all )
	@GET
	@Path("/Test/{id}")
	@Produces( { "application/xml", "application/json", "text/html" })
	public String test(@WebParam(name = "id") @PathParam("id") int i);
}
