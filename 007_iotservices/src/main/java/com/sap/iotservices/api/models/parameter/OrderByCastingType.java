/*
 * Marks a field at runtime with a JDBC type for reflective lookup; the type has no default and
 * must be given.
 */
package com.sap.iotservices.api.models.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.sql.JDBCType;

@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface OrderByCastingType {
	public JDBCType type();
}
