package com.sap.iotservices.api.models.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Define a column name to be used in an SQL order by clause.
 *
 */
@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface OrderByColumn {

	/**
	 * Name of the column. If not set, the class variable name will be used.
	 */
	public String name() default ""; 
}
