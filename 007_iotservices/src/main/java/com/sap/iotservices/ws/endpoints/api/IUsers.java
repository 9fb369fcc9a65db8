/*
 * Declares the web-service contract for user management under /users: creating, listing, reading
 * and deleting users, adding and removing roles, managing custom properties per user, changing the
 * basic password and downloading client certificate material. The implementation lives elsewhere.
 * Each method pairs a JAX-RS verb and sub-path with a CxfWSAuthorization group and with Swagger
 * metadata that describes the body, the parameters and the documented status codes. Every
 * operation returns javax.ws.rs.core.Response, written out in full because the imported model
 * class is also named Response. As a result, the real status and entity are chosen by the
 * implementing class, not fixed by the signature.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.ClientCertificateAuthentication;
import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.Password;
import com.sap.iotservices.api.models.Response;
import com.sap.iotservices.api.models.User;
import com.sap.iotservices.api.models.UserRole;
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

/**
 *
 * @Title:Users Registry
 * @Description: The users endpoint is used for managing users, their roles, custom properties and authentications.
 *
 */


@WebService(targetNamespace = "http://com.sap.iotservices.users/")
@Api(value = "Users", authorizations = {
    @Authorization(value = SwaggerConstants.BASIC_AUTHENTICATION)
} )
@ApiConnect("/iot/core/api/v1/")
@Path("/users")
public interface IUsers extends IApi{

    // Creation declares the SUPERADMIN group, like the two role operations. Reads, user deletion
    // and password change declare USER, and custom-property writes declare ADMIN, so the level is
    // set per method rather than for the whole interface. The unannotated User parameter is bound
    // by JAX-RS as the JSON request body.
    @CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/")
    @ApiOperation(
                  value="Creates a user",
                  notes="The endpoint is used to create a user.",
                  response=User.class)
    @ApiResponses({
	// Success is documented as 200 with the created User, not 201. Swagger reads these entries
	// only to describe the API, so the status actually sent comes from the Response the
	// implementation builds. The 409 covers a name that is already taken or cannot be used.
	@ApiResponse(code=HttpServletResponse.SC_OK,  response=User.class,    message="Successfully created user."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST,response=Response.class, message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_CONFLICT, response=Response.class, message="User name already exists or cannot be used.")
        })
    public javax.ws.rs.core.Response createUser(	@ApiParam(value = "Specification of the user that will be created. Note that it is necessary to define an authentication object of type 'basic' in the request body. For example: '{ \"name\": \"\", \"authentications\": [ { \"type\": \"basic\", \"password\": \" \" } ] }'", required = true) @WebParam(name = "user") User user);

    // Serves GET /users/{userId}/authentications/clientCertificate/pem with the USER group. It
    // differs from the p12 download only in the last path segment, so the URL, not a query
    // parameter or Accept header, selects the format.
    @CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/authentications/clientCertificate/pem")
    @ApiOperation(
                  value="Downloads a user private key and certificate in PEM format",
                  notes="The endpoint is used to download a user specific private key and certificate in PEM format for authentication.",
                  response=ClientCertificateAuthentication.class)
    @ApiResponses({
	// Success documents a ClientCertificateAuthentication body, and 404 covers an unknown userId.
	// The {userId} segment binds to the String parameter as one path segment.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=ClientCertificateAuthentication.class, message="Successfully downloaded user private key and certificate."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST,response=Response.class, message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User with specified id does not exist.")
        })
    public javax.ws.rs.core.Response readUserPEMCertificate(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                     @PathParam(value = "userId") String userId);

    // Shares its group, category, media type and response shape with the PEM download. Only the
    // trailing /p12 segment differs, so renaming either path changes which format a client
    // receives.
    @CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/authentications/clientCertificate/p12")
    @ApiOperation(
                  value="Downloads user p12 file",
                  notes="The endpoint is used to download a user specific p12 file for authentication.",
                  response=ClientCertificateAuthentication.class)
    @ApiResponses({
	// Documents the same three statuses as the PEM variant: 200 with
	// ClientCertificateAuthentication, 400 for a malformed request and 404 when the user id is
	// unknown.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=ClientCertificateAuthentication.class, message="Successfully downloaded user p12 file."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST,response=Response.class, message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User with specified id does not exist.")
        })
    public javax.ws.rs.core.Response readUserP12File(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                     @PathParam(value = "userId") String userId);

    // Both readUsers and createUser map to /users through @Path("/"). JAX-RS tells them apart only
    // by verb, GET here and POST there, so giving both the same verb would make the two resource
    // methods ambiguous.
    @CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @GET
    @Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(
                  value="Returns all users",
                  notes="The endpoint returns a list of users.",
                  response=User.class,
                  responseContainer = "List")
    @ApiResponses({
	// filter and orderby arrive as raw query strings such as name eq 'name' or id desc, and the
	// implementation interprets them. There is no JAX-RS @DefaultValue, so an omitted skip or top
	// arrives as null; the defaults 0 and 100 exist only in the Swagger description. For example,
	// ?skip=200&top=50 asks for at most 50 users after the first 200.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=User.class, responseContainer = "List", message="Successfully returned users."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST,response=Response.class,  message="HTTP request is malformed.")
        })
    public javax.ws.rs.core.Response readUsers(@ApiParam(value = "This parameter allows clients to filter the collection for attributes of a user. Multiple filters are supported and should be combined with 'and' operator only. For example, a user with a specific name can be requested using the follow syntax filter=name eq 'name'.", required = false) @WebParam(name = "filter") @QueryParam(value = "filter") String filter,
                              @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. For example 'orderby=id desc'.", required = false) @WebParam(name = "orderby") @QueryParam(value = "orderby") String orderby,
                              @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore not included in the result.", required = false, defaultValue="0") @WebParam(name = "skip") @QueryParam(value = "skip") Integer skip,
                              @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue="100") @WebParam(name = "top") @QueryParam(value = "top") Integer top);

    // The {userId} template matches any single segment, so /users/probe would fit it too. JAX-RS
    // still routes that path to getProbe, because its literal /probe has more literal characters
    // than a template variable and is matched first.
    @CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @GET
    @Path("/{userId}")
    @Produces(MediaType.APPLICATION_JSON)
    @ApiOperation(
                  value="Returns a user",
                  notes="The endpoint returns the user associated to the given id.",
                  response=User.class)
    @ApiResponses({
	// Documents 200 with the same User model that createUser accepts, 400 for a malformed request
	// and 404 for an unknown id.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=User.class, message="Successfully returned user."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request malformed."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User with specified id does not exist.")
        })
    public javax.ws.rs.core.Response readUser(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                     @PathParam(value = "userId") String userId);

    // Shares the /users/{userId} path with readUser and differs only by the DELETE verb. It
    // declares the USER group, unlike creation at SUPERADMIN. Because it has no @Produces, the
    // response media type is left to the implementation and the runtime.
    @CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @DELETE
    @Path("/{userId}")
    @ApiOperation(
                  value="Deletes a user",
                  notes="The endpoint is used to delete the user associated to the given id.")
    @ApiResponses({
	// Success documents the model Response type rather than a User, so clients receive a status
	// message, not the deleted record.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=Response.class, message="Successfully deleted user."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request malformed."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User with specified id does not exist.")
        })
    public javax.ws.rs.core.Response deleteUser(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                     @PathParam(value = "userId") String userId);

    // The role arrives as a JSON UserRole body, whereas deleteRole takes the role name from the
    // URL. The notes scope the role to the whole instance, which matches the SUPERADMIN group
    // declared here.
    @CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/roles")
    @ApiOperation(
           value="Adds a role",
           notes="The endpoint is used to add a role to user associated to the given id. The role is valid across the instance.")
    @ApiResponses({
	// This 200 entry is the only place the UserRole result type is declared, because @ApiOperation
	// names no response class. The 409 covers a role that is already present or cannot be used.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=UserRole.class, message="Successfully created role."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_CONFLICT, response=Response.class, message="User role already exists or cannot be used.")
        })
    public javax.ws.rs.core.Response addRole(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                     @PathParam(value = "userId") String userId,
			    @ApiParam(value = "Specification of the role that will be created.", required = true) @WebParam(name = "role") UserRole role);

    // Removes a role by the name in the {role} path segment, the counterpart of addRole's
    // body-based creation. A role name containing a slash cannot match a single segment.
    @CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/roles/{role}")
    @ApiOperation(
           value="Deletes a role",
           notes="The endpoint is used to delete the role from user associated to the given id. The role is valid across the instance.")
    @ApiResponses({
	// Separate codes distinguish the failures: 404 for an unknown user or role, 409 for an
	// existing role that the user does not hold, and 400 for a malformed request.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=Response.class, message="Successfully deleted role."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request malformed."),
	@ApiResponse(code=HttpServletResponse.SC_CONFLICT, response=Response.class, message="User role is not assigned."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User with specified id or role does not exist.")
        })
    public javax.ws.rs.core.Response deleteRole(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                @PathParam(value = "userId") String userId,
                            @ApiParam(value = "Name of the role.", required = true) @WebParam(name = "role")
                                @PathParam(value = "role") String role);

    // Custom-property writes declare ADMIN, which sits between USER and SUPERADMIN. The explicit
    // nickname becomes the Swagger operation id, so generated clients see
    // createCustomPropertyForUser instead of the Java method name.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/customProperties")
    @ApiOperation(
           value="Adds a custom property to a user",
           notes="The endpoint is used to add a custom property to the user associated to the given id.",
           nickname="createCustomPropertyForUser",
           response=CustomProperty.class)
    @ApiResponses({
	// The created CustomProperty is the documented success body. Only a missing user is listed as
	// 404.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=CustomProperty.class, message="Successfully created custom property."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User with specified id does not exist.")
        })
    public javax.ws.rs.core.Response createCustomProperty(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                     @PathParam(value = "userId") String userId,
                                     @ApiParam(value = "Specification of the custom property that will be created.", required = true) @WebParam(name = "customProperty") CustomProperty customProperty);

    // Selects the property by the {customPropertyKey} path segment and takes the new values from
    // the CustomProperty body. The PUT verb separates this operation from deleteCustomProperty,
    // which uses the same path.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/customProperties/{customPropertyKey}")
    @ApiOperation(
           value="Updates a custom property of a user",
           notes="The endpoint is used to update a custom property of the user associated to the given id. The 'key' attribute cannot be modified.",
           nickname="updateCustomPropertyForUser",
           response=CustomProperty.class)
    @ApiResponses({
	// A single 404 code covers both an unknown user id and a key that the user does not have.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=CustomProperty.class, message="Successfully updated custom property."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User or custom property with specified id or key does not exist.")
        })
    public javax.ws.rs.core.Response updateCustomProperty(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                           @PathParam(value = "userId") String userId,
                                           @ApiParam(value = "Key of the custom property.", required = true) @WebParam(name = "customPropertyKey")
                                          @PathParam(value = "customPropertyKey") String customPropertyKey,
                                          @ApiParam(value = "Specification of the custom property that will be updated.", required = true) @WebParam(name = "customProperty") CustomProperty customProperty);

    // The path segment /authentications/basic mirrors the 'basic' authentication type that
    // createUser requires in its body. The Password model is the JSON body, and the USER group is
    // declared here rather than SUPERADMIN.
    @CxfWSAuthorization(group=PlatUserLevel.USER, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/authentications/basic")
    @ApiOperation(
           value="Updates the password of the user",
           notes="The endpoint is used to update the password of the user associated to the given id.",
           response=Response.class)
    @ApiResponses({
	// All three outcomes document the model Response type, so no user object is returned after a
	// password change.
	@ApiResponse(code=HttpServletResponse.SC_OK,  response=Response.class, message="Successfully updated password."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND,  response=Response.class, message="User not found."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class, message="HTTP request is malformed.")
        })
    public javax.ws.rs.core.Response updateUserPassword(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                     @PathParam(value = "userId") String userId,
                                     @ApiParam(value = "Specification of the password that will be updated.", required = true) @WebParam(name = "password") Password password);

    // Uses the same path as updateCustomProperty but the DELETE verb. No body is read, so only the
    // userId and key in the URL select the property.
    @CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles={authRoles.all})
    @WSAPICategory(category=ApiCategory.iotServices, subCategory=ApiSubCategory.users)
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{userId}/customProperties/{customPropertyKey}")
    @ApiOperation(
           value="Deletes a custom property from a user",
           notes="The endpoint is used to delete a custom property from the user associated to the given id.",
           nickname="deleteCustomPropertyForUser")
    @ApiResponses({
	// Success returns a status Response, and 404 again merges an unknown user with an unknown key.
	@ApiResponse(code=HttpServletResponse.SC_OK, response=Response.class, message="Successfully deleted custom property."),
	@ApiResponse(code=HttpServletResponse.SC_BAD_REQUEST, response=Response.class,  message="HTTP request is malformed."),
	@ApiResponse(code=HttpServletResponse.SC_NOT_FOUND, response=Response.class, message="User or custom property with specified id or key does not exist.")
        })
    public javax.ws.rs.core.Response deleteCustomProperty(@ApiParam(value = "Unique identifier of a user.", required = true) @WebParam(name = "userId")
                                           @PathParam(value = "userId") String userId,
                                           @ApiParam(value = "Key of the custom property.", required = true) @WebParam(name = "customPropertyKey")
                                          @PathParam(value = "customPropertyKey") String customPropertyKey);

    /**
     * This is test get call.
     */
    @CxfWSAuthorization(group=PlatUserLevel.GUEST,roles={authRoles.all})
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/probe")
    @ApiOperation(
        value="Used for testing", hidden=true)
    public javax.ws.rs.core.Response getProbe();
}
