package com.sap.iotservices.file.download;

/**
 * Describes a file that a gateway is asked to download: the file (path, size, digest), the
 * protocol to fetch it with and its type (e.g. OSGI_BUNDLE).
 */
public class DownloadDescriptor {

	private FileIdentifier fileIdentifier;
	private DownloadProtocol protocol;
	private String fileType;

	public FileIdentifier getFileIdentifier() {
		return fileIdentifier;
	}

	public void setFileIdentifier(FileIdentifier fileIdentifier) {
		this.fileIdentifier = fileIdentifier;
	}

	public DownloadProtocol getProtocol() {
		return protocol;
	}

	public void setProtocol(DownloadProtocol protocol) {
		this.protocol = protocol;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	@Override
	public String toString() {
		// Shows only the path of the file identifier, or null when there is none. Size and digest
		// are not printed.
		return "DownloadDescriptor [fileType=" + fileType + ", protocol=" + protocol + ", file="
				+ (fileIdentifier == null ? null : fileIdentifier.getPath()) + "]";
	}
}
