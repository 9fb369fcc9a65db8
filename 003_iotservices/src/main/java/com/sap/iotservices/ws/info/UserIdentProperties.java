/*
 * Mutable JAXB bean carrying a user name, a subject distinguished name and a password. It is built
 * either empty, for the XML binding, or with all three values at once.
 */
package com.sap.iotservices.ws.info;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Identity of a device for its certificate: user name, subject distinguished name and key password.
 */
@XmlRootElement(name = "UserIdentProperties", namespace = "http://com.sap.iotservices.ws.info/")
public class UserIdentProperties {

	private String userName;
	private String distinguishedName;
	/**
	 * Kept as a plain String and returned by getPassword exactly as it was set.
	 */
	private String password;

	/**
	 * The no-argument constructor lets JAXB create the bean before it fills the fields through the
	 * setters.
	 */
	public UserIdentProperties() {}

	public UserIdentProperties(String userName, String distinguishedName, String password) {
		this.userName = userName;
		this.distinguishedName = distinguishedName;
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDistinguishedName() {
		return distinguishedName;
	}

	public void setDistinguishedName(String distinguishedName) {
		this.distinguishedName = distinguishedName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
