/*
 * Declares the remote device-management REST API under /api as JAX-RS resources that are also
 * annotated for JAX-WS. Each method maps to one GET or POST. Values marked @PathParam fill path
 * segments, @QueryParam values become query parameters, and unannotated parameters form the JSON
 * request body. The class-level @Produces("application/json") applies to the methods that do not
 * declare their own.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Callback;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CallbackList;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CheckSigfoxDeviceRegistrationResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.ContractData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.RegisterSigfoxDevices;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.RegisterSigfoxDevicesResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceEdit;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeCreation;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeId;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxMessageData;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@WebService(
        targetNamespace = "http://com.sap.iotservices.gateway.core.hal.vendors.abo/"
)
@Produces("application/json")
@Path("/api")

public interface ISigFoxAPI {
	
	/**
	 * Lists all device types in one call, with no paging parameters.
	 */
	@GET
	@Path("/devicetypes")
	@Produces("application/json")
	public SigfoxDeviceTypeData getDeviceTypes();
	
	/**
	 * limit and offset page through the devices of one type. Because both are int, an omitted
	 * query parameter reaches an implementation as 0.
	 */
	@GET
	@Path("/devicetypes/{deviceType}/devices")
	@Produces("application/json")
	public SigfoxDeviceData getDevices(@WebParam(name = "deviceType") @PathParam("deviceType")String deviceType,
		@WebParam(name = "limit") @QueryParam("limit") int limit, @WebParam(name = "offset") @QueryParam("offset") int offset);
	
	/**
	 * The callbacks list is the JSON body, and the outcome is returned as a raw Response.
	 */
	@POST
	@Path("/devicetypes/{deviceType}/callbacks/new")
	@Consumes("application/json")
	public Response setDataCallback(@WebParam(name = "deviceType") @PathParam("deviceType")String deviceType, 
			@WebParam(name = "callbacks") List<Callback> callbacks);
	
	/**
	 * before and since bound the time window as long query values. limit and offset page the
	 * result, so a caller repeats the call with a growing offset to read further pages.
	 */
	@GET
	@Path("/devices/{deviceId}/messages")
	@Produces("application/json")
	public SigfoxMessageData getMessages(@WebParam(name = "deviceId") @PathParam("deviceId")String deviceId,
			@WebParam(name = "before") @QueryParam("before") long before, @WebParam(name = "since") @QueryParam("since") long since,
			@WebParam(name = "limit") @QueryParam("limit") int limit, @WebParam(name = "offset") @QueryParam("offset") int offset);
	
	/**
	 * Edits several devices in one request, with the whole list sent as the body.
	 */
	@POST
	@Path("/devices/bulk/edit")
	@Consumes("application/json")
	public Response editDevices(@WebParam(name = "devices") List<SigfoxDeviceEdit> devices);
	
	/**
	 * Mapped to POST even though it sends no body; the callbacks are chosen only by the deviceType
	 * path segment.
	 */
	@POST
	@Path("/devicetypes/{deviceType}/callbacks")
	@Consumes("application/json")
	public CallbackList callbackList(@WebParam(name = "deviceType") @PathParam("deviceType")String deviceType);
	
	/**
	 * Deletion is a POST to a path ending in /delete, not an HTTP DELETE.
	 */
	@POST
	@Path("/devicetypes/{deviceType}/callbacks/{callbackId}/delete")
	@Consumes("application/json")
	public Response deleteCallback(@WebParam(name = "deviceType") @PathParam("deviceType")String deviceType,
			@WebParam(name = "callbackId") @PathParam("callbackId")String callbackId);
	
	/**
	 * The creation payload is the body, and the identifier of the new type is returned.
	 */
	@POST
	@Path("/devicetypes/create")
	@Consumes("application/json")
	public SigfoxDeviceTypeId createDeviceType(@WebParam(name = "deviceTypeCreation") SigfoxDeviceTypeCreation deviceTypeCreation);
	
	/**
	 * Starts bulk registration asynchronously. The result comes from a separate status call
	 * instead of this response.
	 */
	@POST
	@Path("/devicetypes/{deviceType}/devices/bulk/create/async")
	@Consumes("application/json")
	public RegisterSigfoxDevicesResponse registerDevices(@WebParam(name = "deviceType") @PathParam("deviceType") String deviceType,
			@WebParam(name = "registerDevices") RegisterSigfoxDevices registerDevices);
	
	@GET
	@Path("/devicetypes/{deviceType}/registration/{jobId}")
	@Consumes("application/json")
	public CheckSigfoxDeviceRegistrationResponse checkDeviceRegistration(@WebParam(name = "deviceType") @PathParam("deviceType") String deviceType,
			@WebParam(name = "jobId") @PathParam("jobId") String jobId);
	
	/**
	 * Reads the account's contract data and takes no parameters.
	 */
	@GET
	@Path("/contracts")
	@Consumes("application/json")
	public ContractData getContractData();

}
