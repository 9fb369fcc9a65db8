/*
 * Runs one status batch on the callback pool. For a resolved device with a battery value, it
 * builds a battery measurement timestamped with the batch time. It then registers the device and
 * sensors with the device manager and sends the measurement through ClientRESTDataReport.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTDataReport;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.Utils;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatusBatchManager extends BatchManager {

	public StatusBatchManager(Batch batch, Device device) {
		super(batch, device);
	}

	@Override
	public void run() {

		// The callback code only submits managers with a device, but a null here is logged and the
		// task stops.
		if (device == null) {
			LOGGER.error("Unknown node id " + batch.getDevice() + " in callback " + batch.getCallbackContent());
			return;
		}

		// Without a battery value nothing is registered or sent.
		if (batch.getBatt() == null) {
			LOGGER.error("Cannot retrieve valid battery status from callback " + batch.getCallbackContent());
			return;
		}

		// Parse the time of the batch
		Date date = Utils.parseDate(batch.getTime());

		// Create battery measurement
		List<WSNMeasure> measures = new ArrayList<>();
		// The device's alternate id is used as the physical address attached to the measurement.
		String devPhysAddress = device.getAlternateId();
		WSNMeasure battery = Utils.getBattery(devPhysAddress, batch, date);

		if (battery != null) {
			measures.add(battery);
		}

		// Send the measurements only if there is at least one measure
		// within the list
		if (!measures.isEmpty()) {

			IDeviceManager devManager = UtilsServices.getDeviceManagerService();
			// A failed create or update is only logged, so sensor registration and the data report
			// still go ahead.
			try {
				devManager.addDevice(device);
			} catch (DeviceOperationException e) {
				LOGGER.error("Exception raised while creating/updating device: " + e.getMessage(), e);
			}

			List<Sensor> sensors = Utils.buildSensorsFromWSNMeasures(measures);
			if (!Plat1CommonUtils.isNullOrEmpty(sensors)) {
				try {
					devManager.addSensors(sensors);
				} catch (DeviceOperationException e) {
					LOGGER.error("Error while adding sensors. " + e.getMessage(), e);
				}
			}

			// Send update to plat1
			ClientRESTDataReport dataReport = new ClientRESTDataReport(device, measures);
			dataReport.send();
		}
	}
}
