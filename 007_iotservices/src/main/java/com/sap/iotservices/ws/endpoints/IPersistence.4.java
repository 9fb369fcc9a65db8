package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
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

import java.util.Date;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Each method is published both as a SOAP operation, through the WebParam names, and as a REST
 * resource, through the JAX-RS annotations. Renaming a WebParam or a QueryParam/PathParam changes
 * only one of the two contracts, so each name must be kept in step with its callers separately.
 * Every operation here requires at least the ADMIN group. DeletePlatUser and
 * DeletePubEndPointsByGeneticCode require SUPERADMIN.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {

	/**
	 * Each alarm ID is sent as a repeated query parameter, for example alarmIds=3&alarmIds=7.
	 * JAX-RS collects them into the list, and an absent parameter yields an empty list rather than
	 * null. The authorization grain is checked against logNodeID only, so the alarm IDs themselves
	 * are not grain-checked here.
	 */
	@DELETE
	@Path("/DeleteLogicalAlarmMembershipsByNode")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Removes a list of IProxyLogAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteLogicalAlarmMembershipsByNode(
			@ApiParam(value = "logNodeID", required = true) @WebParam(name = "logNodeID") @QueryParam("logNodeID") @CxfWSAuthGrain(type = authType.lognode) int logNodeID,
			@ApiParam(value = "alarmIds", required = true) @WebParam(name = "alarmIds") @QueryParam("alarmIds") List<Integer> alarmIds);

	/**
	 * The depArgName on memberID names the memberType parameter, so the member grain is resolved
	 * using that type. That string must keep matching the memberType parameter name. Consumes is
	 * declared although every argument comes from the query string.
	 */
	@DELETE
	@Path("/DeleteAlarmMembershipsByMember")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@ApiOperation(value = "Removes a list of IProxyAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteAlarmMembershipsByMember(
			@ApiParam(value = "memberType", required = true) @WebParam(name = "memberType") @QueryParam("memberType") ProxyObjType memberType,
			@ApiParam(value = "memberID", required = true) @WebParam(name = "memberID") @QueryParam("memberID") @CxfWSAuthGrain(type = authType.alarmMember, depArgName = "memberType") long memberID,
			@ApiParam(value = "alarmIds", required = true) @WebParam(name = "alarmIds") @QueryParam("alarmIds") List<Integer> alarmIds);

	/**
	 * The grain here sits on the list of node IDs rather than on a single ID, so each listed
	 * logical node is subject to the lognode check. alarmID itself carries no grain.
	 */
	@Deprecated
	@DELETE
	@Path("/DeleteLogicalAlarmMembershipsByAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Removes a list of IProxyLogAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteLogicalAlarmMembershipsByAlarm(
			@ApiParam(value = "alarmID", required = true) @WebParam(name = "alarmID") @QueryParam("alarmID") int alarmID,
			@ApiParam(value = "logNodeIDs", required = true) @WebParam(name = "logNodeIDs") @QueryParam("logNodeIDs") @CxfWSAuthGrain(type = authType.lognode) List<Integer> logNodeIDs);

	/**
	 * The ApiParam label says "alarmID", but the bound query and SOAP names are "alarmId". Clients
	 * must send alarmId. memberIds has no grain annotation; only the group and role check applies.
	 */
	@DELETE
	@Path("/DeleteAlarmMembershipsByAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@ApiOperation(value = "Removes a list of IProxyAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteAlarmMembershipsByAlarm(
			@ApiParam(value = "alarmID", required = true) @WebParam(name = "alarmId") @QueryParam("alarmId") long alarmId,
			@ApiParam(value = "memberType", required = true) @WebParam(name = "memberType") @QueryParam("memberType") ProxyObjType memberType,
			@ApiParam(value = "memberIds", required = true) @WebParam(name = "memberIds") @QueryParam("memberIds") List<Long> memberIds);

	/**
	 * This operation has no HTTP method or Path, so JAX-RS does not expose it and it is reachable
	 * only over SOAP. Its grain applies to the list of membership objects.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	public void DeleteLogicalAlarmMembershipLst(
			@WebParam(name = "list") @CxfWSAuthGrain(type = authType.logAlarmMember) List<IProxyLogAlarmMembership> list);

	/**
	 * clusterID is bound from the URL path, so a request without it does not match this resource.
	 */
	@DELETE
	@Path("/DeleteCluster/{clusterID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@ApiOperation(value = "Unregister (and delete) a cluster from Plat-One. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				notes = "Unregister (and delete) a cluster from Plat-One. "
						+ "The parameter has to be a valid cluster ID")
	public void DeleteCluster(
			@ApiParam(value = "ID of the cluster to delete", required = true) @WebParam(name = "clusterID") @PathParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID);

	/**
	 * creatorUser is grain-checked as a user, while propertyName is an unchecked query value. If
	 * propertyName is absent, JAX-RS passes null for it.
	 */
	@DELETE
	@Path("/DeleteCustomProperty/{creatorUser}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Deprecated
	public void DeleteCustomProperty(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName);

	/**
	 * Both values are path segments, so propertyName cannot contain a slash. Neither parameter
	 * carries a grain annotation; access rests on the group and role check only.
	 */
	@DELETE
	@Path("/DeleteCustomPropertyByName/{appGardenID}/{propertyName}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@ApiOperation(value = "Removes a custom property from Plat-One storage. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteCustomPropertyByName(
			@ApiParam(value = "ID of the appGarden the custom property belong to", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") int appGardenID,
			@ApiParam(value = "name of the custom property", required = true) @WebParam(name = "propertyName") @PathParam("propertyName") String propertyName);

	/**
	 * target is grain-checked through depArgName "targetType", so the object kind comes from the
	 * targetType argument. If targetType is missing, JAX-RS passes null, and if target is missing,
	 * it passes 0.
	 */
	@DELETE
	@Path("/DeleteCustomPropertyValue/{creatorUser}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Deprecated
	public void DeleteCustomPropertyValue(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@WebParam(name = "propertyValue") @QueryParam("propertyValue") String propertyValue,
			@WebParam(name = "target") @QueryParam("target") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target,
			@WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType);

	/**
	 * target is grain-checked according to targetType. appGardenID carries no grain of its own.
	 */
	@DELETE
	@Path("/DeleteCustomPropertyValueByPropertyName/{appGardenID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyCustomPropertyValue from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteCustomPropertyValueByPropertyName(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@ApiParam(value = "target", required = true) @WebParam(name = "target") @QueryParam("target") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target,
			@ApiParam(value = "targetType", required = true) @WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType);

	@DELETE
	@Path("/DeleteCustomPropertyValues/{creatorUser}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Deprecated
	public void DeleteCustomPropertyValues(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@WebParam(name = "target") @QueryParam("target") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target,
			@WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType);

	/**
	 * taskID is a path segment with no grain annotation, so only the ADMIN group check guards it.
	 */
	@DELETE
	@Path("/deleteMaintenanceTaskByID/{taskID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyMaintenanceTask from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void deleteMaintenanceTaskByID(@ApiParam(value = "taskID", required = true) @WebParam(name = "taskID") @PathParam("taskID") int taskID);

	/**
	 * This uses the same path shape and parameter as deleteMaintenanceTaskByID, but it is
	 * published under its own resource path.
	 */
	@DELETE
	@Path("/deleteBatteryChangeByID/{taskID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyMaintenanceTask related to a battery change from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void deleteBatteryChangeByID(
			@ApiParam(value = "taskID", required = true) @WebParam(name = "taskID") @PathParam("taskID") int taskID);

	/**
	 * The ownedNet grain ties the network ID to ownership, not just to existence.
	 */
	@DELETE
	@Path("/DeleteNetwork/{id}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@ApiOperation(value = "Unregisters the network identified by the given id. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteNetwork(
			@ApiParam(value = "ID of the network to unregister", required = true) @WebParam(name = "id") @PathParam("id") @CxfWSAuthGrain(type = authType.ownedNet) int id);

	/**
	 * This operation needs SUPERADMIN, and userID carries no grain, so any superadmin may remove
	 * any user.
	 */
	@DELETE
	@Path("/DeletePlatUser/{userID}")
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyPlatUser from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeletePlatUser(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @PathParam("userID") int userID);

	/**
	 * The Java method name differs from the path segment "DeletePubEndPoint". SOAP clients call
	 * DeletePubEndPointsByServName, while REST clients use the path. All three path segments must
	 * be present for the resource to match. The result is true when no error occurred.
	 */
	@DELETE
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/DeletePubEndPoint/{userID}/{servName}/{geneticCode}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyPubEndPoint entry from the database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				  notes = "Returns true if no error occurred; false otherwise.", response = Boolean.class)
	public boolean DeletePubEndPointsByServName(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "servName", required = true) @WebParam(name = "servName") @PathParam("servName") String servName,
			@ApiParam(value = "geneticCode", required = true) @WebParam(name = "geneticCode") @PathParam("geneticCode") long geneticCode);

	/**
	 * This requires SUPERADMIN because it removes every endpoint sharing the genetic code, with no
	 * per-user grain. It returns false on error rather than throwing.
	 */
	@DELETE
	@Path("/DeletePubEndPointsByGeneticCode/{geneticCode}")
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@ApiOperation(value = "Delete all the IProxyPubEndPoint object identified by the given genetic code. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
  				notes = "Returns true if no error occurred; false otherwise.", response = boolean.class)
	public boolean DeletePubEndPointsByGeneticCode(
			@ApiParam(value = "geneticCode", required = true) @WebParam(name = "geneticCode") @PathParam("geneticCode") long geneticCode);

	/**
	 * The ApiOperation notes state that a running rule is stopped as well as unregistered.
	 */
	@DELETE
	@Path("/DeleteRule/{ruleID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Unregister (remove, and if the rule is running stop it) a IProxyRule from Plat-One. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteRule(
			@ApiParam(value = "ID of the rule to unregister", required = true) @WebParam(name = "ruleID") @PathParam("ruleID") @CxfWSAuthGrain(type = authType.rule) int ruleID);

	/**
	 * slaveId is grain-checked as a physical node.
	 */
	@DELETE
	@Path("/DeleteSticky/{slaveId}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxySticky from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteSticky(
			@ApiParam(value = "slaveId", required = true) @WebParam(name = "slaveId") @PathParam("slaveId") @CxfWSAuthGrain(type = authType.physnode) int slaveId);

	/**
	 * This is kept alongside ResolveAlarm, which takes the same first two parameters plus
	 * notification details. arrivalTime is converted from its query-string form into a Date by the
	 * JAX-RS runtime.
	 */
	@Deprecated
	@PUT
	@Path("/SetAlarmResolved")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAlarm entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				notes = "Moreover it sets the given alarm to the resolved state.")
	public void SetAlarmResolved(
			@ApiParam(value = "alarmId", required = true) @WebParam(name = "alarmId") @QueryParam("alarmId") @CxfWSAuthGrain(type = authType.alarm) int alarmId,
			@ApiParam(value = "arrivalTime", required = true) @WebParam(name = "arrivalTime") @QueryParam("arrivalTime") Date arrivalTime);
	
	/**
	 * Although the ApiParam metadata marks several parameters as not required, primitive
	 * notifierId arrives as 0 when omitted. Absent object parameters such as notifierType,
	 * notifyUserLevel and notifyUserRole arrive as null; the defaultValue "platUser" is Swagger
	 * documentation only and is not applied by JAX-RS. Several actions are sent as repeated
	 * "actions" query parameters.
	 */
	@PUT
	@Path("/ResolveAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAlarm entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				notes = "Moreover it sets the given alarm to the resolved state.")
	public void ResolveAlarm(
			@ApiParam(value = "alarmId", required = true) @WebParam(name = "alarmId") @QueryParam("alarmId") @CxfWSAuthGrain(type = authType.alarm) int alarmId,
			@ApiParam(value = "arrivalTime", required = true) @WebParam(name = "arrivalTime") @QueryParam("arrivalTime") Date arrivalTime,
			@ApiParam(value = "notify actions to be performed", required = false) @WebParam(name = "actions") @QueryParam("actions") AlarmProperties.Action[] actions, 
			@ApiParam(value = "textual description of the alarm", required = true) @WebParam(name = "description") @QueryParam("description") String description,
			@ApiParam(value = "textual error message of the alarm", required = true) @WebParam(name = "errMsg") @QueryParam("errMsg") String errMsg,
			@ApiParam(value = "type of the object which notified the alarm", required = false, defaultValue = "platUser") @WebParam(name = "notifierType") @QueryParam("notifierType") ProxyObjType notifierType,
			@ApiParam(value = "ID of object which notified the alarm", required = false) @WebParam(name = "notifierId") @QueryParam("notifierId") long notifierId,
			@ApiParam(value = "level of the users that are notified for this alarm", required = false) @WebParam(name = "notifyUserLevel") @QueryParam("notifyUserLevel") PlatUserLevel notifyUserLevel, 
			@ApiParam(value = "role of the users that are notified for this alarm", required = false) @WebParam(name = "notifyUserRole") @QueryParam("notifyUserRole") String notifyUserRole
			);

	/**
	 * The SOAP name is "appGarden", while the REST query name is "appGardenID". Neither ID carries
	 * a grain, so only the group check applies.
	 */
	@PUT
	@Path("/SetAdminForAppGarden")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAppGarden entry specifying the new administrator. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void SetAdminForAppGarden(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGarden") @QueryParam("appGardenID") int appGardenID,
			@ApiParam(value = "newAdminID", required = true) @WebParam(name = "newAdminID") @QueryParam("newAdminID") int newAdminID);

	/**
	 * Without a QueryParam, the appGarden object is read from the request body in XML, JSON or
	 * plain text. The appGarden grain is checked against that object.
	 */
	@PUT
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@Path("/ModifyAppGarden")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAppGarden entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyAppGarden(
			@ApiParam(value = "appGarden", required = true) @WebParam(name = "appGarden") @CxfWSAuthGrain(type = authType.appGarden) IProxyAppGarden appGarden);

	/**
	 * appService is declared as a query parameter, so its REST value must be convertible from a
	 * single string. It carries no grain annotation.
	 */
	@PUT
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@Path("/ModifyAppService")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAppService entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyAppService(
			@ApiParam(value = "appService", required = true) @WebParam(name = "appService") @QueryParam("appService") IProxyAppService appService);

	/**
	 * Both the alarm and the acting user are grain-checked, so the caller needs access to each of
	 * them.
	 */
	@PUT
	@Path("/AckAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Set as acknowledged the given alarm from the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
					notes = "Set as acknowledged the given alarm from the given user.")
	public void AckAlarm(
			@ApiParam(value = "ID of the alarm to be acknowledge", required = true) @WebParam(name = "alarmID") @QueryParam("alarmID") @CxfWSAuthGrain(type = authType.alarm) int alarmID,
			@ApiParam(value = "ID of the user performing the action", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID);

	/**
	 * This has the same parameters and checks as AckAlarm. The ApiParam text for alarmID was
	 * copied from AckAlarm, but here the ID is the alarm to resolve.
	 */
	@PUT
	@Path("/ForceResolveAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Force the given alarm to be resolved by the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
					notes = "Force the given alarm to be resolved by the given user.")
	public void ForceResolveAlarm(
			@ApiParam(value = "ID of the alarm to be acknowledge", required = true) @WebParam(name = "alarmID") @QueryParam("alarmID") @CxfWSAuthGrain(type = authType.alarm) int alarmID,
			@ApiParam(value = "ID of the user performing the action", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID);
}
