/*
 * Six plain named states, with no codes or behaviour attached.
 */
package com.sap.iotservices.ws.gateway;

public enum DoryBootstrapperStatus
{
	updating,
	updated,
	operating,
	backupping,
	refreshing,
	rollback
}
