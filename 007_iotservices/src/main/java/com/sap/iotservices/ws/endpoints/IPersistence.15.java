package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.node.data.SimpleDataSet;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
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

@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {
    //****************************************************************************
    //       Operations related to the API that uses SimpleDataSet
    //****************************************************************************

    /**
     * Gets the list of SimpleDataSet objects identified by the given information
     * @param configIDs
     * @param filters
     * @param filtersInAND
     * @param lowerBound
     * @param upperBound
     * @param numSamplesRef
     * @param algorithm
     * @return the list of SimpleDataSet objects identified by the given input
     *
     * @deprecated
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Deprecated
    @Path("/GetFilteredPacketsAboPruned")
    List<SimpleDataSet> GetFilteredPacketsAboPruned(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound, @QueryParam("numSamplesRef") @WebParam(name = "numSamplesRef") int numSamplesRef, @QueryParam("algorithm") @WebParam(name = "algorithm") CompressionType algorithm);

    /**
     * Gets the list of SimpleDataSet objects identified by the given information
     * @param configIDs
     * @param filters
     * @param filtersInAND
     * @param lowerBound
     * @param upperBound
     * @param minDataSize
     * @param deviation
     * @return the list of SimpleDataSet objects identified by the given input
     *
     * @deprecated
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Deprecated
    @Path("/GetFilteredPacketsTubeCompressed")
    List<SimpleDataSet> GetFilteredPacketsTubeCompressed(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound, @QueryParam("minDataSize") @WebParam(name = "minDataSize") int minDataSize, @QueryParam("deviation") @WebParam(name = "deviation") double deviation);

    /**
     * Gets the list of SimpleDataSet objects identified by the given information
     * @param configIDs
     * @param filters
     * @param filtersInAND
     * @param lowerBound
     * @param upperBound
     * @return the list of SimpleDataSet objects identified by the given input
     *
     * @deprecated
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Deprecated
    @Path("/GetFilteredPackets")
    List<SimpleDataSet> GetFilteredPackets(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound);

   /**
	 * Gets the JSON representation of the list of SimpleDataSet objects identified by the given information
	 * @param configIDs
	 * @param filters
	 * @param filtersInAND
	 * @param lowerBound
	 * @param upperBound
	 * @return the JSON representation of the list of SimpleDataSet objects identified by the given input
	 * 
	 * @deprecated
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Deprecated
	@Path("/GetFastFilteredPackets")
	String GetFastFilteredPackets(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound);

    /**
	 * Gets the JSON representation of the list of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param configID ID of the configuration
	 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
	 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
	 * @param upperBound Newest allowed start time (milliseconds from epoch)
	 * @param startIndex Index of the element from which to paginate
	 * @param maxNumReturned Specifies the max amount of data returned by a single invocation (max element returned is 1000)
	 * @return the JSON representation of the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFastFilteredPacketsForConfig")
	@ApiOperation(value = "Gets the JSON representation of the list of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the JSON representation of the list of SimpleDataSet objects identified by the given input", response = String.class)
	String GetFastFilteredPacketsForConfig(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
	        @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound,
	        @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound,
	        @ApiParam(value = "Index of the element from which to paginate", required = false) @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex,
	        @ApiParam(value = "Specifies the max amount of data returned by a single invocation (max element returned is 1000)", required = false) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);
    
	/**
	 * Gets the List of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param configID ID of the configuration
	 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
	 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
	 * @param upperBound Newest allowed start time (milliseconds from epoch)
	 * @param startIndex Index of the element from which to paginate
	 * @param maxNumReturned Specifies the max amount of data returned by a single invocation (max element returned is 1000)
	 * @return the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFastFilteredSimpleDataSet")
	@ApiOperation(value = "Gets the list of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Gets the list of SimpleDataSet objects identified by the given input", response = SimpleDataSet.class)
	List<SimpleDataSet> GetFastFilteredSimpleDataSet(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
	        @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound,
	        @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound,
	        @ApiParam(value = "Index of the element from which to paginate", required = false) @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex,
	        @ApiParam(value = "Specifies the max amount of data returned by a single invocation (max element returned is 1000)", required = false) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);
    
   /**
	 * Gets the List of SimpleDataSet objects identified by the given information 
	 * @param configIDs
	 * @param filters
	 * @param filtersInAND
	 * @param lowerBound
	 * @param upperBound
	 * @param orders
	 * @param startIndex
	 * @param maxNumReturned
	 * @param applyLimit
	 * @return the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/RetrieveSimpleDataSet")
	List<SimpleDataSet> RetrieveSimpleDataSet(@WebParam(name = "configIDs") @QueryParam("configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters, @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound, @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound, @WebParam(name = "orders") @QueryParam("orders") List<APIOrderBy> orders, @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex, @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned, @WebParam(name = "applyLimit") @QueryParam("applyLimit") boolean applyLimit);
	
   /**
	 * Gets the List of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param configID ID of the configuration
	 * @param order The order to be followed <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIOrderBy.html')">See JavaDoc</a>.
	 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
	 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
	 * @param upperBound Newest allowed start time (milliseconds from epoch)
	 * @param maxResult Maximum number of elements to return
	 * @param startIndex Index of the element from which to paginate
	 * @return the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredSimpleDataSet")
	@ApiOperation(value = "Gets the list of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Gets the list of SimpleDataSet objects identified by the given input", response = SimpleDataSet.class)
	List<SimpleDataSet> GetFilteredSimpleDataSet(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
	        @ApiParam(value = "The order to be followed <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
	        @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound,
	        @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true)
	        @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound, 
	        @ApiParam(value = "Maximum number of elements to return", required = false) @WebParam(name = "maxResult") @QueryParam("maxResult") int maxResult, 
	        @ApiParam(value = "Index of the element from which to paginate", required = false) @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex);
    
	 /**
		 * Returns the number of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
		 * @param configID ID of the configuration
		 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
		 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
		 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
		 * @param upperBound Newest allowed start time (milliseconds from epoch)
		 * @return the number of SimpleDataSet objects identified by the given input
		 */ 
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
    @GET
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetFastFilteredSimpleDataSetCount")
    @ApiOperation(value = "Returns the number of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of SimpleDataSet objects identified by the given input", response = int.class)
    int GetFastFilteredSimpleDataSetCount(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
            @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
            @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
            @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound, 
            @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true)@WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound);

    //****************************************************************************
    //       Operations related to the API that uses SimpleDataRow only
    //****************************************************************************

    /**
    * Counts the rows identified by the given information
    * @param configIDs
    * @param filters
    * @param filtersInAND
    * @param lowerBound
    * @param upperBound
    * @return the number of rows identified by the given input
    * 
    * @deprecated
    */
   @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
   @GET
   @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
   @Deprecated
   @Path("/GetFilteredPacketsCount")
   int GetFilteredPacketsCount(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound);

    /**
     * Gets the JSON representation of a SimpleDataSet containing a list of SimpleDataRow elements identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param configId ID of the configuration
     * @param lowerBound Oldest allowed start time (milliseconds from epoch)
     * @param upperBound Newest allowed start time (milliseconds from epoch)
     * @param maxResult Maximum number of elements to return
     * @return the JSON representation of the SimpleDataSet identified by the given input
     */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling) 
	@GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetCompressedMeasures/{configId}/{lowerBound}/{upperBound}")
    @ApiOperation(value="Gets the JSON representation of a SimpleDataSet containing a list of SimpleDataRow elements identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="If, and only if, a compression (e.g. AbsoluteCounterCompression, AverageCompression...) has been enabled for the entire interval, the returned result set is a compressed result set", response=String.class, produces=MediaType.APPLICATION_JSON)
    String GetCompressedMeasures(@ApiParam(value = "ID of the configuration", required = true) @PathParam("configId") @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId, @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @PathParam("lowerBound") long lowerBound, @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "upperBound") @PathParam("upperBound") long upperBound, @ApiParam(value = "Maximum number of elements to return", required = false) @WebParam(name = "maxResult") @QueryParam("maxResult") int maxResult);

    // ================================ PHYSICAL NODES ==========================================================

    /**
     * Gets the IProxyPhysicalNode object identified by the given information.  <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param physicalNodeId ID of the wanted physical node
     * @return the IProxyPhysicalNode identified by the given input, null if not found
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPhysicalNodeByPK/{physicalNodeId}")
    @ApiOperation(value=" Gets the physical node identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the physical node identified by the given input, null if not found", response=IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode GetPhysicalNodeByPK(@ApiParam(value = "ID of the wanted physical node", required = true) @WebParam(name = "physicalNodeId") @PathParam("physicalNodeId") @CxfWSAuthGrain(type = authType.physnode) int physicalNodeId);

    /**
     * Gets the IProxyPhysicalNode object identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param macAddress The mac address that uniquely identifies the wanted physical node
     * @param protocolType Type of protocol for the node to retrieve
     * @return the IProxyPhysicalNode identified by the given input
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPhysicalNodeByMac")
    @ApiOperation(value=" Gets the IProxyPhysicalNode object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the object identified by the given input", response=IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode GetPhysicalNodeByMac(@ApiParam(value = "The mac address that  uniquely identifies the wanted physical node", required = true) @WebParam(name = "macAddr") @QueryParam("macAddr") @CxfWSAuthGrain(type = authType.physnodeAddr) MacAddress macAddress, @ApiParam(value = "Type of protocol for the node to retrieve", required = true) @WebParam(name = "protType") @QueryParam("protType") @CxfWSAuthGrain(type = authType.protType) short protocolType);

    /**
     * Gets the physical node identified by the given input.  <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param networkId ID of the network which the physical node belongs to
     * @param mac MAC address of the wanted physical node
     * @return the physical node identified by the given input
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/getPhysicalNodeByNetIdAndMac")
    @ApiOperation(value=" Gets the physical node identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the physical node identified by the given input", response=IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode getPhysicalNodeByNetIdAndMac(@ApiParam(value = "ID of the network which the physical node belongs to", required = true) @WebParam(name = "networkId") @QueryParam("networkId") @CxfWSAuthGrain(type = authType.net, isPK=false) int networkId, @ApiParam(value = "MAC address of the wanted physical node", required = true) @WebParam(name = "mac") @QueryParam("mac") @CxfWSAuthGrain(type = authType.physnode) String mac);
    
    /**
     * Retrieves the coordinator of the network. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param networkId ID of the network which coordinator should be retrieved
     * @return the physical node identified by the given input
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetCoordinatorOf/{netId}")
    @ApiOperation(value="Retrieves the coordinator of the network. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the physical node identified by the given input", response = IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode GetCoordinatorOf(@ApiParam(value = "ID of the network which coordinator should be retrieved", required = true) @WebParam(name = "netId") @PathParam("netId") int networkId);

}
