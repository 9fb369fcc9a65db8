/*
 * Base for the protocol- and vendor-specific factories that supply the vendor interface, message
 * handling, network aspects and discovery. One process-wide instance is located by reflection from
 * the gateway configuration and cached after the first successful lookup. Subclasses must
 * implement the four abstract getters, while polling tasks and node identifier checks have
 * overridable defaults.
 */
package com.sap.iotservices.gateway.core.interfaces;

import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.IprotocolType;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for all GW side the abstract factories, made it abstract class
 * since PROFILE(WSN) pattern would be used.
 * 
 */
public abstract class ProtocolAbstractFactory {

	protected static final Logger LOGGER = LoggerFactory.getLogger(ProtocolAbstractFactory.class);

	public abstract WSNVendor getVendorInterface();

	public abstract VendorMessage getVendorMessage();

	public abstract WSNAspects getWSNaspects();

	public abstract IDiscoveryManager getDiscoveryEngine();

	public DataPollingTask<?> getDataPollingTask(String device, String sensor, final String configGroup) {
		return null;
	}
	
	/**
	 * Accepts an identifier only when both it and its MAC address are present.
	 */
	public boolean validateNodeIdentifier(NodeIdentifier nodeId) {
		if(nodeId != null && nodeId.getMACaddress() != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Set only once get succeeds; a failed lookup leaves it null, so the next call tries again.
	 */
	private static ProtocolAbstractFactory concreteFactory = null;
	/**
	 * Reflection API used to get factory not generics
	 */
	public static final ProtocolAbstractFactory get() {
		if (concreteFactory == null) {
			try {
				IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
				String protocolName = protocol.getProtocolName();
				// For protocol name p and vendor Demo this yields
				// com.sap.iotservices.gateway.protocol.p.vendors.demo.WSNVendorFactory, whose
				// static getFactory method is then invoked with a null target.
				String factoryClassName = "com.sap.iotservices.gateway.protocol."+protocolName+".vendors." + 
						Services.getGatewayConfig().getVendor().toLowerCase() + ".WSNVendorFactory";
				Method getVendorInterface = Thread.currentThread().getContextClassLoader().loadClass(factoryClassName)
						.getMethod("getFactory");
				concreteFactory = (ProtocolAbstractFactory) getVendorInterface.invoke(null);
			} catch (Exception e) {
				LOGGER.error("Error loading abstract factory: " + e, e);
				return null;
			}
		}
		return concreteFactory;
	}
}
