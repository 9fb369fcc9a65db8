/*
 * Turns an uplink data callback into reports for one device. run collects measures decoded from
 * the batch payload, uplink and downlink counter measures from the device-type configuration, and
 * the average signal and RSSI values. When any were found, it registers the device and the sensors
 * they imply with the device manager and sends one data report. A separate position report follows
 * whenever both latitude and longitude are present, even if no data report was sent.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTDataReport;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTPositionReport;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.MeasureData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.DeviceTypeMap;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.Utils;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataBatchManager extends BatchManager{

    
    
    public DataBatchManager(Batch batch, Device device){
        super(batch, device);
    }
    

    @Override
    public void run() {
        
        // A null device means the callback named an unknown node, so no report of any kind is
        // sent.
        if (device == null) {
            LOGGER.error("Unknown node id " + this.batch.getDevice() + " in callback " + this.batch.getCallbackContent());
            return;
        }
        // A missing payload ends the handler before any report, the position report included.
        if (batch.getData() == null) {
            LOGGER.error("Cannot retrieve valid measurements from callback " + this.batch.getCallbackContent());
            return;
        }
        String devPhysAddress = device.getAlternateId();
        // This one timestamp is shared by every measure and by the position report.
        Date date = Utils.parseDate(batch.getTime());
        List<WSNMeasure> measures = new ArrayList<>();
        // Payload measures go first in the list, followed by the counter, average signal and RSSI
        // measures.
        List<WSNMeasure> wsnMeasures = Utils.getWSNMeasures(devPhysAddress, batch.getData(), date);
        if (!wsnMeasures.isEmpty()) {
            measures.addAll(wsnMeasures);
        }
        
        List<WSNMeasure> contextMeasures = this.getContextMeasures(devPhysAddress, date);
        if (!contextMeasures.isEmpty()) {
            measures.addAll(contextMeasures);
        }
        
        WSNMeasure avgSignal = Utils.getAvgSignal(devPhysAddress, batch, date);
        if (avgSignal != null) {
            measures.add(avgSignal);
        }
        WSNMeasure rssi = Utils.getRssi(devPhysAddress, batch, date);
        if (rssi != null) {
            measures.add(rssi);
        }
         //if we have measures we send the data report
        if (!measures.isEmpty()) {
            //check if there are new sensors
            IDeviceManager devManager = UtilsServices.getDeviceManagerService();
            try {
                // A failure here is only logged; sensor registration and the data report still go
                // ahead.
                devManager.addDevice(device);
            } catch (DeviceOperationException e) {
                LOGGER.error("Exception raised in device creation/update: " + e.getMessage(), e);
            }
            // Sensors are derived from every collected measure, the counters and signal values
            // included.
            List<Sensor> sensors = Utils.buildSensorsFromWSNMeasures(measures);
            if(!Plat1CommonUtils.isNullOrEmpty(sensors)){
                try{
                    devManager.addSensors(sensors);
                }catch(DeviceOperationException e){
                    LOGGER.error("Error while adding sensors. " + e.getMessage(), e);
                }
            }
            ClientRESTDataReport dataReport = new ClientRESTDataReport(device, measures);
            dataReport.send();
            
        }
        // A position needs both coordinates; altitude is always sent as 0.0.
        if (batch.getLat() != null && batch.getLng() != null) {
            try {
                // Text that is not a number, such as "48,12" with a comma, is caught below, and no
                // position report is sent.
                double latitude = Double.parseDouble(batch.getLat());
                double longitude = Double.parseDouble(batch.getLng());
                double[] coordinates = new double[]{latitude, longitude, 0.0d};
                ClientRESTPositionReport nodePosReport = new ClientRESTPositionReport(device, coordinates, true, date);
                nodePosReport.send();
            } catch (Exception e) {
                LOGGER.error("Cannot parse latitude or longitude from callback " + this.batch.getCallbackContent(), e);
            }
        } else {
            LOGGER.info("Cannot retrieve latitude or longitude from callback " + this.batch.getCallbackContent());
        }
        
    }
    
    /**
     * Each counter measure carries the value 1, encoded by the byte converter, so each callback
     * counts as one uplink and, when producesDownlinkData is set, as one downlink. An unknown
     * device type returns an empty list.
     */
    private List<WSNMeasure> getContextMeasures(String devPhysicalAddress, Date timestamp){
        List<WSNMeasure> measures = new ArrayList<>();
        IByteConverter byteConv = UtilsServices.getByteConverter();
        MeasureData downlink;
        MeasureData uplink;

        // The device type is looked up by physical address; counter settings are then read per
        // type.
        String deviceType = DeviceTypeMap.get().getDeviceType(devPhysicalAddress);
        if(Plat1CommonUtils.isNullOrEmpty(deviceType)){
            LOGGER.error("Not able to retrieve deviceType for dev " + devPhysicalAddress);
            return measures;
        }
        downlink = ConfigManager.get().getDownlinkCounterData(deviceType);
        // The downlink counter needs both a configured counter and the producesDownlinkData flag.
        if(downlink!=null && producesDownlinkData){
            byte[] payload = byteConv.longToByteArray(1L);
            WSNMeasure measure = Utils.getMeasure(devPhysicalAddress, payload, downlink, timestamp);
            if(measure!=null){
                measures.add(measure);
            }
            else{
                LOGGER.error("Not able to retrieve a valid DownlinkCounterData measure from the payload");
            }
        }
        uplink = ConfigManager.get().getUplinkCounterData(deviceType);
        // The uplink counter depends only on its configuration, not on the flag.
        if(uplink!=null){
            byte[] payload = byteConv.longToByteArray(1L);
            WSNMeasure measure = Utils.getMeasure(devPhysicalAddress, payload, uplink, timestamp);
            if(measure!=null){
                measures.add(measure);
            }
            else{
                LOGGER.error("Not able to retrieve a valid UplinkCounterData measure from the payload");
            }
        }
        return measures;
        
    }
    
}
