/*
 * Adds an element while holding the queue's monitor; if add throws IllegalStateException, the
 * exception is logged, the head is dropped with poll, and the add is tried once more.
 */
package com.sap.iotservices.utils.containers;

import java.util.AbstractQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueueUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(QueueUtils.class);
	
	public static <E> void addToQueue(AbstractQueue<E> queue, E obj, Class<E> clazz){
		synchronized (queue) {
			try{
				queue.add(obj);
			}catch (IllegalStateException ew) {
				LOGGER.error(ew.getMessage(), ew);
				queue.poll();
				queue.add(obj);
			}
		}
	}
}
