/*
 * Declares one operation, reachable both as a SOAP web service and as a REST GET, that returns the
 * configuration entry for a name given in the "name" query parameter. Guest-level users with any
 * role may call it, and the reply can be XML, JSON or plain text.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.configuration.objects.ConfigurationEntry;
import com.sap.iotservices.configuration.objects.configurationEntryName;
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
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * The namespace applies to the SOAP binding, while the ApiConnect value gives the REST base path;
 * the type-level Produces lists XML and JSON, which the method-level Produces widens with plain
 * text.
 */
@WebService( targetNamespace = "http://com.sap.iotservices.configuration.admin/" )
@ApiConnect( value = "/RepositoryConfigurationAdminRest", description = "RepositoryConfigurationAdmin sync endpoint" )
@Produces( { MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON } )
public interface IRepositoryConfigurationAdmin extends IPublishable {
	
	// This script call is placed inside a double-quoted onclick attribute, so its arguments must
	// keep single quotes or the HTML would break.
	public static final String I_JAVADOC = "redir('','IRepositoryConfigurationAdmin','#method-placeholder#')";
	// Being a compile-time constant lets it be concatenated into the ApiOperation value, since
	// annotation values must be constant expressions.
	public static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC
			+ "\">Full documentation at the SAP Cloud Platform IoT service JavaDoc</a>.";
	/**
	 * Gets the ConfigurationEntry object identified by the given name asked by the caller
	 * @param name ConfigurationEntryName asked by the caller
	 * @return ConfigurationEntry object that contains both the value and the list of attached comments
	 */
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.provisioning)
	@GET
	@Path("/GetConfigurationEntry")
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@ApiOperation( value = "Get the value of requested configurationEntryName entry. " + SWAGGER_LINK_TO_JAVA_DOC ,
		notes = "the ConfigurationEntry related to the requested parameter.", 
		response = ConfigurationEntry.class
	)
	ConfigurationEntry getConfigurationEntry( 
		@ApiParam( value = "name", required = true ) @WebParam(name = "name") @QueryParam("name") configurationEntryName name
	);

}
