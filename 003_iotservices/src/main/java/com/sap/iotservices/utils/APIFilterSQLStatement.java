/*
 * Wraps a single SQL statement string so it can be serialized to XML as an element and attached to
 * an APIFilter.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="APIFilterSQLStatement", namespace="http://com.sap.iotservices.utils/")
public class APIFilterSQLStatement {

	/**
	 * Stays null when the no-argument constructor is used, as JAXB does.
	 */
	private String sqlStatement = null;
	
	public APIFilterSQLStatement() {}
	
	public APIFilterSQLStatement(String sqlStatement) {		
		this.sqlStatement = sqlStatement;
	}
	
	@XmlElement(name="sqlStatement")
	public String getSqlStatement() {
		return sqlStatement;
	}
	
	public void setSqlStatement(String sqlStatement) {
		this.sqlStatement = sqlStatement;
	}
}
