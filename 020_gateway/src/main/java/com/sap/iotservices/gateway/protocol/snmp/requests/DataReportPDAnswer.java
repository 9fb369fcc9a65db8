/*
 * Turns one raw SNMP reading into a measure and makes sure the gateway knows the sensor and
 * configuration it belongs to. The constructor finds the sensor through the topology service or
 * creates one, adds an enabled configuration for the object ID, registers the sensor with the
 * device manager, and then stores it on the device. getResponse wraps the answer in an
 * SNMPDataReport, whose visit reads back the measure list.
 */
package com.sap.iotservices.gateway.protocol.snmp.requests;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.protocol.snmp.acsiimpl.SNMPDataReport;
import com.sap.iotservices.gateway.protocol.snmp.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.network.node.data.WSNMeasure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataReportPDAnswer extends PDAnswer {

	private ArrayList<WSNMeasure> measures;

	private final static Logger LOG = LoggerFactory.getLogger(DataReportPDAnswer.class);

	
	public DataReportPDAnswer(byte[] content, Device device,
			String sensorAddress, int profileID, String objID) {
		super(content, new GatewayDevice(device));
		measures = new ArrayList<WSNMeasure>();
		// The measure keeps the device's alternate ID and the raw content as given.
		WSNMeasure newMeasure = new WSNMeasure(device.getAlternateId(), sensorAddress,
				profileID, objID, content);
		measures.add(newMeasure);
		Sensor sensor = WSNVendorFactory.getTopologyService().getSensor(device.getAlternateId(), sensorAddress);
		Map<String, Configuration> configs;
		if(sensor == null) {
			sensor = new Sensor();
			sensor.setDeviceAlternateId(newMeasure.getDeviceAddress());
			sensor.setAlternateId(sensorAddress);
			// A new sensor's type is the profile ID as text, so profile 7 gives type "7".
			sensor.setSensorTypeAlternateId(Integer.toString(newMeasure
					.getProfileId()));
			configs = new HashMap<String, Configuration>();
			sensor.setConfigurations(configs);
		}
		else {
			configs = sensor.getConfigurations();
			if (configs == null) {
				configs = new HashMap<String, Configuration>();
			}
		}
		Configuration config = new Configuration();
		config.setAlternateId(newMeasure.getObjectID());
		config.setSensorAlternateId(sensor.getAlternateId());
		config.setConfigStatus(ConfigStatus.ENABLED);
		
		// Configurations are keyed by object ID, so a repeated object ID replaces the earlier
		// configuration instead of adding a second one.
		configs.put(config.getAlternateId(), config);
		sensor.setConfigurations(configs);
		if (WSNVendorFactory.getDeviceManagerService() == null) {
			LOG.error("Error while adding sensors. Device manager service is not available");
			// On this return and the one below, the measure is still kept, but the device's sensor
			// map is not updated and the answer is not marked response-only.
			return;
		}
		try {
			WSNVendorFactory.getDeviceManagerService().addSensor(sensor);
		} catch (DeviceOperationException e) {
			LOG.error("Error while adding sensors. " + e.getMessage());
			return;
		}
		Map<String, Sensor> sensors = device.getSensors();
		if(sensors == null) {
			sensors = new HashMap<String, Sensor>();
		}
		sensors.put(sensor.getAlternateId(), sensor);
		device.setSensors(sensors);
		setOnlyResponse(true);
	}
	
	public WSNResponse getResponse() {
		SNMPDataReport resp = new SNMPDataReport();
		resp.setDevice(this.device);
		LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();
		pdAnswers.add(this);
		// The new response holds only this answer, which is the one SNMPDataReport.visit peeks.
		resp.setPdAnswers(pdAnswers);
		return resp;
	}

	public ArrayList<WSNMeasure> getMeasures() {
		return measures;
	}
}
