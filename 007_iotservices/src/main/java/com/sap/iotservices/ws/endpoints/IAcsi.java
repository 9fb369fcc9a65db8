package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.file.download.DownloadDescriptor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.ACSIresponseTicket;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.utils.StringKeyValuePair;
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

import java.util.Hashtable;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@WebService(targetNamespace = "http://com.sap.iotservices.acsiwrapper/")
@ApiConnect(value = "/AcsiWrapperRest", description = " This interface exposes the methods that can be remotely called on Dory.")
@Produces(MediaType.APPLICATION_JSON)
public interface IAcsi extends IPublishable, IRemoteBundleManager, IRemoteLogManager {

	/**
	 * Script fragment placed into an HTML onclick attribute by SWAGGER_LINK_TO_JAVA_DOC. It uses
	 * single quotes so it can sit inside that double-quoted attribute; a double quote here would
	 * end the attribute early and break the generated link. The '#method-placeholder#' token stays
	 * literal in this interface and is not filled in by anything shown here.
	 */
	static final String I_JAVADOC = "redir('','IAcsi','#method-placeholder#')";
	static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC
			+ "\">Full documentation at the ABO JavaDoc</a>.";

	/**
	 * Tells whether the endpoint is ready to accept requests
	 * 
	 * @return true if Dory is ready to accept messages
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Path("/isAlive")
	@ApiOperation(value = "Tells whether the endpoint is ready to accept requests. " + SWAGGER_LINK_TO_JAVA_DOC, response = Boolean.class)
	boolean isAlive();

	/**
	 * Accepts some nodes
	 * 
	 * @param nodes A list of NodeIdentifier of the nodes already discovered by Dory
	 * @return ACSITicket result of the command invocation
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/acceptNodes")
	@ApiOperation(value = "Accepts a list of node identifiers already discovered by Dory (the component responsible "
			+ "for the complete management of a single network within Plat-One platform). " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the ACSITicket result of the command invocation", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket acceptNodes(
			@ApiParam(value = "A list of NodeIdentifier of the nodes already discovered by Dory", required = true) @WebParam(name = "nodes") List<NodeIdentifier> nodes);

	/**
	 * Set Commissioning status to specified nodes.
	 * 
	 * @param nodes       The list of NodeIdentifier of the nodes to set in
	 *                    commissioning status.
	 * @param enterStatus If true the specified node are set to COMMISSIONING status,
	 *                    false to come back in ACCEPTED status.
	 * @return The ACSIticket result of the command invocation.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/setCommissioning")
	@ApiOperation(value = "Sets the specified nodes to the commissioning status. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "The command acts as follows: if a node is in accepted status and enterStatus==true, the node status is set to COMMISSIONING; if a node is in commissioning status and enterStatus==false, "
			+ "the node status is set to ACCEPTED", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setCommissioning(
			@ApiParam(value = "nodes", required = true) @WebParam(name = "nodes") List<NodeIdentifier> nodes,
			@ApiParam(value = "enterStatus", required = true) @WebParam(name = "enterStatus") @QueryParam(value = "enterStatus") boolean enterStatus);

	/**
	 * Binds the specified NodeIdentifier with the objectIDLows.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/bind")
	ACSIticket bind(@WebParam(name = "nodeID") @QueryParam(value = "nodeID") NodeIdentifier nodeID,
			@WebParam(name = "objectIDLows") @QueryParam(value = "objectIDLows") Hashtable<Integer, Tsap> objectIDLows)
			throws AcsiException;

	/**
	 * add a new object of type WSNNodeType in Dory
	 * 
	 * @param physicalAddress the eui64 of the node
	 * @param name            the name of the node
	 * @param logNodes        the list of the logical nodes
	 * @param nodeType        the type of the node
	 * @param parentNodeID    the NodeIdentifier of the parent node
	 * @return the ticket result of the command invocation, together with the new
	 *         node identifier
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/addNode")
	@ApiOperation(value = "Creates a new node with the given properties. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames. "
			+ "Returns the ticket result of the command invocation, together with the new node identifier.", response = ACSIresponseTicket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIresponseTicket<NodeIdentifier> addNode(
			@ApiParam(value = "The Physical Address of the node", required = false) @WebParam(name = "physicalAddress") @QueryParam("physicalAddress") String physicalAddress,
			@ApiParam(value = "The name of the physical node", required = true) @WebParam(name = "name") @QueryParam("name") String name,
			@ApiParam(value = "The list of LogNodeConfig objects representing the logical nodes", required = false) @WebParam(name = "logNodes") List<Sensor> logNodes,
			@ApiParam(value = "The WSNNodeType of the node", required = true) @WebParam(name = "nodeType") @QueryParam("nodeType") WSNNodeType nodeType,
			@ApiParam(value = "The NodeIdentifier of the parent node", required = false) @WebParam(name = "parentNodeID") @QueryParam("parentNodeID") NodeIdentifier parentNodeID)
			throws AcsiException;

	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	ACSIresponseTicket<NodeIdentifier> createDevice(String physicalAddress, String name, List<Sensor> logNodes,
			WSNNodeType nodeType, NodeIdentifier parentNodeID, CustomProperty[] properties, String locationID,
			String locationName) throws AcsiException;

	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	ACSIresponseTicket<NodeIdentifier> addDevice(String physicalAddress, String name, List<Sensor> logNodes,
			WSNNodeType nodeType, NodeIdentifier parentNodeID, CustomProperty[] properties)
			throws AcsiException;

	/**
	 * Ask specified nodes for specified data
	 * 
	 * @param nodeID          NodeIdentifier of the node to interrogate
	 * @param configAddresses the address of the configuration of the command
	 * @return ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/dataRequest")
	@ApiOperation(value = "Asks for the given set of data (specified by the list of ObjectIds) from the given node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket dataRequest(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID,
			@ApiParam(value = "configAddresses", required = true) @WebParam(name = "configAddresses") @QueryParam("configAddresses") List<String> configAddresses)
			throws AcsiException;

	/**
	 * Sends a command to the specified node
	 * 
	 * @param nodeID        the NodeIdentifier of the node to interrogate
	 * @param configAddress the address of the configuration of the command
	 * @param arguments     the arguments of the command, expressed in XML
	 * @param isReadRequest is the method a Get or a Set
	 * @param needsAck      true if the node is required to answer with an Ack frame
	 *                      when the message is received
	 * @param dataType      the data type of the attached data, only used for
	 *                      WRITE_ATTRIBUTE command (otherwise it must be set to
	 *                      NONE)
	 * @return ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/genericCommand")
	@ApiOperation(value = "Issues a generic command request to the specified node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames. Returns the ACSIticket result of the command invocation.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket genericCommand(
			@ApiParam(value = "The NodeIdentifier of the node", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") @CxfWSAuthGrain(type = authType.physnode) NodeIdentifier nodeID,
			@ApiParam(value = "The address of the configuration of the command", required = true) @WebParam(name = "configAddress") @QueryParam("configAddress") String configAddress,
			@ApiParam(value = "The arguments of the command, expressed in XML", required = true) @WebParam(name = "arguments") String arguments,
			@ApiParam(value = "True if the command is related to a read request", required = true) @WebParam(name = "isReadRequest") @QueryParam("isReadRequest") boolean isReadRequest,
			@ApiParam(value = "True if the node is required to send an acknowledge after the reception of the command", required = true) @WebParam(name = "needsAck") @QueryParam("needsAck") boolean needsAck,
			@ApiParam(value = "WSNdataType of data to be written, if any", required = true) @WebParam(name = "dataType") @QueryParam("dataType") WSNdataType dataType)
			throws AcsiException;

	/**
	 * Triggers a file download on the IoT Gateway
	 * 
	 * @param descriptor the descriptor storing the necessary information on what to
	 *                   download
	 * @return ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/downloadFile")
	@ApiOperation(value = "Triggers a file download on IoT Gateway " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the ACSIticket result of the command invocation.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket downloadFile(
			@ApiParam(value = "The descriptor carrying information on the download operation", required = true) @WebParam(name = "descriptor") @QueryParam("descriptor") DownloadDescriptor descriptor)
			throws AcsiException;

	/**
	 * The method sends a request to deny a certain node
	 * 
	 * @param nodes the list of the NodeIdentifier of the nodes to deny
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/networkDeny")
	@ApiOperation(value = "Issues a deny command request to the specified nodes of the associated network. "
			+ SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket networkDeny(
			@ApiParam(value = "nodes", required = true) @WebParam(name = "nodes") List<NodeIdentifier> nodes)
			throws AcsiException;

	/**
	 * Gets channels info
	 * 
	 * @return the result of the this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getChannels")
	@ApiOperation(value = "Retrieves the communication channels used by the coordinator in the WSN communications. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket getChannels() throws AcsiException;

	/**
	 * Gets the list of the pending nodes (the nodes that requested to join in after
	 * discovery process but they have to be confirmed from the user)
	 * 
	 * @return returns the list of NodeIdentifier of the nodes still not accepted
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getPendingNodesList")
	@ApiOperation(value = "Returns the list of nodes waiting for being accepted or commissioned. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "To accept a pending node, invoke the acceptNodes(List). If you want to drop the pending node, just invoke the deleteNode(NodeIdentifier, boolean, boolean, boolean)."
			+ "Returns the list of NodeIdentifier of the nodes still not accepted.", response = NodeIdentifier.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<NodeIdentifier> getPendingNodesList() throws AcsiException;

	/**
	 * Gets the list of the commissioning nodes (nodes that have been put in
	 * commissioning state by means of the ethernet endpoint)
	 * 
	 * @return returns the List&lt;NodeIdentifier&gt; of the nodes in commissionig
	 *         status
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getCommissioningNodesList")
	@ApiOperation(value = "Returns the list of nodes in commissioning status. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "To set a node to commissioning status, invoke the setCommissioning(List)."
			+ " Returns the List<NodeIdentifier> of the nodes in commissionig status.", response = NodeIdentifier.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<NodeIdentifier> getCommissioningNodesList() throws AcsiException;

	/**
	 * Get the list of inactive Configs associated to the considered node.
	 * 
	 * @param nodeId The NodeIdentifier of the node we need the ObjectProperties list
	 *               from.
	 * @return Returns the list of inactive objectIds from the targeted node.
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getInactiveConfigs")
	@ApiOperation(value = "Returns the list of inactive Configs for a certain node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "The argument NodeIdentifier shall include the Tsap", response = String.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	@Deprecated
	List<String> getInactiveConfigs(
			@ApiParam(value = "nodeId", required = true) @WebParam(name = "nodeId") @QueryParam("nodeId") NodeIdentifier nodeId)
			throws AcsiException;

	/**
	 * Enable/disable the specified ObjectIds
	 * 
	 * @param nodeId          the NodeIdentifier of the node of which we need to
	 *                        enable/disable the list of Configs
	 * @param configAddresses the list of configs to be enabled or disabled
	 * @param active          the forced active status
	 * 
	 * @return result of the considered operation.
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/enableConfigs")
	@ApiOperation(value = "Sets the specified ObjectIds of a Node in active/not active status. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "The argument NodeIdentifier shall include the Tsap. Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket enableConfigs(
			@ApiParam(value = "nodeId", required = true) @WebParam(name = "nodeId") @QueryParam("nodeId") NodeIdentifier nodeId,
			@ApiParam(value = "configAddresses", required = true) @WebParam(name = "configAddresses") @QueryParam("configAddresses") List<String> configAddresses,
			@ApiParam(value = "active", required = true) @WebParam(name = "active") @QueryParam("active") boolean active)
			throws AcsiException;

	/**
	 * Get the list of disabled Config(s) associated to the Node.
	 * 
	 * @param nodeId the NodeIdentifier of the node of which we need the list of
	 *               disabled ObjectIds
	 * 
	 * @return result of the considered operation.
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getDisabledConfigs")
	@ApiOperation(value = "Returns the list of disabled ObjectIds for a certain node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "The argument NodeIdentifier shall include the Tsap. Returns the List<ObjectId> of the disabled objectIds of the target node", response = String.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<String> getDisabledConfigs(
			@ApiParam(value = "nodeId", required = true) @WebParam(name = "nodeId") @QueryParam("nodeId") NodeIdentifier nodeId)
			throws AcsiException;

	/**
	 * Asks the node connected to the considered interface the Power Status
	 * 
	 * @param nodeID the NodeIdentifier of the target node.
	 * @return the result of the command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getPowerStatus")
	@ApiOperation(value = "Inquiries node's current power status. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket getPowerStatus(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID)
			throws AcsiException;

	/**
	 * Get the priority of the indicated node
	 * 
	 * @param nodeID NodeIdentifier of the node the operation is referred to
	 * @return the actual priority of the node
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getPriority")
	@ApiOperation(value = "Returns the priority of the given node. " + SWAGGER_LINK_TO_JAVA_DOC, response = priorityCode.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	priorityCode getPriority(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID)
			throws AcsiException;

	/**
	 * Ask for topology map creation.
	 * 
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getTopologyMap")
	@ApiOperation(value = "Retrieves the information regarding the topology map of the network. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames. Returns the result of this command", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket getTopologyMap() throws AcsiException;

	/**
	 * Gets the ACSITransationPolicy by the node identifier (memorized by Dory) as
	 * in {@link #setTransactionPolicy(NodeIdentifier, ACSITransactionPolicy)}
	 * method.
	 * <p>
	 * {@code This feature is not fully supported}
	 * 
	 * @param node the NodeIdentifier of the node to look for
	 * @return the ACSITransactionPolicy for the specified node
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getTransactionPolicy")
	@ApiOperation(value = "Retrieves the ACSITransationPolicy by the node identifier. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Each ACSI transactions failures are managed by Dory through the retries and "
			+ "timeout parameters: Dory tries sending the PDCalls for a maximum number of times " + "waiting for a timeout between a retry and another. "
			+ "When the maximum number of retries have been reached, the ACSI transaction is aborted.", response = ACSITransactionPolicy.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSITransactionPolicy getTransactionPolicy(
			@ApiParam(value = "node", required = true) @WebParam(name = "node") @QueryParam("node") NodeIdentifier node)
			throws AcsiException;

	/**
	 * Get the Vitality Policy related to the Node ID
	 * 
	 * @param nodeID the NodeIdentifier of the interested node (only Network
	 *               information are available today).
	 * @return Liveness policies linked to the considered node
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getVitalityPolicy")
	@ApiOperation(value = "Gets the ACSIVitalityPolicy associated to the specified node. " + SWAGGER_LINK_TO_JAVA_DOC, response = ACSIVitalityPolicy.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIVitalityPolicy getVitalityPolicy(
			@ApiParam(value = "node", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID)
			throws AcsiException;

	/**
	 * Gets the vitality policies currently defined in Dory config file.
	 * 
	 * @return the List&lt;ACSIVitalityPolicy&gt; of the defined vitality policies
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getVitalityPolicyList")
	@ApiOperation(value = "Returns the list of ACSIVitalityPolicies currently defined in Dory config file. " + SWAGGER_LINK_TO_JAVA_DOC, response = ACSIVitalityPolicy.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<ACSIVitalityPolicy> getVitalityPolicyList() throws AcsiException;

	/**
	 * Ask for a link quality procedure on the node specified by the node
	 * identifier.
	 * 
	 * @param nodeID the NodeIdentifier of the node the method refers to
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/linkQuality")
	@ApiOperation(value = "Issues a link quality command request to the specified node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket linkQuality(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID)
			throws AcsiException;

	/**
	 * Ask for ping a specified node.
	 * 
	 * @param nodeID the NodeIdentifier of the node the method refers to
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/ping")
	@ApiOperation(value = "Issues a ping command request to the specified node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket ping(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID)
			throws AcsiException;

	/**
	 * The method request to delete a certain Node
	 * 
	 * @param nodeID        the NodeIdentifier of the node to delete
	 * @param forceDelete   if true forces to remove the node from database also if
	 *                      the request to the node didn't succeded
	 * @param removeChilds  if true tells to Dory to remove also all the children
	 *                      the node may have
	 * @param requestRejoin if true tells to the node it can try to rejoin the
	 *                      network with a new parent once the node has left
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@DELETE
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/deleteNode")
	@ApiOperation(value = "Issues a delete command request to the specified node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames. "
			+ "Returns the ticket result of the command invocation", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket deleteNode(
			@ApiParam(value = "The NodeIdentifier of the node to remove", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID,
			@ApiParam(value = "True to force the removal from DB also if the request to the node didn't succeeded", required = true) @WebParam(name = "forceDelete") @QueryParam("forceDelete") boolean forceDelete,
			@ApiParam(value = "Telling Dory to remove all the children nodes the specified node may have", required = true) @WebParam(name = "removeChilds") @QueryParam("removeChilds") boolean removeChilds,
			@ApiParam(value = "Specifying if, once the node has left the network, it will be allowed to try a rejoin with a new parent", required = true) @WebParam(name = "requestRejoin") @QueryParam("requestRejoin") boolean requestRejoin)
			throws AcsiException;

	/**
	 * The method requests to delete a certain logical node
	 * 
	 * @param nodeID        the node identifier of the node to delete
	 * @param forceDelete   if true forces to remove the node from database also if
	 *                      the request to the node didn't succeded
	 * @param removeChilds  if true tells to Dory to remove also all the children
	 *                      the node may have
	 * @param requestRejoin if true tells to the node it can try to rejoin network
	 *                      with the parent once the node has left the association
	 * @return the ACSITicket result of the command invocation
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@DELETE
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/deleteLogicalNode")
	@ApiOperation(value = "Issues a delete command request to the specified logical node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames. Returns the ticket result of the command invocation", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket deleteLogicalNode(
			@ApiParam(value = "The NodeIdentifier of the logical node to remove", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID,
			@ApiParam(value = "True to force the removal from DB also if the request to the node didn't succeeded", required = true) @WebParam(name = "forceDelete") @QueryParam("forceDelete") boolean forceDelete,
			@ApiParam(value = "Telling Dory to remove all the children nodes the specified node may have", required = true) @WebParam(name = "removeChilds") @QueryParam("removeChilds") boolean removeChilds,
			@ApiParam(value = "Specifying if, once the node has left the network, it will be allowed to try a rejoin with a new parent", required = true) @WebParam(name = "requestRejoin") @QueryParam("requestRejoin") boolean requestRejoin);

	/**
	 * Remove the vitality policy specifically set for a certain node.
	 * <p>
	 * {@code This feature is not fully supported}
	 * 
	 * @param macAddr the MacAddress of the node of which we should remove the
	 *                vitality policy
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@DELETE
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/deleteMacVitalityPolicy")
	@ApiOperation(value = "Deletes the ACSIVitalityPolicy set defined for the given MAC address. " + SWAGGER_LINK_TO_JAVA_DOC)
	ACSIticket deleteMacVitalityPolicy(
			@ApiParam(value = "macAddr", required = true) @WebParam(name = "macAddr") @QueryParam("macAddr") MacAddress macAddr)
			throws AcsiException;

	/**
	 * remove the vitality policy specifically set for the specified addresses range
	 * (from <b>nwkAddr</b>, up to <b>nwkAddr + range</b>)
	 * <p>
	 * {@code This feature is not fully supported}
	 * 
	 * @param nwkAddr the NwkAddress of the first node to remove the policy
	 * @param range   the offset (number of included nodes) to which remove the
	 *                policy
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@DELETE
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/deleteNsapVitalityPolicy")
	@ApiOperation("Deletes the ACSIVitalityPolicy set defined for a given range of Network addresses (NSAP). "
			+ SWAGGER_LINK_TO_JAVA_DOC)
	ACSIticket deleteNsapVitalityPolicy(
			@ApiParam(value = "nwkAddr", required = true) @WebParam(name = "nwkAddr") @QueryParam("nwkAddr") NwkAddress nwkAddr,
			@ApiParam(value = "range", required = true) @WebParam(name = "range") @QueryParam("range") int range)
			throws AcsiException;

	/**
	 * remove the vitality policy specifically set for a certain ObjectId
	 * <p>
	 * {@code This feature is not fully supported}
	 * 
	 * @param profileID the profile identifier of the config which to delete vitality
	 *                  parameters from
	 * @param objectID  the object ID identifying the config which to delete
	 *                  vitality parameters from
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@DELETE
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/deleteConfigVitalityPolicy")
	@ApiOperation("Deletes the ACSIVitalityPolicy set defined on the specified profileID,ObjectID pair. "
			+ SWAGGER_LINK_TO_JAVA_DOC)
	ACSIticket deleteConfigVitalityPolicy(
			@ApiParam(value = "profileID", required = true) @WebParam(name = "profileID") @QueryParam("profileID") int profileID,
			@ApiParam(value = "objectID", required = true) @WebParam(name = "objectID") @QueryParam("objectID") ObjectId objectID)
			throws AcsiException;

	/**
	 * Sets the channels to be used by the coordinator in the WSN communications.
	 * 
	 * @param channels the list of channels declared as greater than zero integers
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setChannels")
	@ApiOperation(value = "Tries to set the communication channels used by the coordinator in the WSN communications. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setChannels(
			@ApiParam(value = "channels", required = true) @WebParam(name = "channels") @QueryParam("channels") List<Integer> channels)
			throws AcsiException;

	/**
	 * Method to set the dataReportCycle for the WSNNode
	 * 
	 * @param nodeID   the NodeIdentifier of the node we are operating on
	 * @param logNodes the LogNodeConfig objects of the logical nodes belonging to
	 *                 the node
	 * @return the result of the this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setDataReportCycle")
	@ApiOperation(value = "Tries to set the value for the data report upload cycle for the specified node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setDataReportCycle(
			@ApiParam(value = "The NodeIdentifier of the node", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID,
			@ApiParam(value = "The list of LogNodeConfig objects representing the Logical Nodes belonging to the node", required = true) @WebParam(name = "logNodes") @QueryParam("logNodes") List<LogNodeConfig> logNodes)
			throws AcsiException;

	/**
	 * Sets the desired priority to the indicated node. The adoption of this
	 * priority depends on some constraints: the source selected by the user and the
	 * way the configuration protocol chosen on the Network is managing this
	 * property.
	 * <p>
	 * The function done on the several interfaces is: - on Bluetooth Smart it is
	 * not currently done - on ZigBee nodes it reflects into a change in the
	 * SettingsDescriptor
	 * 
	 * @param nodeID   NodeIdentifier of the node to interrogate
	 * @param priority the desired priority
	 * @return the result of the setPriority command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setPriority")
	@ApiOperation(value = "Sets the specified priority for the given node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setPriority(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID,
			@ApiParam(value = "the proprity code", required = true) @WebParam(name = "p") @QueryParam("p") priorityCode priority)
			throws AcsiException;

	/**
	 * Set the ACSI transaction policy for the specified node.
	 * 
	 * @param node   the NodeIdentifier of the node to set the policy for
	 * @param policy the ACSITransaction policy to apply
	 * @return the ACSI ticket result of the operation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setTransactionPolicy")
	@ApiOperation(value = "Each ACSI transactions failures are managed by Dory through the retries and timeout parameters: "
			+ "Dory tries sending the PDCalls for a maximum number of times "
			+ " waiting for a timeout between a retry and another. "
			+ "WWhen the maximum number of retries have been reached, "
			+ "the ACSI transaction is aborted. " + SWAGGER_LINK_TO_JAVA_DOC, response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setTransactionPolicy(
			@ApiParam(value = "node", required = true) @WebParam(name = "node") @QueryParam("node") NodeIdentifier node,
			@ApiParam(value = "policy", required = true) @WebParam(name = "policy") @QueryParam("policy") ACSITransactionPolicy policy)
			throws AcsiException;

	/**
	 * Tries to set the values for thresholds and delta (see {@link ObjectId} for
	 * delta explanation) for the specified WSN node.
	 * <p>
	 * Although not being all fields mandatory, we suggest to provide always a value
	 * for each field to be sure that the thresholds were set only by changing what
	 * needs to be changed.
	 * 
	 * @param nodeID   the NodeIdentifier of the node we are operating on
	 * @param logNodes the LogNodeConfig objects specifying the thresholds and delta
	 *                 values to set
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setThresholds")
	@ApiOperation(value = "Tries to set the values for thresholds and delta (see {@link ObjectId} for delta explanation) "
			+ "for the specified WSN node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setThresholds(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID,
			@ApiParam(value = "logNodes", required = true) @WebParam(name = "logNodes") List<LogNodeConfig> logNodes)
			throws AcsiException;

	/**
	 * Sets a specified ACSIVitalityPolicy
	 * <p>
	 * {@code This feature is not fully supported}
	 * 
	 * @param policy the ACSIVitalityPolicy to be inserted
	 * @return the ACSITicket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setVitalityPolicy")
	@ApiOperation("Sets a specified ACSIVitalityPolicy. " + SWAGGER_LINK_TO_JAVA_DOC)
	ACSIticket setVitalityPolicy(
			@ApiParam(value = "policy", required = true) @WebParam(name = "policy") @QueryParam("policy") ACSIVitalityPolicy policy)
			throws AcsiException;

	/**
	 * Tries to set the wake up policy for the specified node.
	 * 
	 * @param nodeID   the NodeIdentifier of the node for which we need to change the
	 *                 wake up policy
	 * @param wuPolicy the value of the desired policy
	 * @return the result of this command.
	 * @throws AcsiException
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setWakeUpPolicy")
	@ApiOperation(value = "Tries to set the wake up policy for the specified node. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setWakeUpPolicy(
			@ApiParam(value = "nodeID", required = true) @WebParam(name = "nodeID") @QueryParam("nodeID") NodeIdentifier nodeID,
			@ApiParam(value = "wuPolicy", required = true) @WebParam(name = "wuPolicy") @QueryParam("wuPolicy") int wuPolicy)
			throws AcsiException;

	/**
	 * Searches for new nodes connected to the network
	 * 
	 * @return the ACSITicket result of the command invocation
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/wsnDiscovery")
	@ApiOperation(value = "Searches for new nodes connected to the network. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "In case of success, the results are sent via IPC frames.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket wsnDiscovery();

	/**
	 * This method retrieves the miscellaneous <b>properties </b> associated to a
	 * certain plugin.
	 * <p>
	 * 
	 * The properties are generally persisted in the form key-value with both key and
	 * value as String types.
	 * 
	 * 
	 * @return a list of StringKeyValuePair objects holding the two properties
	 *         <b>Name </b> and <b>Value</b>
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getDoryProperties")
	@ApiOperation(value = "Retrieves the custom properties stored in the Dory component that is managing " + "the current network. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns a list of key-value pairs where the key is the name of the property "
			+ "and the value is the actual content of the property", response = StringKeyValuePair.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<StringKeyValuePair> getDoryProperties() throws AcsiException;

	/**
	 * This method sets a list of StringKeyValuePairs of properties
	 * 
	 * 
	 * @param properties the set of properties as a list of StringKeyValuePair.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setDoryProperties")
	@ApiOperation(value = "Sets the custom properties stored in the Dory component that is managing the current network. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setDoryProperties(
			@ApiParam(value = "the properties to store", required = true) @WebParam(name = "arg") List<StringKeyValuePair> properties)
			throws AcsiException;

	/**
	 * This method gets the remoting strategy
	 * 
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getRemoting")
	@ApiOperation(value = "Get the remoting strategy. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Dory supports three different remoting strategies to receive commands and send data "
			+ "towards Velocity: server push(where Dory open an always on connection and waits for velocity commands), "
			+ "Triggering (where SMS or unanswered calls trigger Dory to establish data connectivity with Velocity) "
			+ "and periodic polling. "
			+ "The strategy is defined through a Remoting Strategy. The remoting strategy applies only for triggering "
			+ "and periodic polling and specifies how long Dory holds the connection open and the time intervals when "
			+ "the connection is established (periodic polling only). The polling periodicity can be set to be a "
			+ "time span plus a random shift within a specific time range", response = RemotingStrategy.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	RemotingStrategy getRemoting() throws AcsiException;

	/**
	 * This method sets the remoting strategy. The strategy defined in Dory will be
	 * used for data communications towards Velocity or towards the local
	 * OTAPserver/Dory or Dory/OTAPserver.
	 * 
	 * @param strategy the selected strategy
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/setRemoting")
	@ApiOperation(value = "Sets the remoting strategy. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Dory supports three different remoting strategies to receive commands and send data "
			+ "towards Velocity: server push(where Dory open an always on connection and waits for velocity commands), "
			+ "Triggering (where SMS or unanswered calls trigger Dory to establish data connectivity with Velocity) "
			+ "and periodic polling. "
			+ "The strategy is defined through a Remoting Strategy. The remoting strategy applies only for triggering "
			+ "and periodic polling and specifies how long Dory holds the connection open and the time intervals when "
			+ "the connection is established (periodic polling only). The polling periodicity can be set to be a "
			+ "time span plus a random shift within a specific time range", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket setRemoting(
			@ApiParam(value = "strategy", required = true) @WebParam(name = "strategy") @QueryParam("strategy") RemotingStrategy strategy)
			throws AcsiException;

	/**
	 * Check WS status
	 */
	@Override
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@GET
	@Path("/probe")
	@ApiOperation(value = "Check WS status." + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true, if the endpoint is up-and-running.", response = Boolean.class)
	boolean probe();

	/**
	 * Restart Dory
	 * 
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/restartDory")
	@ApiOperation(value = "Restart the specified Dory instance." + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the result of this command", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket restartDory();

	/**
	 * Download the configuration currently in used by Dory
	 * 
	 * @return a String containing the configuration in used by Dory
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML })
	@Path("/downloadDoryConfig")
	@ApiOperation(value = "Retrieves the configuration content in use by the specified Dory instance. "
			+ SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the configuration file content (encoding is ISO-8859-1)", response = String.class, produces = MediaType.APPLICATION_XML + "," + MediaType.TEXT_HTML)
	String downloadDoryConfig();

	/**
	 * Converts the String to a file - SHOULD check that the file being dropped is in
	 * the right place with the right name - SHOULD check the content of the file
	 * being dropped ...
	 * 
	 * @param configContent the configuration content in String format
	 * @return the ACSITicket result of the command invocation
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/uploadDoryConfig")
	@ApiOperation(value = "Set the configuration of the specified Dory instance. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "If the configuration file is not valid or does not allow Dory connecting to Velocity, "
			+ "Dory will rollback to the last working configuration.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket uploadDoryConfig(
			@ApiParam(value = "configContent", required = true) @WebParam(name = "configContent") String configContent);

	/**
	 * Set the jms receive timeout for Acsi WS, a reload will take place 0 receive
	 * timeout values will not be accepted
	 * 
	 * @param receiveTimeout the new receive timeout
	 * @return the ACSITicket result of the command invocation
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/reloadAcsiWithNewReceiveTimeout")
	@ApiOperation(value = "Set new client jms receive timeout for Acsi ws. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "The receive timeOut must be a positive value, otherwise the operation is not performed.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket reloadAcsiWithNewReceiveTimeout(
			@ApiParam(value = "receiveTimeout", required = true) @WebParam(name = "receiveTimeout") @QueryParam("receiveTimeout") long receiveTimeout);

	/**
	 * Download the Wireless Sensor Network data model currently in use by Dory.
	 * 
	 * @return a DMFile containing the definition of the WSN data model
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@PUT
	@Produces({ MediaType.APPLICATION_JSON })
	@Path("/downloadDoryDataModel")
	@ApiOperation(value = "Retrieves the WSNDataModel content in use by the specified Dory instance. "
			+ SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the WSNDataModel file content (encoding is ISO-8859-1)", response = DMFile.class, produces = MediaType.APPLICATION_JSON)
	DMFile downloadDoryDataModel();

	/**
	 * Enable/disable the logging of communications made with Velocity. The logging
	 * enabling is controlled by an entry in dory config file.
	 * 
	 * @param enable true to enable the logging, false to disable it
	 * @return the ACSITicket result of the command invocation
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/enableDoryContentSent/{enable}")
	@ApiOperation(value = "Activates/deactivates the logging of messages handled by GatewayMediaComm." + SWAGGER_LINK_TO_JAVA_DOC, notes = "True to enable the logging, false to diable it.", response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket enableDoryContentSent(
			@ApiParam(value = "enable", required = true) @WebParam(name = "enable") @PathParam("enable") boolean enable);

	/**
	 * Clear the content of the DoryContentSent folder. The folder contains all the
	 * files for communications made with Velocity. Communications are logged only
	 * once the logging is enabled.
	 * 
	 * @see IAcsi#downloadZippedDoryContentSent()
	 * @see IAcsi#enableDoryContentSent(boolean)
	 * 
	 * @return an instance of ACSIticket containing a message stating the success of
	 *         the operation
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@GET
	@Path("/clearDoryContentSent")
	@ApiOperation(value = "Clears the content of the DoryContentSent folder." + SWAGGER_LINK_TO_JAVA_DOC, response = ACSIticket.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	ACSIticket clearDoryContentSent();

	/**
	 * Retrieve the zipped file containing the log files.
	 * 
	 * @see IAcsi#enableDoryContentSent(boolean)
	 * 
	 * @return the zipped log files as a byte array
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@GET
	@Produces({ MediaType.APPLICATION_JSON, "multipart/mixed" })
	@Path("/downloadZippedDoryContentSent")
	@ApiOperation(value = "Generates a zipped file with the logs." + SWAGGER_LINK_TO_JAVA_DOC, notes = "The zipped file is provided as byte array.", response = byte.class, produces = MediaType.APPLICATION_JSON)
	byte[] downloadZippedDoryContentSent();

}
