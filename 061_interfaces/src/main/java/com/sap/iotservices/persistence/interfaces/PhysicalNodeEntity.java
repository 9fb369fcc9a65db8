/*
 * Serializable data holder for one physical node: relative and absolute coordinates, power and
 * battery data, timing values, addressing, protocol and status codes, and the IDs of its network,
 * tenant, creator and logical nodes. Every instance field is boxed, so each reads null until its
 * setter runs. Accessors pass values straight through, with no checks or conversions. Related
 * records are referenced by Integer ID only, and setting networkId does not touch any
 * NetworkEntity's physicalNodeIds list, so callers must keep both sides in step themselves.
 */
package com.sap.iotservices.persistence.interfaces;

import java.io.Serializable;
import java.util.List;

public class PhysicalNodeEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * The absolute coordinates and the plain coordX/Y/Z triple are separate fields. No code here
	 * derives one set from the other, so both must be set if both are read.
	 */
	private Double absCoordX;
	private Double absCoordY;
	private Double absCoordZ;
	private String additionalArgs;
	private Short batteryLevel;
	private Double coordX;
	private Double coordY;
	private Double coordZ;
	private Long creation;
	/**
	 * currentPwrSrc is a single Short code, while availPwrSrc is a list of Short codes. Nothing
	 * checks that the current source appears in the available list.
	 */
	private Short currentPwrSrc;
	private Long expectedLifeTime;
	private Boolean isOnline;
	private String label;
	private Long lastBatteryChange;
	/**
	 * The accessors for this field are getLastMaintenance and setLastMaintenance, so the JavaBeans
	 * property name differs from the field name. Keep that in mind when renaming, since code that
	 * matches by field name and code that matches by property name see different names.
	 */
	private Long lastMaIntegerenance;
	private Long lastStatusTime;
	private String macAddress;
	/**
	 * neverExpires is stored apart from expectedLifeTime and timeout, and this class neither
	 * clears nor ignores those values when the flag is true.
	 */
	private Boolean neverExpires;
	private String nsap;
	private Short priority;
	private Short protType;
	private Integer retries;
	private Float signalRange;
	/**
	 * Status here is a boxed Short, unlike NetworkEntity's primitive byte status, so an unset node
	 * status reads null rather than 0.
	 */
	private Short status;
	private Long timeout;
	private Short type;
	private Short wakeupPolicy;
	private Integer networkId;
    private Integer tenantId;
    private Integer creatorId;
	
	/**
	 * Both lists are stored by reference as passed in and returned as is, so edits through the
	 * caller's list change this entity. Both stay null until set.
	 */
	private List<Integer> logicalNodeIds;
    private List<Short> availPwrSrc;

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public Double getAbsCoordX() {
		return absCoordX;
	}

	public void setAbsCoordX(Double absCoordX) {
		this.absCoordX = absCoordX;
	}

	public Double getAbsCoordY() {
		return absCoordY;
	}

	public void setAbsCoordY(Double absCoordY) {
		this.absCoordY = absCoordY;
	}

	public Double getAbsCoordZ() {
		return absCoordZ;
	}

	public void setAbsCoordZ(Double absCoordZ) {
		this.absCoordZ = absCoordZ;
	}

	public String getAdditionalArgs() {
		return additionalArgs;
	}

	public void setAdditionalArgs(String additionalArgs) {
		this.additionalArgs = additionalArgs;
	}

	public Short getBatteryLevel() {
		return batteryLevel;
	}

	public void setBatteryLevel(Short batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public Double getCoordX() {
		return coordX;
	}

	public void setCoordX(Double coordX) {
		this.coordX = coordX;
	}

	public Double getCoordY() {
		return coordY;
	}

	public void setCoordY(Double coordY) {
		this.coordY = coordY;
	}

	public Double getCoordZ() {
		return coordZ;
	}

	public void setCoordZ(Double coordZ) {
		this.coordZ = coordZ;
	}

	public Long getCreation() {
		return creation;
	}

	public void setCreation(Long creation) {
		this.creation = creation;
	}

	public Short getCurrentPwrSrc() {
		return currentPwrSrc;
	}

	public void setCurrentPwrSrc(Short currentPwrSrc) {
		this.currentPwrSrc = currentPwrSrc;
	}

	public Long getExpectedLifeTime() {
		return expectedLifeTime;
	}

	public void setExpectedLifeTime(Long expectedLifeTime) {
		this.expectedLifeTime = expectedLifeTime;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Long getLastBatteryChange() {
		return lastBatteryChange;
	}

	public void setLastBatteryChange(Long lastBatteryChange) {
		this.lastBatteryChange = lastBatteryChange;
	}

	public Long getLastMaintenance() {
		return lastMaIntegerenance;
	}

	public void setLastMaintenance(Long lastMaintenance) {
		this.lastMaIntegerenance = lastMaintenance;
	}

	public Long getLastStatusTime() {
		return lastStatusTime;
	}

	public void setLastStatusTime(Long lastStatusTime) {
		this.lastStatusTime = lastStatusTime;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public Boolean getNeverExpires() {
		return neverExpires;
	}

	public void setNeverExpires(Boolean neverExpires) {
		this.neverExpires = neverExpires;
	}

	public String getNsap() {
		return nsap;
	}

	public void setNsap(String nsap) {
		this.nsap = nsap;
	}

	public Short getPriority() {
		return priority;
	}

	public void setPriority(Short priority) {
		this.priority = priority;
	}

	public Short getProtType() {
		return protType;
	}

	public void setProtType(Short protType) {
		this.protType = protType;
	}

	public Integer getRetries() {
		return retries;
	}

	public void setRetries(Integer retries) {
		this.retries = retries;
	}

	public Float getSignalRange() {
		return signalRange;
	}

	public void setSignalRange(Float signalRange) {
		this.signalRange = signalRange;
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Long getTimeout() {
		return timeout;
	}

	public void setTimeout(Long timeout) {
		this.timeout = timeout;
	}

	public Short getType() {
		return type;
	}

	public void setType(Short type) {
		this.type = type;
	}

	public Short getWakeupPolicy() {
		return wakeupPolicy;
	}

	public void setWakeupPolicy(Short wakeupPolicy) {
		this.wakeupPolicy = wakeupPolicy;
	}

	public void setNetworkId(Integer networkId) {
		this.networkId = networkId;
	}

	public Integer getNetworkId() {
		return networkId;
	}

    public List<Integer> getLogicalNodeIds() {
        return logicalNodeIds;
    }

    public void setLogicalNodeIds(List<Integer> logicalNodeIds) {
        this.logicalNodeIds = logicalNodeIds;
    }

    public List<Short> getAvailPwrSrc() {
        return availPwrSrc;
    }

    public void setAvailPwrSrc(List<Short> availPwrSrc) {
        this.availPwrSrc = availPwrSrc;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

}
