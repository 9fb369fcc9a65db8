/*
 * Serializable holder for one policy record that ties a user ID and appGardenID to a role string,
 * a Short level and the Boolean flags interestLevel and nodeLevel. Its accessors pass values
 * straight through with no checks.
 */
package com.sap.iotservices.persistence.interfaces;

import java.io.Serializable;

/**
 * Every field is boxed, so each getter returns null until its setter has run.
 */
public class PlatSecPolicyEntity implements Serializable {
	private Integer appGardenID;	
	private Boolean interestLevel;	
	private Short level;	
	private Boolean nodeLevel;	
	private String role;	
	private Integer userID;
	
	public Integer getAppGardenID() {
		return appGardenID;
	}
	public void setAppGardenID(Integer appGardenID) {
		this.appGardenID = appGardenID;
	}
	public Boolean getInterestLevel() {
		return interestLevel;
	}
	public void setInterestLevel(Boolean interestLevel) {
		this.interestLevel = interestLevel;
	}
	public Short getLevel() {
		return level;
	}
	public void setLevel(Short level) {
		this.level = level;
	}
	public Boolean getNodeLevel() {
		return nodeLevel;
	}
	public void setNodeLevel(Boolean nodeLevel) {
		this.nodeLevel = nodeLevel;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public Integer getUserID() {
		return userID;
	}
	public void setUserID(Integer userID) {
		this.userID = userID;
	}
}
