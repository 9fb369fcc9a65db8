/*
 * Carries one alarm as a JAXB and Jackson data bean: what fired, at which level, on which
 * resource, who is notified, and its acknowledge and resolve state. Every field is a plain
 * property with no validation, so unset primitives read as 0 or false. The alarm id also serves as
 * the identifier for the IResource contract.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.ws.info.ProxyObjType;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "AlarmInfo", namespace = "http://com.sap.iotservices.api.models/")
public class AlarmInfo implements IResource {

    /**
     * The array is stored and returned as the same reference, so a caller that changes its
     * elements changes this alarm too.
     */
    private AlarmProperties.Action[] actions;

    private ErrorLevels level;

    /**
     * Milliseconds since epoch; it stays 0 until set.
     */
    private long time;

    private String descr;

    /**
     * Left at 0 when not set, which cannot be told apart from a real id of 0.
     */
    private long resourceId;

    private ProxyObjType resourceType;
    
    private String targetRole;
    
    /**
     * Also returned by getUniqueIdentifier, so changing it changes the resource identity of this
     * alarm.
     */
    private long id;
    
    /**
     * The resolved and acked flags are independent: nothing in this bean ties them to each other
     * or to resolveTime and resolvedByUser.
     */
    private boolean resolved;
    
    private boolean acked;
    
    /**
     * An int user id, unlike the long ids elsewhere in this bean; it reads 0 until set.
     */
    private int resolvedByUser;
    
    private long resolveTime;

    @ApiModelProperty(required = true, value = "Available actions that can be taken when the alarm is fired, e.g. sending an email / sms, firing a SNMP trap, etc.")
    public AlarmProperties.Action[] getActions() {
        return actions;
    }

    public void setActions(AlarmProperties.Action[] actions) {
        this.actions = actions;
    }

    @ApiModelProperty(required = true, value = "The error level of the alarm")
    public ErrorLevels getLevel() {
        return level;
    }

    public void setLevel(ErrorLevels level) {
        this.level = level;
    }

    @ApiModelProperty(required = true, value = "The time in ms from epoch when the alarm has been recognized")
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @ApiModelProperty(required = false, value = "The textual description of the alarm")
    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    @ApiModelProperty(required = false, value = "The unique identifier of the Resource involved by the alarm")
    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    @ApiModelProperty(required = true, value = "Resource involved by alarm ", allowableValues = "network,physNode,logNode,configuration,cluster")
    public ProxyObjType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ProxyObjType resourceType) {
        this.resourceType = resourceType;
    }
    
    @ApiModelProperty(required = false, value = "The role of the users that are notified for this alarm")
    public String getTargetRole() {
        return targetRole;
    }

    public void setTargetRole(String targetRole) {
        this.targetRole = targetRole;
    }

    @ApiModelProperty(required = false, value = "The unique identifier of the alarm")
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
    @ApiModelProperty(required = false, value = "Tells whether the alarm is in the resolved (true) or unresolved (false) state")
    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    @ApiModelProperty(required = false, value = "Tells whether the alarm is in the acked (true) or unacked (false) state")
    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    @ApiModelProperty(required = false, value = "The ID of the user that resolved the alarm")
    public int getResolvedByUser() {
        return resolvedByUser;
    }

    public void setResolvedByUser(int resolvedByUser) {
        this.resolvedByUser = resolvedByUser;
    }

    @ApiModelProperty(required = false, value = "The resolve time in ms from epoch")
    public long getResolveTime() {
        return resolveTime;
    }

    public void setResolveTime(long resolveTime) {
        this.resolveTime = resolveTime;
    }

    /**
     * Exposes id, boxed to Long, as the IResource identifier; the JAXB and Jackson exclusions keep
     * it out of serialized output, where it would otherwise repeat id.
     */
    @Override
    @XmlTransient
    @JsonIgnore
    public Long getUniqueIdentifier() {
        return this.getId();
    }

}
