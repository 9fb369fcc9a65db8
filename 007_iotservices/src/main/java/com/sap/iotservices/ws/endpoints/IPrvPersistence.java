/*
 * Declares the persistence operations added on top of IPersistence. They read and change sensors,
 * gateways, physical and logical nodes, configurations, networks, links, alarms and events, cached
 * data, published endpoints, sticky sessions, packets and measures. Lookups return proxy
 * interfaces such as IProxyNetwork and IProxyPhysicalNode, or API model objects such as
 * SimpleDeviceInfo. Nearly all modify and delete calls return nothing. Records are tied together
 * by integer ids: a logical node is looked up from a physical node id plus a tsap, configurations
 * from a physical node or sensor id, and devices and nodes from a network id.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.ConfigurationExtended;
import com.sap.iotservices.api.models.Sensor;
import com.sap.iotservices.api.models.TransactionPolicy;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.SimpleDeviceInfo;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.addressing.ConfigInfo;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.SimpleDataSet;
import com.sap.iotservices.networkinfo.IVendor;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.WSNState;
import com.sap.iotservices.nodeinfo.batteryLevel;
import com.sap.iotservices.nodeinfo.pwrSrc;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.GenericPair;
import com.sap.iotservices.utils.TimeWindow;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPreProcessingRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
import com.sap.iotservices.ws.proxy.client.ClientProxyExtendedObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPrvPersistence extends IPersistence {

	/**
	 * Selects the cache that cacheSize and printCacheContent operate on.
	 */
	public enum DBCacheType {
		networks, physNodes, logNodes, configs, platUsers, lastMeasure
	};

	/**
	 * All four values are passed together to find one id. The Integer return type allows null, and
	 * unboxing a null into an int throws a NullPointerException.
	 */
	public Integer getConfigurationId(String name, short type, String group, String sensorTypeId);

	public Sensor getSensorByDeviceIdAndTSAP(int deviceId, String tsap);

	/**
	 * The gateway model Sensor is written fully qualified because the imported Sensor is the
	 * api.models type returned by getSensorByDeviceIdAndTSAP.
	 */
	public com.sap.iotservices.api.models.gateway.Sensor getSensorById(int sensorId);

	public List<com.sap.iotservices.api.models.gateway.Sensor> getSensorsByDeviceId(int deviceId);

	/**
	 * Paged by itemsPerPage and page, the same pair of parameters used by getDevicesByNetwork and
	 * GetLogicalNodeByNetworkId.
	 */
	public List<com.sap.iotservices.api.models.gateway.Sensor> getSensorsByNetwork(int networkId, int itemsPerPage, int page);

	public int getCoordinatorIdOfGateway(int gatewayId);

	/**
	 * Returns two values in one GenericPair, the Integer first and the Boolean second, so callers
	 * rely on that order to tell them apart.
	 */
	public GenericPair<Integer, Boolean> getTenantOwnerAndAllNodesEnabled(int tenantId);

	public boolean isGatewayAlive(int gatewayId);

	public String getGatewayVersionByID(int gatewayId);

	/**
	 * Takes the physical node id and the tsap as a plain String. GetLogicalNodeByPhysicalAndTSAP
	 * takes an IProxyPhysicalNode and a Tsap object instead.
	 */
	public IProxyLogicalNode getLogicalNodeByPhysIDAndTSAP(int physNodeId, String tsap);

	public List<String> getTsapsByPhysNodeId(int physNodeId);

	public String getPlatUserDERprivateKey(int userId);

	public List<Integer> GetUserIDsByAppGarden(int appGardenId);

	/**
	 * Each ModifyPhysicalNode overload takes a different group of values for one physical node.
	 * Here enabled is a primitive boolean and can never be null, while the next overload takes a
	 * Boolean that can be.
	 */
	public void ModifyPhysicalNode(int physNodeId, boolean enabled);

	public void ModifyPhysicalNode(int physNodeId, Boolean enabled, priorityCode priority);

	/**
	 * The power and battery values are passed together: the available sources as a list, the
	 * active source, the battery level, and the time of the last battery source switch.
	 */
	public void ModifyPhysicalNode(int physNodeId, wakeupPolicy powerPolicy, List<pwrSrc> availPwrSrc,
			pwrSrc activePwrSrc, batteryLevel level, Date lastBattSrcSwitch);

	public void ModifyPhysicalNode(int physNodeId, TransactionPolicy policy);

	/**
	 * The coordinates are boxed Doubles and may be null, while lost is a primitive boolean that
	 * every call must supply.
	 */
	public void ModifyPhysicalNodePosition(int id, Double x, Double y, Double z, boolean lost);

	/**
	 * Add a customized Configuration to DB
	 * 
	 */
	public boolean AddConfig(int logNodeId, String configName, String category, boolean secure);

	public List<Integer> GetConfigIDsByPhysNodeID(int physNodeId);

	public Map<String, Configuration> getConfigsBySensorId(int sensorId);

	public List<ConfigurationExtended> getVisibleConfigurationsExtended(int userId, int appGardenId,
			Collection<Integer> configIds, String[] fieldsToExtend);

	/**
	 * enabled and secure are boxed Booleans, so either one can be passed as null on its own.
	 */
	public void ModifyConfig(int configId, Boolean enabled, Boolean secure);

	public void DeleteConfiguration(int configId);

	public void DeleteConfigurationList(List<Integer> configIds);

	/**
	 * The two addLogicalNodeAndConfigs overloads take the node address differently: a MAC address
	 * String here and an NwkAddress in the next. They also order their leading parameters
	 * differently, with name first here and address first there.
	 */
	public IProxyLogicalNode addLogicalNodeAndConfigs(String name, int networkId, String macAddress, int deviceId, List<ConfigInfo> configs);

	public IProxyLogicalNode addLogicalNodeAndConfigs(NwkAddress address, String name, int networkId, int deviceId, List<ConfigInfo>configs);

	public void DeleteLogicalNode(int logicalNodeId);

	public void DeleteLogicalNodeList(List<Integer> logicalNodeIds);
	
	public void ModifyLogicalNode(int nodeId, String name, Integer type, Long timestamp, Boolean enabled);
	
	/**
	 * Adds description to the previous overload. In both, type, timestamp and enabled are boxed,
	 * so each may be null.
	 */
	public void ModifyLogicalNode(int nodeId, String name, Integer type, Long timestamp, Boolean enabled, String description);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// NETWORK MANAGEMENT METHODS
	//
	// ////////////////////////////////////////////////////////////////////////////

	public ArrayList<Integer> GetAllVelInstanceId();

	public Map<Integer, Integer> GetVelInstancesStress();

	public int checkVelocityIp(String address);

	public String GetVelocityInstanceIp(int velId);

	public int AddVelInstance(String ipAddress, int port);

	public void DeleteAllVelInstance();

	public IprotocolType getNetworkTypeByID(int networkId);

	public int GetAppGardenOfRule(int ruleId);

	public List<Integer> getAllAppGardenIDs();

	public boolean AddAggregatedViewServer(int networkId, String url);

	/**
	 * The configuration is passed as a DMFile for the given network, and the outcome comes back as
	 * a boolean.
	 */
	public boolean UpdateAggregatedViewConfig(int networkId, DMFile file);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// HELPER METHODS
	//
	// ////////////////////////////////////////////////////////////////////////////

	public void CleanDb(boolean addVirtual, boolean addRoot, boolean addTestNetAndEncryption, boolean addFlashSvr);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// EVENT MANAGEMENT METHODS
	//
	// ////////////////////////////////////////////////////////////////////////////

	public void DeleteAlarm(IProxyAlarm alarm);

	public void DeleteAllAlarm();

	@Deprecated
	public List<IProxyAlarm> GetAllAlarm();

	/**
	 * objectRef and objectId are adjacent longs, and recipient and sender are adjacent Strings, so
	 * swapped arguments still compile. isTemp is an int, not a boolean.
	 */
	public void AddEventForObject(eventCode code, String details, long objectRef, long objectId, int objectType, String message, String recipient, String sender, int isTemp, int opId, long appGardenId, ErrorLevels level, short severityRank, long validTill);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// LINK MANAGEMENT METHODS
	//
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * Add a new link between two specific node
	 * 
	 * @param sourceId
	 * @param targetId
	 * @param name
	 */
	public boolean AddLink(int sourceId, int targetId, String name);

	/**
	 * Remove an explicitly added link between 2 nodes
	 * 
	 * @param link
	 */
	public void DeleteLink(IProxyLink link);

	/**
	 * List form of DeleteLink; it takes link proxies rather than ids.
	 */
	public void DeleteLinkList(List<IProxyLink> linkList);

	/**
	 * Modifies an explicitly link between 2 nodes
	 * 
	 * @param link
	 */
	public void ModifyLink(IProxyLink link, String name);

	/**
	 * Finds a link by its source and target node ids, in the same order AddLink takes them.
	 */
	public IProxyLink GetLinkByFK(int sourceId, int targetId);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// CACHE MANAGEMENT METHODS
	//
	// ////////////////////////////////////////////////////////////////////////////

	public int cacheSize(DBCacheType targetCache);

	/**
	 * Returns the content of the cache selected by targetCache as a String.
	 */
	public String printCacheContent(DBCacheType targetCache);

	/**
	 * Store last measured data coming from a specific network
	 * 
	 * @param networkId
	 * @param measure
	 */
	public void putInCache(int networkId, DataResult measure);


	// ////////////////////////////////////////////////////////////////////////////
	//
	// Logical Node methods
	//
	// ////////////////////////////////////////////////////////////////////////////

	public List<IProxyLogicalNode> GetLogicalNodeByNetworkId(int networkId, int itemsPerPage, int page);

	public IProxyLogicalNode GetLogicalNodeByPhysicalAndTSAP(IProxyPhysicalNode physicalNode, Tsap _TSAP);

	public List<Integer> GetLogicalNodeIDsByPhysNodeID(int physNodeId);

	/**
	 * The object type is given once for the whole ids list, so one call covers objects of a single
	 * ProxyObjType.
	 */
	public List<ClientProxyExtendedObject> getExtendedObjects(ProxyObjType type, List<Long> ids);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// Network methods
	//
	// ////////////////////////////////////////////////////////////////////////////

	public IProxyNetwork AddNetwork(String macAddress, IprotocolType networkType, IVendor vendor, String networkName,
			String channel, short deviceId, int platform, int nodeType, boolean secureConfig, boolean enabled, long lastSeen,
			String encryptionKey, String description, long createdAt, long updatedAt);
	
	// ////////////////////////////////////////////////////////////////////////////
	//
	// Network methods
	//
	// ////////////////////////////////////////////////////////////////////////////

	public void ModifyNetwork(int id, String name, String description, Long createdAt, Long updatedAt);

	public void ModifyNetwork(int id, Date lastTimeSeen);

	/**
	 * Uses Float coordinates, while ModifyPhysicalNodePosition uses Double.
	 */
	public void ModifyNetwork(int id, Integer openNetwork, Float x, Float y, String address, WSNState state);
	
	public void ModifyNetwork(IProxyNetwork proxyNet);

	/**
	 * Has five parameters, like the first ModifyNetwork overload, and both begin with int and
	 * String. A call such as ModifyNetwork(1, "n", null, null, null) matches both and fails to
	 * compile, so null arguments need a cast to pick one.
	 */
	public void ModifyNetwork(int id, String name, Short status, Boolean aggr, Boolean enabled);

	/**
	 * The lookup uses the pan id together with the protocol type.
	 */
	public IProxyNetwork GetNetworkByPanId(String panId, IprotocolType type);

	public int GetNetworkOwnerByRegisteredCert(String certId);

	public List<Integer> GetNetworkIDByType(short networkType);

	/**
	 * The vendor is a plain long here, while AddNetwork takes an IVendor object.
	 */
	public List<Integer> GetNetworkIDByVendor(long vendor);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// Physical Node specific methods
	//
	// ////////////////////////////////////////////////////////////////////////////

	public List<IProxyPacket> GetAllPacket();

	/**
	 * Many parameters share types: the final TBD and userId are both int, and secure and secure2
	 * are Boolean and boolean. Wrong argument order can therefore compile unnoticed.
	 */
	public IProxyPhysicalNode AddPhysicalNode(String macAddress, String name, int networkId, DeviceType physType, Boolean secure, String address, IprotocolType protocol, OperationStatus type, priorityCode priority, Long activationDate, Integer updatedAt, boolean secure2, int TBD, int userId);

	/**
	 * Unlike the other ModifyPhysicalNode overloads, this one returns the IProxyPhysicalNode; it
	 * takes a new network id and an NwkAddress.
	 */
	public IProxyPhysicalNode ModifyPhysicalNode(int physNodeId, int newNethworkId, NwkAddress nativeId);

	public IProxyPhysicalNode GetPhysicalNodeByNetIDAndNSAP(int networkId, NwkAddress address);

	public IProxyPhysicalNode GetPhysicalNodeByMacAndNetId(int networkId, String macAddress);

	/**
	 * Uses the same key pair as GetPhysicalNodeByMacAndNetId, network id first, but returns a
	 * SimpleDeviceInfo instead of an IProxyPhysicalNode.
	 */
	public SimpleDeviceInfo getDeviceByMacAndNetId(int networkId, String macAddress);

	public SimpleDeviceInfo getDeviceById(int deviceId);
	
	public List<Device> getDevicesByNetwork(int networkId, int itemPerPage, int page);

	public void updateDeviceAliveTimestamp(int deviceId, long timestamp);

	/**
	 * Takes an IProxyNetwork where GetPhysicalNodeByNetIDAndNSAP takes the network id.
	 */
	public IProxyPhysicalNode GetPhysicalNodeByNetworkAndNSAP(IProxyNetwork networkId, NwkAddress address);

	@Override
	public void SetPhysicalNodeStatus(int nodeId, OperationStatus status);

	public void DeletePhysicalNode(int id);

	public void DeletePhysicalNodeList(List<Integer> nodeIds);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// PubEndPoint methods
	//
	// ////////////////////////////////////////////////////////////////////////////

	public void DeleteAllPubEndPoints();

	public void DeletePubEndPointsForVelocityID(int appGardenId);

	public void DeletePubEndPoint(int id);

	public void DeletePubEndPointList(List<Integer> idList);

	// ////////////////////////////////////////////////////////////////////////////
	//
	// STICKY SESSION methods
	//
	// ////////////////////////////////////////////////////////////////////////////

	public void DeleteSticky(IProxySticky proxy);

	public void DeleteStickyList(List<IProxySticky> proxies);

	/**
	 * Delete all registered Sticky session in DB
	 */
	public void DeleteAllSticky();

	/**
	 * Delete all registered packets
	 */
	public void DeleteAllPacket();

	/**
	 * since, toBeforeToday and groupByInYears are adjacent longs, so any order of values compiles
	 * and callers must match the positions exactly.
	 */
	public List<SimpleDataSet> GetFilteredSimpleDataSet(List<Integer> deviceIds,
			List<APIFilter> apiFilters, boolean descending, long since, long toBeforeToday,
			boolean summarizeByNetwork, long groupByInYears, int top);
	
	// API to access aggregated measures
	public String getAggregatedMeasures( List<ConfigurationExtended> configIds, long since,
			long toBeforeToday, int tenantId, TimeWindow  timeWindow);

	/**
	 * This overload takes tenantId first and a single configId after the bounds. The previous one
	 * takes a list of configurations first and tenantId after the bounds. Both take since,
	 * toBeforeToday and a TimeWindow, and both return the measures as a String.
	 */
	public String getAggregatedMeasures( int tenantId, long since, long toBeforeToday, int configId, TimeWindow  timeWindow);

	public void AddCmdHistory(int physNodeId, ACSIticket cmdTicket, String command, long id, boolean toBeProcessed, int errorCode,
			String serviceName, String errorText, String parameters);

	/**
	 * Every filter is boxed, so any of them can be passed as null.
	 */
	public List<IProxyPreProcessingRule> GetPreProcessingRulesWithFilters(Integer ruleId, Integer networkId,
			String description, Integer ruleType, Short priority);

	/**
	 * Ties a measure to a network, a physical node and a measure id in one call, and reports the
	 * outcome as a boolean.
	 */
	public boolean AddPacketMeasure(int nethworkId, Measure measure, int physNodeId, int measureID);

}
