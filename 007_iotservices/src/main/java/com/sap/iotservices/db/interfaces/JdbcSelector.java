package com.sap.iotservices.db.interfaces;

import com.sap.iotservices.system.DBMSType;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.ColumnUpdater;

import java.sql.Connection;
import java.util.List;

/**
 * This is an Interface to process and handles the different queries. This Interface will be implemented by different
 * classes based on the different DBMS that the developer wants to use. The database Schema that this Interface will
 * update and query it is defined in a *.sql file.
 */
public interface JdbcSelector {


    /**
     * Function that will execute the INSERT command into the Database for a new {@link IDbRecord}.
     * 
     * @param c
     *            Current Connection {@link Connection}
     * @param tableName
     *            Table name where we want to insert the {@link IDbRecord}.
     * @param record
     *            {@link IDbRecord} that must be inserted inside the tableName.
     */
    boolean addRecord(Connection c, String tableName, IDbRecord record);


    /**
     * Function that will execute the INSERT command into the Database for a new {@link IDbRecord}.
     * 
     * @param c
     *            Current Connection {@link Connection}
     * @param tableName
     *            Table name where we want to insert the {@link IDbRecord}.
     * @param recordList
     *            List of {@link IDbRecord} that must be inserted inside the tableName.
     */
    boolean addRecords(Connection c, String tableName, List<IDbRecord> recordList);


    /**
     * Method to delete rows from tableName
     * 
     * @param c
     *            Current Connection {@link Connection}
     * @param dbms
     *            DBMSType
     * @param tableName
     *            Table name where we want to delete the {@link IDbRecord}.
     * @param filters
     *            List of {@link APIFilter} that must be applied to the SELECT.
     * @param forceDelete
     *            false if we want to do a logical delete, otherwise we execute a real delete
     * 
     */
    boolean deleteRecords(Connection c, DBMSType dbms, String tableName, List<APIFilter> filters, boolean forceDelete);


    /**
     * Function that will execute the SELECT command into the Database. If there isn't any row that match the WHERE
     * clause the function will return an empty list.
     * 
     * @param c
     *            Current Connection {@link Connection}
     * @param dbms
     *            DBMSType
     * @param tableName
     *            Table name from which we want to get the {@link IDbRecord}.
     * @param filters
     *            List of {@link APIFilter} that must be applied to the SELECT.
     * @param desc
     *            Flag that define if need to order the Record in a descending way.
     * @param orderedBy
     *            Field by which our packet list has to be ordered by
     * @return
     *         A {@link List} of {@link IDbRecord} where the dynamic type can be all the ones that are implementing
     *         {@link IDbRecord}
     */
    List<? extends IDbRecord> getRecords(Connection c, DBMSType dbms, String tableName, List<APIFilter> filters,
            boolean desc, APIOrderBy orderedBy);


    /**
     * Function that will execute the UPDATE command into the Database.
     * 
     * @param c
     *            Current Connection {@link Connection}
     * @param dbms
     *            DBMSType
     * @param tableName
     *            Table name where we want to update the {@link IDbRecord}.
     * @param colToUpdate
     *            {@link ColumnUpdater} that must be applied to the UPDATE.
     * @param filters
     *            List of {@link APIFilter} to identify the rows to update.
     * @param forceUpdate
     *            if we are forcing the update
     */
    boolean updateRecords(Connection c, DBMSType dbms, String tableName, ColumnUpdater colToUpdate,
            List<APIFilter> filters, boolean forceUpdate);


    /**
     * Function that will execute the SELECT command into the Database. If there isn't any row that match the WHERE
     * clause the function will return an empty list.
     * 
     * @param c
     *            Current Connection {@link Connection}
     * @param dbms
     *            DBMSType
     * @param tableName
     *            Table name from which we want to get the {@link IDbRecord}.
     * @param filters
     *            List of {@link APIFilter} that must be applied to the SELECT.
     * @param desc
     *            Flag that define if need to order the Record in a descending way.
     * @param orderedBy
     *            Field by which our aggregated packet list has to be ordered by
     * @param forceDistinctPacket
     *            Flag that defines if we have to avoid the dupplication in a packet in case it shares payloads and device
     *            id with other packets
     *
     * @return
     *         A {@link List} of {@link IDbRecord} where the dynamic type can be all the ones that are implementing
     *         {@link IDbRecord}
     */
    List<? extends IDbRecord> getRecords(Connection c, DBMSType dbms, String tableName, List<APIFilter> filters,
            boolean desc, APIOrderBy orderedBy, boolean forceDistinctPacket);


}
