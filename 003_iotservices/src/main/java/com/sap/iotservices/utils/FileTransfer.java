/*
 * A JAXB bean carrying a file through a web service: name, path and raw bytes, set through the
 * constructor or the setters.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A file sent through a web service: its name, path and content.
 */
@XmlRootElement(name = "FileTransfer", namespace = "http://com.sap.iotservices.utils/")
public class FileTransfer {

	private String fileName;
	private String filePath;
	private byte[] content;

	public FileTransfer() {}

	public FileTransfer(String fileName, String filePath, byte[] content) {
		this.fileName = fileName;
		this.filePath = filePath;
		// The array is kept by reference, not copied, so changing it after the call also changes
		// this bean's content.
		this.content = content;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public byte[] getContent() {
		// Returns the stored array itself, so a caller's changes to it show up in the bean.
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
