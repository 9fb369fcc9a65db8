package com.sap.iotservices.addressing;

/**
 * Enumerator used for address types describing addresses of various lengths
 *
 */
public enum AddressType {
	ZIGBEE(0x00, 2, 2, 8), // is 2|2|8
	_6lowPAN (0x01, 2, 2, 8), // is 2|2|8
	IEEE802154_COMPATIBLE (0x02, 2, 2, 8), // is 2|2|8
	IPv4 (0x03, 2, 4, 6), // is 2|4|6
	IPv6 (0x04, 2, 16, 6), // is 2|16|6
	UNSPECIFIED(0xFF, 2, 2, 8);

	private int addressType;
	private int tsapSize;
	private int nsapSize;
	private int macSize;

	/**
	 * Sizes are in bytes, e.g. IPv6 has 2-byte TSAP, 16-byte NSAP and 6-byte MAC.
	 */
	AddressType(int addressT, int sizeTSAP, int sizeNSAP, int sizeMAC) {
		this.addressType =  addressT;
		this.tsapSize    =  sizeTSAP; // expected value: 2
		this.nsapSize    =  sizeNSAP; // expected values: 2 for 16 bitwise source and destination addresses,
		// 4 for IPv4 and 16 for IPv6
		this.macSize     =  sizeMAC;  // expected values: 8 for ZIGBEE, 6lowPAN, IEEE802154_compatible and unspecified,
		// 6 for IPv4 and IPv6
	}

	public int getAddressCode() {
		return this.addressType;
	}
	
	public int getMACsize() {
		return this.macSize;
	}

	public int getNSAPsize() {
		return this.nsapSize;
	}

	public int getTSAPsize() {
		return this.tsapSize;
	}
	
	/**
	 * Returns the first constant whose code matches, so codes must stay unique. An unknown code
	 * falls back to IEEE802154_COMPATIBLE rather than UNSPECIFIED or null.
	 */
	public static AddressType getAddressTypeFromCode(int code) {
		for (AddressType pt :AddressType.values()) {
			if (pt.getAddressCode()==code) { return pt; }
		}
		return IEEE802154_COMPATIBLE; // default
	}

}
