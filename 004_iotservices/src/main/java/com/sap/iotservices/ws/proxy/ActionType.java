/*
 * Defines exactly two action kinds, RESOLVE and ACK, in that ordinal order.
 */
package com.sap.iotservices.ws.proxy;

public enum ActionType {
	RESOLVE, ACK
}
