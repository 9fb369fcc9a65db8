/*
 * Declares the gateway management contract that JAX-RS serves under /gateways and JAX-WS exposes
 * in its own target namespace, so an implementing class can serve both. Methods fall into gateway,
 * configuration, custom property and OSGi bundle groups plus a probe, and each returns a JAX-RS
 * Response whose status and entity the implementation sets. Swagger annotations only document
 * operations, and the imported Response model named in them is a different type from the JAX-RS
 * Response returned. Listing and reading gateways need USER level, the probe needs GUEST, and
 * every other method needs ADMIN. All methods use authRoles.all, and each gatewayId that carries a
 * CxfWSAuthGrain uses the ownedNet type.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.BundleInfo;
import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.Gateway;
import com.sap.iotservices.api.models.GatewayUpdate;
import com.sap.iotservices.api.models.Response;
import com.sap.iotservices.ws.endpoints.api.base.IApi;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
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

import org.apache.cxf.jaxrs.ext.multipart.Attachment;
import org.apache.cxf.jaxrs.ext.multipart.Multipart;

/**
 * Gateways API Endpoint. Specifies the JAX-WS interface and JAX-RS resource API of the REST endpoint for Gateway management.
 * 
 */

@WebService(
                targetNamespace = "http://com.sap.iotservices.gateways/")
@Api(
                value = "Gateways",
                authorizations = @Authorization(value = "basicAuth"))
@ApiConnect("/iot/core/api/v1/")
@Path("/gateways")
public interface IGateways extends IApi {
	
	/*
	 * GATEWAY
	 */
	
	@CxfWSAuthorization(
	                group = PlatUserLevel.USER,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@GET
	@Path("/")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Returns all gateways", notes = "The endpoint returns a list of gateways.", response = Gateway.class, responseContainer = "List")
	@ApiResponses(value = {
					@ApiResponse(code = 200, message = "Successfully returned gateways.", response = Gateway.class, responseContainer = "List"),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class) })
	javax.ws.rs.core.Response readGateways(@ApiParam(value = "This parameter allows clients to filter the collection for specific attributes. "
	                								+ "Multiple filters are supported and should be combined with 'and' operator only.", required = false) 
	                						   @WebParam(name = "filter") @QueryParam("filter") String filter,
	        			  @ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. "
	        				                 	+ "For example 'orderby=id desc'.", required = false) 
	        			  					   @WebParam(name = "orderby") @QueryParam("orderby") String orderBy,
	        			  @ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore not included in the result set.", required = false, defaultValue = "0") 
	        			  					   @WebParam(name = "skip") @QueryParam("skip") Integer skip,
	        			  @ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue = "100") 
	        			  					   @WebParam(name = "top") @QueryParam("top") Integer top);
	    
	/**
	 * Reads one gateway by GET /gateways/{gatewayId}. PathParam fills gatewayId from the URI
	 * segment, and the WebParam name matches it so SOAP callers use the same parameter name. Like
	 * the list operation it needs only USER level. Unlike every write or sub-resource method
	 * below, its gatewayId carries no CxfWSAuthGrain annotation. A literal segment such as probe
	 * is not routed here, because JAX-RS prefers the /probe template, which has more literal
	 * characters. An unknown id is documented as 404 with the Response model as body.
	 */
	@CxfWSAuthorization(
	                group = PlatUserLevel.USER,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@GET
	@Path("/{gatewayId}")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Returns a gateway", notes = "The endpoint returns the gateway associated to the given id.", response = Gateway.class)
	@ApiResponses(value = {
					@ApiResponse(code = 200, message = "Successfully returned gateway.", response = Gateway.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response readGateway(@ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                                @WebParam(name = "gatewayId") @PathParam("gatewayId") String gatewayId);

	/**
	 * Changes gateway attributes with PUT on the same path as readGateway, so the HTTP method
	 * alone picks between them. The GatewayUpdate parameter has no JAX-RS annotation, which makes
	 * it the request entity. Neither this method nor the interface declares Consumes, so JAX-RS
	 * does not narrow the request media type, and reading the body relies on the registered
	 * providers. Custom properties, bundles and configuration are not part of this body and go
	 * through their own paths below. ADMIN level is needed, and gatewayId is tagged with the
	 * ownedNet grain.
	 */
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@PUT
	@Path("/{gatewayId}")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Updates a gateway", notes = "The endpoint is used to update the gateway associated to the given id with details specified in the request body. To update custom properties, bundles or configuration, use the respective APIs.", response = Gateway.class)
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully updated gateway.", response = Gateway.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response updateGateway(
	                @ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                                @PathParam("gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) @WebParam(name = "gatewayId") String gatewayId,
	                @ApiParam(value = "Specification of the gateway that will be updated.", required = true) 
	                                @WebParam(name = "gateway") GatewayUpdate gateway);

	/**
	 * Removes a gateway with DELETE on /gateways/{gatewayId}. It needs ADMIN level and tags
	 * gatewayId with the ownedNet grain. Success is documented as 200 carrying the Response model
	 * rather than an empty 204, so clients should expect a body. The method takes no entity, so
	 * only the path identifies what is deleted. As with the other gateway methods, 404 is the
	 * documented answer for an id that does not exist.
	 */
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@DELETE
	@Path("/{gatewayId}")
	@Produces(MediaType.APPLICATION_JSON)
	@ApiOperation(value = "Deletes a gateway", notes = "The endpoint is used to delete the gateway associated to the given id.")
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully deleted gateway.", response = Response.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response deleteGateway(@ApiParam(value = "Unique identifier of a gateway.", required = true) 
		                            @WebParam(name = "gatewayId") @PathParam("gatewayId") 
		                            	@CxfWSAuthGrain(type = authType.ownedNet) String gatewayId);

	/*
	 * GATEWAY CONFIGURATION
	 */
	
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@GET
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	@Path("/{gatewayId}/configuration")
	@ApiOperation(value = "Returns a gateway configuration", notes = "The endpoint is used to download the gateway specific configuration XML file.", response = String.class)
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully downloaded gateway configuration.", response = String.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response readGatewayConfiguration(@ApiParam(value = "Unique identifier of a gateway.", required = true) 
                                   @WebParam(name = "gatewayId") @PathParam("gatewayId") 
                                   	 @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId);

	/**
	 * Uploads a gateway configuration by PUT on the path the preceding GET downloads from, so the
	 * two form a read and write pair. Consumes allows only application/xml, so JAX-RS rejects
	 * other request content types with 415 before the method runs. The body is bound as a plain
	 * String, meaning JAX-RS hands the XML over as text without parsing or validating it. The
	 * reply may be JSON or XML, chosen by content negotiation against the Accept header.
	 */
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@PUT
	@Path("/{gatewayId}/configuration")
	@Consumes({ MediaType.APPLICATION_XML })
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	@ApiOperation(value = "Updates a gateway configuration", notes = "The endpoint is used to update the gateway specific configuration by uploading a configuration XML file.", response = String.class)
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully updated gateway configuration.", response = String.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response updateGatewayConfiguration(
	                @ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                                @PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
	                @ApiParam(value = "Gateway configuration file.", required = true) 
	                                 @WebParam(name = "configuration") String configuration);
	    

	/*
	 * GATEWAY CUSTOM PROPERTIES
	 */
	
	
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@POST
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/customProperties")
	@ApiOperation(value = "Adds a custom property to a gateway", notes = "The endpoint is used to add a custom property to the gateway associated to the given id.", response = CustomProperty.class, nickname = "createCustomPropertyForGateway")
	@ApiResponses(value = {
					@ApiResponse(code = 200, message = "Successfully created custom property.", response = CustomProperty.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response createCustomProperty(
	                @ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                                @WebParam(name = "gatewayId") @PathParam("gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
	                @ApiParam(value = "Specification of the custom property that will be created.", required = true) 
	                                @WebParam(name = "customProperty") CustomProperty customProperty);

	/**
	 * Changes a custom property with PUT on
	 * /gateways/{gatewayId}/customProperties/{customPropertyKey}. The key in the path addresses
	 * the property, and the CustomProperty entity carries the new content. The POST above creates
	 * properties on the collection path. The notes state that the key attribute cannot be
	 * modified. Only gatewayId carries the ownedNet grain, not customPropertyKey. The nickname
	 * gives this operation a gateway-specific name in the Swagger document, independent of the
	 * Java method name. A 404 is documented for both a missing gateway and a missing key.
	 */
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@PUT
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/customProperties/{customPropertyKey}")
	@ApiOperation(value = "Updates a custom property of a gateway", notes = "The endpoint is used to update a custom property of the gateway associated to the given id. The 'key' attribute cannot be modified.", response = CustomProperty.class, nickname = "updateCustomPropertyForGateway")
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully updated custom property.", response = CustomProperty.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway or custom property with specified id or key does not exist.", response = Response.class) })
	javax.ws.rs.core.Response updateCustomProperty(
	                @ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                                @PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
	                @ApiParam(value = "Key of the custom property.", required = true) 
	                                @WebParam(name = "customPropertyKey") @PathParam("customPropertyKey") String customPropertyKey,
	                @ApiParam(value = "Specification of the custom property that will be updated.", required = true) 
	                                @WebParam(name = "customProperty") CustomProperty customProperty);

	/**
	 * Deletes a custom property by DELETE on the same key path the PUT above uses, with no request
	 * entity, so the gateway id and key from the URI are the only inputs. JAX-RS tells this apart
	 * from the PUT only by HTTP method. ADMIN level is needed, and again the ownedNet grain sits
	 * on gatewayId alone. Success returns 200 with the Response model, and a missing gateway or
	 * key is documented as 404. The nickname keeps the Swagger operation name specific to
	 * gateways.
	 */
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@DELETE
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/customProperties/{customPropertyKey}")
	@ApiOperation(value = "Deletes a custom property from a gateway", notes = "This endpoint is used to delete a custom property from the gateway associated to the given id.", nickname = "deleteCustomPropertyForGateway")
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully deleted custom property.", response = Response.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway or custom property with specified id or key does not exist.", response = Response.class) })
	javax.ws.rs.core.Response deleteCustomProperty(
	                @ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                                @PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
	                @ApiParam(value = "Key of the custom property.", required = true) 
	                                @WebParam(name = "customPropertyKey") @PathParam("customPropertyKey") String customPropertyKey);

	
	/*
	 * GATEWAY BUNDLES
	 */
	
	@CxfWSAuthorization(
	                group = PlatUserLevel.ADMIN,
	                roles = {
	                                authRoles.all,
	                })
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@POST
	@Consumes({ MediaType.MULTIPART_FORM_DATA })
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/bundles")
	@ApiOperation(value = "Installs an OSGi bundle for a gateway", 
		notes = "This endpoint is used to install an OSGi bundle on the gateway associated to the given id. Note that bundles with a file size over 128 MB will be rejected. "
				+ "The installation takes place asynchronously: the provided bundle is stored on the system (where it is kept up to 24 hours), then a request to download it is dispatched to Gateway. "
				+ "As soon as it receives the request, Gateway initiates the bundle download. The API returns immediately after the download request is dispatched to Gateway; "
				+ "in order to inspect the outcome of the bundle installation, the GET /{gatewayId}/bundles API should be used", response = Response.class)
	@ApiResponses(value = { 
					@ApiResponse(code = 202, message = "Bundle download request sent to Gateway", response = Response.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	@ApiImplicitParams(
			@ApiImplicitParam(name = "file", value = "Gateway OSGi Bundle.", required = true, dataType = "file", paramType = "form"))
	javax.ws.rs.core.Response createGatewayBundle(
	                @ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                		@PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
	                @ApiParam(hidden = true)
	                		@Multipart(value = "file") Attachment file);
	
	/**
	 * Lists the installed OSGi bundles of one gateway with GET on the same /bundles path that the
	 * POST above uses to install. The POST answers 202 once the download request is dispatched,
	 * not after installation, so its notes point callers here to learn the outcome. The answer is
	 * documented as a JSON list of BundleInfo. ADMIN level is needed even though the call only
	 * reads, and gatewayId carries the ownedNet grain.
	 */
	@CxfWSAuthorization(
				group = PlatUserLevel.ADMIN,
				roles = {
								authRoles.all,
				})
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/bundles")
	@ApiOperation(value = "Returns all OSGi bundles of a gateway", notes = "The endpoint returns a list of installed OSGi bundles.", response = BundleInfo.class, responseContainer = "List")
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully returned OSGi bundles.", response = BundleInfo.class, responseContainer = "List"),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response readGatewayBundles(
					@ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                		@PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId);
	
	/**
	 * Returns one bundle, addressed by /gateways/{gatewayId}/bundles/{bundleId}, as a single
	 * BundleInfo. The bundleId is taken as a String straight from the path, so JAX-RS applies no
	 * conversion and its format is left to the implementation. Only gatewayId is tagged with the
	 * ownedNet grain. This path is shared with the DELETE below and is the prefix of the start and
	 * stop actions. JAX-RS routes these apart by HTTP method and by the extra literal segment.
	 */
	@CxfWSAuthorization(
				group = PlatUserLevel.ADMIN,
				roles = {
								authRoles.all,
				})
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@GET
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/bundles/{bundleId}")
	@ApiOperation(value = "Returns an OSGi bundle of a gateway", notes = "The endpoint returns the OSGi bundle associated to the given id.", response = BundleInfo.class)
	@ApiResponses(value = { 
					@ApiResponse(code = 200, message = "Successfully returned OSGi bundle.", response = BundleInfo.class),
	                @ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
	                @ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response readGatewayBundle(
					@ApiParam(value = "Unique identifier of a gateway.", required = true) 
	                		@PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
	                @ApiParam(value = "Unique identifier of an OSGi bundle", required = true) 
	                		@PathParam("bundleId") @WebParam(name = "bundleId") String bundleId);
	
	/**
	 * Removes a bundle with DELETE on the same path the single-bundle GET uses. There is no
	 * request entity, so the gateway id and bundle id from the URI are the only inputs. It needs
	 * ADMIN level and carries the ownedNet grain on gatewayId. Success is documented as 200 with
	 * the Response model, whereas the install call documents 202 for its asynchronous dispatch. A
	 * 404 is documented for an unknown gateway.
	 */
	@CxfWSAuthorization(
				group = PlatUserLevel.ADMIN, 
				roles = { 
						authRoles.all, 
				})
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@DELETE
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/bundles/{bundleId}")
	@ApiOperation(value = "Removes an OSGi bundle from a gateway", notes = "This endpoint is used to remove an OSGi bundle from the gateway associated to the given id.")
	@ApiResponses(value = {
					@ApiResponse(code = 200, message = "Successfully removed OSGi bundle.", response = Response.class),
					@ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
					@ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response deleteGatewayBundle(
					@ApiParam(value = "Unique identifier of a gateway.", required = true)  
							@PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
					@ApiParam(value = "Unique identifier of an OSGi bundle", required = true) 
							@PathParam("bundleId") @WebParam(name = "bundleId") String bundleId);

	/**
	 * Starts a bundle through POST on a /start action segment appended to the bundle path, with
	 * stop below as its counterpart. Both inputs come from the path, and the method declares no
	 * request-body parameter, although Consumes lists application/json. Success is documented as
	 * 200 with the bundle's BundleInfo. ADMIN level is needed, and gatewayId carries the ownedNet
	 * grain while bundleId does not.
	 */
	@CxfWSAuthorization(
				group = PlatUserLevel.ADMIN,
				roles = {
							authRoles.all,
				})
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@POST
	@Produces({ MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/bundles/{bundleId}/start")
	@ApiOperation(value = "Starts an OSGi bundle of a gateway", notes = "This endpoint is used to start the OSGi bundle of the gateway associated to the given id.", response = BundleInfo.class)
	@ApiResponses(value = {
					@ApiResponse(code = 200, message = "Successfully updated bundle details.", response = BundleInfo.class),
					@ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
					@ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response startGatewayBundle(
					@ApiParam(value = "Unique identifier of a gateway.", required = true) 
							@PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
					@ApiParam(value = "Unique identifier of an OSGi bundle", required = true) 
							@PathParam("bundleId") @WebParam(name = "bundleId") String bundleId);

	/**
	 * Stops a bundle, mirroring startGatewayBundle in every annotation except the literal /stop
	 * segment and the documentation wording. JAX-RS therefore routes the two POST calls apart only
	 * by that last segment. The gateway id and bundle id are both read from the path, and no body
	 * parameter is declared. The documented success is 200 with a BundleInfo describing the
	 * bundle, and a 404 is documented for an unknown gateway.
	 */
	@CxfWSAuthorization(
				group = PlatUserLevel.ADMIN, 
				roles = { 
						authRoles.all, 
				})	
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.gateways)
	@POST
	@Produces({ MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_JSON })
	@Path("/{gatewayId}/bundles/{bundleId}/stop")
	@ApiOperation(value = "Stops an OSGi bundle of a gateway", notes = "This endpoint is used to stop the OSGi bundle of the gateway associated to the given id.", response = BundleInfo.class)
	@ApiResponses(value = {
					@ApiResponse(code = 200, message = "Successfully updated bundle details.", response = BundleInfo.class),
					@ApiResponse(code = 400, message = "HTTP request is malformed.", response = Response.class),
					@ApiResponse(code = 404, message = "Gateway with specified id does not exist.", response = Response.class) })
	javax.ws.rs.core.Response stopGatewayBundle(
					@ApiParam(value = "Unique identifier of a gateway.", required = true) 
							@PathParam("gatewayId") @WebParam(name = "gatewayId") @CxfWSAuthGrain(type = authType.ownedNet) String gatewayId,
					@ApiParam(value = "Unique identifier of an OSGi bundle", required = true) 
						@PathParam("bundleId") @WebParam(name = "bundleId") String bundleId);

		
	/**
	 * Answers GET /gateways/probe for availability tests. It needs only GUEST level, takes no
	 * parameters and, unlike every other method, carries no WSAPICategory. Swagger hides it, so it
	 * does not appear in the generated API document. The /{gatewayId} template could match the
	 * same URI, but JAX-RS ranks templates with more literal characters first. /probe has six
	 * literal characters and /{gatewayId} has one, so GET /gateways/probe reaches this method. As
	 * a result, a gateway whose id is probe cannot be read through readGateway.
	 */
	@CxfWSAuthorization(
	                group = PlatUserLevel.GUEST,
	                roles = {
	                                authRoles.all,
	                })
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/probe")
	@ApiOperation(value = "Used for availability tests of web service", hidden = true)
	javax.ws.rs.core.Response getProbe();

}
