package com.sap.iotservices.db.interfaces;

import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.ColumnUpdater;

import java.sql.Connection;
import java.util.List;

/**
 * Interface for {@link IDbRecord} management inside the database
 */
public interface JdbcManager {
    /**
     * Method that checks if this object is correctly built
     * 
     * @return <b>true</b> if db is initialized. <br>
     *         <b>false</b> if db is not initialized
     */
    boolean isInitialized();


    /**
     * Get a connection to the physical database.
     * 
     * @return a {@link Connection} to the database
     */
    Connection getConnection();


    /**
     * Insert a single record.
     * 
     * @param tableName
     *            Table name where we want to insert the {@link IDbRecord}.
     * @param record
     *            {@link IDbRecord} that must be inserted inside the tableName.
     * @throws DBAccessException
     *             if something goes wrong.
     */
    void addRecord(String tableName, IDbRecord record) throws DBAccessException;


    /**
     * Insert a multiple record.
     * 
     * @param tableName
     *            Table name where we want to insert the {@link IDbRecord}s.
     * @param recordList
     *            List of {@link IDbRecord} that must be inserted inside the tableName.
     * @throws DBAccessException
     *             if something goes wrong.
     */
    void addRecords(String tableName, List<IDbRecord> recordList) throws DBAccessException;


    /**
     * Delete some rows from the Table
     * 
     * @param tableName
     *            Table from which we want to delete the rows
     * @param filters
     *            filters to select the rows we want to delete
     * @param forceDelete
     *            false if it is a logic deletion, otherwise the row is physically deleted
     * @throws DBAccessException
     *             if something goes wrong
     */
    void deleteRecords(String tableName, List<APIFilter> filters, boolean forceDelete) throws DBAccessException;


    /**
     * Get some {@link IDbRecord} from the tableName.
     * 
     * @param tableName
     *            Table from which we want to get the {@link IDbRecord}.
     * @param filters
     *            {@link List} of {@link APIFilter}s that must be applied to the query.
     * @param desc
     *            if the query must be sorted in ascending(false) or descending order(true)
     * @param orderedBy
     *            field to which we want to apply the ordering
     * @return A {@link List} of {@link IDbRecord} that will be extracted from the table.
     * @throws DBAccessException
     *             if something goes wrong.
     */
    List<? extends IDbRecord> getRecords(String tableName, List<APIFilter> filters, boolean desc, APIOrderBy orderedBy)
            throws DBAccessException;


    /**
     * Get some aggregated {@link IDbRecord} from the tableName.
     * 
     * @param tableName
     *            Table from which we want to get the aggregated {@link IDbRecord}.
     * @param filters
     *            {@link List} of {@link APIFilter}s that must be applied to the query.
     * @param desc
     *            if the query must be sorted in ascending(false) or descending order(true)
     * @param orderedBy
     *            field to which we want to apply the ordering
     * @param forceDistinctPacket
     *            if we want to delete redundancy from the packet list
     * @return A {@link List} of aggregated {@link IDbRecord} that will be extracted from the table.
     * @throws DBAccessException
     *             if something goes wrong.
     */
    List<? extends IDbRecord> getAggregatedRecords(String tableName, List<APIFilter> filters, boolean desc,
            APIOrderBy orderedBy, boolean forceDistinctPacket) throws DBAccessException;


    /**
     * Update some {@link IDbRecord} from the tableName.
     * 
     * @param tableName
     *            Table in which we want to update the {@link IDbRecord}.
     * @param colToUpdate
     *            {@link ColumnUpdater} that must be applied to the query.
     * @param filters
     *            List of {@link APIFilter} that must be applied to the rows we want to update.
     * @param forceUpdate
     *            if the query is updating the status
     */
    void updateRecords(String tableName, ColumnUpdater colToUpdate, List<APIFilter> filters, boolean forceUpdate);
}
