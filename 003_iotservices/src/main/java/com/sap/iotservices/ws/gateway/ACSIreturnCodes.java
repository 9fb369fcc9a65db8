/*
 * Maps the gateway's numeric result codes 0 to 6 to named constants, with a linear lookup back
 * from an int.
 */
package com.sap.iotservices.ws.gateway;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ACSIreturnCodes", namespace = "http://com.sap.iotservices.ws.gateway/")
public enum ACSIreturnCodes{

	SUCCESS (0),
	GENERIC_ERROR (1),
	ACSI_BUSY (2),
	ACSI_NOT_READY (3),
	REMOTE_EXCEPTION (4),
	NOT_SUPPORTED (5),
	BAD_ARGS (6);

	private final int returnCode;

	public int getReturnCode()
	{
		return returnCode;
	}

	private ACSIreturnCodes(int returnCode)
	{
		this.returnCode = returnCode;
	}

	/**
	 * Scans every constant for a matching code; an unmatched value such as 7 or -1 yields
	 * NOT_SUPPORTED rather than null.
	 */
	public static ACSIreturnCodes convert(int value)
	{
		ACSIreturnCodes result = NOT_SUPPORTED;

		ACSIreturnCodes[] values = ACSIreturnCodes.values();
		for (int i = 0; i < values.length; i++)
			if (values[i].getReturnCode() == value)
				return values[i];

		return result;
	}

}
