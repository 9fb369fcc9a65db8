/*
 * Declares a web service contract that produces JSON and exposes three GET operations. Each
 * operation is limited by @CxfWSAuthorization to the ADMIN user level with all roles, and each is
 * grouped as application/misc. Each takes all of its inputs from URL path segments, so none reads
 * a request body. Every Swagger description appends SWAGGER_LINK_TO_JAVA_DOC, which is built from
 * I_JAVADOC. Both are compile-time constants, which is what lets them appear inside annotation
 * values.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.utils.KeyValuePair;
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
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * The type-level JSON output covers every operation. Each method also sets APPLICATION_JSON, and
 * in JAX-RS the method-level setting takes precedence, so changing only this line would not change
 * what the methods produce.
 */
@Produces({ "application/json" })
@WebService(targetNamespace = "http://com.sap.iotservices.jasperrest/billing")
@ApiConnect(
		description = "Provides Jasper Billing APIs access through PLAT.ONE REST endpoints",
		value = "/JasperRestAPIBilling")
public interface JasperBilling extends IPublishable {

    /** JSDoc reference */
    String I_JAVADOC = "redir('','JasperBilling','#method-placeholder#')";
    
    /** link on swagger docs to JavaDoc */
    String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">Full documentation at the ABO JavaDoc</a>.";
    
    // Both path segments are required. Because time is bound as a long, a request such as
    // /getTerminalUsage/abc/xyz fails conversion and JAX-RS answers 404 before the method runs.
    // The checked Exception is passed on for the implementation and framework to report.
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @GET
    @Path("/getTerminalUsage/{iccid}/{time}")
    @Produces({ MediaType.APPLICATION_JSON })
    @ApiOperation(
    		value = "getTerminalUsage Jasper API. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "",
            response = TimeseriesDataSet.class)
	public List<KeyValuePair> getTerminalUsage(
			@ApiParam(value = "iccid", required = true)
			@PathParam("iccid")
			String iccid,
			@ApiParam(value = "time", required = true)
			@PathParam("time")
			long time
			) throws Exception;
    
    // The start and end values come in as long path segments; for example,
    // /getTerminalUsageDataDetails/X/100/200 binds startTime 100 and endTime 200. Nothing here
    // enforces an order between the two values.
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @GET
    @Path("/getTerminalUsageDataDetails/{iccid}/{startTime}/{endTime}")
    @Produces({ MediaType.APPLICATION_JSON })
    @ApiOperation(
    		value = "getTerminalUsageDataDetails Jasper API. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "",
            response = TimeseriesDataSet.class)
	public TimeseriesDataSet getTerminalUsageDataDetails(
			@ApiParam(value = "iccid", required = true)
			@PathParam("iccid")
			String iccid,
			@ApiParam(value = "startTime", required = true)
			@PathParam("startTime")
			long startTime,
			@ApiParam(value = "endTime", required = true)
			@PathParam("endTime")
			long endTime
			) throws Exception;
    
    // It has the same access rule as the other two operations. accountID stays a String, so any
    // segment text is accepted, while time must parse as a long.
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @GET
    @Path("/getInvoice/{accountID}/{time}")
    @Produces({ MediaType.APPLICATION_JSON })
    @ApiOperation(
    		value = "getInvoice Jasper API. " + SWAGGER_LINK_TO_JAVA_DOC, 
            notes = "",
            response = TimeseriesDataSet.class)
	public List<StringKeyValuePair> getInvoice(
			@ApiParam(value = "accountID", required = true)
			@PathParam("accountID")
			String accountID,
			@ApiParam(value = "time", required = true)
			@PathParam("time")
			long time
			) throws Exception;
}
