/*
 * Holds the limit and advisory settings for one broker queue or topic. The constructor fixes the
 * topic flag and destination name. The memory limit, pending-message limit and four advisory flags
 * can be changed and keep Java's defaults of 0 and false until their setters are called.
 */
package com.sap.iotservices.system;

/**
 * This is a value class that hold a policy for a queue or topic.
 */
public class BrokerDestinationPolicy {
	
	/**
	 * True marks the destination as a topic, false as a queue; it is fixed at construction and has
	 * no setter.
	 */
	private boolean isTopic;
	private String destination;
	private long memoryLimit;
	/**
	 * Nothing here checks the range of this value or of memoryLimit; any int or long passed to the
	 * setter is stored as given.
	 */
	private int pendigMessageLimit;
	/**
	 * The four advisory flags are only stored and returned; this class attaches no behaviour to
	 * them.
	 */
	private boolean avisoryWhenFull;
	private boolean advisoryOnDoscardedMsg;
	private boolean advisoryOnSlowConsumer;
	private boolean advisoryOnFastProducer;
	
	public BrokerDestinationPolicy(boolean isTopic, String destinationName) {
		this.isTopic = isTopic;
		this.destination = destinationName;
	}

	public boolean isTopic() {
		return isTopic;
	}

	public String getDestination() {
		return destination;
	}

	public long getMemoryLimit() {
		return memoryLimit;
	}

	public void setMemoryLimit(long memoryLimit) {
		this.memoryLimit = memoryLimit;
	}

	public int getPendigMessageLimit() {
		return pendigMessageLimit;
	}

	public void setPendigMessageLimit(int pendigMessageLimit) {
		this.pendigMessageLimit = pendigMessageLimit;
	}

	public boolean isAvisoryWhenFull() {
		return avisoryWhenFull;
	}

	public void setAvisoryWhenFull(boolean avisoryWhenFull) {
		this.avisoryWhenFull = avisoryWhenFull;
	}

	public boolean isAdvisoryOnDoscardedMsg() {
		return advisoryOnDoscardedMsg;
	}

	public void setAdvisoryOnDoscardedMsg(boolean advisoryOnDoscardedMsg) {
		this.advisoryOnDoscardedMsg = advisoryOnDoscardedMsg;
	}

	public boolean isAdvisoryOnSlowConsumer() {
		return advisoryOnSlowConsumer;
	}

	public void setAdvisoryOnSlowConsumer(boolean advisoryOnSlowConsumer) {
		this.advisoryOnSlowConsumer = advisoryOnSlowConsumer;
	}

	public boolean isAdvisoryOnFastProducer() {
		return advisoryOnFastProducer;
	}

	public void setAdvisoryOnFastProducer(boolean advisoryOnFastProducer) {
		this.advisoryOnFastProducer = advisoryOnFastProducer;
	}
	
	
	

}
