package com.sap.iotservices.network.node.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.IotEvent;
import com.sap.iotservices.utils.Pair;

import java.util.ArrayList;

/**
 * 
 *  abstract class for implementing the operation in case of an event sent/received from a node (connected via a gateway!) 
 *
 */
public abstract class NodeEvent extends IotEvent 
{
    /**
     * Byte length of the content part shared by all node events.
     */
    protected static final int COMMON_CONTENT_LEN = 4; 

    /**
     * Event carrying only its code, with no arguments or content.
     */
    public NodeEvent(eventCode ec) 
    {
        super(ec);
    }

    /**
     * Event built from a list of typed argument pairs instead of raw bytes.
     */
    protected NodeEvent(eventCode evtType, ArrayList<Pair<?>> args) 
    {
        super(evtType, args);
    }

    /**
     * Event built from raw content bytes, as used by AlarmEvent(eventCode, byte[]).
     */
    protected NodeEvent(eventCode evtType, byte[] args) 
    {
        super(evtType, args);
    }

	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("NodeEvent [event = ").append(evtType.name()).append("]");
		return sb.toString();
	}
}
