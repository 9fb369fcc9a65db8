package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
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
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable { 

	// -------------------------------- rule section
	
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleRules/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	@ApiOperation (
			value = "Gets a list of IProxyRule objects visible to the given user, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the list of rules identified by the given input", 
			response = IProxyRule.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyRule> GetFilteredVisibleRules( 
			@ApiParam (value = "ID of the user asking for the list", required=true)
			@WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain (type = authType.user) int userId,
			@ApiParam (value = "ID of the app garden which the asked list refer to", required=true)
			@WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain (type = authType.appGarden) int appGardenId,
			@ApiParam (value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name = "order") @QueryParam("order") APIOrderBy orderBy,
			@ApiParam (value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue="true")
			@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate",  required = true)    		
			@WebParam(name = "startIndex") @PathParam("startIndex") int startIndex,
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)",  required = true)    
			@WebParam(name = "maxNumReturned")@PathParam("maxNumReturned") int maxNumReturned);
	
	/**
	 * Takes the same filters and filtersInAND as GetFilteredVisibleRules but no order or paging,
	 * so a client can size its pages before fetching. Keep the filter semantics of both methods
	 * aligned, or page counts will disagree with the pages returned.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Path("/GetFilteredVisibleRulesCount/{userID}/{appGardenID}")
	@ApiOperation (
			value = "Gets the number of IProxyRule objects visible to the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Gets the number of rules visible to the given user, that satisfy the specified filters. " +
					"Please refer to IProxyRule for the possible key, value pairs to be specified in the filters.", 
			response = Integer.class) 
	public int GetFilteredVisibleRulesCount(
			@ApiParam (value = "ID of the user asking for the number", required=true)
			@WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain (type = authType.user) int userId,
			@ApiParam (value = "ID of the app garden which the asked number refer to", required=true)
			@WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain (type = authType.appGarden) int appGardenId,
			@ApiParam (value = "the criteria the returned number is filtered by. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue="true")
			@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);
	
	/**
	 * The unpaginated "all" and count variants are limited to SUPERADMIN, while the per-user
	 * visible variants are open to GUEST and narrowed by the userID and appGardenID grains.
	 * Loosening this group would expose rules across all users and app gardens.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAllRules")
	@ApiOperation (
			value = "Gets the list of all IProxyRule objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			response = IProxyRule.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyRule> getAllRules();
	
	/**
	 * Both paging values are path segments, so they are mandatory: a request that omits either
	 * does not match this path at all, rather than falling back to a default.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAllRulesPaginated/{startIndex}/{maxNumReturned}")
	@ApiOperation (
			value = "Gets a list of maxNumReturned IProxyRule " +
					"objects in the DB, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
					notes = "Returns the list of objects identified by the given input", 
			response = IProxyRule.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyRule> getAllRulesPaginated(
			@ApiParam(value = "startIndex",  required = true)    
			@WebParam(name = "startIndex") @PathParam("startIndex") int startIndex,
			@ApiParam(value = "maxNumReturned",  required = true)    
			@WebParam(name = "maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);
	
	/**
	 * Returns the boxed Integer, unlike GetFilteredVisibleRulesCount which returns a primitive
	 * int, so an implementation may return null here.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Path("/getAllRulesCount")
	@ApiOperation (
			value = "Gets the number of IProxyRule objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			response = Integer.class)
	public Integer getAllRulesCount();
	
	/**
	 * Needs ADMIN, and the ruleID grain limits the call to rules the caller is authorized for. The
	 * rule ID arrives as a query parameter on a PUT, not in the path.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@PUT
	@Path("/ExecuteRule")
	@ApiOperation (
			value = "Executes (i.e., runs if not active) a rule (see IProxyRule). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ExecuteRule(
			@ApiParam(value = "ID of the rule to execute", required = true)
			@WebParam(name = "ruleID") @QueryParam("ruleID") @CxfWSAuthGrain (type = authType.rule) int ruleId);
	
	// -------------------------------------------- sticky section 
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetStickyByMaster/{masterId}")
	@ApiOperation (
			value = "Gets the list of IProxySticky objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the list of objects identified by the given input", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxySticky> GetStickyByMaster(
			@ApiParam(value = "masterId", required=true)
			@WebParam(name = "masterId") @PathParam("masterId") 
			@CxfWSAuthGrain (type = authType.physnode) int masterId);

	/**
	 * Returns a single object, whereas GetStickyByMaster returns a list for one master. Both IDs
	 * are checked as physnode grains, so access follows the caller's rights on that node.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetStickyBySlave/{slaveId}")
	@ApiOperation (
			value = "Gets the list of IProxySticky objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the object identified by the given input", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public IProxySticky GetStickyBySlave(
			@ApiParam(value = "slaveId", required=true)
			@WebParam(name = "slaveId") @PathParam("slaveId") 
			@CxfWSAuthGrain (type = authType.physnode) int slaveId);		

	/**
	 * Lists every sticky object regardless of user, hence SUPERADMIN only; GetVisibleSticky is the
	 * per-user alternative.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetAllSticky")
	@ApiOperation (
			value = "Gets the list of all IProxySticky objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxySticky> GetAllSticky();
	
	/**
	 * Visibility is decided by the user and app garden grains; the two IDs are checked against the
	 * caller before the lookup.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisibleSticky/{userID}/{appGardenID}")
	@ApiOperation (
			value = "Gets the list of all visible IProxySticky objects in the DB identified by the given input. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the object identified by the given input", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxySticky> GetVisibleSticky(
			@ApiParam(value = "userID", required=true)
			@WebParam(name = "userID") @PathParam("userID")
			@CxfWSAuthGrain (type = authType.user) int userId,
			@ApiParam(value = "appGardenID", required=true)
			@WebParam(name = "appGardenID") @PathParam("appGardenID") 
			@CxfWSAuthGrain (type = authType.appGarden) int appGardenId);
	
	/**
	 * Open to GUEST with no category and no Swagger operation, so it is left out of the
	 * categorized API listing while still reachable over REST.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@GET
	@Path("/isDummy")
	public boolean isDummy();
	
	// --------------------------- MISC ------------------------------------
	@Override
	@CxfWSAuthorization (group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@GET
	@Path("/probe")
	@ApiOperation (
			value = "Check WS status. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes = "Returns true, if the endpoint is up-and-running.",
			response = Boolean.class )
	public boolean probe();  
	
	// used to really send a JMS message
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@POST
	@Path("/sendJMSFrame" )
	@ApiOperation(
		value = "Send a frame to JMS queue. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
		notes = "This method builds the frame starting from its xml string and sends it on topic topic://NetId.doryService.* following base header info of the input xml frame. You can retrieve the xml frame string to send calling getFrameTemplate(payload) web method (look at PubDocs ws documentation)" )
	public void sendJMSFrame(
		@ApiParam (
			value = "xmlString", 
			required = true )
		@WebParam( name = "xmlString" )
		@QueryParam( "xmlString" ) String xmlString ) throws Exception;
	
	// used to get an APIOrderBy object, starting from input parameters
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAPIOrderByTemplate" )
	@ApiOperation(
		value = "Get an APIOrderBy built following input parameters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
		response = APIOrderBy.class, 
		produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
		consumes = MediaType.APPLICATION_JSON)
	public APIOrderBy getAPIOrderByTemplate( 
			@ApiParam (value = "orderBy", required = true)
			@WebParam( name = "orderBy" ) @QueryParam( "orderBy" ) String orderBy,
			@ApiParam (value = "ascending", required = true)
			@WebParam( name = "ascending" ) @QueryParam( "ascending" ) boolean ascending );
	
	// used to get n equal APIFilter objects, starting from input parameters
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAPIFilterListByTemplate" )
	@Deprecated
	public List<APIFilter> getAPIFilterListByTemplate(
			@QueryParam( "listSize" ) int listSize, 
			@QueryParam( "filterName" ) String filterName,
			@QueryParam( "filterValues" ) String[] filterValues ); 
	
	// used to get n typed APIFilter objects, starting from input parameters
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getTypedAPIFilterListByTemplate" )
	@ApiOperation(
		value = "Get a typed APIFilter list of n elements built following input parameters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
		notes = "The booleanOrNumericField flag is used to specify if the filter will be applied to a boolean or numeric field (if not specified or set to false the filter will be applied to a String field). " + 
		         "All the filters returned are equal! <br> The filterValues array has to been formatted like this: " + 
		         "  [\"elem1\", \"elem2\", \"elem3\"]   if contains more elements, or like this:   elem1   if contains a single value.", 
		response = APIFilter.class, 
		produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
		consumes = MediaType.APPLICATION_JSON)
	public List<APIFilter> getTypedAPIFilterListByTemplate( 
			@ApiParam (value = "listSize", required = true )
			@WebParam( name = "listSize" ) @QueryParam( "listSize" ) int listSize, 
			@ApiParam (value = "filterName", required = true )
			@WebParam( name = "filterName" ) @QueryParam( "filterName" ) String filterName,
			@ApiParam (value = "filterValues", required = true, allowMultiple = true )
			@WebParam( name = "filterValues" ) @QueryParam( "filterValues" ) String[] filterValues,
			@ApiParam (value = "booleanOrNumericField", required = false )
			@WebParam( name = "booleanOrNumericField" ) @QueryParam( "booleanOrNumericField" ) Boolean booleanOrNumericField );
	
	// used to get n equal APIFilter object, starting from an input string that has the same syntax of the WHERE statement in a SQL query
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAPIFilterListBySQLStatement" )
	@ApiOperation(
		value = "Get an APIFilter list of n elements built following input parameters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
		notes = "All the filters returned are equal! The sqlStatement parameter is the content of the WHERE statement used to filter",
		response = APIFilter.class, 
		produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
		consumes = MediaType.APPLICATION_JSON)
	public List<APIFilter> getAPIFilterListBySQLStatement(
			@ApiParam (value = "listSize", required = true )
			@WebParam( name = "listSize" ) @QueryParam( "listSize" ) int listSize, 
			@ApiParam (value = "sqlStatement", required = true )
			@WebParam( name = "sqlStatement" ) @QueryParam( "sqlStatement" ) String sqlStatement ); 	 
	
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.user, subCategory=ApiSubCategory.management )
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	@Path("/AccountRecovery")
	@ApiOperation(
		value = "Send username via e-mail using mail address as search key<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
		notes = "Send username via e-mail using mail address as search key")
	public void accountRecovery(String mailAddress);
	
	/**
	 * Restricted to SUPERADMIN because it switches a system-wide behaviour, while the matching
	 * read method below stays open to GUEST. The flag travels as the "enabled" query parameter
	 * even though the method consumes JSON, so a body is not needed.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.management )
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/setProcessingSqlEnabled")
	@ApiOperation(
		value = "Set the status of SQL Processing for measures <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void setProcessingSqlEnabled( 
			@ApiParam(value = "enabled", required = true)
			@WebParam(name = "enabled") @QueryParam("enabled") boolean value);
	
	/**
	 * Can produce text/plain as well as JSON, so a client asking for plain text receives the
	 * boolean as text.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.management )
	@GET
	@Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/isProcessingSqlEnabled")
	@ApiOperation(
		value = "Get the status of SQL Processing for measures <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public boolean isProcessingSqlEnabled();
	
	String readDataModel();
	boolean addUpdateDataModel(String dataModel);
	
	boolean addProtocol(String protocol);
	boolean deleteProtocol(String protocol);
	
	boolean addVendor(String vendor);
	boolean deleteVendor(String vendor);
	
	String getAppServiceNameForMirroredService(IProxyAppGarden appGarden);
	
}
