/*
 * Kinds of objects a proxy identifier can refer to, each with a long code that JAXB writes as the
 * code element.
 */
package com.sap.iotservices.ws.info;

import com.sap.iotservices.utils.Plat1Enum;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProxyObjType", namespace = "http://com.sap.iotservices.ws.info/")
@XmlAccessorType(XmlAccessType.FIELD)
public enum ProxyObjType implements Plat1Enum {

	unknown			(0),
	alarm			(1),
	appGarden		(2),
	cluster			(3),
	clusterClusterMemb	(4),
	clusterConfMemb	(5),
	clusterLogMemb	(6),
	clusterPhysMemb	(7),
	configuration		(8),
	link				(9),
	logAlarmMemb	(10),
	logNode			(11),
	network			(12),
	packet			(13),
	physNode			(14),
	platUser		(15),
	platRule		(16),
	sticky			(17),
	pubEndPoint		(18),
	appService		(19),
	cmdHistory			(20),
	resourceTemplate	(21),
	customProperty		(22),
	customRelation		(23),
	allowedRoles		(24),
	customPropertyValue	(25),
	preProcessingRule	(26),
	alarmMembership		(27),
	/**
	 * Only constant with a negative code, outside the 0 to 27 sequence.
	 */
	directValue	 (-1);

	/**
	 * Field access type makes JAXB serialise this field rather than going through getters.
	 */
	@XmlElement private long code;

    ProxyObjType(long code)
    {
        this.code = code;
    }

	@Override
	public long getCode()
	{
		return this.code;
	}

	/**
	 * Delegates to Plat1Enum.Util.get with unknown as the fallback value.
	 */
	public static ProxyObjType get(long code)
	{
		return Plat1Enum.Util.get(code, ProxyObjType.class, unknown);
	}
}
