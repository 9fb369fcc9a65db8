/*
 * Declares the vendor registry contract under /vendors: listing vendors page by page, creating a
 * vendor and deleting one by id. As in the user endpoint, each method combines a JAX-RS verb and
 * path with a CxfWSAuthorization group and Swagger metadata. The read declares USER and both
 * writes declare ADMIN. The operation notes describe vendors as shared by all tenants of the
 * instance, with deletion answered by 409 while a vendor is still in use.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.Response;
import com.sap.iotservices.api.models.Vendor;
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
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 *
 * @Title:Vendors Registry
 * @Description: The vendors endpoint
 *
 */

@WebService(targetNamespace = "http://com.sap.iotservices.vendors/")
@Api(value = "Vendors", authorizations = {
    @Authorization(value = SwaggerConstants.BASIC_AUTHENTICATION)
} )
@ApiConnect("/iot/core/api/v1/")
@Path("/vendors")
public interface IVendors extends IApi{
    // readVendors and createVendor both sit at /vendors through @Path("/") and are told apart only
    // by GET versus POST. Unlike readUsers, there is no filter or orderby, so paging is the only
    // query control.
    @CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.vendors)
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/")
    @ApiOperation(
                  value="Returns all vendors",
                  notes="The endpoint returns a list of vendors, shared among all tenants of the instance.",
                  response=Vendor.class,
                  responseContainer = "List")
    @ApiResponses({
	// skip and top carry no JAX-RS @DefaultValue, so omitted values reach the implementation as
	// null; the 0 and 100 appear only in the Swagger description. For example, ?skip=100&top=100
	// requests the second block of up to 100 vendors.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=Vendor.class, message="Successfully returned vendors."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class,  message="HTTP request is malformed.")
        })
    public javax.ws.rs.core.Response readVendors(@ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore included in the result. For example ?skip=0", required = false, defaultValue="0") @WebParam(name = "skip") @QueryParam(value = "skip") Integer skip,
                              @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request. For example ?top=100", required = false, defaultValue="100") @WebParam(name = "top") @QueryParam(value = "top") Integer top);


    // Declares the ADMIN group for a vendor that the notes make visible to every tenant. The
    // Vendor parameter has no JAX-RS annotation, so it is bound as the JSON request body.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.vendors)
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/")
    @ApiOperation(
                  value="Creates a vendor",
                  notes="The endpoint is used to create a new vendor. The new vendor is visible for all tenants of the instance.",
                  response=Vendor.class)
    @ApiResponses({
	// Documents 200 with the created Vendor, 400 for a malformed request and 409 when the vendor
	// already exists.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=Vendor.class, message="Successfully created a vendor."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_CONFLICT, response=Response.class, message="Vendor already exists.")
        })
    public javax.ws.rs.core.Response createVendor(@ApiParam(value = "Specification of the vendor that will be created.", required = true) @WebParam(name = "vendor") Vendor vendor);

    // Deletes by the {vendorId} path segment and reads no request body. It declares the same ADMIN
    // group as creation.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.vendors)
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{vendorId}")
    @ApiOperation(
           value="Deletes a vendor",
           notes="The endpoint is used to delete a vendor. Deleting is possible only if no tenant on the instance is using it anymore.",
           response=Response.class)
    @ApiResponses({
	// Documents 409 for a vendor that is still referenced and 404 for an unknown id. Both return
	// the model Response type, as success does.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=Response.class,  message="Successfully deleted a vendor."),
	@ApiResponse(code=HttpServletResponse.SC_CONFLICT,response=Response.class,  message="Vendor still in use by at least one gateway."),
        @ApiResponse(code=HttpServletResponse.SC_NOT_FOUND,response=Response.class,  message="Vendor with specified id does not exist.")
        })
    public javax.ws.rs.core.Response deleteVendor(@ApiParam(value = "Unique identifier of a vendor.", required = true) @WebParam(name = "vendorId")
                                     @PathParam(value = "vendorId") String vendorId);

    /**
     * This is test get call.
     */
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/probe")
    @ApiOperation(
        value="Used for availability tests of web service", hidden=true)
    public javax.ws.rs.core.Response getProbe();
}
