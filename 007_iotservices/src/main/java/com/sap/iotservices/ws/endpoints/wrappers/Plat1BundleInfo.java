/*
 * Carries a bundle's numeric id, name and integer state; JAXB maps them as child elements through
 * the annotated getters.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents an Osgi bundle 
 */
@XmlRootElement(name = "Plat1BundleInfo", namespace = "http://com.sap.iotservices.ws.endpoints.wrappers/")
public class Plat1BundleInfo {
	private long bundleID;
	private String bundleName;
	private int state;
	
	/**
	 * JAXB needs this to create an instance before it sets the fields.
	 */
	public Plat1BundleInfo(){
		//Default CTor
	}
	
	public Plat1BundleInfo(String bundleName, long bundleID, int state) {
		this.bundleName = bundleName;
		this.bundleID = bundleID;
		this.state = state;
	}

	@XmlElement(name = "bundleID")
	public long getBundleID() {
		return bundleID;
	}

	public void setBundleID(long bundleID) {
		this.bundleID = bundleID;
	}

	@XmlElement(name = "bundleName")
	public String getBundleName() {
		return bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	@XmlElement(name = "state")
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String toString() {
		// Joins the three fields with colons: id 12, name "core" and state 32 give "12:core:32",
		// and a null name prints as "null".
		return bundleID + ":" + bundleName + ":" + state;
	}

}
