/*
 * Read-only carrier of version, revision, branch and date strings; nothing here assigns the
 * fields, and Jackson ignores unknown JSON properties on input and omits null or empty values on
 * output.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Version {
	private String version;
	private String rev;
	private String branch;
	private String date;

	public String getVersion() {
		return version;
	}

	public String getRev() {
		return rev;
	}

	public String getBranch() {
		return branch;
	}

	public String getDate() {
		return date;
	}

}
