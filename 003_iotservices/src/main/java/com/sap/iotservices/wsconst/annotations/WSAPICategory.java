/*
 * Runtime annotation tagging code with an ApiCategory and ApiSubCategory, each defaulting to
 * unknown.
 */
package com.sap.iotservices.wsconst.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention (RetentionPolicy.RUNTIME)
public @interface WSAPICategory {

	ApiCategory category() default ApiCategory.unknown;
	ApiSubCategory subCategory() default ApiSubCategory.unknown;
	
}
