/*
 * Counts API calls and request bytes per interval on top of SlaStatistics. The entity is throttled
 * once either count reaches its threshold. Counting stops while throttled, and an expired interval
 * resets both counters before the next count.
 */
package com.sap.iotservices.sla.statistics;

import com.sap.iotservices.db.classes.DbSLAThreshold;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ApiSlaStatistics", namespace = "http://statistics.vendor.example/")
public class ApiSlaStatistics extends SlaStatistics implements Serializable {

	private static final long serialVersionUID = 1L;

	private long apiNumCounter = 0;
	private long apiBandwidthCounter = 0;

	public ApiSlaStatistics(DbSLAThreshold dbSlaThreshold, Long intervalAnalyzed) {
		super(dbSlaThreshold, intervalAnalyzed);
	}

	@Override
	public void reset() {
		apiNumCounter = 0;
		apiBandwidthCounter = 0;
		super.reset();
	}

	/**
	 * Saturates at Long.MAX_VALUE. The check below uses >=, so with a threshold of 100 the 100th
	 * call in an interval throttles.
	 */
	public void incrementApiNumCounter() {
		if (isThrottled()) {
			return;
		}

		// reset stats if the interval time is expired
		if (intervalIsExpired()) {
			reset();
		}

		if (apiNumCounter < Long.MAX_VALUE) {
			apiNumCounter += 1;
		} 

		if (apiNumCounter >= slaThreshold.getApiNumPerUnitTime()) {
			throttle("the APIs/min threshold of " + slaThreshold.getApiNumPerUnitTime() + " has been exceeded");
		}
	}

	public void incrementBandwidthCounter(long size) {
		// no counting while throttled
		if (isThrottled()) {
			return;
		}

		// reset stats if the interval time is expired
		if (intervalIsExpired()) {
			reset();
		}

		// Clamps to Long.MAX_VALUE instead of wrapping when adding size would overflow.
		if (Long.MAX_VALUE - apiBandwidthCounter < size) {
			apiBandwidthCounter = Long.MAX_VALUE;
		} else {
			apiBandwidthCounter += size;
		}

		// The threshold is in kilobytes, the counter in bytes: a threshold of 10 throttles once
		// 10,240 bytes are counted.
		if (apiBandwidthCounter >= slaThreshold.getApiBandwidthPerUnitTime() * 1024L) {
			throttle("the API bandwidth threshold of " + slaThreshold.getApiBandwidthPerUnitTime() + " KB/min has been exceeded");
		}
	}

	@XmlElement(name = "apiNumCounter")
	public long getApiNumCounter() {
		return apiNumCounter;
	}

	@XmlElement(name = "apiBandwidthCounter")
	public long getApiBandwidthCounter() {
		return apiBandwidthCounter;
	}

}
