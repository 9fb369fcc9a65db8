/*
 * Declares a single ADMIN-only GET operation that looks up details for a set of identifiers sent
 * as repeated query parameters and returns them as string key/value pairs. It extends IPublishable
 * and builds its Swagger text from compile-time constants, so that text can sit inside annotation
 * values.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.utils.StringKeyValuePair;
import com.sap.iotservices.ws.utils.TimeseriesDataSet;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * JSON output is declared both at type level and on the method, and the method's own setting takes
 * precedence.
 */
@Produces({ "application/json" })
@WebService(targetNamespace = "http://com.sap.iotservices.jasperrest/terminal")
@ApiConnect(
		description = "Provides Jasper Terminal APIs access through PLAT.ONE REST endpoints",
		value = "/JasperRestAPITerminal")
public interface JasperTerminal extends IPublishable {

    /** JSDoc reference */
    String I_JAVADOC = "redir('','JasperTerminal','#method-placeholder#')";
    
    /** link on swagger docs to JavaDoc */
    String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">Full documentation at the ABO JavaDoc</a>.";
    
    // iccids collects every repeated query value in order, so ?iccids=a&iccids=b binds [a, b].
    // When the parameter is absent, JAX-RS supplies an empty list rather than null, because
    // required = true only documents the parameter for Swagger.
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @GET
    @Path("/getTerminalDetails")
    @Produces({ MediaType.APPLICATION_JSON })
    @ApiOperation(
    		value = "getTerminalDetails Jasper API. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "",
            response = TimeseriesDataSet.class)
	public List<StringKeyValuePair> getTerminalDetails(
			@ApiParam(value = "iccids", required = true)
			@QueryParam("iccids")
			List<String> iccids	
			) throws Exception;   
}
