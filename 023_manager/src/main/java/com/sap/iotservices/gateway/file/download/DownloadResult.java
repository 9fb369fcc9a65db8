package com.sap.iotservices.gateway.file.download;

/**
 * Result of a finished file download, carried as the "data" property of the
 * com/sap/iotservices/gateway/events/filedownload event: where the file was stored and its type
 * (e.g. OSGI_BUNDLE).
 */
public class DownloadResult {

	/**
	 * Both fields are set once, and the constructor does not check them for null.
	 */
	private final String filePath;
	private final String fileType;

	public DownloadResult(String filePath, String fileType) {
		this.filePath = filePath;
		this.fileType = fileType;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFileType() {
		return fileType;
	}
}
