package com.sap.iotservices.api.client.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.GenCmdArgPair;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.ws.endpoints.wrappers.GenCmdDescr;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.proxy.IProxyMaintenanceTask;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

/**
 * Platform API request manager. Wraps calls to the persistence, data model,
 * server and app garden lifecycle services, retrying once after a forced
 * endpoint reload.
 */
@Component(service = IPlatoneAPI.class)
@WebService(serviceName = "ServerAPIService", portName="ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {
	
	/**
	 * Set to true after any retry that follows a successful endpoint reload, and never reset here.
	 * It records that a reload happened at least once, not that the latest call needed one.
	 */
	protected boolean forcedReloaded = false;

	@Override
	public Integer DB_GetVisibleRulesCount() throws IoTServicesException {
		try {
			return GetVisibleRulesCount();
		} catch (WebServiceException webSerExc) { 
			// Only a WebServiceException that checkReloadEndpoint accepts earns a second attempt.
			// Any other exception type, or a rejected WebServiceException, reaches the caller
			// unchanged.
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				// The flag is set before the second attempt, so it stays true even when that
				// attempt also throws. The retry is not wrapped again, so a second failure
				// propagates and there is at most one retry.
				forcedReloaded = true;
				return GetVisibleRulesCount();
			}
		}
	}

	private Integer GetVisibleRulesCount() {
		// Visibility is scoped by the calling user and the tenant from the credential utilities,
		// which are read again on each attempt, so a retry uses current values.
		return getPersistenceAPI().GetVisibleRulesCount(getUserID(), getCredentialUtils().getTenantId());
	}

	@Override
	public List<IProxyRule> DB_GetVisibleRulesPaginated(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleRulesPaginated(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesPaginated(order, filters, filtersInAND, startIndex, maxNumReturned);
			} else throw webSerExc;
		}
	}

	private List<IProxyRule> GetVisibleRulesPaginated(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		// notNullList keeps this method from returning null when the persistence call yields null.
		return notNullList(getPersistenceAPI().GetFilteredVisibleRules(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public int DB_GetVisibleRulesCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleRulesCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesCount(filters, filtersInAND);
			} else throw webSerExc;
		}
	}

	private int GetVisibleRulesCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetFilteredVisibleRulesCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	@Override
	public String DB_GetRuleScriptBody(int ruleId) throws IoTServicesException {
		try {
			return GetRuleScriptBody(ruleId);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetRuleScriptBody(ruleId);
			} else throw webSerExc;
		}
	}

	private String GetRuleScriptBody(int ruleId) {
		return getPersistenceAPI().GetRuleScriptBody(ruleId);
	}

	@Override
	public void DB_ExecuteRule(int ruleID) throws IoTServicesException {
		try {
			ExecuteRule(ruleID);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				ExecuteRule(ruleID);
			}
		}
	}

	private void ExecuteRule(int ruleID) {
		getPersistenceAPI().ExecuteRule(ruleID);
	}

	@Override
	public IProxyRule DB_GetRuleByPK(int id) throws IoTServicesException {
		try {
			return GetRuleByPK(id);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetRuleByPK(id);
			} else throw webSerExc;
		}
	}

	private IProxyRule GetRuleByPK(int id) {
		return getPersistenceAPI().GetRuleByPK(id);
	}

	@Override
	public List<IProxySticky> DB_GetStickyByMaster(int masterID) throws IoTServicesException {
		try {
			return GetStickyByMaster(masterID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetStickyByMaster(masterID);
			} else throw webSerExc;
		}
	}

	private List<IProxySticky> GetStickyByMaster(int masterID) {
		return notNullList(getPersistenceAPI().GetStickyByMaster(masterID));
	}

	@Override
	public IProxySticky DB_GetStickyBySlave(int slaveID) throws IoTServicesException {
		try {
			return GetStickyBySlave(slaveID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetStickyBySlave(slaveID);
			} else throw webSerExc;
		}
	}

	private IProxySticky GetStickyBySlave(int slaveID) {
		return getPersistenceAPI().GetStickyBySlave(slaveID);
	}

	@Override
	public List<IProxySticky> DB_GetVisibleSticky() throws IoTServicesException {
		try {
			return GetVisibleSticky();
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleSticky();
			} else throw webSerExc;
		}
	}

	private List<IProxySticky> GetVisibleSticky() {
		return notNullList(getPersistenceAPI().GetVisibleSticky(getUserID(), getCredentialUtils().getTenantId()));
	}

	@Override
	public IProxyMaintenanceTask DB_addMaintenanceTaskToNode(int nodeID, int userID, Date date) {
		try {
			return addMaintenanceTaskToNode(nodeID, userID, date);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return addMaintenanceTaskToNode(nodeID, userID, date);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask addMaintenanceTaskToNode(int nodeID, int userID, Date date) {
		return getPersistenceAPI().addMaintenanceTaskToNode(nodeID, userID, date);
	}

	@Override
	public IProxyMaintenanceTask DB_addBatteryChangeForNode(int nodeID, int userID, Date date) {
		try {
			return addBatteryChangeForNode(nodeID, userID, date);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return addBatteryChangeForNode(nodeID, userID, date);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask addBatteryChangeForNode(int nodeID, int userID, Date date) {
		return getPersistenceAPI().addBatteryChangeForNode(nodeID, userID, date);
	}

	@Override
	public void DB_deleteMaintenanceTaskByID(int taskID) {
		try {
			deleteMaintenanceTaskByID(taskID);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				deleteMaintenanceTaskByID(taskID);
			}
		}
	}

	private void deleteMaintenanceTaskByID(int taskID) {
		getPersistenceAPI().deleteMaintenanceTaskByID(taskID);
	}

	@Override
	public void DB_deleteBatteryChangeByID(int taskID) {
		try {
			deleteBatteryChangeByID(taskID);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				deleteBatteryChangeByID(taskID);
			}
		}
	}

	private void deleteBatteryChangeByID(int taskID) {
		// Delegates to the maintenance-task delete, so a battery change and a maintenance task
		// share one ID space here; deleting by a battery-change ID removes whatever maintenance
		// task row has that ID.
		getPersistenceAPI().deleteMaintenanceTaskByID(taskID);
	}

	@Override
	public List<IProxyMaintenanceTask> DB_getAllMaintenanceTasksForNodeAndUser(int nodeID, int userID) {
		try {
			return getAllMaintenanceTasksForNodeAndUser(nodeID, userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getAllMaintenanceTasksForNodeAndUser(nodeID, userID);
			} else throw webSerExc;
		}
	}

	private List<IProxyMaintenanceTask> getAllMaintenanceTasksForNodeAndUser(int nodeID, int userID) {
		return notNullList(getPersistenceAPI().getAllMaintenanceTasksForNodeAndUser(nodeID, userID, getCredentialUtils().getTenantId()));
	}

	@Override
	public List<IProxyMaintenanceTask> DB_getAllBatteryChangesForNodeAndUser(int nodeID, int userID) {
		try {
			return getAllBatteryChangesForNodeAndUser(nodeID, userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getAllBatteryChangesForNodeAndUser(nodeID, userID);
			} else throw webSerExc;
		}
	}

	private List<IProxyMaintenanceTask> getAllBatteryChangesForNodeAndUser(int nodeID, int userID) {
		return notNullList(getPersistenceAPI().getAllBatteryChangesForNodeAndUser(nodeID, userID, getCredentialUtils().getTenantId()));
	}

	@Override
	public IProxyMaintenanceTask DB_getLastMaintenanceTaskForNode(int nodeID) {
		try {
			return getLastMaintenanceTaskForNode(nodeID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastMaintenanceTaskForNode(nodeID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastMaintenanceTaskForNode(int nodeID) {
		return getPersistenceAPI().getLastMaintenanceTaskForNode(nodeID);
	}

	@Override
	public IProxyMaintenanceTask DB_getLastBatteryChangeForNode(int nodeID) {
		try {
			return getLastBatteryChangeForNode(nodeID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastBatteryChangeForNode(nodeID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastBatteryChangeForNode(int nodeID) {
		return getPersistenceAPI().getLastBatteryChangeForNode(nodeID);
	}

	@Override
	public IProxyMaintenanceTask DB_getLastMaintenanceTaskOfUser(int userID) {
		try {
			return getLastMaintenanceTaskOfUser(userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastMaintenanceTaskOfUser(userID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastMaintenanceTaskOfUser(int userID) {
		return getPersistenceAPI().getLastMaintenanceTaskOfUser(userID, getCredentialUtils().getTenantId());
	}

	@Override
	public IProxyMaintenanceTask DB_getLastBatteryChangeTaskOfUser(int userID) {
		try {
			return getLastBatteryChangeTaskOfUser(userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastBatteryChangeTaskOfUser(userID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastBatteryChangeTaskOfUser(int userID) {
		return getPersistenceAPI().getLastBatteryChangeTaskOfUser(userID, getCredentialUtils().getTenantId());
	}

	@Override
	public List<String> DB_GetPacketAsRestLinksByArrivalTimeAndConfigId(int configId, Date lowerBound, Date upperBound, int maxResults) throws IoTServicesException {
		try {
			return GetPacketAsRestLinksByArrivalTimeAndConfigId(configId, lowerBound, upperBound, maxResults);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPacketAsRestLinksByArrivalTimeAndConfigId(configId, lowerBound, upperBound, maxResults);
			} else throw webSerExc;
		}
	}

	private List<String> GetPacketAsRestLinksByArrivalTimeAndConfigId(int configId, Date lowerBound, Date upperBound, int maxResults) {
		// Always throws, so the public wrapper never retries it: UnsupportedOperationException is
		// not a WebServiceException.
		throw new UnsupportedOperationException();
	}

	@Override
	public void DB_sendJMSFrame(String xmlString) throws IoTServicesException {
		try {
			sendJMSFrame(xmlString);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				sendJMSFrame(xmlString);
			}
		}
	}

	/**
	 * Any failure of the persistence call, including a WebServiceException, is wrapped in
	 * IoTServicesException here. The outer catch in DB_sendJMSFrame therefore never sees a
	 * WebServiceException from this path and no reload retry happens.
	 */
	private void sendJMSFrame(String xmlString) throws IoTServicesException {
		try {
			getPersistenceAPI().sendJMSFrame(xmlString);
		} catch (Exception e) {
			throw new IoTServicesException(e);
		}
	}

	@Override
	public List<GenCmdDescr> DMC_getGenericCommands(String networkID, IprotocolType protType, int profileID) throws IoTServicesException {
		// Retry and endpoint reload are delegated to retryMethod. InstantiationException is
		// converted to IoTServicesException inside the lambda so it can cross the lambda boundary.
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getGenericCommands(parseNetworkId(networkID), protType.getProtocolCode(), profileID);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	@Override
	public List<GenCmdDescr> DMC_getGenericCommands(IprotocolType protType, int profileID) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				// -1 is passed as the network ID for the overload without one, in place of a
				// parsed network ID.
				return getDMInfoAPI().getGenericCommands(-1, protType.getProtocolCode(), profileID);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	@Override
	public List<ACSIticket> DMC_RefreshDoryDataModel(IprotocolType protType,
			int profileID, String dataModel) throws IoTServicesException {
		return retryMethod(() -> {
			// A fresh mapper with default settings, which shadows the static one. Unlike
			// DMC_CommitNewConfig, this parse fails on JSON properties that DMFile does not
			// declare.
			ObjectMapper jsonMapper = new ObjectMapper();
			try {
				return getDMInfoAPI().refreshDoryDataModel(protType.getProtocolCode(), profileID, jsonMapper.readValue(dataModel, DMFile.class));
			} catch (IOException e) {throw new IoTServicesException(e);}
		});
	}

	@Override
	public String DMC_getJsonGenericCommandDescriptor(String networkID, GenCmdDescr genericCommand) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getJsonGenericCommandDescriptor(parseNetworkId(networkID), genericCommand);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	@Override
	public String DMC_getJsonGenericCommandDescriptor(GenCmdDescr genericCommand) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getJsonGenericCommandDescriptor(-1, genericCommand);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	/**
	 * Shared and static, configured to ignore unknown JSON properties, so extra fields in a
	 * submitted data model do not abort the commit. A configured ObjectMapper is safe to share
	 * across threads for reads.
	 */
	protected static ObjectMapper jsonMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	@Override
	public void DMC_CommitNewConfig(String networkID, String newDataModel) throws IoTServicesException {
		// The lambda returns null only so it fits the value-returning shape retryMethod expects;
		// the result is discarded.
		retryMethod(() -> {
			try {
				// The JSON is deserialised before parseNetworkId runs, so malformed JSON is
				// reported before any network ID problem.
				getDMInfoAPI().save(jsonMapper.readValue(newDataModel, DMFile.class), parseNetworkId(networkID));
			} catch (DataModelValidationException | IOException e) {throw new IoTServicesException(e);}
			
			return null;
		});	}

	@Override
	public void DMC_CommitNewConfig(String newDataModel) throws IoTServicesException {
		// A null network ID is passed on to parseNetworkId, which decides what a missing ID means.
		DMC_CommitNewConfig(null, newDataModel);
	}

	@Override
	public DMFile DMC_GetDataModel(String networkID, boolean forceAlign) throws IoTServicesException {
		return retryMethod(() -> getDMInfoAPI().getDataModel(parseNetworkId(networkID), forceAlign));
	}

	@Override
	public DMFile DMC_GetDataModel() throws IoTServicesException {
		// Equivalent to a null network ID without forcing alignment.
		return DMC_GetDataModel(null, false);
	}

	@Override
	public ACSIticket DMC_RefreshDataModelFromFileSystem(
			String networkID) throws IoTServicesException {
		// The refresh runs, including any retry, before the ticket is built, and its boolean
		// result is handed to generateAcsIticket.
		return generateAcsIticket(networkID, RefreshDataModelFromFileSystem(networkID));
	}
	
	private boolean RefreshDataModelFromFileSystem(
			String networkID) throws IoTServicesException {
		// The cast unboxes the retryMethod result; a null result would throw NullPointerException
		// here.
		return (boolean) retryMethod(() -> getDMInfoAPI().refreshDataModelFromFileSystem(parseNetworkId(networkID)));
	}

	@Override
	public String DMC_ParseGenCmdArgs(String networkID, IprotocolType protType, int profileID, String configAddr, List<GenCmdArgPair> args) throws IoTServicesException {
		return retryMethod(() -> {
				try {
					return getDMInfoAPI().parseCmdArgs(
							parseNetworkId(networkID), 
							protType.getProtocolCode(), 
							profileID, configAddr, args);
				} catch (InstantiationException e) {
					throw new IoTServicesException(e);
				}
		});

	}

	@Override
	public List<Integer> DMC_GetDoryWithDataModel(IprotocolType protType, int profileID) throws IoTServicesException{
		// The result is passed through notNullIntegerList so callers get a list rather than null.
		return retryMethod(() -> 
			notNullIntegerList(getDMInfoAPI().getDoryWithDataModel(protType.getProtocolCode(), profileID))
		);

	}

	@Override
	public Date DMC_getLastDataModelRefreshTime(String networkID) throws IoTServicesException {
		return retryMethod(() -> 
			getDMInfoAPI().getLastDataModelRefreshTime(parseNetworkId(networkID))
		);
	}

	public DMCapability DMC_GetMobject(String networkID, short protType, int profileID, String configAddr) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getCapability(parseNetworkId(networkID), protType, profileID, configAddr);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	public ACSIticket DMC_AddUpdateMobject(String networkID, short protType, int profileID, DMCapability mobject) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				getDMInfoAPI().addUpdateCapability(parseNetworkId(networkID), protType, profileID, mobject);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
			// The ticket is built only after addUpdateCapability returns without throwing, and is
			// always marked true.
			return generateAcsIticket(networkID, true);
		});
	}

	public ACSIticket DMC_DeleteMobject(String networkID, short protType, int profileID, String configAddr) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				getDMInfoAPI().deleteCapability(parseNetworkId(networkID), protType, profileID, configAddr);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
			// As with add/update, the ticket is produced only on success and is always marked
			// true.
			return generateAcsIticket(networkID, true);
		});
	}

	@Override
	public void SRV_notifyAppGardenChangeRunningStatus(boolean isShuttingDown) throws IoTServicesException {
		try {
			notifyAppGardenChangeRunningStatus(isShuttingDown);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				notifyAppGardenChangeRunningStatus(isShuttingDown);
			}
		}
	}

	private void notifyAppGardenChangeRunningStatus(boolean isShuttingDown) {
		getServerAPI().notifyAppGardenChangeRunningStatus(getCredentialUtils().getTenantId(), isShuttingDown);
	}

	@Override
	public boolean AGL_startAppGarden(boolean notifyServer) throws IoTServicesException {
		try {
			return startAppGarden(notifyServer);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return startAppGarden(notifyServer);
			} else throw webSerExc;
		}
	}

	private boolean startAppGarden(boolean notifyServer) {
		return getAppGardLifeCycleAPI().startAppGarden(notifyServer);
	}

	@Override
	public boolean AGL_stopAppGarden(boolean notifyServer) throws IoTServicesException {
		try {
			return stopAppGarden(notifyServer);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return stopAppGarden(notifyServer);
			} else throw webSerExc;
		}
	}

	private boolean stopAppGarden(boolean notifyServer) {
		return getAppGardLifeCycleAPI().stopAppGarden(notifyServer);
	}
}
