/*
 * Declares the tenant API as a JAX-RS resource rooted at /tenants, covering tenants, their users,
 * their custom properties and their trusted CA certificates, plus a hidden probe. The methods
 * carry only annotations. An implementing class supplies the behaviour, and the container binds
 * path, query and body values to the parameters. The Swagger annotations describe each operation
 * for generated documentation. Every method returns a JAX-RS Response, so the implementation
 * chooses the status and entity, and the @ApiResponses entries only document them. The
 * @CxfWSAuthorization groups follow a pattern: reads use USER, tenant create, update and delete
 * use SUPERADMIN, user and custom-property changes use ADMIN, and the probe uses GUEST.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.Response;
import com.sap.iotservices.api.models.Tenant;
import com.sap.iotservices.api.models.TenantUpdate;
import com.sap.iotservices.api.models.TenantUser;
import com.sap.iotservices.api.models.TrustedCACertificate;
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

@WebService(
	targetNamespace = "http://com.sap.iotservices.tenants/"
)
@Api(
	value = "Tenants",
	authorizations = {@Authorization(value = "basicAuth")}
)
@ApiConnect(value = "/iot/core/api/v1/")
@Path(value = "/tenants")
public interface ITenants extends IApi{
	// The method path "/" adds nothing, so this answers GET /tenants. The return type is written
	// as javax.ws.rs.core.Response because the imported simple name Response already refers to the
	// model class used in the error documentation, and the same holds for every method here. skip
	// and top are boxed Integers without @DefaultValue, so a request that omits them delivers
	// null; the 0 and 100 in @ApiParam only appear in the documentation. Example: ?skip=20&top=10
	// binds skip=20, top=10, filter=null and orderby=null.
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/")
	@ApiOperation(
		value = "Returns all tenants",
		notes = "The endpoint returns a list of tenants.",
		response = Tenant.class,
		responseContainer = "List"
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully returned tenants.",
			response = Tenant.class,
			responseContainer = "List"
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response readTenants( @ApiParam(value = "This parameter allows clients to filter the collection for attributes of a tenant. Multiple filters are supported and should be combined with 'and' operator only. For example, a tenant with a specific name can be requested using the follow syntax filter=name eq 'tenantname'.", required = false)@WebParam(name = "filter")@QueryParam(value = "filter") String filter,  @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. For example 'orderby=id desc'.", required = false)@WebParam(name = "orderby")@QueryParam(value = "orderby") String orderby,  @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore not included in the result set.", required = false, defaultValue="0")@WebParam(name = "skip")@QueryParam(value = "skip") Integer skip,  @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue="100")@WebParam(name = "top")@QueryParam(value = "top") Integer top);
	// The Tenant parameter has neither @PathParam nor @QueryParam, so JAX-RS treats it as the
	// entity and deserializes the JSON request body into it, matching the @Consumes declaration. A
	// request whose content type is not JSON does not match this method. The 409 entry documents
	// the duplicate-name case, which the implementation has to detect and map to that status
	// itself.
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@POST
	@Produces({MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_JSON})
	@Path(value = "/")
	@ApiOperation(
		value = "Creates a tenant",
		notes = "The endpoint is used to create a tenant.",
		response = Tenant.class
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully created tenant.",
			response = Tenant.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 409,
			message = "Tenant name already exists.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response createTenant(@ApiParam(value = "Specification of the tenant that will be created.", required = true)@WebParam(name = "tenant") Tenant tenant);
	// The {tenantId} template matches one path segment and binds it as a string, so GET
	// /tenants/abc passes "abc". JAX-RS matching prefers a literal path over a template, so GET
	// /tenants/probe reaches getProbe and is not treated as a lookup of a tenant with id probe.
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}")
	@ApiOperation(
		value = "Returns a tenant",
		notes = "The endpoint returns the tenant associated to the given id.",
		response = Tenant.class
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully returned tenant.",
			response = Tenant.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response readTenant(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId);
	// This shares the /{tenantId} path with readTenant and deleteTenant, and the HTTP method alone
	// picks among the three. The body binds to TenantUpdate, not Tenant, so the fields this
	// operation accepts are those of that type. The id always comes from the path, not from the
	// body.
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@PUT
	@Consumes({MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}")
	@ApiOperation(
		value = "Updates a tenant",
		notes = "The endpoint is used to update the tenant associated to the given id with details specified in the request body. To update custom properties or users, use the respective APIs.",
		response = Tenant.class
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully updated tenant.",
			response = Tenant.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response updateTenant(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Specification of the tenant that will be updated.", required = true)@WebParam(name = "tenant") TenantUpdate tenant);
	// No @Consumes is declared and no parameter is left unannotated, so no request body is bound;
	// the only input is the path id. Unlike most operations here, @ApiOperation names no response
	// type, while the 200 entry still documents a Response model body.
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@DELETE
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}")
	@ApiOperation(
		value = "Deletes a tenant",
		notes = "The endpoint is used to delete the tenant associated to the given id."
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully deleted tenant.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response deleteTenant(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId);
	// orderby comes before tenantId in the parameter list, but HTTP binding goes by annotation
	// names, so the order matters only to Java callers and to the SOAP view. There is no filter
	// parameter on this collection. skip and top behave as in readTenants and arrive as null when
	// omitted.
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/users")
	@ApiOperation(
		value = "Returns all tenant users",
		notes = "The endpoint returns a list of users assigned to the tenant associated to the given id.",
		response = TenantUser.class,
		responseContainer = "List"
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully returned users.",
			response = TenantUser.class,
			responseContainer = "List"
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response readTenantUsers( @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. For example 'orderby=userId desc'.", required = false)@WebParam(name = "orderby")@QueryParam(value = "orderby") String orderby,  @ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore not included in the result set.", required = false, defaultValue="0")@WebParam(name = "skip")@QueryParam(value = "skip") Integer skip,  @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue="100")@WebParam(name = "top")@QueryParam(value = "top") Integer top);
	// This requires ADMIN, where the tenant-level writes require SUPERADMIN. The tenant id comes
	// from the path and the TenantUser from the JSON body. The documented 404 covers both an
	// unknown tenant and an unknown user, so a client cannot tell the two apart from the status
	// alone.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@POST
	@Produces({MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/users")
	@ApiOperation(
		value = "Adds a user to a tenant",
		notes = "The endpoint is used to add the user specified in the request body to the tenant associated to the given id.",
		response = TenantUser.class
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully added user to tenant.",
			response = TenantUser.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant or user with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response addTenantUser(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Specification of the user that will be added to a tenant.", required = true)@WebParam(name = "tenantUser") TenantUser tenantUser);
	// The user id comes from the {userId} segment, while the body is also a TenantUser, so both
	// values reach the implementation and it decides which one is used. Example: PUT
	// /tenants/t1/users/u7 binds tenantId "t1" and userId "u7" whatever the body contains.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@PUT
	@Consumes({MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/users/{userId}")
	@ApiOperation(
		value = "Updates a tenant user",
		notes = "The endpoint is used to update the tenant user associated to the given id with details specified in the request body.",
		response = TenantUser.class
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully updated tenant user.",
			response = TenantUser.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant or user with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response updateTenantUser(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Unique identifier of a user.", required = true)@WebParam(name = "userId")@PathParam(value = "userId") String userId,  @ApiParam(value = "Specification of the tenant user that will be updated.", required = true)@WebParam(name = "tenantUser") TenantUser tenantUser);
	// Because this is a read, the USER group is declared. It shares its path with updateTenantUser
	// and deleteTenantUser, and the HTTP method selects among them.
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/users/{userId}")
	@ApiOperation(
		value = "Returns a tenant user",
		notes = "The endpoint is used to return the tenant user associated to the given id.",
		response = TenantUser.class
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully returned tenant user.",
			response = TenantUser.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant or user with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response readTenantUser(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Unique identifier of a user.", required = true)@WebParam(name = "userId")@PathParam(value = "userId") String userId);
	// Both identifiers come from the path and no body is read. ADMIN is declared here, while the
	// GET on the same path declares USER.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@DELETE
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/users/{userId}")
	@ApiOperation(
		value = "Removes a user from a tenant",
		notes = "The endpoint is used to remove the user from the tenant associated to the given id.",
		response = Response.class
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully removed user from tenant.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant or user with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response deleteTenantUser(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Unique identifier of a user.", required = true)@WebParam(name = "userId")@PathParam(value = "userId") String userId);
	// nickname sets the Swagger operation id to createCustomPropertyForTenant, so generated
	// clients get that name rather than the bare Java method name. The update and delete below
	// follow the same pattern. No 409 is documented here, unlike createTenant, so duplicate keys
	// are not part of the documented contract.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@POST
	@Consumes({MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/customProperties")
	@ApiOperation(
		value = "Add a custom property to a tenant",
		notes = "The endpoint is used to add a custom property to the tenant associated to the given id.",
		response = CustomProperty.class,
		nickname = "createCustomPropertyForTenant"
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully created custom property.",
			response = CustomProperty.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response createCustomProperty(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Specification of the custom property that will be created.", required = true)@WebParam(name = "customProperty") CustomProperty customProperty);
	// The key is taken from the {customPropertyKey} segment; for example, PUT
	// /tenants/t1/customProperties/color binds "color". The body is also a CustomProperty, so it
	// may carry its own key field alongside the path key.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@PUT
	@Consumes({MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/customProperties/{customPropertyKey}")
	@ApiOperation(
		value = "Updates a custom property of a tenant",
		notes = "The endpoint is used to update a custom property of the tenant associated to the given id. The 'key' attribute cannot be modified.",
		response = CustomProperty.class,
		nickname = "updateCustomPropertyForTenant"
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully updated custom property.",
			response = CustomProperty.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant or custom property with specified id or key does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response updateCustomProperty(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Key of the custom property.", required = true)@WebParam(name = "customPropertyKey")@PathParam(value = "customPropertyKey") String customPropertyKey,  @ApiParam(value = "Specification of the custom property that will be updated.", required = true)@WebParam(name = "customProperty") CustomProperty customProperty);
	// Like deleteTenant, @ApiOperation names no response type, and no body is bound. A missing
	// tenant and a missing key share the single documented 404.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@DELETE
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/{tenantId}/customProperties/{customPropertyKey}")
	@ApiOperation(
		value = "Deletes a custom property from a tenant",
		notes = "This endpoint is used to delete a custom property from the tenant associated to the given id.",
		nickname = "deleteCustomPropertyForTenant"
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully deleted custom property.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant or custom property with specified id or key does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response deleteCustomProperty(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId,  @ApiParam(value = "Key of the custom property.", required = true)@WebParam(name = "customPropertyKey")@PathParam(value = "customPropertyKey") String customPropertyKey);
	// Only the tenant id is bound. There is no skip, top, filter or orderby, so paging is not part
	// of this contract. Putting @Path before @Produces has no effect, since annotation order does
	// not matter.
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.tenants)
	@GET
	@Path(value = "/{tenantId}/trustedCACertificates")
	@Produces({MediaType.APPLICATION_JSON})
	@ApiOperation(
		value = "Returns all trusted CA certificates",
		notes = "The endpoint is used to download tenant specific trusted CA certificates for authentication.",
		response = TrustedCACertificate.class,
		responseContainer = "List"
	)
	@ApiResponses(value = {
		@ApiResponse(
			code = 200,
			message = "Successfully downloaded trusted CA certificates.",
			response = TrustedCACertificate.class,
			responseContainer = "List"
		),
	
		@ApiResponse(
			code = 400,
			message = "HTTP request is malformed.",
			response = Response.class
		),
	
		@ApiResponse(
			code = 404,
			message = "Tenant with specified id does not exist.",
			response = Response.class
		)
	})
	javax.ws.rs.core.Response readTrustedCACertificates(@ApiParam(value = "Unique identifier of a tenant.", required = true)@WebParam(name = "tenantId")@PathParam(value = "tenantId") String tenantId);
	
	
	// GUEST is the only group of its kind here, and this is the only method without
	// @WSAPICategory. hidden = true keeps it out of the generated Swagger documentation, while it
	// still answers at GET /tenants/probe.
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles=authRoles.all)
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@Path(value = "/probe")
	@ApiOperation(
		value = "Used for testing",
		hidden = true
	)
	javax.ws.rs.core.Response getProbe();
}
