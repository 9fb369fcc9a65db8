/*
 * Enumerates data type codes as long values and turns a raw code back into its constant through
 * the shared Plat1Enum lookup helper.
 */
package com.sap.iotservices.frames;

import com.sap.iotservices.utils.Plat1Enum;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lets JAXB marshal a value of this enum as a root element in the given namespace.
 */
@XmlRootElement(name = "dataTypeCode", namespace = "http://com.sap.iotservices.frames/")
public enum dataTypeCode implements Plat1Enum {

	/**
	 * Codes are sparse (0x02 to 0x04, 0x0C, 0x0F, then 0x14 to 0x18), so values in the gaps match
	 * no constant.
	 */
	unknown (0x0000000000000000L),
	dataReport (0x0000000000000002L),
	dataPosition (0x0000000000000003L),
	logNodeConfig (0x0000000000000004L),
	commandResponse (0x000000000000000CL),
	event (0x000000000000000FL),
	dataAbsPosition (0x0000000000000014L),
	parsedDataReport (0x0000000000000015L),
	parsedDataReportBatch (0x0000000000000016L),
	triggerRuleEvent (0x0000000000000017L),
	protobufDataReport(0x0000000000000018L);
	
	private long code;

	private dataTypeCode(long code) {
		this.code = code;
	}

	@Override
	public long getCode() {
		return code;
	}
	
	/**
	 * Passes unknown to the helper as the fallback value.
	 */
	public static dataTypeCode get(long code) {
		return Plat1Enum.Util.get(code, dataTypeCode.class, unknown);
	}
	
}
