/*
 * Runs an in-process OPC UA server for the gateway tests. The constructor builds the server
 * configuration and registers PlantNamespace, whose constructor creates the folder and variables.
 * It then routes AddNodes requests to that namespace and blocks until the server is up. The
 * nodeId, value and setValue methods find variable nodes by name in the server's node map and work
 * on them directly, without going through any OPC UA service. The namespace serves browse, read,
 * write and monitored items from that same node map, and a SubscriptionModel handles the monitored
 * items.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.eclipse.milo.opcua.sdk.core.AccessLevel;
import org.eclipse.milo.opcua.sdk.core.Reference;
import org.eclipse.milo.opcua.sdk.server.OpcUaServer;
import org.eclipse.milo.opcua.sdk.server.api.AccessContext;
import org.eclipse.milo.opcua.sdk.server.api.DataItem;
import org.eclipse.milo.opcua.sdk.server.api.MonitoredItem;
import org.eclipse.milo.opcua.sdk.server.api.Namespace;
import org.eclipse.milo.opcua.sdk.server.api.config.OpcUaServerConfig;
import org.eclipse.milo.opcua.sdk.server.identity.UsernameIdentityValidator;
import org.eclipse.milo.opcua.sdk.server.nodes.AttributeContext;
import org.eclipse.milo.opcua.sdk.server.nodes.ServerNode;
import org.eclipse.milo.opcua.sdk.server.nodes.UaFolderNode;
import org.eclipse.milo.opcua.sdk.server.nodes.UaVariableNode;
import org.eclipse.milo.opcua.sdk.server.util.AttributeReader;
import org.eclipse.milo.opcua.sdk.server.util.AttributeWriter;
import org.eclipse.milo.opcua.sdk.server.util.SubscriptionModel;
import org.eclipse.milo.opcua.stack.core.AttributeId;
import org.eclipse.milo.opcua.stack.core.Identifiers;
import org.eclipse.milo.opcua.stack.core.StatusCodes;
import org.eclipse.milo.opcua.stack.core.UaException;
import org.eclipse.milo.opcua.stack.core.application.DefaultCertificateManager;
import org.eclipse.milo.opcua.stack.core.application.InsecureCertificateValidator;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.builtin.DataValue;
import org.eclipse.milo.opcua.stack.core.types.builtin.LocalizedText;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.QualifiedName;
import org.eclipse.milo.opcua.stack.core.types.builtin.StatusCode;
import org.eclipse.milo.opcua.stack.core.types.builtin.Variant;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UShort;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.Unsigned;
import org.eclipse.milo.opcua.stack.core.types.enumerated.NodeClass;
import org.eclipse.milo.opcua.stack.core.types.enumerated.TimestampsToReturn;
import org.eclipse.milo.opcua.stack.core.types.enumerated.UserTokenType;
import org.eclipse.milo.opcua.stack.core.types.structured.AddNodesItem;
import org.eclipse.milo.opcua.stack.core.types.structured.AddNodesRequest;
import org.eclipse.milo.opcua.stack.core.types.structured.AddNodesResponse;
import org.eclipse.milo.opcua.stack.core.types.structured.AddNodesResult;
import org.eclipse.milo.opcua.stack.core.types.structured.ReadValueId;
import org.eclipse.milo.opcua.stack.core.types.structured.UserTokenPolicy;
import org.eclipse.milo.opcua.stack.core.types.structured.WriteValue;
import org.eclipse.milo.opcua.stack.server.tcp.UaTcpStackServer;

/**
 * An OPC UA device on Eclipse Milo's sdk-server, on 127.0.0.1 with security policy None: a folder
 * "Plant" under Objects with a read-write Double "Temperature" and a read-only Integer "Counter",
 * and the AddNodes service adding Double variables. It accepts either anonymous logins or one
 * user name and password (sent as the endpoint's policy None allows).
 */
public class OpcuaTestDevice {

	private final OpcUaServer server;
	private final PlantNamespace namespace;

	/**
	 * @param user with a user name, only that user with the password is let in; without, anonymous
	 *            logins are
	 */
	public OpcuaTestDevice(int port, String user, String password) throws Exception {
		// With no user, the first argument allows anonymous logins. A user name never matches
		// then, because equals(null) is false. With a user, only the exact name and password pass.
		UsernameIdentityValidator identity = new UsernameIdentityValidator(user == null,
				challenge -> challenge.getUsername().equals(user) && challenge.getPassword().equals(password));
		// The server offers one endpoint policy, None, and exactly one user-token policy:
		// anonymous when there is no user, user name otherwise. A client with the other kind of
		// token cannot log in. The certificate validator here accepts any client certificate.
		OpcUaServerConfig config = OpcUaServerConfig.builder()
				.setApplicationUri("urn:gateway:test:opcua-device")
				.setApplicationName(LocalizedText.english("OPC UA test device"))
				.setBindAddresses(Collections.singletonList("127.0.0.1"))
				.setEndpointAddresses(Collections.singletonList("127.0.0.1"))
				.setBindPort(port)
				.setServerName("")
				.setSecurityPolicies(EnumSet.of(SecurityPolicy.None))
				.setUserTokenPolicies(ImmutableList.of(user == null ? OpcUaServerConfig.USER_TOKEN_POLICY_ANONYMOUS
						: new UserTokenPolicy("username", UserTokenType.UserName, null, null, SecurityPolicy.None.getSecurityPolicyUri())))
				.setIdentityValidator(identity)
				.setCertificateManager(new DefaultCertificateManager())
				.setCertificateValidator(new InsecureCertificateValidator())
				.build();
		// registerAndAdd calls the factory with the index it assigns, so the plant nodes are built
		// with that index. The AddNodes handler is installed on the stack server, cast to
		// UaTcpStackServer for addRequestHandler. Both steps happen before startup, so no request
		// arrives before they are in place.
		server = new OpcUaServer(config);
		namespace = server.getNamespaceManager().registerAndAdd("urn:gateway:test:plant", index -> new PlantNamespace(server, index));
		((UaTcpStackServer) server.getServer()).addRequestHandler(AddNodesRequest.class, namespace::addNodes);
		// get() blocks until start-up finishes, so callers can connect as soon as the constructor
		// returns.
		server.startup().get();
	}

	public NodeId nodeId(String name) {
		// The test's node ids use ns=2, so they refer to these nodes only when this namespace gets
		// index 2.
		return new NodeId(namespace.getNamespaceIndex(), name);
	}

	public Object value(String name) {
		ServerNode node = server.getNodeMap().get(nodeId(name));
		// An unknown name gives null. The three getValue calls unwrap DataValue, then Variant,
		// then the Java object. A name that belongs to a non-variable node, such as "Plant", fails
		// the cast.
		return node == null ? null : ((UaVariableNode) node).getValue().getValue().getValue();
	}

	/**
	 * The node's value is replaced in the server itself; subscribed clients see the change through
	 * the SubscriptionModel, and polling clients on their next read.
	 */
	public void setValue(String name, Object value) {
		((UaVariableNode) server.getNodeMap().get(nodeId(name))).setValue(new DataValue(new Variant(value)));
	}

	public void stop() throws Exception {
		// Blocks until the server has shut down.
		server.shutdown().get();
	}

	/**
	 * Holds the plant nodes and serves this namespace's services from the server's shared node
	 * map.
	 */
	private static class PlantNamespace implements Namespace {

		private final OpcUaServer server;
		private final UShort index;
		private final SubscriptionModel subscriptions;

		PlantNamespace(OpcUaServer server, UShort index) {
			this.server = server;
			this.index = index;
			// The SubscriptionModel is built on this namespace and backs the four monitored-item
			// callbacks at the end of the class.
			this.subscriptions = new SubscriptionModel(server, this);
			UaFolderNode plant = new UaFolderNode(server.getNodeMap(), new NodeId(index, "Plant"), new QualifiedName(index, "Plant"),
					LocalizedText.english("Plant"));
			server.getNodeMap().addNode(plant);
			try {
				// The Organizes reference from Objects makes the folder reachable when a client
				// browses from Objects. The constructor cannot throw checked exceptions, so a
				// UaException is rethrown unchecked.
				server.getUaNamespace().addReference(Identifiers.ObjectsFolder, Identifiers.Organizes, true, plant.getNodeId().expanded(),
						NodeClass.Object);
			} catch (UaException e) {
				throw new IllegalStateException(e);
			}
			// Temperature starts at 21.5 and is read-write. The values here are the ones the
			// gateway test expects on its first read.
			plant.addOrganizes(variable(new NodeId(index, "Plant/Temperature"), "Temperature", Identifiers.Double, 21.5,
					AccessLevel.getMask(AccessLevel.READ_WRITE)));
			// Counter starts at 7 and is read-only for clients.
			plant.addOrganizes(variable(new NodeId(index, "Plant/Counter"), "Counter", Identifiers.Int32, 7,
					AccessLevel.getMask(AccessLevel.READ_ONLY)));
			// Setpoint can be read, written and history-read; it exists to check that a history
			// flag does not hide a writable node.
			plant.addOrganizes(variable(new NodeId(index, "Plant/Setpoint"), "Setpoint", Identifiers.Double, 20.0,
					AccessLevel.getMask(AccessLevel.CurrentRead, AccessLevel.CurrentWrite, AccessLevel.HistoryRead)));
		}

		private UaVariableNode variable(NodeId id, String name, NodeId type, Object value, int access) {
			// Access level and user access level get the same mask, so the rights a client sees
			// match the node's own.
			UaVariableNode node = new UaVariableNode.UaVariableNodeBuilder(server.getNodeMap())
					.setNodeId(id)
					.setBrowseName(new QualifiedName(index, name))
					.setDisplayName(LocalizedText.english(name))
					.setDataType(type)
					.setTypeDefinition(Identifiers.BaseDataVariableType)
					.setAccessLevel(Unsigned.ubyte(access))
					.setUserAccessLevel(Unsigned.ubyte(access))
					.setValue(new DataValue(new Variant(value)))
					.build();
			// The node goes into the node map here, and the caller adds the reference from a
			// parent, since addNodes uses a different reference than addOrganizes.
			server.getNodeMap().addNode(node);
			return node;
		}

		/** The AddNodes service: each requested node becomes a read-write Double under its parent. */
		void addNodes(org.eclipse.milo.opcua.stack.core.application.services.ServiceRequest<AddNodesRequest, AddNodesResponse> service) {
			List<AddNodesResult> results = new ArrayList<>();
			for (AddNodesItem item : service.getRequest().getNodesToAdd()) {
				// local() is empty when the expanded id cannot be turned into a local node id, and
				// that case is rejected below.
				NodeId id = item.getRequestedNewNodeId().local().orElse(null);
				ServerNode parent = server.getNodeMap().getNode(item.getParentNodeId()).orElse(null);
				// A missing id, an unknown parent or an id already in use gives Bad_NodeIdRejected
				// with a null node id. The loop goes on, so every item gets one result in request
				// order.
				if (id == null || parent == null || server.getNodeMap().containsNodeId(id)) {
					results.add(new AddNodesResult(new StatusCode(StatusCodes.Bad_NodeIdRejected), NodeId.NULL_VALUE));
					continue;
				}
				// The requested node class and attributes are not used: each node becomes a Double
				// at 0.0, with its browse name placed in this namespace.
				variable(id, item.getBrowseName().getName(), Identifiers.Double, 0.0, AccessLevel.getMask(AccessLevel.READ_WRITE));
				// Only a forward reference from the parent, of the requested type, is added; the
				// new node gets no reference back.
				parent.addReference(new Reference(parent.getNodeId(), item.getReferenceTypeId(), id.expanded(), NodeClass.Variable, true));
				results.add(new AddNodesResult(StatusCode.GOOD, id));
			}
			// Results keep request order and there are no diagnostic infos.
			service.setResponse(new AddNodesResponse(service.createResponseHeader(), results.toArray(new AddNodesResult[0]), null));
		}

		@Override
		public UShort getNamespaceIndex() {
			return index;
		}

		@Override
		public String getNamespaceUri() {
			return "urn:gateway:test:plant";
		}

		@Override
		public CompletableFuture<List<Reference>> browse(AccessContext context, NodeId nodeId) {
			// An unknown node browses to an empty list rather than an error, and the future
			// completes at once.
			ServerNode node = server.getNodeMap().get(nodeId);
			return CompletableFuture.completedFuture(node == null ? Collections.emptyList() : node.getReferences());
		}

		@Override
		public void read(ReadContext context, Double maxAge, TimestampsToReturn timestamps, List<ReadValueId> readValueIds) {
			List<DataValue> results = new ArrayList<>();
			for (ReadValueId id : readValueIds) {
				ServerNode node = server.getNodeMap().get(id.getNodeId());
				// An unknown node gives a Bad_NodeIdUnknown value in its slot, so the results stay
				// the same length and order as the request.
				results.add(node == null ? new DataValue(new StatusCode(StatusCodes.Bad_NodeIdUnknown))
						: AttributeReader.readAttribute(new AttributeContext(context), node, AttributeId.from(id.getAttributeId()).orElse(null),
								timestamps, id.getIndexRange(), id.getDataEncoding()));
			}
			// Completed once, with one value per requested id.
			context.complete(results);
		}

		@Override
		public void write(WriteContext context, List<WriteValue> writeValues) {
			List<StatusCode> results = new ArrayList<>();
			for (WriteValue value : writeValues) {
				ServerNode node = server.getNodeMap().get(value.getNodeId());
				try {
					if (node == null) {
						// An unknown node is turned into the same UaException path as a failed
						// write, so the catch records Bad_NodeIdUnknown. One failed item does not
						// stop the rest.
						throw new UaException(StatusCodes.Bad_NodeIdUnknown);
					}
					AttributeWriter.writeAttribute(new AttributeContext(context), node, AttributeId.from(value.getAttributeId()).orElse(null),
							value.getValue(), value.getIndexRange());
					results.add(StatusCode.GOOD);
				} catch (UaException e) {
					results.add(e.getStatusCode());
				}
			}
			context.complete(results);
		}

		@Override
		public void onDataItemsCreated(List<DataItem> dataItems) {
			// Each of the four monitored-item callbacks is handed on to the SubscriptionModel,
			// which samples the items and publishes their changes.
			subscriptions.onDataItemsCreated(dataItems);
		}

		@Override
		public void onDataItemsModified(List<DataItem> dataItems) {
			subscriptions.onDataItemsModified(dataItems);
		}

		@Override
		public void onDataItemsDeleted(List<DataItem> dataItems) {
			subscriptions.onDataItemsDeleted(dataItems);
		}

		@Override
		public void onMonitoringModeChanged(List<MonitoredItem> monitoredItems) {
			subscriptions.onMonitoringModeChanged(monitoredItems);
		}
	}
}
