/*
 * One configured file entry, read from and written to the JSON configuration through its no-arg
 * constructor, getters and setters.
 */
package com.sap.iotservices.gateway.protocol.file.configuration;

public class FileData {
	
	/**
	 * May name a file or a directory, since ConfigManager.getFileData falls back to a file's
	 * parent directory entry.
	 */
	private String path;
	/**
	 * Must be "event" or "periodic" for ConfigManager to keep the entry.
	 */
	private String mode;
	/**
	 * A primitive long, so it stays 0 when absent from the JSON.
	 */
	private long interval;
	private String schema;
	private String deviceAlternateId;
	private String backupFolder;

	public FileData() {
	}

	public FileData(String path, String mode, long interval, String schema,
			String deviceAlternateId, String backupFolder) {
		super();
		this.path = path;
		this.mode = mode;
		this.interval = interval;
		this.schema = schema;
		this.deviceAlternateId = deviceAlternateId;
		this.backupFolder = backupFolder;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getDeviceAlternateId() {
		return deviceAlternateId;
	}

	public void setDeviceAlternateId(String deviceAlternateId) {
		this.deviceAlternateId = deviceAlternateId;
	}
	
	public String getBackupFolder() {
		return backupFolder;
	}

	public void setBackupFolder(String backupFolder) {
		this.backupFolder = backupFolder;
	}

	@Override
	public String toString() {
		return "FileData [path=" + path + ", mode=" + mode + ", interval=" + interval + ", schema=" + schema
				+ ", deviceAlternateId=" + deviceAlternateId + ", backupFolder="+ backupFolder + "]";
	}

}
