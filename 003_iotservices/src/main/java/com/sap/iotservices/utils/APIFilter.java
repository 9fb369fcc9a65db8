/*
 * Describes one query filter: a field name with one or more string values, plus an optional
 * operator and a boolean-or-numeric flag. It can instead carry a raw SQL statement in
 * APIFilterSQLStatement. Every constructor funnels into an init overload, and the single-value
 * forms wrap the value in a one-element array, so filterValues is always handled as an array. JAXB
 * annotations on the getters shape its XML form, while toString renders JSON through a shared
 * Jackson mapper. Equality and hash code use only the name and the values.
 */
package com.sap.iotservices.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name="APIFilter", namespace="http://com.sap.iotservices.utils/")
public class APIFilter {

	private String filterName;
	private String[] filterValues;
	private BinaryOperator binaryOperator;
	private static final Logger LOGGER = LoggerFactory.getLogger(APIFilter.class);
	
	private static final ObjectMapper jsonMapper = new ObjectMapper();

	/**
	 * A one-element list holding a filter whose name and only value are both "*".
	 */
	public static List<APIFilter> ALL_FILTER = Arrays.asList(new APIFilter("*", "*"));
	/**
	 * Stays null unless a constructor or the setter supplies it, so callers must handle three
	 * states: true, false and null.
	 */
	private Boolean booleanOrNumericField = null;
	
	private APIFilterSQLStatement apiFilterSqlStatement = null;
	
	public APIFilter() {}
	
	public APIFilter(String filterName, String filterValue) {
		init(filterName, filterValue, null);
	}
	
	public APIFilter(String filterName, String filterValue, BinaryOperator binaryOperator) {		
		// The chained call runs init with a null flag before the operator is stored. This is the
		// only constructor that sets binaryOperator; every other one leaves it null.
		this(filterName, filterValue);
		this.binaryOperator = binaryOperator;
	}
	
	public APIFilter(APIFilterSQLStatement apiFilterSqlStatement) {		
		// A filter built this way has a null name and null values and carries only the SQL
		// statement.
		init(apiFilterSqlStatement);
	}

	public APIFilter(String filterName, String filterValue, Boolean booleanOrNumericField) {		
		init(filterName, filterValue, booleanOrNumericField);
	}

	public APIFilter(String filterName, String[] filterValues) {
		init(filterName, filterValues, null);
	}
	
	public APIFilter(String filterName, String[] filterValues, Boolean booleanOrNumericField) {
		init(filterName, filterValues, booleanOrNumericField);
	}
	
	private void init(String filterName, String filterValue, Boolean booleanOrNumericField) {
		// For example, ("type", "temp") becomes filterName "type" with filterValues {"temp"}; a
		// null value becomes {null}, not a null array.
		String[] filters = new String[1];
		filters[0] = filterValue;
		init(filterName, filters, booleanOrNumericField);
	}

	private void init(String filterName, String[] filterValues, Boolean booleanOrNumericField) {
		this.filterName = filterName;
		this.filterValues = filterValues;
		this.booleanOrNumericField = booleanOrNumericField;
	}
	
	private void init(APIFilterSQLStatement apiFilterSqlStatement) {
		this.apiFilterSqlStatement = apiFilterSqlStatement;
	}
	
	public BinaryOperator getBinaryOperator() {
		return binaryOperator;
	}

	@XmlElement(name="filterName")
	public String getFilterName() {
		return filterName;
	}

	@XmlElementWrapper(name="filterValues")
	@XmlElement(name="filterValue")
	public String[] getFilterValues() {
		if (filterValues!=null) {
			// Returns a copy, so a caller editing the returned array does not change this filter's
			// values; a null array is passed through as null.
			return filterValues.clone();
		}
		else {
			return null;
		}
	}
	
	@XmlElement(name="booleanOrNumericField")
	public Boolean getBooleanOrNumericField() {
		return booleanOrNumericField;
	}
	
	@XmlElement(name="apiFilterSqlStatement")
	public APIFilterSQLStatement getApiFilterSqlStatement() {
		return apiFilterSqlStatement;
	}
	
	public void setFilterName(String name){
		this.filterName  = name;
	}
	
	public void setFilterValues(String[] values){
		this.filterValues = values;
	}
	
	public void setBooleanOrNumericField(Boolean booleanOrNumericField) {
		this.booleanOrNumericField = booleanOrNumericField;
	}
	
	public void setApiFilterSqlStatement(APIFilterSQLStatement apiFilterSQLStatement) {
		this.apiFilterSqlStatement = apiFilterSQLStatement;
	}

	@Override
	public String toString() {
		try {
			// Jackson builds the JSON from the public getters, so the operator and SQL statement
			// appear in it as well. If serialization fails, the exception is logged at debug level
			// and an empty string is returned.
			return jsonMapper.writeValueAsString(this);
		} catch (Exception e) {
			LOGGER.debug("Exception building the json string for REST ws invocation.", e);
		}
		return "";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((filterName == null) ? 0 : filterName.hashCode());
		// Arrays.hashCode hashes the values element by element, so two filters with equal contents
		// in separate arrays hash alike. This matches the Arrays.equals check in equals.
		result = prime * result + Arrays.hashCode(filterValues);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		APIFilter other = (APIFilter) obj;
		if (filterName == null) {
			if (other.filterName != null)
				return false;
		} else if (!filterName.equals(other.filterName))
			return false;
		// The operator, the flag and the SQL statement are not compared, so filters differing only
		// in those count as equal.
		if (!Arrays.equals(filterValues, other.filterValues))
			return false;
		return true;
	}
}
