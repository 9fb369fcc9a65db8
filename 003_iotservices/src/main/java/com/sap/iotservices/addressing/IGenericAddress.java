/*
 * Serializable contract for addresses exposing their raw bytes and a length.
 */
package com.sap.iotservices.addressing;

import java.io.Serializable;

public interface IGenericAddress extends Serializable {
	
	public byte[] toByteArray();

	public int getLength();
}
