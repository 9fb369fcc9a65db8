/*
 * Abstract protocol factory for the WSN API that hands out the shared discovery manager and a new
 * aspects object, and tracks the frame parser service that OSGi Declarative Services binds and
 * unbinds. The parser is kept in a static AtomicReference, so every instance and the static getter
 * see the same binding. The bootup response reads it through getFrameParser when it resolves the
 * gateway address.
 */
package com.sap.iotservices.gateway.protocol.wsnapi;

import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

/**
 * DEFAULT FACTORY
 *
 */
public abstract class WSNAPIFactory extends ProtocolAbstractFactory  {
	
	protected WSNAPIFactory() {
		super();
	}
	
	
	@Override
	public DiscoveryManager getDiscoveryEngine() {
		// Delegates to the singleton getter, so this returns null if the gateway is aborting
		// before any manager has been created.
		return WSNAPIDiscoveryManager.getDiscoveryManager();
	}
	

	@Override
	public WSNAspects getWSNaspects() {
		return new WSNAPIWSNAspects();
	}
	
	

	
	
	//----- Interface with the frame parsing factory -------------
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<IJMSFrameParser>();

	//binds the IJMSFrameParser service
	@Reference(
			cardinality = ReferenceCardinality.AT_LEAST_ONE,
			policy = ReferencePolicy.DYNAMIC)
	void setFrameParser(IJMSFrameParser arg) {
		DSUtils.setRef(LOGGER,frameParser, arg,IJMSFrameParser.class,this.getClass());
	}
	
	void unsetFrameParser(IJMSFrameParser arg) {
		DSUtils.removeRef(LOGGER,frameParser, arg,IJMSFrameParser.class,this.getClass());
	}

	/**
	 * Getter for frameParser
	 * @return frameParser
	 */
	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER,frameParser,true);
	}


	
	

	
}
