/*
 * Turns API filter and ordering objects into SQL text for WHERE and ORDER BY clauses, and rejects
 * input that contains any of a fixed list of SQL keywords. Filter lists become one parenthesised
 * condition joined by AND or OR. Orderings are checked against a column-name pattern before they
 * are written into the statement. mergeFiltersInAND renders mixed AND/OR lists through the same
 * WHERE builder and wraps the result as one raw-SQL filter. As an OSGi component, it registers
 * with a dynamically bound IUtils service that is held in a static reference.
 */
package com.sap.iotservices.internal.utils.impl;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.internal.utils.InternalUtils;
import com.sap.iotservices.system.DBMSType;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIFilterSQLStatement;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.owasp.esapi.ESAPI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered only under the InternalUtils interface; IPlat1Service is implemented so that the
 * IUtils start/stop checks can be handed this instance.
 */
@Component(service = InternalUtils.class)
public class InternalUtilsImpl implements InternalUtils, IPlat1Service {

    private static final Logger LOGGER = LoggerFactory.getLogger(InternalUtilsImpl.class);

    /**
     * dangerousForSQLInjection matches these as plain substrings of the lowercased input, and each
     * entry carries its trailing space, so "reselect x" matches "select " while "select" at the
     * very end of the input does not.
     */
    private static final String[] sqlDangerousWords =
            { "delete ", "update ", "union ", "select ", "insert ", "drop ", "join ", "grant ", "truncate ",
                    "intersect ", "alter ", "create ", "call " };

    /**
     * All fields are static and set by the OSGi binding, so there is nothing to prepare here.
     */
    @Override
    public void initService() throws StartException {
        // nothing special to do here
    }

    @Override
    public String makeWhereStringOfSqlTemplate(List<APIFilter> filters, boolean filtersInAND, DBMSType dbType)
            throws REBadArgumentsException {
        // A null table name leaves column names unqualified.
        return makeWhereStringOfSqlTemplate(filters, filtersInAND, null, dbType);
    }

    @Override
    public String makeWhereStringOfSqlTemplate(List<APIFilter> filters, boolean filtersInAND, String tableName,
            DBMSType dbType) throws REBadArgumentsException {
        // Starting with "(" lets a length of 1 mean that nothing was added, which the fallback
        // near the end relies on.
        StringBuilder strBuilder = new StringBuilder("(");

        if (!Plat1CommonUtils.isNullOrEmpty(filters)) {
            int filterIndex = 0;
            for (APIFilter filter : filters) {
                // The name and values are escaped with the DBMS's ESAPI codec before any check, so
                // the keyword and "*" tests below see the encoded text.
                String filterName = ESAPI.encoder().encodeForSQL(dbType.getEsapiCodec(), filter.getFilterName());
                // Null when the filter has no values; the check below treats that like an empty
                // array.
                String[] filterValues = sanitizeFilterValues(filter, dbType);
                // check SQL template
                APIFilterSQLStatement sqlStatement = filter.getApiFilterSqlStatement();
                // The empty default lets a missing statement and an empty one take the same path.
                String rawSql = "";
                if (sqlStatement != null) {
                    rawSql = sqlStatement.getSqlStatement();
                }
                // A filter needs either a raw SQL statement or both a name and at least one value.
                if ((Plat1CommonUtils.isNullOrEmpty(filterName) || Plat1CommonUtils.isNullOrEmpty(filterValues)) &&
                        Plat1CommonUtils.isNullOrEmpty(rawSql)) {
                    throw new REBadArgumentsException("filter inside arguments are NULL");
                }
                // check SQL injection
                if (!Plat1CommonUtils.isNullOrEmpty(rawSql)) {
                    if (dangerousForSQLInjection(rawSql)) {
                        throw new REBadArgumentsException("Security check: SQLStatement is NOT allowed!");
                    }
                    strBuilder.append(rawSql);
                } else {
                    // Any "*" in the name turns the filter into an always-true condition, and its
                    // values are ignored.
                    if (filterName.contains("*")) {
                        strBuilder.append("1=1");
                    } else {
                        // check SQL injection
                        if (dangerousForSQLInjection(filterName)) {
                            throw new REBadArgumentsException("Security check: filterName is NOT allowed!");
                        }
                        StringBuilder tempStrBuild = new StringBuilder();
                        // The condition is built in tempStrBuild and copied into strBuilder only
                        // after the last value, so an exception on a later value leaves nothing
                        // half-written.
                        for (int i = 0; i < filterValues.length; i++) {
                            String content = filterValues[i];
                            if (content == null) {
                                throw new REBadArgumentsException("filter inside arguments are NULL");
                            }

                            // check SQL injection
                            if (dangerousForSQLInjection(content)) {
                                throw new REBadArgumentsException("Security check: filterValue is NOT allowed!");
                            }

                            if (!content.contains("*")) {
                                // PostgreSQL always gets quoted values; on other DBMS types,
                                // values are left unquoted only when the filter is explicitly
                                // flagged as boolean or numeric, and a null flag counts as not
                                // flagged.
                                boolean notBoolNorNum = dbType == DBMSType.PostgreSQL
                                        || filter.getBooleanOrNumericField() == null
                                        || !filter.getBooleanOrNumericField();
                                // The column prefix is written once, on the first value. Example
                                // for MySQL with name id and values a,b: "BINARY id IN (" then
                                // "'a'" "," "'b'" ")".
                                if (i == 0) {
                                    // MySQL's BINARY operator compares the string byte by byte, so
                                    // the match is case-sensitive.
                                    if (dbType.equals(DBMSType.MySQL) && notBoolNorNum) {
                                        tempStrBuild.append("BINARY ");
                                    }
                                    if (!Plat1CommonUtils.isNullOrEmpty(tableName)) {
                                        tempStrBuild.append(tableName).append('.');
                                    }
                                    tempStrBuild.append(filterName);

                                    // One value gives "col = v"; several give an IN list, which is
                                    // closed after the last value.
                                    if (filterValues.length == 1) {
                                        tempStrBuild.append(" = ");
                                    } else {
                                        tempStrBuild.append(" IN ").append("(");
                                    }
                                }
                                if (notBoolNorNum) {
                                    tempStrBuild.append("'").append(content).append("'");
                                } else { // Boolean or numeric value
                                    // true/false are written as 1/0. Any other value must be a
                                    // plain decimal or scientific number, so "-3.5e2" and ".5"
                                    // pass while "3a" or "0x1F" are rejected.
                                    if ("true".equalsIgnoreCase(content)) {
                                        tempStrBuild.append(1);
                                    } else if ("false".equalsIgnoreCase(content)) {
                                        tempStrBuild.append(0);
                                    } else {
                                        if (!content.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?")) {
                                            throw new REBadArgumentsException("Security check: filterValue is NOT allowed!");
                                        }
                                        tempStrBuild.append(content);
                                    }
                                }

                                if (filterValues.length > 1) {
                                    if (i < filterValues.length - 1) {
                                        tempStrBuild.append(",");
                                    } else if (i == filterValues.length - 1) {
                                        tempStrBuild.append(")");
                                    }
                                }
                            } else {
                                // * is not allowed as part of filter for array of values
                                if (allStarString(content) || filterValues.length != 1) {
                                    strBuilder.append("1=1");
                                    break;
                                }
                                if (!Plat1CommonUtils.isNullOrEmpty(tableName)) {
                                    tempStrBuild.append(tableName).append('.');
                                }
                                // Each "*" becomes the SQL "%" wildcard, so name n with value
                                // "ab*c" gives "n LIKE 'ab%c'"; no BINARY prefix is added on this
                                // path.
                                tempStrBuild.append(filterName).append(" LIKE '")
                                        .append(content.replace('*', '%')).append("'");
                            }
                            if (i == filterValues.length - 1) {
                                strBuilder.append(tempStrBuild.toString());
                            }
                        }
                    }
                }
                // The joining word goes only between filters, using filterIndex, never after the
                // last one.
                if (strBuilder.length() > 0 && filterIndex < filters.size() - 1) {
                    if (filtersInAND) {
                        strBuilder.append(" AND ");
                    } else {
                        strBuilder.append(" OR ");
                    }
                }
                filterIndex++;
            }
        }
        // Only the opening "(" is present for a null or empty list, which yields "(1=1)".
        if (strBuilder.length() <= 1) { // in case there is no filter
            strBuilder.append("1=1");
        }
        strBuilder.append(")");
        return strBuilder.toString();
    }

    /**
     * Returns a new array of encoded values and only reads the filter's own array.
     */
    private String[] sanitizeFilterValues(APIFilter filter, DBMSType dbType) {
        if (filter.getFilterValues() == null) {
            return null;
        }
        String[] filterValues = filter.getFilterValues();
        int valuesLength = filterValues.length;
        String[] result = new String[valuesLength];
        for (int i = 0; i < valuesLength; i++) {
            result[i] = ESAPI.encoder().encodeForSQL(dbType.getEsapiCodec(), filterValues[i]);
        }
        return result;
    }

    /**
     * True for "*", "**" or " * "; false for "", blanks only, or "a*".
     */
    private boolean allStarString(String content) {
        // not empty but only *
        return content.trim().length() > 0 && (content.replace('*', ' ').trim().length() == 0);
    }

    @Override
    public String makeOrderBYStringOfSqlTemplate(APIOrderBy[] orders) throws REBadArgumentsException {
        // A null or empty array gives "", not a bare " ORDER BY ".
        if (Plat1CommonUtils.isNullOrEmpty(orders)) {
            return "";
        }
        // Only the first entry carries " ORDER BY ", and the rest follow after commas, so [name
        // asc, age desc] gives " ORDER BY name ASC,age DESC", with no object prefix.
        StringBuilder strBuilder = new StringBuilder(makeOrderBYStringOfSqlTemplate(orders[0], "", true));
        for (int i = 1; i < orders.length; i++) {
            strBuilder.append(',').append(makeOrderBYStringOfSqlTemplate(orders[i], "", false));
        }
        return strBuilder.toString();
    }

    @Override
    public String makeOrderBYStringOfSqlTemplate(APIOrderBy order) throws REBadArgumentsException {
        return makeOrderBYStringOfSqlTemplate(order, null);
    }

    @Override
    public String makeOrderBYStringOfSqlTemplate(APIOrderBy order, String objName) throws REBadArgumentsException {
        return makeOrderBYStringOfSqlTemplate(order, objName, true);
    }

    /**
     * With a null order or an empty orderBy, this returns "" even when addOrderStr is set.
     */
    private String makeOrderBYStringOfSqlTemplate(APIOrderBy order, String objName, boolean addOrderStr)
            throws REBadArgumentsException {
        StringBuilder strBuilder = new StringBuilder();
        if (order != null && !Plat1CommonUtils.isNullOrEmpty(order.getOrderBy())) {
            // ORDER BY cannot take a parameter, so only a plain column name is let into the statement
            if (dangerousForSQLInjection(order.getOrderBy()) || !order.getOrderBy().matches("[A-Za-z0-9_.]+")) {
                throw new REBadArgumentsException("Security check: ordering is NOT allowed!");
            }
            if (addOrderStr) {
                strBuilder.append(" ORDER BY ");
            }
            // objName is only checked for keywords, not against the column-name pattern that
            // orderBy must match.
            if (!Plat1CommonUtils.isNullOrEmpty(objName) && dangerousForSQLInjection(objName)) {
                throw new REBadArgumentsException("Security check: ordering is NOT allowed!");
            }
            // With a casting type, the column is wrapped as "cast(obj.col as TYPE) ", and the
            // space after the parenthesis comes before the direction.
            if (order.getCastingType() != null) {
                strBuilder.append("cast(");
                if (!Plat1CommonUtils.isNullOrEmpty(objName)) {
                    strBuilder.append(objName).append(".");
                }
                strBuilder.append(order.getOrderBy())
                        .append(" as ").append(order.getCastingType().getName()).append(") ");
            } else {
                if (!Plat1CommonUtils.isNullOrEmpty(objName)) {
                    strBuilder.append(objName).append(".");
                }
                strBuilder.append(order.getOrderBy());
            }
            strBuilder.append(order.getAscending() ? " ASC" : " DESC");
        } else {
            strBuilder.append("");
        }
        return strBuilder.toString();
    }

    @Override
    public List<APIFilter> mergeFiltersInAND(List<APIFilter> filt1, boolean filt1inAND,
            List<APIFilter> filt2, boolean filt2inAND, DBMSType dbType) throws REBadArgumentsException {
        List<APIFilter> filtMerged = new ArrayList<>();
        // When both lists are ANDed, concatenating them keeps the meaning, and a null list is
        // simply skipped.
        if (filt1inAND && filt2inAND) { // no need for tricks
            if (filt1 != null) {
                filtMerged.addAll(filt1);
            }
            if (filt2 != null) {
                filtMerged.addAll(filt2);
            }
        } else {
            // converted them to SQL as they contain at least one in OR
            String sql1 = makeWhereStringOfSqlTemplate(filt1, filt1inAND, dbType);
            String sql2 = makeWhereStringOfSqlTemplate(filt2, filt2inAND, dbType);
            APIFilterSQLStatement statement = new APIFilterSQLStatement("(" + sql1 + ") AND (" + sql2 + ")");
            filtMerged.add(new APIFilter(statement));
        }
        return filtMerged;
    }

    @Override
    public boolean dangerousForSQLInjection(String sqlStatement) {
        boolean dangerous = false;
        if (!Plat1CommonUtils.isNullOrEmpty(sqlStatement)) {
            sqlStatement = sqlStatement.toLowerCase();
            for (String keyword : sqlDangerousWords) {
                if (sqlStatement.contains(keyword)) {
                    LOGGER.warn("Found forbidden keyword '{}' in user provided input '{}'", keyword, sqlStatement);
                    dangerous = true;
                    break;
                }
            }
        }
        return dangerous;
    }

    @Activate
    void start(Map<?, ?> properties) {
        LOGGER.debug("Starting {}", this.getClass());
        try {
            // A failed start check is only logged, so activation goes on and the info line below
            // is still written.
            getUtils().checkStartService(this);
        } catch (Exception e) {
            LOGGER.error("Cannot start {} due to {}", new Object[] { this.getClass(), e.getMessage(), e });
        }
        LOGGER.info("{} correctly started", this.getClass());
    }

    @Deactivate
    void stop() {
        LOGGER.debug("Stopping {}", this.getClass());
        // Uses the same IUtils lookup as start, to undo the registration made there.
        getUtils().checkStopService(this);
        LOGGER.info("{} correctly stopped", this.getClass());
    }

    //
    // reference to Utils
    //

    private static AtomicReference<IUtils> utils = new AtomicReference<IUtils>();

    /**
     * With AT_LEAST_ONE and DYNAMIC, IUtils services can be bound and unbound while the component
     * runs. DSUtils keeps the current one in the static reference, which is shared by every
     * instance of this class.
     */
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
    protected void setUtils(IUtils arg) {
        DSUtils.setRef(LOGGER, utils, arg, IUtils.class, this.getClass());
    }

    protected void removeUtils(IUtils arg) {
        DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, this.getClass());
    }

    static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }
}
