/*
 * Declares the contract for a read-only service-information endpoint. An implementing class
 * supplies readAbout, and the annotations route GET requests on /about to it. They also name the
 * authorization group and roles for callers and describe the JSON About payload for Swagger.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.About;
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
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import javax.jws.WebService;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@WebService(targetNamespace="http://com.sap.iotservices.about/")
@ApiConnect("/iot/core/api/v1/")
@Api(value = "About", authorizations = { @Authorization("basicAuth")})
@Path("/about")
public interface IAbout extends IApi {

  // With @Path("/") this answers GET /about itself. Returning a raw Response leaves the status and
  // entity to the implementation; only 200 with an About body is documented.
  @Path("/")
  @Produces(MediaType.APPLICATION_JSON)
  @GET
  @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
  @WSAPICategory(category=ApiCategory.iotServices, subCategory = ApiSubCategory.about)
  @ApiOperation(
      value = "Returns service information",
      notes = "The endpoint returns information about the service and its configuration parameters.",
      response = About.class)
  @ApiResponses(value = {
      @ApiResponse(code = HttpServletResponse.SC_OK, message = "Successfully returned about.", response = About.class)
  })
  public Response readAbout();

}
