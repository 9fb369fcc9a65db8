/*
 * Runtime-retained annotation for types, carrying an optional value and description that both
 * default to empty strings.
 */
package com.sap.iotservices.wsconst.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target (ElementType.TYPE)
@Retention (RetentionPolicy.RUNTIME)
public @interface ApiConnect {

	String value() default "";	
	String description() default "";
}
