/*
 * Builds SQL WHERE and ORDER BY fragments from API filter and ordering objects, merges two filter
 * lists with AND, and screens input strings for SQL-injection risk. Each builder and the merge can
 * throw REBadArgumentsException when the arguments are bad.
 */
package com.sap.iotservices.internal.utils;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.system.DBMSType;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;

import java.util.List;

public interface InternalUtils {

    String makeWhereStringOfSqlTemplate(List<APIFilter> filters, boolean treatFieldsNameAsInput, DBMSType dbmsType) throws REBadArgumentsException;

    String makeWhereStringOfSqlTemplate(List<APIFilter> filtersList, boolean treatFieldsNamesAsInput, String correlationID, DBMSType dbmsType) throws REBadArgumentsException;

    String makeOrderBYStringOfSqlTemplate(APIOrderBy order) throws REBadArgumentsException;

    String makeOrderBYStringOfSqlTemplate(APIOrderBy order[]) throws REBadArgumentsException;

    String makeOrderBYStringOfSqlTemplate(APIOrderBy order, String correlationID) throws REBadArgumentsException;

    /**
     * Each filter list has its own flag for whether its field names are treated as input, so the
     * two lists can be merged even when that setting differs.
     */
    List<APIFilter> mergeFiltersInAND(List<APIFilter> filters, boolean treatFieldsNamesAsInput, List<APIFilter> filtersAddedInAND, boolean treatFieldsNamesAsInputAdded, DBMSType dbmsType) throws REBadArgumentsException;

    boolean dangerousForSQLInjection(String input);
}
