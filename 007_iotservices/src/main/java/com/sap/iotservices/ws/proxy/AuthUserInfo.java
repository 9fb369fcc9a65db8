/*
 * Holds a user's id, an instance-owner flag and a list of tenant ids, all set by the constructor
 * and changeable through setters.
 */
package com.sap.iotservices.ws.proxy;

import java.util.List;

public class AuthUserInfo
{
	private int id;
	private boolean isInstanceOwner;
	/**
	 * The list is stored and returned as the same reference the caller passed, so changes made
	 * through either side are seen by both.
	 */
	private List<Integer> tenantIds;
	
	public AuthUserInfo(int id, boolean isInstanceOwner, List<Integer> tenantIds)
	{
		this.id = id;
		this.isInstanceOwner = isInstanceOwner;
		this.tenantIds = tenantIds;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isInstanceOwner() {
		return isInstanceOwner;
	}

	public void setInstanceOwner(boolean isInstanceOwner) {
		this.isInstanceOwner = isInstanceOwner;
	}

	public List<Integer> getTenantIds() {
		return tenantIds;
	}

	public void setTenantIds(List<Integer> tenantIds) {
		this.tenantIds = tenantIds;
	}
}
