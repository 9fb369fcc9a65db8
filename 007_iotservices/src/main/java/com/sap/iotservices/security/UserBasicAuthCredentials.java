package com.sap.iotservices.security;

/**
 * User name and password of a basic-authentication request, taken from the request itself or from
 * the session that cached them.
 */
public class UserBasicAuthCredentials {

	private final String username;
	private final char[] password;
	/** true when the credentials come from the session cache */
	private final boolean cached;

	public UserBasicAuthCredentials(String username, char[] password, boolean cached) {
		this.username = username;
		// The array is kept, not copied, so destroy also blanks the caller's array and whatever
		// getPassword returns.
		this.password = password;
		this.cached = cached;
	}

	public String getUsername() {
		return username;
	}

	public char[] getPassword() {
		return password;
	}

	public boolean isCached() {
		return cached;
	}

	/**
	 * Overwrites the password in memory once the credentials are no longer needed.
	 */
	public void destroy() {
		// A null password is skipped. The length is kept, and only the characters become spaces.
		if (password != null)
			java.util.Arrays.fill(password, ' ');
	}
}
