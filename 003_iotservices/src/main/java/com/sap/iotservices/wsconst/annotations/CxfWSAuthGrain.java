/*
 * Runtime annotation naming an authType, with isPK defaulting to true and an optional dependent
 * argument name.
 */
package com.sap.iotservices.wsconst.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention (RetentionPolicy.RUNTIME)
public @interface CxfWSAuthGrain {
	
	authType type();
	boolean isPK() default true;
	String depArgName() default "";
}
