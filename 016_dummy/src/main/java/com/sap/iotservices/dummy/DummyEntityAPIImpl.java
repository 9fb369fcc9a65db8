/*
 * Provides an OSGi Declarative Services component implementing IEntityAPI that holds no fields and
 * serves no device data: every query returns null, probe returns false, and isDummy returns true.
 * Because the results ignore user, app garden, filter, paging and time-range arguments, a consumer
 * can check isDummy to tell this component apart from one that answers queries. Each data method's
 * null result must be handled, since no empty list is built.
 */
package com.sap.iotservices.dummy;

import com.sap.iotservices.compression.compressionType;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.AggregationFunction;
import com.sap.iotservices.utils.HavingClauseFilter;
import com.sap.iotservices.utils.OrderBy;
import com.sap.iotservices.utils.TimeSpan;
import com.sap.iotservices.utils.TimeWindow;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.proxy.AggregatedDeviceData;
import com.sap.iotservices.ws.proxy.DeviceData;
import com.sap.iotservices.ws.proxy.DeviceStatus;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.ScatteredDeviceData;

import java.util.List;
import java.util.Map;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;

/**
 * With no service attribute, the runtime publishes it under IEntityAPI, the interface it
 * implements directly.
 */
@Component
public class DummyEntityAPIImpl implements IEntityAPI {
	
	public DummyEntityAPIImpl() {
		super();
	}
	/**
	 * Configuration properties are accepted and ignored; nothing is set up, so stop has nothing to
	 * undo.
	 */
	@Activate
	protected void start(Map<?, ?> properties) {
	}
	@Deactivate
	protected void stop() {
	}
	@Override
	public List<IProxyPubEndPoint> publishEndpoint() {
		return null;
	}
	@Override
	public List<IProxyPubEndPoint> unpublishEndpoint() {
		return null;
	}
	@Override
	public DeviceStatus setDevice(int userID, int appGardenID, String deviceUid, DeviceStatus deviceStatus, long maxTimeout) {
		// deviceStatus is not stored and maxTimeout is not waited on, so a following getDevice for
		// the same uid still yields null.
		return null;
	}
	@Override
	public DeviceStatus getDevice(int userID, int appGardenID, String deviceUid, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		return null;
	}
	@Override
	public List<DeviceStatus> getDevices(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		// startIndex and maxNumReturned are not checked, so zero or negative paging values give
		// null just like valid ones.
		return null;
	}
	@Override
	public List<DeviceStatus> getDevicesNoProps(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities, boolean skipInternalProperties) {
		return null;
	}
	@Override
	public List<DeviceData> getDevicesData(int userID, int appGardenID, List<String> deviceUids, long lowerBound,
			long upperBound, String deviceDataTypeCategory, String deviceMeasName, boolean reducedRS, int maxNumReturned,
			compressionType compressionType) {
		return null;
	}
	@Override
	public List<DeviceData> getDevicesDataPaginated(int userID, int appGardenID, List<String> deviceUids, long lowerBound,
			long upperBound, String[] deviceDataTypeCategory, String[] deviceMeasName, long startIndex, int maxNumReturned, boolean reducedRS,
			boolean ascending) {
		return null;
	}
	@Override
	public List<DeviceData> getDevicesDataByMeasureName(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceMeasName, boolean reducedRS, int maxNumReturned,
			compressionType compressionType) {
		return null;
	}
	
	@Override
	public List<DeviceData> retrieveDevicesData(int userID, int appGardenID, List<String> deviceUids, long lowerBound,
			long upperBound, String[] deviceDataTypeCategory, String[] deviceMeasName, long startIndex, int maxNumReturned, boolean reducedRS,
			List<APIOrderBy> orderBy) {
		// Null for every time range, including one where lowerBound is greater than upperBound,
		// and orderBy is never read.
		return null;
	}

	/**
	 * Returns true because this class serves no data, so callers can use this flag to
	 * recognise the component.
	 */
	@Override
	public boolean isDummy() {
		return true;
	}

	@Override
	public boolean probe() {
		// False for every call, while isDummy returns true.
		return false;
	}
	@Override
	public List<AggregatedDeviceData> getAggregatedDevicesData(int userID, int appGardenID, long lowerBound, long upperBound, TimeWindow timeWindow,
			String[] deviceMeasName, List<APIFilter> whereClauseFilters, boolean whereClauseFiltersInAND, HavingClauseFilter havingClausefilter, AggregationFunction aggregationFunction, String groupByCustomPropertyName) {
		// No aggregation function is applied and timeWindow is not read; the result is null, not
		// an empty list.
		return null;
	}
	@Override
	public List<ScatteredDeviceData> getScatteredDevicesData(int userID, int appGardenID, List<String> deviceUids, long lowerBound, long upperBound, String deviceMeasureName1,
			String deviceMeasureName2, int maxNumReturned, List<APIFilter> filters, boolean filtersInAND, compressionType compressionType, OrderBy orderBy, String groupByCustomPropertyName, AggregationFunction aggregationFunction, TimeSpan timeSpan) {
		return null;
	}

}
