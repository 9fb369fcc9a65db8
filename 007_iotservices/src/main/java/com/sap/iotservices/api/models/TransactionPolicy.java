package com.sap.iotservices.api.models;

import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;

/**
 * The transaction policy of a device (timeout, retries, expiration), with the defaults of
 * {@link ACSITransactionPolicy}.
 */
public class TransactionPolicy extends ACSITransactionPolicy {

	/**
	 * Kept fixed so serialized policies stay readable. Change it only when the serialized form
	 * changes.
	 */
	private static final long serialVersionUID = 2436914757823186154L;

	public static TransactionPolicy getDefault() {
		return new TransactionPolicy();
	}
}
