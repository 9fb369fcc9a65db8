/*
 * Supplies the test protocol's parts from one shared factory instance. Its vendor interface treats
 * network start and coordinator setup as already done and passes PD calls and answers through
 * unchanged. Its message layer frames nothing and sends a call's own content. Aspects are created
 * lazily, and each discovery manager is set to fake the bootup response.
 */
package com.sap.iotservices.gateway.protocol.coretest.vendors.test;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.IDiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

import java.util.List;

/**
 * Protocol factory of the test protocol: an API network whose coordinator is the gateway itself
 * (fake bootup), as the REST protocols have.
 */
public class WSNVendorFactory extends ProtocolAbstractFactory {

	/**
	 * One shared instance, handed out by getFactory.
	 */
	private static final WSNVendorFactory FACTORY = new WSNVendorFactory();

	private WSNAspects aspects;

	public static ProtocolAbstractFactory getFactory() {
		return FACTORY;
	}

	@Override
	public WSNVendor getVendorInterface() {
		return new WSNVendor() {
			@Override public boolean startNetwork() { return true; }
			@Override public WSNRequest getStartNwkRqst() { return null; }
			@Override public WSNResponse getStartNwkRsp() { return null; }
			@Override public boolean configCoordinator() { return true; }
			@Override public WSNRequest getConfigCoordWSNRqst() { return null; }
			@Override public WSNResponse getConfigCoordWSNRsp() { return null; }
			// Calls and answers pass through unchanged, so the core's own PD objects are used as
			// they are.
			@Override public PDCall getVendorSpecificPDCall(WSNRequestType reqType, PDCall baseCall) { return baseCall; }
			@Override public PDAnswer getVendorSpecificPDAnswer(PDAnswer baseAnswer) { return baseAnswer; }
		};
	}

	@Override
	public VendorMessage getVendorMessage() {
		return new VendorMessage() {
			@Override public byte[] framer(byte bAlias) { return null; }
			@Override public List<byte[]> framer(String content) { return null; }
			// Sending returns the call's own content; for the DirectCall of the test requests this
			// is null.
			@Override public byte[] send(PDCall pd) { return pd.getContent(); }
		};
	}

	@Override
	public synchronized WSNAspects getWSNaspects() {
		// Synchronized so that concurrent callers all get the same aspects instance, created on
		// first use.
		if (aspects == null) {
			aspects = new WSNAspects() {
			};
		}
		return aspects;
	}

	@Override
	public IDiscoveryManager getDiscoveryEngine() {
		// A new discovery manager is made on every call, each told to fake the WSN bootup
		// response.
		DefaultDiscoveryManager discovery = new DefaultDiscoveryManager() {
		};
		discovery.setFakeWSNBootupResp();
		return discovery;
	}
}
