package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.templates.ObjTemplate;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

// The DB_ and TEMPL_ wrappers call the persistence and template APIs and retry once
// after a forced endpoint reload. While REST endpoints are in use, ID lists above
// 100 entries are rejected to avoid an HTTP 413 response.
@Component(service={IPlatoneAPI.class})
@WebService(portName="ServerAPIPort", serviceName="ServerAPIService")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	// Set to true before every retry below so the rest of the class can tell that an endpoint
	// reload was forced. Nothing in this class ever sets it back to false.
	protected boolean forcedReloaded = false;
	// Starts as true and is not changed in this class, so the 100-entry ID-list limit below is
	// active by default.
	private boolean loadingRestEndPoints = true;


	private void DeleteAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs){
		getPersistenceAPI().DeleteAvailNetworks4User(appGardenID, userId, networkIDs);
	}

	// Every wrapper follows the same pattern. The size check runs before the try block, so a
	// rejected list never reaches the endpoint and is never retried. The call is then made once.
	// On a WebServiceException that checkReloadEndpoint accepts, the call is made exactly once
	// more, outside any handler, so a second failure reaches the caller unchanged. Any other
	// WebServiceException is rethrown as it was.
	@Override
	public void DB_DeleteAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) throws IoTServicesException {
		// A null or empty list skips the check and is passed through unchanged. A list of 100 IDs
		// is accepted and one of 101 is rejected.
		if ((loadingRestEndPoints) && (logNodeIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(logNodeIDs)) ){
			if (logNodeIDs.size()>100){
				throw new REBadArgumentsException("The list of logical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteAvailNodes4User(appGardenID, userId, logNodeIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				// The flag is set before the retry runs, so it stays true even if the retry also
				// fails.
				forcedReloaded = true;
				DeleteAvailNodes4User(appGardenID, userId, logNodeIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs){
		getPersistenceAPI().DeleteAvailNodes4User(appGardenID, userId, logNodeIDs);
	}

	@Override
	public void DB_DeleteAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) throws IoTServicesException {
		// Same limit as for node IDs. A list of exactly 100 rule IDs still goes through.
		if ((loadingRestEndPoints) && (ruleIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(ruleIDs)) ){
			if (ruleIDs.size()>100){
				throw new REBadArgumentsException("The list of rule IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteAvailRules4User(appGardenID, userId, ruleIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteAvailRules4User(appGardenID, userId, ruleIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs){
		getPersistenceAPI().DeleteAvailRules4User(appGardenID, userId, ruleIDs);
	}

	@Override
	public void DB_DeleteTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs) throws IoTServicesException {
		// Applies the same limit to long object IDs. Only the list size is checked, not the IDs
		// themselves.
		if ((loadingRestEndPoints) && (objIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(objIDs)) ){
			if (objIDs.size()>100){
				throw new REBadArgumentsException("The list of object IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteTenantGrants(providerID, receiverID, objType, objIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteTenantGrants(providerID, receiverID, objType, objIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs){
		getPersistenceAPI().DeleteTenantGrants(providerID, receiverID, objType, objIDs);
	}



	// There is no list here, so there is no size check. Only the reload-and-retry step applies.
	@Override
	public void DB_DeleteLogicalAlarmMembership(IProxyLogAlarmMembership o) {
		try{
			DeleteLogicalAlarmMembership(o);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteLogicalAlarmMembership(o);
			}else{
				throw webSerExc;
			}
		}

	}

	private void DeleteLogicalAlarmMembership(IProxyLogAlarmMembership o) {
		getPersistenceAPI().DeleteLogicalAlarmMembership(o);
	}

	// This method declares no checked exception, yet it throws REBadArgumentsException, so that
	// exception type must be unchecked. Callers therefore get no compile-time warning about the
	// size limit.
	@Override
	public void DB_DeleteLogicalAlarmMembershipsByNode(int logNodeID, List<Integer> alarmIds) {
		// Alarm IDs are checked against the same 100-entry limit as the other ID lists.
		if ((loadingRestEndPoints) && (alarmIds!=null) && (!Plat1CommonUtils.isNullOrEmpty(alarmIds)) ){
			if (alarmIds.size()>100){
				throw new REBadArgumentsException("The list of alarm IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteLogicalAlarmMembershipsByNode(logNodeID, alarmIds);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteLogicalAlarmMembershipsByNode(logNodeID, alarmIds);
			}else{
				throw webSerExc;
			}
		}

	}

	private void DeleteLogicalAlarmMembershipsByNode(int logNodeID, List<Integer> alarmIds) {

		getPersistenceAPI().DeleteLogicalAlarmMembershipsByNode(logNodeID, alarmIds);
	}

	@Override
	public void DB_DeleteLogicalAlarmMembershipsByAlarm(int alarmID, List<Integer> logNodeIDs) {
		// Here the list holds logical node IDs for a single alarm, the reverse of the by-node
		// variant above.
		if ((loadingRestEndPoints) && (logNodeIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(logNodeIDs)) ){
			if (logNodeIDs.size()>100){
				throw new REBadArgumentsException("The list of logical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteLogicalAlarmMembershipsByAlarm(alarmID, logNodeIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteLogicalAlarmMembershipsByAlarm(alarmID, logNodeIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteLogicalAlarmMembershipsByAlarm(int alarmID, List<Integer> logNodeIDs) {
		getPersistenceAPI().DeleteLogicalAlarmMembershipsByAlarm(alarmID, logNodeIDs);
	}

	@Override
	public void DB_DeleteCluster(int clusterID) throws IoTServicesException {
		try{
			DeleteCluster(clusterID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCluster(clusterID);
			}else{
				throw webSerExc;
			}
		}

	}

	private void DeleteCluster(int clusterID){
		getPersistenceAPI().DeleteCluster(clusterID);
	}

	@Override
	public void DB_DeleteNetwork(int networkID) throws IoTServicesException {
		try{
			DeleteNetwork(networkID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteNetwork(networkID);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteNetwork(int networkID){
		getPersistenceAPI().DeleteNetwork(networkID);
	}

	@Override
	@Deprecated
	public void DB_DeleteCustomProperty(int creatorUser, String propertyName){
		try{
			DeleteCustomProperty(creatorUser, propertyName);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomProperty(creatorUser, propertyName);
			}else{
				throw webSerExc;
			}
		}
	}

	@Deprecated
	private void DeleteCustomProperty(int creatorUser, String propertyName){
		getPersistenceAPI().DeleteCustomProperty(creatorUser, propertyName);
	}

	@Override
	public void DB_DeleteCustomPropertyByName(int appGardenId, String propertyName) throws IoTServicesException {
		try{
			DeleteCustomPropertyByName(appGardenId, propertyName);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyByName(appGardenId, propertyName);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteCustomPropertyByName(int appGardenId, String propertyName){
		getPersistenceAPI().DeleteCustomPropertyByName(appGardenId, propertyName);
	}

	@Override
	public void DB_ModifyPropertyValue(int appGardenID, String propertyName,
			String propertyValue, long target, ProxyObjType targetType)
			throws IoTServicesException {
		try{
			ModifyPropertyValue(appGardenID, propertyName, propertyValue, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyPropertyValue(appGardenID, propertyName, propertyValue, target, targetType);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ModifyPropertyValue(int appGardenID, String propertyName,
			String propertyValue, long target, ProxyObjType targetType)
    {
		getPersistenceAPI().ModifyPropertyValue(appGardenID, propertyName, propertyValue, target, targetType);
	}

	@Override
	public void DB_ModifyPropertyDescription(int appGardenID,
			String propertyName, String description)
			throws IoTServicesException {

		try{
			ModifyPropertyDescription(appGardenID, propertyName, description);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyPropertyDescription(appGardenID, propertyName, description);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ModifyPropertyDescription(int appGardenID,
			String propertyName, String description)
	{
		getPersistenceAPI().ModifyPropertyDescription(appGardenID, propertyName, description);
	}

	@Deprecated
	@Override
	public void DB_DeleteCustomPropertyValue(int creatorUser,
			String propertyName, String propertyValue, long target,
			ProxyObjType targetType) {
		try{
			DeleteCustomPropertyValue(creatorUser, propertyName, propertyValue, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyValue(creatorUser, propertyName, propertyValue, target, targetType);
			}else{
				throw webSerExc;
			}
		}
	}

	@Deprecated
	private void DeleteCustomPropertyValue(int creatorUser,
			String propertyName, String propertyValue, long target,
			ProxyObjType targetType)
    {
		getPersistenceAPI().DeleteCustomPropertyValue(creatorUser, propertyName, propertyValue, target, targetType);
	}

	@Deprecated
	@Override
	public void DB_DeleteCustomPropertyValues(int creatorUser,
			String propertyName, long target, ProxyObjType targetType) {

		try{
			DeleteCustomPropertyValues(creatorUser, propertyName, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyValues(creatorUser, propertyName, target, targetType);
			}else{
				throw webSerExc;
			}
		}
	}

	@Deprecated
	private void DeleteCustomPropertyValues(int creatorUser,
			String propertyName, long target, ProxyObjType targetType)
	{
		getPersistenceAPI().DeleteCustomPropertyValues(creatorUser, propertyName, target, targetType);
	}

	@Override
	public void DB_DeleteCustomPropertyValueByPropertyName(int appGardenID, String propertyName, long target,
			ProxyObjType targetType) throws IoTServicesException {

		try{
			DeleteCustomPropertyValueByPropertyName(appGardenID, propertyName, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyValueByPropertyName(appGardenID, propertyName, target, targetType);
			}else{
				throw webSerExc;
			}
		}


	}

	private void DeleteCustomPropertyValueByPropertyName(int appGardenID, String propertyName, long target,
			ProxyObjType targetType)
    {
		getPersistenceAPI().DeleteCustomPropertyValueByPropertyName(appGardenID, propertyName, target, targetType);
	}

	@Override
	public <E extends ObjTemplate> E TEMPL_AddResourceTemplate(String name, ObjTemplate template, Class<E> clazz)
	throws IoTServicesException {
		E ret;
		try{
			// template.getObjType() is evaluated inside the try block, but only
			// WebServiceException is caught, so a null template fails immediately and is not
			// retried.
			ret = AddResourceTemplate(name, template.getObjType(), template, clazz);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ret = AddResourceTemplate(name, template.getObjType(), template, clazz);
			}else{
				throw webSerExc;
			}
		}
		return ret;
	}

	private <E extends ObjTemplate> E AddResourceTemplate(String name, ProxyObjType type, ObjTemplate template, Class<E> clazz)
	{
		// The template is serialised before any remote call. If the JSON comes out empty, the
		// method returns null without contacting the template API.
		String json = getFrameParser().toJSON(template);
		// The public wrapper passes this null on unchanged, so callers must handle a null result
		// as well as a parsed template.
		if (json.isEmpty()) return null;

		// The tenant id is read from the credential utilities on each call, including the retry,
		// rather than passed in by the caller.
		String resTemplJSON = getTemplateAPI().AddResourceTemplate(getCredentialUtils().getTenantId(), name, type, json);

		// The response JSON is parsed into the caller's class, so E decides the concrete template
		// type that is returned.
		return getFrameParser().parseJSON(resTemplJSON, clazz);
	}

	@Override
	public <E extends ObjTemplate> E TEMPL_AddResourceTemplate(String name, ProxyObjType type, int id, Class<E> clazz)
	throws IoTServicesException {
		E ret;
		try{
			ret = AddResourceTemplate(name, type, id, clazz);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ret = AddResourceTemplate(name, type, id, clazz);
			}else{
				throw webSerExc;
			}
		}
		return ret;
	}

	private <E extends ObjTemplate> E AddResourceTemplate(String name, ProxyObjType type, int id, Class<E> clazz)
	{
		// This variant creates the template from an existing object id instead of serialising a
		// template, so there is no empty-JSON shortcut.
		String resTemplJSON = getTemplateAPI().AddResourceTemplateByPlat1ObjId(getCredentialUtils().getTenantId(), name, type, id);

		return getFrameParser().parseJSON(resTemplJSON, clazz);
	}

	@Override
	public void TEMPL_DeleteResourceTemplate(long id) throws IoTServicesException {
		try{
			DeleteResourceTemplate(id);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteResourceTemplate(id);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteResourceTemplate(long id)
	{
		getTemplateAPI().DeleteResourceTemplate(id);
	}

	@Override
	public void DB_DeleteRule(int ruleID) throws IoTServicesException {
		try{
			DeleteRule(ruleID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteRule(ruleID);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteRule(int ruleID)
	{
		getPersistenceAPI().DeleteRule(ruleID);
	}

	@Override
	public void DB_DeleteSticky(int slaveId) throws IoTServicesException{
		try{
			DeleteSticky(slaveId);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteSticky(slaveId);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteSticky(int slaveId)
	{
		getPersistenceAPI().DeleteSticky(slaveId);
	}

	@Override
	public void DB_AckAlarm(IProxyAlarm a, IProxyPlatUser u) throws IoTServicesException {
		try{
			AckAlarm(a, u);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				AckAlarm(a, u);
			}else{
				throw webSerExc;
			}
		}
	}

	// A null alarm or user makes the whole acknowledge a silent no-op: no exception is thrown and
	// no remote call is made.
	private void AckAlarm(IProxyAlarm a, IProxyPlatUser u) {
		if (a==null || u==null) return;
		getPersistenceAPI().AckAlarm(a.getId(), u.getId());
	}

	@Override
	public void DB_AckAlarm(int alarmID, int userID) throws IoTServicesException {
		try{
			AckAlarm(alarmID, userID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				AckAlarm(alarmID, userID);
			}else{
				throw webSerExc;
			}
		}
	}

	// The int overload does no null or range check, and the ids go straight to the persistence
	// API.
	private void AckAlarm(int alarmID, int userID) {
		getPersistenceAPI().AckAlarm(alarmID, userID);
	}

	@Override
	public void DB_ForceResolveAlarm(IProxyAlarm a, IProxyPlatUser u) throws IoTServicesException {
		try{
			ForceResolveAlarm(a, u);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ForceResolveAlarm(a, u);
			}else{
				throw webSerExc;
			}
		}

	}

	// As with AckAlarm, a null alarm or user makes the call do nothing without reporting it.
	private void ForceResolveAlarm(IProxyAlarm a, IProxyPlatUser u) {
		if (a==null || u==null) return;
		getPersistenceAPI().ForceResolveAlarm(a.getId(), u.getId());
	}

	@Override
	public void DB_ForceResolveAlarm(int alarmID, int userID) throws IoTServicesException {
		try{
			ForceResolveAlarm(alarmID, userID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ForceResolveAlarm(alarmID, userID);
			}else{
				throw webSerExc;
			}
		}
	}
	private void ForceResolveAlarm(int alarmID, int userID){
		getPersistenceAPI().ForceResolveAlarm(alarmID, userID);
	}


	@Override
	@Deprecated
	public void DB_SetAlarmResolved(int alarmId, Date arrivalTime) throws IoTServicesException{
		try{
			SetAlarmResolved(alarmId, arrivalTime);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				SetAlarmResolved(alarmId, arrivalTime);
			}else{
				throw webSerExc;
			}
		}
	}

	// Only the alarm id and arrival time are sent. DB_ResolveAlarm is the variant that also
	// carries description, notifier and actions.
	@Deprecated
	private void SetAlarmResolved(int alarmId, Date arrivalTime){
		getPersistenceAPI().SetAlarmResolved(alarmId, arrivalTime);
	}

	@Override
	public void DB_ResolveAlarm(int alarmId, Date arrivalTime, String description, String errMsg,
			ProxyObjType notifierType, long notifierId, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel, String notifyUserRole)
					throws IoTServicesException
	{
		try{
			ResolveAlarm(alarmId, arrivalTime, description, errMsg, notifierType, notifierId, actions, notifyUserLevel, notifyUserRole);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ResolveAlarm(alarmId, arrivalTime, description, errMsg, notifierType, notifierId, actions, notifyUserLevel, notifyUserRole);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ResolveAlarm(int alarmId, Date arrivalTime, String description, String errMsg,
			ProxyObjType notifierType, long notifierId, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel, String notifyUserRole){
		// The persistence API takes actions as the third argument, before description. The order
		// here differs from this method's own parameter list, so keep it in step if either
		// signature changes.
		getPersistenceAPI().ResolveAlarm(alarmId, arrivalTime, actions, description, errMsg, notifierType, notifierId, notifyUserLevel, notifyUserRole);
	}


	@Override
	public void DB_ModifyAvailCluster4User(int appGardenID, int userId,	int clusterID, boolean canModify, boolean canDelete) throws IoTServicesException {
		try{
			ModifyAvailCluster4User(appGardenID, userId, clusterID, canModify, canDelete);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyAvailCluster4User(appGardenID, userId, clusterID, canModify, canDelete);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ModifyAvailCluster4User(int appGardenID, int userId, int clusterID, boolean canModify, boolean canDelete){
		getPersistenceAPI().ModifyAvailCluster4User(appGardenID, userId, clusterID, canModify, canDelete);
	}

	@Override
	public void DB_ModifyCluster(int clusterID, int hopsize, byte[] clusterAddress, String name, String description) throws IoTServicesException {
		try{
			ModifyCluster(clusterID, hopsize, "", name, description);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyCluster(clusterID, hopsize, "", name, description);
			}else{
				throw webSerExc;
			}
		}
	}

	@Override
	public void DB_ModifyCluster(int clusterID, int hopsize, String clusterAddress, String name, String description) throws IoTServicesException {
		try{
			ModifyCluster(clusterID, hopsize, clusterAddress, name, description);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyCluster(clusterID, hopsize, clusterAddress, name, description);
			}else{
				throw webSerExc;
			}
		}
	}

	// Forwards to UpdateCluster in the persistence API. The cluster address is always sent as a
	// string.
	private void ModifyCluster(int clusterID, int hopsize, String clusterAddress, String name, String description){
		getPersistenceAPI().UpdateCluster(clusterID, hopsize, clusterAddress, name, description);
	}
}
