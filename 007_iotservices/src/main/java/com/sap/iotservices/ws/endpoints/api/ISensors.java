/*
 * Declares the sensor resource contract. It is served both as a JAX-RS REST resource under
 * /sensors and as a JAX-WS service, and Swagger annotations describe each operation with its
 * documented status codes. Implementations receive the bound path, query and body values and build
 * a javax.ws.rs.core.Response themselves. The codes listed in @ApiResponses only document the
 * expected replies; they do not set them. Each operation also carries category and authorization
 * annotations: the read operations declare PlatUserLevel.USER, the probe declares GUEST, and
 * delete, create and update declare ADMIN.
 */
package com.sap.iotservices.ws.endpoints.api;

import com.sap.iotservices.api.models.Sensor;
import com.sap.iotservices.api.models.SensorUpdate;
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

@WebService(targetNamespace = "http://com.sap.iotservices.sensors/")
@Path("/sensors")
@Api(value = "Sensors", authorizations = {@Authorization("basicAuth")})
@ApiConnect("/iot/core/api/v1/")
public interface ISensors
		extends IApi {

	/** GET */

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/")
	@ApiOperation(value = "Returns all sensors", notes = "The endpoint returns a list of sensors.", response = Sensor.class, responseContainer = "List")
	@ApiResponses(value = {
	   		@ApiResponse(code = 200, message = "Successfully returned sensors.", response = Sensor.class, responseContainer = "List")
	})
	@WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensors)
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	Response readSensors(
			@ApiParam(value = "This parameter allows clients to filter the collection for specific attributes. Multiple filters are supported " +
											  "but should be combined with 'and' operator only. It is possible to filter by 'id', 'deviceId', 'name', " +
											  "and 'alternateId'.", required = false)
			@WebParam(name = "filter")
			@QueryParam("filter")
    		String filter,
			@ApiParam(value = "This parameter allows clients to order the collection by specific attributes both in ascending and descending order. " +
											  "For example 'orderby=id desc'.", required = false)
			@WebParam(name = "orderby")
			@QueryParam("orderby")
    		String orderby,
			@ApiParam(value = "This parameter specifies the number of items in the queried collection which will be skipped and therefore included in " +
											  "the result set.", required = false, defaultValue = "0")
			@WebParam(name = "skip")
			@QueryParam("skip")
    		Integer skip,
			@ApiParam(value = "This parameter restricts the maximum number of items which will be returned by the request.", required = false, defaultValue = "100")
			@WebParam(name = "top")
			@QueryParam("top")
    		Integer top);
    
	// readSensor, deleteSensor and updateSensor share the template /{sensorId} and differ only by
	// HTTP method. The id taken from the URL is passed on as a plain String, with no format check
	// at this layer. GET /sensors/probe resolves to getProbe, not to readSensor with "probe" as
	// the id, because JAX-RS ranks templates with more literal characters first. createSensor and
	// updateSensor take their unannotated Sensor or SensorUpdate parameter from the JSON request
	// body. Error replies use the models Response class, written fully qualified because
	// javax.ws.rs.core.Response is imported.
	@GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{sensorId}")
    @ApiOperation(value = "Returns a sensor", notes = "The endpoint returns the sensor associated to the given id.", response = Sensor.class)
    @ApiResponses(value = {
    		@ApiResponse(code = 200, message = "Successfully returned sensor.", response = Sensor.class),
    		@ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
    		@ApiResponse(code = 404, message = "Sensor with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class)
		})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensors)
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
    Response readSensor(
        @ApiParam(value = "Unique identifier of a sensor.", required = true)
		@PathParam("sensorId")
        @WebParam(name = "sensorId")
    	String sensorId);

    /** DELETE */

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{sensorId}")
    @ApiOperation(value = "Deletes a sensor", notes = "The endpoint is used to delete the sensor associated to the given id.", response = com.sap.iotservices.api.models.Response.class)
    @ApiResponses(value = {
    		@ApiResponse(code = 200, message = "Successfully deleted sensor.", response = com.sap.iotservices.api.models.Response.class),
    		@ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
    		@ApiResponse(code = 404, message = "Sensor with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class),
    		@ApiResponse(code = 409, message = "Last sensor cannot be deleted.", response = com.sap.iotservices.api.models.Response.class)
		})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensors)
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
    Response deleteSensor(
        @ApiParam(value = "Unique identifier of a sensor.", required = true)
		@PathParam("sensorId")
        @WebParam(name = "sensorId")
    	String sensorId);

	/** POST */
	
	@POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
	@Path("/")
	@ApiOperation(value = "Creates a sensor", notes = "This endpoint is used to create a sensor.", response = Sensor.class)
	@ApiResponses(value = {
    		@ApiResponse(code = 200, message = "Successfully created sensor.", response = Sensor.class),
    		@ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
			@ApiResponse(code = 409, message = "Sensor cannot be created with the specified sensor type or device.", response = com.sap.iotservices.api.models.Response.class)
		})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensors)
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	Response createSensor(
			@ApiParam(value = "Specification of the sensor that will be created.", required = true)
			@WebParam(name = "sensor")
            Sensor sensor);
	
	/** PUT */

	@PUT
    @Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
    @Path("/{sensorId}")
	@ApiOperation(value = "Updates a sensor", notes = "This endpoint is used to update a sensor associated to the given id with details specified in the request body.", response = Sensor.class)
	@ApiResponses(value = {
    		@ApiResponse(code = 200, message = "Successfully updated sensor.", response = Sensor.class),
    		@ApiResponse(code = 400, message = "HTTP request is malformed.", response = com.sap.iotservices.api.models.Response.class),
			@ApiResponse(code = 409, message = "Sensor cannot be updated with the specified sensor type.", response = com.sap.iotservices.api.models.Response.class),
    		@ApiResponse(code = 404, message = "Sensor with specified id does not exist.", response = com.sap.iotservices.api.models.Response.class)
		})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.sensors)
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	Response updateSensor(
			@ApiParam(value = "Unique identifier of a sensor.", required = true)
			@PathParam("sensorId")
        	@WebParam(name = "sensorId")
			String sensorId,
        	@ApiParam(value = "Specification of the sensor that will be updated.", required = true)
        	@WebParam(name = "sensor")
        	SensorUpdate sensor);
	
	/** GET PROBE */

	@GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/probe")
	@ApiOperation(value = "Used for availability tests of web service", hidden = true)
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
    Response getProbe();

}
