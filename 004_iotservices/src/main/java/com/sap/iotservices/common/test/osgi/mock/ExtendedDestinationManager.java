/*
 * Extends Mockrunner's DestinationManager so that looking up a topic or queue name creates it on
 * first use instead of returning null.
 */
package com.sap.iotservices.common.test.osgi.mock;

import com.mockrunner.jms.DestinationManager;
import com.mockrunner.mock.jms.MockQueue;
import com.mockrunner.mock.jms.MockTopic;

public class ExtendedDestinationManager extends DestinationManager {
	/**
	 * necessary for serialization version
	 */
	private static final long serialVersionUID = 7523025748925272502L;

	@Override
	public MockTopic getTopic(String name) {
		// A second lookup of the same name finds the topic registered by createTopic, so it is not
		// created twice.
		MockTopic topic = super.getTopic(name);
		if (topic == null) {
			topic = createTopic(name);
		}
		return topic;
	}

	@Override
	public MockQueue getQueue(String name) {
		MockQueue queue = super.getQueue(name);
		if (queue == null) {
			queue = createQueue(name);
		}
		return queue;
	}
}
