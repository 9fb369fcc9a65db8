package com.sap.iotservices.internal.utils;

import java.time.Duration;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Simple internal timer
 */
public class StopWatch {
    /**
     * Both instants stay null until start and stop, and state checks rely on that.
     */
    Instant startTime;
    Instant stopTime;
    /**
     * Insertion order is kept so partials print in the order they were split.
     */
    Map<String, Instant> partials = new LinkedHashMap<>();

    /**
     * Creates a new timer.
     */
    public StopWatch() {
    }

    /**
     * Creates a new timer optionally started.
     *
     * @param start whether the timer has to be started or not
     */
    public StopWatch(boolean start) {
        // Delegates to the no-arg constructor first, so a timer built with false stays unstarted.
        this();
        if (start) start();
    }

    /**
     * Starts the timer.
     */
    public void start() {
        // Only one start per instance is allowed and there is no reset, so a new StopWatch is
        // needed to time again.
        if (startTime != null) throw new IllegalStateException("StopWatch already started.");
        startTime = Instant.now();
    }

    /**
     * Stops the timer.
     */
    public void stop() {
        // A stop without a start would leave totalTime and toString without a start instant to
        // measure from.
        if (startTime == null) throw new IllegalStateException("StopWatch not started.");
        if (stopTime != null) throw new IllegalStateException("StopWatch already stopped.");
        stopTime = Instant.now();
    }

    /**
     * Registers a partial time since the last call (or start if it is the first time) of this method.
     *
     * @param label an identifier for the partial time
     */
    public void split(String label) {
        // A repeated label replaces the earlier instant but keeps its first position in the map.
        partials.put(label, Instant.now());
    }

    /**
     * Returns the total time spent from the start to the stop. The timer have to be stopped.
     *
     * @return total time spent from the start to the stop
     */
    public long totalTime() {
        // Stopping is required first; a running timer has no end instant to measure against.
        if (stopTime == null) throw new IllegalStateException("StopWatch isn't stopped.");
        return Duration.between(startTime, stopTime).toMillis();
    }

    @Override
    public String toString() {
        // Unlike totalTime, this does not check the state, so it must only be called after start
        // and stop.
        String result = "Total: " + Duration.between(startTime, stopTime).toMillis() + "ms";
        if (!partials.isEmpty()) {
            // Each split is measured from the previous split, the first one from the start; splits
            // at 40ms and 100ms print 40ms and 60ms.
            Instant before = startTime;
            for (Map.Entry<String, Instant> partial : partials.entrySet()) {
                // %n gives the platform line separator, so each partial goes on its own line.
                result += String.format("%n to %s in %sms", partial.getKey(), Duration.between(before, partial.getValue()).toMillis());
                before = partial.getValue();
            }
        }
        return result;
    }
}
