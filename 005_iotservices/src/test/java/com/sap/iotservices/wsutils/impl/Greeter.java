package com.sap.iotservices.wsutils.impl;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * A small service the tests publish both as a SOAP and as a REST endpoint.
 */
@WebService(targetNamespace = "http://test.wsutils.iotservices.sap.com/")
@Path("/")
public interface Greeter {

    @GET
    @Path("hello/{name}")
    @Produces(MediaType.APPLICATION_JSON)
    String hello(@WebParam(name = "name") @PathParam("name") String name);
}
