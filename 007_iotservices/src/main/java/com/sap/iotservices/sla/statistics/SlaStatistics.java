/*
 * Holds the throttling state shared by the API and data SLA counters. Subclasses count events and
 * call throttle; validateEntityForSla later decides whether the throttle has run its course. Each
 * throttle stamps the time and increments throttledCounter, and the wait before release is that
 * counter times the configured throttling time. Forced throttling sets a separate flag that only
 * forcedlyReenable clears, and it blocks the timed release.
 */
package com.sap.iotservices.sla.statistics;

import com.sap.iotservices.db.classes.DbSLAThreshold;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SlaStatistics", namespace = "http://statistics.vendor.example/")
public class SlaStatistics implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean forcedlyThrottled = false;
	private boolean throttled = false;
	private long latestThrottlingTime = 0;
	/**
	 * reset() does not clear this counter, so it grows with every throttle and lengthens later
	 * waits.
	 */
	private int throttledCounter = 0;
	private long lastIntervalAnalyzed = 0;
	private String throttlingCause = "";
	protected DbSLAThreshold slaThreshold = null;

	/**
	 * Interval length in ms; it stays at 60000 when updateConfiguration receives a null interval.
	 */
	private long intervalAnalyzed = 60000; // time interval for every sla

	public SlaStatistics(DbSLAThreshold dbSlaThreshold, Long intervalAnalyzed) {
		updateConfiguration(dbSlaThreshold, intervalAnalyzed);
		reset();
	}

	public void updateConfiguration(DbSLAThreshold dbSlaThreshold, Long intervalAnalyzed) {
		this.slaThreshold = dbSlaThreshold;
		if (intervalAnalyzed != null) {
			this.intervalAnalyzed = intervalAnalyzed.longValue();
		}

	}

	public void reset() {
		throttled = false;
		throttlingCause = "";
		updateLastIntervalAnalyzed();
	}

	protected void throttle(String cause) {
		throttled = true;
		if (cause != null) {
			throttlingCause = cause;
		} else {
			throttlingCause = "";
		}
		latestThrottlingTime = System.currentTimeMillis();
		throttledCounter += 1;
	}

	protected void updateLastIntervalAnalyzed() {
		lastIntervalAnalyzed = System.currentTimeMillis();
	}

	public void forcedlyThrottle() {
		forcedlyThrottled = true;
		throttle("forcedly throttled by SUPERADMIN");
	}

	public void forcedlyReenable() {
		forcedlyThrottled = false;
		reset();
	}

	protected boolean intervalIsExpired() {
		long now = System.currentTimeMillis();
		if (now - lastIntervalAnalyzed > intervalAnalyzed) {
			return true;
		}
		return false;
	}

	protected long getTimeToThrottle() {
		// The configured throttling time is in seconds. Example: 30 s with a counter of 3 gives
		// 90,000 ms; a counter of 0 gives one 30,000 ms period.
		long throttlingTime = slaThreshold.getThrottlingTime() * 1000L;
		if (throttledCounter == 0) {
			return throttlingTime;
		}
		return throttledCounter * throttlingTime;
	}

	protected boolean isElapsedThrottlingTime() {
		// Forced throttling never elapses on its own.
		if (forcedlyThrottled) {
			return false;
		}

		if (throttled) {
			long latestThrottlingTime = getLatestThrottlingTime();
			long timeToThrottle = getTimeToThrottle();
			// Measured from the latest throttle, so a new throttle restarts the wait.
			if ((System.currentTimeMillis() - latestThrottlingTime) > timeToThrottle) {
				return true;
			}
			return false;
		}
		return true;
	}

	public SLAResponse validateEntityForSla() {
		// The forced state is checked first, so it takes precedence over a timed throttle.
		if (forcedlyThrottled) {
			return new SLAResponse(SLAEntityStatus.FORCEDLY_THROTTLED, throttlingCause);
		}

		if (throttled) {
			// Once the wait has elapsed, reset() clears the throttled flag and restarts the
			// interval before the status is reported.
			if (isElapsedThrottlingTime()) {
				// reset all;
				reset();
				return new SLAResponse(SLAEntityStatus.THROTTLING_TIME_ELAPSED, throttlingCause);
			}
			return new SLAResponse(SLAEntityStatus.THROTTLING_IN_PROGRESS, throttlingCause);
		}
		return new SLAResponse(SLAEntityStatus.NOT_THROTTLED, throttlingCause);
	}

	@XmlElement(name = "throttled")
	public boolean isThrottled() {
		return throttled;
	}

	@XmlElement(name = "forcedlyThrottled")
	public boolean isForcedlyThrottled() {
		return forcedlyThrottled;
	}

	@XmlElement(name = "latestThrottlingTime")
	public long getLatestThrottlingTime() {
		return latestThrottlingTime;
	}

	@XmlElement(name = "throttledCounter")
	public int getThrottledCounter() {
		return throttledCounter;
	}

	@XmlElement(name = "lastIntervalAnalyzed")
	public long getLastIntervalAnalyzed() {
		return lastIntervalAnalyzed;
	}

	@XmlElement(name = "slaThreshold")
	public DbSLAThreshold getSlaThreshold() {
		return slaThreshold;
	}

	@XmlElement(name = "throttlingCause")
	public String geThrottlingCause() {
		return throttlingCause;
	}

}
