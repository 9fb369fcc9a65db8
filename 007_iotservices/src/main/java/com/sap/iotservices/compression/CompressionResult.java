/*
 * Holds the outcome of one compression run: a status, a message and the last record written, with
 * the processed flag derived from that record.
 */
package com.sap.iotservices.compression;

import com.sap.iotservices.db.interfaces.IDbRecord;
import com.sap.iotservices.utils.Plat1CommonUtils;

public class CompressionResult {

	public static enum CompressionStatus{
		SUCCESS,SKIPPED,FAILED
	}
	private IDbRecord lastRecord=null;
	private boolean hasProcessedRecords=false;
	/**
	 * Defaults to FAILED, so a result built with no arguments reports failure.
	 */
	private CompressionStatus compressionStatus=CompressionStatus.FAILED;
	private String statusMessage="";

	public CompressionResult(){
	}

	public CompressionResult(CompressionStatus status){
		this.compressionStatus=status;
	}

	public CompressionResult(CompressionStatus status, String statusMessage){
		this.compressionStatus=status;
		this.statusMessage=statusMessage;
	}

	/**
	 * Sets hasProcessedRecords only for a non-null lastRecord; passing null leaves it false.
	 */
	public CompressionResult(CompressionStatus status,IDbRecord lastRecord){
		this(status);
		this.lastRecord=lastRecord;
		if(lastRecord!=null){
			hasProcessedRecords=true;
		}
	}

	/**
	 * returns last record added by compression. If no record has been added returns null.
	 */
	public IDbRecord getLastRecord() {
		return lastRecord;
	}

	/**
	 * Returns true if compression resulted in at least one processed record.
	 */
	public boolean hasProcessedRecords() {
		return hasProcessedRecords;
	}

	public CompressionStatus getCompressionStatus() {
		return compressionStatus;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setstatusMessage(String statusMessage) {
		// Null or empty messages are ignored, so an existing message is kept rather than cleared.
		if(Plat1CommonUtils.isNullOrEmpty(statusMessage))
			return;
		this.statusMessage = statusMessage;
	}

}
