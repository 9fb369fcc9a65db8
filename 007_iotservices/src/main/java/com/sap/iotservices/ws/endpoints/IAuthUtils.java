/*
 * Declares authentication and authorization checks, published as a JAX-WS web service and as a
 * JSON JAX-RS resource under PATH. They validate credentials, test whether a user in a tenant can
 * see an object or a network node, and test whether a user is allowed for a destination, with
 * isConsuming passed along. probe and isDummy require GUEST, while every credential, visibility
 * and level check requires SUPERADMIN. In the visibility and level checks, username carries the
 * username authorization grain and tenantId carries the appGarden grain. Each operation returns a
 * plain boolean, and only isValidPlatUser declares a checked exception.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.LoginBean;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * ApiConnect takes its path from the PATH constant rather than from a literal, so the REST base
 * path has a single definition that any other code can read as IAuthUtils.PATH.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@Produces("application/json")
@ApiConnect(value = IAuthUtils.PATH, description = "Operations about authentication")
public interface IAuthUtils extends IPublishable{

	/**
	 * Implicitly public static final, which lets it appear in the ApiConnect annotation above;
	 * changing it changes the value ApiConnect receives.
	 */
	public String PATH = "/AuthUtilsRest";
	
	/* JAVA DOC */
	public String I_JAVADOC = "redir('','IAuthUtils','#method-placeholder#')";
	/**
	 * Built the same way as in the lifecycle contract but with IAuthUtils as the redir argument;
	 * each ApiOperation value appends it, so it must stay a compile-time constant.
	 */
	public String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return redir('','IAuthUtils','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.";

	// Utilities ***************************************************************************
	
	@Override
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@GET()
	@Path("/probe")
	@ApiOperation(value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true, if the endpoint is up-and-running.", response = Boolean.class)
	public boolean probe();

	/**
	 * A parameterless GET at GUEST level like probe, but without an ApiOperation annotation, so
	 * unlike the other operations it carries no Swagger summary or notes.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@GET()
	@Path("/isDummy")
	public boolean isDummy();

	// Authentication **********************************************************************
	
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@POST()
	@Path("/isValidUser")
	@ApiOperation(value = "Check if exists the user identified by the given username and password. " + SWAGGER_LINK_TO_JAVA_DOC,
		  notes = "Returns true if the user exists, false otherwise.", response = Boolean.class, consumes = "application/json")
	public boolean isValidUser(
		  @ApiParam(value = "user to be retrieved", required = true)
	    @WebParam(name = "login") LoginBean login);

	/**
	 * A GET variant of isValidUser: instead of a LoginBean argument it takes username and password
	 * as separate query parameters, each bound as null when absent. It is the only method in this
	 * interface that declares Plat1ValidationException, which callers of the Java interface must
	 * catch or propagate.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@GET()
	@Path("/isValidPlatUser")
	@ApiOperation(value = "Check if exists the user identified by the given username and password. " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if the user exists, false otherwise.", response = Boolean.class, consumes = "application/json")
	public boolean isValidPlatUser(
		  @ApiParam(value = "username of the user to be retrieved", required = true) @WebParam(name = "username")@QueryParam("username")
	    String username,			
		  @ApiParam(value = "password of the user to be retrieved", required = true) @WebParam(name = "password")@QueryParam("password")
	    String password)
	    throws Plat1ValidationException;

	// Visibility **************************************************************************
	
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@GET()
	@Path("/checkVisibility")
	@ApiOperation(value = "Check if the user has visibility on the given resource " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if the resource is visible, false otherwise.", response = Boolean.class, consumes = "application/json")
	public boolean checkVisibility(
		@ApiParam(value = "username of the user to be retrieved", required = true) 
		@WebParam(name = "username") @QueryParam("username")
	  @CxfWSAuthGrain(type = authType.username)
	  String username,
		@ApiParam(value = "tenantId", required = true) 
		@WebParam(name = "tenantId") @QueryParam("tenantId")
		@CxfWSAuthGrain(type = authType.appGarden)
		int tenantId, 
		@ApiParam(value = "type of the object", required = true) 
		@WebParam(name = "type") @QueryParam("type")
		ProxyObjType type,
		@ApiParam(value = "ID of the object to manage", required = true) 
		@WebParam(name = "id") @QueryParam("id")
		long id);
	
	
	/**
	 * Addresses the node by servType, networkId and a NodeIdentifier read from the query parameter
	 * named NodeIdentifier. JAX-RS can bind that query string to NodeIdentifier only if the type
	 * offers a String constructor, a static valueOf or fromString method, or a registered
	 * ParamConverter. A missing servType or networkId binds as 0.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@GET()
	@Path("/checkNodeVisibility")
	@ApiOperation(value = "Check if the user has visibility on the given resource " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if the resource is visible, false otherwise.", response = Boolean.class, consumes = "application/json")
	public boolean checkNodeVisibility(
		@ApiParam(value = "username of the user to be retrieved", required = true) 
		@WebParam(name = "username") @QueryParam("username")
	  @CxfWSAuthGrain(type = authType.username)
	  String username,
		@ApiParam(value = "tenantId", required = true) 
		@WebParam(name = "tenantId") @QueryParam("tenantId")
		@CxfWSAuthGrain(type = authType.appGarden)
		int tenantId, 
		@ApiParam(value = "the service type", required = true) 
		@WebParam(name = "servType") @QueryParam("servType")
		long servType,
		@ApiParam(value = "the network id", required = true) 
		@WebParam(name = "networkId") @QueryParam("networkId")
		int networkId,
		@ApiParam(value = "the node id", required = true) 
		@WebParam(name = "NodeIdentifier") @QueryParam("NodeIdentifier")
		NodeIdentifier nodeIdentifier);

	// Verb Permission *********************************************************************
	
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@GET()
	@Path("/checkUserLevel")
	@ApiOperation(value = "Check whether this user is allowed to subscribe to the given destination " + SWAGGER_LINK_TO_JAVA_DOC,
	  notes = "Returns true if the user is allowed, false otherwise.", response = Boolean.class, consumes = "application/json")
	public boolean checkUserLevel(
		@ApiParam(value = "username of the user to be retrieved", required = true) 
	  @WebParam(name = "username") @QueryParam("username")
	  @CxfWSAuthGrain(type = authType.username) String username ,
	  @ApiParam(value = "tenantId", required = true) 
	  @WebParam(name = "tenantId") @QueryParam("tenantId")
	  @CxfWSAuthGrain(type = authType.appGarden)
	 	int tenantId ,
	 	@ApiParam(value = "destination", required = true) 
		@WebParam(name = "destination") @QueryParam("destination")
		String destination,
		@ApiParam(value = "isConsuming", required = true) 
		@WebParam(name = "isConsuming") @QueryParam("isConsuming")
		boolean isConsuming) ;

}
