package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.properties.CPTarget;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.CustomAugmentedObj;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue;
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
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

// REST/WS operations on the database that read custom property values, custom properties,
// their targets and custom augmented objects.
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@Produces({ "application/json" })
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
public interface IPersistence extends IPublishable {

	/** 
	 * Gets the list of values of a custom property (i.e., a "custom attribute") related to a specified object, created by the specified user.
	 * 
	 * @param creatorUser the Plat-One identifier ({@link IProxyUser#getId() getId()}) of the creator of the custom property.
	 * @param propName the name of the custom property.
	 * @param pojoID the Plat-One identifier of the object related to the custom property.
	 * @param classType an identifier of the type of object related to the custom property (see the definition of {@link ProxyObjType} for a list of 
	 * 		  possible values).
	 * @return the list of values of the custom property.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ "application/xml", "application/json" })
	@Path("/GetPropertyValues")
	List<IProxyCustomPropertyValue> GetPropertyValues(
			@WebParam(name = "creatorUser") @QueryParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "name") @QueryParam("name") String propName,
			@WebParam(name = "target") @QueryParam("target") long pojoID,
			@WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType classType);

	/**
	 * Gets the list of all custom property values created by all the users of the given appGarden, which  target is visible to the given user, 
	 * ordered by the specified field and with values range defined by the specified startIndex and maxNumReturned.
	 * 
	 * @param userID an integer identifying the user looking for the property value.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param target the Plat-One object the custom property values refers to (see targetType)
	 * 
	 * @param targetType the type of the entity the custom property refers to (see the definition of {@link ProxyObjType} for a list of 
	 * 		  possible values).
	 * 
	 * @param order the criteria the returned list is order by (see {@link APIOrderBy} JavaDoc for more details)
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @param startIndex the index of the element from which to paginate
	 * 
	 * @param maxNumReturned the max amount of data returned by a single invocation (max number of elements returned is 100)
	 * 
	 * @return a list of {@link IProxyCustomPropertyValue} objects, possibly filtered and ordered for Plat-One entity.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisiblePropertiesValues")
	@ApiOperation(value = "Gets a paginated list of all custom property values created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
			+ " is visible to the given user, "
			+ " satisfying the specified filters and ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of custom property values identified by the given input.",
	response = com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue.class,
	produces = "application/xml,application/json",
	consumes = "application/json")
	List<IProxyCustomPropertyValue> GetVisiblePropertiesValues(
			@ApiParam(value = "ID of the user asking for the custom property list", required = true) @WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID")			@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 								int appGardenID, 
			@ApiParam(value = "ID of the Plat-One entity the custom property refers to (e.g., device ID)", required = true) @WebParam(name = "target") 				@QueryParam("target") 				@CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target, 
			@ApiParam(value = "the type of the Plat-One entity the custom property refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "targetType") 			@QueryParam("targetType") 			ProxyObjType targetType,
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order")	@QueryParam("order") 	APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters")	@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") 			@QueryParam("startIndex") 	int startIndex, 
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") 			@QueryParam("maxNumReturned") 	int maxNumReturned);

	/**
	 * Gets the number of all the custom property values created by all the users of the given appGarden, which  target is visible to the given user, 
	 * satisfying the specified filters.
	 * 
	 * @param userID an integer identifying the user looking for the property value.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param target the Plat-One object the custom property values refers to (see targetType)
	 * 
	 * @param targetType the type of the entity the custom property refers to (see the definition of {@link ProxyObjType} for a list of 
	 * 		  possible values).	 
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @return the number of properties values satisfying the given filters.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisiblePropertiesValuesCount")
	@ApiOperation(value = "Gets the number of all the custom property values created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
	+ " is visible to the given user, "
	+ " satisfying the specified filters<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the number of custom property values identified by the given input.",
	response = int.class)
	int GetVisiblePropertiesValuesCount(
			@ApiParam(value = "ID of the user asking for the custom property value number", required = true) 	@WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) 						@WebParam(name = "appGardenID")		@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 								int appGardenID, 
			@ApiParam(value = "ID of the Plat-One entity the custom property refers to (e.g., device ID)", required = true) @WebParam(name = "target") 				@QueryParam("target") 				@CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target, 
			@ApiParam(value = "the type of the Plat-One entity the custom property refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "targetType") 			@QueryParam("targetType") 			ProxyObjType targetType,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters")		@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND
			);

	/**
	 * Retrieves the list of names of the custom properties created by the given user.
	 * 
	 * @param creatorUser the Plat-One identifier ({@link IProxyUser#getId() getId()}) of the custom properties creator; a negative value can be passed to retrieve the names of all the custom properties of the current AppGarden.
	 * @return the list of custom property names; an empty list if an error occurred
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetPropertiesNames/{creatorUser}")
	@ApiOperation(value = "Retrieves the list of names of the custom properties created by the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of names; an empty list if an error occurred",
	response = java.lang.String.class,
	produces = "application/json")
	String[] GetPropertiesNames(
			@ApiParam(value = "ID of the user that created and owns the custom property; put a negative value if you want all properties names for"
					+ " the current appGarden", required = true) @WebParam(name = "creatorUser") @PathParam("creatorUser") int creatorUser);

	/**
	 * Gets the list of all custom property created by all the users of the given appGarden, which  target is visible to the given user, 
	 * ordered by the specified field and with values range defined by the specified startIndex and maxNumReturned.
	 * 
	 * @param userID an integer identifying the user looking for the property.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param order the criteria the returned list is order by (see {@link APIOrderBy} JavaDoc for more details)
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @param startIndex the index of the element from which to paginate
	 * 
	 * @param maxNumReturned the max amount of data returned by a single invocation (max number of elements returned is 100)
	 * 
	 * @return a list of {@link IProxyCustomProperty} objects, possibly filtered and ordered for Plat-One entity.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisibleProperties")
	@ApiOperation(value = "Gets a paginated list of all custom property created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
			+ " is visible to the given user, "
			+ " satisfying the specified filters and ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of custom property identified by the given input.",
	response = com.sap.iotservices.ws.proxy.IProxyCustomProperty.class,
	produces = "application/xml,application/json",
	consumes = "application/json")
	List<IProxyCustomProperty> GetVisibleProperties(
			@ApiParam(value = "ID of the user asking for the custom property list", required = true) @WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID") 			@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 													int appGardenID, 
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order")	@QueryParam("order") 	APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters")		@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") 			@QueryParam("startIndex") 	int startIndex, 
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") 			@QueryParam("maxNumReturned") 	int maxNumReturned);

	/**
	 * Gets the number of all the custom property created by all the users of the given appGarden, which  target is visible to the given user, 
	 * satisfying the specified filters.
	 * 
	 * @param userID an integer identifying the user looking for the property.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @return the number of properties satisfying the given filters.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisiblePropertiesCount")
	@ApiOperation(value = "Gets the number of all the custom property created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
	+ " is visible to the given user, "
	+ " satisfying the specified filters<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the number of custom property identified by the given input.",
	response = int.class)
	int GetVisiblePropertiesCount(
			@ApiParam(value = "ID of the user asking for the custom property number", required = true) 	@WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) 						@WebParam(name = "appGardenID") 	@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 													int appGardenID, 
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") 		@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") 	boolean filtersInAND
			);

	/**
	 * Retrieves the properties related to a target through the given relation.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the properties
	 * @param relationName the name of the relation
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetPropertiesRelatedToTarget/{creatorUser}")
	@Deprecated
	List<CPTarget> GetPropertiesRelatedToTarget(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "relationName") @QueryParam("relationName") String relationName);

	/**
	 * Retrieves the targets related to a property through the given relation.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the properties
	 * @param relationName the name of the relation
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsRelatedToProperty/{creatorUser}")
	@Deprecated
	List<CPTarget> GetTargetsRelatedToProperty(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "relationName") @QueryParam("relationName") String relationName);

	/**
	 * Retrieves the objects that are specified as target of the given property.
	 * 
	 * @param creatorUser is the unique Plat-One identifier ({@link IProxyUser#getId() getId()}) of user that
	 * created the property.
	 * 
	 * @param propName is the name of the property we are looking for
	 * 
	 * @return the list of targets; an empty list if an error occurred
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsWithProperty/{creatorUser}")
    @ApiOperation(value = "Retrieves the objects that are specified as target of the given property. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
    	notes = "the list of values; an empty list if an error occurred",
    	response = CPTarget.class,
    	produces = "application/xml,application/json",
    	consumes = "application/json")
    List<CPTarget> GetTargetsWithProperty(
			@ApiParam(value = "creatorUser", required = true) @WebParam(name = "creatorUser") @PathParam("creatorUser")    @CxfWSAuthGrain(type = authType.user) int creatorUser,
    		@ApiParam(value = "propName", required = true) 	@WebParam(name = "propName")    @QueryParam("propName")			String propName);

	/**
	 * Retrieves the targets whose given property has one of the given values.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the property
	 * @param propName the name of the property
	 * @param propValues the values to look for
	 * @param valueType the type of the values
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsWithPropertyValues/{creatorUser}/{valueType}")
	@Deprecated
	List<CPTarget> GetTargetsWithPropertyValues(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propName") @QueryParam("propName") String propName,
			@WebParam(name = "propValues") @QueryParam("propValues") List<String> propValues,
			@WebParam(name = "valueType") @PathParam("valueType") ProxyObjType valueType);

	/**
	 * Retrieves the targets reached from the given value through the given chain of relations.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the properties
	 * @param propValue the starting value
	 * @param valueType the type of the value
	 * @param relations the names of the relations to follow
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsWithPropertyChain/{creatorUser}/{valueType}")
	@Deprecated
	List<CPTarget> GetTargetsWithPropertyChain(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propValue") @QueryParam("propValue") String propValue,
			@WebParam(name = "valueType") @PathParam("valueType") ProxyObjType valueType,
			@WebParam(name = "relations") @QueryParam("relations") List<String> relations);

	/**
	 * Retrieves the number of targets currently assigned by a certain {@link IProxyCustomProperty}.
	 * 
	 * @param appGardenID the AppGarden the property belongs to
	 * @param propertyName the name of the property
	 * @return the number of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Path("/GetAllPropertyTargetsCount/{appGardenID}/{propertyName}")
	@ApiOperation(value = "Retrieves the number of targets currently assigned by a certain IProxyCustomProperty. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "the number of targets",
	response = Integer.class)
	int GetAllPropertyTargetsCount(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @PathParam("propertyName") String propertyName);

	/**
	 * Gets a paginated list of the visible {@link CustomAugmentedObj} objects of the given entity type, filtered and ordered as requested.
	 * 
	 * @param userID the user asking for the list
	 * @param appGardenID the AppGarden the user belongs to
	 * @param clusterIDs the clusters that contain the required objects; may be empty or null
	 * @param type the type of the Plat-One entity the objects refer to
	 * @param order the criteria the returned list is order by
	 * @param filters the criteria the returned list is filtered by
	 * @param filtersInAND true if the given filters have to be performed in AND each other
	 * @param startIndex the index of the element from which to paginate
	 * @param maxNumReturned the max amount of data returned by a single invocation
	 * @return the list of custom augmented objects
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredCustomAugmentedObj")
	@ApiOperation(value = "Gets a list of maxNumReturned visible CustomAugmentedObj objects in Plat-One for selected Plat-One entity, starting from startIndex (paginated API).<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of CustomAugmentedObj objects identified by the given input Results can be filtered through  filters field in the form: { \"filterName\": \"custom_prop_name\", \"filterValues\": [ \"1*3\" ], \"booleanOrNumericField\": false } where custom_prop_name is the name of a particular custom property one wants to filter and filterValues represents its correspondent value. Note that this value may contain the * jolly character.",
	response = CustomAugmentedObj.class,
	produces = "application/xml,application/json",
	consumes = "application/json")
	List<CustomAugmentedObj> GetFilteredCustomAugmentedObj(
			@ApiParam(value = "ID of the user asking for the custom augmented object list", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the clusters that contain the required objects (leave empty or set to null if not necessary)", required = false) @WebParam(name = "clusterIDs") @QueryParam("clusterIDs") @CxfWSAuthGrain(type = authType.cluster) List<Integer> clusterIDs,
			@ApiParam(value = "the type of the Plat-One entity the custom augmented object refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "type") @QueryParam("type") ProxyObjType type,
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * Gets the number of visible {@link CustomAugmentedObj} objects of the given entity type satisfying the given filters.
	 * 
	 * @param userID the user asking for the number
	 * @param appGardenID the AppGarden the user belongs to
	 * @param clusterIDs the clusters that contain the required objects; may be empty or null
	 * @param type the type of the Plat-One entity the objects refer to
	 * @param filters the criteria the objects are filtered by
	 * @param filtersInAND true if the given filters have to be performed in AND each other
	 * @return the number of custom augmented objects
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredCustomAugmentedObjCount")
	@ApiOperation(value = "Gets the number of visible CustomAugmentedObj objects in Plat-One for selected Plat-One entity. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the number of objects identified by the given input Results can be filtered through  filters field in the form: { \"filterName\": \"custom_prop_name\", \"filterValues\": [ \"1*3\" ], \"booleanOrNumericField\": false } where custom_prop_name is the name of a particular custom property one wants to filter and filterValues represents its correspondent value. Note that this value may contain the * jolly character.",
	response = Integer.class)
	int GetFilteredCustomAugmentedObjCount(
			@ApiParam(value = "ID of the user asking for the custom augmented object numeber", required = true) @WebParam(name = "userID") @QueryParam("userID") int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the clusters that contain the required objects (leave empty or set to null if not necessary)", required = false) @WebParam(name = "clusterIDs") @QueryParam("clusterIDs") @CxfWSAuthGrain(type = authType.cluster) List<Integer> clusterIDs,
			@ApiParam(value = "the type of the Plat-One entity the custom augmented object refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "type") @QueryParam("type") ProxyObjType type,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);
}
