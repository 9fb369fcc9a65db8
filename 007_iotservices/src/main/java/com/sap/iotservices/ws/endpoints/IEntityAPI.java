/*
 * Declares the remote contract for reading and updating devices and for querying their
 * time-stamped measures. One interface exposes it both as a SOAP web service, through the JAX-WS
 * annotations, and as REST resources, through the JAX-RS paths and query parameters. Swagger
 * annotations describe most operations, and each summary ends with a shared documentation link
 * built from the two string constants. Apart from those constants the interface holds no state.
 * Every data method takes the caller's userID and appGardenID first and is gated at USER level,
 * while isDummy and the inherited probe are open at GUEST level.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.compression.compressionType;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.AggregationFunction;
import com.sap.iotservices.utils.HavingClauseFilter;
import com.sap.iotservices.utils.OrderBy;
import com.sap.iotservices.utils.TimeSpan;
import com.sap.iotservices.utils.TimeWindow;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.AggregatedDeviceData;
import com.sap.iotservices.ws.proxy.DeviceData;
import com.sap.iotservices.ws.proxy.DeviceStatus;
import com.sap.iotservices.ws.proxy.ScatteredDeviceData;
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
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * The WebService namespace qualifies the SOAP messages and generated client types, so changing it
 * breaks clients built against the current value. The class-level Produces of JSON applies only
 * where a method declares no Produces of its own, which here is isDummy and probe. Every other
 * method overrides it with both XML and JSON, and the response format is then chosen by the
 * request's Accept header, following the usual JAX-RS content negotiation.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.entityapi/")
@ApiConnect(value = "/EntityAPIRest",description = "Operations about entities managed by PlatOne")
@Produces({"application/json"})

public interface IEntityAPI extends IPublishable{

	// Holds a JavaScript expression that is embedded in the Swagger HTML. The
	// '#method-placeholder#' text is a literal token inside the string and nothing in this
	// interface replaces it. Annotation attribute values must be compile-time constants. This
	// field and the next must therefore keep constant initializers, or every ApiOperation that
	// concatenates them stops compiling.
	static final String I_JAVADOC =  "redir('','IEntityAPI','#method-placeholder#')"; 
	// Wraps I_JAVADOC in an HTML anchor with escaped quotes. The anchor opens in a new tab and has
	// no href, so any navigation comes only from the onclick expression. Concatenating constant
	// strings gives another constant expression, which is why it can be appended directly to
	// ApiOperation values. Editing the quoting here changes the rendered link in every operation
	// that uses it.
	static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return "+I_JAVADOC + "\">Full documentation at the ABO JavaDoc" + "</a>.";

	// The deviceStatus parameter has no QueryParam, so under JAX-RS it is the request entity, read
	// from the POST body as XML or JSON. The identifiers come from the query string. For example,
	// a request with query userID=7&appGardenID=3&deviceUid=d1 carries the new DeviceStatus in its
	// body. maxTimeout is a long query value that bounds how long commands to the device may take
	// to dispatch. The method returns a DeviceStatus rather than void, so callers get the
	// resulting state back in the same response.
	@POST
	@Path("/setDevice")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.semantic)
	@ApiOperation(value = "Sets the status of the specified Plat-One device."+SWAGGER_LINK_TO_JAVA_DOC, notes="Sets the status of the specified Plat-One device.", response = DeviceStatus.class, produces="application/xml,application/json",consumes="application/json")
	public DeviceStatus setDevice(
			@ApiParam(value = "ID of the user asking for the device", required=true ) @WebParam(name="userID" ) @QueryParam("userID")  int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "ID of the device to be set", required=true ) @WebParam(name="deviceUid" ) @QueryParam("deviceUid")   String deviceUid, 
			@ApiParam(value = "New status of the device to be set", required=true ) @WebParam(name="deviceStatus" )   DeviceStatus deviceStatus,
			@ApiParam(value = "The maximum timeout for the dispatch of commands to the device", required=false, defaultValue="10000" ) @WebParam(name="maxTimeout" ) @QueryParam("maxTimeout") long maxTimeout)			 
			;


	// Reads a single device by deviceUid through an HTTP GET. The three boolean flags have no
	// DefaultValue annotation. When one of them is missing from the query string, JAX-RS therefore
	// passes false, which matches the documented default. Each flag is independent: for example,
	// addLastState=true&addCapabilities=true asks for the last known state and the measure and
	// command information, but not the action links.
	@GET
	@Path("/getDevice")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.semantic)
	@ApiOperation(value = "Retrieves the specified Plat-One device."+SWAGGER_LINK_TO_JAVA_DOC, notes="Retrieves the specified Plat-One device.", response = DeviceStatus.class, produces="application/xml,application/json", consumes = "application/json")
	public DeviceStatus getDevice(
			@ApiParam(value = "ID of the user asking for the device", required=true ) @WebParam(name="userID" ) @QueryParam("userID")    int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "ID of the device to be retrieved", required=true ) @WebParam(name="deviceUid" ) @QueryParam("deviceUid")    String deviceUid, 
			@ApiParam(value = "if true, adds the last known state of the returned entities", required=false, defaultValue="false" ) @WebParam(name="addLastState" ) @QueryParam("addLastState") boolean addLastState, 
			@ApiParam(value = "if true, adds the links to the REST actions that can be called on the returned entities", required=false, defaultValue="false" ) @WebParam(name="addActionLinks" ) @QueryParam("addActionLinks") boolean addActionLinks, 
			@ApiParam(value = "if true, adds the information of the measures and commands related to the returned entities", required=false, defaultValue="false" ) @WebParam(name="addCapabilities" ) @QueryParam("addCapabilities") boolean addCapabilities)			
			;

	// Paged listing of visible devices, controlled by startIndex and maxNumReturned, with the
	// documented limit of 100 items per call. With pages of 100, a caller asks for startIndex 0,
	// 100 and 200 in turn. For 250 visible devices the third page would hold the last 50. A
	// missing startIndex arrives as 0. filtersInAND has DefaultValue true, so omitted filters are
	// combined with AND and only an explicit false combines them with OR. filters is a List bound
	// to a query parameter, so a caller repeats filters= once for each filter. A filter value may
	// contain the * wildcard described in the notes.
	@GET
	@Path("/getDevices")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.semantic)
	@ApiOperation(value = "Gets a list of maxNumReturned visible DeviceStatus objects in PLAT.ONE for selected PLAT.ONE entity, starting from startIndex (paginated API)."+SWAGGER_LINK_TO_JAVA_DOC, 
	notes="Returns the list of DeviceStatus objects identified by the given input " +
			"Results can be filtered through  filters field in the form: { \"filterName\": \"custom_prop_name\", \"filterValues\": [ \"1*3\" ], \"booleanOrNumericField\": false } where "
			+ "custom_prop_name is the name of a particular custom property one wants to filter and filterValues represents its correspondent value. Note that this value may contain the * jolly character.", response = DeviceStatus.class, produces="application/xml,application/json", consumes = "application/json")
	public List<DeviceStatus> getDevices(
			@ApiParam(value = "ID of the user asking for the device list", required=true ) @WebParam(name="userID" ) @QueryParam("userID")     int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required=false ) @WebParam(name="order" ) @QueryParam("order")  APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false ) @WebParam(name="filters" ) @QueryParam("filters")  List<APIFilter> filters, 
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true") @WebParam(name="filtersInAND" ) @QueryParam("filtersInAND") @DefaultValue("true") boolean filtersInAND, 
			@ApiParam(value = "index of the element from which to paginate", required=false, defaultValue="0" ) @WebParam(name="startIndex" ) @QueryParam("startIndex")     int startIndex, 
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required=false, defaultValue="100" ) @WebParam(name="maxNumReturned" ) @QueryParam("maxNumReturned")     int maxNumReturned,
			@ApiParam(value = "if true, adds the last known state of the returned entities", required=false, defaultValue="false" ) @WebParam(name="addLastState" ) @QueryParam("addLastState") boolean addLastState, 
			@ApiParam(value = "if true, adds the links to the REST actions that can be called on the returned entities", required=false, defaultValue="false" ) @WebParam(name="addActionLinks" ) @QueryParam("addActionLinks") boolean addActionLinks, 
			@ApiParam(value = "if true, adds the information of the measures and commands related to the returned entities", required=false, defaultValue="false" ) @WebParam(name="addCapabilities" ) @QueryParam("addCapabilities") boolean addCapabilities)			
			;

	// Same query parameters, Swagger summary and notes as getDevices, so the generated
	// documentation cannot tell the two apart. The only difference is the trailing removeCProps
	// flag. That flag has neither WebParam nor QueryParam, so REST callers cannot set it by name
	// in the query string. Under JAX-RS an unannotated parameter is treated as the request entity.
	// In SOAP it falls back to the JAX-WS default argument naming.
	@GET
	@Path("/getDevicesNoProps")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.semantic)
	@ApiOperation(value = "Gets a list of maxNumReturned visible DeviceStatus objects in PLAT.ONE for selected PLAT.ONE entity, starting from startIndex (paginated API)."+SWAGGER_LINK_TO_JAVA_DOC,
	notes="Returns the list of DeviceStatus objects identified by the given input " +
			"Results can be filtered through  filters field in the form: { \"filterName\": \"custom_prop_name\", \"filterValues\": [ \"1*3\" ], \"booleanOrNumericField\": false } where "
			+ "custom_prop_name is the name of a particular custom property one wants to filter and filterValues represents its correspondent value. Note that this value may contain the * jolly character.", response = DeviceStatus.class, produces="application/xml,application/json", consumes = "application/json")
	public List<DeviceStatus> getDevicesNoProps(
			@ApiParam(value = "ID of the user asking for the device list", required=true ) @WebParam(name="userID" ) @QueryParam("userID")     int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required=false ) @WebParam(name="order" ) @QueryParam("order")  APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false ) @WebParam(name="filters" ) @QueryParam("filters")  List<APIFilter> filters, 
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true") @WebParam(name="filtersInAND" ) @QueryParam("filtersInAND") @DefaultValue("true") boolean filtersInAND, 
			@ApiParam(value = "index of the element from which to paginate", required=false, defaultValue="0" ) @WebParam(name="startIndex" ) @QueryParam("startIndex")     int startIndex, 
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required=false, defaultValue="100" ) @WebParam(name="maxNumReturned" ) @QueryParam("maxNumReturned")     int maxNumReturned,
			@ApiParam(value = "if true, adds the last known state of the returned entities", required=false, defaultValue="false" ) @WebParam(name="addLastState" ) @QueryParam("addLastState") boolean addLastState, 
			@ApiParam(value = "if true, adds the links to the REST actions that can be called on the returned entities", required=false, defaultValue="false" ) @WebParam(name="addActionLinks" ) @QueryParam("addActionLinks") boolean addActionLinks, 
			@ApiParam(value = "if true, adds the information of the measures and commands related to the returned entities", required=false, defaultValue="false" ) @WebParam(name="addCapabilities" ) @QueryParam("addCapabilities") boolean addCapabilities,
			boolean removeCProps)			
			;
	// Returns raw measures for the listed devices whose timestamps fall between lowerBound and
	// upperBound, in milliseconds since the epoch. For example, one hour of data starting at
	// 1,000,000 uses upperBound 4,600,000, since 3,600,000 ms make one hour. The category and
	// measure-name filters are single strings here. maxNumReturned caps each series rather than
	// the whole result, and compressionType chooses how a series is reduced, with SAMPLING as the
	// documented default. The parameter has the same name as its type, which Java allows because
	// type names and variable names are resolved separately.
	@GET
	@Path("/getDevicesData")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@ApiOperation(value = "Retrieves the list of data for the specified devices, in the time range specified by lower/upper bounds."+SWAGGER_LINK_TO_JAVA_DOC,
			notes="Returns the list of  measures coming from specified Plat-One devices; an empty list if not found.", response = DeviceData.class, produces="application/xml,application/json", consumes = "application/json")
	public List<DeviceData> getDevicesData(
			@ApiParam(value = "ID of the user asking for the custom augmented object list", required=true ) @WebParam(name="userID" ) @QueryParam("userID")     int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the devices, source of the data to be retrieved", required=true ) @WebParam(name="deviceUids" ) @QueryParam("deviceUids")      List<String> deviceUids,
			@ApiParam(value = "Oldest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="lowerBound" ) @QueryParam("lowerBound")   long lowerBound,
			@ApiParam(value = "Newest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="upperBound" ) @QueryParam("upperBound")   long upperBound,
			@ApiParam(value = "Filter to retrieve only a particular category of data from the required devices", required=false, defaultValue="") @WebParam(name="deviceDataTypeCategory" ) @QueryParam("deviceDataTypeCategory")   String deviceDataTypeCategory, 
			@ApiParam(value = "Filter to retrieve only a particular category of measures having a certain name from the required devices", required=false, defaultValue="") @WebParam(name="deviceMeasName" ) @QueryParam("deviceMeasName")   String deviceMeasName,
			@ApiParam(value = "True to return a reduced data set with just only value, timestamp and name of measure", required=false, defaultValue="false" ) @WebParam(name="reducedRS" ) @QueryParam("reducedRS") boolean reducedRS, 
			@ApiParam(value = "Maximum number of values to return per series", required=false, defaultValue="100" ) @WebParam(name="maxNumReturned" ) @QueryParam("maxNumReturned")     int maxNumReturned,
			@ApiParam(value = "The compression algorithm used", required=false, defaultValue="SAMPLING" ) @WebParam(name="compressionType" ) @QueryParam("compressionType")     compressionType compressionType)			
			;

	// Variant of getDevicesData that pages instead of compressing. The category and measure-name
	// filters are String arrays, so several values can be passed. startIndex is a long and is
	// required, and -1 is documented as skipping pagination. maxNumReturned is also required and
	// limits the whole page rather than each series. For example, with pages of 50 the third page
	// starts at startIndex 100, which is 2 × 50. The ascending flag turns the order by timestamp
	// to ascending when true, and when it is omitted JAX-RS passes false.
	@GET
	@Path("/getDevicesDataPaginated")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@ApiOperation(value = "Retrieves the list of data for the specified devices, in the time range specified by lower/upper bounds."+SWAGGER_LINK_TO_JAVA_DOC,
			notes="Returns the list of  measures coming from specified Plat-One devices; an empty list if not found.", response = DeviceData.class, produces="application/xml,application/json", consumes = "application/json")
	public List<DeviceData> getDevicesDataPaginated(
			@ApiParam(value = "ID of the user asking for the custom augmented object list", required=true ) @WebParam(name="userID" ) @QueryParam("userID")     int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the devices, source of the data to be retrieved", required=true ) @WebParam(name="deviceUids" ) @QueryParam("deviceUids")      List<String> deviceUids,
			@ApiParam(value = "Oldest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="lowerBound" ) @QueryParam("lowerBound")   long lowerBound,
			@ApiParam(value = "Newest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="upperBound" ) @QueryParam("upperBound")   long upperBound,
			@ApiParam(value = "Filter to retrieve only a particular category of data from the required devices", required=false, defaultValue="") @WebParam(name="deviceDataTypeCategory" ) @QueryParam("deviceDataTypeCategory")   String[] deviceDataTypeCategory, 
			@ApiParam(value = "Filter to retrieve only a particular category of measures having a certain name from the required devices", required=false, defaultValue="") @WebParam(name="deviceMeasName" ) @QueryParam("deviceMeasName")   String[] deviceMeasName,
			@ApiParam(value = "Index of the element from which to paginate (-1 to skip pagination)", required=true ) @WebParam(name="startIndex" ) @QueryParam("startIndex")     long startIndex, 
			@ApiParam(value = "Maximum number of elements to return", required=true  )@WebParam(name="maxNumReturned" ) @QueryParam("maxNumReturned")     int maxNumReturned,
			@ApiParam(value = "True to return a reduced data set with just only value, timestamp and name of measure", required=false, defaultValue="false" ) @WebParam(name="reducedRS" ) @QueryParam("reducedRS") boolean reducedRS, 
			@ApiParam(value = "True to return a resultset ordered by timestamp in ascending order", required=false, defaultValue="false" ) @WebParam(name="ascending" ) @QueryParam("ascending") boolean ascending)			
			;
			
	// Narrower form of getDevicesData. It drops the data-category filter and keeps only the
	// measure-name filter, which is an array here, so several names can be requested in one call.
	// Like getDevicesData it caps each series with maxNumReturned and reduces it with
	// compressionType. It returns the same DeviceData list, which is empty when nothing matches,
	// according to the notes.
	@GET
	@Path("/getDevicesDataByMeasureName")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@ApiOperation(value = "Retrieves the list of data for the specified devices, in the time range specified by lower/upper bounds."+SWAGGER_LINK_TO_JAVA_DOC,
	notes="Returns the list of  measures coming from specified Plat-One devices; an empty list if not found.", response = DeviceData.class, produces="application/xml,application/json",consumes = "application/json")
	public List<DeviceData> getDevicesDataByMeasureName(
			@ApiParam(value = "ID of the user asking for the custom augmented object list", required=true ) @WebParam(name="userID" ) @QueryParam("userID")   int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the devices, source of the data to be retrieved", required=true ) @WebParam(name="deviceUids" ) @QueryParam("deviceUids")   List<String> deviceUids,
			@ApiParam(value = "Oldest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="lowerBound" ) @QueryParam("lowerBound")   long lowerBound,
			@ApiParam(value = "Newest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="upperBound" ) @QueryParam("upperBound")  long upperBound,
			@ApiParam(value = "Filter to retrieve only a particular category of measures having a certain name from the required devices", required=false, defaultValue="") @WebParam(name="deviceMeasName" ) @QueryParam("deviceMeasName")   String[] deviceMeasName,
			@ApiParam(value = "True to return a reduced data set with just only value, timestamp and name of measure", required=false, defaultValue="false" ) @WebParam(name="reducedRS" ) @QueryParam("reducedRS") boolean reducedRS,
			@ApiParam(value = "Maximum number of values to return per series", required=false, defaultValue="100" ) @WebParam(name="maxNumReturned" ) @QueryParam("maxNumReturned") int maxNumReturned, 
			@ApiParam(value = "The compression algorithm used", required=false, defaultValue="SAMPLING" ) @WebParam(name="compressionType" ) @QueryParam("compressionType")     compressionType compressionType)			
			;

	
	// Takes no deviceUids. According to the notes, it aggregates over every device visible to the
	// user within the time bounds. Measures are bucketed by timeWindow, filtered row by row
	// through whereClauseFilters, which are combined with AND unless
	// whereClauseFiltersInAND=false, and then filtered per group through havingClausefilter.
	// aggregationFunction is marked required with AVG documented as the default, and
	// groupByCustomPropertyName optionally groups by a custom property. Query parameter names are
	// case-sensitive, so callers must spell havingClausefilter exactly as written, with a
	// lowercase f.
	@GET
	@Path("/getAggregatedDevicesData")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@ApiOperation(value = "Retrieves the list of aggregated data for the devices visible to the given user, in the time range specified by lower/upper bounds."+SWAGGER_LINK_TO_JAVA_DOC,
	notes="Returns the list of  aggregated measures coming from all Plat-One devices visible to the given user; an empty list if not found.", 
	response = AggregatedDeviceData.class, produces="application/xml,application/json",consumes = "application/json")
	public List<AggregatedDeviceData> getAggregatedDevicesData(
			@ApiParam(value = "ID of the user asking for the custom augmented object list", required=true ) @WebParam(name="userID" ) @QueryParam("userID")   int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "Oldest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="lowerBound" ) @QueryParam("lowerBound")   long lowerBound,
			@ApiParam(value = "Newest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="upperBound" ) @QueryParam("upperBound")  long upperBound,
			@ApiParam(value = "time window", required=false) @WebParam(name="timeWindow" ) @QueryParam("timeWindow")      TimeWindow  timeWindow,
			@ApiParam(value = "Filter to retrieve only a particular category of measures having a certain name from the required devices", required=false, defaultValue="") @WebParam(name="deviceMeasName" ) @QueryParam("deviceMeasName")   String[] deviceMeasName,
			@ApiParam(value = "where clause filter  <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false ) @WebParam(name="whereClauseFilters" ) @QueryParam("whereClauseFilters")  List<APIFilter> whereClauseFilters, 
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true") @WebParam(name="whereClauseFiltersInAND" ) @QueryParam("whereClauseFiltersInAND") @DefaultValue("true") boolean whereClauseFiltersInAND, 
			@ApiParam(value = "having clause filter ", required=false) @WebParam(name="havingClausefilter" ) @QueryParam("havingClausefilter")      HavingClauseFilter havingClausefilter ,
			@ApiParam(value = "The aggregation function used ", required=true,defaultValue="AVG" ) @WebParam(name="aggregationFunction" ) @QueryParam("aggregationFunction")     AggregationFunction aggregationFunction,	
			@ApiParam(value = "group by custom property name ", required=false,defaultValue="" ) @WebParam(name="groupByCustomPropertyName" ) @QueryParam("groupByCustomPropertyName")     String groupByCustomPropertyName
			);
	
	

	// Feeds a scatter-plot chart, according to the notes. Each point pairs a value of
	// deviceMeasureName1, the main measure, with a value of deviceMeasureName2, the secondary
	// measure, over the time bounds. Unlike the other data queries, deviceUids is optional here,
	// and filters together with filtersInAND can narrow which devices take part. timeSpan is
	// required, with THIRTY_SEC documented as the default, and gives the period over which
	// measures are aggregated. aggregationFunction is optional here, unlike in
	// getAggregatedDevicesData. orderBy is required with DESC documented, and compressionType
	// reduces each series.
	@GET
	@Path("/getScatteredDevicesData")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@ApiOperation(value = "Retrieves the list of devices data for the devices visible to the given user, in the time range specified by lower/upper bounds."+SWAGGER_LINK_TO_JAVA_DOC,
	notes="Returns the list of devices measures coming from all Plat-One devices visible to the given user; an empty list if not found. This is used by the Scattered-plot chart.", 
	response = ScatteredDeviceData.class, produces="application/xml,application/json",consumes = "application/json")
	
	public List<ScatteredDeviceData> getScatteredDevicesData(
			@ApiParam(value = "ID of the user asking for the custom augmented object list", required=true ) @WebParam(name="userID" ) @QueryParam("userID")   int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required=true ) @WebParam(name="appGardenID" ) @QueryParam("appGardenID") 
					@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the devices, source of the data to be retrieved", required=false ) @WebParam(name="deviceUids" ) @QueryParam("deviceUids")   List<String> deviceUids,
			@ApiParam(value = "Oldest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="lowerBound" ) @QueryParam("lowerBound")   long lowerBound,
			@ApiParam(value = "Newest allowed start time (milliseconds from epoch, as measured by the sensor when datum left the sensor)", required=true ) @WebParam(name="upperBound" ) @QueryParam("upperBound")  long upperBound, 
			@ApiParam(value = "Filter to retrieve the main category of measures having a certain name from the required devices", required=true ) @WebParam(name="deviceMeasureName1" ) @QueryParam("deviceMeasureName1")   String deviceMeasureName1,
			@ApiParam(value = "Filter to retrieve the secondary category of measures having a certain name from the required devices", required=true ) @WebParam(name="deviceMeasureName2" ) @QueryParam("deviceMeasureName2")   String deviceMeasureName2,
			@ApiParam(value = "Maximum number of values to return per series", required=false, defaultValue="100" ) @WebParam(name="maxNumReturned" ) @QueryParam("maxNumReturned") int maxNumReturned, 
			@ApiParam(value = "API filter  <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false ) @WebParam(name="filters" ) @QueryParam("filters")  List<APIFilter> filters, 
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true") @WebParam(name="filtersInAND" ) @QueryParam("filtersInAND") @DefaultValue("true") boolean filtersInAND,
			@ApiParam(value = "The compression algorithm used", required=false, defaultValue="SAMPLING" ) @WebParam(name="compressionType" ) @QueryParam("compressionType")     compressionType compressionType,
			@ApiParam(value = "Order By clause ", required=true, defaultValue="DESC" ) @WebParam(name="orderBy" ) @QueryParam("orderBy") OrderBy orderBy,
			@ApiParam(value = "group by custom property name ", required=false,defaultValue="" ) @WebParam(name="groupByCustomPropertyName" ) @QueryParam("groupByCustomPropertyName")     String groupByCustomPropertyName,
			@ApiParam(value = "The aggregation function used ", required=false) @WebParam(name="aggregationFunction" ) @QueryParam("aggregationFunction")     AggregationFunction aggregationFunction,
			@ApiParam(value = "The timeSpan used to aggregate measures ", required=true, defaultValue="THIRTY_SEC" ) @WebParam(name="timeSpan" ) @QueryParam("timeSpan") TimeSpan timeSpan);
	
	
	
	// Has the same leading parameters as getDevicesDataPaginated, but replaces the ascending flag
	// with a list of APIOrderBy, so a caller can give several sort criteria in turn. None of its
	// parameters carries WebParam or QueryParam, so a REST query string does not map onto them by
	// name. It has no ApiOperation, so no summary, notes or documentation link is attached to it
	// in Swagger.
	@GET
	@Path("/retrieveDevicesData")
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})

	@CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	public List<DeviceData> retrieveDevicesData(
			int userID,
			int appGardenID, 
			List<String> deviceUids,
			long lowerBound,
			long upperBound,
			String[] deviceDataTypeCategory,
			String[] deviceMeasName,
			long startIndex,
			int maxNumReturned,
			boolean reducedRS,
			List<APIOrderBy> orderBys);
	
	// Open at GUEST level, like probe below. It has no Produces of its own, so it inherits the
	// interface-level JSON, and it has no ApiOperation, so Swagger attaches no description to it.
	// Unlike probe it carries no Override, so it is declared here rather than in IPublishable.
	@GET
	@Path("/isDummy")

	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	boolean isDummy();

	/**
	 * Remote probing method. Can be invoked through remote ws call.
	 * 
	 * @return true if the endpoint is up and running, false otherwise
	 */

	@GET
	@Path("/probe")
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@ApiOperation(value = "Check WS status. <a target=\"_blank\" onclick=\"return "+I_JAVADOC + "\">Full documentation at the ABO JavaDoc" + "</a>.", notes="Returns true, if the endpoint is up-and-running.", response = Boolean.class)
	@Override
	boolean probe();

}
