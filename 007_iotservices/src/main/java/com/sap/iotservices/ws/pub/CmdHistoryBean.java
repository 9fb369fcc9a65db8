/*
 * Holds one record of a command exchange, either a request or a response, with its application
 * garden, ticket, API name, genetic code, network id, message envelope, source address and user
 * name. Every field is set once by the constructor and only read back through getters.
 */
package com.sap.iotservices.ws.pub;

import com.sap.iotservices.ws.gateway.ACSIticket;

public class CmdHistoryBean {
	
	private int appGardenID;
	private ACSIticket ticket;
	private String apiName;
	private long geneticCode;
	
	private boolean isRequest;
	private int netid;
	
	private String envelope;
	private String srcAddr;
	private String username;
	
	public CmdHistoryBean(  int appGardenID, 
							ACSIticket ticket, 
							String apiName,
							long geneticCode, 
							boolean isRequest, 
							int netid, 
							String envelope, 
							String srcAddr,
							String username) {
		super();
		this.appGardenID = appGardenID;
		this.ticket = ticket;
		this.apiName = apiName;
		this.geneticCode = geneticCode;
		this.isRequest = isRequest;
		this.netid = netid;
		this.envelope = envelope;
		this.srcAddr = srcAddr;
		this.username = username;
	}

	public int getAppGardenID() {
		return appGardenID;
	}
	
	/**
	 * getNetworkId and getNetID both return the same netid field, so callers may use either.
	 */
	public int getNetworkId() {
		return netid;
	}

	public ACSIticket getAcsiTicket() {	return ticket; }

	public String getApiName() { return apiName; }
	
	public long getGeneticCode() { return geneticCode; }
	
	public int getNetID() { return netid; }
	
	/**
	 * The envelope is exposed under the name getContent.
	 */
	public String getContent() { return envelope; }
	
	public String getSrcAddress() { return srcAddr; }

	public String getUsername() {
		return username;
	}

	public boolean isRequest() { return isRequest; }
}
