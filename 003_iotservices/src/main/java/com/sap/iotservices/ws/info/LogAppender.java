/*
 * Log output targets with int codes 0 to 3.
 */
package com.sap.iotservices.ws.info;

public enum LogAppender
{
	unknown			(0),
	console			(1),
	logFile			(2),
	Plat1FileAppender 	(3);

	private final int type;

	private LogAppender(int level)
	{
		this.type = level;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * Scans for a matching code; any other value, such as 4, returns unknown.
	 */
	public static LogAppender convert(int value)
	{
		LogAppender result = unknown;

		LogAppender[] values = LogAppender.values();
		for (int i = 0; i < values.length; i++)
			if (values[i].getType() == value)
				return values[i];

		return result;
	}

}
