package com.sap.iotservices.api.client.impl;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.pub.ProcessResult;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

/*
 * ACSI wrapper methods for network, bootstrapper, vitality and bundle operations.
 * Each wrapper calls the edge API and, on a WebServiceException that needs an
 * endpoint reload, marks the endpoint as reloaded and retries once.
 */
@Component(service=IPlatoneAPI.class)
@WebService(serviceName="ServerAPIService", portName="ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	/** Current user in Plat1 */
	protected IProxyPlatUser user = null;
	
	/** Whether the endpoint has been reloaded after a web service failure */
	protected boolean forcedReloaded = false;


	@Override
	public ACSIticket ACSI_setWakeUpPolicy(Integer networkId, NodeIdentifier nodeID, wakeupPolicy wuPolicy) throws IoTServicesException
	{
		try {
			return setWakeUpPolicy(networkId,nodeID,wuPolicy);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return setWakeUpPolicy(networkId,nodeID,wuPolicy);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket setWakeUpPolicy(Integer networkId,
			NodeIdentifier nodeID, wakeupPolicy wuPolicy) {
		return getEdgeAPI().setWakeUpPolicy(networkId, nodeID, wuPolicy.getCode());
	}


	@Override
	public ACSIticket ACSI_wsnDiscovery(Integer networkId) throws IoTServicesException
	{
		try {
			return wsnDiscovery(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return wsnDiscovery(networkId);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket wsnDiscovery(Integer networkId) {
		return getEdgeAPI().wsnDiscovery(networkId);
	}

	@Override
	public ACSITransactionPolicy ACSI_getTransactionPolicy(Integer networkId, NodeIdentifier node) throws IoTServicesException
	{
		try {
			return getTransactionPolicy(networkId,node);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return getTransactionPolicy(networkId,node);
			}
			else
				throw webSerExc;
		}
	}

	private ACSITransactionPolicy getTransactionPolicy(Integer networkId,
			NodeIdentifier node) {
		return getEdgeAPI().getTransactionPolicy(networkId, node);
	}

	@Override
	public ACSIticket ACSI_setTransactionPolicy(Integer networkId, NodeIdentifier node, ACSITransactionPolicy policy) throws IoTServicesException
	{
		try {
			return setTransactionPolicy(networkId,node,policy);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return setTransactionPolicy(networkId,node,policy);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket setTransactionPolicy(Integer networkId,
			NodeIdentifier node, ACSITransactionPolicy policy) {
		return getEdgeAPI().setTransactionPolicy(networkId, node, policy);
	}

	@Override
	public ACSIVitalityPolicy ACSI_getVitalityPolicy(Integer networkId,
			NodeIdentifier nodeID) throws IoTServicesException
	{
		try {
			return getVitalityPolicy(networkId,nodeID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return getVitalityPolicy(networkId,nodeID);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIVitalityPolicy getVitalityPolicy(Integer networkId,
			NodeIdentifier nodeID) {
		return getEdgeAPI().getVitalityPolicy(networkId, nodeID);
	}

	@Override
	public List<ACSIVitalityPolicy> ACSI_getVitalityPolicyList(Integer networkId) throws IoTServicesException
	{
		try {
			return getVitalityPolicyList(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return getVitalityPolicyList(networkId);
			}
			else
				throw webSerExc;
		}
	}

	private List<ACSIVitalityPolicy> getVitalityPolicyList(
			Integer networkId) {
		return getEdgeAPI().getVitalityPolicyList(networkId);
	}

	@Override
	public void ACSI_setVitalityPolicy(Integer networkId,
			ACSIVitalityPolicy policy) throws IoTServicesException
	{
		try {
			setVitalityPolicy(networkId,policy);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				setVitalityPolicy(networkId,policy);
			}
			else
				throw webSerExc;
		}
	}

	private void setVitalityPolicy(Integer networkId, ACSIVitalityPolicy policy) {
		getEdgeAPI().setVitalityPolicy(networkId, policy);
	}

	@Override
	public void ACSI_removeVitalityPolicy(Integer networkId, MacAddress macAddr) throws IoTServicesException
	{
		try {
			removeVitalityPolicy(networkId,macAddr);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				removeVitalityPolicy(networkId,macAddr);
			}
			else
				throw webSerExc;
		}
	}

	private void removeVitalityPolicy(Integer networkId, MacAddress macAddr) {
		getEdgeAPI().deleteMacVitalityPolicy(networkId, macAddr);
	}

	@Override
	public void ACSI_removeVitalityPolicy(Integer networkId, NwkAddress nwkAddr, int range) throws IoTServicesException
	{
		try {
			removeVitalityPolicy(networkId,nwkAddr,range);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				removeVitalityPolicy(networkId,nwkAddr,range);
			}
			else
				throw webSerExc;
		}
	}
	private void removeVitalityPolicy(Integer networkId, NwkAddress nwkAddr,
			int range) {
		getEdgeAPI().deleteNsapVitalityPolicy(networkId, nwkAddr, range);
	}

	@Override
	public void ACSI_removeVitalityPolicy(Integer networkId, int profileID, ObjectId objectID) throws IoTServicesException
	{
		try {
			removeVitalityPolicy(networkId,profileID,objectID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				removeVitalityPolicy(networkId,profileID,objectID);
			}
			else
				throw webSerExc;
		}
	}

	private void removeVitalityPolicy(Integer networkId, int profileID,
			ObjectId objectID) {
		getEdgeAPI().deleteConfigVitalityPolicy(networkId, profileID, objectID);
	}

	@Override
	public ACSIticket ACSI_restartDory(Integer networkId) throws IoTServicesException
	{
		try {
			return restartDory(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return restartDory(networkId);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket restartDory(Integer networkId) {
		return getEdgeAPI().restartDory(networkId);
	}

	@Override
	public String ACSI_downloadDoryConfig(Integer networkId) throws IoTServicesException
	{
		try
		{
			return downloadDoryConfig(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return downloadDoryConfig(networkId);
			}
			else
				throw webSerExc;
		}
	}

	public String downloadDoryConfig(Integer networkId)
	{
		return getEdgeAPI().downloadDoryConfig(networkId);
	}

	@Override
	public ACSIticket ACSI_uploadDoryConfig(Integer networkId,
			String fileContent) throws IoTServicesException
	{
		if(Plat1CommonUtils.isNullOrEmpty(fileContent)){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS);
		}
		try {
			return uploadDoryConfig(networkId, fileContent);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return uploadDoryConfig(networkId, fileContent);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket uploadDoryConfig(Integer networkId, String fileContent) 
	{
		return getEdgeAPI().uploadDoryConfig(networkId, fileContent);
	}

	@Override
	public ACSIticket ACSI_reloadAcsiWithNewReceiveTimeout(Integer netId,
			long receiveTimeout) throws IoTServicesException
	{
		try {
			return reloadAcsiWithNewReceiveTimeout(netId, receiveTimeout);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return reloadAcsiWithNewReceiveTimeout(netId, receiveTimeout);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket reloadAcsiWithNewReceiveTimeout(Integer netId,
			long receiveTimeout) {
		return getEdgeAPI().reloadAcsiWithNewReceiveTimeout(netId, receiveTimeout);
	}

	@Override
	public String ACSI_Bootstrapper_update(String correlationID, int networkid,
			String list_info, int partNo, byte[] zipfile) throws IoTServicesException
	{
		try {
			return Bootstrapper_update(correlationID,networkid,list_info,partNo,zipfile);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_update(correlationID,networkid,list_info,partNo,zipfile);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_update(String correlationID, int networkid,
			String list_info, int partNo, byte[] zipfile) {
		return getEdgeAPI().bootstrapper_update(correlationID, networkid, list_info, partNo, zipfile);
	}

	@Override
	public String ACSI_Bootstrapper_getRecord(int networkid, boolean dory) 
	{
		try {
			return Bootstrapper_getRecord(networkid,dory);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_getRecord(networkid,dory);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_getRecord(int networkid, boolean dory) {
		return getEdgeAPI().bootstrapper_getRecord(networkid, dory);
	}

	@Override
	public List<ProcessResult> ACSI_Bootstrapper_refresh(String correlationID,
			int networkid, List<String> restart_sequence) throws IoTServicesException
	{
		try {
			return Bootstrapper_refresh(correlationID,networkid,restart_sequence);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_refresh(correlationID,networkid,restart_sequence);
			}
			else
				throw webSerExc;
		}
	}

	private List<ProcessResult> Bootstrapper_refresh(String correlationID,
			int networkid, List<String> restart_sequence) {
		return getEdgeAPI().bootstrapper_refresh(correlationID, networkid, restart_sequence);
	}

	@Override
	public void ACSI_Bootstrapper_rollback(String correlationID, int networkid) throws IoTServicesException
	{
		try {
			Bootstrapper_rollback(correlationID,networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				Bootstrapper_rollback(correlationID,networkid);
			}
			else
				throw webSerExc;
		}
	}

	private void Bootstrapper_rollback(String correlationID, int networkid) {
		getEdgeAPI().bootstrapper_rollback(correlationID, networkid);
	}

	@Override
	public List<ProcessResult> ACSI_Bootstrapper_restart(int networkid, List<String> restart_sequence) throws IoTServicesException
	{
		try {
			return Bootstrapper_restart(networkid,restart_sequence);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_restart(networkid,restart_sequence);
			}
			else
				throw webSerExc;
		}
	}

	private List<ProcessResult> Bootstrapper_restart(int networkid,
			List<String> restart_sequence) {
		return getEdgeAPI().bootstrapper_restart(networkid, restart_sequence);
	}

	@Override
	public String ACSI_Bootstrapper_ps(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_ps(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_ps(networkid);
			}
			else
				throw webSerExc;
		}
	}

	public String Bootstrapper_ps(int networkid) {
		return getEdgeAPI().bootstrapper_ps(networkid);
	}

	@Override
	public String ACSI_Bootstrapper_netstat(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_netstat(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_netstat(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_netstat(int networkid) {
		return getEdgeAPI().bootstrapper_netstat(networkid);
	}

	@Override
	public void ACSI_Bootstrapper_kill(int networkid) throws IoTServicesException
	{
		try {
			bootstrapper_kill(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				bootstrapper_kill(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private void bootstrapper_kill(int networkid) {
		getEdgeAPI().bootstrapper_kill(networkid);
	}

	@Override
	public void ACSI_Bootstrapper_killpid(int networkid, int pid) throws IoTServicesException
	{
		try {
			Bootstrapper_killpid(networkid,pid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				Bootstrapper_killpid(networkid,pid);
			}
			else
				throw webSerExc;
		}
	}

	private void Bootstrapper_killpid(int networkid, int pid) {
		getEdgeAPI().bootstrapper_killpid(networkid, pid);
	}

	@Override
	public String ACSI_Bootstrapper_getCorrelationID(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_getCorrelationID(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_getCorrelationID(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_getCorrelationID(int networkid) {
		return getEdgeAPI().bootstrapper_getCorrelationID(networkid);
	}

	@Override
	public String ACSI_Bootstrapper_getCurrentStatus(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_getCurrentStatus(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_getCurrentStatus(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_getCurrentStatus(int networkid) {
		return getEdgeAPI().bootstrapper_getCurrentStatus(networkid);
	}

	@Override
	public List<ProcessResult> ACSI_Bootstrapper_exec(int networkid, String command) throws IoTServicesException
	{
		try {
			return Bootstrapper_exec(networkid,command);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_exec(networkid,command);
			}
			else
				throw webSerExc;
		}
	}

	private List<ProcessResult> Bootstrapper_exec(int networkid, String command) {
		return getEdgeAPI().bootstrapper_exec(networkid, command);
	}

	@Override
	public boolean ACSI_Bootstrapper_reloadNewReceiveTimeout(
			int netId, long receiveTimeout) throws IoTServicesException
	{
		try {
			return Bootstrapper_reloadNewReceiveTimeout(netId,receiveTimeout);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_reloadNewReceiveTimeout(netId,receiveTimeout);
			}
			else
				throw webSerExc;
		}
	}

	private boolean Bootstrapper_reloadNewReceiveTimeout(int netId,
			long receiveTimeout) {
		return getEdgeAPI().bootstrapper_reloadNewReceiveTimeout(netId, receiveTimeout);
	}

	@Override
	public void ACSI_postServiceFile(int netId, File jarToUpload) throws IoTServicesException 
	{
		ACSI_postServiceFile(netId, jarToUpload.getName(), getResourceHandler().readBinaryFile(
				new String[]{jarToUpload.getAbsolutePath(), jarToUpload.getPath()}));
	}

	@Override
	public void ACSI_postServiceFile(int netId, String bundleName, byte[] content) throws IoTServicesException
	{
		try {
			postServiceFile(netId,bundleName,content);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				postServiceFile(netId,bundleName,content);
			}
			else
				throw webSerExc;
		}
	}

	private void postServiceFile(int netId, String bundleName, byte[] content) {
		getEdgeAPI().postServiceFile(netId, bundleName, content);
	}

	@Override
	public boolean ACSI_startBundle(int netId, long bundleID) throws IoTServicesException
	{
		try {
			return startBundle(netId,bundleID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return startBundle(netId,bundleID);
			}
			else
				throw webSerExc;
		}
	}

	private boolean startBundle(int netId, long bundleID) {
		return getEdgeAPI().startBundle(netId, bundleID);
	}

	@Override
	public boolean ACSI_stopBundle(int netId, long bundleID) throws IoTServicesException
	{
		try {
			return stopBundle(netId,bundleID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return stopBundle(netId,bundleID);
			}
			else
				throw webSerExc;
		}
	}

	private boolean stopBundle(int netId, long bundleID) {
		return getEdgeAPI().stopBundle(netId, bundleID);
	}

	@Override
	public boolean ACSI_uninstallBundle(int netId, long bundleID) throws IoTServicesException
	{
		try {
			return uninstallBundle(netId,bundleID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return uninstallBundle(netId,bundleID);
			}
			else
				throw webSerExc;
		}
	}

	private boolean uninstallBundle(int netId, long bundleID) {
		return getEdgeAPI().uninstallBundle(netId, bundleID);
	}

	@Override
	public List<Plat1BundleInfo> ACSI_listBundles(int netId) throws IoTServicesException
	{
		try {
			return listBundles(netId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return listBundles(netId);
			}
			else
				throw webSerExc;
		}
	}

	private List<Plat1BundleInfo> listBundles(int netId) {
		return getEdgeAPI().listBundles(netId);
	}

	@Override
	public byte[] ACSI_downloadZippedLogs(int netId) throws IoTServicesException
	{
		try {
			return downloadZippedLogs(netId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return downloadZippedLogs(netId);
			}
			else
				throw webSerExc;
		}
	}

	private byte[] downloadZippedLogs(int netId) throws IoTServicesException {
		try {
			return getEdgeAPI().downloadZippedLogs(netId);
		} catch (IOException e) {
			throw new IoTServicesException(e);
		}
	}

	/**
	 * Retrieves the Plat1 user using the desired credentials
	 * @return the id of the user in Plat1
	 */
	protected int getUserID()
	{
		ICredentialUtils utils = getCredentialUtils();
		String username = utils.getUserName();
		String password = utils.getPsw();
		
		if(user == null)
			user = getPersistenceAPI().GetPlatUserByUsernameAndPsw(username, password);

		if(user == null)
			throw new REPlatOneSecurityException("Can't find Platone user '"+username+"' with specified password");
		else
			return user.getId();
	}
}
