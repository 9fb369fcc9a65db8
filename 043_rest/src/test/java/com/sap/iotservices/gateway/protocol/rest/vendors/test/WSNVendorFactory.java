package com.sap.iotservices.gateway.protocol.rest.vendors.test;

import com.sap.iotservices.gateway.core.interfaces.IDiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.protocol.rest.RestClientDiscoveryManager;
import com.sap.iotservices.gateway.protocol.rest.RestClientWSNAspects;

/**
 * Protocol factory of a REST vendor of the tests (technology rest, vendor test), loaded by the
 * core by name: the vendor interface and messages of the core's test protocol (029's test jar),
 * with the aspects and discovery of the REST protocols.
 */
public class WSNVendorFactory extends com.sap.iotservices.gateway.protocol.coretest.vendors.test.WSNVendorFactory {

	/**
	 * Built when the class loads; getFactory always returns this one instance.
	 */
	private static final WSNVendorFactory FACTORY = new WSNVendorFactory();

	public static ProtocolAbstractFactory getFactory() {
		return FACTORY;
	}

	/**
	 * A new aspects object on each call.
	 */
	@Override
	public WSNAspects getWSNaspects() {
		return new RestClientWSNAspects();
	}

	@Override
	public IDiscoveryManager getDiscoveryEngine() {
		// Discovery comes from the REST protocols rather than from the parent test factory.
		return RestClientDiscoveryManager.getDiscoveryManager();
	}
}
