package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.ApiFilter;
import com.sap.iotservices.api.models.CommandHistoryInfo;
import com.sap.iotservices.api.models.NetworkInfo;
import com.sap.iotservices.utils.APIOrderBy;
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

import java.util.List;

import javax.jws.WebParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * This interface defines all the operation about networks, as set of devices controlled by a single 
 * gateway.
 */

@Produces(MediaType.APPLICATION_JSON)
@ApiConnect(
		value = "/iot/core/api/v1/networks", 
		description = "Operations about networks, as set of devices managed by a single gateway")
public interface INetworks extends IPublishable {
	
	// -------------------------------------------------------------------------------------
	
	String I_JAVADOC = "redir('','INetworks','#method-placeholder#')";
	
	// -------------------------------------------------------------------------------------
	
	String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">" +
			"Full documentation at the SAP Cloud Platform IoT service JavaDoc</a>.";
	
	// -------------------------------------------------------------------------------------
	
	@CxfWSAuthorization(
			group = PlatUserLevel.USER,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.iotServices,
			subCategory = ApiSubCategory.networks)
	@PUT 
	@Path("/{networkId}")
	@ApiOperation(
			nickname = "ModifyNetwork",
			value = "Modifies the network identified by the given ID with the given information. " 
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Modifies the network identified by the given ID with the given information.",
	        response = Boolean.class)
	public boolean modifyNetwork(
			@ApiParam(
					value = "ID of the object to manage",
					required = true)
			@PathParam("networkId") 
			@WebParam(name = "networkId")
			@CxfWSAuthGrain(type = authType.net) 
			int networkId,	
			
			@ApiParam(
					value = "Updated info of the network",
					required = true)
			@WebParam(name = "netInfo")
			NetworkInfo netInfo);
	
	// -------------------------------------------------------------------------------------
	
	@CxfWSAuthorization(
			group = PlatUserLevel.ADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.iotServices,
			subCategory = ApiSubCategory.networks)
	@DELETE 
	@Path("/{networkId}")
	@ApiOperation(
			nickname = "DeleteNetwork",
			value = "Unregisters the network identified by the given id. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Removes the network from the database and all related resources", 
			response = Boolean.class, 
			consumes = MediaType.APPLICATION_JSON)
	public boolean deleteNetwork(
			@ApiParam(
					value = "ID of the object to manage",
					required = true)
			@PathParam("networkId") 
			@WebParam(name = "networkId")
			@CxfWSAuthGrain(type = authType.ownedNet) 
			int networkId);
	
	// -------------------------------------------------------------------------------------
	
	@CxfWSAuthorization
	(
			group = PlatUserLevel.GUEST,
			roles = { authRoles.committerDev, 
					authRoles.committerPlat, 
					authRoles.readerDev,
					authRoles.readerPlat, 
					authRoles.systemDev, 
					authRoles.systemPlat,
					})
	@WSAPICategory(
			category = ApiCategory.iotServices,
			subCategory = ApiSubCategory.networks)
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{networkId}")
	@ApiOperation(
			nickname = "GetNetworkById",
			value = "Gets the network identified by the given PK. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the network identified by the given input",
			response = NetworkInfo.class, 
			produces = MediaType.APPLICATION_JSON, 
			consumes = MediaType.APPLICATION_JSON)
	public NetworkInfo getNetworkById(
			@ApiParam(
					value = "ID of the object to manage",
					required = true)
			@PathParam("networkId")			
			@WebParam(name = "networkId")
			@CxfWSAuthGrain(type = authType.net)
			int networkId,
						
			@ApiParam(
					value = "ID of the user which the request refers to",
					required = false)
			@QueryParam("userId")
			@WebParam(name = "userId")
			@CxfWSAuthGrain(type = authType.user)
			int userId,
			
			@ApiParam(
					value = "ID of the tenancy which the request refers to",
					required = false)
			@QueryParam("tenantId")
			@WebParam(name = "tenantId")
			@CxfWSAuthGrain(type = authType.appGarden)
			int tenantId);
	
	// ---------------------------------------------------------------
	
	@CxfWSAuthorization
	(
			group = PlatUserLevel.GUEST,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.iotServices,
			subCategory = ApiSubCategory.networks)
	@GET 
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/")
	@ApiOperation(
			nickname = "GetNetworks",
			value = "Returns the list of all networks visible to the given user, that satisfy " +
					"the specified filters, ordered by the specified field. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the list of all networks identified by the given input",
			response = NetworkInfo.class, 
			produces = MediaType.APPLICATION_JSON, 
			consumes = MediaType.APPLICATION_JSON)
	public List<NetworkInfo> getNetworks(
						
			@ApiParam(
					value = "ID of the user which the request refers to",
					required = false)
			@QueryParam("userId")
			@WebParam(name = "userId")
			@CxfWSAuthGrain(type = authType.user)
			int userId,
			
			@ApiParam(
					value = "ID of the tenancy which the request refers to",
					required = false)
			@QueryParam("tenantId")
			@WebParam(name = "tenantId")
			@CxfWSAuthGrain(type = authType.appGarden)
			int tenantId,
			
			@ApiParam(
					value = "the criteria the returned list is order by "
							+ "<a id=\"javadoc\" target=\"_blank\" "
							+ "onclick=\"return redir('com/sap/iotservices/utils/APIOrderBy.html')\">See JavaDoc</a>.",
					required = false)
			@QueryParam("orderBy")
			@WebParam(name = "orderBy")
			APIOrderBy orderBy,
			
			@ApiParam(
					value = "the criteria the returned list is filtered by "
							+ "<a id=\"javadoc\" target=\"_blank\" "
							+ "onclick=\"return redir('com/sap/iotservices/api/models/ApiFilter.html')\">See JavaDoc</a>.",
					required = false)
			@QueryParam("filters")
			@WebParam(name = "filters")	
			List< ApiFilter > filters,
			
			@ApiParam(
					value = "specify if the list of given filters have to by performed in AND each other",
					required = false,
					defaultValue = "true")
			@QueryParam("filtersInAnd")
			@DefaultValue("true")
			@WebParam(name = "filtersInAnd")
			boolean filtersInAnd,
			
			@ApiParam(
					value = "index of the element from which to paginate",
					required = false,
					defaultValue = "0")
			@QueryParam("offset")
			@WebParam(name = "offset")
			int offset,
			
			@ApiParam(
					value = "specifies the max amount of data returned by a single invocation (max element returned is 100)",
					required = false,
					defaultValue = "100")
			@QueryParam("count")
			@WebParam(name = "count")
			int count);
	
	// -------------------------------------------------------------------------------------
	
	@CxfWSAuthorization(
			group = PlatUserLevel.USER,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.iotServices,
			subCategory = ApiSubCategory.networks)
	@GET 
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{networkId}/commands/history")
	@ApiOperation(
			nickname = "GetCommandHistory",
			value = "Gets a paginated list of all IProxyCmdHistory objects visible to the given user. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the list of objects identified by the given input.",
			response = CommandHistoryInfo.class, 
			produces = MediaType.APPLICATION_JSON, 
			consumes = MediaType.APPLICATION_JSON)
	public List<CommandHistoryInfo> getCommandHistory(
						
			@ApiParam(
					value = "ID of the object to manage",
					required = true)
			@PathParam("networkId")
			@WebParam(name = "networkId")
			@CxfWSAuthGrain(type = authType.net)
			int networkId,
			
			@ApiParam(
					value = "ID of the user which the request refers to",
					required = false)
			@QueryParam("userId")
			@WebParam(name = "userId")
			@CxfWSAuthGrain(type = authType.user)
			int userId,
			
			@ApiParam(
					value = "ID of the tenancy which the request refers to",
					required = false)
			@QueryParam("tenantId")
			@WebParam(name = "tenantId")
			@CxfWSAuthGrain(type = authType.appGarden)
			int tenantId,
			
			@ApiParam(
					value = "the criteria the returned list is order by "
							+ "<a id=\"javadoc\" target=\"_blank\" "
							+ "onclick=\"return redir('com/sap/iotservices/utils/APIOrderBy.html')\">See JavaDoc</a>.",
					required = false)
			@QueryParam("orderBy")
			@WebParam(name = "orderBy")
			APIOrderBy orderBy,
			
			@ApiParam(
					value = "the criteria the returned list is filtered by "
							+ "<a id=\"javadoc\" target=\"_blank\" "
							+ "onclick=\"return redir('com/sap/iotservices/api/models/ApiFilter.html')\">See JavaDoc</a>.",
					required = false)
			@QueryParam("filters")
			@WebParam(name = "filters")	
			List< ApiFilter > filters,
			
			@ApiParam(
					value = "specify if the list of given filters have to by performed in AND each other",
					required = false,
					defaultValue = "true")
			@QueryParam("filtersInAnd")
			@DefaultValue("true")
			@WebParam(name = "filtersInAnd")
			boolean filtersInAnd,
			
			@ApiParam(
					value = "index of the element from which to paginate",
					required = false,
					defaultValue = "0")
			@QueryParam("offset")
			@WebParam(name = "offset")
			int offset,
			
			@ApiParam(
					value = "specifies the max amount of data returned by a single invocation (max element returned is 100)",
					required = false,
					defaultValue = "100")
			@QueryParam("count")
			@WebParam(name = "count")
			int count);
	
	// -------------------------------------------------------------------------------------
	
	@Override
	@CxfWSAuthorization
	(
			group = PlatUserLevel.GUEST,
			roles = { authRoles.all })
	@GET
	@Path("/probe")
	@ApiOperation(
			value = "Check WS status. " 
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns true, if the endpoint is up-and-running.",
		  	response = Boolean.class)
	public boolean probe();
	
	// -------------------------------------------------------------------------------------
	
}
