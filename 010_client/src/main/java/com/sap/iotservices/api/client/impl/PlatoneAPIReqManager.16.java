package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.common.api.IApiConnector;
import com.sap.iotservices.compression.compressionType;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.AggregationFunction;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.HavingClauseFilter;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.OrderBy;
import com.sap.iotservices.utils.TimeSpan;
import com.sap.iotservices.utils.TimeWindow;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.AggregatedDeviceData;
import com.sap.iotservices.ws.proxy.DeviceData;
import com.sap.iotservices.ws.proxy.DeviceStatus;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.ScatteredDeviceData;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Alarm, device and data operations that wrap calls to the persistence and entity
 * layers, retrying once when the endpoint must be reloaded, plus the REST connector
 * handling and retry helpers.
 */
@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
@Component(service = IPlatoneAPI.class)
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	protected static final Logger LOGGER = LoggerFactory.getLogger(PlatoneAPIReqManager.class);

	/**
	 * Callback that assigns an endpoint.
	 */
	@FunctionalInterface
	private interface IAssignEndpoint {
		void assign(Object endpoint);
	}

	protected boolean forcedReloaded = false;

	/**
	 * Forwards directly to the persistence layer with no reload and retry handling, unlike the
	 * public DB_ methods.
	 */
	private IProxyAlarm NotifyAlarm(int appGardenID, Date arrivalTime, String description, String errMsg,
			ErrorLevels level, ProxyObjType notifierType, long notifierId, List<ProxyObjType> memberTypes,
			List<Long> memberIDs, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel,
			String notifyUserRole) {

		return getPersistenceAPI().NotifyAlarm(appGardenID, arrivalTime, description, errMsg, level, notifierType,
				notifierId, memberTypes, memberIDs, actions, notifyUserLevel, notifyUserRole);
	}

	/**
	 * Each DB_/ENTITY_ method below follows the same pattern as retryMethod, written out by hand:
	 * one attempt, then one retry when checkReloadEndpoint accepts the WebServiceException,
	 * otherwise a rethrow. Keep the two attempts' argument lists identical when changing a
	 * signature.
	 */
	@Override
	public IProxyAlarmMembership DB_AddAlarmMembership(long alarmID, ProxyObjType memberType, long memberId)
			throws IoTServicesException {
		try {
			return AddAlarmMembership(alarmID, memberType, memberId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				// forcedReloaded is set before the second attempt and never cleared here. Once any
				// retry happens it stays true for this instance.
				forcedReloaded = true;
				return AddAlarmMembership(alarmID, memberType, memberId);
			}
			throw webSerExc;
		}
	}

	private IProxyAlarmMembership AddAlarmMembership(long alarmID, ProxyObjType memberType, long memberId) {
		return getPersistenceAPI().AddAlarmMembership(alarmID, memberType, memberId);
	}

	@Override
	public void DB_DeleteAlarmMembership(IProxyAlarmMembership alarmMembership) throws IoTServicesException {
		try {
			DeleteAlarmMembership(alarmMembership);
		} catch (WebServiceException webSerExc) {
			// The inverted test keeps the same behaviour as the other methods: rethrow unless the
			// endpoint should be reloaded, then retry once.
			if (!checkReloadEndpoint(webSerExc)) {
				throw webSerExc;
			}
			forcedReloaded = true;
			DeleteAlarmMembership(alarmMembership);
		}
	}

	private void DeleteAlarmMembership(IProxyAlarmMembership alarmMembership) {
		getPersistenceAPI().DeleteAlarmMembership(alarmMembership);
	}

	@Override
	public void DB_DeleteAlarmMembershipsByMember(ProxyObjType memberType, long memberID, List<Integer> alarmIds)
			throws IoTServicesException {
		try {
			DeleteAlarmMembershipsByMember(memberType, memberID, alarmIds);
		} catch (WebServiceException webSerExc) {
			if (!checkReloadEndpoint(webSerExc)) {
				throw webSerExc;
			}
			forcedReloaded = true;
			DeleteAlarmMembershipsByMember(memberType, memberID, alarmIds);
		}
	}

	private void DeleteAlarmMembershipsByMember(ProxyObjType memberType, long memberID, List<Integer> alarmIds) {
		getPersistenceAPI().DeleteAlarmMembershipsByMember(memberType, memberID, alarmIds);
	}

	@Override
	public void DB_DeleteAlarmMembershipsByAlarm(long alarmID, ProxyObjType memberType, List<Long> memberIds)
			throws IoTServicesException {
		try {
			DeleteAlarmMembershipsByAlarm(alarmID, memberType, memberIds);
		} catch (WebServiceException webSerExc) {
			if (!checkReloadEndpoint(webSerExc)) {
				throw webSerExc;
			}
			forcedReloaded = true;
			DeleteAlarmMembershipsByAlarm(alarmID, memberType, memberIds);
		}
	}

	private void DeleteAlarmMembershipsByAlarm(long alarmID, ProxyObjType memberType, List<Long> memberIds) {
		getPersistenceAPI().DeleteAlarmMembershipsByAlarm(alarmID, memberType, memberIds);
	}

	@Override
	public List<IProxyAlarm> DB_GetVisibleAlarms(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND,
			int startIndex, int maxNumReturned) {
		// The user ID and tenant ID are read inside the lambda, so the retry reads them again
		// rather than reusing values from the first attempt.
		return retryMethod(() -> getPersistenceAPI().GetVisibleAlarms(getUserID(), getCredentialUtils().getTenantId(),
				order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public List<IProxyAlarmMembership> DB_GetAlarmMembershipByAlarmId(int alarmId) throws IoTServicesException {
		try {
			return GetAlarmMembershipByAlarmId(alarmId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAlarmMembershipByAlarmId(alarmId);
			}
			throw webSerExc;
		}
	}

	/**
	 * notNullList turns a missing result into a list, so callers can iterate it without a null
	 * check. The count and entity methods have no such guard and may return whatever the endpoint
	 * gives.
	 */
	private List<IProxyAlarmMembership> GetAlarmMembershipByAlarmId(int alarmId) {
		return notNullList(getPersistenceAPI().GetAlarmMembershipByAlarmId(alarmId));
	}

	@Override
	public List<IProxyAlarmMembership> DB_GetVisibleAlarmMembership(int userID, int appGardenID, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		try {
			return GetVisibleAlarmMembership(userID, appGardenID, order, filters, filtersInAND, startIndex,
					maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmMembership(userID, appGardenID, order, filters, filtersInAND, startIndex,
						maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyAlarmMembership> GetVisibleAlarmMembership(int userID, int appGardenID, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		// This calls the Filtered variant of the persistence method. startIndex and maxNumReturned
		// are passed through unchanged for paging.
		return notNullList(getPersistenceAPI().GetVisibleAlarmMembershipFiltered(userID, appGardenID, order, filters,
				filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public long DB_GetVisibleAlarmMembershipCount(int userID, int appGardenID, List<APIFilter> filters,
			boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleAlarmMembershipCount(userID, appGardenID, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmMembershipCount(userID, appGardenID, filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private long GetVisibleAlarmMembershipCount(int userID, int appGardenID, List<APIFilter> filters,
			boolean filtersInAND) {
		return getPersistenceAPI().GetVisibleAlarmMembershipFilteredCount(userID, appGardenID, filters, filtersInAND);
	}

	@Override
	public DeviceStatus ENTITY_setDevice(int userID, int appGardenID, String deviceUid, DeviceStatus deviceStatus,
			long maxTimeout) {
		try {
			return setDevice(userID, appGardenID, deviceUid, deviceStatus, maxTimeout);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setDevice(userID, appGardenID, deviceUid, deviceStatus, maxTimeout);
			}
			throw webSerExc;
		}
	}

	private DeviceStatus setDevice(int userID, int appGardenID, String deviceUid, DeviceStatus deviceStatus,
			long maxTimeout) {
		return getEntityAPI().setDevice(userID, appGardenID, deviceUid, deviceStatus, maxTimeout);
	}

	@Override
	public DeviceStatus ENTITY_getDevice(int userID, int appGardenID, String deviceUid, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		try {
			return getDevice(userID, appGardenID, deviceUid, addLastState, addActionLinks, addCapabilities);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevice(userID, appGardenID, deviceUid, addLastState, addActionLinks, addCapabilities);
			}
			throw webSerExc;
		}
	}

	private DeviceStatus getDevice(int userID, int appGardenID, String deviceUid, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		return getEntityAPI().getDevice(userID, appGardenID, deviceUid, addLastState, addActionLinks, addCapabilities);
	}

	@Override
	public List<DeviceStatus> ENTITY_getDevices(int userID, int appGardenID, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		try {
			return getDevices(userID, appGardenID, order, filters, filtersInAND, startIndex, maxNumReturned,
					addLastState, addActionLinks, addCapabilities);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevices(userID, appGardenID, order, filters, filtersInAND, startIndex, maxNumReturned,
						addLastState, addActionLinks, addCapabilities);
			}
			throw webSerExc;
		}
	}

	private List<DeviceStatus> getDevices(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned, boolean addLastState, boolean addActionLinks,
			boolean addCapabilities) {

		return getEntityAPI().getDevices(userID, appGardenID, order, filters, filtersInAND, startIndex, maxNumReturned,
				addLastState, addActionLinks, addCapabilities);

	}

	@Override
	public List<DeviceData> ENTITY_getDevicesData(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String deviceDataTypeCategory, String deviceMeasName, boolean reducedRS,
			int maxNumReturned, compressionType compressionType) {
		try {
			return getDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceDataTypeCategory,
					deviceMeasName, reducedRS, maxNumReturned, compressionType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceDataTypeCategory,
						deviceMeasName, reducedRS, maxNumReturned, compressionType);
			}
			throw webSerExc;
		}
	}

	private List<DeviceData> getDevicesData(int userID, int appGardenID, List<String> deviceUids, long lowerBound,
			long upperBound, String deviceDataTypeCategory, String deviceMeasName, boolean reducedRS,
			int maxNumReturned, compressionType compressionType) {
		return getEntityAPI().getDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceDataTypeCategory, deviceMeasName, reducedRS, maxNumReturned, compressionType);
	}

	@Override
	public List<DeviceData> ENTITY_getDevicesDataPaginated(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceDataTypeCategory, String[] deviceMeasName,
			long startIndex, int maxNumReturned, boolean reducedRS, boolean ascending) {
		try {
			return getDevicesDataPaginated(userID, appGardenID, deviceUids, lowerBound, upperBound,
					deviceDataTypeCategory, deviceMeasName, startIndex, maxNumReturned, reducedRS, ascending);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevicesDataPaginated(userID, appGardenID, deviceUids, lowerBound, upperBound,
						deviceDataTypeCategory, deviceMeasName, startIndex, maxNumReturned, reducedRS, ascending);
			}
			throw webSerExc;
		}
	}

	private List<DeviceData> getDevicesDataPaginated(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceDataTypeCategory, String[] deviceMeasName,
			long startIndex, int maxNumReturned, boolean reducedRS, boolean ascending) {
		return getEntityAPI().getDevicesDataPaginated(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceDataTypeCategory, deviceMeasName, startIndex, maxNumReturned, reducedRS, ascending);
	}

	@Override
	public List<DeviceData> ENTITY_getDevicesDataByMeasureName(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceMeasName, boolean reducedRS, int maxNumReturned,
			compressionType compressionType) {
		try {
			return getDevicesDataByMeasureName(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceMeasName,
					reducedRS, maxNumReturned, compressionType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevicesDataByMeasureName(userID, appGardenID, deviceUids, lowerBound, upperBound,
						deviceMeasName, reducedRS, maxNumReturned, compressionType);
			}
			throw webSerExc;
		}
	}

	private List<DeviceData> getDevicesDataByMeasureName(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceMeasName, boolean reducedRS, int maxNumReturned,
			compressionType compressionType) {
		return getEntityAPI().getDevicesDataByMeasureName(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceMeasName, reducedRS, maxNumReturned, compressionType);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<AggregatedDeviceData> ENTITY_getAggregatedDevicesData(int userID, int appGardenID, long lowerBound,
			long upperBound, TimeWindow timeWindow, String[] deviceMeasName, List<APIFilter> whereClauseFilters,
			boolean whereClauseFiltersInAND, HavingClauseFilter havingClausefilter,
			AggregationFunction aggregationFunction, String groupByCustomPropertyName) {
		try {
			return getAggregatedDevicesData(userID, appGardenID, lowerBound, upperBound, timeWindow, deviceMeasName,
					whereClauseFilters, whereClauseFiltersInAND, havingClausefilter, aggregationFunction,
					groupByCustomPropertyName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getAggregatedDevicesData(userID, appGardenID, lowerBound, upperBound, timeWindow,
						deviceMeasName, whereClauseFilters, whereClauseFiltersInAND, havingClausefilter,
						aggregationFunction, groupByCustomPropertyName);
			}
			throw webSerExc;
		}
	}

	@SuppressWarnings("rawtypes")
	private List<AggregatedDeviceData> getAggregatedDevicesData(int userID, int appGardenID, long lowerBound,
			long upperBound, TimeWindow timeWindow, String[] deviceMeasName, List<APIFilter> whereClauseFilters,
			boolean whereClauseFiltersInAND, HavingClauseFilter havingClausefilter,
			AggregationFunction aggregationFunction, String groupByCustomPropertyName) {
		return getEntityAPI().getAggregatedDevicesData(userID, appGardenID, lowerBound, upperBound, timeWindow,
				deviceMeasName, whereClauseFilters, whereClauseFiltersInAND, havingClausefilter, aggregationFunction,
				groupByCustomPropertyName);
	}

	@Override
	public List<ScatteredDeviceData> ENTITY_getScatteredDevicesData(int userID, int appGardenID,
			List<String> deviceUids, long lowerBound, long upperBound, String deviceMeasureName1,
			String deviceMeasureName2, int maxNumReturned, List<APIFilter> filters, boolean filtersInAND,
			compressionType compressionType, OrderBy orderBy, String groupByCustomPropertyName,
			AggregationFunction aggregationFunction, TimeSpan timeSpan) {
		try {
			return getScatteredDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceMeasureName1,
					deviceMeasureName2, maxNumReturned, filters, filtersInAND, compressionType, orderBy,
					groupByCustomPropertyName, aggregationFunction, timeSpan);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getScatteredDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound,
						deviceMeasureName1, deviceMeasureName2, maxNumReturned, filters, filtersInAND, compressionType,
						orderBy, groupByCustomPropertyName, aggregationFunction, timeSpan);
			}
			throw webSerExc;
		}
	}

	private List<ScatteredDeviceData> getScatteredDevicesData(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String deviceMeasureName1, String deviceMeasureName2, int maxNumReturned,
			List<APIFilter> filters, boolean filtersInAND, compressionType compressionType, OrderBy orderBy,
			String groupByCustomPropertyName, AggregationFunction aggregationFunction, TimeSpan timeSpan) {
		return getEntityAPI().getScatteredDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceMeasureName1, deviceMeasureName2, maxNumReturned, filters, filtersInAND, compressionType, orderBy,
				groupByCustomPropertyName, aggregationFunction, timeSpan);
	}

	/**
	 * A null networkId maps to -1 so callers can tell an absent ID from a parsed one. Text that is
	 * not an int, including an empty string or a value beyond the int range, becomes an
	 * IllegalArgumentException that names the bad value and keeps the cause.
	 */
	protected int parseNetworkId(String networkId) {
		if (networkId==null) {
			return -1;
		}
		try {
			return Integer.parseInt(networkId);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Invalid networkId: " + networkId, e);
		}
	}

	/**
	 * The ticket carries only the network ID and a return code. True maps to SUCCESS, and false
	 * maps to GENERIC_ERROR with no finer code.
	 */
	protected ACSIticket generateAcsIticket(String networkID, boolean response) {
		ACSIticket result = new ACSIticket();
		result.setNetworkID(networkID);
		result.setRequestReturnCode(response ? ACSIreturnCodes.SUCCESS : ACSIreturnCodes.GENERIC_ERROR);
		return result;
	}

	/**
	 * Call that may throw a checked exception; as a {@link Supplier} it wraps
	 * checked exceptions in a {@link RuntimeException}.
	 */
	@FunctionalInterface
	protected interface RetryMethodCallback<T, E extends Exception> extends Supplier<T> {
		T invoke() throws E;

		/**
		 * get() lets the callback be passed wherever a Supplier is expected. RuntimeExceptions
		 * pass through as they are, and checked exceptions are wrapped in a RuntimeException, so a
		 * caller of get() cannot catch E directly.
		 */
		@Override
		default T get() {
			try {
				return invoke();
			} catch (Exception e) {
				// The instanceof test keeps a WebServiceException, which is a RuntimeException,
				// unwrapped. Callers catching it by type still see it.
				throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
			}
		}
	}

	/**
	 * Runs the call once and, if it fails with a WebServiceException that checkReloadEndpoint
	 * accepts, sets forcedReloaded and runs it exactly once more. A second failure, or any
	 * exception checkReloadEndpoint rejects, goes to the caller unchanged. Only
	 * WebServiceException triggers the retry; other runtime and checked exceptions pass straight
	 * through.
	 */
	protected <T, E extends Exception> T retryMethod(RetryMethodCallback<T, E> callback) throws E {
		try {
			return callback.invoke();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// The retry calls invoke again, so the callback must be safe to run twice. Delete
				// and set operations may have partly taken effect before the first failure.
				return callback.invoke();
			}
			throw webSerExc;
		}
	}

	@Deprecated
	public SIPCInterface getSIPC() {
		return null;
	}

	/**
	 * The connector is held in an AtomicReference so dynamic bind and unbind callbacks can swap it
	 * while requests read it on other threads.
	 */
	protected AtomicReference<IApiConnector> restApiConnector = new AtomicReference<>();

	/**
	 * The DYNAMIC policy with AT_LEAST_ONE lets connectors come and go at runtime without
	 * restarting the component. The component is activated only once at least one connector is
	 * present.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	public void setRestApiConnector(IApiConnector arg) {
		DSUtils.setRef(LOGGER, restApiConnector, arg, IApiConnector.class, getClass());
	}

	public void unsetRestApiConnector(IApiConnector arg) {
		DSUtils.removeRef(LOGGER, restApiConnector, arg, IApiConnector.class, getClass());
	}

	/**
	 * The true flag is passed on to DSUtils.get along with the reference.
	 */
	public IApiConnector getRestApiConnector() {
		return (IApiConnector) DSUtils.get(LOGGER, restApiConnector, true);
	}

	@SuppressWarnings("unchecked")
	public <T> T loadEndPoints(Class<T> clazz) throws StartException {
		T loadedEndPoint = (T) getRestApiConnector().loadEndPoints(clazz);
		if (loadedEndPoint == null) {
			throw new StartException("Endpoint for class " + clazz + " is null");
		}
		return loadedEndPoint;
	}

}
