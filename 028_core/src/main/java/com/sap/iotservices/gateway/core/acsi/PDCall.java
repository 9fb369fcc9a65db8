package com.sap.iotservices.gateway.core.acsi;

import com.sap.iotservices.api.models.gateway.Device;

/**
 * One call towards a physical device, the smallest unit a WSNRequest is split into.
 * The request schedules its first call after getDelay() ms and repeats it every getTimeout() ms
 * until an answer arrives or the retries are used up.
 */
public abstract class PDCall {

	/** Default wait before the first send, in ms */
	public static final long DEFAULT_DELAY = 0L;

	/** Default period between two sends of the same call, in ms */
	public static final long DEFAULT_TIMEOUT = 10000L;

	/** Default number of sends after the first one */
	public static final int DEFAULT_MAX_RETRIES = 2;

	protected Device device;

	private long delay = DEFAULT_DELAY;

	private long timeout = DEFAULT_TIMEOUT;

	/**
	 * With the defaults a call is sent at 0, 10000 and 20000 ms (three sends), then given up when
	 * no answer came.
	 */
	private int maxRetries = DEFAULT_MAX_RETRIES;

	/**
	 * Whether the call may still be written to the media; it is cleared once the call has been
	 * given up.
	 */
	private volatile boolean sendable = true;

	/**
	 * Calls that are not simply writable are not turned into bytes by the vendor message.
	 */
	protected boolean simplyWritable = true;

	public PDCall(Device device) {
		this.device = device;
	}

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	public long getDelay() {
		return delay;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public long getTimeout() {
		return timeout;
	}

	/**
	 * A timeout of zero or less is refused, since it is used as a timer period.
	 */
	public void setTimeout(long timeout) {
		// A value of zero or less is ignored and the previous timeout stays.
		if (timeout > 0) {
			this.timeout = timeout;
		}
	}

	public int getMaxRetries() {
		return maxRetries;
	}

	public void setMaxRetries(int maxRetries) {
		// Zero means a single send with no repeat.
		this.maxRetries = maxRetries;
	}

	public boolean isSendable() {
		return sendable;
	}

	/**
	 * The field is volatile, so a clear made here is seen at once by the thread that sends the
	 * call.
	 */
	public void setSendable(boolean sendable) {
		this.sendable = sendable;
	}

	public boolean isSimplyWritable() {
		return simplyWritable;
	}

	/**
	 * The answer an API media returns for this call without going through the network; calls
	 * sent as bytes have none.
	 */
	public PDAnswer getDirectAnswer() {
		// null by default: only calls answered by an API media override this.
		return null;
	}

	/**
	 * The payload of the call as the vendor message sends it.
	 */
	public abstract byte[] getContent();

	@Override
	public String toString() {
		// A null device prints as "null", so a call can be logged before its device is set.
		return getClass().getSimpleName() + "[device:" + (device == null ? "null" : device.getAlternateId())
				+ ";delay:" + delay + ";timeout:" + timeout + ";maxRetries:" + maxRetries + "]";
	}
}
