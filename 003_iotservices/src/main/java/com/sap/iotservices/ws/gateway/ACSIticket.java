/*
 * Carries the outcome of a queued gateway request: a return code, a ticket number and an optional
 * error message, plus a destination id and queueing time marked as XML attributes. The ticket
 * doubles as status: positive values mean the request is still pending, while ERROR (-1) and
 * REQ_COMPLETE (0) both count as complete. Constructors that take a message pass it through
 * manageErrMsg so it never exceeds ERR_MSG_MAXLEN.
 */
package com.sap.iotservices.ws.gateway;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "ACSIticket", namespace = "http://com.sap.iotservices.ws.gateway/")
public class ACSIticket {

	/**
	 * Together with ticket = ERROR, these defaults describe a ticket built by the no-argument
	 * constructor, which only sets an empty message.
	 */
	private ACSIreturnCodes requestReturnCode = ACSIreturnCodes.NOT_SUPPORTED;
	public final static int ERROR = -1;
	public final static int REQ_COMPLETE = 0;
	private long ticket = ERROR;
	// max length of the customized error message
	private static final int ERR_MSG_MAXLEN = 3999;
	@XmlAttribute
	private String networkID;
	@XmlAttribute
	private long enqueueTime;

	@XmlAttribute
	private String errorMsg ;

	public ACSIticket()
	{
		errorMsg ="";
	}

	public ACSIticket(ACSIreturnCodes requestReturnCode, long ticket)
	{
		this(requestReturnCode, ticket, "");
	}

	public ACSIticket(ACSIreturnCodes requestReturnCode, long ticket, String errorMsg)
	{
		this.requestReturnCode = requestReturnCode;
		this.ticket = ticket;
		this.errorMsg = manageErrMsg(errorMsg);
	}

	public ACSIticket(long ticket)
	{
		this(ACSIreturnCodes.SUCCESS, ticket, "");
	}

	public ACSIticket(ACSIreturnCodes code)
	{
		this(code, "");
	}

	/**
	 * Derives the ticket from the code: SUCCESS gives REQ_COMPLETE (0), and any other code,
	 * including GENERIC_ERROR, gives ERROR (-1).
	 */
	public ACSIticket(ACSIreturnCodes code, String errorMsg) {
		if(ACSIreturnCodes.SUCCESS == code)
			this.ticket =  REQ_COMPLETE;
			else
				this.ticket = ERROR;

		this.requestReturnCode = code;
		this.errorMsg  = manageErrMsg(errorMsg);
	}

	/**
	 * Copies the return code, ticket and message; networkID and enqueueTime keep their defaults.
	 */
	public ACSIticket(ACSIticket tick) {
		this.requestReturnCode = tick.requestReturnCode;
		this.ticket = tick.ticket;
		this.errorMsg =  tick.errorMsg ;
	}

	@ApiModelProperty(required = true, value = "Retrieve the return code of the response")
	public ACSIreturnCodes getRequestReturnCode() {
		return requestReturnCode;
	}

	public void setRequestReturnCode(ACSIreturnCodes requestReturnCode){
		this.requestReturnCode = requestReturnCode;
	}

	@ApiModelProperty(required = true, value = "Retrieves the ticket value")
	public long getTicket() {
		return ticket;
	}

	public void setTicket(long ticket){
		this.ticket = ticket;
	}

	@XmlTransient
	public boolean isComplete() {
		return (ticket <= 0);
	}

	@XmlTransient
	public boolean isPending() {
		return (ticket > 0);
	}


	@ApiModelProperty(required = false, value = "Retrieve the error message (if present)")
	public String getErrorMsg() {
		return errorMsg;
	}

	@XmlTransient
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * Generate the string representation
	 */
	@Override
	public String toString() {

		return requestReturnCode +", " + ticket;
	}

	/**
	 * Set error message, truncating if max length is exceeded.
	 * @param errMsg error message
	 * @return an error message not longer than ERR_MSG_MAXLEN
	 */
	private String manageErrMsg(String errMsg) {
		String out ="";
		// A null message becomes the empty string. A longer message is cut to 3996 characters plus
		// "...", so a 5000-character input returns exactly 3999 characters; one of 3999 or fewer
		// comes back unchanged.
		if(errMsg!=null)
		{
			if(errMsg.length() <= ERR_MSG_MAXLEN) return errMsg;
			else
			{
				out =	errMsg.substring(0,ERR_MSG_MAXLEN -3) ;
				out = out + "...";
			}
		}
		return out;
	}

	/**
	 * @return the networkID
	 */
	@ApiModelProperty(required = false, value = "Retrieves the id of the destination of the command")
	public String getNetworkID() {
		return networkID;
	}

	/**
	 * @param networkID the networkID to set
	 */
	@XmlTransient
	public void setNetworkID(String networkID) {
		this.networkID = networkID;
	}


	/**
	 * @return the enqueueTime
	 */
	@ApiModelProperty(required = false, value = "Retrieves the milliseconds spent to queue the request")
	public long getEnqueueTime() {
		return enqueueTime;
	}


	/**
	 * @param enqueueTime the enqueueTime to set
	 */
	@XmlTransient
	public void setEnqueueTime(long enqueueTime) {
		this.enqueueTime = enqueueTime;
	}


}
