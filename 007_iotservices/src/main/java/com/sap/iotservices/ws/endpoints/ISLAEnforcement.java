/*
 * Exposes SLA administration over SOAP and REST: reading per-entity SLA records and per-level
 * thresholds, forcing throttling of data or API traffic, and changing levels and threshold values.
 * An entity is addressed by a ProxyObjType plus a numeric id, and a threshold set by an SLALevel.
 * Every operation except probe requires the SUPERADMIN group; probe is open to GUEST. The read
 * operations return XML or JSON, while each update is a PUT that takes all inputs as query
 * parameters and reports success as a boolean.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.db.classes.DbSLAForProxy;
import com.sap.iotservices.db.classes.DbSLAThreshold;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.info.SLALevel;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Service interface that defines methods about SLA policies enforcement
 */
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value="/SLAEnforcementRest", description="Operations about SLA policies service")
@Produces(MediaType.APPLICATION_JSON)
public interface ISLAEnforcement extends IPublishable {

	/**
	 * Same redirect-call pattern as in the REST controller, here naming ISLAEnforcement. The
	 * #method-placeholder# token is left unreplaced.
	 */
	final static String I_JAVADOC = "redir(\'\',\'ISLAEnforcement\',\'#method-placeholder#\')";
	final static String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return "+I_JAVADOC+"\">Full documentation at the ABO JavaDoc</a>.";
	
	/**
	 * Overrides the IPublishable probe and, unlike the other operations, is open to GUEST callers
	 * and carries no Swagger annotation.
	 */
	@Override
	@GET
	@Path("/probe")
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	public boolean probe();
	
	//////////////////////////////////////////////////////////////////////////////////////////
	/////       Methods about entities (user, things and tenant) SLA management         //////
	//////////////////////////////////////////////////////////////////////////////////////////
	
	@GET
	@Path("/getSLAForProxy")
	@ApiOperation(value="Gets the DbSLAForProxy identified by the given info. "+SWAGGER_LINK_TO_JAVA_DOC, 
	notes="Returns the DbSLAForProxy identified by the given info, null if no entry is found",
	response=DbSLAForProxy.class,
	produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
	consumes=MediaType.APPLICATION_JSON)
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	public DbSLAForProxy getSLAForProxy(
			@ApiParam(value="The type of the entity (see ProxyObjType class)", required=true)
			@WebParam(name="proxyObjType")
			@QueryParam("proxyObjType")
			ProxyObjType proxyObjType,
			@ApiParam(value="ID of the entity", required=true)
			@WebParam(name="id")
			@QueryParam("id")
			long id);
	
	@GET
	@Path("/getSLAThreshold")
	@ApiOperation(value="Gets the DbSLAThreshold identified by the given info. "+SWAGGER_LINK_TO_JAVA_DOC, 
	notes="Returns the DbSLAThreshold identified by the given info, null if no entry is found",
	response=DbSLAThreshold.class,
	produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
	consumes=MediaType.APPLICATION_JSON)
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	public DbSLAThreshold getSLAThreshold(
			@ApiParam(value="The level of the DbSLAThreshold to get (see SLALevel class)", required=true)
			@WebParam(name="level")
			@QueryParam("level")
			SLALevel level);
	
	/**
	 * Controls the data side (frame dispatching) only; the API side is handled by
	 * forcedlyApiThrottled. Because id and throttled are primitives, an omitted query parameter
	 * arrives as 0 or false, even though Swagger marks them required. For example, a request that
	 * names the type and id but omits throttled is treated as a request to re-enable that entity.
	 */
	@PUT
	@Path("/forcedlyDataThrottled")
	@ApiOperation(value="Forcedly throttle or re-enable the given entity about DATA SLA management (i.e. frames dispatching). "+SWAGGER_LINK_TO_JAVA_DOC, 
	notes="returns true if the operation is successful, false otherwise",
	response=boolean.class,
	consumes=MediaType.APPLICATION_JSON)
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	public boolean forcedlyDataThrottled(
			@ApiParam(value="The type of the entity (see ProxyObjType class)", required=true)
			@WebParam(name="proxyObjType")
			@QueryParam("proxyObjType")
			ProxyObjType proxyObjType,
			@ApiParam(value="ID of the entity", required=true)
			@WebParam(name="id")
			@QueryParam("id")
			long id,
			@ApiParam(value="True to forcedly throttle, false to forcedly re-enable", required=true)
			@WebParam(name="throttled")
			@QueryParam("throttled")
			boolean throttled);

	/**
	 * API-invocation counterpart of forcedlyDataThrottled, with the same parameters and the same
	 * primitive defaults. Throttling an entity here says nothing about its data-side state,
	 * because the two operations are separate calls.
	 */
	@PUT
	@Path("/forcedlyApiThrottled")
	@ApiOperation(value="Forcedly throttle or re-enable the given entity about API SLA management (i.e. APIs invocation). "+SWAGGER_LINK_TO_JAVA_DOC, 
	notes="returns true if the operation is successful, false otherwise",
	response=boolean.class,
	consumes=MediaType.APPLICATION_JSON)
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	public boolean forcedlyApiThrottled(
			@ApiParam(value="The type of the entity (see ProxyObjType class)", required=true)
			@WebParam(name="proxyObjType")
			@QueryParam("proxyObjType")
			ProxyObjType proxyObjType,
			@ApiParam(value="ID of the entity", required=true)
			@WebParam(name="id")
			@QueryParam("id")
			long id,
			@ApiParam(value="True to forcedly throttle, false to forcedly re-enable", required=true)
			@WebParam(name="throttled")
			@QueryParam("throttled")
			boolean throttled);
	
	//////////////////////////////////////////////////////////////////////////////////////////
	///// Methods about SLA levels for entities (user, things and tenant) management //////// 
	//////////////////////////////////////////////////////////////////////////////////////////
	
	
	@PUT
	@Path("/updateSLALevelForProxy")
	@ApiOperation(value="Update the SLALevel for the given entity. "+SWAGGER_LINK_TO_JAVA_DOC, 
	notes="returns true if the operation is successful, false otherwise", 
	response=boolean.class,
	consumes=MediaType.APPLICATION_JSON)
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	public boolean updateSLALevelForProxy(
			@ApiParam(value="The type of the entity (see ProxyObjType class)", required=true)
			@WebParam(name="proxyObjType")
			@QueryParam("proxyObjType")
			ProxyObjType proxyObjType,
			@ApiParam(value="ID of the entity", required=true)
			@WebParam(name="id")
			@QueryParam("id")
			long id,
			@ApiParam(value="New SLALevel", required=true)
			@WebParam(name="newLevel")
			@QueryParam("newLevel")
			SLALevel newLevel);
	
	/**
	 * Replaces all six limits of one SLALevel in a single call, so every value must be sent. An
	 * omitted int parameter arrives as 0, not as "unchanged". Frame and API counts and bandwidths
	 * are per minute, bandwidth is in KB, connections are counted since system start-up, and the
	 * throttling time is in seconds. For example, newFrameNumPerUnitTime=600 allows 600 frames a
	 * minute, an average of 10 per second. Each value is capped by the int range.
	 */
	@PUT
	@Path("/updateSLAThreshold")
	@ApiOperation(value="Update thresholds for given SLALevel. "+SWAGGER_LINK_TO_JAVA_DOC, 
	notes="returns true if the operation is successful, false otherwise", 
	response=boolean.class,
	consumes=MediaType.APPLICATION_JSON)
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	public boolean updateSLAThreshold(
			@ApiParam(value="SLALevel to update", required=true)
			@WebParam(name="level")
			@QueryParam("level")
			SLALevel level,

			@ApiParam(value="Bandwidth (KB) that can be consumed at frames dispatching for unit time (min)", required=true)
			@WebParam(name="newFrameBandwidthPerUnitTime")
			@QueryParam("newFrameBandwidthPerUnitTime")
			int newFrameBandwidthPerUnitTime,
			@ApiParam(value="Number of allowed frames for unit time (min)", required=true)
			@WebParam(name="newFrameNumPerUnitTime")
			@QueryParam("newFrameNumPerUnitTime")
			int newFrameNumPerUnitTime,
			@ApiParam(value="Number of allowed concurrent connections from the system start up", required=true)
			@WebParam(name="newConnectionsNum")
			@QueryParam("newConnectionsNum")
			int newConnectionsNum,
			
			@ApiParam(value="Number of allowed APIs for unit time (min)", required=true)
			@WebParam(name="newApiNumPerUnitTime")
			@QueryParam("newApiNumPerUnitTime")
			int newApiNumPerUnitTime,
			@ApiParam(value="Bandwidth (KB) that can be consumed at APIs invocation for unit time (min)", required=true)
			@WebParam(name="newApiBandwidthPerUnitTime")
			@QueryParam("newApiBandwidthPerUnitTime")
			int newApiBandwidthPerUnitTime,
			
			@ApiParam(value="New throttling time (sec)", required=true)
			@WebParam(name="newThrottlingTime")
			@QueryParam("newThrottlingTime")
			int newThrottlingTime);
	
}
