/*
 * Security schemes for REST endpoints, each with a byte code and a flag that is true only for
 * https, httpsWithOauth1 and httpsWithOauth2 (codes 4 to 6).
 */
package com.sap.iotservices.ws.info;

/**
 * 	unknown(0)
 *	none(1)
 *	oauth1(2)
 *	oauth2(3)
 *	https(4)
 *	httpsWithOauth1(5)
 *	httpsWithOauth2(6)
 *	sapDeviceAuth(7)
 *	basic(8)
 */
public enum RestSecSchema
{
	unknown			((byte)0, false),
	none			((byte)1, false),
	oauth1			((byte)2, false),
	oauth2			((byte)3, false),
	https			((byte)4, true),
	httpsWithOauth1	((byte)5, true),
	httpsWithOauth2	((byte)6, true),
	sapDeviceAuth	((byte)7, false),
	basic			((byte)8, false);
	
	private final byte type;
	private final boolean isHttps;
	
	private RestSecSchema(byte type, boolean isHttps)
	{
		this.type = type;
		this.isHttps = isHttps;
	}
	
	public byte getType() { return this.type; }
	public boolean isHttps() { return this.isHttps; }

	/**
	 * Any byte without a matching code, such as 9, returns unknown, whose isHttps is false.
	 */
	public static RestSecSchema convert(byte value)
	{
		RestSecSchema[] values = RestSecSchema.values();
		for (RestSecSchema os : values)
			if (os.getType() == value)
				return os;
		
		return unknown;
	}

}
