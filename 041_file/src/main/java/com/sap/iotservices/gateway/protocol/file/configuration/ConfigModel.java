/*
 * JSON root holding the list of file entries; the no-arg constructor serves Jackson
 * deserialization.
 */
package com.sap.iotservices.gateway.protocol.file.configuration;

import java.util.List;

public class ConfigModel {
	
	private List<FileData> files;
	
	public ConfigModel(List<FileData> files) {
		this.files = files;
	}
	
	public ConfigModel() {
	}

	public List<FileData> getFiles() {
		return files;
	}
	
}
