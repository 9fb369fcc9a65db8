/*
 * Read-only pairing of an SLAEntityStatus with the throttling cause, returned by
 * SlaStatistics.validateEntityForSla and exposed as JAXB elements.
 */
package com.sap.iotservices.sla.statistics;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SLAResponse", namespace = "http://statistics.vendor.example/")
public class SLAResponse {

	private SLAEntityStatus slaEntityStatus = null;
	/**
	 * The throttling cause; it is empty when the status is NOT_THROTTLED.
	 */
	private String description = null;

	public SLAResponse(SLAEntityStatus slaEntityStatus, String description) {
		this.slaEntityStatus = slaEntityStatus;
		this.description = description;
	}

	@XmlElement(name = "description")
	public String getDescription() {
		return description;
	}

	@XmlElement(name = "slaEntityStatus")
	public SLAEntityStatus getSlaEntityStatus() {
		return slaEntityStatus;
	}

}
