package com.sap.iotservices.gateway.response.manager.buffering;

import com.sap.iotservices.gateway.response.manager.impl.QueueElement;

/**
 * This interface is used by {@link com.sap.iotservices.gateway.response.manager.impl.ResponseManager
 * ResponseManager} to add, read and delete {@link QueueElement} from the buffer. Developers that want
 * to implement their own buffering logic have to implement this interface. The default implementation
 * is {@link com.sap.iotservices.gateway.response.manager.buffering.def.DefaultBuffer DefaultBuffer}.
 *
 */
public interface IResponseBuffer {

	/**
	 * <p>Retrieves the element that will be sent next but does not remove it from the buffer.</p>
	 * <p><b>This methods has to be implemented so that elements with higher priority are fetched
	 * before elements with lower priority.<b/></p>
	 * @return element to be sent as next response
	 */
	QueueElement peek();

	/**
	 * <p>Removes an element from the buffer.</p>
	 * @param e element to be removed
	 * @return <code>true</code> when element was successfully removed, <code>false</code> otherwise
	 */
	boolean remove(QueueElement e);

	/**
	 * <p>Puts a new element in the buffer.</p>
	 * @param element element to be added to the buffer
	 * @return <code>true</code> when element was added, <code>false</code> otherwise
	 */
	boolean add(QueueElement element);

	/**
	 * <p>Checks if running out of memory. This method is used to check if the buffer is getting
	 * full thus temporarily stopping processing incoming messages.</p>
	 * @return <code>true</code> if free memory has reached critical value, <code>false</code> otherwise
	 */
	boolean isMemoryOverload();

	/**
	 * <p>Returns the size of queued items sent on live stream.</p>
	 * @return number of items in the send queue
	 */
	int getLiveQueueSize();
	
	/**
	 * <p>Returns the size of queued items received as buffered query-response frames.</p>
	 * @return number of items queued as buffered query-response frames
	 */
	int getBufferedQueueSize();

	/**
	 * <p>Returns the number of files buffered on hard drive.</p>
	 * @return number of buffered items
	 */
	int getBufferedItemsNumber();
}
