/*
 * User privilege levels with sparse int codes, from DISABLED at -1 to SUPERADMIN at 100.
 */
package com.sap.iotservices.ws.info;

public enum PlatUserLevel
{
	DISABLED	(-1),
	BANNED		(0),
	GUEST			(1),
	USER			(2),
	ADMIN			(10),
	SUPERADMIN		(100);

	private final int type;
	private PlatUserLevel(int type)
	{
		this.type = type;
	}
	public int getType()
	{
		return type;
	}
	/**
	 * Unmatched codes such as 3 fall back to BANNED, not DISABLED.
	 */
	public static PlatUserLevel convert(int value)
	{
		PlatUserLevel result = BANNED;

		PlatUserLevel[] values = PlatUserLevel.values();
		for (int i = 0; i < values.length; i++)
			if (values[i].getType() == value)
				return values[i];

		return result;
	}
	
	/**
	 * Matches constant names exactly and case-sensitively: "ADMIN" gives true, "admin" or null
	 * false.
	 */
	public static boolean contains(String type) {
	    for (PlatUserLevel level : PlatUserLevel.values()) {
	        if (level.name().equals(type)) {
	            return true;
	        }
	    }
	    return false;
	}
}
