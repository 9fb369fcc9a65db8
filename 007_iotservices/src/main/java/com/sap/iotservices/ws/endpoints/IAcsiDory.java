package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.ObjectId;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.jws.WebService;

/**
 * Web Service interface for Gateway Wrapper.
 *
 */
@WebService(targetNamespace = "http://com.sap.iotservices.acsiwrapper/")
public interface IAcsiDory extends ISUAcsi {

    /**
     * Sets up the CSI channel and then configures Dory and the relative
     * services.
     *
     * @return a code representing the response status.
     */
    public int initDory();

    /**
     * Accepts the node identifier (WPAN ID or MAC address) of a remote device
     * in order to get a pinging test.
     *
     * @param nodeId the node identifier of a remote device
     * @param objectId the object identifier of service to apply
     * @param data the data to send
     * @return the RTT (Round Trip Time) expressed in ms
     */
    public long testWSNNode(NodeIdentifier nodeId, ObjectId objectId, String data)
            throws AcsiException;

    /**
     * Gets the current Fast Forward Factor (FFF).
     *
     * @return the FFF value.
     */
    public int getFastForwardFactor();

    /**
     * Updates the current Fast Forward Factor (FFF).
     *
     * @param fff the new value of the FFF to be applied.
     */
    public void setFastForwardFactor(int fff) throws AcsiException;

    /**
     * Gets the status of Communication Channels
     *
     * @return The status of communication channel
     */
    public AtomicBoolean getCommunicationMode();

    /**
     * Sets CommunicationMode which is empowered by SUAcsi service
     *
     * @param val Value of CommunicationMode
     * @param delay Communication delay
     */
    public void setCommunicationMode(boolean val, long delay) throws AcsiException;

    /**
     * Returns the time from the last switch to SingleNode modality
     *
     * @return long value of elapsed time.
     */
    public long getCommunicationChannelTimeout();

    /**
     * This method gets the list of muted nodes (i.e. the nodes that aren't
     * answered during the bootstrap phase).
     *
     * @return the content of the bootstrap Queue.
     */
    public String printWaitingNodes();

    /**
     * This method gets the network list with related details.
     *
     * @return the content of the network Queue.
     */
    public String printNetworkInfo();

    public void setStopSendFrame(boolean value);

    public void manageTrigger();

    /**
     * Writes the bootstrap record of this gateway (stub id, process id) unless it exists.
     */
    public void createDoryBootstrapRecord();

    /**
     * Rewrites the bootstrap record of this gateway with the current process id.
     */
    public void updateBootstrapRecord() throws IOException;
}
