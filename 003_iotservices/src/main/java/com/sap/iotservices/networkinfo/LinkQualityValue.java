/*
 * A short link-quality reading paired with a description. Three shared sentinel instances mark not
 * defined (32767), disconnected (-32768) and not yet retrieved (0). Equality and hashing use only
 * the short value.
 */
package com.sap.iotservices.networkinfo;

public class LinkQualityValue {

	public static final LinkQualityValue NotDefined = new LinkQualityValue((short)32767, "Not Defined");
	public static final LinkQualityValue Disconnected = new LinkQualityValue((short)-32768, "Disconnected");
	public static final LinkQualityValue NotYetRetrieved = new LinkQualityValue((short)0, "Not Yet Retrieved");
	
	private short value;
	private String descr;
	
	private LinkQualityValue(short value, String descr) {
		this.value = value;
		this.descr = descr;
	}
	
	/**
	 * Only the two extreme values reuse sentinel descriptions. 0 is not special-cased, so new
	 * LinkQualityValue((short)0) prints "0" even though it equals NotYetRetrieved.
	 */
	public LinkQualityValue(short value) {
		this.value = value;
		switch (value) {
		case (short)-32768:
			this.descr = Disconnected.descr;
			break;
		case (short)32767:
			this.descr = NotDefined.descr;
			break;
		default:
			this.descr = Short.toString(value);
			break;			
		}
	}

	public short getValue() {
		return this.value;
	}
	
	public String toString() {
		return this.descr;
	}
	
	/**
	 * The description is ignored here, so instances with the same value are equal whatever their
	 * text.
	 */
	public boolean equals(Object o) {
		if (o == null || !(o instanceof LinkQualityValue)) {
			return false;
		}
			
		LinkQualityValue p = (LinkQualityValue)o;
		
		return this.value == p.value;	
	}
	
	/**
	 * Hashes on value alone, which keeps it consistent with equals.
	 */
	public int hashCode() {
		return (int)this.value;
	}
	
}
