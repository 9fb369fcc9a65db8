/*
 * Provides an OSGi Declarative Services component that implements IEdge without any behaviour:
 * each query or command method returns null, false or 0, and each void method returns at once. It
 * holds no fields, so there is no shared state and no order of calls is required. Results are the
 * same whatever arguments are passed, including null lists or negative network IDs. The empty
 * activate and deactivate hooks let the component runtime manage its lifecycle with no setup or
 * teardown. Callers must be ready for null tickets, lists, byte arrays and strings, because none
 * of these methods builds an object, and no method body throws its declared exceptions.
 */
package com.sap.iotservices.dummy;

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
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.pub.ProcessResult;
import com.sap.iotservices.ws.utils.StringKeyValuePair;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;

/**
 * Has no service attribute, so the runtime publishes it under the interface the class implements
 * directly, here IEdge, and any consumer of that service may be bound to it.
 */
@Component
public class DummyEdgeImpl implements IEdge {

	/**
	 * The public no-argument constructor lets the component runtime create the instance; super()
	 * only runs Object's constructor.
	 */
	public DummyEdgeImpl() {
		super();
	}

	/**
	 * Called by the runtime on activation with the component's configuration properties; the map
	 * is ignored, so changing configuration has no effect on any result.
	 */
	@Activate
	protected void start(Map<?, ?> properties) {
	}

	/**
	 * Runs on deactivation; start opens nothing, so there is nothing to release here.
	 */
	@Deactivate
	protected void stop() {
	}

	@Override
	public List<IProxyPubEndPoint> publishEndpoint() {
		// Null rather than an empty list, so a caller that loops over the published endpoints
		// without a null check gets a NullPointerException.
		return null;
	}

	@Override
	public List<IProxyPubEndPoint> unpublishEndpoint() {
		return null;
	}

	/**
	 * The file bytes are discarded and REBundleOperationException is never thrown, so a caller
	 * cannot tell this from a successful post.
	 */
	@Override
	public void postServiceFile(int networkID, String serviceName, byte[] file)
			throws REBundleOperationException {
	}

	@Override
	public boolean startBundle(int networkID, long bundleID) {
		// False for any bundle ID, so a caller reading the result as success sees every start
		// request as failed.
		return false;
	}

	@Override
	public boolean stopBundle(int networkID, long bundleID) {
		return false;
	}

	@Override
	public List<Plat1BundleInfo> listBundles(int networkID) {
		return null;
	}

	@Override
	public boolean uninstallBundle(int networkID, long bundleID)
			throws REBundleOperationException {
		return false;
	}

	@Override
	public byte[] downloadZippedLogs(int networkID) throws IOException {
		// Null, not an empty array, so writing the result to a stream or file needs a null check
		// first.
		return null;
	}

	@Override
	public boolean isAlive(int networkID) {
		// False for every network ID; because setAlive stores nothing, this stays false even right
		// after setAlive is called.
		return false;
	}

	@Override
	public ACSIticket acceptNodes(int networkID, List<NodeIdentifier> nodes) {
		// No ticket is created for any node list, including an empty or null one, so code that
		// waits on or reads the ticket must test for null first.
		return null;
	}

	@Override
	public ACSIticket setCommissioning(int networkID, List<NodeIdentifier> nodes,
			boolean enterStatus) {
		return null;
	}

	@Override
	public ACSIticket bind(int networkID, NodeIdentifier nodeID, Hashtable<Integer, Tsap> objectIDLows) throws AcsiException {
		return null;
	}

	@Override
	public ACSIresponseTicket<NodeIdentifier> addNode(int networkID, String physicalAddress, String name, List<Sensor> logNodes,
			WSNNodeType nodeType, NodeIdentifier parentNodeID) throws AcsiException {
		// The response ticket is null, so no NodeIdentifier is produced for the new node, and
		// parentNodeID and logNodes are never read.
		return null;
	}

	@Override
	public ACSIticket dataRequest(int networkID, NodeIdentifier nodeID, List<String> objIDs) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket genericCommand(int networkID, NodeIdentifier nodeID, String configAddr, String arguments, boolean isReadRequest,
			boolean needsAck, WSNdataType dataType) throws AcsiException {
		return null;
	}

	/**
	 * The descriptor is not read, so no download starts and no exception reports that.
	 */
	@Override
	public void downloadFile(int networkID, DownloadDescriptor descriptor) throws REBundleOperationException {
	}

	@Override
	public ACSIticket networkDeny(int networkID, List<NodeIdentifier> nodes) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket getChannels(int networkID) throws AcsiException {
		return null;
	}

	@Override
	public List<NodeIdentifier> getPendingNodesList(int networkID) throws AcsiException {
		// Null rather than an empty list for every network ID, so a size() call on the result
		// fails.
		return null;
	}

	@Override
	public List<NodeIdentifier> getCommissioningNodesList(int networkID) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket getPowerStatus(int networkID, NodeIdentifier nodeID) throws AcsiException {
		return null;
	}

	@Override
	public priorityCode getPriority(int networkID, NodeIdentifier nodeID) throws AcsiException {
		// priorityCode is a reference type, so the result is null rather than any of its values.
		return null;
	}

	@Override
	public ACSIticket getTopologyMap(int networkID) throws AcsiException {
		return null;
	}

	@Override
	public ACSITransactionPolicy getTransactionPolicy(int networkID, NodeIdentifier node) throws AcsiException {
		return null;
	}

	@Override
	public ACSIVitalityPolicy getVitalityPolicy(int networkID, NodeIdentifier nodeID) throws AcsiException {
		return null;
	}

	@Override
	public List<ACSIVitalityPolicy> getVitalityPolicyList(int networkID) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket linkQuality(int networkID, NodeIdentifier nodeID) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket ping(int networkID, NodeIdentifier nodeID) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket deleteNode(int networkID, NodeIdentifier nodeID, boolean forceDelete,
			boolean removeChilds, boolean requestRejoin) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket deleteLogicalNode(int networkID, NodeIdentifier nodeID, boolean forceDelete,
			boolean removeChilds, boolean requestRejoin) throws AcsiException {
		return null;
	}

	/**
	 * Keeps nothing, which is why a later isAlive call for the same network still returns false.
	 */
	@Override
	public void setAlive(int networkID) {
	}

	@Override
	public ACSIticket deleteMacVitalityPolicy(int networkID, MacAddress macAddr) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket deleteNsapVitalityPolicy(int networkID, NwkAddress nwkAddr, int range) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket deleteConfigVitalityPolicy(int networkID, int profileID, ObjectId objectID) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setChannels(int networkID, List<Integer> channels) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setDataReportCycle(int networkID, NodeIdentifier nodeID, List<LogNodeConfig> logNodes) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setPriority(int networkID, NodeIdentifier nodeID, priorityCode p) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setTransactionPolicy(int networkID, NodeIdentifier node, ACSITransactionPolicy policy) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setThresholds(int networkID, NodeIdentifier nodeID, List<LogNodeConfig> logNodes) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setVitalityPolicy(int networkID, ACSIVitalityPolicy policy) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setWakeUpPolicy(int networkID, NodeIdentifier nodeID, int wuPolicy) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket wsnDiscovery(int networkID) {
		return null;
	}

	@Override
	public List<StringKeyValuePair> getDoryProperties(int networkID) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setDoryProperties(int networkID, List<StringKeyValuePair> arg) throws AcsiException {
		return null;
	}

	@Override
	public RemotingStrategy getRemoting(int networkID) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket setRemoting(int networkID, RemotingStrategy strategy) throws AcsiException {
		return null;
	}

	@Override
	public boolean probe() {
		// False for every call, so any caller that checks probe before using the service gets
		// false from this component.
		return false;
	}

	@Override
	public ACSIticket restartDory(int networkID) {
		return null;
	}

	@Override
	public String downloadDoryConfig(int networkID) {
		return null;
	}

	@Override
	public ACSIticket uploadDoryConfig(int networkID, String configContent) {
		return null;
	}

	@Override
	public ACSIticket reloadAcsiWithNewReceiveTimeout(int networkID, long receiveTimeout) {
		return null;
	}

	@Override
	public DMFile downloadDoryDataModel(int networkID) {
		return null;
	}

	@Override
	public ACSIticket enableDoryContentSent(int networkID, boolean enable) {
		return null;
	}

	@Override
	public ACSIticket clearDoryContentSent(int networkID) {
		return null;
	}

	@Override
	public byte[] downloadZippedDoryContentSent(int networkID) {
		return null;
	}
	
	@Override
	public String bootstrapper_update(String correlationID, int networkid, String list_info, int partNo, byte[] zipfile) throws AcsiException {
		// The zip bytes and part number are ignored, so sending parts in any order, or sending a
		// part twice, gives the same null result.
		return null;
	}

	@Override
	public List<ProcessResult> bootstrapper_refresh(String correlationID, int networkid, List<String> restart_sequence) throws AcsiException {
		return null;
	}
	
	/**
	 * Declared to throw AcsiException but returns normally for every correlation ID and network
	 * ID.
	 */
	@Override
	public void bootstrapper_rollback(String correlationID, int networkid) throws AcsiException {
	}
	
	@Override
	public void bootstrapper_upload(int networkID, FileTransfer fileContent) {
	}

	@Override
	public FileTransfer bootstrapper_download(int networkID, String srcFilePath) throws AcsiException {
		return null;
	}

	@Override
	public String bootstrapper_getRecord(int networkid, boolean dory) {
		return null;
	}

	@Override
	public List<ProcessResult> bootstrapper_restart(int networkid, List<String> restart_sequence) throws AcsiException {
		return null;
	}

	@Override
	public String bootstrapper_getCorrelationID(int networkid) throws AcsiException {
		return null;
	}

	@Override
	public String bootstrapper_getCurrentStatus(int networkid) {
		return null;
	}
	
	@Override
	public List<ProcessResult> bootstrapper_exec(int networkid, String command) {
		return null;
	}

	@Override
	public List<ProcessResult> bootstrapper_exec2(int networkID, String command) {
		return null;
	}

	@Override
	public List<ProcessResult> bootstrapper_execscript(int networkID, String interpreter, String scriptPath, String script, boolean neverReturns, long timeout, String directory)
			throws AcsiException {
		// Nothing is run and the timeout is not waited on, so the call returns at once even when
		// neverReturns is true.
		return null;
	}

	@Override
	public String bootstrapper_ps(int networkID) throws AcsiException {
		return null;
	}

	@Override
	public String bootstrapper_netstat(int networkID) {
		return null;
	}

	/**
	 * No process is stopped and AcsiException is never thrown, whatever the network ID.
	 */
	@Override
	public void bootstrapper_kill(int networkid) throws AcsiException {
	}

	@Override
	public boolean bootstrapper_reloadNewReceiveTimeout(int networkID, long receiveTimeout) {
		return false;
	}
	
	/**
	 * No process is signalled for any pid value, including zero or negative ones.
	 */
	@Override
	public void bootstrapper_killpid(int networkID, int pid) throws AcsiException {
	}
	
	@Override
	public String getDoryIPAddress(int networkID) {
		return null;
	}

	@Override
	public List<WSNNode> getDoryNodes(int networkID) throws AcsiException{
		return null;
	}
	
	@Override
	public WSNNode getDoryNode(int networkID, NodeIdentifier nodeID) throws AcsiException{
		return null;
	}
	
	@Override
	public List<WSNLink> getDoryLinksForNode(int networkID, NodeIdentifier nodeID) throws AcsiException{
		return null;
	}
	
	@Override
	public List<WSNLink> getDoryLinks(int networkID) throws AcsiException{
		return null;
	}

	@Override
	public int getDoryTcpPort(int networkID) {
		// An int cannot be null, so the primitive default 0 is returned; a caller that connects
		// with this port receives 0 for every network.
		return 0;
	}
	
	@Override
	public List<WSNLink> getTopology(int networkID) throws AcsiException {
		return null;
	}
	
	@Override
	public short getWSNTypeCode(int networkID) {
		// The short value 0 is returned for every network ID.
		return 0;
	}
	
	@Override
	public ACSIticket wsnDispose(int networkID) {
		return null;
	}

	@Override
	public ACSIticket wsnInitialize(int networkID) {
		return null;
	}

	@Override
	public ACSIticket uploadDoryDataModel(int networkID, DMFile fileContent) {
		return null;
	}

	@Override
	public ACSIticket addUpdateDataModelMobject(int networkID, short protType, int profileID, DMCapability mobjectXml) {
		return null;
	}

	@Override
	public ACSIticket deleteDataModelMobject(int networkID, short protType, int profileID, String configAddr) {
		return null;
	}

	@Override
	public List<String> getInactiveConfigs(int networkID, NodeIdentifier nodeId) throws AcsiException {
		return null;
	}
	
	@Override
	public ACSIticket enableConfigs(int networkID, NodeIdentifier nodeId, List<String> configAddresses, boolean active) throws AcsiException {
		return null;
	}
	
	@Override
	public List<String> getDisabledConfigs(int networkID, NodeIdentifier nodeId) throws AcsiException {
		return null;
	}

	@Override
	public ACSIticket deleteNodeByMac(int networkId, String physicalAddress, boolean forceDelete, boolean removeChilds, boolean requestRejoin) {
		// Declares no checked exception, so callers need no try block; the physical address is not
		// parsed, so a malformed one still yields null.
		return null;
	}

	@Override
	public ACSIresponseTicket<NodeIdentifier> addDevice(int networkID, String physicalAddress, String name, WSNNodeType nodeType, NodeIdentifier parentNodeID,
			CustomProperty[] customProperties) throws AcsiException {
		// The customProperties array is not read, so null, empty and filled arrays all give the
		// same null ticket.
		return null;
	}
}
