/*
 * Declares the REST contract under /sensorTypes for reading, creating, updating and deleting
 * sensor types. It also covers adding, updating and removing the capabilities nested under a
 * sensor type, plus a hidden probe. The two reads are declared for the USER group, and every
 * change is declared for ADMIN. JAX-RS annotations bind verbs, paths and JSON media types, while
 * Swagger annotations only document operations and status codes without affecting dispatch.
 * Capability routes carry the sensor type id and the capability id as two path segments, so both
 * must be given to update or remove a capability.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.SensorType;
import com.sap.iotservices.api.models.SensorTypeCapability;
import com.sap.iotservices.api.models.SensorTypeUpdate;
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
import javax.ws.rs.core.Response;

@WebService(targetNamespace = "http://com.sap.iotservices.sensorTypes/")
@Api(value = "SensorTypes", authorizations = { @Authorization("basicAuth") })
@ApiConnect("/iot/core/api/v1/")
@Path("/sensorTypes")
public interface ISensorTypes extends IApi {

  // All four query parameters are optional. filter and orderby arrive as raw strings, or null when
  // absent, and nothing in this declaration parses or checks them. skip and top are Integer and
  // arrive as null when omitted, because the Swagger defaultValue of 0 and 100 is not applied by
  // JAX-RS. Only the 200 response is documented for this listing.
  @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all }) // user
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensorTypes)
  @GET
  @Path("/")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Returns all sensor types", notes = "The endpoint returns a list of sensor types.", responseContainer = "List", response = SensorType.class)
  @ApiResponses(value = @ApiResponse(code = 200, message = "Successfully returned sensor types.", response = SensorType.class, responseContainer = "List"))
  public Response readSensorTypes(
      @ApiParam(value = "This parameter allows clients to filter the collection for attributes of a sensorType. Multiple filters are supported and should be combined with 'and' operator only. For example, a sensorType with a specific name can be requested using the follow syntax filter=name eq 'sensorTypename'.") @WebParam(name = "filter") @QueryParam("filter") String filter,

      @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. For example 'orderby=id desc'.") @WebParam(name = "orderby") @QueryParam("orderby") String orderby,

      @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore not included in the result set.", defaultValue = "0") @WebParam(name = "skip") @QueryParam("skip") Integer skip,

      @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", defaultValue = "100") @WebParam(name = "top") @QueryParam("top") Integer top);


  // A GET on /sensorTypes/probe matches both this /{sensorTypeId} template and the literal /probe
  // path. JAX-RS prefers the template with more literal characters, so that request reaches
  // getProbe rather than this method with sensorTypeId "probe".
  @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all }) // user
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensorTypes)
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{sensorTypeId}")
  @ApiOperation(value = "Returns a sensor type", notes = "The endpoint returns the sensor type associated to the given id.", response = SensorType.class)
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully returned sensor type.", response = SensorType.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 404, message = "Sensor type with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class) })
  public Response readSensorType(
      @ApiParam(value = "Unique identifier of a sensor type.", required = true) @WebParam(name = "sensorTypeId") @PathParam("sensorTypeId") String sensorTypeId);
  
  
  // The 409 entry documents that a default sensor type cannot be deleted. Nothing in this
  // declaration marks which type is the default, so that check, like the 404 for an unknown id,
  // has to be made by the implementing method.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all }) // admin
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensorTypes)
  @DELETE
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{sensorTypeId}")
  @ApiOperation(value = "Deletes a sensor type", notes = "The endpoint is used to delete the sensor type associated to the given id.", response = com.sap.iotservices.api.models.Response.class)
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully deleted sensor type.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 404, message = "Sensor type with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 409, message = "Default sensor type cannot be deleted.", response = com.sap.iotservices.api.models.Response.class) })
  public Response deleteSensorType(
      @ApiParam(value = "Unique identifier of a sensor type.", required = true) @WebParam(name = "sensorTypeId") @PathParam("sensorTypeId") String sensorTypeId);


  // sensorType carries no binding annotation, so it is the JSON request body; a body sent with
  // another Content-Type is refused by the runtime with 415. The documented 409 ties creation
  // failure to the capabilities given in the specification, not to a duplicate name.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all }) // admin
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensorTypes)
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  @Path("/")
  @ApiOperation(value = "Creates a sensor type", notes = "This endpoint is used to create a sensor type.", response = SensorType.class)
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully created sensor type.", response = SensorType.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 409, message = "Sensor type cannot be created with the specified capability.", response = com.sap.iotservices.api.models.Response.class)
  })
  public Response createSensorType(
      @ApiParam(value = "Specification of the sensor type that will be created.", required = true) @WebParam(name = "sensorType") SensorType sensorType);


  // The id comes from the path and the new details come from the body. The body type is
  // SensorTypeUpdate rather than the SensorType used for creation, and the notes send capability
  // changes to the nested capability routes. As with delete, the 409 covers a default sensor type,
  // which may not be updated.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all }) // admin
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensorTypes)
  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{sensorTypeId}")
  @ApiOperation(value = "Updates a sensor type", notes = "This endpoint is used to update the sensor type associated to the given id with details specified in the request body. To update capabilities, use the respective API.", response = SensorType.class)
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully updated sensor type.", response = SensorType.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 409, message = "Default sensor type cannot be updated.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 404, message = "Sensor type with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class) })
  public Response updateSensorType(
      @ApiParam(value = "Unique identifier of a sensor type.", required = true) @WebParam(name = "sensorTypeId") @PathParam("sensorTypeId") String sensorTypeId,

      @ApiParam(value = "Specification of the sensor type that will be updated.", required = true) @WebParam(name = "sensorType") SensorTypeUpdate sensorType);


  // This and the next two methods are filed under the capabilities subcategory rather than
  // sensorTypes. The Swagger nickname sets the operation id, so generated clients see
  // addCapability instead of createSensorTypeCapability. Per the notes, adding a capability is
  // unsupported once the sensor type is associated with a sensor.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all }) // admin
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  @Path("/{sensorTypeId}/capabilities")
  @ApiOperation(value = "Add a capability", notes = "This endpoint is used to add a capability. Note that it is not supported to add a capability to a sensor type which is already associated with a sensor.", response = SensorTypeCapability.class, nickname = "addCapability")
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully added capability.", response = SensorTypeCapability.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 409, message = "Capability already exists.", response = com.sap.iotservices.api.models.Response.class) })
  public Response createSensorTypeCapability(
      @ApiParam(value = "Unique identifier of a sensorType.", required = true) @WebParam(name = "sensorTypeId") @PathParam("sensorTypeId") String sensorTypeId,

      @ApiParam(value = "Specification of the capability that will be created.", required = true) @WebParam(name = "capability") SensorTypeCapability capability);


  // The capability id comes from the path, the new details from the request body. The 409 covers
  // a capability still used by sensor types. Changing the type of a capability whose sensor type
  // is already attached to a sensor is not supported.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all }) // admin
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{sensorTypeId}/capabilities/{capabilityId}")
  @ApiOperation(value = "Updates a capability", notes = "This endpoint is used to update the capability associated to the given id with details specified in the request body. Note that it is not supported to modify the type of a capability in a sensor type if it is already associated with a sensor.", response = SensorTypeCapability.class, nickname = "updateCapability")
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully updated capability.", response = SensorTypeCapability.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 409, message = "Capability is still used by sensor types.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 404, message = "Capability with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class) })
  public Response updateSensorTypeCapability(
      @ApiParam(value = "Unique identifier of a sensorType.", required = true) @WebParam(name = "sensorTypeId") @PathParam("sensorTypeId") String sensorTypeId,

      @ApiParam(value = "Unique identifier of a capability.", required = true) @WebParam(name = "capabilityId") @PathParam("capabilityId") String capabilityId,

      @ApiParam(value = "Specification of the capability that will be updated.", required = true) @WebParam(name = "capability") SensorTypeCapability capability);


  // Both path segments are required to locate the capability. Unlike update, no 400 response is
  // documented, since there is no body to be malformed. The nickname exposes the operation as
  // removeCapability in generated clients, and the 409 covers a capability still used by sensor
  // types.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all }) // admin
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @DELETE
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{sensorTypeId}/capabilities/{capabilityId}")
  @ApiOperation(value = "Removes a capability", notes = "The endpoint is used to remove the capability associated to the given id. Note that it is not supported to delete a capability in a sensor type which is already associated with a sensor.", response = com.sap.iotservices.api.models.Response.class, nickname = "removeCapability")
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully removed capability.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 404, message = "Capability with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class),
                  @ApiResponse(code = 409, message = "Capability is still used by sensor types.", response = com.sap.iotservices.api.models.Response.class) })
  public Response deleteSensorTypeCapability(
      @ApiParam(value = "Unique identifier of a sensorType.", required = true) @WebParam(name = "sensorTypeId") @PathParam("sensorTypeId") String sensorTypeId,
      
      @ApiParam(value = "Unique identifier of a capability.", required = true) @WebParam(name = "capabilityId") @PathParam("capabilityId") String capabilityId);


  // Hidden from the generated Swagger description, this method is declared for the GUEST group and
  // is the only one here without @WSAPICategory. Its literal /probe path takes priority over the
  // /{sensorTypeId} template for GET requests.
  @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/probe")
  @ApiOperation(value = "Used for availability tests of web service", hidden = true)
  public Response getProbe();
}
