package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.ClientCertificateAuthentication;
import com.sap.iotservices.api.models.Command;
import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.Device;
import com.sap.iotservices.api.models.DeviceUpdate;
import com.sap.iotservices.api.models.Measure;
import com.sap.iotservices.api.models.Response;
import com.sap.iotservices.ws.endpoints.api.base.IApi;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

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

/**
 * <p>
 * <b>RESTLike Web Service IDevice</b>
 * </p>
 * <p>
 * <b>Devices API</b>
 * </p>
 */
@Path("/devices")
@WebService(targetNamespace = "http://devices.iotservices.example/")
@Api(value = "Devices", authorizations = { @Authorization("basicAuth") })
@ApiConnect("/iot/core/api/v1/")
public interface IDevices extends IApi {

    /**
     * HTTP(POST): Create a Device
     */
    @POST
    @Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Creates a device", notes = "This endpoint is used to create a device.", response = Device.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully created device.", response = Device.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 409, message = "Device cannot be created for the specified gateway.", response = Response.class) })
    javax.ws.rs.core.Response createDevice(
            @WebParam(name = "device") @ApiParam(value = "Specification of the device that will be created.", required = true) Device device);

    /**
     * Download a device private key and certificate in PEM format
     */
    @GET
    @Path("/{deviceId}/authentications/clientCertificate/pem")
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Downloads a device private key and certificate in PEM format", notes = "The endpoint is used to download a device specific private key and certificate in PEM format for authentication.", response = ClientCertificateAuthentication.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully downloaded device private key and certificate.", response = ClientCertificateAuthentication.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device with specified id does not exist.", response = Response.class) })
    javax.ws.rs.core.Response readDevicePEMCertificate(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId);

    /**
     * Download a device p12 file
     */
    @GET
    @Path("/{deviceId}/authentications/clientCertificate/p12")
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Downloads device p12 file", notes = "The endpoint is used to download device specific p12 file for authentication.", response = ClientCertificateAuthentication.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully downloaded device p12 file.", response = ClientCertificateAuthentication.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device with specified id does not exist.", response = Response.class) })
    javax.ws.rs.core.Response readDeviceP12File(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId);

    /**
     * Delete a Device
     */
    @DELETE
    @Path("/{deviceId}")
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Deletes a device", notes = "The endpoint is used to delete the device associated to the given id.", response = Response.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully deleted device.", response = Response.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device with specified id does not exist.", response = Response.class) })
    javax.ws.rs.core.Response deleteDevice(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId);

    /**
     * Update Device
     */
    @PUT
    @Path("/{deviceId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Updates a device", notes = "This endpoint is used to update the device associated to the given id with details specified in the request body. This endpoint can only be used to modify a devices name. To update custom properties, sensors or authentications, use the respective APIs.", response = Device.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully updated device.", response = Device.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device with specified id does not exist.", response = Response.class) })
    javax.ws.rs.core.Response updateDevice(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId,
            @WebParam(name = "device") @ApiParam(value = "Specification of the device that will be updated.", required = true) DeviceUpdate device);

    /**
     * Read a Device
     */
    @GET
    @Path("/{deviceId}")
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Returns a device", notes = "The endpoint returns the device associated to the given id.", response = Device.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully returned device.", response = Device.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device with specified id does not exist.", response = Response.class) })
    javax.ws.rs.core.Response readDevice(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId);

    /**
     * Read all devices
     */
    @GET
    @Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Returns all devices", notes = "The endpoint returns a list of devices.", response = Device.class, responseContainer = "List")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully returned devices.", response = Device.class, responseContainer = "List"),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class) })
    javax.ws.rs.core.Response readDevices(
            @WebParam(name = "filter") @QueryParam("filter") @ApiParam(value = "This parameter allows clients to filter the collection for specific attributes. Multiple filters are supported but should be combined with 'and' operator only. It is possible to filter by 'id', 'alternateId', 'gatewayId', 'name', 'description', and 'status'.", required = false) String filter,
            @WebParam(name = "orderby") @QueryParam("orderby") @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. For example 'orderby=id desc'.", required = false) String orderby,
            @WebParam(name = "skip") @QueryParam("skip") @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore included in the result set.", required = false, defaultValue = "0") Integer skip,
            @WebParam(name = "top") @QueryParam("top") @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue = "100") Integer top);

    /**
     * Get all measures of a device
     */
    @GET
    @Path("/{deviceId}/measures")
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Returns all device measures", notes = "The endpoint returns a list of measures related to the device associated to the given id.", response = Measure.class, responseContainer = "List")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully returned device measures.", response = Measure.class, responseContainer = "List"),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device with specified id does not exist.", response = Response.class) })
    javax.ws.rs.core.Response readDeviceMeasures(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId,
            @WebParam(name = "filter") @QueryParam("filter") @ApiParam(value = "This parameter allows clients to filter the collection for specific attributes. Multiple filters are supported but should be combined with 'and' operator only. It is possible to filter by 'capabilityId' and 'timestamp'. When filtering by 'timestamp' the following binary operator are supported 'le', 'lt', 'ge', and 'gt'. Filter values should be specified in single quotes. For example timestamp ge '76204800'", required = false) String filter,
            @WebParam(name = "orderby") @QueryParam("orderby") @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. For example 'orderby=timestamp desc'.", required = false) String orderby,
            @WebParam(name = "skip") @QueryParam("skip") @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore included in the result set.", required = false, defaultValue = "0") Integer skip,
            @WebParam(name = "top") @QueryParam("top") @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue = "100") Integer top);

    /**
     * Send a command to a device
     */
    @POST
    @Path("/{deviceId}/commands")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(value = "Sends a command", notes = "This endpoint is used to send the command specified in the request body to the device associated to the given id.")
    @ApiResponses(
            value = { @ApiResponse(code = 200, message = "Successfully sent command to gateway.", response = Response.class),
                    @ApiResponse(code = 404, message = "Device, sensor, or capability with specified id does not exist.", response = Response.class),
                    @ApiResponse(code = 501, message = "Protocol is not implemented.", response = Response.class),
                    @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
                    @ApiResponse(code = 409, message = "Command could not be send to the device.", response = Response.class) })
    javax.ws.rs.core.Response sendCommand(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId,
            @WebParam(name = "command") @ApiParam(value = "Specification of the command.", required = false) Command command);

    /**
     * Add a custom property to a device
     */
    @POST
    @Path("/{deviceId}/customProperties")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(nickname = "createCustomPropertyForDevice", value = "Add a custom property to a device", notes = "The endpoint is used to add a custom property to the device associated to the given id.", response = CustomProperty.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully created custom property.", response = CustomProperty.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device with specified id does not exist.", response = Response.class) })
    javax.ws.rs.core.Response createCustomProperty(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId,
            @WebParam(name = "customProperty") @ApiParam(value = "Specification of the custom property that will be created.", required = true) CustomProperty customProperty);

    /**
     * Update a custom property of a device
     */
    @PUT
    @Path("/{deviceId}/customProperties/{customPropertyKey}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(nickname = "updateCustomPropertyForDevice", value = "Updates a custom property of a device", notes = "The endpoint is used to update a custom property of the device associated to the given id. The 'key' attribute cannot be modified.", response = CustomProperty.class)
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully updated custom property.", response = CustomProperty.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device or custom property with specified id or key does not exist.", response = Response.class) })
    javax.ws.rs.core.Response updateCustomProperty(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId,
            @WebParam(name = "customPropertyKey") @PathParam("customPropertyKey") @ApiParam(value = "Key of the custom property.", required = true) String customPropertyKey,
            @WebParam(name = "customProperty") @ApiParam(value = "Specification of the custom property that will be updated.", required = true) CustomProperty customProperty);

    /**
     * Delete a custom property from a device
     */
    @DELETE
    @Path("/{deviceId}/customProperties/{customPropertyKey}")
    @Produces(MediaType.APPLICATION_JSON)
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.devices)
    @ApiOperation(nickname = "deleteCustomPropertyForDevice", value = "Deletes a custom property from a device", notes = "This endpoint is used to delete a custom property from the device associated to the given id.")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "Successfully deleted custom property.", response = Response.class),
            @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
            @ApiResponse(code = 404, message = "Device or custom property with specified id or key does not exist.", response = Response.class) })
    javax.ws.rs.core.Response deleteCustomProperty(
            @WebParam(name = "deviceId") @PathParam("deviceId") @ApiParam(value = "Unique identifier of a device.", required = true) String deviceId,
            @WebParam(name = "customPropertyKey") @PathParam("customPropertyKey") @ApiParam(value = "Key of the custom property.", required = true) String customPropertyKey);

    /**
     * Availability probe of the web service
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/probe")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
    @ApiOperation(value = "Used for availability tests of web service", hidden = true)
    javax.ws.rs.core.Response getProbe();
}
