/*
 * Declares a publishable web service interface with one GET operation at /legacyApi that returns a
 * boolean.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;

import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.Path;

@WebService(targetNamespace="http://com.sap.iotservices.hub/")
public interface IHub extends IPublishable {

    /**
     * The GUEST group with every role lets the lowest user level call it.
     */
    @CxfWSAuthorization (group=PlatUserLevel.GUEST, roles=authRoles.all)
    @Path("/legacyApi")
    @GET
    boolean legacyApi();
}
