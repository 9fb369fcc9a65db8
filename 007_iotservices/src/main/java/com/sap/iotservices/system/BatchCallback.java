package com.sap.iotservices.system;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Callback called when executing a batch insert in order to sets the
 * input parameters for each object in the batch. The method's
 * implementation must not set the auto-generated keys (primary keys)
 * of the table, as they are fetched when batch insert is committed
 *
 * @param <O> The object type of the collection in the batch insert.
 */
public interface BatchCallback<O> {

    /**
     * Sets the input parameters for the object in the prepared statement.
     *
     * @param statement The prepared statement
     * @param object    The current object in the collection
     *
     * @throws SQLException If anything goes wrong
     */
    void setVarArgs(PreparedStatement statement, O object) throws SQLException;

}
