package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.properties.CPTarget;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.CustomAugmentedObj;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue;
import com.sap.iotservices.ws.proxy.IProxyEvent;
import com.sap.iotservices.ws.proxy.IProxyExtendedObject;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

@WebService(serviceName="ServerAPIService", portName="ServerAPIPort")
@Component(service=IPlatoneAPI.class)
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	/**
	 * This is set to true whenever a retry is attempted after a WebServiceException, and nothing
	 * in this class resets it.
	 */
	protected boolean forcedReloaded = false;
	
	/**
	 * The cluster ID size limit on custom augmented object queries is enforced only while this is
	 * true.
	 */
	private boolean loadingRestEndPoints = true;


	public List<IProxyConfiguration> DB_GetConfigsByLogNodeID(int logNodeID) {
		try {
			return GetConfigsByLogNodeID(logNodeID);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				// The flag is set before the retry, so it stays true even when the retried call
				// fails too.
				forcedReloaded = true;
				return GetConfigsByLogNodeID(logNodeID);
			} 
			throw webSerExc;
		}		
	}			
	
	private List<IProxyConfiguration> GetConfigsByLogNodeID(int logNodeID) {
		// The persistence result is passed through notNullListSetFactory before it is returned to
		// callers.
		return PlatoneAPIReqManager.notNullListSetFactory(getPersistenceAPI().GetConfigByLogicalNodeId(logNodeID));
	}	

	public List<IProxyConfiguration> DB_GetConfigs(IProxyPhysicalNode physNode) {
		try {
			// physNode must not be null, because its ID is read before any persistence call. On a
			// retry the ID is read again.
			return GetConfigsByPhysNodeID(physNode.getId());
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetConfigsByPhysNodeID(physNode.getId());
			} 
			throw webSerExc;
		}		
	}	

	private List<IProxyConfiguration> GetConfigsByPhysNodeID(int physNodeID) {
		return PlatoneAPIReqManager.notNullListSetFactory(getPersistenceAPI().GetConfigByPhysNodeID(physNodeID));
	}	
	
	public List<IProxyConfiguration> DB_GetConfigsByPhysNodeID(int physNodeID) {
		try {
			return GetConfigsByPhysNodeID(physNodeID);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetConfigsByPhysNodeID(physNodeID);
			} 
			throw webSerExc;
		}		
	}		
	
	public List<Integer> DB_GetConfigIDsByPhysNodeID(int physNodeID) {
		// This goes through the retrying wrapper, so the ID lookup gets the same single
		// reload-and-retry. The IDs keep the order of the returned configurations, and duplicates
		// are not removed.
		List<IProxyConfiguration> res = DB_GetConfigsByPhysNodeID(physNodeID);
		List<Integer> configIDs = new ArrayList<Integer>();
		for (IProxyConfiguration c : res) {
			configIDs.add(c.getId());
		}
		return configIDs;
	}

	
	public List<IProxyConfiguration> DB_GetVisibleConfig() throws IoTServicesException {
		
		// Get the total (number of configs)
		int total = DB_GetVisibleConfigCount(null, false);
		
		// Number of configs to be retrieved from the database for each iteration
		final int maxReturn = 100;

		List<IProxyConfiguration> res = new ArrayList<IProxyConfiguration>();

		// Iterate over the elements to be retrieved
		for (int i=0; i<total; i+=maxReturn) {
			// Return the list of configs injected with i as a StartIndex for database call 
			res.addAll(DB_GetVisibleConfig(null, null, false, i, maxReturn));
		}

		return res;
		
	}	
	
	
	/**
	 * Returns configurations.
	 * This operation allows to make different representations of the collection (e.g. a paged
	 *  collection or a sorted one). So the client will set which elements are needed specifying
	 *  their position in the global collection, the field for which they have to be sorted
	 *  and its order.
	 *  This method accepts just one single ordering criteria.
	 * @param order			Defines ordering criteria.
	 * @param filters			If present, filters are applied to the result set. see {@link APIFilter}.
	 * @param filtersInAND 	This flag determines if filters have to put in AND.
	 * @param startIndex		The first record (among the extracted rows) associated to result.
	 * @param maxNumReturned	The number of records associated to result.
	 * @return A list of configurations in the selected page and sorted
	 */
	public List<IProxyConfiguration> DB_GetVisibleConfig(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleConfig(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisibleConfig(order, filters, filtersInAND, startIndex, maxNumReturned);
			} 
			throw webSerExc;		
		}
	}

	
	private List<IProxyConfiguration> GetVisibleConfig(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		// The caller's user ID and tenant ID are added here, so results are scoped to the current
		// caller rather than to a parameter. The matching count in GetVisibleConfigCount uses the
		// same scope, so page totals stay consistent.
		return PlatoneAPIReqManager.notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleConfig(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}	

	/**
	 * Returns the total count of configurations visible by current user and matching the current filtering criterias
	 * @param filters The filter criteria 
	 * @param filtersInAND This flag determines if filters have to put in AND 
	 * @return The total count of configurations visible by current user and matching the current filtering criterias
	 */
	public Integer DB_GetVisibleConfigCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {	
		
		try {
			return GetVisibleConfigCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisibleConfigCount(filters, filtersInAND);
			} 
			throw webSerExc;		
		}
	}

	
	private Integer GetVisibleConfigCount(List<APIFilter> filters, boolean filtersInAND) {
		// This uses the same user and tenant scope as GetVisibleConfig, so the count matches the
		// pages it sizes.
		return getPersistenceAPI().GetFilteredVisibleConfigCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}	
		
	
	
/*******************************************************************************
 * Properties management
 *******************************************************************************/

	public IProxyCustomProperty DB_GetPropertyByPK(long id) {
		try {
			// The property is returned exactly as persistence gives it, with no null substitution,
			// so callers must handle a null result.
			return GetPropertyByPK(id);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyByPK(id);
			} 
			throw webSerExc;
		}
	}	
	
	private IProxyCustomProperty GetPropertyByPK(long id) {
		return getPersistenceAPI().GetPropertyByPK(id);
	}	
	

	/**
	 * Returns the property with the given name created by the given user.
	 * @param creatorUser Property creator as Platone User ID
	 * @param name The property name
	 * @return 	The requested property
	 */
	@Deprecated
	public IProxyCustomProperty DB_GetPropertyByCreatorAndName(int creatorUser, String name) {
		try {
			return GetPropertyByCreatorAndName(creatorUser, name);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyByCreatorAndName(creatorUser, name);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private IProxyCustomProperty GetPropertyByCreatorAndName(int creatorUser, String name) {
		return getPersistenceAPI().GetPropertyByCreatorAndName(creatorUser, name);
	}
	


	public IProxyCustomProperty DB_GetPropertyByName(int appGardenID, String name) throws IoTServicesException {
		try {
			// The result is not wrapped, so a missing property is whatever persistence returns.
			return GetPropertyByName(appGardenID, name);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyByName(appGardenID, name);
			} 
			throw webSerExc;
		}
	}	
	
	
	private IProxyCustomProperty GetPropertyByName(int appGardenID, String name) {
		return getPersistenceAPI().GetPropertyByName(appGardenID, name); 
	}	


	@Deprecated
	public List<IProxyCustomPropertyValue> DB_GetPropertyValues(int creatorUser, String name, long target, ProxyObjType targetType) {
		try {
			return GetPropertyValues(creatorUser, name, target, targetType);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyValues(creatorUser, name, target, targetType);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private List<IProxyCustomPropertyValue> GetPropertyValues(int creatorUser, String name, long target, ProxyObjType targetType) {
		// This uses notNullList, unlike the config queries, which use notNullListSetFactory.
		return PlatoneAPIReqManager.notNullList(getPersistenceAPI().GetPropertyValues(creatorUser, name, target, targetType));		
	}	
	

	public List<IProxyCustomPropertyValue> DB_GetVisiblePropertiesValues(int userID, int appGardenID, long target, ProxyObjType targetType, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) throws IoTServicesException {
		try {
			return GetVisiblePropertiesValues(userID, appGardenID, target, targetType, order, filters, filtersInAND, startIndex, maxReturn);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisiblePropertiesValues(userID, appGardenID, target, targetType, order, filters, filtersInAND, startIndex, maxReturn);
			} 
			throw webSerExc;
		}
	}	
	
	
	private List<IProxyCustomPropertyValue> GetVisiblePropertiesValues(int userID, int appGardenID, long target, ProxyObjType targetType, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		// The userID and appGardenID come from the caller, not from the current credentials.
		return PlatoneAPIReqManager.notNullList(getPersistenceAPI().GetVisiblePropertiesValues(userID, appGardenID, target, targetType, order, filters, filtersInAND, startIndex, maxReturn));
	}


	public int DB_GetVisiblePropertiesValuesCount(int userID, int appGardenID, long target, ProxyObjType targetType, List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisiblePropertiesValuesCount(userID, appGardenID, target, targetType, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisiblePropertiesValuesCount(userID, appGardenID, target, targetType, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}	
	

	private int GetVisiblePropertiesValuesCount(int userID, int appGardenID, long target, ProxyObjType targetType, List<APIFilter> filters, boolean filtersInAND) {
		// This count uses the same user, app garden, target and filter arguments as
		// GetVisiblePropertiesValues.
		return getPersistenceAPI().GetVisiblePropertiesValuesCount(userID, appGardenID, target, targetType, filters, filtersInAND);
	}


	/**
	 * Returns the names of the properties created by the given user.
	 * @param creatorUser Property creator as Platone User ID
	 * @return 	The requested property names, never null
	 */
	public String[] DB_GetPropertiesNames(int creatorUser) {
		try {
			return GetPropertiesNames(creatorUser);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertiesNames(creatorUser);
			} 
			throw webSerExc;
		}
	}		

	
	private String[] GetPropertiesNames(int creatorUser) {
		String[] res = getPersistenceAPI().GetPropertiesNames(creatorUser);
		// A null result from persistence is turned into an empty array, so callers can iterate the
		// result without a null check.
		if (res == null) {
			res = new String[0];
		}
		return res;
	}	

	/**
	 * Returns @{link IProxyCustomProperties} that meets the filter criteria
	 * @param userID Platone UserID that belongs to logget tenant
	 * @param appGardenID The {@link IProxyUser} appgetden ID
	 * @param order		  The order criteria
	 * @param filters     The filtering criteria
	 * @param filtersInAND Indicates if all @{link APIFilter} have to be evaluated in AND condition.
	 * @param startIndex The index of the first result object
	 * @param maxReturn The number of objects retrieved by database
	 * @return The filtered list of properties
	 * @throws IoTServicesException
	 */
	public List<IProxyCustomProperty> DB_GetVisibleProperties(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex,  int maxReturn)  throws IoTServicesException {

		try {
			return GetVisibleProperties(userID, appGardenID, order, filters, filtersInAND, startIndex, maxReturn);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisibleProperties(userID, appGardenID, order, filters, filtersInAND, startIndex, maxReturn);
			} 
			throw webSerExc;
		}
	}	
	

	/** Private version to be called by DB_GetVisibleProperties */
	private List<IProxyCustomProperty> GetVisibleProperties(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		
		// The userID and appGardenID are taken from the arguments, so the caller decides whose
		// properties are visible.
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetVisibleProperties(userID, appGardenID, order, filters, filtersInAND, startIndex, maxReturn));
		
	}


	public int DB_GetVisiblePropertiesCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException  {
	
		try {
			return GetVisiblePropertiesCount(userID, appGardenID, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisiblePropertiesCount(userID, appGardenID, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}	
	

	private int GetVisiblePropertiesCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) {
		
		// This uses the same user and app garden arguments as GetVisibleProperties, so the count
		// can size its pages.
		return getPersistenceAPI().GetVisiblePropertiesCount(userID, appGardenID, filters, filtersInAND);
		
	}
	

	/**
	 * Returns the properties related to a target through the given relation.
	 * @param creatorUser Property creator as Platone User ID
	 * @param relationName 		The name of the relation to be searched
	 * @return 	A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetPropertiesRelatedToTarget(int creatorUser, String relationName) {
		try {
			return GetPropertiesRelatedToTarget(creatorUser, relationName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertiesRelatedToTarget(creatorUser, relationName);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private List<CPTarget> GetPropertiesRelatedToTarget(int creatorUser, String relationName) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetPropertiesRelatedToTarget(creatorUser, relationName));
	}	

	
	/**
	 * Returns the targets related to a property through the given relation.
	 * @param creatorUser Property creator as Platone User ID
	 * @param relationName The Relation among the desired property and returned targets
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsRelatedToProperty(int creatorUser, String relationName) {
		try {
			return GetTargetsRelatedToProperty(creatorUser, relationName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsRelatedToProperty(creatorUser, relationName);
			} 
			throw webSerExc;
		}
	}	

	@Deprecated
	private List<CPTarget> GetTargetsRelatedToProperty(int creatorUser, String relationName) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsRelatedToProperty(creatorUser, relationName));
	}	
	

	/**
	 * Finds an extended object by custom property name
	 * @param creatorUser PlatoneID of user that created the property
	 * @param propName The name of the required property
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithProperty(int creatorUser, String propName) {
		try {
			return GetTargetsWithProperty(creatorUser, propName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsWithProperty(creatorUser, propName);
			} 
			throw webSerExc;
		}
	}	

	
	@Deprecated
	private List<CPTarget> GetTargetsWithProperty(int creatorUser, String propName) {		
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsWithProperty(creatorUser, propName));
	}
	

	/**
	 * Finds targets by custom property values.
	 * @param creatorUser Property creator as Platone User ID
	 * @param propName The name of the required property
	 * @param propValues The list of property values
	 * @param valueType The type of the target objects
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithPropertyValues(int creatorUser, String propName, List<String> propValues, ProxyObjType valueType) {
		try {
			return GetTargetsWithPropertyValues(creatorUser, propName, propValues, valueType);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsWithPropertyValues(creatorUser, propName, propValues, valueType);
			} 
			throw webSerExc;
		}
	}	

	
	@Deprecated
	private List<CPTarget> GetTargetsWithPropertyValues(int creatorUser, String propName, List<String> propValues, ProxyObjType valueType) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsWithPropertyValues(creatorUser, propName, propValues, valueType));
	}
	

	/**
	 * Finds targets by custom property value following a chain of relations.
	 * @param creatorUser Property creator as Platone User ID
	 * @param propValue The property value
	 * @param valueType The type of the target objects
	 * @param relations The chain of relations to follow
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithPropertyChain(int creatorUser, String propValue, ProxyObjType valueType, List<String> relations) {
		try {
			return GetTargetsWithPropertyChain(creatorUser, propValue, valueType, relations);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsWithPropertyChain(creatorUser, propValue, valueType, relations);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private List<CPTarget> GetTargetsWithPropertyChain(int creatorUser, String propValue, ProxyObjType valueType, List<String> relations) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsWithPropertyChain(creatorUser, propValue, valueType, relations));
	}		
	
	public int DB_GetAllPropertyTargetsCount(int appGardenID, String propertyName) {
		try {
			return GetAllPropertyTargetsCount(appGardenID, propertyName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetAllPropertyTargetsCount(appGardenID, propertyName);
			} 
			throw webSerExc;
		}
	}	

	private int GetAllPropertyTargetsCount(int appGardenID, String propertyName) {
		// The count is returned directly from persistence, with no user or tenant scoping added.
		return getPersistenceAPI().GetAllPropertyTargetsCount(appGardenID, propertyName);
	}


	public List<CustomAugmentedObj> DB_GetFilteredCustomAugmentedObj(List<Integer> clusterIDs, ProxyObjType type, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		
		// The size check runs only while loadingRestEndPoints is true. A null or empty list skips
		// it, exactly 100 IDs pass, and 101 or more are rejected. The rejection happens before any
		// persistence call, so it is never retried.
		if (loadingRestEndPoints) {			
			if (!Plat1CommonUtils.isNullOrEmpty(clusterIDs)) {
				if (clusterIDs.size() > 100) {
					throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
				}
			}
		}
		
		try {
			return GetFilteredCustomAugmentedObj(clusterIDs, type, order, filters, filtersInAND, startIndex, maxReturn);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetFilteredCustomAugmentedObj(clusterIDs, type, order, filters, filtersInAND, startIndex, maxReturn);
			} 
			throw webSerExc;
		}

	}
	
	private List<CustomAugmentedObj> GetFilteredCustomAugmentedObj(List<Integer> clusterIDs, ProxyObjType type, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		// The caller's user and tenant are added here. The cluster IDs, filters and paging
		// arguments are passed through as given.
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetFilteredCustomAugmentedObj(getUserID(), getCredentialUtils().getTenantId(), clusterIDs, type, order, filters, filtersInAND, startIndex, maxReturn));
	}


	public int DB_GetFilteredCustomAugmentedObjCount(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		
		// This is the same cluster ID limit as the list query, so a count and its matching page
		// accept the same inputs.
		if (loadingRestEndPoints) {			
			if (!Plat1CommonUtils.isNullOrEmpty(clusterIDs)) {
				if (clusterIDs.size() > 100) {
					throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
				}
			}
		}
		
		try {
			return GetFilteredCustomAugmentedObjCount(clusterIDs, type, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetFilteredCustomAugmentedObjCount(clusterIDs, type, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}
	
	
	private int GetFilteredCustomAugmentedObjCount(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		// This uses the same user and tenant scope as the list query, so the count and the pages
		// agree.
		return getPersistenceAPI().GetFilteredCustomAugmentedObjCount(getUserID(), getCredentialUtils().getTenantId(), clusterIDs, type, filters, filtersInAND);
	}

	
	/** Count the targets among those associated to the initial pool of objects (clusterIDs, type).
	 *   Filters are applied, too.
	 * @param clusterIDs Specifies the initial pool of real devices to be processed
	 * @param type       Extended object type of target objects
	 * @param filters    List of filter restrictions to be applied
	 * @param filtersInAND If TRUE logical AND is the operator among filers; otherwise OR logical operator is assumed
	 */
	@Deprecated
	public int DB_GetFilteredCustomAugmentedObjCountTargets(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		
		// This is the same cluster ID limit as the other custom augmented object queries.
		if (loadingRestEndPoints) {			
			if (!Plat1CommonUtils.isNullOrEmpty(clusterIDs)) {
				if (clusterIDs.size() > 100) {
					throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
				}
			}
		}
		
		try {
			return GetFilteredCustomAugmentedObjCountTargets(clusterIDs, type, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetFilteredCustomAugmentedObjCountTargets(clusterIDs, type, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}
	
	@Deprecated
	private int GetFilteredCustomAugmentedObjCountTargets(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		// This is scoped to the current user and tenant, the same as the other custom augmented
		// object queries.
		return getPersistenceAPI().GetFilteredCustomAugmentedObjCountTargets(getUserID(), getCredentialUtils().getTenantId(), clusterIDs, type, filters, filtersInAND);
	}

	
	public IProxyExtendedObject DB_getExtendedObject(ProxyObjType type, long targetId) {
		
		// The retry here is delegated to retryMethod instead of the inline try/catch used by the
		// other methods. The lambda is what gets re-run, so the user and tenant are read again on
		// a retry.
		return retryMethod(
		
			() -> PlatoneAPIReqManager.setFactory(
					getPersistenceAPI().getExtendedObject(
							getUserID(), 
							getCredentialUtils().getTenantId(),
							type, 
							targetId))
		
		);
		
	}
	
	
	public IProxyEvent DB_GetEventByPK(int eventID) throws IoTServicesException {
		try {
			return GetEventByPK(eventID);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetEventByPK(eventID);
			} 
			throw webSerExc;
		}
	}

	
	private IProxyEvent GetEventByPK(int eventID) {
		// The persistence result is passed through setFactory before it is returned.
		return PlatoneAPIReqManager.setFactory(getPersistenceAPI().GetEventByPK(eventID));
	}


}
