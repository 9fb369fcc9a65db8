package com.sap.iotservices.system;

import com.sap.iotservices.utils.GenericPair;

import java.sql.SQLException;
import java.util.List;

public interface IFileStorageOnDB {
	
	/**
	 * Table names accepted as tableName by the methods below.
	 */
	public final static String WSN_DATAMODEL_TABLE = "WSNDataModels";
	/**
	 * Key of the core data model row in WSN_DATAMODEL_TABLE.
	 */
	public final static int WSN_DATAMODEL_CORE_PK = 0;
	public final static String RULE_CONTENT_TABLE = "RuleContent";
	public final static String PROTOCOL_TABLE = "Protocols";
	public final static String VENDOR_TABLE = "Vendors";
    
	
	/**
	 * Stores content under the given key, adding or updating it.
	 * 
	 * @param tableName
	 * @param key
	 * @param content
	 * 
	 */
	
	public boolean addUpdateContent(String tableName, int key, String content); 
	
	/**
	 * Get content by key
	 * 
	 * @param tableName
	 * @param key The key of the searched content
	 * 
	 */
	public String getContent(String tableName, int key);	
	
	/**
	 * Unlike the other methods, this one throws SQLException instead of returning a status.
	 */
	public boolean existContent(String tableName, int key) throws SQLException;

	/**
	 * Returns every key and content pair in the table.
	 */
	public List<GenericPair<Integer, String>> getFullContent(String tableName);
	
	/**
	 * Returns false when the delete did not succeed.
	 */
	public boolean deleteContent(String tableName, int key);


	
}
