/*
 * Polls the remote API for one device's messages in the time window since the previous run, then
 * turns them into sensor measures and a position. The constructor reads the matching sensor's data
 * report cycle from the topology and uses it as the interval in milliseconds. run uses this
 * interval for the first window and refuses to work when it is not positive, while getInterval
 * gives the scheduler a one-minute fallback. lastRun carries the window boundary from one run to
 * the next.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.interfaces.DataPollingTask;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTDataReport;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTPositionReport;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Location;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Paging;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxMessage;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxMessageData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.vendor.hal.sigfox.GatewayComm;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SigfoxDataPollingTask implements DataPollingTask<Runnable>, Runnable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(SigfoxDataPollingTask.class);
	
	private static final long DEFAULT_POLLING_INTERVAL = 1 * 60 * 1000L; // 1 minute
	/**
	 * Page size for each request, and also the step by which the offset grows.
	 */
	private static final Integer SIGFOX_GET_MESSAGES_LIMIT = 100;
	
	private String deviceId = null;
	private long interval;
	/**
	 * Epoch milliseconds where the next window starts. It stays null until the first run either
	 * succeeds or fails.
	 */
	private Long lastRun;
	/**
	 * The constructor adds at most one address, the sensor that matched.
	 */
	private List<String> sensorAddressList;
	
	/**
	 * If the device, its sensors or the matching sensor cannot be found, interval stays 0 and the
	 * list stays empty. Every run then stops at its first check.
	 */
	public SigfoxDataPollingTask(String deviceAddress, String sensorAddress) {
		deviceId = deviceAddress;
		sensorAddressList = new ArrayList<>();
		
		// retrieve dataReportCycle from corresponding sensor (used as interval in ms)
		IGatewayTopologyInternal topology = UtilsServices.getTopologyService();
		Device deviceFromTopo = topology.getDevice(deviceAddress);
		if (deviceFromTopo != null) {
			Map<String, Sensor> sensorMap = deviceFromTopo.getSensors();
			if (!Plat1CommonUtils.isNullOrEmpty(sensorMap)) {
				boolean sensorFound = false;
				for (Sensor sensor : sensorMap.values()) {
					if (sensor.getAlternateId().equals(sensorAddress)) {
						interval = sensor.getDataReportCycle();
						if (interval <= 0) {
							LOGGER.warn("DataReportCycle for sensor " + sensorAddress + " on device " + deviceAddress + "with value <= 0");
						}
						sensorAddressList.add(sensorAddress);
						sensorFound = true;
						break;
					}
				}
				if (!sensorFound) {
					LOGGER.error("Not able to find sensor " + sensorAddress + " for device " + deviceAddress);
				}
			} else {
				LOGGER.error("Not able to find sensors for device " + deviceAddress);
			}
		} else {
			LOGGER.error("Not able to find device " + deviceAddress);
		}
	}
	
	@Override
	public void run() {
		if (interval <= 0) {
			LOGGER.error("SigfoxDataPollingTask with interval <=0; it should be disabled");
			return;
		}
		
		if (Plat1CommonUtils.isNullOrEmpty(deviceId)) {
			LOGGER.error("deviceAddress required and not properly initialized");
			return;
		}
		
		if(!SigFoxWSNAspects.isInitialized()){
			return;
		}
		
		IGatewayTopologyInternal topology = UtilsServices.getTopologyService();
		Device deviceFromTopo = topology.getDevice(deviceId);
		if (deviceFromTopo == null) {
			LOGGER.error("Not able to find device " + deviceId);
			return;
		}

		// get all the sigfox messages for the last time interval
		List<SigfoxMessage> sigfoxMessages = new ArrayList<SigfoxMessage>();
		// Example with interval 60000 and now 1000000000500 on a first run: since is 999999940500
		// ms, so before is 1000000000 s and since is 999999941 s. On later runs since is
		// lastRun/1000+1, which starts one second after the previous run's before.
		long now = (new Date()).getTime();
		long since = now - interval;
		if (lastRun != null) {
			since = lastRun;
		}
		boolean pagingApi = false;
		int offset = 0;
		long before = now / 1000; // this is in seconds
		since = since / 1000 + 1; // this is in seconds
		LOGGER.info("Getting SigFox messages for device " + deviceId + " into interval " + new Date(since * 1000) + " - " + new Date(before * 1000));
		try {
			do {
				pagingApi = false; // reset the needed flag for paging
				SigfoxMessageData sigfoxMessageData = GatewayComm.getApiManager().
						getMessages(deviceId, before, since, SIGFOX_GET_MESSAGES_LIMIT, offset);
				// A null or empty page also ends the loop, even if earlier pages announced more.
				if (sigfoxMessageData != null && !Plat1CommonUtils.isNullOrEmpty(sigfoxMessageData.getData())) {					
					sigfoxMessages.addAll(sigfoxMessageData.getData());					
					Paging paging = sigfoxMessageData.getPaging();
					if (paging != null && !Plat1CommonUtils.isNullOrEmpty(paging.getNext())) {
						// Offsets run 0, 100, 200 and so on while each page reports a next page.
						offset+=SIGFOX_GET_MESSAGES_LIMIT;
						pagingApi = true;
					}
				}
			} while (pagingApi);
		} catch (Exception e) {
			LOGGER.error("Not able to retrieve SigFox messages for device " + deviceId + " due to: " + e.getMessage(), e);
			// Only when no window has been fetched yet is the start of this failed window kept, so
			// the retry covers the same period plus the time since.
			if (lastRun == null) {
				lastRun = now - interval;
			}
			return;
		}
		
		// process data and send them
		if (!Plat1CommonUtils.isNullOrEmpty(sigfoxMessages)) {
			LOGGER.info(sigfoxMessages.size() + " SigFox messages retrieved for device " + deviceId);
			// reverse the retrieved order before processing
			Collections.reverse(sigfoxMessages);
			processData(deviceFromTopo, sigfoxMessages);
		}
		 
		// lastRun is advanced only after a successful fetch, so the messages of a failed window are
		// requested again on the next run.
		lastRun = now;
	}
	
	/**
	 * Gathers the measures from every message into one data report and keeps the latest computed
	 * location in iteration order, along with that message's date. Sensors are added before the
	 * report is sent. A failure to add them is logged and the report is still sent.
	 */
	private void processData(Device device, List<SigfoxMessage> sigfoxMessages) {
		Double latitude = null;
		Double longitude = null;
		Date posDate = null;
		List<WSNMeasure> measures = new ArrayList<WSNMeasure>();
		for (SigfoxMessage sigfoxMessage : sigfoxMessages) {
			// retrieve measures for the sensors from sigfox message
			long time = sigfoxMessage.getTime();
			Date date = Utils.parseDate(String.valueOf(time));
			List<WSNMeasure> wsnMeasures = Utils.getWSNMeasures(deviceId, sigfoxMessage.getData(), date);
			if (!wsnMeasures.isEmpty()) {
				measures.addAll(wsnMeasures);
			}
			// retrieve location for the node from sigfox message, if present
			Location loc = sigfoxMessage.getComputedLocation();
			if (loc != null) {
				latitude = loc.getLat();
				longitude = loc.getLng();
				posDate = date;
			}
		}
		
		// send measures if there are
		if (!measures.isEmpty()) {
			// first create/update sensors
			List<Sensor> sensors = Utils.buildSensorsFromWSNMeasures(measures);
			if (!Plat1CommonUtils.isNullOrEmpty(sensors)) {
				try {
					UtilsServices.getDeviceManagerService().addSensors(sensors);
				} catch(DeviceOperationException e) {
					LOGGER.error("Error while adding sensors. " + e.getMessage(), e);
				}
			}
			// send data report
			ClientRESTDataReport dataReport = new ClientRESTDataReport(device, measures);
			dataReport.send();
		}
		
		// send position if it is set
		if (latitude != null && longitude != null) {
			// The third coordinate is always 0.0, because the messages supply only latitude and
			// longitude.
			double[] coordinates = {latitude, longitude, 0.0};
			ClientRESTPositionReport nodePosReport = new ClientRESTPositionReport(device, coordinates, true, posDate);
			nodePosReport.send();
		} else {
			LOGGER.info("Cannot retrieve valid latitude and longitude from SigFox messages for the device " + deviceId);
		}
	}
	
	@Override
	public Runnable getTaskUnit() {
		return this;
	}

	public List<String> getSensorAddresses() {
		return sensorAddressList;
	}

	/**
	 * For a non-positive cycle the scheduler still gets 60000 ms, but each run then exits at its
	 * first check.
	 */
	public long getInterval() {
		if(interval > 0) {
			return interval;
		}
		// return default value if data report cycle <= 0
		return DEFAULT_POLLING_INTERVAL;
	}

}
