package com.sap.iotservices.jms;

import com.sap.iotservices.network.node.data.SerializableMessage;
import com.sap.iotservices.utils.IDSFactoryWithToken;

import java.util.Map;

/**
 * Hands out one SIPCInterface (a JMS pipe to the broker) per token: a tenant id, or the name of
 * the class that owns the pipe. DSUtils.get(log, ref, token, wait) reads them through get.
 */
public interface IAMQStubFactory extends IDSFactoryWithToken<SIPCInterface> {

	/**
	 * @return the pipe of the tenant, created on first use
	 */
	@Override
	public SIPCInterface get(int tenantId);

	/**
	 * @return the pipe of the given name, created on first use
	 */
	@Override
	public SIPCInterface get(String name);

	/**
	 * @return every pipe handed out, by name
	 */
	public Map<String, SIPCInterface> getAll();

	/**
	 * Closes the pipe of the given name and forgets it.
	 */
	public void remove(String tenantID);

	/**
	 * Closes the pipe owned by the class and forgets it.
	 */
	public void remove(Class<?> clazzID);

	/**
	 * Opens the pipe owned by the class and adds a consumer for each interest.
	 */
	public void startConnection(Class<?> clazz, Interest[] interests) throws InstantiationException;

	/**
	 * Opens the pipe of the tenant and adds a consumer for each interest.
	 */
	public void startConnection(String tenantId, Interest[] interests) throws InstantiationException;

	/**
	 * Subscribes the service to its destination in each of the tenants.
	 */
	public void subscribeTo(IMessagingSubscriber service, int... tenantIDs) throws InstantiationException;

	/**
	 * Subscribes the service to its destination in the tenants the gateway's credentials see.
	 */
	public void subscribeToVisibleTenants(IMessagingSubscriber service) throws InstantiationException;

	/**
	 * Removes the subscriptions of the service in each of the tenants.
	 */
	public void unsubscribeFrom(IMessagingSubscriber service, int... tenantIDs) throws InstantiationException;

	/**
	 * @return the JMS message properties that describe the message
	 */
	public Map<String, Object> getJMSProperties(SerializableMessage info);
}
