/*
 * Collects routing metadata from a frame into a string-keyed map for use as message custom
 * properties. manageFrame first reads the base and next headers, recording the data type,
 * timestamps in epoch milliseconds and node addressing. It then records whether a next header was
 * found and finally inspects the payload, where only database create, modify or delete events add
 * object details. The map is an instance field shared by all calls, and getCustomProperties
 * returns that same map rather than a snapshot.
 */
package com.sap.iotservices.jms.utils;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.queues.frames.BaseHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.IotEvent;
import com.sap.iotservices.queues.frames.NextHeader;
import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.queues.frames.WSNDataHeader;
import com.sap.iotservices.system.events.DBEvent;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomPropComposer {
	
	private static final Logger LOG =  LoggerFactory.getLogger(CustomPropComposer.class);
	
	/**
	 * Keys accumulate across calls and nothing here clears them, so reusing one instance mixes
	 * values from several frames.
	 */
	private Map<String,Object> customProperties = new HashMap<String,Object>();
	
	public Map<String,Object> getCustomProperties()	{
		return customProperties;
	}
	
	public void manageFrame(Frame frame) {
		Boolean existsNextHeader = manageHeaders(frame);
		// Stored under existsNodeID, this is true only when a next header exists, even if that
		// header's node ID is null; a null frame gives false.
		customProperties.put("existsNodeID", existsNextHeader);
		managePayload(frame);
	}
	
	/**
	 * Each part of the identifier is added only when non-null; the network ID becomes a decimal
	 * string, so 7 is stored as "7".
	 */
	public void manageNodeID(NodeIdentifier nodeID) {
		if(nodeID == null) {
			return;
		}

		Integer netID = nodeID.getNetworkId();
		if(netID != null) {
			customProperties.put("gatewayId", String.valueOf(netID));
		}
		MacAddress mac = nodeID.getMACaddress();
		if(mac != null) {
			customProperties.put("deviceAlternateId", mac.toString());
		}
		Tsap tsap = nodeID.getTSAP();
		if(tsap != null) {
			customProperties.put("sensorAlternateId", tsap.toString());
		}
	}
	
	protected boolean manageHeaders(Frame frame) {
		if(frame == null) {
			LOG.debug("Null Frame, skipping managing headers");
			return false;
		}
		BaseHeader bh = frame.getBHeader();
		customProperties.put("dataType", bh.getDataType().getCode());
		Date startTime = bh.getStartTime();
		if(startTime != null) {
			customProperties.put("startTime", startTime.getTime());
		}
		Date arrivalTime = bh.getArrivalTime();
		if(arrivalTime != null) {
			customProperties.put("arrivalTime", arrivalTime.getTime());
		}
		NextHeader nh = frame.getNextHeader();
		if(nh == null) {
			return false;
		}
		// Runs before the WSN type check so that addressing keys are set for every kind of next
		// header.
		manageNodeID(nh.getNodeId());
		
		if(nh instanceof WSNDataHeader) {
			customProperties.put("capabilityAlternateId", ((WSNDataHeader) nh).getConfigAddr() );
		}
		return true;
	}
	
	protected void managePayload(Frame frame) {
		
		if(frame == null) {
			LOG.debug("Null Frame, skipping managing Payload");
			return;
		}
		Payload payload = frame.getPayload();
		if(payload == null || !(payload instanceof IotEvent) ) {
			LOG.debug("Null payload, skipping managing IoTEvent");
			return;
		}
		IotEvent event = (IotEvent) payload;
		eventCode code = event.getEventCode();
		// Only the three database change codes reach manageDBEvent, and only for DBEvent
		// instances; any other code adds nothing.
		switch (code) {
		case dbObjectCreated:
		case dbObjectModified:
		case dbObjectDeleted:
			if(event instanceof DBEvent)	{
				manageDBEvent((DBEvent)event);
			}
			break;
		default:
			break;
		}
	}
	
	
	protected void manageDBEvent(DBEvent dbEv) {
		IProxyXMLSerializable obj = dbEv.getDbObj();
		// proxyObjType is stored before the null object check, so it is kept even when the event
		// carries no object.
		if(dbEv.getObjType() != null) {
			customProperties.put("proxyObjType", dbEv.getObjType().getCode());
		}
		if(obj == null) {
			return;
		}
		// If getId throws, the exception is logged at debug level and the MAC and TSAP keys are
		// still filled.
		try	{
			customProperties.put("objId", obj.getId());
		} catch (Exception e) {
			LOG.debug("Obj has multiple ids:" + e);
		}
		String mac = obj.getMacAddressStr();
		// Because payload handling runs after the headers, a non-empty value here overwrites
		// deviceAlternateId from the node ID, while null or empty leaves it in place.
		if(!Plat1CommonUtils.isNullOrEmpty(mac)) {
			customProperties.put("deviceAlternateId", mac);
		}
		String tsap = obj.getTsapStr();
		if(!Plat1CommonUtils.isNullOrEmpty(tsap)) {
			customProperties.put("sensorAlternateId", tsap);
		}
	}
	
}
