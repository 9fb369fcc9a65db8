package com.sap.iotservices.gateway.core.interfaces;

import java.util.List;

/**
 * A periodic poll of a device given by the protocol. The task unit is scheduled by the
 * PeriodicTaskManager: a Runnable is run, a WSNRequest is queued, a PDCall is written.
 *
 * @param <E> the type of the task unit
 */
public interface DataPollingTask<E> {

	/**
	 * The object the PeriodicTaskManager schedules. Its type decides whether it is run, queued or
	 * written.
	 */
	E getTaskUnit();

	/**
	 * @return the polling period in ms
	 */
	long getInterval();

	/**
	 * @return the sensors whose data report cycle follows this task's interval
	 */
	List<String> getSensorAddresses();
}
