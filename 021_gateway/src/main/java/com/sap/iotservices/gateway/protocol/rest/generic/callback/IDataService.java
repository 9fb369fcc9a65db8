/*
 * JAX-RS contract for the gateway's callback endpoint, also marked as a JAX-WS web service:
 * devices push measures by POST and fetch commands by GET.
 */
package com.sap.iotservices.gateway.protocol.rest.generic.callback;

import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@WebService(	targetNamespace = "http://com.sap.iotservices.gateway.core.hal.vendors.abo/")
public interface IDataService {

	@POST
    @Path("/measures/{deviceAlternateId}")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
	public Response dataService(@PathParam("deviceAlternateId") String deviceId, String data);
	
	/**
	 * Shares the /measures/{id} path template with the JSON method; the request Content-Type
	 * decides which method runs, and protobuf bodies arrive as raw bytes.
	 */
	@POST
    @Path("/measures/{deviceId}")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({"application/x-protobuf"})
	public Response dataServiceProtobuf(@PathParam("deviceId") String deviceId, byte[] data);
	
    @GET
    @Path("/commands/{deviceAlternateId}")
    public Response commandService(@PathParam("deviceAlternateId") String deviceId);
}
