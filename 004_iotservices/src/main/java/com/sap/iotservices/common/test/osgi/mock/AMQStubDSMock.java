/*
 * Offers an IAMQStubFactory service that hands out one shared SIPCInterface instead of building
 * one per tenant. The component runtime injects that instance through setSipc, and both get
 * overloads return it whatever tenant id or name is asked for. Removal, connection and
 * subscription calls keep no record and do nothing, and getAll and getJMSProperties return null.
 */
package com.sap.iotservices.common.test.osgi.mock;

import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.IMessagingSubscriber;
import com.sap.iotservices.jms.Interest;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.network.node.data.SerializableMessage;

import java.util.Map;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class AMQStubDSMock implements IAMQStubFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(AMQStubDSMock.class);
	/**
	 * The runtime sets this through setSipc, and every get call reads it.
	 */
	private SIPCInterface sipc;

	@Activate
	public void start() {
		LOGGER.info("AMQ Stub factory mock activated!");
	}
	
	@Reference
	public void setSipc(SIPCInterface sipc) {
		this.sipc = sipc;
	}
	
	public void unsetSipc(SIPCInterface sipc) {
		this.sipc = sipc;
	}

	/**
	 * The tenant id is not checked: 1 and 42 both return the same injected instance, and so does
	 * the name overload below.
	 */
	@Override
	public SIPCInterface get(int tenantId) {
		return sipc;
	}

	@Override
	public SIPCInterface get(String name) {
		return sipc;
	}

	@Override
	public Map<String, SIPCInterface> getAll() {
		return null;
	}

	@Override
	public void remove(String tenantID) {		
	}

	@Override
	public void remove(Class<?> clazzID) {		
	}

	@Override
	public void startConnection(Class<?> clazz, Interest[] interests) throws InstantiationException {		
	}

	@Override
	public void startConnection(String tenantId, Interest[] interests) throws InstantiationException {
	}

	@Override
	public void subscribeTo(IMessagingSubscriber service, int... tenantIDs) throws InstantiationException {
	}

	@Override
	public void subscribeToVisibleTenants(IMessagingSubscriber service) throws InstantiationException {
	}

	@Override
	public void unsubscribeFrom(IMessagingSubscriber service, int... tenantIDs) throws InstantiationException {
	}
	
	@Override
	public Map<String, Object> getJMSProperties(SerializableMessage info) {
		return null;
	}

}
