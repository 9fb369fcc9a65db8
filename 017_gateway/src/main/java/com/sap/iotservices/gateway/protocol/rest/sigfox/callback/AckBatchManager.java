/*
 * Handles a downlink acknowledgement callback for one device. It acts only when CommandMap holds a
 * pending command for the device's alternate id: it turns the batch's text fields into an
 * AckResponse, passes a CommandAckPDAnswer to ACSIResponseManager, and then removes the pending
 * command. An ack with no pending command is only logged.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.ACSIResponseManager;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.AckResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.requests.CommandAckPDAnswer;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.CommandMap;

public class AckBatchManager extends BatchManager {
    
    public AckBatchManager(Batch batch, Device device) {
        super(batch, device);
    }
    
    @Override
    public void run() {
        // A null device means the callback named an unknown node, so nothing is parsed or
        // answered.
        if (device == null) {
            LOGGER.error("Unknown node id " + this.batch.getDevice() + " in callback " + this.batch.getCallbackContent());
            return;
        }
        String devPhysAddress = device.getAlternateId();
        //check if we sent the commands
        if (CommandMap.get().hasCommand(devPhysAddress)) {
            LOGGER.info("Received command ack for node " + devPhysAddress);
            String errorNodeStr = " for node " + devPhysAddress;
            Integer infoCode = null;
            if (this.batch.getInfoCode() == null) {
                LOGGER.error("Cannot retrieve valid info code from callback " + this.batch.getCallbackContent() + errorNodeStr);
            } else {
                // A non-numeric info code leaves infoCode null, which makes the status false
                // below, but the answer is still sent.
                try {
                    infoCode = new Integer(this.batch.getInfoCode());
                } catch (Exception e) {
                    LOGGER.error("Cannot parse infoCode from callback field " + this.batch.getInfoCode() + errorNodeStr + ": " + e.getMessage(), e);
                }
            }

            Boolean downlinkAck = null;
            if (this.batch.getDownlinkAck() == null) {
                LOGGER.error("Cannot retrieve valid downlinkAck from callback " + this.batch.getCallbackContent() + errorNodeStr);
            } else {
                try {
                    // parseBoolean treats any text other than true, in any letter case, as false.
                    downlinkAck = Boolean.parseBoolean(this.batch.getDownlinkAck());
                } catch (Exception e) {
                    LOGGER.error("Cannot parse downlinkAck from callback field " + this.batch.getDownlinkAck() + errorNodeStr + ": " + e.getMessage(), e);
                }
            }

            // Success needs both a true downlink ack and info code 0. For example, downlinkAck
            // "true" with infoCode "4" gives false, as does any null field.
            boolean status = ((downlinkAck != null) && (downlinkAck == true) && (infoCode != null) && (infoCode == 0));
            Boolean overusage = null;
            try {
                // There is no null check here, and parseBoolean(null) returns false, so a missing
                // overusage field becomes false rather than null.
                overusage = Boolean.parseBoolean(this.batch.getDownlinkOverUsage());
            } catch (Exception e) {
                LOGGER.debug("Cannot parse overusage from callback field " + this.batch.getDownlinkAck() + errorNodeStr + ": " + e.getMessage(), e);
            }
            AckResponse response = new AckResponse(downlinkAck, infoCode, this.batch.getInfoMessage(), overusage);
            CommandAckPDAnswer ans = new CommandAckPDAnswer(this.device, status, response);
            ACSIResponseManager.get().parseAnswer(ans);
            // The command is removed only after the answer is parsed, so a repeated ack for the
            // same node takes the unexpected-ack branch.
            CommandMap.get().removeCommand(devPhysAddress);
        } else {
            LOGGER.warn("Received unexpected command ack for node " + devPhysAddress);
        }
        
    }
    
}
