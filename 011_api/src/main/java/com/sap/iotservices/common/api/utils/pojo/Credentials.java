package com.sap.iotservices.common.api.utils.pojo;

/**
 * Login data of a REST endpoint proxy: user name, password and the tenant they belong to.
 */
public class Credentials {

	private final String username;
	/**
	 * The password is kept as a plain String in memory for the object's lifetime.
	 */
	private final String password;
	private final int tenantId;

	/**
	 * No argument is checked: null names or passwords and any tenant number are stored as given.
	 * Every field is final, so the object never changes after construction.
	 */
	public Credentials(final String username, final String password, final int tenantId) {
		this.username = username;
		this.password = password;
		this.tenantId = tenantId;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the tenantId
	 */
	public int getTenantId() {
		return tenantId;
	}
}
