/*
 * Defines the contract for capability resources: listing, reading, creating, updating and deleting
 * them, plus a probe. JAX-RS dispatches each request by HTTP verb and a path under /capabilities.
 * Implementations return raw Response objects whose status codes should match those listed in
 * @ApiResponses. Reads are annotated with the USER group and all mutations with the ADMIN group,
 * both with authRoles.all. Creation takes a full Capability while updates take a separate
 * CapabilityUpdate type, so the two request bodies can carry different fields.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.Capability;
import com.sap.iotservices.api.models.CapabilityUpdate;
import com.sap.iotservices.api.models.SensorType;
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
import javax.servlet.http.HttpServletResponse;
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

@WebService(targetNamespace="http://com.sap.iotservices.capabilities/")
@Api(value = "Capabilities", authorizations = { @Authorization("basicAuth")})
@ApiConnect("/iot/core/api/v1/")
@Path("/capabilities")
public interface ICapabilities extends IApi{
  
  // All four query parameters are optional. The defaultValue entries in @ApiParam only document 0
  // and 100. Without a JAX-RS @DefaultValue, an omitted skip or top reaches the implementation as
  // null, so the defaults must be applied there. Per the descriptions, skip=100 with top=100 asks
  // for items 101 to 200. Several filters are joined only with 'and', as in filter=name eq
  // 'capabilityname'.
  @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
  @WSAPICategory(category=ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @GET
  @Path("/")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "Returns all capabilities",
      notes = "The endpoint returns a list of capabilities.",
      response = Capability.class,
      responseContainer = "List")
  @ApiResponses(value = {
      @ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully returned capabilities.", response = Capability.class, responseContainer="List")
  })
  public Response readCapabilities(
      @ApiParam(value = "This parameter allows clients to filter the collection for attributes of a capability."
          + " Multiple filters are supported and should be combined with 'and' operator only."
          + " For example, a capability with a specific name can be requested using the follow syntax filter=name eq 'capabilityname'.", required = false)
      @WebParam(name = "filter") @QueryParam("filter") String filter,
      @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order."
          + " For example 'orderby=id desc'.", required = false)
      @WebParam(name = "orderby") @QueryParam("orderby") String orderby,
      @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore not included in the result set.", required = false, defaultValue = "0")
      @WebParam(name = "skip") @QueryParam("skip") Integer skip,
      @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue = "100")
      @WebParam(name = "top") @QueryParam("top") Integer top);

  // The {capabilityId} template captures one path segment, so GET /capabilities/abc passes "abc"
  // as capabilityId. The same template is shared by DELETE and PUT, and JAX-RS tells them apart
  // only by HTTP verb. A missing id is documented as 404 with the generic Response model body.
  @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
  @WSAPICategory(category=ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{capabilityId}")
  @ApiOperation(
      value = "Returns a capability",
      notes = "The endpoint returns the capability associated to the given id.",
      response = Capability.class)
  @ApiResponses(value = {
      @ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully returned capability.", response = Capability.class),
      @ApiResponse(code = HttpServletResponse.SC_NOT_FOUND, message = "Capability with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class)
  })
  public Response readCapability(@ApiParam(value = "Unique identifier of a capability.", required = true)
      @WebParam(name = "capabilityId") @PathParam("capabilityId") String capabilityId);

  // Deletion needs the ADMIN group. The documented 409 response means a capability still
  // referenced by sensor types must not be removed. Callers should expect 404 or 409 bodies in the
  // generic Response model rather than a Capability.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
  @WSAPICategory(category=ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @DELETE
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{capabilityId}")
  @ApiOperation(
      value = "Deletes a capability",
      notes = "The endpoint is used to delete the capability associated to the given id.",
      response = com.sap.iotservices.api.models.Response.class)
  @ApiResponses(value = {
      @ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully deleted capability.", response = com.sap.iotservices.api.models.Response.class),
      @ApiResponse(code = HttpServletResponse.SC_NOT_FOUND, message = "Capability with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class),
      @ApiResponse(code = HttpServletResponse.SC_CONFLICT, message = "Capability is still used by sensor types.", response = com.sap.iotservices.api.models.Response.class)
  })
  public Response deleteCapability(@ApiParam(value = "Unique identifier of a capability.", required = true)
      @WebParam(name = "capabilityId") @PathParam("capabilityId") String capabilityId);

  // The Capability parameter has no @QueryParam or @PathParam annotation, so JAX-RS binds it as
  // the request entity, read as JSON per @Consumes. Success is documented as 200 rather than 201,
  // with the created Capability as the body. A duplicate capability is documented as 409, and a
  // malformed body as 400.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
  @WSAPICategory(category=ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  @Path("/")
  @ApiOperation(
      value = "Creates a capability",
      notes = "This endpoint is used to create a capability.",
      response = Capability.class)
  @ApiResponses(value = {
      @ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully created capability.", response = Capability.class),
      @ApiResponse(code = HttpServletResponse.SC_BAD_REQUEST, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
      @ApiResponse(code = HttpServletResponse.SC_CONFLICT, message = "Capability already exists.", response = com.sap.iotservices.api.models.Response.class)
  })
  public Response createCapability(@ApiParam(value = "Specification of the capability that will be created.", required = true)
      @WebParam(name = "capability") Capability capability);
  
  // The id comes from the path while the changes come from a CapabilityUpdate body, so the id is
  // not taken from the payload. The documented 409 means a capability still used by sensor types
  // is not updated. Both 404 for an unknown id and 400 for a malformed body are listed.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
  @WSAPICategory(category=ApiCategory.iotServices, subCategory = ApiSubCategory.capabilities)
  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{capabilityId}")
  @ApiOperation(
    value = "Updates a capability",
    notes = "This endpoint is used to update the capability associated to the given id with details specified in the request body.",
    response = SensorType.class)
  @ApiResponses(value = {
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully updated capability.", response = Capability.class),
    @ApiResponse(code = HttpServletResponse.SC_BAD_REQUEST, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
    @ApiResponse(code = HttpServletResponse.SC_CONFLICT, message = "Capability is still used by sensor types.", response = com.sap.iotservices.api.models.Response.class),
    @ApiResponse(code = HttpServletResponse.SC_NOT_FOUND, message = "Capability with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class)
  })
  public Response updateCapability(@ApiParam(value = "Unique identifier of a capability.", required = true)
      @WebParam(name = "capabilityId") @PathParam("capabilityId") String capabilityId,
      @ApiParam(value = "Specification of the capability that will be updated.", required = true)
      @WebParam(name = "capability") CapabilityUpdate capability);

  // The probe is an availability check. It uses the GUEST group instead of USER or ADMIN. It has
  // no @WSAPICategory and no documented responses. Because hidden = true, Swagger leaves it out of
  // the generated API description, though JAX-RS still serves GET /capabilities/probe.
  @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/probe")
  @ApiOperation(
      value = "Used for availability tests of web service",
      hidden = true)
  public Response getProbe();
}
