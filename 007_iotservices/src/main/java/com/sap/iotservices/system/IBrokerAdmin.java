package com.sap.iotservices.system;

import java.util.Set;

import org.apache.activemq.broker.region.Destination;
import org.apache.activemq.command.ActiveMQDestination;

/**
 * This interface contains operations necessary to control and query
 * the built-in broker (also known as local broker).
 */
public interface IBrokerAdmin {
	
	/**
	 * @return Broker Id of the local broker 
	 */
	public String getBrokerId();
	
	/**
	 * @return Broker's name of the local broker 
	 */
	public String getBrokerName();

	/**
	 * @return The broker jmx domain name
	 */
	public String getBrokerJmxDomainName();
	
	/**
	 * @return The jmx port of the broker
	 */
	public int getBrokerJmxPort();
	
	/**
	 * @return The connection string for local broker
	 */
	public String getDefaultLocalBrokerURI();
    
	/**
	 * Raises memory for the named destination by the given amount; implementations may throw.
	 */
	public void increaseBrokerMemory(String destination, long amount) throws Exception;
	
	/**
	 * Takes both a destination name and a destination string, plus whether it is a topic, so
	 * queues and topics with the same name are kept apart.
	 */
	public void increaseMemoryForDestination(
			String destinationName, boolean isTopic, String destination, long amount) throws Exception;
	
    /**
     * The current memory (in bytes) assigned to this broker
     * @return memory in bytes.
     */
	public long getCurrentMemoryLimit();
	
	/**
	 * Limit for a single queue or topic, as opposed to the broker-wide value above.
	 */
	public long getCurrentMemoryLimit(boolean isTopic, String destination);

	/**
	 * Deletes a destination and stops it brokers too.
	 * 
	 * @param destination
	 * @param isTopic
	 */
	public void deleteDestination(String destination, boolean isTopic) throws Exception;
	
	/**
	 * Delete a durable subscriber subscription.
	 * 
	 * @param clientId
	 * @param subscriptionName
	 * 
	 * @throws Exception
	 */
	public void deleteDurableSubscriber(String clientId, String subscriptionName) throws Exception;
	
	/**
	 * Gets all destinations 
	 * 
	 * @param destination
	 */
	public Set<Destination> getDestinations(ActiveMQDestination destination);
	
    /**
     * starts the broker and the tcp connection for the broker stats
     *
     * @return <code>true</code> if broker successfully started, <code>false
     * </code> otherwise
     */
    public default boolean startBrokerAndTransports() {
        // The default starts nothing and reports failure, so an implementation must override this
        // to actually start the broker.
        return false;
    }
	
}
