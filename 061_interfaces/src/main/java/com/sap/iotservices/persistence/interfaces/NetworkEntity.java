/*
 * Serializable data holder for one network and its gateway: identity and label, radio channel and
 * frequency bounds, gateway software versions and resources, endpoint settings and the IDs of its
 * physical nodes. Values go in and out only through plain accessors, with no validation and no
 * derived values, so callers decide which fields to fill. Every boxed field stays null until it is
 * set. The one primitive field, status, is the exception and reads 0 when never set. Nodes are
 * linked by Integer ID rather than by object, and nothing here keeps that list in step with each
 * node's own network ID.
 */
package com.sap.iotservices.persistence.interfaces;

import java.io.Serializable;
import java.util.List;

public class NetworkEntity implements Serializable {
	/**
	 * The fixed version ID keeps serialized networks readable across recompiles while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
	private Integer channel;
	private Long creation;
	private String descr;
	private String gwVersion;
	private String gwOSVersion;
	private Long gwTotalMemory;
	private Long gwTotalSpace;
	private String ipAddr;
	private String label;
	private Long localDMLastUpdate;
	/**
	 * The two frequency bounds are stored independently, and nothing here checks that minFrequency
	 * is below maxFrequency.
	 */
	private Float maxFrequency;
	private Float minFrequency;
	private Integer ownerAppGarden;
	private String panId;
	/**
	 * Unlike every other instance field here, status is a primitive byte, so it cannot hold null
	 * and defaults to 0. A 0 read back can mean either that status was never set or that 0 was
	 * stored.
	 */
	private byte status;
	private String stubId;
	private Short tcpPort;
	private Long timeDelta;
	private Short type;
	private Boolean useLanEndpoint;
	private Boolean useLocalDM;
	private Integer velocityID;
	private Integer vendor;
	/**
	 * The setter keeps the caller's list reference as given and the getter returns it as is, with
	 * neither copying nor wrapping it. Changes made through any holder of that list show up in
	 * this entity.
	 */
	private List<Integer> physicalNodeIds;
	

	public void setId(Integer id) {
		this.id = id;
	}
	
	public Integer getId() {
		return id;
	}
	
	public void setChannel(Integer channel) {
		this.channel = channel;
	}
	
	public Integer getChannel() {
		return channel;
	}
	
	public void setCreation(Long creation) {
		this.creation = creation;
	}
	
	public Long getCreation() {
		return creation;
	}
	
	public void setDescr(String descr) {
		this.descr = descr;
	}
	
	public String getDescr() {
		return descr;
	}
	
	public void setGwVersion(String gwVersion) {
		this.gwVersion = gwVersion;
	}
	
	public String getGwVersion() {
		return gwVersion;
	}
	
	public void setGwOSVersion(String gwOSVersion) {
		this.gwOSVersion = gwOSVersion;
	}
	
	public String getGwOSVersion() {
		return gwOSVersion;
	}
	
	public void setGwTotalMemory(Long gwTotalMemory) {
		this.gwTotalMemory = gwTotalMemory;
	}
	
	public Long getGwTotalMemory() {
		return gwTotalMemory;
	}
	
	public void setGwTotalSpace(Long gwTotalSpace) {
		this.gwTotalSpace = gwTotalSpace;
	}
	
	public Long getGwTotalSpace() {
		return gwTotalSpace;
	}
	
	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}
	
	public String getIpAddr() {
		return ipAddr;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLocalDMLastUpdate(Long localDMLastUpdate) {
		this.localDMLastUpdate = localDMLastUpdate;
	}
	
	public Long getLocalDMLastUpdate() {
		return localDMLastUpdate;
	}
	
	public void setMaxFrequency(Float maxFrequency) {
		this.maxFrequency = maxFrequency;
	}
	
	public Float getMaxFrequency() {
		return maxFrequency;
	}
	
	public void setMinFrequency(Float minFrequency) {
		this.minFrequency = minFrequency;
	}
	
	public Float getMinFrequency() {
		return minFrequency;
	}
	
	public void setOwnerAppGarden(Integer ownerAppGarden) {
		this.ownerAppGarden = ownerAppGarden;
	}
	
	public Integer getOwnerAppGarden() {
		return ownerAppGarden;
	}
	
	public void setPanId(String panId) {
		this.panId = panId;
	}
	
	public String getPanId() {
		return panId;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public void setStubId(String stubId) {
		this.stubId = stubId;
	}
	
	public String getStubId() {
		return stubId;
	}
	
	public void setTcpPort(Short tcpPort) {
		this.tcpPort = tcpPort;
	}
	
	public Short getTcpPort() {
		return tcpPort;
	}
	
	public void setTimeDelta(Long timeDelta) {
		this.timeDelta = timeDelta;
	}
	
	public Long getTimeDelta() {
		return timeDelta;
	}
	
	public void setType(Short type) {
		this.type = type;
	}
	
	public Short getType() {
		return type;
	}
	
	public void setUseLanEndpoint(Boolean useLanEndpoint) {
		this.useLanEndpoint = useLanEndpoint;
	}
	
	public Boolean getUseLanEndpoint() {
		return useLanEndpoint;
	}
	
	public void setUseLocalDM(Boolean useLocalDM) {
		this.useLocalDM = useLocalDM;
	}
	
	public Boolean getUseLocalDM() {
		return useLocalDM;
	}
	
	public void setVelocityID(Integer velocityID) {
		this.velocityID = velocityID;
	}
	
	public Integer getVelocityID() {
		return velocityID;
	}
	
	public void setVendor(Integer vendor) {
		this.vendor = vendor;
	}
	
	public Integer getVendor() {
		return vendor;
	}

	public List<Integer> getPhysicalNodeIds() {
		return physicalNodeIds;
	}

	public void setPhysicalNodeIds(List<Integer> physicalNodeIds) {
		this.physicalNodeIds = physicalNodeIds;
	}
}
