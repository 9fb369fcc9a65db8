package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.datamodels.GenCmdArgPair;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.ws.endpoints.wrappers.GenCmdDescr;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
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
 * The Interface IDataModelInfo.
 * Operations about DataModelInfo service, used from all the actors which want to edit the XML configuration file used by Data Model 
 * (either stored on Velocity or Dory)
 */
@WebService( targetNamespace = "http://com.sap.iotservices.info.dataModel/")
@ApiConnect(description = "Operations about DataModelInfo service, used from all the actors which want to edit the XML configuration file used by Data Model  (either stored on Velocity or Dory)", value = "/DMInfoRest")
@Produces( { MediaType.APPLICATION_JSON })
public interface IDataModelInfo extends IPublishable {

	// Swagger fragment for JavaScript: the method-placeholder token sits inside a quoted JS call,
	// so any text substituted for it must not contain a single quote or it breaks the onclick
	// handler.
	public String I_JAVADOC = "redir('','IDataModelInfo','#method-placeholder#')";

	// Appended to every ApiOperation value in this interface, so it must stay a compile-time
	// constant: annotation members accept only constant expressions, and making this or I_JAVADOC
	// non-final-initialized or computed at runtime would stop the interface from compiling.
	// Interface fields are implicitly public static final, which is what allows this concatenation
	// inside annotations.
	public String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC + "\">" + "Full documentation at the ABO JavaDoc</a>.";

	/**
	 * This method saves the new data model onto the disk (Velocity/Dory file system) and refresh the Data Model cache of Velocity
	 * 
	 * @param newDataModel
	 *            the new data model to be saved.
	 * @param networkID
	 *            the network ID of the data model to be saved.
	 * @throws DataModelValidationException
	 *             thrown in case the operation experiences any problem.
	 */
	@ApiOperation(value = "Saves the new data model onto the disk (Velocity/Dory file system) and refresh the Data Model cache of Velocity. "
			+ SWAGGER_LINK_TO_JAVA_DOC, consumes = MediaType.APPLICATION_JSON)
	@PUT
	@Path("/save")
	@Consumes( { MediaType.APPLICATION_JSON })
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	@Deprecated
	public void save(@ApiParam(value = "newDataModel", required = true) @WebParam(name = "newDataModel") DMFile newDataModel,
			@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @QueryParam(value = "networkID") int networkID)
			throws DataModelValidationException;

	/**
	 * This method retrieves the string representation (in JSON format) of the DataModel
	 * 
	 * @param networkID
	 *            is the network ID for which we want to retrieve the datamodel object. In case it is not a valid network ID,
	 *            the retreived data model is going to be the one retrieved on the last successful operation.
	 * @return the DataModel
	 */
	@ApiOperation(value = "Retrieves the string representation (in JSON format) of the DataModel. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the DataModel", response = DMFile.class, produces = MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	@GET
	@Path("/getDataModel/{networkID}/{forceAlign}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.USER)
	@Produces(MediaType.APPLICATION_JSON)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public DMFile getDataModel(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam("networkID") int networkID,
			@ApiParam(value = "forceAlign", required = true) @WebParam(name = "forceAlign") @PathParam("forceAlign") boolean forceAlign);

	/**
	 * This method forces the refresh of DataModel (both on memory and disk) from the Velocity file system present on the same instance.
	 * 
	 * @param networkID
	 *            is the network ID for which we want to update the data model object on memory.
	 * @return true if the Data Model was successfuly updated
	 */
	@ApiOperation(value = "Force data model synchronization from the instance file system. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true if the operation is successful", response = Boolean.class)
	@PUT
	@Path("/refreshDataModelFromFileSystem/{networkID}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public boolean refreshDataModelFromFileSystem(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam("networkID") int networkID);

	/**
	 * Given a protocolType and a profile ID, returns a list of supported generic commands for this profile.
	 * Every object of a certain protocolType and a certain profile ID supports the same generic commands.
	 * 
	 * @param networkID
	 *            network ID for the Datamodel.
	 * @param protType
	 *            is the protocol Type to refer to (e.g.: "MODBUS")
	 * @param profileID
	 *            is the object profile to refer to (e.g.: 101)
	 * @return the List of supported generic commands.
	 * @throws InstantiationException
	 *             thrown in case Data Model is not initialized or does not contain profileID.
	 */
	@ApiOperation(value = "Given a protocolType and a profile ID, returns a list of supported generic commands for this profile. "
			+ SWAGGER_LINK_TO_JAVA_DOC, notes = "The correspondent JSON generic commands descriptor can be queried through the getGenericCommandDescriptor api specifying "
			+ " one of the returned names.", response = GenCmdDescr.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	@GET
	@Path("/getGenericCommands/{networkID}/{protType}/{profileID}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.USER)
	@Produces( { MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public List<GenCmdDescr> getGenericCommands(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam("networkID") int networkID,
			@ApiParam(value = "protType", required = true) @WebParam(name = "protType") @PathParam("protType") short protType,
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @PathParam("profileID") int profileID)
			throws InstantiationException;

	/**
	 * Retrieves a JSON string corresponding to the JSON generic command descriptor associated to the input argument.
	 * 
	 * @param networkID
	 *            network ID for the Datamodel.
	 * @param genericCommand
	 *            is the (case sensitive) generic command whose descriptor we want to retrieve.
	 * 
	 * @return a JSON string corresponding to the JSON generic command descriptor associated to genericCommand.
	 * 
	 * @throws InstantiationException
	 *             thrown in case the data model is not initialized or networkId is invalid.
	 */
	@ApiOperation(value = "Returns a JSON representation of the specified generic command. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "The generic command name must correspond to its name as specified in the datamodel. Please, "
			+ "use the getGenericCommands(IprotocolType, int) method to retrieve the complete list.", response = String.class, produces = MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	@GET
	@Path("/getJsonGenericCommandDescriptor/{networkID}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.USER)
	@Produces( { MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public String getJsonGenericCommandDescriptor(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam("networkID") int networkID,
			@ApiParam(value = "genericCommand", required = true) @WebParam(name = "genericCommand") @QueryParam(value = "genericCommand") GenCmdDescr genericCommand)
			throws InstantiationException;

	/**
	 * Parses the given set of arguments according to the data model of the given command in order to prepare the XML to be
	 * sent to Dory for the realization of the given generic command.
	 * 
	 * @param networkID
	 *            network ID for the Datamodel.
	 * @param protType
	 *            is the protocol type for the object we need to parse the command attributes for.
	 * @param profileID
	 *            is the profile ID for the object we need to parse the command attributes for.
	 * @param configAddr
	 *            is the config address for the object we need to parse the command attributes for
	 * @param args
	 *            are the list of arguments to be parsed
	 * @return the parsed XML
	 * @throws InstantiationException
	 */
	@ApiOperation(value = "Parses the given set of arguments according to the data model of the given command in order to prepare the XML to be "
			+ "sent to Dory for the realization of the given generic command. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns a String representing the XML to be sent to Dory.", response = String.class, produces = MediaType.APPLICATION_XML, consumes = MediaType.APPLICATION_JSON)
	@POST
	@Path("/parseGenCmdArgs")
	@Produces( { MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.USER)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public String parseCmdArgs(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @QueryParam(value = "networkID") int networkID,
			@ApiParam(value = "protType", required = true) @WebParam(name = "protType") @QueryParam(value = "protType") short protType,
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @QueryParam(value = "profileID") int profileID,
			@ApiParam(value = "configAddr", required = true) @WebParam(name = "configAddr") @QueryParam(value = "configAddr") String configAddr,
			@ApiParam(value = "args", required = true) @WebParam(name = "args") List<GenCmdArgPair> args)
			throws InstantiationException;

	/**
	 * This method returns the networkIDs of all Dory instances corresponding to a certain IprotocolType and profileID and running a local Data Model
	 * 
	 * @param protType
	 *            is the targeted protocol type.
	 * @param profileId
	 *            is the targeted profile ID.
	 * @return the network IDs of all Dory instances handling a local Data Model
	 * @throws REBadArgumentsException
	 *             thrown in case Data Model is not initialized or does not contain profileID.
	 */
	@ApiOperation(value = "This method returns the networkIDs of all Dory instances corresponding to a certain IprotocolType and profileID and running a local Data Model "
			+ SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns a List of network IDs (String format) representing the Dory instances running a local Data Model and containing objects with the given protocol type and profileID", response = Integer.class)
	@GET
	@Path("/getDoryWithDataModel/{protType}/{profileID}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public List<Integer> getDoryWithDataModel(@ApiParam(value = "protType", required = true) @WebParam(name = "protType") @PathParam("protType") short protType,
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @PathParam("profileID") int profileId)
			throws REBadArgumentsException;

	/**
	 * This method refreshes the local Data Model on all Dory instances having a certain IprotocolType and profileID with the given dataModel String.
	 * The refresh will impact only the instances running a local Data Model if they contain objects related to the given IprotocolType and profileID.
	 * 
	 * @param protType
	 *            is the targeted protocol type.
	 * @param profileId
	 *            is the targeted profile ID.
	 * @param dataModel
	 *            is the new dataModel to be set on the targeted Dory instances.
	 * @return the List ACSticket objects representing the status of the update operation on each Dory instance
	 */
	@ApiOperation(value = "This method refreshes the local Data Model on all Dory instances having a certain IprotocolType and profileID with the given dataModel String. "
			+ "The refresh will impact only the instances running a local Data Model " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns a List of ACSIticket objects representing the status of the update operation on each Dory instance", response = com.sap.iotservices.ws.gateway.ACSIticket.class, produces = javax.ws.rs.core.MediaType.APPLICATION_XML + ","
			+ javax.ws.rs.core.MediaType.APPLICATION_JSON, consumes = javax.ws.rs.core.MediaType.APPLICATION_JSON)
	@GET
	@Path("/refreshDoryDataModel/{protType}/{profileID}/{dataModel}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@Produces( { MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public List<ACSIticket> refreshDoryDataModel(@ApiParam(value = "protType", required = true) @WebParam(name = "protType") @PathParam("protType") short protType,
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @PathParam("profileID") int profileID,
			@ApiParam(value = "dataModel", required = true) @WebParam(name = "dataModel") @PathParam("dataModel") DMFile dataModel);

	/**
	 * This method returns the time of the last update of a local Data Model running on a certain Dory.
	 * 
	 * @param networkId
	 *            is the network ID for the Dory.
	 * @return a Date object representing the time of occurrence of the last Data Model update; null if the Dory instance is not using a local Data Model
	 */
	@ApiOperation(value = "This method returns the time of the last update of a local Data Model running on a certain Dory. "
			+ SWAGGER_LINK_TO_JAVA_DOC, notes = "a Date object representing the time of occurrence of the last Data Model update; null if the Dory instance is not using a local Data Model", response = Date.class)
	@GET
	@Path("/getLastDataModelRefreshTime/{networkID}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public Date getLastDataModelRefreshTime(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam("networkID") int networkID);

	/**
	 * This method returns a specific capability of the common Data Model
	 * 
	 * @param networkID
	 *            is the Data Model network ID
	 * @param protType
	 *            is the targeted protocol type.
	 * @param objectConfAddr
	 *            is the targeted object configuration address.
	 * @param profileID
	 *            is the targeted profile ID.
	 * @return the String representing the target capability; null in case it does not exist.
	 */
	@ApiOperation(value = "This method returns a specific capability of the common Data Model. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the String representing the target capability. null in case it does not exist.", response = DMCapability.class, produces = MediaType.APPLICATION_JSON)
	@GET
	@Path("/getCapability/{networkID}/{protType}/{profileID}/{configAddr}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.USER)
	@Produces(MediaType.APPLICATION_JSON)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public DMCapability getCapability(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam("networkID") int networkID,
			@ApiParam(value = "protType", required = true) @WebParam(name = "protType") @PathParam("protType") short protType,
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @PathParam("profileID") int profileID,
			@ApiParam(value = "configAddr", required = true) @WebParam(name = "configAddr") @PathParam("configAddr") String objectConfAddr)
			throws InstantiationException;

	/**
	 * This method adds/update a single capability entry to the common Data Model.
	 * 
	 * @param networkID
	 *            is the Data Model network ID
	 * @param protType
	 *            is the targeted protocol type.
	 * @param profileID
	 *            is the targeted profile ID.
	 * @param capability
	 *            is the new capability to be added/updated
	 */
	@ApiOperation(value = "Adds or updates a single capability entry to the common Data Model. "
			+ SWAGGER_LINK_TO_JAVA_DOC)
	@PUT
	@Path("/addUpdateCapability/{networkID}/{protType}/{profileID}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public void addUpdateCapability(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam(value = "networkID") int networkID,
			@ApiParam(value = "protType", required = true) @WebParam(name = "protType") @PathParam("protType") short protType,
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @PathParam("profileID") int profileID,
			@ApiParam(value = "capability", required = true) @WebParam(name = "capability") DMCapability capability)
			throws InstantiationException;

	/**
	 * This method deletes a single capability entry on the common Data Model.
	 * 
	 * @param networkID
	 *            is the Data Model network ID
	 * @param protType
	 *            is the targeted protocol type.
	 * @param objectConfAddr
	 *            is the targeted object configuration address.
	 * @param profileID
	 *            is the targeted profile ID.
	 */
	@ApiOperation(value = "Deletes a single capability entry on the common Data Model. " + SWAGGER_LINK_TO_JAVA_DOC, response = ACSIticket.class)
	@DELETE
	@Path("/deleteCapability/{networkID}/{protType}/{profileID}/{configAddr}")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public void deleteCapability(@ApiParam(value = "networkID", required = true) @WebParam(name = "networkID") @PathParam("networkID") int networkID,
			@ApiParam(value = "protType", required = true) @WebParam(name = "protType") @PathParam("protType") short protType,
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @PathParam("profileID") int profileID,
			@ApiParam(value = "configAddr", required = true) @WebParam(name = "configAddr") @PathParam("configAddr") String objectConfAddr)
			throws InstantiationException;

	/**
	 * This method deletes a single capability entry on the common Data Model.
	 * 
	 * @param networkId
	 *            is the Data Model network ID
	 * @param protType
	 *            is the targeted protocol type.
	 * @param configAddress
	 *            is the targeted object configuration address.
	 * @param profileID
	 *            is the targeted profile ID.
	 * @param index
	 *            the index of the capability
	 * @throws InstantiationException
	 */
	void deleteCapability(int networkId, short protType, int profileID, String configAddress, int index)
			throws InstantiationException;

	/**
	 * <br>
	 * Check WS status.<br>
	 * <br>
	 * Returns true, if the endpoint is up-and-running. <a target="_blank" onclick="redir('','IDataModelInfo',
	 * '#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.<br>
	 * <br>
	 */
	@Override
	@ApiOperation(value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true, if the endpoint is up-and-running.", response = Boolean.class)
	@GET
	@Path("/probe")
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.GUEST)
	public boolean probe();

	/**
	 * delete profile
	 * 
	 * @param dmProfile
	 * @return the result of the operation
	 * @throws DataModelValidationException
	 */
	boolean deleteProfile(DMProfile dmProfile)
			throws DataModelValidationException;

	/**
	 * get all profiles
	 * 
	 * @return list of all profiles in Data Model
	 */
	List<DMProfile> getAllProfiles();

	/**
	 * This method adds/update a single DMProfile entry to the common Data Model.
	 * 
	 * @param dmProfile
	 *            is the new DMProfile to be added/updated
	 */
	@ApiOperation(value = "Adds or updates a single DMProfile entry to the common Data Model. "
			+ SWAGGER_LINK_TO_JAVA_DOC, consumes = MediaType.APPLICATION_JSON)
	@PUT
	@Path("/addUpdateProfile")
	@Consumes( { MediaType.APPLICATION_JSON })
	@CxfWSAuthorization(roles = { authRoles.all }, group = PlatUserLevel.ADMIN)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	public void addUpdateProfile(@ApiParam(value = "dmProfile", required = true) @WebParam(name = "dmProfile") DMProfile dmProfile)
			throws InstantiationException;

	/**
	 * validate profile
	 * 
	 * @param dmProfile
	 * @throws InstantiationException
	 */
	void validateProfile(DMProfile dmProfile)
			throws InstantiationException;
}
