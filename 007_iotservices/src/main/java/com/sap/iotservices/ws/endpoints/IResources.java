package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.ApiFilter;
import com.sap.iotservices.api.models.CustomPropertyInfo;
import com.sap.iotservices.api.models.ExtendedObject;
import com.sap.iotservices.api.models.ResourceType;
import com.sap.iotservices.exceptions.DBValidationException;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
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
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Every Path below is relative to this base, so getResources answers at the base followed by the
 * resource type, and the property and entitlement paths add further segments. The class-level
 * Produces is JSON, which methods without their own Produces, such as deleteResourceProperty and
 * probe, inherit.
 */
@ApiConnect ( value= "/iot/core/api/v1/resources" , description= "Operations about resources")
@Produces(MediaType.APPLICATION_JSON)
public interface IResources extends IPublishable {
	
	// The interface name must stay in step with this type so the documentation link opens its
	// page; the placeholder is left unfilled here.
	public static final String I_JAVADOC = "redir('','IResources','#method-placeholder#')";
	// Used by every ApiOperation value in this interface, so it must stay a compile-time constant.
	// Its inner strings use single quotes only, since the whole call sits inside a double-quoted
	// onclick attribute.
	public static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC
			+ "\">Full documentation at the SAP Cloud Platform IoT service JavaDoc</a>.";
	/**
	 * Returns the list of objects specified by the given input
	 *
	 * @return
	 * 		The list of objects specified by the given filtering
	 */
	@CxfWSAuthorization(group=PlatUserLevel.USER, roles=authRoles.all)
	@WSAPICategory( category=ApiCategory.iotServices, subCategory=ApiSubCategory.resources )	
	@GET
	@Consumes( MediaType.APPLICATION_JSON )
	@Produces( MediaType.APPLICATION_JSON )
	@Path("/{resourceType}")
	@ApiOperation(
		nickname = "GetResources",
		value = "Gets a paginated list of objects augmented by user-defined properties stored in the system." + SWAGGER_LINK_TO_JAVA_DOC, 
		notes = "Returns the list of resources identified by the given input. Results can be filtered through filters field in the form: { \"name\": \"custom_prop_name\", \"values\": [ \"1*3\" ] } where custom_prop_name is the name of a particular custom property one wants to filter and filterValues represents its correspondent value. Note that this value may contain the * jolly character.",
		response = ExtendedObject.class,
		produces = MediaType.APPLICATION_JSON,
		consumes = MediaType.APPLICATION_JSON
	)	
	List<ExtendedObject> getResources(
		@ApiParam(value = "Type of the resource to deal with", required = true) @WebParam(name = "resourceType") @PathParam("resourceType") ResourceType resourceType,
		@ApiParam(value = "ID of the entity that collect the resulting objects", required = false) @WebParam(name = "entityId") @QueryParam("entityId") @CxfWSAuthGrain(type=authType.cluster) int entityId,
		@ApiParam(value = "ID of the user which the request refers to", required = false) @WebParam(name = "userId") @QueryParam("userId") @CxfWSAuthGrain(type=authType.user) int userId,
		@ApiParam(value = "ID of the tenancy which the request refers to" , required = false) @WebParam(name = "tenantId") @QueryParam("tenantId") @CxfWSAuthGrain(type=authType.appGarden) int tenantId,
		@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/utils/APIOrderBy.html')\">See JavaDoc</a>."  ,required = false) @WebParam(name = "orderBy") @QueryParam("orderBy") APIOrderBy orderBy,
		@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/api/models/ApiFilter.html')\">See JavaDoc</a>." ,required = false) @WebParam(name = "filters") @QueryParam("filters") List<ApiFilter> filters,
		@ApiParam(value = "specify if the list of given filters have to by performed in AND each other",defaultValue="true", required = false) @WebParam(name = "filtersInAnd") @QueryParam("filtersInAnd") @DefaultValue("true") boolean filtersInAnd,
		@ApiParam(value = "index of the element from which to paginate", defaultValue="0", required = false) @WebParam(name = "offset") @QueryParam("offset") int offset,
		@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", defaultValue = "100",required = false) @WebParam(name = "count") @QueryParam("count") int count
		);
		
	/**
	 * Returns a specific ExtendedObject
	 *
	 * @param  resourceType
	 * 		Type of the resource to be returned
	 * @param resourceId
	 * 		ID of the proxy of the resource to be returned
	 * @param tenantId
	 * 		ID of the tenancy which the request refers to
	 * @param userId
	 * 		ID of the user which the request refers to
	 * @return
	 * 		An ExtendedObject bean representing the required resource
	 */
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory( category=ApiCategory.iotServices, subCategory=ApiSubCategory.resources )	
	@GET
	@Produces( MediaType.APPLICATION_JSON )
	@Path("/{resourceType}/{resourceId}")
	@ApiOperation(
		nickname = "GetResource",
		value = "Retrieve an object with all his custom properties from database. " + SWAGGER_LINK_TO_JAVA_DOC, 
		notes = "Retrieve an object with all his custom properties from database. ",
		response = ExtendedObject.class,
		produces = MediaType.APPLICATION_JSON
	)
	ExtendedObject getResource(
		@ApiParam(value = "Type of the resource to deal with", required = true) @WebParam(name ="resourceType") @PathParam("resourceType") ResourceType resourceType,
		@ApiParam(value = "ID of the resource to deal with", required = true) @WebParam(name ="resourceId") @PathParam("resourceId") @CxfWSAuthGrain(type=authType.customPropTarget, depArgName="resourceType") int resourceId,
		@ApiParam(value = "ID of the user which the request refers to", required = false) @WebParam( name="userId" ) @QueryParam( "userId" ) int userId,
		@ApiParam(value = "ID of the tenancy which the request refers to", required = false) @WebParam( name="tenantId" ) @QueryParam("tenantId") int tenantId	
		);

	/**
	 * Add a user-defined property to the given resource. This method can be used to complement the data model with user-defined attributes. 
	 * 
	 * @param resourceType
	 *        Resource type where the property must be associated to.
	 * @param resourceId
	 *        ID of the object on which complement data model with user-defined attributes
	 * @param propInfo
	 *        The information about the property the user wants to add to that specific resource
	 * @return The created property
	 * @throws DBValidationException
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@WSAPICategory( category=ApiCategory.iotServices, subCategory=ApiSubCategory.resources )	
	@POST
	@Produces( MediaType.APPLICATION_JSON )
	@Consumes( { MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN } )
	@Path( "/{resourceType}/{resourceId}/properties" )
	@ApiOperation(
			nickname = "AddResourceProperty",
			value = "Add a user-defined property to the given resource. "
			+ "This method can be used to complement the data model with user-defined attributes.  "+ SWAGGER_LINK_TO_JAVA_DOC, 
			notes = "Returns the created property.",
			response = CustomPropertyInfo.class,
			produces = MediaType.APPLICATION_JSON,
			consumes = MediaType.APPLICATION_JSON )
	public CustomPropertyInfo addResourceProperty(
			@ApiParam(value = "Type of the resource to deal with", required = true) @WebParam(name ="resourceType") @PathParam("resourceType") ProxyObjType resourceType, 
			@ApiParam(value = "ID of the resource to deal with", required = true) @WebParam(name ="resourceId") @PathParam("resourceId") @CxfWSAuthGrain(type=authType.customPropTarget, depArgName="resourceType") long resourceId,
			@ApiParam(value = "propInfo", required = true) @WebParam(name ="propInfo") CustomPropertyInfo propInfo) throws DBValidationException;

	/**
	 * Removes the given user-defined property from the given resource.
	 * 
	 * @param resourceType
	 *        Resource type where the property must be associated to.
	 * @param resourceId
	 *        ID of the object from which the property must be removed
	 * @param propertyName
	 *        The information about the property the user wants to remove
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@WSAPICategory( category=ApiCategory.iotServices, subCategory=ApiSubCategory.resources )	
	@DELETE
	@Path( "/{resourceType}/{resourceId}/properties/{propertyName}" )
	@ApiOperation(
			nickname = "DeleteResourceProperty",
			value = "Removes the given user-defined property from the given resource. " + SWAGGER_LINK_TO_JAVA_DOC, 
			notes = "Removes the given user-defined property from the given resource. ",
			response = Boolean.class )
	boolean deleteResourceProperty(
		@ApiParam(value = "Type of the resource to deal with", required = true) @WebParam(name ="resourceType") @PathParam("resourceType") ProxyObjType resourceType,
		@ApiParam(value = "ID of the resource to deal with", required = true) @WebParam(name ="resourceId") @PathParam("resourceId") @CxfWSAuthGrain(type=authType.customPropTarget, depArgName="resourceType") int resourceId,
		@ApiParam(value = "propertyName", required = true) @WebParam(name ="propertyName") @PathParam("propertyName") String propertyName);	
	
	/**
	 * Removes the entitlement of the given resource to the given user. 
	 * 
	 * @param resourceType
	 *        Resource type to be affected.
	 * @param resourceId
	 *        ID of the object to be treated
	 * @param userId
	 * 		  ID of the user which the entitlement has to be deleted
	 * @param tenantId
	 * 		  ID of the tenancy which the request refers to
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@WSAPICategory( category=ApiCategory.iotServices, subCategory=ApiSubCategory.resources )	
	@DELETE
	@Path( "/{resourceType}/{resourceId}/entitlements/{userId}/{tenantId}")
	@ApiOperation(
			nickname = "DeleteEntitlementForResource",
			value = "Removes the entitlement of the given resource to the given user. " + SWAGGER_LINK_TO_JAVA_DOC, 
			notes = "Removes the entitlement of the given resource to the given user. ",
			response = Boolean.class )
	boolean deleteEntitlementForResource(
		@ApiParam(value = "Type of the resource to deal with", required = true) @WebParam(name ="resourceType") @PathParam("resourceType") ProxyObjType resourceType,
		@ApiParam(value = "ID of the resource to deal with", required = true) @WebParam(name ="resourceId") @PathParam("resourceId") @CxfWSAuthGrain(type=authType.customPropTarget, depArgName="resourceType") long resourceId,
		@ApiParam(value = "ID of the user which the request refers to", required = false) @WebParam(name ="userId") @PathParam("userId") int userId,
		@ApiParam(value = "ID of the tenancy which the request refers to", required = false) @WebParam(name ="tenantId") @PathParam("tenantId") int tenantId);	

	/**
	 * Gets the full list of IDs of IProxyPlatUser objects that can view the given object
	 * 
	 * @param resourceType
	 *        Resource type to be treated
	 * @param resourceId
	 *        ID of the object on which the query is submitted
	 * @return
	 *        Returns the list of object identified by the given input
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@WSAPICategory( category=ApiCategory.iotServices, subCategory=ApiSubCategory.resources )	
	@GET
	@Path( "/{resourceType}/{resourceId}/entitlements" )
	@ApiOperation(
			nickname = "GetEntitledUsersForResource",
			value = "Gets the full list of IDs of IProxyPlatUser objects that can view the given object. " + SWAGGER_LINK_TO_JAVA_DOC, 
			notes = "Returns the list of object identified by the given input",
			response = Integer.class,
			produces = MediaType.APPLICATION_JSON )
	List<Integer> getEntitledUsersForResource(
		@ApiParam(value = "Type of the resource to deal with", required = true) @WebParam(name ="resourceType") @PathParam("resourceType") ProxyObjType resourceType,
		@ApiParam(value = "ID of the resource to deal with", required = true) @WebParam(name ="resourceId") @PathParam("resourceId") @CxfWSAuthGrain(type=authType.customPropTarget, depArgName="resourceType") int resourceId);
	
	/**
	 * Perform the ping probe operation.
	 * 
	 * @return true
	 */
	@Override
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles=authRoles.all)
	@GET
	@Path("/probe")
	@ApiOperation(value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true, if the endpoint is up-and-running.", response = Boolean.class)
	boolean probe();
}
