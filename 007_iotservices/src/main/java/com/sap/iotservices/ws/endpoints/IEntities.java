package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.ApiFilter;
import com.sap.iotservices.api.models.EntityInfo;
import com.sap.iotservices.api.models.Position;
import com.sap.iotservices.exceptions.DBValidationException;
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
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * This interface defines the CXF web service to manage clusters, i.e. entities in the <b>clusters</b> collection.
 * A cluster is an aggregation of members, which can entities/clusters or devices/sensors/configurations, depending on
 * the usage.
 */
@ApiConnect(value = "/iot/core/api/v1/entities", description = "Operations about entities")
@Produces("application/json")
public interface IEntities extends IPublishable {
      
    /** Javadoc link part */
    public final static String I_JAVADOC = "redir('','IEntities','#method-placeholder#')";
    
    public final static String SWAGGER_LINK_TO_JAVA_DOC =
            "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">Full documentation at the SAP Cloud Platform IoT "
            + "service JavaDoc</a>.";        
        
    /**
     * Registers (add) a new entity in the system.
     * An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively). 
     * 
     * @param info information of the new entity to create (no id should be specified here)
     * @return the new id of information object created
     * @throws DBValidationException If given parameters are not valid.
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @POST
    @Consumes({ "application/json", "text/plain" }) 
    @Produces("application/json")
    @Path("/")
    @ApiOperation(
        nickname = "AddEntity",
        value = "Register (and add) a new entity in the system. " + SWAGGER_LINK_TO_JAVA_DOC,
        notes = "An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively).",
        response = EntityInfo.class, produces = "application/json", consumes = "application/json" )    
    public EntityInfo addEntity(
            @ApiParam(value = "information of the new entity to create (no id should be specified here)", 
                required = true) @WebParam(name = "info") EntityInfo info)
            throws DBValidationException;
    
    
    /**
     * Adds a list of members to the given entity.
     * An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively). 
     * 
     * @param entityId ID of the object to manage 
     * @param memberIds list of IDs of the members to add 
     * @return true, if the list member is successfully added, false in case of problem
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @POST
    @Path("/{entityId}/members")
    @ApiOperation(
        nickname = "AddMembersToEntity",
        value = "Adds a list of members to the given entity. " + SWAGGER_LINK_TO_JAVA_DOC,
        notes = "An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively)."   ,
        response = Boolean.class, consumes = "application/json" )          
    public boolean addMembers(
            @ApiParam(value = "ID of the object to manage", required = true) 
            @WebParam(name = "entityId") @PathParam("entityId") @CxfWSAuthGrain(type = authType.cluster) int entityId,
            @ApiParam(value = "list of IDs of the members to add", required = true) 
            @WebParam(name = "memberIds") @CxfWSAuthGrain(type = authType.clusterMember, depArgName = "entityId")  
                List<Integer> memberIds );    
    
    
    /**
     * Removes the given member from the given entity.
     * An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively). 
     * 
     * @param entityId ID of the object to manage 
     * @param memberId ID of the member to remove
     * @return true, if the member is successfully removed, false in case of problem
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @DELETE
    @Path("/{entityId}/members/{memberId}")
    @ApiOperation(nickname = "RemoveMembersToEntity", 
                  value = "Removes the given member from the given entity. " + SWAGGER_LINK_TO_JAVA_DOC,
                  response = Boolean.class, notes = "Removes the given member from the given entity")             
    public boolean removeMember (
            @ApiParam(value = "ID of the object to manage", required = true) 
            @WebParam(name = "entityId") @PathParam("entityId") @CxfWSAuthGrain(type = authType.cluster) int entityId,
            @ApiParam(name = "ID of the member to remove") @WebParam(name = "memberIds") 
                @PathParam("memberId") @CxfWSAuthGrain(type = authType.clusterMember, depArgName = "entityId") int memberId );    

    
    /**
     * Modifies the given entity with the given information.
     * An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively). 
     * 
     * @param entityId ID of the object to manage 
     * @param pos new position of the entity; null values should be set for the fields that should not be changed
     * @return true, if the entity is successfully modified, false in case of problem
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @PUT
    @Path("/{entityId}")
    @ApiOperation(
        nickname = "ModifyEntityPosition",
        value = "Modifies the given entity with the given information. " + SWAGGER_LINK_TO_JAVA_DOC,
        notes = "An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively).",
        response = Boolean.class, consumes = "application/json" ) 
    public boolean  modifyClusterPosition(
            @ApiParam(value = "ID of the object to manage", required = true) 
            @WebParam(name = "entityId") @PathParam("entityId") @CxfWSAuthGrain(type = authType.cluster) int entityId,
            @ApiParam(value = "new position of the entity; null values should be set for the fields that should not " 
                              + "be changed", required = true) @WebParam(name = "pos") Position pos );    
    
    
    /**
     * Unregisters (and deletes) the given entity in the system.
     * An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities (recursively). 
     * 
     * @param entityId ID of the object to manage 
     * @return true, if the entity has been successfully unregistered; false otherwise
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @DELETE
    @Consumes("application/json") 
    @Produces("application/json")
    @Path("/{entityId}")
    @ApiOperation(
        nickname = "DeleteEntity",
        value = "Unregisters (and deletes) the given entity in the system. " +  SWAGGER_LINK_TO_JAVA_DOC,
        response = Boolean.class,
        notes = "An entity can be a set of configurations, a set of sensors, a set of devices or a set of entities " +
                "(recursively)." )    
    public boolean deleteEntity(
            @ApiParam(value = "ID of the object to manage", required = true) 
            @WebParam(name = "entityId") @PathParam("entityId") @CxfWSAuthGrain(type = authType.cluster) int entityId );    
    
        
    /**
     * Gets the EntityInfo object identified by the given entity ID. 
     * 
     * @param entityId ID of the object to manage 
     * @param userId ID of the user that requested the operation
     * @param tenantId ID of the tenant which the request refers to
     * @return the Entity information object
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @GET
    @Produces("application/json")
    @Path("/{entityId}")
    @ApiOperation(
        nickname = "GetEntityById", 
        value = "Gets the IProxyCluster object identified by the given ID. " + SWAGGER_LINK_TO_JAVA_DOC, 
        notes = "Returns the EntityInfo object identified by the given input; null if not found", 
        response = EntityInfo.class, produces = "application/json", consumes = "application/json"  )   
    public EntityInfo getEntityById(
        @ApiParam(value = "ID of the object to manage", required = true) 
        @WebParam(name = "entityId") @PathParam("entityId") @CxfWSAuthGrain(type = authType.cluster) int entityId,
        @ApiParam(value = "ID of the user which the request refers to", required = false) 
            @WebParam (name = "userId") @QueryParam("userId") @CxfWSAuthGrain(type = authType.user) int userId,
        @ApiParam(value = "ID of the tenancy which the request refers to", required = false) 
            @WebParam (name = "tenantId") @QueryParam("tenantId") @CxfWSAuthGrain(type = authType.appGarden) int tenantId); 
    
    
    
    /**
     * Gets the list of EntityInfo objects that satisfy the given filters. The returned list is ordered by the given 
     * constraint.
     * 
     * @param userId ID of the user that requested the operation
     * @param tenantId ID of the tenant which the request refers to
     * @param orderBy the criteria the returned list is order by <a  id="javadoc" target="_blank" onclick="return
     *          redir('com/sap/iotservices/utils/APIOrderBy.html')">See JavaDoc</a>.
     * @param filters the criteria the returned list is filtered by <a  id="javadoc" target="_blank" onclick="return
     *          redir('com/sap/iotservices/api/models/ApiFilter.html')">See JavaDoc</a>.
     * @param filtersInAnd specify if the list of given filters have to by performed in AND each other
     * @param offset index of the element from which to paginate 
     * @param count specifies the max amount of data returned by a single invocation (max element returned is 100)
     * @return the list of retrieved object
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @GET
    @Produces("application/json")
    @Consumes("application/json")
    @Path("/")
    @ApiOperation(
        nickname = "GetEntities", 
        value = "Gets the list of all EntityInfo objects visible to the given user, that satisfy the specified "
                + "filters, ordered by the specified field. " 
                + SWAGGER_LINK_TO_JAVA_DOC, 
        notes = "Returns the list of objects identified by the given input", response = EntityInfo.class, 
        produces = "application/json", consumes = "application/json")  
    public List<EntityInfo> getEntities(
        @ApiParam(value = "ID of the user which the request refers to", required = false) 
                    @WebParam(name = "userId") @QueryParam("userId") @CxfWSAuthGrain(type = authType.user) int userId,        
        @ApiParam(value = "ID of the tenancy which the request refers to", required = false) 
                    @WebParam(name = "tenantId") @QueryParam("tenantId") @CxfWSAuthGrain(type = authType.appGarden) int tenantId,              
        @ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" "
                + "onclick=\"return redir('com/sap/iotservices/utils/APIOrderBy.html')\">See JavaDoc</a>.",
                required = false) @WebParam(name = "orderBy") @QueryParam("orderBy") APIOrderBy orderBy,  
        @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" "
                + "onclick=\"return redir('com/sap/iotservices/api/models/ApiFilter.html')\">See JavaDoc</a>.",
                required = false) @WebParam(name = "filters") @QueryParam("filters") List<ApiFilter> filters,
        @ApiParam(value = "specify if the list of given filters have to by performed in AND each other", 
                  required = false, defaultValue = "true") @WebParam(name = "filtersInAnd")  
                       @QueryParam("filtersInAnd") @DefaultValue("true") boolean filtersInAnd,        
        @ApiParam(value = "index of the element from which to paginate", 
                required = false, defaultValue = "0") @WebParam(name = "offset") @QueryParam("offset") int offset,
        @ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned "
            + "is 100)", required = false, defaultValue = "100") 
                @WebParam(name = "count") @QueryParam("count") int count );  
          
    
        
    /**
     * Gets the list of IProxyClusterMembership object identified by the given entity ID. 
     * An empty list is returned, if the object is not found.
     * 
     * @param entityId ID of the object to manage 
     * @param userId ID of the user that requested the operation
     * @param tenantId ID of the tenant which the request refers to
     * @return the list of the IDs of the entity members
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.entities)
    @GET
    @Produces("application/json")
    @Path("/{entityId}/members")
    @ApiOperation(
        nickname = "GetEntityMembers", 
        value = " Gets the list of IProxyClusterMembership object identified by the given information. "
                + SWAGGER_LINK_TO_JAVA_DOC,                 
        notes = "Returns the list of the members for the given input; an empty list if not found", 
        response = Integer.class, produces = "application/json"  )    
    public List<Integer> getEntityMembers(
        @ApiParam(value = "ID of the object to manage", required = true) 
        @WebParam(name = "entityId") @PathParam("entityId") @CxfWSAuthGrain(type = authType.cluster) int entityId,
        @ApiParam(value = "ID of the user which the request refers to", required = false) 
            @WebParam (name = "userId") @QueryParam("userId") @CxfWSAuthGrain(type = authType.user) int userId,
        @ApiParam(value = "ID of the tenancy which the request refers to", required = false) 
            @WebParam (name = "tenantId") @QueryParam("tenantId") @CxfWSAuthGrain(type = authType.appGarden)
            int tenantId); 
    
    
    /**
     * Checks WS status.
     * 
     * @return true, if the endpoint is up-and-running
     */
    @Override
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @GET
    @Path("/probe")
    @ApiOperation(
        value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC,
        notes = "Returns true, if the endpoint is up-and-running.", 
        response = Boolean.class ) 
    public boolean probe();    
}
