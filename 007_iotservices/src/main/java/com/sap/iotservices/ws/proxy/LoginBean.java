package com.sap.iotservices.ws.proxy;

import java.util.Arrays;

/**
 * Bean to hold the login parameters: username and password
 */
public class LoginBean
{
	/**
	 * The password is kept as char[] rather than String so the array stays under the bean's own
	 * control; the bean keeps its own copy, never the caller's array.
	 */
	private String username;
	private char[] password;

	public LoginBean()
	{
	}

	/**
	 * Creates a login bean with the given credentials by copying the password array
	 * 
	 * @param username
	 * @param password
	 */
	public LoginBean(String username, char[] password)
	{
		this.username = username;
		safeSetPassword(password);
	}

	/**
	 * @return the username
	 */
	public String getUsername()
	{
		return username;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username)
	{
		this.username = username;
	}

	/**
	 * @return a copy of password array
	 */
	public char[] getPassword()
	{
		// Returns null both when no password is set and when the stored array is empty.
		char[] clonedArray = null;
		if (password != null && password.length > 0)
		{
			// A copy is handed out so callers cannot change the stored password through the
			// returned array.
			clonedArray = Arrays.copyOf(password, password.length);
		}
		return clonedArray;
	}

	/**
	 * @param password the password to set which is copied before assigning it
	 */
	public void setPassword(char[] password)
	{
		safeSetPassword(password);
	}

	/**
	 * Safely sets the password by assigning a copy of it to the local attribute
	 * 
	 * @param password
	 */
	private void safeSetPassword(char[] password)
	{
		// A null or empty argument is ignored and the previous password is kept, so this cannot be
		// used to clear it.
		if (password != null && password.length > 0)
		{
			this.password = Arrays.copyOf(password, password.length);
		}
	}

}
