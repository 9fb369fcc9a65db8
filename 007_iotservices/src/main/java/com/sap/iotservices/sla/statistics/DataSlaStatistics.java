/*
 * Tracks data frames, frame bytes and connections for an entity on top of SlaStatistics,
 * throttling when any counter reaches its threshold. Frame counters restart on each expired
 * interval. The connection counter survives interval resets and changes only through increment,
 * decrement or a full reset().
 */
package com.sap.iotservices.sla.statistics;

import com.sap.iotservices.db.classes.DbSLAThreshold;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DataSlaStatistics", namespace = "http://statistics.vendor.example/")
public class DataSlaStatistics extends SlaStatistics implements Serializable {

	private static final long serialVersionUID = 1L;

	private long frameNumCounter = 0;
	private long frameBandwidthCounter = 0;
	private long connectionNumCounter = 0;

	public DataSlaStatistics(DbSLAThreshold slaThreshold, Long intervalAnalyzed) {
		super(slaThreshold, intervalAnalyzed);
	}

	/**
	 * With false, clears only the frame counters and the base state. connectionNumCounter is kept
	 * because it is not a per-interval count.
	 */
	private void reset(boolean alsoConnectionsCounter) {
		if (alsoConnectionsCounter) {
			reset();
		} else {
			frameNumCounter = 0;
			frameBandwidthCounter = 0;
			super.reset();
		}
	}

	@Override
	public void reset() {
		frameNumCounter = 0;
		frameBandwidthCounter = 0;
		connectionNumCounter = 0;
		super.reset();
	}

	public void incrementFrameNumCounter() {

		if (isThrottled()) {
			return;
		}

		// reset stats if the interval time is expired
		if (intervalIsExpired()) {
			reset(false);
		}

		if (frameNumCounter < Long.MAX_VALUE) {
			frameNumCounter += 1;
		} 

		if (frameNumCounter >= slaThreshold.getFrameNumPerUnitTime()) {
			throttle("the frames/min threshold of " + slaThreshold.getFrameNumPerUnitTime() + " has been exceeded");
		}
	}

	public void incrementBandwidthCounter(long size) {
		// no counting while throttled
		if (isThrottled()) {
			return;
		}

		// reset stats if the interval time is expired
		if (intervalIsExpired()) {
			reset(false);
		}

		if (Long.MAX_VALUE - frameBandwidthCounter < size) {
			frameBandwidthCounter = Long.MAX_VALUE;
		} else {
			frameBandwidthCounter += size;
		}

		// The threshold is in KB, compared against bytes: a threshold of 4 means 4,096 bytes.
		if (frameBandwidthCounter >= slaThreshold.getFrameBandwidthPerUnitTime() * 1024L) {
			throttle("the DATA bandwidth threshold of " + slaThreshold.getFrameBandwidthPerUnitTime() + " KB/min has been exceeded");
		}
	}

	/**
	 * Unlike the frame counters, this ignores the throttled flag and interval expiry. With a
	 * threshold of 5, the fifth increment throttles.
	 */
	public void incrementConnectionNumCounter() {

		if (connectionNumCounter < Long.MAX_VALUE) {
			connectionNumCounter += 1;
		} 

		if (connectionNumCounter >= slaThreshold.getConnectionsNum()) {
			throttle("the connections threshold of " + slaThreshold.getConnectionsNum() + " has been exceeded");
		}
	}

	public void decrementConnectionNumCounter() {
		// Floors at zero, so extra decrements cannot make the count negative.
		if (connectionNumCounter <= 0) {
			connectionNumCounter = 0;
		} else {
			connectionNumCounter -= 1;
		}
	}

	@XmlElement(name = "frameNumCounter")
	public long getFrameNumCounter() {
		return frameNumCounter;
	}

	@XmlElement(name = "connectionNumCounter")
	public long getConnectionNumCounter() {
		return connectionNumCounter;
	}

	@XmlElement(name = "frameBandwidthCounter")
	public long getFrameBandwidthCounter() {
		return frameBandwidthCounter;
	}

}
