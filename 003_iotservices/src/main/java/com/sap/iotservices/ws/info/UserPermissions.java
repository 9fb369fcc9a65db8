package com.sap.iotservices.ws.info;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import com.sap.iotservices.wsconst.annotations.authRoles;

/**
 * What a user may do in an app garden: user level and roles (authRoles names).
 */
@XmlRootElement(name = "UserPermissions", namespace = "http://com.sap.iotservices.ws.info/")
public class UserPermissions {

	private int appGardenID;
	private PlatUserLevel level;
	private List<String> roles = new ArrayList<>();

	public UserPermissions() {}

	public UserPermissions(int appGardenID, PlatUserLevel level, List<String> roles) {
		this.appGardenID = appGardenID;
		this.level = level;
		// The list is kept as given, not copied, and may be null; match handles a null list.
		this.roles = roles;
	}

	public int getAppGardenID() {
		return appGardenID;
	}

	public void setAppGardenID(int appGardenID) {
		this.appGardenID = appGardenID;
	}

	public PlatUserLevel getLevel() {
		return level;
	}

	public void setLevel(PlatUserLevel level) {
		this.level = level;
	}

	public List<String> getRoles() {
		return roles;
	}

	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

	/**
	 * True when the user holds one of the wanted roles, or when one side has the role "all" or
	 * no role is wanted.
	 */
	public boolean match(List<String> wanted) {
		// The wanted side is checked first, so an empty request, or one that includes all,
		// succeeds even when roles is null.
		if (wanted == null || wanted.isEmpty() || wanted.contains(authRoles.all.name())) {
			return true;
		}
		if (roles == null) {
			return false;
		}
		if (roles.contains(authRoles.all.name())) {
			return true;
		}
		for (String role : roles) {
			// Names compare exactly, case included.
			if (wanted.contains(role)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits a comma separated list of role names; blanks are dropped.
	 */
	public static List<String> parseRoles(String roles) {
		List<String> res = new ArrayList<>();
		if (roles == null) {
			return res;
		}
		// Entries are trimmed and duplicates kept: " , a" gives [a].
		for (String role : roles.split(",")) {
			if (!role.trim().isEmpty()) {
				res.add(role.trim());
			}
		}
		return res;
	}
}
