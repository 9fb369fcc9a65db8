/*
 * Declares the REST contract under /protocols for listing, creating and deleting protocols, plus a
 * hidden availability probe. JAX-RS annotations bind each method's verb, path, media types and
 * parameters. Swagger annotations only document the operation and its status codes. The project
 * annotations attach a user level and an API category. The interface holds no state, and the
 * JAX-RS runtime converts query, path and JSON body values before the implementing method is
 * invoked.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.Protocol;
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
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@WebService(targetNamespace = "http://com.sap.iotservices.protocols/")
@Api(value = "Protocols", authorizations = { @Authorization("basicAuth") })
@ApiConnect("/iot/core/api/v1/")
@Path("/protocols")
public interface IProtocols extends IApi {

  // skip and top are Integer, so an omitted parameter arrives as null. The Swagger defaultValue of
  // 0 and 100 is documentation only and is not applied by JAX-RS, so the implementation must
  // supply those numbers itself.
  @CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all } )
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.protocols)
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/")
  @ApiOperation(value = "Returns all protocols", notes = "The endpoint returns a list of protocols available on the instance.", responseContainer = "List", response = Protocol.class)
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully returned protocols.", response = Protocol.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class) })
  public javax.ws.rs.core.Response readProtocols(
      @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore included in the result. For example ?skip=0", required = false, defaultValue = "0") @WebParam(name = "skip") @QueryParam("skip") Integer skip,

      @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request. For example ?top=100", required = false, defaultValue = "100") @WebParam(name = "top") @QueryParam("top") Integer top);
  
  
  // protocol has no binding annotation, so it is the request entity read from the JSON body. A
  // request with another Content-Type is refused by the runtime before this method runs.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all } )
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.protocols)
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  @Path("/")
  @ApiOperation(value = "Creates a protocol", notes = "The endpoint is used to create a protocol. The new protocol is visible for all tenants of the instance.", response = Protocol.class)
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully created a protocol.", response = Protocol.class),
                  @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
                  @ApiResponse(code = 409, message = "Protocol already exists.", response = Response.class)})
  public javax.ws.rs.core.Response createProtocol(
      @ApiParam(value = "Specification of the protocol that will be created.", required = true) @WebParam(name = "protocol") Protocol protocol);
  
  
  // The 404 and 409 codes listed below are documentation; the implementation must produce them in
  // the Response it returns.
  @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all } )
  @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.protocols)
  @DELETE
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/{protocolId}")
  @ApiOperation(value = "Deletes a protocol", notes = "The endpoint is used to delete a protocol. Deleting is possible only if no tenant on the instance is using it anymore.", response = Response.class)
  @ApiResponses({ @ApiResponse(code = 200, message = "Successfully deleted a protocol.", response = Response.class),
                  @ApiResponse(code = 409, message = "Protocol still in use by at least one gateway.", response = Response.class),
                  @ApiResponse(code = 404, message = "Protocol with specified id does not exist.", response = Response.class) })
  public javax.ws.rs.core.Response deleteProtocol(
      @ApiParam(value = "Unique identifier of a protocol.", required = true) @WebParam(name = "protocolId") @PathParam("protocolId") String protocolId);
  
  
  // With hidden = true, this operation is left out of the generated Swagger description. It is the
  // only method here without @WSAPICategory and the only one in the GUEST group.
  @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/probe")
  @ApiOperation(value = "Used for availability tests of web service", hidden = true)
  public javax.ws.rs.core.Response getProbe();
}
