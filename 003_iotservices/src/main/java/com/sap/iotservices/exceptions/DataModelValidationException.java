package com.sap.iotservices.exceptions;

/**
 * Exception thrown when inconsistencies in the data model mappings are detected
 *
 */
public class DataModelValidationException extends RuntimeException {
	/**
	 * Unchecked; thrown when data model mappings do not agree.
	 */
	private static final long serialVersionUID = 1L;

	public DataModelValidationException() {
		super();
	}
	
	public DataModelValidationException(String addInfo){
		super(addInfo);
	}
	
	/**
	 * Keeps the cause so the underlying failure is still in the stack trace.
	 */
	public DataModelValidationException(String addInfo,Exception ex){
		super(addInfo,ex);
	}
	
	public DataModelValidationException(Exception ex){
		super(ex);
	}
}
