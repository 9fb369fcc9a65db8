/*
 * Defines vitality policies, with a lookup that finds a constant by its exact name and falls back
 * to UNDEFINED.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "e_vitalityPolicy", namespace = "http://com.sap.iotservices.ws.endpoints.wrappers/")
public enum e_vitalityPolicy {
	DATA_TRAINING,
	DATA_REP_TIME,
	POLLING,
	OFF,
	UNDEFINED;

	/**
	 * Matching is case-sensitive, so null or unknown text such as "off" returns UNDEFINED.
	 */
	public static e_vitalityPolicy getVitalityPolicy(String valueStr)
	{
		e_vitalityPolicy vp = e_vitalityPolicy.UNDEFINED;
		e_vitalityPolicy[] values = e_vitalityPolicy.values();
		for(int i = 0; i < values.length && vp == e_vitalityPolicy.UNDEFINED; i++)
			if(values[i].name().equals(valueStr))
				vp = values[i];
		return vp;
	}
}
