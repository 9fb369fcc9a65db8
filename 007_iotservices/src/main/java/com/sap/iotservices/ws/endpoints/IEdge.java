package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.exceptions.REBundleOperationException;
import com.sap.iotservices.file.download.DownloadDescriptor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.ACSIresponseTicket;
import com.sap.iotservices.network.WSNLink;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.network.node.WSNNode;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.utils.FileTransfer;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.pub.ProcessResult;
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
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.xml.bind.annotation.XmlMimeType;

/**
 * This interface exposes the methods that can be remotely called on Dory and on
 * Bootstrapper.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.edge/") 
@ApiConnect(value = "/EdgeRest", description = " This interface exposes the methods that can be remotely called on Dory and on Bootstrapper.")
@Produces("application/json")
public interface IEdge extends IPublishable, IRemoteBundleManager,IRemoteLogManager{

	/**
	 * Interface constants are implicitly public static final, so "final" here is redundant. The
	 * string is a JavaScript call whose third argument, '#method-placeholder#', is literal text:
	 * nothing in this interface substitutes a method name into it. Every generated link therefore
	 * carries the same placeholder unless the page that renders it replaces it.
	 */
	final String I_JAVADOC = "redir('','IEdge','#method-placeholder#')";
	final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return "+I_JAVADOC+"\">Full documentation at the ABO JavaDoc</a>.";
		

	/**
	 * Tells whether the endpoint is ready to accept requests. To be used for
	 * monitoring purposes. The actual implementations may offer different
	 * levels of check, depending on the actual external services provided and
	 * things like this. Aim of the method is to state that the service is
	 * connected and alive. The actual availability of external facilities is
	 * performed by the most specific method {@link #probe() probe}.<br>
	 * Remaining alive means that is possible to communicate with all the
	 * endpoints. E.g.: in case of cached authorization (meaning, no immediate
	 * check on passed authorization data) this method verifies communication
	 * with an external authentication service.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @return a boolean telling whether the endpoint is ready to accept
	 *         requests or not.
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
	@GET
	@Path("/isAlive")  	
	@ApiOperation(value = "Tells whether the endpoint is ready to accept requests. "+SWAGGER_LINK_TO_JAVA_DOC	,response = Boolean.class)
	boolean isAlive(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId);

	/**
	 * Accepts a list of node identifier already discovered by Dory (Dory is the
	 * component responsible for the complete management of a single network
	 * within Plat-One platform).
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param nodes
	 *            a list of NodeIdentifier of the nodes already discovered by
	 *            Dory.
	 * @return the ticket result of the command invocation
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.provisioning)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Path("/acceptNodes")
	@ApiOperation(value = "Accepts a list of node identifiers already discovered by Dory (the component responsible for the complete management of a single network within Plat-One platform). "+SWAGGER_LINK_TO_JAVA_DOC	,
	 notes  = "Returns the ACSITicket result of the command invocation",
	 response = ACSIticket.class,
	 produces = "application/xml,application/json", 
	 consumes = "application/json")	
	public ACSIticket acceptNodes(
			@ApiParam(value = "ID of the network to query", required = true)  
			@WebParam(name = "networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId,
			@ApiParam(value = "A list of NodeIdentifier of the nodes already discovered by Dory", required = true) 
			@WebParam(name = "nodes") final List<NodeIdentifier> nodes);

	/**
	 * Sets the specified nodes to the commissioning status. <br>
	 * The command acts as follows:
	 * <ul>
	 * <li>if a node is in accepted status and {@code enterStatus==true}, the
	 * node status is set to {@code COMMISSIONING}
	 * <li>if a node is in commissioning status and {@code enterStatus==false},
	 * the node status is set to {@code ACCEPTED}
	 * </ul>
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 * @param nodes
	 * @param enterStatus
	 * @return the ACSITicket result of the command invocation
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Path("/setCommissioning")	
	@ApiOperation(value = "Sets the specified nodes to the commissioning status. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "The command acts as follows: if a node is in accepted status and enterStatus==true, the node status is set to COMMISSIONING; if a node is in commissioning status and enterStatus==false, the node status is set to ACCEPTED",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket setCommissioning(							
			@ApiParam(value = "ID of the network to query", required = true)  
			@WebParam(name = "networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId,
			@ApiParam(value = "nodes", required = true) 
			@WebParam(name = "nodes") final List<NodeIdentifier> nodes,
			@ApiParam(value = "enterStatus", required = true) 
			@WebParam(name = "enterStatus")  @QueryParam("enterStatus") final boolean enterStatus );


	
	
	/**
	 * Binds a NodeIdentifier to another one. The identifier bound to the other
	 * one is thus accessible via the {@code ACSI} layer of the protocol stack
	 * (it is thus meant to be an already discovered and commissioned node).
	 * {@code objectIdLows} base objects should exist on the node. It can be
	 * useful to publish some profile features to another WSN node.
	 * 
	 * @param networkId
	 * @param nodeId
	 * @param objectIdLows
	 * @return
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)	
	@PUT
	@Produces({"application/xml", "application/json"})	
	@Consumes({"application/xml", "application/json", "text/plain"})		
	@Path("/bind")	
	public ACSIticket bind( 
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@WebParam(name = "nodeID")	@QueryParam("nodeID") final NodeIdentifier nodeId,
			@WebParam(name = "objectIDLows")	@QueryParam("objectIDLows") final Hashtable<Integer, Tsap> objectIdLows)
					throws AcsiException;

	/**
	 * Creates a new {@code WSnode} with the given properties. If not enough
	 * arguments are passed, creates an empty node that will be then fed by two
	 * separate messages (one coming just after its creation, the second one
	 * coming when it will actually be discovered), both carrying network
	 * discovery profile related frames. If a valid {@code NodeIdentifier} is
	 * passed as the "parent" of the node, its address and network address must
	 * match, else, that parent node should carry the given {@code WSnode}
	 * address and network address on its tsap lows. In case of success, the
	 * results are sent via IPC frames.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 * @param physicalAddress
	 * @param name
	 * @param logNodes
	 * @param nodeType
	 * @param parentNodeId
	 * @return the ticket result of the command invocation, together with the
	 *         new node identifier.
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.provisioning)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Path("/addNode")	
	@ApiOperation(value = "Creates a new node with the given properties. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "In case of success, the results are sent via IPC frames. " +
			"Returns the ticket result of the command invocation, together with the new node identifier.",
	response = ACSIresponseTicket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIresponseTicket<NodeIdentifier> addNode(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.visibCoordNet) final int networkId,
			@ApiParam(value = "The Physical Address of the node", required = false) 
			@WebParam(name = "physicalAddress") @QueryParam("physicalAddress")  String physicalAddress,
			@ApiParam(value = "The name of the physical node", required = true) 
			@WebParam(name = "name")	@QueryParam("name")  String name,
			@ApiParam(value = "The list of LogNodeConfig objects representing the logical nodes", required = false) 
			@WebParam(name = "logNodes") final List<Sensor> logNodes,
			@ApiParam(value = "The WSNNodeType of the node", required = true) 
			@WebParam(name = "nodeType")	@QueryParam("nodeType")  WSNNodeType nodeType,
			@ApiParam(value = "The NodeIdentifier of the parent node", required = false) 
			@WebParam(name = "parentNodeID")	@QueryParam("parentNodeID") NodeIdentifier parentNodeId) throws AcsiException;

	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)	
	public ACSIresponseTicket<NodeIdentifier> addDevice(					
			final int networkId, 
			final String physicalAddress, 
			final String name, 
			final WSNNodeType nodeType,
			final NodeIdentifier parentNodeId, 
			final CustomProperty[] customProperties) throws AcsiException;

	
	
	/**
	 * Asks for the given set of data (specified by the list of {@code ObjectId}
	 * s) from the given node.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 * @param nodeId
	 * @param configAddresses
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json"})		
	@Consumes({"application/xml", "application/json"})		
	@Path("/dataRequest")
	@ApiOperation(value = "Asks for the given set of data (specified by the list of ObjectIds) from the given node. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "In case of success, the results are sent via IPC frames.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket dataRequest(	
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID")	@QueryParam("nodeID") final NodeIdentifier nodeId,
			@ApiParam(value = "configAddresses", required = true) 
			@WebParam(name = "configAddresses") @QueryParam("configAddresses") final List<String> configAddresses) throws AcsiException;

	/**
	 * Issues a generic command request to the specified node. In case of success, 
	 * the results are sent via IPC frames, while in case of failure, the ticket warns
	 * about the error occurred. A failure could occur either if the target node has properly
	 * used up its queue of possible outstanding requests, or if the specified node does not 
	 * correctly answer (based on {@link ObjectId#validate() validate()} validation process) 
	 * any other kind of request. 
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param nodeId the node to which the request has to be sent
	 * @param configAddr the command of the request
	 * @param arguments the parameters of the request, if any
	 * @param isReadRequest {@code true} if the command is related to a read request, {@code false} otherwise.
	 * @param needsAck if the node is required to send an acknowledge after the reception of the command. Consider that 
	 * the request shall be already supported on the node.
	 * @param dataType in case of read command, the type of the data to be written shall be specified. Comment ignored in case {@code isReadRequest} is true.
	 * @return the ACSIticket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Path("/genericCommand")
	@ApiOperation(value = "Issues a generic command request to the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "In case of success, the results are sent via IPC frames. " +
			"Returns the ACSIticket result of the command invocation.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket genericCommand(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") final int networkId, 
			@ApiParam(value = "The NodeIdentifier of the node", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") @CxfWSAuthGrain(type=authType.physnode) final NodeIdentifier nodeId,
			@ApiParam(value = "The configAddr of the command", required = true) 
			@WebParam(name = "configAddr")	@QueryParam("configAddr") final String configAddr,
			@ApiParam(value = "The arguments of the command, expressed in XML", required = true) 
			@WebParam(name = "arguments") final String arguments, 
			@ApiParam(value = "True if the command is related to a read request", required = true) 
			@WebParam(name = "isReadRequest") @QueryParam("isReadRequest") final boolean isReadRequest,
			@ApiParam(value = "True if the node is required to send an acknowledge after the reception of the command", required = true) 
			@WebParam(name="needsAck") @QueryParam("needsAck") final boolean needsAck,
			@ApiParam(value = "WSNdataType of data to be written, if any", required = true) 
			@WebParam(name = "dataType") @QueryParam("dataType") final WSNdataType dataType) throws AcsiException;
	
	void downloadFile(
			int networkId,
			DownloadDescriptor downloadDescriptor) throws REBundleOperationException;
	
	
	/**
	 * Issues a deny command request to the specified nodes of the associated network.
	 * The hierarchical model is not immediately removed, but the ACSI logical node that
	 * controls the assets is marked as denied, along with WSN assets. The WSN on these 
	 * assets is suspended until further update of the WSN itself. As regards the ACSI 
	 * logical node, it continues to store information about its hierarchical relations
	 * until a forced "delete node" or hierarchyUpdate message is received.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param nodes the list of nodes to be denied
	 * @return the result of this command
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Path("/networkDeny")
	@ApiOperation(value = "Issues a deny command request to the specified nodes of the associated network. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket networkDeny(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId,
			@ApiParam(value = "nodes", required = true) 
			@WebParam(name = "nodes") final List<NodeIdentifier> nodes) throws AcsiException;

	
	
	/**
	 * Retrieves the communication channels used by the coordinator in the WSN communications.
	 * In case of success, the results are sent via IPC frames.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @return the result of this command
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json"})	
	@Path("/getChannels")
	@ApiOperation(value = "Retrieves the communication channels used by the coordinator in the WSN communications. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket getChannels(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId) throws AcsiException;

	

	/**
	 * Returns the list of nodes whose node status is <i>Pending</i>.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @return the list of NodeIdentifier of the nodes still not accepted
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Produces({"application/xml", "application/json"})	
	@Path("/getPendingNodesList")
	@ApiOperation(value = "Returns the list of nodes waiting for being accepted or commissioned. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "To accept a pending node, invoke the acceptNodes(List). If you want to drop the pending node, just invoke " +
			"the deleteNode(NodeIdentifier, boolean, boolean, boolean).Returns the list of NodeIdentifier of the nodes still not accepted.",
	response = NodeIdentifier.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<NodeIdentifier> getPendingNodesList(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId) throws AcsiException;


	/**
	 * Returns the list of nodes whose node status is <i>Commissioning</i>.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @return the List<NodeIdentifier> of the nodes in commissionig status
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Produces({"application/xml", "application/json"})	
	@Path("/getCommissioningNodesList")
	@ApiOperation(value = "Returns the list of nodes in commissioning status. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "To set a node to commissioning status, invoke the setCommissioning(List). Returns the List<NodeIdentifier> of the nodes in commissionig status.",
	response = NodeIdentifier.class,	
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<NodeIdentifier> getCommissioningNodesList(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId) throws AcsiException;

	/**
	 * Returns a list of {@link Config Configs} that are inactive on the
	 * specified node. The list includes all the configs related to the specific
	 * objectId, but with Transmit On Configuration set to Active. Note the
	 * argument {@code NodeIdentifier} to be passed shall include the
	 * {@link Tsap}.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 * @param nodeId
	 * @return
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})	
	@Path("/getInactiveConfigs")
	@ApiOperation(value = "Returns the list of inactive Configs for a certain node. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "The argument NodeIdentifier shall include the Tsap",
	response = String.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<String> getInactiveConfigs(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId
			, @ApiParam(value = "nodeId", required = true) 
			@WebParam(name = "nodeId") @QueryParam("nodeId") final NodeIdentifier nodeId) throws AcsiException;

	/**
	 * Issues a enable/disable on configs command request to the specified node.
	 * In case of success, the results are sent via IPC frames, while in case of
	 * failure, the ticket warns about the error occurred. To succeed, there
	 * should be list of configurations address to be enabled/disabled; in case they
	 * don't exist, an AcsiException is thrown. If a disable is on a complete
	 * profile or ObjectId, a batch operation of single Disable calls is issued
	 * to the target node.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param configAddresses
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})	
	@Path("/enableConfigs")
	@ApiOperation(value = "Sets the specified configurations of a Node in active/not active status. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "The argument NodeIdentifier shall include the Tsap. Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket enableConfigs(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeId", required = true) 
			@WebParam(name = "nodeId") @QueryParam("nodeId") final NodeIdentifier nodeId,
			@ApiParam(value = "configAddresses", required = true) 
			@WebParam(name = "configAddresses") @QueryParam("configAddresses") final List<String> configAddresses, 
			@ApiParam(value = "active", required = true) 
			@WebParam(name = "active") @QueryParam("active")final boolean active) throws AcsiException;

	/**
	 * Returns a list of {@link Config Configs} that are disabled (in the sense
	 * of being unable to send) on the specified node. Note the argument
	 * {@code NodeIdentifier} to be passed shall include the {@link Tsap}.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param nodeId
	 *            the target node of the command
	 * @return the List<String> of the disabled Configs of the target node
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})	
	@Path("/getDisabledConfigs")
	@ApiOperation(value = "Returns the list of disabled Configs for a certain node. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "The argument NodeIdentifier shall include the Tsap. Returns the List<String> of the disabled Configs of the target node",
	response = String.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<String> getDisabledConfigs(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId
			, @ApiParam(value = "nodeId", required = true) 
			@WebParam(name = "nodeId") @QueryParam("nodeId") final NodeIdentifier nodeId) throws AcsiException;

	/**
	 * A read request on {@code {@link ObjectId#NODE_POWER NODE_POWER}} root object in general
	 * retrieves the status of the 4 child objects
	 * ({@link ObjectId#IS_BATTERY_POWERED IS_BATTERY_POWERED},
	 * {@link ObjectId#USE_EXTERNAL_POWER_SOURCE USE_EXTERNAL_POWER_SOURCE},
	 * {@link ObjectId#EXTERNAL_POWER_CONNECTED EXTERNAL_POWER_CONNECTED},
	 * {@link ObjectId#EXTERNAL_POWER_ACTIVE EXTERNAL_POWER_ACTIVE}). This
	 * allows to obtain all the power status information in just one Acsi
	 * request.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param nodeId
	 *            the target node of the command
	 * @return the result of this command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/getPowerStatus")
	@ApiOperation(value = "Inquiries node's current power status. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket getPowerStatus(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId) throws AcsiException;

	/**
	 * Returns the priority of the given node.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param nodeId
	 *            the node to which the request is to be sent
	 * @return the priority of the node
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/getPriority")
	@ApiOperation(value = "Returns the priority of the given node. "+SWAGGER_LINK_TO_JAVA_DOC	,
	response = priorityCode.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	

	public priorityCode getPriority(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId) throws AcsiException;

	/**
	 * Retrieves the information regarding the topology map of the network.
	 * In case of success, the results are sent via IPC frames.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Produces({"application/xml", "application/json"})
	@Path("/getTopologyMap")
	@ApiOperation(value = "Retrieves the information regarding the topology map of the network. "+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "In case of success, the results are sent via IPC frames. " +
			"Returns the result of this command",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket getTopologyMap(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId) throws AcsiException;

	/**
	 * Retrieves the {@link ACSITransactionPolicy} of the specified node.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param node the node whose transaction policy is to be retrieved
	 * @return the transaction policy of the node
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/getTransactionPolicy")
	@ApiOperation(value = "Retrieves the ACSITransationPolicy by the node identifier. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "Each ACSI transactions failures are managed by Dory through the retries and timeout parameters: " +
    		"Dory tries sending the PDCalls for a maximum number of times " +
    		"waiting for a timeout between a retry and another. When the maximum number of retries have been " +
    		"reached, the ACSI transaction is aborted.",
	response = ACSITransactionPolicy.class,
	produces = "application/xml,application/json", 
	consumes = "application/json" )
	public ACSITransactionPolicy getTransactionPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "node", required = true) 
			@WebParam(name = "node") @QueryParam("node") NodeIdentifier node) throws AcsiException;
	
	/**
	 * Gets the {@link ACSIVitalityPolicy} associated to the specified node.
	 * In case no policy is defined for this node the default policy is returned.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param node the node from which the {@link ACSIVitalityPolicy} is to be retrieved
	 * @return the {@link ACSIVitalityPolicy} set for the given node or the default policy. 
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/getVitalityPolicy")
	@ApiOperation(value = "Gets the ACSIVitalityPolicy associated to the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
	response = ACSIVitalityPolicy.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	
	public ACSIVitalityPolicy getVitalityPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "node", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier node) throws AcsiException;

	/**
	 * Returns the list of {@link ACSIVitalityPolicy}s currently defined in Dory config file.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @return the list of {@link ACSIVitalityPolicy}s currently defined in Dory config file.
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Produces({"application/xml", "application/json"})	
	@Path("/getVitalityPolicyList")
	@ApiOperation(value = "Returns the list of ACSIVitalityPolicies currently defined in Dory config file. "+SWAGGER_LINK_TO_JAVA_DOC	,
	response = ACSIVitalityPolicy.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<ACSIVitalityPolicy> getVitalityPolicyList(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId) throws AcsiException;

	/**
	 * Issues a link quality command request to the specified node.
	 * In case of success, the results are sent via IPC frames.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param nodeId the node to which the request has to be sent
	 * @return the result of the command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.USER, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Path("/linkQuality")
	@ApiOperation(value = "Issues a link quality command request to the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "In case of success, the results are sent via IPC frames.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket linkQuality(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId) throws AcsiException;

	/**
	 * Issues a ping command request to the specified node. In case of success, 
	 * the results are sent via IPC frames.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param nodeId the node to which the request is to be sent
	 * @return the result of the ping command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Path("/ping")
	@ApiOperation(value = "Issues a ping command request to the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "In case of success, the results are sent via IPC frames.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket ping(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId) throws AcsiException;

	
	/**
	 * Issues a delete command request to the specified node. In case of success, 
	 * the results are sent via IPC frames, while in case of failure, the ticket warns
	 * about the error occurred.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param physicalAddress the physical address of the node to which the request has to be sent
	 * @param forceDelete true to force the removal from DB also if the request to the node didn't succeeded
	 * @param removeChilds tells Dory to remove all the children nodes the specified node may have
	 * @param requestRejoin specifies if, once the node has left the network, it will be allowed to try 
	 * a rejoin with a new parent 
	 * @return the ticket result of the command invocation
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.provisioning)
	@DELETE
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/deleteNodeByMac")
	@ApiOperation(value = "Issues a delete command request to the specified node. "+SWAGGER_LINK_TO_JAVA_DOC,
	notes  = "In case of success, the results are sent via IPC frames. " +
			"Returns the ticket result of the command invocation",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")
    public ACSIticket deleteNodeByMac(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkId")	@QueryParam("networkId") final int networkId,
			
			@ApiParam(value = "The Physical Address of the node", required = false) 
			@WebParam(name = "physicalAddress") @QueryParam("physicalAddress")  String physicalAddress,
	
			@ApiParam(value = "True to force the removal from DB also if the request to the node didn't succeeded", required = true) 
			@WebParam(name = "forceDelete") @QueryParam("forceDelete")  boolean forceDelete,
			@ApiParam(value = "Telling Dory to remove all the children nodes the specified node may have", required = true) 
			@WebParam(name = "removeChilds") @QueryParam("removeChilds") boolean removeChilds,
			@ApiParam(value = "Specifying if, once the node has left the network, it will be allowed to try a rejoin with a new parent", required = true) 
			@WebParam(name = "requestRejoin") @QueryParam("requestRejoin") boolean requestRejoin);

	/**
	 * Issues a delete command request to the specified node. In case of success, 
	 * the results are sent via IPC frames, while in case of failure, the ticket warns
	 * about the error occurred.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param nodeId the node to which the request has to be sent
	 * @param forceDelete true to force the removal from DB also if the request to the node didn't succeeded
	 * @param removeChilds tells Dory to remove all the children nodes the specified node may have
	 * @param requestRejoin specifies if, once the node has left the network, it will be allowed to try 
	 * a rejoin with a new parent 
	 * @return the ticket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)	
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.provisioning)
 	@Deprecated
	@DELETE
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/deleteNode")
	@ApiOperation(value = "Issues a delete command request to the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "In case of success, the results are sent via IPC frames. " +
			"Returns the ticket result of the command invocation",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")
	public ACSIticket deleteNode(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") final int networkId,
			@ApiParam(value = "The NodeIdentifier of the node to remove", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId,
			@ApiParam(value = "True to force the removal from DB also if the request to the node didn't succeeded", required = true) 
			@WebParam(name = "forceDelete") @QueryParam("forceDelete") final boolean forceDelete,
			@ApiParam(value = "Telling Dory to remove all the children nodes the specified node may have", required = true) 
			@WebParam(name = "removeChilds") @QueryParam("removeChilds") final boolean removeChilds,
			@ApiParam(value = "Specifying if, once the node has left the network, it will be allowed to try a rejoin with a new parent", required = true) 
			@WebParam(name = "requestRejoin") @QueryParam("requestRejoin") final boolean requestRejoin) throws AcsiException;
	
	/**
	 * Deletes the {@link ACSIVitalityPolicy} set defined for the given MAC address.
	 * The default policy will apply.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param macAddr the MAC address of the node whose policy is to be deleted
	 * @return the ticket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@DELETE
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/deleteMacVitalityPolicy")
	@ApiOperation(value = "Deletes the ACSIVitalityPolicy set defined for the given MAC address. "+SWAGGER_LINK_TO_JAVA_DOC)	

	public ACSIticket deleteMacVitalityPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "macAddr", required = true) 
			@WebParam(name = "macAddr") @QueryParam("macAddr") final MacAddress macAddr) throws AcsiException;

	/**
	 * Deletes the {@link ACSIVitalityPolicy} set defined for a given range of Network addresses (NSAP).
	 * The default policy will apply.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param nwkAddr the network address that identifes the first basic NSAP
	 * @param range the range of which the NSAP starts from the first basic NSAP; represents
	 * the group of nodes in the 3-function node structure, sharing the rightmost 3 bits of 
	 * the Network address.
	 * @return the ticket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@DELETE
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/deleteNsapVitalityPolicy")
	@ApiOperation(value = "Deletes the ACSIVitalityPolicy set defined for a given range of Network addresses (NSAP). " +
			""+SWAGGER_LINK_TO_JAVA_DOC	)
	
	public ACSIticket deleteNsapVitalityPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nwkAddr", required = true)  
			@WebParam(name = "nwkAddr") @QueryParam("nwkAddr") final NwkAddress nwkAddr, 
			@ApiParam(value = "range", required = true)  
			@WebParam(name = "range") @QueryParam("range") final int range) throws AcsiException;

	/**
	 * Deletes the {@link ACSIVitalityPolicy} set defined on the specified profileID,ObjectID pair.
	 * The default policy will apply.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param profileId the identifier of the profile on which the policy has been defined
	 * @param objectId the specific config on which the policy has been defined
	 * @return the ticket result of the command invocation
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@DELETE
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/deleteConfigVitalityPolicy")
	@ApiOperation(value = "Deletes the ACSIVitalityPolicy set defined on the specified profileID,ObjectID pair. "+SWAGGER_LINK_TO_JAVA_DOC)	
	public ACSIticket deleteConfigVitalityPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "profileID", required = true)  
			@WebParam(name = "profileID") @QueryParam("profileID")  final int profileId, 
			@ApiParam(value = "objectID", required = true)  
			@WebParam(name = "objectID") @QueryParam("objectID") final ObjectId objectId) throws AcsiException;
	
	/**
	 * Tries to set the communication channels used by the coordinator in the WSN communications.
	 * In case of success, the results are sent via IPC frames.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param channels the channels to be set
	 * @return the result of this command
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})	
	@Path("/setChannels")
	@ApiOperation(value = "Tries to set the communication channels used by the coordinator in the WSN communications. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "In case of success, the results are sent via IPC frames.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket setChannels(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "channels", required = true) 
			@WebParam(name = "channels") @QueryParam("channels") final List<Integer> channels) throws AcsiException;

	/**
	 * Tries to set the value for the data report upload cycle for the specified node.
	 * This indicates how often this node may generate updates towards Dory.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param nodeId the node to which the request has to be sent
	 * @param logNodes the list of LogNodeConfig objects representing the Logical Nodes belonging to the node
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})
	@Path("/setDataReportCycle")
	@ApiOperation(value = "Tries to set the value for the data report upload cycle for the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket setDataReportCycle(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "The NodeIdentifier of the node", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId,
			@ApiParam(value = "The list of LogNodeConfig objects representing the Logical Nodes belonging to the node", required = true) 
			@WebParam(name = "logNodes") @QueryParam("logNodes") final List<LogNodeConfig> logNodes) throws AcsiException;		

	/**
	 * Tries to set the values for thresholds and delta (see {@link ObjectId}
	 * for delta explanation) for the specified WSN node.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param nodeId
	 *            the node to which the request has to be sent
	 * @param logNodes
	 *            the list of LogNodeConfig objects representing the Logical
	 *            Nodes belonging to the node
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})
	@Path("/setThresholds")
	@ApiOperation(value = "Tries to set the values for thresholds and delta (see {@link ObjectId} for delta explanation) for the specified WSN node. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket setThresholds(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId,
			@ApiParam(value = "logNodes", required = true) 
			@WebParam(name = "logNodes") final List<LogNodeConfig> logNodes) throws AcsiException;
	
	/**
	 * Sets a specified {@link ACSIVitalityPolicy}.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param policy the ACSIVitality policy to be set
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})
	@Path("/setVitalityPolicy")
	@ApiOperation(value = "Sets a specified ACSIVitalityPolicy. "+SWAGGER_LINK_TO_JAVA_DOC	)
	public ACSIticket setVitalityPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "policy", required = true) 
			@WebParam(name = "policy") @QueryParam("policy") final ACSIVitalityPolicy policy) throws AcsiException;
		
	/**
	 * Tries to set the transaction policy
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param node the target of the command
	 * @param policy the specified transation policy
	 * @return the result of the command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})
	@Path("/setTransactionPolicy")
	@ApiOperation(value = "Each ACSI transactions failures are managed by Dory through the retries and timeout parameters: " +
			"Dory tries sending the PDCalls for a maximum number of times  " +
			"waiting for a timeout between a retry and another. WWhen the maximum number of retries have been " +
			"reached, the ACSI transaction is aborted. "+SWAGGER_LINK_TO_JAVA_DOC,
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")		
	public ACSIticket setTransactionPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "node", required = true) 
			@WebParam(name = "node") @QueryParam("node") final NodeIdentifier node,
			@ApiParam(value = "policy", required = true) 
			@WebParam(name = "policy") @QueryParam("policy") final ACSITransactionPolicy policy) throws AcsiException;

	/**
	 * Tries to set the wake up policy for the specified node.
	 * The wake up policy dictates a node when to wake up or to send unsolicited data.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param nodeId
	 *            the target of the command
	 * @param wuPolicy
	 *            the specified wake up policy
	 * @return the result of the command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})
	@Path("/setWakeUpPolicy")
	@ApiOperation(value = "Tries to set the wake up policy for the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json" )		
	public ACSIticket setWakeUpPolicy(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId,
			@ApiParam(value = "wuPolicy", required = true) 
			@WebParam(name = "wuPolicy") @QueryParam("wuPolicy") final int wuPolicy) throws AcsiException;
	
	/**
	 * Sets the specified priority for the given node.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param nodeId
	 *            the node to which the request is to be sent
	 * @param priority
	 *            is the new priority code to set for the node
	 * @return the result of this command.
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})
	@Path("/setPriority")
	@ApiOperation(value = "Sets the specified priority for the given node. "+SWAGGER_LINK_TO_JAVA_DOC,
	notes  = "Returns the result of this command.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket setPriority(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId,
			@ApiParam(value = "nodeID", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeId,
			@ApiParam(value = "the proprity code", required = true) 
			@WebParam(name = "p") @QueryParam("p") final priorityCode priority) throws AcsiException;
	
	/**
	 * Searches for new nodes connected to the network. This particular command
	 * is triggered at a medium term span, as specific actions on the network
	 * topology alter the networks.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return the result of this command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.provisioning)
	@GET
	@Produces({"application/xml", "application/json"})
	@Path("/wsnDiscovery")
	@ApiOperation(value = "Searches for new nodes connected to the network. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "In case of success, the results are sent via IPC frames.",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket wsnDiscovery(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId);	
	
	/**
	 * Retrieves the custom properties stored in the Dory component that is managing the current network.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return a list of key-value pairs where the key is the name of the
	 *         property and the value is the actual content of the property
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Produces({"application/xml", "application/json"})	
	@Path("/getDoryProperties")
	@ApiOperation(value = "Retrieves the custom properties stored in the Dory component that is managing the current network. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "Returns a list of key-value pairs where the key is the name of the property and the value is the actual content of the property",
	response = StringKeyValuePair.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<StringKeyValuePair> getDoryProperties(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId) throws AcsiException;	
	
	/**
	 * Sets the custom properties stored in the Dory component that is managing the current network.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param properties the properties to store
	 * @return the result of this command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})	
	@Path("/setDoryProperties")
	@ApiOperation(value = "Sets the custom properties stored in the Dory component that is managing the current network. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "Returns the result of this command",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket setDoryProperties(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "the properties to store", required = true) 
			@WebParam(name = "arg") final List<StringKeyValuePair> properties) throws AcsiException;


	/**
	 * Get the remoting strategy. 
	 * Dory supports three different remoting strategies to receive commands and send data towards Velocity: 
	 * server push(where Dory open an always on connection and waits for velocity commands), 
	 * Triggering (where SMS or unanswered calls trigger Dory to establish data connectivity with Velocity) 
	 * and periodic polling. The strategy is defined through a Remoting Strategy. 
	 * The remoting strategy applies only for triggering and periodic polling and specifies how long Dory holds 
	 * the connection open and the time intervals when the connection is established (periodic polling only). 
	 * The polling periodicity can be set to be a time span plus a random shift within a specific time range
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return the RemotingStrategy implemented in Dory
	 * @throws AcsiException
	 *             in case Dory is not reachable
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@GET
	@Produces({"application/xml", "application/json"})
	@Path("/getRemoting")
	@ApiOperation(value = "Get the remoting strategy. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "Dory supports three different remoting strategies to receive commands and send data towards Velocity: " +
    		"server push(where Dory open an always on connection and waits for velocity commands), " +
    		"Triggering (where SMS or unanswered calls trigger Dory to establish data connectivity with Velocity)" +
    		" and periodic polling. The strategy is defined through a Remoting Strategy. " +
    		"The remoting strategy applies only for triggering and periodic polling and specifies how long Dory holds " +
    		"the connection open and the time intervals when the connection is established (periodic polling only). " +
    		"The polling periodicity can be set to be a time span plus a random shift within a specific time range",
    response = RemotingStrategy.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	RemotingStrategy getRemoting( 
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId) throws AcsiException;
	
	/**
	 * Sets the remoting strategy. 
	 * Dory supports three different remoting strategies to receive commands and send data towards Velocity: 
	 * <ul>
	 * <li>server push (Dory open an always on connection and waits for velocity commands) 
	 * <li>Triggering (SMS or unanswered calls trigger Dory to establish data connectivity with Velocity)
	 * <li> periodic polling The strategy is defined through a Remoting Strategy. 
	 * </ul>
	 * <p>
	 * The remoting strategy applies only for triggering and periodic polling and specifies how long Dory holds 
	 * the connection open and the time intervals when the connection is established (periodic polling only). 
	 * The polling periodicity can be set to be a time span plus a random shift within a specific time range
	 * <p>
	 * Full documentation at the ABO JavaDoc {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param strategy
	 *            the {@link RemotingStrategy} to be set
	 * @return the result of the operation performed by Dory
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Consumes({"application/xml", "application/json", "text/plain"})
	@Produces({"application/xml", "application/json"})	
	@Path("/setRemoting")
	@ApiOperation(value = "Sets the remoting strategy. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "Dory supports three different remoting strategies to receive commands and send data towards Velocity: " +
    		"server push(where Dory open an always on connection and waits for velocity commands), " +
    		"Triggering (where SMS or unanswered calls trigger Dory to establish data connectivity with Velocity)" +
    		" and periodic polling. The strategy is defined through a Remoting Strategy. " +
    		"The remoting strategy applies only for triggering and periodic polling and specifies how long Dory holds " +
    		"the connection open and the time intervals when the connection is established (periodic polling only). " +
    		"The polling periodicity can be set to be a time span plus a random shift within a specific time range",
    response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")
	public ACSIticket setRemoting( 
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId,
			@ApiParam(value = "strategy", required = true) 
			@WebParam(name = "strategy") @QueryParam("strategy") final RemotingStrategy strategy) throws AcsiException;	
	
	@CxfWSAuthorization (group=PlatUserLevel.GUEST, roles = authRoles.all)
	@Override
	@GET
	@Path("/probe")  	
	@ApiOperation(value = "Check WS status."+SWAGGER_LINK_TO_JAVA_DOC	,
	notes  = "Returns true, if the endpoint is up-and-running.",
	response = Boolean.class)	
	boolean probe();	
	
	/**
	 * Restart the specified Dory instance.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return the result of this command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Path("/restartDory")
	@ApiOperation(value = "Restart the specified Dory instance."+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "Returns the result of this command",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket restartDory (
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId);
	
	/**
	 * Retrieves the configuration content in use by the specified Dory instance.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return the configuration file content (encoding is ISO-8859-1)
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@PUT
	@Produces({"application/xml", "application/json", "text/html"})
	@Path("/downloadDoryConfig")
	@ApiOperation(value = "Retrieves the configuration content in use by the specified Dory instance. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "Returns the configuration file content (encoding is ISO-8859-1)",
	response = String.class,	
	produces = "application/xml,text/html")	
	public String downloadDoryConfig (
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId);
	
	/**
	 * Set the configuration of the specified Dory instance. 
	 * If the configuration file is not valid or does not allow Dory connecting to Velocity, 
	 * Dory will rollback to the last working configuration.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param configContent
	 *            the configuration content to be set
	 * @return the result of this command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Path("/uploadDoryConfig")
	@ApiOperation(value = "Set the configuration of the specified Dory instance. " +SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "If the configuration file is not valid or does not allow Dory connecting to Velocity, Dory will rollback " +
    		"to the last working configuration.",
	response = ACSIticket.class,	 
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket uploadDoryConfig (
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "configContent", required = true) 
			@WebParam(name = "configContent") final String configContent);
	
	/**
	 * Set new client jms receive timeout for Acsi ws. 
	 * The receive timeOut must be a positive value, otherwise the operation is not performed
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param receiveTimeout
	 *            the new receive timeout
	 * @return the result of this command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})
	@Path("/reloadAcsiWithNewReceiveTimeout")
	@ApiOperation(value = "Set new client jms receive timeout for Acsi ws. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "The receive timeOut must be a positive value, otherwise the operation is not performed.",
	response = ACSIticket.class,	 
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket reloadAcsiWithNewReceiveTimeout (
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "receiveTimeout", required = true) 
			@WebParam(name = "receiveTimeout") @QueryParam("receiveTimeout") final long receiveTimeout);
	
	/**
	 * Retrieves the WSNDataModel content in use by the specified Dory instance.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return the WSNDataModel file content (encoding is ISO-8859-1)
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
	@PUT
	@Produces(value="application/json")
	@Path("/downloadDoryDataModel")
	@ApiOperation(value = "Retrieves the WSNDataModel content in use by the specified Dory instance. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "Returns the WSNDataModel file content (encoding is ISO-8859-1)",
	response = DMFile.class,	
	produces = "application/json")	
	public DMFile downloadDoryDataModel (
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId);
			
	/**
	 * Activates/deactivates the logging of messages handled by GatewayMediaComm.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param enable <code>true</code> to enable logging, <code>false</code> to disable it
	 * @return the result of this command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json"})
	@Path("/enableDoryContentSent/{enable}")
	@ApiOperation(value = "Activates/deactivates the logging of messages handled by GatewayMediaComm."+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "True to enable the logging, false to diable it.",
	response = ACSIticket.class,	
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket enableDoryContentSent (
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "enable", required = true) 
			@WebParam(name = "enable") @PathParam("enable") final boolean enable);

	/**
	 * Clears the content of the DoryContentSent folder.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return the result of this command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET		
	@Path("/clearDoryContentSent") 
	@ApiOperation(value = "Clears the content of the DoryContentSent folder."+SWAGGER_LINK_TO_JAVA_DOC,
	response = ACSIticket.class,		 
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket clearDoryContentSent (
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId);

	/**
	 * Generates a zipped file with the logs.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return the zipped file as byte array
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET	
	@Produces(value={"application/json", "multipart/mixed"})	
	@Path("/downloadZippedDoryContentSent")	
	@ApiOperation(value = "Generates a zipped file with the logs. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "The zipped file is provided as byte array.",
	response = byte.class,
	produces = "application/json" 
	)
	public byte[] downloadZippedDoryContentSent(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId);
	
//Bootstrapper methods	
	/**
	 * Executes an update of some Dory bundles contained in zipfile input parameter. 
	 * It performs: backup of running bundles, undeploy of bundles and deploy of new bundles.
	 * <br>
	 * Note: This call is furnished with a remote <b>asynchronous</b> execution. 
	 * The <i>correlation</i> argument, allows to correlate the JMS response (if any) with the JMS call. 
	 * That field requires to be unique, in order to avoid collisions with other requests. 
	 * A valid correlation is mandadory to receive notification when installation and execution is concluded. 
	 * In case no correlation ID is submitted, a generic response is returned. <br>
	 * Be aware that a timeout exception (tipically a SMS/SOAP "503 server busy" message) is returned 
	 * in case of time consuming synchronous operations.<br>				
	 * If everything goes well, a user notification (i.e. a JMS message) containing the userName and the timestamp of successful operation is sent
	 * <b>OR</b>
	 * if exceptions occur either during the update or the restart an AcsiException is thrown and 
	 * the propagation is done to the ACSI level
	 * <p>
	 * Full documentation at the ABO JavaDoc {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param correlationId identifier associating the request on the ACSI bus to its response. Can be null.
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param file_descriptors contain the list of bundles to be updated
	 * @param partNo specifies the package number: this parameter is useful 
	 *        to manage applications too large. In that scenario, the application
	 *        can be splitted in "blocks"; part no indicates the current block.
	 *        The first block has part no equal to 1.  
	 * @param zipfile the package containing bundles that should be updated
	 * @return a String containing the userName and the timestamp of the operation.
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT	
	@Produces(value={"application/xml", "application/json", "text/html"})	
	@Consumes(value={"application/xml", "application/json", "text/plain"})
	@Path("/bootstrapper_update")
	@ApiOperation(value = "Executes an update of some Dory bundles contained in zipfile input parameter. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "Returns a String containing the userName and the timestamp of the operation.",
	produces = "text/html", 
	response = String.class)	
	public String bootstrapper_update(
			@ApiParam(value = "correlationID", required = true) 
			@WebParam(name="corrID") @QueryParam("correlationID")final String correlationId,
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @QueryParam("networkid") final int networkId, 
			@ApiParam(value = "list_info", required = true) 
			@WebParam(name="list_info") @QueryParam("list_info") final String file_descriptors,
			@ApiParam(value = "partNo", required = true) 
			@WebParam(name="partNo") @QueryParam("partNo") final int partNo,
			@ApiParam(value = "zipfile", required = true) 
			@WebParam(name="zipfile") @XmlMimeType(value="application/octet-stream") final byte [] zipfile) throws AcsiException;

	
	/**
	 * The bootstrapper service kills Dory identified by given networkId, deletes
	 * old backup and creates a new backup; finally executes commands specified
	 * in the restart_sequence. It returns the result of such commands.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param correlationId
	 *            the correlation ID available in the {@link ProcessResult}
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param restartSequence
	 *            the commands to be executed
	 * @return the result of the execution of each command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})		
	@Path("/bootstrapper_refresh")	
	@ApiOperation(value = "Kills Dory identified by given networkId, deletes old backup and creates a new backup." +
			" Finally executes commands specified in the restart_sequence. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "Return the result of each command of restart_sequence",
	response = ProcessResult.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")		
	public List<ProcessResult> bootstrapper_refresh(
			@ApiParam(value = "correlationID", required = true) 
			@WebParam(name="corrID") @QueryParam("correlationID")final String correlationId,
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @QueryParam("networkid") int networkId, 
			@ApiParam(value = "restart_sequence", required = true) 
			@WebParam(name="sequence") @QueryParam("restart_sequence") List<String> restartSequence) throws AcsiException;
	
	
	// used to execute a rollback of bundles
	/**
	 * Executes the rollback of previous Dory installation. It is the last step 
	 * in case of failure during Dory update.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param correlationId
	 *            the correlation ID available in the {@link ProcessResult}
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT	
	@Path("/bootstrapper_rollback")
	@ApiOperation(value = "Executes the rollback of previous Dory installation. "+SWAGGER_LINK_TO_JAVA_DOC)		
	public void bootstrapper_rollback(
			@ApiParam(value = "correlationID", required = false) 
			@WebParam(name="corrID") @QueryParam("correlationID")final String correlationId,
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @QueryParam("networkid") int networkId) throws AcsiException;
	
	// upload any files to the target
	/**
	 * Upload any files to the target.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param fileContent
	 *            is the {@link FileTransfer} object that contains the file name,
	 *            the file content, the target path and the alert method
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@POST	
	@Path("/bootstrapper_upload")
	@ApiOperation(value = "Upload any files to the target. "+SWAGGER_LINK_TO_JAVA_DOC)		
	public void bootstrapper_upload(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name="networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net)
			int networkId,	
			@ApiParam(value = "fileContent", required = true) 
			@WebParam(name="fileContent") FileTransfer fileContent);

	// download any files from the target
	/**
	 * Download any files to the target.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param srcFilePath
	 *            the path of the file to be downloaded
	 * @return the {@link FileTransfer} that contains the file name, the
	 *            file content and the target path
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@POST
	@Produces({"application/xml"})			
	@Path("/bootstrapper_download")	
	@ApiOperation(value = "Download any files to the target. "+SWAGGER_LINK_TO_JAVA_DOC)		
	public FileTransfer bootstrapper_download(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name="networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net)
			final int networkId,	
			@ApiParam(value = "srcFilePath", required = true) 
			@WebParam(name="srcFilePath") String srcFilePath);
	
	/**
	 * Returns a String containing the serialization of the record that identifies
	 * Dory or the ancillary process correpsonding to the given nerworkId.
	 * </p>If Dory the returned string contains stubid, pid, instance, basepath
	 * and brokerDataFolder info; if another ancillary process the returned
	 * string contains pid and path
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param netid the identifier of the network to which the command is to be targeted
	 * @param dory true if the request is about Dory, false if is about an ancillary process
	 * @return the serialized record
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json", "text/html"})	
	@Path("/bootstrapper_getRecord")
	@ApiOperation(value = "Returns a String containing the serialization of the record that identifies Dory" +
			" or the ancillary process correpsonding to the given nerworkId. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "If Dory the returned string contains stubid, pid, instance, basepath and brokerDataFolder info; " +
    		"if another ancillary process the returned string contains pid and path",
	produces = "text/html", 
	response = String.class)	
	public String bootstrapper_getRecord(
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @QueryParam("networkid") int netid, 
			@ApiParam(value = "dory", required = true) 
			@WebParam(name="dory") @QueryParam("dory") boolean dory);
	
	
	/**
	 * Restarts Dory identified by networkId executing commands contained in the restart_sequence 
	 * input parameter and returns the result of such commands.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param netid the identifier of the network to which the command is to be targeted
	 * @param restartSequence the commands to be executed
	 * @return the result of the execution of each command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})	
	@Path("/bootstrapper_restart")	
	@ApiOperation(value = "Restarts Dory identified by networkId executing commands contained in the restart_sequence input parameter. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "Return the result of each command of restart_sequence",
	response = ProcessResult.class,	
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<ProcessResult> bootstrapper_restart(
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @QueryParam("networkid") int netid, 
			@ApiParam(value = "restart_sequence", required = true) 
			@WebParam(name="restart_sequence") @QueryParam("restart_sequence") List<String> restartSequence) throws AcsiException;

	
	/**
     * Returns a String containing the correlation id for the current update procedure. The API return a valid 
     * correlation ID iff the requestor username corresponds to the user who initiated the update procedure.<br>
     * If there is not any ongoing update procedure, it returns a null String.
     * <p>
     * Full documentation at the ABO JavaDoc
     * {@value #SWAGGER_LINK_TO_JAVA_DOC}
     * 
     * @param networkId the identifier of the network to which the command is to be targeted
     * @return the correlation id of the current update procedure
     * @throws AcsiException
     */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json", "text/html"})
	@Path("/bootstrapper_getCorrelationID")
	@ApiOperation(value = "Returns a String containing the correlation id for the current update procedure. " +
			"The API return a valid correlation ID iff the requestor username corresponds to the user who initiated the update procedure. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "",
	produces = "text/html", 
	response = String.class)
	public String bootstrapper_getCorrelationID(
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @QueryParam("networkid") int networkId) throws AcsiException;
	
	
	/**
     * Returns a String containing the current status of the specified Dory instance regarding the 
     * update procedures performed by the bootstrapper.
     * <p>
     * Full documentation at the ABO JavaDoc
     * {@value #SWAGGER_LINK_TO_JAVA_DOC}
     * 
     * @param networkId the identifier of the network to which the command is to be targeted
     * @return the current status of the update (empty if no status available or update procedure has never been launched or after a restart)
     */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json", "text/html"})
	@Path("/bootstrapper_getCurrentStatus")
	@ApiOperation(value = "Returns the current status of the specified Dory instance regarding the update procedures performed by the bootstrapper. "+SWAGGER_LINK_TO_JAVA_DOC,
	notes  = "",
	produces = "text/html", 
	response = String.class)
	public String bootstrapper_getCurrentStatus(
		@ApiParam(value = "networkid", required = true) 
		@WebParam(name="netid") @QueryParam("networkid") int networkId);
	
	/**
	 * Execute the commands.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param commands the commands to be executed
	 * @return the result of the execution of each command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})	
	@Path("/bootstrapper_exec")	
	@ApiOperation(value = "Execute the specified commands. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "",
	response = ProcessResult.class,	
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<ProcessResult> bootstrapper_exec(
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @QueryParam("networkid") @CxfWSAuthGrain(type=authType.net) int networkId, 
			@ApiParam(value = "cmd_sequence", required = true) 
			@WebParam(name="cmd_sequence") @QueryParam("command") String commands); 

	/**
	 * Execute the commands.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param commands the commands to be executed
	 * @return the result of the execution of each command
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})	
	@Path("/bootstrapper_exec")	
	@ApiOperation(value = "Execute the specified commands. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "",
	response = ProcessResult.class,	
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<ProcessResult> bootstrapper_exec2(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name="networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "cmd_sequence", required = true) 
			@WebParam(name="cmd_sequence") @QueryParam("command") String commands); 

	
	/**
	 * Execute the commands.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId the identifier of the network to which the command is to be targeted
	 * @param interpreter the interpreter running the script
	 * @param scriptPath the path of the script
	 * @param script the script to be executed
	 * @param neverReturns whether the script never returns
	 * @param timeout the execution timeout
	 * @param directory the working directory, if any
	 * @return the result of the execution of each command
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT
	@Produces({"application/xml", "application/json"})	
	@Path("/bootstrapper_execscript")	
	@ApiOperation(value = "Execute the specified commands. "+SWAGGER_LINK_TO_JAVA_DOC,
    notes  = "",
	response = ProcessResult.class,	
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public List<ProcessResult> bootstrapper_execscript(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name="networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId, 
			@ApiParam(value = "interpreter", required = true) 
			@WebParam(name="interpreter") @QueryParam("interpreter") String interpreter,
			@ApiParam(value = "scriptPath", required = true) 
			@WebParam(name="scriptPath") @QueryParam("scriptPath") String scriptPath,
			@ApiParam(value = "script", required = true) 
			@WebParam(name="script") @QueryParam("script") String script,
			@ApiParam(value = "neverReturns", required = true) 
			@WebParam(name="neverReturns") @QueryParam("neverReturns") boolean neverReturns,
			@ApiParam(value = "timeout", required = true) 
			@WebParam(name="timeout")@QueryParam("timeout") long timeout,
			@ApiParam(value = "directory", required = false) 
			@WebParam(name="directory") @QueryParam("directory") String directory) throws AcsiException; 
	
	/**
	 * Retrieves the list of the process running on the machine. <br>
	 * Be aware that a timeout exception (tipically a SMS/SOAP "503 server busy" message) is returned 
	 * in case of time consuming synchronous operations.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param netid
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return a string containing a list of running process
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json", "text/html"})
	@Path("/bootstrapper_ps")
	@ApiOperation(value = "Retrieves the list of the process running on the machine. "+SWAGGER_LINK_TO_JAVA_DOC,
	produces = "text/html", 
	response = String.class)	
	public String bootstrapper_ps(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name="networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int netid) throws AcsiException;
	
	
	/**
	 * Returns result of netstat.<br>
	 * Be aware that a timeout exception (tipically a SMS/SOAP "503 server busy" message) is returned 
	 * in case of time consuming synchronous operations.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param netid
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @return  string containing the array of pairs (IP, port)
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@GET
	@Produces({"application/xml", "application/json", "text/html"})
	@Path("/bootstrapper_netstat")
	@ApiOperation(value = "Returns result of netstat command. "+SWAGGER_LINK_TO_JAVA_DOC,
	produces = "text/html", 
	response = String.class)	
	public String bootstrapper_netstat(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name="networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int netid);
	
	/**
	 * The bootstrapper service kills Dory identified by given networkId.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param netid
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT	
	@Path("/bootstrapper_kill/{networkid}")	
	@ApiOperation(value = "Kills Dory identified by given networkId. "+SWAGGER_LINK_TO_JAVA_DOC)	
	public void bootstrapper_kill(	
			@ApiParam(value = "networkid", required = true) 
			@WebParam(name="netid") @PathParam("networkid") int netid) throws AcsiException;
	
	
	/**
	 * Kills Dory identified by given process id.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkId
	 *            the identifier of the network to which the command is to be
	 *            targeted
	 * @param pid
	 *            the process id
	 * @throws AcsiException 
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT	
	@Path("/bootstrapper_killpid/{pid}")	
	@ApiOperation(value = "Kills Dory identified by given process id. "+SWAGGER_LINK_TO_JAVA_DOC)	
	public void bootstrapper_killpid(	
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name="networkID") @QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId,	
			@ApiParam(value = "pid", required = true) 
			@PathParam("pid") @WebParam(name="pid") final int pid) throws AcsiException;
			
	/**
	 * This method is open to the GUEST group, as in IBootstrapper, while every
	 * other bootstrapper_ operation here requires ADMIN. The timeout travels as a path segment
	 * ({receiveTimeout}) and the network as a query parameter, so both must be present for the URL
	 * to match. The notes state that a non-positive timeout leaves the setting unchanged, and the
	 * boolean result reports whether the reload happened.
	 */
	@CxfWSAuthorization (group=PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.management)
	@PUT	
	@Path("/bootstrapper_reloadNewReceiveTimeout/{receiveTimeout}")		
	@ApiOperation(value = "Set new client jms receive timeout for DoryBootStrapper ws invoked by Velocity. "+SWAGGER_LINK_TO_JAVA_DOC	,
		notes  = "The receive timeOut must be a positive value, otherwise the operation is not performed.",
		response = boolean.class)	
		public boolean bootstrapper_reloadNewReceiveTimeout(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkId,
			@ApiParam(value = "receiveTimeout", required = true) 
			@WebParam(name = "receiveTimeout") @PathParam("receiveTimeout") final long receiveTimeout);


	
	
	
	
	/**
	 * This method and the following SUPERADMIN-only methods carry no JAX-RS annotations, so they
	 * are not mapped to REST paths. They require the highest authorization group used in this
	 * file.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	String getDoryIPAddress(int networkId);

	/**
	 * This returns the full WSNNode objects known to the Dory instance for the network. Compare
	 * getPendingNodesList and getCommissioningNodesList, which return only identifiers filtered by
	 * status.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	List<WSNNode> getDoryNodes(int networkId) throws AcsiException;

	/**
	 * This looks up a single node by its NodeIdentifier within the given network and may throw
	 * AcsiException like getDoryNodes does.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)	
	WSNNode getDoryNode(int networkId, NodeIdentifier nodeId) throws AcsiException;
	
	/**
	 * Returns a list of WSnodeLink. No meaningful source of information (all
	 * boolean fields will result set to true and all feature fields empty
	 * except NodeIdentifier).
	 * 
	 * @param networkId
	 * @param nodeId
	 * @return
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	List<WSNLink> getDoryLinksForNode(int networkId, NodeIdentifier nodeId) throws AcsiException;
	
	/**
	 * Returns a list of WSnodeLink. No meaningful source of information (all
	 * boolean fields will result set to true and all feature fields empty
	 * except NodeIdentifier).
	 * 
	 * @param networkId
	 * @return
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	List<WSNLink> getDoryLinks(int networkId) throws AcsiException; 	
	
	/**
	 * This takes only the network id and returns a plain int, with no checked exception declared.
	 * Failures to reach the instance must therefore surface some other way.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	int getDoryTcpPort(final int networkId);	

	/**
	 * This returns WSNLink objects for the network, the same element type as getDoryLinks. It is a
	 * synchronous counterpart of getTopologyMap, which returns only a ticket and delivers its
	 * results through IPC frames.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	public List<WSNLink> getTopology(final int networkId) throws AcsiException;
	
	/**
	 * The returned short is the same type as the wsnTypeCode parameter of
	 * addUpdateDataModelMobject and deleteDataModelMobject, so this is where a caller can obtain
	 * that argument for a network.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	short getWSNTypeCode(int networkId);

	/**
	 * This is the counterpart of wsnInitialize. Both operate on the whole network rather than on a
	 * node, and both report their outcome only through the returned ticket.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	ACSIticket wsnDispose(int networkId);	

	/**
	 * See wsnDispose. Neither call declares AcsiException, so failures must be read from the
	 * ticket.
	 */
	@CxfWSAuthorization (group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)	
	ACSIticket wsnInitialize(int networkId);	

	/**
	 * This is the upload counterpart of downloadDoryDataModel. It exchanges the same DMFile type
	 * but requires only ADMIN, while the per-capability edits below require SUPERADMIN.
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
	ACSIticket uploadDoryDataModel(int networkId, DMFile dataModel);
	
	/**
	 * The data-model entry is addressed by the triple (wsnTypeCode, profileId, capability). The
	 * wsnTypeCode can be obtained from getWSNTypeCode for the same network. The method name
	 * indicates that an existing entry is updated and a missing one is added.
	 */
	@CxfWSAuthorization (group=PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	ACSIticket addUpdateDataModelMobject(final int networkId, final short wsnTypeCode, final int profileId,
            final DMCapability capability); 

	/**
	 * This removes the entry addressed by the same triple used in addUpdateDataModelMobject. Here
	 * the capability is identified by its id string rather than by a DMCapability object.
	 */
	@CxfWSAuthorization (group=PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	ACSIticket deleteDataModelMobject(final int networkId, final short wsnTypeCode, final int profileId, final String capabilityId);
	
	
	/**
	 * Issues a delete command request to the specified node. In case of success, 
	 * the results are sent via IPC frames, while in case of failure, the ticket warns
	 * about the error occurred.
	 * <p>
	 * Full documentation at the ABO JavaDoc
	 * {@value #SWAGGER_LINK_TO_JAVA_DOC}
	 * 
	 * @param networkID the identifier of the network to which the command is to be targeted
	 * @param nodeID the node to which the request has to be sent
	 * @param forceDelete true to force the removal from DB also if the request to the node didn't succeeded
	 * @param removeChilds tells Dory to remove all the children nodes the specified node may have
	 * @param requestRejoin specifies if, once the node has left the network, it will be allowed to try 
	 * a rejoin with a new parent 
	 * @return the ticket result of the command invocation
	 * @throws AcsiException
	 */
	@CxfWSAuthorization (group=PlatUserLevel.ADMIN, roles = authRoles.all)
 	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.provisioning)
	@DELETE
	@Consumes({"application/xml", "application/json"})
	@Produces({"application/xml", "application/json"})
	@Path("/deleteLogicalNode")
	@ApiOperation(value = "Issues a delete command request to the specified node. "+SWAGGER_LINK_TO_JAVA_DOC	,
    notes  = "In case of success, the results are sent via IPC frames. " +
			"Returns the ticket result of the command invocation",
	response = ACSIticket.class,
	produces = "application/xml,application/json", 
	consumes = "application/json")	
	public ACSIticket deleteLogicalNode(
			@ApiParam(value = "ID of the network to query", required = true) 
			@WebParam(name = "networkID")	@QueryParam("networkID") @CxfWSAuthGrain(type=authType.net) final int networkID,
			@ApiParam(value = "The NodeIdentifier of the logical node to remove", required = true) 
			@WebParam(name = "nodeID") @QueryParam("nodeID") final NodeIdentifier nodeID,
			@ApiParam(value = "True to force the removal from DB also if the request to the node didn't succeeded", required = true) 
			@WebParam(name = "forceDelete") @QueryParam("forceDelete") final boolean forceDelete,
			@ApiParam(value = "Telling Dory to remove all the children nodes the specified node may have", required = true) 
			@WebParam(name = "removeChilds") @QueryParam("removeChilds") final boolean removeChilds,
			@ApiParam(value = "Specifying if, once the node has left the network, it will be allowed to try a rejoin with a new parent", required = true) 
			@WebParam(name = "requestRejoin") @QueryParam("requestRejoin") final boolean requestRejoin) throws AcsiException;	
	
	/**
	 * This has no REST mapping, and calling it requires SUPERADMIN. It takes the same network id
	 * as isAlive but returns nothing, so callers get no confirmation from the call itself.
	 */
	@CxfWSAuthorization (group=PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	void setAlive(int networkId);
}
