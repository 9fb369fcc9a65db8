/*
 * Declares the remote operations of a bootstrapper that manages Dory processes on the same
 * machine: updating, refreshing, rolling back, restarting and killing them, moving files, and
 * running commands or scripts. Each method is published twice, as a SOAP operation through the
 * javax.jws annotations and as a JAX-RS resource through its HTTP verb and @Path. REST clients and
 * SOAP clients therefore use different parameter names, such as networkid against netid. The
 * custom @CxfWSAuthorization and @WSAPICategory annotations attach an access group and a catalogue
 * category to every operation, and the Swagger annotations build its published description.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.utils.FileTransfer;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.pub.ProcessResult;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.annotation.XmlMimeType;

@WebService(targetNamespace = "http://com.sap.iotservices.bootstrapper/")
@Produces({ MediaType.APPLICATION_JSON })
@ApiConnect(value = "/DoryBootstrapperRest", description = "This interface exposes the methods "
+ "that can be remotely called on the Bootstrapper running on the same machine with Dory." )
public interface IBootstrapper {	
	// Interface fields are implicitly public static final, so this string is a compile-time
	// constant. It can therefore be concatenated inside annotation values below.
	static final String I_JAVADOC = "redir('','IBootstrapper','#method-placeholder#')";
	// The onclick text embeds I_JAVADOC verbatim, '#method-placeholder#' token included. The same
	// link is appended to every operation description that uses it, so editing it changes all of
	// them at once.
	static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return "+I_JAVADOC+"\">Full documentation at the ABO JavaDoc</a>.";

	// Only zipfile has no JAX-RS parameter annotation, so over REST it is read from the request
	// entity, and the other four values come from the query string. For SOAP, @XmlMimeType marks
	// the byte array as binary content. If networkid or partNo is omitted over REST, JAX-RS
	// supplies 0, because they are primitive ints with no @DefaultValue.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML})
   	@Consumes(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})	
   	@Path("/bootstrapper_update")
	@ApiOperation( value = "Executes an update of some Dory bundles contained in zipfile input parameter. " +
			SWAGGER_LINK_TO_JAVA_DOC, 
			notes =  "Returns a String containing the userName and the timestamp of the operation.",
			response=String.class, produces=MediaType.TEXT_HTML )
	public String bootstrapper_update(@ApiParam( value="correlationID", required = true) @QueryParam("correlationID") @WebParam(name = "corrID") String correlationID,
			@ApiParam( value="networkid", required = true) @QueryParam("networkid") @WebParam(name = "netid") int networkid,
			@ApiParam( value="list_info", required = true) @QueryParam("list_info") @WebParam(name = "list_info") String list_info,
			@ApiParam( value="partNo", required = true) @QueryParam("partNo") @WebParam(name = "partNo") int partNo,
			@ApiParam( value="zipfile", required = true) @XmlMimeType("application/octet-stream") @WebParam(name = "zipfile") byte[] zipfile) throws AcsiException;


	// restart_sequence is bound from repeated query parameters in the order they appear. For
	// example, ?restart_sequence=a&restart_sequence=b gives the list ["a","b"]. If the parameter
	// is absent, the list is empty. The SOAP element name is sequence, not restart_sequence.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
	@Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/bootstrapper_refresh")
	@ApiOperation( value = "Kills Dory identified by given networkId, deletes old backup and creates a new backup. Finally" +
			" executes commands specified in the restart_sequences. " +
			SWAGGER_LINK_TO_JAVA_DOC, notes = "Return the result of each command of restart_sequence",
			response=ProcessResult.class, consumes=MediaType.APPLICATION_JSON, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON )
	public List<ProcessResult> bootstrapper_refresh( @ApiParam( value="correlationID", required = true) @QueryParam("correlationID") @WebParam(name = "corrID") String corrID,
			@ApiParam( value="networkid", required = true)  @QueryParam("networkid") @WebParam(name = "netid") int networkid,
			@ApiParam( value="restart_sequence", required = true )	@QueryParam("restart_sequence") @WebParam(name = "sequence") List<String> restart_sequence) throws AcsiException;


	// correlationID is the only parameter declared as not required. A REST call without it passes
	// null, while a missing networkid becomes 0. There is no return value, so success is shown
	// only by the absence of an AcsiException.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
	@Path("/bootstrapper_rollback")
   	@ApiOperation( value = "Executes the rollback of previous Dory installation. " +
   			SWAGGER_LINK_TO_JAVA_DOC )
   	public void bootstrapper_rollback(@ApiParam( value="correlationID", required = false) @QueryParam("correlationID") @WebParam(name = "corrID") String correlationID,
   			@ApiParam( value="networkid", required = true) @WebParam(name = "netid") @QueryParam("networkid") int networkid) throws AcsiException;


	// The FileTransfer argument has no JAX-RS annotation, so it is taken from the POST body.
	// Unlike update or rollback, this method declares no checked exception.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@POST
	@Path("/bootstrapper_upload")
	@ApiOperation( value = "Upload any files to the target. " +SWAGGER_LINK_TO_JAVA_DOC )
	public void bootstrapper_upload(@ApiParam( value="fileContent", required = true) @WebParam(name = "fileContent") FileTransfer filecontent) ;


	// srcFilePath is unannotated for JAX-RS, so the path string travels in the POST body rather
	// than in the query string. The response is limited to application/xml, the narrowest
	// @Produces in this interface.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@POST
	@Produces(value="application/xml")
	@Path("/bootstrapper_download")
	@ApiOperation( value = "Download any files to the target. " +SWAGGER_LINK_TO_JAVA_DOC )
	public FileTransfer bootstrapper_download(@ApiParam( value="srcFilePath", required = true) @WebParam(name = "srcFilePath") String srcFilePath) ;


	// The dory flag selects which kind of record is looked up for networkid. Over REST, an omitted
	// dory parameter defaults to false and an omitted networkid defaults to 0. The Swagger
	// metadata advertises only text/html, although @Produces also allows XML and JSON.
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@GET
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML})
	@Path("/bootstrapper_getRecord")
	@ApiOperation( value = "Returns a String containing the serialization of the record that identifies Dory or the ancillary process "
			+ "correpsonding to the given nerworkId. " +
			SWAGGER_LINK_TO_JAVA_DOC,
			notes =  "If Dory the returned string contains stubid, pid, instance, basepath and brokerDataFolder info; if another ancillary "
					+ "process the returned string contains pid and path", response=String.class, produces=MediaType.TEXT_HTML )
	public String bootstrapper_getRecord( @ApiParam( value="networkid", required = true) @QueryParam("networkid") @WebParam(name = "netid") int networkid,
			@ApiParam( value="dory", required = true) @QueryParam("dory") @WebParam(name = "dory") boolean dory);


	// The parameter binding matches bootstrapper_refresh, except that no correlation ID is taken
	// and the SOAP element keeps the name restart_sequence. One ProcessResult is described per
	// command in the sequence.
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/bootstrapper_restart")
	@ApiOperation( value = "Restarts Dory identified by networkId executing commands contained in the restart_sequence input parameter. " +
			SWAGGER_LINK_TO_JAVA_DOC, notes = "Return the result of each command of restart_sequence",
			response=ProcessResult.class, consumes=MediaType.APPLICATION_JSON,
			produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON )
	public List<ProcessResult> bootstrapper_restart( @ApiParam( value="networkid", required = true) @QueryParam("networkid") @WebParam(name = "netid") int networkid,
			@ApiParam( value="restart_sequence", required = true) @QueryParam("restart_sequence") @WebParam(name = "restart_sequence") List<String> restart_sequence) throws AcsiException;


	// networkid is the only input. According to its description, the caller's user name decides
	// whether a valid ID comes back, so two admins may get different answers for the same
	// networkid.
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@GET
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML})
	@Path("/bootstrapper_getCorrelationID")
	@ApiOperation( value = "Returns a String containing the correlation id for the current update procedure. The API return a valid "
			+ "correlation ID iff the requestor username corresponds to the user who initiated the update procedure. " +
			SWAGGER_LINK_TO_JAVA_DOC, notes = "", response=String.class, produces=MediaType.TEXT_HTML )
	public String bootstrapper_getCorrelationID( @ApiParam( value="networkid", required = true) @QueryParam("networkid") @WebParam(name = "netid") int networkid) throws AcsiException;

	// This read-only GET returns a String for the networkid and, unlike most operations here,
	// declares no AcsiException.
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@GET
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML})
	@Path("/bootstrapper_getCurrentStatus")
	@ApiOperation( value = "Returns the current status of the specified Dory instance regarding the update procedures performed by "
			+ "the bootstrapper. " +
			SWAGGER_LINK_TO_JAVA_DOC, notes = "", response=String.class, produces=MediaType.TEXT_HTML )
	public String bootstrapper_getCurrentStatus( @ApiParam( value="networkid", required = true) @QueryParam("networkid") @WebParam(name = "netid") int networkid);


	// Over REST the command text arrives in the query parameter named command, but SOAP calls use
	// the element cmd_sequence. Renaming either side breaks only that protocol's clients.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/bootstrapper_exec")
	@ApiOperation( value = "Execute the specified commands. " +
			SWAGGER_LINK_TO_JAVA_DOC, notes = "", response=ProcessResult.class, consumes=MediaType.APPLICATION_JSON,
			produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON )
	public List<ProcessResult> bootstrapper_exec( @ApiParam( value="networkid", required = true) @QueryParam("networkid") @WebParam(name = "netid") int networkid,
			@ApiParam( value="cmd_sequence", required = true) @QueryParam("command") @WebParam(name = "cmd_sequence") String cmd_sequence);

	// This variant takes no networkid, only the command text, bound the same way as in
	// bootstrapper_exec. The different Java name keeps the SOAP operation names distinct.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/bootstrapper_exec")
	@ApiOperation( value = "Execute the specified commands. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "",
			response=ProcessResult.class, consumes=MediaType.APPLICATION_JSON, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON )
	public List<ProcessResult> bootstrapper_exec2(
			@ApiParam( value="cmd_sequence", required = true) @QueryParam("command") @WebParam(name = "cmd_sequence") String cmd_sequence);

   
	// All parameters except directory are marked required. Over REST, an omitted directory arrives
	// as null, while an omitted neverReturns becomes false and an omitted timeout becomes 0. The
	// unit of timeout is not fixed by this interface.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/bootstrapper_execscript")
	@ApiOperation( value = "Execute the specified commands. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "",
    	response = ProcessResult.class, consumes = MediaType.APPLICATION_JSON, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON )
	public List<ProcessResult> bootstrapper_execscript( @ApiParam( value="interpreter", required = true) @QueryParam("interpreter") @WebParam(name = "interpreter") String interpreter,
			@ApiParam( value="scriptPath", required = true) @QueryParam("scriptPath") @WebParam(name = "scriptPath") String scriptPath,
			@ApiParam( value="script", required = true) @QueryParam("script") @WebParam(name = "script") String script,
			@ApiParam( value="neverReturns", required = true) @QueryParam("neverReturns") @WebParam(name = "neverReturns") boolean neverReturns,
			@ApiParam( value="timeout", required = true) @QueryParam("timeout") @WebParam(name = "timeout") long timeout,
			@ApiParam( value="directory", required = false) @QueryParam("directory") @WebParam(name = "directory") String directory) throws AcsiException;


	// No parameters are taken, and the process list is returned as one String. This is one of only
	// two parameterless operations here, together with bootstrapper_netstat.
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@GET
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML})
	@Path("/bootstrapper_ps")
	@ApiOperation( value = "Retrieves the list of the process running on the machine. " + SWAGGER_LINK_TO_JAVA_DOC,
			response = String.class, produces = MediaType.TEXT_HTML )
	public String bootstrapper_ps() throws AcsiException;


	// Like bootstrapper_ps, this takes no input and returns text, but it declares no checked
	// exception.
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@GET
   	@Produces(value={MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML})
	@Path("/bootstrapper_netstat")
	@ApiOperation( value = "Returns result of netstat command. " +	SWAGGER_LINK_TO_JAVA_DOC, 
	response=String.class, produces=MediaType.TEXT_HTML )
	public String bootstrapper_netstat();


	// networkid comes from the last path segment, e.g. PUT /bootstrapper_kill/7 targets 7. A
	// non-numeric segment fails JAX-RS parameter conversion before the method is reached.
	@CxfWSAuthorization ( group=PlatUserLevel.ADMIN, roles={authRoles.all} )
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
	@Path("/bootstrapper_kill/{networkid}")
	@ApiOperation( value = "Kills Dory identified by given networkId. " +
			SWAGGER_LINK_TO_JAVA_DOC)	
	public void bootstrapper_kill( @ApiParam( value="networkid", required = true)	@PathParam("networkid") @WebParam(name = "netid") int networkid) throws AcsiException;

   	
	// Here the path segment is read as an operating-system process id rather than a networkid. For
	// example, /bootstrapper_killpid/4242 passes pid 4242.
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
	@Path("/bootstrapper_killpid/{pid}")
	@ApiOperation( value = "Kills Dory identified by given process id. " +
			SWAGGER_LINK_TO_JAVA_DOC )	
	public void bootstrapper_killpid( @ApiParam( value="pid", required = true)	@PathParam("pid") @WebParam(name = "pid") int pid) throws AcsiException;
   
	
	// This is the only operation opened to PlatUserLevel.GUEST; every other method requires ADMIN.
	// The new timeout comes from the path as a long, and according to its notes, a value that is
	// not positive leaves the setting unchanged. The boolean result reports whether the change was
	// applied.
	@CxfWSAuthorization (group=PlatUserLevel.GUEST, roles={authRoles.all})
	@WSAPICategory (category = ApiCategory.device, subCategory=ApiSubCategory.management )
	@PUT
	@Path("/bootstrapper_reloadNewReceiveTimeout/{receiveTimeout}")
	@ApiOperation( value = "Set new client jms receive timeout for DoryBootStrapper ws invoked by Velocity. " +
			SWAGGER_LINK_TO_JAVA_DOC,
			notes =  "The receive timeOut must be a positive value, otherwise the operation is not performed.",
			response=boolean.class )
	public boolean bootstrapper_reloadNewReceiveTimeout(@ApiParam( value="receiveTimeout", required = true) @WebParam(name = "receiveTimeout") @PathParam("receiveTimeout") long newReceiveTimeout);


}
