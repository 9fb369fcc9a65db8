package com.sap.iotservices.gateway.protocol.modbus.pdanswers;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.modbus.json.ConfigManager;
import com.sap.iotservices.network.node.data.WSNMeasure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents an answer to the WSNRequestType 'ReadDataPDCall'.
 * It is responsible to create new WSNMeasures in order to push new measures to the cloud.
 */

public class ReadDataPDAnswer extends PDAnswer {

    private ArrayList<WSNMeasure> measures;

    /**
     * Constructor for this ReadDataPDAnswer.
     *
     * @param contentList values read, one per sensor address
     * @param device the device the values were read from
     * @param sensorAddresses the sensor addresses matching the content list
     */
    public ReadDataPDAnswer(List<byte[]> contentList, Device device, List<String> sensorAddresses) {
        super(device);
        measures = new ArrayList<WSNMeasure>();
        int i = 0;

        // Mark this answer as response only
        this.setOnlyResponse(true);
        String objID;
        int profileId;
        String sensorTypeIdConf;
        for (String sensorAddress : sensorAddresses) {
            // The index i advances once per address, skipped or not, so contentList must line up
            // position for position with sensorAddresses; a shorter list throws
            // IndexOutOfBoundsException.
            if (sensorAddress != null && contentList.get(i) != null) {
                objID = ConfigManager.get().getCapabilityAlternateId(device.getAlternateId(), sensorAddress);
                if (objID == null) {
                    LOGGER.warn("ObjectId not found for {} - {}", device.getAlternateId(), sensorAddress);
                    // Advance the index before skipping so the next address still reads its own
                    // value.
                    i++;
                    continue;
                }
                // The profile ID is resolved in order: per-sensor config, then the protocol
                // default, then 0 if both are missing or unparsable.
                profileId = 0; // Default ProfileId
                boolean profileIdSet = false;
                sensorTypeIdConf = ConfigManager.get().getProfileId(device.getAlternateId(), sensorAddress);
                if (sensorTypeIdConf != null) {
                    try {
                        profileId = Integer.parseInt(sensorTypeIdConf);
                        profileIdSet = true;
                    } catch (NumberFormatException e) {
                        LOGGER.error("SensorTypeId field should be a number, using default. {}", e.getMessage());
                    }
                }
                // Also taken when the configured value was null, not only when it failed to parse.
                if (!profileIdSet) {
                    String defaultProfId = ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId();
                    try {
                        profileId = Integer.parseInt(defaultProfId);
                    } catch (NumberFormatException e) {
                        LOGGER.error("Default SensorTypeId field should be a number, using 0. {}", e.getMessage());
                    }
                }

                // Addresses with a null entry in contentList produce no measure, so measures can
                // be shorter than sensorAddresses.
                measures.add(new WSNMeasure(device.getAlternateId(), sensorAddress, profileId, objID, contentList.get(i)));
            }
            i++;
        }
    }

    /**
     * Returns a WSNResponse for this ReadDataPDAnswer.
     */
    @Override
    public WSNResponse getResponse() {
        // Wraps this answer as the only PD answer of a DATA_REPORT response for the same device.
        WSNResponse resp = WSNResponse.getWSNResponse(WSNRequestType.DATA_REPORT);
        resp.setDevice(device);
        LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();
        pdAnswers.add(this);
        resp.setPdAnswers(pdAnswers);
        return resp;
    }

    public List<WSNMeasure> getMeasures() {
        return measures;
    }

}
