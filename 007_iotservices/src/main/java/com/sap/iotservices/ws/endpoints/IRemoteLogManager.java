package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;

import javax.jws.WebParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Reads logs
 */
public interface IRemoteLogManager{
	
	/**
	 * The second argument names this interface and must follow it if the type is renamed, or the
	 * generated documentation link points at another page; the placeholder text is kept verbatim
	 * rather than filled here.
	 */
	public static final String I_JAVADOC = "redir('','IRemoteLogManager','#method-placeholder#')";
	/**
	 * The escaped quotes close the onclick attribute around the I_JAVADOC call, so the inner
	 * string may use only single quotes. The value is built from constants alone because
	 * downloadZippedLogs uses it inside an annotation.
	 */
	public static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC
			+ "\">Full documentation at the ABO JavaDoc</a>.";

	/**
	 * Returns the list of existing log files in the log folder as zipped file
	 * @return The list of existing log files in the log folder as zipped file
	 * @throws IOException 
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@POST
	@Produces({MediaType.APPLICATION_JSON, "multipart/mixed"})
	@Path("/downloadZippedLogs")
	@ApiOperation(value = "Generates a zipped file with the logs. " + SWAGGER_LINK_TO_JAVA_DOC, notes="The zipped file is provided as byte array.", response=byte.class, produces=MediaType.APPLICATION_JSON)
	byte[] downloadZippedLogs(
			@ApiParam(value = "ID of the network to manage, if needed", required = true) @WebParam(name = "networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) int networkID
			) throws IOException;
	
}
