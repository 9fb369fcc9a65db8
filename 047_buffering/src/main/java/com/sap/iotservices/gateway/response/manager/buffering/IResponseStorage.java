package com.sap.iotservices.gateway.response.manager.buffering;

import com.sap.iotservices.frames.priorityCode;

import java.util.List;
import java.util.Map;

/**
 * <p>This is what we provide in order to perform buffering. In case it's needed to implement an
 * alternative strategy (i.e. instead of storing data in files save data to a local DB) you should
 * implement this interface.</p>
 *
 */
public interface IResponseStorage {

	/**
	 * <p>Retrieves buffered items from the storage.</p>
	 * @param priority priority of responses to get
	 * @param chunks number of chunks to get from the storage
	 * @return requested items
	 */
	List<byte []> get(priorityCode priority, int chunks);

	/**
	 * <p>Adds to the storage a map of buffered items of a certain priority.</p>
	 * @param priorityMap map of buffered items
	 */
	void add(Map<priorityCode, List<byte []>> priorityMap);

	/**
	 * <p>Adds to the storage a list of buffered items of a certain priority.</p>
	 * @param priority priority of responses to store
	 * @param bytes list of buffered items to store
	 */
	void add(priorityCode priority, List<byte []> bytes);

	/**
	 * <p>Checks if the storage is empty.</p>
	 * @return <code>true</code> if storage is empty, <code>false</code> otherwise
	 */
	boolean isEmpty();

	/**
	 * <p>Checks if the storage for a certain priority is empty.</p>
	 * @param priority priority of response to check
	 * @return <code>true</code> if storage for a certain priority is empty, <code>false</code> otherwise
	 */
	boolean isEmpty(priorityCode priority);

	/**
	 * <p>Returns the size of buffered items.</p>
	 * @return number of buffered items
	 */
	int size();

	/**
	 * <p>Checks if storage limit exceeded.</p>
	 * @return <code>true</code> if storage is about to exceed allocated memory limit,
	 * <code>false</code> otherwise
	 */
	boolean sizeExceeded();

	/**
	 * <p>Cleans the storage according to the parameter specified.</p>
	 * @param elements number of elements to be deleted
	 */
	void clean(int elements);

	/**
	 * <p>Returns the name of the current storage. This is useful for naming the thread reading from the storage.</p>
	 * @return storage name
	 */
	String getName();
}
