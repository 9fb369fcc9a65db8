/*
 * Describes one sort key: a column name, a direction and an optional SQL type to cast the column
 * to before ordering. JAXB exports only the name and direction, because the cast type is marked
 * transient. toString renders the object as JSON through a shared Jackson mapper.
 */
package com.sap.iotservices.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.SQLType;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name="APIOrderBy", namespace="http://com.sap.iotservices.utils/")
public class APIOrderBy {

	private static final Logger LOGGER = LoggerFactory.getLogger(APIOrderBy.class);
	
	private static final ObjectMapper jsonMapper = new ObjectMapper();
	
	private String orderBy;
	private boolean ascending;
	/**
	 * Left null by the two-argument constructor, meaning no cast is requested.
	 */
	private SQLType castingType;
	
	public APIOrderBy() {}

	public APIOrderBy(String orderBy, boolean ascending) {
		this.orderBy = orderBy;
		this.ascending = ascending;
	}
	
	public APIOrderBy(String orderBy, boolean ascending, SQLType castingType) {
		this.orderBy = orderBy;
		this.ascending = ascending;
		this.castingType = castingType;
	}

	@XmlElement(name="orderBy")
	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	@XmlElement(name="ascending")
	public boolean getAscending() {
		return ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	/**
	 * Being XmlTransient, the cast type is dropped from the XML form, so it does not survive an
	 * XML round trip.
	 */
	@XmlTransient
	public SQLType getCastingType() {
		return castingType;
	}

	public void setCastingType(SQLType castingType) {
		this.castingType = castingType;
	}

	@Override
	public String toString() {
		try {
			// If serialization fails, the exception is logged at debug level and an empty string
			// is returned instead of throwing.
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
		// The constants 1231 and 1237 are the values Boolean.hashCode uses for true and false. A
		// null cast type contributes 0, so it hashes consistently with equals, which compares all
		// three fields.
		result = prime * result + (ascending ? 1231 : 1237);
		result = prime * result + ((orderBy == null) ? 0 : orderBy.hashCode());
		result = prime * result + ((castingType == null) ? 0 : castingType.hashCode());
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
		APIOrderBy other = (APIOrderBy) obj;
		// Direction is checked first because it is the cheapest comparison; then name and cast
		// type are each compared null-safely.
		if (ascending != other.ascending)
			return false;
		if (orderBy == null) {
			if (other.orderBy != null)
				return false;
		} else if (!orderBy.equals(other.orderBy))
			return false;
		if (castingType == null) {
			if (other.castingType != null)
				return false;
		} else if (!castingType.equals(other.castingType))
			return false;
		return true;
	}
}
