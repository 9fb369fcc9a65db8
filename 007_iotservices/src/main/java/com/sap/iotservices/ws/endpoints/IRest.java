/*
 * Declares a web-service contract, usable over SOAP and REST, with three GET operations that any
 * GUEST-level caller may invoke: a test query, a video stream fetched by config id and two time
 * bounds, and a liveness probe. Each path template binds its URL segments to method parameters
 * through @PathParam, so every segment must convert to the declared Integer or Long type. The
 * Swagger descriptions append the shared link constant declared at the top.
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

import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.StreamingOutput;

/**
 * REST Controller
 */
@WebService(targetNamespace = "http://com.sap.iotservices.rest/")
@ApiConnect(value="/Rest", description="Operations about images")
@Produces(MediaType.APPLICATION_JSON)
public interface IRest extends IPublishable {

	/**
	 * JavaScript call string that passes the interface name and the literal #method-placeholder#
	 * token. The token is not replaced anywhere in this interface, so it reaches the link text
	 * exactly as written.
	 */
	final static String I_JAVADOC = "redir(\'\',\'IRest\',\'#method-placeholder#\')";
	final static String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return "+I_JAVADOC+"\">Full documentation at the ABO JavaDoc</a>.";
	
	@GET
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@Path("/TestRest/{configId}/{lowerBound}/{upperBound}/{maxResult}")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.TEXT_HTML })
	public String TestRest(@PathParam("configId") Integer configId, @PathParam("lowerBound") Long lowerBound, @PathParam("upperBound") Long upperBound, @PathParam("maxResult") Integer maxResult);
	
	/**
	 * Get the video by arrival time and config
	 */
	@GET
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@Path("/GetVideoByArrivalTimeAndConfig/{configId}/{lowerBound}/{upperBound}")
	@ApiOperation(value = "Get the streaming associated to the video identified by given input parameters. "+SWAGGER_LINK_TO_JAVA_DOC,
	response = StreamingOutput.class)
	public StreamingOutput GetVideoByArrivalTimeAndConfig(
			@ApiParam(value = "configId", required = true) 
			@PathParam("configId") 
			@CxfWSAuthGrain(type=authType.config) Integer configId,
			@ApiParam(value = "lowerBound", required = true) 
			@PathParam("lowerBound") Long lowerBound,
			@ApiParam(value = "upperBound", required = true) 
			@PathParam("upperBound") Long upperBound)
			throws Exception;

	/**
	 * Check whether the service is up and running
	 * @return - true if the service is up and running
	 */
	@Override
	@GET
	@Path("/probe")
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@ApiOperation(value = "Check WS status. "+SWAGGER_LINK_TO_JAVA_DOC, 
	notes = "Returns true, if the endpoint is up-and-running.", 
	response = Boolean.class)
	public boolean probe();
	
}
