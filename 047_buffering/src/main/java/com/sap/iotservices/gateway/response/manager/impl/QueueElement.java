package com.sap.iotservices.gateway.response.manager.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;

import java.util.concurrent.atomic.AtomicLong;

/**
 * <p>Element of the response buffer: a complete {@link WSNResponse} waiting to be sent. Elements
 * are ordered by the priority of their response (lower code first) and then by arrival. The
 * element is written to disk as JSON by
 * {@link com.sap.iotservices.gateway.response.manager.buffering.JsonSerializer JsonSerializer},
 * the response together with its Jackson type name.</p>
 *
 */
public class QueueElement implements Comparable<QueueElement> {

	/**
	 * Seeded with the clock, so elements of a later run sort after those buffered on disk by an
	 * earlier one.
	 */
	private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis() * 1000);

	private long sequence;
	private WSNResponse response;
	private String queueType;

	/**
	 * Used when reading back from disk; the sequence and response then come in through the
	 * setters.
	 */
	public QueueElement() {
	}

	public QueueElement(WSNResponse response) {
		// Unique and increasing within a run. The clock seed times 1000 gives 1000 ids per elapsed
		// millisecond: runs 10 s apart stay ordered while the first queued under 10,000,000
		// elements.
		this.sequence = SEQUENCE.incrementAndGet();
		this.response = response;
	}

	public long getSequence() {
		return sequence;
	}

	public void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public WSNResponse getResponse() {
		return response;
	}

	public void setResponse(WSNResponse response) {
		this.response = response;
	}

	public String getQueueType() {
		return queueType;
	}

	public void setQueueType(String queueType) {
		this.queueType = queueType;
	}

	@JsonIgnore
	public priorityCode getPriority() {
		// A null response counts as Unknown, so compareTo never dereferences it; not stored, since
		// it derives from the response.
		return response == null ? priorityCode.ipcMsgPrio_Unknown : response.getPriority();
	}

	@Override
	public int compareTo(QueueElement other) {
		// Lower priority code first; equal priorities fall back to arrival order.
		int byPriority = Integer.compare(getPriority().getPriorityCodeAsInt(), other.getPriority().getPriorityCodeAsInt());
		return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
	}
}
