/*
 * Checked exception, so callers must catch or declare it; constructors forward message and cause
 * unchanged to Exception.
 */
package com.sap.iotservices.exceptions;

public class StartException extends Exception {
	private static final long serialVersionUID = 1L;
	

	public StartException(){
		super();
	}
	
	public StartException(String addInfo){
		super(addInfo);
	}
	
	public StartException(Exception e){
		super(e);
	}

	/**
	 * Lets callers disable suppressed exceptions or stack-trace capture, per Throwable's protected
	 * constructor.
	 */
	public StartException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public StartException(String message, Throwable cause) {
		super(message, cause);
	}

	public StartException(Throwable cause) {
		super(cause);
	}
 
}
