/*
 * Key and certificate file formats with byte codes 0 to 10.
 */
package com.sap.iotservices.ws.info;

public enum SecKeyFormat
{
	unknown		((byte)0),
	none			((byte)1),
	pem			((byte)2),
	jks			((byte)3),
	pfx			((byte)4),
	p12			((byte)5),
	p7c			((byte)6),
	der			((byte)7),
	PkiPath		((byte)8),
	PKCS7		((byte)9),
	PKCS8		((byte)10);
	
	private final byte type;
	private SecKeyFormat(byte type)
	{
		this.type = type;
	}
	public byte getType()
	{
		return type;
	}
	/**
	 * Only PKCS7 and PKCS8 get the "#" spelling; every other constant returns its name, so pem
	 * yields "pem".
	 */
	public String getASN_1Name()
	{
		switch(this)
		{
			case PKCS7: return "PKCS#7";
			case PKCS8: return "PKCS#8";
			default: return name();
		}
	}
	/**
	 * Scans all constants; unmatched bytes, such as 11, return unknown.
	 */
	public static SecKeyFormat convert(byte value)
	{
		SecKeyFormat[] values = SecKeyFormat.values();
		for (SecKeyFormat os : values)
			if (os.getType() == value)
				return os;
		
		return unknown;
	}

}
