/*
 * Declares the server-side service contract for issuing and downloading X.509 certificates,
 * reading the server's own certificates, notifying app garden start-up or shutdown, maintaining
 * the protocol type and vendor repository, generating device certificates, and probing the
 * endpoint. Each exposed method is annotated with its HTTP verb and path, the Swagger description,
 * a category, and a CxfWSAuthorization group (GUEST, USER, ADMIN or SUPERADMIN), while
 * CxfWSAuthGrain on single parameters ties that argument to a scope such as username, appGarden or
 * physnode. The three certificate helpers that take a char[] password, or a certificate and
 * KeyPair, carry no HTTP verb or path, so JAX-RS does not map them to a REST resource.
 * Implementations share no state through this interface beyond the two string constants.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.ws.certs.X509CertWithPrivateKey;
import com.sap.iotservices.ws.certs.X509ServerCerts;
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

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.validation.constraints.NotNull;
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
 * The interface is published both as a JAX-WS service under this target namespace and as a REST
 * resource rooted at the ApiConnect path. The class-level Produces makes JSON the default, and any
 * method with its own Produces overrides it, so XML or multipart/mixed is only offered where
 * listed. I_JAVADOC is embedded in the onclick of the HTML anchor held by
 * SWAGGER_LINK_TO_JAVA_DOC, and every ApiOperation value here concatenates that anchor onto its
 * text, so changing either constant changes all of those descriptions.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.security/")
@Produces(MediaType.APPLICATION_JSON)
@ApiConnect(
		value = "/PlatoneServerAPIRest", 
		description = "Server API Rest operations")
public interface IPlatoneServerAPI extends IPublishable {

	//-------------------------------------------------------------

	String I_JAVADOC = "redir('','IPlatoneServerAPI','#method-placeholder#')";

	// -------------------------------------------------------------------------------------

	String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">" +
			"Full documentation at the ABO JavaDoc</a>.";

	// -------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.USER,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.user,
			subCategory = ApiSubCategory.management)
	@POST
	@Produces( { "application/xml", "application/json" } )
	@Path("/createNewX509CertWithPrivateKeyForDevice")
	@ApiOperation(
			value = "Generate a X.509 certificate for a new client or a new device." + 
					SWAGGER_LINK_TO_JAVA_DOC,
			notes = "The correspondent RSA private key is returned invoking the get",
			response = X509CertWithPrivateKey.class, 
			produces = "application/xml,application/json", 
			consumes = MediaType.APPLICATION_JSON)
	public X509CertWithPrivateKey createNewX509CertWithPrivateKey(
			@ApiParam(
					value = "alias",
					required = true)
			@QueryParam("alias") 
			@WebParam(name = "alias") 
			@CxfWSAuthGrain(type = authType.username)
			String alias,

			@ApiParam(
					value = "userDN",
					required = true)
			@QueryParam("userDN") 
			@WebParam(name = "userDN") 
			String userDN,

			@ApiParam(
					value = "isDevice",
					required = true)
			@QueryParam("isDevice") 
			@WebParam(name = "isDevice") 
			boolean isDevice) throws KeyStoreException;


	// -------------------------------------------------------------------------------------------------------

	public String createNewP12CertWithPrivateKeyForDevice(
			String alias, 
			String userDN, 
			char[] password)
					throws KeyStoreException;

	// -------------------------------------------------------------------------------------------------------

	public String createNewPEMCertWithPrivateKeyForDevice(
			String alias, 
			String userDN, 
			char[] password)
					throws KeyStoreException;;

	// -------------------------------------------------------------------------------------------------------

	public String createNewP12File(
			X509Certificate certificate, 
			KeyPair keyPair, 
			char[] password)
					throws IOException;

	//-------------------------------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.USER,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.user,
			subCategory = ApiSubCategory.info)
	@POST
	@Produces( { MediaType.APPLICATION_JSON, "multipart/mixed" } )
	@Path("/downloadCertsForUser")
	@ApiOperation(
			value = "Generates a zipped file with the X.509 certificates for the given user. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			response = byte.class,
			produces = MediaType.APPLICATION_JSON)
	public byte[] downloadCertsForUser(

			@ApiParam(
					value = "username",
					required = true)
			@QueryParam("username") 
			@WebParam(name = "username") 
			@CxfWSAuthGrain(type = authType.username)
			String username,

			@ApiParam(
					value = "appGardenID",
					required = true)
			@QueryParam("appGardenID") 
			@WebParam(name = "appGardenID") 
			@CxfWSAuthGrain(type = authType.appGarden)
			int appGardenID) ;

	//-------------------------------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.USER,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.application,
			subCategory = ApiSubCategory.misc)
	@GET
	@Produces( { "application/xml", "application/json" } )
	@Path("/getServerCerts")
	@ApiOperation(
			value = "Retrieves the X509 Certificate of the server, both for Web services and for JMS broker. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			response = X509ServerCerts.class, 
			produces = "application/xml,application/json", 
			consumes = MediaType.APPLICATION_JSON)
	public X509ServerCerts getServerCerts() 
			throws KeyStoreException, IOException;

	//-------------------------------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.USER,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.user,
			subCategory = ApiSubCategory.info)
	@GET
	@Produces( { MediaType.APPLICATION_JSON, "multipart/mixed" } )
	@Path("/getUserCert/{username}")
	@ApiOperation(
			value = "Retrieves the X509 Certificate of the user with the given username. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			response = byte.class,
			produces = MediaType.APPLICATION_JSON)
	public byte[] getUserCert(
			@ApiParam(
					value = "username",
					required = true)
			@PathParam("username") 
			@WebParam(name = "username") 
			@CxfWSAuthGrain(type = authType.username)
			String username)
					throws KeyStoreException, IOException;

	//-------------------------------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.ADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.user,
			subCategory = ApiSubCategory.management)
	@PUT 
	@Path("/notifyAppGardenChangeRunningStatus/{appGardenID}/{isShuttingDown}")
	@ApiOperation(
			value = "Notifies the start-up or the shutdown of the mirrored services related to the given app garden. "
					+ SWAGGER_LINK_TO_JAVA_DOC)
	public void notifyAppGardenChangeRunningStatus(
			@ApiParam(
					value = "appGardenID",
					required = true)
			@PathParam("appGardenID") 
			@WebParam(name = "appGardenID")
			@CxfWSAuthGrain(type = authType.appGarden) 
			int appGardenID,	

			@ApiParam(
					value = "isShuttingDown",
					required = true)
			@PathParam("isShuttingDown") 
			@WebParam(name = "isShuttingDown")
			boolean isShuttingDown);

	//------------------------------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.ADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.application,
			subCategory = ApiSubCategory.dataAccessAndModeling)
	@POST
	@Path("/addProtocolTypeSingle")
	@ApiOperation(
			value = "Adds a new protocol type to the local repository. WSNDataModel is not provided. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the code of the new added protocolType (0 if the operation is not performed).",
			response = int.class)
	public int addProtocolTypeSingle(
			@ApiParam(
					value = "protocolName",
					required = true)
			@QueryParam("protocolName") 
			@WebParam(name = "protocolName")
			String protocolName) throws REBadArgumentsException;

	//------------------------------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.SUPERADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.application,
			subCategory = ApiSubCategory.dataAccessAndModeling)
	@POST
	@Path("/addProtocolType")
	@ApiOperation(
			value = "Adds a new protocol type to the file protocolType.xml. "
					+ "If exists, adds the given section of Data Model to the file WSNDataModel.xml. "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the code of the new added protocolType (0 if the operation is not performed).",
			response = int.class)
	public int addProtocolType(
			@ApiParam(
					value = "protocolName",
					required = true)
			@QueryParam("protocolName") 
			@WebParam(name = "protocolName") 
			String protocolName,

			@ApiParam(
					value = "profileSection",
					required = true)
			@WebParam(name = "profileSection")
			@NotNull 
			DMProfile profileSection) throws REBadArgumentsException;

	// -------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.SUPERADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.application,
			subCategory = ApiSubCategory.dataAccessAndModeling)
	@DELETE
	@Path("/deleteProtocolType")
	@ApiOperation(
			value = "Deletes a protocol type from the file local repository. "
					+ "If exists, delete the related section of Data Model. "
					+ SWAGGER_LINK_TO_JAVA_DOC)
	public void deleteProtocolType(
			@ApiParam(
					value = "protocolName",
					required = true)
			@QueryParam("protocolName") 
			@WebParam(name = "protocolName")
			String protocolName) throws REBadArgumentsException;

	// -------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.ADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.application,
			subCategory = ApiSubCategory.dataAccessAndModeling)
	@POST
	@Path("/addVendor")
	@ApiOperation(
			value = "Adds a new vendor to the local repository "
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns the code of the new added vendor (0 if the operation is not performed).",
			response = int.class)
	public int addVendor(

			@ApiParam(
					value = "vendorName",
					required = true)
			@QueryParam("vendorName") 
			@WebParam(name = "vendorName") 
			String vendorName) throws REBadArgumentsException;

	// -------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.SUPERADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.application,
			subCategory = ApiSubCategory.dataAccessAndModeling)
	@DELETE
	@Path("/deleteVendor")
	@ApiOperation(
			value = "Deletes a vendor from the local repository. "
					+ SWAGGER_LINK_TO_JAVA_DOC)
	public void deleteVendor(
			@ApiParam(
					value = "vendorName",
					required = true)
			@QueryParam("vendorName") 
			@WebParam(name = "vendorName")
			String vendorName) throws REBadArgumentsException;

	// -------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.ADMIN,
			roles = { authRoles.all })
	@WSAPICategory(
			category = ApiCategory.iotServices,
			subCategory = ApiSubCategory.devices)
	@GET
	@Produces({ MediaType.APPLICATION_JSON,
		"multipart/mixed" })
	@Path("/generateDeviceCertificates/{id}")
	public byte[] generateDeviceCertificates(
			@WebParam(name = "id")
			@PathParam("id") 
			@ApiParam(
					value = "id",
					required = true)
			@CxfWSAuthGrain(type = authType.physnode) 
			int id);

	// -------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------

	@CxfWSAuthorization(
			group = PlatUserLevel.GUEST,
			roles = { authRoles.all })
	@GET
	@Path("/isDummy")
	public boolean isDummy();

	// -------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------

	@Override
	@CxfWSAuthorization(
			group = PlatUserLevel.GUEST,
			roles = { authRoles.all })
	@GET
	@Path("/probe")
	@ApiOperation(
			value = "Check WS status. " 
					+ SWAGGER_LINK_TO_JAVA_DOC,
			notes = "Returns true, if the endpoint is up-and-running.",
		  	response = Boolean.class)
	public boolean probe();

	// -------------------------------------------------------------------------

}
