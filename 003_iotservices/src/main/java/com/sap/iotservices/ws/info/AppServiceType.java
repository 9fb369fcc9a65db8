/*
 * Four service kinds with long codes 0 to 3; get delegates lookup to Plat1Enum.Util.get, passing
 * unknown as the fallback.
 */
package com.sap.iotservices.ws.info;

import com.sap.iotservices.utils.Plat1Enum;

public enum AppServiceType implements Plat1Enum {

	unknown(0),
	app(1),
	service(2),
	system(3);

	private long code;

	private AppServiceType(long code)
	{
		this.code = code;
	}

	@Override
	public long getCode()
	{
		return this.code;
	}

	public static AppServiceType get(long code)
	{
		return Plat1Enum.Util.get(code, AppServiceType.class, unknown);
	}

}
