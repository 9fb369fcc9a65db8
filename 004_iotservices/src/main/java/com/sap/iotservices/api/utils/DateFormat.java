package com.sap.iotservices.api.utils;

import java.time.Instant;
import java.util.Date;

/**
 * Format for a date in a message. Currently supports:
 * <ul>
 * <li>No explicit date time set to current date time.
 * <li>Milliseconds
 * <li>ISO8601
 * </ul>
 */
public enum DateFormat {
  NONE, MILLIS, ISO8601;

  /**
   * @param date
   * @return String the iso8601 stringified date
   */
  public static final String toIso8601(Date date) {
    // Instant.toString gives UTC ISO-8601, e.g. 0 ms becomes "1970-01-01T00:00:00Z".
    Instant instant = Instant.ofEpochMilli(date.getTime());
    return instant.toString();
  }

  /**
   * @param date
   * @return Long the millis value of the Date
   */
  public static final Long toMillis(Date date) {
    return date.getTime();
  }

  public static final Object toDateFormat(DateFormat format, Date date) {
    switch (format) {
      case ISO8601:
        return toIso8601(date);
      // NONE and MILLIS both give epoch milliseconds here. Only ISO8601 gives a string.
      default:
        return toMillis(date);
    }
  }

  public static final Object createDate(DateFormat format) {
    return toDateFormat(format, new Date());
  }
}
