/*
 * Abstract base for the wireless sensor network creation event, always built with the wsnCreation
 * event code. The value constructor hands its arguments to the subclass fillBinArgs, marks the
 * network as the source, then serializes. The argument-list constructor first lets parseArgs set
 * the fields, then builds and serializes the same way. Equality and hash depend only on networkId
 * and velocityID.
 */
package com.sap.iotservices.network.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.networkinfo.BootupState;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.ProxyObjType;

import java.util.List;
import java.util.Objects;

/**
 * This is a prototype for a wireless sensor network creation event.
 * Subclasses fill in the binary arguments and the argument parsing.
 */
public abstract class WSNCreation extends NetworkEvent {
    /**
     * Boxed so that equals and hashCode can cope with an unset value; getNetworkId and getCoreID
     * unbox them to int.
     */
    protected Integer networkId;
    protected Integer velocityID;
    protected String netAddress;
    protected BootupState bootup;
    
    /**
     * Fixed length of this frame: 12 bytes
     */
    protected static final int THIS_FRAME_FIXED_LENGTH = 3 + 3 + 3 + 3;

    public WSNCreation(int networkId, int velocityID, String netAddress, BootupState bootup) {
        super(eventCode.wsnCreation);
        // Called before this constructor finishes, so subclass field initializers have not yet run
        // when fillBinArgs executes.
        fillBinArgs(networkId, velocityID, netAddress, bootup);
        sourceType = ProxyObjType.network;
        sourceID = networkId;
        serialize();
    }
    
    /** 
     * Deserialization construction 
     */
    public WSNCreation(List<Pair<?>> args) {
        super(eventCode.wsnCreation, args);
        // parseArgs must fill the four fields, since fillBinArgs on the next line reads them back.
        parseArgs(args);
        fillBinArgs(networkId, velocityID, netAddress, bootup);
        serialize();
    }
    
    /** 
     * Deserialization construction 
     */
    public WSNCreation(byte[] content) {
        // Only hands the bytes to the parent; the four fields are not set by this constructor.
        super(eventCode.wsnCreation, content);
    }
    
    protected abstract void fillBinArgs(int networkId, int velocityID, String netAddress, 
                                        BootupState bootup);
    
    protected abstract void parseArgs(List<Pair<?>> args);
    
    public int getNetworkId() {
        return networkId;
    }

    @Override
    public int getCoreID() {
        return velocityID;
    }

    public BootupState getBootup() {
        return bootup;
    }
    
    public String getNetAddress() {
        return netAddress;
    }
    
    @Override
    public payloadType getPayloadType() {
        return payloadType.wsnCreation;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof WSNCreation))
            return false;
        
        WSNCreation p = (WSNCreation)o;
        return Objects.equals(this.networkId, p.networkId) && Objects.equals(this.velocityID, p.velocityID);
    }
    
    @Override
    public int hashCode() {
        int result = networkId != null ? networkId.hashCode() : 0;
        result = 31 * result + (velocityID != null ? velocityID.hashCode() : 0);
        return result;
    }
}
