package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.exceptions.REBundleOperationException;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.jws.WebParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.annotation.XmlMimeType;

/**
 * This interface deals with bundles at remote endpoints.
 */
public interface IRemoteBundleManager {

	/**
	 * The single quotes around each argument let this string sit inside the double-quoted onclick
	 * attribute built below; the interface name must match this type so the link opens the right
	 * page, and the method placeholder is left literal for the documentation layer.
	 */
	public static final String I_JAVADOC = "redir('','IRemoteBundleManager','#method-placeholder#')";
	/**
	 * Every ApiOperation value on this interface appends this anchor, so it has to stay a
	 * compile-time constant; annotation values accept only constants, and changing it to a
	 * computed value would stop the annotations from compiling.
	 */
	public static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC
			+ "\">Full documentation at the ABO JavaDoc</a>.";
	
	/**
	 * Deploys the given bundle to this remote endpoint, and starts it.
	 * 
	 * @param serviceName the bundle's name to deploy
	 * @param file the bundle file as byte
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@POST
	@Path("/postServiceFile/{serviceName}")
	@ApiOperation(value = "Deploys the given bundle to this remote endpoint, and starts it. " + SWAGGER_LINK_TO_JAVA_DOC)
	void postServiceFile(
			@ApiParam(value = "ID of the network to manage, if needed", required = true) @WebParam(name = "networkID") @QueryParam("networkID") int networkID,
			@ApiParam(value = "serviceName", required = true) @WebParam(name = "serviceName") @PathParam("serviceName") String serviceName,
			@ApiParam(value = "file", required = true) @WebParam(name = "file") @XmlMimeType("application/octet-stream") byte[] file
		) throws REBundleOperationException;
	
	/**
	 * Starts a deployed onto this remote endpoint specific bundle.
	 * 
	 * @param bundleID a long reference to a previously deployed bundle identity
	 * @return true if bundle started successfully, false otherwise
	 * 
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@POST
	@Path("/startBundle/{bundleID}")
	@ApiOperation(value = "Starts the given bundle onto this remote endpoint. " + SWAGGER_LINK_TO_JAVA_DOC, response=Boolean.class)
	boolean startBundle(
			@ApiParam(value = "ID of the network to manage, if needed", required = true) @WebParam(name = "networkID") @QueryParam("networkID") int networkID,
			@ApiParam(value = "bundleID", required = true) @WebParam(name = "bundleID") @PathParam("bundleID") long bundleID);
	
	/**
	 * Stops a deployed onto this remote endpoint specific bundle.
	 * 
	 * @param bundleID a long reference to a previously deployed bundle identity
	 * @return true if bundle stopped successfully, false otherwise
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@POST
	@Path("/stopBundle/{bundleID}")
	@ApiOperation(value = "Stops the given bundle onto this remote endpoint. " + SWAGGER_LINK_TO_JAVA_DOC, response=Boolean.class)
	boolean stopBundle(
			@ApiParam(value = "ID of the network to manage, if needed", required = true) @WebParam(name = "networkID") @QueryParam("networkID") int networkID,
			@ApiParam(value = "bundleID", required = true) @WebParam(name = "bundleID") @PathParam("bundleID") long bundleID);
	
	/**
	 * Returns the list of bundles deployed onto this remote endpoint.
	 * 
	 * @return a List of Plat1BundleInfo objects representing all deployed bundles
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@GET
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Path("/listBundles")
	@ApiOperation(value = "Returns the list of bundles deployed onto this remote endpoint. " + SWAGGER_LINK_TO_JAVA_DOC, response=Plat1BundleInfo.class, produces= MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON)
	List<Plat1BundleInfo> listBundles(
			@ApiParam(value = "ID of the network to manage, if needed", required = true) @WebParam(name = "networkID") @QueryParam("networkID") int networkID);
	
	/**
	 * Un-installs a deployed onto this remote endpoint specific bundle.
	 * 
	 * @param bundleID a long reference to a previously deployed bundle identity
	 * @return true if bundle un-installed successfully, false otherwise
	 * 
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles=authRoles.all)
	@POST
	@Path("/uninstallBundle/{bundleID}")
	@ApiOperation(value = "Uninstall the given bundle. " + SWAGGER_LINK_TO_JAVA_DOC, response=Boolean.class)
	boolean uninstallBundle(
			@ApiParam(value = "ID of the network to manage, if needed", required = true) @WebParam(name = "networkID") @QueryParam("networkID") int networkID,
			@ApiParam(value = "bundleID", required = true) @WebParam(name = "bundleID") @PathParam("bundleID") long bundleID) throws REBundleOperationException;
}
