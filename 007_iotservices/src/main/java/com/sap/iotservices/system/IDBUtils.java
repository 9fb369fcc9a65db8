package com.sap.iotservices.system;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.dbcp2.BasicDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides utility functions related to Databases.
 */
public interface IDBUtils {

	public static final Logger LOGGER = LoggerFactory.getLogger(IDBUtils.class);

	/**
	 * Size of the prepared-statement arrays passed to fetchStatement and getStatement.
	 */
	public final int NUM_OF_PREP_STATEMENTS = 30;
    /**
     * These statements end in a semicolon and use syntax that does not apply to every DBMS; send
     * them only to a database that accepts them.
     */
    public static final String ISOLATION_LEVEL_UNCOMMITTED = "SET TRANSACTION ISOLATION LEVEL READ UNCOMMITTED;";
    public static final String SET_NOCOUNT = "SET NOCOUNT ON;";

    /**
     * Safely closes database resources.
     * 
     * @param conn
     *            The database connection
     * 
     */
    public static void closeConn(Connection conn) {

        // A null connection is ignored, so this can be called from finally blocks before the
        // connection was opened.
        if (conn != null) {

            try {

                conn.close();

            } catch (SQLException e) {

                // Close failures are only logged, so a cleanup path never throws.
                LOGGER.error("Cannot close connection due to " + e.toString(), e);
            }

            // Assigning the parameter only clears the local copy; the caller's variable still
            // holds the closed connection.
            conn = null;

        }

    }

    public static void closeStatement(Statement command) {

        if (command != null) {

            try {

                // Checks isClosed first so closing an already closed statement is skipped.
                if (!command.isClosed()) {

                    command.close();
                }

            } catch (SQLException e) {

                // Logged, not rethrown, so the other resources in the same cleanup still get
                // closed.
                LOGGER.error("Cannot close command due to " + e.toString(), e);
            }

            command = null;

        }

    }

    public static void closeResultSet(ResultSet rs) {

        if (rs != null) {

            try {

                if (!rs.isClosed()) {

                    rs.close();

                }

            } catch (SQLException e) {

                LOGGER.error("Cannot close result set due to " + e.toString(), e);

            }

            // Clears only the parameter; callers keep their reference.
            rs = null;

        }

    }
	
	/**
	 * This function figures out the database type before submitting a series of
	 * queries that could improve the performance of the system by setting up
	 * some specific db configurations. It should be called only once during the
	 * application's life, in order not to repeat. The list of queries it calls
	 * is held per each specific db type.
	 *
	 * @param dbUrl The database url. Only lowercase characters are expected to be read.
	 * @param batchSize The maximum size of record updates in a transaction
	 */
	public boolean setDBGlobalConfigurations(String dbUrl, int batchSize);

	/**
	 * Works from the given name; getDataSourceType does the same from a JDBC URL.
	 */
	public DBMSType guessDbType(String dbName);	
	
	/**
	 * The DBMS type is passed because how auto-commit is turned off may differ between databases.
	 */
	public void setAutoCommitOff(Connection connection, DBMSType dbType);
	
	/**
	 * This function decides if it's worth registering/creating a new prepared
	 * statement line in a map, based on the query and the current number of
	 * prepared statements. Although it guarantees that the size of the map will
	 * be stable, counting the size of a map and adding a new value to it are
	 * atomic operations (not both).
	 * 
	 * @param preparedStatements
	 * @param numOfStatements
	 * @throws SQLException 
	 */
	public PreparedStatement fetchStatement(PreparedStatement[] preparedStatements, AtomicInteger numOfStatements) throws SQLException;

	/**
	 * When shouldPrepare is false, the query need not be cached in the array; the counter tracks
	 * how many slots are filled.
	 */
	public PreparedStatement getStatement(boolean shouldPrepare, Connection connection, PreparedStatement[] preparedStatements, 
			AtomicInteger preparedStatementsCounter, String query) throws SQLException;
		
    /**
     * Executes a prepared statement insert and fetches the auto generated integer key.
     * 
     * @param insertStatement
     */
	public long execInsert(PreparedStatement insertStatement) throws SQLException;
	
	/**
	 * Use this overload when the generated key column must be named explicitly.
	 */
	public long execInsert(PreparedStatement insertStatement, String primaryKeyColumnName) throws SQLException;

	/**
	 * Returns one generated key per inserted row, in insertion order.
	 */
	public List<Long> execMultipleInsert(PreparedStatement insertStatement)  throws SQLException;
	
	/**
	 * Varargs convenience; wraps the array without copying and forwards to the List overload, so
	 * the callback sees the objects in the given order.
	 */
	public default <O, K> List<K> execBatch(Connection conn, String query, Class<K> keyClass, 
			BatchCallback<O> objCallback, O... objects) throws SQLException {
		return execBatch(conn, query, keyClass, objCallback, Arrays.asList(objects));
	}
	
	/**
     * Executes a batch insert for the provided objects and aggregates the key returned based on the given class
     *
     * @param conn          The connection to the DB
     * @param query         The sql query to execute
     * @param keyClass      The class that represents the key (e.g., Integer.class, Long.class)
     * @param objCallback   The callback called to set the params per object on the preparedStatement
     * @param objects       The objects that will be used as inputs for the queries
     */
    public <O, K> List<K> execBatch(Connection conn, String query, Class<K> keyClass, 
    		BatchCallback<O> objCallback, List<O> objects) throws SQLException;
    
	/**
	 * Returns a success flag instead of throwing.
	 */
	public boolean execBatchInsertion(PreparedStatement npu);
	
	
    /**
     * It should not be called for modifying the DB records (insert, update, delete), since the transaction cannot be commited
     * afterwards
     * @param connection
     * @param query
     */
	public boolean execNonQuery(Connection connection, String query);
	
	/**
	 * Returns a success flag instead of throwing; the statement is not closed by this contract.
	 */
	public boolean execNonQuery(PreparedStatement preparedStatement);

	/**
	 * Returns the number of rows the statement changed.
	 */
	public int execNonQueryWithAffectedRows(Connection connection, String query);
	
	/**
	 * Kept for callers passing an int limit; use the long overload for new code.
	 */
	@Deprecated
	public String makeLimitSQL(DBMSType dbType, int limit, int offset);

	/**
	 * The limit clause is built per DBMS because the syntax differs between vendors.
	 */
	public String makeLimitSQL(DBMSType dbType, long limit, int offset);
	/**
	 * Executes a read only query on the database.
	 * 
	 * @param connection
	 *            An open database Connection
	 * @param ps
	 *            An open database PreparedStatement
	 * 
	 * @return The result set of the query
	 * 
	 * @see PreparedStatement
	 * 
	 */
	public ResultSet query(Connection connection, PreparedStatement ps) throws SQLException;
	
	public String getTableNameForSQL(DBMSType dbType, String table);
	
	/**
	 * Returns Object because the value's form depends on the DBMS boolean type, such as BIT or
	 * BOOLEAN.
	 */
	public Object getBooleanForSQL(DBMSType dbType, boolean value);
	
	public String getSchemaNameForSQL(DBMSType dbType, String schema);

    public boolean isConnectionProblem(Exception e);

    /**
     * Deadlocks are usually worth a retry, unlike other SQL errors.
     */
    public boolean isDeadlockProblem(SQLException e);

    public boolean isIntegrityViolationProblem(SQLException e, DBMSType dbms);
    
	//standard queries used everywhere, not the prepared statements
	public List<List<Object>> execDBQuery(Connection connection, String sql, Object... args) throws SQLException;

	/**
	 * Opens a connection from the given properties instead of using one supplied by the caller.
	 */
	public Number getNumericResult(Properties dbConnProps, String normalQuery, Object... args) throws SQLException;
	
	public boolean execDBUpdate(Connection connection, String normalSQL) throws SQLException;
	
	/**
	 * Returns an open connection to a database that is configured based on the
	 * configuration properties provided
	 * 
	 * @param dbInfo
	 *            The database configuration
	 * 
	 * @return An open Connection
	 * 
	 * @see {@link Properties}
	 */
	public Connection getConnection(Properties dbInfo);

	/**
	 * 
	 * When an app is restarted, it has to reconnect to the DB. Remove the existing connection and create a new one otherwise
	 * the connections may become stale.
	 * 
	 * @param dbProps All the db properties and credentials needed to make a connection
	 * 
	 * @return false only when the datasource object cannot be created.
	 */
	public boolean registerDataSource(Properties dbProps);

    /**
     * Builds the pooled data source from the same properties used by registerDataSource.
     */
    public BasicDataSource getBasicDataSourceForDb(Properties dbProperties);

    public DBMSType getDataSourceType(String url);
	
}
