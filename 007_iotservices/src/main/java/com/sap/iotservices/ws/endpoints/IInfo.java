package com.sap.iotservices.ws.endpoints;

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
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * This endpoint is the most-open web endpoint: all its APIs are available at guest user level.
 * This group of API supports retrieving informational assets from IoT applications
 * as: descriptive information about the API themselves, the static model information about
 * the content and structure of the protocols supported, base information about the IoT
 * instance (version, readiness, …).
 *
 *
 */
@ApiConnect(value="/iot/core/api/v1/info",description="Generic information for the system")
@Produces(MediaType.APPLICATION_JSON)
public interface IInfo extends IPublishable{

	/**
	 * Script call text that is built into every swagger description below. The placeholder is kept
	 * as literal text in this string and is not filled in here.
	 */
	static final String I_JAVADOC =  "redir('','IInfo','#method-placeholder#')";
	/**
	 * Constant HTML that is appended to each operation value of this interface. A change here
	 * alters every description at once, and the quotes must stay escaped or the markup breaks.
	 */
	static final String SWAGGER_LINK_TO_JAVA_DOC =  "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">Full documentation at the SAP Cloud Platform IoT service JavaDoc</a>.";
	
	/**
	 * Retrieves the static information on the project in which the service
	 * is currently working.
	 * 
	 * @param category	the category of the information to retrieve
	 * @param infoName		the name of the information to retrieve
	 * 
	 * @return 		a string representing the required information in form of REST JSON API response
	 */
    @CxfWSAuthorization (group=PlatUserLevel.GUEST, roles=authRoles.all)
	@ApiOperation (
			  value    	     =   "Retrieves the information with the given category/name. "+SWAGGER_LINK_TO_JAVA_DOC,
			  notes        	 =   "Returns the content (as a String) of the required information",
			  nickname       =   "GetSystemInfo",
		      produces       =   MediaType.APPLICATION_JSON,
			  response       =   String.class
		)   
	@Produces(MediaType.APPLICATION_JSON)
	@GET
	@Path("/{infoCategory}/{infoName}")
    @WSAPICategory ( category=ApiCategory.iotServices, subCategory=ApiSubCategory.info )
	String getDoc(	  @ApiParam( value="the category of the information to retrieve", required=true )
					  @WebParam(name="infoCategory" )
    				  @PathParam("infoCategory" )  final  String 	category,
					  @ApiParam( value="the name of the information to retrieve", 	  required=true )
					  @WebParam(name="infoName" )
    				  @PathParam("infoName" )		   final  String 	infoName
					  );

	/**
	 * Used by tools in monitoring/checking the status of the service
	 * 
	 * @return true if the instance is ready to accept API calls
	 */
    @CxfWSAuthorization (group=PlatUserLevel.GUEST, roles=authRoles.all)
	@ApiOperation (
		  value    	     =   "Check if the instance is ready to accept API calls. "+SWAGGER_LINK_TO_JAVA_DOC,
		  notes        	 =   "Returns true if ready, false if not.",
		  nickname       =   "IsBackendReady",
	      response       =   Boolean.class 
		)   
	@GET
	@Path("/isReady")
    @WSAPICategory ( category=ApiCategory.iotServices, subCategory=ApiSubCategory.info )
	boolean isReady();
	
	
	/**
	 * Retrieves the version of this instance of IoT for SAP Cloud Platform
	 * 
	 * @return the version record as a String
	 */

    @CxfWSAuthorization (group=PlatUserLevel.GUEST, roles=authRoles.all)
	@ApiOperation (
	  value    	     =   "Gets the current version of the instance backend. "+SWAGGER_LINK_TO_JAVA_DOC,
	  notes        	 =   "Returns version record as a String.",
	  nickname       =   "GetVersion",
      response       =   String.class ,
	  produces       =   MediaType.APPLICATION_JSON 
	) 
    @Produces(MediaType.APPLICATION_JSON)
	@GET
	@Path("/version")
	@WSAPICategory ( category=ApiCategory.iotServices, subCategory=ApiSubCategory.info )
	String version();


    /**
     * This service is for verifying the working conditions of the platform
     *
     * @return true if the endpoint is up-and-running
     */
    @Override
    @CxfWSAuthorization (group=PlatUserLevel.GUEST, roles=authRoles.all)
    @ApiOperation (
            value    	     =   "Check WS status. "+SWAGGER_LINK_TO_JAVA_DOC,
            notes        	 =   "Returns true, if the endpoint is up-and-running.",
            response       =   Boolean.class
    )
    @GET
    @Path("/probe")
    boolean probe();
}
