/*
 * Abstract base for events raised by the network layer; each constructor passes its event code,
 * and optionally raw bytes or a list of argument pairs, straight to IotEvent.
 */
package com.sap.iotservices.network.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.IotEvent;
import com.sap.iotservices.utils.Pair;

import java.util.List;

/**
 * Event dedicated to Network class.
 *
 */
public abstract class NetworkEvent extends IotEvent {
    
    public NetworkEvent(eventCode ec) {
        super(ec);
    }

    /* Deserialization constructors */
    protected NetworkEvent(eventCode evtType, byte[] args) {
        super(evtType, args);
    }

    protected NetworkEvent(eventCode evtType, List<Pair<?>> args) {
        super(evtType, args);
    }
}
