/*
 * Forms the base of the published endpoint interfaces: documentation strings and limits for API
 * descriptions, a CORS policy, and three operations every implementation must supply.
 * publishEndpoint and unpublishEndpoint return lists of IProxyPubEndPoint and are excluded from
 * the JAX-WS operations. probe is left unannotated here so subinterfaces such as IPublic can
 * attach their own mapping.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;

import java.util.List;

import javax.jws.WebMethod;
import javax.ws.rs.core.MediaType;

import org.apache.cxf.rs.security.cors.CrossOriginResourceSharing;

/**
 * Applied through CXF's CORS support: any origin and any request header are allowed, all response
 * headers are exposed, and credentials are not allowed. Max age is 1 second, so browsers may cache
 * a preflight answer for at most one second.
 */
@CrossOriginResourceSharing(allowOrigins = "*",
		allowCredentials = false,
		maxAge = 1,
		allowHeaders = "*",
		exposeHeaders = "*")
public interface IPublishable {

	// STRING public final static CONSTANTS

	public final static String ABO_JAVADOC = "redir(";
	/**
	 * Same anchor text as the end of DOC_FILTERS, so a change to the ApiFilter link path must be
	 * made in both.
	 */
	public final static String APIFILTER_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/api/models/ApiFilter.html')\">See JavaDoc</a>.";
	/**
	 * Same anchor text as the end of DOC_ORDERBY, so a change to the APIOrderBy link path must be
	 * made in both.
	 */
	public final static String ORDERBY_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/utils/APIOrderBy.html')\">See JavaDoc</a>.";
	public final static String PRODUCES = MediaType.APPLICATION_JSON;
	public final static String CONSUMES = MediaType.APPLICATION_JSON;

	public final static String DOC_OBJ_ID = "ID of the object to manage";
	public final static String DOC_USER_ID = "ID of the user which the request refers to";
	public final static String DOC_APP_G_ID = "ID of the tenancy which the request refers to";

	public final static String DOC_ORDERBY = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/utils/APIOrderBy.html')\">See JavaDoc</a>.";
	public final static String DOC_ORDER = "Ascending or Descending";
	public final static String DOC_FILTERS = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/api/models/ApiFilter.html')\">See JavaDoc</a>.";
	public final static String DOC_FILTERS_AND = "specify if the list of given filters have to by performed in AND each other";
	public final static String DOC_OFFSET = "index of the element from which to paginate";
	/**
	 * The 100 in this text repeats DEF_MAX_COUNT, so the two must change together.
	 */
	public final static String DOC_COUNT = "specifies the max amount of data returned by a single invocation (max element returned is 100)";
	public final static String DOC_ATTACH_PROP = "true to attach optional custom properties to the resultset, false to skip this task";
	/**
	 * The 3000 in this text repeats DEF_MAX_COUNT_DATA, so the two must change together.
	 */
	public final static String DOC_COUNT_DATA = "specifies the max amount of data returned by a single invocation (max element returned is 3000)";
	public final static String DOC_LOWER_BOUND = "Lower bound of the time window to evaluate (milliseconds from epoch, as measured by the sensor when datum left the device)";
	public final static String DOC_UPPER_BOUND = "Upper bound of the time window to evaluate (milliseconds from epoch, as measured by the sensor when datum left the device)";
	public final static String DOC_TIME_WINDOW = "Granularity of the time window to evaluate";
	public final static String DOC_GROUPBY = "The GROUP BY Clause that can be applied to the result set, with the same behaviour of the GROUP BY clause in SQL";
	public final static String DOC_AGGREG = "The aggregation function to be used to generate the output";
	public final static String DOC_SELECT = "Provides choices regarding the set of information returned in output as a command-separated string with the following possible values are: <empty>, ";

	public final static String DOC_RESOURCE_TYPE= "Type of the resource to deal with" ;
	public final static String DOC_RESOURCE_ID = "ID of the resource to deal with" ;
	public final static String DOC_ENTITY_ID = "ID of the entity that collect the resulting objects" ;



	public final static String DOC_NET_ID = "ID of the network which the request refers to";

	/**
	 * Held as a String, so numeric use needs parsing, for example Integer.parseInt("100") gives
	 * 100.
	 */
	public final static String DEF_MAX_COUNT = "100";
	public final static String DEF_MAX_COUNT_DATA = "3000";

	public final static String DEF_PARAMETER_NAME_TOP = "top";
	public final static String DEF_PARAMETER_NAME_SKIP = "skip";

	/**
	 * Entries are mixed-case literals such as sensorTypes and trustedCACertificates, so a
	 * case-sensitive String.equals match needs exactly the same spelling.
	 */
	public final static String RESERVERD_TOKENS [] = { "api", "v1", "alarms", "members", "devices", "certificates", 
			"commands", "analytics", "aggregated", "measures", "scattered", "entities", "gateways", "sensors", "sensorTypes", 
			"capabilities", "protocols", "vendors", "dataModel", "gatewayLatency", "realtime", "bandwidth", "totalLatency", "xsnLatency", "info", 
			"isReady", "networks", "history", "resources", "properties", "entitlements", "tenants", "apps", "appLatency", "apiLatency", "users", 
			"me", "probe", "authentications", "clientCertificate", "pem", "p12", "customProperties", "bundles", "start", "stop", "configuration", "trustedCACertificates", 
			"basic", "roles"};

	// PUBLIC METHODS
	@WebMethod(exclude = true)
	public List<IProxyPubEndPoint> publishEndpoint();

	/**
	 * Beyond the JAX-WS exclusion, neither this nor publishEndpoint has a JAX-RS HTTP method
	 * annotation, so neither becomes a REST resource method.
	 */
	@WebMethod(exclude = true)
	public List<IProxyPubEndPoint> unpublishEndpoint();

	public boolean probe();

}
