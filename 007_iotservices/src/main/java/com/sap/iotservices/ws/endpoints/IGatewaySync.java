package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceFullConfig;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.exceptions.REConfigurationException;
import com.sap.iotservices.exceptions.REInitializationException;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyLink;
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
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.StreamingOutput;

/**
 * This interface allows programmatic access to entities involved in the
 * mapping of physical devices : the Gateway itself (a Network in IoT devices
 * model), the devices connected to it, the Sensors associated to physical sensors,
 * the Configurations, the soft Links between a node and another.
 * This interface is invoked by the 'edge' processes.
 *
 */
@WebService(targetNamespace = "http://com.sap.iotservices.GatewaySync/")
@Produces(MediaType.APPLICATION_JSON)
@ApiConnect (value=IGatewaySync.PATH, description="Operations about edge - core communication")
public interface IGatewaySync extends IPublishable {

    /** base path for this endpoint.  */
    public static final String PATH = "/iot/core/GatewaySync" ;
    /** base path for this endpoint, as part of a Spring Boot based app.  */
    public static final String PATH_SPRING = "/gatewaySync";
    /** the specific relative path for downloading */
    public static final String GATEWAY_SYNC_DOWNLOAD_ENDPOINT = "/downloads" ;

    /* ###################################################################################################### *
     * 	QUERY operations
     * ###################################################################################################### */

    /**
     * Retrieves the info about the given network
     *
     * @param networkId		the id of the network
     *
     * @return the object with the given id
     *
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Path("/networks/{networkId}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value            = "Retrieves the info of the given network.",
                  notes            = "Returns the object identified by the given input",
                  nickname         = "GetNetwork", // otherwise the name will be the Java method name
                  produces         = MediaType.APPLICATION_JSON,
                  response         = GatewayInfo.class
            )
    GatewayInfo getNetwork(
            @ApiParam(value="ID of the network which the request refers to", required=true)
           @WebParam(name="networkId")
           @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
           int networkId
    ) ;

    // Retrieves the last response number sent by the given network. The value is a long and is
    // served as JSON. Only callers holding ADMIN level with a grant on this network can call it.
    // The network grant is checked by CxfWSAuthGrain on the path id, so a caller without rights on
    // that network is refused even at ADMIN level. An edge process can read this number to find
    // where its exchange with Core stopped before it sends more.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Path("/networks/{networkId}/lastResp")
    @ApiOperation(
            value 		= "Gets the last response number sent by the given network. ",
            notes 		= "Returns the last response number sent by the given network.",
            nickname	= "GetLastResponseNumberSent", // otherwise the name will be the Java method name
            response 	= long.class)
    long getLastResponseNumberSent(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
             int networkId) ;

    // Tells whether Core is ready to manage requests from the given network. It returns a plain
    // boolean, not an error, so a caller must poll it and test the value instead of waiting for an
    // exception. It has the same ADMIN level and network grant check as the other network reads.
    // This path is distinct from the readiness check in IInfo, which is open to guests and takes
    // no network.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Path("/networks/{networkId}/isReady")
    @ApiOperation(
            value 		= "Returns true if Core is ready to manage requests coming from the given network. ",
            notes 		= "Returns true if Core is ready to manage requests coming from the given network.",
            nickname	= "IsReady", // otherwise the name will be the Java method name
            response 	= boolean.class)
    boolean isReady(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
             int networkId) ;



    /**
     * Retrieves the DataModel section of the given tenant and protocol, if its hash differs
     *
     * @param tenantId		the id of the tenant
     * @param protocolCode	the code of the protocol
     * @param hashCode		the hash code of the DataModel currently managed by the Gateway
     *
     * @return the DataModel
     *
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Path("/dataModel/{tenantId}/{protocolCode}")
    @ApiOperation(
                value 		= "Returns the DataModel section corresponding to the couple tenantId - protocolCode if its hash is different,",
                notes 		= "Returns the DataModel section corresponding to the couple tenantId - protocolCode if its hash is different.",
                nickname	= "CheckDataModel", // otherwise the name will be the Java method name
                response 	= String.class)
    String checkDataModel(
            @ApiParam(value="ID of the tenancy which the request refers to", required=true)
            @WebParam(name="tenantId")
            @PathParam("tenantId")
            int tenantId,
            @ApiParam(value="code of the protocol", required=true)
            @WebParam(name="protocolCode")
            @PathParam("protocolCode")
            short protocolCode,
            @ApiParam(value="current hash code of the DataModel managed from Gateway", required=true)
            @WebParam(name="hashCode")
            @QueryParam("hashCode")
            int hashCode
    ) throws REInitializationException, REConfigurationException;



    /**
     * Retrieves the list of devices linked to the gateway which is given as input
     *
     * @param networkId		the network to which filter the result
     * @param pageIndex		index of the content page
     * @param pageSize		number of records per page
     * @param attachProperties	true to attach the optional custom properties
     *
     * @return the list of devices
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/devices/{networkId}")
    @ApiOperation(
        value            = "Gets the list of Devices for the given network. ",
        notes            = "Returns the list of object identified by the given input",
        nickname         = "GetDevices", // otherwise the name will be the Java method name
        produces         = MediaType.APPLICATION_JSON,
        response         = Device.class
        )
    List<Device> getDevices(
            @ApiParam(value="ID of the network which the request refers to", required=true)
           @WebParam(name="networkId")
           @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
           int networkId,
           @ApiParam(value="index of the element from which to paginate", required=false, defaultValue="0")
           @WebParam(name="offset")
           @QueryParam("offset")
           int pageIndex,
           @ApiParam(value="specifies the max amount of data returned by a single invocation (max element returned is 100)", required=false, defaultValue="100")
           @WebParam(name="count")
           @QueryParam("count")
           int pageSize,
           @ApiParam(value="true to attach optional custom properties to the resultset, false to skip this task", required=false, defaultValue="false")
           @WebParam(name="attachProperties")
           @QueryParam("attachProperties")
           Boolean attachProperties
    );


    /**
     * Retrieves the list of sensors linked to the gateway which is given as input
     *
     * @param networkId		the network to which filter the result
     * @param pageIndex		index of the content page
     * @param pageSize		number of records per page
     * @param attachProperties	true to attach the optional custom properties
     *
     * @return the list of sensors
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/sensors/{networkId}")
    @ApiOperation(
        value            = "Gets the list of Sensors for the given network.",
        notes            = "Returns the list of object identified by the given input",
        nickname         = "GetSensors", // otherwise the name will be the Java method name
        produces         = MediaType.APPLICATION_JSON,
        response         = Sensor.class
        )
    List<Sensor> getSensors(
            @ApiParam(value="ID of the network which the request refers to", required=true)
           @WebParam(name="networkId")
           @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
           int networkId,
           @ApiParam(value="index of the element from which to paginate", required=false, defaultValue="0")
           @WebParam(name="offset")
           @QueryParam("offset")
           int pageIndex,
           @ApiParam(value="specifies the max amount of data returned by a single invocation (max element returned is 100)", required=false, defaultValue="100")
           @WebParam(name="count")
           @QueryParam("count")
           int pageSize,
           @ApiParam(value="true to attach optional custom properties to the resultset, false to skip this task", required=false, defaultValue="false")
           @WebParam(name="attachProperties")
           @QueryParam("attachProperties")
           Boolean attachProperties             
    );
    
    
    /**
     * Retrieves the list of Configurations linked to the gateway which is given as input
     *
     * @param networkId		the network to which filter the result
     * @param pageIndex		index of the content page
     * @param pageSize		number of records per page
     *
     * @return the list of configurations
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/configs/{networkId}")
    @ApiOperation(
        value            = "Gets the list of Configurations for the given network.",
        notes            = "Returns the list of object identified by the given input",
        nickname         = "GetConfigs", // otherwise the name will be the Java method name
        produces         = MediaType.APPLICATION_JSON,
        response         = Configuration.class
        )
    List<Configuration> getConfigs(
            @ApiParam(value="ID of the network which the request refers to", required=true)
           @WebParam(name="networkId")
           @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
           int networkId,
           @ApiParam(value="index of the element from which to paginate", required=false, defaultValue="0")
           @WebParam(name="offset")
           @QueryParam("offset")
           int pageIndex,
           @ApiParam(value="specifies the max amount of data returned by a single invocation (max element returned is 100)", required=false, defaultValue="100")
           @WebParam(name="count")
           @QueryParam("count")
           int pageSize
    );    

    
    /**
     * Retrieves the list of links linked to the gateway which is given as input
     *
     * @param networkId		the network to which filter the result
     * @param pageIndex		index of the content page
     * @param pageSize		number of records per page
     *
     * @return the list of links
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/links/{networkId}")
    @ApiOperation(
        value            = "Gets the list of Links for the given network.",
        notes            = "Returns the list of object identified by the given input",
        nickname         = "GetLinks", // otherwise the name will be the Java method name
        produces         = MediaType.APPLICATION_JSON,
        response         = IProxyLink.class
        )
    List<Link> getLinks(
            @ApiParam(value="ID of the network which the request refers to", required=true)
           @WebParam(name="networkId")
           @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
           int networkId,
           @ApiParam(value="index of the element from which to paginate", required=false, defaultValue="0")
           @WebParam(name="offset")
           @QueryParam("offset")
           int pageIndex,
           @ApiParam(value="specifies the max amount of data returned by a single invocation (max element returned is 100)", required=false, defaultValue="100")
           @WebParam(name="count")
           @QueryParam("count")
           int pageSize
    );     
    
       

    /* ###################################################################################################### *
     * 	REGISTRATION QUERY operations
     * ###################################################################################################### */

    /**
     * Registers a Gateway, using the information coming from the Gateway
     *
     * @param info	information regarding the Gateway
     *
     * @return the information saved in the DB
     *
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @POST
    @Path("/networks")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value            = "Registers a network with the given information.",
                  notes            = "Returns the information that the Core saved in the DB.",
                  nickname         = "RegisterNetwork", // otherwise the name will be the Java method name
                  produces         =  MediaType.APPLICATION_JSON,
                  consumes         =  MediaType.APPLICATION_JSON,
                  response         = GatewayInfo.class
    )
    GatewayInfo registerNetwork(
            @ApiParam(value="information of the gateway to register", required=true)
            @WebParam(name="info")
            final GatewayInfo info);
    

    /**
     * Registers a Full device info (Device, Sensors, Configurations, Links)
     *
     * @param networkId					the id of the gateway to link to the new device
     * @param info 						a brief description of the device to register
     *
     * @return the information saved in the DB
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @POST
    @Path("/devices/{networkId}/full")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value            = "Registers a Full device (Device, Sensors, Configurations, Links) with the given information.",
                  notes            = "Returns the information that the Core saved in the DB.",
                  nickname         = "RegisterFullDevice", // otherwise the name will be the Java method name
                  produces         =  MediaType.APPLICATION_JSON,
                  consumes         =  MediaType.APPLICATION_JSON,
                  response         = DeviceFullConfig.class
           )
    DeviceFullConfig registerFullDevice(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
            final int networkId,
            @ApiParam(value="information of the device to register", required=true)
            @WebParam(name="info")
            final DeviceFullConfig info
    );
    

    /**
     * Registers a Device, using the information coming from the Gateway
     *
     * @param networkId					the id of the gateway to link to the new device
     * @param info 						a brief description of the device to register
     *
     * @return the information saved in the DB
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @POST
    @Path("/devices/{networkId}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value            = "Registers a Device with the given information.",
                  notes            = "Returns the information that the Core saved in the DB.",
                  nickname         = "RegisterDevice", // otherwise the name will be the Java method name
                  produces         =  MediaType.APPLICATION_JSON,
                  consumes         =  MediaType.APPLICATION_JSON,
                  response         = Device.class
           )
    Device registerDevice(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
            final int networkId,
            @ApiParam(value="information of the Device to register", required=true)
            @WebParam(name="info")
            final Device info
    );

    /**
     * Updates a registered Device, referred by the given id
     *
     * @param networkId		the id of the network which the Device to update belongs to
     * @param mongoId		the id of the object
     * @param info 			a new information description of the element to update
     *
     * @return the information saved in the DB
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @PUT
    @Path("/devices/{networkId}/{deviceId}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value            = "Updates a Device with the given information.",
                  notes            = "Returns the information that the Core saved in the DB.",
                  nickname         = "UpdateDevice", // otherwise the name will be the Java method name
                  produces         =  MediaType.APPLICATION_JSON,
                  consumes         =  MediaType.APPLICATION_JSON,
                  response         = Device.class
           )
    Device updateDevice(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
            final int networkId,
            @ApiParam(value="ID of the object to manage", required=true)
            @WebParam(name="deviceId")
            @PathParam("deviceId") @CxfWSAuthGrain(type=authType.physnode)
            final String mongoId,
            @ApiParam(value="information of the Device to update. The null or blank fields are not considered.", required=true)
            @WebParam(name="info")
            final Device info);


    /**
     * Deletes a Device from DB.
     *
     * @param id			the id of the device to delete
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @DELETE
    @Path("/devices/{deviceId}")
    @ApiOperation(value            = "Deletes the given Device.",
                  notes            = "Deletes the object with the given id.",
                  nickname         = "DeleteDevice" // otherwise the name will be the Java method name
           )
    void deleteDevice(
            @ApiParam(value="ID of the object to manage", required=true)
            @WebParam(name="deviceId")
            @PathParam("deviceId") @CxfWSAuthGrain(type=authType.physnode)
            final String id);
    
    /**
     * Registers a Sensor, using the information coming from the Gateway
     *
     * @param networkId					the id of the network which the request refers to
     * @param info 						a brief description of the Sensor to register
     *
     * @return the information saved in the DB
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @POST
    @Path("/sensors/{networkId}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value            = "Registers a Sensor with the given information.",
                  notes            = "Returns the information that the Core saved in the DB.",
                  nickname         = "RegisterSensor", // otherwise the name will be the Java method name
                  produces         =  MediaType.APPLICATION_JSON,
                  consumes         =  MediaType.APPLICATION_JSON,
                  response         = Sensor.class
           )
    Sensor registerSensor(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
            final int networkId,
            @ApiParam(value="information of the Sensor to register", required=true)
            @WebParam(name="info")
            final Sensor info);


    // Updates a Sensor referred to by its object id alone. Unlike updateDevice, the path has no
    // network id, so the grant is checked on the sensor id as a logical node rather than on a
    // network. Fields of the body that are null or blank are not considered, so a field cannot be
    // cleared to empty through this call. The returned Sensor is what Core saved, which may differ
    // from the input. The path differs from registerSensor only by its segment meaning, a sensor
    // id here against a network id there, and the HTTP method, PUT against POST, tells them apart.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @PUT
    @Path("/sensors/{sensorId}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value           = "Updates a Sensor with the given information.",
                  notes           = "Returns the information that the Core saved in the DB.",
                  nickname        = "UpdateSensor", // otherwise the name will be the Java method name
                  produces        =  MediaType.APPLICATION_JSON,
                  consumes        =  MediaType.APPLICATION_JSON,
                  response        = Sensor.class
           )
    Sensor updateSensor(
            @ApiParam(value="ID of the object to manage", required=true)
            @WebParam(name="sensorId")
            @PathParam("sensorId") @CxfWSAuthGrain(type=authType.lognode)
            final String mongoId,
            @ApiParam(value="information of the Sensor to update. The null or blank fields are not considered.", required=true)
            @WebParam(name="info")
            final Sensor info
    );    
    
    /**
     * Deletes a Sensor from DB.
     *
     * @param id			the id of the sensor to delete
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @DELETE
    @Path("/sensors/{sensorId}")
    @ApiOperation(value            = "Deletes the given Sensor.",
                  notes            = "Deletes the object with the given id.",
                  nickname         = "DeleteSensor" // otherwise the name will be the Java method name
           )
    void deleteSensor(
            @ApiParam(value="ID of the object to manage", required=true)
            @WebParam(name="sensorId")
            @PathParam("sensorId") @CxfWSAuthGrain(type=authType.lognode)
            final String id);

    /**
     * Registers softLinks between Devices and Devices, or between Devices and Sensors
     *
     * @param networkId 	the id of the network which the request refers to
     * @param info 			a brief description of the link object to create
     *
     * @return the information saved in the DB
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @POST
    @Path("/links/{networkId}")
    @Consumes({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(value            = "Registers a Link with the given information.",
                  notes            = "Returns the information that the Core saved in the DB.",
                  nickname         = "RegisterLink", // otherwise the name will be the Java method name
                  produces         =  MediaType.APPLICATION_JSON,
                  consumes         =  MediaType.APPLICATION_JSON,
                  response         = IProxyLink.class
                  )
    Link registerLink(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
            final int networkId,
            @ApiParam(value="information of the Link to register", required=true)
            @WebParam(name="info")
            final Link info);


    /**
     * Deletes a soft link between two objects
     *
     * @param networkId 	the id of the network which the request refers to
     * @param info 			the link to delete
     * 
     * 
     * 
     */
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @DELETE
    @Path("/links/{networkId}")
    @ApiOperation(value            = "Deletes the given Link. ",
                  notes            = "Deletes the link between the given devices.",
                  nickname         = "DeleteLink" // otherwise the name will be the Java method name
                  )
    void deleteLink(
            @ApiParam(value="ID of the network which the request refers to", required=true)
            @WebParam(name="networkId")
            @PathParam("networkId") @CxfWSAuthGrain(type=authType.net)
            final int networkId,
            @ApiParam(value="information of the Link to register", required=true)
            @WebParam(name="info")
            final Link info);

    // Serves a file for the given network as a raw byte stream. The filename is taken straight
    // from the path and passed on as it stands. The network grant covers only the network id, not
    // the file name. The HTTP response is octet-stream, while the swagger metadata here declares
    // JSON and GatewayInfo, so the generated API docs do not describe the real payload. The path
    // begins with the same segment as GATEWAY_SYNC_DOWNLOAD_ENDPOINT, so a change to one must be
    // matched in the other.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.gateways)
    @GET
    @Path("/downloads/{networkId}/{filename}")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @ApiOperation(value            = "Serves the file for downloading.",
                  notes            = "Returns the object identified by the given input",
                  nickname         = "Download", // otherwise the name will be the Java method name
                  produces         = MediaType.APPLICATION_JSON,
                  response         = GatewayInfo.class
            )
    StreamingOutput download(
              @ApiParam(value="ID of the network which the request refers to", required=true)
              @PathParam("networkId") @WebParam(name="networkId") @CxfWSAuthGrain(type=authType.net)
              final int networkId,
              @ApiParam(value="The name of the file to download", required=true)
              @PathParam("filename")
              final String filename
      );


}
