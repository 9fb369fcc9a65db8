/*
 * Connects an Eclipse Milo OPC UA client to one server endpoint and copies its address space,
 * starting at the Objects folder, into an OpcuaServerTree. buildServerStructure creates the client
 * through OpcuaUtils and keeps it for getClient. browseNodes then connects and starts the
 * recursive browseToLeaves. That method makes one blocking browse per node and turns each kept
 * reference into a tree node with getTreeNodeFromRef. The excluded namespace list is set on each
 * build and read throughout the recursion. printTree logs an existing tree and indents it once per
 * depth level.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigServer;
import com.sap.iotservices.gateway.protocol.opcua.json.KeyStoreData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.sdk.client.api.identity.AnonymousProvider;
import org.eclipse.milo.opcua.sdk.client.api.identity.IdentityProvider;
import org.eclipse.milo.opcua.stack.core.Identifiers;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.builtin.ExpandedNodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UShort;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.Unsigned;
import org.eclipse.milo.opcua.stack.core.types.enumerated.BrowseDirection;
import org.eclipse.milo.opcua.stack.core.types.enumerated.BrowseResultMask;
import org.eclipse.milo.opcua.stack.core.types.enumerated.NodeClass;
import org.eclipse.milo.opcua.stack.core.types.structured.BrowseDescription;
import org.eclipse.milo.opcua.stack.core.types.structured.BrowseResult;
import org.eclipse.milo.opcua.stack.core.types.structured.ReferenceDescription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client browser for OPC-UA Server.
 */
public class OpcUaServerBrowser {

	private static final Logger LOGGER = LoggerFactory.getLogger(OpcUaServerBrowser.class);

	private String endpointUrl;
	private String deviceAlternateId;
	/**
	 * Null until buildServerStructure runs, and replaced on every build.
	 */
	private OpcUaClient client;
	/**
	 * Namespace indexes whose nodes are skipped. It must be set before browseToLeaves runs,
	 * because contains() is called on it for every child.
	 */
	private List<Integer> excludedNSs;
	private ConfigServer server;
	private KeyStoreData data;

	/**
	 * Creates a Opcua Browser.
	 * @param endpointUrl Endpoint according to IoTServices documentation.
	 */
	public OpcUaServerBrowser(String endpointUrl, String deviceAlternateId,
			ConfigServer server, KeyStoreData data) {
		this.endpointUrl = endpointUrl;
		this.deviceAlternateId = deviceAlternateId;
		this.server = server;
		this.data = data;
	}

	public OpcUaClient getClient() {
		return client;
	}

	/**
	 * Builds the OPC-UA Server structure.
	 * @return the OPC-UA Server structure.
	 */
	public OpcuaServerTree buildServerStructure(List<Integer> excludedNSs) {
		// Stays null if browsing throws. Callers therefore get null both when the client cannot be
		// created and when the browse fails.
		OpcuaServerTree serverStructure = null;
		this.excludedNSs = excludedNSs;

		try {
			this.client = OpcuaUtils.createClient(this.endpointUrl,
					this.deviceAlternateId, this.server, this.data);
		} catch (IoTServicesException e) {
			LOGGER.error("Error creating client, due to {} " + e.getMessage(), e);
			return null;
		}
		try {
			serverStructure = this.browseNodes();
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Error browsing server endpoint {} due to {}", endpointUrl, e.getMessage(), e);
		}

		return serverStructure;
	}

	/**
	 * Returns the SecurityPolicy for the client.
	 * @return the SecurityPolicy for the client.
	 */
	public static SecurityPolicy getSecurityPolicy() {
		// Always SecurityPolicy.None, so connections that use this policy carry no message signing
		// or encryption.
		return SecurityPolicy.None;
	}

	/**
	 * Returns the user identity provider for the client.
	 * @return the user identity provider for the client.
	 */
	public static IdentityProvider getIdentityProvider() {
		// The anonymous provider means no user credentials are presented to the server.
		return new AnonymousProvider();
	}

	private OpcuaServerTree browseNodes() throws InterruptedException, ExecutionException {

		try {
			// Blocks until the connect future completes. A failed connection is logged and returns
			// null, so no tree is built.
			this.client.connect().get();
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.warn("Error in client connection.", e);
			return null;
		}

		// Browsing starts at the standard Objects folder with an empty root whose data stays null;
		// printTree prints that root as "Objects".
		OpcuaServerTree treeNode = browseToLeaves(Identifiers.ObjectsFolder, new OpcuaServerTree());

		return treeNode;
	}

	/**
	 * OPC-UA client recursive browser.
	 * @param nodeIdToBrowse starting node Id to browse.
	 * @param root tree root.
	 * @return the browsed tree.
	 */
	private OpcuaServerTree browseToLeaves(NodeId nodeIdToBrowse, OpcuaServerTree root){
		if(nodeIdToBrowse == null){
			LOGGER.warn("nodeIdToBrowse is null");
			return null;
		}
		List<BrowseDescription> nodesToBrowse = new ArrayList<>();
		// Requests forward references only, with no reference type given, limited to Variable and
		// Object node classes through a bitwise OR of their masks, and asks for every result
		// field.
		nodesToBrowse.add(new BrowseDescription(nodeIdToBrowse, BrowseDirection.Forward, null, false,
				Unsigned.uint(NodeClass.Variable.getValue() | NodeClass.Object.getValue()), Unsigned.uint( BrowseResultMask.All.getValue() ) ));

		final List<ReferenceDescription> children = new ArrayList<>();

		try {
			CompletableFuture<List<BrowseResult>> browseResult = this.client.browse(nodesToBrowse);
			if(browseResult != null) {
				// thenAccept collects the references into children and get() blocks on it.
				// children is therefore complete before the loop below, so each node's browse is
				// effectively synchronous.
				browseResult.thenAccept(
						values -> {
							if(values != null && values.size() > 0){
								for(BrowseResult resultValue : values){
									if(resultValue != null && resultValue.getReferences() != null &&
											resultValue.getReferences().length > 0) {
										children.addAll(Arrays.asList(resultValue.getReferences()));
									}
								}
							}
						}).get();
			}

		} catch(InterruptedException e){
			LOGGER.warn("Error while trying to browse from node {} due to {}",
					nodeIdToBrowse.toParseableString(), e.getMessage(), e);
		} catch(ExecutionException e){
			LOGGER.info("Server answer browsing node node {}: {}",
					nodeIdToBrowse.toParseableString(), e.getMessage());
		}

		for(ReferenceDescription child : children){
			// Only references whose reference type is in namespace 0, the standard types, are
			// followed; references of vendor-defined types are dropped.
			if(child.getReferenceTypeId().getNamespaceIndex().intValue() != 0){
				continue;
			}

			NodeId referenceTypeId = child.getReferenceTypeId();
			// && binds tighter than ||. After the check above the namespace is always 0 here, so
			// this drops HasCause references and any target whose node class is ReferenceType.
			if(referenceTypeId.getNamespaceIndex().equals(UShort.valueOf(0))
					&& referenceTypeId.equals(Identifiers.HasCause) ||
					child.getNodeClass() == NodeClass.ReferenceType){
				continue;
			}

			// Exclusion goes by the target node's namespace index. For example, excludedNSs [2]
			// skips every ns=2 node together with its whole subtree.
			if(this.excludedNSs.contains(child.getNodeId().getNamespaceIndex().intValue())){
				LOGGER.debug("Namespace {} excluded by configuration. ", child.getNodeId().getNamespaceIndex());
				continue;
			}

			// When addChild returns null, the target's subtree is not browsed.
			OpcuaServerTree treeChild = root.addChild(getTreeNodeFromRef(child));
			if(treeChild == null) {
				continue;
			}

			ExpandedNodeId expNodeId = child.getNodeId();
			// The expanded id is converted to a plain NodeId before recursing. Recursion depth
			// follows tree depth, and a null conversion ends that branch at the null check at the
			// top.
			NodeId newNodeId = OpcuaUtils.expNodeId2NodeId(expNodeId);
			browseToLeaves(newNodeId , treeChild);
		}

		// Nodes with no kept children become leaves, including nodes whose browse failed.
		if(root.getChildren().isEmpty()){
			root.setLeaf(true);
		}

		return root;
	}

	/**
	 * Prints the browsed tree.
	 * @param root tree root.
	 * @param spacer spacing between levels.
	 */
	public void printTree(OpcuaServerTree root, String spacer){
		// The root built by browseNodes carries null data.
		if(root.getData()==null){
			LOGGER.info(spacer + "Objects");
		}
		else{
			OpcuaTreeNode treeNode = root.getData();
			// Nodes without a value print only their namespace, identifier and name; other nodes
			// also get the value in brackets.
			if(treeNode.getValue()==null){
				LOGGER.info(spacer+"[ns="+treeNode.getNodeId().getNamespaceIndex()+", id="+treeNode.getNodeId().getIdentifier()+"] "+treeNode.getNodeName());
			}
			else{
				LOGGER.info(spacer+"[ns="+treeNode.getNodeId().getNamespaceIndex()+", id="+treeNode.getNodeId().getIdentifier()+"] "+treeNode.getNodeName()+" ["+treeNode.getValue()+"]");
			}
		}
		for(OpcuaServerTree treeNode: root.getChildren()){
			// Each level appends ". " to the prefix, so a node two levels below the root is
			// prefixed ". . ".
			printTree(treeNode,new String(spacer+". "));
		}
	}

	/**
	 * Converts the OPC-UA ReferenceDescription to OpcuaTreeNode.
	 * @param ref OPC-UA ReferenceDescription.
	 * @return OpcuaTreeNode object.
	 */
	public OpcuaTreeNode getTreeNodeFromRef(ReferenceDescription ref){
		// The display name text becomes the tree label. Node id, node class and browse name are
		// copied straight from the reference.
		OpcuaTreeNode node = new OpcuaTreeNode(ref.getDisplayName().getText());

		node.setNodeId(ref.getNodeId());
		node.setNodeClass(ref.getNodeClass());
		node.setBrowseName(ref.getBrowseName().getName());

		return node;
	}
}
