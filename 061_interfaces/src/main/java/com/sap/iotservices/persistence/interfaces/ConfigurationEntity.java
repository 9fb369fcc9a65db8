/*
 * Serializable holder for one configuration attribute record: an integer id, a label, an address
 * string, a logical node id and three Boolean flags. Each getter returns exactly what its setter
 * last stored, with no checks, defaults or copying, so every field reads null until set.
 */
package com.sap.iotservices.persistence.interfaces;

import java.io.Serializable;

public class ConfigurationEntity implements Serializable {
	/**
	 * The fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer idConfig;

	
	private String attrLabel;

	
	private Boolean isActive;

    /**
     * Whether the current configuration attribute is enabled or not
     */
	private Boolean isEnabled;

	private Boolean isMeasure;

	
	private String configAddr;

    private Integer logicalNodeId;

	
	public Integer getIdConfig() {
		return idConfig;
	}

	public void setIdConfig(Integer id_config) {
		this.idConfig = id_config;
	}

	
	public String getAttrLabel() {
		return attrLabel;
	}

	public void setAttrLabel(String attribute_label) {
		this.attrLabel = attribute_label;
	}

	
	/**
	 * Under JavaBeans naming, these getIsX accessors expose properties called isActive, isEnabled
	 * and isMeasure.
	 */
	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean is_active) {
		this.isActive = is_active;
	}

	public Boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(Boolean is_enabled) {
		this.isEnabled = is_enabled;
	}

	public Boolean getIsMeasure() {
		return isMeasure;
	}
	
	public void setIsMeasure(Boolean is_measure) {
		this.isMeasure = is_measure;
	}

	
	public String getConfigAddr() {
		return configAddr;
	}

	public void setConfigAddr(String config_addr) {
		this.configAddr = config_addr;
	}

    public void setLogicalNodeId(Integer logicalNodeId) {
        this.logicalNodeId = logicalNodeId;
    }

    public Integer getLogicalNodeId() {
        return logicalNodeId;
    }
}
