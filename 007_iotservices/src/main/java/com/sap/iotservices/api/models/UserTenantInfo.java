/*
 * Describes one user's membership in a tenant, pairing the int tenant id with a PlatUserLevel and
 * a roles string, and serves as an element of the list held by UserInfo. It is a plain mutable
 * bean with no validation, so a null level or roles value is stored exactly as given.
 */
package com.sap.iotservices.api.models;

import com.sap.iotservices.ws.info.PlatUserLevel;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Provides information about the tenants associated with the user
 *
 */
@XmlRootElement(name = "UserTenantInfo", namespace = "http://com.sap.iotservices.api.models/")
public class UserTenantInfo {
	private int tenantId;
	private PlatUserLevel level; 
	/**
	 * Holds all roles in a single String; the class never splits or parses it.
	 */
	private String roles;
	
	public UserTenantInfo(){}
	
	
	public UserTenantInfo(int tenantId, PlatUserLevel level, String roles) {
		super();
		this.tenantId = tenantId;
		this.level = level;
		this.roles = roles;
	}

	@ApiModelProperty(required = true, value = "The tenant id")	
	public int getTenantId() {
		return tenantId;
	}
	
	public void setTenantId(int tenantId) {
		this.tenantId = tenantId;
	}
	
	@ApiModelProperty(required = true, value = "The user level")	
	public PlatUserLevel getLevel() {
		return level;
	}
	
	public void setLevel(PlatUserLevel level) {
		this.level = level;
	}
	
	@ApiModelProperty(required = false, value = "The user role list")	
	public String getRoles() {
		return roles;
	}
	
	public void setRoles(String roles) {
		this.roles = roles;
	}


	@Override
	public String toString() {
		return "UserTenantInfo [tenantId=" + tenantId + ", level=" + level
				+ ", roles=" + roles + "]";
	}
}
