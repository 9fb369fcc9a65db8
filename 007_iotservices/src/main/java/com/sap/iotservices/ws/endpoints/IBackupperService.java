/*
 * Declares one service contract for the backup and cleaning jobs of an appGarden. It is published
 * both as a SOAP web service, through the JAX-WS annotations, and as REST resources, through the
 * JAX-RS paths. The operations come in get/set pairs: backup wait time, cleaning wait time,
 * cleaning start time, per-table expiry time and per-table save path. Each getter is a GET with
 * the appGardenID in the URL path, and each setter is a POST with every argument as a query
 * parameter. Every appGardenID parameter carries CxfWSAuthGrain of type appGarden next to a
 * group-level CxfWSAuthorization, and the Swagger text of each operation ends with a shared
 * documentation link built from the constants below.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.exceptions.DBValidationException;
import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.systeminfo.DbTableType;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Settings of the backup and cleaning jobs of an appGarden.
 * 
 */
@WebService(targetNamespace=IBackupperService.BackupperNameSpace)
@ApiConnect(value = "/" + IBackupperService.BackupperServiceRest, description = "Operations on the Backupper")
@Produces({ MediaType.APPLICATION_JSON })
public interface IBackupperService extends IPublishable {
	
	// XML target namespace given to the @WebService annotation on this interface; SOAP clients
	// qualify their messages with it.
	public static final String BackupperNameSpace = "http://com.sap.iotservices.backupper/";

	// Base name from which the REST root and the port name below are derived by plain
	// concatenation.
	public static final String BackupperService = "Backupper";
	// Evaluates to "BackupperRest", so @ApiConnect puts every REST path of this interface under
	// "/BackupperRest".
	public static final String BackupperServiceRest = BackupperService + "Rest";
	// Evaluates to "BackupperPort", following the same suffix scheme as the REST name.
	public static final String BackupperPort = BackupperService + "Port";

	// Method place holder:
	final static public String I_JAVADOC = "redir('','" + "IBackupperService" + "','" + "#method-placeholder#" + "')";
	// HTML anchor appended to every @ApiOperation value so the Swagger page links to fuller
	// documentation; its onclick returns the result of the I_JAVADOC call. Both constants are
	// built only from literals and other constants, which keeps them compile-time constants, as
	// annotation attributes require.
	final static public String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + 
	    		IBackupperService.I_JAVADOC + "\">Full documentation at the ABO JavaDoc</a>.";
	
	// Path parameter, so a call looks like GET /BackupperRest/GetBackupWaitTime/42. The return
	// type is a boxed Long rather than long, which is what lets the documented null come back when
	// no entry exists for the appGarden.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@GET
	@Path("/GetBackupWaitTime/{appGardenID}")
	@ApiOperation(value = "Get the value of BackupWaitTime for the given appGarden. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the wait time of the backup job in milliseconds. "
					+ "A non-positive value means the job is disabled. A null value is returned if the entry is not found.",
			response = Long.class)
	Long getBackupWaitTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);
	
	// Both arguments travel as query parameters, e.g. POST
	// /BackupperRest/SetBackupWaitTime?appGardenID=42&waitTime=300000. Per the notes, zero or a
	// negative value disables the job, and the smallest positive value allowed is 300000 ms, i.e.
	// five minutes.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@POST
	@Path("/SetBackupWaitTime")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@ApiOperation(value = "Sets the value of BackupWaitTime for the given appGarden. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "waitTime: the wait time of the backup job in milliseconds. "
					+ "A non-positive value disables the job. Minimum positive value: 300000.")
	void setBackupWaitTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "waitTime", required = true) @WebParam(name = "waitTime") @QueryParam("waitTime") long waitTime)
			throws DBValidationException, StartException, Plat1ValidationException;
	
	// Same shape as getBackupWaitTime but for the cleaning job; null again signals a missing
	// entry, and a non-positive value means the job is disabled.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@GET
	@Path("/GetCleaningWaitTime/{appGardenID}")
	@ApiOperation(value = "Get the value of CleaningWaitTime for the given appGarden. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the wait time of the cleaning job in milliseconds. "
					+ "A non-positive value means the job is disabled. A null value is returned if the entry is not found.",
			response = Long.class)
	Long getCleaningWaitTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);
	
	// Mirrors setBackupWaitTime, including the non-positive-disables rule, the 300000 ms minimum
	// and the same three declared exceptions.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@POST
	@Path("/SetCleaningWaitTime")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@ApiOperation(value = "Sets the value of CleaningWaitTime for the given appGarden. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "waitTime: wait time of the cleaning job in milliseconds. "
					+ "A non-positive value disables the job. Minimum positive value: 300000.")
	void setCleaningWaitTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "waitTime", required = true) @WebParam(name = "waitTime") @QueryParam("waitTime") long waitTime)
			throws DBValidationException, StartException, Plat1ValidationException;
	
	// Returned value is an absolute instant in epoch milliseconds, not a duration like the wait
	// times. A non-positive value means the start time is auto-calculated.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@GET
	@Path("/GetCleaningStartTime/{appGardenID}")
	@ApiOperation(value = "Get the value of CleaningStartTime for the given appGarden. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the start time of the cleaning job as milliseconds from Epoch. A non-positive value means the job start time is auto-calculated. "
					+ "A null value is returned if the entry is not found.",
			response = Long.class)
	Long getCleaningStartTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);
	
	// Sends an absolute epoch-millisecond instant, and unlike the wait-time setters the notes give
	// no minimum. Passing zero or a negative value switches back to the auto-calculated start
	// time, and the method declares the same exceptions as the wait-time setters.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@POST
	@Path("/SetCleaningStartTime")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@ApiOperation(value = "Sets the value of CleaningStartTime for the given appGarden. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "startTime: start time of the cleaning job as milliseconds from Epoch. "
					+ "A non-positive value set the job start time to auto-calculated.")
	void setCleaningStartTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "startTime", required = true) @WebParam(name = "startTime") @QueryParam("startTime") long startTime)
			throws DBValidationException, StartException, Plat1ValidationException;

	// Keyed by both appGarden and table, e.g. GET /BackupperRest/GetExpiryTime/42?tableType=...,
	// where the enum value is given by name. It is the only getter here that declares a checked
	// exception, so callers must handle Plat1ValidationException. Per the notes, data older than
	// the returned number of milliseconds may be deleted by the cleaning job.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@GET
	@Path("/GetExpiryTime/{appGardenID}")
	@ApiOperation(value = "Get the value of ExpiryTime for the given appGarden and the specified table. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the validity of data in the table in milliseconds. "
					+ "Once the time is expired the data may be deleted by the cleaning job. "
					+ "A null value is returned if the entry is not found.",
			response = Long.class)
	Long getExpiryTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "tableType", required = true) @WebParam(name = "tableType") @QueryParam("tableType") DbTableType tableType)
			throws Plat1ValidationException;
	
	// Takes three query parameters. Unlike the wait-time and start-time setters it does not
	// declare StartException, only DBValidationException and Plat1ValidationException.
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@POST
	@Path("/SetExpiryTime")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@ApiOperation(value = "Sets the value of ExpiryTime for the data of given appGarden and the specified table. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "expiryTime: the validity of data in the table in milliseconds. "
					+ "Once the time is expired the data may be deleted by the cleaning job.")
	void setExpiryTime(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "tableType", required = true) @WebParam(name = "tableType") @QueryParam("tableType") DbTableType tableType,
			@ApiParam(value = "expiryTime", required = true) @WebParam(name = "expiryTime") @QueryParam("expiryTime") long expiryTime)
			throws DBValidationException, Plat1ValidationException;
	
	// Requires the SUPERADMIN group rather than ADMIN. Its method-level @Produces replaces the
	// interface-wide JSON-only setting with XML, JSON and HTML, and the Swagger metadata
	// advertises TEXT_HTML. The result is the absolute backup directory, or null when no entry
	// exists.
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML })
	@Path("/GetSavePath/{appGardenID}")
	@ApiOperation(value = "Get the SavePath for the data of given appGarden and the specified table. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the absolute path where backup job stores the data. "
					+ "A null value is returned if the entry is not found.",
			response = String.class,
			produces = MediaType.TEXT_HTML)
	String getSavePath(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "tableType", required = true) @WebParam(name = "tableType") @QueryParam("tableType") DbTableType tableType);

	// Also limited to SUPERADMIN. The path travels as a query parameter, so callers must
	// URL-encode separators and spaces. Per the notes, an empty string disables the backup job for
	// that table.
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@POST
	@Path("/SetSavePath")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@ApiOperation(value = "Sets the SavePath for the data of given appGarden and the specified table. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "path: the absolute path where backup job stores the data. "
					+ "Empty string disables the job.")
	void setSavePath(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "tableType", required = true) @WebParam(name = "tableType") @QueryParam("tableType") DbTableType tableType,
			@ApiParam(value = "path", required = true) @WebParam(name = "path") @QueryParam("path") String path)
			throws DBValidationException, Plat1ValidationException;

	// Implements the liveness check inherited from IPublishable and is open to the GUEST group. It
	// is the only operation without an appGardenID, so it has no CxfWSAuthGrain, and it also has
	// no WSAPICategory.
	@Override
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@GET
	@Path("/probe")
	@ApiOperation(value = "Check WS status. "
			+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns true, if the endpoint is up-and-running.",
			response = boolean.class)
	public boolean probe();

}
