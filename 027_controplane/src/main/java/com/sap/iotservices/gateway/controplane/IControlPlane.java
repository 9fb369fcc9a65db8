/*
 * Extends IGatewaySync with a streamed download of a URL under a numeric id, passing request and
 * response header maps, plus a connection check and two header-name constants.
 */
package com.sap.iotservices.gateway.controplane;

import com.sap.iotservices.ws.endpoints.IGatewaySync;

import java.util.Map;

import javax.ws.rs.core.StreamingOutput;

public interface IControlPlane extends IGatewaySync
{
	/**
	 * Interface fields are implicitly public, static and final, so these names cannot be
	 * reassigned.
	 */
	public static String RESPONSE_HEADER_CONTENT_DISPOSITION = "Content-Disposition";
	public static String RESPONSE_HEADER_FILE_NAME = "IotBundleFilename";
	
	/**
	 * downloads the requested url
	 */	
	public StreamingOutput download(int downloadId, String url, Map<String,Object> requestHeader, Map<String,Object> responseHeader);
	
	/**
	 * returns true if the gateway is connected
	 */
	public boolean isConnected();
}
