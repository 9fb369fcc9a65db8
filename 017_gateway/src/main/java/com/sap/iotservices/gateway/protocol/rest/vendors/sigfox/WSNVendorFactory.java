/*
 * Supplies the Sigfox pieces through the ProtocolAbstractFactory hooks. Discovery is handed to the
 * shared RestClientDiscoveryManager. The vendor interface, vendor message, WSN aspects and polling
 * task are each built fresh on every call. One factory object is kept in a static field and
 * created on the first getFactory call; the protected constructor leaves that method as the way in
 * from outside the package and subclasses.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.DataPollingTask;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.protocol.rest.RestClientDiscoveryManager;

/**
 * Factory providing the Sigfox specific implementations of the vendor
 * interface, vendor message, WSN aspects, discovery engine and data polling task
 */
public class WSNVendorFactory extends ProtocolAbstractFactory {
	
	private static WSNVendorFactory singleton = null;
	
	protected WSNVendorFactory() {
		
	}
		
	@Override
	public DiscoveryManager getDiscoveryEngine() {
		return RestClientDiscoveryManager.getDiscoveryManager();
	}
	
	public static WSNVendorFactory getFactory() {
		if (singleton==null)
			singleton=new WSNVendorFactory();
		return singleton;
	}
	
	public WSNVendor getVendorInterface() {
		return new WSNSigFox();
	}
	
	public VendorMessage getVendorMessage(){
		return new SigFoxMessage();
	}

	@Override
	public WSNAspects getWSNaspects() {
		return new SigFoxWSNAspects();
	}

	@Override
	public DataPollingTask<?> getDataPollingTask(String deviceAddress, String sensorAddress, String configAddress) {
		// configAddress is not passed on; the task receives only the device and sensor addresses.
		return new SigfoxDataPollingTask(deviceAddress, sensorAddress);
	}
}
