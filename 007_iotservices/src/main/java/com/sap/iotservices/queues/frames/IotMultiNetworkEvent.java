/*
 * Abstract base for events that span several networks. It forwards the event-code and argument
 * constructors to IotEvent and makes toString show the event code's name.
 */
package com.sap.iotservices.queues.frames;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.utils.Pair;

import java.util.List;

public abstract class IotMultiNetworkEvent extends IotEvent {
    
    public IotMultiNetworkEvent(eventCode ec) {
        super(ec);
    }

    protected IotMultiNetworkEvent(eventCode evtType, byte [] args) {
        super(evtType,args);
    }
    protected IotMultiNetworkEvent(eventCode evtType, List<Pair<?>> args) {
        super(evtType,args);
    }
    
    @Override
    public String toString(){
        return "MultiNetworkEvent [event = " + evtType.name() + "]";
    }
    

}
