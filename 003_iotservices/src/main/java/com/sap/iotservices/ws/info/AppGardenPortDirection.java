/*
 * Names port kinds by scope (lan, wan, snapp) and protocol, each with a byte code and flags
 * telling whether traffic flows in, out or both.
 */
package com.sap.iotservices.ws.info;

public enum AppGardenPortDirection
{
	lanInOut		((byte)0,	true,	true),
	lanIn			((byte)1,	true,	false),
	lanOut			((byte)2,	false,	true),
	lanRestInOut		((byte)3,	true,	true),
	lanRestIn		((byte)4,	true,	false),
	lanRestOut		((byte)5,	false,	true),
	lanSoapInOut		((byte)6,	true,	true),
	lanSoapIn		((byte)7,	true,	false),
	lanSoapOut		((byte)8,	false,	true),
	wanInOut		((byte)9,	true,	true),
	wanIn			((byte)10,	true,	false),
	wanOut			((byte)11,	false,	true),
	wanRestInOut		((byte)12,	true,	true),
	wanRestIn		((byte)13,	true,	false),
	wanRestOut		((byte)14,	false,	true),
	wanSoapInOut		((byte)15,	true,	true),
	wanSoapIn		((byte)16,	true,	false),
	wanSoapOut		((byte)17,	false,	true),
	wanSoapHttpsInOut	((byte)18,	true,	true),
	wanSoapHttpsIn		((byte)19,	true,	false),
	wanSoapHttpsOut	((byte)20,	false,	true),
	snappRestHttp		((byte)21,	true,	true),
	snappRestHttps	((byte)22,	true,	true),
	snappRestWebHttp	((byte)23,	true,	true),
	snappRestWebHttps	((byte)24,	true,	true),
	unknown 			((byte)127,	false,	false);

	/**
	 * Codes 0 to 24 are contiguous; unknown uses 127, outside that run.
	 */
	private final byte type;
	private final boolean isIn;
	private final boolean isOut;

	private AppGardenPortDirection(byte type, boolean isIn, boolean isOut)
	{
		this.type = type;
		this.isIn = isIn;
		this.isOut = isOut;
	}

	public byte getType() { return this.type; }
	public boolean isIn() { return this.isIn; }
	public boolean isOut() { return this.isOut; }

	/**
	 * Linear scan over all constants, independent of ordinal; any byte without a match, for
	 * example 25 or -1, returns unknown, whose in and out flags are both false.
	 */
	public static AppGardenPortDirection convert(byte value)
	{
		AppGardenPortDirection[] values = AppGardenPortDirection.values();
		for (AppGardenPortDirection os : values)
			if (os.getType() == value)
				return os;

		return unknown;
	}

}
