/*
 * Service levels with long codes spaced four apart from BRONZE (0) to PLATINUM (12), plus DISABLED
 * at -1, which getDefaultSLA returns.
 */
package com.sap.iotservices.ws.info;

import com.sap.iotservices.utils.Plat1Enum;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SLALevel", namespace = "http://com.sap.iotservices.ws.info/")
@XmlAccessorType(XmlAccessType.FIELD)
public enum SLALevel implements Plat1Enum {

	DISABLED	(-1),
	BRONZE		(0),
	SILVER		(4),
	GOLD		(8),
	PLATINUM	(12);

	@XmlElement private long code;

	private SLALevel(long code)
	{
		this.code = code;
	}

	public static SLALevel getDefaultSLA()
	{
		return DISABLED;
	}

	@Override
	public long getCode()
	{
		return this.code;
	}

	/**
	 * Unlike the other lookups, null is passed as the fallback instead of a constant.
	 */
	public static SLALevel get(long code){
		return Plat1Enum.Util.get(code, SLALevel.class, null);
	}
}
