/*
 * Enumerates the built-in protocol types. Each code is derived from the lower-cased display name,
 * which keeps it independent of the name's case. These constants seed ProtocolTypeRepository, and
 * get maps an int code back to a constant with UNKNOWN as the fallback.
 */
package com.sap.iotservices.networkinfo;

import com.sap.iotservices.utils.Plat1CommonUtils;

public enum protocolType implements IprotocolType {

	ALL_PROTOCOLS ("*"),
	SNMP ("SNMP"),
	REST ("REST"),
	MQTT ("MQTT"),
	MODBUS ("Modbus"),
	FILE ("File"),
	COAP ("CoAP"),
	OPCUA ("OPCUA"),
	UNKNOWN ("UNKNOWN"),
	;

	private short protocolCode;
	private String protocolName;

	private protocolType (String n) {
		this.protocolName = n;
		// Lower-casing first means the code is derived from the same text that getProtocolName
		// returns.
		this.protocolCode = Plat1CommonUtils.getShortCodeFromName(n.toLowerCase());			
	}

	@Override
	public short getProtocolCode() {
		return this.protocolCode;
	}

	@Override
	public String getProtocolName() {
		return this.protocolName.toLowerCase();
	}
	
	@Override
	public String getProtocolDescr() {
		return this.protocolName;
	}

	@Override
	public boolean areNamesEqual(IprotocolType targetValue) {
		// targetValue is dereferenced without a check, so it must be non-null here, unlike in
		// ProtocolTypeRepository.
		return targetValue.getProtocolName().equalsIgnoreCase(this.getProtocolName());
	}
	
	/**
	 * The short code is widened to int for the comparison. Any code that matches no constant
	 * returns UNKNOWN, never null.
	 */
	public static protocolType get(int code) {
		for(protocolType p : protocolType.values()) {
			if (p.getProtocolCode() == code) {
				return p;
			}										
		}
		return UNKNOWN;
	}
	
	/**
	 * Lower-cases the constant name, not the display name. For example, ALL_PROTOCOLS prints
	 * "all_protocols", while getProtocolName gives "*".
	 */
	public String toString() {
		return this.name().toLowerCase();
	}
	
}
