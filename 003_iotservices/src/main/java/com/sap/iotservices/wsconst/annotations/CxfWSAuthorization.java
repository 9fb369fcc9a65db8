package com.sap.iotservices.wsconst.annotations;

import com.sap.iotservices.ws.info.PlatUserLevel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention (RetentionPolicy.RUNTIME)
public @interface CxfWSAuthorization {

	// An unannotated setting falls back to GUEST group and the all role.
	PlatUserLevel group() default PlatUserLevel.GUEST;
	/**
     * Name of the parameter from the WS service used to determine user rights
     */
    String paramName() default "";
    /**
     * Roles allowed to access the WS service.
     */
    authRoles[] roles() default authRoles.all;
}
