/*
 * Reads routing data from a destination name and, optionally, from a message's properties.
 * getTenantId maps the name to a BrokerDestinations constant, keeps it for getDestination and
 * returns the number in the dot-separated token at that destination's tenant position. parse reads
 * a gateway id and a queue flag from legacy topic names, then fills node id, proxy object type and
 * object id from message properties. The package-private fields keep their defaults until these
 * calls fill them.
 */
package com.sap.iotservices.jms.filters;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.IOException;
import java.util.Locale;

import org.apache.activemq.command.Message;

public class DestinationParser {
	/**
	 * Left null when the constructor gets null; getTenantId reports that case as
	 * REBadArgumentsException.
	 */
	private String msgFrom;
	
	/**
	 * -1 means no gateway id was found in the topic or in the message properties.
	 */
	int gatewayID = -1;
	NodeIdentifier nodeID = null;
	boolean checkOnNodeID = false;
	
	/**
	 * Set when the legacy gateway token starts with "queue"; while true, guessNodeID does not read
	 * the existsNodeID property.
	 */
	boolean goToQueue = false;
	
	ProxyObjType pObjType = null;
	Integer id = null;
	
	BrokerDestinations destination = null;

	public DestinationParser(String msgFrom) {
		if (msgFrom != null)
			this.msgFrom = msgFrom;
	}

	public BrokerDestinations getDestination() {
		return this.destination;
	}

	public int getTenantId() throws REBadArgumentsException, REWildcardTenantException {
		if(msgFrom == null)
			throw  new REBadArgumentsException("Null destination");
		
		this.destination  = BrokerDestinations.get(msgFrom);

		if(destination == null)
			throw  new REBadArgumentsException("Unrecognized destination " + msgFrom);

		int tenantPosition = destination.getTenantPosition();
		if(tenantPosition < 0)
			return -1;
		
		// Virtual destination names carry two extra leading tokens, so a tenant position of 1
		// reads token index 3.
		if(destination.isVirtual())
			tenantPosition+= 2;

		String[] tokens = msgFrom.split("\\.");
		// The index must exist: tenant position 3 needs at least four tokens.
		if(tokens.length <= tenantPosition)
			throw  new REBadArgumentsException("Cannot tokenize topic:" + msgFrom);

		String tok = tokens[tenantPosition]; 
		// Wildcards get their own exception type, so DestinationChecker can report a wildcard
		// subscription separately from a malformed name.
		if(">".equals(tok) || "*".equals(tok)){
			throw new REWildcardTenantException();
		} 
		// A token that is not numeric throws NumberFormatException, which is unchecked and not
		// converted here.
		return Integer.parseInt(tok);
	}

	public void parse(Message message) throws REBadArgumentsException {
		// Locale.ENGLISH keeps the "iot" prefix test independent of the default locale's case
		// rules. Names that are neither "iot"-prefixed nor virtual are treated as legacy topics.
		if(!msgFrom.toLowerCase(Locale.ENGLISH).startsWith("iot") && !BrokerDestinations.isVirtual(msgFrom))
			parseLegacyTopic();

		try {
			guessNodeID(message);			
		} catch (IOException e) {
			throw new REBadArgumentsException("Cannot get message properties due to " + e, e);
		}

	}

	private void parseLegacyTopic() {
		// Known prefix tokens are skipped before the gateway token is read. For example,
		// "xml.queue12.data" skips "xml", reads "queue12", sets gatewayID to 12 and sets
		// goToQueue.
		String[] tokens = msgFrom.toLowerCase().split("\\.");
		if(tokens.length < 3)
			throw  new REBadArgumentsException("Cannot tokenize topic:" + msgFrom);
		int pos = 0;
		while("xml".equals(tokens[pos]) || "stream".equals(tokens[pos]) || "cxf".equals(tokens[pos]) || "jmstransport".equals(tokens[pos]))
			pos++;

		String tok = tokens[pos];		

		// A "*" gateway token leaves gatewayID at -1.
		if(!"*".equals(tok)){
			try {
				gatewayID = Integer.parseInt(tok.replace("queue", ""));
			} catch (NumberFormatException e) {
				throw new REBadArgumentsException(e);
			}
		}
		if(tok.startsWith("queue"))
			goToQueue = true;
	}

	/**
	 * Newer property names win over older aliases: "gatewayId" over "netID", "deviceAlternateId"
	 * over "macAddr" and "sensorAlternateId" over "tsap". A gateway id found in the properties
	 * replaces the one taken from the legacy topic. Node id parts that are absent go to getNodeID
	 * as null.
	 */
	private void guessNodeID(Message message) throws IOException {
		if(goToQueue == false) {
			Object existsNodeIDObj = message.getProperty("existsNodeID");
			if(existsNodeIDObj != null)
				this.checkOnNodeID = Boolean.valueOf(String.valueOf(existsNodeIDObj));
		}
		
		if(this.checkOnNodeID) {
			IJMSFrameParser frameFactory = WSUtils.getFrameParser();

			Object gatewayIDObj = message.getProperty("gatewayId");
			if(gatewayIDObj == null)
				gatewayIDObj = message.getProperty("netID");
			
			if(gatewayIDObj != null) {
				try {
					gatewayID = Integer.parseInt(gatewayIDObj.toString());
				} catch(NumberFormatException e) {
					throw new IOException(e);
				}
			}
			MacAddress deviceAltID = null;
			NwkAddress nsap = null;
			Tsap sensorAltID = null;
			
			Object deviceAltIDObj = message.getProperty("deviceAlternateId");
			if(deviceAltIDObj == null)
				deviceAltIDObj = message.getProperty("macAddr");
			
			if(deviceAltIDObj != null)
				deviceAltID = frameFactory.getMac(deviceAltIDObj.toString());
					
			Object nsapObj = message.getProperty("nsap");
			if(nsapObj != null)
				nsap = frameFactory.getNsap(nsapObj.toString());
			
			Object sensorAltIDObj = message.getProperty("sensorAlternateId");
			if(sensorAltIDObj == null)
				sensorAltIDObj = message.getProperty("tsap");
			if(sensorAltIDObj != null)
				sensorAltID = frameFactory.getTsap(sensorAltIDObj.toString());

			nodeID = frameFactory.getNodeID(deviceAltID, nsap, sensorAltID, gatewayID);
		}
		
		Object objType = message.getProperty("proxyObjType");
		if(objType != null) {
			// The casts expect a Long object type and an Integer object id; a property of any
			// other type throws ClassCastException.
			pObjType = ProxyObjType.get((Long)objType);
		}
		
		Object objId = message.getProperty("objId");
		if(objId != null) {
			id = (Integer)objId;
		}

	}
}
