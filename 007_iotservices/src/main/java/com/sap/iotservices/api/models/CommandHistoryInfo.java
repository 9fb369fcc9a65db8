/*
 * Records one command invocation for history queries: the ticket holding its result, the API
 * invoked, the target network, request and response bodies, any error text, and who called it and
 * when. It is a plain JAXB and Jackson bean with no validation or derived values, so each field
 * holds exactly what the producer set.
 */
package com.sap.iotservices.api.models;

import com.sap.iotservices.ws.gateway.ACSIticket;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CommandHistoryInfo", namespace = "http://com.sap.iotservices.api.models/")
public class CommandHistoryInfo implements IResource {
    
    /**
     * Kept as a reference; getTicket returns the same instance, so changes made through it affect
     * this record.
     */
    private ACSIticket ticket;
    
    private String apiName;

    /**
     * Defaults to 0 when not set, and the API model marks it optional.
     */
    private long geneticCode;
    
    /**
     * Reads 0 if unset, which this bean cannot tell apart from a network whose id is 0.
     */
    private int networkId;

    /**
     * Request, response, error and caller strings are stored raw without parsing, and any of them
     * may be null, since nothing here fills in defaults.
     */
    private String requestContent;
    private String errorMsg;
    private String responseContent;
    private String callerAddress;
    private String callerUsername;
    /**
     * Its unit is not fixed by this class. It is marked required in the API model, but a primitive
     * is always serialized, as 0 when unset.
     */
    private long timestamp;

    @ApiModelProperty(required = true, value = "Represents the result of a command invocation")
    public ACSIticket getTicket() {
        return ticket;
    }

    public void setTicket(ACSIticket ticket) {
        this.ticket = ticket;
    }

    @ApiModelProperty(required = true, value = "The api name invoked by the command")
    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    @ApiModelProperty(required = false, value = "Retrieve the genetic code")
    public long getGeneticCode() {
        return geneticCode;
    }

    public void setGeneticCode(long geneticCode) {
        this.geneticCode = geneticCode;
    }

    @ApiModelProperty(required = false, value = "The id of the network destination of the command")
    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    @ApiModelProperty(required = false, value = "The request content")
    public String getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(String requestContent) {
        this.requestContent = requestContent;
    }
    
    @ApiModelProperty(required = false, value = "The error message (if present)")
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @ApiModelProperty(required = false, value = "The response content")
    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }
    
    @ApiModelProperty(required = false, value = "The caller address")
    public String getCallerAddress() {
        return callerAddress;
    }

    public void setCallerAddress(String callerAddress) {
        this.callerAddress = callerAddress;
    }

    @ApiModelProperty(required = true, value = "The username of the caller")
    public String getCallerUsername() {
        return callerUsername;
    }

    public void setCallerUsername(String callerUsername) {
        this.callerUsername = callerUsername;
    }

    @ApiModelProperty(required = true, value = "The timestamp")
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
