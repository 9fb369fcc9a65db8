/*
 * Formats dates as text with two shared patterns: time of day only, or full date plus time, both
 * to milliseconds. A null input yields an empty string.
 */
package com.sap.iotservices.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateInfo {

	/**
	 * Produces strings such as "14:03:07.045", with hours on the 24-hour clock.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");

	private static SimpleDateFormat completeFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");

	public static String getCurrTime() {			 
		return getCurrTime(new Date());
	}

	public static String getCurrTime(Date d) {			
		if (d==null) return "";
		return formatter.format(d);
	}

	public static String getCompleteTime(Date d) {			
		if (d==null) return "";
		return completeFormatter.format(d);
	}

	public static String printDate(Calendar cal)
	{    
		if (cal==null) return "";
		return completeFormatter.format(cal.getTime());
	}
}
