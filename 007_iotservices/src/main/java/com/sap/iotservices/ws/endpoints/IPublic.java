/*
 * Declares public web operations: documents, the data model, readiness, start time, version, frame
 * templates, password reset and account recovery, server logging and probing. They are exposed
 * both as a JAX-WS service and as JAX-RS resources, and the interface carries an ApiConnect value
 * of /PubDocs. Each method has JAX-RS verb and path annotations, a WSAPICategory classification
 * and a Swagger ApiOperation whose text ends with the same JavaDoc link. JSON is the default
 * response type set at interface level; a method-level @Produces replaces that default for its
 * method only.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@WebService(targetNamespace = "http://com.sap.iotservices.pubdocs/")
@ApiConnect(value = "/PubDocs", description = "Operations about PubDocs")
@Produces(MediaType.APPLICATION_JSON)
public interface IPublic extends IPublishable {
	
	//Swagger doc
	public final static String I_JAVADOC = "redir('','IPublic','#method-placeholder#')";
	/**
	 * Built only from literals and I_JAVADOC, itself a literal, so it is a compile-time constant.
	 * Java requires this for it to be concatenated into the ApiOperation values below; making it a
	 * computed value would break every annotation that uses it. Any edit to the text shows up in
	 * all the Swagger descriptions of this interface at once. The '#method-placeholder#' token
	 * from I_JAVADOC stays literal in the resulting anchor.
	 */
	public final static String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">Full documentation at the ABO" + " JavaDoc</a>.";
	
	// I_Public ------------------------------------------- (A) Retrieve CommonDoc
	
	@GET
	@Path("/getDoc/" + "{folder}/{name}")
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
	@ApiOperation(value = "Retrieves the document identified by given folder and name. " + SWAGGER_LINK_TO_JAVA_DOC,
		response = String.class, notes = "Returns the content (as a String) of the required document", produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON + "," + MediaType.TEXT_HTML)
	public String getDoc( @ApiParam(value = "folder", required = true) @PathParam("folder") String folder, 
			@ApiParam(value = "name", required = true) @PathParam("name") String name);

	// I_Protected ---------------------------------------- (A) Retrieve Data Model File as a String
	@GET
	@Path("/getWSNDataModel")
	@Produces({ MediaType.APPLICATION_JSON })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	@ApiOperation(value = "Retrieves the DataMode.json document. " + SWAGGER_LINK_TO_JAVA_DOC, response = String.class, notes = "Returns the content of the document as a String", produces = MediaType.APPLICATION_JSON)
	public String getWSNDataModel();

	// I_Public ------------------------------------------- (A) Ready Service
	
	@GET
	@Path("/isReady")
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
	@ApiOperation(value = "Check if the istance is ready. " + SWAGGER_LINK_TO_JAVA_DOC, response = Boolean.class, notes = "Returns true if ready, false if not.")
	public boolean isReady();

	// I_Public ----------------------------------------------- (A) START_TIME
	@GET
	@Path("/startTime")
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
	@Produces({ MediaType.TEXT_HTML, MediaType.APPLICATION_JSON })
	@ApiOperation(value = "Get the start time of the instance. " + SWAGGER_LINK_TO_JAVA_DOC, response = String.class, notes = "Returns the start time as a String.", produces = MediaType.TEXT_HTML)
	public String startTime();

	// I_Public ------------------------------------------- (A) Version
	@GET
	@Path("/version")
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
	@Produces({ MediaType.TEXT_HTML, MediaType.APPLICATION_JSON })
	@ApiOperation(value = "Get version of the instance. " + SWAGGER_LINK_TO_JAVA_DOC, response = String.class, notes = "Returns version record as a String.", produces = MediaType.TEXT_HTML)
	public String version(); 

	// I_Public --------------------------------------- (A) GetFrameTemplate
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML })
	@Path("/getFrameTemplate/" + "{" + "payload" + "}")
	@ApiOperation(value = "Returns the xml format of a frame with default values. " + SWAGGER_LINK_TO_JAVA_DOC, response = String.class, notes = "Until now the only payload type supported is dataReport", produces = MediaType.APPLICATION_XML)
	public String getFrameTemplate(@PathParam("payload") @ApiParam(value = "payload", required = true) dataTypeCode payload);  

	// I_Public I_Public ---------------------------- (A) Reset Password
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Path("/ResetPassword/" + "{" + "username" + "}")
	@ApiOperation(value = "Ask for a token that permit a reset password."
	+ SWAGGER_LINK_TO_JAVA_DOC, notes = "Ask for a token that permit a reset password.")
	public void resetPassword( @ApiParam(value = "Username's user requesting the password reset", required = true) @PathParam("username") 
	String username);

	// I_Public I_Public ---------------------------- (A) Check Change Password Token
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Path("/CheckChangePasswordToken/" + "{" + "username" + "}")
	@ApiOperation(value = "Check that reset password token is valid."
	+ SWAGGER_LINK_TO_JAVA_DOC, notes = "Check if reset password token is valid.")
	public void checkChangePasswordToken(
			@ApiParam(value = "Token's owner username", required = true) @PathParam("username") String username,
			@ApiParam(value = "Token sent via email") @QueryParam("token") @WebParam(name = "token") String token);
	
	// I_Public I_Public ------------------------ (A) Change Password using Token sent via email
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Path("/ChangePasswordUsingToken/" + "{" + "username" + "}")
	@ApiOperation(value = "Change password using a token sent via e-mail"
	+ SWAGGER_LINK_TO_JAVA_DOC, notes = "Change password using a token sent via e-mail")
	public void changePasswordUsingToken( @ApiParam(value = "Token's owner username", required = true) @PathParam("username") String username,
			@ApiParam(value = "Token sent via email") @QueryParam("token") @WebParam(name = "token") String token,
			@ApiParam(value = "Chosen password") @QueryParam("password") @WebParam(name = "password") String password);
	
	
	// I_Public I_Public ------------------------ (A) Recover Account
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Path("/AccountRecovery")
	@ApiOperation(value = "Send username via e-mail using mail address as search key" + SWAGGER_LINK_TO_JAVA_DOC, 
		notes = "Send username via e-mail using mail address as search key")
	public void accountRecovery( @ApiParam(value = "User e-mail", required = true) @WebParam(name = "email") String email);
	
	
	// I_Public ------------------------------------------- (A) LOGGER
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
	@PUT
	@Path("/LOGGER")
	@ApiOperation(value = "Writes a message on server logs. " + SWAGGER_LINK_TO_JAVA_DOC, response = Boolean.class, 
		notes = "Returns true, if the LOGGER has been written.")
	public boolean log( @ApiParam(value = "Message to write", required = true) @WebParam(name = "msg") String msg);
	
	// I_Public ------------------------------------------- (A) Ping Service
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
	@Override
	@GET
	@Path("/probe")
	@ApiOperation(value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC, response = Boolean.class, 
		notes = "Returns true, if the endpoint is up-and-running.")
	public boolean probe();
}
