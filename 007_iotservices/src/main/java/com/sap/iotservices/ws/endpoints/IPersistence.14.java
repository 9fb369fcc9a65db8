package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.ws.proxy.NetworkNotifications;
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

import java.util.Date;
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

/**
 * Every method here is published twice, as a JAX-WS operation in this target namespace and as a
 * JAX-RS resource under the path given by the annotation above it. Renaming a WebParam breaks SOAP
 * callers, and renaming a QueryParam or PathParam breaks REST callers, so the two names are kept
 * identical and must change together. The type-level Produces of JSON applies only to methods that
 * declare no Produces of their own, because a method-level Produces replaces it.
 */
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces("application/json")
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
public interface IPersistence extends IPublishable {

    /**
     * Both userID and appGardenID are authorization grains here, so access is checked for both the
     * user and the app garden. The filtersInAND flag chooses whether the filters are combined with
     * AND or with OR. A primitive query parameter left out of the request arrives as 0 or false,
     * so omitting startIndex and maxNumReturned gives 0 and 0, not "no limit". APIFilter values
     * come from the query string, so that type must stay convertible from a String for JAX-RS to
     * bind it.
     */
    @Deprecated
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetNetworksOrderedByNotifications")
    List<NetworkNotifications> GetNetworksOrderedByNotifications(
            @WebParam(name = "userID") @QueryParam(value = "userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @WebParam(name = "filters") @QueryParam(value = "filters") List<APIFilter> filters,
            @WebParam(name = "filtersInAND") @QueryParam(value = "filtersInAND") boolean filtersInAND,
            @WebParam(name = "startIndex") @QueryParam(value = "startIndex") int startIndex,
            @WebParam(name = "maxNumReturned") @QueryParam(value = "maxNumReturned") int maxNumReturned
    );

    /**
     * Only configId is an authorization grain, and appGardenID is passed without its own check.
     * numSamplesRef is a primitive int, so leaving it out of the query yields 0. The algorithm
     * parameter is bound from its string form, so any new CompressionType value must stay
     * parseable from the query text. The Date bounds are also parsed from query strings, and the
     * textual format accepted depends on how Date is converted for these parameters.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdAboPruned")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdAboPruned(
            @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "lowerBound", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "upperBound", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "numSamplesRef", required = true) @WebParam(name = "numSamplesRef") @QueryParam(value = "numSamplesRef") int numSamplesRef,
            @ApiParam(value = "algorithm", required = true) @WebParam(name = "algorithm") @QueryParam(value = "algorithm") CompressionType algorithm
    );

    /**
     * maxResult is a boxed Integer and may arrive as null, while minDataSize and deviation are
     * primitives that default to 0 and 0.0 when absent. A missing deviation is therefore
     * indistinguishable from an explicit 0.0, and a caller has to send a value to get anything
     * other than 0.0. configId is the only authorization grain.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdTubeCompressed")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdTubeCompressed(
            @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "lowerBound", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "upperBound", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
            @ApiParam(value = "minDataSize", required = true) @WebParam(name = "minDataSize") @QueryParam(value = "minDataSize") int minDataSize,
            @ApiParam(value = "deviation", required = true) @WebParam(name = "deviation") @QueryParam(value = "deviation") double deviation
    );

    /**
     * This is the plain variant of the arrival-time query, with no pruning or compression and no
     * offset. maxResult is boxed, so it may be null when the caller omits it. The bounds are
     * arrival-time limits on the stored packets, as opposed to the sensor-time bounds used by the
     * WithOffset methods.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigId")
    @ApiOperation(value = "Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigId(
            @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "ID of the source configuration", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "Oldest allowed time", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "Maximum number of expected objects", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult
    );

    /**
     * This method has no Produces of its own, so the JSON default declared on the interface
     * applies. Its declared contract, in the notes, is to return -1 rather than a count when
     * lowerBound or upperBound is null, so callers must check for -1 before treating the value as
     * a size. Unlike the list variants it takes no appGardenID, and configId is its only
     * authorization grain.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdCount")
    @ApiOperation(value = "Gets the number of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the number of objects identified by the given input (-1 if lowerBound or upperBound are null)",
            response = Integer.class)
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    Integer GetPacketByArrivalTimeAndConfigIdCount(
            @ApiParam(value = "ID of the source configuration", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "Oldest allowed time", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound
    );

    /**
     * Here the bounds are documented as time on the sensor, not arrival time, so results can
     * differ from GetPacketByArrivalTimeAndConfigId for the same dates. offset and maxResult are
     * boxed and may be null when omitted, so paging relies on the implementation handling a null
     * offset. For example, sending offset 100 and maxResult 50 asks for the packet set starting at
     * position 100, at most 50 items.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdWithOffset")
    @ApiOperation(value = " Gets the list of the packets identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of the packets identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdWithOffset(
            @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "ID of the source configuration", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "Oldest allowed time (time on the sensor)", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time (time on the sensor)", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "Maximum number of expected objects", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
            @ApiParam(value = "Starting number of packet set to retrieve", required = true) @WebParam(name = "offset") @QueryParam(value = "offset") Integer offset
    );

    /**
     * The configs list carries the config authorization grain as a whole list, so each ID in it
     * falls under the same check as a single configId does elsewhere. maxResult and offset are
     * boxed Integers, so a request that omits them reaches the implementation as null rather than
     * 0. The bounds refer to time on the sensor, not arrival time.
     */
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdsWithOffset")
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdsWithOffset(
            @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "IDs of the source configuration", required = true) @WebParam(name = "configs") @QueryParam(value = "configs") @CxfWSAuthGrain(type = authType.config) List<Integer> configs,
            @ApiParam(value = "Oldest allowed time (time on the sensor)", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time (time on the sensor)", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "Maximum number of expected objects", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
            @ApiParam(value = "Starting number of packet set to retrieve", required = true) @WebParam(name = "offset") @QueryParam(value = "offset") Integer offset
    );

    /**
     * Get all the history of packets for the specified Logical Node and Network
     * @param appGardenID of the calling app garden
     * @param networkId unique index of the network
     * @param nsap physical node address
     * @param tsap logical node address
     * @param maxResult (optional) maximum number of packets to be returned
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @Deprecated
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByLogicalNodeId")
    List<IProxyPacket> GetPacketByLogicalNodeId(
            @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @WebParam(name = "networkId") @QueryParam(value = "networkId")  @CxfWSAuthGrain(type = authType.net, isPK = false) int networkId,
            @WebParam(name = "NSAP") @QueryParam(value = "NSAP") @CxfWSAuthGrain(type = authType.physnode) NwkAddress nsap,
            @WebParam(name = "TSAP") @QueryParam(value = "TSAP") @CxfWSAuthGrain(type = authType.lognode) Tsap tsap,
            @WebParam(name = "maxResult") @QueryParam(value = "maxResult")  Integer maxResult
    );

    /**
     * Count all the history of packets for the specified Logical Node and Network
     * @param appGardenID of the calling app garden
     * @param networkId unique index of the network
     * @param nsap physical node address
     * @param tsap logical node address
     * @return number of stored packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @Deprecated
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByLogicalNodeIdCount")
    Integer GetPacketByLogicalNodeIdCount(
            @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @WebParam(name = "networkId") @QueryParam(value = "networkId") @CxfWSAuthGrain(type = authType.net, isPK = false) int networkId,
            @WebParam(name = "NSAP") @QueryParam(value = "NSAP") @CxfWSAuthGrain(type = authType.physnode) NwkAddress nsap,
            @WebParam(name = "TSAP") @QueryParam(value = "TSAP") @CxfWSAuthGrain(type = authType.lognode) Tsap tsap
    );

    /**
     * Get all the history of packets for the specified Logical Node and Network
     * with start index
     * @param appGardenID of the calling app garden
     * @param networkId unique index of the network
     * @param nsap physical node address
     * @param tsap logical node address
     * @param maxResult (optional) maximum number of packets to be returned
     * @param offset start index of the first item to fetch
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByLogicalNodeIdWithOffset")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByLogicalNodeIdWithOffset(
        @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "networkId", required = true) @WebParam(name = "networkId") @QueryParam(value = "networkId")  @CxfWSAuthGrain(type = authType.net, isPK = false) int networkId,
        @ApiParam(value = "NSAP", required = true) @WebParam(name = "NSAP") @QueryParam(value = "NSAP") @CxfWSAuthGrain(type = authType.physnode) NwkAddress nsap,
        @ApiParam(value = "TSAP", required = true) @WebParam(name = "TSAP") @QueryParam(value = "TSAP") @CxfWSAuthGrain(type = authType.lognode) Tsap tsap,
        @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
        @ApiParam(value = "offset", required = true) @WebParam(name = "offset") @QueryParam(value = "offset") Integer offset
    );

    /**
     * Get all the history of packets for the specified Config ID and cluster number
     * The result are limited to max $maxResult packats.
     * @param appGardenID unique ID of the application sending requests
     * @param configId unique index of the configuration
     * @param clusterNumber cluster number of the packets
     * @param maxResult (optional) maximum number of packets to be returned
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByConfigId/{appGardenID}/{configId}/{clusterNumber}/{maxResult}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByConfigId(
        @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @PathParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @ApiParam(value = "clusterNumber", required = true) @WebParam(name = "clusterNumber") @PathParam(value = "clusterNumber") Long clusterNumber,
        @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @PathParam(value = "maxResult") Integer maxResult
    );

    /**
     * Get all the history of packets for the specified Config ID and cluster number
     * The result are limited to max $maxResult packats.
     * @param appGardenID unique ID of the application sending requests
     * @param configId unique index of the configuration
     * @param clusterNumber cluster number of the packets
     * @param maxResult (optional) maximum number of packets to be returned
     * @param offset start index of the first item to fetch
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByConfigIdWithOffset/{appGardenID}/{configId}/{clusterNumber}/{maxResult}/{offset}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByConfigIdWithOffset(
        @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @PathParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @ApiParam(value = "clusterNumber", required = true) @WebParam(name = "clusterNumber") @PathParam(value = "clusterNumber") Long clusterNumber,
        @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @PathParam(value = "maxResult") Integer maxResult,
        @ApiParam(value = "offset", required = true) @WebParam(name = "offset") @PathParam(value = "offset") Integer offset
    );

    /**
     * Returns clusterNumber which have been saved for the specified configId
     * the result are limited to max $maxResult packats.
     * @param appGardenID unique ID of the application sending requests
     * @param configId unique index of the device
     * @param maxResult (optional) maximum number of packets to be returned
     * @return a list of packets containing only the attribute clusterNumber
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @Deprecated
    List<IProxyPacket> GetClustersByConfigId(
        @WebParam(name = "appGardenID") int appGardenID,
        @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @WebParam(name = "maxResult") Integer maxResult
    );

    /**
     * Returns clusterNumber which have been saved for the specified configId
     * @param configId unique index of the device, or instance configuration
     * @param startIndex index in list to start returning results
     * @param maxNumReturned limit to number of results returned
     * @return a list of ClusterNumber attributes associated with the sent packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Path(value = "/GetClusterNumberByConfigId/{configId}/{startIndex}/{maxNumReturned}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of ClusterNumber objects identified by the given ConfigId."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of ClusterNumber identified by the given input",
            response = Long.class)
    List<Long> GetClusterNumberByConfigId(
        @ApiParam(value = "configId", required = true) @PathParam(value = "configId") @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @ApiParam(value = "startIndex", required = true) @PathParam(value = "startIndex") @WebParam(name = "startIndex") int startIndex,
        @ApiParam(value = "maxNumReturned", required = true) @PathParam(value = "maxNumReturned") @WebParam(name = "maxNumReturned") int maxNumReturned
    );

    /**
     * Returns the size of the List<Long> object for GetClusterNumberByConfigId based on the specified configId
     * @param configId unique index of the device, or instance configuration
     * @return The count of ClusterNumber instances for the specified device, or instance configuration
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Path(value = "/GetClusterNumberByConfigIdCount/{configId}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Retrieves the size of the list of ClusterNumber associated to the Packets with the given ConfigId."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the number of objects identified by the given input",
            response = Integer.class)
    Integer GetClusterNumberByConfigIdCount(
        @ApiParam(value = "configId", required = true) @PathParam(value = "configId") @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId
    );

    /**
     * Gets packets sent out during the specified time period from each IProxyConfiguration specified in configs
     * @param appGardenID of the calling app garden
     * @param configs list of configurations to get for
     * @param lowerBound oldest packet time permitted
     * @param upperBound newest packet time permitted
     * @return packets matching criteria, or empty list if none are found
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetLastPacketsPerConfigurations")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Gets the list of packets incoming from each of the specified IProxyConfiguration in the given timespan."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of packets identified by the given input, an empty list if not found",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetLastPacketsPerConfigurations(
        @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "List of configuration IDs of the required packets", required = true) @WebParam(name = "configs") @QueryParam(value = "configs") @CxfWSAuthGrain(type = authType.config) List<Integer> configs,
        @ApiParam(value = "Oldest allowed start time (time on the sensor)") @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Long lowerBound,
        @ApiParam(value = "Newest allowed start time (time on the sensor)") @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Long upperBound);

}
