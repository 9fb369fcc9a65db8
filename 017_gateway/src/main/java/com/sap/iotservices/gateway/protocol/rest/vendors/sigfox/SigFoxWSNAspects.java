/*
 * Supplies a fixed list of capability codes and a single RestClientService shared by the whole
 * class. It also holds a static initialized flag that other code sets; the polling task returns
 * early until the flag is true.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.protocol.rest.RestClientWSNAspects;
import com.sap.iotservices.gateway.protocol.rest.interfaces.RestClientService;

import java.util.ArrayList;
import java.util.List;

public class SigFoxWSNAspects extends RestClientWSNAspects {
	
	private static RestClientService singleton = null;
	private static boolean initialized = false;
	
	/**
	 * Returns a fixed list of coordinator capabilities.
	 */
	@Override
	public List<String> getCoordinatorCapabilities() {
		List<String> capabilities = new ArrayList<String>();
		
		capabilities.add("30");
		capabilities.add("40");
		capabilities.add("50");
		capabilities.add("52");
		capabilities.add("60");

		return capabilities;
	}
	
	@Override
	public RestClientService getServiceInterface() {
		// Created on the first call without locking. The static field makes every instance return
		// the same service.
		if(singleton == null) {
			singleton = new SigFoxService();
		}
		return singleton;
	}
	
	public static boolean isInitialized(){
		return initialized;
	}

	/**
	 * Until this is called with true, each polling run exits before contacting the remote API.
	 */
	public static void setInitialized(boolean init){
		initialized = init;
	}

}
