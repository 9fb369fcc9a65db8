package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.DownlinkData;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * The callbacks the SigFox backend calls, published under sigfox/callback: each takes the raw body
 * of the callback request.
 */
@Path("/")
public interface ISigFoxCallback {

	/**
	 * A data message; answered with the downlink data pending for its devices.
	 */
	@POST
	@Path("/postData")
	@Produces("application/json")
	public DownlinkData postData(String content);

	/**
	 * The acknowledgement of a downlink.
	 */
	@POST
	@Path("/postCommandAck")
	public Response postCommandAck(String content);

	/**
	 * A device status (battery, temperature).
	 */
	@POST
	@Path("/postStatus")
	@Produces("text/plain")
	public boolean postStatus(String status);

	/**
	 * A device error.
	 */
	@POST
	@Path("/postError")
	@Produces("text/plain")
	public boolean postError(String error);
}
